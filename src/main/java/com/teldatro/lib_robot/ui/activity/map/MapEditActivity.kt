/*
 * Runs the robot map editor for one department floor. It loads floors, map data, regions and paths
 * through the presenter and draws them in a QuadrilateralV2View, with tabs for shelves, paths and
 * areas and separate modes for elevators, region merge/split and virtual walls. At startup it
 * either requests the floor list first and then that floor's map, regions and paths, or, in
 * map-only mode, requests those three directly for the floor from the intent. The selected path
 * lives in livePathInfo, whose observer refreshes the drawn path, the point list and the path
 * chips, so point edits are re-posted through it. Editing modes are flags on the map view that
 * onNavigationClick unwinds one at a time before asking whether to save and leave.
 */
package com.teldatro.lib_robot.ui.activity.map

import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.busEvent.SubmitMapInfoSuccessEvent
import com.teldatro.lib_robot.databinding.ActivityMapEditBinding
import com.teldatro.lib_robot.databinding.ItemEditPathContentBinding
import com.teldatro.lib_robot.databinding.ItemPathPointContentBinding
import com.teldatro.lib_robot.iview.IMapEditView
import com.teldatro.lib_robot.model.RobotFuncInfo
import com.teldatro.lib_robot.presenter.IMapEditPresenter
import com.teldatro.lib_robot.utils.DragCallback
import com.teldatro.lib_robot.utils.ServerResponseUtil
import com.teldatro.lib_robot.wiget.AddPathPointDialog
import com.teldatro.lib_robot.wiget.ChangeMapOptionsDialog
import com.teldatro.lib_robot.wiget.DraggableFloatingElevatorView
import com.teldatro.lib_robot.wiget.DraggableFloatingView
import com.teldatro.lib_robot.wiget.EditNameDialog
import com.teldatro.lib_robot.wiget.RobotFuncWindow
import com.teldatro.lib_robot.wiget.RobotListChooseInfoCommonDialog
import com.teldatro.lib_robot.wiget.RobotMapTipsDialog
import com.teldatro.lib_robot.wiget.quadrilateralContent.QuadrilateralV2View
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.base.TabEntity
import com.teldatro.model.robot.AddOrUpdatePathInfo
import com.teldatro.model.robot.DepPathListInfo
import com.teldatro.model.robot.ElevatorInfo
import com.teldatro.model.robot.MapDataInfoV2
import com.teldatro.model.robot.MapPoint
import com.teldatro.model.robot.MapRegionInfo
import com.teldatro.model.robot.Obstacle
import com.teldatro.model.robot.PathPointInfo
import com.teldatro.model.robot.PostPoint
import com.teldatro.model.robot.RobotCommonChoose
import com.teldatro.model.robot.RobotFloorInfo
import com.teldatro.model.robot.RobotPosInfo
import com.teldatro.model.robot.RobotStatus
import com.teldatro.model.robot.SplitRobotMapRegionSubmitInfo
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.ToastUtil.showToast

import org.greenrobot.eventbus.EventBus

import kotlin.math.abs

/**
 * The IMapEditView overrides below react to loaded or submitted data. Most Error handlers only
 * toast the message mapped by ServerResponseUtil, and a few also close the loading dialog first
 * because a request started one.
 */
class MapEditActivity : BaseMvpActivity<IMapEditView, IMapEditPresenter>(), IMapEditView {

    /**地图数据未加载时，标记加载后需创建默认路径*/
    var needNewDefPath = false

    /**
     * Bundle.getInt returns 0 for a missing key, so -200 is kept only when no bundle arrives at
     * all. A bundle without DEP_ID gives 0.
     */
    private var depId = -200

    /**
     * Passed on unchanged to RobotChooseDeviceActivity from the options dialog and from
     * createRobotFloorSuccess.
     */
    private var shopName = ""

    /**
     * Written only by reNameMapSuccess, which also shows it as the title and falls back to a
     * string resource when it is empty.
     */
    private var mapName = ""

    /**
     * The floor whose map, regions and selectable points are requested. It is changed by the floor
     * picker and by getDepFloorListSuccess, which replaces -200 with the first floor that has a
     * map version.
     */
    private var currentFloor = 0

    /**
     * When true, the floor list is never requested, the title drawable is removed and no options
     * menu is inflated, so the create-mode dialog cannot be opened.
     */
    private var isOnlyMapEdit = false

    /**
     * Assigned in provideViewBindingView. As a lateinit it throws if read before that, and
     * initViews and addEvents both depend on it.
     */
    private lateinit var viewBinding: ActivityMapEditBinding

    //楼层列表
    private var floorList = mutableListOf<RobotFloorInfo>()

    /**
     * Entries are added in initViews in the order shelf, path, area. onTabSelect switches on
     * positions 0, 1 and 2, so reordering these entries means changing that switch too.
     */
    private val mTabs = ArrayList<CustomTabEntity>()

    /**
     * Built once in initMenuFunc. Its two entries switch listModel to 1 (rename) or 2 (delete).
     */
    private lateinit var menuPathEditFunc: RobotFuncWindow

    //所有路径信息
    private val allPathListInfo = mutableListOf<DepPathListInfo>()

    //当前选中的路径
    private val livePathInfo = MutableLiveData<DepPathListInfo>(null)

    /**
     * Both adapters are created in initRecView, after the livePathInfo observer has been
     * registered and the first requests have been sent. For this reason the observer and the
     * result callbacks check isInitialized before using them.
     */
    private lateinit var pathListAdapter: BaseBindingAdapter<ItemEditPathContentBinding, DepPathListInfo>
    /**
     * Holds the selected path's pointList. The observer compares lists by identity and replaces
     * the adapter data only when a different list object arrives, so row removals here change the
     * path's own list.
     */
    private lateinit var pathPointListAdapter: BaseBindingAdapter<ItemPathPointContentBinding, PathPointInfo>

    //列表的模式
    //0：正常  1： 编辑 2：删除
    private var listModel = 0

    /**
     * Draggable overlays added to frameContent by initViews. Each is tied to the map view's holder
     * for the chosen elevator or shelf.
     */
    private lateinit var floatingElevatorView: DraggableFloatingElevatorView
    private lateinit var floatingView: DraggableFloatingView

