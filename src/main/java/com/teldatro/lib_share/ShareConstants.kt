/*
 * Groups share constants: a cache key, web page share types, integer share content types and
 * string channel codes. The channel codes are the keys that ShareEnum and ShareAdapter match on.
 */
package com.teldatro.lib_share

/**
 * 分享相关常量
 */
object ShareConstants {

    /**
     * 分享 类型 reqkey
     */
    const val CACHE_SHARE_TYPE = "TeldatroCacheShareType"


    /**
     * WEB页面分享类型
     */
    interface WebShareType {
        companion object {
            /**
             * These values are 1, 2 and 4, and 3 is skipped.
             */
            const val SHARE_BILL = 1
            const val SHARE_MY_SHOP = 2
            const val SHARE_PLAN_SHOP = 4
        }
    }

    /**
     * 分享类型
     */
    interface ShareTypeName {
        companion object {
            /**
             * Content types are Ints starting at 10001, so they stay separate from the string
             * channel codes below.
             */
            const val SHARE_APP_LINK = 10001
            const val SHARE_LINK_WITHOUT_IMAGE = 10002
            const val SHARE_NETWORK_IMAGE = 10003
            const val SHARE_LINK = 10004
            const val SHARE_FILE = 10005

            const val SHARE_BITMAP = 10006

            /**
             * Matching against ShareEnum.code uses exact string equality, so a value's case must
             * match, for example "WEWORK" rather than "WeWork".
             */
            const val WECHAT = "WeChat"
            const val WECHAT_FRIEND = "WeChatFriend"
            const val QQ = "QQ"
            const val DINGTALK = "DingTalk"
            const val WEIBO = "Weibo"
            const val PROBLEM = "Problem"
            const val WORKCIRCLE = "WorkCircle"
            const val IM = "IM"
            const val WEWORK = "WEWORK"
            const val SYSTEM = "SYSTEM"
        }
    }


}
