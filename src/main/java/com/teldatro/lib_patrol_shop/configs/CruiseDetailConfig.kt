/*
 * Binds one detail section of a linked inspection list: a search header, group headers with scores
 * and progress, a floating header, and item rows with pictures, rules, AI capture records,
 * priority, reports and failure tags. Each bind builds fresh adapters for the row and installs
 * click listeners that send every user action to the callback passed to the base config, mostly
 * through CruiseModelUtils. The two menu dialogs are built once and then reused, so their
 * listeners read the cached position, data, binding and rule adapter that are written each time a
 * dialog opens. Picture, photo and state actions return early while the inherited netLock is set.
 * When isOperate is false, rows are bound normally and then stripped of their editing controls.
 */
package com.teldatro.lib_patrol_shop.configs

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.utils.ListUtils
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.activity.CruiseVideoChangeActivity
import com.teldatro.lib_patrol_shop.adapter.AiExecuteDateAdapter
import com.teldatro.lib_patrol_shop.adapter.CruiseDetailAdapter
import com.teldatro.lib_patrol_shop.adapter.CruiseShopRulesChangeAdapter
import com.teldatro.lib_patrol_shop.adapter.PhotoGridWithIdAdapter
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseShopDetailListBinding
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.libproblem.activity.ProblemDetailNewActivity
import com.teldatro.libproblem.bean.JumpBean
import com.teldatro.linkage_recyclerview.adapter.viewholder.LinkageSecondaryHeaderViewHolder
import com.teldatro.linkage_recyclerview.adapter.viewholder.LinkageSecondaryViewHolder
import com.teldatro.linkage_recyclerview.bean.BaseGroupedItem
import com.teldatro.model.cruise.AiExecuteDateBean
import com.teldatro.model.cruise.CruiseExecuteDate
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.XEditText
import com.teldatro.widget.dialog.SimpleAlertDialog
import com.teldatro.widget.dialog.SimpleListBean
import com.socks.library.KLog
import org.json.JSONObject
import java.io.Serializable

/**
 * 巡点检的详情页
 */
