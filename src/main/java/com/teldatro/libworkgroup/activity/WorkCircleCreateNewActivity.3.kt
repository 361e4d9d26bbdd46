package com.teldatro.libworkgroup.activity

import android.app.AlertDialog
import android.content.Context
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import com.google.gson.Gson
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.widgets.WorkCircleGoldView
import com.teldatro.libworkgroup.widgets.WorkCircleModuleView
import com.teldatro.model.handover.AcceptAddMoBean
import com.teldatro.model.handover.HandoverBookBo
import com.teldatro.model.handover.HandoverBookMoudle
import com.teldatro.model.handover.HandoverSortModel
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.WorkCircleGridView
import java.util.ArrayList

// This file shows part 3 of 15 of the WorkCircleCreateNewActivity class. This part handles the
// options menu, the back-navigation draft prompt and the commit flow.
// Members used here but declared in other parts:
//   val TAG: String
//   private fun queryCanAppreciation(admiredPerson: Int?)
//   private fun initDataThread()
//   private fun initUploadData(isDraft: Boolean): Int
class WorkCircleCreateNewActivity : ToolbarActivity() {

    private lateinit var mContent: EditText
    private lateinit var mGridView: WorkCircleGridView
    private var fixModuleId: Boolean = false
    private lateinit var handoverBookBo: HandoverBookBo
    private var isUseDraft: Boolean = false


    private var imageCollectionSize: Int = 0
    private var handoverBookMoudle: HandoverBookMoudle? = HandoverBookMoudle()

    private var selectedDepartment: HandoverSortModel? = null

    private var isUploading: Boolean = false

    private var user: User? = null

    internal val moduleViewList: MutableList<WorkCircleModuleView> = ArrayList()

    private var isGoldMo: Boolean = false
    private var isGoldAppreciationMo: Boolean = false

    private var acceptAddMoBean: AcceptAddMoBean? = null

    internal lateinit var mModuleLayout: LinearLayout

    companion object {

        // Removes later duplicates of each element in place, keeping the first occurrence.
        fun removeDuplicate(list: MutableList<User>): MutableList<User> {
            // Counting down from the end means a removal never shifts an index still to be
            // visited. For example, [a, b, a, c, b] becomes [a, b, c]. Equality is by ==.
            for (i in 0 until list.size - 1) {
                // The outer range is fixed at the start. Once removals shrink the list, this range
                // is empty, so list[i] is never read past the end.
                for (j in list.size - 1 downTo i + 1) {
                    if (list[j] == list[i]) {
                        list.removeAt(j)
                    }
                }
            }
            return list
        }
    }


    override fun onResume() {
        super.onResume()
        mGridView.totalImageSize = this.imageCollectionSize
    }

