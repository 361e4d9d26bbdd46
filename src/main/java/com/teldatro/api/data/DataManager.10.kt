package com.teldatro.api.data

/**
 * Holds no state of its own. The nested objects are reached as DataManager.Urls, DataManager.Amr
 * and so on, with no DataManager instance needed. Each object is a separate namespace, so the same
 * constant name can hold different paths in different objects, as GET_OWNORGANIZE and
 * NEW_TASK_LIST do.
 */
class DataManager {

    /**
     * Most entries are paths relative to a service base, some with a leading '/' and some without.
     * That slash is part of the value and is kept exactly as written. Every const val is inlined
     * into the code that reads it at compile time, so an edited value only reaches code compiled
     * after the edit.
     */
    object Urls {
        //登陆页面用这个
        const val MOBILE_LOGIN_NEW = "teldatro-privilege/user/mobileLogin"

        //登陆后台用这个
        const val MOBILE_LOGIN_REFRESH = "teldatro-privilege/user/reFreshToken"

        //通过扫描二维码登陆
        const val CONFIRM_QR_CODE = "teldatro-device/scan/autoLogin"

        //扫描二维码登陆以后再返回一个choice进来
        const val CONFIRM_QR_CODE_CHOICE = "teldatro-device/scan/autoChooseShop"

        //获取店铺列表
        const val GET_ORGANIZALL_BYSUBUSER = "/teldatro-organize/departments/getUserShopList"

        //获取登陆后默认分组列表--有新标签的时候使用
        const val GET_USER_GROUPS = "/teldatro-organize/organize/getUserGroups"


        //获取用户信息
        const val QUERY_USER_INFO = "customer-server/users/info"

        const val GET_JSLIST = "js/getJsList"  //获取用户js方法集

        // 签到相关

        const val GET_DICS = "check/getDicsByOrgId.action" //获取某一组织单位的字典列表

        //新的获取常用功能接口
        const val HOME_GET_COMMON_FUNCTION_NEW = "teldatro-privilege/privilege/getUserRecentModules"

        //首页获取所有权限菜单接口
        const val GET_USER_MENUS_PRIVILEGES = "teldatro-privilege/privilege/getPrivileges"

        const val GET_DEFAULT_MAINCHARTS = "statistics/getDefaultMainCharts.action"  //获取总看板最新接口
        const val GET_NEW_HOMELIST = "sysVersion/getMobileMainCharts.action" //获取门店看板首页的请求
        const val GET_NEW_HOMELIST_BYORGANIZEID = "sysVersion/getMobileMainChartsByOrgId.action"
        const val GET_MEMBERS_BY_ORGID = "privilege/getMembersByCurrentUser.action "//门店 通讯录
        //全部已读
        const val UPDATE_READSTATE = "teldatro-organize/message/updateMsgState"

        //信发消息数量
        const val GET_NOTICE_FROM_XINFA = "/api/soprano/notice/v1/getNoticeReportByUserName"
        //信发消息获取列表
        const val GET_NOTICE_FROM_XINFA_LIST = "/api/soprano/notice/v1/getNoticeReportPage"
        //信发消息更新已读
        const val UPDATE_READSTATE_XINFA = "/api/soprano/notice/v1/updateReadStatus"

        private const val UPDATE_VERSION = "teldatro-organize/version/updateVersion"

        private const val FIND_PASSWORD_SUBMIT = "teldatro-organize/userManagement/findPasswordSubmit"

        //数据中心

        const val GET_DATA_CENTER_NEWSST = "statistics/getBasicDataInfo.action"
        const val GET_Ng_TOTAL = "statistics/getNGTotal.action"
        const val GET_CHECK_DISGRID_DATATITLE = "statistics/getDataTitleFromConfigure.action"

        const val GET_CHECK_DISGRID_DATA = "statistics/getDataStaticsByConfig.action"


        //解读中心
        const val GET_READ_CENTER_DATA = "document/getDepartmentForIndex.action"
        /**
         * Carries its own query string, asking for page 0 with size 1000 in one request. Any
         * further parameters have to be joined with '&', not '?'.
         */
        const val GET_READ_CENTER_TITLE = "document/getFileSys.action?page=0&size=1000"
        const val GET_READ_CENTER_LIST = "document/getUploadFiles.action"
        /**
         * Also held privately, with the same value, as YG_GET_CODE_BY_USER_ID_FOR_CODE.
         */
        const val GET_CODE_BY_USERID = "yg/getCodeByUserIdForCode"
        const val GET_MANAGER_INFO_BY_USERID = "/yg/getManagerInfoByUserId"

        //校区总
        const val GET_ATENDPAGECOUNT = "check/getDurationOfWeek.action"


        //智能工坊
        const val GET_AUTOMOBILE_MODEL = "shopweb-smart-workshop/carModel/getCarModelTreePage"//车系和车型获取
        /**
         * The full-tree endpoint. GET_AUTOMOBILE_MODEL holds the paged tree path.
         */
        const val GET_AUTOMOBILE_MODEL_ALL = "shopweb-smart-workshop/carModel/getAllCarModelTree"
        const val GET_SERVICE_KIND = "shopweb-smart-workshop/serviceCategory/categoryList"
        const val ADD_SERVICE_CODE = "shopweb-smart-workshop/workshop-order/saveAppWorkshopOrder"
        const val GET_ALL_SERVICE_LIST = "shopweb-smart-workshop/workshop-order/getToServicePageNew"//获取全部服务 小店长 降序
        const val GET_WORK_NUMBER = "shopweb-smart-workshop/location/listLocationByDepId"//工位获取
        const val GET_COMPANY_USERS = "shopweb-smart-workshop/user/listUserByDepId"//员工获取
        const val GET_WORK_ORDER_LIST = "/shopweb-smart-workshop/workshop-order/getPage"
        const val ASSIGN_ORDER = "shopweb-smart-workshop/workshop-order/assignOrder"
        const val ADD_SERVICE = "shopweb-smart-workshop/workshop-order/addToServiceOrder"
        const val GET_TEST_CAR_NUMBER = "shopweb-smart-workshop/plateFilter/checkPlate"
        const val START_WASH_HALF_INSPECTION = "shopweb-smart-workshop/workshop-order/updateStatus"
        const val CHANGE_STOP = "/shopweb-smart-workshop/workWorkshop/changeStop"
        const val CHANGE_STOP_BY_CARNUMBER = "/shopweb-smart-workshop/workWorkshop/changeStopByCarCode"
        const val CHANGE_APPOINTMENT_TIME = "shopweb-smart-workshop/workshop-order/changeServiceTime"
        const val GET_STOP_SERVICE = "shopweb-smart-workshop/workshop-order/finish"
        const val GET_DEFAULT_SERVICE = "/shopweb-smart-workshop/workshop/getSpecialThirdPartyShow"

        const val QR_CODE_APP_INFO = "/getClientInfo"
        const val QR_CODE_LOGIN = "/loginByQRCode"
        const val ONE_BIND = "teldatro-privilege/onelogin/bind"
        const val ONE_LOGIN = "/teldatro-privilege/onelogin/result"

