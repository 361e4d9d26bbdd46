package com.teldatro.common

/**
 * Members marked const are inlined into every caller at compile time, so changing one means
 * recompiling its users. The var members are one mutable copy shared by the whole process.
 */
object Constants {

    /**
     * This is 30 * 1000 = 30000, an Int computed at compile time.
     */
    const val PREVIOUS_REFRESH_TOKEN_TIME = 30 * 1000
    // Intent 从大attendance界面到小attendance
    const val INTENT_FROM_MINE: String = "INTENT_FROM_MINE"

    // 企微客户端-AppModuleId
    const val ENTERPARISE_CUSTOMER_APP_MODULE_ID = 999

    // 设置请求超时
    const val REQ_TIMEOUT = 30 * 1000
    // 设置登陆请求超时
    const val REQ_MIN_TIMEOUT = 60 * 1000
    // 设置登陆请求超时
    const val REQ_LONG_TIMEOUT = 120 * 1000
    // 延时时间
    const val DELAY_TIME = 4000


    /**
     * This ends with ":", so the key is this prefix plus a suffix appended after the colon.
     */
    const val PAPER_HELPER_REGIST = "SHOPPAPER_MARKETING:"
    /**
     * Neither prefix starts with the other, because ":" and "_" differ at the 20th character. A
     * startsWith check on one never matches the other.
     */
    const val PAPER_HELPER_UNREGIST = "SHOPPAPER_MARKETING_PUSH_UNREGISTER:"
    const val SIGN = "3082036d30820255a003020102020444bd60d4300d06092a864886f70d01010b05003066310b30090603550406130238363110300e060355040813074a69616e675375310f300d0603550407130653755a686f753110300e060355040a13074b656461636f6d3110300e060355040b13074b656461636f6d3110300e060355040313075461754368656e3020170d3134303630393037353734305a180f32313134303531363037353734305a3066310b30090603550406130238363110300e060355040813074a69616e675375310f300d0603550407130653755a686f753110300e060355040a13074b656461636f6d3110300e060355040b13074b656461636f6d3110300e060355040313075461754368656e30820122300d06092a864886f70d01010105000382010f003082010a028201010094b6ae7548e3e3797d29ef83d16847c58e05ea6d5e74419951fb61251812bb6c91b2daf5d480f8e52918587bf5a2059495ced52a0c4ad13cf130e1a08fa40689e0a4ee30ce93621074af7ed434f6941e48b72ce7eca6c3644ff3c6ce7b83f094c897681e8851eaa6556e4ad356e1198348449105c1ddef967c143b673aacb6b872d2760779678d80d2dc5ac1a2baaca53cb4c0d2bdc7962545288f9bb277766bba3f1b13c14554ccff10a6f6eb8e3ee58a3fe36f6c615274f5e43a03202f7bd05128073229f75947db9c9901ea45beba53e29cb8e3baa2e123f36f60557f3a4660e8fd5c6559cb34f685b4c545cb60eecbc51ea67bb5affa6dc5c72ec5d0c3650203010001a321301f301d0603551d0e0416041480b8c683b2c5233e1d7a3b911fc09e0eb8af77c3300d06092a864886f70d01010b0500038201010045e9424abcb46ccd7cb450e9524cba739a58fdc411549e5f409c9fc055357c381301c8caa32430def06f80fd006f1f2ce3b37594fe15e9812ae3528044f43a7eb234d7f11003898d0728ea9e2564b818168ffe0dca8afb6f70a566d71511850eb141b878a9e7152a797fa61fa2be98d5b5113820eea15ee63ee337f813878bdeac529beaeb72e1902380ce8bed21024a9815543a606e922ee3be1ea91ad7a1466a6f76ce8f358cf12b3c73da79d55c9fc3e643efc78d8a8db031986d9555614b7fb186e5bdd5c9b786b23f1020ce08ba576d4f03d9ecd337282fbf61ebdefff0afdb37b2b6373388173eca394e67e513acac587195b0855760da9a10193cc820"

