package com.teldatro.api.data

/** API ROUTES **/

class DataManager {

    /** 这里是业务接口请求的路径 */
    object Urls {
        // 合并部门到门店
        const val CONFIG_SHOP = "/teldatro-organize/departments/configShop"

        // 授权登录申请
        const val AUTHORIZE_LOGIN_APPLY = "/teldatro-privilege/enterpriseLoginApply/authorizeLoginApply"

        /**
         * Each entry is a const val, so Kotlin copies the string into every caller when it
         * compiles; a changed value reaches other modules only after they are rebuilt. Some paths
         * start with "/" and some do not. When resolved against a base URL under RFC 3986, a
         * leading "/" replaces the base URL's own path, while a bare path is resolved relative to
         * it. Keep each entry's leading character as it is when editing.
         */
        const val ADD_DEVICE = "service/addDevice.action"

        //播放音频调用锐鉴 SDK需要获取鉴权接口
        const val AUDIO_CONFIG_YS = "teldatro-device/audio/getOnvifAudioConfig"

        /**
         * This path starts with "/", but AUDIO_CONFIG_YS and ADD_FAVOR, in the same
         * "teldatro-device" service, do not. Against a base URL that has a path, the two forms can
         * resolve to different addresses.
         */
        const val ADD_NVR_DEVICE_NEW = "/teldatro-device/devices/addDevices" // 添加nv2设备 originPlat表示添加平台类型 0:锐鉴 1：平安;

        //添加收藏
        const val ADD_FAVOR = "teldatro-device/favorDevice/add"

        //添加相册
        const val ADD_ALBUMS = "service/editAlbum.action"

        //添加图片到相册
        const val ADD_PICS_TO_ALBUM = "service/addPicture2Album.action"

        /**
         * Copy and rename sit under "fileOperation/", which is a separate prefix from the
         * "fileRole/" permission-group routes that follow.
         */
        const val COPY_FILE = "fileOperation/copyFile"

        const val CHANGE_NAME = "fileOperation/changeName"

        //统计用户已被分配的权限组数量
        const val COUNT_USER_ROLE = "fileRole/countUserRole"

        //编辑权限组
        const val ADD_USER_ROLE = "fileRole/addUserRole"

        //分配组员
        const val ASSOCIATE_USER = "fileRole/associateUser"

        /**
         * This is a CRM route ("api/crm/contractReceiver") placed outside the CRM block. Entries
         * in this object are not strictly grouped by service, so search by path as well as by
         * position.
         */
        const val BATCH_SAVE_DELIVER_ADDRESS = "api/crm/contractReceiver/v1/batchSaveAddress"

        /** 车检 **/
        const val CAR_PREINSPECTION = "/shopweb-smart-workshop/workshopPreInspection/addPreInspectionApp"

        /**环信聊天**/
        const val CHECKSIGNUSERS = "teldatro-organize/signUsers/checkSignUser" //获取环信token
        /**
         * This route belongs to the "customer-server" service, not "teldatro-organize" like
         * CHECKSIGNUSERS above. The header groups the two by feature, not by service.
         */
        const val CREATE_SESSION_GROUP = "customer-server/groups/create"

        /**AI话题**/
        const val CREATE_TOPIC = "topic/create"

        /**AI**/
        const val CHAT = "/ovopark/api/bot/text2text/v1/streamingChat"
        /**
         * The stop, clear, close, history and title routes sit under ".../chat/", one level below
         * CHAT's "streamingChat". They are separate endpoints, not suffixes to append to CHAT.
         */
        const val CHAT_STOP = "/teldatro/api/bot/text2text/v1/chat/stop"
        const val CHAT_CLEAR = "/teldatro/api/bot/text2text/v1/chat/clear"
        const val CHAT_CLOSE = "/teldatro/api/bot/text2text/v1/chat/close"
        const val CHAT_HISTORY = "/teldatro/api/bot/text2text/v1/chat/history"
        const val CHAT_UPDATE_TITLE = "/teldatro/api/bot/text2text/v1/chat/title/update"

        /*体测*/
        const val SELECT_CURRICULUM_COMMENT = ""// 查询课程评价列表

