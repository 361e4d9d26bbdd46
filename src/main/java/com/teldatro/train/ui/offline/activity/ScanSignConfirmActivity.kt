/*
 * Shows a confirmation screen for a scanned sign-in or sign-out code. The code string arrives in
 * the launch bundle, is cut at its last "&" and split on ":", with the second field read as a
 * schedule id and the third as the sign type ("1" for sign in, anything else for sign out).
 * initViews asks the presenter for pre-attendance data, and the callbacks preAttend and preErr
 * then pick one of three status panels to show. The sign button submits the cut code through
 * signWithCode. A successful scanCodeCommitResult or either confirm button can reopen the offline
 * detail screen before this one closes, but only when mode is 1 and the user is on the list.
 */
package com.teldatro.train.ui.offline.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.manager.BaseAppManager
import com.teldatro.model.train.Lecture
import com.teldatro.model.train.PreAttend
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivitySignConfirmBinding
import com.teldatro.train.ui.offline.presenter.SignScanCodeConfirmPresenter
import com.teldatro.train.ui.offline.view.IScanConfirmView
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil

class ScanSignConfirmActivity : BaseMvpActivity<IScanConfirmView, SignScanCodeConfirmPresenter>(), IScanConfirmView {
    /**
     * Inflated in addContentView; being lateinit, any view access before that call throws.
     */
    private lateinit var mBinding: ActivitySignConfirmBinding
    /**
     * Raw code from the bundle, later cut in getIntentData; it stays "" when the key is missing.
     */
    private var codeStr = ""
    /**
     * Assigned only when a non-empty code arrives, and every reader of index 1 or 2 assumes at
     * least three ":"-separated fields.
     */
    private lateinit var arrayCode: Array<String>
    /**
     * Reused builder for the lecturer list; preAttend clears it before each fill so repeated
     * callbacks don't pile up names.
     */
    private val sb = StringBuilder()
    /**
     * Holds the last successful preAttend bean and is null until one arrives; the navigation
     * checks after a confirm or commit need it to be non-null.
     */
    private var pretendBean: PreAttend? = null
    /**
     * Read from the FROM_SOURCE key; with any other value, closing this screen never reopens the
     * detail screen.
     */
    private var mode: Int = 0 // 1：从离线任务

    companion object {
        /**
         * Bundle key under which the caller passes mode; a missing key reads as 0.
         */
        const val FROM_SOURCE = "FROM_SOURCE"
    }
    override fun createPresenter(): SignScanCodeConfirmPresenter {
        return SignScanCodeConfirmPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        bundle?.apply {
            // Defaults to "" when the extra is absent, so the split below is skipped.
            codeStr = getString("INTENT_URL_TAG", "")
            mode = getInt(FROM_SOURCE, 0)
            if (!TextUtils.isEmpty(codeStr)) {
                // Keeps only the part before the last "&", or the whole string when there is no
                // "&". For example, "a:12:1&b" becomes "a:12:1". That shortened string is also
                // what signWithCode submits later.
                codeStr = codeStr.substringBeforeLast("&")
                // For example "a:12:1" becomes ["a", "12", "1"]: schedule id 12 at index 1 and
                // sign type "1" (sign in) at index 2.
                arrayCode = codeStr.split(":").toTypedArray()
            }

        }
    }

