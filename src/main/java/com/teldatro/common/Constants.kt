/*
 * Gathers the app's shared constants in one Kotlin object. Nested objects and interfaces group
 * them by feature: Intent extra names, preference and cache keys, permission keys, request and
 * result codes, server status codes, handler and event tags, and local directory paths. Most
 * members are const vals, which the compiler copies into every caller, so a changed value reaches
 * a module only when that module is rebuilt. A smaller set are plain vals or vars, read at run
 * time through their object, and a few vars hold process-wide state that any screen can overwrite.
 * Path is the one object that does work when it loads: on first access it builds directory strings
 * from the application context and external storage. Each nested object loads independently of the
 * others.
 */
package com.teldatro.common

import android.os.Environment
import com.teldatro.api.data.AppDataAttach
import java.io.File

object Constants {

    /**
     * Folded at compile time to 30000. REQ_TIMEOUT below is built from the same product, so the
     * two are equal but independent, and changing one leaves the other untouched. The three
     * request timeouts that follow evaluate to 30000, 60000 and 120000, each double the one before
     * it.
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

    /** Handler message: upload the next queued picture of a web page (the upload handler's FILE_SELECTED). */
    const val WHAT_UPLOAD_IMG = 4


    /**
     * Ends in a colon. PAPER_HELPER_UNREGIST shares its first nineteen characters but continues
     * with an underscore where this one has the colon. So a startsWith test against this value
     * does not match an unregister value, and the two can be told apart by prefix alone.
     */
    const val PAPER_HELPER_REGIST = "SHOPPAPER_MARKETING:"
    /**
     * Also ends in a colon, so text joined after it stays separate from the fixed part. Splitting
     * at the first colon returns this name, without the colon, as the head, because the value
     * holds no other colon.
     */
    const val PAPER_HELPER_UNREGIST = "SHOPPAPER_MARKETING_PUSH_UNREGISTER:"
    /**
     * Copied verbatim into every reader at compile time. String equality against it is exact and
     * case-sensitive, so any changed character on either side makes the two unequal.
     */
    const val SIGN = "3082036d30820255a003020102020444bd60d4300d06092a864886f70d01010b05003066310b30090603550406130238363110300e060355040813074a69616e675375310f300d0603550407130653755a686f753110300e060355040a13074b656461636f6d3110300e060355040b13074b656461636f6d3110300e060355040313075461754368656e3020170d3134303630393037353734305a180f32313134303531363037353734305a3066310b30090603550406130238363110300e060355040813074a69616e675375310f300d0603550407130653755a686f753110300e060355040a13074b656461636f6d3110300e060355040b13074b656461636f6d3110300e060355040313075461754368656e30820122300d06092a864886f70d01010105000382010f003082010a028201010094b6ae7548e3e3797d29ef83d16847c58e05ea6d5e74419951fb61251812bb6c91b2daf5d480f8e52918587bf5a2059495ced52a0c4ad13cf130e1a08fa40689e0a4ee30ce93621074af7ed434f6941e48b72ce7eca6c3644ff3c6ce7b83f094c897681e8851eaa6556e4ad356e1198348449105c1ddef967c143b673aacb6b872d2760779678d80d2dc5ac1a2baaca53cb4c0d2bdc7962545288f9bb277766bba3f1b13c14554ccff10a6f6eb8e3ee58a3fe36f6c615274f5e43a03202f7bd05128073229f75947db9c9901ea45beba53e29cb8e3baa2e123f36f60557f3a4660e8fd5c6559cb34f685b4c545cb60eecbc51ea67bb5affa6dc5c72ec5d0c3650203010001a321301f301d0603551d0e0416041480b8c683b2c5233e1d7a3b911fc09e0eb8af77c3300d06092a864886f70d01010b0500038201010045e9424abcb46ccd7cb450e9524cba739a58fdc411549e5f409c9fc055357c381301c8caa32430def06f80fd006f1f2ce3b37594fe15e9812ae3528044f43a7eb234d7f11003898d0728ea9e2564b818168ffe0dca8afb6f70a566d71511850eb141b878a9e7152a797fa61fa2be98d5b5113820eea15ee63ee337f813878bdeac529beaeb72e1902380ce8bed21024a9815543a606e922ee3be1ea91ad7a1466a6f76ce8f358cf12b3c73da79d55c9fc3e643efc78d8a8db031986d9555614b7fb186e5bdd5c9b786b23f1020ce08ba576d4f03d9ecd337282fbf61ebdefff0afdb37b2b6373388173eca394e67e513acac587195b0855760da9a10193cc820"

    /**
     * Its text equals its name, as with many keys here. Sender and reader should both refer to the
     * constant, because a retyped literal that differs in one character is a different key.
     */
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
    /**
     * Same text as USER_KEY.IM_STATE, so either constant addresses one entry in a shared Bundle or
     * preference file; a write through one is read back through the other.
     */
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

    /**
     * The key's text, alarmId, differs from Video.INTENT_ALARM_ID, whose text is INTENT_ALARM_ID.
     * An id put under one of these is not found under the other, so sender and receiver must use
     * the same object's constant.
     */
    object Alarm {
        /**
         * Intent 传参标识  后台返回的id
         */
        const val INTENT_ALARM_ID = "alarmId"
    }

    /**
     * These statuses are Strings, not Ints, so comparing them with a numeric status needs a
     * conversion first. ALL is "4" while the real states here are "0" to "2", so ALL matches no
     * single state.
     */
    object CrmPunishConstatns {
        // 罚单列表 -- 头部四种状态
        const val PUNISH_STATE_ALL = "4"            // 全部
        const val PUNISH_STATE_AUDIT = "0"          // 待审核
        const val PUNISH_STATE_REJECT = "2"        // 已驳回
        const val PUNISH_STATE_PASSED = "1"        // 待执行
    }

    /**
     * Reuses the same texts as CrmPunishConstatns for rejected ("2") and passed ("1"), so values
     * from either object compare equal. It adds "-1" for a form not yet submitted, and the minus
     * sign is part of the text.
     */
    object CrmPunishfor_submit {
        // 罚单审核 -- 头部三种状态
        const val PUNISH_STATE_REJECT = "2"         //驳回
        const val PUNISH_STATE_PASSED = "1"        //通过
        const val PUNISH_STATE_SUBMIT = "-1"        //待提交
    }

    /**
     * In hex notation, but these are plainly 0, 1 and 2 as Ints, unlike the String statuses of the
     * punish objects above.
     */
    object CrmNoticeConstatns {
        // 商家公告 -- 头部三种状态
        const val NOTICE_STATE_PAY = 0x00

        const val NOTICE_STATE_ZHIKOU = 0x01

        const val NOTICE_STATE_FINACE = 0x02
    }

    /**
     * 0 and 1, written in hex; like the notice states, these are Ints.
     */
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
         * CrmRdrConstants.TYPE just above has the same text, TYPE. If both were put into one
         * Intent or Bundle, the second put would replace the first, because a Bundle holds one
         * value per key text.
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
         * Audit states run from -1 to 3, with -1 as the state before submission. Sorting by value
         * puts that state first and STATE_REVIEW_END last, though the declarations list 0 after 2.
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

    /**
     * Four consecutive Ints from 0 to 3, so each can index an array of the four modes in this
     * order: off, on, torch, auto.
     */
    object Camera {
        const val FLASH_OFF = 0
        const val FLASH_ON = 1
        const val FLASH_TORCH = 2
        const val FLASH_AUTO = 3
    }

    /**
     * Two pairs in this object have similar names but different texts: INTENT_SHOP_ID_TAG vs
     * INTENT_TAG_SHOP_ID, and INTENT_TASKID_TAG vs INTENT_TASK_ID_TAG. A value written under one
     * is not found under its look-alike, so sender and receiver must use the identical constant.
     */
    object CheckCenter {
        const val INTENT_SHOP_ID_TAG = "INTENT_SHOP_ID_TAG"
        const val INTENT_TASKID_TAG = "INTENT_TASKID_TAG"
        const val INTENT_SHOP_STATUS_TAG = "INTENT_SHOP_STATUS_TAG"
        const val INTENT_RESULT_PRESET_ID_TAG = "INTENT_RESULT_PRESET_ID_TAG"
        const val INTENT_RESULT_PRESET_NAME_TAG = "INTENT_RESULT_PRESET_NAME_TAG"
        const val INTENT_POSITION_TAG = "INTENT_POSITION_TAG"

        const val INTENT_TASK_ID_TAG = "INTENT_TASK_ID_TAG"
        const val INTENT_FROM_WHERE = "INTENT_FROM_WHERE"
        const val INTENT_TASK_STATUS_TAG = "INTENT_TASK_STATUS_TAG"
        const val INTENT_TASK_LIST = "INTENT_TASK_LIST"
        const val INTENT_IMAGE_URL = "INTENT_IMAGE_URL"
        const val INTENT_IMAGE_ID = "INTENT_IMAGE_ID"
        const val INTENT_CAN_EDIT = "INTENT_CAN_EDIT"
        const val INTENT_TAG_SHOP_ID = "INTENT_TAG_SHOP_ID"
        const val INTENT_TAG_FILE_PATH = "INTENT_TAG_FILE_PATH"
        const val INTENT_PRESET_ID = "INTENT_PRESET_ID"
    }

    object WorkPlaceUserConstants {
        /**
         * 0x703 is 1795 in decimal. A result comes back carrying the request code it was started
         * with, so this value only has to differ from the other codes the same screen starts with
         * and checks.
         */
        const val REQ_CODE_CHANGE_AVATAR = 0x703
    }

    /**
     * Puts Int type codes (66 to 72, with -1 for all) and String keys in one object. A when over
     * an Int cannot list the String members. The Int codes are declared out of numeric order, with
     * 69 written after 70.
     */
    object ApplicationContentType {
        const val DEFAULT_ALL = -1       //审批类型 全部
        const val LEAVE = 66   //类型：请假
        const val RETROACTIVE = 67    //漏卡补签
        const val OVERTIME = 68    //加班
        const val BUSINESS_TRAVEL = 70    //出差
        const val PAID_LEAVE = 69   //调休
        const val WORK_OUTSIDE = 71        //外出
        const val ATTENDANCE_SWITCH = 72      //换班
        /**
         * From here to the end of the object, members are Strings whose text equals their name.
         * They are key and error texts rather than type codes, so they never compare equal to the
         * Ints above.
         */
        const val TIME_CONFLICT = "TIME_CONFLICT"    //时间冲突
        const val NO_LEAVETIME = "NO_LEAVETIME"    //请假时间为空
        const val NO_OVOTIME = "NO_OVOTIME"      //加班时间为空
        const val TIME_EXCEED = "TIME_EXCEED" //穿越时间段
        const val NO_SHIFT_SIGN = "NO_SHIFT_SIGN" //没有开启换班签到
        /**
         * REMARK_CONTENT and REMARK_TYPE below carry the same Chinese comment but different texts,
         * so they are two separate entries.
         */
        const val REMARK_CONTENT = "REMARK_CONTENT" //备注
        const val REMARK_TYPE = "REMARK_TYPE" //备注

    }

    /**
     * 1 to 4 cover waiting, passed, refused and copied-to-me; 0 is cancelled and is declared last.
     * Together the values form the contiguous range 0 to 4.
     */
    object ApproveType {
        const val STATUS_WAIT = 1        //  待审批
        const val STATUS_PASS = 2        //  已同意
        const val STATUS_REFUSE = 3        //  已拒绝
        const val STATUS_CANCEL = 0      //  已取消
        const val STATUS_COPY_TO_ME = 4       //  抄送到我的

    }

    /**
     * Three states, 1 to 3. 0 is not used, so an Int field left at its default matches none of
     * them.
     */
    object ApplyStatus {
        const val NORMAL = 1      //  正常
        const val NO_CONFIG = 2     //  申请审批流没有配置
        const val FORBID = 3       //  不允许申请
    }

    /**
     * SHOP_NAME has the same text as Prefs.SHOP_NAME and Robot.SHOP_NAME, so in one shared Bundle
     * these three constants address the same entry.
     */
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

    /**
     * Test states are the Strings "4" and "3" and compare by text, so a numeric 4 must be turned
     * into "4" before it can match TESTED.
     */
    object CollegeConfig {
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
         * Of this object's five codes, only this one has no Int twin in
         * ABNORMAL_ORDER_AUDIT_FOR_SHOW. The other four convert with toInt: "-2" becomes -2, which
         * is NOT_AUDIT there, and "1" becomes FINISH_AUDIT_NORMAL.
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
         * Reason codes run from 1 to 21, but 8, 10 and 19 have no constant, so an incoming value
         * of one of those matches no branch written against this object. ORDER_MEMBER_PRIVATE (20)
         * is declared after ORDER_CUSTOMER_OVER_TIME (21).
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

    /**
     * These are plain vals, not const. Java reads each through a getter on the object instance,
     * and none can serve as a Java switch case label or an annotation argument. The error codes at
     * the end are Strings such as "-10000", so they compare by text with what a page sends, never
     * with numbers.
     */
    object WebBusinessSign {
        /**
         * 打开网页
         */
        val OPEN_EXTERNAL = "open_external"
        /**
         * 复制
         */
        val CLIPBOARD_WRITE = "clipboard_write"
        /**
         * 关闭弹窗
         */
        val WIN_CLOSE = "win_close"
        /**
         * 模版选择
         */
        val CHOOSE_MOBXTC = "choose_mobxtc"
        /**
         * 文件选择
         */
        val CHOOSE_FILE = "choose_file"
        /**
         * 相册选择(目前仅适用于考勤中，H5选择器相册多选接口)
         */
        val CHOOSE_GALLERY_RECORD = "choose_gallery_record"
        /**
         * 微信支付
         */
        val REQUEST_PAYMENT = "request_payment"
        /**
         *电子发票
         */
        val REQUEST_INVOICE = "request_invoice"

        /**
         * 拨号
         */
        val MAKE_PHONE_CALL = "make_phone_call"

        /**
         * 视频选择
         */
        val CHOOSE_VIDEO = "choose_video"

        /**
         * 拼图编辑
         */
        val CNVS_JOING_CHOOSEPIC = "cnvs_joing_choosepic"

        /**
         * 自由截取
         */
        val CNVS_SPWH = "cnvs_spwh"

        /**
         * 获取当前地图坐标
         */
        val GEOLOCATION = "geolocation"

        /**
         * 打开地图导航
         */
        val GEOLOCATION_IN_MAP = "geolocation_in_map"

        /**
         * 相册选择
         */
        val CHOOSE_PIC = "choose_pic"

        /**
         * -1 系统错误
         */
        val COMMON_SYSTEM_ERROR = "-1"

        /**
         * -10000  无调用权限
         */
        val COMMON_NO_PERMISSION = "-10000"

        /**
         * -10001  api处理异常
         */
        val COMMON_API_ERROR = "-10001"

        /**
         * -10002  api不存在
         */
        val COMMON_API_NOT_FOUND = "-10002"

        /**
         * -10005  通信失败：one_pass_id不存在
         */
        val COMMON_NO_ONEPASS = "-10005"

        /**
         * -10006  无法获取当前地图坐标
         */
        val COMMON_NO_LOCATION = "-10006"

        /**
         * -10007  获取当前地图坐标超时
         */
        val COMMON_LOCATION_TIME_OUT = "-10007"

        /**
         * -10008  标示通信失败：用户信息不存在
         */
        val COMMON_NO_USER = "-10008"
    }

    object Display{
        const val GRAY = 0
        const val GREEN = 1
    }

    object TrendFilterType{
        const val PASS_RATE = 0
        const val WORK_TIME = 1
        const val WORK_STRENGTH = 2
    }


    /**
     * Numbered 0 to 2 for live, remote and department plans. StorePlan codes department, live and
     * remote plans as 7, 8 and 9, so a value from one object does not match the other.
     */
    object CruiseType {
        const val LIVE_CHECK_PLAN = 0
        const val REMOTE_CHECK_PLAN = 1
        const val DEP_CHECK_PLAN = 2
    }

    /**
     * Text keys whose names echo CruiseType's plan names. They are Strings, so they cannot be
     * compared with CruiseType's Int codes. DISPLAY_CENTER's text also equals
     * Privilege.DISPLAY_CENTER.
     */
    object CruiseShop {
        const val INSPECTION_PLAN = "INSPECTION_PLAN"
        const val INSPECTION_DISPATCH_CREATE = "INSPECTION_DISPATCH_CREATE"
        const val INSPECTION_DISPATCH_DEADLINE_REMINDER = "INSPECTION_DISPATCH_DEADLINE_REMINDER"
        const val DISPLAY_CENTER = "DISPLAY_CENTER"
        const val LIVE_CHECK_PLAN = "LIVE_CHECK_PLAN"
        const val DEP_CHECK_PLAN = "DEP_CHECK_PLAN"
        const val REMOTE_CHECK_PLAN = "REMOTE_CHECK_PLAN"
        const val DISPLAY_PLAN = "DISPLAY_PLAN"
        const val READ_PLAN = "READ_PLAN"
        const val EXECUTE_PLAN = "EXECUTE_PLAN"
        const val DEPT_INFO = "DEPT_INFO"
        const val PROGRESS_INFO = "PROGRESS_INFO"
        const val CHECK_AUDIT = "CHECK_AUDIT"
    }

    /**
     * An interface used only as a namespace. The const vals in its companion object compile to
     * static fields, so Kotlin and Java both read them as Constants.CrmType.NAME, with no
     * instance.
     */
    interface CrmType {
        /**
         * The four request codes 200 to 203 equal Tags' camera and result codes 0xC8 to 0xCB,
         * which are also 200 to 203. A screen whose result handler must tell the two sets apart
         * should not start activities with codes from both.
         */
        companion object {
            /**
             * CRM 查看审批信息
             */
            const val REQUEST_CODE_CRM_APPROVE = 203


            /**
             * CRM 编辑发票
             */
            const val REQUEST_CODE_EDIT_INVOICE = 202

            /**
             * CRM 跟新合同列表
             */
            const val REQUEST_CODE_UPDATE_CONTRACT_LIST = 201
            /**
             * CRM 附件
             */
            const val REQUEST_CODE_FOR_COMMENT = 200


            /**
             * CRM 合同审核流程页面
             */
            const val CONTRACT_SUBMIT = "contract_submit"

            /**
             * 客户summary
             */
            const val INTENT_CRM_INT_CUSTOMER_ID = "INTENT_CRM_INT_CUSTOMER_ID"

            /**
             * 线索商机 summary
             */
            const val INTENT_CRM_INT_CLUE_ID = "INTENT_CRM_INT_CLUE_ID"

            /**
             * 线索商机 类型
             */
            const val INTENT_CRM_INT_CLUE_TYPE = "INTENT_CRM_INT_CLUE_TYPE"


            /**
             * CRM 填报页面
             */
            const val INTENT_CRM_OBJECT_AGENT_INFO = "INTENT_CRM_OBJECT_AGENT_INFO"
            /**
             * CRM 客户填报 客户信息
             */
            const val INTENT_CRM_OBJECT_CUSTOMER_INFO = "INTENT_CRM_OBJECT_CUSTOMER_INFO"
            /**
             * CRM 合同详情
             */
            const val INTENT_CRM_OBJECT_CONTRACT_INFO = "INTENT_CRM_OBJECT_CONTRACT_INFO"
            /**
             * CRM 门店详情
             */
            const val INTENT_CRM_OBJECT_STORE_INFO = "INTENT_CRM_OBJECT_STORE_INFO"
            /**
             * CRM 门店门店id
             */
            const val INTENT_CRM_INT_STORE_ID = "INTENT_CRM_INT_STORE_ID"

            /**
             * CRM 工单详情
             */
            const val INTENT_KEY_INT_TRANSIT_ID = "INTENT_KEY_INT_TRANSIT_ID"
            /**
             * CRM keyBoard
             */
            const val FORM_APPLICATION_CRM = "FORM_APPLICATION_CRM"
            /**
             * CRM 正式合同
             */
            const val FORMAL_CONTRACT = "1"
            /**
             * CRM 非正式合同
             */
            const val INFORMAL_CONTRACT = "2"
            /**
             * CRM 三方续费合同
             */
            const val RENEWAL_CONTRACT = "3"

            /**
             * CRM 不需要提报
             */
            const val INFO_SERVER = "1"
            /**
             * CRM 需要提报
             */
            const val INFO_BUILD = "2"
            /**
             * CRM 需要提报
             */
            const val INFO_MACHINE = "4"

            // CRM 表单类型数据ID
            const val INTENT_KEY_STRING_DATAID = "INTENT_KEY_STRING_DATAID"

            /**
             * Lower-case action names, not extra keys. Two differ only by a suffix, screen and
             * screen_submit, so a startsWith test on screen matches both while equals matches just
             * one.
             */
            const val CLOSE_SCREEN = "close_screen"
            const val SEARCH = "search"
            const val SCREEN = "screen"
            const val SCREEN_SUBMIT = "screen_submit"
            const val CLOSE_ADD = "close_add"


            // CRM SKU
            const val INTENT_KEY_STRING_CONTROL_ID = "INTENT_KEY_STRING_CONTROL_ID"
            /**
             * The word after INTENT_KEY names the type of value put under the key: STRING, INT,
             * BOOLEAN, OBJECT or FLOAT. Reading with a getter of another type gives that getter's
             * default, because Bundle returns the default when the stored type differs.
             */
            const val INTENT_KEY_STRING_PART_MODEL_JSON = "INTENT_KEY_STRING_PART_MODEL_JSON"
            /**
             * Same stem as the key above plus _LIST. The texts differ, so a single model and a
             * list of models travel as separate entries and can both be present.
             */
            const val INTENT_KEY_STRING_PART_MODEL_LIST_JSON = "INTENT_KEY_STRING_PART_MODEL_LIST_JSON"
            const val INTENT_KEY_STRING_CRM_BILL_TYPE_NAME = "INTENT_KEY_STRING_CRM_BILL_TYPE_NAME"
            const val INTENT_KEY_BOOLEAN_CAN_DELIVER = "INTENT_KEY_BOOLEAN_CAN_DELIVER"
            const val INTENT_KEY_STRING_FORM_TYPE = "INTENT_KEY_STRING_FORM_TYPE"
            const val INTENT_KEY_STRING_ORDER_NO = "INTENT_KEY_STRING_ORDER_NO"
            const val INTENT_KEY_STRING_FROM_WHERE = "INTENT_KEY_STRING_FROM_WHERE"
            /**
             * OBJECT means a Parcelable or Serializable value rather than a String, since only
             * those can be put into a Bundle. The receiver must read it back with the matching
             * getter.
             */
            const val INTENT_KEY_OBJECT_CRM_GOODS_LIST = "INTENT_KEY_OBJECT_CRM_GOODS_LIST"
            const val INTENT_KEY_INT_PAGE_STATUS = "INTENT_KEY_INT_PAGE_STATUS"
            const val INTENT_KEY_STRING_TAB_CRM_ORDER_STATUS = "INTENT_KEY_STRING_TAB_CRM_ORDER_STATUS"
            const val INTENT_KEY_STRING_CRM_COMMENT_MODULE_NAME = "INTENT_KEY_STRING_CRM_COMMENT_MODULE_NAME"
            /**
             * This key and INTENT_KEY_INT_CRM_CONTRACT_ID below are two distinct entries for a
             * contract id in two types. A screen that reads the Int key gets the default when the
             * sender used this String key, and the reverse is also true.
             */
            const val INTENT_KEY_STRING_CRM_CONTRACT_ID = "INTENT_KEY_STRING_CRM_CONTRACT_ID"
            const val INTENT_KEY_INT_CRM_CONTRACT_ID = "INTENT_KEY_INT_CRM_CONTRACT_ID"
            const val INTENT_KEY_INT_CRM_MESSAGE_ID = "INTENT_KEY_INT_CRM_MESSAGE_ID"
            const val INTENT_KEY_INT_CRM_ADDRESS_ID = "INTENT_KEY_INT_CRM_ADDRESS_ID"
            const val INTENT_KEY_BOOLEAN_NEED_CONFIRM_READ_MESSAGE = "INTENT_KEY_BOOLEAN_NEED_CONFIRM_READ_MESSAGE"
            const val INTENT_KEY_BOOLEAN_FROM_ADD_COST_PAGE = "INTENT_KEY_BOOLEAN_FROM_ADD_COST_PAGE"
            /**
             * Two separate indices, one for the outer list (PARENT) and one inside it. Both are
             * Ints under distinct keys, so a sender must put both for a nested position.
             */
            const val INTENT_KEY_INT_PARENT_POSITION = "INTENT_KEY_INT_PARENT_POSITION"
            const val INTENT_KEY_INT_POSITION = "INTENT_KEY_INT_POSITION"

            const val INTENT_KEY_DELIVER_ADDRESS_INFO = "INTENT_KEY_DELIVER_ADDRESS_INFO"
            const val INTENT_KEY_OBJ_INVOICE = "INTENT_KEY_OBJ_INVOICE"

            /**
             * USER_JSON and USER_CODE are independent entries. getStringExtra returns null for a
             * key that was not put, so a receiver may find one without the other.
             */
            const val INTENT_KEY_STRING_USER_JSON = "INTENT_KEY_STRING_USER_JSON"
            const val INTENT_KEY_STRING_USER_CODE = "INTENT_KEY_STRING_USER_CODE"
            const val INTENT_KEY_STRING_FORM_INFO_MAP_JSON = "INTENT_KEY_STRING_FORM_INFO_MAP_JSON"
            const val INTENT_KEY_STRING_OTHER_INFO_MAP_JSON = "INTENT_KEY_STRING_OTHER_INFO_MAP_JSON"
            const val INTENT_KEY_INT_DEPT_ID = "INTENT_KEY_INT_DEPT_ID"
            const val INTENT_KEY_INT_DEPT_NAME = "INTENT_KEY_INT_DEPT_NAME"

            const val INTENT_KEY_STR_INVOICE_TYPE = "INTENT_KEY_STR_INVOICE_TYPE"
            const val INTENT_KEY_STRING_CRM_CONTRACT_TYPE = "INTENT_KEY_STRING_CRM_CONTRACT_TYPE" //(formal）表示正式合同，(temporary)表示临时合同
            const val INTENT_KEY_STRING_CRM_CONTRACT_PAY_TYPE = "INTENT_KEY_STRING_CRM_CONTRACT_PAY_TYPE" //(odd）表示单笔, (arithmetic)表示分期
            /**
             * FLOAT in the name matters. getFloatExtra on a value stored as a Double returns the
             * default, so the sender must put a Float, such as 12.5f, not 12.5.
             */
            const val INTENT_KEY_FLOAT_LEFT_SHARE_AMOUNT = "INTENT_KEY_FLOAT_LEFT_SHARE_AMOUNT"
            const val INTENT_KEY_STRING_CRM_GOODS_TOP_TYPE = "INTENT_KEY_STRING_CRM_GOODS_TOP_TYPE"
            const val INTENT_KEY_STRING_CRM_GOODS_CUSTOMER_ID = "INTENT_KEY_STRING_CRM_GOODS_CUSTOMER_ID"
            const val INTENT_KEY_STRING_EXTRA_TAG = "INTENT_KEY_STRING_EXTRA_TAG"
            const val INTENT_KEY_STRING_LEGAL_ENTITY = "INTENT_KEY_STRING_LEGAL_ENTITY"
            const val INTENT_KEY_BOOLEAN_SELECT_SHARE_DEPT = "INTENT_KEY_BOOLEAN_SELECT_SHARE_DEPT"   //选择分享部门的key
            const val INTENT_KEY_BOOLEAN_IS_FROM_STORE_MANAGE = "INTENT_KEY_BOOLEAN_IS_FROM_STORE_MANAGE"
            const val INTENT_KEY_STRING_BANKOWN_LIST = "INTENT_KEY_STRING_BANKOWN_LIST"   //VO附属银行列表
            const val INTENT_KEY_STRING_AI_INVOICE_LIST_JSON = "INTENT_KEY_STRING_AI_INVOICE_LIST_JSON"   //AI表单创建合同时，合同中的发票列表 ContractInvoiceNumListVO JSON串
            const val INTENT_KEY_STRING_SELECT_SHARE_PROJECT_JSON = "INTENT_KEY_STRING_SELECT_SHARE_PROJECT_JSON"    //四级项目分享
            const val INTENT_KEY_BOOLEAN_IS_EDIT = "INTENT_KEY_BOOLEAN_IS_EDIT"   //判断是不是对合同进行了编辑修改过,编辑过会关闭清列表重新加载合同列表
            // 日志
            const val INTENT_DATA_KEY_RECORD_INFO = "INTENT_KEY_RECORD_INFO"
            /**
             * INTENT_DATA_KEY_RECORD_INFO just above is named with DATA_KEY, but its text starts
             * with INTENT_KEY_, while this constant's text repeats its own name. When tracing
             * either key, search by its text rather than by its name.
             */
            const val INTENT_DATA_KEY_RECORD_POSITION = "INTENT_DATA_KEY_RECORD_POSITION"
            // CRM 配件流程查看审批界面cloudfiy固定属性
            const val CLOUD_FIX_FIELD_ORDER_NAME = "orderName"    //订单名称
            /**
             * These five are camelCase field names, not upper-case keys. They must match the form
             * data's field names exactly, including case, or the lookup finds nothing.
             */
            const val CLOUD_FIX_FIELD_SHOP_NAME = "shopName"      //门店名称
            const val CLOUD_FIX_FIELD_AMOUNT = "amount"           //订单金额
            const val CLOUD_FIX_FIELD_APPROVE = "approve"         //费用申请
            const val CLOUD_FIX_FIELD_GROUP_NAME = "groupName"    //所属行业

            const val INTENT_KEY_STRING_REIMBURSEMENT_DETAIL_JSON = "INTENT_KEY_STRING_REIMBURSEMENT_DETAIL_JSON"   //VO报销数据的Json串


            /**
             * A recipient's display name and code under two keys. The receiver reads them
             * independently, and either one may come back null if the sender left it out.
             */
            const val  INTENT_DATA_KEY_TO_USERNAME = "INTENT_DATA_KEY_TO_USERNAME"
            const val  INTENT_DATA_KEY_TO_USERCODE = "INTENT_DATA_KEY_TO_USERCODE"
        }
    }

