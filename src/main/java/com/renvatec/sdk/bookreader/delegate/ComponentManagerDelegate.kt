/*
 * Keeps the components attached to one ComponentContainer in a list whose order is their stacking
 * order, with the last entry in front. initComponentManager must run before addComponent, which
 * attaches each component to the stored container. Back presses are offered starting from the
 * front entry.
 */
package com.renvatec.sdk.bookreader.delegate

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.renvatec.sdk.bookreader.component.IComponent
import com.renvatec.sdk.bookreader.viewmodel.BookVM
import com.renvatec.sdk.bookreader.widget.ComponentContainer

class ComponentManagerDelegate : IComponentManager{

    private var componentContainer: ComponentContainer? = null

    private val viewModel: BookVM by lazy {
        ViewModelProvider(componentContainer!!.context as ViewModelStoreOwner)[BookVM::class.java]
    }
    /**
     * 所有组件
     */
    private val componentList: MutableList<IComponent> = mutableListOf()

    override fun initComponentManager(container: ComponentContainer) {
        componentContainer = container
    }

    /**
     * An index of -1 appends the component at the front; any other index inserts it at that
     * position and must lie within 0..size.
     */
    override fun addComponent(component: IComponent, index: Int) {
        component.attachContainer(componentContainer!!)
        if(index == -1) {
            componentList.add(component)
        }else {
            componentList.add(index, component)
        }
    }

    /**
     * Moving a component to the end makes it the first to receive dispatchBackPressed.
     */
    override fun bringToFront(component: IComponent) {
        componentList.remove(component)
        componentList.add(component)
    }

    override fun removeComponent(component: IComponent) {
        component.onDetachFromContainer()
        component.attachContainer(null)
        componentList.remove(component)
    }

    /**
     * Iterates over a copy because removeComponent shrinks componentList during the loop.
     */
    override fun removeAllComponent() {
        componentList.toList().forEach {
            removeComponent(it)
        }
    }

    override fun dispatchBackPressed(): Boolean {
        componentList.reversed().forEach {
            if(it.onBackPressed()){
                return true
            }
        }
        return false
    }

    /**
     * Matches only the exact runtime class, not subclasses, and returns the earliest match in list
     * order.
     */
    override fun findComponent(clazz: Class<*>): IComponent? {
        for (component in componentList) {
            if (component.javaClass == clazz) {
                return component
            }
        }
        return null
    }

    /**
     * Returns the live list itself, so the caller sees later adds and removals.
     */
    override fun getAllComponent(): List<IComponent> {
        return componentList
    }

}
