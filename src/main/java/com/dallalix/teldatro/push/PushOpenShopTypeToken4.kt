/*
 * Subclassing TypeToken captures PushOpenShop as a runtime type Gson can deserialize into.
 */
package com.dallalix.teldatro.push

import com.google.gson.reflect.TypeToken
import com.teldatro.model.storehome.PushOpenShop

class PushOpenShopTypeToken4 : TypeToken<PushOpenShop>() {
}
