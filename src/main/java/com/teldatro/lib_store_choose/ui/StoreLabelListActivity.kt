/*
 * Shows store tags as a searchable, pull-to-refresh list whose rows can be opened, reordered by
 * dragging, deleted from a bottom dialog, and added to through a menu action. getStoreTags fetches
 * the tags, filtered by the search text kept in keyWords, into dataList. It gives each shop a sort
 * letter and posts message 4097, whose handler passes dataList to the adapter. A drag relies on
 * the adapter's long-click callback having stored the tag id and start row first. The
 * ItemTouchHelper callback then swaps dataList as rows move and, on release, sends direction and
 * distance to the server before the list reloads.
 */
package com.teldatro.lib_store_choose.ui

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.Gson
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.UserTagApi
import com.teldatro.api.commonapi.UserTagParamsSet
import com.teldatro.event.shop.ShopFavorChangeEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.adapter.StoreLabelListAdapter
import com.teldatro.lib_store_choose.databinding.ActivityStorelabelBinding
import com.teldatro.lib_store_choose.dialog.CreateLabelDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.User
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.ui.base.SwipeBaseActivity
import com.teldatro.utils.CharacterParser
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.DividerItemDecoration
import com.teldatro.widget.XEditText
import com.teldatro.widget.dialog.BottomDeleteDialog
import com.socks.library.KLog

import java.util.ArrayList
import java.util.Collections
import java.util.Locale

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Holds the list state in fields shared by the adapter callbacks, the drag callback and the
 * network replies, all of which read or change dataList and the drag positions.
 */
class StoreLabelListActivity : SwipeBaseActivity() {

    /**
     * Id of the tag last long-pressed; saveSetOrder sends it as the tag being moved, so it must be
     * set before a drag ends.
     */
    private var mId = 0
    private var mBottomDeleteDialog: BottomDeleteDialog? = null
    /**
     * Row where the current drag began, set from the long-click callback and compared with
     * mEndPosition when the drag is released.
     */
    private var mStartPosition = 0
    private var mEndPosition = 0
    /**
     * Tags from the latest successful fetch, kept in display order; row drags swap its entries so
     * that later index lookups match the screen.
     */
    private val dataList: MutableList<UserShopTagModel> = ArrayList()
    private var adapter: StoreLabelListAdapter? = null
    /**
     * Last trimmed search text, reused by pull-to-refresh and by the shop-favour event so a reload
     * keeps the current filter.
     */
    private var keyWords: String? = null
    lateinit var binding: ActivityStorelabelBinding
    lateinit var pullBinding: PulltorefreshRecycleviewBinding

    override fun provideViewBindingView(): View {
        binding = ActivityStorelabelBinding.inflate(layoutInflater)
        // The pull-to-refresh layout lives inside the activity layout, so binding it to the same
        // root finds its recycler and state view there.
        pullBinding = PulltorefreshRecycleviewBinding.bind(binding.root)
        return binding.root
    }

    override fun handlerLocalMessage(message: Message?) {
        // Requires a non-null message. Only code 4097, which getStoreTags posts after each
        // successful fetch, is handled.
        when (message!!.what) {
            // Refresh the list after the tags have been loaded
            4097 -> {
                // Any row left open by a swipe is closed before the contents are replaced, so it
                // does not stay open over a different tag.
                adapter!!.closeSwipeItemLayoutWithAnim()
                if (!ListUtils.isEmpty(dataList)) {
                    pullBinding.stateview.showContent()
                    adapter!!.clearList()
                    adapter!!.setList(dataList)
                    adapter!!.notifyDataSetChanged()
                } else
                    pullBinding.stateview.showEmpty()
            }
        }
    }