    override fun onPause() {
        super.onPause()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mContent.windowToken, 0)
    }

    override fun onNavigationClick(): Boolean {
        if (!isUseDraft) {
            finish()
            return true
        } else {
            for (i in moduleViewList.indices) {
                // Each module view writes its current input into the draft data before the
                // emptiness check reads handoverBookBo.subItems.
                moduleViewList[i].initUploadData(true)
            }
            var hasMoudle = false
            if (!ListUtils.isEmpty(handoverBookBo.subItems)) {
                run {
                    for (list in handoverBookBo.subItems) {
                        if (!ListUtils.isEmpty(list.childs)) {
                            for (projectBo in list.childs) {
                                if (!StringUtils.isBlank(projectBo.content) || !ListUtils.isEmpty(projectBo.showPics)) {
                                    hasMoudle = true
                                    break
                                }
                            }
                        }
                        // The break inside the child loop only leaves that loop, so the outer loop
                        // has to stop here too.
                        if (hasMoudle) break

                    }
                }
            }
            if (StringUtils.isBlank(mContent.text.toString().trim())) {
                // The screen closes without a prompt only when the text, grid images, attachments
                // and module content are all empty.
                if (ListUtils.isEmpty(mGridView.images) && ListUtils.isEmpty(handoverBookBo.attachments) && !hasMoudle) {
                    finish()
                    return true
                }
            }
            AlertDialog.Builder(this)
                    .setMessage(getString(R.string.handover_exit_create))
                    .setCancelable(true)
                    .setNegativeButton(getString(R.string.handover_exit)) { dialogInterface, i ->
                        SharedPreferencesUtils.setString(this@WorkCircleCreateNewActivity, "ovodraft", "state" + user!!.id, "0")
                        finish()
                    }
                    .setPositiveButton(getString(R.string.handover_continue)) { dialogInterface, i ->
                        if (initUploadData(true) == 0) {
                            ToastUtil.showToast(this@WorkCircleCreateNewActivity, getString(R.string.save_success))
                            SharedPreferencesUtils.setString(this@WorkCircleCreateNewActivity, "ovodraft", "state" + user!!.id, "1")
                            val gson = Gson()
                            // The grid images are copied onto the bean first so they are part of
                            // the serialized draft.
                            handoverBookBo.showPics = mGridView.images
                            SharedPreferencesUtils.setString(this@WorkCircleCreateNewActivity, "ovodraft", "handoverBookBo" + user!!.id, gson.toJson(handoverBookBo))
                        } else {
                            ToastUtil.showToast(this@WorkCircleCreateNewActivity, getString(R.string.save_fail))
                            SharedPreferencesUtils.setString(this@WorkCircleCreateNewActivity, "ovodraft", "state" + user!!.id, "0")
                        }

                        finish()
                    }.create().show()
            // Returning false leaves the dialog buttons to finish the screen.
            return false
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // A fixed module id means the screen shows no commit action.
        if (!fixModuleId) {
            menuInflater.inflate(R.menu.menu_right, menu)
            val item = menu.findItem(R.id.action_commit)
            item.setTitle(R.string.handover_comment_submit)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            return commitClick()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun commitClick(): Boolean {
        // This blocks a second submit while one is uploading. Every path returns true, so the
        // click is always consumed.
        if (isUploading) {
            return true
        }
        if (ListUtils.isEmpty(handoverBookBo.moudles)) {
            ToastUtil.showToast(this, getString(R.string.workgroup_pls_select_template_then_commit))
            return true
        }

        // A negative id on the first module is treated as no template selected.
        if (handoverBookBo.moudles[0].id < 0) {
            ToastUtil.showToast(this, getString(R.string.workgroup_pls_select_template_then_commit))
            return true
        }

        if (isGoldAppreciationMo) {
            if (!ListUtils.isEmpty(moduleViewList)) {
                val workCircleGoldAppreciationView = moduleViewList[0].workCircleGoldAppreciationView!!
                val users = workCircleGoldAppreciationView.users
                if (ListUtils.isEmpty(users)) {
                    ToastUtil.showToast(this, getString(R.string.workgroup_gold_select_appreciation_person))
                    return true
                } else {
                    // Only the first selected user is passed on. This path returns without
                    // reaching initDataThread below.
                    this.queryCanAppreciation(users[0].id)
                    return true
                }

            } else {
                ToastUtil.showToast(this, getString(R.string.data_error))
                return true
            }
        }


        // This is reset on every commit so an earlier gold selection cannot be reused when
        // isGoldMo is false.
        acceptAddMoBean = null
        if (isGoldMo) {
            acceptAddMoBean = AcceptAddMoBean()
            // The gold fields are only filled when the layout holds exactly one child, read as the
            // gold view.
            if (mModuleLayout.childCount == 1) {
                if (StringUtils.isBlank(mContent.text.toString())) {
                    ToastUtil.showToast(this, getString(R.string.say_something))
                    return true
                }
                val mo = mModuleLayout.getChildAt(0) as WorkCircleGoldView
                if (ListUtils.isEmpty(mo.selectPeopleList)) {
                    ToastUtil.showToast(this, getString(R.string.workgroup_please_select_gold_pepole))
                    return true
                }

                // A negative remainder means the chosen amount exceeds the balance.
                if (mo.otherCoins < 0) {
                    ToastUtil.showToast(this, getString(R.string.workgroup_gold_not_enough))
                    return true
                }

                if (mo.currentCoins <= 0) {
                    ToastUtil.showToast(this, getString(R.string.workgroup_please_select_coins))
                    return true
                }
                val userSb = StringBuilder()
                // The ids are joined with a trailing comma, so ids 3 and 7 give "3,7,".
                for (i in 0 until mo.selectPeopleList.size) {
                    userSb.append(mo.selectPeopleList[i].id.toString()).append(",")
                }

                acceptAddMoBean!!.userList = userSb.toString()
                acceptAddMoBean!!.reason = mContent.text.toString()
                acceptAddMoBean!!.eachGoldNum = mo.currentCoins

            }

        }


        val handoverBookMoudle = this.handoverBookMoudle
        if (handoverBookMoudle != null) {
            // A module with isDep == 1 cannot be submitted until a department is chosen.
            if (handoverBookMoudle.isDep == 1) {
                if (selectedDepartment == null) {
                    ToastUtil.showToast(this, getString(R.string.select_store))
                    return true
                }
            }
        }
        initDataThread()
        return true
    }

}