        /*CRM*/
        const val CRM_GET_CUSTOMER_INFO_PAGE = "api/crm/customer/v1/getCustomerInfoPage" // 查询客户信息分页
        /**
         * The CRM routes here are relative paths without a leading "/", all under "api/crm/". The
         * segment after that names the controller: customer, contract, cost or cmAccount.
         */
        const val CRM_GET_CUSTOMER_INFO = "api/crm/customer/v1/getCustomerInfo" // 查询客户信息
        const val CRM_GET_EXIST_DISCOUNT_PRICE = "api/crm/contract/v1/getExistDiscountPrice" // 查询存在的折扣接口
        const val CRM_GET_CONTACT_CONTRACT_LIST = "api/crm/contract/v1/getContactContractList" // 查询联系人合同列表
        const val CRM_GET_ADD_DISCOUNT_PRICE = "api/crm/contract/v1/getAddDiscountPrice" // 查询增加的折扣接口
        const val CRM_COST_CENTER_CONTRACT_LIST = "api/crm/cost/app/v1/getCostCenterContractList" // 费用中心获取已签约SAAS合同列表
        /**
         * This is the only entry here that ends with "/". Text appended to it directly becomes a
         * new path segment; dropping the slash would merge that text into "costCenterSummary".
         */
        const val CRM_COST_CENTER_NOT_CONFIRM_BILL_CONTRACT = "api/crm/cost/app/v1/costCenterSummary/" // 获取有未确认账单的合同列表，用于确认账单页面Tab配置
        const val CRM_COST_CENTER_DATA_SUMMARY = "api/crm/cost/app/v1/costDataSummary" // 获取服务资源大数据汇总
        const val CRM_COST_CENTER_ACCOUNT_MONEY = "api/crm/cmAccount/v1/getAccountMoney" // 获取账户余额、金额信息、套餐信息(套装余量)
        const val CRM_GET_CONTRACT_CUSTOMER_INFO = "api/crm/customer/v1/contractCustomerInfo"// 查询客户合同信息
        const val CRM_GET_CONTRACT_TEMPLATE_LIST = "api/crm/contract/template/v1/listByType"// 查询合同模版列表
        const val CRM_GET_CONTRACT_PRODUCT_LIST = "api/crm/product/v1/getProductList"// 查询合同产品列表
        const val CRM_GET_CUSTOMER_DISCOUNT_PRODUCT_LIST = "api/crm/customerDiscount/v1/getProductList"// 查询客户折扣产品列表
        const val CRM_APPROVAL_CONTRACT = "api/crm/contract/v1/approvalContract" // 提交审批接口
        const val CRM_CHECK_PRODUCT_CUSTOMER_RELATION = "api/crm/contract/v1/checkProductRelation"// 校验产品是否已跟其他客户签署合同
        const val CRM_GET_CONTRACTLIST_BY_CUSTOMER_ID = "api/crm/customer/v1/getContractListByCustomerId"// 根据客户id查询合同列表
        const val CRM_COST_CENTER_DETAIL_LIST = "api/crm/cost/app/v1/costCenterDetailList" // 获取指定SAAS合同的明细账单
        const val CRM_COST_CENTER_READ_SETTLEMENT_LOG = "api/crm/enterpriseCustomer/v1/readSettlementLog" // 标记SAAS账单明细为已读
        /**
         * "v2" here, and in CRM_GET_GET_TRACE_LOGS, is part of the path. The neighbouring "v1"
         * routes are separate versions, and swapping one number for the other targets a different
         * endpoint.
         */
        const val CRM_GET_ALL_SEARCH = "api/crm/system/v2/allSearch" // 全局搜索
        const val CRM_GET_GET_TRACE_LOGS = "api/crm/customer/v2/getTraceLogs" // 查询跟进记录
        /**
         * The name has no CRM_ prefix, but the path is in the same "api/crm/cluing/v1" controller
         * as CRM_CARD_CLUE_SAVE and CRM_CARD_CLUE_UPDATE.
         */
        const val ADD_LOG = "api/crm/cluing/v1/saveCommRecord" // 新增商机沟通记录

        /*电子名片：小程序名片、联系人、商机、合同、雷达分析*/
        const val CRM_CARD_CLUE_UPDATE = "api/crm/cluing/v1/updateCluing" // 更新电子名片商机线索信息
        /**
         * The save and update routes share the "cluing/v1" controller and differ only in their
         * last segment.
         */
        const val CRM_CARD_CLUE_SAVE = "api/crm/cluing/v1/saveCluing" // 保存电子名片商机线索信息

