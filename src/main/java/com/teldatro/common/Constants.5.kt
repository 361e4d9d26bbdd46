package com.teldatro.common

import android.os.Environment
import com.teldatro.api.data.AppDataAttach
import java.io.File

object Constants {

    object Params {
        /**
         * These are sent as literal parameter names, dots included.
         */
        const val PAGE_NUMBER = "page.pageNumber"
        const val PAGE_SIZE = "page.pageSize"
    }

    /**
     * 文件的本地路径
     */
    object Path {
        /**
         * Every Path value is computed once, when Path is first touched. The application context
         * from AppDataAttach must be set by then, and later storage changes are not seen.
         */
        val SANDBOX_PATH = AppDataAttach.getApplicationContext().filesDir.path
        /**
         * SD_PATH has no trailing separator, so SD_BASE_PATH must start its suffix with "/".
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
        val SD_BASE_PATH: String = SD_PATH + "/Teldatro/"
        val SD_RECORD_PATH: String = SD_BASE_PATH + "Records/"
        @JvmField
        val APK_DOWNLOAD_DIR: String = SD_DOWNLOAD_PATH + "Apk/"
        /**
         * This sits under BASE_PATH (app-private storage), unlike APK_DOWNLOAD_DIR, which is under
         * the shared Download folder.
         */
        val APK_DOWNLOAD_PRIVATE_DIR: String = BASE_PATH + "Apk/"
        val PDF_DOWNLOAD_DIR: String = SD_DOWNLOAD_PATH + "PDF/"
        val DOC_DOWNLOAD_DIR: String = SD_DOWNLOAD_PATH + "Documents/"
        val VIDEO_DOWNLOAD_DIR: String = SD_DOWNLOAD_PATH + "Video/"
        @JvmField
        val TEMP_DIR: String = BASE_PATH + "Temp/"
        /**
         * The Temp/ folder here is under shared Download. TEMP_DIR is under private storage; the
         * two are different folders.
         */
        val DOWNLOAD_TEMP_DIR: String = SD_DOWNLOAD_PATH + "Temp/"
        @JvmField
        val UPLOAD_DIR: String = BASE_PATH + "Upload/"
        @JvmField
        val IMAGE_CAHCE_DIR: String = BASE_PATH + "Caches/"
        @JvmField
        val DOWNLOAD_CAHCE_DIR: String = SD_DOWNLOAD_PATH + "Caches/"
        @JvmField
        val VIDEO_CAHCE_DIR: String = BASE_PATH + "Videos/"
        @JvmField
        val IMAGE_DOWNLOAD_DCIM: String = BASE_PATH + "DCIM/Camera/"
        @JvmField
        val DOWNLOAD_FILE: String = SD_DOWNLOAD_PATH + "Attaches/"
        val FILEMANAGE: String = SD_DOWNLOAD_PATH + "filemanage/"
        @JvmField
        val BASE_VIDEO_PATH: String = BASE_PATH + "TeldatroVideo/"//视频
        val SD_BASE_VIDEO_PATH: String = SD_BASE_PATH + "TeldatroVideo/"
        val DOWNLOAD_VIDEO_PATH: String = SD_DOWNLOAD_PATH + "Video/"
        /**
         * Nested two levels: BASE_PATH + "TeldatroVideo/PIC/".
         */
        val BASE_VIDEO_PIC_PATH: String = BASE_VIDEO_PATH + "PIC/"
        @JvmField
        val PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH: String = SD_DOWNLOAD_PATH + "OvoImage/"
        val CRUISE_PATROL: String = BASE_PATH + "Cruise/Patrol/" // 巡察
        val CRUISE_INSPECTION: String = BASE_PATH + "Cruise/Inspection/" // 巡点
        val CRUISE_REMOTE_VIDEO: String = BASE_PATH + "Cruise/RemoteVideo/" // 视频巡店
        val BASE_AUDIO_PATH: String = BASE_PATH + "TeldatroAudio/"//音频
        val CRUISE_AI: String = BASE_PATH + "aicheck/pic" //AICheck图片拍照

        // AIFace
        val ARC_FACE_BASE_PATH: String = AppDataAttach.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path + File.separator + "Teldatro/"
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
         * The tag values 1–4 are distinct and must stay so for tag checks to tell them apart.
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
        /**
         * The filter selection is a string value. Compare it with equality, not identity.
         */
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
         * Unlike the other keys here, this value is camelCase. Callers must use it exactly.
         */
        const val ALBUM_IS_FROM_PICTURE_TABLE = "isFromPictureTable"

        object REQUEST_CODE {
            /**
             * This is a request code, so a screen that handles several results must not reuse 0
             * for another request.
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
         * These strings name stored files and keys. Renaming one leaves data saved under the old
         * name unreachable.
         */
        const val CACHE_DICTS = "TeldatroCacheDicts"//数据字典
        const val CACHE_PRIVILEGES = "TeldatroCachePrivileges"//权限
        const val CACHE_WATERMARK = "TeldatroCacheWaterMarks"//水印
        const val CACHE_MALL_USER = "CacheMallUser"//mall
        const val CACHE_MSG_PRIVILEGES = "MsgCachePrivileges"//消息中心 缓存的数据

