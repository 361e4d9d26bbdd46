/*
 * Lists the customers behind one slice of a reception-desk analysis report, with paging and a
 * selection mode for changing several customers' registration type at once. Filter values come in
 * through getIntentData. loadData sends them, with the dates widened to whole days, to the
 * presenter, which answers through the getReportPercentDetail callbacks that replace or extend the
 * adapter rows. The menu item toggles isSelectPattern, which bindData reads to show each row's
 * checkbox. mSelectList holds the checked customers and is shared by row clicks, the select-all
 * box and the submit dialog. After a successful batch update the selection is cleared and the
 * first page is loaded again.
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
import com.teldatro.member.reception.desk.presenter.MemberReceptionDeskAnalysisDetailsForAnalyzePresenter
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

class MemberReceptionDeskAnalysisDetailsForCustomerAnalyzeActivity :
    BaseRefreshMvpActivity<IMemberReceptionDeskAnalysisDetailsView, MemberReceptionDeskAnalysisDetailsForAnalyzePresenter>(),
    IMemberReceptionDeskAnalysisDetailsView {

    override fun addEvents() {}

    override fun dealClickAction(v: View) {}

    override fun createPresenter(): MemberReceptionDeskAnalysisDetailsForAnalyzePresenter = MemberReceptionDeskAnalysisDetailsForAnalyzePresenter()

    /**
     * Date-only strings: loadData appends 00:00:00 to the start and 23:59:59 to the end, so a
     * start and end on the same day cover that whole day.
     */
    private var mStartTime: String? = null         //统计开始时间
    private var mEndTime: String? = null           //统计结束时间
    private var mGroupId: String? = null          //接待组id
    private var mDepIds: String? = null              //门店级别
    private var mName: String? = null
    private var mFrameworkIds: String? = null             //属地
    private var mNewTagIds: String? = null              //标签
    /**
     * Picks the title in initViews and decides whether the menu item can appear (only for 2); it
     * is also passed to the presenter as a query value.
     */
    private var mType: Int = 0                        //属性，0客群类型，1标签，2逛店客群数，3性别，4年龄
    private var mPersonIds: String? = null          //顾客id

    /**
     * Every key falls back to "" when absent, so the String fields are non-null once this has run.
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
        mPersonIds = bundle.getString("PERSON_IDS", "")
    }

    override fun provideContentViewId(): Int = R.layout.activity_reception_desk_analysis_details

    /**
     * Assigned in onCreateOptionsMenu; onOptionsItemSelected and the submit dialog both write its
     * title, so they rely on the menu having been created.
     */
    private lateinit var mSelectMt: MenuItem
    private var isSelectPattern: Boolean = false

    /**
     * The item starts hidden and is shown only when mType is 2 and the user holds the
     * CUSTOMER_ANALYSIS_CHANGE_STATUS privilege.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        mSelectMt = menu.findItem(R.id.action_commit)
        mSelectMt.title = getString(R.string.str_member_reception_desk_modify_identity)
        mSelectMt.isVisible = false

        if(mType==2 && LoginUtils.isPrivileges("CUSTOMER_ANALYSIS_CHANGE_STATUS")){

            mSelectMt.isVisible = true
        }
        return true
    }

    /**
     * Each selection flips the mode: entering shows the bottom bar and retitles the item as
     * cancel, leaving restores both. notifyDataSetChanged re-binds every row so its checkbox
     * visibility follows the new flag. Leaving here keeps mSelectList and each customer's isCheck,
     * so re-entering shows the earlier picks.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(isSelectPattern){
            mSelectLl.visibility = View.GONE
            mSelectMt.title = getString(R.string.str_member_reception_desk_modify_identity)
        }else{
            mSelectLl.visibility = View.VISIBLE
            mSelectMt.title = getString(R.string.cancel)
        }
        isSelectPattern = !isSelectPattern

        mAdapter!!.notifyDataSetChanged()
        return super.onOptionsItemSelected(item)
    }

    /**
     * The views must be bound before requestDataRefresh at the end, because the response callbacks
     * write to them.
     */
    override fun initViews() {
        super.initViews()
        mListRv = findViewById(R.id.ay_reception_desk_analysis_list_rv)
        mSelectAllCb = findViewById(R.id.ay_reception_desk_analysis_select_all_cb)
        mSelectIdentityRg = findViewById(R.id.ay_reception_desk_analysis_select_identity_rg)
        mSelectLl = findViewById(R.id.ay_reception_desk_analysis_select_ll)
        // The watermark is drawn only when the stored preference is exactly "1"; its text joins
        // two user-def values.
        if("1"==SharedPreferencesUtils.getString(mContext, "RECEPTION_WATER_MARK_IS_OPEN", "")){
            TopWaterMark.getInstance().show(this, AppDataAttach.getUserDef(5) + AppDataAttach.getUserDef(6))
        }

        // A value outside 0 to 4 leaves the title unchanged.
        when (mType) {
            1 -> {       //标签
                setTitle(R.string.label)
            }
            2 -> {   //逛店客群数
                setTitle(R.string.member_ship_customer_enter_shop_num_title)
            }
            3 -> {          //客户性别占比
                setTitle(R.string.member_ship_from_customer_gender)
            }
            4 -> {          //客户年龄
                setTitle(R.string.member_ship_from_customer_age)
            }
            0 -> {          //客群类型
                setTitle(R.string.str_member_reception_net_title_customer_type)
            }
        }

        mAdapter = KingRecyclerViewAdapter<Customer>(mContext, R.layout.item_reception_desk_analysis_detail, object : SingleItem<Customer> {

            override fun bindData(holder: BaseRecyclerViewHolder, customer: Customer, position: Int) {
                val headIv: ImageView = holder.getView(R.id.item_reception_desk_analysis_detail_head_iv)
                GlideUtils.createRoundV2(mContext, customer.faceUrl, headIv, 8)//头像

                holder.setText(R.id.item_reception_desk_analysis_detail_name_tv, customer.name)           //姓名
                holder.setText(R.id.item_reception_desk_analysis_detail_shop_name_tv, customer.depName)   //门店

                // Compares the first four characters of lastArriveTime with the current year. In
                // the same year, the dashes become slashes and the leading year and separator are
                // dropped, so a value shaped yyyy-MM-dd HH:mm shows as MM/dd HH:mm. Other years
                // show in full as yyyy/MM/dd HH:mm.
                val currentTime=TimeUtil.getYEAR()
                val time=customer.lastArriveTime
                val timeCurrent=time.substring(0,4)
                if(currentTime == timeCurrent) {
                    holder.setText(R.id.item_reception_desk_analysis_detail_time_tv,time.replace("-","/").substring(5,customer.lastArriveTime.length))
                }else{
                    holder.setText(R.id.item_reception_desk_analysis_detail_time_tv,time.replace("-","/")) //最近到店时间
                }
                // The checkbox appears only in selection mode, so toggling the mode needs a rebind
                // of all rows.
                holder.setVisibility(R.id.item_reception_desk_analysis_detail_select_cb, isSelectPattern)

                val selectCb: CheckBox = holder.getView(R.id.item_reception_desk_analysis_detail_select_cb)  //是否选中

                // Rows are recycled, so the checked state is restored from the customer on every
                // bind. A click listener is used rather than a checked-change listener, so this
                // set does not reach changeState.
                selectCb.isChecked = customer.isCheck

                selectCb.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View?) {
                        changeState(customer,selectCb.isChecked)
                    }

                })

                // In selection mode a row tap toggles its checkbox and records it. Otherwise it
                // opens a details screen chosen by regType: 0 opens the member screen without a
                // result, 2 opens the employee screen with 4001, and 4 opens the other-visitor
                // screen with 4002. Any other regType does nothing.
                holder.getConVerView().setOnClickListener {
                    if(isSelectPattern){
                        selectCb.isChecked = !selectCb.isChecked
                        changeState(customer, selectCb.isChecked)
                    }else{
                        when(customer.regType){
                            0 ->{ //会员详情
                                val bundle = Bundle()
                                bundle.putSerializable("MEMBER_DATA", customer)
                                readyGo(MemberReceptionDeskDetailsActivity::class.java, bundle)
                            }
                            2 ->{  //员工详情
                                val bundle = Bundle()
                                bundle.putSerializable("MEMBER_DATA", customer)
                                readyGoForResult(MemberReceptionDeskDetailEmployeeActivity::class.java, 4001, bundle)
                            }
                            4 ->{  //其他游客
                                val bundle = Bundle()
                                bundle.putSerializable("MEMBER_DATA", customer)
                                readyGoForResult(MemberReceptionDeskDetailOtherActivity::class.java, 4002, bundle)
                            }
                        }
                    }
                }

                // The avatar opens the image viewer in either mode.
                headIv.setOnClickListener {
                    IntentUtils.goToViewImage(this@MemberReceptionDeskAnalysisDetailsForCustomerAnalyzeActivity, headIv, customer.faceUrl, false)
                }
            }

            // Keeps mSelectList in step with each customer's isCheck. The select-all box ticks
            // only when the counts match: with 3 rows loaded and 2 already checked, checking the
            // third makes 3 == 3.
            private fun changeState(customer: Customer, checked: Boolean) {

                customer.isCheck = checked

                if(checked){
                    mSelectList.add(customer)
                }else{
                    mSelectList.remove(customer)
                }

                mSelectAllCb.isChecked = mSelectList.size == mAdapter!!.data.size
            }
        } )

        mListRv.layoutManager = LinearLayoutManager(mContext)
        mListRv.adapter = mAdapter


        // Clears before rebuilding so no customer is listed twice; unchecking leaves the selection
        // empty. It covers only the rows loaded so far.
        mSelectAllCb.setOnClickListener {
            mSelectList.clear()

            val checked = mSelectAllCb.isChecked

            mAdapter!!.data.forEach {
                it.isCheck = checked
            }

            if(checked){
                mSelectList += mAdapter!!.data
            }

            mAdapter!!.notifyDataSetChanged()

        }

        // clearCheck also fires this listener, with no button checked, and the -1 guard skips that
        // call. The employee button maps to 2, and any other button maps to 4.
        mSelectIdentityRg.setOnCheckedChangeListener { group, checkedId ->
            if(group.checkedRadioButtonId != -1){
                // An empty selection is refused and the group is cleared, so the same button can
                // fire again later.
                if(mSelectList.size == 0){
                    CommonUtils.showToast(mContext, getString(R.string.str_reception_desk_no_select))
                    group.clearCheck()
                    return@setOnCheckedChangeListener
                }

                // 2：员工，4：其他
                val type = if (checkedId == R.id.ay_reception_desk_analysis_select_employee_rb) 2 else 4

                showSubmitDialog(type)
            }
        }

        // Loads the first page once the adapter and listeners are in place.
        requestDataRefresh()
    }



    /**
     * Confirming leaves selection mode, sends every selected customer with the chosen type, and
     * keeps mSelectList until the success callback clears it. Both buttons clear the radio group,
     * so picking the same option again still triggers the listener.
     */
    private fun showSubmitDialog(type: Int) {
        val submitDialog = SweetAlertDialog(mContext)
        submitDialog.setTitleText(getString(R.string.str_member_reception_desk_details_dialg_title))
        val typeName = if (type == 2) {
            getString(R.string.str_reception_desk_employee)
        } else {
            getString(R.string.str_reception_desk_other)
        }
        submitDialog.setContentText(getString(R.string.str_member_reception_desk_details_dialg_content, typeName))
        submitDialog.setConfirmText(getString(R.string.message_submit))
        submitDialog.setCancelText(getString(R.string.cancel))
        submitDialog.setConfirmClickListener(object : SweetAlertDialog.OnSweetClickListener{
            override fun onClick(dialog: SweetAlertDialog?) {
                //提交
                isSelectPattern = false

                mSelectLl.visibility = View.GONE
                mSelectMt.title = getString(R.string.str_member_reception_desk_modify_identity)
                // Rows are re-bound here so their checkboxes hide even if the update fails.
                mAdapter!!.notifyDataSetChanged()

                // Each entry pairs the customer's department id, converted to whole-number text,
                // with its person id as text.
                val personList = mutableListOf<UpLoadCustomer>()

                mSelectList.forEach { customer ->
                    personList.add(UpLoadCustomer(customer.depId.toInt().toString(), customer.personId.toString()))
                }

                presenter!!.batchUpdateRegTypeByPersonId(this@MemberReceptionDeskAnalysisDetailsForCustomerAnalyzeActivity, personList, type)

                mSelectIdentityRg.clearCheck()
                submitDialog.dismiss()
            }
        })

        submitDialog.setCancelClickListener(object : SweetAlertDialog.OnSweetClickListener{
            override fun onClick(dialog: SweetAlertDialog?) {
                mSelectIdentityRg.clearCheck()
                submitDialog.dismiss()
            }

        })

        submitDialog.show()
    }

    /**
     * true asks the presenter for a fresh first page and routes the reply to
     * getReportPercentDetailRefresh; false appends through getReportPercentDetailLoad.
     */
    override fun requestDataRefresh() {
        super.requestDataRefresh()
        loadData(true)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        loadData(false)
    }

    private fun loadData(refresh: Boolean){
        startDialog(getString(R.string.waiting))
        // A progress dialog is opened here, and each of the three response callbacks closes it.
        presenter!!.getReportPercentDetail(this, mPersonIds, mDepIds, "$mStartTime 00:00:00", "$mEndTime 23:59:59", mGroupId, mType, mName, mFrameworkIds, mNewTagIds,refresh)
    }

    /**
     * Replaces the rows only when the list is non-empty. The second enableRefresh argument is true
     * only when at least 50 rows came back: 49 rows give false, 50 give true.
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

        if((list?.size ?: 0)<50){
            enableRefresh(true,false)
        }else{
            enableRefresh(true,true)
        }
    }

    /**
     * Appends to the existing rows. Whether further loading stays enabled is decided by the
     * presenter through enableLoad, not by counting rows here.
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

        if(enableLoad){
            enableRefresh(true,true)
        }else{
            enableRefresh(true,false)
        }
    }

    override fun getReportPercentDetailError() {
        closeDialog()
        loadFinish()
        refreshFinish()
        mStateView.showEmpty()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    /**
     * The selection mode was already left on confirm, so only a toast is shown; mSelectList still
     * holds the selected customers.
     */
    override fun batchUpdateRegTypeByPersonIdError() {
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    /**
     * Clears the selection and the select-all box, then reloads the first page so the changed
     * registration types appear.
     */
    override fun batchUpdateRegTypeByPersonId() {
        mSelectList.clear()
        mSelectAllCb.isChecked = false
        loadData(true)
    }

    override fun onRetry() {
        requestDataRefresh()
    }

    /**
     * The employee and other-visitor screens report a change with resultCode 1, which triggers a
     * full reload; other results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4001 && resultCode == 1) {
            //员工会员细节修改,返回刷新
            requestDataRefresh()
        }else if (requestCode == 4002 && resultCode == 1){
            requestDataRefresh()
        }
    }

    /**
     * Bound in initViews and used by the menu handlers, the adapter callbacks and the dialog.
     */
    lateinit var mSelectLl: LinearLayout
    lateinit var mSelectIdentityRg: RadioGroup
    lateinit var mSelectAllCb: CheckBox
    lateinit var mListRv: RecyclerView

    /**
     * Created in initViews and dereferenced with !! everywhere after that, so no path may use it
     * earlier.
     */
    private var mAdapter: KingRecyclerViewAdapter<Customer>? = null


    /**
     * Holds the same Customer objects as the adapter data; removal in changeState relies on
     * Customer equality.
     */
    private val mSelectList = mutableListOf<Customer>()
}
