package com.renvatec.sdk.bookreader.delegate

import com.renvatec.sdk.bookreader.component.IComponent
import com.renvatec.sdk.bookreader.widget.ComponentContainer

/**
 * The reader's components in their stacking order; the last is in front and hears the back
 * press first.
 */
interface IComponentManager {
    fun initComponentManager(container: ComponentContainer)

    /** Adds at [index], or at the end (front) with -1. */
    fun addComponent(component: IComponent, index: Int)

    fun bringToFront(component: IComponent)

    fun removeComponent(component: IComponent)

    fun removeAllComponent()

    fun dispatchBackPressed(): Boolean

    fun findComponent(clazz: Class<*>): IComponent?

    fun getAllComponent(): List<IComponent>
}
