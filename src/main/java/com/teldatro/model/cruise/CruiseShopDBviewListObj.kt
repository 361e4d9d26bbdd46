/*
 * Models one inspection item in a grouped list, holding its names, attached media, scoring, money,
 * rule and display settings as mutable properties, with Gson reading two boolean fields through
 * BooleanTypeAdapter. The media helpers split pictureList, or a passed collection, into pictures
 * and videos by attachType. The satisfied checks compare those counts with requiredPicturesNums
 * and requiredVideosNums. isPrevError, isHasRuleErrorSelect and isRecommand derive flags from the
 * stored fields. When viewShopId is set, equals and hashCode both use the id alone; an item
 * without an id falls back to the superclass equals and a hash over many fields.
 */
package com.teldatro.model.cruise

import android.text.TextUtils
import com.google.gson.annotations.JsonAdapter
import com.teldatro.common.gson.BooleanTypeAdapter
import com.teldatro.linkage_recyclerview.bean.BaseGroupedItem
import com.teldatro.model.problem.UserInfo
import com.teldatro.result.LiveCheckResult
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.socks.library.KLog

/**
 * Only viewShopId is a constructor parameter, so the data-class copy() and component1 carry just
 * the id, and every body property of a copy starts at its default. equals, hashCode and toString
 * are written out below instead of generated.
 */
