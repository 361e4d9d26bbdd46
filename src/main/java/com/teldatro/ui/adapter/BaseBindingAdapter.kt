/*
 * Creates BaseQuickAdapter view holders from a ViewBinding class found by reflection. Both holder
 * paths read the first type argument of the subclass's generic superclass, look up that class's
 * static inflate(LayoutInflater, ViewGroup, Boolean) and call it with attachToRoot false. Nothing
 * is cached, so the lookup repeats for every holder.
 */
package com.teldatro.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

abstract class BaseBindingAdapter<VB : ViewBinding, T>(
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, VBViewHolder<VB>>(0, data) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<VB> {
        // The casts hold only when the concrete subclass directly extends this class with a real
        // binding class first; a type variable there makes the Class cast throw.
        val type = javaClass.genericSuperclass as ParameterizedType
        val clazz = type.actualTypeArguments[0] as Class<VB>

        val inflateMethod: Method = clazz.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )

        val layoutInflater = LayoutInflater.from(parent.context)
        val bindingObj = inflateMethod.invoke(null, layoutInflater, parent, false)
        val binding = bindingObj as VB
        return VBViewHolder(binding, binding.root)
    }

    override fun createBaseViewHolder(view: View): VBViewHolder<VB> {
        val clazz =
            (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        val inflate = clazz.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        // The holder keeps the passed view as its item view, so binding.root is a separately
        // inflated tree.
        val binding = inflate.invoke(null, LayoutInflater.from(view.context), view.parent, false) as VB
        return VBViewHolder(binding, view)
    }


}
