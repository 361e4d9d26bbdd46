package com.teldatro.lib_patrol_shop.widgets

import com.google.gson.reflect.TypeToken
import com.teldatro.result.listobj.CruiseShopParentListPic

/**
 * The subclass keeps the generic List type available to Gson at runtime.
 */
class PicListTypeToken : TypeToken<List<CruiseShopParentListPic>>()
