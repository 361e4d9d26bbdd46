package com.teldatro.common

// Groups nested holders of constant values for events, permissions, scenes, group ids, health states, handover
// views, IM custom data and commands, intents, push settings and module names.
object Constants {

    object INTENT_KEY {
        const val INTENT_TAG = "INTENT_TAG"
        const val INTENT_CONTENT = "INTENT_CONTENT"
        const val FROME = "FROME"
        const val IS_SHOW_MENU = "IS_SHOW_MENU"
        const val IS_ADD_SHOP = "IS_ADD_SHOP"
        const val IS_TAG_SHOP = "IS_TAG_SHOP"
        const val IS_SHOW_TAG = "IS_SHOW_TAG"

    }

    object IntentParams{
        /**
         * Same string as INTENT_KEY.INTENT_CONTENT, so an extra put with either constant is read
         * back by the other.
         */
        const val INTENT_CONTENT = "INTENT_CONTENT"
        const val INTENT_TAG_TYPE = "INTENT_TAG_TYPE"
        const val INTENT_TAG_MAC = "INTENT_TAG_MAC"
        const val INTENT_TAG_WIFI_SSID = "INTENT_TAG_WIFI_SSID"
        const val INTENT_TAG_WIFI_KEY = "INTENT_TAG_WIFI_KEY"

        const val INTENT_VALUE = "INTENT_VALUE"
        const val INTENT_ID = "INTENT_ID"

        const val INTENT_BOOLEAN = "INTENT_BOOLEAN"

        const val INTENT_DATE = "INTENT_DATE"
        const val INTENT_IS_COMPLETE = "INTENT_IS_COMPLETE"
        const val INTENT_ROOT_ID_TAG = "INTENT_ROOT_ID_TAG"
        const val INTENT_UNCANCEL_LIST = "INTENT_UNCANCEL_LIST"
        const val INTENT_SERVICE_LIST = "INTENT_SERVICE_LIST"
        const val INTENT_START_TIME = "INTENT_START_TIME"
        const val INTENT_END_TIME = "INTENT_END_TIME"
        const val INTENT_FROM = "INTENT_FROM"

        const val INTENT_FROM_NORMAL = "INTENT_FROM_NORMAL"

        const val INTENT_FROM_OTHER = "INTENT_FROM_OTHER"

        const val INTENT_EXTRA_LIST = "INTENT_EXTRA_LIST"

        const val TICKET_MEMBER_SELECT = "TICKET_MEMBER_SELECT"
        const val INTENT_SHOP_NAME = "INTENT_SHOP_NAME"
        const val INTENT_USER_ID = "INTENT_USER_ID"
        const val INTENT_USER_NAME = "INTENT_USER_NAME"
        const val INTENT_PHONE = "INTENT_PHONE"
        const val INTENT_IS_FRANCHISEE = "INTENT_IS_FRANCHISEE"
    }

    object HandoverView{
        const val INTENT_KEY_STRING_STORE_NAME = "INTENT_KEY_STRING_STORE_NAME"
        const val INTENT_KEY_INT_STORE_ID = "INTENT_KEY_INT_STORE_ID"

        //分权限
        const val PART = 0
        //公共
        const val PUBLIC = 1
        //私有
        const val PRIVATE = 2

    }


    //云平台状态
    object HEALTH_STATE{
        /**
         * 0 is off. 1 and 2 are both on, and they differ only in done versus undone.
         */
        const val STATE_OFF = 0
        const val STATE_ON_DONE = 1
        const val STATE_ON_UNDONE = 2
    }

    object EVENT_TAG{
        const val TAG_WORKCIRCLE = "TAG_WORKCIRCLE"
        const val TAG_UPLOAD_FILE = "TAG_UPLOAD_FILE"
    }

    object JumpModuleConstants{
        const val MODULE_H5 ="MODULE_H5"
    }

    object ExpiredPermission{

        /**
         * These codes are strings, so compare them with string equality; comparing against the
         * ints 0..4 never matches.
         */
        const val UNKNOWN_PERMISSION = "0"
        const val HAS_PERMISSION = "1"
        const val NO_PERMISSION = "2"
        const val NO_SERVICE = "3"
        const val ALSO_NO_PERMISSION = "4"

    }

    object GroupId{
        /**
         * Group ids are kept as strings, so compare them with string equality rather than as
         * numbers.
         */
        const val WDZ_BASE = "211"
        const val WDZ_TEST = "1084"

        const val TMALL_CAR_BASE = "4699"
        const val TMALL_CAR_MIAOSHAN_BASE = "9251"
        /**
         * Same string as TMALL_CAR_MIAOSHAN_BASE, so an equality check cannot tell the two groups
         * apart, and a when-branch on them matches whichever branch comes first.
         */
        const val TMALL_CAR_JIANGLING_BASE = "9251"

        /**
         * 测试群组id
         */
        const val TMALL_CAR_TEST = "1920029"

        const val SNACK_BUSY_BASE = "4163"
    }

    object JOBIds{
        //启动页专用
        const val JOB_SPLASH_ID = 1
    }

    object IntelligentControl{
        //homeid
        const val HOME_ID = "HOME_ID"

    }

    object IntentFrom{
        const val FROM_TYPE_ELECTRONIC_VIDEO = "FROM_TYPE_ELECTRONIC_VIDEO"

