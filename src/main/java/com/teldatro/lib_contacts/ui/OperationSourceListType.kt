/*
 * Gson type token for List<LabelItem>, which keeps the element type during deserialization.
 */
package com.teldatro.lib_contacts.ui

import com.google.gson.reflect.TypeToken
import com.teldatro.model.LabelItem

class OperationSourceListType : TypeToken<List<LabelItem>>() {
}