class CruiseDetailConfig(
    activity: FragmentActivity?,
    shopId: Int,
    checkType: Int,
    callback: CruiseDetailAdapter.ICruiseDetailActionCallback?,
) : CruiseRightConfig(activity, shopId, checkType, callback) {

    /**
     * Integer codes for row kinds. Each value is distinct, so one code can be matched against a
     * holder's item view type without ambiguity.
     */
    companion object {
        const val VIEW_TYPE_CHECK_LIST = 16

        const val VIEW_TYPE_CHECK_LIST_ERROR = 32

        const val VIEW_TYPE_CATEGORY = 17

        /**
         * 脚布局
         */
        const val VIEW_TYPE_FOOT = 18

        /**
         * 内审的布局
         */
        const val VIEW_TYPE_INTROSPECTION = 19
    }

    /**
     * Tag passed to every KLog call in this class.
     */
    val TAG = "CruiseDetailConfig"

    /**
     * Menu dialogs are created lazily on first use and kept afterwards. currentPosition stays -1
     * until a dialog is opened.
     */
    private var picMoreDialog: SimpleAlertDialog? = null
    private var simpleDialog: SimpleAlertDialog? = null
    private var currentPosition: Int = -1

    /**
     * 用于ai标签单独请求接口的集合
     */
    val cruiseExecuteDateList = mutableListOf<CruiseExecuteDate>()

    //暂时缓存
    private var deletePicIndex: Int = -1
    /**
     * Dialog listeners are created once, so they would otherwise keep the values from the first
     * row. They read these fields instead, and each dialog open overwrites them, which keeps every
     * menu action tied to the row that opened the dialog.
     */
    private var cacheData: CruiseShopDBviewListObj? = null
    private var cacheBinding: ItemCruiseShopDetailListBinding? = null
    private var cacheRuleAdapter: CruiseShopRulesChangeAdapter? = null

    /**
     * Layout resources the base linkage config inflates for item rows, the group header, the
     * search header, and the header's title view.
     */
    override fun getLinearLayoutId(): Int {
        return R.layout.item_cruise_shop_detail_list
    }

    override fun getHeaderLayoutId(): Int {
        return R.layout.default_adapter_linkage_secondary_header
    }

    override fun getRealHeaderLayoutId(): Int {
        return R.layout.cruise_shop_head_search
    }

    override fun getHeaderTextViewId(): Int {
        return R.id.secondary_header
    }

    /**
     * Binds the search header. The title comes from the grouped item's header, the right icon asks
     * the callback to switch template, and the edit box calls onSearch with the full text after
     * every change.
     */
    override fun onBindRealHeaderViewHolder(
        holder: LinkageSecondaryHeaderViewHolder?,
        item: BaseGroupedItem<CruiseShopDBviewListObj>?,
    ) {
        KLog.i(TAG, "onBindRealHeaderViewHolder~")
        val eleItem = item as ElemeGroupedItem
        val title = eleItem.header

        val textView = holder?.getView(R.id.template_tv) as TextView
        textView.text = title

        val rightImage = holder?.getView(R.id.right_iv) as ImageView
        rightImage.setOnClickListener {
            KLog.i(TAG, "click header view~")
            callback?.onSwitchTemplate()
        }

        val editView = holder?.getView(R.id.et_screen_text_word) as XEditText
        editView.setOnXEditTextChangedListener(
            object : XEditText.onXEditTextChangedListener {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    callback?.onSearch(s.toString())
                }
            })
    }

    /**
     * Shows the group title and, unless scoreType is "2", the score as two views. For example,
     * score "8" and totalScore "10" display as "8" and "/10". For scoreType "2" both score views
     * are hidden.
     */
    override fun onBindHeaderViewHolder(
        holder: LinkageSecondaryHeaderViewHolder?,
        item: BaseGroupedItem<CruiseShopDBviewListObj>?,
    ) {
        val eleItem = item as ElemeGroupedItem
        val title = eleItem.header
        KLog.i(TAG, "${holder?.absoluteAdapterPosition} -> title str:$title")
        val textView = holder?.getView(R.id.secondary_header) as TextView
        textView.text = title
        val scoreTv = holder.getView(R.id.score_tv) as TextView
        val totalTv = holder.getView(R.id.total_score_tv) as TextView
        if (eleItem.scoreType != "2") {
            scoreTv.text = eleItem.score
            val score = eleItem.totalScore
            totalTv.text = "/$score"
            scoreTv.visibility = View.VISIBLE
            totalTv.visibility = View.VISIBLE
        } else {
            scoreTv.visibility = View.GONE
            totalTv.visibility = View.GONE
        }
    }

    /**
     * The floating header tracks whichever item is at the top. Header items use their own header,
     * score and totalScore. Ordinary items use the info object's group, parentScore and
     * parentTotalScore.
     */
    override fun onBindHeaderFloatingView(
        headView: View?,
        item: BaseGroupedItem<CruiseShopDBviewListObj>?,
        isRecommend: Boolean,
    ) {
        val textView = headView?.findViewById<TextView>(R.id.secondary_header)
        val scoreTv = headView?.findViewById<TextView>(R.id.score_tv)
        val totalTv = headView?.findViewById<TextView>(R.id.total_score_tv)
        val item = item as ElemeGroupedItem
        if (item.scoreType != "2") {
            scoreTv?.visibility = View.VISIBLE
            totalTv?.visibility = View.VISIBLE
            if (item.isHeader || item.isRealHeader) {
                scoreTv?.text = item.score
                totalTv?.text = "/${item.totalScore}"
            } else {
                val obj = item.info
                scoreTv?.text = obj?.parentScore
                totalTv?.text = "/${obj?.parentTotalScore}"
            }
        } else {
            scoreTv?.visibility = View.GONE
            totalTv?.visibility = View.GONE
        }
        val title =
        if (item.isHeader || item.isRealHeader) {
            item.header
        } else {
            item.info?.group
        }

        // Appends progress in brackets. For example, group "Lobby" with completeCount 3 and
        // dbViewShopNum 5 shows "Lobby(3/5)".
        textView?.text = title + "(" + item.completeCount + "/" + item.dbViewShopNum + ")"

        KLog.i(
            TAG,
            "onBindHeaderFloatingView~isHeader：${item.isHeader} , $title,-----headObj?.score${scoreTv?.text}${totalTv?.text}--------------------${item.completeCount}/${item.dbViewShopNum} ")
    }

    /**
     * Rebinds the generated view binding onto the recycled convert view, then fills it from the
     * item's info object.
     */
    override fun onBindViewHolder(
        holder: LinkageSecondaryViewHolder?,
        item: BaseGroupedItem<CruiseShopDBviewListObj>?,
    ) {
        val data = item?.info
        holder?.mConvertView?.let { view ->
            val mBinding: ItemCruiseShopDetailListBinding =
                ItemCruiseShopDetailListBinding.bind(view)
            initData(
                mBinding,
                data,
                holder.absoluteAdapterPosition,
                holder.itemViewType
            )
        }
    }

    /**
     * Runs after updateWidget, so the hidden and disabled states set here override whatever that
     * call has just made visible.
     */
    private fun disableOperate(mBinding: ItemCruiseShopDetailListBinding) {
        KLog.i(TAG, "disableOperate()~")

        //巡店项禁掉，弹出项不可显示
        mBinding.itemCruiseShopDetailRules.isEnabled = false

        //隐藏图片编辑区域
        mBinding.commonLayout.takePhotoIv.visibility = View.GONE
        mBinding.commonLayout.takePhotoIv.visibility = View.GONE

        //减少分值，不可点击
        mBinding.commonLayout.shopDetailScoreTv.isEnabled = false
        mBinding.commonLayout.scoreEditIv.visibility = View.GONE
        mBinding.commonLayout.scoreCountEdit.visibility = View.GONE

        mBinding.commonLayout.unfitRb.visibility = View.GONE
        mBinding.commonLayout.negativeRb.visibility = View.GONE
        mBinding.commonLayout.positiveRb.visibility = View.GONE

        //奖励，不可点击
        mBinding.commonLayout.detailMoneyTv.isEnabled = false
        mBinding.commonLayout.moneyEditIv.visibility = View.GONE
    }

    /**
     * Fully rebinds a recycled row. Every view this method touches is set explicitly on both
     * branches, so no state leaks over from the row the view showed before. Returns right after
     * logging when data is null.
     */
    fun initData(
        binding: ItemCruiseShopDetailListBinding,
        data: CruiseShopDBviewListObj?,
        position: Int,
        viewType: Int,
    ) {
        val showScore = data?.showScore
        val scoreType = data?.scoreType
        val repeatable = data?.repeatable
        KLog.i(TAG, "initData~$position showScore:$showScore , scoreType:$scoreType , repeatable:$repeatable")
        data ?: return

        // Resets the AI toggle to its collapsed look: the light background, blue text and hidden
        // record list. Without this, a recycled view could keep another row's expanded state.
        binding.aiPickUpIcon.setState(0, false)
        binding.llAi.setBackgroundResource(R.drawable.ai_details_light)
        binding.commonLayout.root.resources?.let { res ->
            binding.tvAi.setTextColor(
                res.getColor(
                    R.color.color_FF3C59FF
                )
            )
        }

        binding.commonLayout.recycleAi.visibility = View.GONE

        CruiseModelUtils.setSpanTitle(
            binding, data, isTemplate(), checkKeyWords, callback
        )

        // A long press on a picture opens the picture menu with this row's position and the
        // picture index. A null picture is ignored.
        val allotPictureCallBack =
            object : PhotoGridWithIdAdapter.IPhotoGridClickCallback {
                override fun onImageClick(position: Int, url: String?) {
                    KLog.i(TAG, "onImageClick~$position , url:$url")
                }

                override fun onImageLongClick(
                    picIndex: Int,
                    pic: CruiseShopParentListPic?,
                ) {
                    KLog.i(TAG, "onImageLongClick~$picIndex , pic:$pic")
                    pic ?: return
                    showMorePicDialog(position, picIndex, data, binding)
                }
            }
        val picAdapter = PhotoGridWithIdAdapter(mContext as FragmentActivity, false, 0, true, allotPictureCallBack)
        binding.commonLayout.photoListGridView.adapter = picAdapter

        KLog.i(TAG,"init picList size:"+data.pictureList?.size.toString()+")")
        // The adapter receives a new list filled one item at a time from data.pictureList, so it
        // never holds data's own list object.
        if (!ListUtils.isEmpty(data.pictureList)) {
            binding.commonLayout.photoListGridView.visibility = View.VISIBLE
            picAdapter.setList(ArrayList());
            data.pictureList?.let { list ->
                list.forEach { pic ->
                    picAdapter.list.add(pic)
                }
            }
            picAdapter.notifyDataSetChanged();
        } else {
            binding.commonLayout.photoListGridView.visibility = View.GONE
        }

        val editable = data.detailEditable

        // For example, scoreType "2" gives isShow true, and the rules adapter is built with false
        // for its second argument.
        val isShow: Boolean = scoreType?.toInt() == 2
        // 内容部分
        val rulesAdapter = CruiseShopRulesChangeAdapter(
            editable, !isShow, data, mContext as FragmentActivity
        )
        rulesAdapter.checkKeyWords = checkKeyWords

        rulesAdapter.setCallBack(object : CruiseShopRulesChangeAdapter.IRulesCheckCallBack {

            override fun onUnfitChecked(
                rulePosition: Int,
                isChecked: Boolean,
                itemView: AppCompatCheckedTextView?,
            ) {
                super.onUnfitChecked(rulePosition, isChecked, itemView)
                // Updates the count label after each toggle in unfit-selection mode, using the
                // adapter's current unfitList size.
                val unfitCount = rulesAdapter.unfitList.size
                binding.unfitRuleCountTv.text = mContext?.getString(R.string.unfit_count_tips, unfitCount)
            }

            // Handles checking or unchecking one rule. The change is either refused, sent to the
            // say/photo page first, or reported straight to the callback as a one-rule change.
            override fun onChecked(
                rulePosition: Int,
                isChecked: Boolean,
                itemView: AppCompatCheckedTextView?,
            ) {
                // 勾选且此前没有已勾选的细则
                var isFirstChecked = isChecked
                KLog.i(
                    TAG, "rulesAdapter#onChecked~$rulePosition,ischeck:$isChecked ," + itemView?.text?.toString())
                val check = isChecked

                // With the must-select switch on, unchecking the only remaining status-0 rule is
                // refused. A toast is shown and the view is checked again, so no change is sent.
                if (configSnap?.mustSelectedDetailedRulesSwitch == true
                    && !check
                    && isLastCheckItem(rulePosition, data)
                ) {
                    ToastUtil.showToast(mContext!!, mContext?.getString(R.string.tips_at_least_one_rules_need))
                    val rule = data.rulesBoList?.get(rulePosition)

                    if (rule != null && rule.status == 0) {
                        KLog.i(TAG, "revert check the item~.")
                        itemView?.isChecked = true
                    } else {
                        return
                    }
                } else {
                    // A checked rule maps to status 0 and an unchecked rule to status 1. Only this
                    // one rule's id and new status go into the change list.
                    val stateStatus = if (isChecked) {
                        0
                    } else {
                        1
                    }
                    val changeData: MutableList<CruiseRulesBo> = mutableListOf()
                    val tempData = CruiseRulesBo()
                    tempData.ruleId = data.rulesBoList?.get(rulePosition)?.ruleId
                    tempData.status = stateStatus
                    changeData.add(tempData)

                    // isFirstChecked stays true only when the box was checked and no rule in data
                    // already had status 0.
                    data.rulesBoList?.let { list ->
                        list.forEach { rule ->
                            if (rule.status == 0) {
                                isFirstChecked = false
                            }
                        }
                    }

                    //判断说了写啥了都有没有，如果必选，判断为空时弹出说和写窗口
                    if (
                        PatrolUtils.isDescRequiredNew(data.desConfig, 0)
                        && StringUtils.isEmpty(data.description)
                        || PatrolUtils.isNeedPicUpLoad(data.needUpPicture, 0)
                        && ListUtils.isEmpty(data.pictureList)
                        || isFirstChecked && data.viewShopStatus != 0
                    ) {
                        // Reached when any of three groups holds, because && binds tighter than
                        // ||: a required description is empty; a required picture is missing; or
                        // this is the first check while viewShopStatus is not 0. For example, a
                        // required description with an empty description opens the page even if
                        // pictures exist.
                        gotoPhotoAction(
                            data,
                            position,
                            rulePosition,
                            data.description ?: "",
                            0,
                            ArrayList(data.pictureList),
                            isAuto = false,
                            isFromCamera = false,
                            isRuleChecked = isChecked
                        )
                    } else {
                        // With nothing missing, the one-rule change goes straight to the callback
                        // with status 0.
                        callback?.onDetailRulesChange(
                            position, data, 0, changeData
                        )
                    }
                }
            }
        }
        )
        binding.itemCruiseShopDetailRules.adapter = rulesAdapter

        //设置ai抓拍的adapter
        val aiExecuteDateAdapter: AiExecuteDateAdapter =
            AiExecuteDateAdapter(mContext as FragmentActivity, object : AiExecuteDateAdapter.IAiExecuteDateCallback {

                // Passes the chosen capture record's device and time range through to the callback
                // for playback.
                override fun playHistoryVideo(
                    deviceId: String,
                    startTime: String,
                    endTime: String,
                    aiExecuteDateBean: AiExecuteDateBean?,
                ) {
                    callback?.playHistoryVideo(deviceId, startTime, endTime, aiExecuteDateBean)
                }

            })

        // Vertical scrolling is turned off for this layout manager, so the record list moves with
        // the outer list instead of scrolling by itself.
        binding.commonLayout.recycleAi.layoutManager =
            object : LinearLayoutManager(mContext as FragmentActivity) {

                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        binding.commonLayout.recycleAi.adapter = aiExecuteDateAdapter

        // The rules list is shown only when data has rules. The adapter then receives
        // data.rulesBoList itself.
        if (!ListUtils.isEmpty(data.rulesBoList)) {
            binding.itemCruiseShopDetailRules.visibility = View.VISIBLE
            rulesAdapter.setList(data.rulesBoList)
            rulesAdapter.notifyDataSetChanged()
        } else {
            binding.itemCruiseShopDetailRules.visibility = View.GONE
        }

        // Listeners are installed after all three adapters exist, because several listeners use
        // them or copy the picture adapter's list.
        addEvents(binding, data, position, picAdapter, rulesAdapter, aiExecuteDateAdapter)

        // Priorities 1, 2 and 3 select the low, middle and high icons. Any other value hides the
        // icon.
        if (data.priority == 1) {
            binding.ivPriority.visibility = View.VISIBLE
            binding.ivPriority.setImageResource(R.drawable.ico_priority_low)
        } else if (data.priority == 2) {
            binding.ivPriority.visibility = View.VISIBLE
            binding.ivPriority.setImageResource(R.drawable.ico_priority_middle)
        } else if (data.priority == 3) {
            binding.ivPriority.visibility = View.VISIBLE
            binding.ivPriority.setImageResource(R.drawable.ico_priority_high)
        } else {
            binding.ivPriority.visibility = View.GONE
        }

        // The AI entry appears only for rows with isRelateAi 1 while checkType is 1. Otherwise the
        // report area is shown only when the row has at least one report.
        if (data.isRelateAi == 1 && checkType == 1) {
            binding.llAi.visibility = View.VISIBLE
            binding.aiReportLayout.visibility = View.VISIBLE
        } else {
            binding.llAi.visibility = View.GONE
            if ((data.informationReportList?.size ?: 0) == 0) {
                binding.aiReportLayout.visibility = View.GONE
            } else {
                binding.aiReportLayout.visibility = View.VISIBLE
            }
        }

        // For example, two reports put "2" into the cruise_report_count text. With no reports, or
        // a null list, the label is hidden.
        if ((data.informationReportList?.size ?: 0) > 0) {
            binding.reportTv.visibility = View.VISIBLE
            binding.reportTv.text = binding.reportTv.context.getString(
                R.string.cruise_report_count, (data.informationReportList?.size ?: 0).toString()
            )
        } else {
            binding.reportTv.visibility = View.GONE

        }

        //其他动画关掉
        binding.commonLayout.animationUnfit.visibility = View.GONE
        binding.commonLayout.animationError.visibility = View.GONE
        binding.commonLayout.animationRight.visibility = View.GONE

        // The three state buttons are shown again here because disableOperate may have hidden them
        // on this recycled view while it showed another row.
        binding.commonLayout.unfitRb.visibility = View.VISIBLE
        binding.commonLayout.negativeRb.visibility = View.VISIBLE
        binding.commonLayout.positiveRb.visibility = View.VISIBLE

        val commonHolder = binding.commonLayout
        val holder = rulesAdapter
        // Applies the row's status, scores and rule adapter to the shared widget area.
        // disableOperate, when needed, must run after this call.
        CruiseModelUtils.updateWidget(
            data,
            commonHolder,
            position,holder, checkType, isTemplate(), isOperate
        )

        if (!isOperate) {
            disableOperate(binding)
        }

        // The monthly tag is shown only for a positive count. Its click listener is installed
        // either way but can only fire while the tag is visible.
        if (data.thisMonthUnqualifiedNum > 0) {
            with(binding.tagFailNum) {
                visibility = View.VISIBLE

                text =
                    binding.root.resources.getString(
                        R.string.fail_time_this_month, data.thisMonthUnqualifiedNum
                    )
            }
        } else {
            binding.tagFailNum.visibility = View.GONE
        }

        //点击跳转不合格列表
        binding.tagFailNum.setOnClickListener { view ->
            callback?.onQualifiedMonth(data.viewShopId)
        }

        // The quarterly tag follows the same rule as the monthly tag, using
        // thisQuarterUnqualifiedNum.
        if (data.thisQuarterUnqualifiedNum > 0) {
            with(binding.tagQuarterFailNum) {
                visibility = View.VISIBLE

                text =
                    binding.root.resources.getString(
                        R.string.fail_time_this_quarter, data.thisQuarterUnqualifiedNum
                    )
            }
        } else {
            binding.tagQuarterFailNum.visibility = View.GONE
        }

        binding.tagQuarterFailNum.setOnClickListener { view ->
            callback?.onQualifiedQuarter(data.viewShopId)
        }
    }

    /**
     * Wires every clickable part of one row. Each lambda captures this row's data, position and
     * adapters, so a later bind replaces them with new ones.
     */
    private fun addEvents(
        mBinding: ItemCruiseShopDetailListBinding,
        data: CruiseShopDBviewListObj,
        position: Int,
        allotPictureAdapter: PhotoGridWithIdAdapter,
        rulesAdapter: CruiseShopRulesChangeAdapter,
        aiExecuteDateAdapter: AiExecuteDateAdapter?,
    ) {
        // Opens the previous problem linked to this item.
        mBinding.tagPreError.setOnClickListener {
            startProblem(data.preProblemId, data.preSourceType)
        }

        // 更多操作
        mBinding.commonLayout.operateMoreIv.setOnClickListener {
            // The rule adapter is passed along so that menu option 0 can switch this row into
            // unfit-selection mode.
            showMoreOperateDialog(position, data, mBinding,rulesAdapter)
        }

        // 右下角的取消-单选
        mBinding.unfitCancelTv.setOnClickListener {
            //还原头
            mBinding.commonLayout.root?.visibility = View.VISIBLE
            // Reverses menu option 0: shows the common area again, leaves selection mode and hides
            // the cancel/complete bar.
            rulesAdapter.setUnfitModel(false)

            mBinding.unfitEditLayout.visibility = View.GONE
        }

        //完成
        mBinding.unfitCompleteTv.setOnClickListener {
            // Commits the unfit selection after validating it.
            operateUnfits(rulesAdapter, data, mBinding, position)
        }

        // 不合格
        mBinding.commonLayout.negativeRb.setOnClickListener { view ->
            when (data.viewShopStatus) {
                -1 -> {
                    // A RadioButton checks itself before onClick runs. This block puts the group
                    // back on the button for the stored status (-1 unfit, 1 positive, 2 none), so
                    // the display follows data until a rebind. Status 0 is left alone, but
                    // changeItemState is still called.
                    mBinding.commonLayout.radioGroup.check(R.id.unfit_rb)
                }
                0 -> {

                }
                1 -> {
                    mBinding.commonLayout.radioGroup.check(R.id.positive_rb)
                }
                2 -> {
                    mBinding.commonLayout.radioGroup.check(-1)
                }
            }

            //如果需要跳转填步骤需要，点击完了之后才变色
            if (!CruiseModelUtils.needJumpSayDialog(
                    data,
                    0,
                    checkType
                )
            ) {
                // The rotate animation plays now only when no say/photo step is needed first.
                // Otherwise, as the comment above notes, the change shows after that step.
                CruiseModelUtils.startRotateAnimation(view, mBinding.commonLayout)
            }

            // Requests the move to the negative state. changeItemState drops the request while
            // netLock is set.
            changeItemState(
                false, position, R.id.negative_rb, data
            )
        }

        // 合格
        mBinding.commonLayout.positiveRb.setOnClickListener { view ->

            if (data.viewShopStatus == 1) {
                // Clicking positive on a row that is already status 1 does nothing.
                return@setOnClickListener
            }
            KLog.i(TAG, " viewStatus : " + data.viewShopStatus)
            // Undoes the automatic check in the same way as the negative button, mapping -1, 0 and
            // 2 back to their buttons.
            when (data.viewShopStatus) {
                -1 -> {
                    mBinding.commonLayout.radioGroup.check(R.id.unfit_rb)
                }
                0 -> {
                    mBinding.commonLayout.radioGroup.check(R.id.negative_rb)
                }
                2 -> {
                    mBinding.commonLayout.radioGroup.check(-1)
                }
                1 -> {

                }
            }

            //如果需要跳转填步骤需要，点击完了之后才变色
            if (!CruiseModelUtils.needJumpSayDialog(
                    data,
                    1,
                    checkType
                )
            ) {
                // Same rule as the negative button, checked against target state 1.
                CruiseModelUtils.startRotateAnimation(view, mBinding.commonLayout)
            }
            changeItemState(
                false, position, R.id.positive_rb, data
            )
        }

        // 新增未处理的状态
        mBinding.commonLayout.unfitRb.setOnClickListener { view ->
            if (data.viewShopStatus == -1) {
                // Clicking unfit on a row that is already status -1 does nothing.
                return@setOnClickListener
            }
            KLog.i(TAG, " viewStatus : " + data.viewShopStatus)

            when (data.viewShopStatus) {
                -1 -> {
                    mBinding.commonLayout.radioGroup.check(R.id.unfit_rb)
                }
                0 -> {
                    mBinding.commonLayout.radioGroup.check(R.id.negative_rb)
                }
                1 -> {
                    mBinding.commonLayout.radioGroup.check(R.id.positive_rb)
                }
                2 -> {
                    mBinding.commonLayout.radioGroup.check(-1)
                }
            }

            // Unlike the other two buttons, unfit always animates, since no say/photo check
            // happens for it.
            CruiseModelUtils.startRotateAnimation(view, mBinding.commonLayout)
            changeItemState(
                false,
                position,
                R.id.unfit_rb,
                data
            )
        }

        //对XRadioGroup删除所有的监听
        mBinding.commonLayout.radioGroup.setOnCheckedChangeListener(null)

        //对分值进行处理
        // 减少处理
        mBinding.commonLayout.scoreEditIv.setOnClickListener {
            // Score editing works only while negative or positive is checked. Rows with
            // scoreOptions go to the say/photo page to pick a score instead of using a score
            // callback.
            val checkId = mBinding.commonLayout.radioGroup.checkedRadioButtonId
            if (checkId == R.id.negative_rb || checkId == R.id.positive_rb) {
                if (data.scoreOptions != null) {
                    //点击进入选分的操作
                    gotoPhotoAction(
                        data,
                        position,
                        -1,
                        data.description ?: "",
                        data.viewShopStatus,
                        ArrayList(allotPictureAdapter.list),
                        isAuto = false,
                        isFromCamera = true
                    )

                } else {
                    // 对item状态为不满足时如果存在理论扣分，则理论扣分数默认为自动带入
                    if (data.viewShopStatus == 0 && data.unqualifiedNeedInputRedudence) {
                        // For status 0 with required input, the theoretical deduction is shown
                        // first. If ruleRedudence is null, "0" is shown.
                        mBinding.commonLayout.shopDetailScoreTv.text = data.ruleRedudence ?: "0"

                        val ruleType = data.ruleType
                        if (ruleType == "3") {
                            // For ruleType "3" the upper limit is parentScore plus ruleRedudence,
                            // capped at parentTotalScore. For example, total 20, parent 15 and
                            // rule 8 give 23, which is capped to 20.0 and sent as "20.0".
                            val af = (data.parentTotalScore ?: "0").toDouble()
                            val bf = (data.parentScore ?: "0").toDouble()
                            val rul = (data.ruleRedudence ?: "0").toDouble()
                            val max: Double = bf + rul
                            val maxValue = (if (max > af) af else max)
                            KLog.i(
                                TAG,
                                "current index：$position" + "  手动输入倒扣分ruleRedudence ：" + data.ruleRedudence + ",3->maxValue:" + maxValue + ",分类得分：" + data.parentScore
                            )
                            callback?.onScoreRemove(
                                position,
                                data.viewShopId ?: "",
                                data.viewShopName ?: "",
                                data.ruleRedudence,
                                maxValue.toString()
                            )
                        } else if (ruleType == "4") {
                            // For ruleType "4" the limit is allTotalScore plus ruleRedudence,
                            // capped at 100. For example, 95 plus 10 gives 105, which becomes
                            // 100.0. Any other ruleType only updates the text and sends no
                            // callback.
                            val af = (data.allTotalScore ?: "0").toDouble()
                            val rul = (data.ruleRedudence ?: "0").toDouble()
                            val max: Double = af + rul
                            val maxValue = (if (max > 100.0) 100.0 else max)
                            KLog.i(
                                TAG,
                                "current index：$position" + "  手动输入倒扣分ruleRedudence ：" + data.ruleRedudence + ",4->maxValue:" + maxValue + ",巡店总得分：" + data.allTotalScore
                            )
                            callback?.onScoreRemove(
                                position,
                                data.viewShopId ?: "",
                                data.viewShopName ?: "",
                                data.ruleRedudence,
                                maxValue.toString()
                            )
                        }
                    } else {
                        KLog.w(
                            TAG,
                            "adapter position :" + position + " absolute adapter position " + position + " "
                        )
                        // The ordinary score editor gets the current score and total. A null score
                        // or total is sent as an empty string.
                        callback?.onScoreAction(
                            position,
                            data.viewShopId ?: "",
                            data.viewShopName ?: "",
                            data.score ?: "",
                            data.totalScore ?: ""
                        )
                    }
                }
            }
        }

        // 奖励加分
        mBinding.commonLayout.extraScoreEditIv.setOnClickListener {
            // 当合格
            if (mBinding.commonLayout.radioGroup.checkedRadioButtonId == R.id.positive_rb) {
                // Extra reward points can be edited only while positive is checked.
                KLog.w(
                    TAG,
                    "adapter position :" + position + " absolute adapter position " + position + " "
                )
                callback?.onScoreExtraAction(
                    position,
                    data.viewShopId ?: "",
                    data.viewShopName ?: "",
                    data.rewardScore ?: "",
                    data.maxRewardScore ?: ""
                )
            }
        }

        mBinding.commonLayout.scoreCountEdit.setOnClickListener {
            val checkId = mBinding.commonLayout.radioGroup.checkedRadioButtonId
            // 对减分状态起作用
            if (checkId == R.id.negative_rb) {
                if (callback != null && data != null) {
                    KLog.w(
                        TAG,
                        "adapter position :" + position + " absolute adapter position " + position + " "
                    )
                    // The times editor applies only while negative is checked and receives
                    // data.times with the total score.
                    callback?.onScoreCountAction(
                        position,
                        data.viewShopId ?: "",
                        data.viewShopName ?: "",
                        data.times,
                        data.totalScore ?: ""
                    )
                }
            }
        }

        mBinding.commonLayout.moneyEditIv.setOnClickListener {
            val checkId = mBinding.commonLayout.radioGroup.checkedRadioButtonId

            // The && groups bind first. The editor opens when negative is checked, custom
            // unqualified amounts are allowed and a penalty exists, or when positive is checked,
            // custom qualified amounts are allowed and a reward exists.
            if (checkId == R.id.negative_rb
                && data.isAllowCustomAmountUnqualified == 1
                && PatrolUtils.isHasRpMoney(data.penaltyMoney)
                || (checkId == R.id.positive_rb
                        && data != null && data.isAllowCustomAmountQualified == 1
                        && PatrolUtils.isHasRpMoney(data.rewardMoney))
            ) {
                callback?.onScoreMoneyAction(position, data)
            }
        }

        // 点击说的逻辑
        mBinding.commonLayout.contentSayTv.setOnClickListener {
            // Opens the say/photo page with the row's current status. It passes a copy of the
            // pictures the adapter now shows, not data.pictureList.
            gotoPhotoAction(
                data,
                position,
                -1,
                data.description ?: "",
                data.viewShopStatus,
                ArrayList(allotPictureAdapter.list),
                isAuto = false,
                isFromCamera = true
            )
        }

        // 当无内容时，点击+号
        mBinding.commonLayout.itemChooseIv.setOnClickListener {
            // The plus icon on an empty row goes to quick capture instead of the full page.
            data?.let { data ->
                quickPhotoAction(
                    data,
                    position,
                    -1,
                    data.description ?: "",
                    data.viewShopStatus,
                    ArrayList(allotPictureAdapter.list),
                    isAuto = false
                )
            }
        }

        mBinding.commonLayout.takePhotoIv.setOnClickListener {
            // The company setting chooses between quick capture and the full page. The full page
            // is opened with action 1, which the parameter comment calls photo.
            if (CompanyConfigUtils.getBackStorePage(it.context)) {
                //快速拍摄
                quickPhotoAction(
                    data,
                    position,
                    -1,
                    data.description ?: "",
                    data.viewShopStatus,
                    ArrayList(allotPictureAdapter.list),
                    isAuto = false,
                    isFromCamera = true
                )
            } else {
                gotoPhotoAction(
                    data,
                    position,
                    -1,
                    data.description ?: "",
                    data.viewShopStatus,
                    ArrayList(allotPictureAdapter.list),
                    isAuto = false,
                    isFromCamera = true,
                    action = 1
                )
            }
        }

        //点击查看标准
        mBinding.commonLayout.standardPicIv.setOnClickListener {
            // Shows the standard for this item, passing along hasIssueLight.
            callback?.onShowStandardPicture(
                data.viewShopId,
                data.standard,
                data.hasIssueLight
            )
        }

        //点击查看item关联报表
        mBinding.reportTv.setOnClickListener {
            // Opens the reports attached to this item.
            callback?.onShowItemReport(
                data.viewShopId,
                data.informationReportList
            )
        }

        //点击AI巡店入口icon展开列表
        mBinding.llAi.setOnClickListener {
            // Flips the toggle, then branches on the new isExpand value. When it reads false, the
            // dark style is shown and records are loaded. The other branch restores the collapsed
            // look.
            mBinding.aiPickUpIcon.switchState(true)

            if (!mBinding.aiPickUpIcon.isExpand) {
                mBinding.llAi.setBackgroundResource(R.drawable.ai_details_dark)
                mBinding.commonLayout.contentSayTv.resources?.let { res ->
                    mBinding.tvAi.setTextColor(
                        res.getColor(
                            R.color.white
                        )
                    )
                }

                mBinding.commonLayout.recycleAi.visibility = View.VISIBLE
                // Cleared before the request, so entries from an earlier expand are not mixed with
                // this response.
                cruiseExecuteDateList.clear()
                // The request takes shopId and viewShopId parsed as an Int.
                CruiseShopApi.instance.getRecordsForXundian(
                    CruiseShopParamsSet.getRecordsForXundian(
                        mContext as HttpCycleContext, shopId, Integer.valueOf(data.viewShopId)
                    ), object : OnResponseCallback<String?>() {

                        override fun onSuccess(response: String?) {
                            super.onSuccess(response)

                            try {
                                // The response is read as a JSON object with an isError flag and a
                                // data string. Records are built only when isError is false.
                                val isError: Boolean = JSONObject(response).optBoolean("isError")
                                val dataJson: String = JSONObject(response).optString("data")

                                if (!isError) {
                                    //用于单独点击加载后台巡点检的数据
                                    // 添加数据项
                                    for (i in 3 downTo 1) {
                                        // The loop runs for i = 3, 2 and 1, giving date offsets 0,
                                        // -1 and -2 and the labels today, yesterday and the day
                                        // before. Each date's value under its key in data becomes
                                        // AiExecuteDateBean records, or null when the value is
                                        // "[]".
                                        cruiseExecuteDateList.add(
                                            CruiseExecuteDate(
                                                getDateString(i),
                                                DateChangeUtils.getLatestTimeString(
                                                    DateChangeUtils.DateStyle.YYYY_MM_DD, i - 3
                                                ), shopId, Integer.valueOf(data.viewShopId),
                                                false, if (JSONObject(dataJson)
                                                        .optString(
                                                            DateChangeUtils.getLatestTimeString(
                                                                DateChangeUtils.DateStyle.YYYY_MM_DD,
                                                                i - 3
                                                            )
                                                        ) != "[]"
                                                ) JSON.parseArray(
                                                    JSONObject(dataJson)
                                                        .optString(
                                                            DateChangeUtils.getLatestTimeString(
                                                                DateChangeUtils.DateStyle.YYYY_MM_DD,
                                                                i - 3
                                                            )
                                                        ), AiExecuteDateBean::class.java
                                                ) else null
                                            )
                                        )
                                    }
                                    // Autoplay happens only when the activity's history fragment
                                    // exists, is not visible, and the expand did not come from a
                                    // suspend link. It then plays the first record of the earliest
                                    // list entry that has records, with today checked first.
                                    if ((mContext as CruiseVideoChangeActivity).mHistoryVideoFragment != null && (!((mContext as CruiseVideoChangeActivity).mHistoryVideoFragment?.isVisible)!!
                                                && !isFromSuspendLink)
                                    ) {

                                        for (i in 0 until cruiseExecuteDateList.size) {
                                            if (!ListUtils.isEmpty(cruiseExecuteDateList[i].list)) {
                                                callback?.playHistoryVideo(
                                                    cruiseExecuteDateList[i].list!![0].deviceId
                                                        .toString(),
                                                    cruiseExecuteDateList[i].list!![0].captureTime,
                                                    cruiseExecuteDateList[i].dateTime + " 23:59:59",
                                                    cruiseExecuteDateList[i].list!![0]
                                                )
                                                // Tells the adapter which date index is playing.
                                                // break ensures at most one autoplay per response.
                                                aiExecuteDateAdapter?.playBackFrist(
                                                    true,
                                                    i
                                                )
                                                break
                                            }
                                        }
                                    }

                                    // The flag lasts for one successful load and is cleared even
                                    // when nothing was played. Any exception while parsing is
                                    // caught before this point, so the adapter is not refreshed in
                                    // that case.
                                    isFromSuspendLink = false
                                    aiExecuteDateAdapter?.refreshList(cruiseExecuteDateList)
                                }
                            } catch (ex: Exception) {
                            }
                        }
                    }
                )

            } else {
                // Collapsed look: light background, blue label and hidden record list. No request
                // is made.
                mBinding.llAi.setBackgroundResource(R.drawable.ai_details_light)
                mBinding.commonLayout.contentSayTv.resources?.let { res ->
                    mBinding.tvAi.setTextColor(
                        res.getColor(
                            R.color.color_FF3C59FF
                        )
                    )
                }

                mBinding.commonLayout.recycleAi.visibility = View.GONE

            }

        }
    }

    /**
     * Stores this row in the cache fields before the dialog opens. Option 0 enters unfit-selection
     * mode, 1 shares, and 2 asks the callback to delete the message. The options list is rebuilt
     * for this row on every open.
     */
    private fun showMoreOperateDialog(
        position: Int, data: CruiseShopDBviewListObj,
        binding: ItemCruiseShopDetailListBinding?,rulesAdapter: CruiseShopRulesChangeAdapter? = null
    ) {
        currentPosition = position
        cacheData = data
        cacheBinding = binding
        cacheRuleAdapter = rulesAdapter

        if (simpleDialog == null) {
            simpleDialog = SimpleAlertDialog(mContext as FragmentActivity,
                object : SimpleAlertDialog.OnItemClickListener {
                    override fun onItemClick(_position: Int, _data: SimpleListBean) {
                        when (_data?.type) {
                            0 -> {
                                //编辑不合格项
                                cacheBinding?.commonLayout?.root?.visibility = View.GONE
                                // Hides the normal controls and shows the cancel/complete bar. The
                                // cancel and complete buttons reverse these steps.
                                cacheRuleAdapter?.setUnfitModel(true)
                                cacheBinding?.unfitEditLayout?.visibility = View.VISIBLE
                            }
                            // The share text is the name, a newline, then the description. For
                            // example, name "Door" with no description gives "Door" followed by a
                            // newline.
                            1 -> {
                                //分享
                                callback?.onShare(
                                    cacheData?.viewShopId,
                                    cacheData?.viewShopName + "\n" + if (!TextUtils.isEmpty(cacheData?.description)) cacheData?.description else ""
                                )
                            }
                            2 -> {
                                KLog.i(
                                    TAG,
                                    "重置：position:$currentPosition , id:${cacheData?.viewShopId},desc :${cacheData?.description}"
                                )
                                // Uses the cached position and id. A null id is sent as an empty
                                // string.
                                callback?.onDeleteMessageAction(
                                    currentPosition,
                                    cacheData?.viewShopId?:"",
                                    cacheData?.description
                                )
                            }
                        }
                    }
                })
        }
        // The options depend on the row's data, its widget area, its position and isOperate.
        val dataList = CruiseModelUtils.getMoreOperateList(data, binding?.commonLayout, position,isOperate, binding?.root?.context)
        simpleDialog?.setDataList(dataList)
        simpleDialog?.show()
    }

    /**
     * Stores the position, picture index and data for the reused picture dialog. Option 0 converts
     * the picture to video and option 1 deletes it. Both use the cached indices.
     */
    private fun showMorePicDialog(
        position: Int,
        picIndex: Int,
        data: CruiseShopDBviewListObj,
        binding: ItemCruiseShopDetailListBinding?,
    ) {
        currentPosition = position
        deletePicIndex = picIndex
        cacheData = data
        if (picMoreDialog == null) {
            picMoreDialog = SimpleAlertDialog(mContext as FragmentActivity,
                object : SimpleAlertDialog.OnItemClickListener {
                    override fun onItemClick(_position: Int, _data: SimpleListBean) {
                        when (_data?.type) {
                            0 -> {
                                //转为视频
                                callback?.transferToVideo(currentPosition, deletePicIndex)
                            }
                            1 -> {
                                KLog.i(
                                    TAG,
                                    "delete：position:$currentPosition , id:${cacheData?.viewShopId},desc :${cacheData?.description}"
                                )
                                callback?.onPicDelete(currentPosition, deletePicIndex)
                            }
                        }
                    }
                })
        }
        // The picture menu options depend on the picture index and checkType.
        val dataList = CruiseModelUtils.getPicMoreList(data, binding?.commonLayout?.root?.context, deletePicIndex,checkType)
        picMoreDialog?.setDataList(dataList)
        picMoreDialog?.show()
    }

    /**
     * Turns the selected rules into status -1. Rules that were -1 and are no longer selected go
     * back to 1. The whole batch is sent as one change, and the row's status stays the same.
     */
    private fun operateUnfits(
        rulesAdapter: CruiseShopRulesChangeAdapter,
        data: CruiseShopDBviewListObj, mBinding: ItemCruiseShopDetailListBinding,
        position: Int,
    ) {
        val unfitList = rulesAdapter.unfitList
        val changeData: MutableList<CruiseRulesBo> = mutableListOf()
        KLog.i(TAG, "unfit choose count: ${unfitList.size}")

        // 确保至少有一项提交，至少有一项不合格
        if (unfitList.size >= (data.rulesBoList?.size ?: 0)) {
            // At least one rule must stay unselected. For example, with 3 rules and 3 selected, a
            // toast is shown and nothing changes.
            ToastUtil.showToast(mContext!!, mContext?.getString(R.string.tips_at_least_one_rules))
            return
        }

        // 1. 将选中的项变为不合格
        // 2. 其他项还原
        var unqualifiedCount = 0 //不合格项个数计算
        data.rulesBoList?.let {
            it.forEach { item ->
                var isUnfit = false
                // Each rule is matched against the selection by ruleId, so the order of the
                // selection does not matter.
                unfitList.forEach { unfitItem ->
                    if (unfitItem.ruleId == item.ruleId) {
                        isUnfit = true
                    }
                }
                if (isUnfit) { // 设置不满足的选中项
                    val tempData = CruiseRulesBo()
                    tempData.ruleId = item.ruleId
                    tempData.status = -1
                    changeData.add(tempData)
                } else { // 还原多填项
                    if (item.status == -1) {
                        val tempData = CruiseRulesBo()
                        tempData.ruleId = item.ruleId
                        tempData.status = 1
                        changeData.add(tempData)
                    } else if (item.status == 0) {
                        // Unselected rules that are still status 0 are counted, because a status-0
                        // row needs at least one of them.
                        unqualifiedCount++
                    }
                }
            }
        }

        // For example, rules with statuses [0, -1, 1] and the first one selected: the first
        // becomes -1, the second is restored to 1, and the count is 0. On a status-0 row this
        // shows a toast and nothing is saved.
        if (data.viewShopStatus == 0 && unqualifiedCount < 1) {
            ToastUtil.showToast(mContext!!, mContext?.getString(R.string.tips_at_least_one_rules_error))
            return
        }

        // The UI leaves selection mode only after both checks pass, so a refused selection stays
        // editable.
        rulesAdapter.setUnfitModel(false)
        mBinding.commonLayout.root?.visibility = View.VISIBLE
        mBinding.unfitEditLayout.visibility = View.GONE
        if (callback != null) {
            KLog.i(TAG, "savePointsAction~")
            callback?.onDetailRulesChange(
                position,
                data,
                data.viewShopStatus,
                changeData.toList()
            )
        }
    }

    /**
     * 每个元素状态的判定
     */
    private fun changeItemState(
        isRules: Boolean,
        position: Int,
        checkedId: Int,
        data: CruiseShopDBviewListObj,
    ) {
        // Drops the request while netLock is set. Otherwise it records the template flag on the
        // data before delegating, so the helper can read it from data.
        KLog.i(TAG, "changeItemState : position: " + position + " isRules:" + isRules + "~ ,netLock:" + netLock)
        if (netLock) {
            return
        }

        data.isTemplate = isTemplate()
        CruiseModelUtils.changeItemState(
            isRules,
            position,
            checkedId,
            checkType,
            data,
            configSnap,
            callback
        )
    }

    /**
     * 进入拍照
     */
    private fun gotoPhotoAction(
        data: CruiseShopDBviewListObj, position: Int,
        rulePosition: Int,
        description: String,
        destStatus: Int,
        photoList: ArrayList<CruiseShopParentListPic>,
        isAuto: Boolean,
        isFromCamera: Boolean = false,
        isRuleChecked: Boolean = false,
        _changeRuleList: List<CruiseRulesBo>? = null,
        //0 默认 1-照片
        action: Int = 0,
    ) {
        // Returns while netLock is set. The optional rule change list is passed as a mutable copy,
        // and action defaults to 0.
        KLog.i(TAG, "gotoPhotoAction(rulePosition:$rulePosition , isCheck:$isRuleChecked)~")
        if (netLock) {
            return
        }

        CruiseModelUtils.gotoPhotoAction(
            data,
            position,
            rulePosition,
            description,
            destStatus,
            photoList,
            callback,
            isTemplate(),
            configSnap, isAuto, isFromCamera, isRuleChecked, _changeRuleList?.toMutableList(),action
        )
    }

    /**
     * 快速拍照
     */
    private fun quickPhotoAction(
        data: CruiseShopDBviewListObj, position: Int,
        rulePosition: Int,
        description: String,
        destStatus: Int,
        photoList: ArrayList<CruiseShopParentListPic>,
        isAuto: Boolean,
        isFromCamera: Boolean = false,
        isRuleChecked: Boolean = false,
    ) {
        // The quick-capture counterpart. It has the same netLock guard, but no rule list and no
        // action argument.
        KLog.i(TAG, "quickPhotoAction(rulePosition:$rulePosition , isFromCamera:$isFromCamera)~")
        if (netLock) {
            return
        }

        CruiseModelUtils.quickPhotoAction(
            data,
            position,
            rulePosition,
            description,
            destStatus,
            photoList,
            callback,
            isTemplate(),
            configSnap, isAuto, isFromCamera, isRuleChecked
        )
    }

    /**
     * Opens the problem detail page. If problemId or rootType is null, the !! throws, the catch
     * prints the trace, and the activity is still started with an empty list.
     */
    private fun startProblem(problemId: String?, rootType: Int?) {
        val list: MutableList<JumpBean> = ArrayList()
        try {
            val obj = JumpBean(problemId!!, rootType!!)
            list.add(obj)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val intent = Intent(mContext, ProblemDetailNewActivity::class.java)
        val bundle = Bundle()
        bundle.putString("INTENT_ROOT_ID_TAG", problemId)
        bundle.putSerializable("data", list as Serializable)
        intent.putExtras(bundle)

        if (mContext != null) mContext?.startActivity(
            intent, ActivityOptions.makeSceneTransitionAnimation(mContext as FragmentActivity)
                .toBundle()
        )
    }

    /**
     * 判断当前正在选择的项是否是必填项里边的最后一项
     */
    fun isLastCheckItem(rulePosition: Int, data: CruiseShopDBviewListObj?): Boolean {
        // True only when exactly one rule has status 0 and it is the one at rulePosition. For
        // example, statuses [0, 1, 1] at position 0 give true, and at position 1 give false.
        var checkNum = 0

        data?.rulesBoList?.let { list ->
            list.forEach { rule ->
                if (rule.status == 0) {
                    checkNum++
                }
            }
        }

        var checkPoint: CruiseRulesBo? = null
        checkPoint = data?.rulesBoList?.get(rulePosition)

        return checkNum == 1 && checkPoint?.status == 0
    }

    /**
     * Maps the loop index 3, 2 and 1 to the today, yesterday and before-yesterday labels, and any
     * other value to "". Returns null when mContext is null.
     */
    fun getDateString(i: Int): String? {
        return when (i) {
            3 -> {
                mContext?.getString(R.string.today)
            }
            2 -> {
                mContext?.getString(R.string.yesterday)
            }
            1 -> {
                mContext?.getString(R.string.before_yesterday)
            }
            else -> {
                ""
            }
        }
    }
}
