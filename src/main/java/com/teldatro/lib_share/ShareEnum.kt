/*
 * Maps each share channel code to an icon drawable and a label string resource. The companion
 * lookups convert a code into those ids when ShareAdapter binds a button. Each lookup scans
 * values() in declaration order and returns the first match, so a duplicated code would resolve to
 * the earlier constant.
 */
package com.teldatro.lib_share

/**
 * 分享枚举
 */
enum class ShareEnum(var code: String, var drawable: Int, var string: Int) {
    SHARE_WECHAT(ShareConstants.ShareTypeName.WECHAT, R.drawable.share_wxhy, R.string.share_mode_wechat),
    SHARE_WECHAT_FRIEND(ShareConstants.ShareTypeName.WECHAT_FRIEND, R.drawable.share_wxpyq, R.string.share_mode_wechatfriend),
    SHARE_QQ(ShareConstants.ShareTypeName.QQ, R.drawable.share_qq, R.string.share_mode_qq),
    SHARE_DING(ShareConstants.ShareTypeName.DINGTALK, R.drawable.share_dd, R.string.share_mode_dingding),
    SHARE_SINA(ShareConstants.ShareTypeName.WEIBO, R.drawable.share_wb, R.string.share_mode_weibo),
    SHARE_PROBLEM(ShareConstants.ShareTypeName.PROBLEM, R.drawable.share_dbd, R.string.share_mode_problem),
    SHARE_WORKCIRCLE(ShareConstants.ShareTypeName.WORKCIRCLE, R.drawable.share_gzq, R.string.share_mode_workgroup),
    SHARE_IM(ShareConstants.ShareTypeName.IM, R.drawable.share_sxhq, R.string.share_mode_sxhq),
    SHARE_SYSTEM(ShareConstants.ShareTypeName.SYSTEM, R.drawable.share_more, R.string.share_mode_system),
    SHARE_WEWORK(ShareConstants.ShareTypeName.WEWORK, R.drawable.share_wxwork, R.string.share_mode_wework);

    companion object {

        /**
         * For example, getDrawable("QQ") returns R.drawable.share_qq, while getDrawable("qq") or
         * any unknown code falls through to -1.
         */
        fun getDrawable(code: String): Int {
            for (se in values()) {
                if (se.code == code) {
                    return se.drawable
                }
            }
            return -1
        }

        /**
         * Uses the same scan as getDrawable but returns the label resource, or -1 when the code is
         * unknown.
         */
        fun getString(code: String): Int {
            for (se in values()) {
                if (se.code == code) {
                    return se.string
                }
            }
            return -1
        }


    }


}
