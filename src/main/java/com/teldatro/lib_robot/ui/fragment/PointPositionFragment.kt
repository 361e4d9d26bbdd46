/*
 * A fragment that shows a department's floors as a horizontal selectable list and, below it, the
 * robot's point positions for the selected floor as a flow of tags. Floors arrive in
 * getDepFloorListSuccess, which keeps only floors that have a map version, selects the first one
 * and resets listTagFlow to one empty list per floor. showTagViewList then either asks the
 * presenter for that floor's positions or draws the cached ones. The presenter reports back
 * through the Success/Fail overrides, and each position reply carries the floor index back so it
 * lands in the matching list. Saving a type 1 position also uploads a video frame and then opens
 * the flow-range editor.
 */
package com.teldatro.lib_robot.ui.fragment

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.FragmentPointPositionBinding
import com.teldatro.lib_robot.databinding.ItemFloorTextHzBinding
import com.teldatro.lib_robot.databinding.ItemPointPos3Binding
import com.teldatro.lib_robot.iview.IPointPositionView
import com.teldatro.lib_robot.presenter.PointPositionPresenter
import com.teldatro.lib_robot.ui.activity.RobotVideoPlayControlActivity
import com.teldatro.lib_robot.utils.BitmapToUri
import com.teldatro.lib_robot.utils.fragmentNavigation
import com.teldatro.lib_robot.utils.ServerResponseUtil
import com.teldatro.lib_robot.wiget.PointPosEditDialog
import com.teldatro.lib_robot.wiget.RobotMapTipsDialog
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.robot.RobotFloorInfo
import com.teldatro.model.robot.RobotPosInfo
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.guide.util.ScreenUtils

/**
 * Serves as its own IPointPositionView, so the presenter's results come back through the override
 * methods below.
 */
class PointPositionFragment : BaseMvpBindingFragment<IPointPositionView, PointPositionPresenter, FragmentPointPositionBinding>(), IPointPositionView {

    /**
     * Assigned only in getDepFloorListSuccess; its item click handlers can only run after that
     * assignment.
     */
    private lateinit var floorAdapter: BaseBindingAdapter<ItemFloorTextHzBinding, RobotFloorInfo>

    /**
     * Throttles tag clicks to one per 3000 ms. Because it starts at 0, the first click always
     * passes.
     */
    private var lastClickTime: Long = 0  //最近一次点击时间
    /** 模式切换 0=点击单个巡检点图标导航 1=点击单个巡检点弹出编辑重命名弹窗 2=点击单个巡检点弹出删除图标按钮 */
    private var mode: Int = 0

    /**
     * Replaced as a whole on each floor load. Its order gives the index used by the adapter and by
     * listTagFlow.
     */
    private var floorList = mutableListOf<RobotFloorInfo>()
    /**
     * Kept index for index with floorList. An empty inner list means "not loaded", so
     * showTagViewList fetches it again.
     */
    private val listTagFlow = mutableListOf<MutableList<RobotPosInfo>>()

    /**
     * -200 stays only when the fragment has no arguments at all. With a bundle that lacks a key,
     * getInt gives 0.
     */
    private var robotId = -200
    private var depId = -200
    private var shopName = ""

    /**
     * Set only through setCurrentFloor. While no floor in floorList has this number, saves do not
     * refresh any tag list.
     */
    private var currentFloor = -200 //当前楼层


