/*
 * Builds list rows whose views are created by reflection. The view class is the first Class found
 * as first type argument up the adapter's generic superclass chain, and it is cached in viewClass
 * after the first lookup. Each new holder instantiates it through a public (Context) constructor
 * or, failing that, a no-argument one, and InstanceViewHolder wraps the result.
 */
package com.teldatro.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * BaseViewAdapter-针对View类型的数据实体使用
 */
abstract class BaseViewAdapter<V : View, T>(
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, InstanceViewHolder>(0, data) {

    // view的Class类型
    private var viewClass: Class<V>? = null

    /**
     * A new view instance is built by reflection for every holder created.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): InstanceViewHolder {
        // 使用反射创建View实例
        val view = createViewInstance(parent.context)
        return InstanceViewHolder(view)
    }

    override fun createBaseViewHolder(view: View): InstanceViewHolder {
        return InstanceViewHolder(view)
    }

    /**
     * 反射创建View实例
     *
     * @param context Context实例
     * @return V 创建的View实例
     */
    private fun createViewInstance(context: Context): V {
        try {
            // Any failure below, including the RuntimeException from the inner fallback, is
            // wrapped again by the outer catch, so callers see nested messages.
            val viewClass = getViewClass()
            // 尝试使用Context作为参数的构造函数
            return try {
                val constructor = viewClass.getConstructor(Context::class.java)
                constructor.newInstance(context)
            } catch (e: NoSuchMethodException) {
                // 如果没有Context构造函数，尝试无参构造函数
                try {
                    // Reached only when no public (Context) constructor exists.
                    viewClass.getConstructor().newInstance()
                } catch (e: Exception) {
                    throw RuntimeException("无法创建View实例: ${viewClass.simpleName}, 缺少合适的构造函数", e)
                }
            }
        } catch (e: Exception) {
            throw RuntimeException("反射创建View实例失败: ${javaClass.simpleName} -> ${e.message}", e)
        }
    }

    /**
     * 获取当前Adapter泛型类型
     *
     * @return Class<V>
     */
    private fun getViewClass():Class<V>{
        // The lookup runs once per adapter instance; a null result throws instead of being cached.
        if (viewClass == null) {
            viewClass = getClassTypeFromGenericInheritance() ?: run {
                throw RuntimeException("无法获取泛型参数类型")
            }
        }
        return viewClass!!
    }

    /**
     * 定义一个辅助方法来处理父类链中的泛型继承
     * 不断向上遍历参数化的父类，直到第一个泛型参数是具体的 Class
     *
     * @return Class<V>，找到时返回该泛型类型；否则返回 null。
     */
    private fun getClassTypeFromGenericInheritance(): Class<V>? {
        var currentClass:  Type? = javaClass.genericSuperclass
        while (currentClass is ParameterizedType) {
            // 直接检查当前父类的第一个泛型参数。
            if (currentClass.actualTypeArguments.isNotEmpty()) {
                try {
                    // The cast checks only that the argument is a Class, not that it is a View
                    // subclass; a type variable or parameterized type fails it and the loop
                    // climbs. For class A : BaseViewAdapter<TextView, Item>(), the first step
                    // returns TextView.
                    return currentClass.actualTypeArguments[0] as Class<V>
                } catch (e: ClassCastException) {
                }
            }
            // 如果当前是参数化类型，但第一个泛型参数不是 Class (例如直接传递了类型变量)
            // 则需要向上走到它的原始类型继续查找。
            val rawType = currentClass.rawType
            if (rawType is Class<*>) {
                // 用更上一层的父类继续判断
                currentClass = rawType.getGenericSuperclass()
            } else {
                break
            }
        }
        return null // 如果所有路径都走完仍未找到，返回 null
    }
}