    /**
     * Keeps the binding for all later setup before returning its root view.
     */
    override fun provideViewBindingView(): View {
        viewBinding = ActivityMapEditBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * The observer is registered before initRecView builds the adapters, so a value posted early
     * only skips the guarded adapter updates. The floating views are created last, after the map
     * view exists, because they read its holders.
     */
    override fun initViews() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(true)   //状态栏深色字体
            .init()                                         //生效
        // Clears the activity title before the toolbar becomes the action bar. The floor label is
        // shown in toolbarTitle1 instead.
        title = ""
        mToolbar?.setNavigationIcon(R.mipmap.ico_back_robot)
        setSupportActionBar(mToolbar)

        // Builds the menu before any click can open it. Its entries touch pathListAdapter only
        // when tapped, which happens after initRecView has run.
        initMenuFunc()

        mTabs.add(TabEntity(getString(R.string.robot_shelf_configuration)))
        mTabs.add(TabEntity(getString(R.string.robot_path_configuration)))
        mTabs.add(TabEntity(getString(R.string.robot_area_configuration)))

        viewBinding.ctlTabLayout.setTabData(mTabs)
        // In map-only mode the three loads start at once. Otherwise a loading dialog is shown and
        // getDepFloorListSuccess chooses the floor, sends the same three loads and closes the
        // dialog.
        if(isOnlyMapEdit){
            viewBinding.inTitleBar.toolbarTitle1.setCompoundDrawables(null, null, null, null)
            // Negative floors get B and others get F, followed by the absolute value: -1 becomes
            // B1, 2 becomes F2 and 0 becomes F0.
            viewBinding.inTitleBar.toolbarTitle1.text = (if (currentFloor < 0) "B" else "F") + abs(currentFloor)
            presenter.getDepRobotMap(this, depId, currentFloor)
            presenter.getDepRobotMapRegion(this, depId, currentFloor)
            presenter.getDepPathList(this, depId)
        }else{
            startDialog(getString(R.string.dialog_load_message))
            presenter.getDepFloorList(this, depId)
        }
        // Runs on every set or post, including re-posting the same path object after its points
        // changed. A null value is ignored, so the views keep showing the previous path.
        livePathInfo.observe(this) {
            val data = it ?: return@observe
            viewBinding.tvCurrentChoosePath.text = data.name
            viewBinding.quadrilateralView.setCurrentPointDataList(data.pointList)
            viewBinding.tvCurrentChoosePathExpand.text = data.name
            if(::pathPointListAdapter.isInitialized) {
                //刷新点位列表
                val sourcePointList = (data.pointList?: mutableListOf())
                // Same list object, as when points were appended or the same path was chosen
                // again: a rebind is enough. A different path's list replaces the adapter data
                // instead.
                if(sourcePointList === pathPointListAdapter.data){
                    pathPointListAdapter.notifyDataSetChanged()
                }else{
                    pathPointListAdapter.setNewInstance(sourcePointList)
                }
            }

            if(::pathListAdapter.isInitialized){
                // Rebinds the chips so the highlight in convert moves to the chip whose pathId
                // matches the new value.
                pathListAdapter.notifyDataSetChanged()
            }

            // The save button appears only when the path has at least one point. A null or empty
            // pointList hides it.
            viewBinding.btnSavePath.isVisible = (data.pointList?.size ?: 0) > 0
        }
        initRecView()
        initShelfWindows()
        initElevatorWindows()
    }

    /**
     * Creates a wrap-content elevator overlay (-2 is WRAP_CONTENT), gives it the department id and
     * binds it to the map view's chosen-elevator holder.
     */
    private fun initElevatorWindows() {
        floatingElevatorView = DraggableFloatingElevatorView(this).apply {
            layoutParams = FrameLayout.LayoutParams(-2,-2)
            setDepId(this@MapEditActivity.depId)
        }
        viewBinding.frameContent.addView(floatingElevatorView)
        floatingElevatorView.setCurrentElevator(viewBinding.quadrilateralView.currentChooseElevator)
    }

    /**
     * Same pattern for shelves. This overlay later receives the map id in getDepRobotMapSuccess
     * and is switched on or off with setUse by the tabs and by the elevator exit.
     */
    private fun initShelfWindows() {
        floatingView = DraggableFloatingView(this).apply {
            layoutParams = FrameLayout.LayoutParams(-2,-2)
            setDepId(this@MapEditActivity.depId)
        }
        viewBinding.frameContent.addView(floatingView)
        floatingView.setCurrentObstacle(viewBinding.quadrilateralView.currentChooseShelf)
    }

    private fun initRecView(){

        // Each chip's action icon and click depend on listModel. In mode 0 the icon is hidden,
        // mode 1 shows a rename icon and mode 2 a delete icon. Changing the mode needs
        // notifyDataSetChanged so every visible chip is rebound.
        pathListAdapter = object : BaseBindingAdapter<ItemEditPathContentBinding, DepPathListInfo>(){
            override fun convert(holder: VBViewHolder<ItemEditPathContentBinding>, item: DepPathListInfo) {
                when(listModel){
                    0 -> {
                        holder.vb.rlPathEditOrDel.visibility = View.GONE
                    }

                    1 -> {
                        holder.vb.rlPathEditOrDel.visibility = View.VISIBLE
                        holder.vb.imDescRenameDel.setImageResource(R.mipmap.ico_rename_path)
                        holder.vb.rlPathEditOrDel.setOnClickListener {
                            val nameDialog = EditNameDialog(this@MapEditActivity)
                            nameDialog.builder()
                            nameDialog.setDialogTitle(getString(R.string.robot_rename_path))
                            nameDialog.setHint(getString(R.string.str_plz_enter_path_name))
                            nameDialog.setMaxSoftBoardHeight(290f)
                            // Only empty text is refused, so a name made only of spaces is
                            // accepted. The chip is renamed locally before the request is sent,
                            // and the final false flag keeps the path list from being reloaded.
                            nameDialog.onResult = onResult@{ name ->
                                if (name.isEmpty()) {
                                    showToast(
                                        this@MapEditActivity,
                                        getString(R.string.robot_edit_content_tips)
                                    )
                                    return@onResult
                                }
                                item.name = name
                                notifyDataSetChanged()
                                // Point order is sent as list position, not as the stored sort
                                // field. For points [A, B, C] this gives PostPoint(A.positionId,
                                // 0), PostPoint(B.positionId, 1), PostPoint(C.positionId, 2).
                                presenter.postAddOrUpdatePathInfo(this@MapEditActivity, AddOrUpdatePathInfo(
                                    pathId = item.pathId,
                                    depId = item.depId,
                                    mapVersion = item.mapVersion,
                                    name = name,
                                    pointList = item.pointList?.mapIndexed { index, pathPointInfo ->
                                        PostPoint(pathPointInfo.positionId, index)
                                    }?.toMutableList()
                                ), false)
                            }
                            nameDialog.show()
                        }
                    }
                    2 -> {
                        holder.vb.rlPathEditOrDel.visibility = View.VISIBLE
                        holder.vb.imDescRenameDel.setImageResource(R.mipmap.ico_close_path)
                        holder.vb.rlPathEditOrDel.setOnClickListener{
                            // The left button confirms the delete. delRobotPathSuccess removes
                            // whichever index comes back from allPathListInfo, so the chip's
                            // layoutPosition must still match that list when the reply arrives.
                            val tipsDialog = RobotMapTipsDialog(
                                this@MapEditActivity, "",
                                getString(R.string.robot_del_path_dialog,item.name),
                                true,
                                true,
                                getString(R.string.robot_delete_path),
                                getString(R.string.robot_no_del_path_dialog),
                                ContextCompat.getColor(this@MapEditActivity,R.color.color_FF1111)
                            )
                            tipsDialog.setCanceledOnTouchOutside(true)
                            tipsDialog.setCancelable(true)
                            tipsDialog.show()
                            // The handlers are attached after show() and run only on a later
                            // button press. The path id falls back to -200 when it is null.
                            tipsDialog.leftFun = {
                                tipsDialog.dismiss()
                                presenter.deleteRobotPath(this@MapEditActivity, item.pathId ?: -200, holder.layoutPosition)
                            }
                            tipsDialog.rightFun = {
                                tipsDialog.dismiss()
                            }
                        }
                    }
                }
                // Before switching, each point of the outgoing path gets sort set to its current
                // list index, so an order made by dragging is kept. The chosen path is then sorted
                // by sort and posted. Example: dragging C to the front of [A, B, C] stores C=0,
                // A=1, B=2.
                holder.vb.root.setOnClickListener {
                    livePathInfo.value?.pointList?.forEachIndexed { index, pathPointInfo ->
                        pathPointInfo.sort = index
                    }
                    livePathInfo.postValue(item.apply {
                        // A single point needs no sorting. A path with two or more points is
                        // reordered in place by sort before it becomes the selection.
                        if ((pointList?.size ?: 0) > 1) {
                            pointList?.sortBy { it.sort }
                        }
                    })
                }
                holder.vb.tvPathName.text = item.name
                // Two null pathIds compare equal, so a chip without an id is highlighted while
                // nothing is selected.
                if(item.pathId == livePathInfo.value?.pathId){
                    holder.vb.tvPathName.setTextColor(ContextCompat.getColor(this@MapEditActivity, R.color.main_text_yellow_color))
                    holder.vb.tvPathName.setBackgroundResource(R.drawable.bg_yellow_line_orange_shape)
                }else{
                    holder.vb.tvPathName.setTextColor(ContextCompat.getColor(this@MapEditActivity, R.color.text_333333))
                    holder.vb.tvPathName.setBackgroundResource(R.drawable.bg_f7f7f7_radius_4)
                }
            }

        }
        viewBinding.recPathList.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false)
        viewBinding.recPathList.adapter = pathListAdapter