    override fun initialize() {
        robotId = arguments?.getInt("ROBOT_ID") ?: -200
        depId = arguments?.getInt("DEP_ID") ?: -200
        shopName = arguments?.getString("SHOP_NAME") ?: ""

        // Everything else depends on this load: the tag lists are only created once the floors
        // arrive.
        presenter.getDepFloorList(this, depId)

        binding.jumpToPathEdit.setOnClickListener {
            //去编辑巡检路线（地图编辑）
            val postcard = OvoRouter
                .build("/lib_robot/MapEditActivity")
                .withInt("DEP_ID", depId)
                .withString("SHOP_NAME", shopName)
                .withInt("CURRENT_FLOOR", -200)
            OvoRouter.fragmentNavigation(this, postcard, 200)
        }

        binding.tvPointPosAdd.setOnClickListener {
            val dialog = PointPosEditDialog(requireActivity())
            dialog.builder()
            dialog.setDialogTitle(getString(R.string.robot_create_point_pos))
            // Creates a new position: the id is null and 0 is passed as the previous
            // charge-station flag, followed by the flag chosen in the dialog.
            dialog.onResult = { name, chargeStationFlag ->
                presenter.saveRobotPointPosition(requireActivity() as HttpCycleContext, robotId,null, name, 0, chargeStationFlag)
            }
            dialog.show()
        }
        binding.tvPointPosEdit.setOnClickListener { }
        binding.tvPointPosDel.setOnClickListener { }
    }

