/*
 * Shows the details of a single attendance application and lets the viewer revoke it, send a
 * reminder, approve it or reject it. getIntentData finds the application type and id from a
 * UserApplyEntity, an ApplyRecordBean or plain extras. initViews then labels the rows, sets which
 * action bars are visible from applyState and type, and asks the presenter for details. The
 * presenter answers through doShowUserApplyMoreRequestSuccess, which fills the rows, the approver
 * chain, the photo and the attendance-switch setting list. Button clicks send examine requests
 * with an action path, and a successful request posts a refresh event and closes the screen.
 */
package com.teldatro.lib_sign.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.Html
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_sign.R
import com.teldatro.lib_sign.databinding.ActivityApplicationDetailBinding
import com.teldatro.lib_sign.event.MyApplysNeedRefreshEvent
import com.teldatro.lib_sign.presenter.ApplicationDetailPresenter
import com.teldatro.lib_sign.utils.ApplyUtils
import com.teldatro.lib_sign.view.IApplicationDetailView
import com.teldatro.lib_sign.widget.Approver4ApplicationDetailView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.sign.ApplyRecordBean
import com.teldatro.model.ungroup.Approver4ApplyRequestEntity
import com.teldatro.model.ungroup.UserApplyEntity
import com.teldatro.model.ungroup.UserApplyMoreEntity
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.ActivityUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialLoadingDialog
import com.teldatro.widget.settingview.entity.SettingData
import com.teldatro.widget.settingview.entity.SettingViewItemData
import com.teldatro.widget.settingview.item.BasicItemViewH
import org.greenrobot.eventbus.EventBus

class ApplicationDetailActivity : BaseMvpActivity<IApplicationDetailView, ApplicationDetailPresenter>(), IApplicationDetailView {

    /**
     * Set in provideViewBindingView, so every other use of the views needs that call to have run
     * first.
     */
    private lateinit var mBinding: ActivityApplicationDetailBinding

    /**
     * Only one of applyIntent and entityIntent is set, depending on which Serializable type the
     * APPLY_ENTITY extra holds; initViews checks both for isFlow.
     */
    private var applyIntent: ApplyRecordBean? = null
    private var entityIntent: UserApplyEntity? = null
    /**
     * Holds the last detail response; its time fields have already been reformatted in place by
     * the success callback.
     */
    private var entity: UserApplyMoreEntity? = null
    private var mMaterialDialog: MaterialLoadingDialog? = null
    /**
     * Nine slots, filled by initViewsChilds from the nine item rows. For type 72 they are never
     * filled, which is why the success callback reaches them only through safe calls.
     */
    private val tvTitles = arrayOfNulls<TextView>(9)
    private val tvSubTitles = arrayOfNulls<TextView>(9)
    /**
     * -1 and -3 are only starting values; getIntentData overwrites all three fields.
     */
    private var applicationType = -1
    private var applyState = -3
    private var type = -1
    private var applicationId = ""
    private var signUrl: String? = null
    private var path: String? = null
    private var isFromMsg = false
    /**
     * Extra keys read by MyApplicationsActivity when the "look more" row opens it.
     */
    private val TYPE = "TYPE"
    private val APPLY_TYPE = "APPLY_TYPE"
    private val USER_ID = "USER_ID"
    /**
     * Comes from the detail response, so a "look more" tap before the response arrives sends 0.
     */
    private var userId = 0

    /**
     * initSettingViewData wraps the current mSettingData in a new item, makes it clickable and
     * appends it to mSettingList.
     */
    var mSettingViewItemData: SettingViewItemData? = null
    var mSettingData: SettingData? = null
    var mSettingList = ArrayList<SettingViewItemData>()

    override fun provideViewBindingView(): View {
        mBinding = ActivityApplicationDetailBinding.inflate(layoutInflater);
        return mBinding.root
    }

    override fun createPresenter(): ApplicationDetailPresenter {
        return ApplicationDetailPresenter()
    }

    protected override fun provideContentViewId(): Int {
        return -1
    }