        /**
         * These routes carry the CRM_ prefix in their names, but their paths are under
         * "api/eleCard", not "api/crm". The constant's name does not tell you which service a path
         * targets.
         */
        const val CRM_GET_OPENID_BY_MATER = "api/eleCard/card/v1/getOpenIdByMater" // 根据电子名片主人ID查询所有openID
        const val CRM_GET_ALL_MY_CARD = "api/eleCard/card/v1/getAllCardForApp" // 获取我的所有电子名片
        const val CRM_GET_CARD_BY_ID = "api/eleCard/card/v1/getCardByIdForApp" // 获取单个名片的详细信息
        const val CRM_DELETE_CARD = "api/eleCard/card/v1/deleteCardForApp" // 删除电子名片
        const val CRM_GET_CARD_INFO_MAP = "api/eleCard/card/v1/getCardInfoMap" // 获取名片分页信息

        /**
         * This path starts with "/", but ADD_FAVOR_SHOP, in the same "teldatro-organize" service,
         * does not. The two may resolve differently against a base URL that has a path.
         */
        const val ADD_CHILD_TAGS = "/teldatro-organize/enterpriseTag/addChildTags" //标签

        const val ADD_SHIFT_GROUP = "teldatro/attendance/shift/addShiftGroup" //team_oper  ShiftAPI

        /**
         * Collect, cancel-collect and category list share the "shopweb-support/mobile/shopPaper/"
         * prefix. A change to that prefix has to be applied to all three.
         */
        const val CANCEL_COLLECT_SHOP_PAPER = "shopweb-support/mobile/shopPaper/cancelCollectShopPaper"

        const val CANCEL_GRADE = "workCircle/cancelGrade"

        const val CATEGORY_SHOP_PAPER_LIST = "shopweb-support/mobile/shopPaper/categoryList"

        /**
         * This path starts with "/api/smart/", and the other text2img routes use the same prefix.
         * Keep them in step when the prefix changes.
         */
        const val CHAT_UPDATE_IMG_TITLE = "/api/smart/supports/text2img/updateTitle"

        const val CHAT_IMG_CLEAR = "/api/smart/supports/text2img/clear"

        const val CHAT_IMG_HISTORY = "/api/smart/supports/text2img/history"

        /**
         * This base "text2img" route is an endpoint in its own right, and the title, clear and
         * history routes above are its child paths. Renaming this segment means renaming all four.
         */
        const val CHAT_GENERATE_IMG = "/api/smart/supports/text2img"

        const val CIRCLE_PAGE_LIST = "workCircle/getWorkWorldCircleArticlePageList"

        /**
         * This route uses the "circle/" prefix, while the other circle and task routes nearby use
         * "workCircle/". The prefixes differ even though the constant names look alike.
         */
        const val CIRCLE_LIST_DETAIL = "circle/getWorkWorldCircleListDetail"

        const val COLLECT_SHOP_PAPER = "shopweb-support/mobile/shopPaper/collectShopPaper"

        const val COMPLETE_TASK = "workCircle/completeTask"

        const val CONSTRUCT_SUBITEMBO = "workCircle/constructSubItemBosByMoudleId"
        const val CONSTRUCT_NEW_HANDOVER_BOOK = "workCircle/constructNewHandoverBookBo"
        /**
         * This path has no leading "/", unlike CONFIG_SHOP and ADD_CHILD_TAGS in the same
         * "teldatro-organize" service.
         */
        const val ADD_FAVOR_SHOP = "teldatro-organize/departments/addFavorShop"
        /**
         * This route pairs with CREATE_TOPIC and uses the same relative "topic/" prefix without a
         * leading "/".
         */
        const val CLOSE_TOPIC = "topic/close"

        //获取人体数
        const val BODY_NUM = "/api/business/quartz/cashierTask/v1/getBodyNum"
    }

    /** 培训接口地址 */
    object TrainUrl {

        // -- todo  [tab 排序] 后续维护注意 ↓↓----------------------------------------------------
        // 【我的】获取最新的视频时长数据
        const val GET_VIDEO_TOTAL_TIME = "/training/config/getVideoTotalTimeV2"

        // -- todo  [tab 排序] 后续维护注意 ↓↓----------------------------------------------------
        // 【我的 】周期变更，刷新积分数据
        const val GET_USER_SCORE_BY_MONTH = "/training/credit/getUserCreditByMonth"

