package com.oblaria.okhttplib.okhttp

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object ClassTypeReflect {
    /**
     * The type argument a callback subclass gives BaseHttpRequestCallback (or a subclass of it),
     * e.g. List<Shop> for `object : DataHttpRequestCallback<List<Shop>>()`; Object when none is
     * given.
     */
    @JvmStatic
    fun getModelClazz(subclass: Class<*>): Type? {
        var clazz: Class<*>? = subclass
        while (clazz != null && clazz != Any::class.java) {
            val superType = clazz.genericSuperclass
            if (superType is ParameterizedType) {
                val args = superType.actualTypeArguments
                if (args.isNotEmpty()) {
                    val arg = args[0]
                    if (arg !is java.lang.reflect.TypeVariable<*>) {
                        return arg
                    }
                }
            }
            clazz = clazz.superclass
        }
        return Any::class.java
    }
}
