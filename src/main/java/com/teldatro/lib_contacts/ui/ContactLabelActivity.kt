/*
 * Runs a screen that creates or edits a contact tag and its member list, and that also works as a
 * user picker whose result and behaviour depend on the "type" extra. addEvents reads the intent
 * extras and wires the name field and buttons. initViews then builds the adapter from contactType
 * and, when a tag name was passed, loads the existing members through getUserFromTag. Members
 * picked in the contact selector come back through onContactResult. Saving is a chain of requests,
 * saveChange, saveOrUpdateTags, optionally deleteUserTargetTag, then saveUserTargetTag, where each
 * step starts the next only on success. isChanged, dataList, mInSelectList and tagId are shared
 * across these steps, and initViews reads contactType and tagName that addEvents sets.
 */
package com.teldatro.lib_contacts.ui

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.api.gson.BaseNetData
import com.teldatro.api.gson.BaseNetListData
import com.teldatro.dblib.DbService
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.adapter.ContactAdapter
import com.teldatro.lib_contacts.databinding.ActivityContactLabelBinding
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.User
import com.teldatro.result.UserTagListResult
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DataTypeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.EmojiFilter
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.UserPinyinComparator
import com.teldatro.widget.XEditText
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.util.ArrayList
import java.util.Collections
import org.json.JSONObject

/**
 * Mode values seen in contactType are "CONTACT_NORMAL" (tag editor with save), "CONTACT_SINGLE"
 * and "WORK_CIRCLE_SORT" (return on first tap), and anything else, which is handled as
 * multi-select with a commit button.
 */
class ContactLabelActivity : ToolbarActivity() {

    /**
     * Assigned in provideViewBindingView; every other method reaches views through it, so it must
     * be set before addEvents or initViews run.
     */
    private lateinit var binding: ActivityContactLabelBinding
    /**
     * Read from the "type" extra; picks the adapter header, the menu title and visibility, the
     * onItemClick branch and the commit behaviour.
     */
    private var contactType: String? = null
    private var menuItem: MenuItem? = null
    /**
     * Set by name edits, member deletions and picker results; while false, back and save finish
     * the screen without a prompt or a request.
     */
    private var isChanged = false
    /**
     * Collects users removed by onDelete; onContactResult takes a user back out when the same id
     * is picked again.
     */
    private val deleteList = mutableListOf<User>()
    /**
     * Nothing edited means true is returned with no prompt. Otherwise a discard or save dialog is
     * shown: discard finishes, and save runs the same saveChange path as the menu button on the
     * adapter's current list.
     */
    override fun onNavigationClick(): Boolean {
        if (!isChanged) {
            return true
        }
        val builder = AlertDialog.Builder(this)
            .setMessage(R.string.contact_tag_save_or_not)
            .setCancelable(true)
            .setNegativeButton(
                R.string.contact_tag_unsave
            ) { di, _ ->
                di.dismiss()
                finish()
            }.setPositiveButton(
                R.string.btn_save
            ) { di, _ ->
                di.dismiss()
                saveChange(adapter.list)
            }
        builder.show()
        // The keyboard is hidden after the dialog is shown so the name field does not keep the
        // input method open behind it.
        CommonUtils.hideInputMethod(this, binding.contactLabelName.xEditText)
        return false
    }


