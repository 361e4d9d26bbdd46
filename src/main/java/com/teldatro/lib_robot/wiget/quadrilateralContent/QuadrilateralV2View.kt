/*
 * Shows an editable robot map: it scales map coordinates into view pixels, draws the map's layers
 * and lets the user pinch, drag and edit forbidden areas, stop lines, elevators and shelves.
 * setDataInfo must run first, because it computes the map bounds, wraps the restricted areas and
 * virtual walls in ExclusionArea and InterceptLine objects, and requests the layout in which
 * onMeasure derives mPointScale. Map points become view points by (map - min) * mPointScale +
 * padding / 2, and the reverse formula turns touches back into map units. Touch events go to
 * TouchMapUtils together with the view's flags, element lists and selection LiveData. getDataInfo
 * writes the edited areas and lines back into the same MapDataInfoV2.
 */
package com.teldatro.lib_robot.wiget.quadrilateralContent

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.ui.activity.ShopHomeActivity
import com.teldatro.lib_robot.utils.MyScaleGestureDetector
import com.teldatro.lib_robot.utils.Utils
import com.teldatro.model.robot.ElevatorInfo
import com.teldatro.model.robot.MapDataInfoV2
import com.teldatro.model.robot.MapPoint
import com.teldatro.model.robot.MapPointPackage
import com.teldatro.model.robot.MapRegionInfo
import com.teldatro.model.robot.Obstacle
import com.teldatro.model.robot.ObstaclePlaneInfo
import com.teldatro.model.robot.PathPointInfo
import com.teldatro.model.robot.RobotStatus
import com.socks.library.KLog
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Every constructor calls initView, which observes LiveData with the context cast to
 * AppCompatActivity, so the view has to be created with such an activity as its context or the
 * cast throws ClassCastException.
 */
@SuppressLint("ViewConstructor")
class QuadrilateralV2View : View {

    /**
     * Any assignment, even of the same value, empties the selected regions and the selected split
     * line, so no selection from the previous area mode is kept; the setter does not redraw by
     * itself.
     */
    var areaModel = 2
        set(value) {
            field = value
            currentRegionList.clear()
            currentRegionSplitLine.value = null
        }

    /**
     * 使用模式
     */
    var useModel = 0
        set(value) {
            // The mode is also passed to obstacle and shelf-label drawing and to touch handling,
            // so the view redraws at once when it changes.
            field = value
            invalidate()
        }

    /**
     * While this is true, onDraw skips the path list; the value also goes to obstacle and label
     * drawing and to touch handling.
     */
    var isStorageRacksModel: Boolean = true //是否选择的是货架

    /**
     * Passed to region drawing and to touch handling on every event.
     */
    var isEditVirtualWall = false

    /**
     * Read only by the touch handler, which receives it with each event.
     */
    var isEditElevator = false

    /**
     * When true, onDraw skips the shelves, their labels, the path list, the forbidden areas and
     * the stop lines, and keeps the border, regions, elevator, robots and car.
     */
    var isAreaEditModel = false

    /**
     * Read only by the touch handler, which receives it with each event.
     */
    var isCarControlMode = false

    /**
     * Replaced as a whole in setRobotInfo on the UI thread, and drawn only when it holds at least
     * one status.
     */
    private var robotStatus: MutableList<RobotStatus> = ArrayList() /*机器人状态*/

    /**
     * Filled from the string resources on the first draw and kept from then on.
     */
    private var outOfStockStr = ""

    /**
     * Pixels per map unit, set in onMeasure from the map extents and the available space; every
     * conversion in either direction multiplies or divides by it, so conversions need a measure
     * pass with map data to have run.
     */
    private var mPointScale = 0f /*提供给点的缩小倍数*/

    /**
     * Ten map units expressed in pixels, so with a scale of 3 it is 30 px; stretching uses it as
     * the shortest allowed line and the shortest allowed rectangle side.
     */
    private var minExclusionWidth = 0f //最小的宽度

    /**
     * Size of the map content without the padding, set in onMeasure; the add methods use its
     * centre as the place for new elements.
     */
    private var viewWidth = 0 /*View的计算宽度*/
    private var viewHeight = 0 /*View的计算高度*/

    /**
     * Only onMeasure, onDraw, onTouchEvent and getDataInfo check that this is initialized; the
     * other public methods read it directly and fail if setDataInfo has not run yet.
     */
    lateinit var primaryMapInfo: MapDataInfoV2 /*原始地图数据*/

    lateinit var regions: MutableList<MapRegionInfo> /*原始地图区域数据*/

    /**
     * The car point, car obstacle and car status are set and cleared together, because onDraw
     * force-unwraps the status whenever the point or the obstacle is present.
     */
    private var carPoint: PointF? = null  //当前车的点位

    private var carObstacle: Obstacle? = null   //当前车的货架

    private var currentRobotStatus: RobotStatus? = null   //当前车的状态

    /**
     * Starts with one empty inner list, so the outer isNotEmpty check in onDraw passes and the
     * drawing code gets an empty path.
     */
    private var currentPointDataList: MutableList<MutableList<PathPointInfo>> =
        mutableListOf(mutableListOf())   /*当前轨迹数据列表*/


    /**
     * Element being edited; it is handed to touch handling as a holder and to forbidden-area and
     * stop-line drawing.
     */
    private var currentMapElement = MutableLiveData<MapElement?>(null)

    /**
     * Rebuilt from restrictAreaList in setDataInfo, grown by addForbiddenArea, and turned back
     * into map data by getDataInfo.
     */
    private var listExclusionArea = mutableListOf<ExclusionArea>()   /*禁区数据*/

    /**
     * Rebuilt from virtualWallList in setDataInfo, grown by addForbiddenLine, and turned back into
     * two-point walls by getDataInfo.
     */
    private var listInterceptLine = mutableListOf<InterceptLine>()   /*拦停线数据*/

    // 选中的区域
    val currentRegionList = mutableListOf<MapRegionInfo>()

    //选中的分割线
    var currentRegionSplitLine = MutableLiveData<InterceptLine?>(null)

    //选中的货架
    var currentChooseShelf = MutableLiveData<Obstacle?>(null)

    // 自定义触摸工具类
    private val touchMapUtils = TouchMapUtils()

    //选中的电梯
    var currentChooseElevator = MutableLiveData<ElevatorInfo?>(null)

    /**
     * Passed to TouchMapUtils with every touch event, together with the view's other state.
     */
    var onQuadrilateralV2ViewListener: OnQuadrilateralV2ViewListener? = null


    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    //view转地图
    fun changePointToMap(point: MapPoint): MapPoint {
        // Inverse of the map-to-view mapping: (view - padding / 2) / mPointScale + min. With a
        // padding of 40, a scale of 2 and minWidth -5, a view x of 120 gives (120 - 20) / 2 - 5 =
        // 45. A null x or y counts as 0, and z is copied unchanged.
        return MapPoint(
            ((point.x ?: 0F) - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minWidth
                ?: 0F),
            ((point.y ?: 0F) - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minHeight
                ?: 0F),
            point.z
        )
    }

