/*
 * Gson type token for deserializing a mutable list of CruiseShopParentListPic.
 */
package com.teldatro.lib_patrol_shop.widgets

import com.google.gson.reflect.TypeToken
import com.teldatro.result.listobj.CruiseShopParentListPic

 class PicListTypeToken : TypeToken<MutableList<out CruiseShopParentListPic>>()
