/*
 * Converts objects between shapes. FavorShop device lists move to and from their JSON-string
 * field, arbitrary objects become other types through a Gson JSON round trip, and objects are
 * copied into new instances of a class by field name through reflection. getClass2Map reads an
 * object's declared fields into a name-to-value map, getObject(c, obj) writes that map into a
 * fresh instance of c, and copyArrayToList repeats this for each item of a list.
 */
package com.teldatro.utils

import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.FavorShop

import java.lang.reflect.Modifier
import java.lang.reflect.Type

/**
 * description: 数据类型转换相关
 */
object DataTypeUtils {
    /**
     * Fills each shop's devices from its device JSON string, changing the given objects in place
     * and returning the same list. Shops with an empty device string keep their devices unchanged.
     */
    @JvmStatic
    fun getNewFavorShop(list: List<FavorShop>): List<FavorShop> {
        if (ListUtils.isEmpty(list)) return ArrayList()
        val favorShopList = list
        val gson = Gson()
        for (favorShop in favorShopList) {
            val device = favorShop.device
            if (!TextUtils.isEmpty(device)) {
                val listType: Type =
                    object : TypeToken<List<Device?>?>() {}.type
                favorShop.devices = gson.fromJson<List<Device>>(device, listType)
            }
        }
        return favorShopList
    }

    /**
     * Reverse of getNewFavorShop, used for storage. It serializes a non-empty devices list back
     * into the device string, in place, and an empty list leaves device untouched.
     */
    fun getDBFavorShop(dataList: List<FavorShop>): List<FavorShop> {
        if (ListUtils.isEmpty(dataList)) return ArrayList()

        val gson = Gson()
        for (favorShop in dataList) {
            val devices = favorShop.devices
            if (!ListUtils.isEmpty(devices)) {
                favorShop.device = gson.toJson(devices)
            }
        }
        return dataList
    }


    /**
     * Serializes the list to JSON and reads it back as List<T>, for example turning items of
     * another class with matching field names into T. Empty input or any Gson failure gives an
     * empty list.
     */
    inline fun <reified T> getObject(sourceList: List<*>): List<T> {
        if (sourceList.isEmpty()) {
            return emptyList()
        }
        return try {
            val json: String = Gson().toJson(sourceList)
            val list: List<T> = Gson().fromJson(json, object : TypeToken<List<T?>?>() {}.type)

            list
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    /**
     * Same JSON round trip for a single object. Null input or a failed conversion gives null.
     */
    inline fun <reified T> getObject(source: Any?): T? {
        if (null == source) {
            return null
        }
        return try {
            val json: String = Gson().toJson(source)
            Gson().fromJson<T>(json, T::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * c needs an accessible no-arg constructor. Only fields declared directly on c are set and
     * static ones are skipped. A source field that is null or absent leaves the constructor's
     * value, so copying name="A" and count=null keeps the target's default count. Null input or a
     * source with no declared fields returns null.
     */
    @JvmStatic
    fun getObject(c: Class<*>, obj: Any?): Any? {
        if (null == obj) {
            return null
        }
        val datas = getClass2Map(obj)
        if (null == datas || datas.isEmpty()) {
            return null
        }
        var result: Any? = null
        try {
            result = c.newInstance()
            for (field in c.declaredFields) {
                field.isAccessible = true
                if (!Modifier.isStatic(field.modifiers) && datas[field.name] != null) {
                    if ("dbid" == field.name) {
                        field[result] = datas[field.name] as Int
                    } else {
                        field[result] = datas[field.name]
                    }
                }
            }
            return result
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Appends a copy of each source item to targetList, made by getObject(c, item) (fields copied by
     * name); null items and items that give no copy are skipped.
     */
    @JvmStatic
    fun <T> copyArrayToList(c: Class<T>, sourceList: List<*>?, targetList: MutableList<T>) {
        sourceList?.forEach { item ->
            @Suppress("UNCHECKED_CAST")
            (getObject(c, item) as T?)?.let { targetList.add(it) }
        }
    }

    /**
     * 将传入的对象转成map
     */
    fun getClass2Map(obj: Any): Map<String, Any?> {
        // Includes every field declared directly on the runtime class, static ones too, but none
        // inherited from superclasses. A field that cannot be read is left out of the map.
        val fields = obj.javaClass.declaredFields
        val map: MutableMap<String, Any?> = HashMap()
        for (field in fields) {
            field.isAccessible = true
            try {
                map[field.name] = field[obj]
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }
        return map
    }
}
