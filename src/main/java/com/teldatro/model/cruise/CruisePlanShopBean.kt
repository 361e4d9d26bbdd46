/*
 * Wraps a nullable mutable list of PlanShopRecord entries called records.
 */
package com.teldatro.model.cruise

data class CruisePlanShopBean(val records:MutableList<PlanShopRecord>?)
