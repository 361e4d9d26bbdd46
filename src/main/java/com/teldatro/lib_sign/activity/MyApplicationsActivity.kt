/*
 * Lists the user's applications in two tabs, each a MyApplicationsFragment built from the same
 * state, apply type, entry type and user id but with a different boolean flag. Those values come
 * from the intent, and on entry the stored push flag for the current state is cleared. The title
 * comes from either the entry type or the state. A menu item opens a single-choice dialog whose
 * selected row becomes an apply-type code, and that code is pushed to every fragment in the list.
 */
package com.teldatro.lib_sign.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_sign.R
import com.teldatro.lib_sign.fragment.MyApplicationsFragment
import com.teldatro.lib_sign.utils.ApplyUtils
import com.teldatro.ui.base.mvp.BaseVPMvpActivity
import com.teldatro.ui.base.mvp.presenter.BaseBlankMvpPresenter
import com.teldatro.ui.base.mvp.view.MvpView
import com.teldatro.utils.DialogUtil
import com.teldatro.utils.EasyDataStore
import kotlin.jvm.JvmStatic

/**
 * @desc 我申请的审批
 *
 */
class MyApplicationsActivity : BaseVPMvpActivity<MvpView, BaseBlankMvpPresenter>(), MvpView {

    private val fragments: MutableList<Fragment> = ArrayList()

    private var applicationState = 0 // 默认全部 -777:待处理  -2:已退回  -1:已通过 其他:全部

    private var alertDialog: AlertDialog? = null
    private var applyTypes: Array<String>? = null
    private var applyTypePosition = 0
    /**
     * Starts at -1, the same code the dialog gives for row 0 or any unmapped row.
     */
    private var applyType = -1

    private var typeEnter = -1
    private var userId = -1

    override fun getIntentData(bundle: Bundle) {
        // Only the state is read from the bundle; the other values are read straight from the
        // intent, each defaulting to -1.
        applicationState = bundle.getInt(KEY_APPLICATION_STATE, 0)

        typeEnter = intent.getIntExtra(TYPE, -1)
        applyType = intent.getIntExtra(APPLY_TYPE, -1)
        userId = intent.getIntExtra(USER_ID, -1)

        setType(typeEnter)
    }

    override fun createPresenter(): BaseBlankMvpPresenter {
        return BaseBlankMvpPresenter()
    }

    override fun initViews() {
        super.initViews()
        // 进入页面后清除对应的推送消息标记
        when (applicationState) {
            -1 -> {
                // Each of -1, -2 and -777 clears its own stored flag; any other state leaves all
                // three flags untouched.
                EasyDataStore.putData(this, "RECEIVE_PUSH_PASSED_MSG", false)
            }
            -2 -> {
                EasyDataStore.putData(this, "RECEIVE_PUSH_REFUSED_MSG", false)
            }
            -777 -> {
                EasyDataStore.putData(this, "RECEIVE_PUSH_NEED_I_APPORVE_MSG", false)
            }
        }

        // An entry type of 1 always shows the history title, whatever the state.
        title = if (typeEnter == 1) this.getString(R.string.history_record) else ApplyUtils.getApplyStateNameById(applicationState, this)

        // The array is loaded lazily here and again in the dialog method, so either path finds it
        // ready.
        if (applyTypes == null) {
            applyTypes = resources.getStringArray(R.array.apply_types)
        }
    }


    override fun getIndicatorTitles(): Array<String> {
        // State -3 uses a separate title array; every other state shares one.
        if (-3 == applicationState) {
            return this.resources.getStringArray(R.array.i_audited_type)
        } else {
            return this.resources.getStringArray(R.array.myapplications_type)
        }
    }

    override fun getFragments(): MutableList<Fragment> {
        // Appends to the field list on every call, and the dialog later walks that same list; the
        // fragment order must match the indicator titles.
        fragments.add(MyApplicationsFragment.getInstance(applicationState, applyType, this, false, typeEnter, userId))
        fragments.add(MyApplicationsFragment.getInstance(applicationState, applyType, this, true, typeEnter, userId))
        return fragments
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        // Reuses the commit item from the shared menu, retitled as the sort action.
        menu.findItem(R.id.action_commit).setTitle(R.string.handover_sort)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            showSelectApplyTypeDialog()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 展示选择审批类型的对话框
     */
    private fun showSelectApplyTypeDialog() {
        if (applyTypes == null) {
            applyTypes = resources.getStringArray(R.array.apply_types)
        }
        // The dialog is built once and reused, so later openings keep the previously checked row.
        if (alertDialog == null) {
            alertDialog = AlertDialog.Builder(this)
                    .setSingleChoiceItems(applyTypes, applyTypePosition) { dialog, which ->
                        if (applyTypePosition != which) {
                            applyTypePosition = which
                        }
                        // For example, choosing row 3 yields 67 and row 1 yields 66; row 0 or any
                        // row past 7 falls back to -1.
                        applyType = when (applyTypePosition) {
                            1 -> 66
                            2 -> 68
                            3 -> 67
                            4 -> 69
                            5 -> 70
                            6 -> 71
                            7 -> 72
                            else -> -1
                        }

                        // Only entries that are MyApplicationsFragment receive the new position
                        // and code; the dialog closes after they are updated.
                        for (fragment in fragments) {
                            if (fragment is MyApplicationsFragment) {
                                fragment.changeApplyTypePosition(applyTypePosition, applyType)
                            }
                        }
                        dialog.dismiss()
                    }
                    .create()
        }
        DialogUtil.controlDialogShow(alertDialog, this, true)
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {
    }

    override fun onNetDisconnected() {
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    companion object {

        private const val KEY_APPLICATION_STATE = "APPLICATION_STATE"

        private const val APPLY_TYPE = "APPLY_TYPE"

        private const val TYPE = "TYPE"

        private const val USER_ID = "USER_ID"

        @JvmStatic
        fun setIntentData(intent: Intent, applicationState: Int) {
            intent.putExtra(KEY_APPLICATION_STATE, applicationState)
        }
    }
}
