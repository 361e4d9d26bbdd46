/*
 * Holds one non-null CrmHomeCostCenterInfo, fixed at construction time.
 */
package com.dallalix.teldatro.event

import com.teldatro.model.crm.CrmHomeCostCenterInfo

class ShowCrmCostCenterEvent(val info: CrmHomeCostCenterInfo)