data class CruiseShopDBviewListObj
    (
    var viewShopId: String? = null
) : BaseGroupedItem.ItemInfo()
{
    companion object {
        private const val TAG = "CruiseShopDBviewListObj"

        const val MONEY_TYPE_AWARD = 0
        const val MONEY_TYPE_PUNISH = 1
    }
    var version: Int? = null
    // Starts as an empty list; isHasRuleErrorSelect scans it for a rule whose status is 0 and
    // treats null the same as empty.
    var rulesBoList: List<CruiseRulesBo>? = ArrayList()

    // 项目基本数据
    var viewShopName: String? = null
    // The getter returns the stored text unless it is null or empty, then logs and returns
    // viewShopName instead; for example a stored "" with viewShopName "A" reads back as "A", and
    // both null gives null.
    var viewShopNameColored: String? = null
        get() {
            if (!TextUtils.isEmpty(field)) {
                return field
            }
            KLog.i(TAG, "viewShopName = " + viewShopName)
            return viewShopName
        }

    // 项目图片列表
    var pictureList: MutableList<CruiseShopParentListPic>? = ArrayList()

    // ShopDBviewListObj 关联备注
    var viewShopStatus = 2 // 默认已选中合格状态 1 合格； 2 合格并改进； 0 不合格
    var description: String? = null // 备注

    // 扣罚款相关
    var moneyTimes: Int? = null // 标记此项目是多少次
    var recordCreateTime: String? = null
    var score: String? = null
    var times = 1 // 次数
    var evaluationScore: String? = null
    var totalScore: String? = null
    var evaluationMoney: String? = null

    // 选中项目时赋值
    @JsonAdapter(BooleanTypeAdapter::class)
    var isComplete = false // 此项目是否已满分
    var moneyStr: String? = null // 金额的格式化字符串

    var money: String? = null

    // 计分项关联备注
    var singleMoney: String? = null // 标记单次集团处罚金额
    var maxRewardScore: String? = null // cfg_score中有，valueText上方的 maxRewardScore
    var rewardScore: String? = null
    var extraMark: String? = null // 额外加的分数
    var cfgExtraScore: String? = null // 项目的加减分数值
    var prevError: String? = null


    // 项目记录补充数据

    var problemDesc: String? = null // 问题描述
    var recentProblemNum: Int? = 0 // 最近的 问题数
    var unqualifiedTop5Enterprise: String? = null
    var unqualifiedTop5Dept: String? = null
    var preProblemId: String? = null
    var preProblemStatus: String? = null
    var preSourceType: Int = 0
    // Gson reads and writes this flag through BooleanTypeAdapter, as it does isComplete.
    @JsonAdapter(BooleanTypeAdapter::class)
    var isHasStandardPic = false // 用于标记此项目是否有标准图片

    var ruleId: String? = null // 错误描述ID
    var ruleType: String? = null
    var ruleRedudence: String? = null // 冗余字段
    var unqualifiedNeedInputRedudence = false // 标记此不合格项目是否必填 冗余字段

    // -- 子项目-父项目中Shop相关信息 --
    var parentEvaluationId: String? = null // 父主观评分项ID
    var parentViewShopName: String? = null // 父主观评分项Name
    var parentScore: String? = null // 父主观评分项Score
    var parentTotalScore: String? = null // 父计分项总分

    // -- 提交时追加的参数 --
    var allTotalScore // 节点总分数
            : String? = null

    // -- CViewHolder需要使用的参数 --
    var viewHolderType = 0 // 0 -> 普通数据显示 、 主观评分 或 旧计分项、1 ->  非计分项

    var isUploadFromPhotoAlbum: String? = null // 标记是否上传本地照片
    var replayTime // 标记系数秒数
            : String? = null

    /*非必填接口新数据字段*/
    //详情描述信息字段
    var isRequiredDescribe //详情描述信息是否必填-- 1:必填   2:非必填
            : String? = null
    var describeConfig // 详情描述信息配置
            : String? = null
    var phraseIdInDesc //要填充字段在详情desc的下标
            : String? = null
    var desConfig: DescribeConfig? = null
    var needUpPicture = 0 //是否需要上传图片

    //传入日期格式：yyyy-MM-dd
    //1 一次性  2 周期性
    var reformInfo: Reform? = null

    /**
     * isShow  //1. 在活动周期内 0.不在活动周期内
     * weeks  //1-7 周一到周日
     * startDate //开始日期 传入格式：yyyy-MM-dd
     * endDate //结束日期
     */
    var defaultReformInfo: Reform? = null
    var problemDetailForAiCheck: List<CruiseObjectAICheck>? = null

    /**
     * 特殊日期判断-历史模拟时间
     * TimeSize: 5      //最新问题提交时间前第N天
     * dateType 1 (天数差类型 判断) dateType 2 (周数差类型 判断)
     */
    var dateDics: List<DateDicsBean>? = null
    var effectiveDays = 0 //过期时间，单位天

    //-----------------AI算法检查相关--------------------
    var isRelateAi = 0 //是否存在关联AI项（1 是等于1，其他则否）
    var scoreType: String? = null //scoreType=“score_ai”  AI项
    //-----------------AI算法检查相关END--------------------
    //非计分项才有的字段
    var standard: String? = null // 非计分项- 标准答案

    var ruleDescription: String? = null //非计分项- 描述

    //计分项才有的字段
    var showScore = false //是否显示动态的分数 true false

    var repeatable = false // 是否多次出现

    var qualifiedEditable = false // 是否可调整项目 满分命名格式在的分数
    var unqualifiedEditable = false //是否可调整项目 -1分的减分金额

    var detailEditable = false // 常用项目-业务用，这个列表中，每个元素都有个备注按钮，用于它改变状态时

    var forbidPic = 0 // 是否禁止上传图片 （1）禁止上传图片 （0）与”pictureRequired参数一致“
    var isAllowCustomAmountQualified =  1 // 是否可自定义合格分值 0 1
    var isAllowCustomAmountUnqualified = 1 // 是否可自定义不合格分值 0 1
    var isShowNotApplicable = 1 // 是否展示二级不适用项 0 1
    // 以下是 非计分项 非必填接口新数据字段
    var proportion:String? = null// 计算符比例：'50:60'
    var childNum = 0// 子项目总数量,
    var totalNum = 0 //子项目总数量(包含角色过滤、节点显示次数)
    var isHide = false // 标记此非计分项是否不可见子项目，默认否
//  父非计分项中的每个子项目
    var isSelect = false

    var isExpand = true // 是否展开子节点 默认开启

    // 与该项目关联的上报项列表，用于发起工单选择
    var informationReportList: List<CruiseReportBean>? = null

    // 关联项目列表
    var relatedItems: List<CruiseRelateBean>? = null

    /**
     * priority :(0:正常，
     *           1:巡店项目（未选中该项目判断100%为唯一合格项；选中答案为合格则判断为合格，选中答案为不合格，则判断为不合格;一个收银台为一项）
     *           2:历史记录（判断为合格,不判断为不合格;一个收银台为一项）priority = 2 时，timesType， requiredPicturesNums，requiredVideosNums都没有值
     *           3:应查项目（判断为合格，一个收银台为一项）   )
     * timesType:priority =0时
     *           上架商品数量、标签价非关键项（周期内一次巡检，判断合格；周期内两次及以上巡检，如果选择的是合格，为合格；选择的是不合格，为不合格）
     *           价格与促销活动关键项项目（周期内一次巡检，判断合格；周期内两次及以上逐次，如果选择的逐次巡检中有一次是不合格，即为不合格，均未选择的是不适用逐次巡检中有一次是合格，其他是不适用，则为合格）
     */
    var priority = 0
    var timesType /*确认查店限制：item_check_times;pic_upload_flag;video_upload_flag*/
            = 0
    // Minimum picture count for isRequiredPictureCountSatisfied; at the default 0 the check passes
    // even with no media.
    var requiredPicturesNums = 0
    // Minimum video count for isRequiredVideoCountSatisfied, also passing at the default 0.
    var requiredVideosNums = 0
    var autoCapture : Int? = 1      // 快照相关：是否允许自动抓拍 （默认值为1)
    var scoreDetail: LiveCheckResult.ScoreDetail? = null

    // 关联其他相关数据
    // 近一个月问题不合格次数
    var thisMonthUnqualifiedNum = 0

    // 近一个季度问题不合格次数
    var thisQuarterUnqualifiedNum = 0

    // 0:非模板  1： 计分项模板
    var isTemplate = 0

    var config: ConfigSnap? = null // 关联非计分项问题信息配置
    // 可选按钮项
    var scoreOptions: List<ScoreOptions>? = null

    // 活体检测
    var isRequiredLiveRect = 0 // 是否必填活体检测 0不必填 1必填

    // 是否必填图片或备注
    // 0:否 1:必填备注（选中状态 5 必填） 2:必填图片（选中状态 5 必填） 3:备注、图片选填一个(选中状态 5 必填)
    var isRequiredImgOrRemark = 0
    var rpCcUserList: List<UserInfo>? = null
    var promptText: String? = null // 项目字段解释

    //灯标签相关
    var issueLightId: String? = null //问题标签id
    var hasLinkedRule: Boolean? = null // 是否关联后处理置顶规则
    var allowModifyProblemEndTime = false // 是否可以修改整改时效
    var standardPicList: MutableList<String>? = null // 标准图片列表
    var rewardMoney: String? = null
    var rewardTimesEnabled: String? = null
    var penaltyMoney: String? = null
    var penaltyTimesEnabled: String? = null
    var hasIssueLight = false // 是否命中标签策略

    var inspectorRemark: String? = null // 当前巡检员对该项目点评

    //就近项目使用
    var preNotApply = false // 上次项目是否选择了不适用
    var preNotApplyDesc: String? = null // 上次项目不适用描述

    var aiUnqualifiedFlag: Int? = null // ai 命中标记
    var snapshotLabelType: Int? = null // 问卷数据（快照），标签类型
    var snapshotLabelDesc: String? = null

    // 问卷数据（快照）
    var snapshotRecentProblemNum: Int? = null
    // 问卷数据（快照）
    var snapshotIsUnqualifiedTop5: Int? = null

    /**
     * 获取图片（非视频附件）的数量，传入列表为null或空时返回0
     */
    fun getPictureCount(mediaList: Collection<CruiseShopParentListPic?>? = pictureList): Int {
        // The return inside let exits the whole function, and the empty case gives 0 just as the
        // count would. Entries whose attachType is not "1" count, including null entries, since
        // null?.attachType is null; entries with attachType "0", "1" and a null entry give 2.
        return mediaList?.let {
            if (it.count() == 0)
                return 0

            return it.count { it?.attachType != "1" }
        } ?: 0
    }

    /**
     * 获取视频的数量，传入列表为null或空时返回0
     */
    fun getVideoCount(mediaList: Collection<CruiseShopParentListPic?>? = pictureList): Int {
        return mediaList?.let {
            if (it.count() == 0)
                return 0

            // Only an entry with attachType exactly "1" counts, so null entries never do; entries
            // with attachType "0", "1" and a null entry give 1.
            return it.count { it?.attachType == "1" }
        } ?: 0
    }

    fun isRequiredMediaCountSatisfied(mediaList: Collection<CruiseShopParentListPic?>? = pictureList): Boolean {
        // Both counts come from the same collection, and && skips the video count when the picture
        // requirement already fails.
        return isRequiredPictureCountSatisfied(mediaList) && isRequiredVideoCountSatisfied(mediaList)
    }

    fun isRequiredPictureCountSatisfied(mediaList: Collection<CruiseShopParentListPic?>? = pictureList): Boolean {
        // With requiredPicturesNums 2 and one picture plus one video, 1 >= 2 is false.
        return getPictureCount(mediaList) >= requiredPicturesNums
    }

    fun isRequiredVideoCountSatisfied(mediaList: Collection<CruiseShopParentListPic?>? = pictureList): Boolean {
        return getVideoCount(mediaList) >= requiredVideosNums
    }

    fun isPrevError(): Boolean {
        // True only when prevError is exactly "1"; null, empty or any other text gives false.
        return !TextUtils.isEmpty(prevError) && prevError == "1"
    }

    // 判断此ShopDBviewListObj的规则列表中是否有状态为0的【错误描述】
    fun isHasRuleErrorSelect(): Boolean {
        // Returns true at the first rule with status 0; a null or empty list, or no such rule,
        // reaches false.
        rulesBoList?.let {
            for (rulesBo in it) {
                if (rulesBo.status == 0) {
                    return true
                }
            }
        }
        return false
    }

    fun isRecommand(checkType: Int): Boolean {
        // Any single condition is enough to make the item recommended. checkType matters only for
        // the AI link: with isRelateAi 1 and every other condition unmet, checkType 1 gives true
        // and checkType 2 gives false. A null informationReportList counts as size 0.
        return (prevError == "1"
                || unqualifiedTop5Enterprise == "1"
                || unqualifiedTop5Dept == "1"
                || thisMonthUnqualifiedNum > 0
                || thisQuarterUnqualifiedNum > 0
                || (informationReportList?.size ?: 0) > 0
                || (isRelateAi == 1 && checkType == 1)
                || priority == 3) // 应查项目
    }

    // viewShopId 相同即视为相等
    override fun equals(other: Any?): Boolean {
        val id: String?
        try {
            // With a null id this block is skipped and only the superclass equals decides.
            if (viewShopId != null) {
                // An argument of another type or null makes this cast throw; the catch prints the
                // stack trace and the method falls back to the superclass equals, so the exception
                // never escapes.
                val obj = other as CruiseShopDBviewListObj
                id = viewShopId
                // Different ids do not return false here but also fall through to the superclass
                // equals.
                if (id == obj.viewShopId) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // On a nullable String, hashCode is Kotlin's extension that gives 0 for null, so an item
        // without an id starts from 0.
        var result = viewShopId.hashCode()
        // Items with a non-null viewShopId are equal by id alone, so the id alone gives their hash.
        if (viewShopId != null) return result
        // When viewShopId is null, every field below is mixed in, so changing any of them, such as
        // score, times or isSelect, changes the hash. Fields left out, such as description,
        // pictureList and viewShopStatus, never affect it.
        result = 31 * result + (moneyTimes ?: 0)
        // Each step multiplies by 31 and adds the next field: Ints directly, a null Int? or
        // nullable object as 0, Booleans through their hashCode.
        result = 31 * result + (recordCreateTime?.hashCode() ?: 0)
        result = 31 * result + (score?.hashCode() ?: 0)
        result = 31 * result + times
        result = 31 * result + (evaluationScore?.hashCode() ?: 0)
        result = 31 * result + (evaluationMoney?.hashCode() ?: 0)
        result = 31 * result + isComplete.hashCode()
        result = 31 * result + (moneyStr?.hashCode() ?: 0)
        result = 31 * result + (money?.hashCode() ?: 0)
        result = 31 * result + (singleMoney?.hashCode() ?: 0)
        result = 31 * result + (maxRewardScore?.hashCode() ?: 0)
        result = 31 * result + (rewardScore?.hashCode() ?: 0)
        result = 31 * result + (extraMark?.hashCode() ?: 0)
        result = 31 * result + (cfgExtraScore?.hashCode() ?: 0)
        result = 31 * result + (prevError?.hashCode() ?: 0)
        result = 31 * result + (problemDesc?.hashCode() ?: 0)
        result = 31 * result + (recentProblemNum ?: 0)
        result = 31 * result + (unqualifiedTop5Enterprise?.hashCode() ?: 0)
        result = 31 * result + (unqualifiedTop5Dept?.hashCode() ?: 0)
        result = 31 * result + (preProblemId?.hashCode() ?: 0)
        result = 31 * result + (preProblemStatus?.hashCode() ?: 0)
        result = 31 * result + preSourceType
        result = 31 * result + isHasStandardPic.hashCode()
        result = 31 * result + (ruleId?.hashCode() ?: 0)
        result = 31 * result + (ruleType?.hashCode() ?: 0)
        result = 31 * result + (ruleRedudence?.hashCode() ?: 0)
        result = 31 * result + unqualifiedNeedInputRedudence.hashCode()
        result = 31 * result + (parentEvaluationId?.hashCode() ?: 0)
        result = 31 * result + (parentViewShopName?.hashCode() ?: 0)
        result = 31 * result + (parentScore?.hashCode() ?: 0)
        result = 31 * result + (parentTotalScore?.hashCode() ?: 0)
        result = 31 * result + (allTotalScore?.hashCode() ?: 0)
        result = 31 * result + viewHolderType
        result = 31 * result + (isUploadFromPhotoAlbum?.hashCode() ?: 0)
        result = 31 * result + (replayTime?.hashCode() ?: 0)
        result = 31 * result + (isRequiredDescribe?.hashCode() ?: 0)
        result = 31 * result + needUpPicture
        // Object and list fields contribute their own hashCode, so for the lists the element
        // hashes feed in as List defines.
        result = 31 * result + (reformInfo?.hashCode() ?: 0)
        result = 31 * result + (defaultReformInfo?.hashCode() ?: 0)
        result = 31 * result + (problemDetailForAiCheck?.hashCode() ?: 0)
        result = 31 * result + (dateDics?.hashCode() ?: 0)
        result = 31 * result + effectiveDays
        result = 31 * result + (standard?.hashCode() ?: 0)
        result = 31 * result + isRelateAi
        result = 31 * result + (scoreType?.hashCode() ?: 0)
        result = 31 * result + (ruleDescription?.hashCode() ?: 0)
        result = 31 * result + detailEditable.hashCode()
        result = 31 * result + forbidPic
        result = 31 * result + isAllowCustomAmountQualified
        result = 31 * result + isAllowCustomAmountUnqualified
        result = 31 * result + isShowNotApplicable
        result = 31 * result + (proportion?.hashCode() ?: 0)
        result = 31 * result + childNum
        result = 31 * result + totalNum
        result = 31 * result + isHide.hashCode()
        result = 31 * result + isSelect.hashCode()
        result = 31 * result + isExpand.hashCode()
        result = 31 * result + (informationReportList?.hashCode() ?: 0)
        result = 31 * result + priority
        return result
    }

    // Only the id appears, so two items without an id print alike even when their other fields
    // differ.
    override fun toString(): String {
        return "CruiseShopDBviewListObj(viewShopId=$viewShopId)"
    }

}
