/*
 * Gson type token for turning a JSON array into List<Any>, with the elements left untyped.
 */
package com.teldatro.lib_contacts.ui

import com.google.gson.reflect.TypeToken

class DataMigrationListType :TypeToken<List<Any>>(){
}
