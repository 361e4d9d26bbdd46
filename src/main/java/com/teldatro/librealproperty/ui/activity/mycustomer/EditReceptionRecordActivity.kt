/*
 * Shows an editable reception-record form built from a JSON list of dictionary entries under
 * RECEPTION_RECORD_MODEL in the launching bundle. getIntentData must fill the entry list and
 * person id before initViews turns each entry into a field view. Submit validates every field,
 * reports blank names before invalid ones, and only then sends the collected data through the
 * presenter with the constant 3. A successful save returns RESULT_OK and closes the screen.
 */
package com.teldatro.librealproperty.ui.activity.mycustomer

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.teldatro.librealproperty.R
import com.teldatro.librealproperty.iview.IEditReceptionRecordView
import com.teldatro.librealproperty.presenter.IEditReceptionRecordPresenter
import com.teldatro.librealproperty.wigets.custom.CustomDialogView
import com.teldatro.librealproperty.wigets.custom.CustomImageView
import com.teldatro.librealproperty.wigets.custom.CustomInputView
import com.teldatro.librealproperty.wigets.custom.RealPropertyCustom
import com.teldatro.model.realproperty.RealPropertyDictionaryListModel
import com.teldatro.model.realproperty.RealPropertyDictionaryModel
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.KeyboardUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

/**
 * 编辑接待记录
 */
class EditReceptionRecordActivity : BaseMvpActivity<IEditReceptionRecordView, IEditReceptionRecordPresenter>(), IEditReceptionRecordView {
    /**
     * Holds one view per supported entry, in list order, so the validation messages and the JSON
     * payload follow the dictionary order.
     */
    private val mCustomViewList = mutableListOf<RealPropertyCustom>()
    private lateinit var mSubmit: TextView //提交
    private lateinit var mLlContent: LinearLayout
    private lateinit var mList: List<RealPropertyDictionaryModel>
    /**
     * PERSON_ID read as an int and converted to text for the save call.
     */
    private lateinit var mPersonId: String

    override fun provideContentViewId(): Int {
        return R.layout.activity_edit_reception_record
    }

    override fun createPresenter(): IEditReceptionRecordPresenter {
        return IEditReceptionRecordPresenter()
    }

    override fun addEvents() {

    }

    /**
     * setCustomView reads lateinit mList, so getIntentData must have stored it first.
     */
    override fun initViews() {
        setTitle(R.string.str_edit_reception_record)
        mLlContent = findViewById(R.id.ll_content)
        mSubmit = findViewById(R.id.tv_submit)
        setCustomView(mList)
        setSomeOnClickListeners(mSubmit)
    }
    override fun getIntentData(bundle: Bundle?) {
        // The parsed model's list becomes the source of every field on this screen.
        val temp = GsonUtils.fromJson(bundle?.getString("RECEPTION_RECORD_MODEL"), RealPropertyDictionaryListModel::class.java)
        mList = temp.list
        // A null bundle gives the literal "null" here, and a missing key gives "0", because getInt
        // defaults to 0.
        mPersonId = bundle?.getInt("PERSON_ID").toString()
    }
    /**
     * attributeType values outside 0–4, 7 and 8 are silently skipped and add no row. Types 0, 1
     * and 8 share the text input view, and 7 is the image view.
     */
    private fun setCustomView(realPropertyDictionaryModelList: List<RealPropertyDictionaryModel>) {
        for (it in realPropertyDictionaryModelList){
            when(it.attributeType){
                0,1 -> {
                    val customInputView = CustomInputView(this, it)
                    mCustomViewList.add(customInputView)
                    mLlContent.addView(customInputView.root)
                }
                2,3,4 -> {
                    val customDialogView = CustomDialogView(this, it)
                    mCustomViewList.add(customDialogView)
                    mLlContent.addView(customDialogView.root)

                }
                7 ->{//图片
                    val customImageView = CustomImageView(this, it)
                    mCustomViewList.add(customImageView)
                    mLlContent.addView(customImageView.root)
                }
                8 ->{
                    val customInputView = CustomInputView(this, it)
                    mCustomViewList.add(customInputView)
                    mLlContent.addView(customInputView.root)
                }
            }

        }
    }
    override fun dealClickAction(v: View?) {
        when(v){
            mSubmit->{
                submit()
            }
        }
    }

    /**
     * 提交
     */
    private fun submit() {
        // Each field's conformityRule result is checked for STATE_CODE 1 (blank) or 2 (invalid),
        // and its STATE_NAME is added to the matching list.
        var mInfoError = StringBuilder()
        var mInfoNULL = StringBuilder()
        mCustomViewList.let {
            for (it in mCustomViewList){
                if (it.conformityRule().getInt("STATE_CODE") == 1){//有空
                    // The separator goes in only after the first name, so three blank fields X, Y
                    // and Z produce "X、Y、Z" with no leading mark.
                    if (!StringUtils.isEmpty(mInfoNULL.toString())){
                        mInfoNULL.append("、")
                    }
                    mInfoNULL.append(it.conformityRule().getString("STATE_NAME"))
                }else if (it.conformityRule().getInt("STATE_CODE") == 2){//有误
                    if (!StringUtils.isEmpty(mInfoError.toString())){
                        mInfoError.append("、")
                    }
                    mInfoError.append(it.conformityRule().getString("STATE_NAME"))
                }
            }

            // Only one toast appears per tap. Blank fields hide any invalid ones until they are
            // filled, and both cases return without saving.
            if (!StringUtils.isEmpty(mInfoNULL.toString())){
                CommonUtils.showToast(this,getString(R.string.str_reception_desk_custom_info_null_tip,mInfoNULL.toString()))
                return
            }else if (!StringUtils.isEmpty(mInfoError.toString())){
                CommonUtils.showToast(this,getString(R.string.str_reception_desk_custom_info_error_tip,mInfoError.toString()))
                return
            }
            val customList = arrayListOf<Any?>()
            mCustomViewList.forEach { view ->
                customList.add(view.getData())
            }
            // customList is empty only when no field views exist, and then nothing is sent.
            if (!ListUtils.isEmpty(customList)){
                presenter!!.saveDictionary(this, GsonUtils.toJson(customList),3,mPersonId)
            }
        }

    }


    /**
     * Closes the keyboard if it is open, so it does not linger over the caller, then finishes with
     * RESULT_OK.
     */
    override fun saveDictionarySuccess() {
        if (KeyboardUtils.isSoftShowing(this)){
            KeyboardUtils.toggleInputMethods(this)
        }
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The form is left intact after a failed save, so a retry resubmits the same values.
     */
    override fun saveDictionaryError() {
        ToastUtil.showToast(this, getString(R.string.str_edit_info_fail))
    }
}