    /**
     * Mirrors onNavigationClick for the hardware back key. With no changes it finishes with the
     * transition and consumes the event; with changes it shows the save prompt and returns false
     * instead of calling super. Other keys fall through to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isChanged) {
                ActivityCompat.finishAfterTransition(this)
                return true
            }

            val builder = AlertDialog.Builder(this)
                .setMessage(R.string.contact_tag_save_or_not)
                .setCancelable(true)
                .setNegativeButton(
                    R.string.contact_tag_unsave
                ) { di, _ ->
                    di.dismiss()
                    finish()
                }.setPositiveButton(
                    R.string.btn_save
                ) { di, _ ->
                    di.dismiss()
                    saveChange(adapter.list)
                }
            builder.show()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun provideViewBindingView(): View {
        binding=ActivityContactLabelBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun handlerLocalMessage(message: Message?) {

    }

    /**
     * Reads the launch extras into fields before the listeners are attached. The "list" extra is
     * not the users themselves but a key into EasyDataStore whose stored JSON array is parsed with
     * fastjson into the preselected users; a blank key gives an empty list.
     */
    override fun addEvents() {
        contactType = intent.getStringExtra("type")
        val mInSelectKey = intent.getStringExtra("list")?:""
        mInSelectList = if(!StringUtils.isBlank(mInSelectKey)){
            val jsonValue = EasyDataStore.getData(this, mInSelectKey, "") as String
            JSON.parseArray(jsonValue,User::class.java)
        }else{
            mutableListOf()
        }
        // Users in INTENT_EXTRA_LIST are later marked unchangeable by setUsers and counted in
        // unClickNum.
        val tmp = intent.getSerializableExtra("INTENT_EXTRA_LIST")
        if(tmp!=null){
            mSelectUnKickList = tmp as MutableList<User>
        }
        isDisableMine = intent.getBooleanExtra("CONTACT_ENABLE_MINE", false)
        tagId = intent.getStringExtra("id")
        // A non-empty "id" extra means an existing tag is being edited.
        if (!StringUtils.isEmpty(tagId)) {
            isCreated = false
        }
        tagName = intent.getStringExtra("tab_message")
        // The prefilled name is set before the text listener is attached, so filling it here does
        // not set isChanged.
        binding.contactLabelName.xEditTextContent=tagName
        binding.contactLabelName.setOnXEditTextChangedListener(object :
            XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Each edit stores the emoji-filtered text in tagName, which is what saveChange later
            // sends, and marks the screen as changed.
            override fun afterTextChanged(s: Editable) {

                tagName = EmojiFilter.convertToMsg(s)
                isChanged = true
            }
        })

