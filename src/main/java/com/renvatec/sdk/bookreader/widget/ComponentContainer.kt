/*
 * A ConstraintLayout that hosts reader components and forwards every component-management call to
 * a ComponentManagerDelegate, which it hands itself to during construction. Only the instance
 * whose id is R.id.componentContainer starts initialization. That instance loads an
 * InitComponentsService through ServiceLoader and, in the activity's lifecycleScope, collects the
 * view model's bookFlow so each emitted result runs the service's setup. The context must be a
 * BookReaderActivity, and both activity and view model are resolved lazily from it. Back-press
 * interception is opt-in: addBackPressedIntercept registers a callback that routes presses to the
 * delegate, and removeBackPressedIntercept detaches it.
 */
package com.renvatec.sdk.bookreader.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.renvatec.sdk.bookreader.activity.BookReaderActivity
import com.renvatec.sdk.bookreader.component.IComponent
import com.renvatec.sdk.bookreader.delegate.ComponentManagerDelegate
import com.renvatec.sdk.bookreader.delegate.IComponentManager
import com.renvatec.sdk.bookreader.service.InitComponentsService
import com.renvatec.sdk.bookreader.viewmodel.BookVM
import com.renvatec.sdk.sdk_rj.R
import kotlinx.coroutines.launch
import java.util.ServiceLoader

/**
 * 组件容器
 */
class ComponentContainer(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet), IComponentManager {
    //组件管理代理
    private val componentManagerDelegate = ComponentManagerDelegate()

    /**
     * The cast throws ClassCastException if the view is inflated with any other context, but only
     * on first access of activity.
     */
    private val activityLazy = lazy { context as BookReaderActivity }
    private val activity by activityLazy
    /**
     * Internal so the initialize collector can read initRepo, and scoped to the activity so every
     * view asking the same activity gets the same BookVM.
     */
    internal val viewModel by lazy { ViewModelProvider(activity)[BookVM::class.java] }


    /**
     * Created enabled but inert until added to the dispatcher; the Boolean from
     * dispatchBackPressed is ignored, so while registered every back press is taken here.
     */
    private val backPressedCallback = object: OnBackPressedCallback(true){
        override fun handleOnBackPressed() {
            dispatchBackPressed()
        }
    }
    init {
        // The delegate is bound first so that components added during initialize already have a
        // container.
        initComponentManager(this)
        if(isMainContainer()) initialize()
    }

    private fun isMainContainer() = id == R.id.componentContainer

    private fun initialize(){
        // Null when no implementation is registered; the flow is still collected, but every
        // emission then does nothing.
        val service = ServiceLoader.load(InitComponentsService::class.java).firstOrNull()
        //关联宿主activity生命周期
        viewModel.bookFlow.also { flow ->
            ComponentContainerInitializeLaunch(flow, service, this).let { launcher ->
                activity.lifecycleScope.launch {
                    // The collection is cancelled with the activity's lifecycle, and the launched
                    // coroutine's scope is passed on to the collector.
                    launcher(this)
                }
            }
        }
    }

    /**
     * 组件的视图所在的容器
     */
    val componentsContainer: ViewGroup
        get() = this

    /**
     * 组件自行移除后从管理中移除
     */
    fun removeRegisteredComponent(component: IComponent) {
        removeComponent(component)
    }

    /**
     * 添加返回键拦截
     */
    fun addBackPressedIntercept() {
        // Added without a lifecycle owner, so it stays until removeBackPressedIntercept; the
        // dispatcher gives presses to the most recently added enabled callback.
        activity.onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    override fun addComponent(component: IComponent, index: Int) {
        componentManagerDelegate.addComponent(component, index)
    }

    override fun bringToFront(component: IComponent) {
        componentManagerDelegate.bringToFront(component)
    }
    /**
     * 分发返回键事件
     */
    override fun dispatchBackPressed(): Boolean {
        return componentManagerDelegate.dispatchBackPressed()
    }

    override fun findComponent(clazz: Class<*>) = componentManagerDelegate.findComponent(clazz)

    override fun getAllComponent(): List<IComponent> = componentManagerDelegate.getAllComponent()

    override fun initComponentManager(container: ComponentContainer) {
        componentManagerDelegate.initComponentManager(container)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun removeAllComponent() {
        componentManagerDelegate.removeAllComponent()
    }

    /**
     * 移除返回键拦截
     */
    fun removeBackPressedIntercept() {
        // Detaches the callback from the dispatcher, so back presses fall through to earlier
        // callbacks again.
        backPressedCallback.remove()
    }

    override fun removeComponent(component: IComponent) {
        componentManagerDelegate.removeComponent(component)
    }


}