    /**
     * Order matters: the observers use the activity as lifecycle owner, DrawMapUtils is
     * initialized with the context, and only then does the touch helper get the callbacks that
     * change scale, translation and the split line.
     */
    private fun initView() {

        // 监听选中的电梯
        currentChooseElevator.observe(context as AppCompatActivity) {
            // The selected elevator is drawn in onDraw, so any change only needs a redraw.
            invalidate()
        }

        // 监听选中的货架
        currentChooseShelf.observe(context as AppCompatActivity) { obstacle ->
            obstacle?.let {
                // A shelf flagged needDel is taken out of the user obstacles and the selection is
                // cleared with postValue; that null arrives at this observer later and redraws
                // once more.
                if (obstacle.needDel == true) {
                    primaryMapInfo.userObstacles?.remove(obstacle)
                    currentChooseShelf.postValue(null)
                }
            }
            invalidate()
        }

        DrawMapUtils.initData(context)

        // 初始化触摸工具
        touchMapUtils.initTouch(context, object : TouchMapUtils.OnMapViewChangeListener {
            override fun onScale(detector: MyScaleGestureDetector) {
                // The pinch factor multiplies the running scale, which is then kept between 1x and
                // 2x.
                touchMapUtils.scaleFactor *= detector.scaleFactor

                // 限制缩放级别
                touchMapUtils.scaleFactor = max(1f, min(touchMapUtils.scaleFactor, 2f))
                val viewWidth = this@QuadrilateralV2View.width
                val viewHeight = this@QuadrilateralV2View.height
                val scaledWidth = this@QuadrilateralV2View.width * touchMapUtils.scaleFactor
                val scaledHeight = this@QuadrilateralV2View.height * touchMapUtils.scaleFactor

                // 计算缩放比例和当前位置
                var targetTranslationX = this@QuadrilateralV2View.translationX
                var targetTranslationY = this@QuadrilateralV2View.translationY

                // The view scales around its pivot, which by default is its centre, so at factor f
                // the content hangs over by (f - 1) * size / 2 on each side; for a width of 1000
                // at 1.5x the translation stays within -250..250. The factor is at least 1, so the
                // lower bound never exceeds the upper one, and at 1x both are 0.
                targetTranslationX =
                    targetTranslationX.coerceIn((viewWidth - scaledWidth) / 2f, (scaledWidth - viewWidth) / 2f)
                targetTranslationY =
                    targetTranslationY.coerceIn((viewHeight - scaledHeight) / 2f, (scaledHeight - viewHeight) / 2f)

                this@QuadrilateralV2View.scaleX = touchMapUtils.scaleFactor
                this@QuadrilateralV2View.scaleY = touchMapUtils.scaleFactor
                this@QuadrilateralV2View.translationX = targetTranslationX
                this@QuadrilateralV2View.translationY = targetTranslationY

                this@QuadrilateralV2View.invalidate()
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float) {
                var targetTranslationX: Float
                var targetTranslationY: Float
                val viewWidth = this@QuadrilateralV2View.width
                val viewHeight = this@QuadrilateralV2View.height
                val scaledWidth = this@QuadrilateralV2View.width * touchMapUtils.scaleFactor
                val scaledHeight = this@QuadrilateralV2View.height * touchMapUtils.scaleFactor
                // 拖动
                targetTranslationX =
                    touchMapUtils.lastTranslationX + (this@QuadrilateralV2View.translationX - distanceX * touchMapUtils.scaleFactor - touchMapUtils.lastTranslationX) * 0.8F
                targetTranslationY =
                    touchMapUtils.lastTranslationY + (this@QuadrilateralV2View.translationY - distanceY * touchMapUtils.scaleFactor - touchMapUtils.lastTranslationY) * 0.8F

                // The value stored here is the unclamped one; only the translation that is applied
                // below is kept within the edges.
                touchMapUtils.lastTranslationX = targetTranslationX
                touchMapUtils.lastTranslationY = targetTranslationY

                // 限制拖动的边界
                targetTranslationX =
                    targetTranslationX.coerceIn((viewWidth - scaledWidth) / 2f, (scaledWidth - viewWidth) / 2f)
                targetTranslationY =
                    targetTranslationY.coerceIn((viewHeight - scaledHeight) / 2f, (scaledHeight - viewHeight) / 2f)

                this@QuadrilateralV2View.translationX = targetTranslationX
                this@QuadrilateralV2View.translationY = targetTranslationY
            }

            // Re-applies the current scale and centres the view again by setting the translation
            // to zero.
            override fun reset() {
                this@QuadrilateralV2View.scaleX = touchMapUtils.scaleFactor
                this@QuadrilateralV2View.scaleY = touchMapUtils.scaleFactor
                this@QuadrilateralV2View.translationX = 0F
                this@QuadrilateralV2View.translationY = 0F
                this@QuadrilateralV2View.invalidate()
            }

            override fun addCurrentRegionSplitLine(centerX: Float, centerY: Float) {
                currentRegionSplitLine.value =
                    InterceptLine(
                        LineSegment(
                            MapPoint(
                                (centerX - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minWidth
                                    ?: 0F),
                                (centerY - 200F - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minHeight
                                    ?: 0F),
                                0F
                            ),
                            MapPoint(
                                (centerX - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minWidth
                                    ?: 0F),
                                (centerY + 200F - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minHeight
                                    ?: 0F),
                                0F
                            )
                        ),
                        this@QuadrilateralV2View,
                        primaryMapInfo
                    ).apply {
                        needRestrictedArea = false
                    }
            }

            override fun viewInvalidate() {
                invalidate()
            }

        })
    }

    /**
     * Without map data the view measures like a plain View and onDraw and onTouchEvent do nothing.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!this::primaryMapInfo.isInitialized) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val (widthLength, heightLength) = primaryMapInfo.getWidthAndHeight()
        // Pixels per map unit that would fit each axis; the smaller one wins so the whole map
        // fits. With a padding of 40, a 1000x800 spec and extents 100x50: 960 / 100 = 9.6 against
        // 760 / 50 = 15.2, so the scale is 9.6, the content is 960x480 and the measured size is
        // 1000x520.
        val maxWidth = (MeasureSpec.getSize(widthMeasureSpec) - DrawMapUtils.padding) / widthLength
        val maxHeight =
            (MeasureSpec.getSize(heightMeasureSpec) - DrawMapUtils.padding) / heightLength
        if (maxWidth <= maxHeight) {
            mPointScale = maxWidth
            viewWidth = MeasureSpec.getSize(widthMeasureSpec) - DrawMapUtils.padding
            viewHeight = (heightLength * mPointScale).toInt()
            // Width bound: the view takes the full spec width and only as much height as the
            // scaled map needs plus padding; the measure spec modes are not checked.
            setMeasuredDimension(
                MeasureSpec.getSize(widthMeasureSpec),
                viewHeight + DrawMapUtils.padding
            )
        } else {
            // Height bound: the view takes the full spec height and only as much width as the
            // scaled map needs plus padding.
            mPointScale = maxHeight
            viewWidth = (widthLength * mPointScale).toInt()

            viewHeight = MeasureSpec.getSize(heightMeasureSpec) - DrawMapUtils.padding
            setMeasuredDimension(
                viewWidth + DrawMapUtils.padding,
                MeasureSpec.getSize(heightMeasureSpec)
            )
        }
        minExclusionWidth = mPointScale * 10F
    }

    /**
     * Status, point and obstacle are stored together; the status must be non-null whenever a point
     * or obstacle is drawn.
     */
    fun setCarPointOrObstacle(currentRobotStatus: RobotStatus, point: PointF?, obstacle: Obstacle?) {
        this.currentRobotStatus = currentRobotStatus
        carPoint = point
        carObstacle = obstacle
        invalidate()
    }

