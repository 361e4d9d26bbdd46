/*
 * Lists one department's robots and handles the actions each row reports. initialize reads the
 * department id and shop name from the arguments, installs an adapter whose callback receives a
 * robot and an action type, and requests the robot list once. Depending on the type, the callback
 * opens the video control screen, asks the presenter to charge or rename the robot, or opens a
 * FlutterBoost page with a parameter map. The presenter answers through the list, charge and
 * rename callbacks, and the add-device button checks the ROBOT privilege before starting the
 * network-access flow for a result.
 */
package com.teldatro.lib_robot.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.adapter.RobotListAdapter
import com.teldatro.lib_robot.busEvent.OutLineSuccessEvent
import com.teldatro.lib_robot.databinding.FragmentDeviceBinding
import com.teldatro.lib_robot.iview.IFragmentDeviceView
import com.teldatro.lib_robot.presenter.IFragmentDevicePresenter
import com.teldatro.lib_robot.ui.activity.RobotVideoPlayControlActivity
import com.teldatro.lib_robot.ui.activity.access_network.SelectDeviceAccessNetWorkMethodActivity
import com.teldatro.lib_robot.utils.ServerResponseUtil
import com.teldatro.model.robot.RobotListModel
import com.teldatro.ui.base.WFlutterBoostActivity
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import org.greenrobot.eventbus.EventBus

/**
 * description ：设备列表
 */
class FragmentDevice : BaseMvpFragment<IFragmentDeviceView?, IFragmentDevicePresenter>(), IFragmentDeviceView {
    /**
     * Assigned in provideViewBindingView; initialize and every callback read it afterwards.
     */
    private lateinit var viewBinding:FragmentDeviceBinding
    private var depId = -1
    private var shopName =  ""


    /**
     * Returns -1 here, while the view itself is built by provideViewBindingView.
     */
    override fun provideLayoutResourceID(): Int = -1

    override fun provideViewBindingView(): View {
        viewBinding = FragmentDeviceBinding.inflate(layoutInflater)
        return viewBinding.root
    }


    override fun createPresenter(): IFragmentDevicePresenter {
        return IFragmentDevicePresenter()
    }

    override fun initialize() {
        // Missing arguments leave depId at -1 and shopName empty.
        depId = arguments?.getInt("DEP_ID")?: -1
        shopName = arguments?.getString("SHOP_NAME")?: ""

        val layoutManager = LinearLayoutManager(mActivity)
        viewBinding.rvRobot.layoutManager = layoutManager
        // type: 1 open, 2 charge, 3 rename, 4 chat
        adapter = RobotListAdapter(mActivity){robot,type->
            when(type){
                1->{
                    var bundle = Bundle()
                    bundle.putInt("DEVICE_ID",robot.id)
                    // A null deviceId is sent as -200 under its own key, next to the list id in
                    // DEVICE_ID.
                    bundle.putInt("DEVICE_ID_FUN",robot.deviceId ?: -200)
                    bundle.putString("SHOP_NAME",shopName)
                    bundle.putInt("DEP_ID",depId)
                    bundle.putString("ROBOT_MAC",robot.mac)
                    IntentUtils.readyGo(mActivity,RobotVideoPlayControlActivity::class.java,bundle)
                }
                2->{
                    // A robot without a mac is sent as an empty string.
                    presenter.postGoRobotBattery(this,robot.mac ?: "")
                }
                3->{
                    presenter.postSetRobotName(this,robot.id,robot.name ?: "")
                }

                4->{
                    val map = mutableMapOf<String,Any?>()
                    map["mac"] = robot.mac
                    // Without a cached user, -200 is sent as currentUser.
                    map["currentUser"] = LoginUtils.getCachedUser()?.id ?: -200
                    map["depId"] = depId
                    map["shopName"] = shopName
                    // Builds a cached-engine intent with an opaque background that opens the
                    // robot/aiChatPage route and passes the map as its URL parameters.
                    startActivity(FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                        .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                        .url("robot/aiChatPage").urlParams(map).build(context))
                }
            }
        }
        viewBinding.rvRobot.adapter = adapter
         // The list is requested only here, since fetchData is empty and forceFetchData returns
         // false.
         presenter.getRobotList(this,depId)
        setSomeOnClickListeners(
            viewBinding.tvAddDevice
        )
    }

    override fun fetchData() {}

    override fun forceFetchData(): Boolean = false

    override fun dealClickAction(v: View) {
       when(v){
           viewBinding.tvAddDevice->{
               // Without the ROBOT privilege, only a toast is shown and no screen is opened.
               if(!LoginUtils.isPrivileges("ROBOT")){
                   ToastUtil.showToast(mActivity,R.string.str_no_privilege_of_robot)
                   return
               }
               val bundle = Bundle()
               bundle.putInt("DEP_ID",depId)
               bundle.putString("SHOP_NAME",shopName)
               // Started through mActivity with request code 2024001, so the result comes back to
               // the hosting activity.
               IntentUtils.readyGoForResult(mActivity, SelectDeviceAccessNetWorkMethodActivity::class.java,bundle,2024001)
           }
       }
    }

    override fun onGetRobotListSuccess(data: MutableList<RobotListModel>?) {
        // For a null or empty list, submitList is skipped: the placeholder is shown and the
        // RecyclerView hidden, while the adapter keeps whatever items it held before.
        if(data.isNullOrEmpty()){
            viewBinding.llNoData.visibility = View.VISIBLE
            viewBinding.rvRobot.visibility = View.GONE
        }else{
            viewBinding.llNoData.visibility = View.GONE
            viewBinding.rvRobot.visibility = View.VISIBLE
            adapter.submitList(data)
        }
    }

    override fun onGetRobotListError(errorMessage: String?) {
        // requireActivity throws if the fragment is no longer attached when the error arrives.
        errorMessage?.let { ToastUtil.showToast(requireActivity(), ServerResponseUtil.getRobotServerMsg(requireActivity(),it)) }

    }

    override fun goChargeSuccess(data: String?) {
        ToastUtil.showToast(requireActivity(),getString(R.string.robot_charge_success))
    }

    override fun goChargeError(errorMessage: String?) {
        errorMessage?.let { ToastUtil.showToast(requireActivity(), ServerResponseUtil.getRobotServerMsg(requireActivity(),it)) }
    }

    override fun setRobotNameSuccess(data: String?) {
        // The returned data is ignored; every row is redrawn, and an OutLineSuccessEvent is posted
        // on the default EventBus for any subscriber.
        adapter.notifyDataSetChanged()
        EventBus.getDefault().post(OutLineSuccessEvent())
    }

    override fun setRobotNameError(errorMessage: String?) {
        errorMessage?.let { ToastUtil.showToast(requireActivity(), ServerResponseUtil.getRobotServerMsg(requireActivity(),it)) }
    }

    /**
     * Assigned in initialize; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: RobotListAdapter
}