        pathPointListAdapter = object : BaseBindingAdapter<ItemPathPointContentBinding, PathPointInfo>(){
            override fun convert(holder: VBViewHolder<ItemPathPointContentBinding>, item: PathPointInfo) {
                // The number shows list position, not sort, so after a drag the DragCallback
                // lambda's notifyDataSetChanged renumbers every row.
                holder.vb.tvPointNumber.text = "${holder.layoutPosition + 1}"
                holder.vb.tvPointName.text = item.name

                holder.vb.imPathPointDel.setOnClickListener {
                    val tipsDialog = RobotMapTipsDialog(
                        this@MapEditActivity, "",
                        getString(R.string.robot_del_path_dialog, item.name),
                        true,
                        true,
                        getString(R.string.robot_delete_path),
                        getString(R.string.robot_no_del_path_dialog),
                        ContextCompat.getColor(this@MapEditActivity, R.color.color_FF1111)
                    )
                    tipsDialog.setCanceledOnTouchOutside(true)
                    tipsDialog.setCancelable(true)
                    tipsDialog.show()
                    // Removes the point at this row's position directly from the selected path's
                    // list and notifies only that removal. livePathInfo is not re-posted, so its
                    // observer does not refresh the map or the save button at this point.
                    tipsDialog.leftFun = {
                        livePathInfo.value?.pointList?.removeAt(holder.layoutPosition)
                        pathPointListAdapter.notifyItemRemoved(holder.layoutPosition)
                        tipsDialog.dismiss()
                    }
                    tipsDialog.rightFun = {
                        tipsDialog.dismiss()
                    }
                }
            }

        }
        // Shown by the adapter when the selected path has no points. Width is MATCH_PARENT (-1)
        // and height WRAP_CONTENT (-2), with 16dp top and bottom margins.
        val emptyV = TextView(this).apply {
            gravity = Gravity.CENTER
            setText(R.string.robot_no_path_point)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            setTextColor(ContextCompat.getColor(this@MapEditActivity, R.color.color_7F7F7F))
            layoutParams = FrameLayout.LayoutParams(-1, -2).apply {
                gravity = Gravity.CENTER
                this.setMargins(
                    0, DensityUtils.dp2px(this@MapEditActivity, 16),
                    0, DensityUtils.dp2px(this@MapEditActivity, 16)
                )
            }
        }

        pathPointListAdapter.setEmptyView(emptyV)

        viewBinding.recPointList.layoutManager = LinearLayoutManager(this)
        viewBinding.recPointList.adapter = pathPointListAdapter