    override fun addEvents() {
        binding.etSearch.setOnXEditTextChangedListener(object :
            XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Trimmed text, possibly empty, is stored and sent as the tag filter on every
                // edit, so each keystroke starts a new fetch.
                keyWords = s?.toString()?.trim()
                getStoreTags(keyWords)
            }
        })
    }

    override fun initViews() {
        setTitle(R.string.store_label_tran)
        //初始化RecyclerView
        val layoutManager = LinearLayoutManager(this)
        val decoration =
            DividerItemDecoration(this, 1)

        // The divider and layout manager must be set before the adapter is attached below.
        pullBinding.recycleview.addItemDecoration(decoration)
        pullBinding.recycleview.layoutManager = layoutManager
        val itemAnimator = pullBinding.recycleview.itemAnimator as SimpleItemAnimator
        // With change animations off, rebinding a changed row does not crossfade.
        itemAnimator.supportsChangeAnimations = false

        //适配器
        adapter = StoreLabelListAdapter(this, true, object :
            StoreLabelListAdapter.IStoreLabelListCallBack {
            // Reads the tag from dataList at the clicked position rather than from result. Request
            // code 0 is the one onActivityResult answers with a reload.
            override fun onItemClick(position: Int, result: UserShopTagModel) {
                val bundle = Bundle()
                bundle.putString("tagId", dataList[position].id.toString())
                bundle.putString("shopCount", dataList[position].shopCount.toString())
                readyGoForResult(StoreListOfTagActivity::class.java, 0, bundle)
            }

            override fun onDelete(tagId: String, position: Int) {
                // Reads the tag from the adapter's own list, and the same position is later
                // removed from that list once the delete succeeds.
                val message = adapter!!.list.get(position)
                if (message != null && message is UserShopTagModel) {
                    initDialog(message, position)
                }
            }

            override fun onLongClock(position: Int) {
                // Records the start row and tag id that clearView and saveSetOrder later use to
                // describe the move.
                mStartPosition = position
                mId = (dataList.get(position).id)
            }
        })
        pullBinding.recycleview.adapter = adapter
        pullBinding.stateview.setEmptyResource(R.layout.view_empty)
        pullBinding.stateview.setEmptyWithMsg(R.string.contact_tag_no_message, R.drawable.error_no_label)
        // Loading reuses the empty layout, shown with the loading message until the first reply
        // replaces it.
        pullBinding.stateview.setLoadingResource(R.layout.view_empty)
        pullBinding.stateview.showLoadingWithMsg(R.string.dialog_load_message)
        enableRefresh(true, false)

        // mCallback is a property set when the activity object is built, so it already exists when
        // initViews runs even though it is declared further down.
        val touchHelper = ItemTouchHelper(mCallback)
        touchHelper.attachToRecyclerView(pullBinding.recycleview)


        getStoreTags()
    }

    /**
     * Drives drag-to-reorder. Rows move one step per onMove, and clearView turns the net move into
     * a single sort request.
     */
    var mCallback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // Only vertical dragging is allowed. Swipe flags are 0, so swiping is off and onSwiped
            // never runs.
            return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Pull-to-refresh is turned off while dragging so a vertical drag is not taken as a
            // pull. It is turned back on when the drag ends.
            enableRefresh(false)
            //得到当拖拽的viewHolder的Position
            val fromPosition = viewHolder.adapterPosition
            //拿到当前拖拽到的item的viewHolder
            val toPosition = target.adapterPosition
            // ItemTouchHelper calls onMove once per row crossed, so a drag from 1 to 3 gives the
            // swaps 1↔2 and then 2↔3, leaving dataList in the order shown.
            adapter!!.notifyItemMoved(fromPosition, toPosition)
            //交换元素
            Collections.swap(dataList, viewHolder.adapterPosition, target.adapterPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            // In a non-idle state ItemTouchHelper passes the selected holder, so the non-null
            // assertion holds there. The shadow background marks the row being dragged.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                enableRefresh(false)
                //改变Item的Background色
                viewHolder!!.itemView.setBackgroundResource(R.drawable.bg_shadow_radius_5)
            }
            super.onSelectedChanged(viewHolder, actionState)
        }

        // Runs when the drag ends, restoring the normal background and comparing where the row
        // started with where it landed.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            viewHolder.itemView.setBackgroundResource(R.color.main_bg_color)
            mEndPosition = viewHolder.layoutPosition
            // Example: a drag from row 5 to row 2 gives moveNum 3 with SORT_DIRECTION_UP (1), and
            // one from 1 to 4 gives moveNum 3 with SORT_DIRECTION_DOWN (2). An unchanged position
            // sends nothing and only turns refresh back on.
            if (mStartPosition > mEndPosition) {
                moveNum = mStartPosition - mEndPosition
                saveSetOrder(SORT_DIRECTION_UP, moveNum)
            } else if (mStartPosition < mEndPosition) {
                moveNum = mEndPosition - mStartPosition
                saveSetOrder(SORT_DIRECTION_DOWN, moveNum)
            } else {
                enableRefresh(true)
            }
        }
    }

    /**
     * Sends SORT_TYPE, the dragged tag's mId, the direction constant and the row count moved.
     * Every reply path then reloads through setRefresh(true), so the list shows the server's
     * order.
     */
    private fun saveSetOrder(type: Int, num: Int) {
        UserTagApi.getInstance().getSortTagAndGroup(
            UserTagParamsSet.getSortTagAndGroup(this@StoreLabelListActivity, SORT_TYPE, mId,
                type, num),
            object : StringHttpRequestCallback() {
                override fun onSuccess(objects: String?) {
                    super.onSuccess(objects)
                    KLog.d("ToolbarActivity", objects)
                    this@StoreLabelListActivity.setRefresh(true)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    ToastUtil.showToast(this@StoreLabelListActivity, R.string.server_exception_try_again)
                    this@StoreLabelListActivity.setRefresh(true)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    ToastUtil.showToast(this@StoreLabelListActivity, R.string.server_exception_try_again)
                    this@StoreLabelListActivity.setRefresh(true)
                }
            })
        // Pull-to-refresh is turned back on here. The reload starts once the sort reply arrives
        // (success or not), so the list comes back in the stored order.
        enableRefresh(true)
    }

    /**
     * 删除租户标签
     */
    private fun initDialog(userShopTagModel: UserShopTagModel, position: Int) {
        // Confirming deletes the tag by id and its row by position, then dismisses the dialog.
        // Cancelling sends no request.
        mBottomDeleteDialog = BottomDeleteDialog(this) {
            deleteUserTags(userShopTagModel.id.toString(), position)
            mBottomDeleteDialog!!.dismissDialog()
        }
        // The title fills the tag name into the store_choose_tag_name string.
        val title = SpannableString(
            getString(
                R.string.store_choose_tag_name,
                userShopTagModel.tagName
            )
        )
        mBottomDeleteDialog!!.setTitle(title.toString())
        mBottomDeleteDialog!!.setConfirmText(getString(R.string.homev2_commom_remove))
        mBottomDeleteDialog!!.setCancelText(getString(R.string.cancel))
        mBottomDeleteDialog!!.showDialog()
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEventMainThread(event: ShopFavorChangeEvent?) {
        // Any shop favour change reloads the tags with the current search text, since shop counts
        // and contents may have changed.
        if (event != null) {
            getStoreTags(keyWords)
        }
    }

    override fun onNetDisconnected() {}
    override fun onNetConnected(type: NetUtils.NetType?) {}
    /**
     * Pull-to-refresh reloads with the stored keyWords rather than clearing the filter.
     */
    override fun requestDataRefresh() {
        super.requestDataRefresh()
        getStoreTags(keyWords)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_video_setting, menu)
        val item = menu.findItem(R.id.action_setting)
        // Requires a logged-in cached user; if getCachedUser returned null, the assertion would
        // throw.
        val loginUser = LoginUtils.getCachedUser()!!
        val gradeId = loginUser.gradeId
        // The add action is shown only when the user's gradeId equals User.POSITION_MANAGE. A null
        // or any other grade hides it and clears its title.
        if (gradeId != null) {
            if (gradeId == User.POSITION_MANAGE) {
                item.isVisible = true
                item.setTitle(getString(R.string.str_manager))
                item.setIcon(R.drawable.label_add)
            } else {
                item.setTitle("")
                item.isVisible = false
            }
        } else {
            item.setTitle("")
            item.isVisible = false
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_setting) {
            create()
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    /**
     * 新建标签
     */
    private fun create() {
        // The dialog passes the typed name to commit. An empty name shows a toast and sends
        // nothing; otherwise a new tag is created with no id and no shops.
        val dialog = CreateLabelDialog(this@StoreLabelListActivity)
        dialog.setListener(object : CreateLabelDialog.RegisterListener {
            override fun commit(str: String) {
                if (!StringUtils.isEmpty(str)) {
                    createLabel("", str, "")
                } else {
                    ToastUtil.showToast(
                        this@StoreLabelListActivity,
                        R.string.contact_label_member_is_none
                    );
                    return
                }
            }

            override fun cancel() {}
        })
        dialog.show()
    }

    /**
     * 创建用户组 -> 店铺标签
     */
    private fun createLabel(tagid: String, tagName: String?, shopIds: String) {
        // The tagId parameter is added only when non-empty, so a create call like the one from
        // create() posts just the tag name and shop ids.
        val params = OkHttpRequestParams(this)
        if (!TextUtils.isEmpty(tagid)) {
            params.addBodyParameter("tagId", tagid)
        }
        // Trimming with it <= ' ' also strips control characters, not just spaces.
        params.addBodyParameter("tag", tagName?.trim { it <= ' ' })
        params.addBodyParameter("depIds", shopIds)
        startDialogFinish(
            getString(R.string.contact_tag_save),
            "/teldatro-organize/departments/saveEnterpriseTag",
            null,
            false
        )
        OkHttpRequest.post("/teldatro-organize/departments/saveEnterpriseTag", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                // The body is read as JSON with isError and data or message fields. On success the
                // data object becomes a UserShopTagModel that is handed to StoreLabelActivity
                // under request code 201.
                if (!JSONObject(result).optBoolean("isError")) {
                    val opt = JSONObject(result).optString("data")
                    closeDialog()
                    val gson = Gson()
                    val shopTagModel = gson.fromJson(opt, UserShopTagModel::class.java)
                    val bundle = Bundle()
                    bundle.putParcelable(INTENT_LABEL_SHOP_DATA,shopTagModel)
                    readyGoForResult(StoreLabelActivity::class.java,201, bundle)
                } else {
                    val msg = JSONObject(result).optString("message")
                    closeDialog()
                    // The server message DUPLICATE maps to the local name-repeated text. Any other
                    // message is shown as received.
                    if (msg == "DUPLICATE") {
                        SnackbarUtils.showCommit(
                            mToolbar,
                            R.string.contact_label_name_repetition
                        )
                    } else {
                        SnackbarUtils.showCommit(
                            mToolbar,
                            msg
                        )
                    }
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                closeDialog()
                SnackbarUtils.showCommit(mToolbar, msg)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 0 (returning from a tag's shop list) triggers a reload; request 201 from
        // tag creation is not handled here.
        when (requestCode) {
            0 -> setRefresh(true)
        }
    }

    /**
     * 请求店铺标签列表
     */
    private fun getStoreTags(tagName: String? = null) {
        // Passes 0 and the optional tag name as the filter. A null tagName, as in the first call
        // from initViews, requests the tags without a name filter.
        UserTagApi.getInstance().getEnterpriseTagTree(
            UserTagParamsSet.getEnterpriseTagTree(this@StoreLabelListActivity, 0, tagName),
            object : OnResponseCallback<List<UserShopTagModel>>() {
                override fun onStart() {
                    super.onStart()
                }

                override fun onSuccess(data: List<UserShopTagModel>?) {
                    super.onSuccess(data)
                    // Ends the refresh indicator before the list is updated.
                    refreshFinish()
                    // A null data keeps the previous dataList but still posts 4097, so the handler
                    // re-shows the old rows or the empty state.
                    if (data != null) {
                        dataList.clear()
                        dataList.addAll(data)
                        val characterParser = CharacterParser.getInstance()
                        for (i in 0 until dataList.size) {
                            dataList[i].shops.forEach { shopBean ->
                                val pinyin = characterParser.getSelling(shopBean.name)
                                var sortString = pinyin.take(1).uppercase(Locale.getDefault())
                                if (sortString.matches("[A-Z]".toRegex())) {
                                    shopBean.sortLetter = sortString.uppercase(Locale.getDefault());
                                } else {
                                    shopBean.sortLetter = "#";
                                }
                            }

                        }
                    }
                    mHandler.sendEmptyMessage(4097)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    refreshFinish()
                    // A failed fetch leaves dataList and the adapter unchanged and only shows the
                    // empty view with the fetch-error message.
                    pullBinding.stateview.showEmptyWithMsg(getString(R.string.contact_tag_get_null))
                }
            })
    }


    /**
     * 删除用户标签
     */
    private fun deleteUserTags(tagIds: String, position: Int) {
        val params = OkHttpRequestParams(this)
        // An empty id sends the request without a tagId parameter.
        if (!StringUtils.isEmpty(tagIds))
            params.addBodyParameter("tagId", tagIds)

        startDialogFinish(
            getString(R.string.being_deleted), "/teldatro-organize/departments/deleteEnterpriseTag",
            null,
            false
        )
        OkHttpRequest.post("/teldatro-organize/departments/deleteEnterpriseTag", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                val ret = JSONObject(result).optBoolean("isError")
                closeDialog()
                if (!ret) {
                    // Removes by the position captured when the delete was requested. The row is
                    // taken out of the adapter's list and animated away without a reload.
                    adapter!!.list.removeAt(position)
                    adapter!!.notifyItemRemoved(position)
                    // When the last row is deleted, the state view switches to the no-tags
                    // message.
                    if (adapter!!.itemCount == 0)
                        pullBinding.stateview
                            .showEmptyWithMsg(getString(R.string.contact_tag_no_message))
                } else {
                    SnackbarUtils.showCommit(mToolbar, getString(R.string.delete_failed))
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                closeDialog()
                SnackbarUtils.showCommit(mToolbar, msg)
            }
        })
    }

    override fun onClick(view: View) {}

    /**
     * Values shared by all instances of this activity.
     */
    companion object {
        const val INTENT_LABEL_SHOP_DATA = "INTENT_LABEL_SHOP_DATA"
        /**
         * Direction codes sent to the sort request: 1 when a row moved toward the top, 2 when it
         * moved toward the bottom.
         */
        const val SORT_DIRECTION_UP = 1
        const val SORT_DIRECTION_DOWN = 2

        /**
         * Distance of the last completed drag in rows, written by clearView just before it is
         * sent.
         */
        var moveNum = 0
        var SORT_TYPE = 7
    }
}