        const val GET_REGISTER_API1 = "teldatro-privilege/gt/register"
        const val GET_REGISTER_API2 = "teldatro-privilege/gt/sendValidateCode"
        const val GET_REGISTER_API3 = "teldatro-privilege/gt/checkValCode"


        // org --- start
        const val GET_USER_INCLUDE_CHILD_ORG_BY_ORGID = "teldatro-organize/organize/getUsersInOrganize"

        private const val SEND_OPINION = "organize/sendOpinion"

        private const val SEND_OPINION_V2 = "teldatro-organize/organize/sendOpinion"

        const val GET_USER_LIST = "teldatro-organize/userManagement/getUserBySelectType"

        const val GET_PASSENGER_FLOW = "shopweb-passengerflow/customerFlow/getSecondaryFlow"
        const val GET_PASSENGER_FLOW_DAY = "shopweb-passengerflow/customerFlow/getDayFlow"

        // org --- end

        // office   start
        const val GET_UNDONE_MESSAGE = "teldatro-organize/message/getUndoneMessages"

        const val GET_UNFINISH_NUM = "teldatro-organize/mobile/getUnfinishNum"

        // office   end

        // 检查应用版本是否最新
        private const val GET_ISNEW_VERSION = "sysVersion/isNewestVersion.action"

        // 获取每个页面的标题
        private const val GET_PAGE_TITLES = "projectManage/getTodoCustomer.action"

        private const val GET_DEALING_MESSAGE = "projectManage/getDealingMessage.action"

        const val GET_MOBILE_ZYKP_MESSAGE = "/projectManage/getMobileZykpMessage.action"

        const val GET_BELONGERS_WITHCUR = "privilege/getBelongersWithCurrent.action"


        //直播预览
        const val GET_LIVE_RANDOM_SHOP = "monutorMobile/getRandomPublicMonutor.action"

        const val GET_EXCEPTION_DESC = "problem/getExceptionDescriptionOnAll.action"

        const val GET_APP_FEEDBACK_LIST = "/appFeedback/getProblemList.action"

        const val GET_APP_FEEDBACK_DETAIL = "/appFeedback/getInstanceDetail.action"

        // 教练说 开始
        const val GET_PROBLEMLIST = "im/getProblemList.action"

        // 教练说 结束
        const val CHECK_IMUSER_CANSPEAK = "im/checkImUserCanSpeak.action"

        // 团队
        const val GET_ORG_CADRE_LIST_BY_USERNAME = "privilege/getOrgCadreListByUserName.action"

        // 获取服务企业列表
        const val GET_GROUP_LIST = "privilege/getGroupList.action"

        // 获取表格字段标题
        private const val GET_DATA_TITLE_BY_PARENT_ID = "statistics/getDataTitleByParentId.action"

        private const val VERIFY_SHEET = "projectManage/verifySheet.action"

        private const val VERIFY_SHEET_V2 = "projectManage/verifySheetV2.action"

        private const val VERIFY_OR_REJECT_SHEET_V2 = "projectManage/verifyOrRejectSheetV2.action"

        // 是否回访
        private const val UPDATE_RETURN_STATUS = "projectManage/updateReturnStatus.action"

        // 店铺列表
        const val FIND_ORGANIZES_ALL = "privilege/findOrganizesAll.action"

        // 按照组织id查询其子组织
        const val GET_CHILD_ORG_BY_ORGID = "privilege/getChildOrgByOrgId.action"

        // 判断用户是否换机 isChangePhone
        const val GET_IS_CHANGE_PHONE = "privilege/isChangePhone.action"

        // 获取 客户 的 金牌导购
        private const val GET_GOLDEN_GUIDE = "privilege/getGoldenGuide.action"


        // 获取专属客服 privilege/getExclusiveServer.action
        const val GET_EXCLUSIVE_SERVER = "privilege/getExclusiveServer.action"

        // 获取客户的所有公告
        const val GET_ALLNEWS = "privilege/getSystemNewsListForZTGL.action"

        // 验证验证码是否正确
        private const val TEST_IDENTIFYING_CODE = "privilege/testidentifyingCode.action"

        /**
         * A plain val built from BASEURL when Urls is initialized. Its path part is the same as
         * GET_DOWNLOAD_APP, with BASEURL and a '/' in front.
         */
        val DOWNLOAD_URL = "$BASEURL/sysVersion/downLoadApp.action"

        //referer
        private const val VERSION_NICK_URL_PRERELEASE = "$BASEURL/iws/"
        /**
         * Since this is a const val built from "$BASEURL/...", BASEURL itself must stay a
         * compile-time constant or this line stops compiling.
         */
        private const val VERSION_NICK_URL_RELEASE = "$BASEURL/iws/"

        /**
         * Chosen once, when Urls is first touched, from BuildConfig.prerelease. An if-expression
         * is not a compile-time constant, so this value and the two BASE_RECOMMEND values below
         * have to be plain val rather than const. Both branches hold the same "$BASEURL/iws/"
         * string, so the build flag gives the same result either way.
         */
        val VERSION_NICK_URL =
            if (BuildConfig.prerelease) VERSION_NICK_URL_PRERELEASE else VERSION_NICK_URL_RELEASE

        private const val BASE_RECOMMEND_PRERELEASE = "http://203.0.113.10:8080/wtxjma/"

        private const val BASE_RECOMMEND_RELEASE = "http://203.0.113.10:8080/wtx/"

        private const val BASE_RECOMMEND_PRERELEASE_USERID = "http://203.0.113.10:8080/wtxjma-receive-user/"

        private const val BASE_RECOMMEND_RELEASE_USERID = "http://203.0.113.10:8080/wtx-receive-user/"

        /**
         * Prerelease builds get the "wtxjma/" segment and release builds get "wtx/". Both use the
         * same host and port. Each choice ends in '/', and an edited value should keep that so
         * both branches stay the same shape.
         */
        val BASE_RECOMMEND: String =
                if (BuildConfig.prerelease) {
                    BASE_RECOMMEND_PRERELEASE
                } else {
                    BASE_RECOMMEND_RELEASE
                }
        /**
         * Follows the same flag as BASE_RECOMMEND and adds "-receive-user" after the matching
         * segment. For example, "wtx/" becomes "wtx-receive-user/" and "wtxjma/" becomes
         * "wtxjma-receive-user/". When one pair changes, the other has to change with it.
         */
        val BASE_RECOMMEND_USERID: String =
                if (BuildConfig.prerelease) {
                    BASE_RECOMMEND_PRERELEASE_USERID
                } else {
                    BASE_RECOMMEND_RELEASE_USERID
                }

        const val SAVE_USER_REC_INFO = "employeeRecruitment/saveUserRecInfo.action"

        const val GET_OWNORGANIZE = "teldatro-organize/organize/getOwnOrganize"

        const val GET_DATAOFLASTSEVENDAYS = "/teldatro-organize/mobile/getDataOfLastSevenDays"//补充经营详情接口

        const val GET_AVG_DATA_BOARD = "annual/getAvgData.action"//经营详情接口


