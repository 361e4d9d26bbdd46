/*
 * Shows an employee registration form for the member passed in the intent, pre-fills it from a
 * worker record fetched by the presenter, and sends the edited values back. initViews reads
 * mVipBo, so it needs getIntentData to have run first; with a member present it binds the views
 * and asks the presenter for the worker. The presenter answers through getWorkerList or
 * getWorkerListError. Submit goes through setWorkerList, and its success callback ends the screen
 * with a result code.
 */
package com.teldatro.reception.list.activity

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.membership.FaceWorkerBo
import com.teldatro.model.membership.VipBo
import com.teldatro.reception.list.R
import com.teldatro.reception.list.icruiseview.IMemberShipRegisterEmployeeView
import com.teldatro.reception.list.presenter.MemberShipRegisterEmployeePresenter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.StringUtils
import com.socks.library.KLog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class MemberShipRegisterEmployeeActivity : BaseMvpActivity<IMemberShipRegisterEmployeeView, MemberShipRegisterEmployeePresenter>(), IMemberShipRegisterEmployeeView {

    /**
     * Member whose worker record is edited; when null, initViews closes the screen before any
     * request is made.
     */
    private var mVipBo: VipBo? = null
    /**
     * 0 for male, 1 for female, kept in step with the radio group; stays 0 until a button is
     * checked.
     */
    private var mGenderInt: Int = 0

    private lateinit var mSubmitTv: TextView
    private lateinit var mSkipTv: TextView

    lateinit var mHeadSdv: SimpleDraweeView
    lateinit var mNameEt: EditText
    lateinit var mGenderRg: RadioGroup
    lateinit var mPhoneEt: EditText
    lateinit var mDateBirthTv: TextView
    lateinit var mEmployeeNumberEt: EditText
    lateinit var mMaleRb: RadioButton
    lateinit var mFemaleRb: RadioButton

    override fun provideContentViewId() = R.layout.activity_member_ship_register_employee

    override fun createPresenter(): MemberShipRegisterEmployeePresenter = MemberShipRegisterEmployeePresenter()

    override fun getIntentData(bundle: Bundle) {
        // The safe cast leaves mVipBo null when the extra is missing or of another type.
        mVipBo = bundle.getSerializable("MEMBER_SHIP_VIPBO_DATA") as? VipBo
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {
        when (v) {
            mDateBirthTv -> showDataDialog()
            mSubmitTv -> submit()
            mSkipTv -> finish()
        }
    }

    override fun initViews() {
        mHeadSdv = findViewById(R.id.ay_member_ship_register_employee_head_sdv)
        mNameEt = findViewById(R.id.ay_member_ship_register_employee_name_et)
        mGenderRg = findViewById(R.id.ay_member_ship_register_employee_gender_rg)
        mPhoneEt = findViewById(R.id.ay_member_ship_register_employee_phone_et)
        mDateBirthTv = findViewById(R.id.ay_member_ship_register_date_birth_et)
        mEmployeeNumberEt = findViewById(R.id.ay_member_ship_register_employee_number_et)

        mMaleRb = findViewById(R.id.ay_member_ship_register_employee_male_rb)
        mFemaleRb = findViewById(R.id.ay_member_ship_register_employee_female_rb)

        mSubmitTv = findViewById(R.id.ay_member_ship_register_employee_submit_tv)
        mSkipTv = findViewById(R.id.ay_member_ship_register_skip_tv)

        // Views are bound before this check, but no listener is set and no request is sent when
        // the member is missing.
        if (mVipBo == null) {
            finish()
            return
        }

        setTitle(R.string.member_type_employee)

        mHeadSdv.setImageURI(mVipBo!!.faceUrl)
        // This also fires when getWorkerList checks a button in code, so a pre-filled gender
        // reaches mGenderInt without a tap.
        mGenderRg.setOnCheckedChangeListener { _, checkedId ->
            run {
                when (checkedId) {
                    R.id.ay_member_ship_register_employee_male_rb -> {
                        mGenderInt = 0
                    }
                    R.id.ay_member_ship_register_employee_female_rb -> {
                        mGenderInt = 1
                    }
                }
            }
        }

        // The reply comes back through getWorkerList on success or getWorkerListError on failure.
        getPresenter()!!.getWorkerList(this, mVipBo!!.vipId)

        setSomeOnClickListeners(mDateBirthTv, mSubmitTv, mSkipTv)
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    /**
     * Blank fields in the record leave the form's current text in place; gender is always set, and
     * any value other than 0 (say 2) checks female.
     */
    override fun getWorkerList(faceWorkerBo: FaceWorkerBo?) {
        if (faceWorkerBo != null) {
            if (!StringUtils.isBlank(faceWorkerBo.name)) {
                mNameEt.setText(faceWorkerBo.name)
            }

            when (faceWorkerBo.gender) {
                0 -> {
                    mMaleRb.isChecked = true
                }
                else -> {
                    mFemaleRb.isChecked = true
                }
            }

            if (!StringUtils.isBlank(faceWorkerBo.phoneNumber)) {
                mPhoneEt.setText(faceWorkerBo.phoneNumber)
            }

            if (!StringUtils.isBlank(faceWorkerBo.birthday)) {
                mDateBirthTv.text = faceWorkerBo.birthday
            }

            if (!StringUtils.isBlank(faceWorkerBo.jobNumber)) {
                mEmployeeNumberEt.setText(faceWorkerBo.jobNumber)
            }
        }
    }

    override fun getWorkerListError() {

    }

    /**
     * Success callback for submit; RESULT_CHANGE_SUCCESS lets the calling screen know the worker
     * changed.
     */
    override fun setWorkerList() {
        setResult(RESULT_CHANGE_SUCCESS)
        finish()
    }

    override fun setWorkerListError() {

    }

    private fun submit() {

        // The trim predicate drops spaces and control characters at both ends of each field before
        // sending.
        getPresenter()!!.setWorkerList(this, mVipBo!!.vipId, mNameEt.text.toString().trim { it <= ' ' },
                mGenderInt, mPhoneEt.text.toString().trim { it <= ' ' }, mDateBirthTv.text.toString().trim { it <= ' ' },
                mEmployeeNumberEt.text.toString().trim { it <= ' ' })

    }

    private fun showDataDialog() {
        try {
            val calendar = Calendar.getInstance()
            var date = Date()
            // The picker opens on today unless the field holds a date other than the no-record
            // text.
            if (!StringUtils.isBlank(mDateBirthTv.text.toString())
                    && mDateBirthTv.text.toString() != resources.getString(R.string.membership_current_no_record)) {

                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                // A text that doesn't match yyyy-MM-dd makes parse throw; the catch below logs it
                // and no dialog is shown.
                date = simpleDateFormat.parse(mDateBirthTv.text.toString())
            }
            calendar.time = date
            val datePickerDialog = DatePickerDialog(mContext, DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                val builder = StringBuilder()
                builder.append(year)
                builder.append("-")
                // monthOfYear counts from 0, so March arrives as 2 and is written "03"; with day 5
                // the text becomes 1990-03-05, the same pattern parsed above, so reopening the
                // picker starts on that date.
                builder.append(if (monthOfYear + 1 < 10) "0" + (monthOfYear + 1) else monthOfYear + 1)
                builder.append("-")
                builder.append(if (dayOfMonth < 10) "0" + dayOfMonth else dayOfMonth)
                mDateBirthTv.text = builder
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
                    .get(Calendar.DAY_OF_MONTH))
            val datePicker = datePickerDialog.datePicker
            // Blocks picking a birthday later than now.
            datePicker.maxDate = System.currentTimeMillis()
            datePickerDialog.show()
        } catch (e: Exception) {
            KLog.e(e.message)
        }

    }

    companion object {
        const val RESULT_CHANGE_SUCCESS = 1000
    }

}
