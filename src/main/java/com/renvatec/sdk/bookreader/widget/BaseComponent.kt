/*
 * Base for reader UI components. Attaching inflates a layout or takes a root view supplied by a
 * subclass, adds it full size to the container at the given index, and starts collecting
 * orientation changes on the component's own main-thread scope. The scope's job is created again
 * whenever it is missing, completed or cancelled, so launching still works after removeSelf or
 * release cancel it. viewModel and bookDataProvider resolve from the container's context on first
 * use and throw unless that context is a BookReaderActivity.
 */
package com.renvatec.sdk.bookreader.widget

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import com.renvatec.sdk.bookreader.activity.BookReaderActivity
import com.renvatec.sdk.bookreader.component.IComponent
import com.renvatec.sdk.bookreader.data.ComponentType
import com.renvatec.sdk.bookreader.provide.BookDataProvider
import com.renvatec.sdk.bookreader.viewmodel.BookVM
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * 基础组件类
 */
internal abstract class BaseComponent(@LayoutRes private val layoutRes: Int) : IComponent, CoroutineScope {

    /**
     * Lazy, so it needs componentManger to be set by attach before the first read; it is null for
     * any other context type.
     */
    val activity: BookReaderActivity? by lazy { context as? BookReaderActivity }
    val viewModel: BookVM by lazy {
        activity?.viewModel ?: throw RuntimeException("BaseComponent的Context必须要求是BookReaderActivity")
    }
    val bookDataProvider: BookDataProvider by lazy {
        activity?.bookDataProvider ?: throw RuntimeException("BaseComponent的Context必须要求是BookReaderActivity")
    }

    val TAG: String = javaClass.simpleName

    private lateinit var job: CompletableJob
    override val coroutineContext: CoroutineContext
        get() {
            // A new SupervisorJob replaces a finished one, and under it one failing child does not
            // cancel the others.
            if (!this::job.isInitialized || job.isCompleted || job.isCancelled) {
                job = SupervisorJob()
            }
            return job + Dispatchers.Main.immediate + CoroutineName(TAG)
        }

    /**
     * Throws if read before attachToController, since componentManger is lateinit.
     */
    val context: Context
        get() = componentManger.componentsContainer.context

    protected lateinit var rootView: View

    protected lateinit var componentManger: ComponentContainer

    override fun attachToController(controller: ComponentContainer, index: Int) {
        componentManger = controller
        // layoutRes 为 -1 时根视图由子类提供
        if (layoutRes != -1) {
            rootView = View.inflate(context, layoutRes, null)
        }
        controller.componentsContainer.addView(
            rootView,
            index,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        )
        // Each emitted orientation value reaches orientationChange until removeSelf or release
        // cancels the job.
        launch {
            viewModel.isLandscapeFlow.collect { orientationChange(it) }
        }
    }

    override val componentType: ComponentType
        get() = ComponentType.COMMON

    /**
     * requireViewById throws, rather than returning null, when the id is absent.
     */
    fun <V : View> findViewById(id: Int): V = rootView.requireViewById<V>(id)

    /**
     * 将自己放到最前面，用于处理两个view之间的层级关系
     */
    fun bringToFront() {
        rootView.bringToFront()
    }

    open fun orientationChange(isLandscape: Boolean) {}

    override fun isShown(): Boolean = rootView.isVisible

    override fun show() {
        rootView.isVisible = true
    }

    override fun hide() {
        rootView.isVisible = false
    }

    override fun removeSelf() {
        componentManger.componentsContainer.removeView(rootView)
        componentManger.removeRegisteredComponent(this)
        // Cancelling stops the orientation collection that was started at attach.
        if (this::job.isInitialized) job.cancel()
    }

    override fun onBackPressed(): Boolean = false

    override fun release() {
        if (this::job.isInitialized) job.cancel()
    }

    companion object {
        val animationDuration: Long
            get() = 300L
    }
}
