/*
 * Gson type token that captures List<String>, so a generic list keeps its element type when
 * deserialized.
 */
package com.teldatro.lib_contacts.ui

import com.google.gson.reflect.TypeToken

class AbnormalCertificateListType:TypeToken<List<String>>() {
}