    const val GENERATE_IMAGE_POSITION = "GENERATE_IMAGE_POSITION"
    const val GENERATE_IMAGE_LIST = "GENERATE_IMAGE_LIST"
    /**
     * 返回给其他界面 人员信息
     */
    const val USER_INFO = "user_info"
    /**
     * 存储登录验证时间
     */
    const val LOGIN_VALIDATE_TIME = "LOGIN_VALIDATE_TIME"
    /**
     * 临时拍照路径
     */
    const val TEMP_CAMERA_PATH = "TEMP_CAMERA_PATH"
    // 返回给企业承诺的错误码
    val RESULT_CODE_CRUIRE_ERROR = 9999
    // 跳转企业承诺界面 携带的 错误信息 TAG
    val EXTRA_ERROR = "ErrorTips"
    /**
     * 默认接口id
     */
    const val AUTHORIZE_USER_ID = "AUTHORIZE_USER_ID"
    /**
     * 默认接口 签名生成日期
     */
    const val AUTHORIZE_USER_TIME = "AUTHORIZE_USER_TIME"
    /**
     * 当前默认部门的id
     */
    const val DEP_ID = "DEP_ID"
    /**
     * 非主设备登录详情
     */
    const val NOT_MAIN_DEVICE_LOGIN_DETAIL = "NOT_MAIN_DEVICE_LOGIN_DETAIL"

    const val HAVE_EDIT_TAG = "HAVE_EDIT_TAG"
    const val LOCAL_IMAGE = "LOCAL_IMAGE"
    const val IM_STATE = "im_state"
    /**
    * (后台->移动办公->排行)现拿到时间段类型
     */
     @JvmField
     var FLEW_RANK_TIME_TYPE = 3
     /**
     * (后台->移动办公->排行)现拿到排名 传入排行榜接口使用
     */
     @JvmField
     var FLEW_RANK_ORDER = -1
    /**
     * 全局搜索中点击"全部",之后保存关键词,跳转到具体搜索项后进行搜索
     */
    var SEARCH_CONTENT = ""

    /**
     * A process-wide mutable flag. It starts false and holds whatever value was last written to
     * it.
     */
    var IS_CHANGE_TYPE = false

    /**
     * 进入开单列表Intent
     */
    @JvmField
    var CRM_TICKET = "CRM_TICKET"
    /**
     * 是否是线索中带入数据过来
     */
    var INTENT_KEY_BOOLEAN_CRM_CLUE_UPDATE = "INTENT_KEY_BOOLEAN_CRM_CLUE_UPDATE"

    /**
     * 自定义配置 传config界面所带入模块以及二级菜单数据 String
     */
    var INTENT_CONFIG_DATA = "INTENT_CONFIG_DATA"

    /**
     * 跳转到org选择界面传参
     */
    var INTENT_ORG_SELECT_DATA = "INTENT_ORG_SELECT_DATA"

    /**
     * 云表单中CRM模块当作参数带入AppId
     */
    var INTENT_CLOUD_FORM_CRM_APPID = "INTENT_CLOUD_FORM_CRM_APPID"

    /**
     * 判断选择框是否单选还是多选
     */
    var INTENT_ORG_MULTIPLE = "IS_MUTIPLE"

    const val INTENT_DISABLE_VIDEO_PROGRESS_DRAG = "INTENT_DISABLE_VIDEO_PROGRESS_DRAG"
    // speed:   0.25  0.5 0.75 1.0 1.25 1.5 1.75 2.0
    const val INTENT_SUPPORT_SPEED_PLAY = "INTENT_SUPPORT_SPEED_PLAY"


    /**
     * tag跳转参数
     */
    const val INTENT_TAG_FROM = "INTENT_TAG_FROM"

    object Alarm {
        /**
         * Intent 传参标识  后台返回的id
         */
        const val INTENT_ALARM_ID = "alarmId"
    }

    /**
     * "4" is the all filter, and "3" is not used here.
     */
    object CrmPunishConstatns {
        // 罚单列表 -- 头部四种状态
        const val PUNISH_STATE_ALL = "4"            // 全部
        const val PUNISH_STATE_AUDIT = "0"          // 待审核
        const val PUNISH_STATE_REJECT = "2"        // 已驳回
        const val PUNISH_STATE_PASSED = "1"        // 待执行
    }

    /**
     * These are the same strings as CrmPunishConstatns ("1", "2"), plus "-1" for the
     * wait-to-submit state. AuditOrder uses the same numbers as Int, and "1" never equals 1.
     */
    object CrmPunishfor_submit {
        // 罚单审核 -- 头部三种状态
        const val PUNISH_STATE_REJECT = "2"         //驳回
        const val PUNISH_STATE_PASSED = "1"        //通过
        const val PUNISH_STATE_SUBMIT = "-1"        //待提交
    }

    object CrmNoticeConstatns {
        // 商家公告 -- 头部三种状态
        const val NOTICE_STATE_PAY = 0x00

        const val NOTICE_STATE_ZHIKOU = 0x01

        const val NOTICE_STATE_FINACE = 0x02
    }

    object CrmBusinessConstatns {
        // 事业部 -- 头部底部 状态
        const val BUSINESS_STATE_QUICK = 0x00

