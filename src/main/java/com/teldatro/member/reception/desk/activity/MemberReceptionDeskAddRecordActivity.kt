/*
 * Lets staff add a reception-desk record for a customer, or edit an existing one, as a set of
 * custom fields plus a grid of accompanying persons. Add mode fetches arrival and leave times,
 * then the field dictionary. Edit mode builds the fields from the record's own dictionary list and
 * loads its accompanying persons. Each field view goes into mCustomList and mContentLl. Saving
 * happens in two steps: submit validates and posts the field data, addOrUpdateRecord stores the
 * returned id and sends the accompany ids, and addAccompanyPerson closes the screen.
 */
package com.teldatro.member.reception.desk.activity

import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.member.reception.desk.R
import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionDeskAddRecordView
import com.teldatro.member.reception.desk.presenter.MemberReceptionDeskAddRecordPresenter
import com.teldatro.member.reception.desk.wedgit.ReceptionDeskModifyDialog
import com.teldatro.member.reception.desk.wedgit.custom.ReceptionDeskCustom
import com.teldatro.member.reception.desk.wedgit.custom.ReceptionDeskCustomDialogView
import com.teldatro.member.reception.desk.wedgit.custom.ReceptionDeskCustomInputView
import com.teldatro.model.membership.Customer
import com.teldatro.model.membership.CustomerCustomInfo
import com.teldatro.model.membership.MemberArrivalLeaveTimeModel
import com.teldatro.model.membership.MemberReceptionUpdateRecord
import com.teldatro.model.membership.ReceptionDeskRecordBean
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.glide.GlideUtils

import java.util.ArrayList

/**
 * Every presenter request reports back through one of the success/error override pairs below, so
 * the flow of each screen action is spread across those callbacks.
 */
