/*
 * Shows the details of one customer in the reception desk's "other" category: a face photo, a
 * name, and a trajectory list. The data comes from the Customer passed under "MEMBER_DATA", so
 * initViews depends on getIntentData having stored it first. The trajectory view asks the
 * presenter for travel records through its callback, and the presenter answers through
 * getDepIdTravel or getDepIdTravelError. Editing the name opens a dialog whose commit sends the
 * update. The presenter then calls updateNameSuccess or updateNameError, and only success changes
 * the label and the activity result.
 */
package com.teldatro.member.reception.desk.activity

import android.app.Activity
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

class MemberReceptionDeskDetailOtherActivity : BaseMvpActivity<IMemberReceptionDeskEmployeeAndOtherView, MemberReceptionDeskEmployeeAndOtherPresenter>(), IMemberReceptionDeskEmployeeAndOtherView{
    /**
     * Supplies the photo, the name and the ids that each presenter request sends.
     */
    private var mCustomer: Customer? = null
    lateinit var ivHead: ImageView
    lateinit var tvTitleType: TextView
    lateinit var tvName: TextView
    lateinit var ivEdit: ImageView
    lateinit var contentLl: LinearLayout
    private var mTrajectoryView: ReceptionDeskTrajectoryView? = null
    lateinit var llContent: LinearLayout

    /**
     * Holds the name committed in the dialog until the presenter replies, so the label and the
     * result show the value that was sent.
     */
    private var mEnterName : String? = null
    override fun createPresenter(): MemberReceptionDeskEmployeeAndOtherPresenter {
        return MemberReceptionDeskEmployeeAndOtherPresenter()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_member_reception_desk_detail_other
    }

    override fun getIntentData(bundle: Bundle) {
        // The cast is to a non-null type, so if the bundle has no "MEMBER_DATA" this throws
        // instead of storing null.
        mCustomer = bundle.getSerializable("MEMBER_DATA") as Customer

    }

    override fun initViews() {
        ivHead = findViewById(R.id.iv_head)
        tvTitleType = findViewById<TextView>(R.id.tv_title_type)
        tvName = findViewById(R.id.tv_name)
        ivEdit = findViewById(R.id.iv_edit)
        contentLl = findViewById<LinearLayout>(R.id.content_ll)
        llContent = findViewById(R.id.ll_content)
        // The watermark appears only when the stored flag equals "1". A missing key reads as "",
        // so no watermark is shown.
        if(RECEPTION_WATER_MARK_IS_OPEN_CONSTANT  == SharedPreferencesUtils.getString(mContext,"RECEPTION_WATER_MARK_IS_OPEN","")){
            TopWaterMark.getInstance().show(this, AppDataAttach.getUserDef(5) + AppDataAttach.getUserDef(6))
        }
        setTitle(R.string.str_reception_desk_other)
        tvTitleType.setText(R.string.str_reception_desk_other)
        tvTitleType.setTextColor(resources.getColor(R.color.color_56CE7A))
        if(mCustomer != null){
            val photo = mCustomer!!.faceUrl
            // The corner radius is 10 dp, converted to pixels for the current screen density.
            GlideUtils.createRoundV2(mContext,photo,ivHead,DeviceUtils.dp2px(mContext,10))
            ivHead.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    IntentUtils.goToViewImage(this@MemberReceptionDeskDetailOtherActivity,ivHead,mCustomer!!.faceUrl,false)
                }

            })
            if(mCustomer!!.name != null){
                tvName.setText(mCustomer!!.name)
            }
        }

        // loadData starts the presenter request whose result comes back in getDepIdTravel or
        // getDepIdTravelError. onClick opens the full trajectory screen with the same customer.
        var loadDataCallBack = object : BaseDetailsNetTitleView.LoadDataCallBack{
            override fun loadData() {
                getPresenter()!!.getDepIdTravel(this@MemberReceptionDeskDetailOtherActivity,mCustomer!!.personId)
            }

            override fun onClick() {
                val bundle = Bundle()
                bundle.putSerializable("MEMBER_DATA",mCustomer)
                // 6002: request code for the trajectory screen
                readyGoForResult(MemberReceptionDeskTrajectoryActivity::class.java,6002,bundle)
            }

        }
        // The view is built and its load is started before its root is attached to content_ll.
        mTrajectoryView = ReceptionDeskTrajectoryView(mContext,mCustomer,loadDataCallBack)
        mTrajectoryView!!.loadNetData()
        contentLl.addView(mTrajectoryView!!.root)
        // Only the edit icon is registered, so it is the only view that reaches dealClickAction.
        val views = arrayOf<View>(ivEdit)
        setSomeOnClickListeners(*views)
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {
        // The privilege check comes before the view check, so a user without
        // EDIT_PERSONAL_INFORMATION gets a toast and no dialog.
        if (!LoginUtils.isPrivileges("EDIT_PERSONAL_INFORMATION")) {
            CommonUtils.showToast(mContext, getString(R.string.privileges_none))
            return
        }
        if(v == ivEdit){
            // Fills the dialog with the current label, or an empty string if the label is blank.
            var name = if (!StringUtils.isBlank(tvName.getText().toString())) tvName.getText().toString() else ""
            val title = getString(R.string.edit)
            val receptionDeskRegisterWithListenerDialog = ReceptionDeskRegisterWithListenerDialog(mContext, name, title)
            receptionDeskRegisterWithListenerDialog.setListener(object : ReceptionDeskRegisterWithListenerDialog.RegisterListener{
                override fun commit(trim: String) {
                    mEnterName = trim
                    getPresenter()!!.updateRegTypeByPersonId(this@MemberReceptionDeskDetailOtherActivity,mCustomer!!.personId,4,trim,mCustomer!!.depId,mCustomer!!.lastArriveTime)
                    // toggleInputMethods flips the keyboard state, so this check stops the toggle
                    // from opening a keyboard that was already hidden.
                    if (KeyboardUtils.isSoftShowing(this@MemberReceptionDeskDetailOtherActivity)) {
                        KeyboardUtils.toggleInputMethods(this@MemberReceptionDeskDetailOtherActivity)
                    }
                }

                override fun cancel() {
                    if (KeyboardUtils.isSoftShowing(this@MemberReceptionDeskDetailOtherActivity)) {
                        KeyboardUtils.toggleInputMethods(this@MemberReceptionDeskDetailOtherActivity)
                    }
                }

            })
            receptionDeskRegisterWithListenerDialog.show()
        }
    }

    override fun getDepIdTravel(travelModels: List<TravelModel>?) {
        // Passes the presenter's list straight to the trajectory view for display.
        mTrajectoryView!!.update(travelModels!!)
    }

    override fun getDepIdTravelError() {
        mTrajectoryView!!.showError()
    }

    override fun updateNameSuccess() {
        tvName.setText(mEnterName)
        val intent = Intent()
        intent.putExtra("EDIT_NAME",mEnterName)
        // Returns RESULT_FIRST_USER with "EDIT_NAME" so the caller can show the new name. The
        // result is set only after the server confirms the change.
        setResult(Activity.RESULT_FIRST_USER,intent)
    }

    override fun updateNameError() {
        // The label keeps its old text, and mEnterName keeps the attempted name until the next
        // commit replaces it.
        CommonUtils.showToast(mContext, getString(R.string.internet_request_fail))
    }
    companion object {
        /**
         * Compared with the "RECEPTION_WATER_MARK_IS_OPEN" preference in initViews.
         */
        const val RECEPTION_WATER_MARK_IS_OPEN_CONSTANT = "1"
    }
}