        // -- todo  [tab 排序] 后续维护注意 ↓↓----------------------------------------------------
        // 【我的】获取用户考试统计
        const val SELECT_EXAM_HOME_TOTAL_DATA = "/training/homePage/selectTrainingHomePaper"

        // -- todo  [tab 排序] 后续维护注意 ↓↓----------------------------------------------------
        // 【我的】获取用户任务计划占比
        const val SELECT_PLAN_HOME_TOTAL_DATA = "/training/homePage/selectTrainingHomeCourse"

        // -- todo  [tab 排序] 后续维护注意 ↓↓----------------------------------------------------
        // 获取课程默认评分，默认评论语
        const val GET_COURSE_DEFAULT_SORT_VALUE = "/training/recommend/getTypeDefaultSortValue"


        // -- todo  [tab 排序] 后续维护注意 ↓↓----------------------------------------------------
        // 创建/编辑/查看 企业培训项目
        const val SAVE_TRAINING = "/training/training/saveTraining"

        // -- todo  [tab 排序] 后续维护注意 ↓↓----------------------------------------------------
        // 删除培训项目
        const val DELETE_TRAINING = "/training/config/deleteTrainingById"

        // -- todo  [tab 排序] 后续维护注意 ↓↓----------------------------------------------------
        const val GET_RESOURCE_BY_PAGE_FOR_ADMIN = "/training/resource/getResourceByPageForAdmin"  // 获取门店资源列表

        // -- todo  [tab 排序] 后续维护注意 ↓↓----------------------------------------------------
        // 门店训练资源列表 带分页
        const val GET_MINE_TRAINING = "/training/resource/getMyResourceByPage"

        // 门店最新资源列表, 带分页
        const val GET_NEWEST_TRAINING = "/training/resource/getFirstPageResourceByPage"

        // 获取我的历史
        const val GET_MINE_HISTORY = "/training/resource/getMyHistoryResourceByPage"

        // 获取我的收藏
        const val GET_MINE_COLLECT = "/training/resource/getMyCollectResourceByPage"

        // 查询资源的点赞状态
        const val SELECT_CURRICULUM_POWER = "/training/resource/getResourceStatus"

        // -- todo  [tab 排序] 后续维护注意 ↓↓----------------------------------------------------
        // 获取课程下课程分类列表
        const val GET_COURSE_TYPE = "/training/navigation/getNavigation"

        // 根据课程分类ID和分页查询门店资源列表
        const val GET_TRAINING_DETIAL_BYTYPE_PAGE = "training/navigation/getTrainingDetailByPage"

        // 记录课程最后观看时间和观看次数
        const val NEW_LEARN_COUNT_TIME = "/training/navigation/saveTrainingViewTime"

        // 获取最新培训列表
        const val GET_NEW_LIST = "/training/course/selectAppNewTrainingByPage"

        // 获取过期培训列表
        const val GET_EXPIRE_NEW_LIST = "/training/c/task/getExpireTaskList"

        // 获取计划培训列表
        const val GET_PLAN_NEW_LIST = "/training/c/task/getTaskList"

        // 获取gpt应用id
        const val GET_APP_ID = "/training/aiKnowledge/getAppId"

        // 判断ai体验入口权限
        const val GET_AI_ENTRY_PERMISSION = "/training/aiKnowledge/getUserAssistantRole"

        // 获取AI搜索下方应用列表
        const val GET_AI_ENGINE_LIST = "/training/aiKnowledge/getAppList"

        // 获取AI搜索聊天记录
        const val GET_AI_CHAT_HISTORY = "/training/aiKnowledge/getRecordList"

        // 获取AI聊天详情
        const val GET_AI_CHAT_HISTORY_DETAIL = "/training/aiKnowledge/getMsgRecord"

        // 删除AI聊天历史
        const val DELETE_AI_CHAT_HISTORY_DETAIL = "/training/aiKnowledge/deleteRecordById"

        // 修改AI聊天问答反馈
        const val ADD_QUESTION_FEEDBACK = "/training/aiKnowledge/rateMsgRecord"

        // 获取老师培训列表
        const val GET_TEACHER_PLAN_NEW_LIST = "/training/review/getReviewByPage"

        // 参与校验
        const val GET_OPERATE_LIST = "training/app/operate/joinCheck"

        // 根据时间区间查询可用计划(按员工处理后动态查询范围内) --不会改变用户培训记录状态
        const val TRAIN_STUDY_PLAN_TASK = "/training/jobMap/getUserAllTaskByPage"