        // Opens the multi-select contact picker with the current adapter list as the preselection.
        // The result is passed back tagged "CONTACT_TAG_ADD", which is the only type
        // onContactResult acts on.
        binding.contactLabelAddMembers.setOnClickListener {
            ContactManager.openContact(
                this, "CONTACT_MUTI", "CONTACT_TAG_ADD", tagId,
                false, false, false, false, adapter.list,
                object : OnContactResultCallback {
                    override fun onResult(
                        type: String?,
                        userList: List<User>?,
                        isAtAll: Boolean,
                        requestViewIndex: Int
                    ) {
                        onContactResult(type, userList, isAtAll)
                    }
                }
            )
        }
        // itemCount minus one is used as the member count throughout. If every member is locked
        // (unClickNum equals that count), the toggle does nothing. Otherwise it flips the selected
        // state and asks the adapter to select or clear all against mInSelectList.
        binding.contactLabelSelectAll.setOnClickListener {
            if (unClickNum == adapter.itemCount - 1) return@setOnClickListener

            if (!binding.contactLabelSelectAll.isSelected) {
                binding.contactLabelSelectAll.isSelected = true
                mInSelectList?.let {
                    adapter.selectAllOrCancel(true, it)
                }
                binding.contactLabelSelectAll.setText(R.string.contact_cancel_select_all)
            } else {
                binding.contactLabelSelectAll.isSelected = false
                mInSelectList?.let {
                    adapter.selectAllOrCancel(false, it)
                }
                binding.contactLabelSelectAll.setText(R.string.contact_select_all)
            }
            setMenuItem(adapter.selectUserMap.size)
        }
    }

    /**
     * Current selection in picker modes; onItemClick keeps it in sync and the commit button writes
     * it back to EasyDataStore.
     */
    private var mInSelectList: MutableList<User>? = mutableListOf()
    private var mSelectUnKickList: MutableList<User> = mutableListOf()
    /**
     * Cached logged-in user; getUserFromTag passes its id to ShortLetterUtils and uses it to drop
     * the user when isDisableMine is set.
     */
    private var mUser: User? = null
    /**
     * Null for a new tag until saveOrUpdateTags stores the id returned by the server; non-null
     * makes a save delete the old members before writing the new ones.
     */
    private var tagId: String? = null
    private var tagName: String? = null
    private var dataList: MutableList<User> = ArrayList()
    private lateinit var adapter: ContactAdapter
    private var isCreated = true
    /**
     * Number of locked members found by setUsers; setAllSelectStatus subtracts it so "select all"
     * means all selectable members.
     */
    private var unClickNum = 0
    private var isDisableMine: Boolean = false
    /**
     * Builds the list and its adapter. It relies on contactType and tagName from addEvents, so
     * addEvents must already have run.
     */
    override fun initViews() {
        mUser = cachedUser
        val manager = LinearLayoutManager(this)
        binding.contactLabelItemList.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        binding.contactLabelItemList.layoutManager = manager

        binding.contactLabelItemList.setHasFixedSize(true)
        (binding.contactLabelItemList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        // Only the normal tag-editor mode shows the header layout and builds the adapter with its
        // last flag set to true.
        adapter = if (contactType == "CONTACT_NORMAL") {
            binding.contactLabelHeaderLayout.visibility = View.VISIBLE
            ContactAdapter(this, contactType, "CONTACT_TAG_ADD", true)
        } else {
            binding.contactLabelHeaderLayout.visibility = View.GONE
            ContactAdapter(this, contactType, "CONTACT_TAG_ADD", false)
        }
        val headersDecor = StickyRecyclerHeadersDecoration(adapter)
        binding.contactLabelItemList.addItemDecoration(headersDecor)

        // Sticky headers are cached by the decoration, so any full data change must invalidate
        // them or stale letter headers stay on screen.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                headersDecor.invalidateHeaders()
            }
        })
        adapter.setIContactActionCallback(object : ContactAdapter.IContactActionCallback {
            override fun onClickPhone(user: User) {
                // Opens the dialer with the number prefilled rather than placing the call.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + user.tel))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }

            // The type passed by the adapter decides whether a tap returns a result, opens a
            // profile or toggles a selection.
            override fun onItemClick(type: String?, isAdd: Boolean, user: User) {
                when (type) {
                    "CONTACT_SINGLE" -> {
                        val data = Intent()
                        val users = ArrayList<User>()
                        users.add(user)

                        // The single pick is returned in the same form as the incoming "list"
                        // extra: a JSON array of one user stored under a fixed key, with only the
                        // key put in the result intent.
                        EasyDataStore.putData(
                            mContext,
                            "CONTACT_SELECT_USER_KEY_ORG",
                            JSON.toJSONString(users)
                        )

                        data.putExtra(
                            "list",
                            "CONTACT_SELECT_USER_KEY_ORG"
                        )

                        setResult(RESULT_OK, data)
                        finish()
                    }
                    "CONTACT_NORMAL" -> {
                        val bundle = Bundle()
                        if (user.id != null) {
                            // Optional fields are added only when present, because putInt and
                            // putBoolean cannot take a null boxed value.
                            bundle.putInt("id", user.id!!)
                        }
                        if (user.groupId != null) {
                            bundle.putString(
                                "DEPT_ID",
                                user.groupId
                            )
                        }
                        if (user.edit != null) {
                            bundle.putBoolean(
                                "CONTACT_TAG_EDIT",
                                user.edit!!
                            )
                        }
                        bundle.putString("identify", user.tlsName)
                        bundle.putString("name", user.showName)
                        if (user.id != null) {
                            bundle.putInt(
                                "contactUserId",
                                user.id!!
                            )
                        }
                        OvoRouter.build("/lib_contacts/UserInfoActivity")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .with(bundle)
                            .navigation()
                    }
                    "WORK_CIRCLE_SORT" -> {
                        val data = Intent()
                        adapter.selectUserMap.add(user)
                        // This mode returns the tapped User object directly as a Serializable
                        // extra instead of going through EasyDataStore.
                        data.putExtra("list", user as Serializable)
                        setResult(RESULT_OK, data)
                        finish()
                    }
                    else -> {
                        // Multi-select. The select-all state is refreshed from the adapter's
                        // selection size, then mInSelectList is synced: a listed user who is now
                        // unselected is removed, and an unlisted user who is now selected is
                        // added. Membership uses contains, so it depends on how User defines
                        // equality.
                        val position = adapter.selectUserMap.size
                        setAllSelectStatus(position)
                        if (!mInSelectList.isNullOrEmpty()) {
                            if (mInSelectList!!.contains(user)) {//存在于列表中时，如果是非选中状态则从列表中移除
                                if (!user.isSelected) {
                                    mInSelectList?.remove(user)
                                }
                            } else {
                                if (user.isSelected) {
                                    mInSelectList?.add(user)
                                }
                            }
                        } else {
                            // When the list is null or empty, the user is added without checking
                            // isSelected.
                            if (mInSelectList == null) {
                                mInSelectList = mutableListOf()
                            }
                            mInSelectList!!.add(user)
                        }
                    }
                }
            }

            override fun onAtAll() {
            }

            // Removes the entry at position from both adapter.list and dataList, so the two are
            // expected to line up index by index. The removed user is remembered in deleteList and
            // the screen is marked changed.
            override fun onDelete(position: Int, user: User) {
                adapter.list.removeAt(position)
                adapter.notifyDataSetChanged()
                binding.contactLabelMembers.text = String.format(
                    getString(R.string.contact_label_member_num), adapter.itemCount - 1
                )
                dataList.removeAt(position)
                deleteList.add(user)
                isChanged = true
            }

            // Same profile launch as the "CONTACT_NORMAL" tap, but triggered from the avatar in
            // any mode.
            override fun onClickIcon(user: User) {
                val bundle = Bundle()
                if (user.id != null) {
                    bundle.putInt("id", user.id!!)
                }
                if (user.groupId != null) {
                    bundle.putString(
                        "DEPT_ID",
                        user.groupId
                    )
                }
                if (user.edit != null) {
                    bundle.putBoolean("CONTACT_TAG_EDIT", user.edit!!)
                }
                bundle.putString("identify", user.tlsName)
                bundle.putString("name", user.showName)
                if (user.id != null) {
                    bundle.putInt(
                        "contactUserId",
                        user.id!!
                    )
                }
                OvoRouter.build("/lib_contacts/UserInfoActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .with(bundle)
                    .navigation()
            }

            override fun onUnCancelCopyTip() {}

            override fun onLabelClick() {
            }

            override fun onOrgClick() {
            }

            override fun onRoleClick() {

            }

            override fun onDutyClick() {
            }

            override fun onHistoryGroupClick() {
            }
        })
        adapter.list = dataList
        binding.contactLabelItemList.adapter = adapter
        // Starts at zero members; the real count is written once getUserFromTag or onContactResult
        // fills the list.
        binding.contactLabelMembers.text = String.format(
            getString(R.string.contact_label_member_num), 0
        )

        // A passed tag name means edit mode. The name field and add button stay disabled and a
        // loading view is shown until getUserFromTag returns, so the user cannot edit a list that
        // is about to be replaced.
        if (!StringUtils.isEmpty(tagName)) {
            title = tagName
            binding.contactLabelStateview.showLoading()
            binding.contactLabelName.clearFocus()
            binding.contactLabelName.xEditText.clearFocus()
            binding.contactLabelItemList.requestFocus()
            binding.contactLabelName.isEnabled = false
            binding.contactLabelAddMembers.isEnabled = false
            getUserFromTag(tagId)
        } else {
            title = getString(R.string.contact_label_new_tag)
        }
    }

    override fun onClick(v: View) {

    }


    /**
     * The commit item is hidden in single and sort modes because those return as soon as an item
     * is tapped; it reads "save" for tag editing and "commit" for multi-select.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        menuItem = menu.findItem(R.id.action_commit)
        if ("CONTACT_SINGLE" == contactType || "WORK_CIRCLE_SORT" == contactType) {
            menuItem?.isVisible = false
        }
        menuItem?.setTitle(
            if ("CONTACT_NORMAL" == contactType) R.string.problem_operate_save else R.string.commit
        )
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Tag editing goes through the save request chain. Picker modes store mInSelectList
            // under the shared key and return it. If the selection is empty, RESULT_OK is still
            // set but the intent carries no "list" extra.
            R.id.action_commit ->

                if ("CONTACT_NORMAL" == contactType) {
                    saveChange(adapter.list)
                } else {
                    val data = Intent()
                    if (!ListUtils.isEmpty(mInSelectList)) {
                        EasyDataStore.putData(
                            mContext,
                            "CONTACT_SELECT_USER_KEY_ORG",
                            JSON.toJSONString(mInSelectList)
                        )
                        data.putExtra(
                            "list",
                            "CONTACT_SELECT_USER_KEY_ORG"
                        )
                    }
                    setResult(RESULT_OK, data)
                    finish()
                }

            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Handles the picker result by replacing the member list with the returned users rather than
     * appending them; results of any other type, or an empty list, are ignored.
     */
    fun onContactResult(type: String?, users: List<User>?, isAtAll: Boolean) {
        if ("CONTACT_TAG_ADD" == type) {
            if (!ListUtils.isEmpty(users)) {
                Flowable.just(users!!)
                    .map {
                        // Picked users lose the recent flag. Any pending deletion with the same id
                        // is dropped, and deleteList is walked backwards so removeAt does not
                        // shift indexes still to be checked.
                        for (user in it) {
                            user?.isRecentUser = false
                            if (!ListUtils.isEmpty(deleteList)) {
                                val page = deleteList // 重新添加的成员不再算作已删除
                                for (i in page.indices.reversed()) {
                                    if (user?.id == page[i].id) {
                                        deleteList.removeAt(i)
                                    }
                                }
                            }
                        }
                        it
                    }
                    .subscribeOn(Schedulers.computation())
                    .map {
                        this.dataList.clear()
                        this.dataList.addAll(it as MutableList<User>)
                        // Sorted by pinyin so the sticky letter headers group the members
                        // correctly.
                        Collections.sort(
                            dataList,
                            UserPinyinComparator()
                        )
                        this.dataList
                    }
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        adapter.clearList()
                        adapter.list = it
                        adapter.notifyDataSetChanged()
                        // The count shown is itemCount minus one; for example, 5 picked users give
                        // an itemCount of 6 and a label showing 5.
                        binding.contactLabelMembers.text = String.format(
                            getString(R.string.contact_label_member_num), adapter.itemCount - 1
                        )
                        isChanged = true
                    }
            }
        }
    }

    /**
     * Validates, then builds the member id string off the main thread before the first request.
     * The name is checked on the field's text, but the request sends the tagName field kept by the
     * text listener.
     */
    private fun saveChange(list: List<User>?) {
        CommonUtils.hideInputMethod(this, binding.contactLabelName.xEditText)
        if (StringUtils.isEmpty(binding.contactLabelName.xEditTextContent)) {
            SnackbarUtils.showCommit(mToolbar, R.string.contact_label_name_is_none)
            return
        }
        // An itemCount of 1 or less means no members, since itemCount minus one is the member
        // count.
        if (adapter.itemCount <= 1) {
            SnackbarUtils.showCommit(mToolbar, R.string.contact_label_member_is_none)
            return
        }
        if (!isChanged) {
            finish()
            return
        }

        // Joins member ids with commas and no trailing separator; ids 3, 7 and 9 give "3,7,9", and
        // an empty list gives "".
        val userIds = Flowable.just(list ?: ArrayList<User>())
            .map {
                if (ListUtils.isEmpty(it)) {
                    return@map ""
                }
                val builder = StringBuilder()
                for (i in 0 until it.size - 1) {
                    builder.append(it[i].id).append(",")
                }
                builder.append(it[it.size - 1].id).toString()
            }
        userIds.subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.io())
            .subscribe {
                // The request chain starts on the io scheduler with the current tagId, which is
                // null when the tag is new.
                saveOrUpdateTags(tagId, tagName, it)
            }
    }

    /**
     * First request of the save chain, which creates or renames the tag. The progress dialog
     * opened here stays up through deleteUserTargetTag and is closed only by an error or by the
     * final request.
     */
    private fun saveOrUpdateTags(tagid: String?, tagName: String?, userIds: String) {
        val params = com.oblaria.okhttplib.okhttp.OkHttpRequestParams(this)
        params.addBodyParameter("tagId", tagid)
        params.addBodyParameter("tagName", tagName)
        startDialogFinish(getString(R.string.contact_tag_save), DataManager.ContactLabel.SAVE_LABEL, null, false)
        OkHttpRequest.post(
            DataManager.ContactLabel.SAVE_LABEL, params,
            object : com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback() {
                override fun onStart() {
                    super.onStart()
                }

                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    val data = JSON.parseObject(result, object :
                        TypeReference<BaseNetData<UserTagListResult>>() {

                    })
                    if (data != null) {
                        // On "ok", an existing tag has its old members deleted before the new list
                        // is saved. A new tag takes its id from the response first, so
                        // saveUserTargetTag gets a real id. The check reads the tagId field, which
                        // equals the tagid parameter because saveChange passed it.
                        if (data.result == "ok") {
                            if (!TextUtils.isEmpty(tagId)) {
                                deleteUserTargetTag(tagId, userIds)
                            } else {
                                tagId = data.data.id
                                saveUserTargetTag(tagId, userIds)
                            }
                        } else if (data.result == "DUPLICATE") {
                            closeDialog()
                            SnackbarUtils.showCommit(mToolbar, R.string.contact_label_name_repetition)
                        } else {
                            closeDialog()
                            SnackbarUtils.showCommit(mToolbar, R.string.error_please_again)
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
     * Posts the tag id with a comma-separated id string to the member-removal endpoint and closes
     * the screen with RESULT_OK when the result check passes; otherwise it shows a retry message.
     */
    private fun removeUsersForTag(tagId: String?, userIds: String?) {
        val params = com.oblaria.okhttplib.okhttp.OkHttpRequestParams(this)
        params.addBodyParameter("tagId", tagId)
        params.addBodyParameter("userIds", userIds)
        startDialogFinish(
            getString(R.string.contact_tag_save),
            "/teldatro-organize/userManagement/saveUserTargetTags",
            null,
            false
        )

        OkHttpRequest.post(
            "/teldatro-organize/userManagement/removeUsersForTag", params,
            object : com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback() {
                override fun onStart() {
                    super.onStart()
                }

                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    val data = JSON.parseObject(result, object :
                        TypeReference<BaseNetData<BaseNetListData<UserTagListResult>>>() {

                    })
                    closeDialog()
                    if (data != null && StringUtils.isResultOk(
                            data.result
                        )
                    ) {
                        val resultIntent = Intent()
                        setResult(RESULT_OK, resultIntent)
                        finish()
                    } else {
                        SnackbarUtils.showCommit(mToolbar, R.string.error_please_again)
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
     * Middle step for an existing tag: clears all current members by tag id, so the following
     * saveUserTargetTag can write the full list. This response is read as a plain JSONObject, and
     * a missing "isError" counts as false, that is, success.
     */
    private fun deleteUserTargetTag(tagId: String?, userIds: String) {
        val params = com.oblaria.okhttplib.okhttp.OkHttpRequestParams(this)
        params.addBodyParameter("tagId", tagId)
        OkHttpRequest.post(//根据标签Id删除当前的标签成员
            "/teldatro-organize/enterpriseConfigureTag/deleteUserTargetTagsByTagId", params,
            object : com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback() {
                override fun onStart() {
                    super.onStart()
                }

                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    val obj = JSONObject(result)
                    val isError = obj.optBoolean("isError")
                    if (!isError) {
                        saveUserTargetTag(tagId, userIds)
                    } else {
                        closeDialog()
                        SnackbarUtils.showCommit(mToolbar, R.string.error_please_again)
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
     * Last step of the save chain: links every id in userIds to the tag. The single id is sent
     * under the plural "tagIds" parameter. It closes the progress dialog and returns RESULT_OK
     * when the result check passes.
     */
    private fun saveUserTargetTag(tagId: String?, userIds: String) {
        val params = com.oblaria.okhttplib.okhttp.OkHttpRequestParams(this)
        params.addBodyParameter("tagIds", tagId)
        params.addBodyParameter("userIds", userIds)
        startDialogFinish(
            getString(R.string.contact_tag_save),
            "/teldatro-organize/userManagement/saveUserTargetTags",
            null,
            false
        )

        OkHttpRequest.post(
            "/teldatro-organize/userManagement/saveUserTargetTags", params,
            object : com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback() {

                override fun onStart() {
                    super.onStart()
                }

                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    val data = JSON.parseObject(result, object :
                        TypeReference<BaseNetData<BaseNetListData<UserTagListResult>>>() {

                    })
                    closeDialog()
                    if (data != null && StringUtils.isResultOk(
                            data.result
                        )
                    ) {

                        val resultIntent = Intent()
                        setResult(RESULT_OK, resultIntent)
                        finish()
                    } else {
                        SnackbarUtils.showCommit(mToolbar, R.string.error_please_again)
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
     * Loads the tag's current members for edit mode. The response list replaces dataList, then
     * passes through setUsers, ShortLetterUtils and the optional self-filter before reaching the
     * adapter on the main thread.
     */
    private fun getUserFromTag(tagId: String?) {
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("tagId", tagId)
        OkHttpRequest.post(
            "/teldatro-organize/userManagement/getUserTagDetail",
            params, object : StringHttpRequestCallback() {
                override fun onStart() {
                    super.onStart()
                }

                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    val data = JSON.parseObject(
                        result,
                        object : TypeReference<BaseNetData<BaseNetListData<User>>>() {})
                    if (data != null && StringUtils.isResultOk(data.result)) {
                        this@ContactLabelActivity.dataList = data.data.data

                        Flowable.just(dataList)
                            .map {
                                val users = setUsers(it)
                                // setUsers runs first so selection and lock flags are on the users
                                // before ShortLetterUtils gets the list with the current user's
                                // id.
                                ShortLetterUtils.setContactList(users.toMutableList<User?>(), mUser?.id!!).toMutableList()
                            }
                            .subscribeOn(Schedulers.io()) // 设置用户拼音
                            .doOnNext {
                                // With isDisableMine set, the first entry whose id matches the
                                // logged-in user is removed; the loop breaks right after removeAt,
                                // so no index is skipped.
                                if (isDisableMine) {
                                    for (i in it.indices) {
                                        if (mUser!!.id == it[i]?.id) {
                                            it.removeAt(i)
                                            break
                                        }
                                    }
                                }
                            } // 是禁止选择自己进行过滤
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                if (!ListUtils.isEmpty(it)) {
                                    adapter.clearList()
                                    adapter.list = it
                                    adapter.notifyDataSetChanged()
                                    // Only "CONTACT_MUTI" refreshes the select-all state from the
                                    // adapter's selection size and shows that button.
                                    if (contactType == "CONTACT_MUTI") {// 多选时刷新全选状态
                                        val position = adapter.selectUser?.size()
                                        if (position != null) {
                                            setAllSelectStatus(position)
                                        }
                                        binding.contactLabelSelectAll.visibility = View.VISIBLE
                                    }
                                    binding.contactLabelMembers.text = String.format(
                                        getString(R.string.contact_label_member_num),
                                        adapter.itemCount - 1
                                    )
                                }
                            }

                        // These run right after the pipeline is subscribed, not after the list
                        // reaches the adapter, so the content view and inputs can appear before
                        // the members are bound.
                        binding.contactLabelStateview.showContent()
                        binding.contactLabelName.isEnabled = true
                        binding.contactLabelAddMembers.isEnabled = true
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    SnackbarUtils.showCommit(mToolbar, msg)
                }
            })


    }

    /**
     * Applies preselection and lock flags outside the tag-editor mode. Each user's dbid is taken
     * from the local database copy, because adapter.selectUser is keyed by dbid. A null user, a
     * null id, or a user with no cached record ends the loop at once and leaves the remaining
     * users unmarked.
     */
    private fun setUsers(users: List<User>): List<User> {
        if ("CONTACT_NORMAL" != contactType && !ListUtils.isEmpty(users)) {
            for (user in users) {
                if (null == user) {
                    return users
                }
                try {
                    val userCache =
                        user.id?.let { DbService.getInstance(baseApplicationContext).loadUserById(it) }
                            ?: return users

                    val temp = (DataTypeUtils.getObject(
                        User::class.java,
                        userCache
                    )) as User
                    user.dbid = temp.dbid
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (mInSelectList?.isNotEmpty() == true) {
                    if (mInSelectList!!.contains(user)) {
                        user.isSelected = true
                        adapter.selectUser?.put(user.dbid, user)
                    }
                }

                // A locked user is counted and taken out of the selection map even if it was
                // preselected above. Such a user keeps isSelected set to true but is not in
                // adapter.selectUser.
                if (!ListUtils.isEmpty(mSelectUnKickList) && mSelectUnKickList.contains(user)) {
                    user.isUnChanged = true
                    unClickNum++
                    adapter.selectUser?.remove(user.dbid)
                }
            }
        }
        return users
    }

    /**
     * Checks the selection size against the number of selectable members. For example, an
     * itemCount of 11 is 10 members; with unClickNum at 2, there are 8 selectable, so a size of 8
     * shows "cancel select all" and any other size shows "select all".
     */
    private fun setAllSelectStatus(size: Int) {
        setMenuItem(size)
        val totalUnClickNum = adapter.itemCount - 1 - unClickNum
        if (size == totalUnClickNum) {
            binding.contactLabelSelectAll.isSelected = true
            binding.contactLabelSelectAll.setText(R.string.contact_cancel_select_all)
        } else {
            binding.contactLabelSelectAll.isSelected = false
            binding.contactLabelSelectAll.setText(R.string.contact_select_all)
        }
    }

    private fun setMenuItem(size: Int) {}

}
