/*
 * Keeps the current product spec selection in one shared instance: a key-to-position map, an
 * index-to-value map and a product list holding at most one item. The instance outlives any single
 * screen, so callers reset it through onDestroy, productClear and skuResultClear. onDestroy leaves
 * the product list intact.
 */
package com.teldatro.lib_shopping_mall.utils

import com.teldatro.lib_shopping_mall.beans.ProductSkuBean

class ProductTypeSelHelper {

    private val typeMap: MutableMap<String, Int> = LinkedHashMap()

    private val skuResult: MutableMap<Int, String> = LinkedHashMap()

    private val productDefaultList = ArrayList<ProductSkuBean>()

    companion object {
        @Volatile
        private var mSelectHelper: ProductTypeSelHelper? = null

        @JvmStatic
        fun getInstance(): ProductTypeSelHelper {
                synchronized(ProductTypeSelHelper::class.java) {
                    if (mSelectHelper == null) {
                        mSelectHelper = ProductTypeSelHelper()
                    }
                }
                return mSelectHelper!!
            }
    }

    fun onDestroy() {
        typeMap.clear()
        skuResult.clear()
    }

    fun productClear() {
        productDefaultList.clear()
    }

    fun skuResultClear() {
        skuResult.clear()
    }

    /**
     * Removing before putting moves an existing key to the end of the LinkedHashMap, while a plain
     * put would keep its old place in iteration order. addType2 does the same for skuResult.
     */
    fun addType(key: String, position: Int) {
        if (typeMap[key] == null) {
            typeMap[key] = position
        } else {
            typeMap.remove(key)
            typeMap[key] = position
        }
    }

    fun addType2(index: Int, value: String) {
        if (skuResult[index] == null) {
            skuResult[index] = value
        } else {
            skuResult.remove(index)
            skuResult[index] = value
        }
    }

    /**
     * Both branches leave exactly one element, the given value.
     */
    fun addTypeProduct(value : ProductSkuBean) {
        if (productDefaultList.size == 0) {
            productDefaultList.add(value)
        } else {
            productDefaultList.clear()
            productDefaultList.add(value)
        }
    }

    /**
     * Returns the live map, so changes made by the caller show up here.
     */
    fun getSkuResults(): MutableMap<Int, String> = skuResult
    fun productDefaultList()  = productDefaultList

    fun getType(key: String): Int? {
        return typeMap[key]
    }

    fun getType2(index: Int): String? {
        return skuResult[index]
    }
}
