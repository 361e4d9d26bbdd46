/*
 * Shows an editable purchase-intention form built from a JSON list of dictionary entries in the
 * launching bundle. getIntentData reads that list and the person id, and initViews turns each
 * entry into a field view stacked in the content layout. Submit checks every field and sends their
 * data as JSON through the presenter only when none is blank or invalid. The presenter's success
 * callback closes the screen.
 */
package com.teldatro.librealproperty.ui.activity.mycustomer

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.teldatro.librealproperty.R
import com.teldatro.librealproperty.iview.IEditBasicInfoView
import com.teldatro.librealproperty.presenter.IEditBasicInfoPresenter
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
 * 编辑购买意向
 */
class EditPurchaseIntentionActivity : BaseMvpActivity<IEditBasicInfoView, IEditBasicInfoPresenter>(), IEditBasicInfoView {
    /**
     * Field views in the same order as the dictionary entries, so the warning text and the saved
     * JSON array both follow that order.
     */
    private val mCustomViewList = mutableListOf<RealPropertyCustom>()
    private lateinit var mSubmit: TextView //提交
    private lateinit var mLlContent: LinearLayout
    private lateinit var mList: List<RealPropertyDictionaryModel>
    private lateinit var mPersonId: String

    override fun addEvents() {

    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_edit_purchase_intention
    }

    override fun createPresenter(): IEditBasicInfoPresenter {
        return IEditBasicInfoPresenter()
    }

    /**
     * mList is lateinit and is set by getIntentData, so reading it here throws unless that has
     * already run.
     */
    override fun initViews() {
        setTitle(R.string.str_edit_purchase_intention)

        mLlContent = findViewById(R.id.ll_content)
        mSubmit = findViewById(R.id.tv_submit)
        setCustomView(mList)
        setSomeOnClickListeners(mSubmit)
    }

    /**
     * Entries whose attributeType matches no branch get no view, so they are never shown, checked
     * or saved. Types 0, 1 and 8 all get the text input view.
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
    /**
     * If the bundle is null, the person id becomes the string "null". If only the key is missing,
     * Bundle.getInt gives 0, so the id becomes "0".
     */
    override fun getIntentData(bundle: Bundle?) {
        val temp = GsonUtils.fromJson(bundle?.getString("PURCHASE_INTENTION_MODEL"), RealPropertyDictionaryListModel::class.java)
        mList = temp.list
        mPersonId = bundle?.getInt("PERSON_ID").toString()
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
        // Names are joined with 、, so two blank fields named A and B read "A、B" inside the tip
        // string.
        var mInfoError = StringBuilder()
        var mInfoNULL = StringBuilder()
        mCustomViewList.let {
            for (it in mCustomViewList){
                if (it.conformityRule().getInt("STATE_CODE") == 1){//有空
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

            // Blank fields come first. While any exist, only their tip is shown, and the error tip
            // waits until they are filled. Either way, submit stops before saving.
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
            // The list is empty only when no field views were built, and then no request is made.
            if (!ListUtils.isEmpty(customList)){
                // This screen always passes the constant 2. The reception record screen passes 3
                // to the same-named call.
                presenter!!.saveDictionary(this, GsonUtils.toJson(customList),2,mPersonId)
            }
        }

    }

    /**
     * Hides the soft keyboard if it is up, then reports RESULT_OK to the starting activity and
     * closes.
     */
    override fun saveDictionarySuccess() {
        if (KeyboardUtils.isSoftShowing(this)){
            KeyboardUtils.toggleInputMethods(this)
        }
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun saveDictionaryError() {
        // The screen stays open with the entered values, so the user can submit again.
        ToastUtil.showToast(this, getString(R.string.str_edit_info_fail))
    }
}
