/*
 * Turns one dictionary field into a labelled row, where tapping the value opens a picker chosen by
 * the field's attributeType and writes the picked text into both the model and the row. Types 2
 * and 3 use a single-choice dialog, type 4 a multi-choice dialog, type 5 a date picker and type 6
 * a time picker. Other types get no picker. The view also listens on EventBus: single-select
 * events update only type 3 fields, and multi-select events update only type 4 fields.
 * Registration happens in initialize() and is undone in onDestory(). getData() copies the dialogs'
 * item lists back into the model before returning it.
 */
package com.teldatro.librealproperty.wigets.custom

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.teldatro.librealproperty.R
import com.teldatro.member.reception.desk.event.ReceptionSelectMultiEvent
import com.teldatro.member.reception.desk.event.ReceptionSelectSingleEvent
import com.teldatro.model.membership.CustomerCustomInfoOptionBean
import com.teldatro.model.realproperty.RealPropertyDictionaryModel
import androidx.viewbinding.ViewBinding
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CustomDialogView (activity: Activity, private val mInfo: RealPropertyDictionaryModel) : BaseCustomView<ViewBinding>(activity), RealPropertyCustom {


    /**
     * Shared by types 5 and 6. Only the picker mode passed to the constructor (1 or 3) and the
     * confirm formatting differ between them.
     */
    private var mDialog: SweetYMDHMDialog? = null
    private var singleDialog: RealPropertyCustomSingleDialog? = null
    private var multiDialog: RealPropertyCustomMultiDialog ? = null
    /**
     * Set only for types 2 and 3. The single-select event handler uses it only for type 3, so it
     * is non-null whenever it is called.
     */
    private var callback: ICallback? =  null

    lateinit  var mValueTv: TextView
    lateinit  var mMustTv: TextView
    lateinit  var mNameTv: TextView
    /**
     * Holds the option list from the last multi-select event. No method in this class reads it
     * back.
     */
    private var mTempList: List<CustomerCustomInfoOptionBean>? = null

    /**
     * mActivity must be assigned before initialize(), because initialize() uses it for getString
     * and for building every dialog.
     */
    init {
        this.mActivity = activity
        initialize()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_custom_dialog
    }

    override fun initialize() {
        // Registering here pairs with the isRegistered check in onDestory(), so unregistering is
        // skipped if registration never happened.
        EventBus.getDefault().register(this)
        mMustTv  = getRoot().findViewById(R.id.view_custom_dialog_must_tv)
        mNameTv  = getRoot().findViewById(R.id.view_custom_dialog_name_tv)
        mValueTv = getRoot().findViewById(R.id.view_custom_dialog_value_tv)

        // All taps on the value go through dealClickAction, which matches the view and then the
        // attributeType to pick the dialog.
        mValueTv.setOnClickListener {
            it -> dealClickAction(it)
        }
        mNameTv.text = mInfo.name

        mValueTv.hint = mActivity.getString(R.string.stri_reception_desk_custom_dialog_tip, mInfo.name)
        // Shows any existing value at once. The hint only appears while this text is empty.
        mValueTv.text = mInfo.getValue()

        // Each dialog is built once here. dealClickAction later only shows whichever one exists
        // for the type.
        when (mInfo.attributeType) {
            2 -> {

                val callback = object : ICallback {
                    override fun onItemClick(name: String) {
                        mInfo.value = name
                        mValueTv.text = name
                    }
                }

                setICallback(callback)
                //单项下拉菜单

                singleDialog = RealPropertyCustomSingleDialog(mActivity, mInfo.items, object : RealPropertyCustomSingleDialog.CustomSingleItemClickCallBack {
                    override fun itemClick(name: String) {
                        mInfo.value = name
                        mValueTv.text = name
                    }
                })

            }

            3 -> {

                val callback = object : ICallback {
                    override fun onItemClick(name: String) {
                        mInfo.value = name
                        mValueTv.text = name
                    }
                }

                setICallback(callback)
                //单项选择菜单

                singleDialog = RealPropertyCustomSingleDialog(mActivity, mInfo.items, object : RealPropertyCustomSingleDialog.CustomSingleItemClickCallBack {
                    override fun itemClick(name: String) {
                        mInfo.value = name
                        mValueTv.text = name
                    }
                })

            }

            4 -> {
                //多项选择菜单

                multiDialog = RealPropertyCustomMultiDialog(mActivity ,mInfo.items, object : RealPropertyCustomMultiDialog.CustomMultiDialogClickItemCallback {
                    override fun itemClick(name: String?) {
                        mInfo.value = name
                        mValueTv.text = name
                    }
                })
            }

            5 -> {
                mDialog = SweetYMDHMDialog(mActivity, object : MonthSelectView.CallBack {
                    override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                        // The date is joined without zero padding, so month 3 and day 5 become
                        // "<year>-3-5".
                        val tt = year.toString()  + "-" + month  + "-" + date
                        mValueTv.text = tt
                        mInfo.value = tt
                        mDialog!!.dismiss()
                    }


                    override fun cancel() {
                        mDialog!!.dismiss()
                    }
                } , 1)
                // When a value is already stored, it is converted to milliseconds so the picker
                // opens on that date. Otherwise the picker's own default is used.
                if (!StringUtils.isEmpty(mInfo.value)) {
                    mDialog!!.setPointTimeMills(DateChangeUtils.transForMills(mInfo.value))
                }
            }

            6 -> {

                mDialog  = SweetYMDHMDialog(mActivity, object : MonthSelectView.CallBack {
                    override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                        // No zero padding, so hour 9 and minute 5 become "9:5".
                        val tt = hour.toString() + ":"  + min
                        mValueTv.text = tt
                        mInfo.value = tt
                        mDialog!!.dismiss()
                    }

                    override fun cancel() {
                        mDialog!!.dismiss()
                    }
                } , 3)
                // A blank value opens the picker at the current time. Otherwise the stored text is
                // parsed with the HH_MM style.
                if (StringUtils.isBlank(mInfo.value)) {
                    mDialog!!.setPointTimeMills(System.currentTimeMillis())
                } else {
                    mDialog!!.setPointTimeMills(TimeUtil.getTime(DateChangeUtils.DateStyle.HH_MM.value, mInfo.value))
                }

            }

        }
    }

    override fun onDestory() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * The null checks mean a type with no dialog (any value other than 2 to 6) ignores taps.
     */
    override fun dealClickAction(v: View) {
        when (v) {
            mValueTv -> {
                when(mInfo.attributeType) {
                    2, 3 -> {
                        if (singleDialog != null) {
                            singleDialog!!.show()
                        }
                    }
                    4 -> {
                        if (null != multiDialog) {
                            multiDialog!!.show()
                        }
                    }
                    5, 6 -> {
                        if (mDialog != null) {
                            mDialog!!.show()
                        }

                    }
                }
            }
        }
    }

    /**
     * Always reports code 0 together with the displayed field name, whatever value has been
     * chosen.
     */
    override fun conformityRule(): Bundle {
        val bundle = Bundle()
        bundle.putString("STATE_NAME", mNameTv.text.toString())
        bundle.putInt("STATE_CODE", 0)
        return bundle
    }

    /**
     * The !! here depends on initialize() having created the matching dialog, which it does for
     * types 2, 3 and 4. Other types return mInfo unchanged.
     */
    override fun getData(): RealPropertyDictionaryModel {
        when (mInfo.attributeType) {
            2, 3 -> mInfo.items = singleDialog!!.getData()

            4 -> mInfo.items = multiDialog!!.data

        }
        return mInfo
    }

    fun setICallback(callback: ICallback) {
        this.callback = callback
    }

    /**
     * Runs on the main thread because it updates the TextView. For type 3 it goes through the same
     * callback that sets both value and text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReceptionSelectSingleEvent?) {
        if (event != null && mInfo.attributeType == 3) {
            //单选项
            callback!!.onItemClick(event.name)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReceptionSelectMultiEvent?) {
        // Only type 4 fields react, so other rows on the screen ignore multi-select events posted
        // to the shared bus.
        if (event != null && mInfo.attributeType == 4) {
            //多选
            mInfo.setValue(event.name)
            mValueTv.text = event.name
            mTempList = event.optionBeanList
        }
    }


    interface ICallback {
        fun onItemClick(name: String)
    }

    override fun getThisChildObject(): Any {
        return this
    }

}