        /**
         * Same path as GET_DATA_CENTER_NEWSST and STATISTICS_GET_BASIC_DATA_INFO. The three are
         * separate constants, so editing one leaves the other two unchanged.
         */
        const val GET_INDEX_INFO = "statistics/getBasicDataInfo.action"
        const val GET_DEALWAIT_INFO = "projectManage/getTodoMessages.action"

        //工程文档详情
        const val GET_MAILPIC_INFO = "projectManage/getRealmMsgMessagePicsV3.action"

        const val GET_NEWEST_TASKID_BY_TASKTYPE = "projectManage/getNewestTaskIdByTaskType.action"

        const val GET_MESSAGE_BOARD = "/statistics/getMessageBoard.action" //工程文档看板列表

        const val GET_MESSAGE_BOARD_DETAIL = "/statistics/getApproveTaskMessageBoardDetail.action"

        const val GET_MAILPI_COUNT = "/mail/getMailPicCount.action"

        //借阅接口:account
        const val GET_LAOYUE_LOGIN = "XXHTService.action" //借阅
        const val GET_COUR_URL = "transCourseServlet"     //转接地址获取
        const val GET_ONE_COUR_URL = "studyOnlineOnePrevServlet"// 获取单个课程

        const val GET_MAIL_INFO = "/mail/info.action"
        const val GET_MAIL_CONTEN = "/mail/getMailContent.action"
        const val GET_FILE_TOKEN = "/mail/getFileToken.action"

        //发送message
        const val SEND_MESSAGE = "project/sendMessageV6.action"

        const val SEND_OPINION_CLOT = "/organize/sendOpinion.action"

        //上级运营回访状态
        const val SHOP_RECORDRETURN = "/customer/shopRecordReturn.action"
        const val GET_APP_MOBILE_CONFIG = "/privilege/getAppMobileConfig.action"

        const val GET_MESSAGE_CONSULTATION_DATA = "/yg/getMessageConsultationData"//获取宜管家单据详情

        private const val GET_HANDLING_DETAIL = "projectManage/getHandlingDetail.action"

        /**
         * 获取后台公告接口
         */
        private const val GET_ANNOUNCEMENT_LIST_BY_USERNAME =
                "projectManage/getAnnouncementListByUserName.action"

        /**
         * Same string as GET_INDEX_INFO and GET_DATA_CENTER_NEWSST.
         */
        const val STATISTICS_GET_BASIC_DATA_INFO = "statistics/getBasicDataInfo.action"

        /**
         * Same string as GET_CHECK_DISGRID_DATATITLE, so the two must be edited together if they
         * are meant to stay aligned.
         */
        const val STATISTICS_GET_DATA_TITLE_FROM_CONFIGURE =
                "statistics/getDataTitleFromConfigure.action"

        /**
         * Same string as GET_CHECK_DISGRID_DATA, so the two must be edited together if they are
         * meant to stay aligned.
         */
        const val STATISTICS_GET_DATA_STATISTICS_BY_CONFIG =
                "statistics/getDataStaticsByConfig.action"

        /**
         * Same path as the public GET_CODE_BY_USERID. This copy is private to Urls.
         */
        private const val YG_GET_CODE_BY_USER_ID_FOR_CODE = "yg/getCodeByUserIdForCode"

        private const val YG_GET_INFO_BY_MAIL_ID = "yg/getInfoByMailId"

        private const val YG_GET_CENTER_INFO_BY_ORGANIZE_ID = "yg/getCenterInfoByOrganizeId"

        private const val YG_SET_CENTER_USER_CODE = "yg/setCenterByUserCode"

        private const val YG_TREND_ANALYSIS = "yg/getYgToTalData"

        /**
         * 工单流程起点 api.youguanjia.getCode
         * 维修工程起点 api.youguanjia.getBrandModelType
         */
        private const val YG_API_GET_BRAND_MODEL_TYPE = "api.youguanjia.getBrandModelType"

        /**
         * A dotted method name, not a slash path, like the entry above it and
         * YG_API_ADD_WORK_ORDER_APP. The dots are part of the name and are not path separators.
         */
        private const val YG_API_GET_CODE = "api.youguanjia.getCode"

        private const val YG_API_ADD_WORK_ORDER_APP = "api.youguanjia.addWorkOrder"

        const val GET_LOGINOUT_AND_UPDATE_PHONE = "privilege/loginOutAndUpdatePhone.action"

        /**
         * The relative form of DOWNLOAD_URL's path, without BASEURL in front.
         */
        const val GET_DOWNLOAD_APP = "sysVersion/downLoadApp.action"

        //检查等级考核获取标准文本
        const val GET_EVALUATION_STAR_MSSAGE = "statistics/getEvaluationStaffMesssage.action"

        //检查支持柱状图数据
        const val GET_ALLORG_BY_USERNAME = "newSupport/allOrgListByUserName.action"

        const val GET_LIST_WITHWORK = "privilege/getListWithWork.action" //微信绑定

        /**
         * v2版本创建公告
         */
        const val CREATE_ANNOUNCEMENT_V2 = "im/sendAnnouncement.action"


        const val GET_COMPETITION_DETAIL = "getCompetitionDetail.action" //竞赛详情

        /**
         * 竞赛列表(报名)
         */
        const val GET_COMPETITION_LIST_DETAIL = "getCompetitionList.action"//竞赛列表

        //公告按组织机构群发接口（ios，安卓通用）
        const val CREATE_NEED_ANNOUNCEMENT = "im/sendAnnouncementOfMobile.action"

        /**
         * 电子档案，根据门店查激活礼包销售情况
         */
        const val GET_ACTIVE_PACK_NAME_SELL = "mobile/getAllSaleInfo.action"


        /*
         * 资料上传
         * */
        //新增文件
        const val UPLOAD_FILE_SAVE_FILE_MESSAGE = "document/saveFileMessage.action"
        const val GET_FILE_MESSAGES = "document/getFileMessages.action"


        /** --- ******** [[ 商学院 ]] ******** ---  start **/
        const val SCHOOL_MOUDLE_LIST = "mycommerce/getCourseCateL0.action"

        const val SCHOOL_SECOND_LIST = "mycommerce/getCourseCateL1.action"

        const val SCHOOL_VIDEO_EXTENSION_LIST = "mycommerce/studyOnline/isFree.action"

        const val SCHOOL_VIDEO_LIST = "mycommerce-content/course/v1/banners"


        const val SCHOOL_VIDEO_COURSE = "mycommerce-content/course/v1/coursewares"

        /**
         * Sits under "course/v1/new/", which is a different path from SCHOOL_VIDEO_COURSE's
         * "course/v1/coursewares".
         */
        const val SCHOOL_VIDEO_COURSE_PRACTICE = "mycommerce-content/course/v1/new/coursewares"
        /**
         * Same path as SCHOOL_VIDEO_COURSE.
         */
        const val SCHOOL_VIDEO_COURSE_RELATED_VIDEOS = "mycommerce-content/course/v1/coursewares"

        const val SCHOOL_VIDEO_BIND_STUDY_REC = "mycommerce-content/courseware/v1/study"

