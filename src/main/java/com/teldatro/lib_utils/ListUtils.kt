package com.teldatro.lib_utils

import android.util.SparseBooleanArray
import com.teldatro.utils.ObjectUtils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

object ListUtils {
    /**
     * Default separator for convert list to String
     */
    const val DEFAULT_JOIN_SEPARATOR: String = ","

    /**
     * Get length of source list
     *
     * @param sourceList the list to be check
     * @param <V>        Value type of the list
     * @return the length of list
    </V> */
    fun <V> getSize(sourceList: List<V?>?): Int {
        return sourceList?.size ?: 0
    }

    /**
     * Check if the list is null or empty
     *
     * @param sourceList the be check list
     * @param <V>        Value type of the list
     * @return true: amount is 0, false: amount is not 0
    </V> */
    @JvmStatic
    fun <V> isEmpty(sourceList: List<V?>?): Boolean {
        return sourceList == null || sourceList.isEmpty()
    }

    /**
     * Check the two List is equal
     *
     * @param actual   the list to compare
     * @param expected supposedly equal list
     * @param <V>      Value type of the list
     * @return true: equal, false: not equal
    </V> */
    fun <V> isEquals(actual: java.util.ArrayList<V?>?, expected: java.util.ArrayList<V?>?): Boolean {
        if (actual == null) return expected == null
        if (expected == null) return false

        return if (actual.size != expected.size) {
            false
        } else {
            for (i in actual.indices) {
                if (!ObjectUtils.isEquals(actual.get(i), expected.get(i))) {
                    return false
                }
            }

            true
        }
    }

    @JvmOverloads
    fun join(list: MutableList<String?>, separator: String? = DEFAULT_JOIN_SEPARATOR): String {
        var separator = separator
        if (isEmpty(list)) return ""
        separator = separator ?: DEFAULT_JOIN_SEPARATOR

        val builder = StringBuilder()
        for (i in list.indices) {
            builder.append(list.get(i))
            if (i != list.size - 1) {
                builder.append(separator)
            }
        }

        return builder.toString()
    }

    fun join(list: MutableList<String?>, separator: Char): String {
        return join(list, String(charArrayOf(separator)))
    }

    /**
     * Add new entry into source list
     * Will not add if source list is null or entry exist
     *
     * @param sourceList the target list
     * @param entry      the entry to add
     * @param <V>        Value type of the list
     * @return true: add successfully, false: failed to add
    </V> */
    fun <V : Any> addDistinctEntry(sourceList: MutableList<V?>?, entry: V): Boolean {
        if (sourceList != null && !sourceList.contains(entry)) {
            return sourceList.add(entry)
        }

        return false
    }

    /**
     * Add new List into source list
     * Will not add if source list is null or entry list is empty
     *
     * @param sourceList the target sourc list
     * @param entryList  the entry list to add
     * @param <V>        Value type of the list
     * @return the amount of successfully added
    </V> */
    fun <V> addDistinctList(sourceList: MutableList<V?>?, entryList: List<V?>): Int {
        if (sourceList != null && !isEmpty(entryList)) {
            val origin = sourceList.size
            for (entry in entryList) {
                if (!sourceList.contains(entry)) {
                    sourceList.add(entry)
                }
            }

            return sourceList.size - origin
        }

        return 0
    }


    /**
     * Process operation remove duplicate value from source list
     *
     * @param <V> the type of the list
     * @param sourceList the source list need to be handled
     * @return the amount of removed entries
     */
    @JvmStatic
    fun <V> distinctList(sourceList: MutableList<V?>): Int {
        if (isEmpty(sourceList)) {
            return 0
        }
        val origin = sourceList.size
        var j = 0
        var i = 0
        val k = sourceList.size

        i = 0
        while (i < k) {
            j = i + 1
            while (j < sourceList.size) {
                if (sourceList.get(i) == sourceList.get(j)) {
                    sourceList.removeAt(j)
                    j -= 1
                }
                j += 1
            }
            i += 1
        }
        return origin - sourceList.size
    }

    /**
     * determine whether value is not null and source list is not null,
     * if the condition is met, add value to source list
     *
     * @param sourceList list to be entered
     * @param value     [V] generic
     * @param <V>       the type of the list
     * @return true: add successfully, false: not added
    </V> */
    fun <V> addListNotNullValue(sourceList: MutableList<V?>?, value: V?): Boolean {
        return sourceList != null && value != null && sourceList.add(value)
    }

