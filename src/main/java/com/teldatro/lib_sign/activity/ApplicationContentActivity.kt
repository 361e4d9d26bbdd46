/*
 * Builds one attendance application form (leave, retroactive sign, overtime, paid leave, business
 * travel, field work or attendance switch), chosen by an int type read from the launching intent.
 * The form inputs live in ApplicationContentHeadView, added as the header of a five-column
 * approver grid; the presenter's callbacks come back into this activity and are often forwarded to
 * that header. Vacation rules, the remaining apply count and the apply types arrive first; the
 * apply types then trigger an approver request, and its JSON is turned into User rows for the
 * grid. When a leave date range is picked, approvers are fetched again and chosen by day count. On
 * submit the activity runs its checks, uploads an optional image through OSS and receives the
 * upload result as an EventBus event, which triggers the final commit.
 */
package com.teldatro.lib_sign.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.teldatro.api.sign.SignApplyParamsSet
import com.teldatro.framework.network.NetUtils
import com.teldatro.im.adapter.IMProfileGridAdapter
import com.teldatro.lib_sign.R
import com.teldatro.lib_sign.data.ApplyTypesEntity
import com.teldatro.lib_sign.data.ApplyUserShiftGroup
import com.teldatro.lib_sign.data.VacationRule
import com.teldatro.lib_sign.presenter.ApplicationContentPresenter
import com.teldatro.lib_sign.view.IApplicationContentView
import com.teldatro.lib_sign.widget.ApplicationContentHeadView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.listener.RefreshListener
import com.teldatro.model.ungroup.ApplyUsersChangeEntity
import com.teldatro.model.ungroup.ApplyUsersListBean
import com.teldatro.model.ungroup.GetApplyUsersEntity
import com.teldatro.model.ungroup.User
import com.teldatro.oss.OssCreateManager
import com.teldatro.oss.event.OssUploadEvent
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.FileUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialDialog
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Calendar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description: 申请内容
 */