    fun clearCarPointOrObstacle() {
        currentRobotStatus = null
        carPoint = null
        carObstacle = null
        invalidate()
    }

    /**
     * Layers are painted in call order, so later ones cover earlier ones: border, regions,
     * shelves, selected elevator, shelf labels, selected shelf and its labels, robots, paths,
     * forbidden areas, stop lines, then the car.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!this::primaryMapInfo.isInitialized) return

        if (outOfStockStr.isBlank()) {
            outOfStockStr = context.getString(R.string.robot_map_out_of_stock)
        }

        //绘制边框
        DrawMapUtils.drawBorder(canvas, primaryMapInfo, mPointScale)

        // 绘制区域
        if (this::regions.isInitialized) {
            DrawMapUtils.drawRegion(
                canvas,
                regions,
                primaryMapInfo,
                isEditVirtualWall,
                currentRegionList,
                currentRegionSplitLine.value,
                areaModel,
                mPointScale
            )
        }

        // 绘制背景的货架
        if (!isAreaEditModel) {
            // Obstacles and shelf labels are each drawn twice, first with the flag false and then
            // with it true, so the second pass is painted over the first.
            DrawMapUtils.drawObstacles(
                context,
                canvas,
                primaryMapInfo,
                useModel,
                isStorageRacksModel,
                currentChooseShelf.value,
                false,
                mPointScale
            )
        }

        // 绘制选中的电梯
        currentChooseElevator.value?.let {
            DrawMapUtils.drawElevator(
                context,
                canvas,
                primaryMapInfo,
                mPointScale,
                it
            )
        }

        // 绘制货架上的字
        if (!isAreaEditModel) {
            DrawMapUtils.drawShelfWord(
                canvas,
                primaryMapInfo,
                useModel,
                touchMapUtils.scaleFactor,
                isStorageRacksModel,
                false,
                mPointScale
            )
        }

        // 绘制选中的货架
        if (!isAreaEditModel) {
            DrawMapUtils.drawObstacles(
                context,
                canvas,
                primaryMapInfo,
                useModel,
                isStorageRacksModel,
                currentChooseShelf.value,
                true,
                mPointScale
            )
        }

        // 绘制选中的货架上的字
        if (!isAreaEditModel) {
            DrawMapUtils.drawShelfWord(
                canvas,
                primaryMapInfo,
                useModel,
                touchMapUtils.scaleFactor,
                isStorageRacksModel,
                true,
                mPointScale
            )
        }

        // 绘制背景机器人
        if (robotStatus.isNotEmpty()) {
            DrawMapUtils.drawRobot(canvas, robotStatus, primaryMapInfo, mPointScale)
        }

        // 绘制路线
        if (currentPointDataList.isNotEmpty() && !isStorageRacksModel && !isAreaEditModel) {
            DrawMapUtils.drawPathList(
                canvas,
                currentPointDataList,
                primaryMapInfo,
                mPointScale
            )
        }

        // 绘制禁行区
        if (listExclusionArea.isNotEmpty() && !isAreaEditModel) {
            DrawMapUtils.drawForbiddenArea(
                canvas,
                listExclusionArea,
                primaryMapInfo,
                currentMapElement.value,
                mPointScale
            )
        }

        // 绘制拦停线
        if (listInterceptLine.isNotEmpty() && !isAreaEditModel) {
            DrawMapUtils.drawForbiddenLine(
                canvas,
                listInterceptLine,
                primaryMapInfo,
                currentMapElement.value,
                mPointScale
            )
        }

        //绘制当前的车的点
        if (carPoint != null) {
            // The force-unwrap relies on setCarPointOrObstacle having stored a status along with
            // the point.
            DrawMapUtils.drawCarPoint(
                canvas,
                currentRobotStatus!!,
                carPoint!!,
                primaryMapInfo,
                mPointScale
            )
        }
        //绘制当前的车的货架
        if (carObstacle != null) {
            DrawMapUtils.drawCarObstacle(
                canvas,
                currentRobotStatus!!,
                carObstacle!!,
                primaryMapInfo,
                mPointScale
            )
        }
    }

    /**
     * 设置路线数据
     *
     * @param dataList
     */
    fun setCurrentPointDataList(dataList: MutableList<PathPointInfo>?) {
        // Wraps the given route as the only inner list; null or empty input gives a single empty
        // route.
        currentPointDataList =
            mutableListOf(
                if (dataList.isNullOrEmpty()) {
                    mutableListOf()
                } else {
                    dataList
                }
            )
        invalidate()
    }

    /**
     * 设置路线数据（批量）
     *
     * @param dataList
     */
    fun setCurrentPointDataListBatch(dataList: MutableList<MutableList<PathPointInfo>>) {
        // The caller's list is stored as it is, so later changes to it show up at the next redraw.
        currentPointDataList = dataList
        invalidate()
    }


