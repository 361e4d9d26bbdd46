/*
 * Shows the day's visiting customers of one shop as a paged list, with search, day and shop
 * filters and per-row actions. On start it asks the presenter for the shop list, and the first
 * shop's id sets mDepId and starts the first refresh. Each list request sends the search text,
 * mDepId, the day range, pageSize and pageNum to the presenter. Its success callback stores the
 * page in mList and posts a message to mHandler, whose handler clears or appends mDataList and
 * pushes it to the adapter. Actions on other screens return through onActivityResult, which
 * refreshes the list from page 1.
 */
package com.teldatro.librealproperty.ui.activity.visitcustomer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.widget.dialog.SweetAlertDialog
import com.teldatro.librealproperty.R
import com.teldatro.librealproperty.adapter.RealPropertyAdapter
import com.teldatro.librealproperty.iview.IRealPropertyView
import com.teldatro.librealproperty.presenter.IRealPropertyPresenter
import com.teldatro.librealproperty.ui.activity.personmanager.RegisterThirdPartActivity
import com.teldatro.librealproperty.wigets.BottomPersonTypeDialog
import com.teldatro.librealproperty.wigets.base.MyPopupWindow
import com.teldatro.member.reception.desk.activity.MemberReceptionDeskSelectShopActivity
import com.teldatro.model.realproperty.RealPropertyListModel
import com.teldatro.model.realproperty.RealPropertyModel
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog

/**
 * 实景地产-来访客户
 */
class RealPropertyActivity : BaseRefreshMvpActivity<IRealPropertyView, IRealPropertyPresenter>(), IRealPropertyView {

    lateinit var tvDate: TextView
    lateinit var mEtSearch: EditText
    private lateinit var mAdapter: RealPropertyAdapter
    lateinit var recyclerview: RecyclerView

    /**弹出框*/
    private lateinit var mStartTimeDialog: SweetYMDHMDialog
    /**
     * Page index, 1-based; it is reset to 1 on refresh and raised on load more. When it equals 1,
     * a successful response replaces the list instead of appending to it.
     */
    private var pageNum = 1
    private val pageSize = 50
    /**
     * Holds every page loaded since the last refresh, in order. It is the list handed to the
     * adapter after each response.
     */
    private val mDataList = ArrayList<RealPropertyModel>()
    /**
     * Start and end of the queried range; both start as TimeUtil.getYMD() and are always set to
     * the same day, so each request covers one day.
     */
    private lateinit var mStartTime: String
    private lateinit var mEndTime: String
    /**
     * Shop id sent with every list request and passed to the register screens; 0 until a shop is
     * known.
     */
    private var mDepId = 0

    /**底部弹窗*/
    private lateinit var mDialog: BottomPersonTypeDialog
    /**
     * Row chosen for a register-type change. It is set in onItemEdit, and the bottom dialog
     * callbacks read it, so they must only run after an edit tap.
     */
    private lateinit var mForUpdateRegType: RealPropertyModel

    /**当前操作的 item*/
    private var  mDeletePosition =0

    /**预览图片*/
    private lateinit var myPopupWindow: MyPopupWindow

    /**搜索框内容*/
    private var mSearchStr = ""

    override fun createPresenter(): IRealPropertyPresenter {
        return IRealPropertyPresenter()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_real_property;
    }