        const val SCHOOL_VIDEO_TIME_COUNT = "mycommerce-content/courseware/v2/duration"

        const val SCHOOL_VIDEO_SEARCH = "mycommerce-content/course/v1/search/coursewares"

        const val SCHOOL_ACTIVITY_LIST = "mycommerce-content/activity/v1/next/activities"

        const val SCHOOL_VIDEO_ACTIVITY_INFO = "mycommerce-content/activity/v1/info"

        const val SCHOOL_ACTIVITY_JOIN = "mycommerce-content/activity/v1/sign/activity"

        const val SCHOOL_COURSE_CHECK_PWD = "mycommerce-content/course/v1/checkpassword"

        const val SCHOOL_COURSE_UPDATE_CATE = "mycommerce-content/courseware/v1/updateCourseCate"

        const val SCHOOL_COURSE_DELETE_COURSE = "mycommerce-content/my/v1/collect/coursewares"

        const val SCHOOL_TIW_JMA = "mycommerce-content/cms/v1/cms_content_page"

        /**
         * Sits under "privilege/", not under "mycommerce-content" like most of this block.
         */
        const val SCHOOL_LOGIN_LANGUAGE = "privilege/wtx/obtainPermissions"
        /** --- ******** [[ 商学院 ]] ******** ---  end **/


        // --- 首页
        const val WEIXIN_BASEURL: String = "https://api.weixin.qq.com/cgi-bin/"

        /**
         * Already a complete absolute URL, so it needs no base in front of it.
         */
        const val WEIXIN_GET_NEW_CODE = "https://open.weixin.qq.com/connect/qrconnect"

        /**
         * Built from BASEURL as a const val, which again requires BASEURL to be a compile-time
         * constant. Unlike the relative paths around it, this entry and the next two already
         * contain the base, so putting the base in front of them again would repeat it.
         */
        const val WEIXIN_HOME = BASEURL + "wxauthorize/"

        const val GET_NEWSPAPER_LAYOUT = BASEURL + "bulletin/paperNewestIssue.action"

        const val ADD_USERBOOK = BASEURL + "/textbook/addUserBook.action"
        const val GET_EVENTS_SHOP = "market/getDataEvents.action"
        const val GET_EVENTS_LIST = "market/getMarketAccountList.action"
        const val GET_MARKS_LIST = "market/getApplyForSignList.action" //获取打标列表

        /**
         * Differs from POST_NEW_SAVE_BURIED_POINTS, which targets the "oldUploadBp" path under
         * "buriedPoints/acquisition".
         */
        const val SAVE_BURIED_POINTS = "/api/dc/buriedPoints/common/upload"

        private const val GET_MAILS_BY_USERNAME = "projectManage/getMailsByMailIds.action"

        private const val GET_MAIL_PICS = "projectManage/getRealmMsgMessagePics.action"

        /**
         * 红色仪表盘：
         * 获取计划总量、当前进度、计划完成预计时间
         */
        private const val GET_DASHBOARD_RED = "projectManage/getDataCollectOfPlanEndDate.action"

        /**
         * 蓝色
         * 获取各运营负责店铺人员数量
         */
        private const val GET_DASHBOARD_SHOP_NUM_BLUE =
                "projectManage/getSumOfEveryAssCount.action"

        /**
         * 版本
         * 展示数据量最多的三个媒体
         */
        private const val GET_DASHBOARD_VERSION = "projectManage/getTop3MediaVersionM.action"

        /**
         * 灰色
         * 获取当前运营负责人员公里数排前三的地址和公里数
         */
        private const val GET_DASHBOARD_GRAY = "projectManage/getDataCollectOfOperation.action"

        /**
         * 黄色
         * 电商负责人员各类型上传媒体数量展示
         */
        private const val GET_DASHBOARD_YELLOW =
                "projectManage/getGoodsCountOfEveryAssProperty.action"

        /**
         * 数据量排前五的公里数排名 （排名）
         */
        private const val GET_DASHBOARD_TOP5 = "projectManage/getTop5Media.action"

        private const val GET_CUSTOMER_FLOW_TREND_BY_MONTH = "shopweb-passengerflow/customerFlow/getCustomerFlowTrendByMonth"



        //离线下载相关接口

        //离线下载-获取外链图片
        const val GET_MAIL_PICS_OFFLINE = "/offlineLoad/getMailPicsV2.action"
        private const val GET_FORMALSIG_PIC_BY_MAILID = "/offlineLoad/getMailSighPicByMailId.action"


        //租赁接口
        const val GET_PAY_INFO = "payInfo.action"

        const val GET_CODE_USE_ORG = "660/coupon/getCouponUseList.action" //可用优惠劵列表

        const val GET_GATHER_PIC = "payInfo/getGatherPic.action"    //根据客户名 获取客户的收款码

        const val GET_CAR_DETAIL = "payInfo/getCarDetail.action" //获取 租赁详情


        const val ADD_RECOVERE = "customer/addRecover.action" //紧急电话
        const val GET_COUPONS_TEMPLATE = "rent/getCouponTemplate.action" //优惠劵列表
        const val ADD_COUPON = "rent/addCoupon.action" //新增优惠劵

        const val GET_GROUP_COUPON = "payInfo/getGroupCoupon.action" //获取多选的优惠劵列表

        // 授权码
        const val GET_CARD_COUPON = "payInfo/getItemCoupon.action"

        //查看 评价标签  客户评分
        const val GET_ORDER_APPRAISE = "payInfo/getOrderAppraise.action"

        // 车牌号 筛选
        const val GET_ORDER_CAR_NUM = "payInfo/getOrderCarNum.action"

        //添加员工
        const val ADD_COADE_SALETOR = "payInfo/addCoadeSaletor.action" //添加租赁--业务员专属码

        const val  CHANGE_RENT_PACK_ADD = "payInfo/changeRentPackAdd.action" //业务员专属码员工列表

        const val UPDATE_TASKSTATE = "new_version/updateTaskState.action" //车辆申请交换

        const val GET_CHANGE_CAR_LIST = "new_version/getChangeCarListForZLC.action" //获取果冻申请交换车辆

        const val GET_CAR_OUT_REASON  = "payInfo/getCarOutReason.action" //获取车辆退租原因

        const val CHECK_CURRENTUSER_STUDY   = "yg/checkCurrentUserStudy.action"//宜管家学习


        const val SHOP_SALES_LIST       = "/marketing/booking/getDepartmentChannelData" //预约销售 - 店铺列表


        /*
        *  门店转账
        * */
        const val  TRANSFER_DEPOS = "payInfo/transferDepos/updateDepositInfo.action"

        /*
        *  门店转账生成二维码
        * */
        const val UPDATE_DEPOS_RECID = "payInfo/transferDepos/updateDepositInfo.action"

        /*
        *  转账记录列表
        * */

        const val GET_DEPOS_TRANSFER_LIST = "payInfo/getTransferDepsList.action"

        /*
        * 获取转账记录详情
        * */
        const val GET_DEPOS_TRANSFER_DETAIL = "payInfo/getTransferDetail.action"


        const val GOLD_APPRECIATE: String = "gold/appreciate" //点赞