    /**
     * Before map data exists, touches get the default View handling.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {

        if (!this::primaryMapInfo.isInitialized) return super.onTouchEvent(event)
        // The helper returns a code: 0 means consumed, 1 means not consumed, and anything else
        // falls back to View's default handling. Regions go in as null until setRegionInfo has
        // run.
        return when (touchMapUtils.onTouchEvent(
            this@QuadrilateralV2View,
            context,
            isEditElevator,
            currentChooseElevator,
            currentChooseShelf,
            currentRegionSplitLine,
            currentMapElement,
            listExclusionArea,
            listInterceptLine,
            if (this@QuadrilateralV2View::regions.isInitialized) regions else null,
            currentRegionList,
            robotStatus,
            useModel,
            isStorageRacksModel,
            primaryMapInfo,
            isEditVirtualWall,
            isAreaEditModel,
            isCarControlMode,
            areaModel,
            onQuadrilateralV2ViewListener,
            mPointScale,
            minExclusionWidth,
            event
        )) {
            0 -> true
            1 -> false
            else -> super.onTouchEvent(event)
        }
    }

    //设置用到所有的点，以便计算宽高和需要在用到的地方进行平移使用
    private fun getRectOfPoint() {
        // 初始化范围的极值
        var minX = Int.MAX_VALUE.toFloat()
        // Minimums start at Int.MAX_VALUE and maximums at its negative. With no points on an
        // axis, both bounds of that axis are set to 0.
        var maxX = -Int.MAX_VALUE.toFloat()
        // The y axis uses the same start values as the x axis.
        var minY = Int.MAX_VALUE.toFloat()
        var maxY = -Int.MAX_VALUE.toFloat()

        // 遍历 obstacles 计算范围
        primaryMapInfo.obstacles?.forEach { obstacle ->
            obstacle.isObstacle()
            // Each obstacle also has its type and editability refreshed and is told whether the
            // host is ShopHomeActivity. A point with a null coordinate counts as 0 here, which
            // stretches the bounds toward the origin.
            obstacle.isFromShopHomeActivity = context is ShopHomeActivity
            // 更新范围
            obstacle.points?.forEach { point ->
                val x = point.x ?: 0F
                val y = point.y ?: 0F
                minX = minX.coerceAtMost(x)
                maxX = maxX.coerceAtLeast(x)
                minY = minY.coerceAtMost(y)
                maxY = maxY.coerceAtLeast(y)
            }
        }

        // 遍历 userObstacles 计算范围
        primaryMapInfo.userObstacles?.forEach { obstacle ->
            obstacle.isObstacle()
            obstacle.isFromShopHomeActivity = context is ShopHomeActivity
            // 更新范围
            obstacle.points?.forEach { point ->
                val x = point.x ?: 0F
                val y = point.y ?: 0F
                minX = minX.coerceAtMost(x)
                maxX = maxX.coerceAtLeast(x)
                minY = minY.coerceAtMost(y)
                maxY = maxY.coerceAtLeast(y)
            }
        }

        // 遍历 outerContour 计算范围
        primaryMapInfo.outerContour?.forEach { point ->
            minX = minX.coerceAtMost(point.x ?: 0F)
            maxX = maxX.coerceAtLeast(point.x ?: 0F)
            minY = minY.coerceAtMost(point.y ?: 0F)
            maxY = maxY.coerceAtLeast(point.y ?: 0F)
        }

        // With no points, each minimum stays at Int.MAX_VALUE and each maximum at its negative, so
        // the minimum is the larger value.
        if (minX > maxX) {
            minX = 0F
            maxX = 0F
        }
        if (minY > maxY) {
            minY = 0F
            maxY = 0F
        }

        // 更新 primaryMapInfo 的范围信息
        primaryMapInfo.minWidth = minX
        primaryMapInfo.maxWidth = maxX
        primaryMapInfo.minHeight = minY
        primaryMapInfo.maxHeight = maxY
    }

    //是否包含相同的点
    private fun Obstacle.isObstacle() {
        // 按 x、y 去重后的点
        val uniquePoints = this.points?.distinctBy { point -> Pair(point.x, point.y) }

        // 根据去重后的点数量判断 obstacleType
        val isUnique = uniquePoints?.size == this.points?.size

        // 更新 obstacleType
        this.obstacleType = if (isUnique) {
            // Points are compared by x and y. For (0,0), (1,0), (0,0) there are 2 distinct points
            // against 3, so the type becomes 1. With no point list both sizes are null and count
            // as equal, so the type is kept or defaults to 0.
            this.obstacleType ?: 0 // 没有重复点时保留原始值，为空则为 0
        } else {
            1 // 否则设置为 1
        }
        // Only obstacles without repeated points can be edited.
        this.isCanEdit = uniquePoints?.size == this.points?.size
    }


    /**
     * 放大或缩小
     *
     * @param isAdd true：放大；false:缩小
     */
    fun scale(isAdd: Boolean) {
        // Buttons step the scale by 0.2 within 1x..2x: 1.9 becomes min(2, 2.1) = 2, and at 2
        // nothing is added. Unlike pinching, the translation is not clamped again here.
        touchMapUtils.scaleFactor = if (isAdd) {
            min(2F, touchMapUtils.scaleFactor + (if (touchMapUtils.scaleFactor >= 2F) 0F else 0.2F))
        } else {
            max(1F, touchMapUtils.scaleFactor - (if (touchMapUtils.scaleFactor <= 1F) 0F else 0.2F))
        }
        this.scaleX = touchMapUtils.scaleFactor
        this.scaleY = touchMapUtils.scaleFactor
        invalidate()
    }

    /**
     * Order matters: the bounds must exist before the elements convert coordinates, and
     * requestLayout runs onMeasure so mPointScale matches the new map.
     */
    fun setDataInfo(primaryMapInfo: MapDataInfoV2) {
        this.primaryMapInfo = primaryMapInfo
        getRectOfPoint()
        settingsPointExclusionAreaAndSpaceLine()
        requestLayout()
        invalidate()
    }

    /**
     * The regions are drawn only once this has been called, and the layout is requested again.
     */
    fun setRegionInfo(regions: MutableList<MapRegionInfo>) {
        this.regions = regions
        requestLayout()
        invalidate()
    }

    fun setElevator(elevatorInfo: ElevatorInfo?) {
        // Map points are turned into view points as (map - min) * mPointScale + padding / 2, using
        // the current scale, so with minWidth 10 and scale 4 a map x of 15 lands at 20 + padding /
        // 2. The division by 2 here is on the integer padding.
        elevatorInfo?.let {
            it.appUsePoints = mutableListOf()
            it.points?.forEach { point ->
                it.appUsePoints!!.add(
                    PointF(
                        ((point.x
                            ?: 0F) - (primaryMapInfo.minWidth ?: 0F)) * mPointScale + DrawMapUtils.padding / 2,
                        ((point.y
                            ?: 0F) - (primaryMapInfo.minHeight ?: 0F)) * mPointScale + DrawMapUtils.padding / 2
                    )
                )
            }

            it.appUseeEntrancePoints = mutableListOf()
            it.entrancePoints?.forEach { point ->
                it.appUseeEntrancePoints!!.add(
                    PointF(
                        ((point.x
                            ?: 0F) - (primaryMapInfo.minWidth ?: 0F)) * mPointScale + DrawMapUtils.padding / 2,
                        ((point.y
                            ?: 0F) - (primaryMapInfo.minHeight ?: 0F)) * mPointScale + DrawMapUtils.padding / 2
                    )
                )
            }
        }
        // postValue delivers the value on the main thread, where the observer redraws; null clears
        // the selected elevator.
        currentChooseElevator.postValue(elevatorInfo)
    }

    private fun settingsPointExclusionAreaAndSpaceLine() {
        listExclusionArea.clear()
        for (points in primaryMapInfo.restrictAreaList ?: mutableListOf()) {
            // Each area keeps a reference to the point list of its map package instead of a copy.
            listExclusionArea.add(ExclusionArea(points.points, primaryMapInfo = primaryMapInfo, view = this))
        }
        listInterceptLine.clear()
        primaryMapInfo.virtualWallList?.apply {
            forEach {
                try {
                    // A wall uses its first two points; a wall with a null list or fewer than two
                    // points throws here and is skipped by the empty catch.
                    listInterceptLine.add(InterceptLine(LineSegment(it.points!![0], it.points!![1]), this@QuadrilateralV2View, primaryMapInfo))
                } catch (e: Exception) {
                }
            }
        }
    }

    //整合所有的禁停线和禁区数据，返回完整的数据对象
    fun getDataInfo(): MapDataInfoV2? {
        if (!this::primaryMapInfo.isInitialized) return null
        primaryMapInfo.apply {
            // Writes back into the same object and returns it, so callers and the view share one
            // MapDataInfoV2 from then on.
            restrictAreaList = listExclusionArea.map { area ->
                MapPointPackage(area.listPoint)
            }.toMutableList()
            // Each wall goes back as just its start and end point.
            virtualWallList = listInterceptLine.map {
                MapPointPackage(mutableListOf(it.lineSegment!!.start, it.lineSegment!!.end))
            }.toMutableList()
        }
        return primaryMapInfo
    }

    /**
     * 设置机器人信息
     */
    fun setRobotInfo(data: MutableList<RobotStatus>?) {
        // Posting puts the swap on the UI thread, so this may be called from any thread; the list
        // is copied first, and null becomes an empty list.
        post {
            robotStatus = data?.toMutableList() ?: mutableListOf()
            invalidate()
        }
    }

    //手动增加禁停线的点
    fun addForbiddenLine() {
        listInterceptLine += InterceptLine(primaryMapInfo = primaryMapInfo, view = this).apply {
            // The new line is vertical, 120 px long and centred in the content; at scale 2 it is
            // 60 map units long.
            val downPoint = PointF(viewWidth / 2F, viewHeight / 2F)
            val mapPointA = MapPoint(
                (downPoint.x - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minWidth ?: 0F),
                (downPoint.y - 60F - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minHeight ?: 0F),
                0F
            )
            val mapPointB = MapPoint(
                (downPoint.x - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minWidth ?: 0F),
                (downPoint.y + 60F - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minHeight ?: 0F),
                0F
            )
            lineSegment = LineSegment(mapPointA, mapPointB)
        }
        invalidate()
    }

