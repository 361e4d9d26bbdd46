/*
 * Serializable pair of strings, invoiceUrl and json, marked @Keep so code shrinking does not
 * remove it.
 */
package com.teldatro.model.handover

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class WorkGroupInvoiceBean:Serializable{
    var invoiceUrl = ""
    var json = ""
}
