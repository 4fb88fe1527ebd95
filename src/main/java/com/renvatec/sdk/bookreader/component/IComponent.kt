package com.renvatec.sdk.bookreader.component

import com.renvatec.sdk.bookreader.data.ComponentType
import com.renvatec.sdk.bookreader.widget.ComponentContainer

interface IComponent {

    fun initView()

    fun initData()

    fun onBackPressed(): Boolean

    /**
     * Components report ComponentType.Current unless they override this property.
     */
    val componentType: ComponentType
        get() = ComponentType.Current

    fun attachToController(controller: ComponentContainer, index: Int)

    /** The container the component is managed by, or null once it is removed. */
    fun attachContainer(container: ComponentContainer?) {}

    fun onDetachFromContainer() {}

    fun removeSelf()

    fun show()

    fun hide()

    fun isShown(): Boolean

    fun release()

}