    //手动增加禁区
    fun addForbiddenArea() {
        listExclusionArea += ExclusionArea(primaryMapInfo = primaryMapInfo, view = this).apply {

            // The new area is a 100 px square around the content centre, so at scale 4 each side
            // is 25 map units.
            val downPoint = PointF(viewWidth / 2F, viewHeight / 2F)

            // 初始化点列表
            val mapPoints = listPoint!!

            // 设置矩形的顶点坐标
            mapPoints.add(
                MapPoint( // 左上角
                    (downPoint.x - 50F - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minWidth
                        ?: 0F),
                    (downPoint.y - 50F - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minHeight
                        ?: 0F),
                    0F
                )
            )
            mapPoints.add(
                MapPoint( // 右上角
                    (downPoint.x + 50F - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minWidth
                        ?: 0F),
                    (downPoint.y - 50F - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minHeight
                        ?: 0F),
                    0F
                )
            )
            mapPoints.add(
                MapPoint( // 右下角
                    (downPoint.x + 50F - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minWidth
                        ?: 0F),
                    (downPoint.y + 50F - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minHeight
                        ?: 0F),
                    0F
                )
            )
            mapPoints.add(
                MapPoint( // 左下角
                    (downPoint.x - 50F - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minWidth
                        ?: 0F),
                    (downPoint.y + 50F - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minHeight
                        ?: 0F),
                    0F
                )
            )
        }
        invalidate()
    }

    //手动增加电梯
    fun addElevator() {
        ElevatorInfo().apply {
            points = ArrayList()
            //中心坐标
            val downPoint = PointF(viewWidth / 2F, viewHeight / 2F)

            points!!.add(
                MapPoint( //左上
                    (downPoint.x - 50F - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minWidth
                        ?: 0F),
                    (downPoint.y - 50F - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minHeight
                        ?: 0F),
                    0F
                )
            )
            points!!.add(
                MapPoint( //右上
                    (downPoint.x + 50F - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minWidth
                        ?: 0F),
                    (downPoint.y - 50F - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minHeight
                        ?: 0F),
                    0F
                )
            )
            points!!.add(
                MapPoint( //右下
                    (downPoint.x + 50F - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minWidth
                        ?: 0F),
                    (downPoint.y + 50F - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minHeight
                        ?: 0F),
                    0F
                )
            )
            points!!.add(
                MapPoint( //左下
                    (downPoint.x - 50F - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minWidth
                        ?: 0F),
                    (downPoint.y + 50F - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minHeight
                        ?: 0F),
                    0F
                )
            )
            robotMapId = primaryMapInfo.id
            // The entrance is the first two corners, the top edge of the square.
            entrancePoints!!.add(
                points!![0] //门口的第一个点
            )
            entrancePoints!!.add(
                points!![1] //门口的第二个点
            )

            // The view points are worked out again from the map points with the current scale and
            // padding.
            points?.forEach { point ->
                appUsePoints!!.add(
                    PointF(
                        ((point.x
                            ?: 0F) - (primaryMapInfo.minWidth ?: 0F)) * mPointScale + DrawMapUtils.padding / 2,
                        ((point.y
                            ?: 0F) - (primaryMapInfo.minHeight ?: 0F)) * mPointScale + DrawMapUtils.padding / 2
                    )
                )
            }

            // The entrance view points are the same PointF objects as the first two elevator view
            // points, so moving one moves the other.
            appUseeEntrancePoints?.add(
                appUsePoints!![0] //门口的第一个点
            )
            appUseeEntrancePoints?.add(
                appUsePoints!![1] //门口的第二个点
            )

            // The elevator is only selected here and is not added to the map data.
            currentChooseElevator.postValue(this)
        }
    }

    //手动增加货架
    fun addShelf() {
        Obstacle().apply {
            points = ArrayList()

            //中心的坐标
            val downPoint = PointF(viewWidth / 2F, viewHeight / 2F)

            points!!.add(
                MapPoint( // 左上角
                    (downPoint.x - 50F - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minWidth
                        ?: 0F),
                    (downPoint.y - 50F - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minHeight
                        ?: 0F),
                    0F
                )
            )
            points!!.add(
                MapPoint( // 右上角
                    (downPoint.x + 50F - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minWidth
                        ?: 0F),
                    (downPoint.y - 50F - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minHeight
                        ?: 0F),
                    0F
                )
            )
            points!!.add(
                MapPoint( // 右下角
                    (downPoint.x + 50F - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minWidth
                        ?: 0F),
                    (downPoint.y + 50F - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minHeight
                        ?: 0F),
                    0F
                )
            )
            points!!.add(
                MapPoint( // 左下角
                    (downPoint.x - 50F - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minWidth
                        ?: 0F),
                    (downPoint.y + 50F - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minHeight
                        ?: 0F),
                    0F
                )
            )
            // Four faces named A to D are created, all detectable.
            ArrayList<ObstaclePlaneInfo>().let {
                it.add(
                    ObstaclePlaneInfo(
                        isDetectable = true, planeName = "A"
                    )
                )
                it.add(
                    ObstaclePlaneInfo(
                        isDetectable = true, planeName = "B"
                    )
                )
                it.add(
                    ObstaclePlaneInfo(
                        isDetectable = true, planeName = "C"
                    )
                )
                it.add(
                    ObstaclePlaneInfo(
                        isDetectable = true, planeName = "D"
                    )
                )
                obstaclePlaneDtos = it
            }
            // The shelf is added to the user obstacles, if that list exists, and then selected,
            // which redraws through the observer.
            primaryMapInfo.userObstacles?.add(this)
            currentChooseShelf.postValue(this)
        }
    }

