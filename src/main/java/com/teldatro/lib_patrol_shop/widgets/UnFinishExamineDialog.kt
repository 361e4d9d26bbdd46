/*
 * Shows a 280dp dialog for points still unchecked and lets the user batch-mark them all as not
 * applicable (-1), unqualified (0) or qualified (1), or leave. The caller builds it, may call
 * setAllowBatchSyncConfig with server flags, then calls setData, which runs render. render walks
 * every point and turns a status button off when any point forbids it: missing description,
 * missing photos, custom score options, a required cc list or the server flags. Tapping an enabled
 * button records the status and highlights it. Submit dismisses the dialog and passes the status
 * with one CruiseBeatchCheckBean per point to CallBack.onConfirm.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.gson.Gson
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.DialogUnfinishExamineBinding
import com.teldatro.lib_patrol_shop.utils.CruiseSimpleUtils
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.CheckAllowBatchSyncMatchVo
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.ConfigSnapSwitch
import com.teldatro.model.cruise.CruiseBeatchCheckBean
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.DescribeConfig
import com.teldatro.model.cruise.DetailRuleBean
import com.teldatro.model.cruise.ScoreOptions
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.GsonUtils
import com.socks.library.KLog

class UnFinishExamineDialog : Dialog {
    private val TAG = "UnFinishExamineDialog"
    /**
     * Stays 2 until a status button is tapped; the status buttons only ever write -1, 0 or 1.
     */
    var viewShopStatus = 2 //保存审查状态
    var viewShopIds: String? = ""
    var checkType = 0
    /**
     * One list reused for every submit; getViewShopIds clears and refills it, so the caller gets
     * the same instance each time.
     */
    var beatchChecks: MutableList<CruiseBeatchCheckBean> = ArrayList()
    var unFinishList: MutableList<CruiseShopDBviewListObj> = ArrayList()
    var callBack: CallBack

    /**
     * Server flags from setAllowBatchSyncConfig; a null config or null field counts as true.
     * render reads them only when it runs.
     */
    private var allowAUnqulified: Boolean? = true
    private var allowAQulified: Boolean? = true
    private var allowInapplicable: Boolean? = true

    var mContext: Context

    private var taskId: String? = null
    private var isCategoryBatch = false

    var binding : DialogUnfinishExamineBinding
    private var isNewUI = false
    /**
     * Set by setData; getViewShopIds reads only its mustSelectedDetailedRulesSwitch.
     */
    protected var configSnap: ConfigSnap?=null
    /**
     * Parsed from the constructor string; render reads only its problemCc.
     */
    private var configSnapBean: ConfigSnap?=null
    private var configSnapStr: String? = null

    constructor(
        context: Context, checkType: Int,
        taskId: String? = null, isNewUI: Boolean = false,
        configSnapStr: String? = null, isCategoryBatch: Boolean = false, callBack: CallBack
    ) : super(context, R.style.dialog) {
        this.callBack = callBack
        mContext = context
        this.isNewUI = isNewUI
        this.checkType = checkType
        this.taskId= taskId
        this.configSnapStr = configSnapStr
        this.isCategoryBatch = isCategoryBatch

        // A null or empty string leaves configSnapBean null. Invalid JSON makes Gson throw from
        // the constructor.
        if (!TextUtils.isEmpty(this.configSnapStr)) {
            this.configSnapBean = Gson().fromJson(configSnapStr, ConfigSnap::class.java)
        }

        binding= DialogUnfinishExamineBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(
            DensityUtils.dip2px(mContext, 280f),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // The listeners are attached here, before render runs. render then turns clickable off, so
        // that setting is not undone by setOnClickListener.
        addEvents()
    }

    fun addEvents() {
        // The "go check unfinished" button shows only in the new UI and never for a category
        // batch.
        binding.undoneItemsBtn.visibility = if (isNewUI) if(isCategoryBatch) View.GONE else View.VISIBLE else View.GONE

        //不适用
        binding.llUnfit.setOnClickListener {
            // render leaves submit dimmed and unclickable, so a status must be tapped before
            // submitting. Each status listener restores submit in the same way.
            binding.btvSubmit.alpha = 1f
            binding.btvSubmit.isClickable = true
            viewShopStatus = -1
            changeSelect(-1)
        }

        //不合格
        binding.llNegative.setOnClickListener {
            binding.btvSubmit.alpha = 1f
            binding.btvSubmit.isClickable = true
            viewShopStatus = 0
            changeSelect(0)
        }

        //合格
        binding.llQualified.setOnClickListener {
            binding.btvSubmit.alpha = 1f
            binding.btvSubmit.isClickable = true
            viewShopStatus = 1
            changeSelect(1)
        }

        //确认提交
        binding.btvSubmit.setOnClickListener {
            // The list is built at tap time from the current unFinishList and viewShopStatus.
            // Tracking runs after the callback and logs nothing for status 2.
            dismiss()
            callBack.onConfirm(viewShopStatus, getViewShopIds(unFinishList))
            when (viewShopStatus) {
                -1 -> WDZBuriedPointManager.getInstance().addPoint(
                    mContext,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_BATCH_UNAPPLICABLE.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_BATCH_UNAPPLICABLE.pageName,
                    BuriedPointEventType.Click
                )

                0 -> WDZBuriedPointManager.getInstance().addPoint(
                    mContext,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_BATCH_UNQUALIFIED.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_BATCH_UNQUALIFIED.pageName,
                    BuriedPointEventType.Click
                )

                1 -> WDZBuriedPointManager.getInstance().addPoint(
                    mContext,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_BATCH_QUALIFIED.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_BATCH_QUALIFIED.pageName,
                    BuriedPointEventType.Click
                )
            }
        }

        // The callback runs first, then the dialog closes itself.
        binding.undoneItemsBtn.setOnClickListener {
            KLog.i(TAG,"callBack#goCheckUnFinish()")
            callBack.goCheckUnFinish()
            this@UnFinishExamineDialog.dismiss()
        }

        //退出审查
        binding.btvGoback.setOnClickListener {
            dismiss()
            callBack.goBack()
            // checkType 0 and 1 log different "back" events; any other checkType logs nothing.
            when (checkType) {
                0 -> WDZBuriedPointManager.getInstance().addPoint(
                    mContext,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_BACK.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_BACK.pageName,
                    BuriedPointEventType.Click
                )

                1 -> WDZBuriedPointManager.getInstance().addPoint(
                    mContext,
                    EventTrackRemoteCruise.BP_REMOTE_CONTINUE.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_CONTINUE.pageName,
                    BuriedPointEventType.Click
                )
            }
        }
    }

    /**
     * Replaces the point list and redraws at once. Call setAllowBatchSyncConfig first, because a
     * later call changes the flags but does not redraw.
     */
    fun setData(unFinishList: MutableList<CruiseShopDBviewListObj>, _configSnap: ConfigSnap? = null) {
        this.configSnap = _configSnap
        this.unFinishList = unFinishList
        render()
    }

    fun setAllowBatchSyncConfig(config: CheckAllowBatchSyncMatchVo?) {
        // Example: config with allowAQulified = false and the others null gives qualified off,
        // unqualified and not applicable on.
        this.allowAQulified= config?.allowAQulified?: true
        this.allowAUnqulified=config?.allowAUnqulified?: true
        this.allowInapplicable = config?.allowInapplicable?:true
    }


    /**
     * Each flag starts from its server flag, and any point can only switch it off, never back on.
     * So one blocking point disables that status for the whole batch.
     */
    private fun render() {
        // Clears the highlight from any earlier choice, but viewShopStatus keeps its old value.
        // Submit is disabled below, so the old value cannot be sent without a new tap.
        resetStatusButton()
        // Remote type 2 hides the unqualified button and the tip. The tip text is still set
        // further down.
        if (checkType == 2) {
            binding.llNegative.visibility=View.GONE
            binding.tvTip.visibility=View.GONE
        }

        binding.btvSubmit.alpha = 0.3f
        binding.btvSubmit.isClickable = false
        // The title is formatted with the number of pending points.
        binding.tvTitle.text = mContext.getString(R.string.has_points_to_complete, unFinishList.size)

        //遍历点位，是否包含不合格项
        var unContent: Boolean = allowInapplicable ?: true
        var disQualified: Boolean = allowAUnqulified ?: true
        var qualified: Boolean = allowAQulified ?: true


        for (obj in unFinishList) {
            // Applies only in the new UI with a required problem cc. A point without cc users
            // blocks unqualified.
            if (isNewUI && configSnapBean?.problemCc == ConfigSnapSwitch.NECESSARY) {
                val ccUserList = obj.reformInfo?.ccUserList
                if (ccUserList.isNullOrEmpty()) {
                    disQualified = false
                }
            }

            // A point whose isShowNotApplicable is 0 blocks not applicable for all.
            if (obj.isShowNotApplicable ==0) unContent = false

            // A null describeConfig is parsed as an empty string.
            val descConfig = GsonUtils.fromJson(obj.describeConfig ?: "", DescribeConfig::class.java)
            // Description rules apply only to points with no description. For each status code
            // (-1, 0, 1) that PatrolUtils reports as needing one, that status is blocked.
            if (TextUtils.isEmpty(obj.description)) {
                if (PatrolUtils.isDescRequiredNew(descConfig, -1)) {
                    unContent = false
                }

                if (PatrolUtils.isDescRequiredNew(descConfig, 0)) {
                    disQualified = false
                }

                if (PatrolUtils.isDescRequiredNew(descConfig, 1)) {
                    qualified = false
                }

            }


            // needUpPicture picks which statuses a missing photo blocks: 1 blocks unqualified and
            // qualified, 2 qualified, 3 unqualified, 4 not applicable, 5 not applicable and
            // qualified, 6 not applicable and unqualified, 7 all three. Other values block
            // nothing. Example: code 6 with forbOperate true leaves only qualified.
            when (obj.needUpPicture) {
                1 -> {
                    if (forbOperate(obj)) {
                        disQualified = false
                        qualified = false
                    }
                }

                2 -> {
                    if (forbOperate(obj)) {
                        qualified = false
                    }
                }

                3 -> {
                    if (forbOperate(obj)) {
                        disQualified = false
                    }
                }

                4 -> {
                    if (forbOperate(obj)) {
                        unContent = false
                    }
                }

                5 -> {
                    if (forbOperate(obj)) {
                        unContent = false
                        qualified = false
                    }
                }

                6 -> {
                    if (forbOperate(obj)) {
                        unContent = false
                        disQualified = false
                    }
                }

                7 -> {
                    if (forbOperate(obj)) {
                        unContent = false
                        disQualified = false
                        qualified = false
                    }
                }
            }
            // Points with custom score options cannot be batch-marked unqualified, whatever their
            // photos or description.
            if (obj.scoreOptions != null) {
                disQualified = false
            }
        }

        //不适用
        if (unContent && allowInapplicable != false) {
            binding.llUnfit.alpha = 1.0f
            binding.llUnfit.isClickable = true
            binding.llUnfit.isEnabled = true
        } else {
            binding.llUnfit.alpha = 0.3f
            binding.llUnfit.isClickable = false
            binding.llUnfit.isEnabled = false
        }

        //不合格
        if (disQualified && allowAUnqulified != false) {
            binding.llNegative.alpha = 1.0f
            binding.llNegative.isClickable = true
            binding.llNegative.isEnabled = true
        } else {
            binding.llNegative.alpha = 0.3f
            binding.llNegative.isClickable = false
            binding.llNegative.isEnabled = false
        }

        //合格
        if (qualified && allowAQulified != false) {
            binding.llQualified.alpha = 1.0f
            binding.llQualified.isClickable = true
            binding.llQualified.isEnabled = true
        } else {
            binding.llQualified.alpha = 0.3f
            binding.llQualified.isClickable = false
            binding.llQualified.isEnabled = false
        }

        binding.tvContent1.visibility=View.VISIBLE
        binding.tvContent2.visibility=View.VISIBLE
        binding.llOperation.visibility=View.VISIBLE
        binding.btvSubmit.visibility=View.VISIBLE
        // The tip is empty only when all three buttons are enabled; any disabled button shows the
        // unfinished tip. If none is enabled, the content, operation row and submit are hidden,
        // leaving the tip and back button.
        if (binding.llNegative.isEnabled) { //不合格按钮可操作
            if (binding.llUnfit.isEnabled) { //不适用按钮可操作
                binding.tvTip.text=  if (binding.llQualified.isEnabled) "" else mContext.getString(R.string.uncomplet_tips)
            } else {
                binding.tvTip.text=mContext.getString(R.string.uncomplet_tips)
            }
        } else {
            if (binding.llUnfit.isEnabled) {
                binding.tvTip.text=mContext.getString(R.string.uncomplet_tips)
            } else if (binding.llQualified.isEnabled) {
                binding.tvTip.text=mContext.getString(R.string.uncomplet_tips)
            } else {
                binding.tvContent1.visibility=View.GONE
                binding.tvContent2.visibility=View.GONE
                binding.llOperation.visibility=View.GONE
                binding.btvSubmit.visibility=View.GONE
                binding.tvTip.text=mContext.getString(R.string.uncomplet_tips)
            }
        }

    }

    /* 改变item选中样式 */
    private fun changeSelect(type: Int) {
        when (type) {
            -1 -> {
                binding.llUnfit.background = ContextCompat.getDrawable(mContext, R.drawable.circle_corner_bg_ffe5e5e5_8)
                binding.ivUnfit.setImageResource(R.drawable.ico_unfit_dark_grey)
                binding.llNegative.background = ContextCompat.getDrawable(mContext, R.drawable.circle_corner_bg_ffffff_8)
                binding.ivNegative.setImageResource(R.drawable.xcxd_fail)
                binding.llQualified.background = ContextCompat.getDrawable(mContext, R.drawable.circle_corner_bg_ffffff_8)
                binding.ivQualified.setImageResource(R.drawable.xcxd_pass)
            }

            0 -> {
                binding.llUnfit.background = ContextCompat.getDrawable(mContext, R.drawable.circle_corner_bg_ffffff_8)
                binding.ivUnfit.setImageResource(R.drawable.xcxd_not_applicable)

                binding.llNegative.background = ContextCompat.getDrawable(mContext, R.drawable.circle_corner_bg_ffffe3e3_8)
                binding.ivNegative.setImageResource(R.drawable.xcxd_fail_pressed)

                binding.llQualified.background = ContextCompat.getDrawable(mContext, R.drawable.circle_corner_bg_ffffff_8)
                binding.ivQualified.setImageResource(R.drawable.xcxd_pass)
            }

            1 -> {
                binding.llUnfit.background = ContextCompat.getDrawable(mContext, R.drawable.circle_corner_bg_ffffff_8)
                binding.ivUnfit.setImageResource(R.drawable.xcxd_not_applicable)

                binding.llNegative.background = ContextCompat.getDrawable(mContext, R.drawable.circle_corner_bg_ffffff_8)
                binding.ivNegative.setImageResource(R.drawable.xcxd_fail)

                binding.llQualified.background = ContextCompat.getDrawable(mContext, R.drawable.circle_corner_bg_ffddf3e6_8)
                binding.ivQualified.setImageResource(R.drawable.xcxd_pass_pressed)
            }
        }
    }

    /* 重置看店状态按钮 */
    private fun resetStatusButton() {
        binding.llUnfit.background = ContextCompat.getDrawable(mContext, R.drawable.circle_corner_bg_ffffff_8)
        binding.ivUnfit.setImageResource(R.drawable.xcxd_not_applicable)

        binding.llNegative.background = ContextCompat.getDrawable(mContext, R.drawable.circle_corner_bg_ffffff_8)
        binding.ivNegative.setImageResource(R.drawable.xcxd_fail)

        binding.llQualified.background = ContextCompat.getDrawable(mContext, R.drawable.circle_corner_bg_ffffff_8)
        binding.ivQualified.setImageResource(R.drawable.xcxd_pass)
    }

    /**
     * 获取提交数据
     */
    private fun getViewShopIds(unFinishList: MutableList<CruiseShopDBviewListObj>): MutableList<CruiseBeatchCheckBean> {
            beatchChecks.clear()
        for (obj in unFinishList) {
            var beatchCheckBean: CruiseBeatchCheckBean
            if (viewShopStatus == 1 && obj.scoreOptions != null) { //合格 并且是自定义规则，则要带回自定义规则选项
                    // Uses the first option whose status is 1. If there is none, the score and id
                    // are passed as null.
                    val optionsItem: ScoreOptions? = getQualifiedItem(obj.scoreOptions)
                beatchCheckBean = CruiseBeatchCheckBean(
                    (obj.viewShopId ?: "0").toInt(), viewShopStatus,
                    CruiseSimpleUtils.getReformStr(
                        mContext,
                        obj.reformInfo,
                        viewShopStatus,
                        obj.isRequiredLiveRect
                    ), optionsItem?.score?.toString(), optionsItem?.id
                )
            } else {
                beatchCheckBean = CruiseBeatchCheckBean(
                        (obj.viewShopId ?: "0").toInt(),
                        viewShopStatus,
                        CruiseSimpleUtils.getReformStr(mContext, obj.reformInfo, viewShopStatus,obj.isRequiredLiveRect))
            }
            val bos: MutableList<DetailRuleBean?> = java.util.ArrayList()
            // Points without rulesBoList get an empty sub-item list.
            val list: MutableList<CruiseRulesBo>? = obj.rulesBoList?.toMutableList()

            if (list != null) {
                for (i in list.indices) {
                    val bean = DetailRuleBean()
                    bean.id = list[i].ruleId
                    // For -1 and 1, each rule copies the batch status. For 0, each rule gets 0
                    // when configSnap requires every rule to be selected, otherwise 1. Example:
                    // unqualified with the switch on sends every rule as 0. Other statuses leave
                    // bean.status as set by DetailRuleBean's constructor.
                    when(viewShopStatus){
                        -1,1 -> bean.status = viewShopStatus
                        0 -> {
                            //防止提交的时候，把没选的点了也自动提交上去， mustSelectedDetailedRulesSwitch 需要必须每个都要选的时候，传 0未选中
                            if(configSnap?.mustSelectedDetailedRulesSwitch==true){
                                bean.status = 0
                            }else{
                                bean.status = 1
                            }
                        }
                    }
                    bos.add(bean)
                }
            }

            // bos never holds null here, so filterNotNull only changes the list's type.
            beatchCheckBean.subItemStatusList = bos.filterNotNull()
            beatchChecks.add(beatchCheckBean)
        }

        return beatchChecks
    }

    /**
     * 获取选合格的第一项
     */
    fun getQualifiedItem(scoreOptions: List<ScoreOptions>?): ScoreOptions? {

        if (scoreOptions == null) return null
        for (options in scoreOptions) {
            if (options.status == 1) return options
        }
        return null
    }

    /**
     * 强制拍照是否不能进行此操作
     *
     * @return true 不能进行
     */
    fun forbOperate(bean: CruiseShopDBviewListObj): Boolean {
        if (checkType == 1) {
            if (ListUtils.isEmpty(bean.pictureList) ) {//远程审查 本地已保存照片为空
                return true
            }
        }else if(!bean.isRequiredMediaCountSatisfied() ){
            return true
        }
        return false
    }

    /**
     * The dialog dismisses itself before calling any method, so implementations should not expect
     * it to still be showing.
     */
    interface CallBack {
        /**
         * @param viewShopStatus 批量处理看店状态
         * @param checkItems     点位列表：提交的是不合格离开，合格，不适用离开点位
         */
        fun onConfirm(viewShopStatus: Int, checkItems: MutableList<CruiseBeatchCheckBean>)

        /**
         * 返回上个界面
         */
        fun goBack()

        /**
         * 跳转到审查未完成
         */
        fun goCheckUnFinish()
    }

    companion object {

        /**
         * Asks the server which batch statuses a task allows. Results go through lambdas, which
         * the caller can pass to setAllowBatchSyncConfig before setData.
         */
        fun loadAllowBatchSyncConfig(
            context: Context,
            taskId: String?,
            onSuccess: (CheckAllowBatchSyncMatchVo?) -> Unit,
            onFailure: (String?) -> Unit
        ) {
            // A null or blank taskId fails at once with a null message and sends no request.
            if (taskId.isNullOrBlank()) {
                onFailure(null)
                return
            }

            // A context that is not an HttpCycleContext is passed as null.
            val requestParams = OkHttpRequestParams(context as? HttpCycleContext)
            requestParams.addBodyParameter("taskId", taskId)

            CruiseShopApi.getInstance().checkAllowBatchSyncMatchTask(
                requestParams,
                object : OnResponseCallback<CheckAllowBatchSyncMatchVo>() {
                    override fun onSuccess(data: CheckAllowBatchSyncMatchVo?) {
                        // The base class handlers run before the lambdas. A business error and an
                        // HTTP failure both reach onFailure with only the message; the code and
                        // status are dropped.
                        super.onSuccess(data)
                        onSuccess.invoke(data)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        onFailure.invoke(errorMessage)
                    }

                    override fun onFailure(httpStatus: Int, errorMessage: String?) {
                        super.onFailure(httpStatus, errorMessage)
                        onFailure.invoke(errorMessage)
                    }
                }
            )
        }
    }
}