    override fun addContentView() {
        mBinding= ActivitySignConfirmBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initViews() {
        // Compares the type as text, so only exactly "1" picks the sign-in title and every other
        // value picks sign-out.
        title =
            if (arrayCode[2] == "1") getString(R.string.train_sign_in_confirm) else getString(R.string.train_sign_out_confirm)
        try {
            // Parsing happens inside the try so that a non-numeric id or type shows a toast
            // instead of crashing, and no lookup request is sent then.
            presenter!!.preAttend(this, arrayCode[1].toInt(), arrayCode[2].toInt())
        } catch (e: Exception) {
            ToastUtil.showToast(mContext, getString(R.string.train_code_params_err))
        }
        // Cancel only closes the screen and never opens the detail screen.
        mBinding.tvReconfirmSignCancel.setOnClickListener {
            finish()
        }
        // When opened from an offline task with a known bean whose ifBelong is 1, any open
        // OffLineDetailActivity is removed and a fresh one opens on page 1 for this schedule. In
        // every case this screen then closes. The same block appears in the complete-confirm
        // listener and in scanCodeCommitResult.
        mBinding.tvNotMatchConfirm.setOnClickListener {
            if (mode == 1 && pretendBean != null) {
                if (pretendBean!!.ifBelong == 1) {
                    BaseAppManager.getInstance()?.removeActivityByName("OffLineDetailActivity")
                    val b = Bundle().apply {
                        putInt("SIGN_CURRENT_PAGE", 1)
                        putInt("SCHEDULE_ID", arrayCode[1].toInt())
                    }
                    IntentUtils.readyGo(
                        this@ScanSignConfirmActivity,
                        OffLineDetailActivity::class.java,
                        b
                    )
                }
            }
            finish()
        }
        mBinding.tvReconfirmSignType.setOnClickListener {
            // Submits the whole cut code string rather than the split fields, so any prefix before
            // the first ":" is sent too.
            presenter!!.signWithCode(this, codeStr)
        }
        mBinding.tvCompleteConfirm.setOnClickListener {
            if (mode == 1 && pretendBean != null) {
                if (pretendBean!!.ifBelong == 1) {
                    BaseAppManager.getInstance()?.removeActivityByName("OffLineDetailActivity")
                    val b = Bundle().apply {
                        putInt("SIGN_CURRENT_PAGE", 1)
                        putInt("SCHEDULE_ID", arrayCode[1].toInt())
                    }
                    IntentUtils.readyGo(
                        this@ScanSignConfirmActivity,
                        OffLineDetailActivity::class.java,
                        b
                    )
                }
            }
            finish()
        }
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {

    }

    override fun onClick(v: View) {
    }

    override fun shouldFitSystemWindows(): Boolean {
        return false
    }

    /**
     * When the call failed or the bean is null, nothing changes and pretendBean keeps its earlier
     * value. Otherwise the bean is stored so that later confirms can decide about navigation.
     */
    override fun preAttend(bean: PreAttend?, isSuccess: Boolean) {
        if (isSuccess && bean != null) {
            mBinding.llMessage.visibility = View.VISIBLE
            pretendBean = bean
            mBinding.tvSignName.text = bean.taskName
            // The lecturer label is set only when the list has entries, which also keeps the
            // substring below from working on an empty string.
            if (!ListUtils.isEmpty(bean.lecturer)) {
                sb.clear()
                val lectureList = bean.lecturer
                for (i in 0 until lectureList.size) {
                    val lecturesBean: Lecture =
                        lectureList[i]
                    sb.append(lecturesBean.lecturerName).append("、")
                }
                // Every name is followed by "、" and the last character is then dropped, so
                // lecturers A and B give "A、B、", then "A、B".
                mBinding.tvSignUserName.text = sb.toString()
                    .substring(0, sb.toString().length - 1)
            }
            mBinding.tvSignTime.text = String.format(
                getString(R.string.train_str_project_time),
                TimeUtil.stampToDate7(bean.startTime),
                TimeUtil.stampToDate7(bean.endTime)
            )
            mBinding.tvSignPlace.text = bean.taskPlace
            ImageLoader.load(this, bean.path, mBinding.ivTaskCover)
            // Branches on the sign type read from the code, not on anything in the bean. In both
            // branches ifBelong 0 shows the not-on-list reason before any status is looked at.
            if (arrayCode[2] == "1") {
                if (bean.ifBelong == 0) {
                    //不在名单中
                    mBinding.llSignStatusReconfirm.visibility = View.GONE
                    mBinding.llSignStatusNotMatch.visibility = View.VISIBLE
                    mBinding.llSignStatusComplete.visibility = View.GONE
                    mBinding.tvNotMatchReason.text = getString(R.string.train_member_not_ex)
                } else {
                    // Each known sign-in status shows exactly one panel; an unlisted status
                    // changes no panel visibility.
                    when (bean.allowAttendStatus) {
                        "REPEAT_ATTEND" -> {
                            mBinding.llSignStatusReconfirm.visibility = View.GONE
                            mBinding.llSignStatusNotMatch.visibility = View.GONE
                            mBinding.llSignStatusComplete.visibility = View.VISIBLE
                            mBinding.tvSignCompleteTime.text = TimeUtil.stampToDate7(
                                bean.attendTime
                            )
                        }

                        "START_ALREADY_AUDIT" -> {
                            mBinding.llSignStatusReconfirm.visibility = View.GONE
                            mBinding.llSignStatusNotMatch.visibility = View.VISIBLE
                            mBinding.llSignStatusComplete.visibility = View.GONE
                            mBinding.tvNotMatchReason.text =
                                getString(R.string.train_not_sign_approve_limit)
                        }

                        "ATTEND_TIME_NOT_UP" -> {
                            mBinding.llSignStatusReconfirm.visibility = View.GONE
                            mBinding.llSignStatusNotMatch.visibility = View.VISIBLE
                            mBinding.llSignStatusComplete.visibility = View.GONE
                            mBinding.tvNotMatchReason.text =
                                getString(R.string.train_not_sign_time_limit)
                        }

                        "ALREADY_LEAVE_SIGN" -> {
                            mBinding.llSignStatusReconfirm.visibility = View.GONE
                            mBinding.llSignStatusNotMatch.visibility = View.VISIBLE
                            mBinding.llSignStatusComplete.visibility = View.GONE
                            mBinding.tvNotMatchReason.text =
                                getString(R.string.train_not_sign_sign_in_limit)
                        }

                        "ATTEND_ALLOW" -> {
                            // Hides the special-status notice that the sign-out YET_START_SIGN
                            // case turns on, then styles the sign button for signing in.
                            mBinding.tvSpecialStatus.visibility = View.GONE
                            mBinding.llSignStatusReconfirm.visibility = View.VISIBLE
                            mBinding.llSignStatusNotMatch.visibility = View.GONE
                            mBinding.llSignStatusComplete.visibility = View.GONE
                            mBinding.tvReconfirmSignType.text =
                                getString(R.string.train_offline_sign_in)
                            mBinding.ivReconfirmSignType.setImageDrawable(
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.drawable.ico_place_confirm
                                )
                            )
                            mBinding.tvReconfirmSignType.background =
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.drawable.bg_train_tag_select_shape
                                )
                        }
                    }
                }
            } else {
                if (bean.ifBelong == 0) {
                    //不在名单中
                    mBinding.llSignStatusReconfirm.visibility = View.GONE
                    mBinding.llSignStatusNotMatch.visibility = View.VISIBLE
                    mBinding.llSignStatusComplete.visibility = View.GONE
                    mBinding.tvNotMatchReason.text = getString(R.string.train_member_not_ex)
                } else {
                    // Sign-out statuses; as with sign in, an unlisted value leaves the panels as
                    // they are.
                    when (bean.allowAttendStatus) {
                        "YET_START_SIGN" -> {
                            // Here the user has not signed in yet but may still sign out, so the
                            // notice is shown next to an active sign-out button.
                            mBinding.tvSpecialStatus.visibility = View.VISIBLE
                            mBinding.llSignStatusReconfirm.visibility = View.VISIBLE
                            mBinding.llSignStatusNotMatch.visibility = View.GONE
                            mBinding.llSignStatusComplete.visibility = View.GONE
                            mBinding.tvReconfirmSignType.text =
                                getString(R.string.train_offline_sign_out)
                            mBinding.ivReconfirmSignType.setImageDrawable(
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.drawable.ico_exit_confirm
                                )
                            )
                            mBinding.tvReconfirmSignType.background =
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.drawable.bg_train_tag_select_shape_exit
                                )
                        }

                        "ACTIVITY_TIME_NOT_UP" -> {
                            // Sign-out time has not come yet, so only the not-match panel with the
                            // time-limit reason is shown.
                            mBinding.llSignStatusNotMatch.visibility = View.VISIBLE
                            mBinding.llSignStatusReconfirm.visibility = View.GONE
                            mBinding.llSignStatusComplete.visibility = View.GONE
                            mBinding.tvNotMatchReason.text =
                                getString(R.string.train_not_sign_out_time_limit)
                        }


                        "END_ALREADY_AUDIT" -> {
                            mBinding.llSignStatusReconfirm.visibility = View.GONE
                            mBinding.llSignStatusNotMatch.visibility = View.VISIBLE
                            mBinding.llSignStatusComplete.visibility = View.GONE
                            mBinding.tvNotMatchReason.text =
                                getString(R.string.train_not_sign_out_approve_limit)
                        }

                        "ATTEND_ALLOW" -> {
                            mBinding.tvSpecialStatus.visibility = View.GONE
                            mBinding.llSignStatusReconfirm.visibility = View.VISIBLE
                            mBinding.llSignStatusNotMatch.visibility = View.GONE
                            mBinding.llSignStatusComplete.visibility = View.GONE
                            mBinding.tvReconfirmSignType.text =
                                getString(R.string.train_offline_sign_out)
                            mBinding.ivReconfirmSignType.setImageDrawable(
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.drawable.ico_exit_confirm
                                )
                            )
                            mBinding.tvReconfirmSignType.background =
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.drawable.bg_train_tag_select_shape_exit
                                )
                        }
                    }
                }
            }
        }
    }

    override fun preErr(result: String) {
        // Hides the task details on every error, but only the two known result codes change the
        // status panels; any other code leaves them as they were.
        mBinding.llMessage.visibility = View.GONE
        if (result == "TRAINING_TASK_NOT_EXIST") {
            mBinding.llSignStatusReconfirm.visibility = View.GONE
            mBinding.llSignStatusNotMatch.visibility = View.VISIBLE
            mBinding.llSignStatusComplete.visibility = View.GONE
            mBinding.tvNotMatchReason.text = getString(R.string.train_task_not_ex)
        } else if (result == "TASK_TIME_NOT_CONFIG") {
            mBinding.llSignStatusReconfirm.visibility = View.GONE
            mBinding.llSignStatusNotMatch.visibility = View.VISIBLE
            mBinding.llSignStatusComplete.visibility = View.GONE
            mBinding.tvNotMatchReason.text = getString(R.string.train_task_time_not_config)
        }
    }

    /**
     * A failed commit does nothing, so the screen stays open and the user can tap the sign button
     * again.
     */
    override fun scanCodeCommitResult(isSuccess: Boolean) {
        if (isSuccess) {
            // Same navigation rule as the confirm buttons: it needs mode 1, a stored bean and
            // ifBelong 1 before the detail screen is replaced.
            if (mode == 1 && pretendBean != null) {
                if (pretendBean!!.ifBelong == 1) {
                    BaseAppManager.getInstance()?.removeActivityByName("OffLineDetailActivity")
                    val b = Bundle().apply {
                        putInt("SIGN_CURRENT_PAGE", 1)
                        putInt("SCHEDULE_ID", arrayCode[1].toInt())
                    }
                    IntentUtils.readyGo(
                        this@ScanSignConfirmActivity,
                        OffLineDetailActivity::class.java,
                        b
                    )
                }
            }
            finish()
        }
    }

}
