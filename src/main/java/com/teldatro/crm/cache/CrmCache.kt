/*
 * Holds process-wide CRM data (user privileges, dictionary tree and user list) in one lazily
 * created instance that callers read and replace directly.
 */
package com.teldatro.crm.cache

import com.teldatro.model.ungroup.CrmTicketUserBean
import com.teldatro.model.ungroup.CrmUserPrivilegesBean
import com.teldatro.model.ungroup.DictTreeListBean

class CrmCache private constructor() {

    /**
     * 用户是否有操作权限
     */
    var crmUserPrivilegesBean: CrmUserPrivilegesBean? = null

    var dictTreeList: List<DictTreeListBean>? = null

    var usersList: List<CrmTicketUserBean>? = null


    companion object {

        @Volatile
        private var crmCache: CrmCache? = null

        @JvmStatic
        fun getInstance(): CrmCache? {
                // Each call takes the class lock before the null check, so concurrent first calls
                // create only one instance.
                synchronized(CrmCache::class.java) {
                    if (crmCache == null) {
                        crmCache = CrmCache()
                    }
                }
                return crmCache
            }
    }
}
