/*
 * Turns the raw touch events of a map view into pinch zoom, panning, edits of a selected elevator,
 * shelf, split line or map element, taps and long presses. initTouch must run first: it builds the
 * two detectors and stores the listener that every later callback goes through. For single-pointer
 * events, ACTION_DOWN checks whether a selected item is being grabbed. ACTION_MOVE then applies
 * stretch, move or rotate to the item, or counts a drag step and pans. ACTION_UP treats a short,
 * small gesture as a tap and tests it against obstacles, areas, lines and regions in a fixed
 * priority. The down position, the drag counter, the pending long-press task, canChoosePos and
 * scaleFactor carry state from one event to the next.
 */
package com.teldatro.lib_robot.wiget.quadrilateralContent

import android.content.Context
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Region
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.teldatro.utils.DensityUtils as DensityUtil
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.ui.activity.ShopHomeActivity
import com.teldatro.lib_robot.utils.MyScaleGestureDetector
import com.teldatro.lib_robot.utils.Utils
import com.teldatro.lib_robot.wiget.quadrilateralContent.QuadrilateralV2View.ExclusionArea
import com.teldatro.lib_robot.wiget.quadrilateralContent.QuadrilateralV2View.InterceptLine
import com.teldatro.lib_robot.wiget.quadrilateralContent.QuadrilateralV2View.MapElement
import com.teldatro.lib_robot.wiget.quadrilateralContent.QuadrilateralV2View.OnQuadrilateralV2ViewListener
import com.teldatro.model.robot.ElevatorInfo
import com.teldatro.model.robot.MapDataInfoV2
import com.teldatro.model.robot.MapRegionInfo
import com.teldatro.model.robot.Obstacle
import com.teldatro.model.robot.RobotStatus
import com.socks.library.KLog
import kotlin.math.abs
import kotlin.math.hypot

/**
 * Holds touch state across the events of a gesture, so one instance should serve one view.
 */
class TouchMapUtils {
    /**
     * Where the last ACTION_DOWN landed; ACTION_UP compares its own position with this to decide
     * whether the gesture was a tap.
     */
    private var initialX = 0f
    private var initialY = 0f
    private lateinit var scaleGestureDetector: MyScaleGestureDetector

    /** 手势检测器  */
    private lateinit var gestureDetector: GestureDetector

    /**
     * Counts the pan moves and multi-pointer events since the last ACTION_DOWN. Above 12,
     * ACTION_UP treats the gesture as a drag instead of a tap, and a long press that fires is
     * ignored.
     */
    private var dragIndex = 0

    /**
     * Public so the owner can record its zoom. Inside this class it is only read at a tap on empty
     * space and written back to MIN_SCALE_FACTOR.
     */
    var scaleFactor = MIN_SCALE_FACTOR

    /**
     * Non-null while a long-press task is waiting to fire. The task clears this itself when it
     * runs, so null at ACTION_UP means the timeout passed or a second finger cancelled it.
     */
    private var runnableLongClick: Runnable? = null
    /**
     * Set on every ACTION_UP and on other single-pointer actions. It is true only when no
     * long-press task was still pending, so the car-control tap callbacks run only after a press
     * held past the long-press timeout.
     */
    private var canChoosePos = false

    /**
     * Must be called before onTouchEvent, because the detectors and the listener are lateinit. An
     * earlier event throws UninitializedPropertyAccessException, which the try in onTouchEvent
     * catches and prints.
     */
    fun initTouch(context: Context, onMapViewChangeListener: OnMapViewChangeListener) {
        scaleGestureDetector = MyScaleGestureDetector(context, ScaleListener())
        gestureDetector = GestureDetector(context, TranslationListener())
        this.onMapViewChangeListener = onMapViewChangeListener
    }


    private lateinit var onMapViewChangeListener: OnMapViewChangeListener
    var lastTranslationX = 0f;
    var lastTranslationY = 0f;

    /**
     * Implemented by the owning view. onScroll and onScale are forwarded from the detectors.
     * viewInvalidate follows in-place edits, and reset is called when a tap on empty space ends a
     * zoom. addCurrentRegionSplitLine receives the center of a region's bounds.
     */
    interface OnMapViewChangeListener {
        fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float)