        /**
         * 远程视频
         */
        const val FROM_TYPE_REMOTE_VIDEO = "VIDEO_ACTIVITY"
        const val INTENT_TAG_FROM = "INTENT_TAG_FROM"
        const val INTENT_TAG_FROM_ABOUT = "INTENT_TAG_FROM_ABOUT"
        const val INTENT_TAG_FROM_INIT = "INTENT_TAG_FROM_INIT"
    }

    object IMCustomData {
        const val TAG_DATA = "data"

        interface GroupNameState {
            companion object {
                /**
                 * Reversed from a boolean flag: 1 means no group name has been set, and 0 means
                 * one has.
                 */
                const val GROUP_NAME_NO_SET = 1
                const val GROUP_NAME_HAS_SET = 0
            }
        }
    }

    /**
     * IM信令命令
     */
    interface IM_AVIMCMD {
        companion object {
            const val AVIMCMD_EXITLIVE = 2
            const val AVIMCMD_ENTERLIVE = 1
            const val AVIMCMD_HOST_LEAVE = 4
            const val AVIMCMD_HOST_BACK = 5
            const val AVIMCMD_PRAISE = 3
            const val AVIMCMD_KICK_OUT = 6
            /**
             * -1 marks plain text and 0 marks no command. The single-step live commands take 1..6.
             */
            const val AVIMCMD_TEXT = -1

            /**
             * 2048 is 0x800, so the linked-mic commands below sit just above it, from 0x801 (2049)
             * up to 2059; a new command needs a value outside 2049..2059.
             */
            const val AVIMCMD_MULTI = 2048
            /**
             * 取消连麦申请
             */
            const val AVIMCMD_MULTI_CANCEL_INTERACT = 0x802
            const val AVIMCMD_None = 0
            const val AVIMCMD_MUlTI_HOST_INVITE = 0x801
            const val AVIMCMD_MUlTI_JOIN = 0x803
            /**
             * 拒绝连麦
             */
            const val AVIMCMD_MUlTI_REFUSE = 0x804
            /**
             * 主播取消邀请连麦
             */
            const val AVIMCMD_MULTI_HOST_CANCELINVITE = 2057
            /**
             * 主播控制连麦方摄像头
             */
            const val AVIMCMD_MULTI_HOST_CONTROLL_CAMERA = 2058
            /**
             * 主播控制连麦方麦克风
             */
            const val AVIMCMD_MULTI_HOST_CONTROLL_MIC = 2059
            /**
             * 请求关闭连麦的摄像头
             */
            const val AVIMCMD_MULTI_HOST_DISABLEINTERACTCAMERA = 2056
            /**
             * 禁止开麦
             */
            const val AVIMCMD_MULTI_HOST_DISABLEINTERACTMIC = 2054
            /**
             * 请求打开连麦的摄像头
             */
            const val AVIMCMD_MULTI_HOST_ENABLEINTERACTCAMERA = 2055
            /**
             * 请求开麦
             */
            const val AVIMCMD_MULTI_HOST_ENABLEINTERACTMIC = 2053

        }
    }

    /**
     * IM消息的字段
     */
    class ImRequest{
        interface CustomMsgUserAction {
            companion object {
                /**
                 * 14 stands alone; the other actions run from 257 to 260, which is 0x101 to 0x104.
                 */
                const val IM_CUSTOM_TYPE_TYPING = 14//正在输入--14
                const val IM_CUSTOM_TYPE_INVITE_IPC = 257
                const val IM_CUSTOM_TYPE_EXIT_IPC = 258
                const val IM_CUSTOM_TYPE_AT_PEOPLE = 259
                const val IM_CUSTOM_TYPE_SHARE_SHOP_REPORT = 260
            }
        }

        interface CustomMsgElementKey {
            companion object {
                const val CMD_KEY = "userAction"
                const val CMD_PARAM = "actionParam"
            }
        }

        /**
         * 会话类型
         *
         */
        interface DialogType {
            companion object {
                /**
                 * c2c chat
                 */
                const val C2C = 0
                /**
                 * 群聊
                 */
                const val GROUP = 1
                const val TOPIC = 2
                const val ORDER = 3
            }
        }
    }

    object GptScenes{
        /**
         * 场景
         */
        const val SCENE_TYPE = "SCENE_TYPE"
        /**
         * 文字
         */
        const val SCENE_TYPE_CHAT = "chat"
        /**
         * 图片
         */
        const val SCENE_TYPE_IMG = "img"
        /**
         * 广告
         */
        const val SCENE_TYPE_ADS = "ads"
    }

    object JPUSH{
        /**
         * String key of the push payload field, kept apart from the numeric channel ids below.
         */
        const val TYPE = "jgtype"
        const val FROM = "from"
        /**
         * 极光推送
         */
        const val CHANNEL_JPUSH = 0
        const val CHANNEL_GTTUI = 1
        const val CHANNEL_DEFAULT = 2
    }



    object ImageDetailViewTags {
        /**
         * 正常图片
         */
        const val IMAGE_NORMAL = 10001

        /**
         * 带转发的图片详情
         */
        const val IMAGE_WITH_SENDTO = 10002

        /**
         * 图片详情，来源于Picture Center的.
         */
        const val IMAGE_FROM_PICCENTER = 10003
    }
}