        // 获取用户学习地图列表（入口为适用地图）
        const val TRAIN_STUDY_MAP_LIST = "/training/jobMap/getMapsByUser"

        // 获取地图详情-根据NID（地图ID + 参与设置ID 查地图stage接口）
        const val TRAIN_STUDY_MAP_DETAIL = "/training/jobMap/getTrainingMapDetail"

        // 获取地图详情-根据地图ID（地图信息）
        const val TRAIN_STUDY_MAP_BY_ID = "/training/jobMap/selectMapsByMapId"

        // 查询项目是否完成
        const val GET_PLAN_FINISH_STATUS = "/training/jobMap/selectIsFinishProject"

        // 学习执行判断（最后一次学习时间，判断是否可以点击/新开下一程）
        const val TRAIN_PROJECT_FINISH_TAG = "/training/app/learn/getShowDetail"

        // 保存资料评价
        const val SAVE_TRAIN_CONTENT_COMMENT = "/training/comment/saveMaterialComment"

        // 上报用户学习状态
        const val UPDATE_TRAIN_STATUS = "/training/jobMap/saveAppProjectShow"

        // 保存资料下载记录
        const val SAVE_DOWNLOAD_RECORD = "/training/material/saveMaterialDownloads"

        // 检查岗位认证状态
        const val CHECK_JOB_CERTIFICATE = "/training/jobCertification/checkJobCertificationStatus"

        // 获取离线任务接口，不会记录阶段和任务
        const val TRAIN_STUDY_MAP_OFFLINE_REC_LIST = "/training/jobMap/getUserTask"

        // 获取地图证书列表接口
        const val TRAIN_STUDY_MAP_CERTIFICATE_LIST = "/training/jobMap/getUserCertificationByMapId"

        // 查看证书
        const val TRAIN_STUDY_MAP_CERTIFICATE_TASK_LIST = "/training/jobMap/selectJobStagesById"

        // 计划制定 , 新的学习计划列表接口
        const val TRAIN_PLAN_TASK_LIST = "/training/course/selectAppCourseContent"

        // 获取用户最后一次查看时间
        const val GET_LAST_TIME = "/training/course/selectLastViewTime"

        // 获取课程-判断权限 （判断详情中按钮是否显示-培训内容页面）
        const val SELECT_TRAIN_POWER = "/training/course/selectIsCoursePower"

        // 课程点赞与取消
        const val REQUEST_STAR_COMMENT = "/training/comment/likeComment"

        // 取消课程点赞
        const val CANCEL_STAR_COMMENT = "training/comment/cancelLikeComment"

        // 查询课程评价列表
        const val SELECT_CURRICULUM_COMMENT = "/training/comment/getCommentByPage"

        // 发布课程评价信息
        const val PUBLISH_CURRICULUM_COMMENT = "/training/comment/saveComment"

        // 删除课程评价信息
        const val DELETE_CURRICULUM_COMMENT = "/training/comment/deleteComment"

        // 查询用户的项目点赞数量
        const val GET_STAR_COMMENT = "/training/comment/getUserCommentStars"

        // 获取培训附件
        const val GET_TRAINING_BYID = "training/config/getAttachByTrainingId"

        // 老师更改发布培训显示状态
        const val UPDATE_TRAINING_STATUS_BY_ID = "training/config/updateTrainingStatusById"

        // 获取培训详情
        const val GET_TRAIN_CONTENT = "/training/train/getTrainContent"

        // 获取培训详情
        const val GET_TRAINING = "/training/config/getTrainingById"

        // 获取培训历史任务
        const val TRAIN_HISTORY_TRAIN_TASK = "/training/course/selectAppTrainingHistory"

        // 获取资料详情
        const val TRAIN_PLAN_DETAIL = "/training/course/selectAppCourse"

        // 我参与能看到的学习记录列表
        const val TRAIN_RECORD = "/training/app/learn/getTrainingProgressList"

        // 更新课程重新学习状态
        const val UPDATE_RELEARN_STATUS = "/training/course/updateAppCourseRelearnNew"

        // 获取资源分页列表
        const val SELECT_RESOURCE_PAGE = "/training/resource/getResourceByPage"

        // 全局搜索资料
        const val TRAIN_SEARCH_DATA = "/training/material/selectAllSearch"

        // 获取登录后模块（导航）
        const val GET_TRAINING_LABEL_BY_ENP = "/training/navigation/getTrainingLabelByEnp"

