/*
 * Gives Gson a type token for CenterActivityModel, both as a factory function and as a subclass
 * that Java code can instantiate.
 */
package com.teldatro.lib_base_webview.ui

import com.google.gson.reflect.TypeToken
import com.teldatro.model.train.CenterActivityModel

// 封装 TypeToken 的静态辅助方法（兼容 Java 中的 TypeToken）
fun typeTokenCenterActivity(): TypeToken<CenterActivityModel> = object : TypeToken<CenterActivityModel>() {}

class CenterActivityModelToken : TypeToken<CenterActivityModel>() {
}