        const val GOLD_APPRECIATELOG: String = "gold/appreciateLog" //点赞记录

        const val GOLD_BALANCE: String = "gold/goldBalance" //金币余额

        /**
         * 门店工作台 轮播
         */
        const val GET_BANNER       = "/organize/userBanner/getBanner"

        const val GET_MSG_NOTICE       = "/organize//userBanner/getMsgNotice"

         const val UPD_SHOP_PAYMENT = "/organize/installment/updNode"

        /**
         * 待办数量
         */
        const val GET_UN_DONE_MSG = "teldatro-organize/message/getUndoneMessageClassify"

        const val GET_COMPLIMENT = "workCircle/getAppreciationInfo"

        const val CAN_COMPLIMENT = "workCircle/canAppreciation"

        private const val GET_GRADE = "workCircle/getGrade"

        private const val GET_SAVE_SUBHB_MODLE = "workCircleConfig/HandBookMoudleZDYSubscriptionAdd"

        private const val GET_LINE_BYID = "workCircle/getSpotLightAuthority"

        private const val GET_MYHB_SHEETS = "workCircle/getMyHandoverBook"

        private const val GET_HB_TEMLATE = "workCircle/getHandBookHxTmp"

        const val GET_RECORD_BY_DAY = "teldatro-device/device-status/getRecDaily"
        const val GET_RECORD_BY_MONTH = "teldatro-device/device-status/getRecMonth"
        const val GET_RECORD_TIME_SETTING = "/shopweb-core/enterprise/getRecordTimeSettings"
        const val GET_REMINDER_BOS = "circle/getReminderBos"
        const val GET_REMINDER_USER = "workCircle/queryHandbookReminderList"
        const val GET_SALE_DETAIL = "/shopweb-passengerflow/webview/getSaleDetailAndTrend"
        const val GET_SCENES_BY_DEVICE = "shopweb-check/scene/getScenesByDevice"
        const val GET_SCENE_CONFIGS = "shopweb-check/scene/getSceneConfigs"
        const val GET_SERVER_URL = "/teldatro-privilege/common/getServerMap"
        const val GET_SERVICE_MEMBER = "/shopweb-core/user/getUsersByDepId"
        const val GET_SERVICE_NAME = "shopweb-smart-workshop/server/page"
        const val GET_SESSION_LIST = "customer-server/messages/user/sessionList"
        /**
         * Same endpoint as GET_DATAOFLASTSEVENDAYS, but without the leading '/'.
         */
        const val GET_SEVEN_ALL_DATA = "teldatro-organize/mobile/getDataOfLastSevenDays"
        const val GET_SHIFT_GROUP_BY_DIRECTOR = "/teldatro/attendance/shift/getShiftGroupByDirector"
        const val GET_SHOPS_BY_DEPID_IN_PAGE = "teldatro-organize/organize/getDepartmentsByOrganizeInPage"
        const val GET_SHOP_ADDRESS = "teldatro-organize/departments/getDepartmentById"
        const val GET_SHOP_BUSINESS_MESSAGES_LIST_BY_USER = "/shopweb-passengerflow/jpush/getShopBusinessMessagesListByUser"
        const val GET_SHOP_BUSINESS_TIME = "/teldatro-organize/businessTimes/getBusinessTimesList"
        const val GET_SHOP_CUSTOMER = "/shopweb-passengerflow/webview/getShopCustomerPriceDetail"
        const val GET_SHOP_DEVICES = "/teldatro-device/device-new/deptDeviceList"
        const val GET_SHOP_DEVICES_LIST_NEW = "/teldatro-device/device-new/getDevicesNewVoListByDepIds"
        const val GET_SHOP_DEVICE_LIST = "/teldatro-organize/departments/getShopList"
        const val GET_SHOP_LIST_VIDEO = "/teldatro-organize/deparentAndOther/getRecommendShopList"
        const val GET_SHOP_MODULES = "/teldatro-privilege/shopModule/getShopModules"
        const val GET_SHOP_PAPER_ANALYSIS = "shopweb-support/mobile/shopPaper/shopPaperAnylze"
        const val GET_SHOP_PAPER_BY_STATE = "shopPaper/count/getShopPaperByState"
        const val GET_SHOP_PAPER_HELPER = "shopweb-support/mobile/shopPaper/messageSendHistory"
        const val GET_SHOP_PAPER_SEARC_HISTORY = "shopPaper/count/getShopPaperSearcHistory"
        const val GET_SHOP_PLAN_VIEW = "/teldatro-organize/departments/getDepartmentMaps"
        const val GET_SHOP_STATUS = "/teldatro-organize/departments/getShopStatus"
        const val GET_SINGLE_DEPT_REPORT = "check-report/dashboard/getSingleDeptReports"
        const val GET_SORT_TAG = "service/setOrder.action"
        const val GET_SPECIFIC_INDUSTRY = "api/crm/dict/v1/getAllIndustry"
        const val GET_SPOT_LIGHT_DETAIL = "workCircle/getSpotLightPromoteDetails"
        const val GET_STORAGE_INFO = "teldatro-device/device-status/getStorageInfo"
        const val GET_STORE_NUM_AMOUNT = "/teldatro-organize/departmentStatistics/getDepartmentStatisticsByMonth"
        /**
         * Points at getDepartmentStatisticsByDay, even though the name ends in BY_MONTH. The
         * ByMonth endpoint is the one held by GET_STORE_NUM_AMOUNT above.
         */
        const val GET_STORE_NUM_AMOUNT_BY_MONTH = "/teldatro-organize/departmentStatistics/getDepartmentStatisticsByDay"
        const val GET_STORE_NUM_SUMMARY = "teldatro-organize/departmentStatistics/getDepartmentStatisticsSummary "
        const val GET_STRONG_REMINDER = "workCircle/queryStrongReminder"
        const val GET_SUGGEST = "/check-report/suggest/getSuggest"
        const val GET_TAGS_AND_SHOPS = "/teldatro-organize/departments/getSubTagsAndShops"
        const val GET_TASK_LIST_BY_DEVICE_ID = "teldatro-marketing/xinfaTask/getTaskListByDeviceId"
        const val GET_TASK_RECORD_LIST = "/api/business/quartz/cashierTaskRecord/v1/getTaskRecordList"
        const val GET_TASK_REMIND_RECORD = "teldatro-marketing/taskRemindRecord/getPage"
        const val GET_TASK_REMIND_RECORD_INFO_DETAIL = "teldatro-marketing/taskRemindRecord/getById"
        /**
         * A dotted method name, not a slash path like the entries around it.
         */
        const val GET_TICKET = "api.crm.system.getTicket"
        const val GET_TOP_MESSAGE = "customer-server/messages/user/topMessage"
        const val GET_TOP_RANK_HOURLY = "shopweb-passengerflow/customerFlow/v2/getTopData"
        const val GET_TOTAL_CUSTOMER = "/shopweb-passengerflow/webview/getTotalCustomerFlowAndSaleDetail"
        const val GET_UNCHECKEDSIGNUSERS = "teldatro-organize/userManagement/getUncheckedSignUsers"
        const val GET_UNDO_STORE_PLAN_MSG = "teldatro-organize/message/getUnDoStorePlanMsg"
        const val GET_UNIT_PRICE_RANKING = "/shopweb-ipos/storeOperating/unitPriceRanking"
        const val GET_UNSOLVED_COUNT = "workCircle/getUnsolveCount"
        const val GET_USERCONFIGS = "service/getUserconfigs.action"
        const val GET_USER_ORGANIZE_IN_PAGE = "teldatro-organize/organize/getUserDosByOrganizeInPage"
        const val GET_USER_PHONE = "teldatro-organize/userManagement/getUserPhoneAndPassLevel"
        /**
         * Same path as GET_ORGANIZALL_BYSUBUSER, and both start with '/'.
         */
        const val GET_USER_SHOP_LIST_NEW = "/teldatro-organize/departments/getUserShopList"
        const val GET_VIDEO_LIST = "shopweb-check/short-videos-model/getVideosApp"
        const val GET_VIDEO_RVC = "/teldatro-device/video/getRvc"
        const val GET_WARNING_POST_TICKET = "/shopweb-ipos/warning/getWarningPosTicketWeb"
        const val GET_WARNING_POST_TICKET_ALL = "/shopweb-ipos/warning/getWarningPosTicket"
        const val GET_WARNING_POST_TICKET_CHECK = "/shopweb-ipos/warning/auditPosTicketWeb"
        const val GET_WARNING_POST_TICKET_DETAIL = "/shopweb-ipos/warning/auditWarningPosTicket"
        const val GET_WATERMARK_CONFIGG = "teldatro-organize/enterpriseConfigureWatermark/getMergeWatermarkByGroupId"
        const val GET_WORKCIRCLE_CONFIG = "workCircleConfig/getHandoverBookGroupConfiguration"
        const val GET_WORKCIRCLE_GETANNOUNCE = "workCircle/getAnnounce"
        const val GET_WORKCIRCLE_SUMMARIZE_DATA = "workCircleConfig/HandBookMoudleZDYQuery"
        const val GET_WORKCIRCLE_SUMMARIZE_DATA_SHOW = "workCircleConfig/HandBookMoudleZDYOpenShow"
        const val GET_WORKCIRCLE_USERS_BY_ORGID = "workCircle/getUsersByOrgOrStore"
        const val GET_WORK_CIRCLE_CONTENT = "teldatro-handoverbook-server/workCircle/getSaveHandoverBookBo"
        const val GET_XIAOYIN_AVAILABLE_NEW_MISSION = "teldatro-marketing/xiaoyinTask/getTaskListCanAdd"
        const val GET_XIAOYIN_NEW_MISSION_BY_DEVICEID = "teldatro-marketing/xiaoyinTask/getTaskListByDeviceId"
        const val GET_XIAOYIN_TEMP_MISSION = "teldatro-marketing/firstTask/getTaskExcludeDevice"
        /**
         * Same path as GET_COMPLIMENT.
         */
        const val GOLD_APPRECIATION = "workCircle/getAppreciationInfo"
        /**
         * Same path as CAN_COMPLIMENT.
         */
        const val GOLD_CAN_APPRECIATION = "workCircle/canAppreciation"
        const val HANDLE_ALARM = "/teldatro-device/alert/handleAlarm"
        const val HAS_OPINION = "workCircle/hasOpinion"
        const val HAS_READ_CERTAIN_BOOK = "workCircle/hasReadCertainBook"
        const val HEALTH_STATE = "api/business/oa/training/v1/getTrainingQuestionnaireRule"
        const val HOME_GET_DATA_CENTER_FOR_MANAGER = "/shopweb-ipos/sales/getHomePageForGroup"
        const val HOME_GET_DATA_CENTER_FOR_SHOP = "/shopweb-passengerflow/customerFlow/getHomePageForDep"
        const val HOME_GET_DATA_CENTER_FOR_SUPERVISOR = "/shopweb-ipos/sales/getHomePageForArea"
        const val IM_LOGIN = "customer-server/users/login"
        const val IM_PUSHADDRESS = "customer-server/users/pushAddress"
        const val INIT_RANDOM_CHECK = "shopweb-check/live-check-task-model/initRandomCheck"
        const val INSPECTION_DISPATCH_CREATE_CHECK = "/inspection-plan/dispatch/create/check"
        const val IS_NEED_SAVE_PAPER = "/mobile/shopPaper/isNeedSavePaper"
        const val JOIN_CIRCLE = "circle/saveWorkWorldCircleVsUser"
        const val JOIN_IM_GROUP = "customer-server/groups/user/add"
        const val LIKE_lIST = "circle/saveWorkWorldGrade"
        const val LOCATION_NATIONAL_LIST = "teldatro-organize/xzqh/getNationXzqhTree"
        const val MOVE_FILE = "fileOperation/moveFile"
        const val MY_ALBUM = "/shopweb-media/picture/app/pagePicture"
        const val NAPSHOTNEWS = "teldatro-device/devices/snapshot"
        const val NEW_TASK_LIST = "teldatro-marketing/xinfaTask/taskList"
        const val NOT_MAIN_DEVICE_HISTORY = "/teldatro-privilege/enterpriseLoginApply/getLoginApplyHistory"
        const val PAPER_AI = "shopweb-support/mobile/shopPaper/shopPaperAiAnylze"
        const val PAPER_CHANGE_STATE = "shopweb-support/share/shopPaper/changeState"
        const val PAPER_DETAIL_BY_ID = "shopweb-support/mobile/shopPaper/shopPaperDetailByPaperId"
        const val PAPER_LINE_CHART = "shopweb-support/mobile/shopPaper/shopPaperLineChart"
        const val PAPER_SEE_AGAIN = "shopweb-support/mobile/shopPaper/shopPaperSeeAndSee"
        const val PAPER_TIME_AXIS = "shopweb-support/mobile/shopPaper/shopPaperTimeAxis"
        const val PAUSE_CASHIER_TASK = "/api/business/quartz/cashierTask/v1/pauseCashierTask"
        const val POST_BATCH_BIND_XIAOYIN_MISSION = "api/boss/marketing/xiaoyin/v1/deviceBindTasksApp"
        const val POST_BATCH_BIND_XINFA_MISSION_EQUIPMENT = "teldatro-marketing/xinfaMission/batchBindMissionEquipmentApp"
        const val POST_CACULATE_BOOK = "workCircle/caulatorBook"
        const val POST_CLAIM_CLUE = "api/crm/cluing/v1/claimCluing"
        const val POST_CLUE_STAGE_CHANGE = "api/crm/cluing/v1/stateChange"
        const val POST_CLUING_TRANSFORM_CUSTOMER = "api/crm/cluing/v1/cluingTransformCustomer"
        const val POST_CONTRACT_APPLY_RECEIVER = "api/crm/contractReceiver/v1/applyReceiver"
        const val POST_CONTRACT_INFO_EXAMINE = "api/crm/contract/v1/contractInfoExamine"
        const val POST_CONTRACT_RETURN_AND_EXCHANGE_EXAMINE = "api/crm/contract/v1/returnAndExchangeExamine"
        const val POST_CONTRACT_SAVE_RECEIVER_PRODUCT = "api/crm/contractReceiver/v1/saveReceiverProduct"
        const val POST_CRM_BRAND_LIST = "api/crm/brand/v1/getBrandList"
        const val POST_CRM_SAVE_BRAND = "api/crm/brand/v1/saveBrand"
        const val POST_CRM_UPDATE_BRAND = "api/crm/brand/v1/updateBrand"
        const val POST_DISTRIBUTE_CLUE = "api/crm/cluing/v1/distribute"
        const val POST_FLUSH_INVITATION_CODE = "teldatro-privilege/user/flushInvitationCode"
        const val POST_GET_BY_OBJECTID = "/shopweb-ipos/warning/getWarningPosByTicketId"
        const val POST_GET_CONFIG_BY_PAGE = "api/boss/marketing/config/v1/getConfigByPage"
        const val POST_GET_INVITATION_CODE = "teldatro-privilege/user/getInvitationCode"
        const val POST_GET_MISSION_BY_MAC = "api/boss/marketing/config/v1/getMissionByMac"
        const val POST_GET_MISSION_LIST_BY_GROUPID = "teldatro-marketing/xinfaMission/missionList"
        const val POST_GET_XIAOYIN_AVAILABLE_MISSION = "teldatro-marketing/xiaoyinTask/getTaskExcludeDevice"
        const val POST_GET_XIAOYIN_BY_PAGE = "api/boss/marketing/xiaoyin/v1/getXiaoYinConfigPage"
        const val POST_GET_XIAOYIN_MISSION_BY_MAC = "api/boss/marketing/xiaoyin/v1/getXiaoYinTask"
        const val POST_GOBACK_BATCH_CLUE = "api/crm/cluing/v1/goBackBatch"
        const val POST_HAS_TOPIC_ROLE = "workCircle/hasTopicRole"
        const val POST_NEW_SAVE_BURIED_POINTS = "/buriedPoints/acquisition/v1/upload/oldUploadBp"
        const val POST_RELEASE_CLUING_TRANSFORM_CUSTOMER = "api/crm/cluing/v1/releaseCluingTransfer"
        const val POST_SEARCH_SHOP_LIST = "/teldatro-organize/departmentAndDevice/searchShopList"
        const val POST_SEARCH_SHOP_LIST_NEW = "/teldatro-organize/departmentAndDevice/searchShopListNew"
        /**
         * Same path as POST_SEARCH_SHOP_LIST. It does not use the searchShopListNew path of
         * POST_SEARCH_SHOP_LIST_NEW.
         */
        const val POST_SEARCH_SHOP_LIST_NEW_ROOT = "/teldatro-organize/departmentAndDevice/searchShopList"
        const val POST_SET_PAY_AMOUNT = "api/crm/payCollection/v1/setPayAmount"
        const val POST_TASK_REMIND_RECORD_INFO_DEAL = "teldatro-marketing/taskRemindRecord/deal"
        const val PTZ_CTRL_ALL = "/teldatro-device/ptz/ptzCtrlAll"
        const val PTZ_TOUR_CTRL = "teldatro-device/devices/ptzTourCtrl"
        const val PUT_END_TIME = "eventhub-control/device-log/putEndTime"
        const val PUT_UPDATE_DELIVER_ADDRESS = "api/crm/contractReceiver/v1/updateDeliverAddress"
        const val QUERY_BRANDS_BY_PAGE = "brand/queryBrandsByPage"
        const val QUERY_BRAND_PROBLEMS_PIC_BY_PAGE = "brand/queryBrandProblemsPicByPage"
        const val QUERY_BRAND_PROBLEM_BY_PAGE = "brand/queryBrandProblemByPage"
        const val QUERY_GROUP_DETAIL = "customer-server/groups/detail"
        const val QUERY_GROUP_INFO = "customer-server/groups/info"
        const val QUERY_MSG_LIST = "im/queryMessagesList"
        const val QUERY_SECRETARY = "im/querysecretary"
        const val QUERY_SPECIFIC_HANDOVER_BOOKS = "workCircle/querySpecificAllHandoverBooks"
        const val QUIT_CIRCLE = "circle/deleteWorkWorldCircleVsUser"
        const val QUIT_IM_GROUP = "customer-server/groups/user/update"
        const val REGISTER_DEVICE = "/teldatro-device/devices/registDevice"
        const val REGISTER_PUSH_INFO = "teldatro-organize/push/registerPushInfo"
        /**
         * Uses the same dotted form as GET_TICKET, not a slash path.
         */
        const val REGISTER_XIAOWAN_DEIVCE = "api.marketing.mobilescreen.equipmentInNetwork"
        const val REMOVE_IM_GROUP = "customer-server/groups/remove"
        const val REMOVE_USER_FROM_GROUP = "customer-server/groups/user/remove"
        const val REPLY_SET_TOP = "reply/setTop"
        const val RESET_DEVICE_NEW = "/teldatro-device/devices/rebootDevice"
        const val RESUME_CASHIER_TASK = "/api/business/quartz/cashierTask/v1/resumeCashierTask"
        const val SAVEUSERSHOPTAGS = "/teldatro-organize/enterpriseTag/saveUserShopTags"
        const val SAVE_APP_SALE_DELETE_FLAG = "/shopweb-passengerflow/customerFlow/saveAppSaleDeleteFlag"
        const val SAVE_CASHIER_TASK = "/api/business/quartz/cashierTask/v1/saveCashierTask"
        const val SAVE_CUSTOMER_LINK_MAN = "api/crm/customer/v1/saveLinkman"
        const val SAVE_DELIVER_ADDRESS = "api/crm/contractReceiver/v1/saveDeliverAddress"
        /**
         * Same path as the private GET_SAVE_SUBHB_MODLE. The saveUserRecentModules path is held by
         * SAVE_RECENT_MODULES_NEW, not by this name.
         */
        const val SAVE_ENTERPRISE_RECENT_MODULES = "workCircleConfig/HandBookMoudleZDYSubscriptionAdd"
        const val SAVE_GRADE = "workCircle/saveGrade"
        const val SAVE_LINK_MAN = "api/crm/cluing/v1/saveLinkman"
        const val SAVE_MARK_PIC_NEW = "shopweb-media/picture/markPicture"
        const val SAVE_MODULES_NEW = "teldatro-privilege/privilege/saveUserSubscribeModules"
        const val SAVE_MY_SHOP_MODULES = "/teldatro-privilege/shopModule/saveMyShopModules"
        const val SAVE_NEW_SPOT_PROCESS = "workCircle/saveNewSoptlightPromoteProcess"
        const val SAVE_NEW_TEMPLATE = "teldatro/attendance/shift/saveNewTemplate"
        const val SAVE_NEW_TRAINING_COMMENT = "/training/comment/saveComment"
        const val SAVE_OR_UPDATE_CARD = "/mobile/shopPaper/saveOrUpdateCard"
        const val SAVE_RECENT_MODULES_NEW = "teldatro-privilege/privilege/saveUserRecentModules"
        const val SAVE_SHOP_BUSINESS_TIME = "/teldatro-organize/businessTimes/saveBusinessTimesList"
        const val SAVE_SHOP_PAPER = "shopweb-support/mobile/shopPaper/saveOrShopPaper"
        const val SAVE_SHOP_PLAN_VIEW = "/teldatro-organize/departments/saveDepartmentMaps"
        const val SAVE_SPECIFIC_HANDOVER_BOOK = "workCircle/saveSpecificHandoverBookBo"
        const val SAVE_SPECIFIC_HANDOVER_BOOK_COMMENT = "workCircle/saveSpecificHandoverBookComment"
        const val SAVE_TO_MINE = "fileOperation/saveToMine"
        const val SAVE_USERCONFIGS = "service/saveUserConfigs.action"
        const val SAVE_USER_FREQUENT = "teldatro-organize/deparentAndOther/pushContacts"
        const val SAVE_USER_INFO = "teldatro-organize/deparentAndOther/saveMyInfo"

    }
    //电子档案
    object Dzda {

