/*
 * Captures List<CertificateListBean> as a Gson type, which erasure would otherwise lose.
 */
package com.teldatro.lib_certificates.presenter

import com.google.gson.reflect.TypeToken
import com.teldatro.model.certificate.CertificateListBean

class CertificateListTypeToken internal constructor() : TypeToken<List<CertificateListBean>>()
