/*
 * Lets the user edit a store tag: rename it, add or remove member shops, create, delete and
 * reorder child groups, and then save or delete the whole tag on the server. The tag arrives as a
 * parcel in the intent. initViews turns its shops and child groups into the rows given to
 * StoreAdapter, sorted with PinyinComparator. When child groups exist, the rows also get either a
 * placeholder with id 0 or a second copy of the first shop. Child screens report back through
 * onActivityResult, which either rebuilds the shops locally or reloads the tag with getViewData.
 * Every edit sets isChanged, which drives the save-or-discard prompt on leaving; saveChange joins
 * group and shop ids into one comma list for saveOrUpdateTags.
 */
package com.teldatro.lib_store_choose.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Interpolator

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.UserTagApi
import com.teldatro.api.commonapi.UserTagParamsSet
import com.teldatro.event.shop.ShopFavorChangeEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.adapter.StoreAdapter
import com.teldatro.lib_store_choose.adapter.StoreListOfTagGroupEditAdapter
import com.teldatro.lib_store_choose.databinding.ActivityStoreChooseCreateTagBinding
import com.teldatro.lib_store_choose.event.StoreParamsChangedEvent
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.ChildTags
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EmojiFilter
import com.teldatro.utils.PinyinComparator
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.DividerItemDecoration
import com.teldatro.widget.XEditText
import com.teldatro.widget.dialog.BottomDeleteDialog
import com.socks.library.KLog

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Relies on the inherited mToolbar for snackbars and on mHandler for delayed refreshes; all the
 * state below is shared between view callbacks, drag callbacks and request callbacks.
 */
class StoreLabelActivity : ToolbarActivity() {

    /**
     * Adapter for the outer list. After edits, its list is both the list handed back to the caller
     * and the source of the shop ids that are saved.
     */
    var adapter: StoreAdapter? = null
    private var mLayoutManager: LinearLayoutManager? = null
    /**
     * Shops behind the adapter, kept sorted by PinyinComparator. When child groups exist it also
     * holds either an id-0 placeholder or a repeated copy of its first shop.
     */
    private var dataList: MutableList<FavorShop> = ArrayList()
    /**
     * Shops keyed by id. It is filled from the current rows before the selection screen opens and
     * replaced by the map that screen returns, so repeated rows collapse to one entry.
     */
    private var hashMap: HashMap<Int, FavorShop>? = HashMap()
    private val mChildTagsHashMap = HashMap<Int, ChildTags>()


    /**
     * Child groups in display order. A drag swaps entries here, and whether this list is empty
     * decides if the shop list carries an extra leading row.
     */
    private var mChildTagsList: MutableList<ChildTags> = mutableListOf()
    /**
     * Latest tag model, from the intent or from getViewData. It is null when creating a new tag,
     * and then the group area stays hidden.
     */
    private var mShopLabelData: UserShopTagModel? = null

    /**
     * Row index of the dragged group at long press and at drag end; their difference becomes the
     * move count sent to the server.
     */
    private var mStartPosition = 0
    private var mEndPosition = 0
    /**
     * Server id of the tag being edited; null for a new tag, in which case requests carry no tagId
     * parameter.
     */
    private var tagId: String? = null
    private var tagName: String? = null
    private var mFrom = 99
    /**
     * Read from the intent extra "type"; a value of 0 hides the remove-tag button.
     */
    private var type = -1

    /**
     * Set by every local or server-side edit. While it is false, saving only closes the screen and
     * leaving asks nothing.
     */
    private var isChanged = false

    //拖动排序
    private var mHelper: ItemTouchHelper? = null
    private var mEditAdapter: StoreListOfTagGroupEditAdapter? = null
    private var mInterpolator: UniformSpeedInterpolator? = null

    private val mCurrentSpeed = 100
    /**
     * Last adapter position seen during a drag, used to tell whether the drag goes up or down. It
     * starts at 0 because mStartPosition is still 0 when fields are initialized.
     */
    private var mTempPosition = mStartPosition

    private var bottomDeleteDialog: BottomDeleteDialog? = null

    /**
     * Id of the group being dragged, taken from mChildTagsList at long press.
     */
    private var mId = 0

    lateinit var binding: ActivityStoreChooseCreateTagBinding

