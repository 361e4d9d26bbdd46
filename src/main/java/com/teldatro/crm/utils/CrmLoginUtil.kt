/*
 * Persists one CrmTicketUserBean as a fastjson string in the "TELDATRO_APP.prefs" store under the
 * key "crmlogininfo", and reads it back into a bean. Saving replaces whatever was stored under
 * that key before.
 */
package com.teldatro.crm.utils

import android.content.Context
import com.alibaba.fastjson.JSON
import com.teldatro.model.ungroup.CrmTicketUserBean
import com.teldatro.utils.SharedPreferencesUtils

object CrmLoginUtil {
    /**
     * 保存服务秘钥
     */
    fun saveCrmLoginInfo(context: Context, loginInfo: CrmTicketUserBean) {
        val crmTokenStr = JSON.toJSONString(loginInfo)
        SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")?.setParam(
            context,
            "crmlogininfo",
            crmTokenStr,
        )
    }

    /**
     * 获取服务秘钥
     */
    fun getCrmLoginInfo(context: Context): CrmTicketUserBean? {
        // The read must use the same preferences file and key as saveCrmLoginInfo, so a change to
        // either name has to be made in both methods.
        val obj = SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")?.getParam(
            context,
            "crmlogininfo",
            "",
        ).toString()
        val signLoginInfo = JSON.parseObject(
            obj,
            CrmTicketUserBean::class.java,
        )
        return signLoginInfo
    }
}
