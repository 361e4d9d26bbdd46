/*
 * Builds a return-visit form from dictionary attributes loaded for one person, then validates and
 * saves it. The person id comes from the intent and is used by initViews to request the
 * attributes. The success callback creates one widget per attribute and keeps them in
 * mCustomViewList in display order. Submitting uploads images first when an image widget exists,
 * then checks every widget's conformityRule and sends all their getData results as one JSON array.
 * Picture-change events from EventBus update the image widget.
 */
package com.teldatro.librealproperty.ui.activity.mycustomer

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatro.event.picture.DvcPicChanged
import com.teldatro.librealproperty.R
import com.teldatro.librealproperty.iview.IAddReturnVisitRecordView
import com.teldatro.librealproperty.presenter.IAddReturnVisitRecordPresenter
import com.teldatro.librealproperty.wigets.custom.CustomDialogView
import com.teldatro.librealproperty.wigets.custom.CustomInputView
import com.teldatro.librealproperty.wigets.custom.CustomMultiImageView
import com.teldatro.librealproperty.wigets.custom.CustomRefererView
import com.teldatro.librealproperty.wigets.custom.RealPropertyCustom
import com.teldatro.model.realproperty.RealPropertyDictionaryModel
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddReturnVisitActivity : BaseMvpActivity<IAddReturnVisitRecordView, IAddReturnVisitRecordPresenter>(), IAddReturnVisitRecordView {

    private lateinit var mSubmit: TextView
    private lateinit var mLlContent: LinearLayout
    private lateinit var multiImageView: CustomMultiImageView
    private val mCustomViewList = ArrayList<RealPropertyCustom>()
    /**
     * Stays 0 until getIntentData runs, and initViews reads it, so it relies on getIntentData
     * having run first.
     */
    private var mPersonId: Int = 0

    override fun provideContentViewId(): Int {
        return R.layout.activity_add_return_visit
    }

    override fun createPresenter(): IAddReturnVisitRecordPresenter {

        return IAddReturnVisitRecordPresenter()
    }

    override fun initViews() {
        setTitle(R.string.str_add_return_visit_record)
        mLlContent = findViewById(R.id.ll_content)
        mSubmit = findViewById(R.id.tv_submit)
        // The 4 here matches the 4 passed to saveDictionary, so loading and saving use the same
        // record type.
        presenter.getAddReceptionRecord(this, mPersonId, 4)
        setSomeOnClickListeners(*arrayOf(mSubmit))
    }


    override fun addEvents() {

    }

    override fun getIntentData(bundle: Bundle?) {
        // A missing bundle makes !! throw, and a missing key gives Bundle.getInt's default of 0.
        mPersonId = bundle?.getInt("PERSON_ID")!!
    }

    override fun dealClickAction(v: View?) {
        if (v == mSubmit) {
            //提交
            submit()
        }
    }

    override fun getAddReceptionRecordSuccess(list: List<RealPropertyDictionaryModel>) {
        setCustomView(list)
    }

    private fun setCustomView(realPropertyDictionaryModelList: List<RealPropertyDictionaryModel>) {
        for (model in realPropertyDictionaryModelList) {
            // attribute type decides which input widget is shown
            when (model.attributeType) {
                // Any attribute type not listed in this when gets no widget, so it is neither
                // shown, validated nor saved.
                0, 1, 8, 10 -> {

                    val customEdit = CustomInputView(this, model)
                    mCustomViewList.add(customEdit)
                    mLlContent.addView(customEdit.root)
                }
                2, 3, 4 -> {

                    val view = CustomDialogView(this, model)
                    mCustomViewList.add(view)
                    mLlContent.addView(view.root)
                }
                11 -> {
                    // multiImageView is set only here; without a type-11 attribute submit()
                    // skips the upload. With several, only the last is kept here, but all of them
                    // are validated and submitted.
                    multiImageView = CustomMultiImageView(this, model)
                    mCustomViewList.add(multiImageView)
                    mLlContent.addView(multiImageView.root)
                    multiImageView.setSomeOnClickListeners()
                }

                12 -> {

                    val customRefererView = CustomRefererView(this, model)
                    mCustomViewList.add(customRefererView)
                    mLlContent.addView(customRefererView.root)
                }
            }
        }
    }

    override fun getAddReceptionRecordError() {
        ToastUtil.showToast(mContext, R.string.not_service_error)
    }

    private fun submit() {
        // The listener is set before uploadImage() is called. With an image widget, validation and
        // saving run only after the images upload, and an upload error stops the submit.
        val addImageListener = object : CustomMultiImageView.AddImageListener {
            override fun success() {
                val nullCue = StringBuilder()
                val errorCue = StringBuilder()
                for (baseCustom in mCustomViewList) {
                    // STATE_CODE 1 collects the field name as empty and 2 collects it as invalid.
                    // For example, empty widgets A and B give nullCue "A、B". conformityRule() is
                    // called again for each check and name.
                    if (baseCustom.conformityRule().getInt("STATE_CODE") == 1) {
                        if (!StringUtils.isEmpty(nullCue.toString())) {
                            nullCue.append("、")
                        }
                        nullCue.append(baseCustom.conformityRule().getString("STATE_NAME"))

                    } else if (baseCustom.conformityRule().getInt("STATE_CODE") == 2) {
                        if (!StringUtils.isEmpty(errorCue.toString())) {
                            errorCue.append("、")
                        }
                        errorCue.append(baseCustom.conformityRule().getString("STATE_NAME"))
                    }
                }
                // Empty fields take precedence, so the invalid-field message appears only when no
                // field is empty.
                if (!StringUtils.isEmpty(nullCue.toString())) {
                    CommonUtils.showToast(this@AddReturnVisitActivity, getString(R.string.str_reception_desk_custom_info_null_tip, nullCue.toString()))
                    return
                } else if (!StringUtils.isEmpty(errorCue.toString())) {
                    CommonUtils.showToast(this@AddReturnVisitActivity, getString(R.string.str_reception_desk_custom_info_error_tip, errorCue.toString()))
                    return
                }
                // Values are added in widget order, matching the order of the form.
                val list = ArrayList<Any>()
                for (baseCustom in mCustomViewList) {
                    list.add(baseCustom.getData())
                }
                // The list is empty only when no widgets were built, and then nothing is sent and
                // no message is shown.
                if (!ListUtils.isEmpty(list)) {
                    presenter.saveDictionary(this@AddReturnVisitActivity, GsonUtils.toJson(list), 4, mPersonId.toString())
                }
            }

            override fun error() {

                ToastUtil.showToast(this@AddReturnVisitActivity, getString(R.string.task_upload_image_failed))
            }
        }
        // Without an image widget, the listener's success path runs directly, so no upload is
        // attempted.
        if (!::multiImageView.isInitialized) {
            addImageListener.success()
            return
        }
        multiImageView.setAddImageListener(addImageListener)
        multiImageView.uploadImage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DvcPicChanged) {
        // The event is used only when it carries a non-empty path.
        if (event.imagePath != null && !TextUtils.isEmpty(event.imagePath)) {
            val position = event.position
            // Assumes an image widget was built, because accessing the lateinit property before
            // assignment throws.
            multiImageView.updateInputImages(event.imagePath, position)
        }
    }

    override fun saveDictionarySuccess() {
        // RESULT_OK tells the calling screen that a record was saved before this one closes.
        setResult(RESULT_OK)
        this@AddReturnVisitActivity.finish()
    }

    override fun saveDictionaryError() {
        // The form stays open with its input, so the user can submit again.
        ToastUtil.showToast(this, getString(R.string.str_edit_info_fail))
    }




}
