/*
 * Finds the neighbour of a value in an array: the element before it (getLast) or after it
 * (getNext). Each method scans for the first element that ObjectUtils.isEquals matches, then steps
 * one position. With isCircle true the step wraps around the array ends; otherwise it returns the
 * default. The IntArray and LongArray overloads reject empty input, convert the array through
 * ObjectUtils and reuse the generic versions.
 */
package com.teldatro.utils

object ArrayUtils {

    /**
     * True for a null array and for a zero-length array alike.
     */
    fun <V> isEmpty(sourceArray: Array<V>?): Boolean {
        return sourceArray == null || sourceArray.isEmpty()
    }

    /**
     * Returns defaultValue for an empty array or when value is absent. For [a, b, c], value b
     * gives a, and value a gives c when isCircle is true or defaultValue when it is false.
     */
    fun <V> getLast(
        sourceArray: Array<V>,
        value: V,
        defaultValue: V?,
        isCircle: Boolean,
    ): V? {
        if (isEmpty(sourceArray)) return defaultValue
        // -1 stays as the not-found marker when no element matches; only the first match counts.
        var index = -1
        for (i in sourceArray.indices) {
            if (ObjectUtils.isEquals(value, sourceArray[i])) {
                index = i
                break
            }
        }
        if (index == -1) {
            return defaultValue
        }
        var result = defaultValue
        if (index == 0) {
            if (isCircle) {
                result = sourceArray[sourceArray.size - 1]
            }
        } else {
            result = sourceArray[--index]
        }
        return result
    }

    /**
     * Mirror of getLast: for [a, b, c], value b gives c, and value c gives a when isCircle is true
     * or defaultValue when it is false.
     */
    fun <V> getNext(
        sourceArray: Array<V>,
        value: V,
        defaultValue: V?,
        isCircle: Boolean,
    ): V? {
        if (isEmpty(sourceArray)) return defaultValue
        var index = -1
        for (i in sourceArray.indices) {
            if (ObjectUtils.isEquals(value, sourceArray[i])) {
                index = i
                break
            }
        }
        if (index == -1) {
            return defaultValue
        }
        var result = defaultValue
        if (index == sourceArray.size - 1) {
            if (isCircle) {
                result = sourceArray[0]
            }
        } else {
            result = sourceArray[++index]
        }
        return result
    }

    /**
     * Passes null as the default, so null comes back when value is absent or sits at the start
     * without wrapping.
     */
    @JvmStatic
    fun <V> getLast(sourceArray: Array<V>, value: V, isCircle: Boolean): V? {
        return getLast(sourceArray, value, null, isCircle)
    }

    @JvmStatic
    fun <V> getNext(sourceArray: Array<V>, value: V, isCircle: Boolean): V? {
        return getNext(sourceArray, value, null, isCircle)
    }

    /**
     * Throws IllegalArgumentException on an empty array, where the generic version would return
     * the default instead.
     */
    fun getLast(sourceArray: LongArray, value: Long, defaultValue: Long, isCircle: Boolean): Long {
        require(sourceArray.isNotEmpty()) { "The length of source array must be greater than 0." }
        return getLast(
            ObjectUtils.transformLongArray(sourceArray), value, defaultValue, isCircle
        )!!
    }

    fun getNext(sourceArray: LongArray, value: Long, defaultValue: Long, isCircle: Boolean): Long {
        require(sourceArray.isNotEmpty()) { "The length of source array must be greater than 0." }
        return getNext(
            ObjectUtils.transformLongArray(sourceArray), value, defaultValue, isCircle
        )!!
    }

    fun getLast(sourceArray: IntArray, value: Int, defaultValue: Int, isCircle: Boolean): Int {
        require(sourceArray.isNotEmpty()) { "The length of source array must be greater than 0." }
        return getLast(
            ObjectUtils.transformIntArray(sourceArray), value, defaultValue, isCircle
        )!!
    }

    fun getNext(sourceArray: IntArray, value: Int, defaultValue: Int, isCircle: Boolean): Int {
        require(sourceArray.isNotEmpty()) { "The length of source array must be greater than 0." }
        return getNext(
            ObjectUtils.transformIntArray(sourceArray), value, defaultValue, isCircle
        )!!
    }
}