    /**
     * Sources are tried in order: a UserApplyEntity, then an ApplyRecordBean under the same key,
     * then the plain USER_TYPE and SOURCE_ID extras, which default to -1 and "".
     */
    override fun getIntentData(bundle: Bundle) {
        val serializable = bundle.getSerializable(KEY_APPLY_ENTITY)
        entityIntent = serializable as? UserApplyEntity
        if (entityIntent != null) {
            // checkNotNull throws IllegalStateException when sourceType is null, and the !! on the
            // next line throws when sourceId is null.
            applicationType = checkNotNull(entityIntent?.sourceType)
            applicationId = entityIntent?.sourceId!!
        } else {
            val serializable1 = bundle.getSerializable(KEY_APPLY_ENTITY)
            applyIntent = serializable1 as? ApplyRecordBean
            if (applyIntent != null) {
                applicationType = applyIntent?.applyType!!
                // When id is null, Kotlin's nullable toString gives the text "null", and that text
                // is sent as the id.
                applicationId = applyIntent?.id.toString()
            } else {
                applicationType = bundle.getInt("USER_TYPE", -1)
                applicationId = bundle.getString("SOURCE_ID", "")
            }
        }
        // Bundle.getInt returns 0 for a missing key, so a bundle without these keys gives
        // applyState 0 and type 0 rather than the field defaults.
        applyState = bundle.getInt(KEY_APPLY_STATE)
        type = bundle.getInt(KEY_APPLY_TYPE)
        isFromMsg = bundle.getBoolean("FROM_MSG", false)
    }

    /**
     * Each action button shows the loading dialog and sends a different action path to the
     * presenter. getActionNameStr maps these same paths back to labels, so the two sets of paths
     * must stay identical.
     */
    protected override fun dealClickAction(v: View) {
        if (v === mBinding.tvRevokeApply) {
            mMaterialDialog?.setMessage(this.getString(R.string.some_action_ing, this.getString(R.string.revoke_apply)))
            controlDialogShow(mMaterialDialog, this, true)
            val presenter: ApplicationDetailPresenter? = presenter
            presenter?.doExamineApplyRequest(this, applicationId, "" + applicationType, "/teldatro/attendance/apply/removeApply", "", this)
        } else if (v === mBinding.tvRemind) {
            mMaterialDialog?.setMessage(this.getString(R.string.some_action_ing, this.getString(R.string.apply_remind)))
            controlDialogShow(mMaterialDialog, this, true)
            val presenter: ApplicationDetailPresenter? = presenter
            presenter?.doExamineApplyRequest(this, applicationId, "" + applicationType, "/teldatro/attendance/apply/applyNotice", "", this)
        } else if (v === mBinding.tvPass) {
            // Approve and reject both send the trimmed approver note, and the request is only made
            // when that note is at most 100 characters.
            if (checkApproverNoteTextLengthOK()) {
                mMaterialDialog?.setMessage(this.getString(R.string.some_action_ing, this.getString(R.string.handover_pass)))
                controlDialogShow(mMaterialDialog, this, true)
                val presenter: ApplicationDetailPresenter? = presenter
                presenter?.doExamineApplyRequest(this, applicationId, "" + applicationType, "/teldatro/attendance/apply/agreeApply", mBinding.sedtApproverNote.text.toString().trim { it <= ' ' }, this)
            }
        } else if (v === mBinding.tvReject) {
            if (checkApproverNoteTextLengthOK()) {
                mMaterialDialog?.setMessage(this.getString(R.string.some_action_ing, this.getString(R.string.btn_refuse)))
                controlDialogShow(mMaterialDialog, this, true)
                val presenter: ApplicationDetailPresenter? = presenter
                presenter?.doExamineApplyRequest(this, applicationId, "" + applicationType, "/teldatro/attendance/apply/noAgreeApply", mBinding.sedtApproverNote.text.toString().trim { it <= ' ' }, this)
            }
        } else if (v === mBinding.applicationPhoto) {
            // signUrl is preferred over path, which matches the order used when the thumbnail is
            // loaded.
            if (!StringUtils.isBlank(signUrl)) {
                IntentUtils.goToViewImage(this, mBinding.applicationPhoto, signUrl, false)
            } else if (!StringUtils.isBlank(path)) {
                IntentUtils.goToViewImage(this, mBinding.applicationPhoto, path, false)
            }
        }
    }

    private fun checkApproverNoteTextLengthOK(): Boolean {
        // The trim predicate removes spaces and control characters at both ends, so a note of 101
        // characters after trimming shows a toast and blocks the request.
        if (mBinding.sedtApproverNote.text.toString().trim { it <= ' ' }.length > 100) {
            ToastUtil.showToast(this, this.getString(R.string.text_length_error))
            return false
        }
        return true
    }

