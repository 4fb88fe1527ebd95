/*
 * Holds the book flow, service and container, and when invoked suspends while collecting the flow
 * into a ComponentContainerInitializeCollector.
 */
package com.renvatec.sdk.bookreader.widget

import com.renvatec.sdk.bookreader.data.RequestMagicBookResult
import com.renvatec.sdk.bookreader.service.InitComponentsService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * 初始化组件服务启动器
 */
class ComponentContainerInitializeLaunch(private val flow: Flow<RequestMagicBookResult>,
                                         private val service: InitComponentsService?,
                                         private val container: ComponentContainer
){
    /**
     * Being an operator lets callers write launcher(scope); it returns only when the flow
     * completes or the caller is cancelled.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        //flow收集
        flow.collect(ComponentContainerInitializeCollector(scope, service, container))
    }
}