    /**
     * ALL is 0, then offline is 1 and online is 2. DeviceStatusTrendSeriesName below labels the
     * same three states, listed in the order total, online, offline.
     */
    object DeviceStatusType{
        const val ALL = 0
        const val OFFLINE = 1
        const val ONLINE = 2
    }

    /**
     * Fixed Chinese texts for total, online and offline. They are compile-time Strings rather than
     * resources, so they stay the same whichever LANGUAGE entry is chosen.
     */
    object DeviceStatusTrendSeriesName{
        const val TOTAL = "全部"
        const val ONLINE = "在线"
        const val OFFLINE = "离线"
    }

    /**
     * Item kinds 0 to 2 for text, link and video. 0 is a real kind, so an Int left at its default
     * reads as TEXT.
     */
    object CustomerServiceItemType{
        /**
         *  文字
         */
        const val TEXT = 0

        /**
         *  链接
         */
        const val URL = 1

        /**
         *  视频
         */
        const val VIDEO = 2
    }

    /**
     * 审批页面操作类型
     */
    object CruiseOperate {
        /**
         *  撤销
         */
        const val REVOKE = "revoke"
        /**
         *  重提
         */
        const val COMMIT = "commit"
        /**
         *  转发
         */
        const val FORWARD = "forward"
        /**
         *  通过/同意
         */
        const val PASS = "pass"
        /**
         *  拒绝
         */
        const val REJECT = "reject"

        /**
         *  驳回
         */
        const val REBUT = "rebut"

    }

    /**
     * 委托结构类型
     */
    object DelegateType {
        /** 类型0 储存委托公共样式信息 */
        const val COMMON_TYPE = 0
        /** 类型1 储存委托时间 */
        const val TIME_TYPE = 1
        /** 类型2 过期委托 */
        const val EXPTIME_TYPE = 2
        /** * 类型3 时间多种查询 影响时间检测!一直递归 */
        const val CHECK_TYPE = 3
        /** 类型4 联系人 */
        const val CONTACT_TYPE = 4
        /** 类型5 场景 */
        const val SHOP_TYPE = 5
        /** 类型6 模板 */
        const val TEMPLATE_TYPE = 6
        /** 类型7 模板2(Map形式) */
        const val TEMPLATE_TYPE_TWO = 7
        /** 类型8 场景Map形式 */
        const val SCENCE_TYPE = 8
        /** 类型9 任务名称 */
        const val TASK_NAME = 9
        /** 类型10 问题检查时间 */
        const val TIME_TWO_TYPE = 10
        /** 类型11 执行对象处理标签 */
        const val TAG_TYPE = 11
        /** 类型12 创建人 */
        const val CREATER_TYPE = 12
        /** 类型13 抄送人 */
        const val COPYER_TYPE = 13
        /** 类型14 问题来源类型处理 */
        const val RP_SOURCE_TYPE = 14
        /** 类型15 计划任务对象处理类型 */
        const val PLAN_TASK_TYPE = 15
        /** 类型16 组织结构 */
        const val ORG_STU = 16
        /** 类型17 门店标签 */
        const val SHOP_TAG = 17
        /** 类型18 门店列表 */
        const val STORE_TYPE = 18
        /** 类型19 巡屏查询 */
        const val INSPECTION_CAPTURE = 19
    }

    /**
     * INTENT_CONTENT has the same text as IntentParams.INTENT_CONTENT. FROME's text is FROME, not
     * FROM, so it does not collide with keys whose text is FROM, such as Prefs.FROM_WHERE.
     */
    object INTENT_KEY {
        const val INTENT_TAG = "INTENT_TAG"
        const val INTENT_CONTENT = "INTENT_CONTENT"
        const val FROME = "FROME"
        const val IS_SHOW_MENU = "IS_SHOW_MENU"
        const val IS_ADD_SHOP = "IS_ADD_SHOP"
        const val IS_TAG_SHOP = "IS_TAG_SHOP"
        const val IS_SHOW_TAG = "IS_SHOW_TAG"

    }

    /**
     * Generic extra names shared across screens. Several texts recur elsewhere: INTENT_START_TIME
     * and INTENT_END_TIME equal Video's keys of the same names, and INTENT_BOOLEAN equals
     * Video.INTENT_BOOLEAN. Within one Intent, each text holds only one value, whichever object's
     * constant wrote it.
     */
    object IntentParams{
        const val INTENT_CONTENT = "INTENT_CONTENT"
        const val INTENT_TAG_TYPE = "INTENT_TAG_TYPE"
        /**
         * The MAC, SSID and WiFi key are three separate entries. A sender that puts only some of
         * them leaves the rest null for a receiver that reads them with getStringExtra.
         */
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

    /**
     * Store keys come first, then three visibility scopes: 0 partial, 1 public, 2 private. The
     * scopes are Ints, not keys.
     */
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
         * 0 is off. 1 and 2 are both on, split into done and undone, so a test for on must accept
         * either, for example state != STATE_OFF.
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

    /**
     * Five String states from "0" to "4". NO_PERMISSION ("2") and ALSO_NO_PERMISSION ("4") are
     * separate codes, so a check for lack of permission that compares with only one of them does
     * not cover the other.
     */
    object ExpiredPermission{

        const val UNKNOWN_PERMISSION = "0"
        const val HAS_PERMISSION = "1"
        const val NO_PERMISSION = "2"
        const val NO_SERVICE = "3"
        const val ALSO_NO_PERMISSION = "4"

    }

    /**
     * Group ids kept as digit Strings, so equality is by text: "0211", or an Int 211, does not
     * match WDZ_BASE.
     */
    object GroupId{
        const val WDZ_BASE = "211"
        const val WDZ_TEST = "1084"

        const val TMALL_CAR_BASE = "4699"
        const val TMALL_CAR_MIAOSHAN_BASE = "9251"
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

    /**
     * FROM_TYPE_REMOTE_VIDEO's text, VIDEO_ACTIVITY, is also Problem.FROM_TYPE_QUICK's text, so a
     * receiver comparing text cannot tell which constant the sender used. INTENT_TAG_FROM here
     * equals the top-level INTENT_TAG_FROM and Video.INTENT_TAG_FROM.
     */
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

        /**
         * 1 means no name has been set and 0 means one has, so a test such as value != 0 reads as
         * not set.
         */
        interface GroupNameState {
            companion object {
                const val GROUP_NAME_NO_SET = 1
                const val GROUP_NAME_HAS_SET = 0
            }
        }
    }

