/*
 * Binds a list of inspection history records to RecyclerView rows, showing a record row for most
 * items and a road-summary row for items that carry a journey. getItemViewType picks the row type
 * from each item, onCreateViewHolder inflates the matching binding, and onBindViewHolder hands the
 * item to that holder's setData. Record rows turn the numeric complete status into status text,
 * colours, score text and counts, and report clicks through the two callbacks. A check mode shared
 * by all rows, entered by long press or updateMode, lets the user tick up to 10 rows by storing
 * checkState on the list items, which checkCount and getCheckedIds later read.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.HeaderCruiseHistoryCalendarBinding
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseShopHistoryBinding
import com.teldatro.lib_patrol_shop.listener.ICommonItemClickCallback
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.CruiseShopHistoryResult
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.VersionUtil
import com.socks.library.KLog

import java.text.DecimalFormat

/**
 * isList and isUserTag decide how the creator-name column is styled and filled; callback receives
 * item, user, invalid and journey clicks, and longCallback receives the long press that starts
 * check mode.
 */
class CruiseHistoryAdapter(activity: Activity?, var isList: Boolean,
                           private val callback: ICommonItemClickCallback?,
                           private val longCallback: ItemLongClickCallback) : BaseRecyclerViewHolderAdapter<CruiseShopHistoryResult, CruiseHistoryAdapter.CommonViewHolder>(activity) {
    /**
     * Set by setCheckType.
     */
    private var sourceType = -1
    /**
     * Set by setCheckStatus; long-press selection only works when this is 1.
     */
    private var checkStatus = -1

    /**
     * When true, the creator column shows the record's check type instead of the user, and tapping
     * that column does nothing.
     */
    var isUserTag=false
    /**
     * Shared by all rows: when true every record row shows its checkbox. Long press sets it, and
     * updateMode sets or clears it.
     */
    private var checkMode = false

    fun setCheckType(checkType: Int) {
        sourceType = checkType
    }

    fun setCheckStatus(checkStatus: Int) {
        this.checkStatus = checkStatus
    }

    /**
     * viewType comes from getItemViewType, so the record layout is used for
     * VIEW_HOLDER_TYPE_RECORD and the calendar header layout for anything else.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        return if (viewType == VIEW_HOLDER_TYPE_RECORD) {
            val binding = ItemCruiseShopHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CruiseHistoryViewHolder(binding)
        } else {
            val binding = HeaderCruiseHistoryCalendarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RoadViewHolder(binding)
        }
    }

    /**
     * An exception thrown while filling a row is caught and printed, so that row may be left
     * partly bound while the rest of the list still binds.
     */
    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        KLog.i(TAG, "onBindViewHolder~")
        try {
            holder.setData(position, mList[position])
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Any item whose journey is non-null is drawn as a road summary, whatever else it holds. A
     * null item falls through to the record type.
     */
    override fun getItemViewType(position: Int): Int {
        val history = list[position]
        if (history?.journey != null) {
            return VIEW_HOLDER_TYPE_ROAD
        }
        return VIEW_HOLDER_TYPE_RECORD
    }

    /**
     * Common parent that lets one adapter hold both row types; the default setData does nothing.
     */
    abstract class CommonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        open fun setData(position: Int, data: CruiseShopHistoryResult?) {

        }
    }

    /**
     * Record row: one instance is reused for many positions, so setData resets every view it
     * changes on each bind.
     */
    inner class CruiseHistoryViewHolder(var binding: ItemCruiseShopHistoryBinding) : CommonViewHolder(binding.root) {
        /**
         * Runs once when the holder is created: for a rule-based company config the money label
         * and value are made INVISIBLE, which keeps their space in the layout instead of
         * collapsing it.
         */
        init {
            if (CompanyConfigUtils.getIsRuleBased(itemView.context)) {
                binding.historyMoneyTag.visibility = View.INVISIBLE
                binding.itemCruiseHistoryMoney.visibility = View.INVISIBLE
            } else {
                binding.historyMoneyTag.visibility = View.VISIBLE
                binding.itemCruiseHistoryMoney.visibility = View.VISIBLE
            }
        }

        override fun setData(position: Int, data: CruiseShopHistoryResult?) {
            if (data == null) return
            // The !! makes a null VersionUtil throw, and onBindViewHolder catches it.
            val version: VersionUtil=VersionUtil.getInstance(mActivity)!!
            // The opretail variant uses smaller tag text for the three score labels.
            if (version.isOpretail){
                binding.scoreAndSumTag.setTextSize(10f)
                binding.historyScoreTag.setTextSize(10f)
                binding.historyMoneyTag.setTextSize(10f)
            }
            binding.itemCruiseHistoryShopName.text = data.deptName
            // A liveSeconds of zero or less shows "--"; otherwise formatSeconds builds the text,
            // so 3725 shows one hour and two minutes.
            binding.itemCruiseHistoryTime.text =if(data.liveSeconds<=0) "--" else "" + formatSeconds(mActivity, data.liveSeconds.toLong())

            // task duration in seconds, from creation to end
            val c = if(!data.endTime.isNullOrEmpty()) (DateChangeUtils.formatDateToSeconds(data.endTime) - DateChangeUtils.formatDateToSeconds(data.createTime)) / 1000L else 0L


           // When endTime is empty, c stays 0 and the total task time shows "--".
           binding.totalTaskTime.text =if(c>0) "" + formatSeconds(mActivity, c.toLong()) else "--"
            // A parsed config is stored back on the item, so the JSON in configSnap is parsed only
            // on the first bind of that item. With no snapshot, a default ConfigSnap is stored
            // whose maskScore is false.
            if (data.config == null) {
                if (data.configSnap == null) {
                    data.config = ConfigSnap(false, "", "", false, false, false, false, "", false, false,
                            false, null, null, null, false, false, false, false, false, false, false, null, null,
                            false)
                } else {
                    data.config = GsonUtils.fromJson(data.configSnap, ConfigSnap::class.java)
                }
            }
            // Score text is "0%" for an in-progress record (complete 0), an empty scoreStr or a
            // negative score. Otherwise it is masked with "*" only when maskScore is set and the
            // status is not 1, 4 or 5.
            binding.itemCruiseHistoryScore.text = if ((data.complete == 0 || TextUtils.isEmpty(data.scoreStr)) || data.score < 0) {
                "0" + "%"
            } else {
                if (data.config != null && data.config!!.maskScore && data.complete !in listOf(1, 4, 5)) {
                    "*" + mActivity.resources.getString(R.string.store_home_score_ratio)
                } else {
                    (data.score).toString() + mActivity.resources.getString(R.string.store_home_score_ratio)
                }
            }

            // Both score views are made visible on every bind first, because the pass-rate branch
            // below hides them and a recycled row would otherwise keep them hidden.
            binding.historyScoreTag.setVisibility(View.VISIBLE)
            binding.itemCruiseHistoryScore.setVisibility(View.VISIBLE)
            // Statuses 1, 4 and 5 are the finished states. Among these, a totalScore of exactly
            // "0" switches the row to showing a pass rate instead of a score.
            if(data.complete ==1 || data.complete == 4 || data.complete == 5){
                if(data.totalScore =="0"){
                    binding.scoreAndSumTag.setText(mActivity.resources.getString(R.string.cruise_ok_rate))
                    // Not-applicable items are taken out of the base. For example, evaluationCount
                    // 10, notWorkCount 2 and passCount 6 give 6 * 100 / 8 = 75 by integer
                    // division, shown as "75%". A base of zero or less shows "0%".
                    val effectiveCount = (data.evaluationCount ?: 0) - (data.notWorkCount ?: 0)
                    binding.itemCruiseHistoryScoreAndSum.text = (if (effectiveCount > 0) (data.passCount ?: 0) * 100 / effectiveCount else 0).toString()+"%"

                    binding.historyScoreTag.setVisibility(View.INVISIBLE)
                    binding.itemCruiseHistoryScore.setVisibility(View.INVISIBLE)
                }else{
                    // States outside isValidateState show "--/--"; otherwise the text is realScore
                    // over totalScore, both printed as floats, for example "8.0/10.0".
                    binding.itemCruiseHistoryScoreAndSum.text = if(!isValidateState(data)) "--/--" else if(data.config!=null && data.config!!.maskScore && data.complete !in listOf(1,4,5) ) {
                        "*/${data.totalScore?.toFloat()}"
                    } else{
                        "${data.realScore?.toFloat()}/${data.totalScore?.toFloat()}"
                    }
                    // When revertScoreDisplay is 1, the label switches to the second tag text and
                    // the value becomes redudenceScore over totalScore, replacing the text just
                    // set.
                    if (data.revertScoreDisplay == 1) {
                        binding.scoreAndSumTag.setText(mActivity.resources.getString(R.string.tag_score_tv2))
                        binding.itemCruiseHistoryScoreAndSum.text = if(!isValidateState(data)) "--/--" else if (data.config!=null && data.config!!.maskScore && data.complete !in listOf(1,4,5) ) {
                            "${data.redudenceScore?.toFloat()}/${data.totalScore?.toFloat()}"
                        } else {
                            "${data.redudenceScore?.toFloat()}/${data.totalScore?.toFloat()}"
                        }
                    } else {
                        binding.scoreAndSumTag.setText(mActivity.resources.getString(R.string.tag_score_tv))
                    }
                }
            }else{
                // Same score text as the finished branch, for statuses that are not finished,
                // where a maskScore config can hide realScore behind "*".
                binding.itemCruiseHistoryScoreAndSum.text = if(!isValidateState(data)) "--/--" else if(data.config!=null && data.config!!.maskScore && data.complete !in listOf(1,4,5) ) {
                    "*/${data.totalScore?.toFloat()}"
                } else{
                    "${data.realScore?.toFloat()}/${data.totalScore?.toFloat()}"
                }
                // Here, unlike the finished branch, a masked record still shows "*" over
                // totalScore when revertScoreDisplay is 1.
                if (data.revertScoreDisplay == 1) {
                    binding.scoreAndSumTag.setText(mActivity.resources.getString(R.string.tag_score_tv2))
                    binding.itemCruiseHistoryScoreAndSum.text = if(!isValidateState(data)) "--/--" else if (data.config!=null && data.config!!.maskScore && data.complete !in listOf(1,4,5) ) {
                        "*/${data.totalScore?.toFloat()}"
                    } else {
                        "${data.redudenceScore?.toFloat()}/${data.totalScore?.toFloat()}"
                    }
                } else {
                    binding.scoreAndSumTag.setText(mActivity.resources.getString(R.string.tag_score_tv))
                }
            }




            // The creation time is shown with its "T" replaced by a space and cut to its first 16
            // characters. With no createTime the view is GONE.
            if (!TextUtils.isEmpty(data.createTime)) {
                binding.itemCruiseHistoryCreateTime.visibility = View.VISIBLE
                var t = (data.createTime?.replace("T", " ") ?: "")
                if (t.length > 12) {
                    t = t.substring(0, 16)
                }
                binding.itemCruiseHistoryCreateTime.text = t
            } else {
                binding.itemCruiseHistoryCreateTime.visibility = View.GONE
            }
            // An empty template name falls back to the "nothing" placeholder string.
            binding.itemCruiseHistoryTemplateName.text = if (TextUtils.isEmpty(data.templateName)) mActivity.getString(R.string.problem_operate_content_nothing) else data.templateName
            // Money shows "--" outside isValidateState. The opretail variant shows moneyStr as is,
            // and other variants prefix it with a yuan sign.
            binding.itemCruiseHistoryMoney.text = if (!isValidateState(data)) "--" else {
                val version=VersionUtil.getInstance(mActivity)!!
                if (version.isOpretail){
                    data.moneyStr
                }else{
                    "￥${data.moneyStr}"
                }
            }
            // Each of the four counts shows "--" for an in-progress record and for a null or zero
            // count, so only positive counts are printed.
            binding.tvTotalCheckItems.text = if (data.complete != 0 && data.evaluationCount != null && data.evaluationCount?:0 >0) data.evaluationCount.toString() else "--"
            binding.tvQualified.text = if (data.complete != 0 && data.passCount  != null && data.passCount ?:0 >0) data.passCount.toString() else "--"
            binding.tvUnqualified.text = if (data.complete != 0 && data.notPassCount  != null && data.notPassCount?:0 >0) data.notPassCount.toString() else "--"
            binding.tvNotApplicable.text = if (data.complete != 0 && data.notWorkCount != null && data.notWorkCount?:0 >0) data.notWorkCount.toString() else "--"
            // Resets the background on every bind, because tapping the more button tints the row.
            binding.itemCruiseHistoryLayout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white))
            KLog.i(TAG, "bindView~" + data.deptName + ".isComplete:${data.complete} ， maskScore:${data.config?.maskScore}")
            // Maps the complete code to status text, colours and finish-time text: 0 in progress,
            // 3 awaiting inspection, 1/4/5 finished, 2/7 expired, 6 waiting to submit, 8 to be
            // edited. A code outside these matches no branch, and those views keep what they were
            // last given.
            when {
                (0 == data.complete) -> {
                    binding.itemCruiseHistoryType.setText(R.string.doing)
                    binding.itemCruiseHistoryType.setTextColor(ContextCompat.getColor(mActivity, R.color.member_orange))
                    binding.itemCruiseHistoryType.setContentColor(ContextCompat.getColor(mActivity, R.color.color_0FFF9900))
                    //后续是本人才显示
                    if (data.userId.toString() == LoginUtils.getCachedUserId()) {
                        // The more button appears only on in-progress records that belong to the
                        // cached logged-in user who also holds the INSPECTION_RECORDS_INVALIDATE
                        // privilege.
                        binding.itemCruiseMore.visibility = if (LoginUtils.isPrivileges("INSPECTION_RECORDS_INVALIDATE")) View.VISIBLE else View.GONE
                    } else {
                        binding.itemCruiseMore.visibility = View.GONE
                    }
                    binding.itemCruiseMore.setContentColor(ContextCompat.getColor(mActivity, R.color.transparent))
                    binding.itemCruiseHistoryFinishTime.text = mActivity.getString(R.string.cruise_record_uncommit_without_tip)
                    binding.itemCruiseHistoryFinishTime.setTextColor(mActivity.resources.getColor(R.color.member_orange))
                    binding.itemCruiseHistoryShopName.setTextColor(mActivity.resources.getColor(R.color.main_text_black_color))
                    binding.itemCruiseHistoryCreateTime.setTextColor(mActivity.resources.getColor(R.color.main_text_black_color))
                    binding.itemCruiseHistoryTemplateName.setTextColor(mActivity.resources.getColor(R.color.main_text_black_color))
                    binding.itemCruiseHistoryCreateName.setTextColor(mActivity.resources.getColor(R.color.main_text_black_color))
                }

                (3 == data.complete) -> {
                    binding.itemCruiseHistoryType.setText(R.string.to_be_inspect)
                    binding.itemCruiseHistoryType.setTextColor(ContextCompat.getColor(mActivity, R.color.member_orange))
                    binding.itemCruiseHistoryType.setContentColor(ContextCompat.getColor(mActivity, R.color.color_0FFF9900))
                    binding.itemCruiseMore.visibility = View.GONE
                    // The finish time uses the same T-to-space and first-16-characters rule as the
                    // creation time, or "--" when endTime is null.
                    if (list[position].endTime != null) {
                        var t = (data.endTime?.replace("T", " ") ?: "")
                        if (t.length > 12) {
                            t = t.substring(0, 16)
                        }
                        binding.itemCruiseHistoryFinishTime.text = t
                    } else {
                        binding.itemCruiseHistoryFinishTime.text = "--"
                    }
                    binding.itemCruiseHistoryFinishTime.setTextColor(mActivity.resources.getColor(R.color.main_text_black_color))
                    binding.itemCruiseHistoryCreateTime.setTextColor(mActivity.resources.getColor(R.color.main_text_black_color))
                    binding.itemCruiseHistoryShopName.setTextColor(mActivity.resources.getColor(R.color.main_text_black_color))
                    binding.itemCruiseHistoryTemplateName.setTextColor(mActivity.resources.getColor(R.color.main_text_black_color))
                    binding.itemCruiseHistoryCreateName.setTextColor(mActivity.resources.getColor(R.color.main_text_black_color))
                }

                (1 == data.complete || 4 == data.complete || 5 == data.complete) -> {
                    binding.itemCruiseHistoryType.setText(R.string.complete_already)
                    binding.itemCruiseHistoryType.setTextColor(ContextCompat.getColor(mActivity, R.color.color_1CBB61))
                    binding.itemCruiseHistoryType.setContentColor(ContextCompat.getColor(mActivity, R.color.color_0F1CBB61))
                    binding.itemCruiseMore.visibility = View.GONE
                    if ((list[position] as? CruiseShopHistoryResult)?.endTime != null) {
                        var t = (data.endTime?.replace("T", " ")?:"")
                        if (t.length > 12) {
                            t = t.substring(0, 16)
                        }
                        binding.itemCruiseHistoryFinishTime.text = t
                    } else {
                        binding.itemCruiseHistoryFinishTime.text = "--"
                    }
                    binding.itemCruiseHistoryFinishTime.setTextColor(mActivity.resources.getColor(R.color.main_text_black_color))
                    binding.itemCruiseHistoryCreateTime.setTextColor(mActivity.resources.getColor(R.color.main_text_black_color))
                    binding.itemCruiseHistoryShopName.setTextColor(mActivity.resources.getColor(R.color.main_text_black_color))
                    binding.itemCruiseHistoryTemplateName.setTextColor(mActivity.resources.getColor(R.color.main_text_black_color))
                    binding.itemCruiseHistoryCreateName.setTextColor(mActivity.resources.getColor(R.color.main_text_black_color))
                }

                (2 == data.complete || 7 == data.complete) -> {
                    binding.itemCruiseHistoryType.setText(R.string.has_expired)
                    binding.itemCruiseHistoryType.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_gray_color_low))
                    binding.itemCruiseHistoryType.setContentColor(ContextCompat.getColor(mActivity, R.color.color_0FB2B2B2))
                    binding.itemCruiseMore.visibility = View.GONE
                    // Expired records show the "none" string instead of a finish time and grey out
                    // the text columns.
                    binding.itemCruiseHistoryFinishTime.text = mActivity.getString(R.string.sign_none)
                    binding.itemCruiseHistoryShopName.setTextColor(mActivity.resources.getColor(R.color.cruise_dark_grey))
                    binding.itemCruiseHistoryFinishTime.setTextColor(mActivity.resources.getColor(R.color.cruise_dark_grey))
                    binding.itemCruiseHistoryCreateTime.setTextColor(mActivity.resources.getColor(R.color.cruise_dark_grey))
                    binding.itemCruiseHistoryTemplateName.setTextColor(mActivity.resources.getColor(R.color.cruise_dark_grey))
                    binding.itemCruiseHistoryCreateName.setTextColor(mActivity.resources.getColor(R.color.cruise_dark_grey))
                }

                (6 == data.complete || 8 == data.complete) -> {
                    // Statuses 6 and 8 share colours and differ only in their label.
                    if (6 == data.complete) {
                        binding.itemCruiseHistoryType.setText(R.string.str_waiting_for_submit)
                    } else if (8 == data.complete) {
                        binding.itemCruiseHistoryType.setText(R.string.to_be_edit)
                    }
                    binding.itemCruiseHistoryType.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFFF1111))
                    binding.itemCruiseHistoryType.setContentColor(ContextCompat.getColor(mActivity, R.color.color_0FFF1111))
                    binding.itemCruiseMore.visibility = View.GONE
                    if ((list[position]).endTime != null) {
                        var t = (data.endTime?.replace("T", " ")?:"")
                        if (t.length > 12) {
                            t = t.substring(0, 16)
                        }
                        binding.itemCruiseHistoryFinishTime.text = t
                    } else {
                        binding.itemCruiseHistoryFinishTime.text = "--"
                    }
                    binding.itemCruiseHistoryFinishTime.setTextColor(mActivity.resources.getColor(R.color.member_orange))
                    binding.itemCruiseHistoryShopName.setTextColor(mActivity.resources.getColor(R.color.main_text_black_color))
                    binding.itemCruiseHistoryCreateTime.setTextColor(mActivity.resources.getColor(R.color.main_text_black_color))
                    binding.itemCruiseHistoryTemplateName.setTextColor(mActivity.resources.getColor(R.color.main_text_black_color))
                    binding.itemCruiseHistoryCreateName.setTextColor(mActivity.resources.getColor(R.color.main_text_black_color))
                }
            }

            // The out-of-range sign-in notice appears only when inRange is the string "0" and the
            // status passes isValidateState.
            if (isValidateState(data) && "0" == data.inRange) {
                KLog.i(TAG, "outside isInRange:" + data.inRange)
                binding.itemCruiseHistorySignInfo.visibility = View.VISIBLE
            } else {
                binding.itemCruiseHistorySignInfo.visibility = View.GONE
            }

            // For the opretail variant in list or user-tag mode, the creator name is plain dark
            // text with no arrow. Otherwise it gets a right arrow and highlight colour, showing
            // that it can be tapped.
            if((isList || isUserTag) && VersionUtil.getInstance(binding.itemCruiseHistoryCreateName.context)?.isOpretail == true){
                binding.itemCruiseHistoryCreateName.setCompoundDrawables(null,null,null,null)
                binding.itemCruiseHistoryCreateName.setTextColor(binding.itemCruiseHistoryCreateName.getResources().getColor(R.color.color_FF33333))
            }else{
                val bmp: Drawable? = binding.itemCruiseHistoryCreateName.getResources()
                    .getDrawable(R.drawable.ico_arrow_right_yellow)
                if (bmp != null) {
                    // setCompoundDrawables draws a drawable only within its bounds, so the bounds
                    // are set to the drawable's own minimum size first.
                    bmp.setBounds(0, 0, bmp.minimumWidth, bmp.minimumHeight)
                }
                binding.itemCruiseHistoryCreateName.setCompoundDrawables(null,null,bmp,null)
                binding.itemCruiseHistoryCreateName.setTextColor(binding.itemCruiseHistoryCreateName.getResources().getColor(R.color.color_FF9900))

            }
            // In user-tag mode the column label and the value both describe the check type instead
            // of the creator.
            if(isUserTag){
                binding.itemCruiseHistoryCreateNameTag.setText(mActivity.getString(R.string.cruise_check_type_history))
                binding.itemCruiseHistoryCreateName.setCompoundDrawables(null,null,null,null)

                // Several checkType codes share a label (0, 10 and 15; 1 and 11; 17 and 12). Any
                // other code, including null, falls back to the fixed literal label.
                binding.itemCruiseHistoryCreateName.text =when(data.checkType){
                    0-> binding.cruiseItemCheck.context.getString(R.string.store_home_cruise)
                    1-> binding.cruiseItemCheck.context.getString(R.string.btn_manage_xianxun_video)
                    15-> binding.cruiseItemCheck.context.getString(R.string.store_home_cruise)
                    17-> binding.cruiseItemCheck.context.getString(R.string.stores_introspection)
                    10-> binding.cruiseItemCheck.context.getString(R.string.store_home_cruise)
                    11-> binding.cruiseItemCheck.context.getString(R.string.btn_manage_xianxun_video)
                    12-> binding.cruiseItemCheck.context.getString(R.string.stores_introspection)
                    else->"现场巡店"
                }
            }else{
                binding.itemCruiseHistoryCreateNameTag.setText(mActivity.getString(R.string.cruise_shop_create_name))
                // The creator name is followed by the grant approver's name and the "agree" string
                // in brackets when an approver is present. An empty userName shows the "nothing"
                // placeholder.
                binding.itemCruiseHistoryCreateName.text =if(TextUtils.isEmpty(data.userName)) mActivity.getString(R.string.problem_operate_content_nothing)  else (data.userName+if(data.grantApproverName.isNullOrEmpty()) "" else "(${data.grantApproverName}${mActivity.getString(R.string.agree)})")
            }

            binding.itemCruiseHistoryCreateName.setOnClickListener {
                KLog.i(TAG, "user click isUserTag:" + isUserTag)
                // The user callback fires only outside user-tag mode and not for the opretail
                // variant. If VersionUtil returns null, the click is ignored.
                if (!isUserTag &&!(VersionUtil.getInstance(binding.itemCruiseHistoryCreateName.context)?:return@setOnClickListener).isOpretail) {

                    callback?.onUserClick(position, data.userId, data.userName)
                }
            }

            // isFastRepeatClick(600) drops taps that come too soon after the previous one.
            // onItemClick is still reported in check mode after a toggle, so the owner sees both
            // selection changes and plain taps.
            binding.itemCruiseHistoryLayout.setOnClickListener(View.OnClickListener { v ->
                if (!CommonUtils.isFastRepeatClick(600)) {
                    if (checkMode) {
                        // The limit check runs before the toggle, so once 10 items are checked
                        // checking another is refused, while unchecking is still allowed.
                        if (!binding.cruiseItemCheck.isChecked() && checkCount() == 10) {
                            CommonUtils.showToast(mActivity, mActivity.resources.getString(R.string.cruise_template_max));
                            return@OnClickListener
                        }
                        binding.cruiseItemCheck.setChecked(!binding.cruiseItemCheck.isChecked())
                        // The tick is stored on the item, because checkCount, getCheckedIds and
                        // the rebind below read selection from the list, not from the views.
                        mList[position]?.checkState = binding.cruiseItemCheck.isChecked()
                    }
                    callback?.onItemClick(v, position)
                }
            })
            // Long press selects the row and turns on check mode only when checkStatus is 1, and
            // refuses once 10 items are checked. In every other case it returns true.
            binding.itemCruiseHistoryLayout.setOnLongClickListener {
                if (checkStatus == 1) {
                    if (checkCount() == 10) {
                        CommonUtils.showToast(mActivity, mActivity.resources.getString(R.string.cruise_template_max));
                        return@setOnLongClickListener false
                    }
                    binding.cruiseItemCheck.setChecked(!binding.cruiseItemCheck.isChecked())
                    mList[position]?.checkState = binding.cruiseItemCheck.isChecked()
                    checkMode = true
                    longCallback.onItemLongClick(it, position)

                    // Rebinds every row so that each one shows its checkbox now that checkMode is
                    // on.
                    notifyDataSetChanged()
                    return@setOnLongClickListener false
                }
                true
            }

            // The more button and row background are tinted as feedback before onInvalidClick is
            // reported; the background is reset to white on the next bind.
            binding.itemCruiseMore.setOnClickListener { v ->
                if (!CommonUtils.isFastRepeatClick(600)) {
                    binding.itemCruiseMore.setContentColor(ContextCompat.getColor(mActivity, R.color.color_FFE5E5E5))
                    binding.itemCruiseHistoryLayout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.main_bg_color))
                    callback?.onInvalidClick(position, v)
                }
            }
            // Leaving check mode clears checkState for every item in updateMode, and bound rows
            // also reset their checkbox here.
            if (checkMode) {
                // The checkbox is set from the item's own checkState, so a recycled view never
                // shows another item's tick.
                binding.cruiseItemCheck.setChecked(mList[position]?.checkState == true)
                binding.cruiseItemCheck.visibility = View.VISIBLE
            } else {
                if (binding.cruiseItemCheck.isChecked()) {
                    binding.cruiseItemCheck.setChecked(false)
                    mList[position]?.checkState = false
                }
                binding.cruiseItemCheck.visibility = View.GONE
            }
        }
    }

    /**
     * Road-summary row built from the journey's totals. A missing journey or missing values count
     * as 0.
     */
    inner class RoadViewHolder(var binding: HeaderCruiseHistoryCalendarBinding) : CommonViewHolder(binding.root) {
        override fun setData(position: Int, data: CruiseShopHistoryResult?) {
            super.setData(position, data)
            val journey = data?.journey
            // The distance sum is divided by 1000 and printed with two decimals, so 1500 shows
            // "1.50km".
            binding.totalDistanceTv.setText(DecimalFormat("0.00").format((journey?.amapDistanceSum ?: 0).toDouble() / 1000) + "km")
            // The map cache setting picks the duration source: 0 uses the amap duration sum, and
            // any other value uses the baidumap one.
            binding.totalTimeTv.setText(DateChangeUtils.formatSecondsToHHMMSS((if (LoginUtils.getMapCache(binding.totalDistanceTv.context) == 0) journey?.amapDurationSum
                    ?: 0 else journey?.baidumapDurationSum ?: 0).toLong()))
            binding.totalCostTv.setText("￥" + journey?.amapTaxiFeeSum)

            binding.journeyMapMore.setOnClickListener {
                // data is not null here, since this row type is only chosen for items with a
                // journey.
                callback?.onJourneyClick(position, data!!)
            }

        }
    }

    /**
     * Statuses 1, 3, 4, 5, 6 and 8 count as having usable results. Statuses 0, 2 and 7 show "--"
     * for scores and money and hide the sign-in notice.
     */
    private fun isValidateState(data: CruiseShopHistoryResult) = data.complete in listOf(1, 3, 4, 5, 6, 8)

    /**
     * 切换模式
     *
     * @param isCheck
     */
    fun updateMode(isCheck: Boolean) {
        // Turning check mode off also clears checkState on every item, so no tick carries over
        // into the next selection.
        checkMode = isCheck
        if (!isCheck) mList.forEach { it?.checkState = false }
        notifyDataSetChanged()
    }

    /**
     * Both click handlers compare this count with the selection limit of 10.
     */
    fun checkCount() = mList.count { it?.checkState == true }

    /**
     * Joins the taskId of each checked item, in list order, as comma-separated text. Each id is
     * appended after a comma and the leading comma is then cut off, so ids 7 and 9 give ",7,9" and
     * then "7,9".
     */
    fun getCheckedIds(): String {
        val id = StringBuilder()
        mList.filter { it?.checkState == true }.forEach {
            id.append(",").append(it?.taskId)
        }
        return id.substring(1, id.length)
    }

    /**
     * Reported by a long press that starts check mode, with the pressed view and its position.
     */
    interface ItemLongClickCallback {
        fun onItemLongClick(v: View?, position: Int)
    }

    companion object {
        /**
         * Returned by getItemViewType and checked in onCreateViewHolder to pick the row layout.
         */
        const val VIEW_HOLDER_TYPE_RECORD = 0
        const val VIEW_HOLDER_TYPE_ROAD = 1
        const val TAG = "CruiseHistoryAdapter"

        /**
         * Only two units are shown. 59 gives "59 seconds", 60 gives "1 minute 0 seconds", 3600
         * gives "1 hour 0 minutes", 3725 gives "1 hour 2 minutes", and 90000 gives "1 day 1 hour".
         * The locals seconds and minutes are reused to hold the minutes and hours remainders.
         */
        fun formatSeconds(context: Context, second: Long): String {
            // Starts with the seconds-only text. Each threshold that is passed overwrites result
            // with the next larger pair of units, dividing by 60, then 60, then 24.
            var result = second.toString() + context.getString(R.string.second)
            if (second >= 60) {
                var seconds: Long = second % 60
                var minutes: Long = second / 60
                result = minutes.toString() + context.getString(R.string.minute) + seconds.toString() + context.getString(R.string.second)
                if (minutes >= 60) {
                    seconds = minutes % 60
                    val hours = minutes / 60
                    result = hours.toString() + context.getString(R.string.hour) + seconds.toString() + context.getString(R.string.minute)
                    if (hours > 24) {
                        minutes = hours % 24
                        val days = hours / 24
                        result = days.toString() + context.getString(R.string.day_) + minutes.toString() + context.getString(R.string.hour)
                    }
                }
            }
            return result
        }
    }


}
