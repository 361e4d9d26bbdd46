/*
 * Captures List<UpdateRecord> as a runtime Type for Gson list parsing.
 */
package com.teldatro.lib_new_product.presenter

import com.google.gson.reflect.TypeToken
import com.teldatro.lib_new_product.bean.UpdateRecord

class UpdateRecordListTypeToken : TypeToken<List<UpdateRecord>>()
