package com.teldatro.model.homItemData

/**
 * Every field is nullable and defaults to null, so a key absent from the source stays null rather
 * than zero or empty, and readers must handle null for each one. Because every constructor
 * parameter has a default, the JVM class also gets a no-argument constructor, and callers can set
 * only the fields they need by name. Fields typed Any? carry no compile-time type, so the concrete
 * runtime class depends on whatever fills them, and code reading them has to check the type before
 * casting. The same holds for the elements of rankingDepartmentGearVos. As a data class, equals,
 * hashCode, toString and copy cover every field in the primary constructor. The fields are var, so
 * changing one after the object is stored in a HashSet or used as a HashMap key changes its
 * hashCode and can make it unfindable there. copy is shallow, so the copied lists are the same
 * instances.
 */
data class Content3
(

    var checkerNum: Int? = null,//Integer 检查人数
    var committedNotInRangeNum: Int? = null,//Integer 已提交未匹配算法范围数
    var depId: Int? = null,//integer 部门id
    var depIds: List<Int?>? = null,
    var depNode: String? = null,//string 部门捷径
    var director: String? = null,//string 楼层负责人
    var inspectionItemQualifiedNum: Int? = null,//integer 检查项合格数
    var inspectionItemQualifiedRate: Float? = null,//检查项合格率

    var inspectionItemTotalNum: Int? = null,//integer 检查项总数
    var inspectionItemUnqualifiedNum: Int? = null,//integer 检查项不合格数
    var inspectionItemUnqualifiedRate: Float? = null,//检查项不合格率
    var lightspotSharedNum: Int? = null,//integer 亮点SKU分享数
    var name: String? = null,//部门名称
    var notCirculatedProblemNum: Int? = null,//integer 未流转数
    var onSiteTaskTotalNum: Int? = null,//integer 现场巡店任务总数
    var orgStructure: String? = null,//string 组织架构
    var penalty: Float? = null,//惩罚积分
    var problemAppealNotPassNum: Int? = null,//integer 问题申诉审批未通过数
    var problemAppealNotPassRate: Any? = null,//integer 问题申诉审批未通过率
    var problemAppealPassNum: Int? = null,//integer 问题申诉审批通过数
    var problemAppealPassRate: Any? = null,//integer 问题申诉通过率
    var problemCompletedNum: Int? = null,//integer 问题已完成数
    var problemCompletedRate: Any? = null, //integer 问题已完成率
    var problemCompletionOnTime: Int? = null,//integer 问题按时完成数
    var problemCompletionOnTimeRate: Any? = null,//integer 问题按时完成率
    var problemExpirationCompletionRate: Any? = null,//integer 问题超期完成率
    var problemExpiredNum: Int? = null,//integer 问题超期数
    var problemExpiredRate: Any? = null,//integer 问题超期率
    var problemOverdueCompletion: Int? = null,//integer 问题超期完成总数
    var problemOverdueNum: Int? = null,//integer 问题超期总数
    var problemOverdueRate: Int? = null,//integer 问题超期总率
    var problemSharedNum: Int? = null,//integer 问题分享数
    var problemToAppealNum: Int? = null,//integer 申诉中问题数
    var problemToAppealRate: Any? = null,//integer 申诉中问题率
    var problemToApprovalNum: Int? = null,//integer 待审批问题数
    var problemToApprovalRate: Any? = null,//integer 待审批问题率
    var problemToRecheckNum: Int? = null,//integer 待复核问题数
    var problemToRecheckRate: Any? = null,//integer 待复核问题率
    var problemToRectificationNum: Int? = null,//integer 待整改问题数
    var problemToRectificationRate: Any? = null,//integer 待整改问题率
    var rankingDepartmentGearVos: List<Any>? = null,//array 排序部门集合
    var reformExpire: Int? = null,//integer 整改逾期数
    var reformExpireRate: Any? = null,//integer 整改逾期率
    var reformOnTime: Int? = null,//integer 整改按时完成数
    var reformOnTimeRate: Any? = null,//integer 整改按时完成率
    var refusedRate: Float? = null,//number(double) 迟到率
    var regionalManager: Any? = null,//string 区域经理
    var remoteTaskTotalNum: Int? = null,//integer 远程巡店任务总数
    var returnScoreRate: Float? = null,//number(double) 个人得分
    var rewards: Float? = null,//number(double) 奖励积分
    var scoreRateGroupByRole: List<ScoreRateGroupByRole>? = null,//array  云总监和非云总监得分列表
    var scoreRateGroupBySourceType: List<ScoreRateGroupBySourceType>? = null,//array 源分组集合
    var selfInspectionTaskTotalNum: Int? = null,//integer 自检巡店任务总数
    var shopId: Any? = null,//string 部门id
    var spotInspectionTaskTotalNum: Int? = null, //integer 抽检巡店任务总数
    var storeAbsoluteAverageReturnScore: Float? = null,//number(double) 门店均分绝对分
    var storeAbsoluteAverageScore: Float? = null, //number(double) 门店绝对均分
    var storeAverageScore: Float? = null,//number(double) 门店均分
    var storeCheckAverageDuration: Float? = null,//number(double) 被检门店平均巡店时长
    var storeCheckAverageDurationStr: String? = null,//string 被检门店平均巡店时长串
    var storeCheckedNames: Any? = null,//array 被检门店名称
    var storeCheckedNum: Int? = null,//integer 被检门店
    var storeCreateTimePeriod: Any? = null,//array 门店创建时间
    var storeCreateTimePeriodStr: Any? = null,//string 门店创建时间段
    var storeExcellentNum: Any? = null,//integer 优秀门店数
    var storeInspectionNum: Int? = null,//integer 巡店次数
    var storeInspectionRatio: Float? = null,//number(double) 巡店占比
    var storeNoProblemFoundNum: Int? = null,//integer 检查无问题项
    var storeQualifiedNum: Any? = null,//integer 合格门店数
    var storeQualifiedRatio: Any? = null,//number(double) 合格率
    var storeScoreRate: Float? = null,//number(double) 门店得分
    var storeScoreRateRatio: Any? = null,//string 得分占比
    var storeSumLossScore: Float? = null,//number 门店总共损失分数
    var storeTotalNum: Int? = null,//integer 门店总数
    var storeUncheckedList: Any? = null,//array 未检门店列表
    var storeUncheckedNames: Any? = null,//array 未检门店名称
    var storeUncheckedNum: Int? = null,//integer 未检门店数
    var storeUncheckedOrOutsideList: Any? = null,//array 未检或未出门店列表
    var storeUncheckedOrOutsideNum: Int? = null,//integer 未检或未出门店数
    var storeUnqualifiedNum: Any? = null,//integer 非合格门店数
    var supervision: Any? = null,//string 监督人
    var supervisors: Any? = null,//string 负责人
    var taskApprovalTypeDistribution: Any? = null,//array 任务审批类型分布
    var taskAverageApprovalDuration: Any? = null,//number(double) 任务平均审批时长
    var taskAverageApprovalDurationStr: Any? = null,//string 任务平均审批时长串
    var taskTotalDuration: Float? = null,//number(double) 任务总时长
    var taskTotalDurationStr: String? = null,//string 任务总时长串
    var taskTotalNum: Int? = null,//integer 任务总数
    var timeSinceLastTask: Any? = null,//integer 距上次任务时间（天）
    var timeStrSinceLastTask: Any? = null,//string 距上次任务时间
    var validCheckNum: Any? = null//integer 发现问题次数

)
