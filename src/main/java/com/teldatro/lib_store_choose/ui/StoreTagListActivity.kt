/*
 * Lists the enterprise's store tags and lets a privileged user create, delete and drag-reorder
 * them, while any user can tick tags to gather their shops into a shared selection. getStoreTags
 * fills dataList, stores each tag by id in StoreIntentManager.instance.tagStatusMap and posts
 * message 4097, so handlerLocalMessage redraws either the list or the empty state. Ticking a tag
 * flips its selectType and calls getShopsByTagId, which adds or removes that tag's shops in
 * tagStoreSelectedMap and allSelectedTagShopList and updates the count label. Those
 * StoreIntentManager collections are shared with other screens: onResume copies their selectType
 * back into dataList, and onDestroy clears all three. initViews reads the intent extras before its
 * closing getStoreTags call, since the tag and shop requests read them as filters.
 */
package com.teldatro.lib_store_choose.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.Gson
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.UserTagApi
import com.teldatro.event.device.DeviceSelectEvent
import com.teldatro.event.shop.ShopFavorChangeEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.adapter.storeadapter.StoreChooseTagAdapter
import com.teldatro.lib_store_choose.databinding.ActivityStoretaglistBinding
import com.teldatro.lib_store_choose.dialog.CreateLabelDialog
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.lib_store_choose.ui.fragment.SelectShopsFragment
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.ui.base.SwipeBaseActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.XEditText
import com.teldatro.widget.dialog.BottomDeleteDialog
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.util.Collections

/**
 * Fills in the SwipeBaseActivity hooks provideViewBindingView, initViews, addEvents,
 * handlerLocalMessage and requestDataRefresh, and adds the tag requests and the drag callback.
 */
class StoreTagListActivity : SwipeBaseActivity() {
    /**
     * Assigned in onCreateOptionsMenu and null before that; the empty branch of
     * handlerLocalMessage and deleteUserTags assert it non-null, so both need the menu to exist
     * first.
     */
    var menuItem: MenuItem? = null
    private var adapter: StoreChooseTagAdapter? = null
    /**
     * True while the list is in manage mode; the menu item toggles it and passes it to
     * adapter.setManage.
     */
    private var isEditing = false
    private var bottomDeleteDialog: BottomDeleteDialog? = null

    /**
     * Handed to the adapter by reference, so clearing, swapping or refilling it changes what the
     * adapter shows once notified, and its indexes match adapter positions.
     */
    private val dataList = mutableListOf<UserShopTagModel>()
    /**
     * Filter values read from intent extras; while one holds 1000 it is left out of every request.
     */
    private var isOnDuty = 0
    private var hasVideoDevices = 0
    private var hasDepManager = 0
    private var keyWords: String? = null
    /**
     * Created only when mFrom is 99 and the user holds the privilege; otherwise it stays null and
     * every attach call on it does nothing.
     */
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Tag id and position recorded when a drag starts; clearView compares mStartPosition with the
     * drop position.
     */
    private var mId = 0
    private var mStartPosition = 0

    /**
     * 允许选择的最大数量，小于等于0为不限制
     */
    private var limitSelectNum = -1

    /**
     * 选择店铺的时候是否显示关停的店铺
     */
    private var showClosedShop = true

    /**
     * Evaluated once, when the activity is constructed, and read by every privilege check on this
     * screen.
     */
    private val hasPrivate = LoginUtils.isPrivileges("SHOP_MANAGE_TAG_MANAGE")

    private var depTypes: String = ""
    /**
     * Select mode taken from the current StoreIntentManager config; 1 makes onResume show the
     * multi-select bar with the count.
     */
    private var mSelect = 0

