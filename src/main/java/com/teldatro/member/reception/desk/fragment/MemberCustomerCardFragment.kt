/*
 * Shows one member's reception card and lets staff change how that person is registered. The
 * Customer passed to newInstance is read back in initialize, which fills the name, shop, face,
 * arrival counts, type labels and tags, and wires the click handlers. A tap on a type label either
 * reverts the person to type 0 through savePerson, or opens a name dialog through updatePerson,
 * and both send updateRegTypeByPersonId to the membership API. Detail, tag and edit screens are
 * started with distinct request codes, and onActivityResult uses those codes to merge returned
 * tags or names into mCustomer. mCurrentType tracks the highlighted label, and the global
 * Constants.IS_CHANGE_TYPE is set while a type change is pending.
 */
package com.teldatro.member.reception.desk.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.common.Constants
import com.teldatro.member.reception.desk.R
import com.teldatro.member.reception.desk.activity.MemberReceptionDeskDetailEmployeeActivity
import com.teldatro.member.reception.desk.activity.MemberReceptionDeskDetailOtherActivity
import com.teldatro.member.reception.desk.activity.MemberReceptionDeskDetailsActivity
import com.teldatro.member.reception.desk.activity.MemberReceptionDeskDetailsInfoEditActivity
import com.teldatro.member.reception.desk.activity.MemberReceptionDeskTagActivity
import com.teldatro.member.reception.desk.wedgit.dialog.ReceptionDeskRegisterWithListenerDialog
import com.teldatro.model.membership.Customer
import com.teldatro.model.membership.ReceptionDeskTag
import com.teldatro.model.ungroup.DefaultModel
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.KeyboardUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GlideUtils
import com.teldatro.widget.WatermarkView
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import kotlin.jvm.JvmStatic

/**
 * Relies on the base fragment to inflate the layout from provideLayoutResourceID, then call
 * initialize, and to send clicks on views given to setSomeOnClickListeners into dealClickAction.
 */
class MemberCustomerCardFragment : BaseToolbarFragment() {

    /**
     * Registration type whose label is highlighted (0, 2 or 4 in the code below); it decides which
     * detail screen the face opens and whether tag and edit controls show.
     */
    private var mCurrentType: Int = 0
    lateinit var mShopIv: ImageView
    lateinit var mHeadIv: ImageView
    lateinit var mArriveTimes: ImageView
    lateinit var mShopNameTv: TextView
    lateinit var mUserSignCustomer: TextView
    lateinit var mUserSignInsider: TextView
    lateinit var mUserSignOther: TextView
    lateinit var mUserNameTv: TextView
    lateinit var mTagAddTv: TextView
    lateinit var mTimeTv: TextView
    lateinit var mTimesTv: TextView
    lateinit var mTagTfl: TagFlowLayout
    lateinit var mBackgroundV: View
    lateinit var mFrameLayout: FrameLayout
    private var mCustomer: Customer? = null
    /**
     * Name typed into the register dialog, kept so the success callback of updateRegTypeByPersonId
     * can show it once the server accepts the change.
     */
    private var mRemark: String? = null