    //拦停线区数据对象
    class InterceptLine(
        var lineSegment: LineSegment? = null,
        var view: View,
        var primaryMapInfo: MapDataInfoV2,
    ) : MapElement() {

        /**
         * 取线段中点作为关闭点
         */
        override fun setClosePoint(): PointF {
            // Takes the midpoint of the view ends: (10,20) and (30,60) give (20,40).
            val closePoint = PointF()
            closePoint.x = ((lineSegment?.startApp?.x ?: 0F) + (lineSegment?.endApp?.x ?: 0F)) / 2
            closePoint.y = ((lineSegment?.startApp?.y ?: 0F) + (lineSegment?.endApp?.y ?: 0F)) / 2
            return closePoint
        }

        /**
         * Intersects A with B, by default the view's unscaled rectangle (0,0)-(width,height), then
         * XORs A with that intersection; an empty result means no part of A lies outside B. The
         * Boolean results of op are not checked.
         */
        private fun isPathFullyContained(pathA: Path, pathB: Path? = null): Boolean {
            // 如果没有传递pathB，则使用View范围的矩形
            val defaultRect = pathB ?: Path().apply {
                moveTo(0f, 0f)
                lineTo(view.width.toFloat(), 0f)
                lineTo(view.width.toFloat(), view.height.toFloat())
                lineTo(0f, view.height.toFloat())
                close() // 闭合多边形
            }

            // 路径A与路径B的交集
            val result = Path()
            result.op(pathA, defaultRect, Path.Op.INTERSECT)

            // 路径A与交集的差异
            val difference = Path()
            difference.op(pathA, result, Path.Op.XOR)

            // 如果差集为空，表示路径A完全在路径B内
            return difference.isEmpty
        }

        // 平移
        override fun transform(point: PointF, mPointScale: Float, minExclusionWidth: Float) {
            // 检查 lastPoint 是否为 null
            if (lastPoint == null) {
                // The first call only records the anchor; isPreMove normally sets it already, so
                // the first drag step moves the line at once.
                lastPoint = point
                return
            }

            // 计算位移
            val tempDx: Float = point.x - lastPoint!!.x
            val tempDy: Float = point.y - lastPoint!!.y
            // A line has no area for Path.op, so a third vertex one pixel up and left of the
            // stored end closes it into a thin triangle.
            val path = Path().apply {
                moveTo((lineSegment?.startApp?.x ?: 0F) + tempDx, (lineSegment?.startApp?.y ?: 0F) + tempDy)
                lineTo((lineSegment?.endApp?.x ?: 0F) + tempDx, (lineSegment?.endApp?.y ?: 0F) + tempDy)
                lineTo((lineSegment?.endApp?.x ?: 0F) - 1, (lineSegment?.endApp?.y ?: 0F) - 1)
                close()
            }
            // 检查是否超出地图范围
            if (!isPathFullyContained(path) && needRestrictedArea) {
                // When the move would leave the view, the anchor still moves to the finger so the
                // next step is measured from here and the line stays where it is.
                lastPoint = point
                Utils.slowToast(view.context.getString(R.string.robot_out_of_map), view.context)
                return
            }

            // 更新起始点和结束点
            lineSegment?.startApp?.x = lineSegment?.startApp?.x!! + tempDx
            lineSegment?.startApp?.y = lineSegment?.startApp?.y!! + tempDy
            lineSegment?.endApp?.x = lineSegment?.endApp?.x!! + tempDx
            lineSegment?.endApp?.y = lineSegment?.endApp?.y!! + tempDy

            lineSegment?.start?.x = ((lineSegment?.startApp?.x ?: 0F) - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minWidth ?: 0F)
            lineSegment?.start?.y = ((lineSegment?.startApp?.y ?: 0F) - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minHeight ?: 0F)

            lineSegment?.end?.x = ((lineSegment?.endApp?.x ?: 0F) - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minWidth ?: 0F)
            lineSegment?.end?.y = ((lineSegment?.endApp?.y ?: 0F) - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minHeight ?: 0F)

            lastPoint = point
        }

        //拉伸
        override fun stretch(currentPoint: PointF, point: PointF, mPointScale: Float, minExclusionWidth: Float) {

            KLog.e("abccc", "进入拉伸 2")
            val path = Path().apply {
                when {
                    // The dragged end is found by comparing values with the current ends; the
                    // moved end is joined to the fixed one for the bounds check.
                    lineSegment?.startApp == currentPoint -> {
                        moveTo(point.x, point.y)
                        lineTo(lineSegment?.endApp?.x ?: 0F, lineSegment?.endApp?.y ?: 0F)
                    }

                    lineSegment?.endApp == currentPoint -> {
                        moveTo(lineSegment?.startApp?.x ?: 0F, lineSegment?.startApp?.y ?: 0F)
                        lineTo(point.x, point.y)
                    }
                }
                lineTo((lineSegment?.endApp?.x ?: 0F) - 1, (lineSegment?.endApp?.y ?: 0F) - 1)
                close()
            }

            // 检查是否超出地图范围
            if (!isPathFullyContained(path) && needRestrictedArea) {
                Utils.slowToast(view.context.getString(R.string.robot_out_of_map), view.context)
                return
            }
            // 新点与固定点判断
            if (lineSegment?.startApp == currentPoint) {
                val otherPoint = lineSegment?.endApp ?: PointF()

                if (isLengthInDistance(point, otherPoint, minExclusionWidth)) {
                    Utils.slowToast(view.context.getString(R.string.robot_out_of_min_scale), view.context)
                    return
                }
            }

            if (lineSegment?.endApp == currentPoint) {
                val otherPoint = lineSegment?.startApp ?: PointF()
                if (isLengthInDistance(point, otherPoint, minExclusionWidth)) {
                    Utils.slowToast(view.context.getString(R.string.robot_out_of_min_scale), view.context)
                    return
                }
            }
            // 确定当前点并更新其坐标
            if (lineSegment?.startApp == currentPoint) {
                KLog.e("abccc", "进入拉伸 22")
                // Only the map-coordinate end is written here; the view-coordinate copy is left as
                // it is.
                lineSegment?.start?.x = ((point.x - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minWidth ?: 0F))
                lineSegment?.start?.y = ((point.y - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minHeight ?: 0F))

            }
            KLog.e("abccc", "进入拉伸 3")
            if (lineSegment?.endApp == currentPoint) {
                KLog.e("abccc", "进入拉伸 33")
                lineSegment?.end?.x = ((point.x - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minWidth ?: 0F))
                lineSegment?.end?.y = ((point.y - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minHeight ?: 0F))
            }
        }

    }