        const val GET_DZDA_USER_LIST = "dzdaloginserver/dzdaLogin.action"

        const val GET_USER_INFO = "dzdaloginserver/getAllUserInfo.action"

        const val EDIT_USER_INFO = "dzdaloginserver/auditUpdateUserInfo.action"

        const val GET_USER_ORDER_LIST = "dzdaloginserver/getAppUserOrderInfoPage.action"

        const val GET_USER_DAILY_LOG = "dzdaloginserver/getUserDailyLog.action"

        const val GET_SALETOR_SIGN = "newOrder/insertSPSign.action"

        const val GET_FILE_SIGN = "dzdaloginserver/getFileSigByOrderNo.action"

        const val GET_USER_DEVICE = "dzdaloginserver/getUserDeviceByMc.action"

        const val UPDATE_USER_SPSIGN = "dzdaloginserver/auditUpdateSPSignTime.txt"

        const val UPDATE_DAILY_LOG = "dzdaloginserver/updateDailyLog.action"

        const val CIPHER_SAVE = "newOrder/getSaleModule.action"

        const val SALE_MODULE_CONTENT = "new_version/getPsalesModuleContent.action"

    }


    //读取的接口
    object Amr {

        /**
         * Not the same endpoint as Urls.MOBILE_LOGIN_NEW. This one is a ".action" path under
         * "privilege/".
         */
        const val USER_LOGIN = "privilege/mobileLogin.action"

