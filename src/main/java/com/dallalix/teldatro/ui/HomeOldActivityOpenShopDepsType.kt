package com.dallalix.teldatro.ui

import com.google.gson.reflect.TypeToken
import com.teldatro.model.storehome.OpenShopDeps

/** 泛型类型令牌：用于 OpenShopDeps 的反序列化 */
internal class HomeOldActivityOpenShopDepsType : TypeToken<OpenShopDeps>() {}