    //区域数据对象
    class ExclusionArea(
        var listPoint: MutableList<MapPoint>? = mutableListOf(),
        var appUsePath: Path? = null,
        var appListPoint: MutableList<PointF>? = mutableListOf(),
        var view: View,
        var primaryMapInfo: MapDataInfoV2
    ) : MapElement() {

        /**
         * Same containment test as the line version: A minus its intersection with the view
         * rectangle must be empty.
         */
        private fun isPathFullyContained(pathA: Path, pathB: Path? = null): Boolean {
            // 如果没有传递pathB，则使用View范围的矩形
            val defaultRect = pathB ?: Path().apply {
                moveTo(0f, 0f)
                lineTo(view.width.toFloat(), 0f)
                lineTo(view.width.toFloat(), view.height.toFloat())
                lineTo(0f, view.height.toFloat())
                close() // 闭合多边形
            }

            // 路径A与路径B的交集
            val result = Path()
            result.op(pathA, defaultRect, Path.Op.INTERSECT)

            // 路径A与交集的差异
            val difference = Path()
            difference.op(pathA, result, Path.Op.XOR)

            // 如果差集为空，表示路径A完全在路径B内
            return difference.isEmpty
        }

        /**
         * 取包围矩形的右上角作为关闭点
         */
        override fun setClosePoint(): PointF {
            // appUsePath must be set before the close icon is placed; the icon sits at the
            // top-right of the path bounds.
            val rectF = RectF()
            appUsePath!!.computeBounds(rectF, true)
            return PointF(rectF.right, rectF.top)
        }

        // 平移
        override fun transform(point: PointF, mPointScale: Float, minExclusionWidth: Float) {
            KLog.e("abccc", "进入平移1")

            // 检查 lastPoint 是否为 null
            if (lastPoint == null) {
                // The first call only records the anchor, as for lines.
                lastPoint = point
                return
            }
            // 计算位移
            val tempDx: Float = point.x - lastPoint!!.x
            val tempDy: Float = point.y - lastPoint!!.y
            KLog.e("abccc", "进入平移2")
            // The moved outline is built from copies first, so nothing changes when the bounds
            // check fails.
            val tempList = mutableListOf<PointF>().apply {
                appListPoint?.forEach {
                    add(
                        PointF(
                            it.x + tempDx, it.y + tempDy
                        )
                    )
                }
            }
            val path = Path()
            tempList.forEachIndexed { index, pointF ->
                when (index) {
                    0 -> path.moveTo(pointF.x, pointF.y)
                    else -> path.lineTo(pointF.x, pointF.y)
                }
            }
            path.close()

            // 检查是否超出地图范围
            if (!isPathFullyContained(path) && needRestrictedArea) {
                // On a failed check the anchor follows the finger, so the area waits where it is
                // instead of jumping later.
                lastPoint = point
                KLog.e("abccc", "进入校验失败")
                Utils.slowToast(view.context.getString(R.string.robot_out_of_map), view.context)
                return
            }
            appListPoint?.forEach { pointF ->
                pointF.x += tempDx
                pointF.y += tempDy
            }
            KLog.e("abccc", "进入平移3" + tempDx.toString() + "__" + tempDy.toString())
            // Each map point is shifted by the view delta converted to map units.
            listPoint?.forEach { mapPoint ->
                mapPoint.x = (mapPoint.x ?: 0F) + tempDx / mPointScale
                mapPoint.y = (mapPoint.y ?: 0F) + tempDy / mPointScale
            }
            lastPoint = point
        }

        //拉伸
        override fun stretch(currentPoint: PointF, point: PointF, mPointScale: Float, minExclusionWidth: Float) {

            KLog.e("abccc", "进入拉伸 2")
            appListPoint?.forEachIndexed { index, mapDataInfoPoint ->
                if (currentPoint == mapDataInfoPoint) {
                    mapDataInfoPoint.x = point.x
                    mapDataInfoPoint.y = point.y

                    // Corners are indexed 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left,
                    // and indices wrap at 3 and 0. The previous corner shares x with an even index
                    // and y with an odd one, and the next corner the other way round. Dragging
                    // corner 0 to (5,7) sets corner 3's x to 5 and corner 1's y to 7, so the shape
                    // stays an axis-aligned rectangle.
                    val onePoint = appListPoint?.get(if (index - 1 < 0) 3 else index - 1)
                    if (index % 2 == 0) {
                        onePoint?.x = point.x
                    } else {
                        onePoint?.y = point.y
                    }

                    val twoPoint = appListPoint?.get(if (index + 1 > 3) 0 else index + 1)
                    if (index % 2 == 0) {
                        twoPoint?.y = point.y
                    } else {
                        twoPoint?.x = point.x
                    }
                }
            }
            // The view corners have already been changed at this point; the outline is checked
            // against the view afterwards, and the map points are updated only when both checks
            // pass.
            val path = Path()
            appListPoint?.forEachIndexed { index, mapDataInfoPoint ->
                when (index) {
                    0 -> path.moveTo(mapDataInfoPoint.x, mapDataInfoPoint.y)
                    else -> path.lineTo(mapDataInfoPoint.x, mapDataInfoPoint.y)
                }
            }
            path.close()

            // 检查是否超出地图范围
            if (!isPathFullyContained(path) && needRestrictedArea) {
                Utils.slowToast(view.context.getString(R.string.robot_out_of_map), view.context)
                return
            }
            // Width is the distance from corner 0 to 1 and height from 1 to 2; both must be larger
            // than minExclusionWidth, so with a limit of 30 px a 30x80 rectangle is refused.
            val currentWidth = length(appListPoint?.get(0) ?: PointF(), appListPoint?.get(1) ?: PointF())
            val currentHeight = length(appListPoint?.get(1) ?: PointF(), appListPoint?.get(2) ?: PointF())
            if (currentWidth <= minExclusionWidth || currentHeight <= minExclusionWidth) {
                Utils.slowToast(view.context.getString(R.string.robot_out_of_min_scale), view.context)
                return
            }
            // When currentPoint is the same PointF object that isClickPoint stored in
            // appListPoint, it has moved with that corner above and still matches here.
            appListPoint?.forEachIndexed { index, mapDataInfoPoint ->
                if (currentPoint == mapDataInfoPoint) {
                    KLog.e("abccc", "进入拉伸 3" + listPoint?.toString())
                    // 确定当前点并更新其坐标

                    listPoint?.get(index)?.x = ((point.x - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minWidth ?: 0F))
                    listPoint?.get(index)?.y = ((point.y - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minHeight ?: 0F))

                    val onePoint = listPoint?.get(if (index - 1 < 0) 3 else index - 1)
                    if (index % 2 == 0) {
                        onePoint?.x = ((point.x - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minWidth ?: 0F))
                    } else {
                        onePoint?.y = ((point.y - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minHeight ?: 0F))
                    }

                    val twoPoint = listPoint?.get(if (index + 1 > 3) 0 else index + 1)
                    if (index % 2 == 0) {
                        twoPoint?.y = ((point.y - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minHeight ?: 0F))
                    } else {
                        twoPoint?.x = ((point.x - DrawMapUtils.padding / 2F) / mPointScale + (primaryMapInfo.minWidth ?: 0F))
                    }
                    KLog.e("abccc", "进入拉伸 4" + listPoint?.toString())
                }
            }
        }

        /**
         * Straight-line distance between the two points.
         */
        private fun length(point1: PointF, point2: PointF): Float {
            return sqrt(point2.x.minus(point1.x).toDouble().pow(2.0).toFloat() + point2.y.minus(point1.y).toDouble().pow(2.0).toFloat())
        }

    }

    //封装对象，组和点的数据
    abstract class MapElement {

        /**
         * Cached icon position, computed on first use and only recomputed when a caller forces it.
         */
        private var closePoint: PointF? = null

        /**
         * 用于关闭图标或修改的点，具体类型的实现方式可以自行确定
         *
         * @return 区域或线的关闭点
         */
        abstract fun setClosePoint(): PointF

        fun getPointDrawIcon(isForceRefresh: Boolean = false): PointF {
            if (closePoint == null || isForceRefresh) {
                closePoint = setClosePoint()
            }
            return closePoint!!
        }

        /**
         * 检查当前点击点是否对应于线或区域关闭图标
         *
         * @param point 当前点击的点
         * @return 如果点击区域包含点，则返回 true，否则返回 false
         */
        fun isClickClose(point: PointF?, isForceRefresh: Boolean = false): Boolean {
            // A tap counts when it is strictly less than 10 px from the icon; then the state
            // becomes 3 and the icon point becomes the touched point. A null point returns false,
            // but the icon position is still computed.
            if (closePoint == null || isForceRefresh) {
                closePoint = setClosePoint()
            }
            if (point == null) return false
            val isClick = sqrt(closePoint!!.x.minus(point.x).toDouble().pow(2.0).toFloat() + closePoint!!.y.minus(point.y).toDouble().pow(2.0).toFloat()) < 10F
            if (isClick) {
                currentDownClickPoint = closePoint
                state = 3 // 点击关闭
            }
            return isClick
        }

        //用于存储当前的点，比如在线上或者面里面的点最近的那点，确保平移是自己原来的点上移动。
        var lastPoint: PointF? = null

        // 当前点击区域的点
        var currentDownClickPoint: PointF? = null

        //状态，用于拉伸还是平移
        var state: Int = 0

        //是否需要电子围栏功能处理
        var needRestrictedArea = true

        //平移
        abstract fun transform(point: PointF, mPointScale: Float, minExclusionWidth: Float)

        //拉伸
        abstract fun stretch(currentPoint: PointF, point: PointF, mPointScale: Float, minExclusionWidth: Float)

