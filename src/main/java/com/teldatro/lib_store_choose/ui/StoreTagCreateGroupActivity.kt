/*
 * Creates a new shop group (tag) or edits an existing one, and saves it to the server. An optional
 * ChildTags extra pre-fills the group's name, id, parent and shops. The shops are sorted by pinyin
 * and shown in a RecyclerView with sticky letter headers and a side index bar. The user can rename
 * the group, delete shops, or replace the whole selection through StoreChooseSelectActivity, which
 * takes and returns a HashMap keyed by shop id. Every edit sets isChanged, which decides whether
 * leaving shows a save prompt. Saving joins the shop ids into a comma string off the main thread
 * and posts it to saveEnterpriseTag.
 */
package com.teldatro.lib_store_choose.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.adapter.StoreTagCreateGroupAdapter
import com.teldatro.lib_store_choose.databinding.ActivityCreateGroupBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.ChildTags
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EmojiFilter
import com.teldatro.utils.PinyinComparator
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.DividerItemDecoration
import com.teldatro.widget.XEditText

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

import java.io.Serializable
import java.util.Collections
import java.util.HashMap

import org.json.JSONObject

class StoreTagCreateGroupActivity: ToolbarActivity(){
    companion object{
        /**
         * Result code set on a successful save instead of RESULT_OK, so the calling screen must
         * check for 999 to detect a saved group.
         */
        private const val GROUP_RESULT_OK=999
    }

    lateinit var binding:ActivityCreateGroupBinding
    /**
     * Set by name edits, shop deletions and picker results, and never reset; it gates both the
     * back-key save prompt and whether Done sends a request.
     */
    private var isChanged=false
    private var mAdapter: StoreTagCreateGroupAdapter?=null
    /**
     * Zero means no parent, and saveOrUpdateTags then leaves the parentId parameter out of the
     * request.
     */
    private var mParentId=0
    private var menuItem: MenuItem?=null
    /**
     * Null for a new group; when it is non-empty it is sent as tagId, so the server request
     * updates that tag instead of creating one.
     */
    private var tagId:String?=null
    private var tagName:String?=null
    /**
     * Maps shop id to shop; it carries the current selection to the picker and is replaced by the
     * map the picker returns.
     */
    private var hashMap: HashMap<Int, FavorShop>?=HashMap()
    private val type=-1
    /**
     * Shops of the group kept in pinyin order; deletions and picker results update it alongside
     * the adapter's list.
     */
    private var dataList:MutableList<FavorShop> = ArrayList()
    private var mFrom=99
    override fun provideViewBindingView(): View {
        binding=ActivityCreateGroupBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun addEvents() {
        binding.tvAddShops.setOnClickListener(this)
        // Without a group extra only parentId is read and tagName stays null, which later makes
        // initViews use the create title; initViews reads the tagName and dataList set here.
        val child = intent.getParcelableExtra<ChildTags>("INTENT_GROUP_SHOPS")
        if (child != null) {
            if (!ListUtils.isEmpty(child.shops)) {
                dataList = child.shops
                val pinyinComparator = PinyinComparator()
                Collections.sort(dataList, pinyinComparator)
            }
            tagId = child.id.toString()
            tagName = child.tagName
            mParentId = child.parentId
        } else {
            mParentId = intent.getIntExtra("parentId", 0)
        }
        binding.xedittext.setXEditTextContent( tagName)
        binding.xedittext.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) = Unit

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            )= Unit

