/*
 * Gson type token for List<NameItemEntity>, which keeps the element type during deserialization.
 */
package com.teldatro.lib_contacts.ui

import com.google.gson.reflect.TypeToken
import com.teldatro.model.NameItemEntity

class OperationTypeListType : TypeToken<List<NameItemEntity>>() {
}