        const val CACHE_USER = "TeldatroCacheUser"

        const val DB_NAME = "TeldatroApp.db"
        /**
         * DB_VERSION is a plain number that is not derived from anything here. The only rule the
         * code shows is its value.
         */
        const val DB_VERSION = 3503

        const val INPUT_CACHE_ID_KEY = "InputCacheIdKey"
        const val INPUT_CACHE_CONTENT_KEY = "InputCacheContentKey"

        const val BASE_URL_KEY = "BaseUrlKey"
        const val BASE_URL_HISTORY_KEY = "BaseUrlHistoryKey"
        const val COOKIES_KEY = "CookiesKey"
        /**
         * This names the DataStore file, so renaming it also orphans stored data.
         */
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
        const val enterprise_type_name = "enterprise_type_name"//客户类型
        const val CRM_COST_CENT_TIPS_COUNT = "CRM_COST_CENT_TIPS_COUNT"
        const val FROM_ACTIVITY = "FROM_ACTIVITY"//传递上个页面信息
        const val FROM_WHERE = "FROM"
        const val FIRST_INSTALL = "First_Install" // 判断是否是首次进入App
        const val INSTALL_VERSION_CODE = "Install_Version_Code"
        const val AUTO_LOGIN = "AUTO_LOGIN"
        const val HTTPS_TAG = "https_tag" // 是否是https
        const val KEY = "TELDATRO9" // KEY
        /**
         * KEY_FACE_REGISTER_OLD and KEY_FACE_REGISTER are prefixes with distinct text, so entries
         * written under each stay separate.
         */
        const val KEY_FACE_REGISTER_OLD = "register_face_" // 人脸注册  照片记录RemoteId 旧
        const val KEY_FACE_REGISTER = "register5_face_" // 人脸注册  照片记录RemoteId 现

        /**
         * 人脸注册成功后，人员的错误提交数量
         */
        const val KEY_CONFIG = "KEY_CONFIG"
        /**
         * Request codes in Prefs share one integer space with overlapping values: 0 for KEY_COMMON
         * and INTENT_XCXD, 2 for INTENT_MDZJ and ALL_SELECT. Codes handled by the same result
         * callback must stay distinct.
         */
        const val INTENT_MULTIPLE = 100 // 公共Selector
        const val KEY_COMMON = 0 // 请求码 100 usage

        const val INTENT_TYPE = "INTENT_TYPE"
        const val EXTRA_DEPT_CLOSE_CHOOSABLE = "dept.close.choosable"
        const val CHOOSE_SHOP_AREA = 500 // 选择门店区域
        const val CRUISE_SHOP = 1001
        const val CRUISE_SHOP_VIDEO = 1002
        const val CHOOSE_SHOP = 1003
        const val CHOOSE_SHOP_POS = 1004
        const val ENTER_TIME = "ENTER_TIME"
        /**
         * INTENT_COMMON is 99, next to INTENT_MULTIPLE's 100. Check for clashes when adding codes
         * nearby.
         */
        const val INTENT_COMMON = 99
        const val EXTRA_INTENT_SHOP_ID = "extra_shop_id"
        const val EXTRA_INTENT_APPENDIX = "extra_appendix"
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
         * The numbers 0–19 are reused among the INTENT_* screen codes below, so keep each new
         * value unique.
         */
        const val INTENT_SPEECH_IDENTIFY = 10 // 语言识别（定位）
        const val INTENT_INTELLIGENT_DEVICE = 11 // 智能设置

        const val INTENT_SPEECH_IDENTIFY_SETTING = 12 // 语言识别（智能）设置
        const val INTENT_DETECTIVE_TASK = 13 // 侦查任务

        const val INTENT_DISPLAY_CENTER = 14 //陈列中心
        const val INTENT_SALES_TOP = 15
        const val INTENT_TYZK = 16//台阶折扣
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
        const val EXTRA_INTENT_H265 = "extra_data_h265"
        const val EXTRA_INTENT_LIST = "extra_data_list"
        const val EXTRA_INTENT_POS = "extra_data_position"
        const val FLV = 1  //用于区分 抽点 和巡点的视频播放格式

        /* 本地配置 */
        const val ENTERPRISE_ROLE_LIST = "ENTERPRISE_ROLE_LIST"
        /**
         * This has the same string value as enterprise_type_name, so both names read and write one
         * stored entry. Changing either string splits them.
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
         * ALL_SELECT is the value paired with the ALL_SELECT_DATA key.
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
         * The key is kept with its exact mixed case. Lookups are case-sensitive.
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
         * Banner types are strings, so "10" and "11" are compared by text, not by number. Values
         * 6–8 are unassigned here.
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
    }
}
