/*
 * Shows a paged list of customers for one category of a reception-desk analysis, and lets
 * privileged users switch the registration type of several customers at once. The filter values
 * and the category come from the launching bundle and are passed unchanged to the presenter on
 * every load. The presenter answers through the refresh, load and error callbacks, which fill the
 * adapter and close the waiting dialog. A menu toggle turns on a selection mode. Rows and a
 * select-all box then fill mSelectList, and a radio choice confirmed in a dialog sends that
 * selection to the presenter. On success, the list reloads from the first page.
 */
package com.teldatro.member.reception.desk.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.api.data.AppDataAttach
import com.teldatro.widget.dialog.SweetAlertDialog
import com.teldatro.member.reception.desk.R
import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionDeskAnalysisDetailsView
import com.teldatro.member.reception.desk.presenter.MemberReceptionDeskAnalysisDetailsPresenter
import com.teldatro.model.membership.Customer
import com.teldatro.model.membership.UpLoadCustomer
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.glide.GlideUtils
import com.teldatro.widget.TopWaterMark

import java.util.ArrayList

class MemberReceptionDeskAnalysisDetailsActivity :
    BaseRefreshMvpActivity<IMemberReceptionDeskAnalysisDetailsView, MemberReceptionDeskAnalysisDetailsPresenter>(),
    IMemberReceptionDeskAnalysisDetailsView {
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    private var mGroupId: String? = null
    private var mDepIds: String? = null
    /**
     * Picks the title in initViews (0 to 4). It also decides whether the identity menu item can
     * appear, since only 2 shows it, and it is sent to the presenter as the report category.
     */
    private var mType: Int = 0

    override fun createPresenter(): MemberReceptionDeskAnalysisDetailsPresenter {
        return MemberReceptionDeskAnalysisDetailsPresenter()
    }

    /**
     * Any key that is missing or null becomes an empty string, so the filter fields sent to the
     * presenter are non-null after this runs. A missing ACTIVITY_TYPE gives category 0.
     */
    override fun getIntentData(bundle: Bundle) {
        mStartTime = bundle.getString("MEMBER_START_TIME", "")
        mEndTime = bundle.getString("MEMBER_END_TIME", "")
        mGroupId = bundle.getString("MEMBER_RECEPTION_GROUP_ID", "")
        mDepIds = bundle.getString("MEMBER_SHIP_VIPBO_DEPT_ID", "")
        mFrameworkIds = bundle.getString("MEMBER_SHIP_ORGANIZE_ID", "")
        mNewTagIds = bundle.getString("MEMBER_SHIP_SHOP_ID", "")
        mType = bundle.getInt("ACTIVITY_TYPE", 0)
        mName = bundle.getString("MEMBER_VALUE", "")
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_reception_desk_analysis_details
    }

    /**
     * The menu item starts hidden. It is shown only for category 2 when the user holds the
     * change-status privilege, so other users can never enter selection mode.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        mSelectMt = menu.findItem(R.id.action_commit)
        mSelectMt.title = getString(R.string.str_member_reception_desk_modify_identity)
        mSelectMt.isVisible = false
        if (mType == 2 && LoginUtils.isPrivileges("CUSTOMER_ANALYSIS_CHANGE_STATUS")) {
            mSelectMt.isVisible = true
        }
        return true
    }

    /**
     * Flips selection mode and the item's label between modify-identity and cancel. The full
     * rebind makes every visible row show or hide its checkbox and switch its click behaviour to
     * match the new isSelectPattern.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (isSelectPattern) {
            mSelectLl.visibility = View.GONE
            mSelectMt.title = getString(R.string.str_member_reception_desk_modify_identity)
        } else {
            mSelectLl.visibility = View.VISIBLE
            mSelectMt.title = getString(R.string.cancel)
        }
        isSelectPattern = !isSelectPattern
        mAdapter!!.notifyDataSetChanged()
        return super.onOptionsItemSelected(item)
    }

    lateinit var mListRv: RecyclerView
    lateinit var mSelectAllCb: CheckBox
    lateinit var mSelectIdentityRg: RadioGroup
    lateinit var mSelectLl: LinearLayout

    /**
     * Read by bindData for each row. When true, checkboxes are visible and tapping a row toggles
     * selection instead of opening a detail screen.
     */
    private var isSelectPattern: Boolean = false

    private var mAdapter: KingRecyclerViewAdapter<Customer>? = null
    /**
     * Holds the Customer objects that are currently checked. changeState and the select-all box
     * keep it in step with each customer's isCheck flag, and the submit confirmation empties it.
     */
    private val mSelectList: MutableList<Customer> = ArrayList()

    private var mFrameworkIds: String? = null
    private var mNewTagIds: String? = null

    private lateinit var mSelectMt: MenuItem
    private var mName: String? = null
    override fun initViews() {
        super.initViews()
        mListRv = findViewById(R.id.ay_reception_desk_analysis_list_rv)
        mSelectAllCb = findViewById(R.id.ay_reception_desk_analysis_select_all_cb)
        mSelectIdentityRg = findViewById(R.id.ay_reception_desk_analysis_select_identity_rg)
        mSelectLl = findViewById(R.id.ay_reception_desk_analysis_select_ll)

        // The watermark appears only when the stored flag is exactly "1". Its text joins two
        // values taken from AppDataAttach.
        if ("1" == SharedPreferencesUtils.getString(mContext, "RECEPTION_WATER_MARK_IS_OPEN", "")) {
            TopWaterMark.getInstance().show(
                this,
                AppDataAttach.getUserDef(5) + AppDataAttach.getUserDef(6)
            )
        }
        // Any category outside 0 to 4 keeps the activity's default title.
        when (mType) {
            0 -> setTitle(R.string.str_member_reception_net_title_customer_type)
            1 -> setTitle(R.string.label)
            2 -> setTitle(R.string.member_ship_customer_enter_shop_num_title)
            3 -> setTitle(R.string.member_ship_from_customer_gender)
            4 -> setTitle(R.string.member_ship_from_customer_age)
        }
        mAdapter = KingRecyclerViewAdapter<Customer>(
            mContext,
            R.layout.item_reception_desk_analysis_detail,
            object : SingleItem<Customer> {
                override fun bindData(holder: BaseRecyclerViewHolder, customer: Customer, position: Int) {
                    val headIv = holder.getView(R.id.item_reception_desk_analysis_detail_head_iv) as ImageView
                    GlideUtils.createRoundV2(mContext, customer.faceUrl, headIv, 8)
                    holder.setText(R.id.item_reception_desk_analysis_detail_name_tv, customer.name)
                    holder.setText(R.id.item_reception_desk_analysis_detail_shop_name_tv, customer.depName)
                    // lastArriveTime must have at least four characters. If its first four equal
                    // the current year, the year is dropped. For example, "YYYY-MM-DD hh:mm"
                    // becomes "YYYY/MM/DD hh:mm" and then "MM/DD hh:mm" via substring(5).
                    // Replacing "-" with "/" keeps the length, so the original length is a valid
                    // end index.
                    if (TimeUtil.getYEAR() == customer.lastArriveTime.substring(0, 4)) {
                        holder.setText(
                            R.id.item_reception_desk_analysis_detail_time_tv,
                            customer.lastArriveTime.replace("-", "/").substring(5, customer.lastArriveTime.length)
                        )
                    } else {
                        holder.setText(
                            R.id.item_reception_desk_analysis_detail_time_tv,
                            customer.lastArriveTime.replace("-", "/")
                        )
                    }
                    holder.setVisibility(R.id.item_reception_desk_analysis_detail_select_cb, isSelectPattern)
                    val selectCb = holder.getView(R.id.item_reception_desk_analysis_detail_select_cb) as CheckBox
                    // Holders are recycled, so the checked state is restored from the model on
                    // every bind rather than kept in the view.
                    selectCb.isChecked = customer.isCheck

                    // A checkbox has already toggled itself by the time its click listener runs,
                    // so isChecked is the new state.
                    selectCb.setOnClickListener {
                        changeState(customer, selectCb.isChecked)
                    }
                    // In selection mode, a row tap toggles the checkbox by hand and records the
                    // change. Otherwise the detail screen opened depends on regType. Types 2 and 4
                    // use request codes that onActivityResult watches, and any other regType does
                    // nothing.
                    holder.getConVerView().setOnClickListener {
                        if (isSelectPattern) {
                            selectCb.isChecked = !selectCb.isChecked
                            changeState(customer, selectCb.isChecked)
                        } else {
                            when (customer.regType) {
                                0 -> {
                                    val bundle = Bundle()
                                    bundle.putSerializable("MEMBER_DATA", customer)
                                    readyGo(
                                        MemberReceptionDeskDetailsActivity::class.java,
                                        bundle
                                    )
                                }
                                2 -> {
                                    val bunder2 = Bundle()
                                    bunder2.putSerializable("MEMBER_DATA", customer)
                                    readyGoForResult(
                                        MemberReceptionDeskDetailEmployeeActivity::class.java,
                                        4001,
                                        bunder2
                                    )
                                }
                                4 -> {
                                    val bunder3 = Bundle()
                                    bunder3.putSerializable("MEMBER_DATA", customer)
                                    readyGoForResult(
                                        MemberReceptionDeskDetailOtherActivity::class.java,
                                        4002,
                                        bunder3
                                    )
                                }
                            }
                        }
                    }
                    // Tapping the avatar opens the face image in a viewer whether or not selection
                    // mode is on.
                    headIv.setOnClickListener {
                        IntentUtils.goToViewImage(this@MemberReceptionDeskAnalysisDetailsActivity, headIv, customer.faceUrl, false)
                    }

                }
            }
        )
        mListRv.layoutManager = LinearLayoutManager(mContext)
        mListRv.adapter = mAdapter
        // The list is cleared first so that checking select-all twice never adds duplicates. Every
        // loaded customer is then flagged, and all of them are added only when the box ends up
        // checked.
        mSelectAllCb.setOnClickListener {
            mSelectList.clear()
            val isCheck: Boolean = mSelectAllCb.isChecked
            for (customer: Customer in mAdapter!!.data) {
                customer.isCheck = isCheck
            }
            if (isCheck) {
                mSelectList.addAll(mAdapter!!.data)
            }
            mAdapter!!.notifyDataSetChanged()
        }
        // clearCheck fires this listener again with no button checked, and the -1 test lets that
        // second call pass without effect. If nothing is selected, the user gets a toast and the
        // radio choice is undone.
        mSelectIdentityRg.setOnCheckedChangeListener { radioGroup, i ->
            if (radioGroup.checkedRadioButtonId != -1) {
                if (mSelectList.size == 0) {
                    CommonUtils.showToast(mContext, getString(R.string.str_reception_desk_no_select))
                    radioGroup.clearCheck()
                    return@setOnCheckedChangeListener
                }
                // 2: employee, 4: other
                val type = if (i == R.id.ay_reception_desk_analysis_select_employee_rb) {
                    2
                } else {
                    4
                }

                // The check is cleared right after the dialog opens, so the same button can be
                // picked again next time.
                showSubmitDialog(type)
                radioGroup.clearCheck()
            }
        }
        requestDataRefresh()
    }


    /**
     * Keeps a customer's flag and its membership in mSelectList in step. Select-all ends up
     * checked only when the selection count equals the loaded count; for example, 3 selected of 3
     * loaded checks it, and 2 of 3 unchecks it.
     */
    private fun changeState(customer: Customer, isChecked: Boolean) {
        customer.isCheck = isChecked
        if (isChecked) {
            mSelectList.add(customer)
        } else {
            mSelectList.remove(customer)
        }
        mSelectAllCb.isChecked = mSelectList.size == mAdapter!!.data.size
    }


    /**
     * i is the target registration type, 2 or 4. It picks the wording in the dialog and is sent
     * unchanged to the presenter.
     */
    private fun showSubmitDialog(i: Int) {
        val dialog: SweetAlertDialog = SweetAlertDialog(mContext)
        dialog.setTitleText(getString(R.string.str_member_reception_desk_details_dialg_title))
        val changeContent: String = if (i == 2) {
            getString(R.string.str_reception_desk_employee)
        } else {
            getString(R.string.str_reception_desk_other)
        }
        dialog.setContentText(getString(R.string.str_member_reception_desk_details_dialg_content, changeContent))
        dialog.setConfirmText(getString(R.string.message_submit))
        dialog.setCancelText(getString(R.string.cancel))
        dialog.setConfirmClickListener {
            // Confirming leaves selection mode the same way the menu toggle does. Rows are
            // re-bound here so their checkboxes hide whatever the update's outcome.
            isSelectPattern = false
            mSelectLl.visibility = View.GONE
            mSelectMt.title = getString(R.string.str_member_reception_desk_modify_identity)
            // The upload list is built before mSelectList is cleared below, so the request still
            // carries every chosen customer's department and person ids.
            val uploadCustomerList: MutableList<UpLoadCustomer> = ArrayList()
            for (customer: Customer in mSelectList) {
                uploadCustomerList.add(UpLoadCustomer(customer.depId.toInt().toString(), customer.personId.toString()))
            }
            for (customer: Customer in mSelectList) {
                customer.isCheck = false
            }
            mSelectList.clear()
            mSelectAllCb.isChecked = false
            mAdapter!!.notifyDataSetChanged()
            // The presenter answers with batchUpdateRegTypeByPersonId on success or
            // batchUpdateRegTypeByPersonIdError on failure.
            presenter!!.batchUpdateRegTypeByPersonId(
                this@MemberReceptionDeskAnalysisDetailsActivity,
                uploadCustomerList,
                i
            )
            dialog.dismiss()
        }
        dialog.setCancelClickListener { dialog.dismiss() }
        dialog.show()
    }

    override fun addEvents() {

    }

    /**
     * Refresh and load-more share loadData and differ only in the isRefresh flag. That flag
     * decides which presenter callback, Refresh or Load, receives the page.
     */
    override fun requestDataRefresh() {
        super.requestDataRefresh()
        loadData(true)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        loadData(false)
    }

    /**
     * Each of the three result callbacks closes the waiting dialog opened here.
     */
    private fun loadData(isRefresh: Boolean) {
        startDialog(getString(R.string.waiting))
        presenter!!.getReportPercentDetail(
            this, mDepIds, mStartTime, mEndTime, mGroupId,
            mType, mName, mFrameworkIds, mNewTagIds, isRefresh
        )
    }

    override fun onRetry() {
        requestDataRefresh()
    }

    /**
     * The adapter's data is replaced only when the page has items. An empty page switches the
     * state view to empty and leaves the adapter as it was.
     */
    override fun getReportPercentDetailRefresh(list: List<Customer>?) {
        closeDialog()
        loadFinish()
        refreshFinish()
        if (ListUtils.isEmpty(list)) {
            mStateView.showEmpty()
        } else {
            mStateView.showContent()
            mAdapter!!.updata(list)
        }
    }

    /**
     * Pages after the first are appended. An empty page shows a "no more" toast and keeps the
     * current content.
     */
    override fun getReportPercentDetailLoad(list: List<Customer>?, enableLoad: Boolean) {
        closeDialog()
        loadFinish()
        refreshFinish()
        if (!ListUtils.isEmpty(list)) {
            mStateView.showContent()
            mAdapter!!.addAll(list)
        } else {
            CommonUtils.showToast(mContext, getString(R.string.no_more))

        }
    }

    /**
     * Any load failure, whether a refresh or a page, shows the empty state and a retry prompt.
     * onRetry then starts again from the first page.
     */
    override fun getReportPercentDetailError() {
        closeDialog()
        loadFinish()
        refreshFinish()
        mStateView.showEmpty()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    /**
     * Only a toast is shown, because the selection and the selection mode were already reset when
     * the user confirmed.
     */
    override fun batchUpdateRegTypeByPersonIdError() {
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }


    /**
     * After a successful batch update, the first page is reloaded so that rows reflect their new
     * registration type.
     */
    override fun batchUpdateRegTypeByPersonId() {
        loadData(true)
    }


    override fun dealClickAction(v: View) {
    }

    /**
     * Either detail screen returning result code 1 reloads the first page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4001 && resultCode == 1) {
            requestDataRefresh()
        } else if (requestCode == 4002 && resultCode == 1) {
            requestDataRefresh()
        }
    }
}
