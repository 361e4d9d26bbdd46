/*
 * Shows one employee's details at the reception desk. It takes a Customer from the intent extra
 * "MEMBER_DATA", fills in the face image and name, can show a watermark, and embeds a trajectory
 * view whose records come from the presenter. Renaming goes through a privilege check, a dialog
 * and the presenter's update call. The presenter's success or error callbacks then refresh the
 * screen and set the result. initViews reads mCustomer, and the callbacks use mTrajectoryView and
 * mEnterName, so the intent data must be loaded first and the views built before any presenter
 * response.
 */
package com.teldatro.member.reception.desk.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatro.api.data.AppDataAttach
import com.teldatro.member.reception.desk.R
import com.teldatro.member.reception.desk.presenter.MemberReceptionDeskEmployeeAndOtherPresenter
import com.teldatro.member.reception.desk.view.IMemberReceptionDeskEmployeeAndOtherView
import com.teldatro.member.reception.desk.wedgit.deatils.BaseDetailsNetTitleView
import com.teldatro.member.reception.desk.wedgit.deatils.ReceptionDeskTrajectoryView
import com.teldatro.member.reception.desk.wedgit.dialog.ReceptionDeskRegisterWithListenerDialog
import com.teldatro.model.membership.Customer
import com.teldatro.model.membership.TravelModel
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.glide.GlideUtils
import com.teldatro.widget.TopWaterMark

/**
 * Desc：前台管理--员工信息
 */
class MemberReceptionDeskDetailEmployeeActivity : BaseMvpActivity<IMemberReceptionDeskEmployeeAndOtherView, MemberReceptionDeskEmployeeAndOtherPresenter>(), IMemberReceptionDeskEmployeeAndOtherView {

    lateinit var ivHead: ImageView
    lateinit var tvTitleType: TextView
    lateinit var tvName: TextView
    lateinit var ivEdit: ImageView
    lateinit var contentLl: LinearLayout
    /**
     * Created in initViews; getDepIdTravel and getDepIdTravelError dereference it with !!, so they
     * depend on initViews having run.
     */
    private var mTrajectoryView: ReceptionDeskTrajectoryView? = null // 轨迹
    private var mCustomer: Customer? = null
    /**
     * Holds the name submitted in the dialog until updateNameSuccess shows it and returns it to
     * the caller.
     */
    private var mEnterName: String? = null

/**
 * 添加事件
 */
override fun addEvents() {}

    override fun createPresenter(): MemberReceptionDeskEmployeeAndOtherPresenter {
        return MemberReceptionDeskEmployeeAndOtherPresenter()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_member_reception_desk_detail_employee
    }

    /**
     * 获取Intent数据
     *
     * @param bundle Intent数据
     */
    override fun getIntentData(bundle: Bundle) {
        // The caller must pass the Customer under this key, because the cast targets the non-null
        // type Customer.
        mCustomer = bundle.getSerializable("MEMBER_DATA") as Customer
    }

