/*
 * Bundles a mutable list of certificate types with a mutable list of report models.
 */
package com.teldatro.model.certificate

data class ReportBean(var certificateType:MutableList<CertificateTypeBean>,
                      var data:MutableList<CertificateReportModel>)