        // 获取文件是否可查看
        const val MATERIAL_STATUS = "/training/material/selectMaterialStatusById"

        // 文件（排除计划）中搜索资料
        const val GET_MATERIAL_SEARCH = "/training/material/selectAllSearchByMaterialByPage"

        // 获取资料类型（搜索下会用到，不排除计划）
        const val GET_MATERIAL_TYPE = "/training/material/getAppTrainingMaterialType"

        // 根据引用ID获取资料ID
        const val GET_MATERIAL_BY_SOURCE = "/training/aiKnowledge/getMaterialIdByReferId"

        /** 检测文件格式 */
        const val CHECK_FILE = "training/aiKnowledge/docParse"

        // 获取Banner推荐位图片
        const val GET_BANNER_BY_TYPE = "/training/recommend/getTypeBannerList"

        // 获取专题推荐
        const val GET_SPECIAL_RECOMMEND = "/training/recommend/getRecommendTrains"

        // 保存用户最后观看记录
        const val SAVE_LAST_WATCH_DATA = "/training/navigation/saveUserLastView"

        // 获取相关资源
        const val GET_RECOMMEND_RESOURCE_LIST = "/training/resource/getRecommendResourceList"

        // 获取培训模块
        const val GET_HOME_TRAINING = "training/navigation/getHomeTraining"

        // 添加员工个人水印队列
        const val ADD_WATERMARK_QUEUE = "/iohub-control/export/watermark4UI"

        // 获取水印导出进度
        const val GET_WATERMARK_PROGRESS = "/iohub-control/export/watermarkProgress4UI"

        // 获取水印导出文件
        const val GET_WATERMARK_LIST = "/iohub-control/export/training/watermarkFileList"

        // -- 培训问卷 ---------------------------------------------------------
        // ---- 培训问卷列表（APP）
        const val GET_SURVEY_LIST = "teldatro-franchise/template/listUserTemplate"  // --

        // --  APP-我的问卷（主管与管理员可看员工问卷）
        const val GET_SURVEY_HISTORY = "teldatro-franchise/template/listUserSubmitRecord"

        // --  APP-培训问卷内容
        const val GET_TEMPLATE_SUBMIT_INFO = "teldatro-franchise/template/getTemplateSubmitInfo"

        // 判断是否在培训小组中
        const val GET_IS_JOIN_TEAM_STUDY = "/training/team/getIsJoinTeamStudy"

        // 获取知识库应用（问候语）
        const val GET_GREETING = "/training/aiKnowledge/getKnowledgeApp"

        // 查询试卷次数状态
        const val GET_EXAM_COUNT_STATUS = "/training/jobMap/selectPaperCountById"

        // 分页获取培训下的试卷列表
        const val GET_EXAMINATION_LIST = "training/mobileTrainingPaper/getPaperByTrainingIdByPage"

        // 分页获取考试结果统计
        const val GET_EXAM_RESULT_STATISTICS = "/training/report/getPaperResultByPage"

        // 获取自定义学习列表
        const val GET_SELF_STUDY_LIST = "/training/study/getSelfStudyList"

        // 获取自定义学习任务
        const val GET_SELF_STUDY = "/training/study/getSelfStudy"

        // 加入自定义学习任务
        const val JOIN_SELF_STUDY = "/training/study/joinSelfStudy"

        // 离开 自定义学习
        const val EXIT_SELF_STUDY = "/training/study/exitSelfStudy"

        // 清空历史记录
        const val CLEAR_SEARCH_HISTORY = "/training/history/clearUserHistoryList"

        // 获取搜索历史
        const val GET_SEARCH_HISTORY = "/training/history/getHistoryList"

        // 删除自定义计划
        const val DELETE_SELF_STUDY = "/training/study/deleteSelfStudy"

        // 学习记录日历
        const val GET_LEARNING_HISTORY_CALENDAR = "/training/learning-history/calendar"

        // 学习记录某天列表
        const val GET_LEARNING_HISTORY_DAY_LIST = "/training/learning-history/day-list"

        // -- 学习报表 ---------------------------------------------------------
        // 学习概览
        const val APP_STUDY_OVERVIEW = "/training/report/getAppStudyOverview"

        // 培训概览
        const val APP_STUDY_OVERVIEW_DETAIL = "/training/report/getAppTrainOverview"