        /**
         * 检查点是否为移动情况
         *
         * @param point 当前点的坐标
         * @return 如果是移动，则返回 true，否则返回 false
         */
        fun isPreMove(point: PointF): Boolean {
            // A line is grabbed within 32 px of the segment and an area anywhere inside its path.
            // On a hit, lastPoint is set so the next transform moves relative to this touch, and
            // the state becomes 2.
            when (this) {
                is InterceptLine -> {
                    lineSegment!!.apply {
                        if (isClickOnLine(point)) {
                            lastPoint = point
                            state = 2 // 预备平移
                            return true
                        }
                    }
                }

                is ExclusionArea -> {
                    if (isInRegion(point, appUsePath)) {
                        lastPoint = point
                        state = 2 // 预备平移
                        return true
                    }
                }

            }
            return false
        }

        // 提取区域判断逻辑为方法
        private fun isInRegion(point: PointF, path: Path?): Boolean {
            // Without a path nothing can be hit.
            if (path == null) {
                return false
            }
            val region = Region()
            val rectF = RectF()
            path.computeBounds(rectF, true)
            // The region is clipped to the path bounds cut to whole pixels, so containment is
            // tested on integer pixels.
            region.setPath(path, Region(rectF.left.toInt(), rectF.top.toInt(), rectF.right.toInt(), rectF.bottom.toInt()))

            // As a side effect, an area's appListPoint is reset to the four corners of its
            // bounding box, which transform then moves.
            if (this is ExclusionArea) {
                // 获取矩形范围
                val boundingRect = RectF()
                path.computeBounds(boundingRect, true)

                // 获取四个顶点并按顺序添加到列表中
                val cornerPoints = getRectFCorners(boundingRect)

                // 按顶点顺序存储到 appListPoint 中
                (this as ExclusionArea).appListPoint = cornerPoints.toMutableList()
            }

            return region.contains(point.x.toInt(), point.y.toInt())
        }


        /**
         * 检查点是否为拉伸情况
         *
         * @param point 当前点的坐标
         * @return 如果是拉伸，则返回 true，否则返回 false
         */
        fun isClickPoint(point: PointF): Boolean {
            when (this) {
                is InterceptLine -> {
                    lineSegment!!.apply {
                        when {
                            // The start is checked first, so when both ends are within 28 px the
                            // start wins.
                            isLengthInDistance(startApp, point) -> {
                                currentDownClickPoint = startApp
                                state = 1 // 预备拉伸
                                return true
                            }

                            isLengthInDistance(endApp, point) -> {
                                currentDownClickPoint = endApp
                                state = 1 // 预备拉伸
                                return true
                            }

                            else -> {}
                        }
                    }
                }

                is ExclusionArea -> {

                    // Corners are tested in the order top-left, top-right, bottom-right,
                    // bottom-left and the first one within 28 px is taken; the same corner objects
                    // become appListPoint, so the grabbed point is one of them.
                    val boundingRect = RectF()
                    appUsePath!!.computeBounds(boundingRect, true)
                    val cornerPoints = getRectFCorners(boundingRect)
                    cornerPoints.forEach {
                        if (isLengthInDistance(point, it)) {
                            currentDownClickPoint = it
                            // 保存顶点用于拉伸
                            appListPoint = cornerPoints.toMutableList()
                            state = 1 // 预备拉伸
                            return true
                        }

                    }
                }
            }
            return false
        }

        /**
         * 检查两点是否相距小于给定距离
         *
         * @param point1 第一个点
         * @param point2 第二个点
         * @param distance 距离阈值，默认28
         * @return 如果两点之间的距离小于给定距离，则返回 true，否则返回 false
         */
        fun isLengthInDistance(point1: PointF, point2: PointF, distance: Float = 28F): Boolean {
            // The test is strictly less than: (0,0) and (3,4) are 5 apart, which is inside the
            // default 28.
            return sqrt(point2.x.minus(point1.x).toDouble().pow(2.0).toFloat() + point2.y.minus(point1.y).toDouble().pow(2.0).toFloat()) < distance
        }

        // 获取 RectF 的四个顶点并按顺序排列
        private fun getRectFCorners(rectF: RectF): MutableList<PointF> {
            // This order sets the index parity that ExclusionArea.stretch relies on.
            val corners = mutableListOf<PointF>()
            corners.add(PointF(rectF.left, rectF.top))    // 左上角
            corners.add(PointF(rectF.right, rectF.top))   // 右上角
            corners.add(PointF(rectF.right, rectF.bottom)) // 右下角
            corners.add(PointF(rectF.left, rectF.bottom))  // 左下角
            return corners // 返回有序的顶点列表
        }


    }

    /**
     * 线段
     */
    class LineSegment(val start: MapPoint, val end: MapPoint) { //start和end是地图的实际坐标
        /**
         *  计算与线段间距应该用这两个点
         */
        var startApp = PointF() // startApp机器人APP上显示的点
        /**
         * Both view points start at (0,0) and are set outside the constructor; transform moves
         * them and stretch reads them.
         */
        var endApp = PointF() // endApp机器人APP上显示的点


        /**
         * 判断点击点是否位于线段附近
         *
         * @param point 当前点坐标
         * @param tolerance 线的点击范围默认为32
         * @return 如果点击点在线上
         */
        fun isClickOnLine(point: PointF, tolerance: Float = 32F): Boolean {
            // 检查线段是否是同一点
            if (startApp == endApp) {
                // 如果线段是同一点，检查点击点与该点的距离
                val distance = hypot(point.x - startApp.x, point.y - startApp.y)
                // When both ends coincide there is no direction to project on, so the plain
                // distance to that point is used, which also avoids dividing by zero.
                return distance <= tolerance
            }

            // 向量计算
            val lineVectorX = endApp.x - startApp.x
            val lineVectorY = endApp.y - startApp.y
            // t is the projection of the tap onto the segment, 0 at the start and 1 at the end.
            // From (0,0) to (100,0), a tap at (50,20) gives t = 5000 / 10000 = 0.5, the closest
            // point (50,0) and a distance of 20, within 32; a tap at (150,0) gives t = 1.5, clamps
            // to the end and is 50 away, so it misses.
            val t = ((point.x - startApp.x) * lineVectorX + (point.y - startApp.y) * lineVectorY) / (lineVectorX * lineVectorX + lineVectorY * lineVectorY)

            val closestPoint: PointF = when {
                t < 0 -> startApp // 最近点在线段的起点
                t > 1 -> endApp   // 最近点在线段的终点
                else -> PointF(startApp.x + t * lineVectorX, startApp.y + t * lineVectorY) // 最近点在线段上
            }

            // 计算点击点到最近点的距离
            val distance = hypot(point.x - closestPoint.x, point.y - closestPoint.y)
            return distance <= tolerance
        }
    }

    /**
     * Callbacks for renaming a region, long-pressing a robot and tapping an obstacle; the view
     * hands the listener to TouchMapUtils with each touch event.
     */
    interface OnQuadrilateralV2ViewListener {
        /**
         * 地图编辑要求提供区域的重命名功能。
         *
         * @param regionId 地图区域的ID
         * @param regionName 地图原有名称
         */
        fun onAreaReNameClick(regionId: Int?, regionName: String?)

        /**
         * 长按事件，用于选中车辆
         *
         * @param robotStatus 机器人状态
         */
        fun onCarLongClick(robotStatus: RobotStatus)

        /**
         * 切换货架的点击监听器
         *
         * @param point 用户点击的点
         * @param obstacle 货架
         */
        fun onObstacleClick(point: PointF?, obstacle: Obstacle?)
    }

}