        const val GET_AMR_USER_MENU = "privilege/getMobilePrivilegeById.action"

        const val GET_ALL_ORGANIZE_WITHIN_MODULE = "amrReading/organizeWithinModule/getSubOrgAndAllUserName"

        const val NEW_TASK_LIST = "amrReading/getRecent15Record.action"

        const val REFRESH_TASK_LIST = "amrReading/getRecent24Records.action"

        const val TASK_DETAIL = "amrReading/getMeterReadTaskInfo.action"

        const val RECEIVE_TASK = "amrReading/receiveTask.action"

        const val EVALUATE_TASK = "amrReading/evaluateOn.action"

        const val GET_USAGE_INFO = "amrReading/getUsageInformation.action"

        const val GET_TAKE_PIC_INFO = "amrReading/getTakePicWater.action"

        const val GUNSHOT_UPDATE = "check/gNINFO/upload.action"

        const val SAVE_IMPORT_EXCEl_AMR = "amrReading/importDatas.action"

        const val GET_IMPORT_RECORD = "amrReading/orgUsesInformation/getOrgUserUsageInformation.action"

        const val GET_USAGE_INFO_BY_USERID = "meterReading/getUsageInformationByUserId.action"

        /**
         * Differs from Urls.GET_OWNORGANIZE because this one targets getOwnOrganizeForMachine. The
         * separate object keeps the two identical names apart.
         */
        const val GET_OWNORGANIZE = "teldatro-organize/organize/getOwnOrganizeForMachine"

