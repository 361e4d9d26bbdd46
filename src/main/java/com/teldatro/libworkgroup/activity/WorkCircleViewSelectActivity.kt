/*
 * Lets the user choose who can see a work circle item: everyone (public), only the current user
 * (secret), or a picked set of users (part). Starting state arrives through a
 * WorkCircleUserSelectGoEvent on the EventBus, which fills userList, fixedUserList and
 * mSelectUserList before initUserListStatus redraws the icons and label. Tapping the part row
 * opens a contact picker whose callback rebuilds userList, merges in the fixed users, removes
 * duplicates and redraws again. The commit menu item posts userList and lookAll back in a
 * WorkCircleUserSelectBackEvent and closes the screen.
 */
package com.teldatro.libworkgroup.activity

import android.os.Message
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.teldatro.event.workgroup.WorkCircleUserSelectBackEvent
import com.teldatro.event.workgroup.WorkCircleUserSelectGoEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.databinding.ActivityWorkCircleSelectViewBinding
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WorkCircleViewSelectActivity : ToolbarActivity() {
    private lateinit var binding: ActivityWorkCircleSelectViewBinding
    /**
     * Set from the picker result; when true in the part state, the label shows the "all" string
     * and lookAll is forced to true.
     */
    internal var isAtAll = false
    /**
     * True means the public state; it is sent back on commit together with userList.
     */
    internal var lookAll = false
    /**
     * Nullable, but handleEvent replaces a null or empty value with a new list so that the later
     * !! uses hold.
     */
    internal var userList: MutableList<User>? = ArrayList()
    /**
     * Users that are always merged back into the selection after picking; while it is non-empty,
     * the secret state is refused.
     */
    internal var fixedUserList: MutableList<User> = ArrayList()
    /**
     * When non-empty, the part row opens the restricted picker limited to these users instead of
     * the full contact picker.
     */
    private var mSelectUserList: MutableList<User> = ArrayList()

    override fun addContentView() {
        binding = ActivityWorkCircleSelectViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun addEvents() {
        binding.handoverViewPart.setOnClickListener {
            // With a candidate list present, only the restricted picker runs; the return skips the
            // full picker below.
            if (!ListUtils.isEmpty(mSelectUserList)) {
                ContactManager.openContactSelf(
                    this, "CONTACT_MUTI",
                    userList,
                    mSelectUserList,
                    object : OnContactResultCallback {
                        override fun onResult(
                            type: String?,
                            users: List<User>?,
                            isAtAll: Boolean, requestViewIndex: Int,
                        ) {
                            // Clearing first means an empty result leaves only the fixed users; a
                            // non-empty result replaces the list reference, so users [A,B] with
                            // fixed [B,C] becomes [A,B,B,C] and then [A,B,C] after
                            // removeDuplicate.
                            userList!!.clear()
                            if (!ListUtils.isEmpty(users)) {
                                userList = users as MutableList<User>?
                            }
                            lookAll = false
                            userList!!.addAll(fixedUserList)
                            removeDuplicate(userList!!)
                            this@WorkCircleViewSelectActivity.isAtAll = isAtAll
                            initUserListStatus()
                        }
                    })

                return@setOnClickListener
            }

            // Seeds the fixed users so they show as already chosen when the full picker opens with
            // nothing selected yet.
            if (ListUtils.isEmpty(userList) && !ListUtils.isEmpty(fixedUserList)) {
                userList!!.addAll(fixedUserList)
            }

            ContactManager.openContact(
                this@WorkCircleViewSelectActivity,
                "CONTACT_MUTI",
                null,
                null, isAtAll, true, false, false, -1,
                userList, fixedUserList, false, 0, object : OnContactResultCallback {
                    override fun onResult(
                        type: String?,
                        users: List<User>?,
                        isAtAll: Boolean, requestViewIndex: Int,
                    ) {
                        // Same rebuild as the restricted picker callback: replace or keep the
                        // cleared list, append fixed users, dedupe, store isAtAll, then redraw.
                        userList!!.clear()

                        if (!ListUtils.isEmpty(users)) {
                            userList = users as MutableList<User>?
                        }
                        lookAll = false
                        userList!!.addAll(fixedUserList)
                        removeDuplicate(userList!!)
                        this@WorkCircleViewSelectActivity.isAtAll = isAtAll
                        initUserListStatus()
                    }
                })
        }

        binding.handoverViewPublic.setOnClickListener { setViewPublic() }

        binding.handoverViewSecret.setOnClickListener {
            // The secret state is a userList holding a single copy of cachedUser (id and showName
            // only); initUserListStatus recognises exactly that one-entry shape as secret.
            if (ListUtils.isEmpty(fixedUserList)) {
                userList!!.clear()
                val user = User()
                user.id = cachedUser.id
                user.showName = cachedUser.showName
                userList!!.add(user)

                binding.handoverViewIconPublic.visibility = View.INVISIBLE
                binding.handoverViewIconSecret.visibility = View.VISIBLE
                binding.handoverViewIconPart.visibility = View.INVISIBLE
                lookAll = false
                binding.handoverViewPartText.setTextColor(
                    resources.getColor(
                        R.color.darkgrey
                    )
                )
                binding.handoverViewPartText
                    .setText(R.string.handover_view_part_hint)
            } else {
                CommonUtils.showToast(
                    this, getString(R.string.workcircle_view_select_cant_be_secret)
                )
            }
        }
    }

    /**
     * The public state is lookAll set to true with an empty userList.
     */
    private fun setViewPublic() {
        binding.handoverViewIconPublic.visibility = View.VISIBLE
        binding.handoverViewIconSecret.visibility = View.INVISIBLE
        binding.handoverViewIconPart.visibility = View.INVISIBLE
        lookAll = true
        userList!!.clear()
        binding.handoverViewPartText.setTextColor(resources.getColor(R.color.darkgrey))
        binding.handoverViewPartText.setText(R.string.handover_view_part_hint)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        menu.findItem(R.id.action_commit)
            .setTitle(R.string.finish)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            // userList is passed as it stands, so the receiver gets the same list this screen
            // keeps editing until finish.
            EventBus.getDefault().post(WorkCircleUserSelectBackEvent(userList, lookAll))
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun handlerLocalMessage(message: Message?) {}

    override fun onClick(view: View) {}

    override fun onNetConnected(netType: NetUtils.NetType?) {}

    override fun onNetDisconnected() {}

    override fun initViews() {
        title = getString(R.string.handover_view_title)
    }

    /**
     * Branch order decides the state: lookAll wins first, then an empty list, then a single entry
     * matching cachedUser's id, and anything else falls through to the part state.
     */
    internal fun initUserListStatus() {
        if (lookAll) {
            // Runs the public row's listener, which calls setViewPublic and so also clears
            // userList.
            binding.handoverViewPublic.callOnClick()
            binding.handoverViewPartText.setTextColor(resources.getColor(R.color.darkgrey))
            binding.handoverViewPartText.setText(R.string.handover_view_part_hint)
            return
        } else if (userList == null || userList!!.size <= 0) {
            if (ListUtils.isEmpty(fixedUserList)) {
                setViewPublic()
                return
            }
        } else if (userList!!.size == 1 && userList!![0]
                .id == cachedUser.id) {
            binding.handoverViewIconPublic.visibility = View.INVISIBLE
            binding.handoverViewIconSecret.visibility = View.VISIBLE
            binding.handoverViewIconPart.visibility = View.INVISIBLE
            lookAll = false
            binding.handoverViewPartText.setTextColor(resources.getColor(R.color.darkgrey))
            binding.handoverViewPartText
                .setText(R.string.handover_view_part_hint)
            return
        }

        binding.handoverViewIconPart.visibility = View.VISIBLE
        binding.handoverViewIconPublic.visibility = View.INVISIBLE
        binding.handoverViewIconSecret.visibility = View.INVISIBLE
        lookAll = false

        // In the part state isAtAll overrides the name list and turns lookAll back on, so commit
        // reports it as visible to all.
        if (isAtAll) {
            binding.handoverViewPartText.text = getString(R.string.all)
            lookAll = true
        } else {
            appendAtUsers()
        }
    }

    /**
     * Joins each user's showName with commas, for example Ann and Bob give "Ann,Bob", and switches
     * the label to the darker text colour.
     */
    private fun appendAtUsers() {
        val sb = StringBuilder()
        for (u in userList!!) {
            sb.append(u.showName)
                .append(",")
        }
        // drop the trailing separator, if any
        binding.handoverViewPartText.text = if (sb.isNotEmpty()) sb.substring(0, sb.length - 1).toString() else ""
        binding.handoverViewPartText.setTextColor(resources.getColor(R.color.handover_black))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(eventBus: WorkCircleUserSelectGoEvent) {
        // isLookAll is compared with true, so a null value counts as false.
        lookAll = eventBus.isLookAll == true
        try {
            // A copy of the incoming list, so later clears do not touch the event's list; a null
            // here is replaced below.
            userList = eventBus.allowedList?.toMutableList()
            // A null fixed list keeps the current one instead of overwriting it.
            fixedUserList = eventBus.fixedAllowedList ?: fixedUserList
            if (!ListUtils.isEmpty(eventBus.canSelectList)) {
                // mSelectUserList keeps its old value unless the event carries a non-empty
                // candidate list.
                if (eventBus.canSelectList != null) {
                    mSelectUserList = eventBus.canSelectList!!
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Normalises both lists to non-null before initUserListStatus, which relies on !! access.
        if (ListUtils.isEmpty(userList)) {
            userList = ArrayList()
        }
        if (ListUtils.isEmpty(fixedUserList)) {
            fixedUserList = ArrayList()
        }
        initUserListStatus()
    }

    companion object {
        /**
         * Keeps the first occurrence of each user in order, using User's equals through contains,
         * and rewrites the list in place so callers holding the same reference see the result.
         */
        internal fun removeDuplicate(list: MutableList<User>) {
            val newList: MutableList<User> = ArrayList(list.size)
            for (mUser in list) {
                if (!newList.contains(mUser)) {
                    newList.add(mUser)
                }
            }
            list.clear()
            list.addAll(newList)
        }
    }
}
