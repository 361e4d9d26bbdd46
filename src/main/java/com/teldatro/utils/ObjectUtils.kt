/*
 * Converts between primitive and boxed Int and Long arrays, and offers equality and ordering that
 * tolerate null.
 */
package com.teldatro.utils

/**
 * 对象工具类
 */
object ObjectUtils {

    /**
     * Boxes element by element; the result never holds null even though its type allows it.
     */
    fun transformLongArray(source: LongArray): Array<Long?> {
        val ls = arrayOfNulls<Long>(source.size)
        for (i in source.indices) {
            ls[i] = source[i]
        }
        return ls
    }

    fun transformLongArray(source: Array<Long?>): LongArray {
        val ls = LongArray(source.size)
        for (i in source.indices) {
            // The !! throws NullPointerException at the first null element, so callers must pass
            // arrays with no nulls.
            ls[i] = source[i]!!
        }
        return ls
    }

    fun transformIntArray(source: IntArray): Array<Int?> {
        val integers = arrayOfNulls<Int>(source.size)
        for (i in source.indices) {
            integers[i] = source[i]
        }
        return integers
    }

    fun transformIntArray(source: Array<Int?>): IntArray {
        val `is` = IntArray(source.size)
        for (i in source.indices) {
            `is`[i] = source[i]!!
        }
        return `is`
    }

    /**
     * 判断对象是否相等
     */
    @JvmStatic
    fun isEquals(actual: Any?, expected: Any?): Boolean {
        return if (actual == null) {
            expected == null
        } else actual == expected
    }

    /**
     * 对象比较，null 排在前面
     */
    fun <V> compare(v1: V?, v2: V?): Int {
        // Null sorts first: compare(null, 5) is -1, compare(5, null) is 1, and two nulls give 0.
        if (v1 == null) {
            return if (v2 == null) {
                0
            } else -1
        }
        if (v2 == null) {
            return 1
        }
        // The unchecked cast throws ClassCastException when v1 is not Comparable.
        return (v1 as Comparable<V>).compareTo(v2)
    }

}
