/*
 * Drawer that lets the user filter reception desk customer entries by an end date and one or more
 * identity types, then hands the choice to a SubmitListener. initialize binds the four text views
 * and builds both dialogs, and dealClickAction routes every click. The dialog callbacks, the reset
 * button and setLastCustomerFilterTypeData all write the shared fields mTime and mIdentity, which
 * the submit button reads. initDialog has to run before anything reads mTime, because that
 * lateinit field is first assigned in resetTime, which initDialog calls.
 */
package com.teldatro.member.reception.desk.wedgit

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.teldatro.member.reception.desk.R
import com.teldatro.member.reception.desk.enums.ReceptionDeskRegTypeEnum
import com.teldatro.model.ungroup.MemberShipSearchModel
import androidx.viewbinding.ViewBinding
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog
import com.teldatro.widget.member.dialog.DialogMultiDownView
import com.teldatro.widget.member.dialog.MultiDialogInterface

class ReceptionDeskCustomerEntryDrawerView(ctx: Activity) : BaseCustomView<ViewBinding>(ctx) {

    lateinit var mEndDataTv: TextView
    lateinit var mResetTv: TextView
    lateinit var mSubmitTv: TextView

    // 身份类型
    lateinit var mIdentityTv: TextView
    /**
     * Comma-joined ids of the chosen identity types. An empty string stands for all types, and the
     * field stays null until a selection, a reset or restored data sets it.
     */
    private var mIdentity: String? = null
    private var mIdentityView: DialogMultiDownView? = null
    private var mListener: SubmitListener? = null
    private var mYMDHMDialog: SweetYMDHMDialog? = null
    private lateinit var mTime: String

    init {
        initialize()
    }

    override fun provideLayoutResourceID(): Int = R.layout.view_reception_desk_entry_drawer

    override fun initialize() {
        mEndDataTv = getRoot().findViewById(R.id.view_reception_desk_entry_drawer_end_data_tv)
        mIdentityTv = getRoot().findViewById(R.id.view_reception_desk_entry_drawer_identity_tv)
        mResetTv = getRoot().findViewById(R.id.view_reception_desk_entry_drawer_reset_tv)
        mSubmitTv = getRoot().findViewById(R.id.view_reception_desk_entry_drawer_submit_tv)
        initDialog()
        initIdentityDialog()
        setSomeOnClickListeners(mEndDataTv, mIdentityTv, mResetTv, mSubmitTv)
    }


    /**
     * 初始化身份类型数据
     */
    private fun initIdentityDialog() {
        mIdentityView = DialogMultiDownView(mActivity, object : MultiDialogInterface {
            // Joins the chosen ids and names in step. A comma goes in only once strSearchId
            // already holds text, so models with ids 0 and 2 give "0,2" and no leading comma.
            override fun selectItem(list: List<MemberShipSearchModel>) {
                val strSearchId = StringBuffer()
                val strName = StringBuffer()
                for (model in list) {
                    if (!StringUtils.isBlank(strSearchId.toString())) {
                        strSearchId.append(",")
                        strName.append(",")
                    }
                    strSearchId.append(model.id)
                    strName.append(model.name)
                }
                mIdentityTv.text = strName.toString()
                mIdentity = strSearchId.toString()
            }
        })
        // Fills the picker with the full type list and applies its default selection, so it is
        // ready before first shown.
        mIdentityView!!.updateData(ReceptionDeskRegTypeEnum.getAllReceptionDeskRegTypeList(mContext))
        mIdentityView!!.defaultSelect()
    }


