/*
 * Shows the users returned for one file, lets the user tick some or all of them, and saves the
 * ticked users under a role. initViews reads the file code, role id and privacy flag from the
 * intent. It sets up the list and requests the users. The results are grouped by ShortLetterUtils
 * and stored in FileAdminsAdapter, where each User carries its own isSelected flag. The two menu
 * actions read or set those flags; initViews must have run first because the adapter is lateinit.
 */
package com.teldatro.libfilemanage.activity

import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.filemanager.FileManageApi
import com.teldatro.api.filemanager.FileManageParamSet
import com.teldatro.framework.network.NetUtils
import com.teldatro.libfilemanage.R
import com.teldatro.libfilemanage.adapter.FileAdminsAdapter
import com.teldatro.libfilemanage.databinding.ActivityFileAdminsSettingBinding
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.ToastUtil

class FileAdminsSettingActivity : ToolbarActivity() {

    /**
     * Falls back to an empty code when the intent has no "fileCode" extra, and the request is
     * still sent.
     */
    private var fileCode = ""
    /**
     * Sent unchanged with the selected ids to addUserRole; 0 when the extra is absent.
     */
    private var roleId: Int = 0
    private lateinit var binding: ActivityFileAdminsSettingBinding
    private lateinit var fileAdminsAdapter: FileAdminsAdapter
    private var isPrivate = 0
    /**
     * Filled from cachedUser; only its id is used, as an argument when the fetched list is
     * grouped.
     */
    private lateinit var user: User

    override fun addContentView() {
        binding = ActivityFileAdminsSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        user = cachedUser
        isPrivate = intent.getIntExtra("isPrivate", 0)
        fileCode = intent.getStringExtra("fileCode") ?: ""
        roleId = intent.getIntExtra("roleId", 0)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerviewFileAdminsList.layoutManager = linearLayoutManager
        fileAdminsAdapter = FileAdminsAdapter(this, true)
        // The decoration expects the sticky-headers adapter type with plain ViewHolders, so the
        // adapter is cast to it here.
        val headersDecor = StickyRecyclerHeadersDecoration(fileAdminsAdapter as StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>)
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        binding.recyclerviewFileAdminsList.addItemDecoration(headersDecor)
        binding.recyclerviewFileAdminsList.addItemDecoration(dividerItemDecoration)
        binding.recyclerviewFileAdminsList.adapter = fileAdminsAdapter
        FileManageApi.getInstance().findUser(
            FileManageParamSet.findUser(this, fileCode, isPrivate),
            object : OnResponseCallback2<List<User>>() {
                override fun onSuccess(response: List<User>?) {
                    super.onSuccess(response)
                    // Content is shown first and then replaced by the empty message when the
                    // response is null or empty.
                    binding.stateview.showContent()
                    if (ListUtils.isEmpty(response)) {
                        binding.stateview.showEmptyWithMsg(getString(R.string.filemanage_no_person_select))
                    } else {
                        // The response is copied into a mutable list and grouped together with the
                        // current user's id. The result replaces the adapter's list, and the list
                        // is redrawn completely.
                        fileAdminsAdapter!!.setList(ShortLetterUtils.setContactList(response!!.toMutableList<User?>(), user.id))
                        fileAdminsAdapter!!.notifyDataSetChanged()
                    }
                }

                override fun onSuccessError(errorCode: String?, msg: String?) {
                    super.onSuccessError(errorCode, msg)
                    // A server-side error shows the same message as an empty result, so the two
                    // cases look alike on screen.
                    binding.stateview.showEmptyWithMsg(getString(R.string.filemanage_no_person_select))
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    // A transport failure is handled the same way as the empty case above.
                    binding.stateview.showEmptyWithMsg(getString(R.string.filemanage_no_person_select))
                }
            })
    }

    override fun addEvents() {
    }

    override fun onClick(v: View) {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }

    /**
     * Reuses the shared file menu and relabels two of its items. The add item becomes Save and the
     * move item becomes Select all; both are handled in onOptionsItemSelected by their original
     * ids.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_file, menu)
        val item = menu.findItem(R.id.file_action_add)
        item.setTitle(getString(R.string.btn_save))
        val all = menu.findItem(R.id.file_action_move)
        all.setTitle(getString(R.string.filemanage_select_all))
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.file_action_add) {
            // Selection is read from each User's isSelected flag, which the adapter or Select all
            // sets.
            val selectUsers: MutableList<User> = ArrayList()
            if (!ListUtils.isEmpty(fileAdminsAdapter.list)) {
                for (listIndex in fileAdminsAdapter.list.indices) {
                    val user = fileAdminsAdapter.list[listIndex]
                    if (user.isSelected) {
                        selectUsers.add(fileAdminsAdapter.list[listIndex])
                    }
                }
            }
            if (!ListUtils.isEmpty(selectUsers)) {
                val buffer = StringBuilder()
                for (selectUser in selectUsers) {
                    // Each id is followed by a comma, so ids 3 and 7 are sent as "3,7," with a
                    // trailing comma.
                    buffer.append(selectUser.id.toString() + ",")
                }
                FileManageApi.getInstance().addUserRole(FileManageParamSet.addUserRole(this, fileCode, roleId,
                        buffer.toString()), object : OnResponseCallback<Any>(this) {
                    override fun onSuccess(response: Any?) {
                        ToastUtil.showToast(this@FileAdminsSettingActivity, getString(R.string.filemanage_add_admins) +
                                getString(R.string.filemanage_suc))
                        // The screen closes only on success; on either error it stays open with
                        // the selection intact.
                        finish()
                    }

                    override fun onSuccessError(errorCode: String?, msg: String?) {
                        ToastUtil.showToast(this@FileAdminsSettingActivity, getString(R.string.filemanage_add_admins) +
                                getString(R.string.filemanage_fail) + errorCode + msg)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        ToastUtil.showToast(this@FileAdminsSettingActivity, getString(R.string.filemanage_add_admins) +
                                getString(R.string.filemanage_fail) + errorCode + msg)
                    }
                })

            } else {
                // With nothing selected, no request is sent.
                ToastUtil.showToast(this, getString(R.string.filemanage_please_select))
            }
        }
        if (item.itemId == R.id.file_action_move) {
            if (!ListUtils.isEmpty(fileAdminsAdapter.list)) {
                for (userAllIndex in fileAdminsAdapter.list.indices) {
                    // Select all only sets flags to true and never clears them, so pressing it
                    // twice leaves every user selected.
                    fileAdminsAdapter.list[userAllIndex].isSelected = true
                }
            }
            // The list is redrawn even when it is empty.
            fileAdminsAdapter.notifyDataSetChanged()
        }

        // Returns true for every item, including ids not handled above, so the superclass handler
        // is never reached.
        return true
    }
}
