/*
 * Shows a paged list of work orders filtered by department, status, time range, workstation,
 * creator and search text, with the filters held in a right-hand drawer. On start it asks the
 * presenter for the first shop; that result sets the department, and loading its workstations then
 * loads its creators. Refresh and load-more send the current filter fields and page to the
 * presenter. Success callbacks store the page in mList and post a handler message, and
 * handlerLocalMessage merges the page into mDataList and redraws the adapter. The drawer's commit,
 * the search key and a ServiceEvent each trigger a refresh from page 1.
 */
package com.teldatro.workorder.ui.activity

import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView.OnEditorActionListener

import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.api.OkHttpRequest
import com.teldatro.event.smartworkshop.ServiceEvent
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_create_order.activity.WorkOrderDetailActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.handover.UserBo
import com.teldatro.model.smartworkshop.ElectronicBean
import com.teldatro.model.ungroup.User
import com.teldatro.model.ungroup.WorkOrderDetailModel
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.workorder.R
import com.teldatro.workorder.adapter.WorkOrderAdapter
import com.teldatro.workorder.presenter.WorkOrderDetailPresenter
import com.teldatro.workorder.view.IWorkOrderDetailView
import com.teldatro.workorder.wiget.WorkOrderDetailDrawView

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述：工单列表
 */
class WorkOrderListActivity : BaseRefreshMvpActivity<IWorkOrderDetailView, WorkOrderDetailPresenter>(), IWorkOrderDetailView {

    lateinit var etSearch: EditText
    lateinit var mRecyclerView: RecyclerView
    lateinit var llFilterArea: LinearLayout
    lateinit var mDrawerLayout: DrawerLayout