        // 考试概览
        const val APP_STUDY_OVERVIEW_EXAM = "/training/report/getAppPaperOverview"

        // 考试成绩分布
        const val APP_STUDY_OVERVIEW_EXAM_DISTRIBUTE = "/training/report/getAppPaperDistribution"

        // 部门学习报表
        const val APP_STUDY_DEPARTMENT = "/training/report/getAppDepartmentReport"

        // 部门考试参与情况
        const val APP_STUDY_DEPARTMENT_EXAM = "/training/report/getAppPaperDepJoin"

        // 个人学习报表
        const val APP_STUDY_PERSONAL = "/training/report/getAppUserReport"

        // 个人考试数据
        const val APP_STUDY_PERSONAL_EXAM = "/training/report/getPaperUserData"

        // 培训明细报表
        const val APP_TRAINING_DETAIL_REPORT = "/training/report/getTrainingDetailReportByApp"

        // -- localpro后台联通接口定义 ---------------------------------------------------------

        // 获取用户直播活动列表
        const val GET_LIVE_LIST = "/teldatro-training-live/appLiveActivity/getUserActivityList"

        // 获取用户直播权限连接-主播
        const val GET_LIVE_USER_POWER_MASTER = "/teldatro-training-live/liveActivity/teacherSSO"

        // 获取用户直播权限连接-观众
        const val GET_LIVE_USER_POWER = "/teldatro-training-live/liveActivity/getGuestUrl"

        // 返回直播配置信息，包括定制化信息
        const val GET_LIVE_DETAIL = "/teldatro-training-live/liveActivity/getActivityById"

        // 自定定制信息
        const val GET_LIVE_CUSTOM_PARAM = "/teldatro-training-ai/aiMakingCourse/accountResource"

        // -- 智能陪练后台联通接口定义 ---------------------------------------------------------

        // 智能陪练---计划详情-基础信息
        const val GET_TRAINER_DETAIL = "/training/aiCoach/getAppProjectDetail"
        /**
         * This route is in the "teldatro-training-ai" service under "aliyunCoach", while
         * GET_TRAINER_DETAIL is in "training" under "aiCoach". They are different endpoints, and
         * both remain defined.
         */
        const val GET_TRAINER_DETAIL_NEW = "/teldatro-training-ai/aliyunCoach/getAppProjectDetail"

        // 智能陪练---获取陪练列表信息
        const val GET_TRAINER_LIST = "/training/aiCoach/getMyProjectList"

        // 智能陪练---开启一次陪练
        const val GET_TRAINER_OPEN = "/training/aiCoach/getLastDuration"

        // 智能陪练---获取陪练报表数据
        const val GET_TRAINER_REPORT = "/training/aiCoach/getAppProjectReport"

        // 智能陪练---获取陪练历史
        const val GET_TRAINER_HISTORY = "/training/aiCoach/getAppProjectHistory"

        // 智能陪练---获取陪练历史详情
        const val GET_TRAINER_HISTORY_DETAIL = "/training/aliyunAiCoach/getRecordList"

        // 智能陪练---判断入口按钮权限
        const val GET_TRAINER_ENTER_EXAM = "/training/aiCoach/getUserRecord"

        // 智能陪练---保存答题记录
        const val GET_TRAINER_SUBMIT = "/training/aiCoach/saveUserRecord"

        // 智能陪练---保存单独环节的数据
        const val GET_TRAINER_SUBMIT_SINGLE = "/training/aiCoach/saveUserScene"

        // 主管点评---保存主管点评答案
        const val UPLOAD_JOB_WORK = "/training/work/saveUserAnswer"

        // 主管点评---获取主管点评详情
        const val GET_JOB_WORK_DETAIL = "/training/work/selectTrainingWorkUserAnswerVo"

        // 主管点评---查询点评截止时间是否结束
        const val SELECT_WORK_IS_OVER_TIME = "/training/work/selectWorkIsOverTime"

        // 面授考勤-通过工作信息（进入方式：扫码、输入密码）获取工作信息详细
        const val TRAIN_ATTEND_INFO_V_GET = "/training/app/learn/selectAttendDetailByScheduleId"

        // 是否为管理员
        const val TRAIN_ATTEND_ROLE_GET = "/training/app/learn/selectRoleByScheduleId"

        // 预判面授考勤次数是否已打卡
        const val TRAIN_ATTEND_PRE_JUDGE = "/training/app/learn/preAttend"