    /**
     * Each call creates a new wrapper around the object currently in mSettingData. Callers
     * therefore assign a fresh SettingData before every call, or two rows would share one data
     * object.
     */
    private fun initSettingViewData() {
        val mSettingViewItemData = SettingViewItemData()
        mSettingViewItemData.data = this.mSettingData
        this.mSettingViewItemData = mSettingViewItemData
        mSettingViewItemData.isClickable = true
        this.mSettingViewItemData!!.setItemView(
            BasicItemViewH(
                this
            )
        )
        this.mSettingList.add(this.mSettingViewItemData!!)
    }

    /**
     * Uses applicationType, applyState and type, so it depends on getIntentData having run first.
     */
    protected override fun initViews() {
        setTitle(R.string.apply_detail)

        // 72 is the attendance switch application, shown through the setting view
        if (applicationType != 72) {
            mBinding.llItemContainer.setVisibility(View.VISIBLE)
            mBinding.svAttendanceSwitchDetail.setVisibility(View.GONE)
            initViewsChilds(
                arrayOf(
                    mBinding.vItem1.root,
                    mBinding.vItem2.root,
                    mBinding.vItem3.root,
                    mBinding.vItem4.root,
                    mBinding.vItem5.root,
                    mBinding.vItem6.root,
                    mBinding.vItem7.root, mBinding.vItem8.root, mBinding.vItem9.root
                )
            )
            tvTitles[0]!!.text = this.getString(R.string.applicant)
            tvSubTitles[0]!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            tvSubTitles[0]!!.setTextColor(getResources().getColor(R.color.main_text_yellow_color))
            tvTitles[1]!!.text = this.getString(R.string.apply_type)
            tvSubTitles[1]!!.setTextColor(getResources().getColor(R.color.main_text_yellow_color))
            tvSubTitles[1]!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            tvTitles[2]!!.text = this.getString(R.string.apply_state)
            // Only the title of row 7 is set here; whether row 8's view is shown is decided in the
            // success callback.
            if (applicationType == WORK_OUTSIDE) {
                tvTitles[7]!!.text = this.getString(R.string.work_out_address)
            } else if (applicationType == WORK_TRAVEL) {
                tvTitles[7]!!.text = this.getString(R.string.apply_place)
            }
            tvTitles[3]!!.text = this.getString(R.string.start_time)
            tvTitles[4]!!.text = this.getString(R.string.end_time)
            tvTitles[5]!!.text = this.getString(R.string.commit_time)
            tvTitles[6]!!.text = this.getString(R.string.pass_time)
            // Only type 68 makes the ninth row visible and labels it as the overtime total; its
            // value is computed once the details arrive.
            if (applicationType == 68) {
                tvTitles[8]!!.text = this.getString(R.string.overtime_total_title)
                mBinding.vItem9.root.setVisibility(View.VISIBLE)
            }
        } else {
            mBinding.llItemContainer.setVisibility(View.GONE)
            mBinding.svAttendanceSwitchDetail.setVisibility(View.VISIBLE)
        }

        // Writes the "nothing" placeholder until the response supplies the real description.
        setDescription("")
        // -888, -2 and -1 hide both the approval controls and the remind/revoke bar. -777 enables
        // the note and shows approve/reject. 0 hides approval and shows remind/revoke unless type
        // is 1. Any other value leaves the layout's defaults.
        if (applyState != -888) {
            if (applyState != -777) {
                if (applyState != -2 && applyState != -1) {
                    if (applyState == 0) {
                        mBinding.llApproverNoteEdit.setVisibility(View.GONE)
                        mBinding.sedtApproverNote.setEnabled(false)
                        mBinding.llNeedIExamine.setVisibility(View.GONE)
                        if (type != 1) {
                            mBinding.llRemindAndRevoke.setVisibility(View.VISIBLE)
                        } else {
                            mBinding.llRemindAndRevoke.setVisibility(View.GONE)
                        }
                    }
                } else {
                    mBinding.llApproverNoteEdit.setVisibility(View.GONE)
                    mBinding.sedtApproverNote.setEnabled(false)
                    mBinding.llNeedIExamine.setVisibility(View.GONE)
                    mBinding.llRemindAndRevoke.setVisibility(View.GONE)
                }
            } else {
                mBinding.llApproverNoteEdit.setVisibility(View.VISIBLE)
                mBinding.sedtApproverNote.setEnabled(true)
                mBinding.llNeedIExamine.setVisibility(View.VISIBLE)
                mBinding.llRemindAndRevoke.setVisibility(View.GONE)
            }
        } else {
            mBinding.llApproverNoteEdit.setVisibility(View.GONE)
            mBinding.sedtApproverNote.setEnabled(false)
            mBinding.llNeedIExamine.setVisibility(View.GONE)
            mBinding.llRemindAndRevoke.setVisibility(View.GONE)
        }

        try {
            // The dialog is created once and reused for every action. Cancelling it finishes the
            // activity, so backing out of a pending request also closes the screen.
            if (mMaterialDialog == null) {
                mMaterialDialog = MaterialLoadingDialog(this)
            }
            mMaterialDialog?.setCancelable(true)?.setOnCancelListener { finish() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // When type is 1 the "look more" entry and its divider are hidden. Otherwise a tap lists
        // this user's applications of the same type.
        if (type != 1) {
            mBinding.viewLine2.setVisibility(View.VISIBLE)
            mBinding.llLookMore.setVisibility(View.VISIBLE)
            mBinding.llLookMore.setOnClickListener(View.OnClickListener {
                val my_applies_intent = Intent(this, MyApplicationsActivity::class.java)
                my_applies_intent.putExtra(TYPE, 1)
                my_applies_intent.putExtra(USER_ID, userId)
                my_applies_intent.putExtra(APPLY_TYPE, applicationType)
                startActivity(my_applies_intent)
            })
        } else {
            mBinding.viewLine2.setVisibility(View.GONE)
            mBinding.llLookMore.setVisibility(View.GONE)
        }
        setSomeOnClickListeners(mBinding.tvRevokeApply, mBinding.tvPass, mBinding.tvReject, mBinding.tvRemind, mBinding.applicationPhoto)
        val presenter: ApplicationDetailPresenter? = presenter
        // Asynchronous: the result comes back through doShowUserApplyMoreRequestSuccess or
        // doShowUserApplyMoreRequestFailed.
        presenter?.doShowApplyMoreRequest(this, applicationId, "" + applicationType, isFromMsg)

        // When the application's isFlow flag is 1, the approve/reject bar and the approver list
        // are hidden. entityIntent is checked before applyIntent.
        if (entityIntent?.isFlow == 1) {
            mBinding.llNeedIExamine.setVisibility(View.GONE)
            mBinding.llApproversV2.setVisibility(View.GONE)
        } else if (applyIntent?.isFlow == 1) {
            mBinding.llNeedIExamine.setVisibility(View.GONE)
            mBinding.llApproversV2.setVisibility(View.GONE)
        }
    }

    /**
     * Pairs each view with the same index in tvTitles and tvSubTitles. Passing more than nine
     * views would go past the arrays' size of 9.
     */
    private fun initViewsChilds(views: Array<LinearLayout?>) {
        var i = 0
        val length = views.size
        while (i < length) {
            tvTitles[i] = views[i]!!.findViewById(R.id.tv_title)
            tvSubTitles[i] = views[i]!!.findViewById(R.id.tv_sub_title)
            i++
        }
    }

    /**
     * Showing needs a live activity in the foreground and a dialog that is not already showing.
     * Hiding calls dismiss whenever the activity is not finishing.
     */
    fun controlDialogShow(mDialog: MaterialLoadingDialog?, activity: Activity?, show: Boolean) {
        if (activity != null && !activity.isFinishing && mDialog != null) {
            if (show) {
                if (ActivityUtils.isForeground(activity) && !mDialog.isShowing()) {
                    mDialog.show()
                }
            } else {
                mDialog.dismiss()
            }
        }
    }

    /**
     * Fills the whole screen from the response, including the attendance-switch list, whatever the
     * type. Only the containers chosen in initViews are visible.
     */
    override fun doShowUserApplyMoreRequestSuccess(entity: UserApplyMoreEntity) {
        this.entity = entity
        // The !! throws when the response has no userid.
        userId = entity.userid!!.toInt()

        // The start and end times are rewritten in place on the response object: ruleType 1 keeps
        // only the date, and any other ruleType keeps date and time down to seconds.
        if (entity.starttime != null) {
            var tempUserApplyMoreEntity = entity
            if (tempUserApplyMoreEntity.ruleType == 1) {
                tempUserApplyMoreEntity.starttime =
                    DateChangeUtils.StringToString(
                        DateChangeUtils.format(
                            tempUserApplyMoreEntity.starttime!!
                        ), DateChangeUtils.DateStyle.YYYY_MM_DD)
            } else {
                tempUserApplyMoreEntity.starttime =
                    DateChangeUtils.StringToString(
                        DateChangeUtils.format(
                            tempUserApplyMoreEntity.starttime!!
                        ), DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS)
            }

        }

        if (entity.afterTime != null) {
            if (entity.ruleType == 1) {
                entity.afterTime =
                    DateChangeUtils.StringToString(
                        DateChangeUtils.format(
                            entity.afterTime!!
                        ), DateChangeUtils.DateStyle.YYYY_MM_DD)
            } else {
                entity.afterTime =
                    DateChangeUtils.StringToString(
                        DateChangeUtils.format(
                            entity.afterTime!!
                        ), DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS)
            }
        }
        // For type 67, row 3 is relabelled as the retroactive time and the end-time row is hidden.
        // Other types get the end time in row 4.
        if (applicationType == 67) {
            tvTitles[3]?.text = this.getString(R.string.retroactive_time)
            mBinding.vItem5.root.setVisibility(View.GONE)
        } else {
            tvSubTitles[4]?.text = entity.afterTime
        }
        if (applicationType == WORK_OUTSIDE || applicationType == WORK_TRAVEL) {
            mBinding.vItem8.root.setVisibility(View.VISIBLE)
        } else {
            mBinding.vItem8.root.setVisibility(View.GONE)
        }

        tvSubTitles[7]?.text = entity.signAddressName
        tvSubTitles[0]?.text = entity.username
        // Type 66 shows the trimmed leave type name from the response. Every other type gets its
        // name from ApplyUtils by id.
        if (applicationType == 66) {
            tvSubTitles[1]?.text = entity.leaveTypeName?.trim()
        } else {
            tvSubTitles[1]?.text = ApplyUtils.getApplyTypeNameById(applicationType, this)
        }
        // The !! throws when the response has no applystate.
        tvSubTitles[2]?.text = ApplyUtils.getApplyStateNameById(entity.applystate!!, this)
        if (applicationType == 67) {
            tvSubTitles[3]?.text = entity.retroactivetime
        } else {
            tvSubTitles[3]?.text = entity.starttime
        }

        tvSubTitles[4]?.text = entity.afterTime
        tvSubTitles[5]?.text = entity.createTime
        // A blank endTime, meaning no approval time yet, shows the audit_time_null text instead.
        tvSubTitles[6]?.text = if (StringUtils.isBlank(entity.endTime)) this.getString(R.string.audit_time_null) else entity.endTime
        if (applicationType == 68) {
            // Subtracts the converted start time from the converted end time and divides by 1000
            // to get seconds for formatSecondsTime. Both strings were reformatted above, so
            // ruleType 1 compares dates only.
            val seconds = (DateChangeUtils.transForMills(
                entity.afterTime!!
            ) - DateChangeUtils.transForMills(
                entity.starttime!!
            )) / 1000
            val timeUtil = DateChangeUtils.formatSecondsTime(seconds)
            // leftover seconds round the duration up to the next minute
            if (timeUtil.second > 0) {
                timeUtil.minute = timeUtil.minute + 1
                // For example, 2 h 59 min 20 s becomes 2 h 60 min after rounding up, then 3 h 0
                // min after the carry.
                if (timeUtil.minute >= 60) {
                    timeUtil.hour = timeUtil.hour + 1
                    timeUtil.minute = timeUtil.minute - 60
                }
            }
            // Pads single digits with a zero, so 3 h 0 min is shown as "03", the hour text, "00",
            // then the minute text.
            val hour = if (timeUtil.hour < 10) "0" + timeUtil.hour else timeUtil.hour.toString()
            val minute = if (timeUtil.minute < 10) "0" + timeUtil.minute else timeUtil.minute.toString()
            tvSubTitles[8]?.text = hour + this.getString(R.string.hour_str) + minute + this.getString(R.string.minute_str)
        }
        // The !! throws when the response has no "more" field.
        setDescription(entity.more!!)
        // Approvers with nodeType 0 each get their own row. All other entries are collected into
        // one comma-separated row of copied users, appended after them.
        if (!ListUtils.isEmpty(entity.applyUsers)) {
            val layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            var copyApprovers = ""
            var i = 0
            while (i < entity.applyUsers!!.size) {
                val approver = entity.applyUsers!![i]
                if (approver.nodeType == 0) {
                    var isLast = false
                    // isLast follows the position in the full list, so when the final entry is a
                    // copied user, no approver row is marked last.
                    if (i == entity.applyUsers!!.size - 1) {
                        isLast = true
                    }
                    val view = Approver4ApplicationDetailView(this, approver, isLast);
                    mBinding.llApproversV2.addView(view.getRoot(), layoutParams)
                } else {
                    copyApprovers += approver.showName + ","
                }
                i++
            }
            if (!StringUtils.isBlank(copyApprovers)) {
                val approver = Approver4ApplyRequestEntity()
                // Drops the trailing comma, so "A,B," becomes "A,B"; that row is built with
                // nodeType 1 and marked last.
                copyApprovers = copyApprovers.substring(0, copyApprovers.length - 1)
                approver.showName = copyApprovers
                approver.nodeType = 1
                val view = Approver4ApplicationDetailView(this, approver, true)
                mBinding.llApproversV2.addView(view.getRoot(), layoutParams)
            }
            mBinding.viewLine.setVisibility(View.VISIBLE)
        } else {
            mBinding.viewLine.setVisibility(View.GONE)
        }
        // Kept so that a tap on the photo can open the same image in the viewer.
        this.signUrl = entity.signUrl
        this.path = entity.path

        // Hidden when both are blank. Otherwise a rounded thumbnail is loaded with radius 15, from
        // signUrl first and then from path.
        if (StringUtils.isBlank(this.signUrl) && StringUtils.isBlank(this.path)) {
            mBinding.applicationPhoto.setVisibility(View.GONE)
        } else {
            mBinding.applicationPhoto.setVisibility(View.VISIBLE)
            if (!StringUtils.isBlank(this.signUrl)) {
                ImageLoader.loadRound(this, this.signUrl, mBinding.applicationPhoto, 15)
            } else if (!StringUtils.isBlank(this.path)) {
                ImageLoader.loadRound(this, this.path, mBinding.applicationPhoto, 15)
            }
        }


        // Starts at index 1 and stops at the first entry with applyState 2. That entry shows the
        // approval controls only if its showName equals cachedUser's; entries before it hide them.
        // This runs after initViews and replaces its visibility choice, including the isFlow
        // hiding. With fewer than two entries the earlier choice stays.
        if (entity.applyUsers != null) {
            var i = 1
            while (i < entity.applyUsers!!.size) {
                val approver = entity.applyUsers!!.get(i)
                if (approver.applyState.equals(2)) {
                    if (cachedUser.showName.equals(approver.showName)) {
                        mBinding.llApproverNoteEdit.setVisibility(View.VISIBLE)
                        mBinding.sedtApproverNote.setEnabled(true)
                        mBinding.llNeedIExamine.setVisibility(View.VISIBLE)
                    } else {
                        mBinding.llApproverNoteEdit.setVisibility(View.GONE)
                        mBinding.sedtApproverNote.setEnabled(false)
                        mBinding.llNeedIExamine.setVisibility(View.GONE)
                    }
                    break
                } else {
                    mBinding.llApproverNoteEdit.setVisibility(View.GONE)
                    mBinding.sedtApproverNote.setEnabled(false)
                    mBinding.llNeedIExamine.setVisibility(View.GONE)
                }
                i++
            }
        }

        //装填考勤切换的详情数据
        mSettingList.clear()
        //1.添加切班类型
        mSettingData = SettingData()
        // Each row gets a fresh SettingData before initSettingViewData appends it. The order is
        // type, applier, counterpart (only for changeType 0), date, original template, new
        // template.
        mSettingData!!.setTitle(this.getString(R.string.attend_switch_type))
        // changeType 0 is shown as a switch with another person; any other value is shown as a
        // switch with oneself.
        mSettingData!!.setSubTitle(if (entity.changeType == 0) this.getString(R.string.attend_switch_type_with_other) else this.getString(R.string.attend_switch_type_with_self))

        mSettingData!!.setSubTitleColor(ContextCompat.getColor(this, R.color.color_999999))
        mSettingData!!.setArrow(ContextCompat.getDrawable(this, R.color.transparent))
        mSettingData!!.setArrowVisible(false)
        mSettingData!!.setBackground(ContextCompat.getDrawable(this, R.color.transparent))
        initSettingViewData()

        mSettingData = SettingData()
        mSettingData!!.setTitle(this.getString(R.string.attend_switch_applier))
        mSettingData!!.setSubTitle(entity.username)
        mSettingData!!.setSubTitleColor(ContextCompat.getColor(this, R.color.color_999999))
        mSettingData!!.setArrow(ContextCompat.getDrawable(this, R.color.transparent))
        mSettingData!!.setArrowVisible(false)
        mSettingData!!.setBackground(ContextCompat.getDrawable(this, R.color.transparent))
        initSettingViewData()

        if (entity.changeType == 0) {
            mSettingData = SettingData()
            mSettingData!!.setTitle(this.getString(R.string.attend_switch_applier_change))
            mSettingData!!.setSubTitleColor(ContextCompat.getColor(this, R.color.color_999999))
            mSettingData!!.setArrow(ContextCompat.getDrawable(this, R.color.transparent))
            mSettingData!!.setArrowVisible(false)
            mSettingData!!.setBackground(ContextCompat.getDrawable(this, R.color.transparent))
            mSettingData!!.setSubTitle(entity.changeUserName)
            initSettingViewData()
        }

        mSettingData = SettingData()
        mSettingData!!.setTitle(this.getString(R.string.switch_date))
        mSettingData!!.setSubTitleColor(ContextCompat.getColor(this, R.color.color_999999))
        mSettingData!!.setArrow(ContextCompat.getDrawable(this, R.color.transparent))
        mSettingData!!.setArrowVisible(false)
        mSettingData!!.setBackground(ContextCompat.getDrawable(this, R.color.transparent))
        // changeDate goes through TimeUtil.stampToDateYMD to be shown as a date.
        mSettingData!!.setSubTitle(TimeUtil.stampToDateYMD(entity.changeDate))
        initSettingViewData()

        mSettingData = SettingData()
        mSettingData!!.setTitle(this.getString(R.string.original_attendance))
        mSettingData!!.setSubTitleColor(ContextCompat.getColor(this, R.color.color_999999))
        mSettingData!!.setSubTitle(entity.sourceTemplateName)
        mSettingData!!.setArrow(ContextCompat.getDrawable(this, R.color.transparent))
        mSettingData!!.setArrowVisible(false)
        mSettingData!!.setBackground(ContextCompat.getDrawable(this, R.color.transparent))
        initSettingViewData()

        mSettingData = SettingData()
        mSettingData!!.setTitle(this.getString(R.string.switch_attendance))
        mSettingData!!.setSubTitleColor(ContextCompat.getColor(this, R.color.color_999999))
        mSettingData!!.setArrow(ContextCompat.getDrawable(this, R.color.transparent))
        mSettingData!!.setArrowVisible(false)
        mSettingData!!.setBackground(ContextCompat.getDrawable(this, R.color.transparent))
        mSettingData!!.setSubTitle(entity.targetTemplateName)
        initSettingViewData()

        mBinding.svAttendanceSwitchDetail.setmIsShowDivider(false)
        // Hands the six or five collected items to the setting view with dividers turned off.
        mBinding.svAttendanceSwitchDetail.setAdapter(mSettingList)
        mSettingList.clear()

    }

    /**
     * Replaces the screen with the error layout. The codes APPLY_IS_DEL and APPLY_IS_FINISH get
     * fixed texts, and the finished case also gets the success icon. Any other message is shown as
     * it is, and the back icon closes the activity.
     */
    override fun doShowUserApplyMoreRequestFailed(msg: String?) {
        val llAbnormalLayout = findViewById<View>(R.id.ll_abnormal_layout)
        val tvAbnormal = findViewById<View>(R.id.tv_abnormal) as TextView
        val ivAbnormal = findViewById<View>(R.id.iv_abnormal) as ImageView
        val ivBackAbnormal = findViewById<View>(R.id.iv_back_abnormal) as ImageView
        llAbnormalLayout.visibility = View.VISIBLE
        hideOrShowAppbar(true)
        if (msg.equals("APPLY_IS_DEL")
        ) {
            tvAbnormal.text = this.getString(R.string.task_deleted)
        } else if (msg.equals("APPLY_IS_FINISH")
        ) {
            ivAbnormal.setImageResource(R.drawable.ico_success_big)
            tvAbnormal.text = this.getString(R.string.task_finished)
        } else {
            tvAbnormal.text = msg
        }
        ivBackAbnormal.setOnClickListener { finish() }
    }

    /**
     * Hides the dialog and shows the action label followed by the success text. It posts
     * MyApplysNeedRefreshEvent so that lists listening on EventBus can reload, then closes the
     * screen.
     */
    override fun doExamineApplyRequestSuccess(action: String?) {
        controlDialogShow(mMaterialDialog, this, false)
        ToastUtil.showToast(this, getActionNameStr(action) + this.getString(R.string.success))
        EventBus.getDefault().post(MyApplysNeedRefreshEvent())
        finish()
    }

    override fun doExamineApplyRequestFailed(action: String?, msg: String?) {
        controlDialogShow(mMaterialDialog, this, false)
        // A TEMPLATE_CHANGE error gets its own message. Other failures show the action label with
        // the failed text, and the screen stays open.
        if (msg.equals("TEMPLATE_CHANGE")) {
            ToastUtil.showToast(this, this.getString(R.string.template_change_switch))
        } else {
            ToastUtil.showToast(this, getActionNameStr(action) + this.getString(R.string.failed))
        }
    }

    /**
     * An empty description is replaced by the "nothing" string. The label is drawn in black and
     * the value in gray, rendered through Html.fromHtml.
     */
    private fun setDescription(desc: String) {
        var desc = desc
        if (StringUtils.isEmpty(desc)) {
            desc = this.getString(R.string.nothing)
        }
        val descHtml = "<html><body><font color=\"#000000\" >" + this.getString(R.string.description) + "</font>：" + "<font color=\"#999999\" >" + desc + "</font></body></html>"
        mBinding.tvDescription.setText(Html.fromHtml(descHtml))
    }

    /**
     * Matches case-insensitively against the four paths used in dealClickAction. An unknown or
     * null action returns "", so the toast shows only the success or failure text.
     */
    private fun getActionNameStr(action: String?): String {
        var result = ""
        if (action.equals("/teldatro/attendance/apply/removeApply", true)) {
            result = this.getString(R.string.revoke_apply)
        } else if (action.equals("/teldatro/attendance/apply/applyNotice", true)) {
            result = this.getString(R.string.apply_remind)
        } else if (action.equals("/teldatro/attendance/apply/agreeApply", true)) {
            result = this.getString(R.string.handover_pass)
        } else if (action.equals("/teldatro/attendance/apply/noAgreeApply", true)) {
            result = this.getString(R.string.btn_refuse)
        }
        return result
    }

    override fun addEvents() {}
    override fun handlerLocalMessage(message: Message?) {}
    override fun onNetConnected(type: NetUtils.NetType?) {}
    override fun onNetDisconnected() {}

    /**
     * WORK_OUTSIDE and WORK_TRAVEL are the type ids that get the place row. The private keys must
     * match the ones getIntentData reads.
     */
    companion object {
        const val APPLY_STATE_EXAMINE = 2
        const val WORK_OUTSIDE = 71
        const val WORK_TRAVEL = 70
        private const val KEY_APPLY_STATE = "KEY_IS_JUST_SHOW"
        private const val KEY_APPLY_ENTITY = "APPLY_ENTITY"
        private const val KEY_APPLY_TYPE = "KEY_APPLY_TYPE"

        @JvmStatic
        fun setIntentData(intent: Intent, entity: UserApplyEntity?, applyState: Int, type: Int) {
            intent.putExtra(KEY_APPLY_ENTITY, entity)
            val bundle = Bundle()
            bundle.putSerializable(KEY_APPLY_ENTITY, entity)
            bundle.putInt(KEY_APPLY_STATE, applyState)
            bundle.putInt(KEY_APPLY_TYPE, type)
            intent.putExtras(bundle)
        }
    }
}