            override fun afterTextChanged(s: Editable?) {
                // Only warns at 20 or more characters; nothing in this method shortens the text.
                if (s!!.length >= 20) {
                    SnackbarUtils.showCommit(mToolbar, R.string.str_member_max_limit_20)
                }
                // The emoji-filtered text, not the raw field content, is what saveOrUpdateTags
                // sends as the name.
                tagName = EmojiFilter.convertToMsg(s)
                isChanged = true
            }
        })
        binding.recyclerviewShop.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Collapses any open swipe row while scrolling; the !! relies on initViews having
                // created the adapter before the first scroll.
                mAdapter!!.closeSwipeItemLayoutWithAnim()
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    override fun onNavigationClick(): Boolean {
        // Prompts only when something changed and the name field is non-empty; choosing save calls
        // saveGroup, which finishes only after the server reports success.
        if (isChanged && !StringUtils.isEmpty(binding.xedittext.xEditTextContent)) {
            AlertDialog.Builder(this).setMessage(R.string.contact_tag_save_or_not)
                .setCancelable(true)
                .setNegativeButton(R.string.contact_tag_unsave) { dialog, which ->
                    dialog.dismiss()
                    finish()
                }
                .setPositiveButton(R.string.btn_save) { dialog, which ->
                    dialog.dismiss()
                    saveGroup()
                }
                .show()
            return false
        }
        finish()
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key gets the same save-or-discard prompt as the toolbar navigation, and the
            // key is consumed while the dialog is open.
            if (isChanged && !StringUtils.isEmpty(binding.xedittext.xEditTextContent)) {
                AlertDialog.Builder(this).setMessage(R.string.contact_tag_save_or_not)
                    .setCancelable(true)
                    .setNegativeButton(R.string.contact_tag_unsave) { dialog, which ->
                        dialog.dismiss()
                        finish()
                    }
                    .setPositiveButton(R.string.btn_save) { dialog, which ->
                        dialog.dismiss()
                        saveGroup()
                    }
                    .show()
                return false
            }
            finish()
            return true
        }
        // Keys other than back keep the default handling.
        return super.onKeyDown(keyCode, event)
    }

    override fun initViews() {
        mAdapter= StoreTagCreateGroupAdapter(this)
        val layoutManager = LinearLayoutManager(this)
        val dividerItemDecoration = DividerItemDecoration(this, 1)
        binding.recyclerviewShop.addItemDecoration(dividerItemDecoration)
        binding.recyclerviewShop.layoutManager = layoutManager
        binding.recyclerviewShop.setHasFixedSize(true)
        mFrom = intent.getIntExtra("INTENT_TYPE", 99)
        // 关闭条目刷新动画
        (binding.recyclerviewShop.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        val mHeadersDecor = StickyRecyclerHeadersDecoration(mAdapter!!)
        binding.recyclerviewShop.addItemDecoration(mHeadersDecor)
        // The header cache is rebuilt on every full data change, and this screen updates its list
        // only through notifyDataSetChanged.
        mAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                mHeadersDecor.invalidateHeaders()
            }
        })
        binding.recyclerviewShop.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                mAdapter!!.closeSwipeItemLayoutWithAnim()
                // Keeps the side bar letter in step with the top row; findFirstVisibleItemPosition
                // returns -1 when no row is visible, and then row 0 is used.
                if (mAdapter!!.itemCount != 0) {
                    val firstVisibleItemPosition =
                        layoutManager.findFirstVisibleItemPosition()
                    val index =
                        if (firstVisibleItemPosition > -1) firstVisibleItemPosition else 0
                    val item = mAdapter!!.getItem(index)
                    var firstPinyin: String? = null
                    if (item != null) {
                        firstPinyin = item.sortLetter
                    }
                    binding.sideBar.setChangeText(firstPinyin)
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        // The index is a section label string; labels containing "分组" scroll to the top, and any
        // other label scrolls only when the adapter finds a position for it.
        binding.sideBar.setOnSelectIndexItemListener { index ->
            if (mAdapter != null) {
                if (mAdapter!!.itemCount > 1) {
                    val position = mAdapter!!.getPositionForSection(index)
                    if (index.contains("分组")) {
                        ShortLetterUtils.moveToPosition(binding.recyclerviewShop, layoutManager, 0)
                    }
                    if (position > -1) {
                        ShortLetterUtils.moveToPosition(binding.recyclerviewShop, layoutManager, position)
                    }
                }
            }
        }
        mAdapter!!.setIContactActionCallback(object : StoreTagCreateGroupAdapter.IContactActionCallback {
            override fun onDelete(position: Int, user: FavorShop, isLastOne: Boolean) {
                // 删除门店
                AlertDialog.Builder(this@StoreTagCreateGroupActivity)
                    .setMessage(R.string.str_is_delete)
                    .setCancelable(true)
                    .setNegativeButton(R.string.cancel) { dialog, which -> dialog.dismiss() }
                    .setPositiveButton(R.string.btn_submit) { dialog, which ->
                        dialog.dismiss()
                        // The same position is removed from the adapter's list and from dataList,
                        // and isChanged makes the deletion count as an unsaved edit.
                        mAdapter!!.list.removeAt(position)
                        mAdapter!!.notifyDataSetChanged()
                        dataList.removeAt(position)
                        isChanged = true
                    }
                    .show()
            }

            override fun onItemClick(selected: Boolean, user: FavorShop) {}
        })
        mAdapter!!.list=dataList
        binding.recyclerviewShop.adapter=mAdapter
        // A non-empty name means an existing group is being edited; focus moves to the list so the
        // keyboard does not open over the name field.
        if (!StringUtils.isEmpty(tagName)) {
            setTitle(R.string.str_edit_group)
            binding.recyclerviewShop.requestFocus()
            binding.xedittext.clearFocus()
            binding.xedittext.xEditText.clearFocus()
        } else {
            setTitle(R.string.str_create_group)
        }
    }

    override fun onClick(view: View) {
        when(view.id){
            R.id.tv_add_shops->{
                // Rebuilt from the adapter's current rows so the picker starts with exactly the
                // shops now shown; keying by id collapses any duplicates.
                hashMap!!.clear()
                var i = 0
                val count: Int = mAdapter!!.list.size
                while (i < count) {
                    hashMap!![(mAdapter!!.getItem(i) as FavorShop).id] = mAdapter!!.getItem(i) as FavorShop
                    i++
                }
                val intent = Intent(mContext, StoreChooseSelectActivity::class.java)
                intent.putExtra("list", hashMap as Serializable?)
                startActivityForResult(intent, 0)
            }
        }
    }

    /**
     * Any RESULT_OK is treated as a picker result whatever the request code, and the returned map
     * replaces the whole selection.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            isChanged = true
            val serializableExtra = data!!.getSerializableExtra("list")
            hashMap = serializableExtra as HashMap<Int, FavorShop>
            if (hashMap != null && hashMap!!.size != 0) {
                dataList.clear()
                var iterator = hashMap!!.entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next() as Map.Entry<Int, FavorShop>
                    val shop = entry.value
                    dataList.add(shop)
                }
                val pinyinComparator = PinyinComparator()
                // HashMap iteration order is unspecified, so the list is sorted by pinyin again
                // before it is shown.
                Collections.sort(dataList, pinyinComparator)
                mAdapter!!.clearList()
                mAdapter!!.list=dataList
                mAdapter!!.notifyDataSetChanged()
            } else {
                dataList.clear()
                mAdapter!!.clearList()
                mAdapter!!.notifyDataSetChanged()
            }
        }
        // Request code 201 returns a ShopListObj, which is passed straight back to this screen's
        // caller before the screen closes.
        if (resultCode == Activity.RESULT_OK && requestCode == 201) {
            val shops = data!!.getSerializableExtra("list") as ShopListObj
            val intent = Intent()
            intent.putExtra("list", shops as Serializable?)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Reuses the action_setting item of menu_video_setting as a text-only Done button.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_video_setting, menu)
        menuItem = menu.findItem(R.id.action_setting)
        menuItem?.setTitle(getString(R.string.done))
        menuItem?.setIcon(null)
        menuItem?.isVisible = true
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_setting) {
            // Done saves only when something changed; otherwise it just closes the screen.
            if (isChanged) {
                saveGroup()
            } else {
                finish()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun saveGroup() {
        CommonUtils.hideInputMethod(this, binding.xedittext.xEditText)
        // The check is on the field's content, but the name sent to the server is the
        // emoji-filtered tagName.
        if (StringUtils.isEmpty(binding.xedittext.xEditTextContent)) {
            SnackbarUtils.showCommit(mToolbar, R.string.str_group_name_is_none)
            return
        }
        if (!isChanged) {
            finish()
            return
        }
        if (mAdapter!!.itemCount == 0) {
                // With no shops left, depIds is sent as an empty string.
                saveOrUpdateTags(tagId, tagName, mParentId,"");
        }else{
            // Joins ids with commas; for shops with ids 3, 7 and 9 the loop appends "3," and "7,"
            // and then the last id, giving "3,7,9". The request is then started back on the UI
            // thread, because it shows a dialog and touches views.
            Flowable.just(mAdapter!!.list).map { favorShops ->
                val builder = StringBuilder()
                val length = favorShops.size - 1
                for (i in 0 until length) {
                    builder.append(favorShops[i]?.id).append(",")
                }
                builder.append(favorShops[favorShops.size - 1]?.id).toString()
            }.subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.io())
                .subscribe { s->
                    runOnUiThread { saveOrUpdateTags(tagId, tagName, mParentId, s) }
                }
        }
    }

    /**
     * Sends the tag's id (when editing), name, parent and shop ids in one post to
     * saveEnterpriseTag; tagName must be non-null.
     */
    private fun saveOrUpdateTags(tagid: String?, tagName: String?, parentId: Int,shopIds:String) {
        val params: OkHttpRequestParams = OkHttpRequestParams(this)
        if (!TextUtils.isEmpty(tagid)) {
            params.addBodyParameter("tagId", tagid!!)
        }
        var str = tagName!!
        var start: Int
        var index = 0
        var startPos = 0
        var endPos = str.length - 1
        // Trims characters at or below a space from both ends: for "  ab " the index moves to 2,
        // then endPos drops from 4 to 3, giving "ab". A name made only of blanks becomes empty.
        while (index <= endPos) {
            start = if (startPos == 0) index else endPos
            if (str[start] <= ' ') {
                if (startPos == 0) {
                    index++
                } else {
                    endPos--
                }
            } else if (startPos == 0) {
                startPos = 1
            } else {
                break
            }
        }
        str = str.subSequence(index, endPos + 1).toString()
        params.addBodyParameter("tag", str)
        if (parentId != 0) {
            params.addBodyParameter("parentId", parentId)
        }
        params.addBodyParameter("depIds", shopIds)
        // The progress dialog opens before the request, and every callback branch closes it.
        startDialogFinish(
            getString(R.string.contact_tag_save),
            "/teldatro-organize/departments/saveEnterpriseTag",
            null,
            false
        )
        OkHttpRequest.post("/teldatro-organize/departments/saveEnterpriseTag",params,object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                // An isError value of false (also the result when the key is absent) counts as
                // success: the screen sets GROUP_RESULT_OK and finishes.
                val isError = JSONObject(result).optBoolean("isError")
                if (!isError) {
                    val intent = Intent()
                    setResult(GROUP_RESULT_OK, intent)
                    closeDialog()
                    SnackbarUtils.showCommit(mToolbar,R.string.save_success)
                    finish()
                    return
                }
                val msg = JSONObject(result).optString("message")
                closeDialog()
                // The server's "DUPLICATE" message is shown as the localized duplicate-name text;
                // any other message is shown as received, and the screen stays open.
                if (msg == "DUPLICATE") {
                    SnackbarUtils.showCommit(mToolbar,R.string.contact_label_name_repetition)
                } else {
                    SnackbarUtils.showCommit(mToolbar,msg)
                }
            }
            // On a network failure the screen stays open with its edits, so the user can retry
            // saving.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                closeDialog()
                SnackbarUtils.showCommit(mToolbar,msg)
            }
        })
    }
}
