/*
 * Gson type token for List<CertificateDetailListBean>, which DetailListCallback uses to parse
 * certificate lists.
 */
package com.teldatro.lib_contacts.ui

import com.google.gson.reflect.TypeToken
import com.teldatro.model.certificate.CertificateDetailListBean

class DetailListTypeToken:TypeToken<List<CertificateDetailListBean>>(){
}