        fun onScale(scaleGestureDetector: MyScaleGestureDetector)

        fun viewInvalidate()

        fun reset()

        //添加分割线
        fun addCurrentRegionSplitLine(x: Float, y: Float)
    }

    /**
     * @return 0=已处理 2=交给父View处理
     */
    fun onTouchEvent(
        view: View,
        context: Context,
        isEditElevator: Boolean,
        currentChooseElevator: MutableLiveData<ElevatorInfo?>,
        currentChooseShelf: MutableLiveData<Obstacle?>,
        currentRegionSplitLine: MutableLiveData<InterceptLine?>,
        currentMapElement: MutableLiveData<MapElement?>,
        listExclusionArea: MutableList<ExclusionArea>,
        listInterceptLine: MutableList<InterceptLine>,
        regions: MutableList<MapRegionInfo>?,
        currentRegionList: MutableList<MapRegionInfo>,
        robotStatus: MutableList<RobotStatus>,
        useModel: Int,
        isStorageRacksModel: Boolean,
        primaryMapInfo: MapDataInfoV2,
        isEditVirtualWall: Boolean,
        isAreaEditModel: Boolean,
        isCarControlMode: Boolean,
        areaModel: Int,
        onQuadrilateralV2ViewListener: OnQuadrilateralV2ViewListener?,
        mPointScale: Float,
        minExclusionWidth: Float,
        event: MotionEvent
    ): Int {
        // Any exception thrown while handling the event is printed and swallowed, and the event
        // then reports 0.
        try {
            KLog.e("abccc", "pointerCount=${event.pointerCount}" + "+______________+action=" + event.action)
            //双指触摸、地图放大
            if (event.pointerCount > 1) {
                // A second finger cancels the pending long press. It also adds to the drag
                // counter, so a pinch that ends as single-pointer events is less likely to count
                // as a tap. Every multi-pointer event, ACTION_POINTER_DOWN and ACTION_POINTER_UP
                // included, goes only to the scale detector.
                runnableLongClick?.let { view.removeCallbacks(it) }
                runnableLongClick = null
                ++dragIndex
                scaleGestureDetector.onTouchEvent(event)
                return 0
            }
            val action = event.action
            // event.action is used unmasked. This works because pointer-index bits only appear on
            // pointer down and up events, and those always have two or more pointers, so they were
            // already handled above.
            when (action) {
                // Priority order: the elevator (only with edit handles shown and useModel 1), then
                // the shelf, then the split line, then the map element. The first item in a
                // matching state consumes the move, and otherwise the map pans.
                MotionEvent.ACTION_MOVE -> {
                    //选中电梯的拉伸、平移、旋转
                    if (currentChooseElevator.value != null && currentChooseElevator.value?.appIsShowEdit == true && useModel == 1) {
                        // State 1 (stretch) also needs a recorded down point. The lambda shows the
                        // min-scale toast, but stretch itself decides when to invoke it.
                        if (currentChooseElevator.value!!.state == 1 && currentChooseElevator.value?.currentDownClickPoint != null) {
                            KLog.e("abccc", "进入拉伸 1")
                            currentChooseElevator.value!!.stretch(PointF(event.x, event.y), DrawMapUtils.padding, mPointScale, primaryMapInfo) {
                                Utils.slowToast(context.getString(R.string.robot_out_of_min_scale), context)
                            }
                            // The same mutated object is posted again so that observers are
                            // notified. postValue delivers on the main thread later, not right
                            // away.
                            currentChooseElevator.postValue(currentChooseElevator.value)
                            return 0
                        }
                        // State 2 moves the whole elevator to follow the finger.
                        if (currentChooseElevator.value!!.state == 2) {
                            KLog.e("abccc", "进入平移")
                            currentChooseElevator.value!!.transform(PointF(event.x, event.y), DrawMapUtils.padding, mPointScale, primaryMapInfo)
                            currentChooseElevator.postValue(currentChooseElevator.value)
                            return 0
                        }
                        // State 4 rotates the elevator. Any other state, such as 0 or 3, falls
                        // through to the checks below.
                        if (currentChooseElevator.value!!.state == 4) {
                            KLog.e("abccc", "进入旋转")
                            currentChooseElevator.value!!.rotate(PointF(event.x, event.y), DrawMapUtils.padding, mPointScale, primaryMapInfo)
                            currentChooseElevator.postValue(currentChooseElevator.value)
                            return 0
                        }
                    }
                    //选中货架的拉伸、平移、旋转
                    if (currentChooseShelf.value != null && context !is ShopHomeActivity) {
                        // Same state codes as the elevator: 1 stretches from the recorded down
                        // point, 2 moves, 4 rotates.
                        if (currentChooseShelf.value!!.state == 1 && currentChooseShelf.value?.currentDownClickPoint != null) {
                            KLog.e("abccc", "进入拉伸 1")
                            currentChooseShelf.value!!.stretch(PointF(event.x, event.y), DrawMapUtils.padding, mPointScale, primaryMapInfo) {
                                Utils.slowToast(context.getString(R.string.robot_out_of_min_scale), context)
                            }
                            //TODO 推出去 更新图层
                            currentChooseShelf.postValue(currentChooseShelf.value)
                            return 0
                        }
                        if (currentChooseShelf.value!!.state == 2) {
                            KLog.e("abccc", "进入平移")
                            currentChooseShelf.value!!.transform(PointF(event.x, event.y), DrawMapUtils.padding, mPointScale, primaryMapInfo)
                            //TODO 推出去 更新图层
                            currentChooseShelf.postValue(currentChooseShelf.value)
                            return 0
                        }
                        if (currentChooseShelf.value!!.state == 4) {
                            KLog.e("abccc", "进入旋转")
                            currentChooseShelf.value!!.rotate(PointF(event.x, event.y), DrawMapUtils.padding, mPointScale, primaryMapInfo)
                            //TODO 推出去 更新图层
                            currentChooseShelf.postValue(currentChooseShelf.value)
                            return 0
                        }
                    }
                    //单一元素的操作 2 调整区域切割线的长度
                    if (currentRegionSplitLine.value != null) {
                        if (currentRegionSplitLine.value!!.state == 1 && currentRegionSplitLine.value?.currentDownClickPoint != null) {
                            KLog.e("abccc", "进入拉伸 1")
                            // Unlike the elevator and shelf, stretch here is given the stored down
                            // point explicitly, along with the current point.
                            currentRegionSplitLine.value!!.stretch(currentRegionSplitLine.value!!.currentDownClickPoint!!, PointF(event.x, event.y), mPointScale, minExclusionWidth)
                            onMapViewChangeListener.viewInvalidate()
                            return 0
                        }
                        if (currentRegionSplitLine.value!!.state == 2) {
                            KLog.e("abccc", "进入平移")
                            currentRegionSplitLine.value!!.transform(PointF(event.x, event.y), mPointScale, minExclusionWidth)
                            onMapViewChangeListener.viewInvalidate()
                            return 0
                        }
                    }


                    //单一元素的操作 2 禁区/墙长度调整/删除元素
                    if (currentMapElement.value != null) {
                        // State 3 swallows every move, so the map does not pan while the finger
                        // rests on the close button. Deletion itself is decided at ACTION_UP.
                        if (currentMapElement.value!!.state == 3) {
                            KLog.e("abccc", "进入删除拦截")
                            return 0
                        }
                        if (currentMapElement.value!!.state == 1 && currentMapElement.value?.currentDownClickPoint != null) {
                            KLog.e("abccc", "进入拉伸 1")
                            // Stretching an exclusion area or intercept line uses the same
                            // down-point, current-point and minimum-width arguments as the split
                            // line.
                            currentMapElement.value!!.stretch(currentMapElement.value!!.currentDownClickPoint!!, PointF(event.x, event.y), mPointScale, minExclusionWidth)
                            onMapViewChangeListener.viewInvalidate()
                            return 0
                        }
                        if (currentMapElement.value!!.state == 2) {
                            KLog.e("abccc", "进入平移")
                            currentMapElement.value!!.transform(PointF(event.x, event.y), mPointScale, minExclusionWidth)
                            onMapViewChangeListener.viewInvalidate()
                            return 0
                        }
                    }

                    //其他事件 拖动地图

                    ++dragIndex

                    // Only pan moves reach the gesture detector, and it reports the scroll through
                    // TranslationListener. Element edits return before the counter is increased,
                    // so dragging an element never crosses the 12-move drag limit.
                    gestureDetector.onTouchEvent(event)
                }

                // A release before the long-press timeout cancels the task and leaves canChoosePos
                // false. A release after the timeout finds the task already gone and sets it true.
                MotionEvent.ACTION_UP -> {
                    if (runnableLongClick != null) {
                        view.removeCallbacks(runnableLongClick)
                        runnableLongClick = null
                        canChoosePos = false
                    } else {
                        canChoosePos = true
                    }
                    //拖动次数超出误差值 交给手势检测器
                    if (dragIndex > 12f) {
                        // With 13 or more counted events the release ends a drag. It goes to the
                        // gesture detector so the gesture can finish there, and no tap logic runs.
                        dragIndex = 0
                        gestureDetector.onTouchEvent(event)
                        return 0
                    }
                    // Displacement is measured per axis in pixels from the ACTION_DOWN point.
                    val translationX: Float = abs(event.x - initialX)
                    // The tolerance is checked per axis, so it forms a square rather than a
                    // circle. A release 8dp right and 8dp down (about 11.3dp away) still counts as
                    // a tap under the 10dp limit.
                    val translationY: Float = abs(event.y - initialY)
                    //移动距离在误差值内 视为点击
                    if (translationX < DensityUtil.dip2px(context, 10f)
                        && translationY < DensityUtil.dip2px(context, 10f)
                    ) {
                        //遥控模式下点击障碍物或空白处回调
                        if (isCarControlMode && canChoosePos) {
                            // Car-control taps check user obstacles first, then map obstacles. The
                            // first hit is reported with a null point and ends handling, even when
                            // there is no listener.
                            if (primaryMapInfo.userObstacles != null) {
                                for (obstacle in primaryMapInfo.userObstacles!!) {
                                    obstacle.originalPath
                                    if (isInRegion1(PointF(event.x, event.y), obstacle.originalPath)) {
                                        if (onQuadrilateralV2ViewListener != null) {
                                            onQuadrilateralV2ViewListener.onObstacleClick(null, obstacle)
                                        }
                                        return 0
                                    }
                                }
                            }
                            if (primaryMapInfo.obstacles != null) {
                                for (obstacle in primaryMapInfo.obstacles!!) {
                                    obstacle.originalPath
                                    if (isInRegion1(PointF(event.x, event.y), obstacle.originalPath)) {
                                        if (onQuadrilateralV2ViewListener != null) {
                                            onQuadrilateralV2ViewListener.onObstacleClick(null, obstacle)
                                        }
                                        return 0
                                    }
                                }
                            }
                            // No obstacle was hit, so the tap point is reported with a null
                            // obstacle. There is no return here, so the selection checks below
                            // still run on the same tap.
                            if (onQuadrilateralV2ViewListener != null) {
                                onQuadrilateralV2ViewListener.onObstacleClick(PointF(event.x, event.y), null)
                            }
                        }
                        //点中当前元素的关闭按钮则删除它
                        if (currentMapElement.value != null) {
                            KLog.e("abccc", "进入删除1")
                            // Deletion is decided by the stored down point, not the release point.
                            // An element is removed only when the press began on its close button.
                            if (currentMapElement.value!!.currentDownClickPoint != null
                                && currentMapElement.value!!.isClickClose(currentMapElement.value!!.currentDownClickPoint!!)
                            ) {
                                KLog.e("abccc", "进入删除2")
                                //当是区域的时候执行区域的删除语句 当是墙的时候 执行墙的删除语句
                                if (currentMapElement.value is ExclusionArea) {
                                    // Removal depends on the element's runtime type, and each type
                                    // has its own list. If the item is not in the list, nothing
                                    // changes.
                                    listExclusionArea.remove(currentMapElement.value as ExclusionArea)

                                    KLog.e("abccc", "进入删除3")
                                }
                                if (currentMapElement.value is InterceptLine) {
                                    listInterceptLine.remove(currentMapElement.value as InterceptLine)
                                    KLog.e("abccc", "进入删除4")
                                }
                                currentMapElement.value = null
                                onMapViewChangeListener.viewInvalidate()
                                KLog.e("abccc", "进入删除end(删了)")
                                return 0
                            } else {
                                // The press missed the close button, so the grab state is cleared
                                // and the tap goes on to the selection checks.
                                currentMapElement.value?.state = 0
                                currentMapElement.value?.lastPoint = null
                                KLog.e("abccc", "进入删除end(没删)")
                            }
                        }
                        //点中禁区则选中它
                        if (useModel == 1 && isEditVirtualWall) {
                            // Exclusion areas are tested before intercept lines, in list order.
                            // When both overlap the tap, the area wins.
                            for (exclusionArea in listExclusionArea) {
                                if (isInRegion1(PointF(event.x, event.y), exclusionArea.appUsePath)) {
                                    KLog.e("abccc", "点到区域了")
                                    currentMapElement.value = exclusionArea
                                    onMapViewChangeListener.viewInvalidate()
                                    return 0
                                }
                            }
                        }
                        //点中拦截线则选中它
                        if (useModel == 1 && isEditVirtualWall) {
                            for (interceptLine in listInterceptLine) {
                                // A line without a segment can never be selected by a tap.
                                if (interceptLine.lineSegment != null && interceptLine.lineSegment!!.isClickOnLine(PointF(event.x, event.y))) {
                                    KLog.e("abccc", "点到线了")
                                    currentMapElement.value = interceptLine

                                    onMapViewChangeListener.viewInvalidate()
                                    return 0
                                }
                            }
                        }

                        // Shelves can be selected in useModel 1, or in useModel 0 inside
                        // ShopHomeActivity. Either way, storage-rack mode must be on and wall
                        // editing off. The obstacle must have isCanEdit true, and inside
                        // ShopHomeActivity also ifLack true.
                        if ((useModel == 1 || (useModel == 0 && context is ShopHomeActivity)) && isStorageRacksModel && !isEditVirtualWall) {
                            if (primaryMapInfo.userObstacles != null) {
                                for (obstacle in primaryMapInfo.userObstacles!!) {
                                    obstacle.originalPath
                                    if (isInRegion1(
                                            PointF(event.x, event.y),
                                            obstacle.originalPath
                                        ) && obstacle.isCanEdit == true && (context !is ShopHomeActivity || obstacle.ifLack == true)
                                    ) {

                                        // The shelf is posted, so currentChooseShelf.value changes
                                        // only when the main thread delivers it. The ACTION_MOVE
                                        // shelf branch reads that value.
                                        currentChooseShelf.postValue(obstacle)
                                        onMapViewChangeListener.viewInvalidate()
                                        return 0
                                    }
                                }
                            }

                            if (primaryMapInfo.obstacles != null) {
                                for (obstacle in primaryMapInfo.obstacles!!) {
                                    obstacle.originalPath
                                    if (isInRegion1(
                                            PointF(event.x, event.y),
                                            obstacle.originalPath
                                        ) && obstacle.isCanEdit == true && (context !is ShopHomeActivity || obstacle.ifLack == true)
                                    ) {

                                        currentChooseShelf.postValue(obstacle)
                                        onMapViewChangeListener.viewInvalidate()
                                        return 0
                                    }
                                }
                            }
                        }
                        //编辑电梯模式下点中电梯则显示编辑点
                        if (useModel == 1 && isEditElevator) {
                            // Only the currently chosen elevator is tested. With none chosen, the
                            // path is null and isInRegion1 returns false. This branch does not
                            // return, so region editing below can still take the same tap.
                            if (isInRegion1(
                                    PointF(event.x, event.y),
                                    currentChooseElevator.value?.originalPath
                                )
                            ) {
                                if (currentChooseElevator.value != null) {
                                    currentChooseElevator.value!!.appIsShowEdit = true
                                }
                                // The elevator object is posted again so that observers see
                                // appIsShowEdit turned on.
                                currentChooseElevator.postValue(currentChooseElevator.value)
                            }
                        }
                        //区域编辑
                        if (useModel == 1 && isAreaEditModel) {
                            // Regions are tested in list order, and the first one containing the
                            // tap is used. Mode 0 toggles the region in a multi-selection. Modes 1
                            // and 2 reduce the selection to that single region.
                            if (regions != null) {
                                for (region in regions) {
                                    if (isInRegion1(PointF(event.x, event.y), region.appPath)) {
                                        when (areaModel) {
                                            0 -> {
                                                // Membership uses equals through indexOf. A region
                                                // already selected in mode 0 is removed, which makes
                                                // the tap a toggle.
                                                if (currentRegionList.indexOf(region) == -1) {
                                                    currentRegionList.add(region)
                                                } else {
                                                    currentRegionList.remove(region)
                                                }
                                            }

                                            1, 2 -> {
                                                if (currentRegionList.indexOf(region) == -1 && areaModel == 1) {
                                                    val rectF: RectF = RectF()
                                                    // appPath is non-null here because isInRegion1
                                                    // returned true for it. Bounds from left 100 to
                                                    // right 300 and top 50 to bottom 150 give a split
                                                    // line at (200, 100).
                                                    region.appPath?.computeBounds(rectF, true)
                                                    val x: Float = rectF.centerX()
                                                    val y: Float = rectF.centerY()
                                                    onMapViewChangeListener.addCurrentRegionSplitLine(x, y)
                                                }
                                                // Mode 2 asks the listener to rename the region,
                                                // whether or not it was already selected.
                                                if (areaModel == 2) {
                                                    onQuadrilateralV2ViewListener?.onAreaReNameClick(
                                                        region.regionId, region.regionName
                                                    )
                                                }
                                                //把currentRegionList 修改 只保留当前且只有一个
                                                currentRegionList.clear()
                                                // Both modes end with exactly this one region
                                                // selected, so a later split line or rename always
                                                // refers to it.
                                                currentRegionList.add(region)
                                            }
                                        }
                                        onMapViewChangeListener.viewInvalidate()
                                        return 0
                                    }
                                }
                            }
                        }
                        // Nothing claimed the tap. A selected element is simply deselected.
                        // Otherwise, at minimum zoom the method returns 2 so the parent can handle
                        // the tap; this is the only path that returns 2. When zoomed, the tap
                        // resets scale through the listener and returns 0.
                        KLog.e("abccc", "准备开始清除")
                        //点击之前 判断是否有正在编辑的元素 有的话只是把它置空
                        if (currentMapElement.value != null) {
                            KLog.e("abccc", "点击空白删除")
                            currentMapElement.value = null
                            onMapViewChangeListener.viewInvalidate()
                            return 0
                        }
                        //无论是什么模式 其他事件的处理都是 还原
                        return if (scaleFactor == MIN_SCALE_FACTOR) {
                            //交给父View处理
                            2
                        } else {
                            // Only this field is reset here. The view's actual transform is
                            // restored by reset on the listener.
                            scaleFactor = MIN_SCALE_FACTOR
                            onMapViewChangeListener.reset()
                            dragIndex = 0
                            0
                        }
                    }
                    // Reached when the finger moved past the tap tolerance but with 12 or fewer
                    // counted moves, as after dragging an element. Clearing the state keeps the
                    // next gesture from continuing the old stretch or move.
                    currentMapElement.value?.state = 0
                    currentMapElement.value?.lastPoint = null
                }

                MotionEvent.ACTION_DOWN -> {
                    // A new gesture restarts displacement and drag counting from this point.
                    this.initialX = event.x
                    this.initialY = event.y
                    dragIndex = 0
                    // A press held for the long-press timeout without dragging is a long press:
                    // on a robot it selects that robot for remote control. Releasing after it
                    // lets the release choose the robot's target.
                    runnableLongClick?.let { view.removeCallbacks(it) }
                    // The down point is copied so the delayed task tests where this press began.
                    val downPoint = PointF(event.x, event.y)
                    runnableLongClick = Runnable {
                        runnableLongClick = null
                        // The task clears its own reference first, so a later ACTION_UP sees null
                        // and sets canChoosePos true. The task gives up if the press became a
                        // drag.
                        if (dragIndex > 12f) return@Runnable
                        robotStatus.firstOrNull {
                            // Map position is converted to view pixels as (x − minWidth) ×
                            // mPointScale + padding / 2. With x 5, minWidth −3, scale 20 and
                            // padding 40, that gives 8 × 20 + 20 = 180.
                            val robotX = ((it.curPosition?.position?.x ?: 0F) - (primaryMapInfo.minWidth ?: 0F)) * mPointScale + DrawMapUtils.padding / 2
                            val robotY = ((it.curPosition?.position?.y ?: 0F) - (primaryMapInfo.minHeight ?: 0F)) * mPointScale + DrawMapUtils.padding / 2
                            // A robot without a position never matches. The first robot in list
                            // order within 20dp of the press is reported.
                            it.curPosition?.position != null && hypot(robotX - downPoint.x, robotY - downPoint.y) < DensityUtil.dip2px(context, 20f)
                        }?.let { onQuadrilateralV2ViewListener?.onCarLongClick(it) }
                    }
                    // The system long-press timeout is used, so the delay follows the device
                    // setting.
                    view.postDelayed(runnableLongClick, ViewConfiguration.getLongPressTimeout().toLong())
                    // Handles are hit-tested only while the elevator shows them. The order is
                    // stretch point, then move area, then rotate point. A hit returns at once, so
                    // this DOWN never reaches the gesture detector.
                    if (currentChooseElevator.value != null) {
                        if (currentChooseElevator.value!!.appIsShowEdit == true) {
                            //按下的时候 根据位置 确定状态 1. 拉伸 2权移动 3什么都不做 保存
                            val nowDownPoint = PointF(event.x, event.y)
                            if (currentChooseElevator.value!!.isClickPoint(nowDownPoint)) {
                                KLog.e("abccc", "准备拉伸")
                                return 0
                            }

                            if (currentChooseElevator.value!!.isPreMove(nowDownPoint)) {
                                KLog.e("abccc", "准备平移")
                                return 0
                            }
                            if (currentChooseElevator.value!!.isClickRatePoint(nowDownPoint)) {
                                KLog.e("abccc", "准备旋转")
                                return 0
                            }
                            //否则修改state
                            currentChooseElevator.value!!.state = 0
                            currentChooseElevator.value!!.lastPoint = null
                        }

                    }
                    // Shelves use the same handle order as the elevator. There is no visibility
                    // flag here, so any selected shelf is hit-tested.
                    if (currentChooseShelf.value != null) {
                        //按下的时候 根据位置 确定状态 1. 拉伸 2权移动 3什么都不做 保存
                        val nowDownPoint = PointF(event.x, event.y)
                        if (currentChooseShelf.value!!.isClickPoint(nowDownPoint)) {
                            KLog.e("abccc", "准备拉伸")
                            return 0
                        }

                        if (currentChooseShelf.value!!.isPreMove(nowDownPoint)) {
                            KLog.e("abccc", "准备平移")
                            return 0
                        }

                        if (currentChooseShelf.value!!.isClickRatePoint(nowDownPoint)) {
                            KLog.e("abccc", "准备旋转")
                            return 0
                        }
                        //否则修改state
                        currentChooseShelf.value!!.state = 0
                        currentChooseShelf.value!!.lastPoint = null
                    }
                    //调整区域切割线
                    if (currentRegionSplitLine.value != null) {
                        // The split line has no rotate handle, so only the stretch point and move
                        // area are tested.
                        val nowDownPoint = PointF(event.x, event.y)
                        if (currentRegionSplitLine.value!!.isClickPoint(nowDownPoint)) {
                            KLog.e("abccc", "准备拉伸")
                            return 0
                        }
                        if (currentRegionSplitLine.value!!.isPreMove(nowDownPoint)) {
                            KLog.e("abccc", "准备平移")
                            return 0
                        }
                        currentRegionSplitLine.value!!.state = 0
                        currentRegionSplitLine.value?.lastPoint = null
                    }

                    //禁区、墙 删除/长度调整/平移
                    if (currentMapElement.value != null) {
                        // The close button is tested before the handles, so it wins where they
                        // overlap. A hit here leads to the state-3 guard in ACTION_MOVE and to
                        // deletion at ACTION_UP.
                        val nowDownPoint = PointF(event.x, event.y)
                        if (currentMapElement.value!!.isClickClose(nowDownPoint)) {
                            KLog.e("abccc", "准备删除")
                            return 0
                        }
                        if (currentMapElement.value!!.isClickPoint(nowDownPoint)) {
                            KLog.e("abccc", "准备拉伸")
                            return 0
                        }
                        if (currentMapElement.value!!.isPreMove(nowDownPoint)) {
                            KLog.e("abccc", "准备平移")
                            return 0
                        }
                        currentMapElement.value!!.state = 0
                        currentMapElement.value?.lastPoint = null
                    }

                    // The gesture detector needs this DOWN to measure later scroll distances. It
                    // is fed only when no selected item claimed the press.
                    gestureDetector.onTouchEvent(event)
                }

                else -> {
                    // Covers other single-pointer actions, such as ACTION_CANCEL. The long-press
                    // handling matches ACTION_UP, but no tap logic runs.
                    if (runnableLongClick != null) {
                        view.removeCallbacks(runnableLongClick)
                        runnableLongClick = null
                        canChoosePos = false
                    } else {
                        canChoosePos = true
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Every path except the tap on empty space at minimum zoom reports the event as handled.
        return 0
    }

    /**
     * Forwards each scale step to the listener, which applies the zoom.
     */
    inner class ScaleListener : MyScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: MyScaleGestureDetector): Boolean {
            // The listener reads the span data from the detector directly.
            onMapViewChangeListener.onScale(detector)
            // Returns false. How MyScaleGestureDetector treats that result is decided inside it.
            return false
        }

        /**
         * Returns true to accept every pinch, so scale steps follow.
         */
        override fun onScaleBegin(detector: MyScaleGestureDetector): Boolean {
            return true
        }

        override fun onScaleEnd(detector: MyScaleGestureDetector) {
            super.onScaleEnd(detector)
        }
    }

    /**
     * Forwards GestureDetector scroll callbacks to the listener for panning. By GestureDetector's
     * convention, the distances are the previous position minus the current one.
     */
    inner class TranslationListener : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            onMapViewChangeListener.onScroll(e1, e2, distanceX, distanceY)
            // Returns true so the detector counts the scroll as consumed.
            return true
        }
    }

    /**
     * 判断点是否在指定的区域中
     *
     * @param point 要判断的点
     * @return true - 在区域中；false - 不在区域中
     */
    private fun isInRegion1(point: PointF, regionPath: Path?): Boolean {
        if (regionPath == null) {
            return false
        }
        val r = Region()
        val rectF = RectF()
        // computeBounds with exact true measures the curve itself rather than its control points,
        // so the clip fits the drawn shape.
        regionPath.computeBounds(rectF, true)
        r.setPath(
            regionPath, Region(
                rectF.left.toInt(),
                rectF.top.toInt(),
                rectF.right.toInt(),
                rectF.bottom.toInt()
            )
        )
        return r.contains(point.x.toInt(), point.y.toInt())
    }

    companion object {
        const val MAX_SCALE_FACTOR = 2f

        /**
         * A tap on empty space compares scaleFactor against this value to choose between passing
         * the tap to the parent and resetting the zoom.
         */
        const val MIN_SCALE_FACTOR = 1f


        const val ALPHA = 0.8f
    }


}