    lateinit var binding: ActivityStoretaglistBinding
    /**
     * binding is assigned here, so any code that touches binding needs this to have run first.
     */
    override fun provideViewBindingView(): View {
        binding = ActivityStoretaglistBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Acts only on message 4097, posted by getStoreTags after dataList is refilled. With data it
     * hides both create buttons, shows the list and, for privileged users, the menu item; with
     * none it shows the empty view and, for privileged users, the create button while hiding the
     * menu item.
     */
    override fun handlerLocalMessage(msg: Message?) {
        if (msg?.what != 4097) return
        // Closes any swiped-open row before the list is redrawn.
        adapter!!.closeSwipeItemLayoutWithAnim()
        if (!ListUtils.isEmpty(dataList)) {
            binding.tvStoreChooseAddTag.visibility = View.GONE
            binding.btnCreateLabel.visibility = View.GONE
            binding.stateview.showContent()
            adapter!!.notifyDataSetChanged()
            if (hasPrivate) {
                menuItem?.isVisible = true
            }
        } else {
            binding.stateview.showEmpty()
            if (hasPrivate) {
                binding.btnCreateLabel.visibility = View.VISIBLE
                binding.tvStoreChooseAddTag.visibility = View.GONE
                menuItem!!.isVisible = false
            }
        }
    }

    override fun addEvents() {

        binding.etSearch.setOnXEditTextChangedListener(object :
            XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every edit sends the trimmed text to the adapter and reloads the tags from the
            // server; blank text sends no tagName, so the full list comes back.
            override fun afterTextChanged(s: Editable?) {
                keyWords = s?.toString()?.trim()
                adapter?.setKeyWords(keyWords)
                getStoreTags(keyWords)
            }
        })
        // Opens StoreLabelActivity in create mode (type 0) under request code 0, and
        // onActivityResult refreshes the list when that returns RESULT_OK.
        binding.btnCreateLabel.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("type", 0) // 创建标签
            readyGoForResult(StoreLabelActivity::class.java, 0, bundle)
        }

