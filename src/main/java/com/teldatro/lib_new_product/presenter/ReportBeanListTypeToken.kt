/*
 * Captures List<ReportBean> as a runtime Type for Gson list parsing.
 */
package com.teldatro.lib_new_product.presenter

import com.google.gson.reflect.TypeToken
import com.teldatro.lib_new_product.bean.ReportBean

class ReportBeanListTypeToken : TypeToken<List<ReportBean>>()
