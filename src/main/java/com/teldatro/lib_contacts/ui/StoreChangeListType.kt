/*
 * Gson type token for List<StoreChangeModel>, which keeps the element type during deserialization.
 */
package com.teldatro.lib_contacts.ui

import com.google.gson.reflect.TypeToken
import com.teldatro.model.StoreChangeModel

class StoreChangeListType : TypeToken<List<StoreChangeModel>>() {
}
