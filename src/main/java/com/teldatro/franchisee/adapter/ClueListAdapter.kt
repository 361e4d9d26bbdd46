/*
 * Binds a list of ClueBean records to card rows in a RecyclerView and turns taps on each card into
 * navigation or into calls on an OnApprovalActionListener. onCreateViewHolder inflates
 * ItemClueLayoutBinding into a ClueHolder. onBindViewHolder fills that holder from mList[position]
 * with text fields, an intention-level badge, a status badge in tvFollowType, and the visibility
 * of btnEdit, btnSubmit and btnMore. The status badge and buttons are chosen first by
 * approvalStatus, then, for approved clues, by accurateApprovalStatus, and finally by followType.
 * Confirmations and the more-menu run in dialogs, and only the chosen action is forwarded to
 * callback.
 */
package com.teldatro.franchisee.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.franchisee.R
import com.teldatro.franchisee.databinding.ItemClueLayoutBinding
import com.teldatro.franchisee.model.ClueBean
import com.teldatro.franchisee.ui.ClueDetailNewActivity
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.CommonDialog
import com.teldatro.widget.dialog.ListNoTitleDialog

/**
 * The Activity passed in is used for string and colour lookups during bind, while mActivity and
 * mList are inherited from BaseRecyclerViewAdapter.
 */
class ClueListAdapter(val activity: Activity) : BaseRecyclerViewAdapter<ClueBean>(activity) {
    /**
     * Receives submit, withdraw, delete and allot choices. Every call site uses a safe call, so
     * while this is null those choices do nothing.
     */
    var callback: OnApprovalActionListener? = null

    fun setListener(listener: OnApprovalActionListener) {
        callback = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // attachToParent is false because RecyclerView adds the row view itself; parent is still
        // passed so the root's layout params are resolved against it.
        val binding =
                ItemClueLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ClueHolder(binding)
    }

