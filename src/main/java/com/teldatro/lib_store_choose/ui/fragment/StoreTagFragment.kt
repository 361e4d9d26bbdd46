/*
 * Shows the enterprise store tags in a RecyclerView and lets managers reorder or delete them. The
 * list loads once on first resume, again on retry, on pull refresh, and when a
 * StoreParamsChangedEvent arrives with isChange set. Each response is copied and given pinyin sort
 * letters on a worker thread, then posted back through mHandler, where dataList is replaced and
 * message 4097 picks the content or empty view. Only a user whose gradeId equals
 * User.POSITION_MANAGE sees the manage row, can drag tags, and passes the delete check. Tapping a
 * tag opens StoreToTagListActivity, and the manage row opens StoreTagListActivity.
 */
package com.teldatro.lib_store_choose.ui.fragment

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpToRetrofit
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.UserTagApi
import com.teldatro.api.commonapi.UserTagParamsSet
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.adapter.StoreTagListAdapter
import com.teldatro.lib_store_choose.databinding.FragmentStoretaglistBinding
import com.teldatro.lib_store_choose.event.StoreParamsChangedEvent
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.lib_store_choose.ui.StoreTagListActivity
import com.teldatro.lib_store_choose.ui.StoreToTagListActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.User
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.ui.base.BaseFragment
import com.teldatro.utils.CharacterParser
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.water.WaterConfigUtils
import com.socks.library.KLog
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