        // After DragCallback reports a move, every row is rebound so the numbers follow the new
        // order, and the map is redrawn. The order reaches the server only through btnSavePath or
        // a rename, both of which send list positions.
        val callback: ItemTouchHelper.Callback =
            DragCallback(pathPointListAdapter) {
                pathPointListAdapter.notifyDataSetChanged()
                viewBinding.quadrilateralView.invalidate()
            }
        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(viewBinding.recPointList)
    }

    /**
     * Both entries change listModel, rebind the chips and show tvCancelEditDelState. Each entry
     * attaches a new click listener to that view, and either listener sets the mode back to 0.
     */
    private fun initMenuFunc(){
        menuPathEditFunc = RobotFuncWindow(this).apply {
            setFuncList(
                mutableListOf<RobotFuncInfo>().apply {
                    add(RobotFuncInfo(
                        getString(R.string.robot_rename_path),
                         null,
                         ContextCompat.getColor(this@MapEditActivity, R.color.text_333333)){
                             listModel = 1
                             pathListAdapter.notifyDataSetChanged()
                             viewBinding.tvCancelEditDelState.visibility = View.VISIBLE
                             viewBinding.tvCancelEditDelState.setOnClickListener {
                                 viewBinding.tvCancelEditDelState.visibility = View.GONE
                                 listModel = 0
                                 pathListAdapter.notifyDataSetChanged()
                             }
                        }
                    )
                    add(
                        RobotFuncInfo(
                            getString(R.string.robot_delete_path),
                            null,
                            ContextCompat.getColor(this@MapEditActivity,R.color.color_FF1111)
                        ){
                            listModel = 2
                            pathListAdapter.notifyDataSetChanged()
                            viewBinding.tvCancelEditDelState.visibility = View.VISIBLE
                            viewBinding.tvCancelEditDelState.setOnClickListener {
                                viewBinding.tvCancelEditDelState.visibility = View.GONE
                                listModel = 0
                                pathListAdapter.notifyDataSetChanged()
                            }
                        }
                    )
                }
            )
        }
    }

    /**
     * QuadrilateralV2View holds the editing state that the clicks share. Modes are switched by
     * setting useModel, areaModel and the isStorageRacksModel, isAreaEditModel, isEditVirtualWall
     * and isEditElevator flags, which onNavigationClick later reads to decide how to back out.
     */
    override fun addEvents() {
        viewBinding.inTitleBar.toolbarTitle1.setOnClickListener {
            // In useModel 1 the floor cannot change while an elevator, a chosen shelf, area
            // editing or virtual-wall editing is active. Each of these cases shows the same toast
            // and stops.
            if(viewBinding.quadrilateralView.useModel == 1){
                if(viewBinding.quadrilateralView.isEditElevator){
                    showToast(this, getString(R.string.robot_message_exit_edit_change_floor))
                    return@setOnClickListener
                }
                if(viewBinding.quadrilateralView.currentChooseShelf.value != null){
                    showToast(this, getString(R.string.robot_message_exit_edit_change_floor))
                    return@setOnClickListener
                }
                if(viewBinding.quadrilateralView.isAreaEditModel){
                    showToast(this, getString(R.string.robot_message_exit_edit_change_floor))
                    return@setOnClickListener
                }
                if(viewBinding.quadrilateralView.isEditVirtualWall){
                    showToast(this, getString(R.string.robot_message_exit_edit_change_floor))
                    return@setOnClickListener
                }
            }
            val chooseFloorDialog = RobotListChooseInfoCommonDialog(
                this,
                getString(R.string.str_floor),
                false
            )
            chooseFloorDialog.builder()
            // The same list object is handed to the dialog, so the index passed to onResult can be
            // used on floorList directly.
            chooseFloorDialog.dateList = floorList as MutableList<RobotCommonChoose>
            chooseFloorDialog.show()
            // The chosen floor's number (-200 when it has none) and short name are applied, then
            // map, regions and the path list are requested again. Paths are requested by depId
            // only, not by floor.
            chooseFloorDialog.onResult = {
                currentFloor = floorList[it].floor ?: -200
                viewBinding.inTitleBar.toolbarTitle1.text = floorList[it].floorSimpleName
                presenter.getDepRobotMap(this, depId, currentFloor)
                presenter.getDepRobotMapRegion(this, depId, currentFloor)
                presenter.getDepPathList(this, depId)
            }
        }

        // The same button adds an elevator while elevator editing is on, and otherwise adds a
        // shelf.
        viewBinding.imAddShelf.setOnClickListener {
            if(viewBinding.quadrilateralView.isEditElevator){
                viewBinding.quadrilateralView.addElevator()
                return@setOnClickListener
            }
            viewBinding.quadrilateralView.addShelf()
        }

        viewBinding.ctlTabLayout.setOnTabSelectListener(object : OnTabSelectListener {

            // Each tab sets the whole group of map flags, so a tab never keeps another tab's mode,
            // and each clears the chosen shelf. Tab 0 enables the add button and the shelf
            // overlay, tab 1 shows path editing, and tab 2 shows the area tools with useModel 0
            // and areaModel 2.
            override fun onTabSelect(position: Int) {
                when(position){
                    0 -> {
                        viewBinding.imAddShelf.visibility = View.VISIBLE
                        viewBinding.conEditPth.visibility = View.GONE
                        viewBinding.conAreaEdit.visibility = View.GONE
                        viewBinding.quadrilateralView.useModel = 1
                        viewBinding.quadrilateralView.isStorageRacksModel = true
                        viewBinding.quadrilateralView.isAreaEditModel = false
                        viewBinding.quadrilateralView.isEditVirtualWall = false
                        viewBinding.quadrilateralView.currentChooseShelf.postValue(null)
                        floatingView.setUse(true)
                        viewBinding.quadrilateralView.invalidate()
                    }
                    1 ->  {
                        viewBinding.imAddShelf.visibility = View.GONE
                        viewBinding.conEditPth.visibility = View.VISIBLE
                        viewBinding.conAreaEdit.visibility = View.GONE
                        viewBinding.quadrilateralView.useModel = 1
                        viewBinding.quadrilateralView.isStorageRacksModel = false
                        viewBinding.quadrilateralView.isAreaEditModel = false
                        viewBinding.quadrilateralView.isEditVirtualWall = false
                        viewBinding.quadrilateralView.currentChooseShelf.postValue(null)
                        floatingView.setUse(false)
                        viewBinding.quadrilateralView.invalidate()
                    }

                    2 -> {
                        viewBinding.imAddShelf.visibility = View.GONE
                        viewBinding.conEditPth.visibility = View.GONE
                        viewBinding.conAreaEdit.visibility = View.VISIBLE
                        viewBinding.quadrilateralView.useModel = 0
                        viewBinding.quadrilateralView.areaModel = 2
                        viewBinding.quadrilateralView.isStorageRacksModel = true
                        viewBinding.quadrilateralView.isAreaEditModel = false
                        viewBinding.quadrilateralView.isEditVirtualWall = false
                        viewBinding.quadrilateralView.currentChooseShelf.postValue(null)
                        floatingView.setUse(false)
                        viewBinding.quadrilateralView.invalidate()
                    }

                }
            }

            override fun onTabReselect(position: Int) {

            }
        })

        viewBinding.tvForbiddenLine.setOnClickListener {
            viewBinding.quadrilateralView.addForbiddenLine()
        }

        viewBinding.tvForbiddenArea.setOnClickListener {
            viewBinding.quadrilateralView.addForbiddenArea()
        }

        // Starts a 500 ms ChangeBounds transition from the root so the collapsed header and the
        // expanded path list swap with animated bounds. tvCurrentChoosePathExpand runs the
        // reverse.
        viewBinding.conCurrentChoosePath.setOnClickListener {
            val set = TransitionSet()
            set.addTransition(ChangeBounds()).ordering = TransitionSet.ORDERING_TOGETHER
            set.duration = 500
            set.interpolator = FastOutSlowInInterpolator()

            TransitionManager.beginDelayedTransition(viewBinding.root, set)
            viewBinding.conCurrentChoosePath.visibility = View.GONE
            viewBinding.conPathListEdit.visibility = View.VISIBLE
        }

        viewBinding.tvCurrentChoosePathExpand.setOnClickListener {
            val set = TransitionSet()
            set.addTransition(ChangeBounds()).ordering = TransitionSet.ORDERING_TOGETHER
            set.duration = 500
            set.interpolator = FastOutSlowInInterpolator()

            TransitionManager.beginDelayedTransition(viewBinding.root, set)
            viewBinding.conPathListEdit.visibility = View.GONE
            viewBinding.conCurrentChoosePath.visibility = View.VISIBLE
        }

        viewBinding.imPathMenu.setOnClickListener {
            // The x offset, counted from the anchor's left edge, is the screen width minus the
            // popup width.
            menuPathEditFunc.showAsDropDown(viewBinding.imPathMenu, DensityUtils.getDisplayWidth(this) - menuPathEditFunc.width,0)
        }

        // Empty names are refused. The new path carries the loaded map's version, which is null
        // when no map is loaded yet, and the true flag, because postAddOrUpdatePathInfoSuccess
        // reloads the path list only when its flag is true.
        viewBinding.conAddPathBtn.setOnClickListener {
            val nameDialog = EditNameDialog(this)
            nameDialog.builder()
            nameDialog.setDialogTitle(getString(R.string.robot_add_path))
            nameDialog.setHint(getString(R.string.str_plz_enter_path_name))
            nameDialog.setMaxSoftBoardHeight(290f)
            nameDialog.onResult = onResult@{
                if (it.isEmpty()) {
                    showToast(
                        this@MapEditActivity,
                        getString(R.string.robot_edit_content_tips)
                    )
                    return@onResult
                }
                //创建路径
                presenter.postAddOrUpdatePathInfo(this, AddOrUpdatePathInfo(depId = depId, name = it,mapVersion = viewBinding.quadrilateralView.getDataInfo()?.version), true)

            }
            nameDialog.show()
        }

        viewBinding.linBtnAddPath.setOnClickListener {
            // Requests the selectable points for this department and floor.
            // getRobotPointPositionPageListSuccess opens the picker with the result.
            presenter.getRobotPointPositionPageList(this, null, depId, currentFloor)
        }

        // Saves the selected path with its points numbered by current list position, so drags,
        // removals and appended points are all stored. Nothing happens when no path is selected.
        viewBinding.btnSavePath.setOnClickListener {
            livePathInfo.value?.let { info ->
                presenter.postAddOrUpdatePathInfo(this@MapEditActivity, AddOrUpdatePathInfo(
                    pathId = info.pathId,
                    depId = info.depId,
                    mapVersion = info.mapVersion,
                    name = info.name,
                    pointList = info.pointList?.mapIndexed { index, pathPointInfo ->
                        PostPoint(pathPointInfo.positionId, index)
                    }?.toMutableList()
                ), false)
            }

        }

        // Hides the tabs and the area panel and turns on elevator editing, so imAddShelf adds
        // elevators. The first branch of onNavigationClick undoes this.
        viewBinding.linElevatorEdit.setOnClickListener {
            viewBinding.ctlTabLayout.visibility = View.GONE
            viewBinding.conAreaEdit.visibility = View.GONE
            viewBinding.quadrilateralView.useModel = 1
            viewBinding.imAddShelf.visibility = View.VISIBLE
            viewBinding.quadrilateralView.isStorageRacksModel = false
            viewBinding.quadrilateralView.isAreaEditModel = false
            viewBinding.quadrilateralView.isEditVirtualWall = false
            viewBinding.quadrilateralView.isEditElevator = true
            viewBinding.quadrilateralView.invalidate()
        }

        // Merge mode sets areaModel 0, which tvFinish reads to send a merge. The tip and button
        // text are swapped to their merge versions.
        viewBinding.linRegionalConsolidation.setOnClickListener {
            viewBinding.ctlTabLayout.visibility = View.GONE
            viewBinding.conAreaEdit.visibility = View.GONE
            viewBinding.relUseAreaControl.visibility = View.VISIBLE
            viewBinding.tvAreaControlDesc.text = getString(R.string.robot_area_merge_tips)
            viewBinding.tvFinish.text = getString(R.string.robot_area_merge_btn)
            viewBinding.quadrilateralView.useModel = 1
            viewBinding.quadrilateralView.isStorageRacksModel = false
            viewBinding.quadrilateralView.isAreaEditModel = true
            viewBinding.quadrilateralView.isEditVirtualWall = false
            viewBinding.quadrilateralView.areaModel = 0
            viewBinding.quadrilateralView.invalidate()
        }

        // Split mode sets areaModel 1, which tvFinish reads to send a split.
        viewBinding.linRegionalSegmentation.setOnClickListener {
            viewBinding.ctlTabLayout.visibility = View.GONE
            viewBinding.conAreaEdit.visibility = View.GONE
            viewBinding.relUseAreaControl.visibility = View.VISIBLE
            viewBinding.tvAreaControlDesc.text = getString(R.string.robot_area_split_tips)
            viewBinding.tvFinish.text = getString(R.string.robot_area_split_btn)
            viewBinding.quadrilateralView.useModel = 1
            viewBinding.quadrilateralView.isStorageRacksModel = false
            viewBinding.quadrilateralView.isAreaEditModel = true
            viewBinding.quadrilateralView.isEditVirtualWall = false
            viewBinding.quadrilateralView.areaModel = 1
            viewBinding.quadrilateralView.invalidate()
        }

        // Shows the forbidden-line and forbidden-area buttons. When this mode is left through
        // onNavigationClick, the map data is saved right away.
        viewBinding.linVirtualWall.setOnClickListener {
            viewBinding.ctlTabLayout.visibility = View.GONE
            viewBinding.conAreaEdit.visibility = View.GONE
            viewBinding.tvForbiddenLine.visibility = View.VISIBLE
            viewBinding.tvForbiddenArea.visibility = View.VISIBLE
            viewBinding.quadrilateralView.useModel = 1
            viewBinding.quadrilateralView.isStorageRacksModel = true
            viewBinding.quadrilateralView.isAreaEditModel = false
            viewBinding.quadrilateralView.isEditVirtualWall = true
            viewBinding.quadrilateralView.invalidate()
        }

        // Acts on areaModel. Merge needs at least two chosen regions and sends all their ids, and
        // a null regionId throws on the !! operator. Split needs at least one region and a split
        // line, uses only the first region, and sends the line's start and end, putting an empty
        // MapPoint in place of a missing end.
        viewBinding.tvFinish.setOnClickListener {
           when(viewBinding.quadrilateralView.areaModel){
               0 -> {
                   if (viewBinding.quadrilateralView.currentRegionList.size < 2) {
                       showToast(
                           this@MapEditActivity,
                           getString(R.string.robot_area_merge_choose)
                       )
                       return@setOnClickListener
                   }
                   presenter.mergeRobotRegionMap(this,
                       viewBinding.quadrilateralView.currentRegionList.map { it.regionId!! })
               }
               1 -> {
                   if (viewBinding.quadrilateralView.currentRegionList.isEmpty()) {
                       showToast(
                           this@MapEditActivity,
                           getString(R.string.robot_area_split_choose)
                       )
                       return@setOnClickListener
                   }
                   if (viewBinding.quadrilateralView.currentRegionSplitLine.value == null) {
                       showToast(
                           this@MapEditActivity,
                           getString(R.string.robot_area_split_line)
                       )
                       return@setOnClickListener
                   }
                   presenter.splitRobotRegionMap(this, SplitRobotMapRegionSubmitInfo(
                       regionId = this.viewBinding.quadrilateralView.currentRegionList[0].regionId,
                       pointsDtos = mutableListOf<MapPoint>().apply {
                           add(viewBinding.quadrilateralView.currentRegionSplitLine.value?.lineSegment?.start?:MapPoint())
                           add(viewBinding.quadrilateralView.currentRegionSplitLine.value?.lineSegment?.end?:MapPoint())
                       }
                   ))
               }

           }
        }
    }

    override fun createPresenter(): IMapEditPresenter {
        return IMapEditPresenter()
    }

    override fun dealClickAction(v: View) {
    }

    /**
     * Bundle getters return 0 or false for missing keys. A missing CURRENT_FLOOR therefore becomes
     * floor 0, and -200 is used for depId only when the bundle itself is null.
     */
    override fun getIntentData(bundle: Bundle?) {
        depId = bundle?.getInt("DEP_ID") ?: -200
        shopName = bundle?.getString("SHOP_NAME") ?: ""
        currentFloor = bundle?.getInt("CURRENT_FLOOR") ?: 0
        isOnlyMapEdit = bundle?.getBoolean("ROBOT_ONLY_MAP_EDIT") ?: false
    }

    /**
     * Adds the menu only outside map-only mode and swaps the commit item's icon for the more icon.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if(!isOnlyMapEdit){
            menuInflater.inflate(R.menu.menu_right, menu)
            menu.findItem(R.id.action_commit)?.setIcon(R.mipmap.ico_more_black)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Choices 0 to 2 open RobotChooseDeviceActivity with ROBOT_CREATE_MODE set to the choice and
     * request code 200. Choice 2 also passes the map version, which is empty when no map is
     * loaded. Choice 3 picks a floor to create.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
       if(item.itemId == R.id.action_commit){
           val dialog = ChangeMapOptionsDialog(this)
           dialog.onResult = {
               when(it){
                   0 -> {
                       OvoRouter.build("/lib_robot/RobotChooseDeviceActivity").withInt("DEP_ID", depId)
                           .withString("SHOP_NAME", shopName)
                           .withInt("ROBOT_CREATE_MODE", 0)
                           .withInt("CURRENT_FLOOR", currentFloor)
                           .navigation(this, 200)
                   }
                   1 -> {
                       OvoRouter.build("/lib_robot/RobotChooseDeviceActivity").withInt("DEP_ID", depId)
                           .withString("SHOP_NAME", shopName)
                           .withInt("ROBOT_CREATE_MODE", 1)
                           .withInt("CURRENT_FLOOR", currentFloor)
                           .navigation(this, 200)
                   }
                   2 -> {
                       OvoRouter.build("/lib_robot/RobotChooseDeviceActivity").withInt("DEP_ID", depId)
                           .withString("SHOP_NAME", shopName)
                           .withInt("ROBOT_CREATE_MODE", 2)
                           .withInt("CURRENT_FLOOR", currentFloor)
                           .withString("ROBOT_MAP_VERSION", viewBinding.quadrilateralView.getDataInfo()?.version ?: "")
                           .navigation(this, 200)
                   }
                   3 -> {
                       val chooseFloorDialog = RobotListChooseInfoCommonDialog(
                           this,
                           getString(R.string.str_floor),
                           false
                       )
                       // Floor choices come from an integer resource array, and each floor's
                       // display name is made from its number (F1, B1).
                       val floors = resources.getIntArray(R.array.floor_array)
                           .map { RobotFloorInfo(floor = it) }.toMutableList()
                       chooseFloorDialog.builder()
                       chooseFloorDialog.dateList = floors as MutableList<RobotCommonChoose>
                       chooseFloorDialog.show()
                       // Sends the picked floor's short name and number, with -200 when there is
                       // no number. createRobotFloorSuccess then opens the device chooser for that
                       // floor.
                       chooseFloorDialog.onResult = {
                           presenter.createDepFloor(
                               this,
                               depId,
                               floors[it].floorSimpleName,
                               floors[it].floor ?: -200
                           )
                       }
                   }
               }
           }
           dialog.builder().show()
       }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Closes the dialog and posts SubmitMapInfoSuccessEvent for EventBus subscribers before
     * finishing. postDelMapSuccess follows the same steps.
     */
    override fun postMapInfoSuccess() {
        closeDialog()
        EventBus.getDefault().post(SubmitMapInfoSuccessEvent())
        finish()
    }

    override fun postMapInfoError(errorMessage: String?) {
        closeDialog()
        errorMessage?.let {
            showToast(this, ServerResponseUtil.getRobotServerMsg(this, it))
        }
    }

    override fun postDelMapSuccess() {
        closeDialog()
        EventBus.getDefault().post(SubmitMapInfoSuccessEvent())
        finish()
    }

    override fun postDelMapError(errorMessage: String?) {
        closeDialog()
        errorMessage?.let {
            showToast(this, ServerResponseUtil.getRobotServerMsg(this, it))
        }
    }

    /**
     * Stores and shows the new name, using the default map-name string when it is empty, and
     * notifies subscribers. The activity stays open.
     */
    override fun reNameMapSuccess(mapName: String) {
        closeDialog()
        this.mapName = mapName
        title = mapName.ifEmpty { getString(R.string.str_map_name) }
        EventBus.getDefault().post(SubmitMapInfoSuccessEvent())
    }

    override fun reNameMapError(errorMessage: String?) {
        closeDialog()
        errorMessage?.let {
            showToast(this, ServerResponseUtil.getRobotServerMsg(this, it))
        }
    }

    /**
     * A null map finishes the activity. If an earlier empty path list could not get a map version,
     * the default path is created here with this map's version. needNewDefPath is cleared first so
     * a later map reload does not create a second one.
     */
    override fun getDepRobotMapSuccess(mapDataInfoV2: MapDataInfoV2?) {
        if(mapDataInfoV2 == null){
            finish()
            return
        }
        if(needNewDefPath){
            needNewDefPath = false
            //创建默认路径
            presenter.postAddOrUpdatePathInfo(this, AddOrUpdatePathInfo(
                depId = depId,
                name = getString(R.string.robot_path_name) + "1",
                mapVersion = mapDataInfoV2.version
            ), true)
        }
        val defObs = mutableListOf<Obstacle>()
        val userObs = mutableListOf<Obstacle>()
        // Obstacles whose isDefaultObstacle is true stay in obstacles, and all others, whether
        // false or null, go to userObstacles. For flags [true, null, false], obstacles keeps 1 and
        // userObstacles gets 2.
        mapDataInfoV2.obstacles?.forEach {
            if (it.isDefaultObstacle == true)
                defObs.add(it)
            else
                userObs.add(it)
        }
        mapDataInfoV2.obstacles = defObs
        mapDataInfoV2.userObstacles = userObs
        // The overlay may not exist yet when this reply arrives, so the map id is set only once it
        // has been created.
        if(::floatingView.isInitialized){
            floatingView.setRobotMapId(mapDataInfoV2.id)
        }
        viewBinding.quadrilateralView.setDataInfo(mapDataInfoV2)
        val currentTab = viewBinding.ctlTabLayout.currentTab
        // Only tabs 0 and 1 set useModel 1 here. On tab 2 the value is left as the view has it.
        if(currentTab in 0..1)
            viewBinding.quadrilateralView.useModel = 1

        // The listener is replaced on every map load. Only area renaming does anything, and the
        // other two callbacks are empty.
        viewBinding.quadrilateralView.onQuadrilateralV2ViewListener = object : QuadrilateralV2View.OnQuadrilateralV2ViewListener{
            override fun onAreaReNameClick(regionId: Int?, regionName: String?) {
                val nameDialog = EditNameDialog(this@MapEditActivity)
                nameDialog.builder(defName = regionName ?: "")
                nameDialog.setDialogTitle(getString(R.string.robot_rename_path))
                // Unlike path names, blank names are refused here with isNotBlank. regionId!!
                // throws if the view reports a null id.
                nameDialog.onResult = { newName ->
                    if (newName.isNotBlank()) {
                        presenter.reNameRobotRegionMap(
                            this@MapEditActivity,
                            regionId!!,
                            newName
                        )
                    } else {
                        showToast(
                            this@MapEditActivity,
                            getString(R.string.robot_input_area_name_tip)
                        )
                    }
                }
                nameDialog.show()
            }

            override fun onCarLongClick(robotStatus: RobotStatus) {

            }

            override fun onObstacleClick(point: PointF?, obstacle: Obstacle?) {

            }
        }

        // Elevator info is requested with this map's id, or -200 when it has none.
        presenter.postGetElevatorInfo(this, mapDataInfoV2.id ?: -200)
    }

    override fun getDepRobotMapError(errorMessage: String?) {
        errorMessage?.let { showToast(this, ServerResponseUtil.getRobotServerMsg(this, it)) }
    }

    override fun getDepRobotMapRegionsSuccess(data: MutableList<MapRegionInfo>?) {
        // A null reply is passed to the view as an empty list.
        viewBinding.quadrilateralView.setRegionInfo(data ?: mutableListOf())
    }

    override fun getDepRobotMapRegionsError(errorMessage: String?) {
        errorMessage?.let { showToast(this, ServerResponseUtil.getRobotServerMsg(this, it)) }
    }

    /**
     * askSaveInfo passes true as the last argument of saveMapInfoV2, and the virtual-wall exit
     * passes false. True sets result 200 and finishes. False reloads the map and regions so the
     * view shows the saved state.
     */
    override fun saveMapSuccess(data: String?, needClose: Boolean) {
        showToast(this,getString(R.string.robot_save_success))
        if(needClose) {
            setResult(200)
            finish()
        }else{
            presenter.getDepRobotMap(this, depId, currentFloor)
            presenter.getDepRobotMapRegion(this, depId, currentFloor)
        }
    }

    override fun saveMapError(errorMessage: String?) {
        errorMessage?.let { showToast(this, ServerResponseUtil.getRobotServerMsg(this, it)) }
    }

    /**
     * An empty or null list creates a default path named by the resource text plus "1". If the map
     * version is still blank, for example because the map reply has not arrived, creation waits in
     * needNewDefPath for getDepRobotMapSuccess. This early return leaves allPathListInfo and the
     * selection as they were.
     */
    override fun getDepPathListSuccess(data: MutableList<DepPathListInfo>?) {
        if(data.isNullOrEmpty()){
            if(viewBinding.quadrilateralView.getDataInfo()?.version.isNullOrBlank()){
                needNewDefPath = true
            }else{
                //创建默认路径
                presenter.postAddOrUpdatePathInfo(this, AddOrUpdatePathInfo(
                    depId = depId,
                    name = getString(R.string.robot_path_name) + "1",
                    mapVersion = viewBinding.quadrilateralView.getDataInfo()?.version
                ), true)
            }
            return
        }
        // The adapter gets this same list, so the index removed in delRobotPathSuccess matches
        // what is shown.
        allPathListInfo.clear()
        allPathListInfo.addAll(data)
        if (::pathListAdapter.isInitialized) {
            pathListAdapter.setNewInstance(allPathListInfo)
        }

        // Every reload selects the first path again, sorted by sort when it has two or more
        // points.
        val firstPath = allPathListInfo[0]
        if ((firstPath.pointList?.size ?: 0) > 1) {
            firstPath.pointList?.sortBy { it.sort }
        }
        livePathInfo.postValue(firstPath)
    }

    override fun getDepPathListError(errorMessage: String?) {
        errorMessage?.let {
            showToast(this, ServerResponseUtil.getRobotServerMsg(this, it))
        }
    }

    override fun postAddOrUpdatePathInfoSuccess(needRefreshPage: Boolean) {
        showToast(this, getString(R.string.robot_save_path_success))
        if(needRefreshPage){
            presenter.getDepPathList(this, depId)
        }
    }

    override fun postAddOrUpdatePathInfoError(errorMessage: String?) {
        errorMessage?.let {
            showToast(this, ServerResponseUtil.getRobotServerMsg(this, it))
        }
    }

    /**
     * An empty or null point list still opens the picker after a toast. A selection is appended to
     * the selected path as PathPointInfo entries with sort -200, then the path is re-posted so the
     * map, the point list and the save button refresh. An empty selection toasts and appends
     * nothing.
     */
    override fun getRobotPointPositionPageListSuccess(list: MutableList<RobotPosInfo>?) {
        if(list.isNullOrEmpty()) showToast(this, getString(R.string.robot_tips_have_no_point))
        val addPathDialog = AddPathPointDialog(this)
        addPathDialog.builder()
        addPathDialog.setRecList(list ?: mutableListOf())
        addPathDialog.onResult = { selectedPoint ->
            if(selectedPoint.isEmpty()) showToast(this, getString(R.string.robot_tips_un_choose_point))
            // A path must already be selected here. Nothing is added while livePathInfo is null.
            livePathInfo.value?.let { pathData ->
                if(pathData.pointList.isNullOrEmpty())
                    pathData.pointList = mutableListOf()

                pathData.pointList?.addAll(selectedPoint.map {
                    PathPointInfo(it.name, it.id, -200,it.x, it.y, it.z)
                })

                livePathInfo.postValue(pathData)
            }
        }
        addPathDialog.show()
    }

    override fun getRobotPointPositionPageListFail(errorMessage: String?) {
        errorMessage?.let {
            showToast(this, ServerResponseUtil.getRobotServerMsg(this, it))
        }
    }

    /**
     * Removes the row and resets the adapter. livePathInfo is not touched, so a deleted path that
     * was selected stays shown.
     */
    override fun delRobotPathSuccess(index: Int) {
        allPathListInfo.removeAt(index)
        if(::pathListAdapter.isInitialized){
            pathListAdapter.setNewInstance(allPathListInfo)
        }
    }

    override fun delRobotPathFail(errorMessage: String?) {
        errorMessage?.let {
            showToast(this, ServerResponseUtil.getRobotServerMsg(this, it))
        }
    }

    /**
     * Keeps split mode with areaModel 1 and reloads the regions. Merge and rename work the same
     * way, with areaModel 0 and 2.
     */
    override fun splitRegionSuccess() {
        showToast(this,getString(R.string.robot_split_region_success))
        viewBinding.quadrilateralView.areaModel = 1
        presenter.getDepRobotMapRegion(this, depId, currentFloor)
    }

    override fun splitRegionFail(errorMessage: String?) {
        errorMessage?.let {
            showToast(this, ServerResponseUtil.getRobotServerMsg(this, it))
        }
    }

    override fun mergeRegionSuccess() {
        showToast(this, getString(R.string.robot_area_merge_success))
        viewBinding.quadrilateralView.areaModel = 0
        presenter.getDepRobotMapRegion(this, depId, currentFloor)
    }

    override fun mergeRegionFail(errorMessage: String?) {
        errorMessage?.let {
            showToast(this, ServerResponseUtil.getRobotServerMsg(this, it))
        }
    }

    override fun reNameRegionSuccess() {
        showToast(this, getString(R.string.robot_area_name_success))
        viewBinding.quadrilateralView.areaModel = 2
        presenter.getDepRobotMapRegion(this, depId, currentFloor)
    }

    override fun reNameRegionFail(errorMessage: String?) {
        errorMessage?.let {
            showToast(this, ServerResponseUtil.getRobotServerMsg(this, it))
        }
    }

    /**
     * Floors without a map version are dropped. Example: with floors 1 (has a version) and 2
     * (none) and currentFloor -200, the list becomes [1], floor 1 is chosen and its short name is
     * shown. When no floor is left, the floor stays -200 and the title is empty.
     */
    override fun getDepFloorListSuccess(data: MutableList<RobotFloorInfo>?) {
        floorList = data?.filter { it.mapVersion.isNullOrEmpty().not() }?.toMutableList() ?: mutableListOf()
        //楼层为-200时，默认取第一个楼层
        currentFloor = if(currentFloor == -200)
            floorList.getOrNull(0)?.floor ?: -200
        else
            currentFloor

        viewBinding.inTitleBar.toolbarTitle1.text = floorList.firstOrNull { it.floor == currentFloor }?.floorSimpleName ?: ""

        // The same three loads as in map-only mode, now for the floor chosen above. The loading
        // dialog opened in initViews is closed right after they are sent.
        presenter.getDepRobotMap(this, depId, currentFloor)
        presenter.getDepRobotMapRegion(this, depId, currentFloor)
        presenter.getDepPathList(this, depId)
        closeDialog()
    }

    override fun getDepFloorListError(errorMessage: String?) {
        closeDialog()
        errorMessage?.let {
            showToast(this, ServerResponseUtil.getRobotServerMsg(this, it))
        }
    }

    /**
     * Opens the device chooser in create mode 1 for the new floor, with request code 200, so
     * onActivityResult finishes this editor when it returns.
     */
    override fun createRobotFloorSuccess(floor: Int) {
        OvoRouter.build("/lib_robot/RobotChooseDeviceActivity").withInt("DEP_ID", depId)
            .withString("SHOP_NAME", shopName)
            .withInt("ROBOT_CREATE_MODE", 1)
            .withInt("CURRENT_FLOOR", floor)
            .navigation(this, 200)
    }

    override fun createRobotFloorError(errorMessage: String?) {
        errorMessage?.let {
            showToast(this, ServerResponseUtil.getRobotServerMsg(this, it))
        }
    }

    override fun getElevatorInfoSuccess(elevatorInfo: ElevatorInfo?) {
        setElevatorInfo(elevatorInfo)
    }

    /**
     * Public, unlike the other helpers. It passes the info, null included, straight to the map
     * view.
     */
    fun setElevatorInfo(elevatorInfo: ElevatorInfo?) {
        viewBinding.quadrilateralView.setElevator(elevatorInfo)
    }

    override fun getElevatorInfoError(errorMessage: String?) {
        errorMessage?.let {
            showToast(this, ServerResponseUtil.getRobotServerMsg(this, it))
        }
    }

    /**
     * Each back press undoes one mode, checked in this order: elevator editing, merge or split
     * area editing (areaModel not 2), then virtual-wall editing. Only when none of these applies
     * does askSaveInfo ask about leaving. Every branch returns false.
     */
    override fun onNavigationClick(): Boolean {
        // Returns to the area tab layout with areaModel 2, hides the add and forbidden buttons,
        // turns off the shelf overlay, clears the chosen shelf, and re-posts the chosen elevator
        // with appIsShowEdit set to false.
        if(viewBinding.quadrilateralView.useModel == 1 && viewBinding.quadrilateralView.isEditElevator){
            viewBinding.ctlTabLayout.visibility = View.VISIBLE
            viewBinding.conAreaEdit.visibility = View.VISIBLE
            viewBinding.relUseAreaControl.visibility = View.GONE
            viewBinding.imAddShelf.visibility = View.GONE
            viewBinding.tvForbiddenLine.visibility = View.GONE
            viewBinding.tvForbiddenArea.visibility = View.GONE
            viewBinding.quadrilateralView.useModel = 0
            viewBinding.quadrilateralView.areaModel = 2
            viewBinding.quadrilateralView.isStorageRacksModel = false
            viewBinding.quadrilateralView.isAreaEditModel = true
            viewBinding.quadrilateralView.isEditVirtualWall = false
            viewBinding.quadrilateralView.isEditElevator = false
            floatingView.setUse(false)
            viewBinding.quadrilateralView.currentChooseShelf.postValue(null)
            viewBinding.quadrilateralView.currentChooseElevator.postValue(viewBinding.quadrilateralView.currentChooseElevator.value?.apply {
                appIsShowEdit = false
            })
           return false
        }
        // Reloads the regions and restores the area panel with areaModel 2. Because areaModel
        // becomes 2, the next back press no longer matches this branch.
        if(viewBinding.quadrilateralView.areaModel != 2 && viewBinding.quadrilateralView.useModel == 1 && viewBinding.quadrilateralView.isAreaEditModel)
        {
            presenter.getDepRobotMapRegion(this, depId, currentFloor)
            viewBinding.ctlTabLayout.visibility = View.VISIBLE
            viewBinding.conAreaEdit.visibility = View.VISIBLE
            viewBinding.relUseAreaControl.visibility = View.GONE
            viewBinding.quadrilateralView.isStorageRacksModel = false
            viewBinding.quadrilateralView.isAreaEditModel = true
            viewBinding.quadrilateralView.isEditVirtualWall = false
            viewBinding.quadrilateralView.useModel = 1
            viewBinding.quadrilateralView.areaModel = 2
            viewBinding.quadrilateralView.invalidate()
            return false
        }
        // Restores the area tab layout and saves the map data at once with the false flag, so
        // saveMapSuccess reloads the map instead of finishing. Nothing is saved when no map data
        // is loaded.
        if(viewBinding.quadrilateralView.useModel == 1 && viewBinding.quadrilateralView.isEditVirtualWall)
        {
            viewBinding.ctlTabLayout.visibility = View.VISIBLE
            viewBinding.conAreaEdit.visibility = View.VISIBLE
            viewBinding.tvForbiddenLine.visibility = View.GONE
            viewBinding.tvForbiddenArea.visibility = View.GONE
            viewBinding.quadrilateralView.useModel = 0
            viewBinding.quadrilateralView.areaModel = 2
            viewBinding.quadrilateralView.isStorageRacksModel = true
            viewBinding.quadrilateralView.isAreaEditModel = false
            viewBinding.quadrilateralView.isEditVirtualWall = false
            viewBinding.quadrilateralView.invalidate()

            viewBinding.quadrilateralView.getDataInfo()?.let {
                presenter.saveMapInfoV2(this, it, false)
            }
            return false
        }

        askSaveInfo()
        return false
    }

    /**
     * The left button finishes without saving. The right button saves primaryMapInfo with the
     * closing flag and dismisses the dialog before the reply comes back. On failure saveMapError
     * only toasts, and the editor stays open.
     */
    private fun askSaveInfo() {
        val tipsDialog = RobotMapTipsDialog(
            this, "",
            getString(R.string.robot_exit_map_edit),
            true,
            true,
            getString(R.string.robot_no_save),
            getString(R.string.robot_save_map)
        )
        tipsDialog.setCanceledOnTouchOutside(true)
        tipsDialog.setCancelable(true)
        tipsDialog.show()
        tipsDialog.leftFun = {
            tipsDialog.dismiss()
            finish()
        }
        tipsDialog.rightFun = {
            presenter.saveMapInfoV2(this@MapEditActivity, this.viewBinding.quadrilateralView.primaryMapInfo, true)
            tipsDialog.dismiss()
        }
    }

    /**
     * Any returning activity, whatever its request or result code, makes this editor set result
     * 200 and finish.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        setResult(200)
        finish()
    }
}
