/*
 * Shows a sorted member list from the launching intent, lets the user pick members, and either
 * reports the picks or confirms their removal. The companion launchers pack the extras, and
 * onCreate reads them before the base setup runs; initViews then wires the main ContactAdapter,
 * the horizontal ContactSelectAdapter strip and the side index. changeSelectItem keeps the strip
 * in step with row taps, search-fragment clicks and preselected users, and setMenuItemShow mirrors
 * the strip count in the commit item. Typed text is debounced, filtered by searchPeople and shown
 * in ContactSearchFragment. On commit, the selection is either posted on EventBus, or confirmed in
 * a dialog and passed with KickUser ids to the static callBack.
 */
package com.teldatro.im.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration
import com.jakewharton.rxbinding2.widget.RxTextView
import com.teldatro.event.im.GroupSelectPeopleEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.im.R
import com.teldatro.im.iview.KickGroupView
import com.teldatro.im.presenter.KickGroupPresenter
import com.teldatro.lib_contacts.adapter.ContactAdapter
import com.teldatro.lib_contacts.adapter.ContactSelectAdapter
import com.teldatro.lib_contacts.databinding.ActivityContactBinding
import com.teldatro.lib_contacts.ui.fragment.ContactSearchFragment
import com.teldatro.lib_contacts.viewinterface.RecyclerViewChangeCallBack
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.im.KickUser
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.DividerItemDecoration
import com.teldatro.widget.MaterialLoadingDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

class KickGroupMemberActivity : BaseMvpActivity<KickGroupView, KickGroupPresenter>(), KickGroupView {

    /**
     * Side bar index entries. "☆" scrolls to the top; every other entry is turned into a list
     * position by adapter.getPositionForSection.
     */
    private val items = arrayOf(
        "☆",
        "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
        "W", "X", "Y", "Z",
        "#"
    )
    private var adapter: ContactAdapter? = null
    private var title = ""
    /**
     * Full member list from the intent, sorted in getIntentData. initViews fills the adapter from
     * a toList copy of it, so at start an index into this list points at the same user in
     * adapter.list, and both lists hold the same User objects.
     */
    private var mListData: MutableList<User>? = ArrayList()
    /**
     * Users to show as already selected; matched to mListData by id at the end of initViews.
     */
    private var hasSelectListData: MutableList<User> = ArrayList()
    /**
     * Fixed pixel width that onGetCount gives the selection strip once it holds more than five
     * users.
     */
    private var mSelectedWidth = 0
    /**
     * Either "CONTACT_MUTI" or "CONTACT_SINGLE". It decides whether changeSelectItem appends to or
     * replaces the strip contents, and it is also passed to both the adapter and the search
     * fragment.
     */
    private var type = "CONTACT_MUTI"
    private val isEnableMine = true
    private var searchFragment: ContactSearchFragment? = null
    /**
     * Passed to searchFragment.refresh; nothing in this class changes it from 0.
     */
    private var recentSize = 0
    private var selectAdapter: ContactSelectAdapter? = null
    private var menuItem: MenuItem? = null
    private var isNeedReturnSelectContent = false
    private var hasAtAllNoCheckBox = false
    private var mMaterialDialog: MaterialLoadingDialog? = null
    private lateinit var viewBinding: ActivityContactBinding
    private val requestViewIndex = -1
    /**
     * Bound to the list object mListData held when the instance was built. getIntentData later
     * assigns mListData a new list, so removals made here in changeSelectItem do not affect the
     * list read from the intent.
     */
    var noSelectMember: MutableList<User>? = mListData
    private var identify: String? = ""
    /**
     * -1 means no limit was passed. It reaches the adapter only when isNeedReturnSelectContent is
     * set.
     */
    private  var limitSelectNum = -1
    private var groupId = 0
    private var fromType = 0
    /**
     * Rebuilt on every confirmed commit: one KickUser per selected user, carrying that user's id.
     */
    var kickUserIdlist: MutableList<KickUser> = ArrayList()

    override fun createPresenter(): KickGroupPresenter? {
        return KickGroupPresenter()
    }

