/*
 * Renders one labelled field of a property dictionary model and, based on attributeType, builds a
 * picker that writes the chosen value back into both the model and the value TextView. Types 2 and
 * 3 use a single-choice list, 4 a multi-choice list, 5 a date picker and 6 a time picker, and
 * dealClickAction opens whichever picker was built when the value view is clicked. The view
 * registers on the default EventBus in initialize and unregisters in onDestory, so the two event
 * handlers can also fill type 3 and type 4 fields. getData copies the dialog lists back into the
 * model before returning it.
 */
package com.teldatro.librealproperty.wigets.custom.show

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.teldatro.librealproperty.R
import com.teldatro.librealproperty.wigets.custom.RealPropertyCustom
import com.teldatro.librealproperty.wigets.custom.RealPropertyCustomMultiDialog
import com.teldatro.librealproperty.wigets.custom.RealPropertyCustomSingleDialog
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

class CustomDialogShowView(activity: Activity, private val mInfo: RealPropertyDictionaryModel) : BaseCustomView<ViewBinding>(activity), RealPropertyCustom {
    lateinit var mMustTv: TextView
    lateinit var mNameTv: TextView
    lateinit var mValueTv: TextView
    /**
     * The date picker (type 5) and the time picker (type 6) share this field, since attributeType
     * selects only one branch per view.
     */
    private var mDialog: SweetYMDHMDialog? = null
    /**
     * 单选
     */
    private var singleDialog: RealPropertyCustomSingleDialog? = null
    /**
     * 多选
     */
    private var mulitDialog: RealPropertyCustomMultiDialog? = null
    private var mTempList: List<CustomerCustomInfoOptionBean>? = null
    init {
        // mActivity is assigned before initialize because the dialogs built there are constructed
        // with it.
        mActivity = activity
        initialize()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_custom_show_dialog
    }

    override fun initialize() {
        EventBus.getDefault().register(this)
        mMustTv = root.findViewById(R.id.view_custom_dialog_must_tv)
        mNameTv = root.findViewById(R.id.view_custom_dialog_name_tv)
        mValueTv = root.findViewById(R.id.view_custom_dialog_value_tv)
        mNameTv.text = "${mInfo.name}: "
        // The hint shows the field name whenever the value is empty.
        mValueTv.hint = mInfo.name
        mValueTv.text = mInfo.value
        when (mInfo.attributeType) {
            2, 3 -> {
                // For type 3 this callback also receives choices from ReceptionSelectSingleEvent,
                // and like the dialog path it stores the name in mInfo.value and in the TextView.
                setICallback(object : ICallback {
                    override fun onItemClick(name: String) {
                        mInfo.value = name
                        mValueTv.text = name
                    }
                })
                singleDialog = RealPropertyCustomSingleDialog(mActivity, mInfo.items,object :RealPropertyCustomSingleDialog.CustomSingleItemClickCallBack{
                    override fun itemClick(name: String) {
                        mInfo.value = name
                        mValueTv.text = name
                    }

                })
            }
            4 -> {
                mulitDialog = RealPropertyCustomMultiDialog(mActivity, mInfo.items,object :RealPropertyCustomMultiDialog.CustomMultiDialogClickItemCallback{
                    override fun itemClick(string: String?) {
                        mInfo.value= string
                        mValueTv.text = string
                    }

                })
            }
            5 -> {
                mDialog = SweetYMDHMDialog(mActivity, object : MonthSelectView.CallBack {
                    override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                        // Month and day are not zero-padded, so the width of the stored string
                        // varies.
                        val time: String = "${year}-${month}-${date}"
                        mValueTv.text = time
                        mInfo.value = "${year}-${month}-${date}"
                        mDialog!!.dismiss()
                    }

                    override fun cancel() {
                        mDialog!!.dismiss()
                    }
                }, 1)
                // An existing value preselects its date; with no value the dialog keeps its own
                // starting point.
                if (!StringUtils.isEmpty(mInfo.value)) {
                    mDialog!!.setPointTimeMills(DateChangeUtils.transForMills(mInfo.value))
                }
            }
            6 -> {
                mDialog = SweetYMDHMDialog(mActivity, object : MonthSelectView.CallBack {
                    override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                        // Hour 9 and minute 5, for example, produce "9:5", with no zero padding.
                        val time: String = "${hour}:$min"
                        mValueTv.text = time
                        mInfo.value = time
                        mDialog!!.dismiss()
                    }

                    override fun cancel() {
                        mDialog!!.dismiss()
                    }
                }, 3)
                // A blank value starts the picker at the current time; otherwise the stored value
                // is parsed with the HH_MM style.
                if (StringUtils.isBlank(mInfo.value)) {
                    mDialog!!.setPointTimeMills(System.currentTimeMillis())
                } else {
                    mDialog!!.setPointTimeMills(TimeUtil.getTime(DateChangeUtils.DateStyle.HH_MM.value, mInfo.value))
                }
            }
        }

    }

    override fun onDestory() {
        // The isRegistered check lets this run more than once without unregistering twice.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun dealClickAction(v: View) {
        // Only a click on the value view opens a picker; which one depends on the same
        // attributeType that decided what initialize built.
        if (v === mValueTv) {
            when (mInfo.attributeType) {
                2, 3 -> singleDialog?.show()
                4 -> mulitDialog?.show()
                5, 6 -> mDialog?.show()
            }
        }
    }

    override fun conformityRule(): Bundle {
        // STATE_CODE is always 0 and is sent with the label text, whatever the field holds.
        val bundle = Bundle()
        bundle.putString("STATE_NAME", mNameTv.text.toString())
        bundle.putInt("STATE_CODE", 0)
        return bundle
    }

    override fun getData(): RealPropertyDictionaryModel {
        when (mInfo.attributeType) {
            2,3 -> {
                // Types 2 to 4 swap in the dialog's list, which carries the flags the user
                // toggled; the dialogs exist because initialize built them for these same types.
                mInfo.items = singleDialog!!.getData()
            }
            4 -> {
                mInfo.items = mulitDialog!!.data
            }
        }
        return mInfo
    }


    interface ICallback {
        fun onItemClick(name: String)
    }

    private var callback: ICallback? = null

    fun setICallback(callback: ICallback?) {
        this.callback = callback
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(Event: ReceptionSelectSingleEvent?) {
        // Acts only for type 3, where initialize has already set callback.
        if (Event != null && mInfo.attributeType == 3) {
            callback!!.onItemClick(Event.name)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(Event: ReceptionSelectMultiEvent?) {
        // For type 4 the event's text and option list are taken directly, without going through
        // the multi-choice dialog.
        if (Event != null && mInfo.attributeType == 4) {
            mInfo.value = Event.name
            mValueTv.text = Event.name
            mTempList = Event.optionBeanList
        }
    }
    override fun getThisChildObject(): Any {
        return this
    }
}
