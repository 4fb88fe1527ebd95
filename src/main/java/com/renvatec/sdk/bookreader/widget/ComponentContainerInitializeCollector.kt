/*
 * A flow collector that sets up components for each emitted book result. It first asks the
 * optional service to build the main components into the container, then the bottom function
 * component, passing the extra_url held by the view model's init repository.
 */
package com.renvatec.sdk.bookreader.widget

import com.renvatec.sdk.bookreader.data.RequestMagicBookResult
import com.renvatec.sdk.bookreader.service.InitComponentsService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * 初始化组件服务
 */
class ComponentContainerInitializeCollector(private val scope: CoroutineScope,
                                            private val service: InitComponentsService?,
                                            private val container: ComponentContainer): FlowCollector<RequestMagicBookResult> {
    override suspend fun emit(value: RequestMagicBookResult) {
        service?.initComponents(container.context, container)
        // Null when bookInitializeBean is null, and passed through as null.
        val extraUrl = container.viewModel.initRepo.bookInitializeBean?.extra_url
        service?.initBottomFunComponent(container.context, container, extraUrl)
    }
}