    /**
     * 获取上次的搜索数据显示
     *
     * @param data
     */
    fun setLastCustomerFilterTypeData(data: String) {
        // Restores a saved filter by marking list entries with id 0, 2 or 4 as checked when data
        // contains that digit as a substring. For example, "0,4" checks ids 0 and 4.
        val list: List<MemberShipSearchModel> = ReceptionDeskRegTypeEnum.getAllReceptionDeskRegTypeList(mContext)
        if (data.contains("0")) {
            var index = 0
            val len = list.size
            while (index < len) {
                if (0 == list[index].id) {
                    list[index].isCheck = true
                }
                index++
            }
        }
        if (data.contains("2")) {
            var index = 0
            val len = list.size
            while (index < len) {
                if (2 == list[index].id) {
                    list[index].isCheck = true
                }
                index++
            }
        }
        if (data.contains("4")) {
            var index = 0
            val len = list.size
            while (index < len) {
                if (4 == list[index].id) {
                    list[index].isCheck = true
                }
                index++
            }
        }
        // When the exact sequence "0,2,4" appears, the label shows "all" and mIdentity becomes
        // empty, matching what reset produces.
        if (data.contains("0,2,4")) {
            mIdentityTv.setText(R.string.all)
            mIdentity = ""
            mIdentityView!!.updateData(list)
            mIdentityView!!.defaultSelect()
        } else {
            // Each checked entry is followed by a comma, and the last character is cut off
            // afterwards. Checked ids 2 and 4 therefore give "2,4", and their names are joined the
            // same way for the label.
            val buffer = StringBuffer()
            val buffer_name = StringBuffer()
            var index = 0
            val len = list.size
            while (index < len) {
                if (list[index].isCheck) {
                    buffer.append(list[index].id).append(",")
                    buffer_name.append(list[index].name).append(",")
                }
                index++
            }
            mIdentityTv.setText(buffer_name.toString().substring(0, buffer_name.length - 1))
            mIdentity = buffer.toString().substring(0, buffer.length - 1)
            mIdentityView!!.updateData(list)
        }
    }

    private fun initDialog() {
        mYMDHMDialog = SweetYMDHMDialog(mActivity, object : MonthSelectView.CallBack {
            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                // Only year, month and day are kept, joined by hyphens after
                // CommonUtils.intTo2String. Hour, minute, second and millisecond are ignored.
                mTime = "${year}-${CommonUtils.intTo2String(month)}-${CommonUtils.intTo2String(date)}"
                mEndDataTv.text = mTime
                mYMDHMDialog!!.dismiss()
            }

            override fun cancel() {
                mYMDHMDialog!!.dismiss()
            }
        }, 1)
        resetTime()
    }

    /**
     * Sets mTime to TimeUtil.getYMD2 and points the dialog at the same moment in milliseconds, so
     * the picker opens on the date the label shows.
     */
    private fun resetTime() {
        mTime = TimeUtil.getYMD2()
        mYMDHMDialog!!.setPointTimeMills(DateChangeUtils.transForMills(mTime))
        mEndDataTv.text = mTime
    }

    override fun dealClickAction(v: View) {
        when (v) {
            mEndDataTv -> mYMDHMDialog?.show()
            mIdentityTv -> mIdentityView?.show()
            // Puts back the "all" identity and the default date, then calls mListener.reset. A
            // listener must be set before this button is tapped, because mListener is forced
            // non-null here.
            mResetTv -> {
                mIdentityView!!.defaultSelect()
                // 恢复身份选择
                mIdentity = ""
                mIdentityTv.text = mActivity.getString(R.string.all)
                mIdentityView!!.defaultSelect()
                // 恢复时间
                resetTime()
                mListener!!.reset()
            }
            mSubmitTv -> {
                // Does nothing without a listener. A null mIdentity, or any value containing "-1",
                // is sent as an empty string, so submit always receives a non-null identity
                // together with the current mTime.
                mListener?.let {
                    // 筛选为空时
                    if (mIdentity != null) {
                        if (mIdentity!!.contains("-1")) {
                            mIdentity = ""
                        }
                    } else {
                        mIdentity = ""
                    }
                    it.submit(mTime, mIdentity!!)
                }
            }
        }
    }

    /**
     * 确定监听
     *
     * @param listener 确定监听
     */
    fun setListener(listener: SubmitListener?) {
        this.mListener = listener
    }

    override fun getThisChildObject(): Any {
        return this
    }

    override fun onDestory() {

    }

    /**
     * Callbacks for the host. reset fires on the reset button, and submit passes the chosen date
     * string and the comma-joined identity ids.
     */
    interface SubmitListener {

        fun reset()

        fun submit(time: String, identity: String)

    }
}