import java.util.ArrayList
import java.util.Collections
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class StoreTagFragment() : BaseFragment() {

    /**
     * Backing list handed to the adapter. getStoreTags replaces its contents only inside the
     * mHandler.post block, and drags swap its entries in place.
     */
    private val dataList: MutableList<UserShopTagModel> = ArrayList()

    private lateinit var adapter: StoreTagListAdapter
    /**
     * Set by the adapter's onLongClick before a drag begins. clearView compares it with
     * mEndPosition to find the direction and distance of the move.
     */
    private var mStartPosition: Int = 0
    private var mEndPosition: Int = 0
    /**
     * Id of the tag that was long-pressed last. saveSetOrder sends it as the tag being moved.
     */
    private var mId: Int = 0
    /**
     * Lets onRealResume start the first load only once; later loads come from refresh, retry or
     * events.
     */
    private var isFirstInit = true
    /**
     * Grade of the cached login user, read in initViews. Null is treated like a non-manager: the
     * manage row is hidden, delete is refused and no drag helper is attached.
     */
    private var mGradeId: Int? = null
    lateinit var binding: FragmentStoretaglistBinding

    override fun handlerMessage(message: Message) {
        when(message.what){
            // sent once the tag list has been loaded and sorted
            4097 -> {
                // Any open swipe item is closed first, so no row stays open over content that is
                // about to change.
                adapter.closeSwipeItemLayoutWithAnim()
                if (!ListUtils.isEmpty(dataList)){
                    binding.stateviewStoreTag?.let {
                        it.showContent()
                        adapter.notifyDataSetChanged()
                    }
                }else{
                    binding.stateviewStoreTag?.let {
                        // If the empty view cannot be set up with its message and image, the retry
                        // view with plain text is shown instead, so the page is never left blank.
                        try {
                            it.setEmptyWithMsg(R.string.contact_tag_no_message, R.drawable.error_no_label)
                        }catch (e: Exception){
                            it.showRetryWithMsg("no  data")
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStoretaglistBinding.inflate(inflater, container, false)
        // The check stops a second registration when the view is created again, which EventBus
        // would reject.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onNetConnected(netType: NetUtils.NetType) {
    }

    override fun onNetDisconnected() {
    }

    override fun addEvents() {
        binding.tvStoreTagManage.setOnClickListener(this)
        binding.ivStoreTagManage.setOnClickListener(this)
        // Retry runs the same load as the first resume, and its callbacks clear the refresh state
        // again.
        binding.stateviewStoreTag.setOnRetryClickListener {
            getStoreTags()
        }
    }

    /**
     * Runs on the main thread. A null event or isChange false does nothing; otherwise the spinner
     * is shown and requestDataRefresh reloads, and each getStoreTags callback turns the spinner
     * off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: StoreParamsChangedEvent?) {
        if (event == null){
            return
        }
        val isChange = event.isChange

        if (isChange){
            this.setRefreshing(true)
            this.requestDataRefresh()
        }
    }

    override fun initViews() {
        val loginUser = LoginUtils.getCachedUser();
        // A cached user must exist here, since the result is force-unwrapped.
        mGradeId = loginUser!!.gradeId
        val linearLayoutManager = LinearLayoutManager(activity)
        //添加分割线
        val dividerItemDecoration = DividerItemDecoration(activity, 1)
        binding.recyclerStoreList.addItemDecoration(dividerItemDecoration)
        binding.recyclerStoreList.layoutManager = linearLayoutManager
        val itemAnimator = binding.recyclerStoreList.itemAnimator as SimpleItemAnimator
        // With change animations off, notifyItemChanged and notifyDataSetChanged redraw rows in
        // place without the default cross-fade.
        itemAnimator.supportsChangeAnimations = false

        binding.stateviewStoreTag.setEmptyResource(R.layout.view_empty)
        binding.stateviewStoreTag.setEmptyWithMsg(R.string.contact_tag_no_message, R.drawable.error_no_label)

        adapter = StoreTagListAdapter(context, R.layout.item_contact_label_list, dataList, object: StoreTagListAdapter.OnTagClickListener{
            // Only managers get the confirm dialog. Everyone else, including a null grade, gets
            // the no-privileges toast.
            override fun deleteClick(tagIndex: Int) {
                if (mGradeId != null) {
                    if (mGradeId ==  User.POSITION_MANAGE) {
                        val uPLabel: UserShopTagModel =  adapter.datas[tagIndex] as UserShopTagModel
                        initDialog(uPLabel, tagIndex) //执行删除标签方法
                    } else {
                        ToastUtil.showToast(mContext, R.string.privileges_none)
                    }
                } else {
                    ToastUtil.showToast(mContext, R.string.privileges_none)
                }
            }

            // The adapter reports the long press before ItemTouchHelper starts the drag, so the
            // start position and id are set before clearView reads them.
            override fun onLongClick(position: Int) {
                mStartPosition = position
                mId = dataList.get(position).id
            }

        })
        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener{
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // Taps are ignored while a refresh is running, because dataList may be swapped out
                // at any moment.
                if (mSwipeRefreshLayout.isRefreshing) return;
                // The shared StoreIntentManager is reset before its config is set, so nothing left
                // from an earlier flow carries into StoreToTagListActivity.
                StoreIntentManager.getInstance().reset()
                StoreIntentManager.getInstance().setmCurrentConfig(3)
                val bundle: Bundle = Bundle()
                // The id and shop count are passed as strings and sent with request code 0.
                bundle.putString("tagId", dataList.get(position).id.toString() )
                bundle.putString("shopCount", dataList.get(position).shopCount.toString() )
                readyGoForResult(StoreToTagListActivity::class.java, 0, bundle);

            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
                return false
            }

        })
        binding.recyclerStoreList.adapter = adapter
        // A non-manager or null grade uses INVISIBLE rather than GONE, so the row keeps its space
        // in the layout.
        mGradeId?.let {
            if (it != User.POSITION_MANAGE) {
                binding.rlStoreTag1.visibility = View.INVISIBLE
            }else {
                binding.rlStoreTag1.visibility = View.VISIBLE
            }
        }?: run {
            binding.rlStoreTag1.visibility = View.INVISIBLE
        }


        if (mGradeId != null) {
            if (mGradeId ==  User.POSITION_MANAGE) {  // 只有店长可以拖动门店标签
                // Drag support is attached only for managers; for other users mCallback is never
                // used.
                ItemTouchHelper(mCallback).attachToRecyclerView(binding.recyclerStoreList)
            }
        }


        val mWtaterV = binding.tvWaterMark
        WaterConfigUtils.addPageWaterMark(mContext, 2, mWtaterV);
    }

    /**
     * Vertical drag only. Swipe flags are 0, so onSwiped is never reached.
     */
    var mCallback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
        //是否处理滑动事件 以及拖拽和滑动的方向 如果是列表类型的RecyclerView的只存在UP和DOWN，
        // 如果是网格类型的则有UP，DOWN，LEFT，RIGHT
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            return makeMovementFlags(dragFlags, 0)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            //得到当拖拽的viewHolder的Position
            val fromPosition = viewHolder.adapterPosition
            //拿到当前拖拽到的item的viewHolder
            val toPosition = target.adapterPosition
            // onMove runs once for each row the item passes. Each call swaps two neighbours, so a
            // long drag becomes a chain of adjacent swaps in dataList.
            adapter.notifyItemMoved(fromPosition, toPosition)
            Collections.swap(dataList, viewHolder.adapterPosition, target.adapterPosition)
            return true
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            //当长按选中item的时候（拖拽开始的时候）调用
            if (actionState != 0) {
                // Any state other than idle means an item was picked up, and in that case
                // viewHolder is not null.
                viewHolder!!.itemView.setBackgroundResource(R.drawable.bg_shadow_radius_5)
            }
            super.onSelectedChanged(viewHolder, actionState)
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            //当拖拽选中后放开（拖拽结束）时调用
            //恢复Item的背景色
            viewHolder.itemView.setBackgroundResource(R.color.main_bg_color)
            // Example: a long press at 5 and a drop at 2 gives direction up with moveNum 3. A drop
            // at 8 gives direction down with moveNum 3. A drop at the start position sends
            // nothing.
            mEndPosition = viewHolder.layoutPosition
            if (mStartPosition > mEndPosition) {
                moveNum= mStartPosition - mEndPosition
                saveSetOrder(SORT_DIRECTION_UP, moveNum) //移动的方向&移动的距离
            } else if (mStartPosition < mEndPosition) {
                moveNum= mEndPosition - mStartPosition;
                saveSetOrder(SORT_DIRECTION_DOWN, moveNum); //移动的方向&移动的距离
            }
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            //当滑动的时候调用
        }
    }

    /**
     * Sends the sort type, the dragged tag id, the direction and the distance. On success the list
     * is reloaded from the server. On either failure only a toast appears, and the list keeps its
     * local dragged order.
     */
    private fun saveSetOrder(direction: Int, moveNum: Int) {
        UserTagApi.getInstance().getSortTagAndGroup(UserTagParamsSet.getSortTagAndGroup(this, SORT_TYPE, mId, direction, moveNum), object : StringHttpRequestCallback(){
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                requestDataRefresh()
                KLog.d(TAG, t)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                //保存排序失败
                ToastUtil.showToast(mContext, R.string.server_exception_try_again)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showToast(mContext, R.string.server_exception_try_again)

            }
        })

    }

    /**
     * 初始化弹框
     *
     * @param label
     * @param position
     */
    private fun initDialog(label: UserShopTagModel, position: Int) {
        // Cancel only closes the dialog. Submit closes it and then starts the delete request for
        // this tag and row.
        AlertDialog.Builder(mContext).setMessage(R.string.str_is_delete).setCancelable(true)
            .setNegativeButton(R.string.cancel, object : DialogInterface.OnClickListener {
                override fun onClick(dialogInterface: DialogInterface, i: Int) {
                    dialogInterface.dismiss()
                }
            }).setPositiveButton(R.string.btn_submit, object : DialogInterface.OnClickListener {
                override fun onClick(dialogInterface: DialogInterface, i: Int) {
                    dialogInterface.dismiss()
                    deleteUserTags(label.id.toString(), position)
                }
            }).show()
    }

    //删除门店标签
    private fun deleteUserTags(tagId: String, position: Int) {
        // If tagId is empty, the request goes out with no tagId parameter.
        val params = OkHttpRequestParams(this)
        if (!StringUtils.isEmpty(tagId)) {
            params.addBodyParameter("tagId", tagId)
        }
        // A blocking progress dialog is shown for the whole request. Both callbacks close it
        // before doing anything else.
        startDialogFinish(getString(R.string.being_deleted), "/teldatro-organize/departments/deleteEnterpriseTag", null, false)

        OkHttpToRetrofit.getInstance().postFormParseRequest("/teldatro-organize/departments/deleteEnterpriseTag",
            params, object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    closeDialog()
                    val jsonObject = JSONObject(result)
                    // optBoolean gives false when isError is missing, so a response without the
                    // field counts as a success.
                    val isError: Boolean = jsonObject.optBoolean("isError")
                    if (!isError) {
                        // Removes the row from the adapter's list by position and animates it out.
                        // The change notice then redraws the row that now holds that position.
                        adapter.datas.removeAt(position)
                        adapter.notifyItemRemoved(position)
                        adapter.notifyItemChanged(position)
                        // When the last tag is removed, the empty view is shown here instead of
                        // through message 4097.
                        if (adapter.itemCount == 0) {
                            binding.stateviewStoreTag.showEmptyWithMsg( getString(R.string.contact_tag_no_message))
                        }
                    } else {
                        ToastUtil.showToast( mContext, getString(R.string.delete_failed))
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    closeDialog()

                    ToastUtil.showToast(mContext, msg)
                }
            })
    }

    override fun onRealPause() {
    }

    override fun onRealResume() {
        // Only the first resume loads data. Later resumes depend on refresh, retry or events.
        if (isFirstInit) {
            isFirstInit = false;
            getStoreTags();
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_store_tag_manage, R.id.tv_store_tag_manage -> {
                val intent = Intent(mContext, StoreTagListActivity::class.java)
                // TYPE (-1) is passed as the "type" extra to StoreTagListActivity.
                intent.putExtra("type", TYPE)
                startActivity(intent)
            }
        }
    }

    override fun requestDataRefresh() {
        // The base refresh runs first, then the tags are fetched again.
        super.requestDataRefresh()
        getStoreTags()
    }

    private fun getStoreTags() {

        KLog.i("OkHttpToRetrofit", "getStoreTags()")
        // Requests the enterprise tag tree with 0 as its parameter. Every callback ends the
        // refresh spinner.
        UserTagApi.getInstance().getEnterpriseTagTree(UserTagParamsSet.getEnterpriseTagTree(this, 0),
            object : OnResponseCallback<List<UserShopTagModel>>() {
                override fun onSuccess(data: List<UserShopTagModel>) {
                    super.onSuccess(data)
                    setRefreshing(false);
                    // Pinyin letters are worked out off the main thread on a copy. The list is
                    // swapped in and the UI refreshed on the main thread through the handler.
                    Thread(Runnable {
                        // The copy keeps the worker from iterating dataList while the UI may read
                        // it. The tag and shop objects inside are still shared.
                        val newList: List<UserShopTagModel> = ArrayList(data)
                        try {
                            val characterParser: CharacterParser = CharacterParser.getInstance()
                            for (i in newList.indices) {
                                val label: UserShopTagModel  = newList.get(i);
                                // Every shop of every tag gets a sortLetter: its first pinyin
                                // letter when that is A–Z, otherwise "#". Example: a name whose
                                // pinyin starts with a digit gets "#".
                                for (model: FavorShop in label.shops) {
                                    val pinyin: String = characterParser.getSelling(model.name);
                                    // The first pinyin letter is upper-cased. Example: "shang"
                                    // gives "S". If getSelling returns an empty string, substring
                                    // throws, the catch below logs it, and the list is still shown.
                                    val sortString: String = pinyin.substring(0, 1).uppercase(Locale.getDefault())

                                    // 正则表达式，判断首字母是否是英文字母
                                    if (sortString.matches("[A-Z]".toRegex())) {
                                        model.sortLetter = sortString
                                    } else {
                                        model.sortLetter = "#"
                                    }
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            // An exception stops sorting at that shop. Shops not reached keep
                            // their old sortLetter, but the list is still posted below.
                            KLog.i("nole", "nole test")
                            e.printStackTrace()
                        }
                        // The list swap happens in the posted block, so dataList only changes on
                        // the handler's thread. The message is sent after notifyDataSetChanged and
                        // queued behind it, so the state view switches after the adapter is
                        // updated.
                        mHandler.post {
                            dataList.clear()
                            dataList.addAll(newList)
                            adapter.notifyDataSetChanged()
                            mHandler.sendEmptyMessage(4097)
                        }
                    }).start()
                }

                // A server-side error and a transport failure are handled the same way: the
                // spinner stops and the retry view is shown, while dataList keeps its previous
                // contents.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    setRefreshing(false);
                    KLog.i("nole", "nole test1")
                    if (binding.stateviewStoreTag  != null) {
                        binding.stateviewStoreTag!!.showRetry()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    setRefreshing(false);
                    KLog.i("nole", "nole test2")
                    if (binding.stateviewStoreTag  != null) {
                        binding.stateviewStoreTag!!.showRetry()
                    }
                }
            })
    }

    /**
     * SORT_DIRECTION_UP and SORT_DIRECTION_DOWN are the direction codes saveSetOrder sends. The
     * two intent key constants are not read in this class.
     */
    companion object {
        private const val TAG: String = "StoreTagFragment"
        const val TYPE = -1

        const val SORT_DIRECTION_UP = 1 // 标签排序 direction 朝上
        const val SORT_DIRECTION_DOWN = 2 // 标签排序 direction 朝下

        const val INTENT_LABEL_SHOP_DATA = "INTENT_LABEL_SHOP_DATA"
        const val INTENT_LABEL_POSITION = "INTENT_LABEL_POSITION"

        var SORT_TYPE: Int = 7 // 标签排序 type
        /**
         * Shared through the companion object and overwritten by every drag in clearView before
         * saveSetOrder reads it.
         */
        var moveNum: Int = 0;
    }
}