    override fun createPresenter(): PointPositionPresenter {
        return PointPositionPresenter()
    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    /**
     * Replaces the cached list for that floor and redraws it. index must still be within
     * listTagFlow when the reply arrives.
     */
    override fun getRobotPointPositionPageListSuccess(data: MutableList<RobotPosInfo>?, index: Int) {
        listTagFlow[index].clear()
        data?.let {
            listTagFlow[index].addAll(it)
        }
        setTagViewList(index)
    }

    /**
     * Null messages show nothing. Others are mapped through ServerResponseUtil before the toast.
     * The other Fail methods follow the same pattern.
     */
    override fun getRobotPointPositionPageListFail(errorMessage: String?) {
        errorMessage?.let {
            ToastUtil.showToast(requireActivity(), ServerResponseUtil.getRobotServerMsg(requireActivity(), it))
        }
    }

    fun updateDataInfo() {
    }

    override fun gotoRobotPointPositionSuccess() {

    }

    override fun gotoRobotPointPositionFail(errorMessage: String?) {
        errorMessage?.let {
            ToastUtil.showToast(requireActivity(), ServerResponseUtil.getRobotServerMsg(requireActivity(), it))
        }
    }

    override fun saveRobotPointPositionSuccess(posId:Int?,posType:Int) {
        ToastUtil.showToast(requireActivity(),getString(R.string.robot_create_point_pos_success))
        // The refresh only runs when the host is RobotVideoPlayControlActivity. Any exception,
        // including a failed cast, is swallowed.
        try {
            (requireActivity() as RobotVideoPlayControlActivity).refreshPointPosition()
        }catch (e:java.lang.Exception){}
        // Finds the list slot for currentFloor. For example, with floors [1, 3] and currentFloor 3
        // the index is 1, and that floor's positions are requested again.
        val floorIndex = floorList.indexOfFirst { it.floor == currentFloor }
        if (floorIndex >= 0) {
            presenter.getRobotPointPositionPageList(requireActivity() as HttpCycleContext, robotId,depId,currentFloor, floorIndex)
        }
        // Only a saved position with an id and type 1 gets a snapshot. The safe cast skips this
        // step under any other host.
        if (null != posId && 1 == posType){
            (requireActivity() as? RobotVideoPlayControlActivity)?.getVideoImage { bimap ->
                saveBitmap(bimap, posId)
            }
        }
    }

    /**
     * A null frame stops with a toast, and nothing is uploaded.
     */
    private fun saveBitmap(bimap: Bitmap?, posId: Int) {
        if (null == bimap){
            ToastUtil.showToast(requireActivity(),getString(R.string.robot_with_out_pic))
            return
        }
        // The bitmap is written to app storage first, and the upload takes that local path as its
        // url, with type 0.
        val uri = BitmapToUri.saveToAppStorage(requireActivity(), bimap)
        val ossfiles:MutableList<OssFileModel> = ArrayList()
        ossfiles.add(OssFileModel().apply {
            url = uri.path
            type = 0
        })
        OssManager.with(requireActivity()).setCompressImage(true)
            .setCompressVideo(true)
            .setBusinessCode("robot")
            .setPicList(ossfiles)
            .setVideoGif(false)
            .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                override fun onEvent(t: OssManagerEvent?) {
                    // The default RxBus is cleared on every event, before the result is handled.
                    RxBus.getDefault().clear()
                    when (t?.type) {
                        // On type 3 the first uploaded file's url is passed with the position id
                        // to EditFlowRangeActivity.
                        3 -> {
                            //上传成功 跳转
                            OvoRouter.build("/lib_robot/EditFlowRangeActivity")
                                .withInt("DEP_ID", depId)
                                .withString("SHOP_NAME", shopName)
                                .withInt("ROBOT_POS_ID", posId)
                                .withString("ROBOT_PIC_URL", t?.picList?.get(0)?.url?.toString())
                                .navigation()
                        }
                        4 -> {
                            //上传失败 提示
                            ToastUtil.showToast(requireActivity(), getString(R.string.message_upload_fail))
                            closeDialog()
                        }
                        else -> {
                            closeDialog()
                            ToastUtil.showToast(requireActivity(), t?.type.toString())
                        }
                    }
                }

                // Closes the dialog before passing the error on to the default handling.
                override fun onError(e: Throwable) {
                    closeDialog()
                    super.onError(e)
                }
            }).start()
    }

    override fun saveRobotPointPositionFail(errorMessage: String?) {
        errorMessage?.let {
            ToastUtil.showToast(requireActivity(), ServerResponseUtil.getRobotServerMsg(requireActivity(), it))
        }
    }

    override fun delRobotPointPositionSuccess() {

    }

    override fun delRobotPointPositionFail(errorMessage: String?) {
        errorMessage?.let {
            ToastUtil.showToast(requireActivity(), ServerResponseUtil.getRobotServerMsg(requireActivity(), it))
        }
    }

    override fun dealClickAction(v: View?) {

    }

    override fun getDepFloorListSuccess(list: MutableList<RobotFloorInfo>?) {
        //过滤掉地图版本为空的楼层
        val availableList = list.orEmpty().filterNot {
            it.mapVersion.isNullOrBlank()
        }
        floorList = availableList.toMutableList()
        // With no usable floors nothing is selected, and showTagViewList returns early.
        floorList.getOrNull(0)?.appIsChoose = true

        // The adapter is rebuilt on every floor load.
        floorAdapter = object : BaseBindingAdapter<ItemFloorTextHzBinding, RobotFloorInfo>() {

            override fun convert(holder: VBViewHolder<ItemFloorTextHzBinding>, item: RobotFloorInfo) {
                holder.vb.tvFloorName.text = item.floorSimpleName
                holder.vb.tvFloorName.setTextColor(ContextCompat.getColor(context, if (item.appIsChoose==true) R.color.text_333333 else R.color.color_7F7F7F))
                holder.vb.ivFloorSelect.visibility = if (item.appIsChoose==true) View.VISIBLE else View.GONE

                // Selects by layout position: tapping the third item sets appIsChoose true only at
                // index 2 and false for all the others.
                holder.vb.root.setOnClickListener {
                    floorList.forEachIndexed { index, onlineFloorInfo ->
                        onlineFloorInfo.appIsChoose = index == holder.layoutPosition
                    }
                    // A full redraw is needed so the previously selected item loses its checkmark.
                    floorAdapter.notifyDataSetChanged()

                    showTagViewList()
                }
            }
        }

        binding.recFloorList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recFloorList.adapter = floorAdapter
        floorAdapter.setNewInstance(floorList)

        //重置所有楼层的快捷标签数据
        listTagFlow.clear()
        // Discards every cached position list and leaves one empty slot per floor.
        floorList.forEach { _ ->
            listTagFlow.add(mutableListOf())
        }
        //显示选中楼层的快捷标签数据
        showTagViewList()
    }

    override fun getDepFloorListError(errorMessage: String?) {

    }


    /** 显示点位列表 */
    private fun showTagViewList() {
        // Uses the floor flagged appIsChoose, not currentFloor.
        val index = floorList.indexOfFirst { it.appIsChoose == true }
        if (index < 0) return

        // A floor whose positions came back empty looks unloaded, so it is requested again each
        // time it is selected.
        if (listTagFlow.getOrNull(index).isNullOrEmpty()) {
            // A null floor number is sent as -200.
            presenter.getRobotPointPositionPageList(this, robotId,depId,floorList[index].floor ?: -200, index)
        } else {
            setTagViewList(index)
        }
    }

    /**
     * Rebuilds every tag view from the cache for that index.
     */
    private fun setTagViewList(index: Int) {
        binding.flowPointPosition.removeAllViews()
        listTagFlow[index].forEach {
            val tagView = ItemPointPos3Binding.inflate(requireActivity().layoutInflater)

            // -2 is WRAP_CONTENT for both width and height.
            val layoutParams = ViewGroup.MarginLayoutParams(-2, -2)
            layoutParams.topMargin = ScreenUtils.dp2px(requireActivity(), 6)
            layoutParams.rightMargin = ScreenUtils.dp2px(requireActivity(), 6)
            tagView.root.layoutParams = layoutParams

            tagView.root.setOnClickListener { click ->
                val currentClickTime: Long = System.currentTimeMillis()
                // For example, a click at 10000 after one accepted at 8000 has a gap of 2000 and
                // is ignored, and lastClickTime stays 8000.
                if (currentClickTime - lastClickTime >= 3000) {  //最近两次点击的时间差需大于3秒
                    lastClickTime = currentClickTime
                    when (mode) {
                        0 -> {
                            // it is the position from the outer forEach, because the click lambda
                            // names its own parameter click.
                            presenter.gotoRobotPointPosition(requireActivity() as HttpCycleContext, it.id ?: -200, robotId)
                        }
                        1 -> {
                            val dialog = PointPosEditDialog(requireActivity())
                            // The first argument is true when chargeStationFlag is 0. A missing
                            // positionType is passed as -1.
                            dialog.builder(it.chargeStationFlag == 0, it.name, it.positionType?:-1)
                            dialog.setDialogTitle(getString(R.string.robot_edit_point_pos))
                            dialog.onResult = { name, chargeStationFlag ->
                                presenter.saveRobotPointPosition(this, robotId, it.id, name, it.chargeStationFlag, chargeStationFlag)
                            }
                            dialog.show()
                        }
                    }
                }
            }

            tagView.tvPointPosName.text = it.name

            tagView.rlPathEditOrDel.visibility = if (mode == 2) View.VISIBLE else View.GONE
            // The AI icon marks type 1 positions, the same type that gets a snapshot upload after
            // saving.
            tagView.imAiTag.visibility = if (it.positionType == 1) View.VISIBLE else View.GONE

            tagView.rlPathEditOrDel.setOnClickListener { _ ->
                //弹窗删除是否删除
                val dialog = RobotMapTipsDialog(requireActivity(),
                    getString(R.string.create_order_tip),
                    getString(R.string.robot_confirm_del_map, it.name),
                    true,
                    true,
                    getString(R.string.cancel),
                    getString(R.string.confirm)
                ).apply {
                    setCanceledOnTouchOutside(true)
                    setCancelable(true)
                }
                dialog.show()
                dialog.leftFun = {
                    dialog.dismiss()
                }
                // Only the confirm button deletes; cancel and touching outside just close the
                // dialog.
                dialog.rightFun = {
                    dialog.dismiss()
                    presenter.delRobotPointPosition(this, it.id)
                }
            }

            binding.flowPointPosition.addView(tagView.root)
        }
    }

    /**
     * Opens the same create dialog as tvPointPosAdd, for callers outside this class.
     */
    fun addPos(){
        val dialog = PointPosEditDialog(requireActivity())
        dialog.builder()
        dialog.setDialogTitle(getString(R.string.robot_create_point_pos))
        dialog.onResult = { name, chargeStationFlag ->
            presenter.saveRobotPointPosition(requireActivity() as HttpCycleContext, robotId,null, name, 0, chargeStationFlag)
        }
        dialog.show()
    }

    /**
     * The only writer of currentFloor. Call it before a save for the save to refresh that floor's
     * tags.
     */
    fun setCurrentFloor(floor:Int){
        currentFloor = floor
    }
}