    /**
     * Get the previous element of the given value in the source List according to the given value
     *
     * @param <V>                   [V] is the type of value and exists List
     * @return [V] type
     */
    fun <V : Any> getLast(sourceList: MutableList<V?>?, value: V): V? {
        if (sourceList == null) return null
        return ArrayUtils.getLast(sourceList.toTypedArray<Any?>() as Array<V?>, value, true)
    }

    /**
     * Get the next element of the given value in the source List according to the given value
     *
     * @param <V>                   [V] is the type of value and exists List
     * @return [V] type
     */
    fun <V : Any> getNext(sourceList: List<V?>?, value: V): V? {
        if (sourceList == null) return null
        return ArrayUtils.getNext(sourceList.toTypedArray<Any?>() as Array<V?>, value, true)
    }

    /**
     * 获取经过反转后的 list
     * @param sourceList
     * @param <V>
     * @return
     */
    fun <V> invertList(sourceList: List<V?>): List<V?> {
        if (isEmpty(sourceList)) {
            return sourceList
        }
        var startIndex = sourceList.size - 1
        val invertedList: MutableList<V?> = ArrayList<V?>(sourceList.size)

        do {
            invertedList.add(sourceList.get(startIndex--))
        } while (startIndex >= 0)

        return invertedList
    }

    /**
     * 获取删除对应position 后的列表
     * @param dealList 需要处理的列表
     * @param positionList 删除元素所在的位置列表
     * @param <V>
     * @return
     **/
    fun <V> iteratorDelete(dealList: MutableList<V?>, positionList: MutableList<Int>): MutableList<V?> {
        val deleteCacheArray = SparseBooleanArray()
        for (position in positionList) {
            deleteCacheArray.put(position, true)
        }

        var position = 0
        val it: MutableIterator<V?> = dealList.iterator()
        while (it.hasNext()) {
            it.next()
            if (deleteCacheArray.get(position)) {
                it.remove()
            }

            position++
        }

        return dealList
    }

    @JvmStatic
    fun clearList(list: MutableList<out Serializable?>) {
        if (!isEmpty<Serializable?>(list)) {
            list.clear()
        }
    }

    /**
     *
     * 将传入的list集合按照指定的参数blockSize 切分成多个子集合并返回
     * 例如传入的list长度为14,blockSize 为20 则返回的结果  { 0, 19 } [ [x1,x2,x3,...,x14] ]
     * 例如传入的list长度为104,blockSize 为20 则返回的结果 { 0, 19} { 20, 39} ...{ 80, 99} [[x1,x2,x3,...x100] [x101,x102,x103,x104]
     * @param list
     * @param blockSize 集合大小 &gt; 0
     * @param <T> 集合泛型
     * @return 子集合列表 [[x1,x2,x3...],[y1,y2,y3..]]
     *
     */
    fun <T> subList(list: List<T>?, blockSize: Int): List<List<T>> {
        val segmentedLists = mutableListOf<List<T>>()
        if (list != null && blockSize > 0) {
            val listSize = list.size
            if (listSize <= blockSize) {
                segmentedLists.add(list)
                return segmentedLists
            }
            /**
             * 计算出共循环多少次
             */
            val segmentCount = listSize / blockSize
            /**
             * 计算不够一次的还剩多少条
             */
            val segmentRemain = listSize % blockSize
            for (i in 0..< segmentCount) {
                segmentedLists.add(list.subList(i * blockSize , (i + 1) * blockSize))
                println("fromIndex=${i * blockSize}, toIndex=${(i + 1) * blockSize}")
            }
            if (segmentRemain > 0) {
                segmentedLists.add(list.subList(listSize - segmentRemain, listSize))
                 println("fromIndex=${listSize - segmentRemain} , toIndex=$listSize")
            }
        }
        return segmentedLists
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    fun <T> deepCopy(sourceList: List<T>?): MutableList<T> {
        // 将原始列表写入字节流
        val byteOut = ByteArrayOutputStream()
        ObjectOutputStream(byteOut).writeObject(sourceList)

        // 从字节流中读取副本
        val byteIn = ByteArrayInputStream(byteOut.toByteArray())
        return ObjectInputStream(byteIn).readObject() as MutableList<T>
    }
}