    /**
     * Extras are read before super.onCreate, so title, type and the lists are set before the base
     * class runs its own setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        intent?.apply {
            extras?.apply { getIntentData(this) }
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * The "list" and preselected extras are cast unchecked to MutableList<User>. A missing "list"
     * extra becomes an empty list, and a missing preselected extra leaves the empty default in
     * place. KEY_IS_SINGLE true picks "CONTACT_SINGLE"; false or absent picks "CONTACT_MUTI".
     */
    override fun getIntentData(bundle: Bundle) {
        identify = bundle.getString(KEY_IDENTITY)
        title = bundle.getString(KEY_TITLE) ?: ""
        limitSelectNum = bundle.getInt(KEY_LIMIT, -1)
        mListData = (bundle.getSerializable("list") as? MutableList<User>) ?: ArrayList()
        val hasSelectList: Any? = bundle.getSerializable(KEY_HAS_SELECT_LIST)
        if (hasSelectList != null) hasSelectListData = hasSelectList as MutableList<User>
        isNeedReturnSelectContent = bundle.getBoolean(KEY_IS_NEED_RETURN_SELECT, false)
        type = if (bundle.getBoolean(KEY_IS_SINGLE, false)) {
            "CONTACT_SINGLE"
        } else {
            "CONTACT_MUTI"
        }
        groupId = bundle.getInt(KEY_GROUP_ID)
        fromType = bundle.getInt(KEY_TYPE)
        // Sorts by User's natural ordering. The sticky headers and the letter index depend on
        // neighbouring entries sharing a section.
        if (!ListUtils.isEmpty(mListData)) Collections.sort(mListData!!)
    }

    override fun addContentView() {
        viewBinding = ActivityContactBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }

    /**
     * callBack lives in the companion object, so it is cleared only when the activity is really
     * finishing; a recreate for a configuration change keeps it.
     */
    override fun onDestroy() {
        if (!ListUtils.isEmpty(mListData)) {
            mListData!!.clear()
            mListData = null
        }
        if (isFinishing) callBack = null
        super.onDestroy()
    }