    /**
     * Holders are recycled, so each text, colour, background and visibility that one branch sets
     * must be set again by the other branches, or a row can show values left from an earlier row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val holder1 = holder as ClueHolder;
        val bean = mList[position]
        // The listener captures this bean, so a tap opens the detail screen for the row bound
        // last. bean.id must be non-null at tap time, or the !! throws.
        holder1.binding.itemClue.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("INTENT_TAG", bean.id!!)
            bundle.putBoolean("IS_FROM_CLUE", true)
            IntentUtils.readyGo(mActivity, ClueDetailNewActivity::class.java, bundle)
        }
        holder1.binding.tvName.text = bean.name
        // Each of the four metadata lines falls back to its label followed by -- when
        // StringUtils.isBlank reports the field blank; otherwise the value is appended to the
        // label.
        if (StringUtils.isBlank(bean.followUserName)) {
            holder1.binding.tvFollower.text = "跟进人：-- "
        } else {
            holder1.binding.tvFollower.text = "跟进人：${bean.followUserName}"
        }
        if (StringUtils.isBlank(bean.finalFollowTime)) {
            holder1.binding.tvFollowTime.text = "最后跟进时间：-- "
        } else {
            holder1.binding.tvFollowTime.text = "最后跟进时间：${bean.finalFollowTime}"
        }
        if (StringUtils.isBlank(bean.distributionTime)) {
            holder1.binding.tvAllocationTime.text = "最近分配时间：-- "
        } else {
            holder1.binding.tvAllocationTime.text = "最近分配时间：${bean.distributionTime}"
        }
        if (StringUtils.isBlank(bean.createTime)) {
            holder1.binding.tvCreateTime.text = "创建时间：-- "
        } else {
            holder1.binding.tvCreateTime.text = "创建时间：${bean.createTime}"
        }



        // A null intentionLevel clears the text and matches no case below, so it takes the else
        // branch that restores the defaults saved in ClueHolder.
        holder1.binding.tvIntentionLevel.text = bean.intentionLevel
        // Matches against the current locale's string resources, so intentionLevel must hold
        // exactly that text. Any other value gets the layout's own text colour and background.
        when (bean.intentionLevel) {
            activity.getString(R.string.problem_high) -> {
                holder1.binding.tvIntentionLevel.setTextColor(ContextCompat.getColor(activity, R.color.color_FF5B00))
                val background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_ff5b00)
                // Alpha 20 out of 255 draws the rounded background as a faint tint behind the
                // fully opaque coloured text; every badge below repeats this pattern.
                background?.alpha = 20
                holder1.binding.tvIntentionLevel.background = background
            }
            activity.getString(R.string.problem_middle) -> {
                holder1.binding.tvIntentionLevel.setTextColor(ContextCompat.getColor(activity, R.color.color_FF9900))
                val background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_ff9900)
                background?.alpha = 20
                holder1.binding.tvIntentionLevel.background = background
            }
            activity.getString(R.string.problem_low) -> {
                holder1.binding.tvIntentionLevel.setTextColor(ContextCompat.getColor(activity, R.color.color_0C8DFF))
                val background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_0c8dff)
                background?.alpha = 20
                holder1.binding.tvIntentionLevel.background = background
            }
            else -> {
                holder1.binding.tvIntentionLevel.setTextColor(holder1.defaultLevelColors)
                holder1.binding.tvIntentionLevel.background = holder1.defaultLevelBackground
            }
        }
        // Hides the more-menu early for accurateApprovalStatus 1. The status branches further down
        // set btnMore again, and for approvalStatus 2 they use the same rule.
        if (bean != null && bean.accurateApprovalStatus != null && bean.accurateApprovalStatus!! == 1) {
            holder1.binding.btnMore.visibility = View.GONE
        }
        // The menu is built at tap time, so privileges and the cached user are read when the user
        // taps, not when the row was bound.
        holder1.binding.btnMore.setOnClickListener {
            val list: MutableList<String> = mutableListOf<String>()

            // Allot is offered to a distributor only when the clue is not already followed by the
            // current user. For example, followUser 7 with cached id "12" adds it, but followUser
            // 12 does not. Integer.parseInt throws NumberFormatException if the cached id is not a
            // decimal integer.
            if (LoginUtils.isPrivileges("FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_DISTRIBUTE")) {
                if (bean != null) {
                    val followUser = bean.followUser
                    val parseInt = Integer.parseInt(LoginUtils.getCachedUserId())
                    if (null == followUser || followUser != parseInt) {
                        val string = mActivity.getString(R.string.crm_allot)
                        list.add(string)
                    }
                } else {
                    val string = mActivity.getString(R.string.crm_allot)
                    list.add(string)
                }
            }
            // The global delete privilege takes precedence. Without it, the own-clue privilege
            // adds delete only when followUser equals the cached user's id.
            if (LoginUtils.isPrivileges("FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_DELETE")) {
                val string = mActivity.getString(R.string.record_delete)
                list.add(string)

            } else if (LoginUtils.isPrivileges("FRANCHISEE_INQUIRY_MANAGE_MY_INQUIRY_DEL")) {
                val integer = bean?.followUser
                if (integer == LoginUtils.getCachedUser()?.id) {
                    val string = mActivity.getString(R.string.record_delete)
                    list.add(string)
                }
            }

            // If neither privilege applies, the list is empty and the dialog is still shown.
            val dialog = ListNoTitleDialog(mActivity, list)
            dialog.setListDialogItemListener(object : ListNoTitleDialog.OnListDialogItemListener {
                override fun onItemClick(itemPosition: Int) {
                    // Dispatch compares the chosen label with the resource strings rather than
                    // with an index, so the order in which items were added does not matter.
                    // position and bean are the ones captured at bind time.
                    val s = list[itemPosition]
                    if (s == mActivity.getString(R.string.crm_allot)) {
                        callback?.onAllotClick(position, bean!!)
                    } else if (s == mActivity.getString(R.string.record_delete)) {
                        callback?.onDeleteClick(position, bean!!)
                    }
                }

            })
            dialog.show()
        }

        holder1.binding.btnEdit.setOnClickListener {
            // Opens the edit page in a web view keyed by the clue id as text; a null id is passed
            // as the string "null".
            WebViewIntentUtils.startNewWebView(100, bean.id.toString(), null, null)
        }
        holder1.binding.btnSubmit.setOnClickListener {
            // The prompt depends on approvalStatus: 0 or 3 offers submit and 1 offers withdraw.
            // btnSubmit is made visible only for non-null statuses other than 2, in the branches
            // below.
            val builder = CommonDialog.Builder().setActivity(mActivity)
                    .setStyle(CommonDialog.DlgStyle.TWO_BTN)
            if (bean.approvalStatus == 0 || (bean.approvalStatus == 3)) {
                builder.setTitle("确认提交审核吗？")
                builder.setContent("线索审核通过后才可以绑定点位，在审核过程中，线索的所有信息不允许编辑")
                builder.setPosBtnText(R.string.message_submit)
            } else if (bean.approvalStatus == 1) {
                builder.setTitle("确认撤回审核吗？")
                builder.setContent("撤回后，可继续编辑此线索再提交审核")
                builder.setPosBtnText(R.string.job_withdraw_op)
            }
            builder.setNegtiveBtnText(R.string.cancel)
            builder.setmOnDlgClkListener(object : CommonDialog.OnDlgClkListener {
                override fun onDlgOneBtnClk() {

                }

                override fun onDlgPositiveBtnClk() {
                    // approvalStatus is read again when the positive button is pressed, so the
                    // action follows the bean's status at that moment. Any value other than 1 is
                    // sent as a submit.
                    if (bean.approvalStatus == 1) {
                        callback?.onWithdrawClick(position, bean)
                    } else {
                        callback?.onSubmitClick(position, bean)
                    }
                }

                // Cancel, the negative button and the single-button event forward nothing to
                // callback.
                override fun onDlgNegativeBtnClk() {
                }

                override fun onCancel() {
                }
            })
            builder.builder().show()


        }




        // For approved clues, submit is hidden and edit is shown, and the badge reflects
        // accurateApprovalStatus instead of approvalStatus. The return at the end skips the
        // approvalStatus switch that follows.
        if (bean.approvalStatus != null && bean.approvalStatus == 2) {
            holder1.binding.btnSubmit.visibility = View.GONE
            holder1.binding.btnEdit.visibility = View.VISIBLE
            holder1.binding.btnMore.visibility = if (bean.accurateApprovalStatus == 1) View.GONE else View.VISIBLE
            // 精准类型 0未转化 1转化中 2已转化 3转化失败 4不可转化
            if (bean.accurateApprovalStatus != null && bean.accurateApprovalStatus == 0) {
                // When conversion has not started, the badge shows follow progress. A followType
                // outside 0..2, including null, matches no case and leaves the badge as this
                // holder last showed it.
                when (bean.followType) {
                    0 -> {
                        holder1.binding.tvFollowType.text = activity.getString(R.string.un_plan)
                        holder1.binding.tvFollowType.setTextColor(ContextCompat.getColor(activity, R.color.color_FF1111))
                        val background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_ff1111)
                        background?.alpha = 20
                        holder1.binding.tvFollowType.background = background
                    }
                    1 -> {
                        holder1.binding.tvFollowType.text = activity.getString(R.string.un_follow)
                        holder1.binding.tvFollowType.setTextColor(ContextCompat.getColor(activity, R.color.color_FF9900))
                        val background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_ff9900)
                        background?.alpha = 20
                        holder1.binding.tvFollowType.background = background
                    }
                    2 -> {
                        holder1.binding.tvFollowType.text = activity.getString(R.string.in_follow)
                        holder1.binding.tvFollowType.setTextColor(ContextCompat.getColor(activity, R.color.color_208BEE))
                        val background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_208bee)
                        background?.alpha = 20
                        holder1.binding.tvFollowType.background = background
                    }
                }
            } else if (bean.accurateApprovalStatus == 1) {

                // During conversion, edit and submit are both hidden, and btnMore was already
                // hidden above for this status.
                holder1.binding.btnEdit.visibility = View.GONE
                holder1.binding.btnSubmit.visibility = View.GONE
                holder1.binding.tvFollowType.text = activity.getString(R.string.franchise_approvaling)
                holder1.binding.tvFollowType.setTextColor(ContextCompat.getColor(activity, R.color.color_FF9900))
                val background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_ff9900)
                background?.alpha = 20
                holder1.binding.tvFollowType.background = background
            } else if (bean.accurateApprovalStatus == 3) {
                holder1.binding.tvFollowType.text = activity.getString(R.string.franchise_refused)
                holder1.binding.tvFollowType.setTextColor(ContextCompat.getColor(activity, R.color.color_FF1111))
                val background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_ff1111)
                background?.alpha = 20
                holder1.binding.tvFollowType.background = background
            } else {
                // Every accurateApprovalStatus other than 0, 1 and 3, including null, lands here
                // and shows the same not-planned badge as followType 0.
                holder1.binding.tvFollowType.text = activity.getString(R.string.un_plan)
                holder1.binding.tvFollowType.setTextColor(ContextCompat.getColor(activity, R.color.color_FF1111))
                val background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_ff1111)
                background?.alpha = 20
                holder1.binding.tvFollowType.background = background
            }
            return
        }
        // Only reached when approvalStatus is not 2, so the != 2 test repeats the early return;
        // the real split here is null versus non-null.
        if (bean.approvalStatus != null && (bean.approvalStatus != 2)) {


            // 0 待提交   1 审核中        2、审核通过   3、审核拒绝
            when (bean.approvalStatus) {
                // Pending (0) and refused (3) clues share the submit-for-audit label and show both
                // edit and more; only the badge text and colour differ.
                0 -> {
                    // 待提交
                    holder1.binding.tvFollowType.text = activity.getString(R.string.str_waiting_for_submit)
                    holder1.binding.tvFollowType.setTextColor(ContextCompat.getColor(activity, R.color.color_FF9900))
                    val background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_ff9900)
                    background?.alpha = 20
                    holder1.binding.tvFollowType.background = background
                    holder1.binding.btnSubmit.text = activity.getString(R.string.handover_submit_audit)

                    holder1.binding.btnEdit.visibility = View.VISIBLE
                    holder1.binding.btnMore.visibility = View.VISIBLE
                }

                // While under review, the same button becomes withdraw, and edit and more are
                // hidden.
                1 -> {
                    holder1.binding.tvFollowType.text = activity.getString(R.string.be_in_examining)
                    holder1.binding.tvFollowType.setTextColor(ContextCompat.getColor(activity, R.color.color_208BEE))
                    val background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_208bee)
                    background?.alpha = 20
                    holder1.binding.tvFollowType.background = background
                    holder1.binding.btnSubmit.text = activity.getString(R.string.str_withdraw_examination)
                    holder1.binding.btnEdit.visibility = View.GONE
                    holder1.binding.btnMore.visibility = View.GONE
                }

                3 -> {
                    holder1.binding.tvFollowType.text = activity.getString(R.string.examine_refused)
                    holder1.binding.tvFollowType.setTextColor(ContextCompat.getColor(activity, R.color.color_FF1111))
                    val background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_ff1111)
                    background?.alpha = 20
                    holder1.binding.tvFollowType.background = background
                    holder1.binding.btnSubmit.text = activity.getString(R.string.handover_submit_audit)

                    holder1.binding.btnEdit.visibility = View.VISIBLE
                    holder1.binding.btnMore.visibility = View.VISIBLE
                }

            }


            // This runs after the switch, so every non-null status other than 2 shows the button,
            // including values no case handles; those values also leave the badge text and the
            // edit and more visibility unchanged.
            holder1.binding.btnSubmit.visibility = View.VISIBLE

        } else {
            // Without an approval status, the clue shows no submit button and the badge follows
            // followType alone, as in the unconverted approved case.
            holder1.binding.btnSubmit.visibility = View.GONE
            holder1.binding.btnMore.visibility = View.VISIBLE

            when (bean.followType) {
                0 -> {
                    holder1.binding.tvFollowType.text = activity.getString(R.string.un_plan)
                    holder1.binding.tvFollowType.setTextColor(ContextCompat.getColor(activity, R.color.color_FF1111))
                    val background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_ff1111)
                    background?.alpha = 20
                    holder1.binding.tvFollowType.background = background
                }
                1 -> {
                    holder1.binding.tvFollowType.text = activity.getString(R.string.un_follow)
                    holder1.binding.tvFollowType.setTextColor(ContextCompat.getColor(activity, R.color.color_FF9900))
                    val background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_ff9900)
                    background?.alpha = 20
                    holder1.binding.tvFollowType.background = background
                }
                2 -> {
                    holder1.binding.tvFollowType.text = activity.getString(R.string.in_follow)
                    holder1.binding.tvFollowType.setTextColor(ContextCompat.getColor(activity, R.color.color_208BEE))
                    val background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_208bee)
                    background?.alpha = 20
                    holder1.binding.tvFollowType.background = background
                }
            }
        }


    }

    /**
     * Captures the layout's text colours and background when the holder is created, before any
     * bind changes them, so the else branch for intentionLevel can restore them on a recycled
     * holder.
     */
    class ClueHolder(val binding: ItemClueLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        val defaultLevelColors = binding.tvIntentionLevel.textColors
        val defaultLevelBackground = binding.tvIntentionLevel.background
    }

    /**
     * Actions forwarded from this adapter's dialogs. position is the value onBindViewHolder
     * received for that row, and model is the bound ClueBean object itself.
     */
    interface OnApprovalActionListener {
        fun onSubmitClick(position: Int, model: ClueBean)
        fun onWithdrawClick(position: Int, model: ClueBean)
        fun onDeleteClick(position: Int, model: ClueBean)
        fun onAllotClick(position: Int, model: ClueBean)
    }
}
