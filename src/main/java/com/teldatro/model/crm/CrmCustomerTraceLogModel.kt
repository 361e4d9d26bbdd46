/*
 * Pairs a nullable list of trace-log records with total and size integers.
 */
package com.teldatro.model.crm

data class CrmCustomerTraceLogModel(val records: List<CrmCustomerTraceLogInfo>?, val total: Int, val size: Int)