    /**
     * Layout parameters that make the drawer view fill llFilterArea in both directions.
     */
    private val params4picFilterArea = LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)

    /**
     * The page currently requested: requestDataRefresh resets it to 1, loadMoreData raises it, and
     * getWorkOrderListError lowers it again when a later page fails, so a failed page 3 leaves it
     * at 2.
     */
    private var pageNum = 1
    private val pageSize = 50
    /**
     * The accumulated list given to the adapter; a refresh replaces it and load-more appends to
     * it.
     */
    private val mDataList = ArrayList<WorkOrderDetailModel>()
    /**
     * Creators offered in the contact picker, refilled by getCreatorSuccess for the latest
     * department.
     */
    private val mShowServiceList = mutableListOf<User>()
    private var mAdapter: WorkOrderAdapter? = null
    private var mDrawView: WorkOrderDetailDrawView? = null

    /**
     * The -1 and null values are sent as filters until the first shop or a drawer commit sets
     * them.
     */
    private var mDepId = -1
    private var mStatus = -1
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    private var mStation = -1
    private var mCreator: String? = null
    private var mSearchText: String? = null
    private var mMenuItem: MenuItem? = null
    /**
     * Users currently chosen as creators; it is passed to the picker as the selection and replaced
     * by the picker's result.
     */
    private var mUserList:MutableList<User>? = ArrayList()


    /**
     * 是否需要提醒
     */
    private val isRequireRemind = true
    /**
     * 是否提醒所有人
     */
    private var remindAll = false



    override fun createPresenter(): WorkOrderDetailPresenter? {
        return WorkOrderDetailPresenter()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_work_oeder_detail
    }


    override fun initViews() {
        super.initViews()

        // 设置标题
        setTitle(R.string.str_work_order_detail)
        //findViewById
        findViewById();

        //init DrawView
        initDrawView()
        //init FirstDepId
        initFirstDepId()

        val manager = LinearLayoutManager(mContext)
        mRecyclerView.layoutManager = manager
        // 设置Adapter
        mAdapter = WorkOrderAdapter(this)
        mRecyclerView.adapter = mAdapter
        setRefresh(true, REFRESH_DELAY)
        enableRefresh(true, false)

        // Clicking an item opens WorkOrderDetailActivity with the station id and department id in
        // a Bundle under the keys WORK_ORDER and SMART_WORK_DEP_ID.
        mAdapter?.setListener(object : WorkOrderAdapter.OnSelectListener {
            override fun setPlayVideoData(videoId: Int, startTime: String, endTime: String) {
            }

            override fun setOnClick(stationId: Int, depId: Int) {
                val bundle = Bundle()
                bundle.putInt("WORK_ORDER", stationId)
                bundle.putInt("SMART_WORK_DEP_ID", depId)
                IntentUtils.readyGo(this@WorkOrderListActivity, WorkOrderDetailActivity::class.java, bundle)
            }
        })

        //注册搜索框监听
        etSearch.addTextChangedListener(object : TextWatcher {
            // Only records the text; a search runs when the keyboard action fires, not on each
            // keystroke.
            override fun afterTextChanged(editable: Editable) {
                mSearchText = editable.toString()
            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }
        })

        val activity = this;
        // Reacts to the send action or an Enter key event. Removing any pending searchThread
        // before posting it again means several presses within 400 ms lead to one search.
        // Returning true consumes the action.
        etSearch.setOnEditorActionListener(OnEditorActionListener { v, actionId, event ->
            if ((actionId == EditorInfo.IME_ACTION_SEND) || event != null && event!!.keyCode == KeyEvent.KEYCODE_ENTER) {
                // 隐藏软键盘
                KeyboardUtils.hideSoftKeyBoard(activity, v);

                //先移除已有的
                mHandler.removeCallbacks(searchThread)
                OkHttpRequest.cancelAll()
                mHandler.postDelayed(searchThread, 400)

                return@OnEditorActionListener true
            }
            false
        })
    }

    private fun findViewById() {
        etSearch = findViewById(R.id.et_search);
        mRecyclerView = findViewById(R.id.recycleview);
        llFilterArea = findViewById(R.id.ll_filter_area);
        mDrawerLayout = findViewById(R.id.dl);
    }


    /***
     * 获取第一个门店的ID
     *
     */
    private fun initFirstDepId() {
        presenter?.getFirstShop(this)
    }

    /**
     * 初始化侧拉栏
     */
    private fun initDrawView() {
        // The start time defaults to the TimeUtil.getYM value and is shown in the drawer; the end
        // time stays null until a commit.
        mStartTime = TimeUtil.getYM()
        mDrawView = WorkOrderDetailDrawView(this)
        mDrawView!!.setStartTime(mStartTime)
        llFilterArea.addView(mDrawView!!.root, params4picFilterArea)
        llFilterArea.isClickable = true
        mDrawView!!.setPressCommitListener(object : WorkOrderDetailDrawView.PressCommitListener {
            // Copies all six filter values from the drawer, reloads from page 1 and toggles the
            // drawer.
            override fun pressCommit(deptId: Int, startTime: String?, endTime: String?, status: Int, workstation: Int, creatorName: String?) {
                mDepId = deptId
                mStartTime = startTime
                mEndTime = endTime
                mStatus = status
                mStation = workstation
                mCreator = creatorName
                setRefresh(true)
                requestDataRefresh()
                toggleRightDrawLayout();
            }

            // A department change loads its workstations, and getWorkNumber then loads its
            // creators.
            override fun setDepId(deptId: Int) {
                mDepId = deptId
                initWorkStation(deptId)
            }

            // When the placeholder creator label is still shown, the selection is cleared so the
            // picker opens with nobody chosen.
            override fun selectCreator(poi: Int, creatorName: String) {
                if (creatorName == mContext.getString(R.string.str_select_creator)) {

                    if (mUserList != null) {
                        mUserList!!.clear()
                    }
                }

                getContact(remindAll, false, false, mUserList, mShowServiceList)
            }

            // Clears the chosen creators and reloads the first shop, which restarts the
            // department, workstation and creator chain.
            override fun setDepName() {
                if (mUserList != null) {
                    mUserList!!.clear()
                }

                initFirstDepId();
            }
        });
    }

    /**
     *获取创建人信息
     */
    private fun getCreator(depId: Int) {
        presenter?.getServiceMember(this, depId)
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        // Resetting to page 1 before the request makes getWorkOrderListSuccess post
        // TAG_REFRESH_COMPLETE.
        pageNum = 1
        presenter?.getWorkOrderList(this, this, mDepId, mStatus, mStartTime, mEndTime, mStation, mCreator, mSearchText, pageNum, pageSize)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // The page is raised before the request; getWorkOrderListError lowers it if the request
        // fails.
        pageNum++
        presenter?.getWorkOrderList(this, this, mDepId, mStatus, mStartTime, mEndTime, mStation, mCreator, mSearchText, pageNum, pageSize)

    }

    /**
     * The last page received, set in getWorkOrderListSuccess and read when the handler message is
     * processed.
     */
    private var mList:List<WorkOrderDetailModel>? = null

    /**
     * 初始化工位
     */
    private fun initWorkStation(deptId: Int) {
        presenter?.getWorkNumber(this, deptId)
    }

    override fun onRetry() {
        requestDataRefresh()
    }

    /**
     * The refresh message replaces mDataList and then shows the empty or content state. The load
     * message appends to mDataList and leaves the state view unchanged.
     */
    override fun handlerLocalMessage(msg: Message?) {
        val what = msg?.what;
        if (what == null) {
            return;
        }

        if (what == TAG_REFRESH_COMPLETE) {
            initSection(mList, true)

            mAdapter?.updata(mDataList)
            mAdapter?.notifyDataSetChanged()
            enableRefresh(true, true)

            if (mAdapter?.getItemCount() == 0) {
                mStateView.showEmpty()
            } else {
                mStateView.showContent()
            }

            return
        }

        if (what == TAG_LOAD_COMPLETE) {
            initSection(mList, false)

            mAdapter?.updata(mDataList)
            mAdapter?.notifyDataSetChanged()
            enableRefresh(true, true)

        }
    }

    /**
     * With isClear false, 50 existing items and a 20-item page give 70 items; a null or empty page
     * adds nothing.
     */
    private fun initSection(listData: List<WorkOrderDetailModel>?, isClear: Boolean) {
        if (isClear) {
            mDataList.clear()
        }
        if (!ListUtils.isEmpty(listData)) {
            mDataList.addAll(listData!!)
        }
    }


    /**
     * The message is chosen by pageNum: 1 means refresh and anything above means load-more. An
     * empty page still posts it, so a refresh clears the list and shows the empty view.
     */
    override fun getWorkOrderListSuccess(orderList: List<WorkOrderDetailModel>) {
        setRefresh(false)
        mList = orderList;

        if (ListUtils.isEmpty(orderList)) {
            ToastUtil.showToast(this, R.string.no_data_yet)
        }

        mHandler.sendEmptyMessage(if (pageNum == 1) TAG_REFRESH_COMPLETE else TAG_LOAD_COMPLETE)
    }

    override fun getWorkOrderListError(msg: String) {
        setRefresh(false)
        // Page 1 is never lowered, so the next load-more asks for page 2.
        if (pageNum > 1) {
            pageNum--
        }
        mStateView.setEmptyWithMsg(R.string.membership_home_current_no_data)
    }

    /**
     * Creators are requested for mDepId even when no workstations came back.
     */
    override fun getWorkNumber(beanList: List<ElectronicBean>) {

        if (!ListUtils.isEmpty(beanList)) {
            if (mDrawView != null) {
                mDrawView!!.setWorkStation(beanList)
            }
        }
        getCreator(mDepId)
    }

    override fun getFirstShopSuccess(shopListObjs: List<ShopListObj>) {
        if (ListUtils.isEmpty(shopListObjs)) {
            return
        }
        // The first shop in the list becomes the department filter; an empty list returns without
        // loading workstations.
        mDepId = shopListObjs?.get(0)!!.id

        if (mDrawView != null) {
            mDrawView!!.setShopName(shopListObjs!!.get(0).name, shopListObjs!!.get(0).id)
        }
        initWorkStation(mDepId)

    }

    /**
     * Any non-null ServiceEvent delivered on the main thread reloads the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStoreChoose(event: ServiceEvent?) {
        if (event != null) {
            setRefresh(true)
            requestDataRefresh()
        }
    }

    override fun getFirstShopError(msg: String) {
        ToastUtil.showToast(this, R.string.str_get_shop_fail)
    }

    override fun getCreatorSuccess(userBoList: List<UserBo>) {
        // Creators replace what mShowServiceList held, so only the latest department's
        // creators are shown.
        mShowServiceList.clear()
        for (userBo in userBoList!!) {
            val user = User(userBo)
            mShowServiceList.add(user)
        }
    }

    override fun getCreatorMemberFailed(msg: String) {
        ToastUtil.showToast(this, R.string.str_creator_failed)
    }


    /**
     * Runnable posted by the search key; it shows the refresh state and reloads from page 1.
     */
    private val searchThread = Runnable {
        setRefresh(true)
        requestDataRefresh()
    }

    /**
     * Opens the service contact picker with 5 as the request index. Results are used only when
     * requestViewIndex is negative. Choosing everyone replaces the selection with one user with id
     * -2, labelled "@" plus the all string. Otherwise the picker's list becomes the selection, and
     * an empty one sets the creator name to the all string with an empty id.
     */
    private fun getContact(isAtAll: Boolean, hasAtAll: Boolean, isRequireRemind: Boolean, selectList: MutableList<User>?, showServiceList: MutableList<User>?) {
        val title = getString(com.teldatro.lib_contacts.R.string.select_service_contact)
        ContactManager.openServiceContact(this, isAtAll, hasAtAll, isRequireRemind, selectList, showServiceList, title, 5, object : OnContactResultCallback {
            override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                if (requestViewIndex < 0) {
                    if (mUserList != null) {
                        mUserList!!.clear()
                    }

                    if (isAtAll) {
                        remindAll = true
                        val allUser = User()
                        allUser.showName = "@" + getString(R.string.handover_all)
                        allUser.id = -2
                        if (mUserList != null) {
                            mUserList!!.add(allUser)
                        }
                        appendAtUsers(mUserList)
                    } else {
                        remindAll = false
                        mUserList = userList as MutableList<User>?
                        if (mUserList != null && mUserList!!.size > 0) {
                            appendAtUsers(mUserList)
                        } else {
                            if (mDrawView != null) {
                                mDrawView!!.setCreatorName(mContext.getString(R.string.all), "")
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Builds comma-joined names and ids and sets them on the drawer with the trailing comma
     * dropped. Because the call is inside the loop, the last call carries the whole list: users
     * with ids 3 and 7 end as "3,7".
     */
    private fun appendAtUsers(userList: MutableList<User>?) {
        val names = StringBuilder()
        val ids = StringBuilder()
        for (user in userList!!) {
            ids.append(user.id).append(",")
            names.append(user.showName).append(",")
            mDrawView!!.setCreatorName(names.substring(0, names.length - 1), ids.substring(0, ids.length - 1))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        // The menu's commit item is retitled with the sort string, and tapping it opens or closes
        // the filter drawer.
        mMenuItem = menu.findItem(R.id.action_commit)
        if (mMenuItem != null) {
            mMenuItem!!.title = getString(R.string.sort)
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            toggleRightDrawLayout()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Closes the drawer on the END edge if it is open, otherwise opens it.
     */
    private fun toggleRightDrawLayout() {
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END)
        } else {
            mDrawerLayout.openDrawer(Gravity.END)
        }
    }

    override fun addEvents() {

    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun dealClickAction(v: View) {

    }

    /**
     * Handler message codes that tell a finished refresh apart from a finished load-more.
     */
    companion object {
        //刷新操作
        private const val TAG_REFRESH_COMPLETE = 0x1003
        //加载更多
        private const val TAG_LOAD_COMPLETE = 0x1004
    }
}
