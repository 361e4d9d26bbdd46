/*
 * Loads every enterprise tag and then the user's subscribed tags, and shows them in a two-column
 * grid where subscribed tags can be dragged; the new order can be posted back to the server.
 * Reading allTags in onStart fetches all tags into parentList (filtered by dealAllTag in the
 * custom version), then reads userLeble. That fills subscribeList, ids and oldSize and posts
 * message 4097. The handler then builds otherList, the adapter and the touch helper. Save runs
 * from the menu, or from a prompt on back or navigation when isChange reports an edit.
 */
package com.dallalix.teldatro.ui.activity

import android.app.AlertDialog
import android.os.Message
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.TypeReference
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityCruiseShopParentBinding
import com.dallalix.teldatro.ui.adapter.SubscribeNewAdapter
import com.dallalix.teldatro.utils.CustomVersionUtil
import com.dallalix.teldatro.utils.CustomVersionUtil.isHengKangVersion
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataProvider
import com.teldatro.api.gson.BaseNetData
import com.teldatro.api.gson.BaseNetListData
import com.teldatro.framework.network.NetUtils
import com.teldatro.helper.ItemDragHelperCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.SubscribeEntity
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.StringUtils
import io.reactivex.Observable
import org.json.JSONObject

class LabelSubscribeActivity : ToolbarActivity() {
    private val TAG = "labelsub"
    /**
     * Every tag from the last successful fetch; replaced on each load, and replaced again by
     * dealAllTag in the custom version.
     */
    private var parentList: MutableList<SubscribeEntity> = mutableListOf()
    /**
     * The user's subscribed tags, handed to the adapter as a list object. isChange reads this same
     * object, so an edit only counts as a change if it lands in this list.
     */
    private val subscribeList: MutableList<SubscribeEntity> = ArrayList()
    private var menuItem: MenuItem? = null
    private var mBinding: ActivityCruiseShopParentBinding?=null
    private var mUserShopTagList: MutableList<UserShopTagModel> = ArrayList()
    private val otherList: MutableList<SubscribeEntity> = mutableListOf()
    private var adapter: SubscribeNewAdapter? = null
    /**
     * Subscribed ids in server order, with oldSize, as the baseline isChange compares against;
     * kept index-aligned with subscribeList by userLeble.
     */
    private val ids: MutableList<String> = mutableListOf()
    private var oldSize = 0
    /**
     * Kept so the previous helper can be detached before a new one is attached on each rebuild.
     */
    private var touchHelper: ItemTouchHelper? = null
    override fun onClick(v: View) {
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }

    override fun provideViewBindingView(): View? {
        mBinding=ActivityCruiseShopParentBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    /**
     * Message 4097 is posted by userLeble once subscribeList is filled; any exception is printed
     * and swallowed, leaving the state view as it was.
     */
    override fun handlerLocalMessage(msg: Message?) {
        try {
            when(msg?.what){
                4097->{
                    if (!ListUtils.isEmpty(parentList)) {
                        otherList.clear()
                        for (bean in parentList) {
                            // otherList keeps the tags not subscribed, matched by id ignoring
                            // case; e.g. parentList ids [1,2,3] and subscribed [2] give otherList
                            // [1,3].
                            if (!getHasObj(bean, subscribeList)) {
                                otherList.add(bean)
                            }
                        }
                        val gridLayoutManager =
                            GridLayoutManager(this, 2)
                        mBinding?.cruiseShopParentList?.layoutManager = gridLayoutManager
                        mBinding?.cruiseShopParentList?.itemAnimator = DefaultItemAnimator()
                        val callback = ItemDragHelperCallback()
                        // onStart reloads on every return to this screen, so without detaching,
                        // each rebuild would leave an extra helper handling drags on the same
                        // list.
                        touchHelper?.attachToRecyclerView(null)
                        val helper = ItemTouchHelper(callback)
                        touchHelper = helper
                        helper.attachToRecyclerView(mBinding?.cruiseShopParentList)
                        adapter = SubscribeNewAdapter(
                            helper,
                             subscribeList, otherList)
                        gridLayoutManager.spanSizeLookup = object :
                            GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                val type = adapter?.getItemViewType(position)
                                // 条目类型 1 和 3 占一列，其余占满两列
                                return if (type == 1 || type == 3) {
                                    1
                                } else {
                                    2
                                }
                            }
                        }
                        mBinding?.cruiseShopParentList?.adapter = adapter
                        // The save action is revealed only once the grid has been built.
                        menuItem?.isVisible = true
                        mBinding?.cruiseShopParentStateview?.showContent()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        // Reading this property starts the request chain. It runs on every onStart, so coming back
        // to the screen reloads the lists and drops unsaved reordering.
        allTags
    }

    override fun addEvents() {
        mBinding?.gotoSetlabelsub?.setOnClickListener { v: View? ->
            readyGo(
                StoreLabelListActivity::class.java
            )
        }
    }

    override fun initViews() {
        setTitle(R.string.cruise_shop_subscribe_title)
        mBinding?.gotoSetlabelsub?.visibility=View.GONE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        menuItem = menu.findItem(R.id.action_commit)
        menuItem?.setTitle(R.string.problem_operate_save)
        // Hidden until message 4097 builds the grid.
        menuItem?.isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == R.id.action_commit) {
            if (adapter != null) {
                // Saves only a non-empty list; with nothing subscribed the action does nothing but
                // is still consumed.
                if (!ListUtils.isEmpty(adapter?.getmMyChannelItems())) {
                    saveUserParentShopList(adapter!!.getmMyChannelItems())
                }
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Returns true only when both sizes are non-zero and either differ or some index holds a
     * different id; e.g. ids [5,7] against a list now [7,5] fails at i=0. An empty list on either
     * side is always reported as unchanged.
     */
    fun isChange(): Boolean {
        val newSize = subscribeList.size
        if (newSize != 0 && oldSize != 0) {
            if (oldSize != newSize) {
                return true
            } else {
                for (i in 0 until oldSize) {
                    if (subscribeList[i].id != ids[i]) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * While the prompt is shown it returns false; the buttons then either finish or start a save,
     * and a save closes the screen only after the server accepts it.
     */
    override fun onNavigationClick(): Boolean {
        if (isChange()) {
            AlertDialog.Builder(this).setMessage(R.string.contact_tag_save_or_not)
                .setCancelable(true)
                .setNegativeButton(
                    R.string.contact_tag_unsave
                ) { dialog, which ->
                    dialog.dismiss()
                    finish()
                }.setPositiveButton(
                    R.string.btn_save
                ) { dialog, which ->
                    dialog.dismiss()
                    if (adapter != null) {
                        if (!ListUtils.isEmpty(adapter?.getmMyChannelItems())) {
                            saveUserParentShopList(adapter!!.getmMyChannelItems())
                        }
                    }
                }.show()
            return false
        } else {
            return true
        }
    }

    /**
     * Back with pending changes shows the save prompt and consumes the key; back without changes
     * finishes directly.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (isChange()) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                AlertDialog.Builder(this)
                    .setMessage(R.string.contact_tag_save_or_not).setCancelable(
                    true
                ).setNegativeButton(
                    R.string.contact_tag_unsave
                ) { dialog, which ->
                    dialog.dismiss()
                    finish()
                }
                    .setPositiveButton(
                        R.string.btn_save
                    ) { dialog, which ->
                        //点击保存
                        dialog.dismiss()
                        if (adapter != null) {
                            if (!ListUtils.isEmpty(adapter?.getmMyChannelItems())) {
                                saveUserParentShopList(adapter!!.getmMyChannelItems())
                            }
                        }
                    }.show()
                return false
            }
            // Other keys pass through even while changes are pending.
            return super.onKeyDown(keyCode, event)
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
        } else {
            return super.onKeyDown(keyCode, event)
        }
        return false
    }

    /**
     * Linear, case-insensitive id match; an empty channel list always yields false.
     */
    private fun getHasObj(compareBean: SubscribeEntity, channels: List<SubscribeEntity>): Boolean {
        if (!ListUtils.isEmpty(channels)) {
            for (i in channels.indices) {
                if (compareBean.id.equals(
                        channels[i].id, ignoreCase = true
                    )
                ) {
                    return true
                }
            }
        }
        return false
    }

    //    获取全部标签列表
    private val allTags: Unit
        get() {
            val params = OkHttpRequestParams(this)
            // The flag is sent only when a cached user exists.
            if (getCachedUser()!=null){
                params.addBodyParameter("getNewTag", 1)
            }
            OkHttpRequest.get("/teldatro-organize/enterpriseTag/getNewEnterpriseTags",params,object : StringHttpRequestCallback() {
                override fun onStart() {
                    super.onStart()
                    mBinding?.cruiseShopParentStateview?.showLoading()
                }

                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    val data: BaseNetData<BaseNetListData<SubscribeEntity>>? =
                        JSON.parseObject<BaseNetData<BaseNetListData<SubscribeEntity>>>(
                            result, object : TypeReference<BaseNetData<BaseNetListData<SubscribeEntity>>>() {})
                    if (data != null && StringUtils.isResultOk(data.result)) {
                        // The server list replaces parentList outright, so earlier state is
                        // discarded on each load.
                        parentList = data.data.data
                        //恒康的定制版本只需要展示这些
                        if (isHengKangVersion()){
                            // Filtering runs before the emptiness check, so if it removes every
                            // tag the empty state shows and the subscribed tags are never fetched.
                            dealAllTag()
                        }
                        if (ListUtils.isEmpty(parentList)) {
                            mBinding?.cruiseShopParentStateview?.showEmpty()
                        } else {
                            mBinding?.cruiseShopParentStateview?.showContent()
                            // Subscribed tags are requested only after all tags load, because
                            // building the grid needs parentList to split subscribed and other
                            // tags.
                            userLeble
                        }
                    } else {
                        mBinding?.cruiseShopParentStateview?.showRetry()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    mBinding?.cruiseShopParentStateview?.showRetry()
                }
            })
        }

    /**
     * 获取用户已订阅的标签列表
     */
    val userLeble: Unit
        get() {
            val params = OkHttpRequestParams()
            // Without a cached user no request is made, so the grid is never built and save stays
            // hidden.
            if (getCachedUser()==null){
                return
            }
            params.addBodyParameter("moduleId", 2)
            OkHttpRequest.get("/teldatro-organize/enterpriseTag/getUserShopTags",params,object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    val response =
                        DataProvider.getInstance().providerListUserShopTag(this@LabelSubscribeActivity,result)
                    // Any other status shows the failure message as a toast and leaves the grid
                    // untouched.
                    if (response.statusCode == 24577) {
                        mUserShopTagList = response.responseEntity.successList as MutableList<UserShopTagModel>
                        subscribeList.clear()
                        ids.clear()
                        // Reset before refilling so repeated onStart loads don't append duplicates
                        // or keep a stale baseline.
                        oldSize = 0
                        if (!ListUtils.isEmpty(mUserShopTagList)) {
                            for (i in mUserShopTagList.indices) {
                                // In the custom version only tags passing the same check as
                                // dealAllTag are kept; ids receives exactly the kept ids, so
                                // ids[i] matches subscribeList[i].
                                if (!isHengKangVersion() || CustomVersionUtil.isHengkangNeedFunction(
                                        mUserShopTagList[i].tagType)){
                                    val bean = SubscribeEntity()
                                    bean.id = mUserShopTagList[i].id.toString()
                                    ids.add(mUserShopTagList[i].id.toString())
                                    bean.name = mUserShopTagList[i].tagName
                                    subscribeList.add(bean)
                                }
                            }
                            // Taken after filtering; stays 0 when nothing was kept, which makes
                            // isChange report no change.
                            oldSize = subscribeList.size
                        }
                        // Posted even with no subscriptions, so the grid still shows every tag as
                        // unsubscribed.
                        mHandler.sendEmptyMessage(4097)
                    } else {
                        CommonUtils.showToast(
                            this@LabelSubscribeActivity, response.responseEntity.failureMsg)
                    }
                }

                // Failure is ignored: the state view keeps showing content and save stays hidden.
                override fun onFailure(errorCode: Int, msg: String?) {

                }
            })
        }

    /**
     * Builds the body as a JSON array of ids in the adapter's current order; ids [3,8,5] become
     * "[3,8,5]". Ids are inserted unquoted, so parseArray reads numeric ids as numbers.
     */
    private fun saveUserParentShopList(mMyChannelItems: List<SubscribeEntity>) {
        startDialog(getString(R.string.contact_tag_save))
        val params = OkHttpRequestParams(this)
        if (ListUtils.isEmpty(mMyChannelItems)) {
            return
        }
        var tempJson = "["
        // All but the last id get a trailing comma; the last is appended afterwards so the array
        // has no dangling comma.
        for (i in 0 until mMyChannelItems.size - 1) {
            tempJson += mMyChannelItems[i].id
            tempJson += ","
        }
        tempJson += mMyChannelItems[mMyChannelItems.size - 1].id
        tempJson += "]"
        params.applicationJsonArray(JSONArray.parseArray(tempJson))


        OkHttpRequest.post("/teldatro-organize/enterpriseTag/saveUserShopTags",params,object : StringHttpRequestCallback() {
            override fun onStart() {
                super.onStart()
            }

            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                val isError =
                    JSONObject(result).optBoolean("isError")
                closeDialog()
                if (!isError) {
                    // The only path where saving closes the screen, reporting RESULT_OK to the
                    // caller.
                    setResult(RESULT_OK)
                    finish()
                } else {
                    val msg =
                        JSONObject(result).optString("message")
                    // A blank server message falls back to the generic failure text.
                    SnackbarUtils.showCommit(
                        mBinding?.cruiseShopParentList, if (StringUtils.isBlank(
                                msg
                            )
                        ) getString(R.string.dialog_fail_message) else msg
                    )
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                closeDialog()
                // Transport failures show the callback's message and keep the screen open for
                // another try.
                SnackbarUtils.showCommit(mBinding?.cruiseShopParentList,msg)
            }
        })
    }

    //恒康定制版本只保留需要的标签
    private fun dealAllTag() {
        val newList1:MutableList<SubscribeEntity> = mutableListOf()
        val observable = Observable.just(parentList)
        val function =
            { subscribeEntities: MutableList<SubscribeEntity> ->
                for (subscribeEntity in subscribeEntities){
                    if (CustomVersionUtil.isHengkangNeedFunction(subscribeEntity.tagType)) {
                        newList1 += subscribeEntity
                    }
                }
                Observable.just(newList1)
            }
        observable.flatMap(function).subscribe { parentList = it }
    }
}