    override fun initViews() {
        ivHead = findViewById(R.id.iv_head)
        tvTitleType = findViewById(R.id.tv_title_type)
        tvName = findViewById(R.id.tv_name)
        ivEdit = findViewById(R.id.iv_edit)
        contentLl = findViewById(R.id.content_ll)

        // The watermark appears only when the stored flag equals
        // RECEPTION_WATER_MARK_IS_OPEN_CONSTANT; the empty default keeps it hidden.
        val isWaterMarkShow = SharedPreferencesUtils.getString(mContext, "RECEPTION_WATER_MARK_IS_OPEN", "")
        if(RECEPTION_WATER_MARK_IS_OPEN_CONSTANT == isWaterMarkShow) {
            TopWaterMark.getInstance().show(this@MemberReceptionDeskDetailEmployeeActivity, AppDataAttach.getUserDef(5)+AppDataAttach.getUserDef(6))
        }

        setTitle(R.string.str_reception_desk_employee)
        tvTitleType.setText(R.string.str_reception_desk_employee)
        tvTitleType.setTextColor(resources.getColor(R.color.color_F09711))
        // The avatar, the tap-to-view handler and the name are set only for a non-null customer;
        // the avatar corner radius is 10dp converted to pixels.
        mCustomer?.let {
            GlideUtils.createRoundV2(mContext, it.faceUrl, ivHead, DeviceUtils.dp2px(mContext, 10))
            ivHead.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    IntentUtils.goToViewImage(this@MemberReceptionDeskDetailEmployeeActivity, ivHead, mCustomer!!.faceUrl, false)
                }
            })

            if(null != it.name){
                tvName.setText(it.name)
            }
        }

        //轨迹
        val loadDataCallBack = object : BaseDetailsNetTitleView.LoadDataCallBack {
            override fun loadData() {
                presenter!!.getDepIdTravel(this@MemberReceptionDeskDetailEmployeeActivity, mCustomer!!.personId)
            }

            override fun onClick() {
                val bundle = Bundle()
                bundle.putSerializable("MEMBER_DATA", mCustomer)
                readyGoForResult(MemberReceptionDeskTrajectoryActivity::class.java, 6002, bundle)
            }
        }
        mTrajectoryView = ReceptionDeskTrajectoryView(mContext, mCustomer, loadDataCallBack)
        // Starts the fetch; the presenter answers through getDepIdTravel or getDepIdTravelError,
        // which update this same view.
        mTrajectoryView!!.loadNetData()
        contentLl.addView(mTrajectoryView!!.root)

        // Routes taps on the edit icon to dealClickAction.
        setSomeOnClickListeners(ivEdit)
    }
    override fun dealClickAction(v: View) {
        // The privilege check runs before the view is identified, so without
        // EDIT_PERSONAL_INFORMATION every registered click only shows a toast.
        if (!LoginUtils.isPrivileges("EDIT_PERSONAL_INFORMATION")) {
            CommonUtils.showToast(mContext, getString(R.string.privileges_none))
            return
        }
        if (v == ivEdit) {
            // Prefills the dialog with the displayed name; blank text is passed as an empty
            // string.
            var name = ""
            if(!StringUtils.isBlank(tvName.text.toString())) {
                name = tvName.text.toString()
            }
            var dialog = ReceptionDeskRegisterWithListenerDialog(this, name, getString(R.string.edit))
            dialog.setListener(object : ReceptionDeskRegisterWithListenerDialog.RegisterListener {
                override fun commit(trim: String) {
                    // Stored before the request so that updateNameSuccess can display and return
                    // the new name.
                    mEnterName = trim
                    // Sends registration type 2 with the new name, while depId and lastArriveTime
                    // are passed through unchanged from the customer.
                    presenter!!.updateRegTypeByPersonId(this@MemberReceptionDeskDetailEmployeeActivity, mCustomer!!.personId, 2, trim, mCustomer!!.depId, mCustomer!!.lastArriveTime)
                    // The soft keyboard is toggled off only if it is showing, on both commit and
                    // cancel.
                    if (KeyboardUtils.isSoftShowing(this@MemberReceptionDeskDetailEmployeeActivity)) {
                        KeyboardUtils.toggleInputMethods(this@MemberReceptionDeskDetailEmployeeActivity)
                    }
                }

                override fun cancel() {
                    if (KeyboardUtils.isSoftShowing(this@MemberReceptionDeskDetailEmployeeActivity)) {
                        KeyboardUtils.toggleInputMethods(this@MemberReceptionDeskDetailEmployeeActivity)
                    }
                }
            })
            dialog.show()
        }
    }

    override fun getDepIdTravel(travelModels: List<TravelModel>?) {
        // The list is force-unwrapped, so this success callback expects a non-null list.
        mTrajectoryView!!.update(travelModels!!)
    }

    override fun getDepIdTravelError() {
        mTrajectoryView!!.showError()
    }

    override fun updateNameSuccess() {
        tvName.setText(mEnterName)
        var intent = Intent();
        intent.putExtra("EDIT_NAME", mEnterName)
        // The caller receives result code 1 with the new name under "EDIT_NAME". The result is set
        // only on success, so a failed update leaves it untouched.
        setResult(1, intent);
    }

    override fun updateNameError() {
        CommonUtils.showToast(mContext, getString(R.string.internet_request_fail))
    }
    companion object {
        /**
         * 前台管理水印是否显示的常量标识
         */
        public const val RECEPTION_WATER_MARK_IS_OPEN_CONSTANT = "1"
    }
}
