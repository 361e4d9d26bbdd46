/*
 * Lets the user choose a robot from a department's list before map creation starts. initViews
 * reads DEP_ID, SHOP_NAME and CURRENT_FLOOR from the intent and asks the presenter for the robot
 * list, which answers through getRobotListSuccess or getRobotListError. Tapping a robot branches
 * on its robotStatus: it either opens CreateMapActivity directly or first shows a RobotTipsDialog.
 * An empty list shows a no-data view that leads to network setup, and a successful return from
 * setup reloads the list.
 */
package com.teldatro.lib_robot.ui.activity.map

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.adapter.RobotListAdapter
import com.teldatro.lib_robot.databinding.ActivityRobotChooseDeviceBinding
import com.teldatro.lib_robot.iview.IRobotChooseDeviceView
import com.teldatro.lib_robot.presenter.RobotChooseDevicePresenter
import com.teldatro.lib_robot.ui.activity.access_network.SelectDeviceAccessNetWorkMethodActivity
import com.teldatro.lib_robot.ui.fragment.RobotVideoPlayFragment
import com.teldatro.lib_robot.utils.ServerResponseUtil
import com.teldatro.lib_robot.wiget.RobotTipsDialog
import com.teldatro.model.robot.RobotListModel
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil

class RobotChooseDeviceActivity : BaseMvpBindingActivity<IRobotChooseDeviceView, RobotChooseDevicePresenter, ActivityRobotChooseDeviceBinding>(), IRobotChooseDeviceView {

    private var shopName = ""
    /**
     * Starts at -1, but initViews replaces it with the DEP_ID extra, or -200 when that extra is
     * missing. The same value goes to the presenter and is forwarded to both screens opened from
     * here.
     */
    private var depId:Int = -1
    /**
     * Comes from CURRENT_FLOOR (default 0) and is only passed on to CreateMapActivity.
     */
    private var currentFloor = 0

    /**
     * Built in initViews; getRobotListSuccess fills it through submitList.
     */
    private lateinit var adapter: RobotListAdapter

    override fun addEvents() {
        binding.llNoData.setOnClickListener {
            // Without the ROBOT privilege only a toast is shown. With it, network setup opens for
            // a result under request code 2024001, which onActivityResult matches before it
            // reloads the list.
            if (!LoginUtils.isPrivileges("ROBOT")) {
                ToastUtil.showToast(this@RobotChooseDeviceActivity, R.string.str_no_privilege_of_robot)
            } else {
                val bundle = Bundle()
                bundle.putInt("DEP_ID", depId)
                bundle.putString("SHOP_NAME", shopName)
                readyGoForResult(SelectDeviceAccessNetWorkMethodActivity::class.java, 2024001, bundle)
            }
        }
    }

    override fun initViews() {
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).init()
        setTitle(getString(R.string.member_ship_view_select_device_name))
        mToolbar?.setNavigationIcon(R.mipmap.ico_back_robot)
        setSupportActionBar(mToolbar)
        depId = intent.getIntExtra("DEP_ID", -200)
        shopName = intent.getStringExtra("SHOP_NAME") ?: ""
        currentFloor = intent.getIntExtra("CURRENT_FLOOR", 0)
        presenter.getRobotList(this, depId)