class MemberReceptionDeskAddRecordActivity :
    BaseMvpActivity<IMemberReceptionDeskAddRecordView, MemberReceptionDeskAddRecordPresenter?>(),
    IMemberReceptionDeskAddRecordView {

    /**
     * True when no record bean was passed in; only then are arrival and leave times written into
     * the time fields.
     */
    private var mIsAdd: Boolean = false
    /**
     * Stays 0 in add mode until addOrUpdateRecord stores the server's id; in edit mode it comes
     * from the bean. Both save requests send it.
     */
    private var mRecordId: Int = 0
    /**
     * Null when the time request failed or has not returned, in which case the time fields keep
     * their dictionary values.
     */
    private var mMemberArrivalLeaveTimeModel: MemberArrivalLeaveTimeModel? = null
    private var mRecordBean: ReceptionDeskRecordBean? = null
    /**
     * Taken from the customer first, then replaced by the record's personId in edit mode.
     */
    private var mPersonId: Int = 0
    private var mDepName: String? = null
    private var mCustomer: Customer? = null
    /**
     * One entry per rendered field, in dictionary order; submit walks it twice, once to validate
     * and once to collect data.
     */
    private val mCustomList: ArrayList<ReceptionDeskCustom> = ArrayList<ReceptionDeskCustom>()
    /**
     * Only created in edit mode, so the modify history button exists only there.
     */
    private var mModifyDialog: ReceptionDeskModifyDialog? = null
    lateinit var mContentLl: LinearLayout
    lateinit var mModifyTv: TextView
    /**
     * Made visible in edit mode when the record's userId differs from the cached user's id.
     */
    lateinit var mClickV: View
    lateinit var mAccompanyRv: RecyclerView
    /**
     * Its data list keeps a trailing placeholder Customer with personId -1 (the add tile) while
     * the grid has room; see adapterAddLastImg.
     */
    var mAccompanyAdapter: KingRecyclerViewAdapter<Customer>? = null

    override fun createPresenter(): MemberReceptionDeskAddRecordPresenter {
        return MemberReceptionDeskAddRecordPresenter()
    }

    /**
     * The presence of MEMBER_RECEPTION_RECORD_BEAN is what initViews later uses to choose edit
     * mode over add mode.
     */
    override fun getIntentData(bundle: Bundle) {
        mCustomer = bundle.getSerializable("MEMBER_DATA") as Customer
        mDepName = bundle.getString("SHOP_OBJ")
        if (bundle.getSerializable("MEMBER_RECEPTION_RECORD_BEAN") != null) {
            mRecordBean = bundle.getSerializable("MEMBER_RECEPTION_RECORD_BEAN") as ReceptionDeskRecordBean
        }
        if (mCustomer != null) {
            mPersonId = mCustomer!!.personId
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        menu.findItem(R.id.action_commit).title = getString(R.string.btn_save)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Any menu item triggers a save; the keyboard is hidden first so the last typed value is not
     * under it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        hideKeyboard(mContentLl.windowToken)
        submit()
        return super.onOptionsItemSelected(item)
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_reception_desk_add_record
    }

    override fun initViews() {
        mContentLl = findViewById(R.id.ay_reception_desk_add_record_content_ll)
        mModifyTv = findViewById(R.id.ay_reception_desk_add_record_modify_tv)
        mClickV = findViewById(R.id.ay_reception_desk_add_record_not_click_v)
        mAccompanyRv = findViewById(R.id.ay_reception_desk_add_record_accompany_rv)
        if (mRecordBean == null) {
            title = getString(R.string.str_reception_desk_details_record_add_title)
            startDialog(getString(R.string.waiting))
            mIsAdd = true
            // Starts the add chain: both time callbacks go on to request the dictionary, and
            // getDictionaryInWeb closes the waiting dialog started above.
            getPresenter()!!.getArrivalTimeAndLeaveTime(this, mCustomer!!.personId, mCustomer!!.depId)
        } else {
            title = getString(R.string.str_reception_desk_details_record_edit_title)
            mRecordId = mRecordBean!!.id
            mPersonId = mRecordBean!!.personId
            mIsAdd = false
            // Fields are built at once from the record's stored list; since mIsAdd is false, no
            // times are prefilled.
            getDictionaryInWeb(mRecordBean!!.dictionaryList)
            mModifyDialog = ReceptionDeskModifyDialog(mContext)
            mModifyTv.visibility = View.VISIBLE
            mModifyTv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    startDialog(getString(R.string.waiting))
                    presenter!!.getUpdateRecord(this@MemberReceptionDeskAddRecordActivity, -1, mRecordId)
                }
            })
            // Requires a logged-in cached user; the same owner check blocks saving in submit.
            if (mRecordBean!!.userId != LoginUtils.getCachedUser()!!.id) {
                mClickV.visibility = View.VISIBLE
            }
            // Loaded asynchronously; getAccompanyPerson replaces the grid data and re-appends the
            // add tile.
            presenter!!.getAccompanyPerson(this, mPersonId, mRecordId)
        }
        mAccompanyAdapter =
            KingRecyclerViewAdapter<Customer>(mContext, R.layout.item_member_desk_accompany,
                object : SingleItem<Customer> {
                    override fun bindData(
                        holder: BaseRecyclerViewHolder,
                        t: Customer,
                        position: Int
                    ) {
                        val mAvatarIv: ImageView =
                            holder.getView<View>(R.id.item_member_desk_accompany_iv) as ImageView
                        // The placeholder row shows the add icon and hides its delete button; real
                        // persons get a rounded avatar with radius 10.
                        if (t.personId == -1) {
                            holder.setVisibility(R.id.item_member_desk_accompany_delete_iv, false)
                            holder.setImage(R.id.item_member_desk_accompany_iv,
                                R.drawable.icon_member_deskadd_user)
                        } else {
                            holder.setVisibility(R.id.item_member_desk_accompany_delete_iv, true)
                            GlideUtils.createRoundV2(mContext, t.getFaceUrl(), mAvatarIv, 10)
                        }

                        holder.getView<View>(R.id.item_member_desk_accompany_delete_iv)
                            .setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    // Removes by the position captured at bind time;
                                    // notifyDataSetChanged rebinds every row so positions stay
                                    // current, and adapterAddLastImg restores the add tile if
                                    // removal freed room.
                                    mAccompanyAdapter!!.data.removeAt(position)
                                    mAccompanyAdapter!!.notifyDataSetChanged()
                                    adapterAddLastImg()
                                }
                            })

                        holder.getView<View>(R.id.item_member_desk_accompany_iv)
                            .setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    // Only the add tile opens the picker; tapping a real person's
                                    // avatar does nothing.
                                    if (t.personId == -1) {
                                        val bundle: Bundle = Bundle()
                                        val list: MutableList<Customer> = ArrayList<Customer>()
                                        // More than one item means at least one real person
                                        // besides the tile. For example, with three persons plus
                                        // the tile, MEMBER_NUM is 3 while MULTIPLE_LIST holds all
                                        // four entries, tile included.
                                        if (mAccompanyAdapter!!.itemCount > 1) {
                                            bundle.putInt("MEMBER_NUM",
                                                mAccompanyAdapter!!.data.size - 1)
                                            list.addAll(mAccompanyAdapter!!.data)
                                        }
                                        bundle.putSerializable("MEMBER_DATA", mCustomer)
                                        bundle.putSerializable("MULTIPLE_LIST",
                                            list as ArrayList<Customer>)
                                        // Request code 999 is the one onActivityResult matches.
                                        readyGoForResult(MemberReceptionDeskReportActivity::class.java,
                                            999,
                                            bundle)
                                    }
                                }
                            })
                    }
                })
        // Three avatars per row.
        mAccompanyRv.layoutManager = GridLayoutManager(mContext, 3)
        mAccompanyRv.adapter = mAccompanyAdapter
        // Seeds the empty grid with the add tile before any accompany data arrives.
        adapterAddLastImg()
    }

    /**
     * Keeps the add tile last and caps the list at ten entries. Nine persons get a tile, giving
     * ten entries. With ten persons a tile is added, making eleven, and then removed again. More
     * than ten persons can arrive from the picker, and then no tile is shown.
     */
    fun adapterAddLastImg() {
        var person: Customer = Customer()
        person.personId = -1
        // Once the tile is added here, the next check sees -1 as the last personId and does not
        // add a second one.
        if (mAccompanyAdapter!!.data.size == 0) {
            mAccompanyAdapter!!.data.add(person)
        }
        if (1 <= mAccompanyAdapter!!.data.size && 10 >= mAccompanyAdapter!!.data.size &&
            mAccompanyAdapter!!.data[mAccompanyAdapter!!.data.size - 1].personId != -1
        ) {
            mAccompanyAdapter!!.data.add(person)
        }

        // When more than ten entries exist, a trailing tile is dropped so no add tile is offered.
        if (mAccompanyAdapter!!.data.size > 10) {
            if ((mAccompanyAdapter!!.data[mAccompanyAdapter!!.data.size - 1]).personId == -1) {
                mAccompanyAdapter!!.data.removeAt(mAccompanyAdapter!!.data.size - 1)
            }
        }
        mAccompanyAdapter!!.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 1 from the picker is handled; any other result leaves the grid
        // unchanged.
        if (requestCode == 999 && resultCode == 1) {
            val mAddData: ArrayList<Customer> =
                data!!.getSerializableExtra("MULTIPLE_SELECT") as ArrayList<Customer>
            // Each selected person is inserted at index 0, so the selection lands in front in
            // reverse order and the tile stays last. For example, [A, B] added to [X, tile] gives
            // [B, A, X, tile].
            val it: Iterator<Customer> = mAddData.iterator()
            while (it.hasNext()) {
                mAccompanyAdapter!!.data.add(0, it.next())
            }
            mAccompanyAdapter!!.notifyDataSetChanged()
            adapterAddLastImg()
        }
    }

    override fun dealClickAction(v: View) {
    }

    override fun addEvents() {
    }

    /**
     * Joins the personIds with commas and stops at the first placeholder. Because the tile is kept
     * last, this covers every real person: [5, 8, tile] gives "5,8". A grid holding only the tile
     * sends an empty string.
     */
    private fun submitAccompany() {
        val mAccompanyBuilder: StringBuilder = StringBuilder()
        val it: Iterator<Customer> = mAccompanyAdapter!!.data.iterator()
        while (true) {
            if (it.hasNext()) {
                val person: Customer = it.next()
                if (person.personId == -1) {
                    break
                }
                if (!TextUtils.isEmpty(mAccompanyBuilder.toString())) {
                    mAccompanyBuilder.append(",")
                }
                mAccompanyBuilder.append(person.personId)
            } else {
                break
            }
        }
        // Sends the customer's personId, not mPersonId, together with the record id that
        // addOrUpdateRecord just stored.
        presenter!!.addAccompanyPerson(this,
            mCustomer!!.personId,
            mAccompanyBuilder.toString(),
            mRecordId)
    }

    /**
     * Also used directly in edit mode. Attribute types 0, 1, 8 and 9 become input views, types 2
     * to 6 become dialog-picking views, and any other type is skipped without a view.
     */
    override fun getDictionaryInWeb(dictionaryList: List<CustomerCustomInfo>?) {
        closeDialog()
        for (bean in dictionaryList!!) {
            when (bean.getAttributeType()) {
                0, 1, 8, 9 -> {
                    val mDescriptionView = ReceptionDeskCustomInputView(mContext, bean)
                    mCustomList.add(mDescriptionView)
                    mContentLl.addView(mDescriptionView.root)
                }
                2, 3, 4, 5, 6 -> {
                    // In add mode, fields whose name equals the localized arrival or leave time
                    // label are prefilled from the fetched model before their view is built.
                    if (mIsAdd && mMemberArrivalLeaveTimeModel != null) {
                        if (getString(R.string.str_arrival_time) == bean.getName()) {
                            bean.value = mMemberArrivalLeaveTimeModel!!.arrivalTime
                        }
                        if (getString(R.string.str_leave_time) == bean.getName()) {
                            bean.value = mMemberArrivalLeaveTimeModel!!.leaveTime
                        }
                    }
                    val mDescriptionView =
                        ReceptionDeskCustomDialogView(this@MemberReceptionDeskAddRecordActivity,
                            bean)
                    mCustomList.add(mDescriptionView)
                    mContentLl.addView(mDescriptionView.root)
                }
                else -> {
                }
            }
        }
    }

    override fun getDictionaryInWebError() {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    /**
     * Second save step: the record exists now, so accompanying persons are sent against its id.
     */
    override fun addOrUpdateRecord(id: Int) {
        mRecordId = id
        submitAccompany()
    }

    /**
     * The record save failed, so accompanying persons are not submitted.
     */
    override fun addOrUpdateRecordError() {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.save_fail))
    }

    /**
     * Shows the record's change history in the modify dialog; an empty or null list shows a
     * no-data toast instead.
     */
    override fun getUpdateRecord(list: List<MemberReceptionUpdateRecord>?) {
        closeDialog()
        if (!ListUtils.isEmpty(list)) {
            mModifyDialog!!.updateData(list)
            mModifyDialog!!.show()
        } else {
            CommonUtils.showToast(mContext, getString(R.string.no_data))
        }
    }

    override fun getUpdateRecordError() {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    /**
     * Final step of a successful save: the screen closes.
     */
    override fun addAccompanyPerson() {
        CommonUtils.showToast(mContext, getString(R.string.save_success))
        closeDialog()
        finish()
    }

    /**
     * The record itself is already saved and mRecordId holds its id, so a repeated save sends that
     * id instead of 0.
     */
    override fun addAccompanyPersonError() {
        closeDialog()
        CommonUtils.showToast(mContext,
            getString(R.string.str_member_desk_add_record_accompany_error))
    }

    /**
     * The list goes to the adapter's updata, then the add tile is re-appended.
     */
    override fun getAccompanyPerson(list: List<Customer>?) {
        mAccompanyAdapter!!.updata(list)
        adapterAddLastImg()
    }

    override fun getAccompanyPersonError() {
        CommonUtils.showToast(mContext,
            getString(R.string.strstr_member_desk_add_record_get_accompany_error))
    }

    override fun getArrivalTimeAndLeaveTime(bean: MemberArrivalLeaveTimeModel?) {
        mMemberArrivalLeaveTimeModel = bean
        presenter!!.getDictionaryInWeb(this)
    }

    /**
     * A failed time fetch still goes on to load the dictionary, so the form is built without
     * prefilled times.
     */
    override fun getArrivalTimeAndLeaveTimeError() {
        presenter!!.getDictionaryInWeb(this)
    }

    /**
     * Records owned by another user cannot be saved. Otherwise every field is validated and one
     * toast reports the problems, with missing required fields reported before format errors.
     */
    private fun submit() {
        if (mRecordBean != null) {
            if (mRecordBean!!.userId != LoginUtils.getCachedUser()!!.id) {
                CommonUtils.showToast(mContext, getString(R.string.no_permissions))
                return
            }
        }
        val mRequiredBuilder: StringBuilder = StringBuilder()
        val mTypeBuilder: StringBuilder = StringBuilder()
        val it: Iterator<ReceptionDeskCustom?> = mCustomList.iterator()
        while (it.hasNext()) {
            val mModel: ReceptionDeskCustom = it.next()!!
            // STATE_CODE 1 collects the field's STATE_NAME into the required list and 2 into the
            // format list. For example, empty required fields A and B produce "A、B" in the null
            // tip.
            if (mModel.conformityRule().getInt("STATE_CODE") == 1) {
                if (!StringUtils.isEmpty(mRequiredBuilder.toString())) {
                    mRequiredBuilder.append("、")
                }
                mRequiredBuilder.append(mModel.conformityRule().getString("STATE_NAME"))
            } else if (mModel.conformityRule().getInt("STATE_CODE") == 2) {
                if (!StringUtils.isEmpty(mTypeBuilder.toString())) {
                    mTypeBuilder.append("、")
                }
                mTypeBuilder.append(mModel.conformityRule().getString("STATE_NAME"))
            }
        }
        if (!StringUtils.isEmpty(mRequiredBuilder.toString())) {
            CommonUtils.showToast(mContext,
                getString(R.string.str_reception_desk_custom_info_null_tip,
                    mRequiredBuilder.toString()))
            return
        }
        if (!StringUtils.isEmpty(mTypeBuilder.toString())) {
            CommonUtils.showToast(mContext,
                getString(R.string.str_reception_desk_custom_info_error_tip,
                    mTypeBuilder.toString()))
            return
        }
        // Each field's getData result is gathered in dictionary order and serialized to JSON as
        // one payload.
        var mData: MutableList<Any?> = ArrayList<Any?>()
        val it2: Iterator<ReceptionDeskCustom?> = mCustomList.iterator()
        while (it2.hasNext()) {
            mData.add((it2.next())!!.getData())
        }
        // With no custom fields nothing is sent, and the screen stays open.
        if (!ListUtils.isEmpty(mData)) {
            presenter!!.addOrUpdateRecord(this,
                mRecordId,
                mPersonId,
                mDepName,
                mCustomer!!.depId,
                GsonUtils.toJson(mData))
        }
    }

    /**
     * A null token, when the content view is not attached to a window, skips the call;
     * HIDE_NOT_ALWAYS leaves a keyboard that was opened explicitly by the user.
     */
    private fun hideKeyboard(token: IBinder?) {
        if (token != null) {
            (this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                token,
                InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