        const val BUSINESS_STATE_FULL = 0x01
    }

    object CrmRdrConstants {
        // 认筹认购定金筛选列表
        const val TYPE = "TYPE"
    }

    object CRMProductCenter {
        /**
         * This is the same "TYPE" string as CrmRdrConstants.TYPE. Both keys collide if they are
         * put in one Intent.
         */
        const val TYPE = "TYPE"
    }

    /**
     * 审核订单相关，
     *
     * @see ModuleId_MobileOffice_Audit
     * @see ModuleId_MobileOffice_Deposit
     * @see ModuleId_MobileOffice_Confirm
     */
    object AuditOrder {
        /**
         * -1 comes before any review, and 0 is the in-review state.
         */
        const val STATE_WAIT_SUBMIT = -1
        const val STATE_PASSED = 1
        const val STATE_UN_PASSED = 2
        const val STATE_WAIT_PASS = 0 // 审核中
        const val STATE_REVIEW_END = 3
    }

    object Offline {
        const val ACTION_NET_STATE_CHANGE = "ACTION_NET_STATE_CHANGE"
        const val ENV_OFFLINE = "ENV_OFFLINE"
    }

    object Camera {
        /**
         * The flash modes run from 0 to 3, with no gaps.
         */
        const val FLASH_OFF = 0
        const val FLASH_ON = 1
        const val FLASH_TORCH = 2
        const val FLASH_AUTO = 3
    }

    object CheckCenter {
        const val INTENT_SHOP_ID_TAG = "INTENT_SHOP_ID_TAG"
        const val INTENT_TASKID_TAG = "INTENT_TASKID_TAG"
        const val INTENT_SHOP_STATUS_TAG = "INTENT_SHOP_STATUS_TAG"
        const val INTENT_RESULT_PRESET_ID_TAG = "INTENT_RESULT_PRESET_ID_TAG"
        const val INTENT_RESULT_PRESET_NAME_TAG = "INTENT_RESULT_PRESET_NAME_TAG"
        const val INTENT_POSITION_TAG = "INTENT_POSITION_TAG"

        /**
         * This is a different key from INTENT_TASKID_TAG, so sender and receiver must use the same
         * constant.
         */
        const val INTENT_TASK_ID_TAG = "INTENT_TASK_ID_TAG"
        const val INTENT_FROM_WHERE = "INTENT_FROM_WHERE"
        const val INTENT_TASK_STATUS_TAG = "INTENT_TASK_STATUS_TAG"
        const val INTENT_TASK_LIST = "INTENT_TASK_LIST"
        const val INTENT_IMAGE_URL = "INTENT_IMAGE_URL"
        const val INTENT_IMAGE_ID = "INTENT_IMAGE_ID"
        const val INTENT_CAN_EDIT = "INTENT_CAN_EDIT"
        /**
         * This is a different key from INTENT_SHOP_ID_TAG. Mixing the two reads back nothing.
         */
        const val INTENT_TAG_SHOP_ID = "INTENT_TAG_SHOP_ID"
        const val INTENT_TAG_FILE_PATH = "INTENT_TAG_FILE_PATH"
        const val INTENT_PRESET_ID = "INTENT_PRESET_ID"
    }

    object WorkPlaceUserConstants {
        /**
         * 0x703 is 1795, which fits within the 16 bits that FragmentActivity allows for request
         * codes.
         */
        const val REQ_CODE_CHANGE_AVATAR = 0x703
    }

    object ApplicationContentType {
        /**
         * -1 means no type filter. 69 (PAID_LEAVE) is declared after 70, so the codes are not in
         * declaration order. The String constants below share this object but are a separate set
         * of keys.
         */
        const val DEFAULT_ALL = -1       //审批类型 全部
        const val LEAVE = 66   //类型：请假
        const val RETROACTIVE = 67    //漏卡补签
        const val OVERTIME = 68    //加班
        const val BUSINESS_TRAVEL = 70    //出差
        const val PAID_LEAVE = 69   //调休
        const val WORK_OUTSIDE = 71        //外出
        const val ATTENDANCE_SWITCH = 72      //换班
        const val TIME_CONFLICT = "TIME_CONFLICT"    //时间冲突
        const val NO_LEAVETIME = "NO_LEAVETIME"    //请假时间为空
        const val NO_OVOTIME = "NO_OVOTIME"      //加班时间为空
        const val TIME_EXCEED = "TIME_EXCEED" //穿越时间段
        const val NO_SHIFT_SIGN = "NO_SHIFT_SIGN" //没有开启换班签到
        const val REMARK_CONTENT = "REMARK_CONTENT" //备注
        const val REMARK_TYPE = "REMARK_TYPE" //备注

    }

