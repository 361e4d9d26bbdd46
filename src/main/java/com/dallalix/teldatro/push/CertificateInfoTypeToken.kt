/*
 * Subclassing TypeToken captures CertificateInfo as a runtime type Gson can deserialize into.
 */
package com.dallalix.teldatro.push

import com.google.gson.reflect.TypeToken
import com.teldatro.model.train.CertificateInfo

class CertificateInfoTypeToken : TypeToken<CertificateInfo>() {
}
