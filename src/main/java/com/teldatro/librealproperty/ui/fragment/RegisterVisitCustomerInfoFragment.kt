/*
 * Builds a form at runtime from dictionary entries that the presenter loads, then checks the
 * entries and saves them. `initialize` asks the presenter for the dictionary.
 * `getDictionarySuccess` then turns each entry into a field view, keeps it in `mCustomViewList`
 * and appends its root to the content layout in the same order. When the host calls
 * `submitResult`, each field reports a rule state through `conformityRule`. Any failing field
 * blocks the save and produces one toast. Otherwise every field's `getData` is serialised to JSON
 * and handed to the presenter, and a successful save is forwarded to the registered `ICallback`.
 */
package com.teldatro.librealproperty.ui.fragment

import android.view.View
import android.widget.LinearLayout
import com.teldatro.librealproperty.R
import com.teldatro.librealproperty.iview.IRegisterVisitCustomerInfoView
import com.teldatro.librealproperty.presenter.IRegisterVisitCustomerInfoPresenter
import com.teldatro.librealproperty.ui.activity.visitcustomer.RegisterVisitCustomerActivity
import com.teldatro.librealproperty.wigets.custom.CustomDialogView
import com.teldatro.librealproperty.wigets.custom.CustomImageView
import com.teldatro.librealproperty.wigets.custom.CustomInputView
import com.teldatro.librealproperty.wigets.custom.RealPropertyCustom
import com.teldatro.model.realproperty.RealPropertyDictionaryModel
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

/**
 * `mDepId` and `mFaceCustomerId` go straight to the presenter, and `mFaceCustomerId` is also sent
 * again with every save.
 */
class RegisterVisitCustomerInfoFragment(private val activity: RegisterVisitCustomerActivity, private val mDepId: Int, private val mFaceCustomerId: String) : BaseMvpFragment<IRegisterVisitCustomerInfoView, IRegisterVisitCustomerInfoPresenter>(), IRegisterVisitCustomerInfoView {

    private var callback: ICallback? = null
    /**
     * Holds every field view built in `getDictionarySuccess`, in layout order; `submit` walks it
     * twice, once to validate and once to collect data.
     */
    private val mCustomViewList = ArrayList<RealPropertyCustom>()
    private var mLlContent: LinearLayout? = null

    override fun createPresenter(): IRegisterVisitCustomerInfoPresenter {
        return IRegisterVisitCustomerInfoPresenter()
    }


    override fun initialize() {
        // The layout must be bound before the presenter answers, because `getDictionarySuccess`
        // adds views to it through `!!`.
        mLlContent = rootView.findViewById(R.id.content_ll)
        presenter!!.getDictionary(activity, mDepId, mFaceCustomerId, 0)

    }

    override fun getDictionarySuccess(realPropertyDictionaryModel: List<RealPropertyDictionaryModel>) {
        for (model in realPropertyDictionaryModel) {
            // Example: an entry with `attributeType` 3 becomes a `CustomDialogView`, while one
            // with 5 falls to `else`, gets no view and is left out of the saved data.
            when (model.attributeType) {
                //渲染数据
                0, 1, 8 -> {
                    val input = CustomInputView(mActivity, model)
                    mCustomViewList.add(input)
                    mLlContent!!.addView(input.root)
                }
                2, 3, 4 -> {
                    val dialog = CustomDialogView(mActivity, model)
                    mCustomViewList.add(dialog)
                    mLlContent!!.addView(dialog.root)
                }
                7 -> {
                    val imageView = CustomImageView(mActivity, model)
                    mCustomViewList.add(imageView)
                    mLlContent!!.addView(imageView.root)
                }
                else -> {
                }
            }
        }
    }

    private fun submit() {
        // Names from fields reporting `STATE_CODE` 1 and `STATE_CODE` 2 are gathered separately,
        // so one toast can list every offending field.
        var isNull = StringBuilder()
        var error = StringBuilder()
        for (custom in mCustomViewList) {
            if (1 == custom.conformityRule().getInt("STATE_CODE")) {
                // The separator goes only before the second and later names, so two fields A and B
                // give "A、B".
                if (!StringUtils.isEmpty(isNull.toString())) {
                    isNull.append("、")
                }
                isNull.append(custom.conformityRule().getString("STATE_NAME"))
            } else if (2 == custom.conformityRule().getInt("STATE_CODE")) {
                if (!StringUtils.isEmpty(error.toString())) {
                    error.append("、")
                }
                error.append(custom.conformityRule().getString("STATE_NAME"))
            }
        }
        // `STATE_CODE` 1 failures are reported first; if both kinds exist, only this toast shows
        // and the `STATE_CODE` 2 list waits for a later submit.
        if (!StringUtils.isEmpty(isNull.toString())) {
            CommonUtils.showToast(activity,getString(com.teldatro.member.reception.desk.R.string.str_reception_desk_custom_info_null_tip, isNull.toString()))
            return
        }
        if (!StringUtils.isEmpty(error.toString())) {
            CommonUtils.showToast(activity,getString(com.teldatro.member.reception.desk.R.string.str_reception_desk_custom_info_error_tip, error.toString()))
            return
        }
        // Reached only when no field failed, giving one entry per view in list order.
        val dictionaryChildList = ArrayList<Any?>()
        for (custom in mCustomViewList) {
            dictionaryChildList.add(custom.getData())
        }
        // The list is empty when no views were built, for example if the dictionary was empty or
        // has not arrived; then nothing is sent and no callback fires.
        if (!ListUtils.isEmpty(dictionaryChildList)) {
            presenter!!.saveDictionary(this, GsonUtils.toJson(dictionaryChildList), 0, mFaceCustomerId)
        }
    }

    interface ICallback {
        fun onSaveSuccess()
    }

    fun setICallback(callback: ICallback?) {
        this.callback = callback
    }

    /**
     * `setICallback` must have been called with a non-null callback before a save succeeds, or the
     * `!!` throws.
     */
    override fun saveDictionarySuccess() {
        callback!!.onSaveSuccess()
    }

    override fun fetchData() {
    }

    /**
     * Public entry point for the host activity, which triggers validation and the save.
     */
    fun submitResult() {
        submit()
    }

    override fun dealClickAction(v: View) {

    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_register_visit_customer_info
    }

    /**
     * A failed save only shows the network toast; the callback is not invoked, so the form stays
     * open for another try.
     */
    override fun saveDictionaryError() {
        ToastUtil.showToast(mActivity, R.string.internet_request_fail)
    }

    override fun forceFetchData(): Boolean {
        return false
    }

}