    override fun provideViewBindingView(): View {
        binding = ActivityStoreChooseCreateTagBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Handles the delayed REFRESH_VIEW message posted after a successful reorder by reloading the
     * tag from the server.
     */
    override fun handlerLocalMessage(msg: Message?) {
        if (msg!!.what == REFRESH_VIEW) {
            getViewData(tagId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNetConnected(netType: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    /**
     * With unsaved edits and a non-empty name, asks whether to save: discarding finishes, saving
     * goes through saveChange. Returns false after showing the prompt and true when there is
     * nothing to confirm.
     */
    override fun onNavigationClick(): Boolean {
        if (isChanged && !StringUtils.isEmpty(binding.contactLabelName.xEditTextContent)) {
            AlertDialog.Builder(this).setMessage(R.string.contact_tag_save_or_not).setCancelable(true)
                .setNegativeButton(R.string.contact_tag_unsave) { dialog, which ->
                    dialog.dismiss()
                    finish()
                }.setPositiveButton(R.string.btn_save) { dialog, which ->
                    dialog.dismiss()
                    saveChange()
                }.show()
            return false
        }
        return true
    }

    /**
     * The back key follows the same prompt as the navigation button. With no pending edits, or
     * with an empty name, it finishes at once; other keys get the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (isChanged && !StringUtils.isEmpty(binding.contactLabelName.xEditTextContent)) {
                    AlertDialog.Builder(this).setMessage(R.string.contact_tag_save_or_not).setCancelable(true)
                        .setNegativeButton(R.string.contact_tag_unsave) { dialog, which ->
                            dialog.dismiss()
                            finish()
                        }.setPositiveButton(R.string.btn_save) { dialog, which ->
                            dialog.dismiss()
                            saveChange()
                        }.show()
                    return false
                } else {
                    finish()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The name is filled in before the text listener is attached, so the initial name does not
     * count as an edit.
     */
    override fun addEvents() {
        mShopLabelData = intent.getParcelableExtra(INTENT_LABEL_SHOP_DATA)
        type = intent.getIntExtra("type", -1)
        if (type == 0) {
            binding.tvRemoveTag.visibility = View.GONE
        }
        if (mShopLabelData != null) {
            tagId = mShopLabelData!!.id.toString()
            tagName = mShopLabelData!!.tagName
            binding.contactLabelName.xEditTextContent = tagName
        }
        // Each edit stores the emoji-filtered text as tagName and marks the screen changed. The
        // length warning shows on every edit while the text is 20 characters or longer.
        binding.contactLabelName.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun afterTextChanged(s: Editable) {
                if (s.length >= 20) {
                    SnackbarUtils.showCommit(mToolbar, R.string.str_member_max_limit_20)
                }
                tagName = EmojiFilter.convertToMsg(s)
                isChanged = true
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // Copies the current rows into hashMap keyed by id. With child groups, index 0 is skipped.
        // In that state the list starts with either the id-0 placeholder or the first shop
        // followed by its repeat, and the repeat still reaches the map under the same id.
        binding.contactLabelAddMembers.setOnClickListener { view ->

            hashMap!!.clear()
            //如果有子分组
            if (!ListUtils.isEmpty(mChildTagsList)) {
                val size = adapter!!.list.size
                for (i in 1 until size) {
                    hashMap!![adapter!!.getItem(i).id] = adapter!!.getItem(i)
                }
            } else {
                //一个分组都没有
                val size = adapter!!.list.size
                for (i in 0 until size) {
                    hashMap!![adapter!!.getItem(i).id] = adapter!!.getItem(i)
                }
            }
            // Request code 0. A RESULT_OK reply lands in the first branch of onActivityResult,
            // which replaces the shop list.
            val intent = Intent(this, StoreChooseSelectActivity::class.java)
            intent.putExtra("list", hashMap)
            startActivityForResult(intent, 0)
        }
        binding.tvRemoveTag.setOnClickListener(View.OnClickListener { view -> deleteFunc() })
        binding.llCreateGroup.setOnClickListener(this)
        binding.llInputNonGroupLabel.setOnClickListener(this)
    }

    /**
     * Shows a bottom confirmation titled with the tag name; confirming runs deleteTag.
     */
    private fun deleteFunc() {
        bottomDeleteDialog = BottomDeleteDialog(this) { deleteTag() }
        val spannableString = SpannableString(getString(R.string.store_choose_tag_name, tagName))
        bottomDeleteDialog?.setTitle(spannableString.toString())
        bottomDeleteDialog?.setConfirmText(getString(R.string.homev2_commom_remove))
        bottomDeleteDialog?.setCancelText(getString(R.string.cancel))
        bottomDeleteDialog?.showDialog()
        bottomDeleteDialog?.showDialog()
    }

    /**
     * Deletes the whole tag on the server. The progress dialog is started on the main dispatcher.
     * On success the caller receives RESULT_FIRST_USER; an isError reply or a failure keeps the
     * screen open and shows a message.
     */
    fun deleteTag() {
        bottomDeleteDialog?.dismissDialog()
        val params = OkHttpRequestParams(this)
        if (!StringUtils.isEmpty(tagId)) {
            params.addBodyParameter("tagId", tagId)
        }
        lifecycleScope.launch(Dispatchers.Main) {
            startDialogFinish(
                getString(R.string.being_deleted), "/teldatro-organize/departments/deleteEnterpriseTag", null, false
            )
        }
        OkHttpRequest.post("/teldatro-organize/departments/deleteEnterpriseTag", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                // optBoolean returns false when isError is absent, so a reply without that key
                // counts as success.
                val isError = JSONObject(result).optBoolean("isError")
                closeDialog()
                if (!isError) {
                    val m = Intent()
                    setResult(Activity.RESULT_FIRST_USER, m)
                    finish()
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

    /**
     * Sets up the outer list with dividers, sticky headers, a side letter bar and the adapter
     * callbacks, then fills it from mShopLabelData. Change animations are turned off, so item
     * updates redraw without the change animation.
     */
    override fun initViews() {
        binding.contactLabelAddMembers.setText(R.string.contact_label_add_store)
        mLayoutManager = LinearLayoutManager(this@StoreLabelActivity)
        val itemDecoration = DividerItemDecoration(this, 1)
        binding.contactLabelItemList.addItemDecoration(itemDecoration)
        binding.contactLabelItemList.layoutManager = mLayoutManager
        binding.contactLabelItemList.setHasFixedSize(true)
        mFrom = intent.getIntExtra("INTENT_TYPE", 99)
        val itemAnimator: SimpleItemAnimator = binding.contactLabelItemList.itemAnimator as SimpleItemAnimator
        itemAnimator.supportsChangeAnimations = false
        binding.contactLabelHeaderLayout.visibility = View.VISIBLE
        adapter = StoreAdapter(this)
        //组目录
        if (mShopLabelData != null) {
            if (!ListUtils.isEmpty(mShopLabelData!!.shops)) {
                mChildTagsList = mShopLabelData!!.childTags
                dataList = mShopLabelData!!.shops
                var pinyinComparator = PinyinComparator()
                Collections.sort(dataList, pinyinComparator)
                adapter!!.shopStatus(1)
            } else {
                mChildTagsList = mShopLabelData!!.childTags
                if (!ListUtils.isEmpty(mChildTagsList)) {
                    val contact = FavorShop()
                    contact.id = 0
                    contact.sortLetter = "A"
                    contact.pyName = "A"
                    dataList.add(contact)
                    var pinyinComparator = PinyinComparator()
                    Collections.sort(dataList, pinyinComparator)
                    adapter!!.shopStatus(0)
                } else {
                    dataList = mShopLabelData!!.shops
                }
            }
        }
        // Group creation is offered only when editing an existing tag, and only then does the
        // adapter receive the child groups.
        if (mShopLabelData != null) {
            binding.llCreateGroupParent.visibility = View.VISIBLE
            adapter!!.groupList = mChildTagsList
        } else {
            binding.llCreateGroupParent.visibility = View.GONE
        }
        val headersDecor = StickyRecyclerHeadersDecoration(adapter)
        binding.contactLabelItemList.addItemDecoration(headersDecor)
        // Sticky headers are cached, so they are rebuilt on every full data change such as
        // notifyDataSetChanged.
        adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                headersDecor.invalidateHeaders()
            }
        })

        // On each scroll, any open swipe row is closed and the side bar shows the letter of the
        // first visible row.
        binding.contactLabelItemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                adapter!!.closeSwipeItemLayoutWithAnim()
                if (adapter!!.itemCount != 0) {
                    var firstVisibleItemPos = mLayoutManager!!.findFirstVisibleItemPosition()
                    // findFirstVisibleItemPosition gives -1 when nothing is laid out; that falls
                    // back to row 0.
                    firstVisibleItemPos = if (firstVisibleItemPos > -1) firstVisibleItemPos else 0
                    val sortLetter = adapter!!.getItem(firstVisibleItemPos).sortLetter
                    if (!ListUtils.isEmpty(mChildTagsList)) {
                        // With groups present, a letter of A or an empty letter belongs to the
                        // leading group block, so the side bar shows the group label instead. For
                        // example, the id-0 placeholder has letter A.
                        if ("A".contains(sortLetter!!)) {
                            binding.contactLabelSideBar.setChangeText(getString(R.string.add_detail_group))
                        } else {
                            binding.contactLabelSideBar.setChangeText(sortLetter)
                        }
                    } else {
                        binding.contactLabelSideBar.setChangeText(sortLetter)
                    }
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        // Jumps the list to the section the user touches on the side bar and echoes the letter.
        binding.contactLabelSideBar.setOnSelectIndexItemListener { letter: String ->
            if (adapter != null) {
                // With one row or none there is nothing to jump between.
                if (adapter!!.itemCount <= 1) {
                    return@setOnSelectIndexItemListener
                }
                val section = adapter!!.getPositionForSection(letter)
                // The group label is not a letter section, so it jumps to the top. A letter that
                // getPositionForSection finds jumps to its row; -1 means the letter was not found.
                if (letter.contains(getString(R.string.add_detail_group))) {
                    ShortLetterUtils.moveToPosition(binding.contactLabelItemList, mLayoutManager, 0)
                }
                if (section > -1) {
                    ShortLetterUtils.moveToPosition(binding.contactLabelItemList, mLayoutManager, section)
                }
            }
            binding.contactLabelSideBar.setChangeText(letter)
        }
        adapter!!.setIContactActionCallback(object : StoreAdapter.IContactActionCallback {
            override fun onItemClick(select: Boolean, storeObj: FavorShop) {}
            // Removing a shop only changes the local list; the server sees the change when the tag
            // is saved.
            override fun onDelete(position: Int, storeObj: FavorShop, isLastOne: Boolean) {
                AlertDialog.Builder(this@StoreLabelActivity).setMessage(R.string.str_is_delete).setCancelable(true)
                    .setNegativeButton(R.string.cancel) { dialog, which ->
                        dialog.dismiss()
                    }.setPositiveButton(R.string.btn_submit) { dialog, which ->
                        dialog.dismiss()
                        adapter!!.list.removeAt(position)
                        adapter!!.notifyDataSetChanged()
                        isChanged = true
                    }.show()
            }
        })
        // The touch helper is created here but attached to a group list only on long press.
        mHelper = ItemTouchHelper(mDragCallback)
        mInterpolator = UniformSpeedInterpolator()
        adapter!!.setICallback(object : StoreAdapter.ICallback{
            // Opens a group as a parcel with request code 201. A RESULT_OK reply is forwarded to
            // this screen's caller in onActivityResult.
            override fun onItemClick(select: Boolean, item: ChildTags?) {
                val bundle = Bundle()
                bundle.putParcelable(INTENT_GROUP_SHOPS, item)
                readyGoForResult(StoreTagCheckGroupActivity::class.java,201, bundle)
            }

            override fun onItemDelete(position: Int, item: ChildTags?) {
                AlertDialog.Builder(this@StoreLabelActivity).setMessage(R.string.str_is_delete).setCancelable(true)
                    .setNegativeButton(R.string.cancel) { dialog, which ->
                        dialog.dismiss()
                    }.setPositiveButton(R.string.btn_submit) { dialog, which ->
                        dialog.dismiss()
                        deleteGroup(position, item)
                    }.show()
            }

            // Starts a drag: remembers the start row and the group id, keeps the inner edit
            // adapter for move notices, and attaches the helper to the inner group list.
            override fun onLongClick(
                recyclerView: RecyclerView,
                editAdapter: StoreListOfTagGroupEditAdapter,
                position: Int
            ) {
                mStartPosition = position
                mId = mChildTagsList[position].id
                mEditAdapter = editAdapter
                mHelper!!.attachToRecyclerView(recyclerView)
            }
        })
        //组目录
        if (!ListUtils.isEmpty(mChildTagsList) && !ListUtils.isEmpty(mShopLabelData!!.shops)) {
            val favorShop = dataList[0]
            dataList.add(favorShop)
            val pinyinComparator = PinyinComparator()
            Collections.sort(dataList, pinyinComparator)
        }
        adapter!!.setList(dataList)
        binding.contactLabelItemList.adapter = adapter
        // A non-empty name means an existing tag: the edit title is used and focus moves from the
        // name field to the list.
        if (!StringUtils.isEmpty(tagName)) {
            setTitle(getString(R.string.member_ship_tag_change_title))
            binding.contactLabelName.clearFocus()
            binding.contactLabelName.xEditText.clearFocus()
            binding.contactLabelItemList.requestFocus()
        } else {
            setTitle(getString(R.string.store_choose_new_tag))
        }
        if (!ListUtils.isEmpty(mChildTagsList)) {
            binding.tvGroupShopName.setText(R.string.store_group_list)
        } else {
            binding.tvGroupShopName.setText(R.string.store_list)
        }
    }

    /**
     * 拖动监听
     */
    var mDragCallback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
        // Only up and down drags are allowed; the zero swipe flags turn swiping off.
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Shows the move in the inner list and swaps the two groups in mChildTagsList. It then
            // scrolls the outer list 250 pixels in the drag direction at constant speed. Returning
            // true accepts every move.
            mEditAdapter!!.notifyItemMoved(viewHolder.adapterPosition, target.adapterPosition)
            Collections.swap(mChildTagsList, viewHolder.adapterPosition, target.adapterPosition)
            if (mTempPosition >= viewHolder.adapterPosition) { //上
                binding.contactLabelItemList.smoothScrollBy(0, -250, mInterpolator)
            } else {
                binding.contactLabelItemList.smoothScrollBy(0, 250, mInterpolator)
            }
            // Remembers where the dragged row is now, for the next direction check.
            mTempPosition = viewHolder.adapterPosition
            return true
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
        }

        // Runs when the drag ends. A start of 4 and an end of 1 sends direction up with a count of
        // 3; a start of 1 and an end of 4 sends down with 3. An unchanged position just reloads
        // the tag so the list matches the server.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            mEndPosition = viewHolder.layoutPosition
            if (mStartPosition > mEndPosition) {
                moveNum = mStartPosition - mEndPosition
                saveSetOrder(SORT_DIRECTION_UP, moveNum)
            } else if (mStartPosition < mEndPosition) {
                moveNum = mEndPosition - mStartPosition
                saveSetOrder(SORT_DIRECTION_DOWN, moveNum)
            } else {
                getViewData(tagId)
            }
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
    }

    /**
     * Sends the reorder of group mId with SORT_TYPE, the direction and the count. On success it
     * marks the screen changed and schedules REFRESH_VIEW, which reloads through
     * handlerLocalMessage. An error reply or a failure reloads at once, so the server's order
     * replaces the dragged one.
     */
    private fun saveSetOrder(sortDirection: Int, moveNum: Int) {
        UserTagApi.getInstance()
            .getSortTagAndGroup(
                UserTagParamsSet.getSortTagAndGroup(this, SORT_TYPE, mId, sortDirection, moveNum),
                object : StringHttpRequestCallback() {
                    override fun onSuccess(objects: String?) {
                        super.onSuccess(objects)
                        KLog.d("ToolbarActivity", objects)
                        isChanged = true
                        //通知外层数据更新
                        mHandler.sendEmptyMessageDelayed(REFRESH_VIEW, REFRESH_DELAY.toLong())
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        getViewData(tagId)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        getViewData(tagId)
                    }
                })
    }

    /**
     * Deletes one child group through the same endpoint as deleteTag, with the group's id as
     * tagId. Success reloads the tag and marks it changed; failure shows the message.
     */
    private fun deleteGroup(position: Int, item: ChildTags?) {
        val params = OkHttpRequestParams(this)
        // A null item sends no tagId.
        if (item != null) {
            params.addBodyParameter("tagId", item.id)
        }
        OkHttpRequest.post("/teldatro-organize/departments/deleteEnterpriseTag", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                getViewData(tagId)
                isChanged = true
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                SnackbarUtils.showCommit(mToolbar, msg)
            }
        })

    }

    /**
     * 匀速插值器
     */
    private class UniformSpeedInterpolator : Interpolator {
        /**
         * Returns its input unchanged, so smoothScrollBy moves at constant speed.
         */
        override fun getInterpolation(v: Float): Float {
            return v
        }
    }

    private var menuItem: MenuItem? = null
    /**
     * Adds the save action to the toolbar and titles it.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        menuItem = menu.findItem(R.id.action_commit)
        menuItem?.setTitle(R.string.problem_operate_save)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            // isFastClick is true only when more than MIN_CLICK_DELAY_TIME ms have passed since
            // the last accepted tap, and it then records this tap. Example: taps at 0 ms and 1500
            // ms save once, and a third tap at 2600 ms saves again.
            if (!isFastClick) {
                ToastUtil.showToast(this, R.string.str_click_fast)
            } else {
                saveChange()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_create_group -> {
                // mShopLabelData must be non-null here. The create screen receives
                // mChildTagsHashMap and this tag's id as parentId, and request 201 shares the
                // forwarding branch of onActivityResult.
                val id = mShopLabelData!!.id
                val intent = Intent(this, StoreTagCreateGroupActivity::class.java)
                intent.putExtra("list", mChildTagsHashMap)
                intent.putExtra("parentId", id)
                startActivityForResult(intent, 201)
            }
            R.id.ll_input_non_group_label -> {
                val bundle = Bundle()
                // The input screen receives this tag's id as toTagId and is started with request
                // code 9999.
                bundle.putString("toTagId", tagId)
                readyGoForResult(StoreTagInputNonGroupActivity::class.java,9999, bundle)
            }
        }
    }

    /**
     * An empty name stops with a message, an unchanged screen just closes, and an empty list saves
     * with no ids. Otherwise the ids are joined on the IO dispatcher and passed to
     * saveOrUpdateTags back on the main dispatcher.
     */
    private fun saveChange() {
        CommonUtils.hideInputMethod(this, binding.contactLabelName.xEditText)
        //如果名字为空
        if (StringUtils.isEmpty(binding.contactLabelName.xEditTextContent)) {
            SnackbarUtils.showCommit(mToolbar, R.string.contact_label_name_is_none)
            return
        }
        //如果没有变化过
        if (!isChanged) {
            finish()
            return
        }
        if (adapter!!.itemCount == 0) {
            saveOrUpdateTags(tagId, tagName, "")
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            // Group ids come first, then shop ids, each followed by a comma. Example: groups 5 and
            // 7 with shops 12, 12 and 9 give "5,7,12,9,".
            val builder = StringBuilder()
            val groupList = adapter?.groupList
            if (!ListUtils.isEmpty(groupList)) {
                for(group in groupList!!){
                    // The token check drops any id already in the string, whether it came from a
                    // group or a shop.
                    if (!builder.toString().split(",").contains(group.id.toString())) {
                        builder.append(group.id).append(",")
                    }
                }
            }
            val list = adapter?.list
            //如果一个组都没有，默认保存的都是单独店铺
            if (ListUtils.isEmpty(mChildTagsList)) {
                if (!ListUtils.isEmpty(list)) {
                    for (favorShop in list!!) {
                        if (!builder.toString().split(",").contains(favorShop.id.toString())) {
                            builder.append(favorShop.id).append(",")
                        }
                    }
                }
            } else {
                //有单独店铺
                if (!ListUtils.isEmpty(list)) {
                    // With groups present, a one-row list adds nothing, which keeps the id-0
                    // placeholder out of the ids. Longer lists add each row, and the repeated
                    // first shop is dropped by the token check.
                    if (list!!.size > 1) {
                        for (i in list.indices) {
                            val favorShop = list[i]
                            if (!builder.toString().split(",").contains(favorShop.id.toString())) {
                                builder.append(favorShop.id).append(",")
                            }
                        }
                    }
                }
            }
            withContext(Dispatchers.Main) {
                saveOrUpdateTags(tagId, tagName, builder.toString())
            }
        }
    }

    /**
     * 保存/修改 标签
     */
    fun saveOrUpdateTags(tagid: String?, tagName: String?, shopIds: String) {
        // Saves a new tag, or updates the tag named by tagid, with the trimmed name and the joined
        // ids. tagName must be non-null.
        val params = OkHttpRequestParams(this)
        if (!TextUtils.isEmpty(tagid)) {
            params.addBodyParameter("tagId", tagid)
        }
        params.addBodyParameter("tag", tagName!!.trim { it <= ' ' })
        // The joined ids end with a comma, which is cut off: "5,7,12," becomes "5,7,12". An empty
        // string is sent as is.
        if (shopIds.isEmpty()) {
            params.addBodyParameter("depIds", "")
        } else {
            params.addBodyParameter("depIds", shopIds.substring(0, shopIds.length - 1))
        }
        startDialogFinish(getString(R.string.contact_tag_save), "/teldatro-organize/departments/saveEnterpriseTag", null, false)
        OkHttpRequest.post(
            "/teldatro-organize/departments/saveEnterpriseTag", params, object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    // The reply's data field holds the tag id. Closing the dialog and the screen
                    // happens only when that field is non-blank.
                    val isError = JSONObject(result).optBoolean("isError")
                    if (!isError) {
                        val tagId = JSONObject(result).optString("data")
                        if (!StringUtils.isBlank(tagId)) {
                            // A non-empty tagid means an edit: the caller receives the current
                            // rows and the trimmed name with RESULT_OK. A new tag instead posts
                            // ShopFavorChangeEvent(0). Both paths then post
                            // StoreParamsChangedEvent and finish.
                            if (!TextUtils.isEmpty(tagid)) {
                                //修改返回dataList
                                val intent = Intent()
                                val list = adapter!!.list
                                intent.putExtra("list", list as Serializable)
                                intent.putExtra("tab_message", tagName.trim { it <= ' ' })
                                setResult(RESULT_OK, intent)
                            } else {
                                //刷新列表
                                EventBus.getDefault().post(ShopFavorChangeEvent(0))
                            }
                            closeDialog()
                            EventBus.getDefault().post(StoreParamsChangedEvent(true))
                            SnackbarUtils.showCommit(mToolbar, R.string.save_success)
                            finish()
                        }
                    } else {
                        val errorMsg = JSONObject(result).optString("message")
                        closeDialog()
                        // A message of DUPLICATE means the name is already in use and gets its own
                        // text; other messages are shown as received.
                        if (errorMsg == "DUPLICATE") {
                            SnackbarUtils.showCommit(mToolbar, R.string.contact_label_name_repetition)
                        } else {
                            SnackbarUtils.showCommit(mToolbar, errorMsg)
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

    /**
     * Two separate checks run on every result. The first acts on the result code: RESULT_OK from
     * any request but 201 replaces the shops with the returned map, and a code of 9999 or 999
     * marks the screen changed and reloads from the server. The second forwards a RESULT_OK from
     * request 201.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> if (requestCode != 201) {
                isChanged = true
                val serializableExtra = data!!.getSerializableExtra("list")
                hashMap = serializableExtra as HashMap<Int, FavorShop>
                // An empty selection clears every shop. With groups present, an id-0 placeholder
                // is put back as the only row with shopStatus(0), so the group block still has a
                // row.
                if (hashMap == null || hashMap!!.size == 0) {
                    dataList.clear()
                    adapter!!.clearList()
                    val comparator = PinyinComparator()
                    if (!ListUtils.isEmpty(mChildTagsList)) {
                        val favorShop = FavorShop()
                        favorShop.pyName = "A"
                        favorShop.id = 0
                        dataList.add(favorShop)
                        Collections.sort(dataList, comparator)
                        adapter!!.shopStatus(0)
                        adapter!!.setList(dataList)
                    }
                    adapter!!.notifyDataSetChanged()
                } else {
                    // Otherwise the map values become the sorted shop list, the first shop is
                    // repeated when groups exist, and shopStatus(1) is set.
                    dataList.clear()
                    for ((_, value) in hashMap!!.entries) {
                        dataList.add(value)
                    }
                    val comparator = PinyinComparator()
                    Collections.sort(dataList, comparator)
                    adapter!!.clearList()
                    if (!ListUtils.isEmpty(dataList)) {
                        if (!ListUtils.isEmpty(mChildTagsList)) {
                            val favorShop = dataList[0]
                            dataList.add(favorShop)
                            Collections.sort(dataList, comparator)
                        }
                        adapter!!.shopStatus(1)
                    } else {
                        if (!ListUtils.isEmpty(mChildTagsList)) {
                            val favorShop = dataList[0]
                            dataList.add(favorShop)
                            Collections.sort(dataList, comparator)
                            adapter!!.shopStatus(0)
                        }
                    }
                    adapter!!.setList(dataList)
                    adapter!!.notifyDataSetChanged()
                }
            }
            9999 ->{
                isChanged = true
                getViewData(tagId)
            }
            999 -> {
                isChanged = true
                getViewData(tagId)
            }
        }
        when (resultCode) {
            RESULT_OK -> when (requestCode) {
                201 -> {
                    // Group screens reply with a ShopListObj, which is passed straight to this
                    // screen's caller before closing.
                    val obj: ShopListObj = data!!.getSerializableExtra("list") as ShopListObj
                    val intent = Intent()
                    intent.putExtra("list", obj)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    /**
     * Reloads the tag's child groups and shops from the server and rebuilds the rows. Here the
     * first shop is repeated whenever there are shops, with or without groups. With groups and no
     * shops, an id-0 placeholder is added. A failure leaves the list as it was.
     */
    private fun getViewData(id: String?) {
        UserTagApi.getInstance()
            .getSubTagsAndShops(UserTagParamsSet.getTagsAndShops(this, id, false), object :
                OnResponseCallback<UserShopTagModel>() {
                override fun onSuccess(userShopTagModel: UserShopTagModel?) {
                    super.onSuccess(userShopTagModel)
                    mShopLabelData = userShopTagModel
                    mChildTagsList = mShopLabelData!!.childTags
                    adapter!!.clearList()
                    dataList = mShopLabelData!!.shops
                    val pinyinComparator = PinyinComparator()
                    Collections.sort(dataList, pinyinComparator)
                    if (!ListUtils.isEmpty(dataList)) {
                        val contactObj = dataList[0]
                        dataList.add(contactObj)
                        Collections.sort(dataList, pinyinComparator)
                    }
                    if (!ListUtils.isEmpty(mChildTagsList) && ListUtils.isEmpty(dataList)) {
                        val contact = FavorShop()
                        contact.pyName = "A"
                        contact.id = 0
                        dataList.add(contact)
                    }
                    // The adapter gets the new groups before refreshList so both parts of the list
                    // come from the same reply.
                    adapter!!.groupList = mChildTagsList
                    adapter!!.refreshList(dataList)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }

    /**
     * Time in ms of the last tap that isFastClick accepted; the initial 0 lets the first tap
     * through.
     */
    private var lastClickTime: Long = 0

    //快速点击
    private val isFastClick: Boolean
        get() {
            val nowTime = Calendar.getInstance().timeInMillis
            if (nowTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                lastClickTime = nowTime
                return true
            }
            return false
        }

    companion object {
        const val INTENT_LABEL_SHOP_DATA = "INTENT_LABEL_SHOP_DATA"
        //分组
        const val INTENT_GROUP_SHOPS = "INTENT_GROUP_SHOPS"
        /**
         * Direction values carried by the reorder request.
         */
        const val SORT_DIRECTION_UP = 1 //向上
        const val SORT_DIRECTION_DOWN = 2 //向下
        /**
         * Minimum gap in milliseconds between two accepted save taps.
         */
        const val MIN_CLICK_DELAY_TIME = 2000
        private const val MOVE_RESULT_OK = 9999
        private const val GROUP_RESULT_OK = 999
        /**
         * Move count of the last finished drag. It lives in the companion, so all instances share
         * it.
         */
        var moveNum = 0

        /**
         * Sort type sent with every reorder request.
         */
        var SORT_TYPE = 8
        /**
         * Message code that makes handlerLocalMessage reload the tag.
         */
        var REFRESH_VIEW = 100
    }
}
