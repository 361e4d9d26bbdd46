/*
 * Edits the follow-up plan for one clue. initViews fills the form from the intent extras (plan id,
 * clue id, franchisee flag, date and content) and builds the date picker. The date row opens that
 * picker, and its confirm callback writes a "yyyy-MM-dd HH:mm" string back into the label. On
 * save, the label text and content are checked, packed into JSON and posted. A response without an
 * error flag returns RESULT_OK and closes the screen.
 */
package com.teldatro.franchisee.ui

import android.view.View
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.franchisee.R
import com.teldatro.franchisee.databinding.ActivityEditFollowPlanLayoutBinding
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.TeldaTroDatePickerBottomSheetDialogFragment

class EditFollowPlanActivity : ToolbarActivity()  {
    /**
     * Set only in provideViewBindingView, so every view access goes through safe calls and
     * silently does nothing if inflation has not happened.
     */
    private var binding: ActivityEditFollowPlanLayoutBinding? = null

    private var nextFollowTimeBottomDialog: TeldaTroDatePickerBottomSheetDialogFragment? = null
    /**
     * Both ids fall back to -1 when the extra is absent, and that value is still sent in the
     * request.
     */
    private var planId = -1
    private var clueId = -1
    private var isFranchisee = false
    override fun provideViewBindingView(): View? {
        binding = ActivityEditFollowPlanLayoutBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun addEvents() {
        binding?.llNextFollowDate?.setOnClickListener {
            // The label text pre-positions the picker on the currently shown time. A blank label
            // skips this and leaves the picker on its own default.
            val clickTime = binding?.tvNextFollowDate?.text.toString()
            if (!StringUtils.isBlank(clickTime)) {
                val millis = DateChangeUtils.transForMills(clickTime)
                nextFollowTimeBottomDialog?.setPointTimeMills(millis)
            }
            nextFollowTimeBottomDialog?.show(supportFragmentManager, "follow_time_next")
        }
        binding?.btnCancel?.setOnClickListener{finish()}
        binding?.btnSure?.setOnClickListener{saveNextFollow()}


    }

    override fun initViews() {
        setTitle(getString(R.string.edit_follow_plan))

        planId = intent.getIntExtra("INTENT_VALUE",-1)
        clueId = intent.getIntExtra("INTENT_TAG_TYPE",-1)
        isFranchisee = intent.getBooleanExtra("INTENT_IS_FRANCHISEE",false)
        val date = intent.getStringExtra("INTENT_DATE")
        val content = intent.getStringExtra("INTENT_CONTENT")
        binding?.tvNextFollowDate?.text = date
        binding?.etNextFollowContent?.setText(content)
        initDialog()
    }

    override fun onClick(view: View) { }

    private fun initDialog(){
        nextFollowTimeBottomDialog = TeldaTroDatePickerBottomSheetDialogFragment(2, 1)
        // Not cancelable by outside touch or back, so the picker closes only through its confirm
        // or cancel callbacks, both of which dismiss it.
        nextFollowTimeBottomDialog!!.isCancelable = false
        nextFollowTimeBottomDialog?.setOnClick(object : TeldaTroDatePickerBottomSheetDialogFragment.CallBack {
            override fun confirm(
                selectedYear: Int,
                selectedMonth: Int,
                selectedDate: Int,
                selectedHour: Int,
                selectedMin: Int,
                selectedSecond: Int,
                selectedMillSecond: Int
            ) {
                // Each field below 10 gets a leading zero. For example, month 3, day 7, hour 9 and
                // minute 5 give "-03-07 09:05". Seconds and milliseconds are dropped here.
                var monthInt = selectedMonth.toString()
                if (selectedMonth<10){
                    monthInt = "0$monthInt"
                }
                var dayInt = selectedDate.toString()
                if (selectedDate<10){
                    dayInt = "0$dayInt"
                }
                var hourInt = selectedHour.toString()
                if (selectedHour<10){
                    hourInt = "0$hourInt"
                }
                var minInt = selectedMin.toString()
                if (selectedMin<10){
                    minInt = "0$minInt"
                }
                val date = "$selectedYear-$monthInt-$dayInt $hourInt:$minInt"
               binding?.tvNextFollowDate?.text = date
                nextFollowTimeBottomDialog?.dismiss()
            }

            override fun cancel() {
                nextFollowTimeBottomDialog?.dismiss()
            }
        })
    }

    private fun saveNextFollow() {
        // This may still be the unchanged intent date if the picker was never confirmed.
        val date = binding?.tvNextFollowDate?.text.toString()
        val content = binding?.etNextFollowContent?.text.toString()
        KeyboardUtils.hideSoftKeyBoard(this, binding?.etNextFollowContent)
        val params = OkHttpRequestParams()
        val json = JSONObject()
        json["id"] = planId
        // The clue id is sent under a different key for franchisees and for registrations
        if (isFranchisee){
            json["franchiseesUserId"] = clueId
        }else{
            json["franchiseesRegistrationId"] = clueId
        }
        val user = LoginUtils.getCachedUser()
        json["groupId"] = user?.groupId
        // Always sent as 1.
        json["followUpPlan"] = 1
        if (!StringUtils.isBlank(date)){
            // ":00" is appended so the label matches the seconds-bearing style used for "now". A
            // result of -1 means the chosen time is earlier than now, so no request is sent. An
            // equal or later time passes.
            val compareResult = DateChangeUtils.compareTwoDate(date + ":00",DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS),DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS)
            if (compareResult == -1){
                ToastUtil.showToast(this,"计划时间不能小于当前时间")
                return
            }
            // With a blank date the nextFollowTime key is omitted entirely rather than sent empty.
            json["nextFollowTime"] = "$date:00"
        }

        // Blank content is likewise left out of the JSON.
        if (!StringUtils.isBlank(content)){
            json["followUpPlanContent"] = content
        }
        params.applicationJson(json)
        OkHttpRequest.post("teldatro-franchise/franchiseesRegistration/saveRegistrationFollow",params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // optBoolean yields false when isError is missing, so a response without the flag
                // counts as success. RESULT_OK tells the caller the plan was saved. On error the
                // server's message is toasted and the screen stays open.
                if (!org.json.JSONObject(data).optBoolean("isError")){
                    setResult(RESULT_OK)
                    finish()
                }else{
                    val message = org.json.JSONObject(data).optString("message")
                    ToastUtil.showToast(this@EditFollowPlanActivity,message)
                }

            }
        })
    }
}
