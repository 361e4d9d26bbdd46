/*
 * Carries sales summary totals; repayment and gross margin may be null, while the other four
 * values must be set.
 */
package com.teldatro.model.crm

data class CrmSaleSummaryData(var contractAmount: Double, var paymentAmount: Double, var cluingCount: Int, var customerCount: Int,
                              var repaymentAmount: Double?, var grossMargin: Double?)