        // 0, 4 and 7 open map creation at once, and 5 opens it after either dialog button. 3, 13
        // and 14 open it only on confirm, and 2 shows a dialog that just closes. Any other status
        // does nothing.
        adapter = RobotListAdapter(this, true) { it1, position ->
            when (it1.robotStatus) {
                0,
                4,
                7,
                -> {
                    startCreateMap(it1)
                }
                5 -> {
                    // Status 5 shows the occupied notice first; either button dismisses it and then
                    // opens map creation.
                    RobotTipsDialog(this, getString(R.string.robot_create_map_device_in_occupdation_title), getString(R.string.robot_create_map_device_in_occupdation_desc), it1.robotStatus).apply {
                        confirmFun = {
                            dismiss()
                            startCreateMap(it1)
                        }
                        cancelFun = {
                            dismiss()
                            startCreateMap(it1)
                        }
                    }.show()
                }
                2 -> {
                    RobotTipsDialog(this, getString(R.string.create_order_tip), getString(R.string.robot_create_map_status_in_error), it1.robotStatus).apply {
                        confirmFun = {
                            dismiss()
                        }
                        cancelFun = {
                            dismiss()
                        }
                    }.show()
                }
                3,
                13,
                14,
                -> {
                    RobotTipsDialog(this, getString(R.string.robot_create_map_device_inspection_terminable_title), getString(R.string.robot_create_map_device_inspection_terminable_desc), it1.robotStatus).apply {
                        confirmFun = {
                            startCreateMap(it1)
                            dismiss()
                        }
                        cancelFun = {
                            dismiss()
                        }
                    }.show()
                }
            }
        }
        binding.rvRobot.layoutManager = LinearLayoutManager(this)
        binding.rvRobot.adapter = this@RobotChooseDeviceActivity.adapter
    }

    private fun startCreateMap(it1: RobotListModel) {
        // These are static fields on RobotVideoPlayFragment, so the lower limits apply to every
        // later use of that fragment until something sets them again.
        RobotVideoPlayFragment.LINE_SPEED_MAX = 0.10F
        RobotVideoPlayFragment.RAD_SPEED_MAX = 0.20F
        val bundle = Bundle()
        bundle.putInt("DEP_ID", depId)
        bundle.putInt("ROBOT_ID", it1.id)
        bundle.putString("ROBOT_NAME", it1.name)
        bundle.putString("ROBOT_MAC", it1.mac)
        bundle.putString("SHOP_NAME", shopName)
        // A robot without a deviceId is sent as -200.
        bundle.putInt("DEVICE_ID_FUN", it1.deviceId ?: -200)
        bundle.putInt("CURRENT_FLOOR", currentFloor)
        // ROBOT_MAP_VERSION and ROBOT_CREATE_MODE are copied from this activity's own intent, not
        // from the chosen robot. They default to empty and 0.
        bundle.putString("ROBOT_MAP_VERSION", intent.getStringExtra("ROBOT_MAP_VERSION"
        ) ?: "")
        bundle.putInt("ROBOT_CREATE_MODE", intent.getIntExtra("ROBOT_CREATE_MODE", 0))
        IntentUtils.readyGo(this@RobotChooseDeviceActivity, CreateMapActivity::class.java, bundle)
        // The caller gets result code 200, not RESULT_OK. Because finish removes this chooser,
        // going back from CreateMapActivity does not return here.
        setResult(200)
        finish()
    }

    override fun dealClickAction(v: View) {

    }

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun createPresenter(): RobotChooseDevicePresenter {
        return RobotChooseDevicePresenter()
    }

    override fun getRobotListSuccess(list: MutableList<RobotListModel>?) {
        // A null or empty list shows the no-data view, the only way into network setup, and hides
        // the RecyclerView. In that case the adapter keeps whatever it held before.
        if (list.isNullOrEmpty()) {
            binding.llNoData.visibility = View.VISIBLE
            binding.rvRobot.visibility = View.GONE
        } else {
            binding.llNoData.visibility = View.GONE
            binding.rvRobot.visibility = View.VISIBLE
            adapter.submitList(list)
        }
    }

    override fun getRobotListError(errorMessage: String?) {
        // A null message is dropped without any feedback. Other messages are translated by
        // ServerResponseUtil before the toast.
        if (errorMessage != null) {
            ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this, errorMessage))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK with request code 2024001 gives the success toast and a new getRobotList
        // call. Every result still reaches super.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    2024001 -> {
                        ToastUtil.showRobotToast(this, getString(R.string.str_access_network_success))
                        presenter.getRobotList(this, depId)
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

}