    override fun initViews() {
        super.initViews()

        tvDate = findViewById(R.id.tv_date)
        mEtSearch = findViewById(R.id.et_search)
        recyclerview = findViewById(R.id.recyclerview)
        //标题
        title = ""
        mAdapter = RealPropertyAdapter(this)
        val manager = LinearLayoutManager(mContext)
        recyclerview.layoutManager = manager;
        recyclerview.adapter = mAdapter
        // The list refresh only starts once the shop list returns in getShopListSuccess and sets
        // mDepId.
        initFirstShop()
        //得到当前的日期
        mStartTime =  TimeUtil.getYMD()
        mEndTime = TimeUtil.getYMD()
        initTimeDialog()
        mDialog = BottomPersonTypeDialog()
        //内容变化监听
        mEtSearch.addTextChangedListener(object : TextWatcher {
            // Debounces search: each keystroke cancels the pending message and schedules a new one
            // 1000 ms later. Only a second of no typing lets WHAT_DELAY_LOAD run, and it reads the
            // text at that time, so it sees the edited value.
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                mHandler.removeMessages(WHAT_DELAY_LOAD)
                mHandler.sendEmptyMessageDelayed(WHAT_DELAY_LOAD, 1000)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        initOperate()

        initBottomDialog()

        initFollowerPop()

        // The title bar and date label route to dealClickAction, which opens the shop picker or
        // the date dialog.
        setSomeOnClickListeners(mTitleLayout, tvDate)
    }

    private fun initFollowerPop() {
        myPopupWindow = MyPopupWindow(this, this, getString(R.string.str_merge_customer))
    }

    private fun initBottomDialog() {
        mDialog.setOnItemClick(object : BottomPersonTypeDialog.ICallBack {
            override fun onItemInsiders() {
                // Sends the INSIDERS code for the chosen person; the list is not refreshed here,
                // and only a toast reports the outcome.
                presenter!!.getUpdateRegType(this@RealPropertyActivity, mForUpdateRegType.personId, INSIDERS)
                mDialog.dismiss()
            }

            override fun onItemThirdPart() {
                val bundle = Bundle()
                bundle.putInt("PERSON_ID", mForUpdateRegType.personId);
                bundle.putInt("DEP_ID", mDepId)
                // The third-party choice opens a form instead of sending THIRD_PART; an OK result
                // from request 1006 refreshes the list.
                readyGoForResult(RegisterThirdPartActivity::class.java, 1006, bundle)
                mDialog.dismiss()
            }

            override fun onItemAnotherCustomer() {
                val bundle = Bundle()
                bundle.putString("FACE_CUSTOMER_ID", mForUpdateRegType.cameraFaceId);
                bundle.putInt("PERSON_ID", mForUpdateRegType.personId);
                readyGoForResult(AnotherPersonActivity::class.java, 1007, bundle)
                mDialog.dismiss()
            }

            override fun onItemOther() {
                presenter!!.getUpdateRegType(this@RealPropertyActivity, mForUpdateRegType.personId, OTHER)
                mDialog.dismiss()
            }

        })
    }

    private fun initOperate() {
        mAdapter.setOnItemClick(object : RealPropertyAdapter.ICallBack{
            override fun onItemEdit(realPropertyModel: RealPropertyModel) {
                mDialog.show(supportFragmentManager,"Dialog")
                // The row is stored after show(); it is still set before any dialog item can be
                // tapped.
                mForUpdateRegType = realPropertyModel
            }

            override fun onItemDelete(realPropertyModel: RealPropertyModel, position: Int) {
                val dialog = SweetAlertDialog(this@RealPropertyActivity)
                dialog.setContentText( getString(R.string.str_can_not_recover_after_delete))
                dialog.setCancelText(getString(R.string.cancel)).setCancelClickListener {
                    dialog.dismiss()
                }

                dialog.setConfirmText(getString(R.string.confirm)).setConfirmClickListener {
                    // The position is saved only on confirm, so removeFaceCustomerSuccess removes
                    // the row that was confirmed. With two deletes in flight, both successes would
                    // use the last saved position.
                    mDeletePosition= position;
                    presenter!!.removeFaceCustomer(this@RealPropertyActivity, realPropertyModel.id)
                    dialog.dismiss()
                }
                dialog.show()
            }

            override fun onItemRegister(realPropertyModel: RealPropertyModel) {

                val bundle = Bundle()
                bundle.putInt("DEP_ID",mDepId)
                // Unlike the menu entry, which sends "0", this passes the row's personId as text
                // and waits for request 1008 to refresh.
                bundle.putString("FACE_CUSTOMER_ID",realPropertyModel.personId.toString())
                readyGoForResult(RegisterVisitCustomerActivity::class.java, 1008, bundle)
            }

            override fun onItemMerge(realPropertyModel: RealPropertyModel) {
                val bundle = Bundle()
                bundle.putString("MERGE_CUSTOMER_TIME", realPropertyModel.createTime);
                bundle.putInt("DEP_ID", realPropertyModel.depId);
                bundle.putInt("PERSON_ID", realPropertyModel.id);
                readyGoForResult(VisitMergeActivity::class.java, 1001, bundle)
            }

            override fun onWatchMore(imageUrls: List<String>) {
                myPopupWindow.show(imageUrls, provideContentViewId())
            }
        })
    }

    private fun initTimeDialog() {

        mStartTimeDialog = SweetYMDHMDialog(this, object : MonthSelectView.CallBack {
            override fun cancel() {
                mStartTimeDialog.dismiss()
            }

            // Start and end get the same day with no zero padding: month 3, day 7 gives "-3-7".
            // The label uses dots instead, and the refresh restarts at page 1.
            override fun confirm(year: Int, month: Int, day: Int, h: Int, m: Int, s: Int, mmm: Int) {
                tvDate.text = year.toString() + "." + month + "." + day
                mStartTime = year.toString() + "-" + month + "-" + day
                mEndTime = year.toString() + "-" + month + "-" + day
                setRefresh(true)
                mStartTimeDialog.dismiss()
            }

        }, 1)
    }

    /**
     * 获取门店列表
     */
    private fun initFirstShop() {
        presenter!!.getShopList(this)
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        pageNum = 1
        //获取数据列表
        presenter!!.getVisitCustomerList(this, mSearchStr, mDepId, mStartTime, mEndTime, pageSize, pageNum)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // pageNum goes up before the request. It is reduced again if the request fails.
        pageNum++;
        //获取数据列表
        presenter!!.getVisitCustomerList(this, mSearchStr, mDepId, mStartTime, mEndTime, pageSize, pageNum)
    }

    override fun getIntentData(bundle: Bundle) {
        //刷新
        if (bundle.getBoolean("DISTRIBUTE_CONSULTANT_SUCCESS")) {
            // Another screen can start this one with DISTRIBUTE_CONSULTANT_SUCCESS set to force a
            // reload.
            setRefresh(true)
        }
    }

    override fun dealClickAction(v: View) {
        if (v === mTitleLayout) {
            //选择门店
            goSelectStore();
        } else if (v === tvDate) {
            mStartTimeDialog.show()
        }
    }

    /**
     * 跳转到选择门店页面
     */
    private fun goSelectStore() {
        val bundle = Bundle()
        bundle.putInt("SHOP_FROM", 2)
        readyGoForResult(MemberReceptionDeskSelectShopActivity::class.java, 7000, bundle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 7000 expects a ShopListObj under SHOP_OBJ. Its id and name replace mDepId and
        // the title before the reload.
        if (requestCode == 7000 && resultCode == Activity.RESULT_OK) {
            //选择门店刷新数据
            val `object` = data!!.getSerializableExtra("SHOP_OBJ") as ShopListObj
            mDepId = `object`.id
            title = `object`.name
            setRefresh(true)

        } else if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            setRefresh(true)
        } else if (requestCode == 1007 && resultCode == Activity.RESULT_OK) {
            setRefresh(true)
        } else if (requestCode == 1006 && resultCode == Activity.RESULT_OK) {
            setRefresh(true)
        } else if (requestCode == 1008 && resultCode == Activity.RESULT_OK) {
            setRefresh(true)
        }


    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // 加载menu文件到布局
        menuInflater.inflate(R.menu.menu_video_setting, menu)
        val menuItem = menu.findItem(R.id.action_setting)
        menuItem.setIcon(R.drawable.ic_real_property_more)
        return true
    }

    override fun hasDropDown(): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val bundle = Bundle()
        bundle.putInt("DEP_ID", mDepId)
        bundle.putString("FACE_CUSTOMER_ID", "0")
        // Any menu item opens the register screen with readyGo, not for a result, so returning
        // from it does not refresh the list.
        readyGo(RegisterVisitCustomerActivity::class.java, bundle)
        return super.onOptionsItemSelected(item)
    }

    override fun addEvents() {

    }

    /**
     * Uses the first shop in the list as the default. An empty list shows the empty state.
     */
    override fun getShopListSuccess(shopListObjs: List<ShopListObj>) {
        if (shopListObjs.isEmpty()) {
            mStateView.showEmpty()
            return
        }

        //默认显示第一个
        title = shopListObjs[0].name
        mDepId = shopListObjs[0].id
        // The first load runs only after mDepId is set, and uses REFRESH_DELAY.
        setRefresh(true, REFRESH_DELAY)
        enableRefresh(true, false)
    }

    override fun getShopListError(errorMessage: String) {
        ToastUtil.showToast(this, R.string.network_connection_exception)
    }

    /**
     * Set by getVisitCustomerListSuccess just before the message is posted, and read when the
     * message is handled.
     */
    private lateinit var mList: List<RealPropertyModel>
    override fun handlerLocalMessage(message: Message?) {

        when (message?.what) {
            // A refresh replaces mDataList with the new page and then shows the empty state if the
            // adapter has no items.
            TAG_REFRESH_COMPLETE -> {
                initSection(mList, true)
                //刷新列表
                mAdapter.refreshList(mDataList)
                enableRefresh(true, true)
                if (mAdapter.itemCount == 0) {
                    mStateView.showEmpty()
                } else {
                    mStateView.showContent()
                }

            }
            TAG_LOAD_COMPLETE -> {
                // Load more appends the page; with pageSize 50, a first page of 50 and a second of
                // 20 give 70 rows. The state view is not changed here.
                initSection(mList, false)
                //刷新列表
                mAdapter.refreshList(mDataList)
                enableRefresh(true, true)
            }
            WHAT_DELAY_LOAD -> {
                // Runs one second after the last keystroke; the new text becomes the filter for
                // this and later requests.
                mSearchStr = mEtSearch.text.toString()
                setRefresh(true)
            }
        }
    }

    /**
     * A null or empty page adds nothing. With isClear set, the result is then an empty mDataList.
     */
    private fun initSection(listData: List<RealPropertyModel>?, isClear: Boolean) {
        if (isClear) {
            mDataList.clear()
        }
        if (!ListUtils.isEmpty(listData)) {
            mDataList.addAll(listData!!)
        }

    }

    override fun getVisitCustomerListSuccess(realPropertyModels: RealPropertyListModel) {
        setRefresh(false)
        mList = realPropertyModels.list
        // The same pageNum that was sent picks the message: page 1 means refresh, and any later
        // page means append.
        mHandler.sendEmptyMessage(if (pageNum == 1) TAG_REFRESH_COMPLETE else TAG_LOAD_COMPLETE)
    }

    override fun getVisitCustomerListError(msg: String) {
        setRefresh(false)
        if (pageNum > 1) {
            pageNum--
        }
        // The empty message is set on every failure, including a failed load more that keeps the
        // rows already shown.
        mStateView.setEmptyWithMsg(R.string.membership_home_current_no_data)

    }

    override fun updateRegTypeSuccess() {
        ToastUtil.showToast(mContext, R.string.membership_create_employee_update_success)
    }

    override fun updateRegTypeError() {
        ToastUtil.showToast(mContext, R.string.str_update_error)

    }

    override fun removeFaceCustomerSuccess() {
            // Only the adapter's item is removed; mDataList keeps the row until the next refresh
            // or load rebuilds the adapter from it.
            mAdapter.removeList(mDeletePosition)
    }

    override fun removeFaceCustomerError() {
        ToastUtil.showToast(mContext, R.string.str_update_error)
    }

    override fun onRetry() {

    }


    companion object {
        /**
         * Message id for the delayed search, shared by the text watcher and handlerLocalMessage.
         */
        const val WHAT_DELAY_LOAD = 100

        //刷新
        private const val TAG_REFRESH_COMPLETE = 0x1003

        //加载
        private const val TAG_LOAD_COMPLETE = 0x1004

        /**
         * Register-type codes passed to getUpdateRegType by the bottom dialog; only INSIDERS and
         * OTHER are sent from this screen.
         */
        private const val INSIDERS = 2

        private const val THIRD_PART = 5

        private const val OTHER = 4


    }

}
