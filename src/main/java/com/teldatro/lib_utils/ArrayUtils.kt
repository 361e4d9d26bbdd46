package com.teldatro.lib_utils

import com.teldatro.utils.ObjectUtils

/**
 * Operation tool class for array
 */
object ArrayUtils {
    /**
     * Determine whether the source array is null or empty
     *
     * @param sourceArray     [V] type of source array
     * @return true: yes <br></br>false: no
     */
    fun <V> isEmpty(sourceArray: Array<V>?): Boolean = sourceArray == null || sourceArray.isEmpty()

    /**
     * Get the previous element of the given value in the source array according to the given value
     *
     * @param sourceArray           [V] type of source array
     * @param value                 [V] is the type of value
     * @param defaultValue          default value
     * @param isCircle              whether you need to return to the end of the source array custom method
     */
    fun <V> getLast(sourceArray: Array<V>, value: V, defaultValue: V?, isCircle: Boolean): V? {
        if (!isEmpty(sourceArray)) {
            val index = sourceArray.indexOfFirst { ObjectUtils.isEquals(value, it) }
            if (index == -1) {
                return defaultValue
            }
            return if (index == 0) {
                if (isCircle) {
                    sourceArray[sourceArray.size - 1]
                } else {
                    defaultValue
                }
            } else {
                sourceArray[index - 1]
            }
        }
        return defaultValue
    }

    /**
     * Get the next element of the given value in the source array according to the given value
     *
     * @param sourceArray           [V] type of source array
     * @param value                 [V] is the type of value
     * @param defaultValue          default value
     * @param isCircle              whether you need to return to the beginning of the source array custom method
     */
    fun <V> getNext(sourceArray: Array<V>, value: V, defaultValue: V?, isCircle: Boolean): V? {
        if (!isEmpty(sourceArray)) {
            val index = sourceArray.indexOfFirst { ObjectUtils.isEquals(value, it) }
            if (index == -1) {
                return defaultValue
            }
            return if (index == sourceArray.size - 1) {
                if (isCircle) {
                    sourceArray[0]
                } else {
                    defaultValue
                }
            } else {
                sourceArray[index + 1]
            }
        }
        return defaultValue
    }

    /**
     * Get the previous element of the given value in the source array according to the given value,
     * and the default value is null
     *
     * @param sourceArray           [V] type of source array
     * @param value                 [V] is the type of value
     * @param isCircle              whether you need to return to the end of the source array custom method
     */
    @JvmStatic
    fun <V> getLast(sourceArray: Array<V>, value: V, isCircle: Boolean): V? {
        return getLast(sourceArray, value, null, isCircle)
    }

    /**
     * Get the next element of the given value in the source array according to the given value,
     * and the default value is null
     *
     * @param sourceArray           [V] type of source array
     * @param value                 [V] is the type of value
     * @param isCircle              whether you need to return to the beginning of the source array custom method
     */
    @JvmStatic
    fun <V> getNext(sourceArray: Array<V>, value: V, isCircle: Boolean): V? {
        return getNext(sourceArray, value, null, isCircle)
    }

    /**
     * Return the previous value of the given value in the array
     *
     * @param sourceArray     source array
     * @param value           given value
     * @param defaultValue    default
     * @param isCircle        whether a ring is needed
     * @return Return the previous value of the given value in the array
     *
     * @throws IllegalArgumentException If the length of the array is 0, an exception will be thrown
     */
    fun getLast(sourceArray: LongArray, value: Long, defaultValue: Long, isCircle: Boolean): Long {
        if (sourceArray.isEmpty()) throw IllegalArgumentException("The length of source array must be greater than 0.")
        return getLast(ObjectUtils.transformLongArray(sourceArray), value, defaultValue, isCircle)!!
    }

    /**
     * Find the next value of the value in the array according to the specified value
     *
     * @param sourceArray     source array
     * @param value           given value
     * @param defaultValue    default
     * @param isCircle        whether a ring is needed
     * @return Return the next value of the given value in the array
     *
     * @throws IllegalArgumentException If the length of the array is 0, an exception will be thrown
     */
    fun getNext(sourceArray: LongArray, value: Long, defaultValue: Long, isCircle: Boolean): Long {
        if (sourceArray.isEmpty()) throw IllegalArgumentException("The length of source array must be greater than 0.")
        return getNext(ObjectUtils.transformLongArray(sourceArray), value, defaultValue, isCircle)!!
    }

    /**
     * Return the previous value of the given value in the array
     *
     * @param sourceArray     source array
     * @param value           given value
     * @param defaultValue    default
     * @param isCircle        whether a ring is needed
     * @return Return the previous value of the given value in the array
     *
     * @throws IllegalArgumentException If the length of the array is 0, an exception will be thrown
     */
    fun getLast(sourceArray: IntArray, value: Int, defaultValue: Int, isCircle: Boolean): Int {
        if (sourceArray.isEmpty()) throw IllegalArgumentException("The length of source array must be greater than 0.")
        return getLast(ObjectUtils.transformIntArray(sourceArray), value, defaultValue, isCircle)!!
    }

    /**
     * Find the next value of the value in the array according to the specified value
     *
     * @param sourceArray     source array
     * @param value           given value
     * @param defaultValue    default
     * @param isCircle        whether a ring is needed
     * @return Return the next value of the given value in the array
     *
     * @throws IllegalArgumentException If the length of the array is 0, an exception will be thrown
     */
    fun getNext(sourceArray: IntArray, value: Int, defaultValue: Int, isCircle: Boolean): Int {
        if (sourceArray.isEmpty()) throw IllegalArgumentException("The length of source array must be greater than 0.")
        return getNext(ObjectUtils.transformIntArray(sourceArray), value, defaultValue, isCircle)!!
    }
}
