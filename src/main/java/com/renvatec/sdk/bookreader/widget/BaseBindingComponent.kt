/*
 * Base for components whose root view comes from a ViewBinding. Attaching reads the binding class
 * from the subclass's generic type argument and calls its static inflate by reflection, then hands
 * the root view to the normal attach path.
 */
package com.renvatec.sdk.bookreader.widget

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 基础组件类
 */
internal abstract class BaseBindingComponent<VB : ViewBinding> : BaseComponent(-1) {

    lateinit var binding: VB
        protected set

    override fun attachToController(controller: ComponentContainer, index: Int) {
        // 通过泛型参数反射调用 ViewBinding 的 inflate 方法
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        @Suppress("UNCHECKED_CAST")
        binding = bindingClass.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, LayoutInflater.from(controller.componentsContainer.context)) as VB
        // rootView must be set before super.attachToController, because the parent adds it to the
        // container and skips inflation for layout -1.
        rootView = binding.root
        super.attachToController(controller, index)
    }

    fun getRoot(): View {
        // Throws until attach has set binding, since it is lateinit.
        return binding.root
    }

}