    object ApproveType {
        const val STATUS_WAIT = 1        //  待审批
        const val STATUS_PASS = 2        //  已同意
        const val STATUS_REFUSE = 3        //  已拒绝
        /**
         * Cancelled is 0, below the wait/pass/refuse codes 1 to 3.
         */
        const val STATUS_CANCEL = 0      //  已取消
        const val STATUS_COPY_TO_ME = 4       //  抄送到我的

    }

    object ApplyStatus {
        const val NORMAL = 1      //  正常
        const val NO_CONFIG = 2     //  申请审批流没有配置
        const val FORBID = 3       //  不允许申请
    }

    object CertificateShopInfo {
        const val SHOP_NAME = "SHOP_NAME"
        const val SHOP_ID = "SHOP_ID"
    }

    object ChangeServerAddRequest {
        //100 表示已经向服务器发过请求了
        //200 表示从服务器得到结果了
        const val START_REQUEST = 100
        //向服务器发送过请求,且请求成功了
        const val SUCCESS_RESULT = 200
    }

    /**
     * 审批状态字段
     */
    object ApplyState4Apporver {
        /**
         * 提交申请
         */
        const val APPLY_STATE_COMMIT = 0
        /**
         * 待审批
         */
        const val APPLY_STATE_EXAMINE = 2
        /**
         * 已通过
         */
        const val APPLY_STATE_AGREE = 1
        /**
         * 已不通过
         */
        const val APPLY_STATE_REFUSE = 3
    }

    object CollegeConfig {
        /**
         * These are Strings, so they must be compared as text, not against Int 3 or 4.
         */
        const val TESTED = "4"//已测了
        const val UNTESTED = "3"//未测
    }

    object ChangeEnterprise {
        const val ENTERPISE_CHANGE = "ENTERPISE_CHANGE"
        const val ENTERPRISE_TAIJI = "ENTERPRISE_TAIJI"
    }

    /**
     * 审核状态 0：待审核 1：审核完成且正常 2：审核完成且异常 -2：未审核 ""：全部
     */
    object ABNORMAL_ORDER_AUDIT {
        //0
        const val WAIT_AUDIT = "0"
        //2
        const val FINISH_AUDIT_ABNORMAL = "2"
        //1
        const val FINISH_AUDIT_NORMAL = "1"
        //-2
        const val NOT_AUDIT = "-2"
        /**
         * Only the String form has an "all" entry. ABNORMAL_ORDER_AUDIT_FOR_SHOW holds the same
         * codes as Int and has none.
         */
        const val ALL = ""
    }

    /**
     * 审核状态 0：待审核 1：审核完成且正常 2：审核完成且异常 -2：未审核 (弹窗展示用)
     */
    object ABNORMAL_ORDER_AUDIT_FOR_SHOW {
        //0
        const val WAIT_AUDIT = 0
        //2
        const val FINISH_AUDIT_ABNORMAL = 2
        //1
        const val FINISH_AUDIT_NORMAL = 1
        //-2
        const val NOT_AUDIT = -2
    }

    /**
     *     数量  = 1
    数量异常  = 2
    消费频率  = 3
    退货  = 4
    折扣  = 5
    无名单  = 6
    缺支付单  = 7
    无原因  = 9
    变更导购类型  = 11
    变更订单类型  = 12
    变更订单时间  = 13
    合计  = 14
    老订单修改  = 15
    套餐  = 16
    赠品  = 17
    无客户单  = 18
    订单时间超过6小时 = 21
    顾客私自修改订单 = 20
     */
    object ABNORMAL_ORDER_REASON {
        /**
         * Each value is a fixed code, not a list position. 8, 10 and 19 have no entry, and 21 is
         * declared before 20.
         */
        const val AMOUNT = 1
        const val QUANTITY = 2
        const val CONSUMPTION_FREQUENCY = 3
        const val RETURN_GOODS = 4
        const val DISCOUNT = 5
        const val ORDER_NO_PERSON = 6
        const val PAY = 7
        const val SPECIAL = 9
        const val SALER_TYPE = 11
        const val ORDER_TYPE = 12
        const val ORDER_TIME = 13
        const val TOTAL = 14
        const val NO_ORIGINAL = 15
        const val DIFF_FEE = 16
        const val GIFT = 17
        const val ORDER_NO_CUSTOMER = 18
        const val ORDER_CUSTOMER_OVER_TIME = 21
        const val ORDER_MEMBER_PRIVATE = 20
        /**
         * 筛选异常订单原因，请选择
         */
        const val ALL = -1
    }


}