    companion object {

        @JvmStatic
        fun newInstance(customer: Customer?): MemberCustomerCardFragment {
            // The customer travels as a Serializable under "MEMBER_DATA"; initialize reads it back
            // with that same key.
            val args = Bundle()
            args.putSerializable("MEMBER_DATA", customer)
            val fragment = MemberCustomerCardFragment()
            fragment.arguments = args
            return fragment

        }
    }


    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_member_customer_card
    }

    override fun initialize() {
        mShopIv = rootView.findViewById(R.id.ft_member_card_shop_iv) as ImageView
        mHeadIv = rootView.findViewById(R.id.ft_member_card_head_iv) as ImageView
        mArriveTimes = rootView.findViewById(R.id.ft_member_card_member_arrive_time_tv) as ImageView
        mShopNameTv = rootView.findViewById(R.id.ft_member_card_shop_name_tv) as TextView
        mUserSignCustomer = rootView.findViewById(R.id.ft_member_card_user_customer) as TextView
        mUserSignInsider = rootView.findViewById(R.id.ft_member_card_user_insider) as TextView
        mUserSignOther = rootView.findViewById(R.id.ft_member_card_user_other) as TextView
        mUserNameTv = rootView.findViewById(R.id.ft_member_card_user_name_tv) as TextView
        mTagAddTv = rootView.findViewById(R.id.ft_member_card_tag_add_tv) as TextView
        mTimeTv = rootView.findViewById(R.id.ft_member_card_time_tv) as TextView
        mTimesTv = rootView.findViewById(R.id.ft_member_card_times_tv) as TextView
        mTagTfl = rootView.findViewById(R.id.ft_member_card_tag_tfl) as TagFlowLayout
        mBackgroundV = rootView.findViewById(R.id.ft_member_card_background_v)
        mFrameLayout = rootView.findViewById(R.id.ft_member_card_add_reception_fl)

        // Only the edit frame and the three type labels are routed to dealClickAction; the face
        // and the tag-add text get their own listeners further down.
        setSomeOnClickListeners(mFrameLayout, mUserSignCustomer, mUserSignInsider, mUserSignOther)

        // Fails with a NullPointerException if the fragment was built without newInstance, because
        // no arguments bundle exists then.
        val args = this.arguments!!
        mCustomer = args.getSerializable("MEMBER_DATA") as Customer
        if (mCustomer != null) {

            mTimesTv.text = getString(R.string.member_ship_reception_frequency, mCustomer!!.totalArrivalTimes)

            // Only the part of lastArriveTime from index 10 on is shown; a 19-character value, for
            // example, shows its last 9 characters, and values of 10 characters or fewer are shown
            // whole.
            var time: String = mCustomer!!.lastArriveTime
            if (time.length > 10) {
                time = mCustomer!!.lastArriveTime.substring(10)
            }

            mTimeTv.text = time

            mCurrentType = mCustomer!!.regType

            // Highlights the label matching the stored type; the other labels keep their layout
            // styling, and a type outside 0, 2 and 4 highlights none.
            when (mCustomer!!.regType) {
                0 -> {
                    mUserSignCustomer.setBackground(ContextCompat.getDrawable(activity!!, R.drawable.drw_member_tag_select_no))
                    mUserSignCustomer.setTextColor(resources.getColor(R.color.color_FFB90018))
                }
                2 -> {
                    mUserSignInsider.setBackground(ContextCompat.getDrawable(activity!!, R.drawable.drw_member_tag_select_no))
                    mUserSignInsider.setTextColor(resources.getColor(R.color.color_F09711))
                }
                4 -> {
                    mUserSignOther.setBackground(ContextCompat.getDrawable(activity!!, R.drawable.drw_member_tag_select_no))
                    mUserSignOther.setTextColor(resources.getColor(R.color.color_56CE7A))
                }
            }

            mUserNameTv.text = mCustomer!!.name
            mShopNameTv.text = mCustomer!!.depName
            GlideUtils.createRoundV2(activity, mCustomer!!.faceUrl, mHeadIv, 10)

            // The repeat-visit icon appears from the third arrival on: 2 hides it, 3 shows it.
            if (mCustomer!!.arrivalDepTimes >= 3) {
                mArriveTimes.visibility = View.VISIBLE
            } else {
                mArriveTimes.visibility = View.GONE
            }

            // The branch is chosen by mCurrentType at tap time, not by regType at load, so a label
            // change made on this card changes which screen opens.
            mHeadIv.setOnClickListener {
                when (mCurrentType) {
                    0 -> {
                        // Type 0 reuses the fragment's own arguments bundle, so SHOP_OBJ and the
                        // department id are also written into the arguments.
                        args.putSerializable("MEMBER_DATA", mCustomer)
                        args.putString("SHOP_OBJ", mCustomer!!.depName)
                        args.putString("MEMBER_SHIP_VIPBO_DEPT_ID", mCustomer!!.depId.toString())
                        val intent = Intent(activity, MemberReceptionDeskDetailsActivity::class.java)
                        intent.putExtras(args)
                        startActivityForResult(intent, 6001)
                    }
                    2 -> {
                        val bundles = Bundle()
                        bundles.putSerializable("MEMBER_DATA", mCustomer)
                        val intent = Intent(activity, MemberReceptionDeskDetailEmployeeActivity::class.java)
                        intent.putExtras(bundles)
                        // Request codes 4001 and 4002 match the onActivityResult branches that
                        // take back an edited name when the screen returns result code 1.
                        startActivityForResult(intent, 4001)
                    }
                    4 -> {
                        val bundles = Bundle()
                        bundles.putSerializable("MEMBER_DATA", mCustomer)
                        val intent = Intent(activity, MemberReceptionDeskDetailOtherActivity::class.java)
                        intent.putExtras(bundles)
                        startActivityForResult(intent, 4002)
                    }
                }
            }

            // Tag and edit controls are only usable for type 0; INVISIBLE keeps their space in the
            // layout so the card does not shift when the type changes.
            if (mCurrentType == 0) {
                mTagAddTv.visibility = View.VISIBLE
                mFrameLayout.visibility = View.VISIBLE
                mTagTfl.visibility = View.VISIBLE
            } else {
                mTagAddTv.visibility = View.INVISIBLE
                mTagTfl.visibility = View.INVISIBLE
                mFrameLayout.visibility = View.INVISIBLE
            }

            // Runs after the visibility block because it may hide the tag-add text again when tags
            // already exist.
            updateTagUi()
            mTagAddTv.setOnClickListener(onGoTagActivityListener)
        }

        // The watermark is drawn only when the stored flag equals "1"; a missing value falls back
        // to "" and leaves the background unchanged.
        if ("1" == SharedPreferencesUtils.getString(mActivity, "RECEPTION_WATER_MARK_IS_OPEN", "")) {
            mBackgroundV.background = WatermarkView(AppDataAttach.getUserDef(5) + AppDataAttach.getUserDef(6), Color.parseColor("#ffffff"))
        }

    }

    /**
     * Shared by the tag-add text and every tag chip, so all of them go through the same privilege
     * check before the tag screen opens with request code 9999.
     */
    private val onGoTagActivityListener = View.OnClickListener {
        if (!LoginUtils.isPrivileges("BAGUETTE_PERSON_EDIT")) {
            CommonUtils.showToast(mActivity, getString(R.string.privileges_none))
            return@OnClickListener
        }
        val bundle = Bundle()
        bundle.putSerializable("MEMBER_DATA", mCustomer)
        val intent = Intent(activity, MemberReceptionDeskTagActivity::class.java)
        intent.putExtras(bundle)
        startActivityForResult(intent, 9999)
    }

    /**
     * A RESULT_OK reply must carry "SELECTED_TAGS", because the cast and the data!! would fail
     * otherwise; the returned list replaces the customer's tags before any branch is chosen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {

            val receptionDeskTags = data!!.getSerializableExtra("SELECTED_TAGS") as List<ReceptionDeskTag>

            mCustomer!!.tagList = receptionDeskTags

            // Replies from the tag screen always redraw the tags; replies to other request codes
            // redraw them only when the person has a non-zero group and the returned GROUP_ID is 0
            // or equals that group.
            if (requestCode == 9999) {
                updateTagUi()

            } else {

                // A missing GROUP_ID reads as -1; with a customer group of 5, a reply of 5 or 0
                // redraws the tags, while -1 or 7 leaves the old chips on screen even though
                // tagList was already replaced.
                val getGroupId = data.getIntExtra("GROUP_ID", -1)

                if (mCustomer!!.groupId != 0 && (getGroupId == 0 || mCustomer!!.groupId == getGroupId)) {
                    updateTagUi()
                }
            }

        } else if (requestCode == 4001 && resultCode == 1) {
            val name = data!!.getStringExtra("EDIT_NAME")
            mUserNameTv.text = name
            mCustomer!!.name = name

        } else if (requestCode == 4002 && resultCode == 1) {
            val name = data!!.getStringExtra("EDIT_NAME")
            mUserNameTv.text = name
            mCustomer!!.name = name
        }

    }

    /**
     * Rebuilds the tag chips from mCustomer.tagList and needs mCustomer to be set, because it
     * dereferences it with !!.
     */
    private fun updateTagUi() {

        if (!ListUtils.isEmpty(mCustomer!!.tagList)) {

            mTagAddTv.visibility = View.INVISIBLE
            mTagTfl.visibility = View.VISIBLE

            // A new adapter is built on every call, so each chip is inflated again from the
            // current list.
            val tagAdapter = object : TagAdapter<ReceptionDeskTag>(mCustomer!!.tagList) {

                override fun getView(parent: FlowLayout, p: Int, tag: ReceptionDeskTag): View {
                    val inflate = LayoutInflater.from(activity).inflate(R.layout.item_member_desk_tag, parent, false)
                    val tagTv = inflate.findViewById(R.id.item_member_desk_tag_tv) as TextView
                    tagTv.text = tag.tagName
                    inflate.setOnClickListener(onGoTagActivityListener)
                    return inflate
                }
            }
            mTagTfl.adapter = tagAdapter

        } else {
            // With no tags only the add text is toggled; the flow layout keeps whatever visibility
            // it had before.
            if (mCurrentType == 0) {
                mTagAddTv.visibility = View.VISIBLE
            } else {
                mTagAddTv.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Nothing is loaded from the network; the card shows only the Customer passed in through its
     * arguments.
     */
    override fun fetchData() {}

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun dealClickAction(v: View) {
        when {
            // Opens the info editor with FROM_WHERE 1; it needs the edit privilege and a group id,
            // and it shows a toast and stops when either is missing.
            v === mFrameLayout -> {
                //权限
                if (!LoginUtils.isPrivileges("BAGUETTE_PERSON_EDIT")) {
                    CommonUtils.showToast(mActivity, getString(R.string.privileges_none))
                    return
                }
                val bundle = Bundle()
                bundle.putSerializable("MEMBER_DATA", mCustomer)
                bundle.putString("SHOP_OBJ", mCustomer!!.depName)

                if (mCustomer!!.groupId == null) {
                    ToastUtil.showToast(mActivity, R.string.str_no_group_id)
                    return
                }
                bundle.putInt("GROUP_ID", mCustomer!!.groupId)
                bundle.putInt("FROM_WHERE", 1)
                IntentUtils.readyGo(activity!!, MemberReceptionDeskDetailsInfoEditActivity::class.java, bundle)
            }

            // Reverting to type 0 restyles the three labels and sends the request only when
            // another type was active, and mCurrentType becomes 0 at once without waiting for the
            // server reply.
            v === mUserSignCustomer -> {
                if (!LoginUtils.isPrivileges("BAGUETTE_PERSON_REGISTER_AND_MERGE_PERSONNEL")) {
                    CommonUtils.showToast(mActivity, getString(R.string.privileges_none))
                    return
                }

                if (mCurrentType != 0) {
                    mUserSignCustomer.setBackground(ContextCompat.getDrawable(activity!!, R.drawable.drw_member_tag_select_no))
                    mUserSignCustomer.setTextColor(resources.getColor(R.color.color_FFB90018))

                    mUserSignInsider.setBackgroundResource(0)
                    mUserSignInsider.setTextColor(resources.getColor(R.color.normal_color_4a4a4a))

                    mUserSignOther.setBackgroundResource(0)
                    mUserSignOther.setTextColor(resources.getColor(R.color.normal_color_4a4a4a))

                    savePerson()
                }


                mCurrentType = 0
            }

            v === mUserSignInsider -> {
                if (!LoginUtils.isPrivileges("BAGUETTE_PERSON_REGISTER_AND_MERGE_PERSONNEL")) {
                    CommonUtils.showToast(mActivity, getString(R.string.privileges_none))
                    return
                }

                // No change is made here; updatePerson opens a dialog, and the type switches only
                // when the user commits a name.
                if (2 != mCurrentType) {
                    updatePerson(2)
                }
            }

            v === mUserSignOther -> {
                if (!LoginUtils.isPrivileges("BAGUETTE_PERSON_REGISTER_AND_MERGE_PERSONNEL")) {
                    CommonUtils.showToast(mActivity, getString(R.string.privileges_none))
                    return
                }

                if (4 != mCurrentType) {
                    updatePerson(4)
                }
            }
        }
    }

    /**
     * Sends type 0 with an empty remark and the current lastArriveTime; the success callback of
     * updateCustomer then clears the shown name and opens the info editor.
     */
    private fun savePerson() {

        Constants.IS_CHANGE_TYPE = true
        var newLastArriveTime: String? = null
        if (mCustomer != null) {
            newLastArriveTime = mCustomer!!.lastArriveTime
        }
        // Casts the context to HttpCycleContext, so the hosting activity has to implement that
        // interface.
        updateCustomer(context as HttpCycleContext, mCustomer!!.personId, 0, "", mCustomer!!.depId, newLastArriveTime)

        // Shown right away, before the request completes, so type 0 controls are usable even if
        // the call later fails.
        mTagAddTv.visibility = View.VISIBLE
        mFrameLayout.visibility = View.VISIBLE
    }

    /**
     * The type changes only after the dialog commits; cancelling resets IS_CHANGE_TYPE and leaves
     * labels and mCurrentType as they were.
     */
    private fun updatePerson(type: Int) {

        Constants.IS_CHANGE_TYPE = true

        val dialog = ReceptionDeskRegisterWithListenerDialog(mActivity)
        dialog.setListener(object : ReceptionDeskRegisterWithListenerDialog.RegisterListener {
            override fun commit(name: String) {

                mRemark = name
                var newLastArriveTime: String? = null

                if (mCustomer != null) {
                    newLastArriveTime = mCustomer!!.lastArriveTime
                }

                // The request is sent before the labels change, but the UI below updates at once
                // instead of waiting for the reply.
                updateRegTypeByPersonId(context as HttpCycleContext, mCustomer!!.personId, type, name, mCustomer!!.depId, newLastArriveTime)

                mCurrentType = type

                if (4 == mCurrentType) {
                    mUserSignOther.setBackground(ContextCompat.getDrawable(activity!!, R.drawable.drw_member_tag_select_no))
                    mUserSignOther.setTextColor(ContextCompat.getColor(mActivity, R.color.color_56CE7A))
                    mUserSignCustomer.setBackgroundResource(0)
                    mUserSignCustomer.setTextColor(ContextCompat.getColor(mActivity, R.color.normal_color_4a4a4a))
                    mUserSignInsider.setBackgroundResource(0)
                    mUserSignInsider.setTextColor(ContextCompat.getColor(mActivity, R.color.normal_color_4a4a4a))
                    mTagAddTv.visibility = View.INVISIBLE
                    mTagTfl.visibility = View.INVISIBLE
                    mFrameLayout.visibility = View.INVISIBLE

                } else if (2 == mCurrentType) {
                    mUserSignInsider.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.drw_member_tag_select_no))
                    mUserSignInsider.setTextColor(ContextCompat.getColor(mActivity, R.color.color_F09711))
                    mUserSignCustomer.setBackgroundResource(0)
                    mUserSignCustomer.setTextColor(ContextCompat.getColor(mActivity, R.color.normal_color_4a4a4a))
                    mUserSignOther.setBackgroundResource(0)
                    mUserSignOther.setTextColor(ContextCompat.getColor(mActivity, R.color.normal_color_4a4a4a))
                    mTagAddTv.visibility = View.INVISIBLE
                    mTagTfl.visibility = View.INVISIBLE
                    mFrameLayout.visibility = View.INVISIBLE
                }

                // Hides the soft keyboard the dialog may have left open; toggle is used only when
                // it is showing, so a hidden keyboard is not opened.
                if (KeyboardUtils.isSoftShowing(mActivity)) {
                    KeyboardUtils.toggleInputMethods(mActivity)
                }
            }

            override fun cancel() {
                Constants.IS_CHANGE_TYPE = false
                if (KeyboardUtils.isSoftShowing(mActivity)) {
                    KeyboardUtils.toggleInputMethods(mActivity)
                }
            }
        })
        dialog.show()

    }

    /**
     * Sends the new type and remark; on success the name field and mCustomer take the dialog text
     * from mRemark, not the remark parameter, and on every outcome IS_CHANGE_TYPE is cleared.
     */
    fun updateRegTypeByPersonId(context: HttpCycleContext, personId: Int?, regType: Int?, remark: String?, depId: Int?, lastArriveTime: String?) {
        val params = MemberShipParamsSet.updateRegTypeByPersonIdNonTime(context, personId, regType, remark, depId, lastArriveTime)
        MemberShipApi.getInstance().updateRegTypeByPersonId(params, object : OnResponseCallback<DefaultModel>() {
            override fun onSuccess(data: DefaultModel?) {
                super.onSuccess(data)

                try {
                    mUserNameTv.text = mRemark
                    mCustomer?.name = mRemark
                    // A null regType would throw here; the catch below logs it, and IS_CHANGE_TYPE
                    // then stays true because the reset line after it is skipped.
                    mCustomer?.regType = regType!!
                    Constants.IS_CHANGE_TYPE = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)

                try {
                    Constants.IS_CHANGE_TYPE = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)

                try {
                    Constants.IS_CHANGE_TYPE = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Uses the same endpoint as updateRegTypeByPersonId, but on success it clears the shown name
     * and opens the info editor with request code 6000.
     */
    fun updateCustomer(context: HttpCycleContext, personId: Int?, regType: Int?, remark: String?, depId: Int?, lastArriveTime: String?) {
        val params = MemberShipParamsSet.updateRegTypeByPersonIdNonTime(context, personId, regType, remark, depId, lastArriveTime)
        MemberShipApi.getInstance().updateRegTypeByPersonId(params, object : OnResponseCallback<DefaultModel>() {
            override fun onSuccess(data: DefaultModel?) {
                super.onSuccess(data)

                try {
                    mUserNameTv.text = ""

                    Constants.IS_CHANGE_TYPE = false

                    // Without the edit privilege the method returns after the toast, so mCustomer
                    // keeps its old name and regType although the server accepted the change.
                    if (!LoginUtils.isPrivileges("EDIT_PERSONAL_INFORMATION")) {
                        CommonUtils.showToast(mActivity, getString(R.string.privileges_none))
                        return
                    }
                    val bundle = Bundle()
                    bundle.putSerializable("MEMBER_DATA", mCustomer)
                    // GROUP_ID is added only when a group exists, unlike dealClickAction, which
                    // refuses to open the editor without one.
                    if (mCustomer!!.groupId != null) {
                        bundle.putInt("GROUP_ID", mCustomer!!.groupId)
                    }
                    val intent = Intent(mActivity, MemberReceptionDeskDetailsInfoEditActivity::class.java)
                    intent.putExtras(bundle)
                    startActivityForResult(intent, 6000)
                    // mCustomer is updated after the editor is started; with savePerson's
                    // arguments this sets the name to the empty remark and regType to 0.
                    mCustomer!!.name = remark
                    mCustomer!!.regType = regType!!
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)

                try {
                    Constants.IS_CHANGE_TYPE = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Transport failures and server errors only reset IS_CHANGE_TYPE; the labels and
            // mCurrentType already set by the caller are not rolled back.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)

                try {
                    Constants.IS_CHANGE_TYPE = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