    override fun addEvents() {
        // Text changes are debounced for 600 ms on the main thread, so a burst of typing produces
        // one search.
        val observable = RxTextView.textChanges(viewBinding.contactSearchEdittext.xEditText)
            .debounce(600, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
        observable
            .filter {
                if (viewBinding.activityContactList != null && adapter != null) {
                    if (viewBinding.activityContactList.adapter != null) {
                        viewBinding.activityContactStateview.showContent()
                        searchFragment!!.reset()
                    }
                }
                return@filter !StringUtils.isEmpty(it.toString().replace("\\s*".toRegex(), ""))
            }
            .subscribeOn(Schedulers.computation())
            .switchMap { it ->
                val key = it.toString().replace(Regex("\\s*"), "")
                Observable.create<MutableList<User>> { e ->
                    e.onNext(searchPeople(key, adapter!!.list)!!)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewBinding.activityContactStateview.showContent()
                searchFragment!!.refresh(
                    viewBinding.contactSearchEdittext.xEditTextContent.replace(
                        "\\s*".toRegex(),
                        ""
                    ), it, recentSize, -1
                )
            }

        // Ignored while loading, when the fragment is missing, or when it is already showing.
        // Otherwise the hint is swapped for the edit field, the field gets focus and the keyboard,
        // and the search fragment is shown.
        viewBinding.contactSearchHint.setOnClickListener {
            if (!viewBinding.activityContactStateview.isShowLoading) {
                if (searchFragment == null||searchFragment!!.isVisible) {
                    return@setOnClickListener
                }else{
                    viewBinding.contactSearchHint.visibility = View.GONE
                    viewBinding.contactSearchEdittext.visibility = View.VISIBLE
                    viewBinding.contactSearchEdittext.requestFocus()
                    CommonUtils.showInputMethod(this, viewBinding.contactSearchEdittext)
                    showFragment(searchFragment)
                }
            }
        }
    }


    override fun initViews() {
        setTitle(title)

        viewBinding.relateSelectBottom.visibility = View.GONE
        // The product is converted to an int after multiplying. For example, density 2.75 gives
        // 660 px.
        mSelectedWidth = (240 * resources.displayMetrics.density).toInt()
        val linearLayoutManager = LinearLayoutManager(this@KickGroupMemberActivity)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        viewBinding.contactSelectList.setHasFixedSize(true)
        viewBinding.contactSelectList.layoutManager = linearLayoutManager
        (viewBinding.contactSelectList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        selectAdapter = ContactSelectAdapter(this@KickGroupMemberActivity,
            object : RecyclerViewChangeCallBack {
                // Called with the strip's item count. Above five items the strip is held at
                // mSelectedWidth so it scrolls; at five or fewer it wraps its content. At density
                // 2.0, six items give a 480 px strip.
                override fun onGetCount(count: Int) {
                    if (count > 5) {
                        val lp = viewBinding.contactSelectList.layoutParams
                        lp.width = mSelectedWidth
                        viewBinding.contactSelectList.layoutParams = lp
                    } else {
                        val lp = viewBinding.contactSelectList.layoutParams
                        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        viewBinding.contactSelectList.layoutParams = lp
                    }
                }

                // A user removed from the strip is found in the main list by dbid. refreshAdapter
                // then updates that row, and the commit title is recounted; a user who is not
                // found changes nothing.
                override fun removeItem(user: User) {
                    val removePosition = findPositionInList(user.dbid)
                    if (removePosition > -1) {
                        adapter!!.refreshAdapter(user, removePosition)
                        setMenuItemShow()
                    }
                }
            })
        viewBinding.contactSelectList.adapter = selectAdapter
        val layoutManager = LinearLayoutManager(this@KickGroupMemberActivity)
        val itemDecoration =
            DividerItemDecoration(this@KickGroupMemberActivity, 1)
        viewBinding.activityContactList.layoutManager = layoutManager
        viewBinding.activityContactList.setHasFixedSize(true)
        (viewBinding.activityContactList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false

        // Because isEnableMine is always true, isDisableMine is always set.
        adapter = ContactAdapter(this@KickGroupMemberActivity, type, "CONTACT_TAG_NORMAL")
        adapter!!.isHasAtAllNoCheckBox = hasAtAllNoCheckBox
        adapter!!.isDisableMine = isEnableMine
        adapter!!.setList(mListData?.toList())
        // The observer invalidates the sticky headers on full data changes, so they are recomputed
        // after notifyDataSetChanged.
        val decoration = StickyRecyclerHeadersDecoration(adapter)
        viewBinding.activityContactList.addItemDecoration(decoration)
        viewBinding.activityContactList.addItemDecoration(itemDecoration)
        adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                decoration.invalidateHeaders()
            }
        })
        if (isNeedReturnSelectContent) {
            adapter!!.setUserSelectlimit(limitSelectNum)
        }
        adapter!!.setIContactActionCallback(object : ContactAdapter.IContactActionCallback {
            // Row taps are passed to changeSelectItem; isAdd tells whether the row was selected or
            // cleared.
            override fun onItemClick(type: String?, isAdd: Boolean, user: User) {
                if (selectAdapter == null) return
                changeSelectItem(isAdd, user)
            }

            override fun onAtAll() {}

            override fun onLabelClick() {}

            override fun onUnCancelCopyTip() {}

            override fun onHistoryGroupClick() {}

            override fun onRoleClick() {}

            override fun onOrgClick() {}

            override fun onDutyClick() {}

            override fun onDelete(position: Int, user: User) {}
            override fun onClickPhone(user: User) {}
            override fun onClickIcon(user: User) {}
        })
        viewBinding.activityContactList.adapter = adapter
        viewBinding.waveSideBar.setIndexItems(*items)
        // Does nothing when the adapter has one item or fewer. A section result of -1 means no
        // user sorts under that letter, so the list is not moved.
        viewBinding.waveSideBar.setOnSelectIndexItemListener {
            if (adapter == null || adapter!!.itemCount <= 1) {
                return@setOnSelectIndexItemListener
            }
            if (it == "☆") {
                viewBinding.activityContactList.scrollToPosition(0)
                return@setOnSelectIndexItemListener
            }
            val section = adapter!!.getPositionForSection(it)
            if (section != -1) {
                ShortLetterUtils.moveToPosition(viewBinding.activityContactList, layoutManager, section)
            }
        }
        viewBinding.activityContactStateview.setLoadingResource(R.layout.view_empty)
        viewBinding.activityContactStateview.showContent()
        initFragment()
        if (mMaterialDialog == null) {
            mMaterialDialog = MaterialLoadingDialog(this@KickGroupMemberActivity)
        }
        mMaterialDialog!!.setMessage(getString(R.string.being_deleted)).setCancelable(true)
            .setOnCancelListener { }
        // For each preselected user, the entry in mListData with the same id is flagged as
        // selected. Since the adapter shares those User objects, the flags show in its rows; the
        // preselected user itself is added to the strip. refreshSelectUserMap then rebuilds the
        // adapter's selection map from the flags.
        if (ListUtils.isEmpty(hasSelectListData)) return
        for (selectUser in hasSelectListData) {
            for (i in mListData!!.indices) {
                val user = mListData!![i]
                if (selectUser.id == user.id) {
                    user.isSelected = true
                }
            }
            changeSelectItem(true, selectUser)
        }
        adapter!!.refreshSelectUserMap()
        adapter!!.notifyDataSetChanged()
    }


    /**
     * Linear scan by dbid that returns the first match, or -1 when there is none or the list is
     * empty.
     */
    private fun findPositionInList(userId: Int): Int {
        for (i in 0 until mListData!!.size) {
            if (mListData!![i].dbid == userId) {
                return i
            }
        }
        return -1
    }

    /**
     * The fragment is added to its holder and hidden at once, so it exists for the search pipeline
     * but stays invisible until the hint is clicked.
     */
    private fun initFragment() {
        searchFragment = ContactSearchFragment.getInstance(type, true, true,
            object : ContactSearchFragment.IContactSearchFragmentCallBack {
                // Matches by id, not dbid, and keeps scanning, so with duplicate ids the last
                // match wins. The found position is then used on adapter.list, which relies on the
                // shared order. No match shows a toast.
                override fun onClick(dbid: Int, userId: Int, isSelect: Boolean) {
                    dismissSearchFragment()
                    var position = -1
                    for (i in 0 until mListData!!.size) {
                        val id = mListData!![i].id
                        if (id != null && userId == id) {
                            position = i
                        }
                    }
                    if (position > -1) {
                        val user = adapter!!.list[position]
                        if (user != null) adapter!!.refreshAdapter(user, position)
                        if (selectAdapter != null) {
                            val userInfo = adapter!!.list[position]
                            if (userInfo != null) changeSelectItem(isSelect, userInfo)
                        }
                    } else {
                        CommonUtils.showToast(
                            this@KickGroupMemberActivity,
                            this@KickGroupMemberActivity.resources.getString(R.string.user_search_error)
                        )
                    }
                }

                override fun onClick(dbid: Int, user: User, isSelect: Boolean) {}
                override fun onDismiss() {
                    dismissSearchFragment()
                }

                override fun onClickMutiTag(users: List<User>) {}
            })
        addFragment(R.id.activity_contact_search_holder, searchFragment, false)
        hideFragment(searchFragment)
    }

    /**
     * Hides the keyboard, restores the hint and clears the query before hiding the fragment,
     * leaving the screen as it was before search opened.
     */
    private fun dismissSearchFragment() {
        CommonUtils.hideInputMethod(this@KickGroupMemberActivity, viewBinding.contactSearchEdittext)
        viewBinding.contactSearchHint.visibility = View.VISIBLE
        viewBinding.contactSearchEdittext.visibility = View.GONE
        viewBinding.contactSearchEdittext.xEditTextContent = ""
        hideFragment(searchFragment)
    }

    /**
     * Returns null for an empty key or an empty list; otherwise a possibly empty list. Matching
     * ignores case under the default locale: the key "An" becomes "an" and matches a showName of
     * "Brandon". The loading state is shown here, and the result subscriber shows the content
     * again.
     */
    private fun searchPeople(key: String?, users: List<User>?): MutableList<User>? {
        if (StringUtils.isEmpty(key) || ListUtils.isEmpty(users)) {
            return null
        }
        viewBinding.activityContactStateview.showLoading()
        val k = key!!.lowercase(Locale.getDefault())
        val searchUserList: MutableList<User> = ArrayList()
        for (user in users!!) {
            // tlsName is only matched when the user has no showName
            if ((user!!.showName?.lowercase(Locale.getDefault())?.contains(k) == true ||
                        (StringUtils.isEmpty(user.showName) &&
                                user.tlsName?.lowercase(Locale.getDefault())?.contains(k) == true))
            ) {
                searchUserList.add(user)
            }
        }
        return searchUserList
    }

    /**
     * In multi mode the user is appended to the strip, which then scrolls to the end. In single
     * mode the strip is emptied first, so it holds one user. Removal matches by id, removes the
     * first hit and returns before setMenuItemShow runs.
     */
    private fun changeSelectItem(isAdd: Boolean, user: User) {
        if (isAdd) {
            when (type) {
                "CONTACT_MUTI" -> {
                    selectAdapter!!.list.add(user)
                    if (noSelectMember != null) noSelectMember!!.remove(user)
                    selectAdapter!!.notifyItemInserted(selectAdapter!!.itemCount - 1)
                    viewBinding.contactSelectList.layoutManager!!.scrollToPosition(selectAdapter!!.itemCount - 1)
                }
                "CONTACT_SINGLE" -> {
                    selectAdapter!!.list.clear()
                    selectAdapter!!.list.add(user)
                    if (noSelectMember != null) noSelectMember!!.remove(user)
                    selectAdapter!!.notifyDataSetChanged()
                }
            }
        } else {
            for (i in 0 until selectAdapter!!.itemCount) {
                if (selectAdapter!!.list[i]?.id == user.id) {
                    selectAdapter!!.removeItem(i)
                    return
                }
            }
        }
        setMenuItemShow()
    }

    /**
     * The commit title carries the count: three selected users give the commit text followed by
     * "(3)". With none selected, the strip is hidden and the plain title is restored.
     */
    private fun setMenuItemShow() {
        if (selectAdapter!!.itemCount > 0) {
            viewBinding.contactSelectList.visibility = View.VISIBLE
            if (menuItem != null) {
                menuItem!!.title = getString(R.string.commit) + "(" + selectAdapter!!.itemCount + ")"
            }
        } else {
            viewBinding.contactSelectList.visibility = View.GONE
            menuItem!!.title = getString(R.string.commit)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        // Kept so setMenuItemShow can retitle the commit action later.
        menuItem = menu.findItem(R.id.action_commit)
        menuItem?.setTitle(R.string.commit)
        return true
    }

    /**
     * The selection comes from the main adapter's selectUserMap, not from the strip. In return
     * mode, the picks go out as a GroupSelectPeopleEvent tagged with fromType, and the screen
     * closes.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) { //点击提交
            if (selectAdapter == null) return true
            val sbContent = StringBuilder()
            val idContent = StringBuilder()
            val selectUserList = adapter!!.selectUserMap
            if (!ListUtils.isEmpty(selectUserList)) {
                if (isNeedReturnSelectContent) {
                    EventBus.getDefault().post(GroupSelectPeopleEvent(selectUserList, fromType))
                    finish()
                    return true
                } else {
                    selectUserList?.apply {
                        kickUserIdlist = ArrayList()
                        // The prompt is the question text followed by the names, each with "、"
                        // after it. The last character is then deleted to drop the trailing
                        // separator, and "?" is appended. Ids are joined the same way, so users 12
                        // and 34 give "12,34".
                        sbContent.append(getString(R.string.are_u_sure_remove_group_members))
                        for (user in selectUserList) {
                            val kickUser = KickUser()
                            kickUser.userId = user?.id!!
                            sbContent.append(user.showName + "、")
                            idContent.append("${user.id},")
                            kickUserIdlist.add(kickUser)
                        }
                        sbContent.deleteCharAt(sbContent!!.length - 1)
                        idContent?.deleteCharAt(idContent.length - 1)

                        CommonUtils.showAlert(
                            this@KickGroupMemberActivity,
                            getString(R.string.message_reminder),
                            sbContent.append("?")!!.toString().trim(),
                            getString(R.string.commit),
                            getString(R.string.cancel),
                            { _, _ ->
                                mListData?.removeAll(selectUserList)
                                callBack?.onKickGroup(mListData, kickUserIdlist)
                                 finish()
                            }
                        ) { _, _ -> }
                    }
                }
            }
            return super.onOptionsItemSelected(item)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun dealClickAction(v: View) {}
    override fun getSuccess(imUserList: List<KickUser>) {
    }

    override fun onClick(v: View) {

    }

    override fun onNetConnected(netType: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    companion object {
        /**
         * Extra keys shared by the launchers and getIntentData; the member list itself uses the
         * literal key "list".
         */
        private const val KEY_TITLE = "title"
        private const val KEY_IS_SINGLE = "isSignle" //是否单选 多选默认
        private const val KEY_IS_NEED_RETURN_SELECT = "isNeedReturnSelect"
        private const val KEY_HAS_SELECT_LIST = "hasSelectList" //已经选择的人员列表
        private const val KEY_IDENTITY = "identify"
        private const val KEY_LIMIT = "limit" //选择人数限制
        private const val KEY_GROUP_ID = "grouuId"
        private const val KEY_TYPE = "fromType"
        /**
         * Set only by the launcher that takes a callback, and read when removal is confirmed. As a
         * companion field it outlives any single activity instance until a finishing onDestroy
         * clears it.
         */
        private var callBack: KickGroupInterface? = null

        /**
         * identify is added only when not blank, and limit only when it is not -1, so
         * getIntentData falls back to its defaults. A requestCode of -1 starts the screen without
         * expecting a result. This overload leaves callBack as it was.
         */
        @JvmStatic
        fun nav2KickGroupMember(
            context: Activity, title: String, identify: String,
            datas: MutableList<User>, hasSelectUsers: MutableList<User>?,
            isSingleChoose: Boolean, isNeedReturnSelectContent: Boolean, limit: Int,
            requestCode: Int, type: Int,
        ) {
            val intent = Intent(context, KickGroupMemberActivity::class.java)
            intent.putExtra(KEY_TITLE, title)
            if (!StringUtils.isBlank(identify)) intent.putExtra(KEY_IDENTITY, identify)
            if (limit != -1) intent.putExtra(KEY_LIMIT, limit)
            intent.putExtra(KEY_TYPE, type)
            intent.putExtra(KEY_IS_SINGLE, isSingleChoose)
            if (!ListUtils.isEmpty(datas)) intent.putExtra("list", ShortLetterUtils.setContactList(datas, 0) as Serializable)
            if (!ListUtils.isEmpty(hasSelectUsers)) intent.putExtra(KEY_HAS_SELECT_LIST, hasSelectUsers as Serializable)
            intent.putExtra(KEY_IS_NEED_RETURN_SELECT, isNeedReturnSelectContent)
            if (requestCode == -1) {
                context.startActivity(intent)
            } else {
                context.startActivityForResult(intent, requestCode)
            }
        }

        /**
         * Same extras as the other launcher, plus groupId when it is non-zero. It then stores the
         * callback that the confirmed removal will call.
         */
        @JvmStatic
        fun nav2KickGroupMember(
            context: Activity, title: String?, identify: String?, datas: MutableList<User>,
            hasSelectUsers: MutableList<User>?, isSingleChoose: Boolean, isNeedReturnSelectContent: Boolean,
            limit: Int, requestCode: Int, groupId: Int, type: Int, callBack1: KickGroupInterface,
        ) {
            val intent = Intent(context, KickGroupMemberActivity::class.java)
            intent.putExtra(KEY_TITLE, title)
            if (!StringUtils.isBlank(identify)) intent.putExtra(KEY_IDENTITY, identify)
            if (limit != -1) intent.putExtra(KEY_LIMIT, limit)
            intent.putExtra(KEY_TYPE, type)
            intent.putExtra(KEY_IS_SINGLE, isSingleChoose)
            if (!ListUtils.isEmpty(datas)) intent.putExtra("list", ShortLetterUtils.setContactList(datas, 0) as Serializable)
            if (!ListUtils.isEmpty(hasSelectUsers)) intent.putExtra(KEY_HAS_SELECT_LIST, hasSelectUsers as Serializable)
            intent.putExtra(KEY_IS_NEED_RETURN_SELECT, isNeedReturnSelectContent)
            if (groupId != 0) intent.putExtra(KEY_GROUP_ID, groupId)
            if (requestCode == -1) {
                context.startActivity(intent)
            } else {
                context.startActivityForResult(intent, requestCode)
            }
            callBack = callBack1
        }

        /**
         * Launches in multi-select, return-selection mode with no request code, so the picks come
         * back only through the EventBus event.
         */
        @JvmStatic
        fun nav2SelectMember(context: Activity, title: String, datas: MutableList<User>, hasSelectUsers: MutableList<User>?, limit: Int, type: Int) {
            nav2KickGroupMember(context, title, "", datas, hasSelectUsers, false, true, limit, -1, type)
        }
    }

    /**
     * Receives the member list minus the removed users, together with one KickUser per removed
     * user.
     */
    interface KickGroupInterface {
        fun onKickGroup(userlist: List<User>?,imUserList: List<KickUser>)
    }

}