        const val GET_SUB_ORG_MESSAGE_TYPE_COUNT = "teldatro-organize/organize/getSubOrgMessageTypeCount"

        /**
         * Ends in '/', so it is a prefix and not a full endpoint. For example, LOGIN_ROOT +
         * "mobileLogin" gives the same string as Urls.MOBILE_LOGIN_NEW.
         */
        const val LOGIN_ROOT = "teldatro-privilege/user/"
    }

    //审批的接口
    object Amt {
        const val GET_MESSAGE_LIST = "transferApproval/getMessageList.action" //根据类型(未处理、已通过、已驳回)获取审批列表

        const val GET_MESSAGE_BY_ID_V2 = "transferApproval/getMessageByIdV2.action" //查看详情

        const val GET_unNormalMessageByIdV3= "transferApproval/getunNormalMessageByIdV3.action" //查看详情-应收款相关详情

        const val GET_payMessageById_ZTGL  = "transferApproval/getPayMessageById.action" //查看详情-门店转账详情

        const val GET_normalMessageByIdV3_ZTGL  = "transferApproval/getNormalMessageByIdV3.action" //查看详情-运营转账相关详情

        const val GET_UN_HANDLED_COUNT = "transferApproval/getUnHandledCount.action"  //获取未处理的数量

        const val GET_ALLMES_WITHBADget = "transferApproval/getAllMesWithBadget.action"  //列表打包接口，相关消息
    }


    object Mdjj {
        const val GET_NOT_DO_LIST_NEW = "checkQuality/getStaticsOfNotQualifiedDetailB.action" // 获取不合格列表新接口

        const val GET_NEWLISTBY_ORGID = "message/getNewListByOrgId.action" //首页检查计划列表
    }

    object Tjy {
        const val ADD_YG_MESSAGE = "api/yg/addYGMessage.txt"//添加

        const val GIVE_PRICE_REQUEST = "api/yg/calculation"//报价请求

        const val GIVE_PRICE_RESPONDS = "api/yg/getCalculationInfo"//报价响应

        const val FINANCE_VERIFY = "api/yg/getRealmObject"//财务确算

        const val FINANCE_VERIFY_MESSAGE = "api/yg/getCalculationMessage.txt"//财务收取提示

        /**
         * Same path as GIVE_PRICE_RESPONDS, so the two names read the same endpoint.
         */
        const val PRICE_PAY = "api/yg/getCalculationInfo"//获取支付台账

        const val APP_INFO = "/yg/getNewDecorationInfo" //获取材料信息

        const val MANAGEMENT_APP_INFO = "/new_version/getManagementInfo"  //获取运管端材料审核信息


        //订单搜索
        const val GET_ORDER_DATA = "/api/yg/getOrderDataByCondition"

        //获取其他类型工单
        const val GET_OTHER_WORK_ORDER = "/api/yg/getOtherOrderForApp"

        //通过工单编码 查询 托管工单，巡检记录 发起签订工单
        const val GET_CONTRACT_ORDER = "/api/yg/addTrust"

        //获取签订人信息列表
        const val APP_GETUSERNAME = "/yg/getUsersName"
    }

}