        // 通过扫码或口令进行签到或签退
        const val TRAIN_ATTEND_SIGN_WITH_CODE = "/training/app/learn/scanCode"

        // 查询用户上课记录
        const val TRAIN_ATTEND_SCAN_CODE_RECORD = "/training/app/learn/getMyAttendRecord"

        // 管理员获取扫码签到签退二维码及口令
        const val TRAIN_ATTEND_SCAN_CODE_V_GET = "/training/app/learn/getManagerScanCode"

        // 获取课程下的即将上课和所有的
        const val TRAIN_ATTEND_V_LIST = "/training/app/learn/selectAttendList"

        // 根据课程id获取参与人员及考勤结果接口
        const val TRAIN_ATTEND_SCAN_CODE_DETAIL_LIST = "/training/app/learn/getAttendUserList"

        // 主管审核
        const val TRAIN_ATTEND_APPROVE_COMMOIT = "/training/app/learn/saveAudit"

        // 审核详情
        const val TRAIN_ATTEND_APPROVE_DETAIL = "/training/app/learn/getAuditDetail"

        // 审核结果
        const val TRAIN_ATTEND_APPROVE_EVALUATE = "/training/app/learn/getAuditResult"

        // 待审核数量
        const val TRAIN_ATTEND_APPROVE = "/training/app/learn/getAuditNum"

        // 待审核列表
        const val TRAIN_ATTEND_APPROVE_LIST = "/training/app/learn/getAuditList"

        // 获取我参与的培训项目列表
        const val TRAIN_PROJECT_LIST_V_USER = "/training/app/learn/selectMyProject"

        // 获取培训班次
        const val TRAIN_PROJECT_V_GET = "/training/app/learn/getAppTrainingShift"

        // 根据班次获取任务列表
        const val TRAIN_PROJECT_TASK_LIST = "/training/app/learn/selectTaskByShiftId"

        // 点击任务，上报任务状态
        const val TRAIN_PROJECT_TASK_STATUS = "/training/app/learn/clickTask"

        // 获取证书分页
        const val MY_CERTIFICATE_LIST = "/training/certificate/selectMyAppCertificateByPage"

        // 回收证书
        const val RECYCLE_CETIFICATE = "/training/certificate/updateAppDetailShow"

        /**
         * This route shares the "/training/app/learn/" controller with the attendance, audit and
         * project-list routes above. It appears after the certificate routes, but that placement
         * is not its grouping.
         */
        const val TRAIN_PROJECT_INFO_V_GET = "/training/app/learn/selectProjectById"

        // ---- 云学习--------------------------------------------------------------------

        // 获取岗位信息
        const val GET_USER_JOB = "/training/post/app/getUserPost"

        // 获取岗位的路径信息
        const val GET_USER_JOB_PATH = "/training/post/app/getUserPostSequence"

        // 保存员工与岗位的关联
        const val JOIN_MAP_SCHEME = "/training/post/user/savePostAndUser"

        // 获取岗位任务模块及场景
        const val GET_WORK_JOB_DETAIL = "/training/post/module/getPostModuleInfo"

        // 获取岗位详细报告
        const val GET_MAP_GROWTH_REPORT = "/training/post/user/getPostUserDetail"

        // 获取地图详情
        const val GET_MAP_DETAIL = "/training/level/map/info"

        // ## 等级模块接口
        // -- 获取等级数据集合
        const val GET_USER_LEVEL_MAP = "/training/level/user/getUserLevelMapList"

        // -- 获取员工指定地图的等级数据集合
        const val GET_USER_LEVEL_MAP_STAGE = "/training/level/user/getUserLevelList"

        // -- 获取员工指定地图内等级的详情
        const val GET_USER_LEVEL_MAP_STAGE_DETAIL = "/training/level/user/getLevelViewVo"

        // -- 获取地图内某个等级的报告
        const val GET_USER_LEVEL_MAP_STAGE_REPORT = "/training/level/user/getLevelUserDetail"

        // -- 保存等级地图
        const val ADD_USER_LEVEL_MAP = "/training/level/user/saveLevelUser"

        // ## 首页接口
        // -- 首页课程展示
        const val SELECT_TRAINING_HOME_TOTAL_DATA = "/training/homePage/selectTrainingHomeTotalData"

        // -- 员工能力数据接口
        const val SELECT_USER_GROWTH_DATA = "/training/homePage/selectTrainingHomeJob"

    }


}