    /**
     * IM信令命令
     */
    interface IM_AVIMCMD {
        /**
         * Single-party commands use -1 to 6, with TEXT at -1 and None at 0. AVIMCMD_MULTI is 2048,
         * hex 0x800, and every multi-party command lies just above it: 0x801 to 0x804 are 2049 to
         * 2052, and the decimal ones are 2053 to 2059. The two groups therefore never overlap.
         */
        companion object {
            const val AVIMCMD_EXITLIVE = 2
            const val AVIMCMD_ENTERLIVE = 1
            const val AVIMCMD_HOST_LEAVE = 4
            const val AVIMCMD_HOST_BACK = 5
            const val AVIMCMD_PRAISE = 3
            const val AVIMCMD_KICK_OUT = 6
            const val AVIMCMD_TEXT = -1

            const val AVIMCMD_MULTI = 2048
            /**
             * 取消连麦申请
             */
            const val AVIMCMD_MULTI_CANCEL_INTERACT = 0x802
            const val AVIMCMD_None = 0
            /**
             * 0x801 is 2049 and 0x803 is 2051. Together with 0x802 (2050) above and 0x804 (2052)
             * below, they form a run, though they are declared out of order.
             */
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
        /**
         * 257 to 260 are hex 0x101 to 0x104: consecutive and above 256. TYPING stays at 14, so the
         * two ranges cannot collide.
         */
        interface CustomMsgUserAction {
            companion object {
                const val IM_CUSTOM_TYPE_TYPING = 14//正在输入--14
                const val IM_CUSTOM_TYPE_INVITE_IPC = 257
                const val IM_CUSTOM_TYPE_EXIT_IPC = 258
                const val IM_CUSTOM_TYPE_AT_PEOPLE = 259
                const val IM_CUSTOM_TYPE_SHARE_SHOP_REPORT = 260
            }
        }

        /**
         * camelCase field names, matched exactly and case-sensitively. CMD_KEY and CMD_PARAM are
         * different fields, so a reader that finds one has not necessarily found the other.
         */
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
            /**
             * Four consecutive session types, 0 to 3. C2C is 0, so an Int left at its default
             * reads as a one-to-one chat.
             */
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

    /**
     * SCENE_TYPE is the key. The three lower-case texts chat, img and ads are values compared
     * case-sensitively, so IMG would match none of them.
     */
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

    /**
     * TYPE and FROM are the short texts jgtype and from; from equals MipLink.FROM. The three
     * channel codes follow as 0 to 2, with the default channel last.
     */
    object JPUSH{
        const val TYPE = "jgtype"
        const val FROM = "from"
        /**
         * 极光推送
         */
        const val CHANNEL_JPUSH = 0
        const val CHANNEL_GTTUI = 1
        const val CHANNEL_DEFAULT = 2
    }



    /**
     * 10001 to 10003, the same numbers as Video.VIDEO_FROM_NORMAL through
     * VIDEO_FROM_SCENE_SETTING. If both kinds travel under one key, the number alone does not show
     * which object it came from.
     */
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

    interface MemberType{}

    object OAType {
        const val ROLE_TYPE = "ROLE_TYPE"
    }

    /**
     * Nine leave kinds numbered 1 to 9 in declaration order. Only the first carries the TYPE_
     * prefix, but all share one range, and 0 matches none of them.
     */
    object LeaveType {
        const val TYPE_PRIVATE_AFFAIR_LEAVE = 1//事假
        const val SICK_LEAVE = 2//病假
        const val MARITAL_LEAVE = 3//婚假
        const val MATERNITY_LEAVE = 4//产假
        const val PATERNITY_LEAVE = 5//陪护假
        const val DEAD_LEAVE = 6//丧假
        const val TRAVEL_ON_HOME_LEAVE = 7//探亲假
        const val INJURY_LEAVE = 8//工伤
        const val ANNUAL_LEAVE = 9//年假
    }

    /**
     * 1 is logged out and 2 logged in. An Int left at its default, 0, matches neither.
     */
    object LoginDetailsStatus {
        const val LOGIN_OUT = 1
        const val LOGIN_IN = 2
    }

    /**
     * Three providers numbered 0 to 2, so an Int left at its default of 0 equals AMAP.
     */
    object MAP {
        const val AMAP = 0
        const val BDMAP = 1
        const val GMAP = 2
    }

    /**
     * 排序方式
     */
    object OrderType{
        const val BY_WORK_START_TIME = 1
        const val BY_CREATE_TIME = 2
    }

    /**
     * None, part and all are 0, 1 and 2, so the values rise with how much is selected, and
     * comparisons such as > NONE_SELECTED mean anything is selected.
     */
    object OrgSelectedType {
        const val NONE_SELECTED = 0
        const val PART_SELECTED = 1
        const val ALL_SELECTED = 2
    }

    /**
     * Each value is its own name. LANGUAGE below holds display text for the same thirteen codes,
     * plus a second Indonesian form.
     */
    object LanguageCode {
        const val SIMPLIFIED_CHINESE = "SIMPLIFIED_CHINESE"
        const val TRADITIONAL_CHINESE = "TRADITIONAL_CHINESE"
        const val ENGLISH = "ENGLISH"
        const val JAPANESE = "JAPANESE"
        const val FRENCH = "FRENCH"
        const val MALAYSIA = "MALAYSIA"
        const val INDONESIA = "INDONESIA"
        const val THAI = "THAI"
        const val VIETNAMESE = "VIETNAMESE"
        const val SPANISH = "SPANISH"
        const val ITALIAN = "ITALIAN"
        const val CATALAN = "CATALAN"
        const val DEFAULT = "DEFAULT"
    }

    /**
     * Display names written in each language itself. INDONESIA and INDONESIA_2 are two forms of
     * one language, so mapping display text back to LanguageCode must accept both. DEFAULT has the
     * same text in both objects.
     */
    object LANGUAGE {
        const val SIMPLIFIED_CHINESE = "简体中文"
        const val TRADITIONAL_CHINESE = "繁體中文"
        const val ENGLISH = "English"
        const val JAPANESE = "日本語"
        const val FRENCH = "français"
        const val MALAYSIA = "Bahasa Melayu"
        const val INDONESIA = "Republik Indonesia"
        const val INDONESIA_2 = "Indonesia"
        const val THAI = "ไทย"
        const val VIETNAMESE = "Tiếng Việt"
        const val SPANISH = "Español"
        const val ITALIAN = "Italiano"
        const val CATALAN = "Català"
        const val DEFAULT = "DEFAULT"
    }

    /**
     * Lower-case from and token. TOKEN differs in case and spelling from Keys.USER_TOKEN
     * (USER_TOKEN) and the user_token of the USER_KEY interfaces, so they are three separate keys.
     */
    object MipLink {
        const val FROM = "from"
        const val TOKEN = "token"
    }

    /**
     * Device and build facts kept in memory for the whole process. They are not persisted, so
     * after a restart they hold their initial values until some code assigns them again.
     */
    object Mobile {
        @JvmField
        var VERSION_NAME: String? = null
        /**
         * 0 until assigned, so a comparison made before assignment sees 0 rather than the
         * installed build number.
         */
        @JvmField
        var VERSION_CODE: Int = 0
        /**
         * A copy that starts at 0. A check such as SDK_INT >= 23 made before it is filled
         * evaluates to false, whereas Build.VERSION.SDK_INT always holds the device's value.
         */
        @JvmField
        var SDK_INT: Int = 0
        const val OS = "ANDROID"
        @JvmField
        var PUSHREGISTID: String? = null
        //获取手机号码
        var NUMBER = ""
        //获取UUID
        var UUID = ""
    }

    /**
     * The first four entries are short lower-case tokens, and the rest are dotted application ids.
     * Only the dotted ones can be compared with Context.getPackageName(), and that comparison is
     * exact, including the upper-case letters in PACKAGE_ZLL.
     */
    object Package {
        const val PACKAGE_OPPO = "oppo"
        const val PACKAGE_MI = "mi"
        const val PACKAGE_HUAWEI = "huawei"
        const val PACKAGE_COMMON = "common"
        const val PACKAGE_TELDATRO = "com.dallalix.teldatro"
        const val PACKAGE_SPS = "com.teldatro.sps"
        const val PACKAGE_SJGL = "com.teldatro.sjgl"
        const val PACKAGE_HEACAD = "com.teldatro.heacad"
        const val PACKAGE_ZLL = "com.teldatro.ZLL"
        const val PACKAGE_SDZ = "com.teldatro.sdz"
        const val PACKAGE_WECAR = "com.teldatro.wecar"
        const val PACKAGE_YQB = "com.teldatro.yqb"
        const val PACKAGE_YM = "com.teldatro.ym"
        const val PACKAGE_DSYY = "com.teldatro.dsyy"
        const val PACKAGE_YDCYY = "com.teldatro.ydcyy"
        const val PACKAGE_ZHLS = "com.teldatro.zhls"
        const val PACKAGE_STORE_MANAGE = "com.teldatro.storemanage"
        const val PACKAGE_CSMALL = "com.teldatro.csmall"
        const val PACKAGE_COM = "com.teldatro.common"
        const val PACKAGE_RISE = "com.dallalix.teldatro.rise"
        const val PACKAGE_TAIJI = "com.dallalix.teldatro.taiji"
        const val PACKAGE_MANNINGS = "com.dallalix.teldatro.mannings"
        const val PACKAGE_LAIYIFEN = "com.dallalix.teldatro.laiyifen"
        const val PACKAGE_LAOBAIXING = "com.dallalix.ovoparklbx"
        const val PACKAGE_CHENGHEJING = "com.dallalix.teldatro.chenghejing"
        const val PACKAGE_HENGKANG = "com.dallalix.teldatro.hengkang"
        const val PACKAGE_MINISO = "com.dallalix.teldatro.miniso"
        const val PACKAGE_HEJI = "com.dallalix.teldatro.trendy"
        const val PACKAGE_ZHIYUNYING = "com.dallalix.ovoparkzyy"
        const val PACKAGE_WISDOMEYE = "com.teldatro.wisdomeye"
        const val PACKAGE_KLTD = "com.teldatro.dinosaurteddy"
        const val PACKAGE_JIUKUAIDAO = "com.teldatro.jiukuaidao"
        const val PACKAGE_RENCHUAN = "com.dallalix.teldatro.renchuan"
        const val PACKAGE_OPRETAIL = "com.dallalix.opretail"
        const val PACKAGE_BIG_CARING = "com.bigcaring.retail360"
        const val PACKAGE_RUILI = "com.ruili.reyes"
        const val PACKAGE_SHANGDA = "com.mingjiasmart.ovoparktv"
    }

    /**
     * 成员等级
     */
    interface MEMBER_TYPE {
        /**
         * Five levels, 0 to 4. 0 is the new-customer level, so an Int left at its default reads as
         * NEW_CUSTOMER.
         */
        companion object {
            const val NEW_CUSTOMER = 0//新顾客
            const val MEMBER = 1//实名会员
            const val EMPLOYEE = 2
            const val REGULAR_CUSTOMER = 3
            const val LIKE_MEPLOYEE = 4

        }
    }

    /**
     * 门店成员消息类型
     */
    interface MemberShipMessageType {
        /**
         * Types 1 to 4. 0 is unused, so a message type of 0 matches none of them.
         */
        companion object {
            const val STATUS = 1//状态
            const val GENDER = 2//性别
            const val BLACK_LIST = 3//添加黑名单
            const val LABEL = 4//标签

        }
    }

    object Notification {
        const val WEB_SOCKET_REN_LIAN = 9000
    }


    /**
     * TYPE_UNKNOW is 0 and declared last, while the known types are 1 to 3. An Int left at its
     * default therefore reads as unknown.
     */
    object NVR {
        /**
         * TYPE_V5:五代设备
         */
        const val TYPE_V5 = 1

        /**
         * TYPE_V7:七代设备
         */
        const val TYPE_V7 = 2

        /**
         * TYPE_YUSHI:亿世页面跳转
         */
        const val TYPE_YUSHI = 3

        /**
         * TYPE_UNKNOW:未知页面跳转
         */
        const val TYPE_UNKNOW = 0


    }

    /**
     * Fifteen distinct ids, 1 to 15. NotificationManager.notify replaces a notification still
     * showing under the same id, so each kind needs its own number, and a new kind takes 16
     * instead of reusing one.
     */
    object NotificationIds {
        const val DOWNLOAD_ATTACH_ID = 1
        const val DOWNLOAD_ORIGINIMG_ID = 2
        const val GETPEOPLE_ID = 3
        const val GETSHOP_ID = 4
        const val SIGN_SNAPSHOT_ID = 5
        const val UPLOAD_ATTACH_ID = 6
        const val UPLOAD_ORIGINIMG_ID = 7
        const val WEBSOCKET_ID = 8
        const val UPLOAD_STATIC_ID = 9
        const val FLOAT_VIDEO_ID = 10
        const val DOWNLOAD_APK_ID = 11
        const val DOWNLOAD_VIDEO_ID = 12
        const val DOWNLOAD_PDF_ID = 13
        const val NETTY_SOCKET_ID = 14
        const val REPORT_LOCATION_ID = 15
    }

    /**
     * Holds a single code, 1. Keys.WORK_CIRCLE_ATTACHMENT stores the same 1 under the same name,
     * so both constants yield an equal value.
     */
    interface WORK_CIRCLE_ATTACHMENT {
        companion object {
            const val ATTACHMENT = 1
        }
    }


    /**
     * String keys and Int codes side by side, with some Ints reused for unrelated purposes: 33 and
     * 34 are dialog tags as well as request codes. A request code only has to differ from the
     * other codes one screen starts with and checks in its result handler.
     */
    object Keys {
        const val USER_TOKEN = "USER_TOKEN"
        const val ATTACHMENT_URL = "ATTACHMENT_URL"
        const val HANDBOOK_MODEL = "HANDBOOK_MODEL"
        const val MODULE_SELECT = "MODULE_SELECT"
        const val TEMP_DB_TIP = "TEMP_DB_TIP"
        const val AI_TEMP_CONFIG = "AI_TEMP_CONFIG"
        const val AI_DETECTION_CONFIG = "AI_DETECTION_CONFIG"
        const val ROBOT_DEP_SPECIFIC_ALGO = "ROBOT_DEP_SPECIFIC_ALGO"
        const val USER_ID = "USER_ID"
        const val COUNTRY_INFO = "COUNTRY_INFO"
        const val CONTACT_SHOP_ID = "CONTACT_SHOP_ID"
        const val ALLOWED_USERS = "ALLOWED_USERS"
        const val ALLOWED_ALL = "ALLOWED_ALL"
        const val FIXED_ALLOWED_USERS = "FIXED_ALLOWED_USERS"
        const val SPEECH_DEVICES_KEY = "SPEECH_DEVICES_KEY"
        /**
         * The text, SEARCH_RECORD_, ends in an underscore, as do the two keys after it, which
         * leaves room for a suffix. Whatever suffix a writer appends, a reader must append the
         * same one to find the entry.
         */
        const val CONTACT_SEARCH_RECORD = "SEARCH_RECORD_"
        /**
         * Private to Keys. Code outside this object reads Prefs.CRUISE_SHOP and
         * Prefs.CRUISE_SHOP_VIDEO, which hold the same 1001 and 1002.
         */
        private const val CRUISE_SHOP = 1001
        private const val CRUISE_SHOP_VIDEO = 1002
        const val CONTACT_SEARCH_TODAY_CLOSE = "SEARCH_TODAY_CLOSE_"
        const val CONTACT_HOME_ITEM_DATA_SEARCH="CONTACT_HOME_ITEM_DATA_SEARCH_"
        const val INTENT_SOURCE_TYPE = "INTENT_SOURCE_TYPE"
        const val ORIGIN_IMAGES = "ORIGIN_IMAGES"

        const val ABLE_ENTER_PERSONAL = "ABLE_ENTER_PERSONAL"
        const val FILE_NAME = "FILE_NAME"
        /**
         * Its text is INTENT_SHOP_ID, not its own name. Video.INTENT_MENDIAN_ID has the same text,
         * while CheckCenter.INTENT_SHOP_ID_TAG has a different one.
         */
        const val INTENT_MENDIAN_ID = "INTENT_SHOP_ID"
        const val REPLY_USER_ID = "REPLY_USER_ID"
        const val REPLY_USER_NAME = "REPLY_USER_NAME"
        const val TICKET_MEMBER_ID = "TICKET_MEMBER_ID"
        const val TICKET_MEMBER_REMARK = "TICKET_MEMBER_REMARK"
        /**
         * 0 to 2, the same numbers as WorkCircle's MOUDLE_TYPE_MODULE, MOUDLE_TYPE_MISSION and
         * MOUDLE_TYPE_FEEDBACK, so values from either set compare equal.
         */
        const val TYPE_MODULE = 0
        const val TYPE_MISSION = 1
        const val TYPE_FEEDBACK = 2
        const val WORK_CIRCLE_ATTACHMENT = 1

        /**
         * 仪式感标签列表
         */
        const val CONTACT_LABEL_LIST = "CONTACT_LABEL_LIST"

        /**
         * TAG_DATA_CHANGED below is also 34, and the request codes REQUEST_FOR_CAMERA and
         * REQUEST_FOR_FILE reuse 33 and 34. A handler that switches on one of these groups must
         * not receive values from another.
         */
        const val START_DIALOG = 33
        const val CLOSE_DIALOG = 34

        /**
         * 数据变化的文件类型
         */
        const val TAG_DATA_CHANGED = 34

        const val IS_PASS = "IS_PASS"
        /**
         * 拍摄照片
         */
        const val REQUEST_FOR_CAMERA = 33
        /**
         * Request codes in this object form three runs: 17 to 25, 32 to 41, and 48 to 50. No
         * REQUEST_FOR_ code here uses 26 to 31 or 42 to 47, so a new code fits there without
         * matching another one in Keys.
         */
        const val REQUEST_FOR_FILE = 34
        const val REQUEST_FOR_GROUP = 35
        const val REQUEST_FOR_PEOPLE_CAN_VIEW = 36

        /**
         * SEARCH_KEYWORD and SEARCH_TYPE are keys, while REQUEST_FOR_SEARCH just below is the Int
         * request code 37. They travel in different places: extras versus the request code.
         */
        const val SEARCH_KEYWORD = "SEARCH_KEYWORD"
        const val SEARCH_TYPE = "SEARCH_TYPE"
        const val REQUEST_FOR_SEARCH = 37
        /**
         * 获取地址信息
         */
        const val REQUEST_FOR_ADDRESS = 38
        /**
         * 选择区域列表
         */
        const val REQUEST_FOR_ZONE = 39
        /**
         * 时间请求控件
         */
        const val REQUEST_FOR_REMIND_TIME = 40
        /**
         * 选择子模块任务
         */
        const val REQUEST_FOR_CHILD_TASK = 41

        /**
         * 执行动态钉详情页面
         */
        const val REQUEST_FOR_TASK_EXECUTION_DETAIL = 48
        /**
         * 刷新动态钉消息列表
         */
        const val REQUEST_FOR_UPDATE_MSG_LSIT = 49
        /**
         * 刷新动态钉首页
         */
        const val REQUEST_FOR_UPDATE_HOME_NOTICE = 50

        //---------------手机客户服务---------------//
        /**
         * 到店客户进入手机客户服务模块时 ,带入的客户id
         */
        const val CONTACT_SELECT_USER_KEY_DUTY = "CONTACT_SELECT_USER_KEY_DUTY"
        /**
         * 所选择的人员和部门
         */
        const val SELECTED_GROUPS = "SELECTED_GROUPS"

        /**
         * 手机客户服务选择的人员
         */
        const val CONTACT_SELECT_USER_KEY = "CONTACT_SELECT_USER_KEY"

        const val CONTACT_SELECT_USER_KEY_LABEL = "CONTACT_SELECT_USER_KEY_LABEL"
        /**
         * 是否禁用相册
         */
        const val INTENT_HANDOVER_DISABLEGALLERY_BOOLEAN = "INTENT_HANDOVER_DISABLEGALLERY_BOOLEAN"

        const val CONTACT_LABEL_TIP = "CONTACT_LABEL_TIP"

        /**
         * 个人档案的冻结状态（true：冻结 false ：未冻结）
         */
        const val CONTACT_FROZEN = "CONTACT_FROZEN"
        const val CONTACT_SELECT_USER_KEY_ORG = "CONTACT_SELECT_USER_KEY_ORG"

        const val CONTACT_SELECT_ROLE_USER = "CONTACT_SELECT_ROLE_USER"
        const val CONTACT_UNKICK_USER_KEY = "CONTACT_UNKICK_USER_KEY"

        const val CONTACT_SELECT_SERVICE_KEY = "CONTACT_SELECT_SERVICE_KEY"
        /**
         * 当前功能状态
         */
        const val CURRENT_STATE = "CURRENT_STATE"
        /**
         * 展示成员类型
         */
        const val FLAG = 1
        /**
         * Member-type codes share values: ALL and DEPARTMENT are 0; CHECKER, GROUP and CONTACT are
         * 1; MODULE is 2. The number alone cannot say which name a sender meant; only the field it
         * came from can.
         */
        const val ALL = 0
        const val CHECKER = 1
        const val GROUP = 1
        const val CONTACT = 1
        const val MODULE = 2
        const val DEPARTMENT = 0
        /**
         * STORE_HOME and CACHE_GROUP are String keys placed among Int codes. Their type keeps them
         * apart from the numbers around them.
         */
        const val STORE_HOME="STORE_HOME"
        const val CACHE_GROUP="CACHE_GROUP"
        /**
         * 员工管理中心-直接配置全部
         */
        const val ALL_OR_NULL="ALL_OR_NULL"
        /**
         * 员工管理中心-当前菜单/组织样式
         */
        const val OPER_ROLE="OPER_ROLE"
        /**
         * 员工管理中心-当前菜单的审批人和一审人都没有
         */
        const val HAVE_NOT_HANDLER=0

        /**
         * 执行人id
         */
        const val HANDOVER_EXECUTORUSER_ID = "HANDOVER_EXECUTORUSER_ID"
        /**
         * 留言内容
         */
        const val HANDOVER_CONTENT = "HANDOVER_CONTENT"
        /**
         * 交接本id
         */
        const val HANDOVER_BOOK_ID = "HANDOVER_BOOK_ID"
        /**
         * 待确认列表跳转日历模式
         */
        const val PENDING_CALENDAR_MODE = "PENDING_CALENDAR_MODE"
        /**
         * 最优选择人id
         */
        const val HANDOVER_GOLDAWARDUSER_ID = "HANDOVER_GOLDAWARDUSER_ID"
        /**
         * 交接本申请的审核人员集合
         */
        const val CHECKER_ID = "CHECKER_ID"

        /**
         * 交接本结果码
         */
        const val RESULT_HANDOVER_LIST = "RESULT_HANDOVER_LIST"

        /**
         * 交接本刷新码
         */
        const val GET_HANDOVER_BOOK = "GET_HANDOVER_BOOK"

        /**
         * Paired by name with the String key GET_HANDOVER_BOOK above. This constant is a separate
         * Int, 202601, so the two are not interchangeable: one names an entry and the other is a
         * number.
         */
        const val GET_HANDOVER_BOOK_CODE = 202601

        /**
         * 处理比对结果
         */
        const val REQUEST_FOR_HANDLE = 32

        /**
         * 比对图片的数据结果
         */
        const val THAN_GOODS_MARK = "THAN_GOODS_MARK"
        const val TASK_THAN_GOODS_MARK = "TASK_THAN_GOODS_MARK"

        const val ADD_IMAGE = "ADD_IMAGE"

        /**
         * 来源类型
         */
        const val INTENT_FROM_TYPE = "INTENT_FROM_TYPE"
        /**
         * 新建
         */
        const val REQUEST_FOR_NEW = 22

        /**
         * 处理事件
         */
        const val REQUEST_HANDLE_EVENT = 23

        /**
         * 评论点赞
         */
        const val REQUEST_FOR_COMMENT = 21
        /**
         * 每行图片数
         */
        const val IMAGES_PER_ROW = 3

        /**
         * 任务编辑
         */
        const val REQUEST_FOR_EDIT = 25

        /**
         * 查看大图
         */
        const val REQUEST_FOR_DETAIL_IMAGE = 24
        /**
         * 最大图片数量
         */
        const val MAX_PIC_NUM = 12
        /**
         * Equal to MAX_PIC_NUM but a separate constant, so changing one leaves the other at 12.
         * With IMAGES_PER_ROW at 3, twelve images fill exactly four rows.
         */
        const val MAX_IMG_SIZE = 12
        const val INTENT_PARCEL_TAG = "INTENT_PARCEL_TAG"
        const val READ_MODE = "READ_MODE"
        /**
         * A single key whose name covers two values, a code and an expiry time. However they are
         * packed, writer and reader must use the same layout.
         */
        const val USER_INVITATION_CODE_AND_EXPIRE_TIME = "USER_INVITATION_CODE_AND_EXPIRE_TIME"

        /**
         * 设备唯一标识
         */
        const val DEVICE_UNIQUE_IDENTIFIER = "DEVICE_UNIQUE_IDENTIFIER"

        /**
         * 详情
         */
        const val REQUEST_FOR_DETAIL = 20
        /**
         * 查看大图
         */
        const val IMAGE_DETAIL_VIEWS = "IMAGE_DETAIL_VIEWS"

        /**
         * 部门选择
         */
        const val REQUEST_FOR_DEPT = 19

        /**
         * 模块选择
         */
        const val REQUEST_FOR_MODULE = 18

        /**
         * 人员选择
         */
        const val REQUEST_FOR_CONTACT = 17

        /**
         * A Float, unlike the Int limits around it. Comparing it with an Int promotes the Int, so
         * 5 compares equal to 5f and 6 is larger.
         */
        const val MAX_PIC_SIZE = 5f
        /**
         * MAX_COMMENT_LENGTH (300), MAX_CONTENT_LENGTH (140), MAX_CONTENT_INPUT_LENGTH (5000) and
         * MAX_INPUT_LENGTH (500, further down) are independent limits. A text of length 200 passes
         * the comment limit but not the content limit.
         */
        const val MAX_COMMENT_LENGTH = 300
        const val MAX_CONTENT_LENGTH = 140
        const val MAX_CONTENT_INPUT_LENGTH = 5000
        const val CURRENT_INDEX = "CURRENT_INDEX"
        const val REQUEST_VIEW_INDEX = "REQUEST_VIEW_INDEX"
        const val REQUEST_VIEW_CHECKER = "REQUEST_VIEW_CHECKER"
        const val IS_CREATE = "IS_CREATE"
        const val INTENT_OPERATE_CRUISE_ITEM_DATA = "INTENT_OPERATE_CRUISE_ITEM_DATA"
        /**
         * The declaration spans two lines. Kotlin reads const val here and the name on the next
         * line as one statement, so the constant is an ordinary String key.
         */
        const val
        INTENT_MEMBER_SHIP_ADD_RECORD_DATA = "INTENT_MEMBER_SHIP_ADD_RECORD_DATA"

        //大屏参数
        const val DISPALY_SHELFVO = "DISPALY_SHELFVO"//陈列
        const val DISPALY_RESTART_TAKE = "DISPALY_RESTART_TAKE"
        /**
         * The name says DISPLAY, but the text is DISPALY_BEATCH, like DISPALY_SHELFVO and
         * DISPALY_RESTART_TAKE above. Code that writes the key text by hand must copy that exact
         * spelling.
         */
        const val DISPLAY_BEATCH = "DISPALY_BEATCH"//批次
        const val DISPLAY_POSITION = "DISPLAY_POSITION"//坐标
        const val DISPLAY_TASK_TITLE = "DISPLAY_TASK_TITLE"//任务title
        const val DISPLAY_TASK_STATUS = "DISPLAY_TASK_STATUS"
        const val DISPLAY_TASK_ID = "DISPLAY_TASK_ID"
        //门店管理
        //门店巡店陈列模块
        const val DRAG_CRUISE_LEFT = "DRAG_CRUISE_LEFT"//陈列巡店按钮位置

        /**
         * Pairs with DRAG_CRUISE_LEFT above as two stored coordinates. DRAG_NOTICE_TOP has no LEFT
         * partner, while CUSTOMER_LOCATION has both LEFT and TOP.
         */
        const val DRAG_CRUISE_TOP = "DRAG_CRUISE_TOP"

        const val HAS_VIDEO = "HAS_VIDEO"
        const val CRUISE_TEMPLATE = "CRUISE_TEMPLATE"//巡检模板

        const val CRUISE_UNDERWAY = "CRUISE_UNDERWAY"//进行中的巡检报告

        const val DRAG_NOTICE_TOP = "DRAG_NOTICE_TOP"//动态钉按钮位置

        const val DRAG_NOTICE_HIDE = "DRAG_NOTICE_HIDE"//动态钉按钮是否隐藏

        const val CUSTOMER_LOCATION_LEFT = "CUSTOMER_LOCATION_LEFT"//客户定位按钮位置

        const val CUSTOMER_LOCATION_TOP = "CUSTOMER_LOCATION_TOP"//客户定位按钮位置

        /**
         * The name is CUSTOMER_HIDE, but the text is CUSTOMER_LOCATION_HIDE, matching the two
         * location keys above it.
         */
        const val CUSTOMER_HIDE = "CUSTOMER_LOCATION_HIDE"//客户定位按钮是否隐藏

        const val CRUISE_FLOAT_WINDOW_OPEN = "CRUISE_FLOAT_WINDOW_OPEN"//巡店悬浮窗是否开启

        /**
         * Three keys share the WORK_CIRCLE_SHARE_URL stem but are distinct entries. A value put
         * under WORK_CIRCLE_SHARE_URL_URL is not read through WORK_CIRCLE_SHARE_URL.
         */
        const val WORK_CIRCLE_SHARE_URL = "WORK_CIRCLE_SHARE_URL"

        const val WORK_CIRCLE_SHARE_URL_TITLE = "WORK_CIRCLE_SHARE_URL_TITLE"

        const val WORK_CIRCLE_SHARE_URL_URL = "WORK_CIRCLE_SHARE_URL_URL"

        const val WORK_CIRCLE_SHARE_PHOTO = "WORK_CIRCLE_SHARE_PHOTO"

        const val STANDARD_URL = "STANDARD_URL"


        const val GOODS_MARK_RECOGNIZE_RESULT = "GOODS_MARK_RECOGNIZE_RESULT"

        const val IMAGE_URL = "IMAGE_URL"



        const val IS_SECRETARY = "IS_SECRETARY"



        /**
         * camelCase text, webApp, unlike the upper-case keys around it; lookups are
         * case-sensitive.
         */
        const val WEB_APP = "webApp"

        /**
         * Starts with a space, so appending it to a date-only string yields the date, a space,
         * then the last second of that day.
         */
        const val WHOLE_DAY = " 23:59:59"


        private const val DELAY_INCREASE_TIME = 1500

        const val STANDARD_RATE = "STANDARD_RATE"
        /**
         * 新增页面传递id
         */
        const val SPOT_LIGHT_ID = "SPOT_LIGHT_ID"
        /**
         * 是否为私聊模式
         *
         */
        const val IS_C2C = "isC2C"

        const val HAS_LONG_CLICK_EVENT = "HAS_LONG_CLICK_EVENT"
        const val MANAGE_BANNER = "MANAGE_BANNER"


        /**
         * The name says WEB_QRCODE, but the key text is camelCase qrCodeId.
         */
        const val WEB_QRCODE = "qrCodeId"

        const val NEEDLESS_SHARE_LIST = "NEEDLESS_SHARE_LIST"

        const val NEED_CONFIRM_READ_HANDOVER_BOOK  = "NEED_CONFIRM_READ_HANDOVER_BOOK"
        const val MAX_INPUT_LENGTH = 500
        /**
         * An Int of 300 with no unit in code. If it is passed to a postDelayed call, which takes
         * milliseconds, the pause is 0.3 s.
         */
        const val SOFT_KEYBROAD_POP_DELAY= 300

    }

    /**
     * The dot is part of each name, so the parameters go out as page.pageNumber and page.pageSize,
     * exactly as written.
     */
    object Params {
        const val PAGE_NUMBER = "page.pageNumber"
        const val PAGE_SIZE = "page.pageSize"
    }

    /**
     * 文件的本地路径
     */
    object Path {
        /**
         * Path's properties are set in declaration order when Path is first touched, and the
         * derived values here read only bases declared above them. A new derived path must come
         * after its base, or it would read the base before it is set. This first line calls
         * AppDataAttach.getApplicationContext() and reads filesDir from the result, so Path should
         * be touched only once that call yields a context. If this initializer throws, later
         * accesses to Path fail as well.
         */
        val SANDBOX_PATH = AppDataAttach.getApplicationContext().filesDir.path
        /**
         * No trailing separator: for external root R this is R/DCIM, which is why SD_BASE_PATH
         * adds a leading slash.
         */
        val SD_PATH = Environment.getExternalStorageDirectory().path + File.separator + Environment.DIRECTORY_DCIM
        /**
         * Every directory built from this one appends a name plus "/" with no leading slash,
         * because this value already ends in "/Teldatro/". For external root R the value is
         * R/Download/Teldatro/, and APK_DOWNLOAD_DIR becomes R/Download/Teldatro/Apk/.
         */
        val SD_DOWNLOAD_PATH = Environment.getExternalStorageDirectory().path + File.separator + Environment.DIRECTORY_DOWNLOADS + "/Teldatro/"
        /**
         * BASE_PATH lies under the app's private files directory. filesDir's path has no trailing
         * separator, so the leading slash is needed. For a files directory F the result is
         * F/Teldatro/.
         */
        @JvmField
        val BASE_PATH: String = SANDBOX_PATH + "/Teldatro/"
        /**
         * For root R this gives R/DCIM/Teldatro/. SD_RECORD_PATH and SD_BASE_VIDEO_PATH extend it
         * with a name and a slash.
         */
        val SD_BASE_PATH: String = SD_PATH + "/Teldatro/"
        val SD_RECORD_PATH: String = SD_BASE_PATH + "Records/"
        @JvmField
        val APK_DOWNLOAD_DIR: String = SD_DOWNLOAD_PATH + "Apk/"
        /**
         * Same Apk/ name, but under the private BASE_PATH instead of public downloads:
         * F/Teldatro/Apk/ beside R/Download/Teldatro/Apk/. These are two directories, and a file
         * in one is not seen in the other.
         */
        val APK_DOWNLOAD_PRIVATE_DIR: String = BASE_PATH + "Apk/"
        val PDF_DOWNLOAD_DIR: String = SD_DOWNLOAD_PATH + "PDF/"
        val DOC_DOWNLOAD_DIR: String = SD_DOWNLOAD_PATH + "Documents/"
        /**
         * VIDEO_DOWNLOAD_DIR and DOWNLOAD_VIDEO_PATH further down build the same string,
         * R/Download/Teldatro/Video/, so they name one directory.
         */
        val VIDEO_DOWNLOAD_DIR: String = SD_DOWNLOAD_PATH + "Video/"
        /**
         * Temp/ exists twice: here under the private base, and as DOWNLOAD_TEMP_DIR under public
         * downloads. They are distinct directories.
         */
        @JvmField
        val TEMP_DIR: String = BASE_PATH + "Temp/"
        val DOWNLOAD_TEMP_DIR: String = SD_DOWNLOAD_PATH + "Temp/"
        @JvmField
        val UPLOAD_DIR: String = BASE_PATH + "Upload/"
        /**
         * Caches/ likewise exists twice: privately here, and publicly as DOWNLOAD_CAHCE_DIR two
         * entries below.
         */
        @JvmField
        val IMAGE_CAHCE_DIR: String = BASE_PATH + "Caches/"
        @JvmField
        val DOWNLOAD_CAHCE_DIR: String = SD_DOWNLOAD_PATH + "Caches/"
        /**
         * Videos/ under the private base. It is a different directory from BASE_VIDEO_PATH's
         * TeldatroVideo/, which also sits under BASE_PATH.
         */
        @JvmField
        val VIDEO_CAHCE_DIR: String = BASE_PATH + "Videos/"
        /**
         * Despite DCIM in its name, this sits under the private BASE_PATH,
         * F/Teldatro/DCIM/Camera/, not under the shared DCIM directory that SD_PATH points to.
         */
        @JvmField
        val IMAGE_DOWNLOAD_DCIM: String = BASE_PATH + "DCIM/Camera/"
        @JvmField
        val DOWNLOAD_FILE: String = SD_DOWNLOAD_PATH + "Attaches/"
        @JvmField
        val FILEMANAGE: String = SD_DOWNLOAD_PATH + "filemanage/"
        @JvmField
        val BASE_VIDEO_PATH: String = BASE_PATH + "TeldatroVideo/"//视频
        /**
         * The same TeldatroVideo/ name under the public DCIM base: R/DCIM/Teldatro/TeldatroVideo/.
         */
        val SD_BASE_VIDEO_PATH: String = SD_BASE_PATH + "TeldatroVideo/"
        val DOWNLOAD_VIDEO_PATH: String = SD_DOWNLOAD_PATH + "Video/"
        /**
         * Nested two levels: BASE_PATH + "TeldatroVideo/PIC/".
         */
        val BASE_VIDEO_PIC_PATH: String = BASE_VIDEO_PATH + "PIC/"
        /**
         * Lies under SD_DOWNLOAD_PATH, so it shares R/Download/Teldatro/ with the other public
         * download directories.
         */
        @JvmField
        val PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH: String = SD_DOWNLOAD_PATH + "OvoImage/"
        /**
         * These three sibling directories lie under F/Teldatro/Cruise/. Each ends in a slash, so a
         * file name is appended directly.
         */
        val CRUISE_PATROL: String = BASE_PATH + "Cruise/Patrol/" // 巡察
        val CRUISE_INSPECTION: String = BASE_PATH + "Cruise/Inspection/" // 巡点
        val CRUISE_REMOTE_VIDEO: String = BASE_PATH + "Cruise/RemoteVideo/" // 视频巡店
        val BASE_AUDIO_PATH: String = BASE_PATH + "TeldatroAudio/"//音频
        /**
         * Ends with pic and no slash, unlike its siblings. A file name must be joined with a
         * separator, for example File(CRUISE_AI, name); plain concatenation would make it part of
         * the last directory's name.
         */
        val CRUISE_AI: String = BASE_PATH + "aicheck/pic" //AICheck图片拍照

        // AIFace
        val ARC_FACE_BASE_PATH: String = AppDataAttach.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path + File.separator + "Teldatro/"
        /**
         * Two levels deep: F/Teldatro/Ai/Caches/. ARC_FACE_BASE_PATH just above instead starts
         * from the app's external files download directory, a third root alongside filesDir and
         * shared external storage.
         */
        val IMAGE_AI_CAHCE: String = BASE_PATH + "Ai/Caches/"
    }

    /**
     * 查询门店的type
     */
    object PatrolShop {
        /**
         * 巡店的user类型
         */
        const val CRUISE_TYPE_USER = 0
        /**
         * 巡店的门店
         */
        const val CRUISE_TYPE_SHOP = 1
        /**
         * 巡店的监督管理
         */
        const val CRUISE_TYPE_SUPERVISION = 2
        /**
         * 巡店的checkTask
         */
        const val CRUISE_TYPE_CHECK_TASK = 3
        /**
         * 巡店的信息显示
         */
        const val CRUISE_TYPE_CHECK_MESSAGE = 4
        /**
         * 巡店的待合并数据
         */
        const val CRUISE_TYPE_MERGE = 5
        /**
         * 巡店待完成Fragment
         */
        const val CRUISE_TYPE_CHECK_TASK_COMPLETE = 6
        /**
         * 巡店待完成---完成后的Activity
         */
        const val CRUISE_TYPE_CHECK_TASK_FINISH = 7
        /**
         * 巡店待完成---处置后的Activity
         */
        const val CRUISE_TYPE_CHECK_TASK_DISPOSE = 8
        /**
         * 第五个Type，审核管理！
         */
        const val CRUISE_TYPE_AUDIT = 11
        /**
         * 第六个Type，举报管理！
         */

        const val CRUISE_TYPE_REPORT = 10
        /**
         * 第七个Type，云巡考核
         */
        const val CRUISE_TYPE_CLOUD_WATCH = 12
        /**
         * 炫点开始自检  点击提交 的type
         */
        const val CRUISE_TYPE_SUBMIT = 13
        /**
         * 炫点结束自检  点击提交 type
         */
        const val CRUISE_TYPE_CHECK_TASK_COMPLETE_COMMENT = 14
    }

    /**
     * 待处理 标签
     */
    object Pengding {
        /**
         * Tag kinds 1 to 4. 0 is unused, so an unset Int matches none of them.
         */
        const val TAG_TYPE = 1
        const val TAG_STATE = 2
        const val TAG_SORT = 3
        const val TAG_DEADLINE = 4
    }

    /**
     * 权限
     */
    object Permission {
        // 存储空间 权限
        const val STORAGE = "STORAGE"

        // 麦克风 权限
        const val AUDIO = "AUDIO"

        // 摄像头 权限
        const val CAMERA = "CAMERA"

        // 地理位置 权限
        const val LOCATION = "LOCATION"

        // 日历 权限
        const val CALENDAR = "CALENDAR"

        // 拒绝 且 不再询问
        const val REFUSE_AND_ENQUIRE = 2

        // 拒绝 并且 再询问
        const val REFUSE_NO_ENQUIRE = 1

        // 该权限没有被拒绝
        const val REFUSE_STATUS_NULL = 0
    }

    /**
     * 筛选类型 组织架构还是场景
     */
    object PicCenterFilterSelection {
        const val SCENE = "SCENE"
        const val ORGANIZATION = "ORGANIZATION"
    }

    /**
     * 图片的来源
     */
    object PicSource {
        const val CRUISE_TEMP = "CRUISE_TEMP"
    }

    /**
     * 图片中心
     */
    object PictureCenter {
        /**
         * Several texts here also occur elsewhere: INTENT_IMAGE_ID and INTENT_IMAGE_URL in
         * CheckCenter, INTENT_IMAGE_URL and INTENT_IMAGE_POS in Problem, and INTENT_SOURCE_TYPE in
         * Keys and Problem. Within one Intent, each text holds only one value, whichever object's
         * constant wrote it.
         */
        const val INTENT_IMAGE_ID = "INTENT_IMAGE_ID"
        const val INTENT_PIC_LIST = "INTENT_PIC_LIST"
        const val INTENT_IMAGE_POS = "INTENT_IMAGE_POS"
        const val INTENT_IMAGE_TAG = "INTENT_IMAGE_TAG"
        const val INTENT_IMAGE_URL = "INTENT_IMAGE_URL"
        const val INTENT_SOURCE_TYPE = "INTENT_SOURCE_TYPE"
        const val INTENT_IS_MULTI_SELECT = "INTENT_IS_MULTI_SELECT"
        const val INTENT_FROM = "INTENT_FROM"
        const val INTENT_INSPECTION = "INTENT_INSPECTION"
        //用于区分请求和响应  请求需要分开 故分为单选和多选
        const val INTENT_FROM_PROBLEAM_OPERATE = "INTENT_FROM_PROBLEAM_OPERATE" //单选  从图片中心选择问题备注的图片
        const val INTENT_FROM_RANDOM_CHECK = "INTENT_FROM_RANDOM_CHECK" //多选  从图片中心选择抽检结果的图片
        const val INTENT_FROM_PICTURE_CENTER = "INTENT_FROM_PICTURE_CENTER"  //多选 从图片中心选择分享的图片
        const val INTENT_FROM_SNAPSHOT = "INTENT_FROM_SNAPSHOT" //多选  从快拍列表选择保存的图片
        //相册标签
        const val TAG_DEFAULT = "1"
        /**
         * Album tags are the Strings "1" and "2" and compare by text.
         */
        const val TAG_MINE = "2"
        //相册id
        const val ALBUM_ID = "album_id"
        //相册名
        const val ALBUM_NAME = "album_name"
        //相册类别
        const val ALBUM_TYPE = "album_type"
        //图片id的集合 不太一样 为数组
        const val PIC_IDS = "pic_ids"
        /**
         * camelCase text, isFromPictureTable, while the other album keys above are snake_case.
         * Lookups must use this exact form.
         */
        const val ALBUM_IS_FROM_PICTURE_TABLE = "isFromPictureTable"

        object REQUEST_CODE {
            /**
             * 0 is a valid request code. Many unrelated constants are also 0, so only the result
             * handler of the screen that used this code should compare against it.
             */
            const val SHARE_WORKCIRCLE = 0
        }

        object AlbumParams {
            const val ALBUM_ADDPIC = "ALBUM_ADDPIC"
            const val ALBUM_MANAGE = "ALBUM_MANAGE"
        }
    }

    /**
     * 职位
     */
    object Pos {
        /**
         * 收藏的门店的id
         */
        const val FAVOR_SHOP = "FAVOR_SHOP"
    }

    /**
     * 本地数据
     */
    object Prefs {
        /**
         * SP数据库名称
         */
        const val CACHE_NAME = "TeldatroCache"
        /**
         * Names of separate preference files, one per cache kind. A key written into one file is
         * not visible in another, so the same key text can hold different values in each.
         */
        const val CACHE_DICTS = "TeldatroCacheDicts"//数据字典
        const val CACHE_PRIVILEGES = "TeldatroCachePrivileges"//权限
        const val CACHE_WATERMARK = "TeldatroCacheWaterMarks"//水印
        const val CACHE_MALL_USER = "CacheMallUser"//mall
        const val CACHE_MSG_PRIVILEGES = "MsgCachePrivileges"//消息中心 缓存的数据

        const val CACHE_USER = "TeldatroCacheUser"

        /**
         * The database file name. NDB_NAME further down is a different file name, Teldatro.db, so
         * the two constants name two files.
         */
        const val DB_NAME = "TeldatroApp.db"
        const val DB_VERSION = 3503

        const val INPUT_CACHE_ID_KEY = "InputCacheIdKey"
        const val INPUT_CACHE_CONTENT_KEY = "InputCacheContentKey"

        const val BASE_URL_KEY = "BaseUrlKey"
        const val BASE_URL_HISTORY_KEY = "BaseUrlHistoryKey"
        const val COOKIES_KEY = "CookiesKey"
        const val DATA_STORE_NAME = "dataStore_data"
        const val GUIDANCE_ENTERPRISE = "GUIDANCE_ENTERPRISE"
        const val GUIDANCE_USER = "GUIDANCE_USER"
        const val GUIDANCE_TOOKEN = "GUIDANCE_TOOKEN"
        const val GUIDANCE_TOOKEN_EX = "GUIDANCE_TOOKEN_EX"
        const val BOOLEN_PRIVILEGE_COST_CENTER = "BOOLEN_PRIVILEGE_COST_CENTER"
        const val ENTERPRISE_INFO = "ENTERPRISE_INFO"//企业信息(包含用户信息),登录后返回的信息和身份绑定
        const val ENTERPRISE_VALIDATE_MESSAGE = "ENTERPRISE_VALIDATE_MESSAGE"//账号登录后验证状态信息
        const val FRANCHISEE_CONFIG = "FRANCHISEE_CONFIG"//加盟店配置
        const val ENTERPRISE_CONFIG = "ENTERPRISE_CONFIG"//企业配置

        const val ENTERPRISE_ID = "83"//企业ID
        /**
         * Lower-case identifier. ENTERPRISE_TYPE_NAME below has the same text, so both address one
         * stored entry, and a write through either is read by the other.
         */
        const val enterprise_type_name = "enterprise_type_name"//客户类型
        const val CRM_COST_CENT_TIPS_COUNT = "CRM_COST_CENT_TIPS_COUNT"
        const val FROM_ACTIVITY = "FROM_ACTIVITY"//传递上个页面信息
        const val FROM_WHERE = "FROM"
        const val FIRST_INSTALL = "First_Install" // 判断是否是首次进入App
        const val INSTALL_VERSION_CODE = "Install_Version_Code"
        const val AUTO_LOGIN = "AUTO_LOGIN"
        const val HTTPS_TAG = "https_tag" // 是否是https
        const val KEY = "TELDATRO9" // KEY
        const val KEY_FACE_REGISTER_OLD = "register_face_" // 人脸注册  照片记录RemoteId 旧
        const val KEY_FACE_REGISTER = "register5_face_" // 人脸注册  照片记录RemoteId 现

        /**
         * 人脸注册成功后，人员的错误提交数量
         */
        const val KEY_CONFIG = "KEY_CONFIG"
        const val INTENT_MULTIPLE = 100 // 公共Selector
        const val KEY_COMMON = 0 // 请求码 100 usage

        const val INTENT_TYPE = "INTENT_TYPE"
        const val EXTRA_DEPT_CLOSE_CHOOSABLE = "dept.close.choosable"
        const val CHOOSE_SHOP_AREA = 500 // 选择门店区域
        /**
         * 1001 to 1004 run in sequence. CRUISE_SHOP and CRUISE_SHOP_VIDEO equal Keys' private
         * constants of the same names, and 1001 is also SALE_ORDER.REQUEST_CODE.
         */
        const val CRUISE_SHOP = 1001
        const val CRUISE_SHOP_VIDEO = 1002
        const val CHOOSE_SHOP = 1003
        const val CHOOSE_SHOP_POS = 1004
        const val ENTER_TIME = "ENTER_TIME"
        /**
         * 99 sits just below INTENT_MULTIPLE (100). The request codes 101 to 112 below continue
         * that run, and 108 is not used among them.
         */
        const val INTENT_COMMON = 99
        const val EXTRA_INTENT_SHOP_ID = "extra_shop_id"
        const val EXTRA_INTENT_APPENDIX = "extra_appendix"
        /**
         * The name and text differ: the text is camelCase extra_onsiteUserVo.
         */
        const val EXTRA_INTENT_SITEUSER = "extra_onsiteUserVo"
        const val EXTRA_INTENT_CONFIGSNAP = "extra_configSnap"
        const val EXTRA_INTENT_COMPANYS = "extra_companys"
        const val EXTRA_INTENT_SUMMARY = "extra_summary"
        const val EXTRA_INTENT_DEPT_CLOSURE = "extra_deptClosure"
        const val INTENT_MODEL_TYPE = "INTENT_MODEL_TYPE"
        const val EXTRA_PROMPT_TIPS = "extra_prompt_tips"

        const val ADD_POS_DATA = 101
        const val INTENT_MANAGE_CONTACT = 112
        const val INTENT_ATT_DETAIL = 102
        const val INTENT_SINGLE = 104
        const val INTENT_ATT_STATISTICS = 103
        const val INTENT_MANAGE_STORE = 111
        const val INTENT_SELECT_SHOP = 105
        const val INTENT_CERTIFICATE_VALIDATE = 109//入职验证
        const val INTENT_SELECT_ORG = 106
        const val INTENT_SELECT_ORG_SHOP = 107
        /**
         * The codes from here to INTENT_WORK_ORDER_MANAGER cover 0 to 16 plus 18 and 19, out of
         * order; 17 is not used among them.
         */
        const val INTENT_SPEECH_IDENTIFY = 10 // 语言识别（定位）
        const val INTENT_INTELLIGENT_DEVICE = 11 // 智能设置

        const val INTENT_SPEECH_IDENTIFY_SETTING = 12 // 语言识别（智能）设置
        const val INTENT_DETECTIVE_TASK = 13 // 侦查任务

        const val INTENT_DISPLAY_CENTER = 14 //陈列中心
        const val INTENT_SALES_TOP = 15
        const val INTENT_TYZK = 16//台阶折扣
        /**
         * Unlike its neighbours in the 0 to 19 run, this code is 110, which falls in the 99 to 112
         * run above.
         */
        const val INTENT_GJZX = 110//工具中心
        const val INTENT_JMS = 18// 检测任务-进门时检测
        const val INTENT_JMSYG = 19// 检测任务-进门时神眼工具
        const val INTENT_MDZJ = 2//新版门店总监
        const val INTENT_XCXD = 0//新版门店总监-巡察巡点
        const val INTENT_YCXD = 1//新版门店总监-云抽巡点
        const val INTENT_PIC_CENTER = 4//图片中心-单独跳转页
        const val INTENT_PROBLEM = 5//问题管理-单独跳转页
        const val INTENT_POS = 6
        const val INTENT_HOME_LIET = 3 //首页列表分类回调
        const val INTENT_ELECTRONIC = 7   //新增视频类型 电子商品延保卡
        const val INTENT_CREATE_ORDER = 8 //服务市场创建订单
        const val INTENT_WORK_ORDER_MANAGER = 9 // 工单管理
        /**
         * extra_data_ keys in lower case. EXTRA_INTENT_POS's text is extra_data_position, not its
         * name.
         */
        const val EXTRA_INTENT_H265 = "extra_data_h265"
        const val EXTRA_INTENT_LIST = "extra_data_list"
        const val EXTRA_INTENT_POS = "extra_data_position"
        const val FLV = 1  //用于区分 抽点 和巡点的视频播放格式

        /* 本地配置 */
        const val ENTERPRISE_ROLE_LIST = "ENTERPRISE_ROLE_LIST"
        /**
         * Same text as enterprise_type_name above, so both constants address one stored entry.
         */
        const val ENTERPRISE_TYPE_NAME = "enterprise_type_name"
        const val DEPT_ID = "DEPT_ID"
        const val IS_NO_GROUP_ID = "IS_NO_GROUP_ID"
        const val FAVOR_LIST = "FAVOR_LIST"
        const val CAR_NUMBER = "CAR_NUMBER"
        /**
         * 炫店关联自检项保存字段
         */
        const val CRUISE_SCENE_ASSOCIATION_CHECK_ITEMS = "cruise_scene_association_check_items"
        /**
         * 炫点查询代理商
         */
        const val ELECTRONIC_SERVICE_ID = "ELECTRONIC_SERVICE_ID"
        /**
         * 巡点展示
         */
        const val CRUISE_DISPLAY_MODE = "cruise_display_mode"
        const val CRUISE_AUTO_CLOSE_CATEGORY = "cruise_auto_close_category"
        const val CLIP_IMAGE_TYPE = "CLIP_IMAGE_TYPE"
        const val CLIP_IMAGE_URI = "CLIP_IMAGE_URI"

        /**
         * 炫点问题类型
         */
        const val CHECK_CENTER_MODEL = "CHECK_CENTER_MODEL"
        /**
         * 全选的Key与Value
         */
        const val ALL_SELECT_DATA = "ALL_SELECT_DATA"
        /**
         * ALL_SELECT is 2, the same number as OTHER and POS_TOTAL further down. It has meaning
         * only beside ALL_SELECT_DATA.
         */
        const val ALL_SELECT = 2
        /**
         * 获取IPC会议ID
         */
        const val IPC_MEETING_ID = "IPC_MEETING_ID"
        //巡店 历史记录SP Key
        const val CRUISE_HISTORY_KEY = "SHOP_INSPECTION_RECORDS"
        //巡点搜索  items配置  ids
        const val CRUISE_FOCUS_ITEM = "FOCUS_ITEM"
        //第三期新增  native巡点界面保存到手机 开关，默认打开
        const val CRUISE_MEDIA_SAVE = "CRUISE_MEDIA_SAVE"
        /**
         * SP存储基地基本信息  有些信息不用返回到基地重新查询 故存储在本地 以json形式
         */
        const val FLUTTER_MY_INFO = "FLUTTER_MY_INFO"
        /**
         * 记录是否是通过师傅进入
         * */
        const val DATA = "DATA"
        const val ALL_ROLE_USER_DATA = "ALL_ROLE_USER_DATA"
        const val ALL_ROLE_USER_DATA_NAME = "ALL_ROLE_USER_DATA_NAME"
        /** 记录巡店简易模式/标准模式
         *  */
        const val CRUISE_MODEL_SIMPLE = "cruise_model_simple"

        /** 记录新巡点模式 */
        const val CRUISE_UI_2 = "cruise_ui_2"
        /** 记录新巡点远程视频模式 */
        const val CRUISE_REMOTE_UI_2 = "cruise_remote_ui_2"
        /** 记录巡店远程视频模式显示位置 */
        const val CRUISE_REMOTE_VIDEO_FLOATING = "cruise_remote_video_float"
        /** 记录巡店远程视频模式4路下载时是否提供高清 */
        const val FOUR_SCREEN_HD_PLAYBACK = "four_screen_hd_playback"
        /** 记录巡店硬解码 **/
        const val HARDWARE_DECODING = "hardware_decoding"
        /**
         * 扫码确认报告页面数据
         */
        const val CRUISE_REPORT_SCAN_MODEL = "CRUISE_REPORT_SCAN_MODEL"
        /**
         * 巡店记录筛选条件记录
         */
        const val CRUISE_RECORD_FILTER = "CRUISE_RECORD_FILTER"

        /**
         * 记录IPC播放配置信息
         */
        const val IPC_VIDEO_SETTING_DATA = "IPC_VIDEO_SETTING_DATA"

        /**
         * 记录Class名称，用于判断从小程序跳转是否跳转成功
         */
        const val CLASS_NAME = "CLASS_NAME"

        /**
         * 购物车类型
         */
        const val CHECK_TEMPLATE_HISTORY = "CHECK_TEMPLATE_HISTORY"
        /**
         * 购物车检索调样
         */
        const val CHECK_CATEGORY_HISTORY = "CHECK_CATEGORY_HISTORY"
        /**
         * 购物车标记类型记
         */
        const val GOODS_MARK_HISTORY = "GOODS_MARK_HISTORY"
        /**
         * 购物车标记类型记录
         */
        const val GOODS_MARK_RECORD_HISTORY = "GOODS_MARK_RECORD_HISTORY"
        /**
         * 核实参数
         */
        const val INTENT_KEY_BOOLEAN_FROM_TASK = "INTENT_KEY_BOOLEAN_FROM_TASK"
        /**
         * As in CrmType, the type word after INTENT_KEY tells the reader the getter: Boolean for
         * TRANSIT_ONLY_SHOW, Int for the two INDEX keys.
         */
        const val INTENT_KEY_BOOLEAN_TRANSIT_ONLY_SHOW = "INTENT_KEY_BOOLEAN_TRANSIT_ONLY_SHOW"
        const val INTENT_KEY_INT_TRANSIT_MODULEVIEW_INDEX = "INTENT_KEY_INT_TRANSIT_MODULEVIEW_INDEX"
        const val INTENT_KEY_INT_TRANSIT_INDEX = "INTENT_KEY_INT_TRANSIT_INDEX"

        /**
         * 记录项目编号
         */
        const val FLAVOR = "flavor"
        /**
         * 商品搜索记录
         */
        const val GOODS_SEARCH_HISTORY = "GOODS_SEARCH_HISTORY"
        /**
         * 黑名单保存的Json数据
         */
        const val BLACK_LIST_REMIND_SAVE_JSON = "BLACK_LIST_REMIND_SAVE_JSON"
        /**
         * CRM HRControl保存的Json数据
         */
        const val CRM_HR_CONTROL_APP_INFO_LIST_CACHE_JSON = "CRM_HR_CONTROL_APP_INFO_LIST_CACHE_JSON"

        /**
         * Mixed-case text, IJK_PLay_Switch_Key. Lookups are case-sensitive, so IJK_PLAY_SWITCH_KEY
         * would be a different key.
         */
        const val IJK_PLAYER_SWITCH = "IJK_PLay_Switch_Key"
        /**
         * 用户自定义配置数据
         */
        const val CRUISE_CONFIG = "CRUISE_CONFIG"
        /**
         * 快速检索Key
         */
        const val FIXED_SEARCH = "fixed_search"

        /** Banner类型 */
        const val BANNER_TYPE_HANDOVER = "1"
        /**
         * Banner types are the digit Strings "1" to "5", "9", "10" and "11"; "6" to "8" have no
         * constant. As text, "10" and "11" sort before "2", so ordering by these values needs a
         * numeric conversion.
         */
        const val BANNER_TYPE_COURSE = "2"
        const val BANNER_TYPE_WEB = "3"
        const val BANNER_TYPE_WEB_TOKEN = "4"
        const val BANNER_TYPE_SHOP_REPORT = "5"
        const val BANNER_TYPE_BILL = "9"
        const val BANNER_TYPE_NEW_COURSE = "10"
        const val BANNER_TYPE_NEW_MATERIAL = "11"

        /**  -------------- 记录EnterpriseId（主动拼接） start -------------- */
        /**
         * 自增点击广告的次数
         * - Key: Ad行 + Ad位置 + UserId + EnterpriseId
         */
        const val AD_EXTENSION = "AD_EXTENSION"
        /**  -------------- 记录EnterpriseId（主动拼接） end -------------- */

        /**
         * 抓拍模型，硬件版本
         */
        const val AI_MODEL = "AI_MODEL"

        /**
         * AI线索红点
         */
        const val CLUE_MODULE = "CLUE_MODULE"

        /**
         * 自检页面新增 敬请期待Item 点击分组 私位分组 自动排序Index
         */
        const val AI_CHECK_PREFS = "AI_CHECK_PREFS"

        /**
         * 自检页面滚动置底Item Index
         */
        const val AI_EVENT_VIEW = "AI_EVENT_VIEW"

        const val MAP_NAME = "map_name"

        const val LANGUAGE = "language" // 设置语言

        /**
         * These KEY_ codes number the items differently from the INTENT_ codes above. KEY_YCXD is
         * 1 like INTENT_YCXD, but KEY_XCXD is 4 where INTENT_XCXD is 0, and KEY_POS is 2 where
         * INTENT_POS is 6.
         */
        const val KEY_POS = 2 // POS机

        const val KEY_YCXD = 1 // 移除性动

        const val KEY_XCXD = 4 //巡查性动

        const val KEY_HOME_LIST = 3 // 首页快捷菜单按钮列表

        /**
         * Single, multi and other are 0, 1 and 2, so a field left at its default reads as single
         * selection.
         */
        const val SINGLE_SELECT = 0 // 单选

        const val MULTI_SELECT = 1 // 多选

        const val OTHER = 2

        const val OTHER_DATA = "OTHER_DATA"

        const val POS_UNIT = 1

        const val POS_TOTAL = 2

        /**
         * -1 marks no selection. It lies outside the 1 to 2 range of POS_UNIT and POS_TOTAL, so it
         * cannot be mistaken for a mode.
         */
        const val POS_UNSELECT = -1

        const val POS_SAVE_MODE = "POS_SAVE_MODE"

        /**
         * A different text from POS_SAVE_MODE above, so the two keys store separately, even in one
         * preference file.
         */
        const val PREF_POS_SAVE_MODE = "PREF_POS_SAVE_MODE"

        const val KEY_STAFF_IMAGE_URL = "KEY_STAFF_IMAGE_URL" //员工配图字段

        const val ZERO_USER_ID = "ZERO_USER_ID"

        const val KEY_NO_PWD_REMIND_TIME = "KEY_NO_PWD_REMIND_TIME"//未设置密码提醒修改密码时间

        const val LOCATION_ID = "LOCATION_ID"

        const val LOCATION_NAME = "LOCATION_NAME"

        const val LOGIN_TYPE_PHONE = "LOGIN_TYPE_PHONE"

        const val MANAGER_RECENTLY_OPEN = "MANAGER_RECENTLY_OPEN" //悬浮球最近打开记录

        const val MANAGER_RECENTLY_LIST = "MANAGER_RECENTLY_LIST" //悬浮球最近打开记录列表

        const val MANAGER_ITEM_ORDER = "MANAGER_ITEM_ORDER" // 悬浮球升降序

        const val MODULE_STATUS_PREFIX = "MODULE_STATUS"

        const val USER_PASSWORD = "USER_PASSWORD"

        const val USER_NAME = "USER_NAME"

        /**
         * Dotted lower-case texts under one ds.organization prefix. A startsWith test on that
         * prefix matches all three.
         */
        const val KEY_ORGANIZATION_ALL = "ds.organization.all"//所有网络设备类型 标识

        const val KEY_ORGANIZATION_GROUP = "ds.organization.group" //分组信息 标识

        const val KEY_ORGANIZATION_WITH_OWER = "ds.organization.ower"//我的分组信息 标识

        const val VIDEO_ID = "VIDEO_ID" //视频id

        const val SCREENSHOT_PROMPT_SWITCH = "screenshot_prompt_switch"

        const val USER_FACE_UP_FROM = "USER_FACE_UP_FROM"//用户人脸上传状态

        const val PUSH_TITLE = "push_title"//消息推送标题

        const val PUSH_INFO_USER_ID = "PUSH_INFO_USER_ID"//推送消息-用户id

        const val PUSH_INFO_CHANNEL_ID = "PUSH_INFO_CHANNEL_ID"//推送消息-渠道id

        const val PUSH_INFO_UPLOAD = "PUSH_INFO_UPLOAD"//推送消息-百度本地缓存

        const val RECEIVE_PUSH_NEED_I_APPORVE_MSG = "RECEIVE_PUSH_NEED_I_APPORVE_MSG"

        const val RECEIVE_PUSH_PASSED_MSG = "RECEIVE_PUSH_PASSED_MSG"

        const val RECEIVE_PUSH_REFUSED_MSG = "RECEIVE_PUSH_REFUSED_MSG"

        const val SPLAH_PATH = "SPLAH_PATH"

        const val USER_PASSWORD_LEVEL = "USER_PASSWORD_LEVEL" // 设置密码强度

        /**
         * 0X90 is 144, and SHELF_MANAGEMENT's 0X96 is 150. Kotlin reads an upper-case X prefix the
         * same as 0x.
         */
        const val SHOW_TOAST = 0X90

        const val SHELF_MANAGEMENT = 0X96

        const val SHOW_VIDEO_PROGRESS = "progress_video"

        const val TRANSIT_RULES_SWITCH = "TRANSIT_RULES_SWITCH"

        /**
         * ShowVibratorKey ends in VibratorKey but is a separate key, so reading VIBRATOR_SWITCH
         * never sees what was stored under this one.
         */
        const val SHOW_VIBRATOR_SWITCH = "ShowVibratorKey"

        const val VIBRATOR_SWITCH = "VibratorKey"

        const val WIFI_SWITCH = "WifiKey"

        const val PUSH_SWITCH = "PushKey"

        const val PUSH_REGID = "push_regid"

        const val PUSH_KICKED = "push_kicked"

        const val WEBVIEW_VERSION = "WEBVIEW_VERSION" //webview版本

        const val WEBVIEW_DEBUG_PERMISSION = "WEBVIEW_DEBUG_PERMISSION"

        const val VIDEO_DOWN_WARN = "VIDEO_DOWN_WARN" // 视频下载弹窗警告

        const val VIDEO_SAVE_WARN = "VIDEO_SAVE_WARN" // 保存到相簿弹窗警告

        const val VIDEO_BROWSE_HD_PLAYBACK = "video_browse_hd_playback" // 视频浏览默认高清

        const val VIDEO_ACCELERATE = "VIDEO_ACCELERATE"

        const val WORK_NAME = "WORK_NAME"

        const val STORE_NAME = "STORE_NAME"

        const val WORK_ORDER = "WORK_ORDER"

        const val WORK_STATUS = "WORK_STATUS"

        const val NDB_NAME = "Teldatro.db" // 数据库名称

        const val PREFRENCE_NAME = "TELDATRO_APP.prefs" // 偏好文件名称

        const val BREAK_SECOND = "BREAK_SECOND" // 广播相关

        const val BREAK_MINS = "BREAK_MINS" // 广播相关

        const val PUSH_CONTENT_KEY = "PUSH_CONTENT_KEY"

        const val BREAK_MINS_LIST = "BREAK_MINS_LIST"

        /**
         * Names a preference file, IM, while PREFER_NAME_IM_KEY below names the key imToken inside
         * it. Both are needed for a lookup.
         */
        const val PREFER_NAME_IM = "IM" // 偏好文件名称

        const val PREFER_NAME_IM_KEY = "imToken"

        /**
         * SERVER_ADDR, SERVER_ADDR_KEY and SERVER_NEW_ADDR_KEY are three distinct texts, so the
         * old and new addresses are stored apart.
         */
        const val SERVER_ADDR = "SERVER_ADDR"

        const val SERVER_ADDR_KEY = "SERVER_ADDR_KEY" // 设置服务器地址

        const val SERVER_NEW_ADDR_KEY = "SERVER_NEW_ADDR_KEY" // 设置新服务器地址

        const val MSG_CLASSIFY =  "MSG_CLASSIFY"//处理中心 消息分类缓存

        const val KEY_IS_NEW_HOME = "KEY_IS_NEW_HOME" // 当前服务器地址是否新的服务器地址

        const val MEMBER_SHIP_FORM_DEPT_ID = "MEMBER_SHIP_FORM_DEPT_ID"//(新增/离职)会员入会/离职  本公司门店名单

        const val MEMBER_SHIP_RECEPTION_DEP_ID = "MEMBER_SHIP_RECEPTION_DEP_ID"//(新增/离职)会员入会/离职  他店接待名单

        const val MSG_DISTURB =  "MsgDisturb"//推送消息勿扰模式

        const val TRANSIT_STRING_TAG =  "TRANSIT_STRING_TAG"

        /**
         * Short lower-case texts such as title, id, list, type and data are easy to reuse
         * elsewhere. TRANSIT_DATA below and IMCustomData.TAG_DATA are both data, so in one Intent
         * or Bundle they share an entry, and the later put replaces the earlier one.
         */
        const val TRANSIT_TITLE = "title"

        const val TRANSIT_TEMPLATE_ID ="template_id"

        const val TRANSIT_TEMPLATE_NAME = "template_name"

        const val TRANSIT_TEMPLATE_TAG ="is_template"

        const val TRANSIT_TEMPLATE_CATEGORY_ID ="template_category_id"

        const val TRANSIT_SCORE_OPTIONS ="score_options"

        const val TRANSIT_JSONSTR ="jsonstr"

        const val TRANSIT_PROGRESS = "progress"

        const val TRANSIT_ID ="id"

        const val TRANSIT_LIST ="list"

        /**
         * Dotted texts (intent.from.page, intent.from.type, plan.with.templateid). The dots are
         * part of the key.
         */
        const val TRANSIT_FROM_PAGE_TAG ="intent.from.page" // intent --> page :来自哪一个页面

        const val TRANSIT_FROM_TYPE ="intent.from.type" // 来自的类型:巡店，工单

        const val TRANSIT_PLAN_CRUISE_WITH_TEMPLATE = "plan.with.templateid" // 巡店跳转至计划巡店页面的标识

        /**
         * boolean, boolean.template, boolean_second and boolean_three mix a dot and underscores.
         * Each text is a separate key, so the separator must match exactly.
         */
        const val TRANSIT_BOOLEAN = "boolean"

        const val TRANSIT_BOOLEAN_TEMPLATE_CHANGE = "boolean.template"

        const val TRANSIT_BOOLEAN_TWO = "boolean_second"

        const val TRANSIT_BOOLEAN_THREE = "boolean_three"

        const val TRANSIT_SCENE_ASSOCIATION_CHECK_ITEMS = "scene.association.check.items" //场景关联的检查项

        const val TRANSIT_CHECKTASK_ID = "checktask_id" //检查知识库ID

        const val TRANSIT_SHARE_BOOLEAN = "boolean_share"

        const val TRANSIT_BOOLEAN_SEARCH_BY_USER = "template_search_by_user"

        const val TRANSIT_DATA_TYPE ="datatype"

        const val TRANSIT_TYPE ="type"

        const val TRANSIT_DATA ="data"

        const val TRANSIT_MSG ="tab_message" //CRM消息主页列表刷新参数

        const val TRANSIT_VIDEONUM ="video_num"

        const val TRANSIT_PICNUM ="pic_num"

        const val TRANSIT_PIC ="picture" //单个图片

        const val TRANSIT_EXTRA_ID ="extra_id"

        const val TRANSIT_EXTRA_VERSION ="extra_item_version"

        const val TRANSIT_SHOP_LIST ="shop_list"//人流备案

        const val TRANSIT_DESCRIBE_CONFIG = "describeConfig"//客流一店一档-编辑经营状况

        const val TRANSIT_VIEW_SHOP_STATUS = "cruise.viewshop.status"//跳转看店记录

        const val TRANSIT_REFORM ="reform_info" //新建跳转至整改

        const val TRANSIT_ITEM_LIST ="cruise_detail_items" //巡店详情中添加的项目

        const val TRANSIT_REFORM_DEFAULT ="reform_info_default" //修复页以及保存userDescription

        const val TRANSIT_PIC_LIST ="picList" //巡店添加的图片

        const val TRANSIT_LINK_SCORE_TAG = "transit_link_score_tag"//检查项关联评分项

        const val SP_SHOP_FILTER_FROM_LOCAL = "SP_SHOP_FILTER_FROM_LOCAL"//筛选门店缓存

        const val SELECTED_STORES = "SELECTED_STORES" // 存储数据，门店可多选

        const val LEAVE_TIME = "LEAVE_TIME" // 记录01-01 （日月格式）

        const val GUIDE_IMAGES = "GUIDE_IMAGES" // 记录 2.0 需要显示的照片

        const val SCENE_LIST = "SCENE_LIST" // 云直播获取的热播场景列表

        const val SERVICE_LIST = "ENTER_TIME" // 服务人数列表，本地统计的环比信息

        const val SERVICE_MEMBER = "SERVICE_MEMBER" // 存储接口获取的服务人数信息

        const val SHOP_NAME = "SHOP_NAME" // 门店名称

        const val SCENE_REQUEST_RETURN_DATA = "SCENE_REQUEST_RETURN_DATA" // 新增计划到选择巡店场景客户获取本地数据

        const val CHEESE = "CHEESE"

        const val SUPER_MANAGER_USER = "SUPER_MANAGER_USER" // 是否超级管理员

        const val SELECTED_SHOP_NAME_AND_ID = "SELECTED_SHOP_NAME_AND_ID" // 已选中的门店的id和名称

        const val SELECT_TYPE = "SELECT_TYPE" // 标示选择哪个

        const val SELECT_DATA = "SELECT_DATA" // 选择的数据

        const val SELECT_ALL_SHOP = "SELECT_ALL_SHOP" // 选择所有门店

        const val SELECT_ALL_WHAT_EVER = "SELECT_ALL_WHAT_EVER" // 选择所有

        const val SELECT_LIMIT_NUM = "SELECT_LIMIT_NUM" // 选择数量限制

        // 国资委
        const val XZQH_TREE = "XZQH_TREE" // 行政区划Sp 国资委 树缓存

        const val SHOP_REPORT_CACHE = "SHOP_REPORT_CACHE" // 门店录入

        const val NATIONAL_INFO = "NATIONAL_INFO"  // 国资委信息

        const val PROBLEM_DETAIL = "problem_detail" // 问题反馈页面参数

        const val PROBLEM_DATA_MANAGE = "problem_data_manage" // 工作管理参数

        /********** 巡店上传本地缓存 **********/
        const val CRUISE_CATEGORY_CACHE = "CRUISE_CATEGORY_CACHE" // 巡店计划分类

        /**
         * CamelCase text, SecondListCache, which differs from the constant's name.
         */
        const val SECOND_LIST_CACHE_KEY = "SecondListCache" // 全图巡店数据本地缓存

        const val SPLASH_VERSION = "SPLASH_VERSION" // 升级之后清除开屏页(版本号改变)

        const val UPDATE_IGNORE_VERSION = "UPDATE_IGNORE_VERSION"

        /**
         * camelCase text, applicationId. It is a key name, not the application id value itself.
         */
        const val VERSION_APPLICATION_ID = "applicationId"

        const val HIDE_TIP = "HIDE_TIP" // 提示

        const val SHOP_MEMBER_SHIP_BEAR_SHOP = "SHOP_MEMBER_SHIP_BEAR_SHOP"

        const val SMART_WORK_DEP_ID = "SMART_WORK_DEP_ID"

        const val PRIVACY_AGREEMENT = "PRIVACY_AGREEMENT"

        const val PRIVILEGE_COST_CENTER = "PRIVILEGE_COST_CENTER"

        /**
         * Same text as Privilege.WARNING_SIGN_SHOW. One is a preference key and the other a
         * permission key, so they do not collide unless both are kept in the same store.
         */
        const val WARNING_SIGN_SHOW = "WARNING_SIGN_SHOW" // 敬请期待标签显示

        const val PROBLEM_LIST_TYPE = "PROBLEM_LIST_TYPE" // 问题反馈列表保存状态设定

        const val PROBLEM_LIST_TYPE_DEFAULT = "PROBLEM_LIST_TYPE_DEFAULT"

        const val PROBLEM_LIST_TYPE_STATISTIC = "PROBLEM_LIST_TYPE_STATISTIC"

        const val MEMBER_SHIP_STOP_LOSS_SHOP_LIST = "MEMBER_SHIP_STOP_LOSS_SHOP_LIST" //会员站截流的门店列表信息

        /**
         * The text ends at MEMBER_SHIP_REMIND_SAVE, without the _JSON of its name.
         */
        const val MEMBER_SHIP_REMIND_SAVE_JSON = "MEMBER_SHIP_REMIND_SAVE"  //会员提醒设置保存
    }

    // 权限相关
    object Privilege {
        /**
         * Other code sees only the text, and several names here differ from it: COLLECTION is
         * PERSONALCOLLECTION_APP, TASK_MAGE is TASK_MANAGE, and PROJECT is PROJECT_APP. Search by
         * the text when tracing one.
         */
        const val ALARM = "ALARM" // 报警
        const val BLACKLIST = "BLACKLIST" // 顽固分子员工黑名单管理
        const val BLACKLIST_ADD = "BLACKLIST_ADD" // 顽固分子员工黑名单添加
        const val BLACKLIST_MODIFY = "BLACKLIST_MODIFY" // 顽固分子员工黑名单修改
        const val BLACKLIST_DELETE = "BLACKLIST_DELETE" // 顽固分子员工黑名单删除
        const val BLACKLIST_FOLLOW = "BLACKLIST_FOLLOW" // 顽固分子员工黑名单跟踪执行
        const val BLACKLIST_WARNING = "BLACKLIST_WARNING" // 顽固分子员工黑名单告警
        const val CHECK = "CHECK" // 检查
        const val CUSTOMERFLOW = "CUSTOMERFLOW" // 客流（客流一店一档）
        const val CUSTOMERFLOW_CONFIG = "CUSTOMERFLOW_CONFIG" // 客流配置
        const val CUSTOMER_ANALYSIS = "CUSTOMER_ANALYSIS" // 客流分析
        const val CUSTOMER_ANALYSIS_CHANGE_STATUS = "CUSTOMER_ANALYSIS_CHANGE_STATUS"
        const val CUSTOMER_FEEDBACK = "CUSTOMER_FEEDBACK" // 客流-反馈
        const val CUSTOMER_SERVICE = "CUSTOMER_SERVICE" // 客流-专员服务
        const val CUSTOMER_DETAILS = "CUSTOMER_DETAILS" // 停车详情
        const val CUSTOMER_MY = "CUSTOMER_MY" // 专员管理
        const val CUSTOMER_FLOW_BOOK = "CUSTOMER_FLOW_BOOK"
        const val CUSTOMER_FLOW_INSIGHTS = "CUSTOMER_FLOW_INSIGHTS"
        const val CUSTOMER_INFORMATION = "CUSTOMER_INFORMATION"
        const val DEVICE = "DEVICE" // 设备
        const val ADD_DEVICE = "ADD_DEVICE" // 添加设备
        const val DATA_CENTER = "DATA_CENTER" // 数据中心
        const val DATA_COLLECTION = "DATA_COLLECTION" // 数据采集
        const val DATA_DETAIL = "DATA_DETAIL" // 详细数据
        const val EDIT_PERSONAL_INFORMATION = "EDIT_PERSONAL_INFORMATION" // 编辑个人资料
        const val DEVICE_SNAPSHOT = "DEVICE_SNAPSHOT" // 设备抓拍
        const val DEVICE_REPORT_NEW = "DEVICE_REPORT_NEW"  //设备缴费详情
        const val CASE_ANALYSIS = "CASE_ANALYSIS"//案例分析
        const val CHECK_CONFIG = "CHECK_CONFIG" // 检查配置
        const val CHECK_CONFIG_STORE_SCENE = "CHECK_CONFIG_STORE_SCENE" //检查配置关联巡店
        const val CHECK_MANAGE = "CHECK_MANAGE" // 检查管理
        const val CREATE_ORDER = "CREATE_ORDER"
        const val DEVICE_NETWORK_REGIST = "DEVICE_NETWORK_REGIST" //抓拍/互动注册入网
        const val CAM_CLAW = "CAM_CLAW" //抓拍分析
        const val ALARM_CONFIG = "ALARM_CONFIG"//警报配置
        const val ALL_COPY_TASK_SHOW = "ALL_COPY_TASK_SHOW"  // 全部巡店任务
        const val ATTENDENCE_MANAGE = "ATTENDENCE_MANAGE" //排班规则
        const val ADD_SHIFT = "ADD_SHIFT" //新增班次
        const val EDIT_SHIFT = "EDIT_SHIFT" //编辑班次
        const val DELETE_SHIFT = "DELETE_SHIFT" //删除班次
        const val ATTENDENCE_SHIFT = "ATTENDENCE_SHIFT" //移动端排班查看
        const val ADD_ATTENDANCE_GROUP = "ADD_ATTENDANCE_GROUP" //新增考勤规则
        const val EDIT_SHIFT_GROUP = "EDIT_SHIFT_GROUP" //编辑考勤规则
        const val DELETE_SHIFT_GROUP= "DELETE_SHIFT_GROUP" //删除考勤规则
        const val ADD_SHIFT_CLASSIFICATION = "ADD_SHIFT_CLASSIFICATION" //新增班次分类
        const val EDIT_SHIFT_CLASSIFICATION = "EDIT_SHIFT_CLASSIFICATION" //编辑班次分类
        const val DELETE_SHIFT_CLASSIFICATION = "DELETE_SHIFT_CLASSIFICATION" //删除班次分类
        const val ADD_FRANCHISEE =  "ADD_FRANCHISEE" //新增加盟商
        const val ADD_FRANCHISEE_EMPLOYEE = "ADD_FRANCHISEE_EMPLOYEE" //新增加盟商员工
        const val DELETE_FRANCHISEE  = "DELETE_FRANCHISEE" //删除加盟商
        const val DELETE_FRANCHISEE_EMPLOYEE = "DELETE_FRANCHISEE_EMPLOYEE" //删除加盟商员工
        const val DIMISSION_FRANCHISEE =  "DIMISSION_FRANCHISEE" //离职加盟商
        const val DIMISSION_FRANCHISEE_EMPLOYEE = "DIMISSION_FRANCHISEE_EMPLOYEE" //离职加盟商员工
        const val CRM = "CRM" //CRM
        const val CRM_MODULE = "CRM_MODULE" //CRM迭代模块
        const val CRM_MODULE_CLUE_OPEN_SEA = "CRM_MODULE_CLUE_OPEN_SEA" //CRM迭代模块-线索公海
        const val CRM_MODULE_TARGET = "CRM_MODULE_TARGET" //CRM迭代客户管理
        const val CRM_MODULE_REGIONAL_CLUE = "CRM_MODULE_REGIONAL_CLUE" //CRM迭代区域线索
        const val CRM_MODULE_REGIONAL_CLUE_ALLOCATION = "CRM_MODULE_REGIONAL_CLUE_ALLOCATION" //CRM迭代区域分配线索
        const val CRM_MODULE_REGIONAL_CLUE_CLAIM = "CRM_MODULE_REGIONAL_CLUE_CLAIM" //CRM迭代区域认领线索
        const val CRM_MODULE_MY_CLUE = "CRM_MODULE_MY_CLUE" //CRM迭代我的线索
        const val CRM_MODULE_CONTRACT = "CRM_MODULE_CONTRACT" //CRM迭代合同管理

        const val CRM_WORK = "CRM_WORK" //CRM工作
        const val CRM_MESSAGE = "CRM_MESSAGE" //CRM消息
        const val CRM_APPROVAL = "CRM_APPROVAL" //CRM审批
        /**
         * Same text as Prefs.SUPER_MANAGER_USER. One is a permission key and the other a
         * preference key.
         */
        const val SUPER_MANAGER_USER = "SUPER_MANAGER_USER"
        const val CRM_SAAS =  "CRM_SAAS"
        const val CRM_KANBAN = "CRM_KANBAN" //CRM看板
        const val CRM_WORK_TRUE = "CRM_WORK_TRUE" //CRM工作提交
        const val CRM_WORK_FALSE = "CRM_WORK_FALSE" //CRM工作审核列表
        const val CRM_MODULE_TARGET_MANAGEMENT = "CRM_MODULE_TARGET_MANAGEMENT" //CRM迭代目标管理
        const val CRM_MODULE_BRANDING = "CRM_MODULE_BRANDING" //CRM迭代品牌
        const val CRM_MODULE_CUSTOMER_MANAGEMENT = "CRM_MODULE_CUSTOMER_MANAGEMENT" //CRM迭代门店管理
        const val CRM_MODULE_CODE = "CRM_MODULE_CODE"
        const val CRM_MODULE_CARD_HOLDER = "CRM_MODULE_CARD_HOLDER" //CRM迭代会籍管理
        const val CRM_MODULE_CONTRACT_MANAGEMENT = "CRM_MODULE_CONTRACT_MANAGEMENT" //CRM迭代签约管理
        const val CRM_MODULE_CLUE_MANAGEMENT = "CRM_MODULE_CLUE_MANAGEMENT" //CRM迭代线索管理
        const val CRM_MODULE_PROJECT_MANAGEMENT = "CRM_MODULE_PROJECT_MANAGEMENT" //CRM迭代项目管理
        const val CRM_MODULE_LOGISTICS = "CRM_MODULE_LOGISTICS" //CRM迭代物流管理
        const val CRM_MODULE_INTELLIGENCE_REPORT = "CRM_MODULE_INTELLIGENCE_REPORT" //CRM迭代智能报表
        const val CRM_MODULE_WORK_REPORT = "CRM_MODULE_WORK_REPORT" //CRM迭代工作量报表
        const val CRM_MODULE_ADVANCE_SHIPMENT = "CRM_MODULE_ADVANCE_SHIPMENT" //CRM迭代出货单报表
        const val CRM_MODULE_CHARGING = "CRM_MODULE_CHARGING" //CRM迭代计费
        const val CRM_MODULE_PRODUCT_CENTER = "CRM_MODULE_PRODUCT_CENTER" //CRM迭代产品中心
        const val CRM_MODULE_CUSTOMER_MANAGE = "CRM_MODULE_CUSTOMER_MANAGE" //CRM顾客管理
        const val CRM_MODULE_CUSTOMER_ANALYSIS = "CRM_MODULE_CUSTOMER_ANALYSIS"//CRM客流分析

        const val CRM_SAAS_CARD_HOLDER = "CRM_SAAS_CARD_HOLDER" //CRM会籍管理
        const val CRM_SAAS_STORE_MANAGE = "CRM_SAAS_STORE_MANAGE" //CRM门店管理

        const val CRM_MODULE_DISCOUNT_APPLICATION = "CRM_MODULE_DISCOUNT_APPLICATION" //CRM申请打折
        const val CRM_MODULE_DELAY_SERVICE = "CRM_MODULE_DELAY_SERVICE" //CRM延期服务

        const val ABNORMAL_ALARM_MANAGE = "ABNORMAL_ALARM_MANAGE"//异常告警

        const val ALARM_DEL = "ALARM_DEL" //报警管理模块删除权限

        const val DISPLAY_CENTER = "DISPLAY_CENTER" //展示中心模块
        const val WARNING_SIGN_SHOW = "WARNING_SIGN_SHOW" // 敬请期待标签显示
        const val BBS = "BBS" // 一圈
        const val BAGUETTE_PERSON = "BAGUETTE_PERSON" // 长棍面包人
        const val BAGUETTE_PERSON_REGISTER_AND_MERGE_PERSONNEL = "BAGUETTE_PERSON_REGISTER_AND_MERGE_PERSONNEL" // 长棍面包人-注册与合并人员
        const val BAGUETTE_PERSON_REMOVE_PERSONNEL = "BAGUETTE_PERSON_REMOVE_PERSONNEL" // 长棍面包人-移除人员
        const val BAGUETTE_PERSON_TAG = "BAGUETTE_PERSON_TAG" // 长棍面包人-标签管理
        const val BAGUETTE_PERSON_EDIT = "BAGUETTE_PERSON_EDIT" // 长棍面包人-修改档案
        const val DASH_BOARD_NEW = "DASH_BOARD_NEW" // 新看板
        const val DEVICE_MANAGEMENT = "DEVICE_MANAGEMENT" // 设备异常信息管理
        const val DEVICE_MANAGEMENT_TAB_REMOVAL = "DEVICE_MANAGEMENT_TAB_REMOVAL" // 该设备已被卸载
        const val DEVICE_MANAGEMENT_TAB_RESTART = "DEVICE_MANAGEMENT_TAB_RESTART" // 重启
        const val DEVICE_MANAGEMENT_TAB_FORMATTING = "DEVICE_MANAGEMENT_TAB_FORMATTING" // 格式化
        const val DEP_CHANGE_HISTORY = "DEP_CHANGE_HISTORY" // 部门变更记录
        const val AI_INSPECTION_SEND_TASK = "AI_INSPECTION_SEND_TASK" //AI智能巡检-下发任务
        const val AI_INSPECTION_AI_MISDETECTION = "AI_INSPECTION_AI_MISDETECTION" //AI智能巡检-智能误报
        const val AI_INSPECTION_UNSUITABLE_SCENE = "AI_INSPECTION_UNSUITABLE_SCENE" //AI智能巡检-不适合场景
        const val AI_INSPECTION_REMIND_CONFIG = "AI_INSPECTION_REMIND_CONFIG" // 智能巡检-提醒配置
        const val AI_CHAT = "AI_CHAT" // AI-智聊
        const val AI_INCIDENT = "AI_INCIDENT" // AI-智事
        /**
         * The name says AI_CHECK_ITEM_DEVICE, but the text is AI_CHECK_TASK_TASK_CONFIG.
         */
        const val AI_CHECK_ITEM_DEVICE_TASK_CONFIG = "AI_CHECK_TASK_TASK_CONFIG" // AI-检查项设备任务配置
        const val CLOUDWATCHING_EMPLOYEE_DASHBOARD = "CLOUDWATCHING_EMPLOYEE_DASHBOARD"  //云监工-员工看板
        const val COLLEGE_CONFIG = "COLLEGE_CONFIG" //云监工-员工大学配置
        const val CONTRACT_MANAGEMENT = "CONTRACT_MANAGEMENT" //合同管理
        const val COURSE = "COURSE" //课程

        /**
         * TASK has the same text as StoreHomeSubscribe.TASK.
         */
        const val TASK = "TASK"

        const val COLLECTION = "PERSONALCOLLECTION_APP"//收藏

        const val TASK_MAGE = "TASK_MANAGE"//我的任务

        const val TASK_REPORT = "TASK_REPORT"//任务报告

        const val TASK_REPORT_TASK_TEMPLATE = "TASK_REPORT_TASK_TEMPLATE"//任务模板

        const val TASK_REPORT_TEMPLATE_MODIFY = "TASK_REPORT_TEMPLATE_MODIFY"//任务模板-编辑

        const val TASK_REPORT_TEMPLATE_DELETE = "TASK_REPORT_TEMPLATE_DELETE"//任务模板-删除

        const val TASK_SHOPPAPER_TEMPLATE_STATISTICS = "TASK_SHOPPAPER_TEMPLATE_STATISTICS"//任务循环设置

        const val TASK_GROUP = "TASK_GROUP"//任务模板

        const val TASK_GROUP_EDIT = "TASK_GROUP_EDIT"//分组编辑

        const val TASK_GROUP_DELETE = "TASK_GROUP_DELETE"//分组删除

        const val PROBLEM_MANAGE = "PROBLEM_MANAGE"//问题管理

        const val LOOK_TRACK = "LOOK_TRACK"//查看问题跟踪

        const val TASK_CREATE = "TASK_CREATE"

        const val TASK_ALL_DATA_VISIBLE = "TASK_ALL_DATA_VISIBLE"

        const val PROBLEM_LIST = "PROBLEM_LIST"

        const val REVIEW_CENTER_DETAILS = "REVIEW_CENTER_DETAILS"

        const val PAGE_ZERO = "PAGE_ZERO"

        const val MESSAGE_GROUP_CHAT = "MESSAGE_GROUP_CHAT"//消息-群聊

        const val MESSAGE_ADDRESS_BOOK = "MESSAGE_ADDRESS_BOOK"//消息-通讯录

        const val FEEDBACK = "FEEDBACK"//意见反馈

        /**
         * The name says TASK_DETAIS, but the text is TASKDETAILS_TASK.
         */
        const val TASK_DETAIS = "TASKDETAILS_TASK"//任务 - 查看任务详情

        const val TASK_COMMENT = "TASK_COMMENT"//任务 - 我的任务列表

        const val TASK_ADVANCED_AUDIT = "TASK_ADVANCED_AUDIT"

        const val TASK_CENTRE_DETAIS = "TASK_CENTRE_DETAIS"

        const val IN_PROGRESS_TASK_SHOW = "IN_PROGRESS_TASK_SHOW"

        const val SCHEDULING_SHIFT_GROUP = "SCHEDULING_SHIFT_GROUP"//班次组设置

        const val SIGN_IN_WORKING_SCHEDULE = "SIGN_IN_WORKING_SCHEDULE"

        const val SIGN_IN_SHARE = "SIGN_IN_SHARE"

        const val KNOWLEDGE_LIBRARY = "KNOWLEDGE_LIBRARY"

        const val KNOWLEDGE_MATERIAL = "KNOWLEDGE_MATERIAL"

        const val PLATFORM_COURSES = "PLATFORM_COURSES"

        const val NEW_COURSE = "NEW_COURSE"

        const val ONLINE_COURSES_RECOMMEND_TO_TEAM_APP = "ONLINE_COURSES_RECOMMEND_TO_TEAM_APP"

        const val ORGANIZE_ARCHITECTURE_SET = "ORGANIZE_ARCHITECTURE_SET"//组织架构

        const val NEW_STORE_SHOP_CREATE = "NEW_STORE_SHOP_CREATE"//门店

        const val NEW_STORE_CREATE_FLOW_BOOK = "NEW_STORE_CREATE_FLOW_BOOK"//新建门店流程建档

        const val NEW_STORE_DATA_FLOW_BOOK = "NEW_STORE_DATA_FLOW_BOOK"//门店资料流程建档

        const val NEW_STORE_TASK_TEMPLATE = "NEW_STORE_TASK_TEMPLATE"//门店任务模板

        const val NEW_STORE_OPENING_PROCESS_APP = "NEW_STORE_OPENING_PROCESS_APP"//开业流程

        const val NEW_STORE_OPENING_PROCESS_APP_SHOP = "NEW_STORE_OPENING_PROCESS_APP_SHOP"//门店

        const val NEW_STORE_OPENING_PROCESS_APP_TASK = "NEW_STORE_OPENING_PROCESS_APP_TASK"//任务

        const val NEW_STORE_OPENING_PROCESS_APP_SHOP_OVERVIEW = "NEW_STORE_OPENING_PROCESS_APP_SHOP_OVERVIEW"//门店 查看概览

        const val NEW_STORE_OPENING_PROCESS_APP_SHOP_REMINDER = "NEW_STORE_OPENING_PROCESS_APP_SHOP_REMINDER"//门店 催办已选

        const val NEW_STORE_OPENING_PROCESS_APP_DOCUMENT = "NEW_STORE_OPENING_PROCESS_APP_DOCUMENT"//资料 节点更新

        const val NEW_STORE_OPENING_PROCESS_APP_VOICE = "NEW_STORE_OPENING_PROCESS_APP_VOICE"//语音 催办

        //店铺管理
        const val SHOP_CREDIT = "SHOP_CREDIT"//信用分

        const val SHOP_MANAGE = "SHOP_MANAGE"

        const val SHOP_MANAGE_MAAGE_ADD = "SHOP_MANAGE_MAAGE_ADD"

        const val SHOP_MANAGE_MAAGE_EDIT = "SHOP_MANAGE_MAAGE_EDIT"

        const val SHOP_MANAGE_DOCUMENT_MANAGE_DEL = "SHOP_MANAGE_DOCUMENT_MANAGE_DEL"

        const val SHOP_MANAGE_DOCUMENT_MANAGE_ADD = "SHOP_MANAGE_DOCUMENT_MANAGE_ADD"

        const val SHOP_MANAGE_DOCUMENT_MANAGE_DOWNLOAD = "SHOP_MANAGE_DOCUMENT_MANAGE_DOWNLOAD"

        const val SHOP_MANAGE_TAG_MANAGE_DELETE = "SHOP_MANAGE_TAG_MANAGE_DELETE"

        const val SHOP_MANAGE_TAG_MANAGE_IMPORT = "SHOP_MANAGE_TAG_MANAGE_IMPORT"

        const val SHOP_MANAGE_TAG_MANAGE_EDIT_TAG_GROUP_STORES = "SHOP_MANAGE_TAG_MANAGE_EDIT_TAG_GROUP_STORES"

        const val SHOP_MANAGE_TAG_MANAGE_ADD = "SHOP_MANAGE_TAG_MANAGE_ADD"

        const val SHOP_MANAGE_TAG_MANAGE_GROUP_DELETE = "SHOP_MANAGE_TAG_MANAGE_GROUP_DELETE"

        const val SHOP_MANAGE_TAG_MANAGE_GROUP_IMPORT_UNGROUP = "SHOP_MANAGE_TAG_MANAGE_GROUP_IMPORT_UNGROUP"

        const val SHOP_MANAGE_TAG_MANAGE_GROUP_EDIT_INFO = "SHOP_MANAGE_TAG_MANAGE_GROUP_EDIT_INFO"

        const val SHOP_MANAGE_TAG_MANAGE_GROUP_CREATE = "SHOP_MANAGE_TAG_MANAGE_GROUP_CREATE"

        const val EDIT_TAGS = "EDIT_TAGS"

        //store_manage_upper
        const val SHOP_MANAGE_STORE_STAFF = "SHOP_MANAGE_STORE_STAFF"

        const val SHOP_MANAGE_SERVICE_PERIOD = "SHOP_MANAGE_SERVICE_PERIOD"

        const val SHOP_MANAGE_TAG_MANAGE_EDIT_INFO = "SHOP_MANAGE_TAG_MANAGE_EDIT_INFO"

        // 标签管理新增分类: SHOP_MANAGE_ID_MANAGE_ADD_CATEGORY
        const val SHOP_MANAGE_ID_MANAGE_ADD_CATEGORY = "SHOP_MANAGE_ID_MANAGE_ADD_CATEGORY"

        // 标签管理编辑分类: SHOP_MANAGE_ID_MANAGE_EDIT_CATEGORY
        const val SHOP_MANAGE_ID_MANAGE_EDIT_CATEGORY = "SHOP_MANAGE_ID_MANAGE_EDIT_CATEGORY"


        const val SHOP_MANAGE_ID_MANAGE = "SHOP_MANAGE_ID_MANAGE"

        //经营数据
        const val SHOP_MANAGE_OPERATIONAL_DATA = "SHOP_MANAGE_OPERATIONAL_DATA"

        //经营纪录
        const val SHOP_MANAGE_OPERATIONAL_RECORDS = "SHOP_MANAGE_OPERATIONAL_RECORDS"

        //版本
        const val ENTERPRISE_CUSTOM_APPLICATION_CONFIG = "ENTERPRISE_CUSTOM_APPLICATION_CONFIG"//自定义应用管理

        //inspect app
        const val SHOP_INSPECTION = "SHOP_INSPECTION"

        const val SHOP_INSPECTION_SEARCH = "SHOP_INSPECTION_SEARCH"

        const val SHOP_INSPECTION_RECORDS = "SHOP_INSPECTION_RECORDS"

        const val SHOP_INTROSPECTION = "SHOP_INTROSPECTION"

        const val SHOP_INTROSPECTION_SEARCH = "SHOP_INTROSPECTION_SEARCH"

        const val RECORD_VIDEO = "RECORD_VIDEO"

        //问题单模块
        const val PROBLEM = "PROBLEM"

        const val PROBLEM_CREATE = "PROBLEM_CREATE"

        //报告模块
        const val REPORT = "REPORT"

        /**
         * The text is PROBLEM_DETAILS, unlike Prefs.PROBLEM_DETAIL (problem_detail), which differs
         * in case and in its final letter.
         */
        const val REPORT_PROBLEM_DETAILS = "PROBLEM_DETAILS"

        const val REPORT_DETAILS = "REPORT_DETAILS"

        const val REPORT_SUBSCRIPTION = "REPORT_SUBSCRIPTION"

        const val PROJECT = "PROJECT_APP"//工程

        const val HANDOVER_BOOK_DETAILS_CIRCLES = "HANDOVER_BOOK_DETAILS_CIRCLES"

        const val HANDOVER_BOOK_DETAILS_CREATE = "HANDOVER_BOOK_DETAILS_CREATE"

        const val HANDOVER_BOOK_DETAILS_TAB = "HANDOVER_BOOK_DETAILS_TAB"

        const val HANDOVER_BOOK_DETAILS_TOPIC = "HANDOVER_BOOK_DETAILS_TOPIC"

        const val HANDOVER_BOOK_DETAILS_VIEW_REPORT = "HANDOVER_BOOK_DETAILS_VIEW_REPORT"

        const val HANDOVER_BOOK_DETAILS_DELETE_COMMENT = "HANDOVER_BOOK_DETAILS_DELETE_COMMENT"

        const val VERSIONCODE_USERID = "VERSIONCODE_USERID"

        // 我的奖惩中心APP
        // 我发起的
        const val MY_REWARD_PENALTY = "MY_REWARD_PENALTY"

        // 奖惩共享APP
        // 查看增加
        const val REWARD_PENALTY_SHARE = "REWARD_PENALTY_SHARE"

        // 记录排行
        const val REWARD_PENALTY_RANKING = "REWARD_PENALTY_RANKING"

        // 记录概括
        const val REWARD_PENALTY_SUMMARY = "REWARD_PENALTY_SUMMARY"

        // 记录管理APP
        // 记录管理 - 添加
        const val REWARD_PENALTY_CREATE = "REWARD_PENALTY_CREATE"

        // 我的创建
        const val REWARD_PENALTY_MY_CREATED = "REWARD_PENALTY_MY_CREATED"

        // 记录管理
        const val REWARD_PENALTY_MANAGE = "REWARD_PENALTY_MANAGE"

        // 我的受理
        const val REWARD_PENALTY_MY_ACCEPTANCE = "REWARD_PENALTY_MY_ACCEPTANCE"

        // 记录管理
        const val REIMBURSEMENT_CONTROL = "REIMBURSEMENT_CONTROL"

        // 实时监控APP
        // 远程控制
        const val REMOTE_CONTROL = "REMOTE_CONTROL"

        // 感知云盘
        const val RECORD_REPLAY = "RECORD_REPLAY"

        // 录像下载
        const val RECORD_DOWNLOAD = "RECORD_DOWNLOAD"

        // 云台控制
        const val PTZ_CONTROL = "PTZ_CONTROL"

        // 设置
        const val MAP_CONFIG = "MAP_CONFIG"

        // 排班管理
        const val SHIFT = "SHIFT"

        // 换班申请
        const val SHIFT_APPLY = "SHIFT_APPLY"

        // 假期设置
        const val SHIFT_VACATION = "SHIFT_VACATION"

        // 班次组
        const val SHIFT_GROUP = "ATTENDENCE_SHIFT_GROUP"

        // 班次名称
        const val SHIFT_NAME = "ATTENDENCE_SHIFT_NAME"

        // 调班记录
        const val SHIFT_REPORT = "SHIFT_REPORT"

        // 全景
        // 微景
        const val POS_TAG = "POS_TAG"

        // pos录入及巡检
        const val POS_INPUT = "POS_INPUT"

        // 查看POS预警
        const val POS_WARNING = "POS_WARNING"

        // 自助巡检APP
        const val SHOPPAPER = "SHOPPAPER"

        // 记录录入APP
        const val SHOPPAPER_CREATE = "SHOPPAPER_CREATE"

        // 门店试卷APP
        const val SHOPPAPER_LIST = "SHOPPAPER_LIST"

        // 请选择试卷分类APP
        const val SHOPPAPER_CATEGORY = "SHOPPAPER_CATEGORY"

        // 导购全景
        const val FACE = "FACE"

        // 新增人脸
        const val FACE_REGISTER = "FACE_REGISTER"

        // 导购全景
        // 人脸管理
        const val FACE_CUSTOMER = "FACE_CUSTOMER"

        // 人脸TAG
        const val FACE_TAG = "FACE_TAG"

        // 合并
        const val FACE_MERGE = "FACE_MERGE"

        // 删除
        const val FACE_DELETE = "FACE_DELETE"

        // 设为有效
        const val FACE_SET_AS_VALID = "FACE_SET_AS_VALID"

        // 客流设备-报警事件
        const val PASSENGER_FLOW_EVENT = "PASSENGER_FLOW_EVENT"

        // 图片列表-数据巡查（马赛克）
        const val PHOTO_PATTING = "PHOTO_PATTING"

        // 图片列表-数据管理
        const val PHOTO_MANAGE = "PHOTO_MANAGE"

        // 图片列表-数据管理  - 删除
        const val PHOTO_MANAGE_DEL = "PHOTO_MANAGE_DEL"

        // 图片列表-数据批次管理
        const val PHOTO_BATCH_MANAGE = "PHOTO_BATCH_MANAGE"

        // 图片列表
        const val PHOTO = "PHOTO"

        // 巡店报告页面
        const val SHOP_REPORT = "SHOP_REPORT"

        const val HISTORICAL_APPENDIX = "HISTORICAL_APPENDIX"

        const val INDUSTRY_INSIGHT = "INDUSTRY_INSIGHT"

        // 巡店报告页Hotspot
        const val HOTSPOT_TOUCH_HEATMAP= "HOTSPOT_TOUCH_HEATMAP"

        const val SAFE_KITCHEN = "SAFE_KITCHEN"

        const val MINI_VIDEO = "MINI_VIDEO"

        // 材料库
        const val AI_SEARCH = "AI_SEARCH"

        // 配置中心
        // 告警事件
        const val MOTION_DETECTION_EVENT = "MOTION_DETECTION_EVENT"

        // 超级告警
        // 设置
        const val SERVICE_ERROR = "SERVICE_ERROR"

        const val OOS_CONFIG = "OOS_CONFIG"

        /**
         * Upper case. Prefs.PROBLEM_DATA_MANAGE is lower-case problem_data_manage, so the two
         * texts differ.
         */
        const val PROBLEM_DATA_MANAGE = "PROBLEM_DATA_MANAGE"

        const val PROBLEM_DATA_MANAGE_BATCH_TRANS = "PROBLEM_DATA_MANAGE_BATCH_TRANS"

        const val PROBLEM_DATA_MANAGE_ASSISTANCE = "PROBLEM_DATA_MANAGE_ASSISTANCE"

        const val PROBLEM_DEFERRED_REVIEW = "PROBLEM_DEFERRED_REVIEW"

        const val PROBLEM_DEFERRED_REVIEW_MY_APPROVAL = "PROBLEM_DEFERRED_REVIEW_MY_APPROVAL"

        const val PROBLEM_DEFERRED_REVIEW_ALL_APPROVAL = "PROBLEM_DEFERRED_REVIEW_ALL_APPROVAL"

        // 基础信息管理
        // 编辑
        const val PERSONNEL_DETAILS = "PERSONNEL_DETAILS"

        // 详情-新增人员
        const val REGISTER_AND_MERGE_PERSONNEL = "REGISTER_AND_MERGE_PERSONNEL"

        // 详情-删除
        const val PERSONNEL_DETAILS_DELETE = "PERSONNEL_DETAILS_DELETE"

        // 详情-编辑
        const val PERSONNEL_DETAILS_MERGE = "PERSONNEL_DETAILS_MERGE"

        // 移除节点成员
        const val REMOVE_PERSONNEL = "REMOVE_PERSONNEL"

        // 导购管理 - 基础信息
        const val FACE_CONFIG = "FACE_CONFIG"

        // 导购管理 - 员工成员
        const val FRANCHISEE_EMPLOYEE_CHANGES = "FRANCHISEE_EMPLOYEE_CHANGES"

        // 导购管理
        const val FACE_PERSONNEL_MGMT = "FACE_PERSONNEL_MGMT"

        // 导购管理 - 导购
        const val FACE_PERSONNEL_MGMT_CLERK = "FACE_PERSONNEL_MGMT_CLERK"

        // 导购管理 - 回头客
        const val FACE_PERSONNEL_MGMT_REPEAT_CUSTOMER = "FACE_PERSONNEL_MGMT_REPEAT_CUSTOMER"

        // 导购管理 - vip客
        const val FACE_PERSONNEL_MGMT_VIP_CUSTOMER = "FACE_PERSONNEL_MGMT_VIP_CUSTOMER"

        // 导购管理 - 新客
        const val FACE_PERSONNEL_MGMT_NEW_CUSTOMER = "FACE_PERSONNEL_MGMT_NEW_CUSTOMER"

        // 导购管理 - 其它
        const val FACE_PERSONNEL_MGMT_OTHER_CUSTOMER = "FACE_PERSONNEL_MGMT_OTHER_CUSTOMER"

        // 导购管理 - 注册
        const val FACE_PERSONNEL_MGMT_REGISTER = "FACE_PERSONNEL_MGMT_REGISTER"

        // 批量关联参考面
        const val FACE_BATCH_REFERENCE_FACE = "FACE_BATCH_REFERENCE_FACE"

        // 距离更新
        const val UPDATE_DISTANCE = "UPDATE_DISTANCE"

        // 抓拍删除
        const val FACE_CAPTURE_DELETE = "FACE_CAPTURE_DELETE"

        // 顾客画像
        const val FACE_CUSTOMER_REPORT = "FACE_CUSTOMER_REPORT"

        // 抓拍
        const val FACE_CAPTURE = "FACE_CAPTURE"

        // 加粉营销
        const val FACE_MARKETING = "FACE_MARKETING"

        // 地图配置
        const val GOLD_CONFIG = "GOLD_CONFIG"

        // 轨迹 - 画像
        const val GOLD_DETAILS = "GOLD_DETAILS"

        // 轨迹 - APP
        const val GOLD_APP = "GOLD_APP"

        /**
         * These three texts are given second names below: CUSTOMER_VISIT, VISIT_PURPOSE and
         * VERSION_QIYI are const vals set to them, so each pair is one value under two names.
         */
        const val CUSTOMER_VISIT_CS_APP = "CUSTOMER_VISIT_CS_APP"
        const val VISIT_PURPOSE_APP = "VISIT_PURPOSE_APP"
        const val FRANCHISEE_MGMT_ABLE = "FRANCHISEE_MGMT_ABLE"

        // 客户访问
        const val CUSTOMER_VISIT = CUSTOMER_VISIT_CS_APP

        // 拜访目的
        const val VISIT_PURPOSE = VISIT_PURPOSE_APP

        // 一企一业
        const val VERSION_QIYI = FRANCHISEE_MGMT_ABLE

        // 新建客户流程
        val ADD_CUSTOMER_FLOW = ClientType.DEFAULT.shopType.toString()

        /**
         * A fixed const, unlike ADD_CUSTOMER_FLOW just above. That one is a plain val whose text
         * comes from ClientType.DEFAULT's shopType when Privilege first loads, so it cannot be
         * used where Kotlin demands a constant, such as an annotation argument.
         */
        const val NEW_CUSTOMER_FLOW = "NEW_CUSTOMER_FLOW"

        // 客流详情 实时
        const val SITE_CUSTOMER_FLOW = "SITE_CUSTOMER_FLOW"

        // 作业中心选项控制
        const val HOTSPOT = "HOTSPOT"

        // 权限
        const val OPERATION = "OPERATION"

        const val OPERATION_CAROUSEL = "OPERATION_CAROUSEL"

        const val OPERATION_COLLEGE = "OPERATION_COLLEGE"

        const val OPERATION_OVOLICENSE = "OPERATION_OVOLICENSE"

        const val INSPECTION_REPORT = "INSPECTION_REPORT"

        const val INSPECTION_AUDIT = "INSPECTION_AUDIT"

        const val TALENT_DEVELOPMENT_JOB_MAP = "TALENT_DEVELOPMENT_JOB_MAP"

        const val TALENT_DEVELOPMENT_LAYERED_MAP = "TALENT_DEVELOPMENT_LAYERED_MAP"

        /**
         * Same text as StoreInSpectionChild.STORE_PERFORMANCE.
         */
        const val STORE_PERFORMANCE = "STORE_PERFORMANCE"

        const val TAKE_A_GLANCE = "TAKE_A_GLANCE"

        const val ONLINE_INSPECTION = "ONLINE_INSPECTION"

        const val NON_PRIMARY_DEVICE_LOGIN = "NON_PRIMARY_DEVICE_LOGIN"

        const val OVOSTATION_CTRL = "OVOSTATION_CTRL"

        const val SHOP_CONFIG = "SHOP_CONFIG"

        const val SYSTEM = "SYSTEM"

        const val SYSTEM_MALL = "SYSTEM_MALL"

        // 菜单平台版本过滤所需常量
        // 运营平台版本ID
        const val VERSIONCODE_GREYID = "VERSIONCODE_GREYID"

        // 排测平台版本ID
        const val VERSIONCODE_PAICEID = "VERSIONCODE_PAICEID"

        // 权限功能
        const val INSPECTION_RECORDS_INVALIDATE = "INSPECTION_RECORDS_INVALIDATE"

        const val INSPECTION_RECORDS_UNDER_MY_CHARGE = "INSPECTION_RECORDS_UNDER_MY_CHARGE"

        const val INSPECTION_RECORDS_MY_INSP = "INSPECTION_RECORDS_MY_INSP"

        // 工具模块
        const val TOOLS = "TOOLS"

        // 拜数据
        const val BAI_DATA = "BAI_DATA"

        const val ROBOT = "ROBOT"

        const val ROBOT_TASK_MODULE = "ROBOT_TASK_MODULE"

        const val ROBOT_PRODUCT_LIBRARY = "ROBOT_PRODUCT_LIBRARY"

        const val ORDER_MGMT = "ORDER_MGMT"

        /**
         * The text is STORE_PLAN without _APP, while the two REPORT keys below carry _APP in their
         * text but not in their names.
         */
        const val STORE_PLAN_APP = "STORE_PLAN"

        const val STORE_PLAN_REPORT_INSPECTION_PLAN = "STORE_PLAN_REPORT_INSPECTION_PLAN_APP"

        const val STORE_PLAN_REPORT_SHOP_TASK = "STORE_PLAN_REPORT_SHOP_TASK_APP"

        // 排版中OVO ID
        const val UPLOAD_DATA_OVO_ID = "UPLOAD_DATA_OVO_ID"

        // 图标控制
        const val OBJECTTYPE = "OBJECTTYPE"

        const val UPLOAD_AI_URL_TEST = "UPLOAD_AI_URL_TEST"

        const val UPLOAD_AI_URL_REPAIR = "UPLOAD_AI_URL_REPAIR"

        const val FAILED_RECORD_DISPLAY = "FAILED_RECORD_DISPLAY"


        ///区域管理
        const val FRANCHISEE_INQUIRY_MANAGE = "FRANCHISEE_INQUIRY_MANAGE"

        /**
         * The MY and ALL groups mirror each other, except that ALL adds DISTRIBUTE and uses DELETE
         * where MY uses DEL. Suffixes cannot be copied from one group to the other.
         */
        const val FRANCHISEE_INQUIRY_MANAGE_MY_INQUIRY_FORM = "FRANCHISEE_INQUIRY_MANAGE_MY_INQUIRY_FORM"

        const val FRANCHISEE_INQUIRY_MANAGE_MY_INQUIRY_VIEW = "FRANCHISEE_INQUIRY_MANAGE_MY_INQUIRY_VIEW"

        const val FRANCHISEE_INQUIRY_MANAGE_MY_INQUIRY_EDIT = "FRANCHISEE_INQUIRY_MANAGE_MY_INQUIRY_EDIT"

        const val FRANCHISEE_INQUIRY_MANAGE_MY_INQUIRY_ADD = "FRANCHISEE_INQUIRY_MANAGE_MY_INQUIRY_ADD"

        const val FRANCHISEE_INQUIRY_MANAGE_MY_INQUIRY_DEL = "FRANCHISEE_INQUIRY_MANAGE_MY_INQUIRY_DEL"

        const val FRANCHISEE_INQUIRY_MANAGE_MY_INQUIRY_FOLLOW_RECORD = "FRANCHISEE_INQUIRY_MANAGE_MY_INQUIRY_FOLLOW_RECORD"

        const val FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_FORM = "FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_FORM"

        const val FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_VIEW = "FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_VIEW"

        const val FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_EDIT = "FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_EDIT"

        const val FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_ADD = "FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_ADD"

        const val FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_DELETE = "FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_DELETE"

        const val FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_DISTRIBUTE = "FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_DISTRIBUTE"

        const val FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_FOLLOW_RECORD = "FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_FOLLOW_RECORD"

        const val FRANCHISEE_INQUIRY_MANAGE_RECYCLE_BIN = "FRANCHISEE_INQUIRY_MANAGE_RECYCLE_BIN"

        const val FRANCHISEE_MANAGE_FOLLOW_RECORD = "FRANCHISEE_MANAGE_FOLLOW_RECORD"

        const val FRANCHISEE_PROJECT_EVALUATION_FORM_ADD = "FRANCHISEE_PROJECT_EVALUATION_FORM_ADD"

        const val FRANCHISEE_PROJECT_EVALUATION_FORM_DEL = "FRANCHISEE_PROJECT_EVALUATION_FORM_DEL"

        const val FRANCHISEE_PROJECT_EVALUATION_FORM_EDIT = "FRANCHISEE_PROJECT_EVALUATION_FORM_EDIT"

        const val FRANCHISEE_CHANGES = "FRANCHISEE_CHANGES"

        const val FRANCHISEE_CLUE_DETAIL = "FRANCHISEE_CLUE_DETAIL"

        // 借阅模式  新增任务
        const val TASK_CREATE_READING = "TASK_CREATE_READING"

        // 巡查模式 新增任务
        const val TASK_CREATE_PERSONNEL = "TASK_CREATE_PERSONNEL"

        // 门店任务
        const val TASK_CREATE_STORE = "TASK_CREATE_STORE"

        // 点击图标是否有任务
        const val TRAFFIC_FLOW = "TRAFFIC_FLOW"

        // 工单执行经营
        const val TASK_DATA_SUM_REPORT = "TASK_DATA_SUM_REPORT"

        // 修改工单任务
        const val TASK_MODIFY = "TASK_MODIFY"

        //           复制任务
        const val TASK_COPY = "TASK_COPY"

        // 任务撤回
        const val TASK_WITHDRAW = "TASK_WITHDRAW"

        //  转执行
        const val TASK_TRANSFER_TO_EXECUTION = "TASK_TRANSFER_TO_EXECUTION"

        //        过程照片上传
        const val TASK_PHOTO = "TASK_PHOTO"

        //        成果照片上传
        const val TASK_PERFORM_PHOTO = "TASK_PERFORM_PHOTO"

        // 分享
        const val TASK_SHARE = "TASK_SHARE"

        // 删除评论
        const val TASK_DELETE_COMMENT = "TASK_DELETE_COMMENT"

        // 在用户管理中显示      意识拜访
        const val TRAINING_LIVE = "TRAINING_LIVE"

        // 在用户管理中显示      每日学习
        const val TRAINING_AUDIT_MANAGEMENT = "TRAINING_AUDIT_MANAGEMENT"

        // 在用户管理中显示      统计管理：轨迹数据
        const val TRACK = "TRACK"

        const val TRACK_POS_REPORT = "TRACK_POS_REPORT"

        const val TRACK_STORAGE_REPORT = "TRACK_STORAGE_REPORT"

        const val TRACK_VALIDITY_PERIOD_REPORT = "TRACK_VALIDITY_PERIOD_REPORT"

        // 统计管理：客流统计
        const val VIDEO = "VIDEO"

        // 在用户管理中显示      统计管理：视频巡检
        const val WORKSHOP_MONITOR = "WORKSHOP_MONITOR"

        // 在首页右上角显示     三方设备托管
        const val THIRD_DEVICE_HOSTING = "THIRD_DEVICE_HOSTING"

        // 在首页右上角显示     三方设备托管-开发者
        const val THIRD_DEVICE_HOSTING_LC_DEVELOPER = "THIRD_DEVICE_HOSTING_LC_DEVELOPER"

        // 首页右上角展示不走动检测
        const val XUNGENG = "XUNGENG"

        // 在用户管理中显示       传单管理
        const val XIAOYIN = "XIAOYIN"

        // 工具管理-客户端-手表管理；手表管理下的泛微修改员工接口权限（账户管理、角色管理）
        const val WATCH_MANAGEMENT = "WATCH_MANAGEMENT"

        // 手表，手环定位配置权限【手表管理-上班打出，或员工考勤-非正常-考勤】
        const val WATCH_POSITION_CONFIGURATION = "WATCH_POSITION_CONFIGURATION"

        // 在用户管理中显示       巡检管理-巡检配置
        const val VIDEO_CONFIG = "VIDEO_CONFIG"

        // 抓拍管理-客户端-抓拍历史
        const val VIDEO_SNAPSHOT = "VIDEO_SNAPSHOT"

        // 巡检管理-任务管理
        const val XUNGENG_MANAGE = "XUNGENG_MANAGE"

        // 巡检管理-巡检管理
        const val VIDEO_OPERATE = "VIDEO_OPERATE"

        // 工单设置->用户管理->语音采集审核
        const val VOICE_ACQUISITION_REVIEW = "VOICE_ACQUISITION_REVIEW"

        // 工单设置->对讲设置
        const val VOICE_INTERCOM = "VOICE_INTERCOM"

        // 工单设置->工单类型配置->语音类型工单
        const val VOICE_OPTION = "VOICE_OPTION"

        // 客户端-加盟商
        const val VIEW_FRANCHISEE = "VIEW_FRANCHISEE"

        /**
         * Part of a VIEW/UPDATE pair with VIEW_FRANCHISEE above, and repeated for employees as
         * VIEW_FRANCHISEE_EMPLOYEE and UPDATE_FRANCHISEE_EMPLOYEE.
         */
        const val UPDATE_FRANCHISEE = "UPDATE_FRANCHISEE"

        const val USER_CHANGE_HISTORY = "USER_CHANGE_HISTORY" // 用户变更历史

        // 首页 - 客户端
        const val TO_BE_AUDITED_OR_MODIFIED = "TO_BE_AUDITED_OR_MODIFIED" // 待审核修改

        // 客户端-根据页面埋点权限显示
        const val XINFA = "XINFA"//心法

        const val XINFA_CONFIG = "XINFA_CONFIG"

        const val XINFA_TASK_MANAGEMENT = "XINFA_TASK_MANAGEMENT"

        const val XIAOYIN_MANAGE_TASK_MANAGE = "XIAOYIN_MANAGE_TASK_MANAGE"//传单管理

        const val USER_MANAGE_MY_MANUAL = "USER_MANAGE_MY_MANUAL"

        // 手机号
        const val USER_MANAGE_ADD_USER = "USER_MANAGE_ADD_USER" // 用户管理新增人员按钮  新增人员时手机号是否允许完全可见

        const val USER_MANAGE_VIEW_USER = "USER_MANAGE_VIEW_USER" // 查看用户

        const val USER_MANAGE_DELETE_USER = "USER_MANAGE_DELETE_USER" // 删除用户

        const val USER_MANAGE_EDIT_USER = "USER_MANAGE_EDIT_USER" // 编辑用户

        const val USER_MANAGE_DIMISSION_USER = "USER_MANAGE_DIMISSION_USER" // 离职用户

        const val USER_MANAGE_FROZEN_USER = "USER_MANAGE_FROZEN_USER" // 冻结用户

        const val USER_MANAGE_ENABLE_ADDRESS_BOOK = "USER_MANAGE_ENABLE_ADDRESS_BOOK" // 是否显示通讯录入口

        const val VIEW_PERSONNEL_MANAGEMENT = "VIEW_PERSONNEL_MANAGEMENT" // 通讯录管理菜单管理权限

        const val VIEW_PERSONNEL_MANAGEMENT_CHANGE_STATUS = "VIEW_PERSONNEL_MANAGEMENT_CHANGE_STATUS" // 通讯录管理改变人员状态

        // call 加盟商职工
        const val VIEW_FRANCHISEE_EMPLOYEE = "VIEW_FRANCHISEE_EMPLOYEE"

        const val UPDATE_FRANCHISEE_EMPLOYEE = "UPDATE_FRANCHISEE_EMPLOYEE"

    }


    /**
     * One preference file name. Keys stored in it are separate from the Prefs files.
     */
    object SharedPreference {
        //朋友圈
        const val WORKCIRCLE_SHARED_PREFERENCE = "workcircle_shared_preference"
    }

    /**
     * Mixed-case texts compared case-sensitively. WECHAT's text is a prefix of WECHAT_FRIEND's, so
     * a startsWith test on it matches both, while equals matches one.
     */
    interface ShareTypeName {
        companion object {
            const val PROBLEM = "Problem"
            const val WECHAT = "WeChat"
            const val QQ = "QQ"
            const val WEIBO = "Weibo"
            const val WECHAT_FRIEND = "WeChatFriend"
            const val DINGTALK = "DingTalk"
            const val IM = "IM"
            const val WORKCIRCLE = "WorkCircle"
        }
    }

    /** 即时服务 */
    object Service {
        /**
         * Int codes 6 to 13, listed out of order, plus one String. All of 6 to 13 are taken, so a
         * new Int code starts at 14, or at 5 below the range.
         */
        const val LOCATION_PERMISSION = 10                      //定位是否可用
        const val AIR_PLANE_ON = 6                              //飞行模式被开启
        const val NETWORK_TURN_OFF = 7                          //关闭移动网络
        const val WIFI_DIS_ABLE = 13                            //关闭wifi
        const val WIFI_TURN_OFF = 8                             //关闭wifi
        const val PHONE_SHUTDOWN = 9                            //手机被关机
        const val END_PROCESS = 11                              //应用进程被结束
        const val END_PROCESS_SYSTEM = 12                       //系统结束进程
        const val SERVICE_CYCLE_REPORT = "SERVICE_CYCLE_REPORT" //推送广播接收
    }

    /**老调用打开拍摄的类型*/
    object SnapshotType {
        /**
         * Four shooting modes, 0 to 3. 0 is a real mode, so an unset Int reads as SNAPSHOT.
         */
        const val SNAPSHOT = 0               //抓拍拍摄
        const val SIGN_INFO_UPDATE_TYPE1 = 1 //上班拍摄修改最新时间
        const val SIGN_INFO_UPDATE_TYPE2 = 2 //下班拍摄修改最新时间
        const val SHUT_SNAPSHOT = 3           //直接关闭拍摄
    }

    /**
     * 打开拍照回调结果类型
     */
    object SnapshotTypeResult {
        //开始拍照
        const val SIGN_START = 0

        // 拍照成功
        const val SIGN_SUCCESS = 1

        // 拍照失败
        const val SIGN_FAIL = 2
    }

    /**各个签到类型，非正常签到*/
    object SignType {
        /**
         * Sign types 1 to 9 in declaration order.
         */
        const val TYPE_NORMAL = 1               //正常的签到
        const val TYPE_LATE = 2                 //迟到
        const val TYPE_LEAVE_EARLY = 3          //早退
        const val TYPE_NO_WORK = 4              //旷工
        const val TYPE_WORK_OUTSIDE = 5         //外勤应用申请之后的
        const val TYPE_WORK_OUTSIDE_NEED_APPLY = 6   //外勤需要申请
        const val TYPE_BUSINESS_TRAVEL = 7 //出差应用申请之后的
        const val TYPE_BUSINESS_TRAVEL_NEED_APPLY = 8  //出差需要申请
        const val TYPE_NO_SIGN = 9                  //没签到状态
        const val SING_FACE = 1                     // 人脸识别签到
    }

    //签到班次状态提示
    object ShiftSignShowStatus {
        const val NO_ATTENDANCE = 0   //无排班时不展示状态
        const val NORMAL_SIGN = 1   //非旷工的所有状态（正常，迟到，早退）
        const val ERROR_SIGN = 2   //缺卡 //签退未打卡  ---- 旷工
        const val REST_SIGN = 3   //休息
        //4 请假
        //5 出差
        //6 外出
    }

    /**
     * 签到状态提示
     */
    object SignStatus {
        /**
         * 1 is sign in and 2 is sign out; 0 matches neither.
         */
        const val SIGN_IN = 1   //签到
        const val SIGN_OUT = 2  //签退
    }

    /**
     * 门店测试的店铺状态
     */
    object ShopStatusType {
        /**
         * Same numbering as StoreSelect's FILTER_VALIDATE_STATUS_NORMAL, EXPIRED and EXPIRED_SOON
         * (0, 1, 2), so the two sets convert one-to-one.
         */
        const val NORMAL = 0
        const val EXPIRED = 1
        const val BEING_EXPIRED = 2//大于20或者到期前7天 可续费，其它不能续费
    }

    /**正常签到需要比对左移的距离分界线*/
    object SignRule {
        /**
         * Three groups share small values: 0 to 3 for display level, 0 to 2 for description style,
         * and 0 and 1 for whether an application is needed, with APPLY_NEED at 0 and APPLY_NONE at
         * 1. The value 1 means NONE, DESCRIBET_TEXT or APPLY_NONE, depending on the field it came
         * from.
         */
        const val ALL = 0              //所有层面的数据都显示
        const val NONE = 1             //不显示人员详情
        const val STATISTICS = 2       //只显示统计数据
        const val DETAIL = 3           //人员详情
        const val DESCRIBET_LABEL_TEXT = 0//描述，标签，文字
        const val DESCRIBET_TEXT = 1    //描述，文字
        const val DESCRIBET_LABEL = 2  //描述，标签
        const val APPLY_NONE = 1       //无申请
        const val APPLY_NEED = 0       //需要申请
    }

    //公告信息
    object ShopPaper {
        /**
         * 100, the same number as Prefs.INTENT_MULTIPLE.
         */
        const val REQUEST_RESULT_CODE_SPREAD = 100
        const val TRANSIT_DATA_SPREAD = "transit_data_spread"
        const val CONTENT_KEY = "content"
    }

    /**
     * 销售单
     */
    interface SALE_ORDER {
        /**
         * REQUEST_CODE and success are both 1001, and RESULT_OK and failed are both 1002. This
         * RESULT_OK is not Activity.RESULT_OK, which is -1, so a result compared with the wrong
         * one never matches; imports must be explicit.
         */
        companion object {
            const val REQUEST_CODE = 1001
            const val RESULT_OK = 1002
            const val BUNDLE_KEY_ORDER_ID = "order_id"
            const val success = 1001
            const val failed = 1002

            /**
             * 订单提货方式
             */
            const val PICK_TODAY = 0
            /**
             * Two pairs share numbers: PICK_TODAY and PICK_OTHER are 0, and PICK_TOMORROW and
             * PICK_SELF are 1. The day choice and the pickup method must therefore live in
             * separate fields.
             */
            const val PICK_TOMORROW = 1
            const val PICK_SELF = 1
            const val PICK_OTHER = 0

            /**
             * 订单支付方式
             */
            const val PAY_WECHAT = 0
            /**
             * Payment methods 0 to 2 in declaration order.
             */
            const val PAY_ALI = 1
            const val PAY_SCAN = 2


            /**
             * Order states 1, 2, 3, 5, 6, 7 and 8. 4 has no constant here, so an incoming 4
             * matches none of them.
             */
            const val OEDER_NO_PAY = 1                  //订单待支付
            const val ORDER_PAYED_WAIT_CONFIRM = 2      //订单待确认
            const val CONFIRM_PAYED = 3                 //确认支付
            const val SENDED_OR_PICKABLE = 5            //订单待自取
            const val FINISHED = 6                      //订单完成
            const val NOT_AVALIABLE = 7                 //订单作废
            const val ORDER_CLOSE = 8                 //订单关闭
        }

        /**
         * 判断用户是否需要走销售模式
         */
        interface USER_KEY {
            /**
             * Several texts equal those in the top-level USER_KEY (user_id, user_nick, user_info,
             * user_token), so both sets address the same entries in a shared store.
             * USER_HAS_SALE_MODULE's text, moudle_privilige, differs from its name.
             */
            companion object {
                const val USER_ROLE_ID = "role_id"
                const val USER_NICK = "user_nick"
                const val YUNJI_USER = "yunji_user"
                const val USER_INFO = "user_info"
                const val USER_DEPID = "dep_id"
                const val USER_ID = "user_id"
                const val USER_TOKEN = "user_token"

                // 销售模块key
                const val USER_HAS_SALE_MODULE = "moudle_privilige"
            }
        }
    }

    /**
     * Request states 0 to 3, with 0 before any request is made.
     */
    object RequestState {
        /**
         * 请求结果的码
         */
        const val BEFORE_REQUEST = 0
        const val RESULT_SUCCESS = 1
        const val RESULT_FAILED = 2
        const val RESULT_ERR_TRANSFORM_INFO = 3
    }

    /**
     * DEVICE's text equals Privilege.DEVICE, and DEVICE_ID's equals Robot.DEVICE_ID.
     */
    object SpeechIdentify {
        const val DEVICE = "DEVICE"
        const val DEVICE_ID = "DEVICE_ID"
        const val DEVICE_NAME = "DEVICE_NAME"
        const val DEVICE_BEAN = "DEVICE_BEAN"
        const val DEVICE_SAVE = "DEVICE_SAVE"
    }

    /**焦点拆分判断类型*/
    object QA {
        const val BRAND = 0
        const val PROBLEM = 1
        const val IMAGE = 2
    }

    /**
     * DUPLICATE and INVALID_PARAMETER are upper case, but ok is lower case. Comparisons are
     * case-sensitive, so OK would not match.
     */
    object Result {
        const val DUPLICATE = "DUPLICATE"   //重复
        const val INVALID_PARAMETER = "INVALID_PARAMETER"
        const val ok = "ok"
    }

    /** 图片工单审核类型 */
    object ProblemAudit {
        /**
         * ALL is 2, placed after the two real states 0 and 1.
         */
        const val AUDIT = 0
        const val COMPLETE_AUDIT = 1
        const val ALL = 2
    }

    /**群设置界面*/
    object ProfileSettingMoreAction {
        const val ADD_PEOPLE = 0
        const val KICK_PEOPLE = 1
    }

    object SDK_KEY {
        /**
         * 错误日志上报平台
         */
        /**
         * bugly key
         */
        const val BUGLY_APP_ID = "YOUR_BUGLY_APP_ID"
        /**
         * LBX bugly key
         */
        const val LBX_BUGLY_APP_ID = "YOUR_LBX_BUGLY_APP_ID"
    }

    /**
     * Three scene states, 0 to 2.
     */
    object Scene {
        const val APPLY = 0
        const val PERSON_UPLOAD = 1
        const val NOFIT = 2
    }

    /**
     * 问题菜单界面参数
     */
    object Problem {
        const val FROM_TYPE_QUICK_SHOT = "QUICK_SHOT"//从手机拍摄
        const val FROM_TYPE_QUICK = "VIDEO_ACTIVITY"//从视频拍摄

        /**
         * Source types 2, 3, 4, 6 and the alarm type 7. 1 and 5 have no constant here.
         */
        const val SOURCE_TYPE_SHAKE = 2    //   手机摇一摇
        const val SOURCE_TYPE_SNAPSHOT = 3 //   手机拍照
        const val SOURCE_TYPE_CREATE = 4   //   手机创建
        const val SOURCE_TYPE_QUICK = 6    //   视频拍摄创建

        /**
         * 告警管理上报的参数
         */
        const val SOURCE_TYPE_ALARM = 7    //告警

        const val INTENT_SOURCE_TYPE = "INTENT_SOURCE_TYPE"
        const val INTENT_SOURCE_FROM = "INTENT_SOURCE_FROM"

        /**
         * Four separate keys for one image entry: flag, URL, position and whether deletion is
         * allowed.
         */
        const val INTENT_FLAG = "INTENT_FLAG"
        const val INTENT_IMAGE_URL = "INTENT_IMAGE_URL"
        const val INTENT_IMAGE_POS = "INTENT_IMAGE_POS"
        const val INTENT_ENABLE_DELETE = "INTENT_ENABLE_DELETE"
        //向优化接入设备页面传递标签信息
        const val INTENT_TAG_LIST = "INTENT_TAG_LIST "

        const val DATASTORE_PROBLEM_MODE = "DATASTORE_PROBLEM_MODE"
    }

    /**
     * 机器人相关页面参数
     */
    object Robot {
        /**
         * COME_FORM's text repeats its own spelling, while ROBOT_TASK_COME_FROM below spells FROM.
         * The two are separate keys.
         */
        const val COME_FORM = "COME_FORM"
        const val CURRENT_FLOOR = "CURRENT_FLOOR"
        const val DEP_ID = "DEP_ID"
        const val DETECT_AREA_INFO = "DETECT_AREA_INFO"
        const val DEVICE_ID = "DEVICE_ID"
        const val DEVICE_ID_FUN = "DEVICE_ID_FUN"
        const val FLOOR_NAME = "FLOOR_NAME"
        const val MAP_ALGORITHM = "MAP_ALGORITHM"
        const val MAP_ID = "MAP_ID"
        const val MAP_NAME = "MAP_NAME"
        const val MAP_OBJ_ID = "MAP_OBJ_ID"
        const val MAP_TYPE = "MAP_TYPE"
        const val MAP_URL = "MAP_URL"
        const val QR_CODE_JSON = "QR_CODE_JSON"
        /**
         * Three consecutive request codes, 2024000 to 2024002, declared out of order.
         */
        const val REQUEST_CODE_ADD_ROBOT = 2024001
        const val REQUEST_CODE_ADD_TASK = 2024000
        const val REQUEST_CODE_WIFI = 2024002
        const val ROBOT_CHILD_TASK_STATUS = "ROBOT_CHILD_TASK_STATUS"
        const val ROBOT_CREATE_MODE = "ROBOT_CREATE_MODE"
        const val ROBOT_ID = "ROBOT_ID"
        const val ROBOT_LIST_LOG_ID = "ROBOT_LIST_LOG_ID"
        const val ROBOT_MAC = "ROBOT_MAC"
        const val ROBOT_MAP_ID = "ROBOT_MAP_ID"
        const val ROBOT_MAP_VERSION = "ROBOT_MAP_VERSION"
        const val ROBOT_NAME = "ROBOT_NAME"
        const val ROBOT_ONLY_MAP_EDIT = "ROBOT_ONLY_MAP_EDIT"
        const val ROBOT_PIC_URL = "ROBOT_PIC_URL"
        const val ROBOT_POS_ID = "ROBOT_POS_ID"
        const val ROBOT_TASK_CHILD_ID = "ROBOT_TASK_CHILD_ID"
        const val ROBOT_TASK_COME_FROM = "ROBOT_TASK_COME_FROM"
        const val ROBOT_TASK_ID = "ROBOT_TASK_ID"
        const val ROBOT_TASK_NAME = "ROBOT_TASK_NAME"
        const val ROBOT_TASK_STORE_ID = "ROBOT_TASK_STORE_ID"
        const val ROBOT_TASK_TIME_MUT = "ROBOT_TASK_TIME_MUT"
        const val ROBOT_TASK_TIME_RANGE = "ROBOT_TASK_TIME_RANGE"
        const val ROBOT_TASK_TIME_STR = "ROBOT_TASK_TIME_STR"
        const val ROBOT_TASK_TYPE = "ROBOT_TASK_TYPE"
        const val SCAN_RESULT_DEVICE_TYPE = "SCAN_RESULT_DEVICE_TYPE"
        const val SCAN_RESULT_MAC = "SCAN_RESULT_MAC"
        const val SCAN_RESULT_NAME = "SCAN_RESULT_NAME"
        const val SCAN_RESULT_PLATFORM_ID = "SCAN_RESULT_PLATFORM_ID"
        const val SHOP_NAME = "SHOP_NAME"
        const val WEB_RTC_URL = "WEB_RTC_URL"
        const val WIFI_SSID = "WIFI_SSID"
    }

    /**
     * 授权配置信息，管理后台-应用授权配置-应用权限-模块 => 本地存储使用
     */
    object StoreHomeSubscribe {
        /**
         * Module names for local storage. TASK here and Privilege.TASK share the text TASK, and
         * TRAINING here equals TrainInfoModuleNameConstants.TRAINING below.
         */
        const val CUSTOMER_ATTRIBUTE = "CUSTOMER_ATTRIBUTE"//客户画像
        /**
         * 手环
         */
        const val IOT = "IOT"
        const val TRAINING = "TRAINING"//培训-意识拜访
        const val SUPPORT_RECORD = "SUPPORT_RECORD"//培训-技术支持记录
        const val INSPECTION = "INSPECTION"//巡店模块
        const val BUSINESS_RESULT = "BUSINESS_RESULT"//经营成果
        const val BUSINESS_INDICATOR = "BUSINESS_INDICATOR"//经营指标
        const val BEST_SELLERS = "BEST_SELLERS"//最畅销商品
        const val PEAK_HOUR = "PEAK_HOUR"//高峰时段
        const val PER_CUSTOMER_TRANSACTION = "PER_CUSTOMER_TRANSACTION"//平均客单价
        const val PASSENGER_FLOW = "PASSENGER_FLOW"//客流
        const val PASSENGER_FLOW_TREND = "PASSENGER_FLOW_TREND"//客流趋势
        const val STORE_OPENING_PROCESS = "STORE_OPENING_PROCESS"
        const val TASK = "TASK"  //任务

        /**
         * STORE_OPENING_PROGRESS differs by one word from the outer STORE_OPENING_PROCESS, so the
         * two are separate keys.
         */
        object OpenShopModuleNameConstants {
            const val STORE_OPENING_PROGRESS  = "STORE_OPENING_PROGRESS"
            const val STORE_OPENING_TASK  = "STORE_OPENING_TASK"
            const val STORE_OPENING_DOCUMENT  = "STORE_OPENING_DOCUMENT"
        }

        // 培训信息tab
        object TrainInfoModuleNameConstants {
            const val TRAINING = "TRAINING"
            const val LEARNING_DATA = "LEARNING_DATA"
            const val EXAMINATION = "EXAMINATION"
            const val EMPLOYEE_GROWTH = "EMPLOYEE_GROWTH"
        }
    }

    interface TaskType {
        companion object {
            const val TASK_TYPE_ALL: Int = 0 // 工作计划
            const val TASK_TYPE_WORK_PLAN: Int = 0 // 工作计划
            /**
             * Besides 0, the task types are the even numbers 4, 6 and 8.
             */
            const val TASK_TYPE_INSPECTION: Int = 4 // 巡店任务
            const val TASK_TYPE_APPRAISAL: Int = 6 // 考核查评任务
            const val TASK_TYPE_PATROL_INSPECTION: Int = 8 // 常规巡店检查项
        }
    }

    interface NOTICE_ID {
        companion object {
            /**
             * 0x7f is 127.
             */
            const val VOICE_CALL: Int = 0x7f
        }
    }

    /**
     * USER_SIGN and USER_SIG differ only by a final n (user_sign, user_sig) and are two separate
     * entries.
     */
    interface USER_KEY {
        companion object {
            const val USER_ID: String = "user_id" //用户id
            const val USER_NICK: String = "user_nick" //昵称
            const val USER_AVATAR: String = "user_avatar" //头像
            const val USER_ROOM_NUM: String = "user_room_num" //房间号
            const val USER_SIGN: String = "user_sign" //签名
            const val USER_SIG: String = "user_sig" //签名
            const val LIVE_ANIMATOR: String = "live_animator" //直播权限
            const val USER_INFO: String = "user_info" //用户信息
            const val USER_TOKEN: String = "user_token" //用户Token
            const val IM_STATE: String = "im_state" //IM状态
            const val TLS_NAME: String = "tls_name"
        }
    }

    object PreferenceKeys {
        const val BOOLEAN_SHOW_SHOP_IMEI = "BOOLEAN_SHOW_SHOP_IMEI"
    }

    /**
     * FLAVOR here is the Int 1002, while Prefs.FLAVOR is the String flavor; they share only a
     * name.
     */
    object Version {
        const val REQ_CODE: Int = 20

        const val GPS_REQUEST_CODE = 10 //系统GPS设置界面

        const val APPLICATION_ID = 1001 //消息任务关联APPID Key

        const val FLAVOR = 1002 //版本渠道Key
    }


    object Transfer {
        const val TRANSFER: String = "TRANSFER" //模块ID

        const val TRANSFER_TYPE: String = "TRANSFER_TYPE" //Type Id
    }

    object Tags {
        /**
         * Handler tags 0x1000 to 0x100A, that is 4096 to 4106, spread over the lines out of order.
         * All eleven are taken. The next value, 0x100B, is 4107, which
         * REQUEST_CODE_SYSTEM_ALERT_WINDOW already holds in this object.
         */
        const val TAG_GET_MESSAGE: Int = 0x1006//加载更多

        //网络延迟结果
        const val TAG_GET_DELAYED: Int = 0x1008

        //加载无数据结果
        const val TAG_NO_DATA: Int = 0x1007

        //刷新失败
        const val TAG_REFRESH_FAILED: Int = 0x1005

        //刷新界面
        const val TAG_REFRESH_INTERFACE: Int = 0x1004

        //刷新文件
        const val TAG_REFRESH_FILE: Int = 0x1003

        //结束加载
        const val TAG_LOAD_END: Int = 0x1002

        //开始刷新
        const val TAG_BEGIN: Int = 0x1000

        //结束刷新
        const val TAG_REFRESH_END: Int = 0x1001

        //刷新失败
        const val TAG_FAILED: Int = 0x1009

        //飞机模式情况下
        const val TAG_AIR_PLANE_ONE: Int = 0x100A

        /**
         * Five hex digits: 0x10004 is 65540, not 0x1004 (4100, TAG_REFRESH_INTERFACE).
         * SET_COUNT_DOWN's 0x10005 is 65541.
         */
        const val GET_TIME: Int = 0x10004

        const val SET_COUNT_DOWN: Int = 0x10005

        /**
         * 返回结果码 需要取两个字段的参数
         */
        ///Camera
        const val REQUEST_CAPTURE_CODE: Int = 0x000000C8

        /**
         * 0xC8 to 0xCC are 200 to 204 (capture, result, switch result, response, scan), one
         * consecutive run.
         */
        const val REQUEST_RESULT_CODE: Int = 0x000000C9

        const val REQUEST_SWITCH_RESULT_CODE: Int = 0x000000CA

        const val RESPONSE_RESULT_CODE: Int = 0x000000CB

        //二维码
        const val REQUEST_SCAN_CODE: Int = 0x000000CC

        ///GPS
        const val NORMAL_ADDRESS: Int = 1001

        /**
         * Follows NORMAL_ADDRESS (1001) as 1002. OVER_TIME_TYPE below is 1008, equal to
         * WebsocketMessageType.OVER_TIME_TYPE.
         */
        const val SHOP_LOCATION: Int = 1002

        ///加时返岗申请类型
        const val OVER_TIME_TYPE = 1008

        ///初始密码
        const val INITIAL_PWD = 0

        /**
         * 3001 for the camera and 2001 for location below. The two permission codes differ, so one
         * result callback can tell them apart.
         */
        const val PERMISSIONS_CODE_CAMERA: Int = 3001

        const val PERMISSIONS_CODE_LOCATION: Int = 2001

        /**
         * 相机
         */
        //进入相册请求码
        const val REQUEST_CODE_GALLERY: Int = 23333

        // 相册裁剪请求码
        const val REQUEST_CROP_CODE_GALLERY: Int = 23332

        /**
         * 悬浮窗
         */
        const val REQUEST_CODE_SYSTEM_ALERT_WINDOW: Int = 4107
    }

    object Config {
        /**
         * Starts from BuildConfig.SHOW_DEBUG_LOG, a build-time value, but as a var any code can
         * switch logging for the rest of the process. The change is not saved, so a restart
         * restores the build value. Java reaches it through a getter and setter on
         * Config.INSTANCE.
         */
        var SHOW_DEBUG_LOG: Boolean = BuildConfig.SHOW_DEBUG_LOG //是否打印log
    }

    /**
     * Several names share one text. START_TIME_U_FM_0E, START_TIME_S_FORM_G and START_TIME are all
     * startTime, and END_TASK_TIME_DICT, END_TIME_U_FM_0, END_TIME_S_FORM_G and END_TIME are all
     * endTime. Whichever is used, the request carries the same parameter name.
     */
    interface RequestParams {
        companion object {
            const val READ_TASK: String = "readTask"
            const val START_TASK_TIME: String = "startTaskTime"
            const val END_TASK_TIME: String = "endTaskTime"
            const val START_TASK_TIME_DICE: String = "beginTime"
            const val END_TASK_TIME_DICT: String = "endTime"

            const val START_TIME_U_FM_0E: String = "startTime"
            const val END_TIME_U_FM_0: String = "endTime"

            const val START_TIME_S_FORM_G: String = "startTime"

            const val END_TIME_S_FORM_G: String = "endTime"

            const val EV_S_ID: String = "evsId"

            /**
             * start and rows. If start counts rows from 0, page 3 of 20-row pages sends start 40
             * and rows 20.
             */
            const val START_INDEX: String = "start"

            const val ROWS: String = "rows"

            //查询参数
            const val KEYWORD: String = "keyword"

            const val PERIOD: String = "period"

            const val START_TIME: String = "startTime"

            const val END_TIME: String = "endTime"

            const val DEPARTMENT_ID: String = "departmentId"

            const val RECORD_ID: String = "recordId"

            const val AUTH_CODE: String = "auth_code"
        }
    }

    /**
     * List filters use negatives: -888 copied to me, -777 waiting for my review, -1 passed, -2
     * refused, -3 reviewed by me. 0 means not yet reviewed. The negatives cannot match 0 or any
     * positive id.
     */
    object UserApplyState {
        const val FROM_MSG: String = "FROM_MSG"

        //需要提到关联类中
        const val COPY_TO_ME: Int = -888 //抄送给我的

        const val NEED_I_EXAMINE: Int = -777 //需要我审核的

        const val PASS: Int = -1 //通过

        const val REFUSE: Int = -2 //拒绝

        const val I_AUDITED: Int = -3 //我已审核

        const val EXAMINE: Int = 0 //未审核

        /**
         * The name says KEY_APPLY_STATE, but the text is KEY_IS_JUST_SHOW.
         */
        const val KEY_APPLY_STATE: String = "KEY_IS_JUST_SHOW"

        const val KEY_APPLICATION_STATE: String = "APPLICATION_STATE"
        const val KEY_APPLY_TYPE: String = "KEY_APPLY_TYPE"

        const val SOURCE_ID: String = "SOURCE_ID"

        const val USER_TYPE: String = "USER_TYPE"
    }

    /**
     * Hour is 0 and day is 1, so an Int left at its default reads as hours.
     */
    object VacationUnit {
        const val UNIT_HOUR: Int = 0

        const val UNIT_DAY: Int = 1
    }

    object TicketType {
        const val POS: Int = 1 //  POS单

        const val TICKET: Int = 2 // 小票

        const val EXPIRY: Int = 3 // 有效期
    }

    object StorePlan {
        const val DEP_PATRDL: Int = 7 //部门巡店计划

        const val LIVE_PATRDL: Int = 8// 现场巡店计划

        const val REMOTE_PATRDL: Int = 9 // 远程巡店计划
    }

    /**
     * Positions 0 to 6 in a fixed order, starting with yesterday. They can index a list of seven
     * periods kept in that order.
     */
    object TimeGroup {
        const val STR_YESTERDAY_POS: Int = 0

        const val STR_TODAY_POS: Int = 1

        const val STR_CURRENT_WEEK_POS: Int = 2

        const val STR_CURRENT_MONTH_POS: Int = 3

        const val STR_SEVEN_DAY_POS: Int = 4

        const val STR_HALF_MONTH_POS: Int = 5

        const val STR_IN_MONTH_POS: Int = 6
    }

    /*
   * 门店选择默认激活的各种"全部"的常量值
   * */
    object StoreSelect {
        /**
         * 1000 lies outside every other filter value here (0 to 3, and 0x64 to 0x6A, which is 100
         * to 106), so it cannot be mistaken for a real option.
         */
        const val FILTER_SELECT_ALL: Int = 1000

        const val INTENT_BOOLEAN_USE_CONTACTS_PRIVILEGE: String = "INTENT_BOOLEAN_USE_CONTACTS_PRIVILEGE"

        const val INTENT_BOOLEAN_SHOW_ALL_TREE: String = "INTENT_BOOLEAN_SHOW_ALL_TREE"

        const val INTENT_STRING_TAG: String = "INTENT_STRING_TAG"

        const val INTENT_INT_USER_ID: String = "INTENT_INT_USER_ID"

        const val INTENT_SHOW_UNGROUPED: String = "INTENT_SHOW_UNGROUPED"

        const val INTENT_HIDE_SELECT_ALL: String = "INTENT_HIDE_SELECT_ALL"

        const val FILTER_HAS_MANAGER: Int = 1 //有店长

        const val FILTER_NO_MANAGER: Int = 0 //无店长

        const val FILTER_DEVICE_SITUATION_HAVE_DEVICE: Int = 1 //有设备

        const val FILTER_DEVICE_SITUATION_NO_DEVICE: Int = 2 //无设备

        const val FILTER_DUTY_GUARD_ON: Int = 1 //开启

        const val FILTER_DUTY_GUARD_OFF: Int = 0 //关闭

        /**
         * Filter titles use hex 0x64 to 0x6A (100 to 106), out of order: shop status, validate
         * status, device, store type, duty guard, store close, has-manager. All seven are taken,
         * so a new title starts at 0x6B, 107.
         */
        const val FILTER_TITLE_DEVICE_SITUATION: Int = 0x66

        const val  FILTER_TITLE_DUTY_GUARD_SERVICE: Int = 0x68

        const val FILTER_TITLE_HAS_DEPT_MANAGER: Int = 0x6A

        const val FILTER_VALIDATE_STATUS_NORMAL: Int = 0 //正常营业

        const val FILTER_VALIDATE_STATUS_EXPIRED: Int = 1 // 已到期

        const val FILTER_VALIDATE_STATUS_EXPIRED_SOON: Int = 2 // 快到期

        /**
         * Shop states 0 to 3. 0 is the preparing state, so an unset Int reads as PREPARE.
         */
        const val FILTER_SHOP_STATUS_PREPARE: Int = 0
        const val FILTER_SHOP_STATUS_NORMAL: Int = 1
        const val FILTER_SHOP_STATUS_CLOSE: Int = 2
        const val FILTER_SHOP_STATUS_STOP: Int = 3


        const val FILTER_TITLE_SHOP_STATUS: Int = 0x64

        const val FILTER_TITLE_VALIDATE_STATUS: Int = 0x65

        const val FILTER_TITLE_STORE_TYPE: Int = 0x67

        const val FILTER_TITLE_STORE_CLOSE: Int = 0x69

    }

    /*
     * 任务模块使用的常量
     * */
    object TASK {


        /**
         * Keys with a type word such as BOOLEAN or INT in the name are read with the matching
         * Bundle getter. Those without one, like this key, leave the type to the sender.
         */
        const val INTENT_TASK_TYPE: String = "INTENT_TASK_TYPE" //任务类型

        const val INTENT_TASK_CANCHECKEACHOTHER_BOOLEAN: String = "INTENT_TASK_CANCHECKEACHOTHER_BOOLEAN" //是否允许查看同级部门任务

        const val INTENT_TASK_MODIFY_BOOLEAN: String = "INTENT_TASK_MODIFY_BOOLEAN" //是否展示修改任务入口

        const val INTENT_TASK_FORWARD_BOOLEAN: String = "INTENT_TASK_FORWARD_BOOLEAN" //是否展示转发任务入口

        const val INTENT_TASK_COPY_BOOLEAN: String = "INTENT_TASK_COPY_BOOLEAN" //是否展示抄送任务入口

        const val INTENT_TASK_DEPT_ID_INT: String = "INTENT_TASK_DEPT_ID_INT" //门店部门ID

        const val INTENT_TASK_STARTTIME: String = "INTENT_TASK_STARTTIME" //开始录音画面使用的常量

        const val INTENT_TASK_ENDTIME: String = "INTENT_TASK_ENDTIME" //结束录音画面使用的常量

        const val INTENT_TASK_LINK_MAX_COUNT: String = "INTENT_TASK_LINK_MAX_COUNT" //关联任务页面的最大条数

        const val INTENT_TASK_LINK_DATA: String = "INTENT_TASK_LINK_DATA" //关联任务的list，建议传json

        const val INTENT_TASK_CHILD_DATA: String = "INTENT_TASK_CHILD_DATA"

        const val INTENT_TASK_REMIND_TIEM_DATA: String = "INTENT_TASK_REMIND_TIEM_DATA" //提醒数据

        const val INTENT_TASK_TASKDETAILVO_DATA: String = "INTENT_TASK_TASKDETAILVO_DATA" //任务详情的数据

        const val INTENT_TASK_EXECUTION_DETAIL_DATA: String = "INTENT_TASK_EXECUTION_DETAIL_DATA" //任务执行的数据
        const val INTENT_BOOLEAN_ISINSPECTOR: String = "INTENT_BOOLEAN_ISINSPECTOR" //判断是否是验收人

        const val INTENT_BOOLEAN_ISEXPIRED: String = "INTENT_BOOLEAN_ISEXPIRED" //是否过期

        const val INTENT_INT_OVERDUE_EXECUTION_TIME: String = "INTENT_INT_OVERDUE_EXECUTION_TIME" //超时执行

        const val INTENT_BOOLEAN_CANNOTOVERDUEEXECUTION: String = "INTENT_BOOLEAN_CANNOTOVERDUEEXECUTION" //是否允许超时打卡的常量

        const val INTENT_BOOLEAN_ENABLE_DETAIL_COMMENT: String = "INTENT_BOOLEAN_ENABLE_DETAIL_COMMENT" //是否允许任务评论

        const val INTENT_BOOLEAN_CANNOT_EXECUTE_AGAIN: String = "INTENT_BOOLEAN_CANNOT_EXECUTE_AGAIN" //是否允许执行人多次提交(不允许是强制执行)

        /**
         * INTENT_TASK_START_TIME and INTENT_TASK_STARTTIME above are two texts, so a value put
         * under one is missing under the other. START_TIME and END_TIME below are shorter texts
         * again.
         */
        const val INTENT_TASK_START_TIME: String = "INTENT_TASK_START_TIME"

        const val INTENT_TASK_END_TIME: String = "INTENT_TASK_END_TIME"

        const val START_TIME: String = "START_TIME"

        const val END_TIME: String = "END_TIME"

        //返回码
        const val REQUEST_FOR_MODIFY_TASK: Int = 1000 //编辑更新任务

        /**
         * Together with REQUEST_FOR_MODIFY_TASK (1000) just above, these codes run 1000 to 1006 in
         * declaration order.
         */
        const val REQUEST_FOR_ONE_PASS: Int = 1001 //DOO过关任务

        const val REQUEST_FOR_SPREAD_TASK: Int = 1002

        const val REQUEST_FOR_LINK: Int = 1003 //关联任务

        const val REQUEST_FOR_CONFIG: Int = 1004 //配置任务信息

        const val REQUEST_FOR_QUESTIONNAIRE_LINK: Int = 1005 //关联任务问卷

        const val REQUEST_FOR_CONFIG_REMIND: Int = 1006 //配置提醒信息

        /**
         * Same text as StoreSelect.INTENT_INT_USER_ID, so both constants address one entry.
         */
        const val INTENT_INT_USER_ID: String = "INTENT_INT_USER_ID"

        const val INTENT_BOOLEAN_HAS_SELECT_ROLE: String = "INTENT_BOOLEAN_HAS_SELECT_ROLE"

        const val INTENT_BOOLEAN_NEED_NOT_SUITABLE: String = "INTENT_BOOLEAN_NEED_NOT_SUITABLE"

        const val INTENT_INT_CURRENT_TASK_STATUS: String = "INTENT_INT_CURRENT_TASK_STATUS"

        const val INTENT_TASK_DETAIL: String = "INTENT_TASK_DETAIL"

        const val INTENT_TASK_ID: String = "INTENT_TASK_ID"

        const val INTENT_TASK_IS_MODIFY: String = "INTENT_TASK_IS_MODIFY"

        const val INTENT_TASK_IS_PERIOD_TASK: String = "INTENT_TASK_IS_PERIOD_TASK"

        const val INTENT_STRING_TITLE: String = "INTENT_STRING_TITLE"

        const val INTENT_TASK_DETAIL_LAYOUT: String = "INTENT_TASK_DETAIL_LAYOUT" //执行画面布局

        const val INTENT_BOOLEAN_OPENUSERFORWARD: String = "INTENT_BOOLEAN_OPENUSERFORWARD"

        const val INTENT_BOOLEAN_OPEN_DEADLINE_TIME: String = "INTENT_BOOLEAN_OPEN_DEADLINE_TIME"

        const val INTENT_STRING_USER_NAME: String = "INTENT_STRING_USER_NAME"


        const val INTENT_BOOLEAN_TASK_STATUS_IS_CLOSED: String = "INTENT_BOOLEAN_TASK_STATUS_IS_CLOSED"

        const val INTENT_OBJECT_TASK_CONFIG: String = "INTENT_OBJECT_TASK_CONFIG"

        const val INTENT_INT_SEARCH_TYPE: String = "INTENT_INT_SEARCH_TYPE"

        const val INTENT_INT_PIC_VIDEO_MUST_UPLOAD: String = "INTENT_INT_PIC_VIDEO_MUST_UPLOAD"

        /**
         * PREF_KEY_ names carry the stored type as INT, STRING or OBJ. A read with a different
         * type does not return what was written.
         */
        const val PREF_KEY_INT_TASK_TYPE: String = "PREF_KEY_INT_TASK_TYPE"

        const val PREF_KEY_INT_TASK_STOP_STATUS: String = "PREF_KEY_INT_TASK_STOP_STATUS"

        const val PREF_KEY_INT_TASK_OVERDUE_STATUS: String = "PREF_KEY_INT_TASK_OVERDUE_STATUS"

        const val PREF_KEY_INT_TASK_CANNOT_SUBMIT_AGAIN: String = "PREF_KEY_INT_TASK_CANNOT_SUBMIT_AGAIN"

        const val PREF_KEY_INT_TASK_OBJ: String = "PREF_KEY_INT_TASK_OBJ"

        const val PREF_KEY_STRING_CURRENT_SHOPNAME: String = "PREF_KEY_STRING_CURRENT_SHOPNAME"

        const val PREF_KEY_INT_TASK_SORT_TYPE: String = "PREF_KEY_INT_TASK_SORT_TYPE"

        const val NO_DATE: String = ""

        //前置条件
        const val INTENT_BOOLEAN_NEED_COMPRESS_PIC: String = "INTENT_BOOLEAN_NEED_COMPRESS_PIC"

        const val INTENT_BOOLEAN_ENABLE_REALTIME_SHOOTING: String = "INTENT_BOOLEAN_ENABLE_REALTIME_SHOOTING"

        /**
         * A const Boolean is copied into each reader, so switching it to true takes effect only in
         * modules rebuilt after the change. The same holds for BURST_PHOTO_MODE below.
         */
        const val TASK_CAN_SELECT_THE_SAME_FILE: Boolean = false

        const val TASK_MAX_UPLOAD_FILE_NUM: Int = 50 // 发送任务时批量上传的文件数量最大限制

        const val TASK_QUERY_DEFAULT_DAYS: Int = 7 // 查询任务默认的天数
        const val INTENT_REQUIRE_UPLOAD_ATTACHMENT: String = "INTENT_REQUIRE_UPLOAD_ATTACHMENT"

        const val INTENT_REQUIRE_OPEN_INSPECTION_TAG: String = "INTENT_REQUIRE_OPEN_INSPECTION_TAG"

        const val BURST_PHOTO_MODE: Boolean = false  // 连拍模式(true:连拍模式 false:点拍模式)

        /**
         * If MB means 1024 × 1024 bytes, 100 MB is 104857600 bytes. With TASK_MAX_UPLOAD_FILE_NUM
         * at 50, a full batch of 50 files averages about 2 MB each.
         */
        const val TASK_MAX_UPLOAD_FILE_TOTAL_SIZE_MB: Int = 100 // 单任务上传所有文件的总大小不能超过100M

        const val INTENT_BOOLEAN_IS_AIMODE: String = "INTENT_BOOLEAN_IS_AIMODE"

        const val INTENT_BOOLEAN_IS_NEEDUPLOAD_PIC_OR_VIDEO: String = "INTENT_BOOLEAN_IS_NEEDUPLOAD_PIC_OR_VIDEO"
        /**
         * Mixes symbolic codes with digit Strings such as "310044" and "403". All are Strings, so
         * a numeric code from a response must be turned into text before comparing, and "0403"
         * does not equal "403".
         */
        object ErrorCode {
           //Input参数校验相关错误码
            /**
             * 无效权限
             */
            const val INVALID_PRIVILEGE: String = "INVALID_PRIVILEGE"
            /**
             * 任务不存在
             */
            const val TASK_NOT_EXIST: String = "TASK_NOT_EXIST"

            /**
             * 任务已被删除
             */
            const val TASK_IS_DELETED: String = "TASK_IS_DELETED"

            /**
             * 任务已关闭, 不能操作
             */
            const val TASK_IS_CLOSED: String = "TASK_IS_CLOSED"

            /**
             * 任务已执行
             */
            const val TASK_IS_EXECUTED: String = "TASK_IS_EXECUTED"

            /**
             * 任务不能执行
             */
            const val TASK_CANNOT_EXECUTE: String = "TASK_CANNOT_EXECUTE"

            /**
             * 读任务不能提交
             */
            const val READ_TASK_CANNOT_SUBMIT: String = "READ_TASK_CANNOT_SUBMIT"

            /**
             * 任务执行中，不可再次提交
             */
            const val CANNOT_SUBMIT_REPEATEDLY_DURING_TASK_PROCESSING: String = "CANNOT_SUBMIT_REPEATEDLY_DURING_TASK_PROCESSING"

            /**
             * 任务执行部门未在执行阶段
             */
            const val TASK_DEP_IS_NOT_EXECUTING: String = "TASK_DEP_IS_NOT_EXECUTING"

            /**
             * 任务部门已提交,不能修改/重新提交
             */
            const val TASK_DEP_IS_SUBMITTED: String = "310044"

            /**
             * 任务不能驳回
             */
            const val TASK_CANNOT_REJECT_EXECUTION: String = "TASK_CANNOT_REJECT_EXECUTION"

            //输入参数校验错误码
            /**
             * 任务转发用户重复
             */
            const val TASK_USER_IS_FORWARDED: String = "TASK_USER_IS_FORWARDED"

            /**
             * 部门历史版本重复提交参数
             */
            const val RESULT_TASK_USER_REPEAT_FORWARD: String = "310013"

            /**
             * 转发人与执行人重复
             */
            const val RESULT_TASK_USER_IS_EXECUTOR: String = "310014"

            /**
             * 转发人员过期
             */
            const val RESULT_TASK_USER_IS_EXPIRED: String = "310015"

            /**
             * 时间参数校验错误码
             */
            const val INVALID_TIME_MORE_THAN_ONE_YEAR: String = "INVALID_TIME_MORE_THAN_ONE_YEAR"

            // 时间参数无效 开始时间晚于结束时间
            const val INVALID_TIME_PARAMETER: String = "INVALID_TIME_PARAMETER"

            // 时间参数无效 结束时间早于当前时间
            const val INVALID_TIME_END_BEFORE_NOW: String = "INVALID_TIME_END_BEFORE_NOW"

            /**
             * 上一版本字段
             */
            const val FORBIDDEN_ACCESS: String = "403"
        }

        /**
         * 任务的详情状态变更(由检查状态变为执行状态等)
         */
        object StatusChange {
            /**
             * Transition codes 0 to 6, counting transitions rather than states.
             */
            const val EXECUTING_EXECUTING: Int = 0

            const val EXECUTING_INSPECTING: Int = 1

            const val INSPECTING_EXECUTING: Int = 2

            const val INSPECTING_FINISHED: Int = 3

            const val INSPECTING_PART: Int = 4

            const val EXECUTING_EXECUTING_DETAILS: Int = 5 //执行阶段驳回任务

            const val EXECUTING_REJECT: Int = 6 //驳回状态
        }

        /**
         * 0 waiting through 4 rejected. StatusChange numbers transitions, not states, so its
         * values must not be compared with these, though both begin at 0.
         */
        object Status {
            //任务状态
            const val WAITING: Int = 0 //待执行
            const val EXECUTING: Int = 1 // 执行中
            const val INSPECTING: Int = 2 //检查中
            const val FINISHED: Int = 3 // 已完成
            const val REJECT: Int = 4 // 已驳回
        }

        /**
         * Creator, executor and inspector are 0 to 2, so an unset Int reads as CREATOR.
         */
        object TaskRoleType {
            const val CREATOR: Int = 0


            const val EXECUTOR: Int = 1


            const val INSPECTOR: Int = 2
        }

        object OuterIdType {
            const val TASK: Int = 0

            const val TASK_COMMENT: Int = 1

            const val TASK_USER_COMMENT: Int = 2
        }

        /**
         * Week is 0 and month is 1.
         */
        object PeriodType {
            const val WEEK: Int = 0

            const val MONTH: Int = 1
        }

        /**
         * Sent to me is 0, created by me is 1.
         */
        object SelectType {
            const val SEND_TO_ME: Int = 0 //发送给我的
            const val I_CREATED: Int = 1 //我建立的
        }
    }

    object UploadParams {
        /*
         * intent 标签值，webview使用的常量
         * */
        const val INTENT_TITLE_TAG: String = "INTENT_TITLE_TAG"

        const val INTENT_CONTENT_TAG: String = "INTENT_CONTENT_TAG "

        const val INTENT_SHOW_NAVIGATION_TAG: String = "INTENT_SHOW_NAVIGATION_TAG"

        const val INTENT_NAME_TAG: String = "INTENT_NAME_TAG"

        const val INTENT_URL_TAG: String = "INTENT_URL_TAG"

        const val INTENT_ID_TAG: String = "INTENT_ID_TAG"

        const val INTENT_BOOLEAN_NEED_CLEAR_COOKIE: String = "INTENT_BOOLEAN_NEED_CLEAR_COOKIE"

        /**
         * The web view type key, read on the receiving side with the same text.
         */
        const val WEBVIEW_TYPE: String = "WEBVIEW_TYPE"
    }

    /**
     * AFTER and BEFORE day-count keys. They are separate from TASK_QUERY_DEFAULT_DAYS, which is a
     * fixed 7 rather than a key.
     */
    object TaskConfig {
        const val TASK_FILTER_QUERY_TIME_AFTER_DAYS: String = "TASK_FILTER_QUERY_TIME_AFTER_DAYS"
        const val TASK_FILTER_QUERY_TIME_BEFORE_DAYS: String = "TASK_FILTER_QUERY_TIME_BEFORE_DAYS"
    }

    object StoreInSpectionChild {
        const val PATROL_INSPECTION_RECORD: String = "PATROL_INSPECTION_RECORD" //巡店记录

        const val STORE_ISSUES: String = "STORE_ISSUES" //门店问题

        const val STORE_PERFORMANCE: String = "STORE_PERFORMANCE" //门店绩效
    }

    /**
     * 视频
     */
    object Video {
        /**
         * Several small Int groups overlap: player kinds 0 and 1, playback states from IDLE (-1)
         * through FAILED (6) with PREPARING at 0, and player codes such as VIDEO_ULU_PLAYER (3). A
         * value means something only within the field it was read from.
         */
        const val VIDEO_TELDATRO_PLAYER = 0
        const val VIDEO_THIRD_PLAYER = 1
        const val VIDEO_PREPARING = 0
        const val VIDEO_IDLE = -1
        const val VIDEO_LOADING = 1
        const val VIDEO_START_PLAY = 2
        const val VIDEO_PAUSE = 3
        const val VIDEO_OFFLINE = 4
        const val VIDEO_EZPLAYER = 5
        const val VIDEO_STOP = 5
        const val VIDEO_FAILED = 6
        const val INTENT_TAG_FROM = "INTENT_TAG_FROM"
        const val INTENT_TAG_POS = "INTENT_TAG_POS"
        const val INTENT_TAG_FROM_CURRENT_SHOP = "INTENT_TAG_FROM_CURRENT_SHOP"
        /**
         * The name says INTENT_TAG_TIME_ZONE, but the text is SHOP_TIME_ZONE.
         */
        const val INTENT_TAG_TIME_ZONE = "SHOP_TIME_ZONE"

        const val INTENT_FROM_STATION = "INTENT_FROM_STATION"
        const val INTENT_FROM_PARK = "INTENT_FROM_PARK"
        /**
         * Same text as the top-level INTENT_FROM_MINE.
         */
        const val INTENT_FROM_MINE = "INTENT_FROM_MINE"
        const val INTENT_FROM_GLANCE = "INTENT_FROM_GLANCE"
        const val INTENT_FROM_HOME_STORE_VIDEO = "INTENT_FROM_HOME_STORE_VIDEO"
        const val INTENT_FROM_PROBLEM = "INTENT_FROM_PROBLEM"


        const val INTENT_DEVICE_ID = "INTENT_DEVICE_ID"
        const val INTENT_DEVICE_LIST_CACHE = "INTENT_DEVICE_LIST_CACHE"
        /**
         * The texts are INTENT_SHOP_ID and INTENT_SHOP_NAME, equal to Keys.INTENT_MENDIAN_ID and
         * IntentParams.INTENT_SHOP_NAME.
         */
        const val INTENT_MENDIAN_ID = "INTENT_SHOP_ID"
        const val INTENT_MENDIAN_NAME = "INTENT_SHOP_NAME"
        //是否进行智能分析
        const val INTENT_AI_AUDIT = "INTENT_AI_AUDIT"


        const val INTENT_PRESET_NO = "INTENT_PRESET_NO"
        const val INTENT_ORIENTATION_LEFT = "INTENT_ORIENTATION_LEFT"


        const val INTENT_START_TIME = "INTENT_START_TIME"
        const val INTENT_END_TIME = "INTENT_END_TIME"
        const val INTENT_CATCH_TIME = "INTENT_CATCH_TIME"
        const val INTENT_ALARM_ID = "INTENT_ALARM_ID"
        const val INTENT_BOOLEAN = "INTENT_BOOLEAN"

        //长按摇杆时灵巧触发开始和结束事件
        const val LC_ON_CLICK = 9876653
        /**
         * LC_ON_CLICK (9876653), the long-press start and end (9876654 and 9876655) and the
         * playback loading pair below (9876652 and 9876651) fill 9876651 to 9876655 without
         * overlap.
         */
        const val LC_ON_CLICK_LONG_START = 9876654
        const val LC_ON_CLICK_LONG_END = 9876655

        const val VIDEO_LC_PLAYER = 64
        /**
         * The Int 3 and the String "3" (VIDEO_THIRD_TYPE_ULU) are not equal in Kotlin or Java.
         * Code holding the type as text compares with the String, and code holding an Int compares
         * with this constant.
         */
        const val VIDEO_ULU_PLAYER = 3
        const val VIDEO_THIRD_TYPE_ULU = "3"
        const val VIDEO_THIRD_TYPE_TELDATRO = "0"
        const val VIDEO_THIRD_TYPE_FR3 = "11"
        const val VIDEO_THIRD_TYPE_FR3_P1 = "41"
        const val VIDEO_THIRD_TYPE_PC4 = "7"
        /**
         * The one Int among the String type codes around it, so it cannot be compared with a type
         * held as text.
         */
        const val VIDEO_THIRD_TYPE_EZPLAYER = 62
        const val VIDEO_THIRD_TYPE_YUSHI_IPC = "21"
        const val VIDEO_THIRD_TYPE_NET_MANAGER = "22"
        const val VIDEO_THIRD_TYPE_GB28181 = "51"
        const val VIDEO_THIRD_TYPE_OSS = "2333"
        const val VIDEO_D_TYPE_KEDA = "1"

        const val VIDEO_LC_PLAY_BACK_START_LOADING = 9876652
        const val VIDEO_LC_PLAY_BACK_EDD_LOADING = 9876651

        /**
         * Keys whose text equals their name. VIDEO_FLV and VIDEO_FLV_START_TIME are separate
         * entries.
         */
        const val VIDEO_TYPE = "VIDEO_TYPE"
        const val VIDEO_AUDIO = "VIDEO_AUDIO"
        const val VIDEO_IMAGE = "VIDEO_IMAGE"
        const val VIDEO_NORMAL = "VIDEO_NORMAL"
        const val VIDEO_FLV = "VIDEO_FLV"
        const val VIDEO_FLV_START_TIME = "VIDEO_FLV_START_TIME"
        const val VIDEO_ACCESS_TYPE_RTSP = 3
        /**
         * Five consecutive source codes, 10001 to 10005.
         */
        const val VIDEO_FROM_NORMAL = 10001
        const val VIDEO_FROM_CRUISE = 10002
        const val VIDEO_FROM_SCENE_SETTING = 10003
        const val VIDEO_FROM_TICKET = 10004
        const val VIDEO_FROM_IPC = 10005


    }

    /**
     * The text INTENT_TAG_POSITION is not CheckCenter.INTENT_POSITION_TAG's text, so the two keys
     * do not share an entry.
     */
    object VideoTags {
        const val INTENT_TAG_POSITION = "INTENT_TAG_POSITION"
    }

    /**
     * Page codes "1" to "5" as Strings, then three on/off keys. DATA_CENTER's explicit String type
     * changes nothing; the others are inferred as String too.
     */
    object WaterMarkPermission {
        const val DATA_CENTER: String = "1"
        const val STORE_LIST = "2"
        const val POS_LIST = "3"
        const val STORE_HOME = "4"
        const val NEW_FLOW = "5"

        const val BLACKLIST_WATER_MARK_IS_OPEN = "BLACKLIST_WATER_MARK_IS_OPEN"
        const val FACE_VIP_WATER_MARK_IS_OPEN = "FACE_VIP_WATER_MARK_IS_OPEN"
        const val RECEPTION_WATER_MARK_IS_OPEN = "RECEPTION_WATER_MARK_IS_OPEN"
    }

    /**
     * Message types from 141 to 9007 in unrelated blocks. OVER_TIME_TYPE (1008) equals
     * Tags.OVER_TIME_TYPE, and the 5000s (5001, 5002, 5004, 5005, 5006) leave 5003 unused.
     */
    object WebsocketMessageType {
        const val HOME_STRONG_REMIND_MSG = 141
        const val NEW_PROBLEM = 1000
        const val SYSTEM_NOTIFY = 1002
        const val HAS_HANDLED = 1006
        const val OVER_TIME_TYPE = 1008
        const val MSG_REFRESH = 5001 //刷新B5的列表
        const val MSG_NOTICE = 5002
        const val TODO_NOTICE = 5005
        const val MSG_UPDATE = 5004 //刷新所选页面的列表
        const val TODO_UPDATE: Int = 5006 // 待办应用刷新通知
        const val TODO_WORK_BENCH = 5101 //工作台点击刷新服务
        const val XINFA_MESSAGE_WARNING = 992 //心法巡查到店客流提醒
        const val MEMBER_SHIP_REMIND = 9004
        const val BLACK_LIST_TYPE = 9005
        const val BLACK_LIST_TYPE_HUAWEI = 9006
        const val TODO_CHECK = 9007
        const val TODO_MATERIAL_WATERMARK_PROCESS_SUCCESS = 7001
    }


    /**
     * 工作圈
     */
    object WorkCircle {
        //保存当前的Tab
        const val SP_KEY_CURRENT_TAB_TAG = "SP_KEY_CURRENT_TAB_TAG"

        //模板类型
        const val MOUDLE_TYPE_MODULE = 0
        /**
         * Module types 0 to 5. The first three equal Keys.TYPE_MODULE, TYPE_MISSION and
         * TYPE_FEEDBACK.
         */
        const val MOUDLE_TYPE_MISSION = 1
        const val MOUDLE_TYPE_FEEDBACK = 2
        const val MOUDLE_TYPE_SUGGESTION = 3
        const val MOUDLE_TYPE_GOLD_APPROVE = 4
        const val MOUDLE_TYPE_GOLD_APPRECIATION = 5

        //金点子的审批状态
        const val GOLD_APPRECIATION_STATUS_CHECK = 0
        /**
         * Together with CHECK (0) above, these are -1 refused, 1 pass, then 3 and 4. 2 has no
         * constant.
         */
        const val GOLD_APPRECIATION_STATUS_PASS = 1
        const val GOLD_APPRECIATION_STATUS_REFUSE = -1
        const val GOLD_APPRECIATION_STATUS_ONE_MONTH = 3
        const val GOLD_APPRECIATION_STATUS_THREE_MONTH = 4

        /*****sub item type*********/
        const val SUB_ITEM_TYPE_MULTI_INPUT = 1
        /**
         * Sub-item types used here are 1, 2, 4 to 9, 12, 14, and 20 to 23. 3, 10, 11, 13 and 15 to
         * 19 have no constant, so a form item of such a type matches none of them.
         */
        const val SUB_ITEM_TYPE_DATE = 2
        const val SUB_ITEM_TYPE_CALCULATE_RESULT = 12
        const val SUB_ITEM_TYPE_SINGLE_TEXT: Int = 14
        const val SUB_ITEM_TYPE_MULTI_CHECKBOX = 4
        const val SUB_ITEM_TYPE_IMAGE = 5
        const val SUB_ITEM_TYPE_NUMBER_INPUT = 6
        const val SUB_ITEM_TYPE_SINGLE_CHECKBOX = 7
        const val SUB_ITEM_TYPE_SELECT_PROJECT = 8
        const val SUB_ITEM_TYPE_IMAGE_INPUT = 9

        const val SUB_ITEM_TYPE_SIGNATURE = 20
        const val SUB_ITEM_TYPE_INVOICE: Int = 21
        const val SUB_ITEM_TYPE_SPILITE_LINE = 22
        const val SUB_ITEM_TYPE_VIDEO = 23


        /******** 传值 *************/
        const val TRANSIT_MODULE_TYPE = "TRANSIT_MODULE_TYPE"
        /**
         * Module id and name travel under separate keys, so a sender that puts only one leaves the
         * other missing.
         */
        const val TRANSIT_MODULE_ID = "TRANSIT_MODULE_ID"
        const val TRANSIT_MODULE_NAME = "TRANSIT_MODULE_NAME"
        const val TRANSIT_SHOP_IDS = "TRANSIT_SHOP_IDS"
        const val TRANSIT_SHOP_NAME = "TRANSIT_SHOP_NAME"
        const val TRANSIT_TARGET_HANDOVER_BOOK_ID = "TRANSIT_TARGET_HANDOVER_BOOK_ID"
        const val TRANSIT_BOOLEAN_IS_FROM_WORKCIRCLE_COPY_AND_CREATE = "TRANSIT_BOOLEAN_IS_FROM_WORKCIRCLE_COPY_AND_CREATE"
        const val TRANSIT_BOOLEAN_IS_FROM_WORKCIRCLE_APPRECIATION = "TRANSIT_BOOLEAN_IS_FROM_WORKCIRCLE_APPRECIATION"
        const val TRANSIT_APPRECIATED_USER_ID = "TRANSIT_APPRECIATED_USER_ID"
        const val TRANSIT_APPRECIATED_USER_NAME = "TRANSIT_APPRECIATED_USER_NAME"

        /**
         * Mixed-case text, transit_BOOLEAN_is_usedraft. Case-sensitive lookups must copy it
         * exactly.
         */
        const val TRANSIT_BOOLEAN_IS_USEDRAFT = "transit_BOOLEAN_is_usedraft"


        const val TRANSIT_INVOICE_OBJ = "TRANSIT_INVOICE_OBJ"
        const val TRANSIT_INVOICE_LIST = "TRANSIT_INVOICE_LIST"
    }

    object WorkOrderType {
        const val WORK_ORDER_TYPE = "work_order_type"
        /**
         * Module names, the lower-case texts cluing and dept, used as values rather than keys.
         */
        const val DEFAULT_MODULE_NAME = "cluing"
        const val STORE_MODULE_NAME = "dept"
        /**
         * 0 for no node, then order types 1 (repair) and 2 (quality test).
         */
        const val ORDER_NODE_NONE = 0
        const val ORDER_TYPE_REPAIRS = 1//维修工单
        const val ORDER_TYPE_QUALITY_TESTING = 2//质检工单

        const val DICT_TYPE_CUSTOMER_INDUSTRY = "customer_industry"


        //质检单节点
        const val QUALITY_TESTING_NODE_COMMIT = 10
        /**
         * Together with COMMIT (10) above, quality-test nodes run 10 to 15 in order.
         */
        const val QUALITY_TESTING_NODE_CONFIRM = 11
        const val QUALITY_TESTING_NODE_SEND = 12
        const val QUALITY_TESTING_NODE_RECEIVE = 13
        const val QUALITY_TESTING_NODE_DESTROY = 14
        const val QUALITY_TESTING_NODE_COMPLETE = 15

        const val MY_ORDER = 0
        const val PENDING_ORDER = 1

        //常量
        const val ACTION_STATUS_TO_BE_ACTIVATED = 0 //待激活
        /**
         * Action statuses cover every Int from -2 to 11: 0 to 5 here, -1 and -2 further down, then
         * 9, 10, 11, 7, 6 and 8 in scattered order. A new status starts at 12 or -3.
         */
        const val ACTION_STATUS_PENDING = 1 //待办
        const val ACTION_STATUS_PROCESSED = 2 //已处理
        const val ACTION_STATUS_COPIED = 3 //已抄送
        const val ACTION_STATUS_INITIATED = 4  //已发起
        const val ACTION_STATUS_REJECT_REFILL = 5 //驳回可重填


        /**
         * Numbers my orders as 1, while MY_ORDER above is 0. The two sets do not convert
         * one-to-one.
         */
        const val INTENT_DYNAMIC_MY_ORDER = 1
        const val INTENT_DYNAMIC_HANDLE_ORDER = 2
        const val INTENT_DYNAMIC_CREATE_ORDER = 3


        //列表筛选条件
        const val SP_FORM_LIST_CURRENT_SORT_VALUE_HANDLE_ORDER = "SP_FORM_LIST_CURRENT_SORT_VALUE_HANDLE_ORDER"
        const val SP_FORM_LIST_CURRENT_SORT_VALUE_MY_ORDER = "SP_FORM_LIST_CURRENT_SORT_VALUE_MY_ORDER"

        //云表单
        const val MAINTENANCE_REASON_TYPE = "maintenance_reason_type"
        /**
         * Snake-case dictionary type names matched exactly, like DICT_TYPE_CUSTOMER_INDUSTRY
         * above.
         */
        const val PROBLEM_DIFFICULTY_TYPE = "problem_difficulty_type"
        const val CALL_TIME_TYPE = "call_time_type"
        const val EXPENSES_BEARING_TYPE = "expenses_bearing_type"
        const val SP_NAME_CRM_ORDER = "SP_NAME_CRM_ORDER"
        const val SP_PARAMS_NAME_USER_DEPT_OBJECT = "SP_PARAMS_NAME_USER_DEPT_OBJECT"
        const val SP_PARAMS_NAME_USER_WECHAT = "SP_PARAMS_NAME_USER_WECHAT"
        const val INTENT_DYNAMIC_FORM_INFO_DATA = "INTENT_DYNAMIC_FORM_INFO_DATA"
        const val INTENT_DYNAMIC_FORM_CLUE_INFO_DATA = "INTENT_DYNAMIC_FORM_CLUE_INFO_DATA"
        const val INTENT_DYNAMIC_FORM_APPLICATION_ID = "INTENT_DYNAMIC_FORM_APPLICATION_ID"
        const val INTENT_DYNAMIC_FORM_MESSAGE_ID = "INTENT_DYNAMIC_FORM_MESSAGE_ID"
        const val INTENT_FORM_TYPE_INFO_DATA = "INTENT_FORM_TYPE_INFO_DATA"
        const val INTENT_INT_FORM_ID = "INTENT_INT_FORM_ID"
        const val INTENT_INT_DYNAMIC_FORM_PAGE_TYPE = "INTENT_INT_DYNAMIC_FORM_PAGE_TYPE"
        /**
         * The name has INT, but the text is INTENT_DYNAMIC_FORM_PURVIEW, without INT.
         */
        const val INTENT_INT_DYNAMIC_FORM_PURVIEW = "INTENT_DYNAMIC_FORM_PURVIEW"

        //工单控件类型
        const val DYNAMIC_FORM_ITEM_TYPE_TEXT = "text"
        /**
         * Item type texts are exact and case-sensitive, such as qrCode, tableBox, expressNo and
         * bankCard. NODE's text is layout and STORE_ADDRESS's is storeadress, so matching by
         * Kotlin name alone misleads.
         */
        const val DYNAMIC_FORM_ITEM_TYPE_AMOUNT = "amount"
        const val DYNAMIC_FORM_ITEM_TYPE_PHONE = "phone"

        const val DYNAMIC_FORM_ITEM_TYPE_QRCODE = "qrCode"

        const val DYNAMIC_FORM_ITEM_TYPE_DEPARTMENT = "department"
        const val DYNAMIC_FORM_ITEM_TYPE_USER = "user"

        const val DYNAMIC_FORM_ITEM_TYPE_FORMULA = "formula"
        const val DYNAMIC_FORM_ITEM_TYPE_LOGIC = "logic"

        const val DYNAMIC_FORM_ITEM_TYPE_DATETIME = "datetime"
        const val DYNAMIC_FORM_ITEM_TYPE_STAR = "star"
        const val DYNAMIC_FORM_ITEM_TYPE_IMAGE = "image"
        const val DYNAMIC_FORM_ITEM_TYPE_FILE = "file"
        const val DYNAMIC_FORM_ITEM_TYPE_CHECKBOX = "checkbox"

        const val DYNAMIC_FORM_ITEM_TYPE_CLASSIFY = "classify"

        const val DYNAMIC_FORM_ITEM_TYPE_NODE = "layout"

        const val DYNAMIC_FORM_ITEM_TYPE_TABLE_BOX = "tableBox"

        const val DYNAMIC_FORM_ITEM_TYPE_GOODS = "goods"
        const val DYNAMIC_FORM_ITEM_TYPE_STORE = "store"

        const val DYNAMIC_FORM_ITEM_TYPE_PRODUCT = "product"

        const val DYNAMIC_FORM_ITEM_TYPE_PURVEYOR = "purveyor"
        /**
         * purveyor and supplier are separate texts, so items of the two kinds do not match each
         * other.
         */
        const val DYNAMIC_FORM_ITEM_TYPE_SUPPLIER = "supplier"

        const val DYNAMIC_FORM_ITEM_TYPE_EXPRESS = "express"
        const val DYNAMIC_FORM_ITEM_TYPE_EXPRESS_NO = "expressNo"
        const val DYNAMIC_FORM_ITEM_TYPE_REIMBURSEMENT_DETAIL = "reimbursementDetail"

        const val DYNAMIC_FORM_ITEM_TYPE_REIMBURSER = "reimburser"
        const val DYNAMIC_FORM_ITEM_TYPE_LOAN_AMOUNT = "loanAmount"
        const val DYNAMIC_FORM_ITEM_TYPE_BANKCARD = "bankCard"
        const val DYNAMIC_FORM_ITEM_TYPE_JOB_NUMBER = "jobNumber"
        const val DYNAMIC_FORM_ITEM_TYPE_STORETYPE = "storeType"
        const val DYNAMIC_FORM_ITEM_TYPE_STORE_ADDRESS = "storeadress"

        //Intent
        const val INTENT_BOOLEAN_ENABLE_QUERY = "INTENT_BOOLEAN_ENABLE_QUERY"
        const val INTENT_BOOLEAN_NEED_REQUEST_DETAIL = "INTENT_BOOLEAN_NEED_REQUEST_DETAIL"
        const val INTENT_ORDER_DETAIL = "INTENT_ORDER_DETAIL"
        const val INTENT_STRING_ORDER_STATE = "INTENT_STRING_ORDER_STATE"
        const val INTENT_STRING_FIELD_JSON_STR = "INTENT_STRING_FIELD_JSON_STR"
        const val INTENT_INT_KEY_SHOW_TAB_INDEX = "INTENT_INT_KEY_SHOW_TAB_INDEX"
        const val INTENT_INT_KEY_SHOW_STATUS_TAB_INDEX = "INTENT_INT_KEY_SHOW_STATUS_TAB_INDEX"

        /**
         * Node actions 0 to 5, with FINISH at 0.
         */
        const val DYNAMIC_FORM_ACTION_USER_NODE_FINISH = 0
        const val DYNAMIC_FORM_ACTION_USER_NODE_START = 1
        const val DYNAMIC_FORM_ACTION_USER_NODE_CONDITION = 2
        const val DYNAMIC_FORM_ACTION_USER_NODE_CHECK = 3
        const val DYNAMIC_FORM_ACTION_USER_NODE_HANDLE = 4
        const val DYNAMIC_FORM_ACTION_USER_NODE_COPY = 5

        /**
         * Distinct powers of two. If they are combined into a mask, 6 means WRITE plus READ, and
         * (mask and DYNAMIC_FORM_PRIVILEGE_TYPE_READ) != 0 tests one of them.
         */
        const val DYNAMIC_FORM_PRIVILEGE_TYPE_HIDE = 1 // 隐藏
        const val DYNAMIC_FORM_PRIVILEGE_TYPE_WRITE = 2 //可写
        const val DYNAMIC_FORM_PRIVILEGE_TYPE_READ = 4 // 可读


        //工单操作类型
        const val OPERATION_TYPE_REFUSE = 0
        /**
         * Operation types 0 to 3, with refuse at 0.
         */
        const val OPERATION_TYPE_PASS = 1
        const val OPERATION_TYPE_RESIGN = 2
        const val OPERATION_TYPE_REFUSE_TO_LAST_NODE = 3

        const val WORK_ORDER_STATE_HANDLING = "1"
        const val WORK_ORDER_STATE_FINISH = "2"
        const val WORK_ORDER_STATE_REFUSE = "3"
        const val WORK_ORDER_STATE_MY_DRAFT = "4"
        const val WORK_ORDER_STATE_WAITING = "4" //工单处理状态，待我处理
        const val WORK_ORDER_STATE_AT_ME = "-1" //工单处理状态，抄送我

        /**
         * Draft is -1 and apply is -2, below the non-negative action statuses above.
         */
        const val ACTION_STATUS_DRAFT = -1//草稿
        const val ACTION_STATUS_APPLY = -2//申请

        //1待提交，2已提交, 3待取货，4已取货，5暂停，6寄回，7已完成
        const val WORK_ORDER_LOGISTICS_STATE_TYPE: String = "logistics_state"
        // 物流方式
        const val WORK_ORDER_LOGISTICS_TYPE: String = "logistics"
        // 处理方式
        const val WORK_ORDER_HANDLING_TYPE: String = "handling_type"
        // 问题类型
        const val WORK_ORDER_QUESTION_TYPE: String = "store_problem_type"
        // 货损分类
        const val WORK_ORDER_FOREIGN_BODY_TYPE: String = "foreign_body_type"
        // 货损备注
        const val WORK_ORDER_FOREIGN_BODY_REMARK_TYPE: String = "foreign_body_remark"
        // 质检规格
        const val WORK_ORDER_SPECIFICATION: String = "quality_spec"

        // 扫描加签
        const val ACTION_STATUS_PRE_ADD_SIGN = 9
        const val ACTION_STATUS_AFTER_ADD_SIGN = 10
        // 扫描转签
        const val ACTION_STATUS_TRANSFER_SIGN = 11

        // 工单被转他人处理
        const val ACTION_STATUS_OTHER_PROCESSED = 7

        //跳过终审节点
        const val ACTION_STATUS_FORWARD_SKIP = 6

        //申请人撤回工单
        const val ACTION_STATUS_APPLY_CANCEL = 8


        //附件类型
        const val ATTACH_TYPE_PIC: Int = 1
        /**
         * Attachment kinds 1 to 6. 0 has no constant.
         */
        const val ATTACH_TYPE_ZIP: Int = 2
        const val ATTACH_TYPE_OFFICE: Int = 3
        const val ATTACH_TYPE_INSTALL: Int = 4
        const val ATTACH_TYPE_MEDIA: Int = 5
        const val ATTACH_TYPE_OTHER: Int = 6


    }

    /**
     * Three String keys whose texts equal their names.
     */
    object Xinfa {
        const val INTENT_KEY_STRING_MISSION_NAME_LIST: String = "INTENT_KEY_STRING_MISSION_NAME_LIST"
        const val INTENT_KEY_STRING_DEVICE_INFO_JSON: String = "INTENT_KEY_STRING_DEVICE_INFO_JSON"
        const val INTENT_KEY_STRING_MESSAGE: String = "INTENT_KEY_STRING_MESSAGE"
    }


}
