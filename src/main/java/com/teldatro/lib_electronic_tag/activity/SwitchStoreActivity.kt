/*
 * Lets the user pick the store the tag module works in. initViews starts the SDK with the cached
 * user. On success, initSuccess stores the returned userId and token and triggers a refresh. The
 * refresh, and later load-more calls, page through the store list filtered by the search text and
 * deliver results to searchStoreListSuccess or searchStoreListFail. The order matters: the list
 * requests use userId and token, which only initSuccess fills. Picking a store saves its id and
 * name, opens TagMainActivity and closes this screen.
 */
package com.teldatro.lib_electronic_tag.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_electronic_tag.R
import com.teldatro.lib_electronic_tag.adapter.StoreListDisplayAdapter
import com.teldatro.lib_electronic_tag.constant.Constant
import com.teldatro.lib_electronic_tag.presenter.SwitchStorePresenter
import com.teldatro.lib_electronic_tag.view.SwitchStoreView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.electronictag.GetStoreListRequest
import com.teldatro.model.electronictag.InitRequest
import com.teldatro.model.electronictag.InitResponseData
import com.teldatro.model.electronictag.Store
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.XEditText

class SwitchStoreActivity : BaseRefreshMvpActivity<SwitchStoreView, SwitchStorePresenter>(), SwitchStoreView {
    private var ivBack: ImageView? = null
    private var adapter: StoreListDisplayAdapter? = null
    private var rvSearchStoreList: RecyclerView? = null
    private var etMatchStoreName: XEditText? = null
    /**
     * The page being requested. loadMoreData raises it before each request, and
     * searchStoreListFail takes it back down.
     */
    private var pageNumber = 1
    private var pageSize = 50
    private var currentStoreId:String? = ""
    /**
     * Filled by initSuccess. The list requests read these with !!, so they must stay non-null.
     */
    private var userId: String?="";
    private var token: String?=""

    override fun provideContentViewId(): Int {
        return R.layout.activity_switch_store
    }

    override fun createPresenter(): SwitchStorePresenter {
        return SwitchStorePresenter()
    }

    override fun initViews() {
        super.initViews()
        ivBack = findViewById(R.id.iv_back)
        rvSearchStoreList = findViewById(R.id.rv_search_store_list)
        etMatchStoreName = findViewById(R.id.et_match_store_name)
        // toString always gives a non-null value, so the currentStoreId!! passed to the adapter
        // below cannot throw.
        currentStoreId = SharedPreferencesUtils.getInstance(Constant.PreferName.USER_INFO)?.getParam(this@SwitchStoreActivity, Constant.DataKey.STORE_ID, "").toString()

        ivBack?.setOnClickListener(View.OnClickListener { finish() })
        // A search runs on the IME send action or the Enter key, and returns true to consume the
        // event. Other actions return false and keep their default handling.
        etMatchStoreName?.xEditText?.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if ((actionId == EditorInfo.IME_ACTION_SEND || (event != null) && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                KeyboardUtils.hideSoftKeyBoard(this, v)
                setRefresh(true, REFRESH_DELAY)
                return@OnEditorActionListener true
            }
            false
        })
        // Clearing the text with the delete control reruns the search with the new content.
        etMatchStoreName?.setOnXEditTextDeleteListener(XEditText.onXEditTextDeleteListener { setRefresh(true, REFRESH_DELAY) })
        adapter = StoreListDisplayAdapter(this, object : StoreListDisplayAdapter.OnStoreSwitchClick{
            override fun switchClick(bean: Store) {
                // The chosen store id and name are written to USER_INFO before TagMainActivity
                // starts.
                SharedPreferencesUtils.getInstance(Constant.PreferName.USER_INFO)?.setParam(this@SwitchStoreActivity, Constant.DataKey.STORE_ID, bean.storeId)
                SharedPreferencesUtils.getInstance(Constant.PreferName.USER_INFO)?.setParam(this@SwitchStoreActivity, Constant.DataKey.STORE_NAME, bean.storeName)
                startActivity(Intent(this@SwitchStoreActivity, TagMainActivity::class.java))
                finish()
            }
        }, currentStoreId!!)
        rvSearchStoreList?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvSearchStoreList?.adapter = adapter
        // Without a cached user no init request is sent, so initSuccess never runs and the list is
        // not loaded.
        var user = LoginUtils.getCachedUser();
        if(user != null){
            val groupId = user.groupId
            val userName = user.userName
            // Without a group id and user name the request is sent as null
            getPresenter().initSdk(this, GsonUtils.toJson(if (groupId != null && userName != null) InitRequest(groupId, userName, LoginUtils.getCachedUserId(), System.currentTimeMillis().toString()) else null))
        }
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View?) {
    }
    /**
     * SDK 初始化成功
     */
    override fun initSuccess(bean: InitResponseData) {
        // The values are saved in preferences and also kept in fields for the list requests.
        SharedPreferencesUtils.getInstance(Constant.PreferName.USER_INFO)?.setParam(this, Constant.DataKey.USERID, bean.userId)
        SharedPreferencesUtils.getInstance(Constant.PreferName.USER_INFO)?.setParam(this, Constant.DataKey.TOKEN, bean.token)
        this.token=bean.token
        this.userId=bean.userId;
        //获取第一页门店列表
        setRefresh(true, REFRESH_DELAY)
    }

    override fun initFail(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun onRetry() {
        setRefresh(true, REFRESH_DELAY)
    }

    override fun requestDataRefresh() {
        // A refresh always restarts at page 1. The request holds the user id, the current search
        // text, pageSize 50, the page number and a timestamp, and the token goes as a separate
        // argument.
        pageNumber = 1;
        presenter.searchStoreList(this,GsonUtils.toJson(GetStoreListRequest(userId!!, etMatchStoreName?.xEditTextContent,
            pageSize,pageNumber,System.currentTimeMillis().toString()
        )),token!!)
    }

    override fun loadMoreData() {
        // If this request fails, searchStoreListFail lowers the number again. For example, a
        // failed page 3 returns to 2, so the next load-more asks for page 3 once more.
        pageNumber++
        presenter.searchStoreList(this,GsonUtils.toJson(GetStoreListRequest(userId!!, etMatchStoreName?.xEditTextContent,
            pageSize,pageNumber,System.currentTimeMillis().toString()
        )),token!!)
    }

    override fun searchStoreListSuccess(storeList: List<Store>) {
        setRefresh(false)
        // The no-data toast appears for an empty page at any position, including a load-more past
        // the last page.
        if (ListUtils.isEmpty(storeList)) {
            ToastUtil.showToast(this, R.string.no_data_yet)
        }
        adapter?.run {
            // Page 1 replaces the list and shows the empty view when the adapter then holds no
            // items. Later pages go through setList.
            if (pageNumber == 1) {
                refreshList(storeList)
                notifyDataSetChanged()
                //更新加载更多的状态
                enableRefresh(true, true)
                if (itemCount == 0) {
                    mStateView.setEmptyResource(R.layout.view_empty)
                    mStateView.showEmpty()
                } else {
                    mStateView.showContent()
                }
            } else {
                setList(storeList)
                notifyDataSetChanged()
            }
        }
    }

    override fun searchStoreListFail(msg: String?) {
        setRefresh(false)
        // Page 1 is never lowered, so a failed refresh keeps pageNumber at 1.
        if (pageNumber > 1) {
            pageNumber--
        }
        ToastUtil.showToast(this, msg);
    }
}