class ApplicationContentActivity : BaseMvpActivity<IApplicationContentView, ApplicationContentPresenter>(),
        IApplicationContentView, RefreshListener {

    /**
     * Created in initViews only when the presenter is non-null; it holds the form inputs and
     * performs the final commit, so most later calls are null-safe forwards to it.
     */
    private var applicationContentHeadView: ApplicationContentHeadView? = null
    private var rvApprovers: RecyclerView? = null
    private var tvCommitApply: TextView? = null
    private var tvSupplementarySignature: TextView? = null
    /**
     * Attachment path read from the header at submit time; a blank value means the form is
     * committed with an empty image url.
     */
    private var filePath: String? = null
    /**
     * Selected application type from the intent; the default -1 matches no branch of the title
     * switch, so the title and exchangeType are then left unset.
     */
    private var applicationType: Int = -1
    private var adapter: IMProfileGridAdapter? = null
    /**
     * Filled by the address picker result: index 0 is the address text, 1 the longitude and 2 the
     * latitude.
     */
    private val locationInfos = arrayOfNulls<String>(3)
    private var intentDateStr = ""
    /**
     * Last approver response, kept so refreshApplyStatus can choose approvers for a new day count;
     * for leave, its applyUsersList holds ApplyUsersListBeanX groups, each with a
     * startDate..afterDate range and its own approver list.
     */
    private var entity: GetApplyUsersEntity? = null
    /**
     * Rows handed to the grid adapter; they are cleared and rebuilt on every approver response and
     * on every day count change.
     */
    private var users: MutableList<Any> = ArrayList()
    /**
     * Remaining time; -1 means unknown or not limited, and 0 blocks submission for types 66 and
     * 69.
     */
    private var remainTime = -1
    /**
     * Stored by doGetLimitTimesResult whenever the count is non-null.
     */
    private var mTimes = -1
    /**
     * Remaining number of applications from getReissueSignCountSuccess; -1 means unknown, and 0
     * blocks submission.
     */
    private var mApplyTimes = -1
    /**
     * Display name of the application type, used in the remaining-count label, the no-count toast
     * and the seven-day dialog.
     */
    private var exchangeType = ""
    /**
     * Current leave type, 1 by default; it is sent with the apply-count and approver requests and
     * decides the leave name and available time.
     */
    private var leavesType: Int = 1
    private var leaveName = ""
    /**
     * Show flag from the header callback; only when it is 1 does leaveTime report available time
     * for custom leave types above 10.
     */
    private var isShow = 1

    /**
     * Display name of the current leave type, written by exchangeLeaveType and shown in leave
     * toasts and labels.
     */
    private var exchangeLeaveType = ""

    /**
     * Rules parsed from the presenter result; for leave they are also handed to the header.
     */
    private var mVacationRules : List<VacationRule> = ArrayList()

    /**
     * Last day count from refreshLeaveStatusNew; -1 means no range has been picked yet, so leave
     * approvers are taken from the first group of the response.
     */
    private var daysLength = -1



    override fun provideContentViewId(): Int {
        return R.layout.activity_application_content_v2
    }

    override fun addEvents() {
    }

    override fun createPresenter(): ApplicationContentPresenter {
        return ApplicationContentPresenter()
    }

    /**
     * Called with the intent extras; when the one-argument setIntentData was used, the date string
     * falls back to an empty string.
     */
    override fun getIntentData(bundle: Bundle) {
        applicationType = bundle.getInt(KEY_APPLICATION_TYPE, -1)
        intentDateStr = bundle.getString(KEY_DATE_STR, "")
    }

    /**
     * The order matters: the count request goes out before the header exists, and the header is
     * built before the adapter so it can be added as the grid header.
     */
    override fun initViews() {

        // 请假(66)的次数在拿到假期类型后再查询
        if (applicationType != 66){
            // Every type except leave asks for its remaining count right away, with an empty leave
            // type.
            presenter?.getReissueSignCount(applicationType.toString(), "")
        }

        rvApprovers = findViewById(R.id.rv_approvers)
        tvCommitApply = findViewById(R.id.tv_commit_apply)
        tvSupplementarySignature = findViewById(R.id.tv_supplementary_signature)

        when (applicationType) {
            66 -> {
                setTitle(getString(R.string.application_content_title, getString(R.string.leave)))
                exchangeType = getString(R.string.leave)
            }
            67 -> {
                setTitle(getString(R.string.application_content_title, getString(R.string.retroactive)))
                exchangeType = getString(R.string.retroactive)
            }
            68 -> {
                setTitle(getString(R.string.application_content_title, getString(R.string.overtime)))
                exchangeType = getString(R.string.overtime)
            }
            69 -> {
                setTitle(getString(R.string.application_content_title, getString(R.string.paid_leave)))
                exchangeType = getString(R.string.paid_leave)
            }
          71,
            70 ->{
                setTitle(getString(R.string.application_content_title,
                    if (70 == applicationType) getString(R.string.business_travel)
                    else getString(R.string.out_work)))
                exchangeType = getString(if (70 == applicationType)
                    R.string.business_travel else R.string.out_work)
            }

            72 ->{
                setTitle(getString(R.string.application_content_title,
                    getString(R.string.attendance_switch)))
                exchangeType = getString(R.string.attendance_switch)
            }


        }
        // The rule request is sent for every type, but doGetVacationRuleResult only uses the
        // result for types 69 and 66.
        presenter?.getVacationRule(this)
        // The callback runs whenever the user changes the leave type: it stores the type, name and
        // show flag, then asks for the count again for that leave type.
        this.applicationContentHeadView = presenter?.let {
            ApplicationContentHeadView(this, this, it, applicationType,
                    intentDateStr, this as RefreshListener,object : ApplicationContentHeadView.LeaveCallBack {
                override fun  leaveTypeCallbcak(leaveType: Int, name: String, show: Int) {
                    leavesType = leaveType
                    leaveName = name
                    isShow = show
                    presenter?.getReissueSignCount(applicationType.toString(), leavesType.toString())
                }
            })
        }

        // Five columns, matching the adapter's span of 5, so the header row and the approver
        // avatars share one scrolling list.
        val layoutManager = GridLayoutManager(applicationContext, 5)
        rvApprovers?.layoutManager = layoutManager

        adapter = IMProfileGridAdapter(this, 5)
        adapter?.addHeaderView(applicationContentHeadView?.root)
        rvApprovers?.adapter = adapter

        // Starts the header in the same status that doGetApplyUsersResult sets for an empty
        // approver list, but with no message; a non-empty response later switches it to false.
        applicationContentHeadView?.setGetApproversStatus(true, null)

        setSomeOnClickListeners(tvCommitApply)
    }

    /**
     * The header is released before the activity's own teardown runs.
     */
    override fun onDestroy() {
        applicationContentHeadView?.onDestory()
        super.onDestroy()
    }

    /**
     * Pure forward of the save result to the header, which owns the form state.
     */
    override fun doSaveApplyRequestResult(state: Int, data: Any?) {
        applicationContentHeadView?.doSaveApplyRequestResult(state, data)
    }

    /**
     * Pure forward of the shift group result to the header.
     */
    override fun getApplyUserShiftGroupResult(state: Int, data: ApplyUserShiftGroup?) {
        applicationContentHeadView?.getApplyUserShiftGroupResult(state, data)
    }

    /**
     * State 1 is success and 2 is failure; any other state, or blank data on success, leaves the
     * grid unchanged. The same JSON is read twice: once into the entity field, kept for
     * refreshApplyStatus, and once into a change entity that decides among three branches.
     */
    override fun doGetApplyUsersResult(state: Int, data: String?) {
        when (state) {
            1 -> if (!StringUtils.isBlank(data)) {
                entity = GsonUtils.fromJson<GetApplyUsersEntity>(data, GetApplyUsersEntity::class.java)

                // The header shows the cannot-get-approvers text for an empty list and clears it
                // otherwise.
                if (ListUtils.isEmpty(entity!!.data.applyUsersList)) {
                    applicationContentHeadView?.setGetApproversStatus(true, getString(R.string.can_not_get_approvers))
                } else {
                    applicationContentHeadView?.setGetApproversStatus(false, null)
                }
                users.clear()

                // This local shadows the field, so the branches below use this.entity to reach the
                // stored response.
                var entity = GsonUtils.fromJson<ApplyUsersChangeEntity>(data, ApplyUsersChangeEntity::class.java)
                // First branch: the response carries a nested data object, so its total time
                // becomes the remaining time and the flat approver list fills the grid.
                if (applicationContentHeadView != null && entity.data.data != null) {
                     applicationContentHeadView!!.setRemainTime(state, entity.data.data.totaltime, entity.data.availableTime,
                             entity.data.useTime, applicationType, null)
                    // toInt truncates; for example, a total of 7.5 gives a remaining time of 7.
                    remainTime = entity.data.data.totaltime.toInt()

                    for (i in 0 until entity.data.applyUsersList.size) {
                        val applyUsersListBean: ApplyUsersListBean = entity.data.applyUsersList[i]
                        val user = User()
                        user.showName = applyUsersListBean.showName
                        user.shortName = applyUsersListBean.shortName
                        user.id = applyUsersListBean.userId
                        user.thumbUrl = applyUsersListBean.url
                        user.isApprover = true
                        users.add(user)
                    }
                }else if (66 == applicationType){
                    // Leave branch: the remaining time depends on the leave type, and approvers
                    // come from the date-ranged groups of the stored response.
                    var leaveTime = this.entity!!.data.leaveTime
                    // For example, sick leave (2) gives -1, so no zero check applies, while annual
                    // leave (9) with 3.5 available gives 3.
                    remainTime = leaveTime(leavesType,entity.data.availableTime)
                    applicationContentHeadView?.setRemainTime(state, leaveTime, entity.data.availableTime,
                        entity.data.useTime, applicationType, leavesType)
                    // Before any range is picked, the first group's approvers are used; afterwards
                    // refreshApplyStatus rebuilds the rows for the stored day count.
                    if (daysLength == -1){
                        if (!ListUtils.isEmpty(this.entity!!.data.applyUsersList))
                        for (i in 0 until (this.entity!!.data.applyUsersList[0] as GetApplyUsersEntity.DataBean.ApplyUsersListBeanX).applyUsersList.size) {
                            val applyUsersListBean: ApplyUsersListBean = (this.entity!!.data.applyUsersList[0] as GetApplyUsersEntity.DataBean.ApplyUsersListBeanX).applyUsersList[i]
                            val user = User()
                            user.showName = applyUsersListBean.showName
                            user.shortName = applyUsersListBean.shortName
                            user.id = applyUsersListBean.userId
                            user.thumbUrl = applyUsersListBean.url
                            user.isApprover = true
                            users.add(user)
                        }
                    }else{
                        refreshApplyStatus(daysLength)
                    }
                } else {
                    // Other types with no nested data fall back to the same (0, 8) dialog setup
                    // used when the rule request fails.
                    applicationContentHeadView?.initSweetYMDHMDialog(0, 8)


                    for (i in 0 until entity.data.applyUsersList.size) {
                        val applyUsersListBean: ApplyUsersListBean = entity.data.applyUsersList[i]
                        val user = User()
                        user.showName = applyUsersListBean.showName
                        user.shortName = applyUsersListBean.shortName
                        user.id = applyUsersListBean.userId
                        user.thumbUrl = applyUsersListBean.url
                        user.isApprover = true
                        users.add(user)
                    }
                }


                // Publishes the rebuilt rows; in the leave branch with a picked range,
                // refreshApplyStatus has already refreshed the grid with the same list.
                if (adapter != null) {
                    adapter!!.refreshList(users)
                }


            }
            // Only the failure state shows a toast; the grid keeps its previous rows.
            2 -> {
                CommonUtils.showToast(this@ApplicationContentActivity, getString(R.string.get_data_exception))
            }
        }
    }

    //可用时长：婚假、产假、陪产假、年假，以及配置为显示的自定义假期(类型大于10)；其余返回-1
    private fun leaveTime(leaveType: Int, availableTime: Double): Int {
        return when {
            leaveType != 3 && leaveType != 4 && leaveType != 5 && leaveType != 9 -> {
                when {
                    leaveType > 10 && isShow == 1 -> {
                        availableTime.toInt()
                    }
                    else -> {
                        -1
                    }
                }
            }
            else -> {
                availableTime.toInt()
            }
        }
    }

    /**
     * A null count hides the label on success; a non-null count is always stored, but the label is
     * shown only when the state is 1.
     */
    override fun doGetLimitTimesResult(state: Int, data: Int?) {

        if (data == null) {
            if (state == 1) {
                tvSupplementarySignature?.visibility = View.GONE
            }
        } else {
            mTimes = data
            if (state == 1) {
                tvSupplementarySignature?.visibility = View.VISIBLE
                tvSupplementarySignature?.text = getClickString(getString(R.string.str_supplementary_signature, data), data.toString())
            }
        }

    }


    /**
     * Colors the last times.length characters, so the count is highlighted only when the formatted
     * string ends with it; for example, "… 3" with times "3" colors the final character. The click
     * handler is empty, so the span only changes styling.
     */
    private fun getClickString(content: String, times: String): SpannableString {
        val spannableString = SpannableString(content)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {


            }

            // Removes the default link underline and applies the yellow text color instead.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.setColor(ContextCompat.getColor(this@ApplicationContentActivity, R.color.main_text_yellow_color))
            }
        }, spannableString.length - times.length, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString

    }

    /**
     * Shows the server message as a toast; the label keeps its previous state.
     */
    override fun doGetLimitTimesFailed(state: Int, msg: String) {
        ToastUtil.showToast(this, msg)
    }

    /**
     * Parsed with fastjson. For paid leave, each rule with vacationType 0 sets up the date dialog
     * with its unit and dayTime, so the last such rule wins; for leave, the default (0, 8) setup
     * is used and the rules go to the header.
     */
    override fun doGetVacationRuleResult(state: Int, data: String) {
        mVacationRules = JSON.parseArray(data, VacationRule::class.java)
        val types = mVacationRules
        if (69 == applicationType){
            for (type in types){
                if(type.vacationType == 0){
                    applicationContentHeadView?.initSweetYMDHMDialog(type.unit, type.dayTime)
                }
            }
        }else if (66 == applicationType){
            applicationContentHeadView?.initSweetYMDHMDialog(0, 8)
            applicationContentHeadView?.updateVacationRules(mVacationRules)

        }

    }

  /**
   * On failure the dialog still gets the default (0, 8) setup, so the date picker stays usable.
   */
  override fun doGetVacationRuleFailed(state: Int, msg: String?) {
    applicationContentHeadView?.initSweetYMDHMDialog(0, 8)
  }


    /**
     * A non-empty string is parsed with toInt, which throws NumberFormatException on non-numeric
     * text. For leave, the leave name is refreshed in both branches so the no-count toast on
     * submit shows the right name.
     */
    override fun getReissueSignCountSuccess(times: String) {
        if (times!=null && times != ""){
            mApplyTimes = times.toInt()
            tvSupplementarySignature?.visibility = View.VISIBLE
            if (applicationType == 66){
                exchangeLeaveType(leavesType)
                tvSupplementarySignature?.text = getClickString(
                    getString(R.string.str_supplementary_times,
                        exchangeLeaveType, mApplyTimes), mApplyTimes.toString())
            }else{
                tvSupplementarySignature?.text = getClickString(
                    getString(R.string.str_supplementary_times,
                        exchangeType, mApplyTimes), mApplyTimes.toString())
            }
        }else{
            // An empty count is treated as unknown: the label is hidden and the zero check on
            // submit no longer applies.
            mApplyTimes = -1
            tvSupplementarySignature?.visibility = View.GONE
            if (applicationType == 66){
                exchangeLeaveType(leavesType)
            }
        }
    }

    /**
     * Types 1 to 9 map to built-in leave names; any other type, such as a custom leave, uses the
     * name received from the header callback.
     */
    private  fun exchangeLeaveType(type : Int){
        when (type) {
            1 ->{
                exchangeLeaveType = getString(R.string.leave_types_personal_leave)
            }
            2 ->{
                exchangeLeaveType = getString(R.string.leave_types_sick_leave)
            }
            3 ->{
                exchangeLeaveType = getString(R.string.leave_types_marriage_leave)
            }
            4 ->{
                exchangeLeaveType = getString(R.string.leave_types_maternity_leave)
            }
            5 ->{
                exchangeLeaveType = getString(R.string.leave_types_paternity_leave)
            }
            6 ->{
                exchangeLeaveType = getString(R.string.leave_types_funeral_leave)
            }
            7 ->{
                exchangeLeaveType = getString(R.string.leave_types_family_leave)
            }
            8 ->{
                exchangeLeaveType = getString(R.string.leave_types_work_injury)
            }
            9 ->{
                exchangeLeaveType = getString(R.string.leave_types_annual_leave)
            }
            else ->{
                exchangeLeaveType = leaveName
            }
        }
    }

    /**
     * The failure message is shown centered with a fixed prefix.
     */
    override fun getReissueSignCountFailed(msg: String?) {
        ToastUtil.showCenterToast(this,"times: "+ msg)
    }

    /**
     * Takes the leave type of the first apply type, or keeps the current one when the list is
     * empty. For leave it then asks for the count, and for every type it requests approvers with
     * today's date as both the start and the end.
     */
    override fun getApplyTypesSuccess(types: List<ApplyTypesEntity>) {
        leavesType = types?.getOrNull(0)?.leaveType ?: leavesType
        applicationContentHeadView?.getApplyTypes(true, types)
        if (applicationType == 66){
            presenter?.getReissueSignCount(applicationType.toString(), leavesType.toString())
        }
        presenter?.doGetApplyUsersRequest(SignApplyParamsSet.getApplyUsersRequest(this, applicationType, leavesType,
                applicationContentHeadView?.getDate4DoRequest(Calendar.getInstance()),
                applicationContentHeadView?.getDate4DoRequest(Calendar.getInstance())))
    }

    /**
     * Even when the types cannot be loaded, approvers are still requested with the current leave
     * type so the grid can fill.
     */
    override fun getApplyTypesFailed(msg: String?) {
        applicationContentHeadView?.getApplyTypes(false, null)
        presenter?.doGetApplyUsersRequest(SignApplyParamsSet.getApplyUsersRequest(this,
                applicationType, leavesType,
                applicationContentHeadView?.getDate4DoRequest(Calendar.getInstance()),
                applicationContentHeadView?.getDate4DoRequest(Calendar.getInstance())))
    }

    override fun handlerLocalMessage(message: Message?) {

    }

    /**
     * Sets the remaining time to -1, so the zero-remaining checks on submit stop blocking until a
     * new response sets it again.
     */
    override fun doResetRemainTime() {
        remainTime = -1
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    /**
     * Only a successful address pick with data is handled; an empty address text is ignored, and
     * data.extras!! throws if the result carries no extras.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                when (requestCode) {
                    REQUEST_CODE_FOR_ADD -> {
                        val tip = data.extras!!.getString("result")

                        if (!TextUtils.isEmpty(tip)) {
                            applicationContentHeadView?.setOutAddress(tip)
                            locationInfos[0] = tip
                            locationInfos[1] = data.getStringExtra("longitude")
                            locationInfos[2] = data.getStringExtra("latitude")
                            applicationContentHeadView?.setAddressInfo(locationInfos)
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks the approvers for a leave length in days. If dayCount is past the last group's
     * afterDate, the last group is used; otherwise every group whose inclusive
     * startDate..afterDate range contains it contributes. For example, with groups 0..3 and 4..10,
     * day 12 uses the second group, day 5 the second and day 3 the first.
     */
    override fun refreshApplyStatus(dayCount: Int) {
        Log.i("getLongTime", "START_TIME: $dayCount")

        users.clear()
        if (entity != null && !ListUtils.isEmpty(entity!!.data.applyUsersList)) {

            val applyUsersNew: List<Any> = entity!!.data.applyUsersList

            val endTime = (applyUsersNew[applyUsersNew.size - 1] as GetApplyUsersEntity.DataBean.ApplyUsersListBeanX).afterDate
            if (dayCount > endTime && !ListUtils.isEmpty((applyUsersNew[applyUsersNew.size - 1] as GetApplyUsersEntity.DataBean.ApplyUsersListBeanX).applyUsersList)) {
                for (i in (applyUsersNew[applyUsersNew.size - 1] as GetApplyUsersEntity.DataBean.ApplyUsersListBeanX).applyUsersList.indices) {
                    val applyUsersListBean: ApplyUsersListBean = (applyUsersNew[applyUsersNew.size - 1] as GetApplyUsersEntity.DataBean.ApplyUsersListBeanX).applyUsersList[i]
                    val user = User()
                    user.showName = applyUsersListBean.showName
                    user.shortName = applyUsersListBean.shortName
                    user.id = applyUsersListBean.userId
                    user.thumbUrl = applyUsersListBean.url
                    user.isApprover = true
                    users.add(user)
                }

                if (adapter != null) {
                    adapter!!.refreshList(users)
                }
            } else {
                // If no range contains the day count, the rows stay cleared and the grid is not
                // refreshed, because the refresh only runs after a row is added.
                for (i in applyUsersNew.indices) {
                    val startTime = (applyUsersNew[i] as GetApplyUsersEntity.DataBean.ApplyUsersListBeanX).startDate
                    val endTime2 = (applyUsersNew[i] as GetApplyUsersEntity.DataBean.ApplyUsersListBeanX).afterDate
                    if (startTime <= dayCount && dayCount <= endTime2) {
                        for (j in (applyUsersNew[i] as GetApplyUsersEntity.DataBean.ApplyUsersListBeanX).applyUsersList.indices) {
                            val applyUsersListBean: ApplyUsersListBean = (applyUsersNew[i] as GetApplyUsersEntity.DataBean.ApplyUsersListBeanX).applyUsersList[j]
                            val user = User()
                            user.showName = applyUsersListBean.showName
                            user.shortName = applyUsersListBean.shortName
                            user.id = applyUsersListBean.userId
                            user.thumbUrl = applyUsersListBean.url
                            user.isApprover = true
                            users.add(user)

                            if (adapter != null) {
                                adapter!!.refreshList(users)
                            }

                        }
                    }
                }
            }

        }
    }

    /**
     * Stores the day count for the next approver response, and fetches approvers for the picked
     * start and end only when the count is zero or more.
     */
    override fun refreshLeaveStatusNew(dayCount: Int, startTime: String?, endTime: String?){
        daysLength = dayCount
        if (dayCount > -1){
            presenter?.doGetApplyUsersRequest(SignApplyParamsSet.getApplyUsersRequest(this@ApplicationContentActivity,
                applicationType, leavesType, startTime, endTime))
        }
    }




    /**
     * Checks run in a fixed order, and each failing check shows a toast and returns before
     * anything is committed.
     */
    override fun dealClickAction(v: View) {
        when (v) {
            tvCommitApply -> {
                //无效时间确认提示
                if (applicationContentHeadView != null) {
                    // 71 外勤，需要填写地址
                    if (71 == applicationType) {
                        // Field work needs an address from the header before anything else is
                        // checked.
                        if (StringUtils.isBlank(applicationContentHeadView?.address)) {
                            CommonUtils.showToast(mContext, getString(R.string.input_work_outside_address_tip))
                            return
                        }
                    }

                    // 70 出差，需要填写地址
                    if (70 == applicationType) {
                        // Business travel needs an address in the same way.
                        if (StringUtils.isBlank(applicationContentHeadView?.address)) {
                            CommonUtils.showToast(mContext, getString(R.string.input_business_travel_address_tip))
                            return
                        }
                    }

                    // Retroactive (67) and attendance switch (72) skip this block; retroactive
                    // gets its count check only after the header validation below.
                    if (67 != applicationType &&
                            72 != applicationType){

                        if (mApplyTimes == 0){
                            if (66 == applicationType){
                                ToastUtil.showToast(this, getString(R.string.str_no_apply_times, exchangeLeaveType))
                            }else{
                                ToastUtil.showToast(this, getString(R.string.str_no_apply_times, exchangeType))
                            }

                            return
                        }

                        // Leave is blocked only when the remaining time is exactly 0; -1 means
                        // unknown or not limited and passes.
                        if (66 == applicationType && remainTime == 0) {
                            CommonUtils.showToast(mContext, resources.getString(R.string.remaining_time_null))
                            return
                        }
                        // The end must be strictly later than the start, so equal times are
                        // rejected.
                        if (applicationContentHeadView!!.getLongTime("END_TIME") <= applicationContentHeadView!!.getLongTime("START_TIME")) {
                            CommonUtils.showToast(mContext, getString(R.string.select_date_tip))
                            return
                        }
                        if (69 == applicationType  && remainTime == 0){
                            CommonUtils.showToast(mContext, resources.getString(R.string.remaining_time_null))
                            return
                        }
                    }

                }

                // The header validates its own inputs before the count and duration checks.
                if (applicationContentHeadView!!.doCheckCommit()) {

                    if (applicationType == 67 && mApplyTimes == 0){
                        ToastUtil.showToast(this, getString(R.string.str_no_apply_times, exchangeType))
                        return
                    }


                    // 申请时长超过七天时先确认
                    if (applicationContentHeadView!!.getLongTime("END_TIME") - applicationContentHeadView!!.getLongTime("START_TIME") > 604800000) {

                        // Spans longer than 604800000 ms (7 × 24 × 3600 × 1000) ask for
                        // confirmation, so an eight-day leave shows the dialog. The negative
                        // button carries the OK text and continues, while the positive button
                        // cancels.
                        val mdg = MaterialDialog(mContext)
                        mdg.setCancelable(true)
                                .setMessage(getString(R.string.sign_time_over_seven, exchangeType))
                                .setNegativeButton(R.string.btn_ok_none_space) {
                                    mdg.dismiss()
                                    startEndingCommit()
                                }.setPositiveButton(R.string.cancel) { mdg.dismiss() }.show()
                    } else {
                        startEndingCommit()
                    }

                }
            }
        }
    }

    /**
     * Without an attachment, the form is committed at once with an empty url. With one, the image
     * is compressed on an IO thread and uploaded through OSS, and the commit waits for the
     * OssUploadEvent. If OSS is not available, it is initialized and a failure toast is shown, so
     * the user has to submit again.
     */
    private fun startEndingCommit() {

        filePath = applicationContentHeadView?.getRetroactiveUrlPath()

        if (!StringUtils.isBlank(filePath)) {
            if (OssCreateManager.getInstance().isAvailable) {
                // The blocking dialog stays open until the upload event or the error callback
                // closes it.
                startDialogCantDismiss(resources.getString(R.string.please_wait))
                // Compression and the upload call both run on the IO scheduler; only the error
                // path switches back to the UI thread to close the dialog.
                Flowable.just<String>(filePath!!).subscribeOn(Schedulers.io())
                        .map { t -> BitmapUtils.getCompressionFilePath(t) }
                        .subscribe({ s: String? ->
                            OssCreateManager.getInstance().ossService.asyncPutImageEventBusNeedTransferHEIC(
                                    this@ApplicationContentActivity, FileUtils.getOssFileName("Sign"),
                                    s, "sign-in", LoginUtils.getCachedUser()?.groupId)
                        }, {
                            runOnUiThread {
                                closeDialog()
                                CommonUtils.showToast(this@ApplicationContentActivity, resources.getString(R.string.task_upload_image_failed))
                            }
                        })

            } else {
                // Closes the dialog in case it is open; it was not opened on this path.
                closeDialog()
                OssCreateManager.getInstance().initOss(mContext)
                CommonUtils.showToast(this, resources.getString(R.string.task_upload_image_failed))
                return
            }
        } else {
            applicationContentHeadView?.doCommit("")
        }
    }

    /**
     * Receives the upload result on the main thread. On success the uploaded url is committed;
     * otherwise the event's error message is shown, or a generic upload failure text when there is
     * none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OssUploadEvent?) {
        closeDialog()
        if (event != null && event.isSuccess) {
            if (applicationContentHeadView != null) {
                applicationContentHeadView!!.doCommit(event.url)
            }
        } else {
            CommonUtils.showToast(this, if (event != null && !event.errorMsg.isNullOrEmpty()) event.errorMsg else getString(com.teldatro.lib_common.R.string.upload_video_fail))
        }
    }

    /**
     * Shared extra keys, used by the setIntentData overloads here and read back in getIntentData.
     */
    companion object {
        private const val KEY_APPLICATION_TYPE = "APPLICATION_TYPE"
        private const val KEY_DATE_STR = "DATE_STR"

        /******************请求码   */
        const val REQUEST_CODE_FOR_ADD = 200
        /**
         * Leaves the date extra unset, so getIntentData falls back to an empty date string.
         */
        fun setIntentData(intent: Intent, applicationType: Int) {
            intent.putExtra(KEY_APPLICATION_TYPE, applicationType)
        }

        /**
         * JvmStatic lets Java callers invoke this overload as a static method; the one-argument
         * overload has no such annotation.
         */
        @JvmStatic
        fun setIntentData(intent: Intent, applicationType: Int, dateStr: String?) {
            intent.putExtra(KEY_APPLICATION_TYPE, applicationType)
            intent.putExtra(KEY_DATE_STR, dateStr)
        }
    }
}