        binding.tvStoreChooseAddTag.setOnClickListener {
            // Repeat taps that isFastRepeatClick(600) reports are ignored, so one tap opens one
            // dialog.
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            val dialog = CreateLabelDialog(this)
            dialog.setListener(object : CreateLabelDialog.RegisterListener {

                // A non-empty name creates a tag with no id and an empty shop list; an empty name
                // only shows a toast and sends nothing.
                override fun commit(name: String) {
                    if (!StringUtils.isEmpty(name)) {
                        createLabel("", name, "")
                    } else {
                        ToastUtil.showToast(
                            this@StoreTagListActivity,
                            R.string.contact_label_member_is_none
                        )
                    }
                }

                override fun cancel() {}
            })
            dialog.show()
        }
    }

    /**
     * Posts a tag save with an optional tagId and the trimmed name, with a progress dialog up
     * while it runs. On success the returned tag is parsed with Gson and opened in
     * StoreLabelActivity under request code 201, whose result refreshes the list whatever it is.
     * The server message DUPLICATE is shown as the localized name-taken text; any other message is
     * shown as sent.
     */
    fun createLabel(tagId: String?, tagName: String?, shopIds: String?) {
        val params = OkHttpRequestParams(this)
        // An empty tagId leaves the parameter out, which is how the create path calls this.
        if (!TextUtils.isEmpty(tagId)) {
            params.addBodyParameter("tagId", tagId)
        }
        // Trimming with it <= ' ' removes spaces and control characters from both ends of the
        // name.
        params.addBodyParameter("tag", tagName?.trim { it <= ' ' })
        params.addBodyParameter("depIds", shopIds)
        startDialogFinish(
            getString(R.string.contact_tag_save),
            "/teldatro-organize/departments/saveEnterpriseTag",
            null,
            false
        )
        OkHttpRequest.post(
            "/teldatro-organize/departments/saveEnterpriseTag",
            params,
            object : StringHttpRequestCallback() {
                public override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    if (!JSONObject(result).optBoolean("isError")) {
                        val data = JSONObject(result).optString("data")
                        if (!StringUtils.isBlank(data)) {
                            closeDialog()
                            val tagModel = Gson().fromJson(data, UserShopTagModel::class.java)
                            val bundle = Bundle()
                            bundle.putParcelable(INTENT_LABEL_SHOP_DATA, tagModel)
                            readyGoForResult(StoreLabelActivity::class.java, 201, bundle)
                        }
                    } else {
                        val message = JSONObject(result).optString("message")
                        closeDialog()
                        // Only the exact message DUPLICATE is swapped for a localized string.
                        if (message == "DUPLICATE") {
                            SnackbarUtils.showCommit(mToolbar, R.string.contact_label_name_repetition)
                        } else {
                            SnackbarUtils.showCommit(mToolbar, message)
                        }
                    }
                }
            })
    }

    /**
     * The type extra; 0 opens the screen straight into manage mode in onCreateOptionsMenu, and the
     * value is forwarded to StoreListOfTagActivity.
     */
    private var mType: Int = -1

    /**
     * Reads every extra first, because the adapter's mode, the drag helper and the closing
     * getStoreTags call all depend on them.
     */
    override fun initViews() {
        mType = intent.getIntExtra("type", -1)
        // Defaults are 99 for INTENT_TYPE and 105 for INTENT_MODEL_TYPE when those extras are
        // absent.
        mFrom = intent.getIntExtra("INTENT_TYPE", 99)
            .also {
                mModel = intent.getIntExtra("INTENT_MODEL_TYPE", 105)
            }
        isTagManagerHide = intent.getBooleanExtra("FROM", false)
        limitSelectNum = intent.getIntExtra("SELECT_LIMIT_NUM", -1)
        // Filter extras use the string keys "100" to "106"; absent ones fall back to true, an
        // empty string or 1000, and the last two keep a filter out of the requests.
        showClosedShop = intent.getBooleanExtra("105", true)
        openStatus = intent.getStringExtra("100") ?: ""
        validateStatus = intent.getStringExtra("101") ?: ""
        hasVideoDevices = intent.getIntExtra("102", 1000)
        isOnDuty = intent.getIntExtra("104", 1000)
        hasDepManager = intent.getIntExtra("106", 1000)
        depTypes = intent.getStringExtra("103") ?: ""
        val className = intent.getStringExtra("CLASS_NAME")
        // A non-empty class name is stored on the shared StoreIntentManager before its current
        // config is read.
        if (!StringUtils.isEmpty(className)){
            StoreIntentManager.instance.setmClassName(className)
        }
        val currentConfig = StoreIntentManager.instance.getmCurrentConfig()
        if (currentConfig != null) {
            mSelect = currentConfig.selectMode
        }
        setTitle(R.string.store_label)

        // Drag reordering exists only for mFrom 99 with the privilege; the helper is attached
        // later, when manage mode starts.
        if (mFrom == 99 && hasPrivate) {
            itemTouchHelper = ItemTouchHelper(mCallback)
        }
        val layoutManager = LinearLayoutManager(this)
        binding.recycleview.layoutManager = layoutManager
        (binding.recycleview.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.stateview.setEmptyResource(R.layout.view_empty_for_group)

        binding.tvStoreChooseAddTag.visibility = View.GONE
        binding.stateview.setEmptyWithMsg(
            R.string.contact_tag_no_message,
            R.drawable.icon_no_lable
        )
        binding.stateview.showLoadingWithMsg(
            R.string.dialog_load_message
        )

        onTagClickListener = object : StoreChooseTagAdapter.OnTagClickListener {
            // Reads the tag from the adapter's data at index, so index must be a current adapter
            // position; without the privilege only a snackbar is shown.
            override fun deleteClick(index: Int) {
                if (hasPrivate) {
                    val tagModel = adapter?.datas!![index] as UserShopTagModel

                    initDialog(tagModel, index)
                } else {
                    SnackbarUtils.showCommit(
                        mToolbar,
                        getString(R.string.privileges_none)
                    )
                }
            }

            /**
             * 选中或取消选中标签
             */
            override fun selectClick(isSelected: Boolean, tagModel: UserShopTagModel) {
                // The flag is written on the IO dispatcher to the object in tagStatusMap, which
                // getStoreTags filled with the same objects as dataList, so the row model changes
                // too: 2 means selected and 0 means not. getShopsByTagId then loads that tag's
                // shops, and a failed request puts the flag back through revertTagSelect.
                lifecycleScope.launch(Dispatchers.IO) {
                    if (isSelected) {
                        StoreIntentManager.instance.tagStatusMap[tagModel.id.toString()]?.selectType = 2
                    } else {
                        StoreIntentManager.instance.tagStatusMap[tagModel.id.toString()]?.selectType = 0
                    }
                    getShopsByTagId(
                        tagModel.id.toString(),
                        cachedUser.groupId,
                        !showClosedShop,
                        isSelected
                    )

                }


            }
        }
        mLongClickListener = object : StoreChooseTagAdapter.StartOnLongClickListener {
            override fun startDragItem(startPosition: Int) {
                // 记录拖拽起始位置
                mStartPosition = startPosition
                // mId holds the id of the tag at the drag start, read from dataList at that
                // position.
                mId = dataList[mStartPosition].id

            }
        }
        adapter =
            StoreChooseTagAdapter(
                this,
                R.layout.item_store_choose_tag,
                dataList,
                onTagClickListener,
                mLongClickListener,
                mFrom
            )

        adapter!!.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // Clicks are ignored while a pull-to-refresh runs, because getStoreTags clears and
                // refills dataList at that time.
                if (!mSmartRefreshLayout.isRefreshing && position >= 0) {
                    val bundle = Bundle()
                    // Forwards the tag id, shop count, selected state and every filter extra, so
                    // StoreListOfTagActivity applies the same filters; its result comes back under
                    // request code 0.
                    bundle.putString("tagId", dataList[position].id.toString())
                    bundle.putString("shopCount", dataList[position].shopCount.toString())
                    bundle.putBoolean("isChecked", dataList[position].selectType == 2)
                    bundle.putInt("type", mType)
                    bundle.putInt("INTENT_TYPE", mFrom)
                    bundle.putBoolean("FROM", isTagManagerHide)
                    bundle.putInt("INTENT_MODEL_TYPE", mModel)
                    bundle.putString("100", openStatus)
                    bundle.putString("101", validateStatus)
                    bundle.putInt("102", hasVideoDevices)
                    bundle.putInt("104", isOnDuty)
                    bundle.putInt("106", hasDepManager)
                    bundle.putString("103", depTypes)

                    readyGoForResult(StoreListOfTagActivity::class.java, 0, bundle)
                }
            }

            override fun onItemLongClick(
                view: View,
                holder: RecyclerView.ViewHolder,
                position: Int
            ): Boolean {
                return false
            }
        })

        binding.recycleview.adapter = adapter

        enableRefresh(true, false)

        selectShopsFragment = SelectShopsFragment()
        // Repeat taps that isFastRepeatClick(2000) reports are ignored. The fragment gets the
        // current selected shop list, is removed if already added, and is shown again under the
        // same tag.
        binding.tvSelectNum.setOnClickListener {
            if (!CommonUtils.isFastRepeatClick(2000)) {
                selectShopsFragment?.updateStoresWithShop(StoreIntentManager.instance.allSelectedTagShopList)
                if (selectShopsFragment != null && (selectShopsFragment!!.isVisible || selectShopsFragment!!.isAdded)) {
                    supportFragmentManager.beginTransaction()
                        .remove(selectShopsFragment!!).commit()
                }
                selectShopsFragment?.show(supportFragmentManager, "SelectShopsFragment")
            }
        }

        binding.btnFinish.setOnClickListener {
            // Hands the collected selection to StoreIntentManager together with mFrom.
            StoreIntentManager.instance.tagShopsSubmit(mFrom)
        }
        getStoreTags()
    }

    private var mEndPosition = 0//拖动后的位置
    /**
     * Allows vertical drags only; swipe flags are 0, so onSwiped is never reached by a swipe.
     */
    var mCallback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            val swipeFlags = 0
            return makeMovementFlags(dragFlags, swipeFlags)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Pull-to-refresh is turned off while dragging, because a reload would clear dataList
            // under the drag. It is turned back on when the drag ends without a move or the order
            // save finishes.
            enableRefresh(false)
            adapter!!.notifyItemMoved(viewHolder.adapterPosition, target.adapterPosition)
            // The swap keeps dataList in the order shown on screen, and saveSetOrder later sends
            // that order.
            Collections.swap(dataList, viewHolder.adapterPosition, target.adapterPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {//不是静止状态,就是拖拽或滑动状态
                enableRefresh(false)
                (viewHolder!!.itemView).setBackgroundResource(R.drawable.bg_shadow_radius_5)
            }
            // The base call runs after the shadow background is set, for every state change.
            super.onSelectedChanged(viewHolder, actionState)
        }

        // Runs when a drag ends: restores the row background and, if the drop position differs
        // from the start, saves the new order. Example: dragging from 5 to 2 gives
        // SORT_DIRECTION_UP with moveNum 3, and from 2 to 5 gives SORT_DIRECTION_DOWN with moveNum
        // 3. Dropping at the start position sends nothing and only turns refresh back on.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            viewHolder.itemView.setBackgroundResource(R.color.main_bg_color)

            mEndPosition = viewHolder.layoutPosition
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
     * Posts the ids of all tags in dataList, in their current order, as a JSON array body.
     * Success, server error and failure each turn pull-to-refresh back on, and both error paths
     * show the message as a toast.
     */
    private fun saveSetOrder(index: Int, areaPos: Int) {
        val jsonArray = JSONArray(dataList.size)
        for (i in 0 until dataList.size) {
            jsonArray[i] = dataList[i].id
        }
        val params = OkHttpRequestParams()
        params.applicationJsonArray(jsonArray)
        OkHttpRequest.post(
            "teldatro-organize/enterpriseTag/setEnterpriseTagOrder",
            params,
            object : StringHttpRequestCallback() {
                public override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    enableRefresh(true)
                }

                public override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    enableRefresh(true)
                    ToastUtil.showToast(this@StoreTagListActivity, errorMessage)
                }

                public override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    enableRefresh(true)
                    ToastUtil.showToast(this@StoreTagListActivity, msg)
                }
            })
    }

    lateinit var onTagClickListener: StoreChooseTagAdapter.OnTagClickListener
    private var mFrom = 0
    private var isTagManagerHide = false

    lateinit var mLongClickListener: StoreChooseTagAdapter.StartOnLongClickListener
    /**
     * Builds a bottom confirm dialog titled with the tag name; confirming deletes that tag at
     * index and dismisses the dialog, which is kept in bottomDeleteDialog so the confirm lambda
     * can reach it.
     */
    fun initDialog(
        userShopTagModel: UserShopTagModel,
        index: Int
    ) {
        bottomDeleteDialog = BottomDeleteDialog(this) {
            deleteUserTags(userShopTagModel.id.toString(), index)
            bottomDeleteDialog!!.dismissDialog()
        }
        val removeString = getString(R.string.store_choose_tag_name, userShopTagModel.tagName)
        val deleteContent = SpannableString(removeString)
        bottomDeleteDialog!!.title = deleteContent.toString()
        bottomDeleteDialog!!.setConfirmText(getString(R.string.homev2_commom_remove))
        bottomDeleteDialog!!.setCancelText(getString(R.string.cancel))
        bottomDeleteDialog!!.showDialog()
    }

    private var selectShopsFragment: SelectShopsFragment? = null

    /**
     * Any non-null shop-favor change reloads the tags with the current search text.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEventMainThread(event: ShopFavorChangeEvent?) {
        if (null != event) {
            getStoreTags(keyWords)
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            setRefresh(true)
        } else if (requestCode == 201) {
            setRefresh(true)
        }
    }

    /**
     * Pull-to-refresh reloads with the current search text, so the filter stays applied.
     */
    override fun requestDataRefresh() {
        super.requestDataRefresh()
        getStoreTags(keyWords)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Clears the three shared StoreIntentManager collections, so a later visit starts with no tag
     * states or selected shops.
     */
    override fun onDestroy() {
        super.onDestroy()
        StoreIntentManager.instance.tagStatusMap.clear()
        StoreIntentManager.instance.tagStoreSelectedMap.clear()
        StoreIntentManager.instance.allSelectedTagShopList.clear()
    }

    /**
     * For mFrom 99 the menu item becomes a text toggle: type 0 starts in manage mode with the drag
     * helper attached and the add button shown, and any other type starts in normal mode. For any
     * other mFrom the item is hidden.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_video_setting, menu)
        this.menuItem = menu.findItem(R.id.action_setting)

        if (mFrom == 99) {

            if (mType == 0) {
                isEditing = true
                adapter!!.setManage(true)
                itemTouchHelper?.attachToRecyclerView(binding.recycleview)
                binding.tvStoreChooseAddTag.visibility = View.VISIBLE
                menuItem?.title = getString(R.string.done)
            } else {
                menuItem?.title = getString(R.string.str_manager)
                itemTouchHelper?.attachToRecyclerView(null)
            }
            menuItem?.isVisible = true
            menuItem?.icon = null
        } else {
            menuItem?.isVisible = false

        }
        return true
    }


    /**
     * Without the privilege any item shows a no-permission snackbar and goes to the base class.
     * With it, the settings item toggles manage mode: entering shows the add button and attaches
     * drag, and leaving hides the button and detaches drag.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        adapter!!.closeSwipeItemLayoutWithAnim()
        if (hasPrivate) {
            if (item.itemId == R.id.action_setting) {
                isEditing = !isEditing
                adapter!!.setManage(isEditing)
                if (isEditing) {
                    binding.tvStoreChooseAddTag.visibility = View.VISIBLE
                    menuItem!!.title = getString(R.string.done)
                    itemTouchHelper?.attachToRecyclerView(binding.recycleview)
                } else {
                    binding.tvStoreChooseAddTag.visibility = View.GONE
                    menuItem!!.title = getString(R.string.str_manager)
                    itemTouchHelper?.attachToRecyclerView(null)
                }

                return true
            }
        } else {
            SnackbarUtils.showCommit(mToolbar, getString(R.string.privileges_none))
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds the tag-tree request from the search text and the filter fields, leaving out any
     * filter that is blank or still 1000. Example: hasVideoDevices 2 is sent as 0, 1 is sent as 1,
     * and 1000 sends nothing. On success dataList is replaced and message 4097 triggers the
     * redraw; on failure the empty view shows the load-error text.
     */
    private fun getStoreTags(keyWords: String? = null) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("containUnGroupTag", 0)
        params.addBodyParameter("enterpriseId", LoginUtils.getCachedUser()?.groupId)
        if (!StringUtils.isBlank(keyWords)) {
            params.addBodyParameter("tagName", keyWords)
        }
        if (hasVideoDevices != 1000) {
            if (hasVideoDevices == 2) {
                params.addBodyParameter("hasVideoDevices", 0)
            } else {
                params.addBodyParameter("hasVideoDevices", hasVideoDevices)
            }
        }
        if (!StringUtils.isBlank(openStatus) && openStatus != "1000") {
            params.addBodyParameter("openStatus", openStatus)
        }
        if (!StringUtils.isBlank(validateStatus) && validateStatus != "1000") {
            params.addBodyParameter("validateStatus", validateStatus)
        }
        if (!StringUtils.isBlank(LoginUtils.getCachedUser()!!.groupId)) {
            params.addBodyParameter("enterpriseId", LoginUtils.getCachedUser()!!.groupId)
        }
        if (isOnDuty != 1000) {
            params.addBodyParameter("dutyGuardStatus", isOnDuty)
        }
        if (hasDepManager != 1000) {
            params.addBodyParameter("hasDeptManager", hasDepManager)
        }
        if (!StringUtils.isEmpty(depTypes)) {
            if (depTypes != "1000") {
                params.addBodyParameter("depTypes", depTypes)
            }
        }
        UserTagApi.getInstance().getEnterpriseTagTree(
            params,
            object : OnResponseCallback<List<UserShopTagModel>>() {
                override fun onSuccess(data: List<UserShopTagModel>?) {
                    super.onSuccess(data)
                    refreshFinish()
                    dataList.clear()

                    dataList.addAll(data!!)

                    //处理标签选中或取消状态
                    dataList.forEach {
                        // Stores the same objects that dataList holds, so a selectType set through
                        // tagStatusMap also changes the row model. Entries are replaced by id and
                        // never removed here, so ids from earlier loads stay in the map.
                        StoreIntentManager.instance.tagStatusMap[it.id.toString()] = it
                    }
                    // Hands the redraw to handlerLocalMessage through mHandler.
                    mHandler.sendEmptyMessage(4097)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    refreshFinish()
                    binding.stateview.showEmptyWithMsg(
                        getString(R.string.contact_tag_get_null)
                    )
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(e: DeviceSelectEvent?) {
        finish()
    }

    private var openStatus: String = ""
    private var validateStatus: String = ""

    /**
     * Posts the delete with a progress dialog. When isError is false the row at position is
     * removed from the adapter's data and the adapter is notified; if that empties the list, the
     * empty view and the create button replace it and the menu item is hidden. position is the
     * index captured when the confirm dialog was opened.
     */
    private fun deleteUserTags(tagId: String, position: Int) {
        val params = OkHttpRequestParams(this)
        if (!StringUtils.isEmpty(tagId)) {
            params.addBodyParameter("tagId", tagId)
        }
        startDialogFinish(
            getString(R.string.being_deleted),
            "/teldatro-organize/departments/deleteEnterpriseTag",
            null,
            false
        )
        OkHttpRequest.post(
            "/teldatro-organize/departments/deleteEnterpriseTag",
            params,
            object : StringHttpRequestCallback() {
                public override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    closeDialog()
                    val errorMessage = JSONObject(result)
                        .optBoolean("isError")
                    if (!errorMessage) {
                        adapter!!.datas.removeAt(position)
                        adapter!!.notifyItemRemoved(position)
                        adapter!!.notifyItemChanged(position)
                        if (adapter!!.itemCount == 0) {
                            binding.stateview.showEmptyWithMsg(
                                getString(R.string.contact_tag_no_message)
                            )
                            binding.tvStoreChooseAddTag.visibility = View.GONE
                            binding.btnCreateLabel.visibility = View.VISIBLE
                            menuItem!!.isVisible = false
                        }
                    } else {
                        SnackbarUtils.showCommit(
                            mToolbar,
                            getString(R.string.delete_failed)
                        )
                    }
                }

                public override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    closeDialog()
                    SnackbarUtils.showCommit(mToolbar, msg)
                }
            })
    }

    /**
     * Fetches the shops under one tag, using the same filters as getStoreTags except that
     * hasVideoDevices is sent unchanged whenever it is not 1000, and closed shops are filtered by
     * isFilterCloseShop. Selecting stores the tag's shops and merges them into
     * allSelectedTagShopList; deselecting drops the tag and removes only shops that no other
     * selected tag still holds. Server errors and failures call revertTagSelect.
     */
    @Suppress("DEPRECATION")
    fun getShopsByTagId(
        tagId: String,
        enterpriseId: String?,
        isFilterCloseShop: Boolean,
        isSelected: Boolean,
    ) {
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("tagId", tagId)
        params.addBodyParameter("enterpriseId", enterpriseId)//企业id
        params.addBodyParameter("filterClosedShop", isFilterCloseShop)

        if (hasVideoDevices != 1000) {
            params.addBodyParameter("hasVideoDevices", hasVideoDevices)
        }

        if (!StringUtils.isBlank(openStatus) && openStatus != "1000") {
            params.addBodyParameter("openStatus", openStatus)
        }

        if (!StringUtils.isBlank(validateStatus) && validateStatus != "1000") {
            params.addBodyParameter("validateStatus", validateStatus)
        }

        if (!StringUtils.isBlank(LoginUtils.getCachedUser()!!.groupId)) {
            params.addBodyParameter("enterpriseId", LoginUtils.getCachedUser()!!.groupId)
        }

        if (isOnDuty != 1000) {
            params.addBodyParameter("dutyGuardStatus", isOnDuty)
        }

        if (hasDepManager != 1000) {
            params.addBodyParameter("hasDeptManager", hasDepManager)
        }

        if (!StringUtils.isEmpty(depTypes)) {
            if (depTypes != "1000") {
                params.addBodyParameter("depTypes", depTypes)
            }
        }

        OkHttpRequest.post(
            "/teldatro-organize/departmentTag/getShopsByTagId",
            params, object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    if (!StringUtils.isEmpty(result)) {

                        val data = JSONObject(result).optString("data")
                        val shopList =
                            JSON.parseArray(data, FavorShop::class.java)
                        // An empty shop list leaves the selection and the count label unchanged.
                        if (!ListUtils.isEmpty(shopList)) {
                            if (isSelected) {
                                StoreIntentManager.instance.tagStoreSelectedMap[tagId] =
                                    shopList
                                // The LinkedHashSet keeps the existing order, appends new shops
                                // and drops duplicates as FavorShop equality judges them, so a
                                // shop under two selected tags is counted once.
                                val shopSet = LinkedHashSet(
                                    StoreIntentManager.instance.allSelectedTagShopList
                                )
                                shopSet.addAll(shopList)
                                StoreIntentManager.instance.allSelectedTagShopList.clear()
                                StoreIntentManager.instance.allSelectedTagShopList.addAll(shopSet)
                            } else {
                                StoreIntentManager.instance.tagStoreSelectedMap.remove(tagId)
                                // Example: tags A and B both contain shop S and A is deselected; S
                                // is collected from B's entry into stillSelected and stays, while
                                // shops that only A held are removed.
                                val stillSelected = LinkedHashSet<FavorShop>()
                                StoreIntentManager.instance.tagStoreSelectedMap.values.forEach {
                                    stillSelected.addAll(it.orEmpty())
                                }
                                StoreIntentManager.instance.allSelectedTagShopList.removeAll(
                                    shopList.filter { it !in stillSelected }
                                )
                            }
                            // The label is rebuilt from getClickString as HTML, so the count shows
                            // in colour.
                            binding.tvSelectNum.text = Html.fromHtml(
                                getClickString(
                                    StoreIntentManager.instance.allSelectedTagShopList.size
                                )
                            )
                        }
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    revertTagSelect(tagId, isSelected, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    revertTagSelect(tagId, isSelected, msg)
                }
            })
    }

    /**
     * Undoes the flag flipped in selectClick: a failed select goes back to 0 and a failed deselect
     * back to 2, then the list is redrawn and the message shown.
     */
    private fun revertTagSelect(tagId: String, isSelected: Boolean, msg: String?) {
        StoreIntentManager.instance.tagStatusMap[tagId]?.selectType = if (isSelected) 0 else 2
        adapter?.notifyDataSetChanged()
        ToastUtil.showToast(this, msg)
    }

    /**
     * Builds HTML for the count label: the title text, then the count inside a font tag using the
     * resolved colour int, then the store text. With limitSelectNum 10 and 3 shops selected the
     * middle part reads 3/10; with a limit of 0 or below it reads just 3.
     */
    fun getClickString(selectNum: Int): String {
        val sb = StringBuilder()
        sb.append(getString(R.string.selected_num_title))
        if (limitSelectNum > 0) {
            sb.append(
                "<font color=" +
                        ContextCompat.getColor(mContext, R.color.main_text_yellow_color) + ">" +
                        selectNum + "/" + limitSelectNum + "</font>"
            )
        } else {
            sb.append(
                "<font color=" +
                        ContextCompat.getColor(mContext, R.color.main_text_yellow_color) + ">" +
                        selectNum + "</font>"
            )

        }
        sb.append(getString(R.string.store))
        return sb.toString()
    }

    override fun onClick(v: View) {}
    override fun onNetConnected(type: NetUtils.NetType?) {}
    override fun onNetDisconnected() {}
    override fun onResume() {
        super.onResume()
        //更新同一个标签selectType状态
        if (adapter != null) {
            // This copies selectType from tagStatusMap onto list items with the same id, so
            // selections changed on the tag detail screen show up here. The work and the redraw
            // run on Main, where dataList is changed.
            this.lifecycleScope.launch(Dispatchers.Main) {
                StoreIntentManager.instance.tagStatusMap.values.forEach {
                    if (!ListUtils.isEmpty(dataList)) {

                        dataList.forEach { tagModel ->
                            if (tagModel != null && tagModel.id == it.id) {
                                tagModel.selectType = it.selectType
                            }
                        }
                    }
                }
                withContext(Dispatchers.Main) { adapter!!.notifyDataSetChanged() }
            }

        }

        // Select mode 1 shows the multi-select bar with the count as it now stands in the shared
        // list; otherwise the config is set from mFrom, and the bar is shown only for mFrom 112,
        // 111 or 1.
        if (mSelect == 1) {
            binding.llMultiLayout.visibility = View.VISIBLE
            binding.tvSelectNum.text = Html.fromHtml(
                getClickString(
                    StoreIntentManager.instance.allSelectedTagShopList.size
                )
            )

        }else{
            StoreIntentManager.instance.setmCurrentConfig(mFrom)
            if (mFrom == 112 || mFrom == 111 || mFrom == 1){
                binding.llMultiLayout.visibility = View.VISIBLE
            }

        }

    }

    private var mModel: Int = 0


    companion object {
        const val SORT_DIRECTION_UP = 1    //上升
        const val SORT_DIRECTION_DOWN = 2    //下降
        var SORT_TYPE = 7
        /**
         * Companion fields are shared by every instance; clearView sets moveNum before each order
         * save.
         */
        var moveNum: Int = 0
        const val INTENT_LABEL_SHOP_DATA = "INTENT_LABEL_SHOP_DATA"
        const val TYPE = 0
    }
}
