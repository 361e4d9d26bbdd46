/*
 * Bottom sheet that lists robots and passes the tapped robot's model to callBack. setData stores
 * the list, and initContentView reads it once to build the RecyclerView adapter. So setData must
 * run before the content view is built, or the sheet shows an empty list. The cancel and sure
 * handlers do nothing.
 */
package com.teldatro.lib_robot.wiget

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.adapter.RobotListAdapter
import com.teldatro.lib_robot.databinding.DialogSelectRobotBinding
import com.teldatro.model.robot.RobotListModel
import com.teldatro.widget.dialog.TeldaTroBottomSheetBlackDialogFragment

/**
  Describe: 选择机器人
 */

class SelectRobotDialog(private val activity: Activity, val callBack: (RobotListModel) -> Unit = {}) :
    TeldaTroBottomSheetBlackDialogFragment() {

    private lateinit var viewBinding: DialogSelectRobotBinding
    private var list = mutableListOf<RobotListModel>()

    override fun getViewBindingView(): View {
        viewBinding = DialogSelectRobotBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun setTitle(): String {
        return getString(R.string.member_ship_view_select_device_name)
    }

    override fun setSubTitle(): String {
        return ""
    }


    override fun initContentView() {
        val linearLayoutManager = LinearLayoutManager(activity)
        viewBinding.rvRobot.layoutManager = linearLayoutManager
        // The adapter also passes the row position, but it is dropped here, so callBack receives
        // only the model.
        val instance = RobotListAdapter(activity) { it, position ->
            callBack.invoke(it)
        }
        viewBinding.rvRobot.adapter = instance
        if (list.isEmpty()) {
            instance.submitList(emptyList())
        } else {
            instance.submitList(list)
        }
    }


    override fun setCancelBtnInVisible(): Boolean {
        return true

    }

    override fun setSureBtnInVisible(): Boolean {
        return true

    }

    override fun onCancelClick() {
    }

    override fun onSureClick() {

    }

    // Keeps the caller's list object itself rather than a copy, and it is only read the next time
    // initContentView runs.
    fun setData(list: MutableList<RobotListModel>) {
        this.list = list
    }


}
