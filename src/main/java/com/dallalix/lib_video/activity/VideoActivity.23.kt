package com.dallalix.lib_video.activity

import android.graphics.PointF
import android.view.View
import android.view.ViewTreeObserver
import com.oblaria.lib_video.databinding.ActivityVideoBinding
import com.google.gson.reflect.TypeToken
import com.dallalix.lib_video.widget.BottomAiTaskCheckDialog
import com.dallalix.lib_video.widget.NewDragPointView
import com.dallalix.lib_video.widget.UnifiedDetectionView
import com.teldatro.model.ai.event.AiTaskAlgo
import com.teldatro.model.ai.event.CloudAlgoArea
import com.teldatro.model.ai.event.DetectAreaInfo
import com.teldatro.model.ai.event.DeviceArea
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.widget.CommonPopupWindow
import java.util.ArrayList

class VideoActivity : ToolbarActivity(), CommonPopupWindow.ViewInterface {

    var binding: ActivityVideoBinding? = null
    lateinit var aiTaskCheckBottomDialog: BottomAiTaskCheckDialog
    var allAlgo: List<AiTaskAlgo> = ArrayList()
    private val tembLabelList = mutableListOf<AiTaskAlgo>()
    /**
     * Exposes the mutable backing list through a read-only type, so callers see later changes to
     * it.
     */
    fun getTembLabelList(): List<AiTaskAlgo> {
        return tembLabelList
    }
    private var mRectHorLength = 0f
    private var mRectVerLength = 0f

    private var screenHorWidth = 0
    private var screenHorlength = 0
    var screenWidth = 0

    private var isPortrait = false
    fun changePointView(isLandScape: Boolean) {
        if (isLandScape) {
            screenHorWidth = DeviceUtils.getScreenSize(mContext).x
            screenHorlength = DeviceUtils.getScreenSize(mContext).y
            mRectHorLength = screenHorWidth / 3f
            // The integer product is divided as a float, so a height of 1080 gives 1080*16/27 =
            // 640.
            mRectVerLength = DeviceUtils.getScreenSize(mContext).y * 16 / 27f
        } else {
            screenWidth = DeviceUtils.getScreenSize(mContext).x
            // In portrait the default mark is a square one third of the width, for example 360 for
            // a width of 1080.
            mRectHorLength = screenWidth / 3f
            mRectVerLength = screenWidth / 3f
        }
        binding?.flMark?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself so the height is applied on the first layout pass
                // only.
                binding?.flMark?.viewTreeObserver?.removeOnGlobalLayoutListener(
                    this
                )
                // Portrait keeps a 16:9 box under the full width, for example 1080 wide gives 607
                // high. Landscape uses the full screen height.
                val height =
                    if (isLandScape) DeviceUtils.getScreenSize(mContext).y else screenWidth * 9 / 16
                binding?.flMark?.layoutParams?.height = height
                binding?.flMark?.requestLayout()
            }
        })
        val childCount = binding?.flMark?.childCount
        if (childCount != null && childCount > 0) {
            for (i in 0 until childCount) {
                if (binding?.flMark?.getChildAt(i)  is NewDragPointView) {
                    val view = binding?.flMark?.getChildAt(i) as NewDragPointView
                    view.let {
                        val list: MutableList<NewDragPointView.Polygon> = it.polygons
                        getContourEdgePoints1(isLandScape, list)
                        view.screenSwitch1()
                    }
                } else if (binding?.flMark?.getChildAt(i)  is UnifiedDetectionView) {
                    val view = binding?.flMark?.getChildAt(i) as UnifiedDetectionView
                    view.let {
                        if (isLandScape) {
                            // The ratio divides by the width of the other orientation, so both
                            // screenWidth and screenHorWidth must have been set by earlier calls
                            // before this scaling is meaningful.
                            view.setOriginalX(view.getOriginalX() * screenHorWidth / screenWidth)
                            view.setOriginalY(view.getOriginalY() * screenHorlength / (screenWidth * 9 / 16))
                        } else {
                            view.setOriginalX(view.getOriginalX() * screenWidth / screenHorWidth)
                            view.setOriginalY(view.getOriginalY() * (screenWidth * 9 / 16) / screenHorlength)
                        }
                        view.setSquareSize(mRectHorLength)
                    }
                }
            }
        }

    }

    private fun addDragPoint(
        wh1: FloatArray,
        labelBean: AiTaskAlgo,
        visible: Boolean,
        nvrArea: DetectAreaInfo?,
        cloudArea: DeviceArea?,
    ) {
        // nvrArea takes precedence over cloudArea. With neither, the view starts with no points.
        val dragPointView = NewDragPointView(this, null, 0, 0, wh1, when {
            nvrArea != null -> {
                getNvrContourEdgePoints(nvrArea!!)
            }

            cloudArea != null -> {
                getCloudContourEdgePoints(cloudArea!!)
            }

            else -> {
                mutableListOf()
            }
        }, labelBean, object : NewDragPointView.CallBack {
            /**
             * 点击事件
             * @param drawView   点击了当前绘制对象
             */
            override fun onDownClick(drawView: View) {
                //保证每次点击时都遍历列表，只有当前选中元素可以圆形循环运动，其它的遍历时停止运动
                for (i in 0 until binding?.flMark?.childCount!!) {
                    if (binding?.flMark?.getChildAt(i)  is NewDragPointView) {
                        val bean = binding?.flMark?.getChildAt(i) as NewDragPointView
                        // Only the view that was touched gets enableCircular. Every other
                        // NewDragPointView has it cleared.
                        bean.enableCircular = (bean == drawView)
                    }
                }
            }

            /**
             * 拷贝操作
             * @param  drawView  当前绘制对象
             */
            override fun onCopyClick(drawView: View) {
                addNewMark()

            }

            /**
             * 切换算法操作
             * @param  drawView  当前绘制对象
             */
            override fun onSwitchClick(drawView: View) {
                // 切换当前view的算法
                val filter = allAlgo
                    .filter { !isPassengeFlow(it.algoCode) }
                val filterSwitch = ArrayList<AiTaskAlgo>()
                filter.forEachIndexed { index, algo ->
                    if (index < filter.size - 2) {
                        if (!algo.groupName.isNullOrEmpty() && filter[index + 1].groupName.isNullOrEmpty()) {
                            filterSwitch.add(algo)
                        } else if (algo.groupName.isNullOrEmpty()) {
                            filterSwitch.add(algo)
                        }
                    } else if (index == filter.size - 2) {
                        if (algo.groupName.isNullOrEmpty()) {
                            filterSwitch.add(algo)
                        }
                    } else {
                        // The last entry is always kept.
                        filterSwitch.add(algo)
                    }
                }

                aiTaskCheckBottomDialog.updateList(
                    filterSwitch,
                    (drawView as NewDragPointView).labelName.algoCode,
                    isPortrait
                )
            }

            /**
             * 删除操作
             * @param  drawView  当前绘制对象
             */
            override fun onDelectClick(drawView: View) {
                //删除同时移除显示列表中的元素，即不再绘制当前对象
                for (i in 0 until binding?.flMark?.childCount!!) {
                    if (binding?.flMark?.getChildAt(i)  is NewDragPointView) {
                        val bean = binding?.flMark?.getChildAt(i) as NewDragPointView

                        // Only the first matching child is removed, and the loop stops there.
                        if (bean == drawView) {
                            binding?.flMark?.removeView(bean)
                            break
                        }
                    }
                }
                // updateFragmentTask1 runs only when isContainEventLabelId returns false for the
                // deleted view's algoCode.
                if (!isContainEventLabelId((drawView as NewDragPointView).labelName.algoCode)) {
                    updateFragmentTask1()
                }


            }
        })
        // A hidden view is still added to flMark, so later scans of its children still reach it.
        dragPointView.visibility = if (visible) View.VISIBLE else View.GONE
        dragPointView.isNormalQuad = true
        binding?.flMark?.addView(dragPointView)
    }

    fun getContourEdgePoints(labelBean: AiTaskAlgo): MutableList<PointF> {
        return mutableListOf<PointF>().apply {
            // Precedence: a non-empty detectAreaInfo is used first, then a default centred
            // rectangle when deviceAreaList is null or empty, then deviceAreaList.
            if (labelBean.detectAreaInfo?.isNotEmpty() == true) {
                if (isPortrait) {
                    labelBean.detectAreaInfo?.forEach {
                        // Each area adds four corners in A, B, C, D order, so the list size is
                        // always a multiple of four.
                        add(
                            PointF(
                                screenWidth * it.pointAX,
                                screenWidth * it.pointAY * 9 / 16
                            )
                        )
                        add(
                            PointF(
                                screenWidth * it.pointBX,
                                screenWidth * it.pointBY * 9 / 16
                            )
                        )
                        add(
                            PointF(
                                screenWidth * it.pointCX,
                                screenWidth * it.pointCY * 9 / 16
                            )
                        )
                        add(
                            PointF(
                                screenWidth * it.pointDX,
                                screenWidth * it.pointDY * 9 / 16
                            )
                        )
                    }
                } else {
                    labelBean.detectAreaInfo?.forEach {
                        add(
                            PointF(
                                screenHorWidth * it.pointAX,
                                screenHorlength * it.pointAY
                            )
                        )
                        add(
                            PointF(
                                screenHorWidth * it.pointBX,
                                screenHorlength * it.pointBY
                            )
                        )
                        add(
                            PointF(
                                screenHorWidth * it.pointCX,
                                screenHorlength * it.pointCY
                            )
                        )
                        add(
                            PointF(
                                screenHorWidth * it.pointDX,
                                screenHorlength * it.pointDY
                            )
                        )
                    }
                }
            } else if (labelBean.deviceAreaList.isNullOrEmpty()) {
                if (isPortrait) {
                    // Corners go top-left, top-right, bottom-right, bottom-left. With width 1080
                    // and side 360, the left edge is (1080-360)/2 = 360 and the top edge is
                    // (607-360)/2 = 123.5.
                    add(
                        PointF(
                            (screenWidth - mRectHorLength) / 2,
                            (screenWidth * 9 / 16 - mRectVerLength) / 2
                        )
                    )
                    add(
                        PointF(
                            (screenWidth + mRectHorLength) / 2,
                            (screenWidth * 9 / 16 - mRectVerLength) / 2
                        )
                    )
                    add(
                        PointF(
                            (screenWidth + mRectHorLength) / 2,
                            (screenWidth * 9 / 16 + mRectVerLength) / 2
                        )
                    )
                    add(
                        PointF(
                            (screenWidth - mRectHorLength) / 2,
                            (screenWidth * 9 / 16 + mRectVerLength) / 2
                        )
                    )
                } else {
                    add(
                        PointF(
                            (screenHorWidth - mRectHorLength) / 2,
                            (screenHorlength - mRectVerLength) / 2
                        )
                    )
                    add(
                        PointF(
                            (screenHorWidth + mRectHorLength) / 2,
                            (screenHorlength - mRectVerLength) / 2
                        )
                    )
                    add(
                        PointF(
                            (screenHorWidth + mRectHorLength) / 2,
                            (screenHorlength + mRectVerLength) / 2
                        )
                    )
                    add(
                        PointF(
                            (screenHorWidth - mRectHorLength) / 2,
                            (screenHorlength + mRectVerLength) / 2
                        )
                    )
                }
            } else {
                if (isPortrait) {
                    // Points are added here only when isPortrait is set.
                    labelBean.deviceAreaList?.forEach {
                        GsonUtils.fromJson<MutableList<CloudAlgoArea>>(
                            it.pointInfo,
                            object : TypeToken<MutableList<CloudAlgoArea>>() {}.type
                        )?.forEach {
                            // Cloud coordinates are on a 640 grid and both axes are scaled by
                            // screenWidth. For example, x 320 with a width of 1080 gives 540.
                            add(PointF(screenWidth * it.x.toFloat() / 640, screenWidth * it.y.toFloat() / 640))
                        }
                    }
                }
            }
        }
    }

    fun getNvrContourEdgePoints(bean: DetectAreaInfo): MutableList<PointF> {
        return mutableListOf<PointF>().apply {
            if (isPortrait) {
                // A, B, C and D are fractions of the drawing area, and the y fraction is scaled by
                // the 16:9 portrait height.
                add(PointF(screenWidth * bean.pointAX, screenWidth * bean.pointAY * 9 / 16))
                add(PointF(screenWidth * bean.pointBX, screenWidth * bean.pointBY * 9 / 16))
                add(PointF(screenWidth * bean.pointCX, screenWidth * bean.pointCY * 9 / 16))
                add(PointF(screenWidth * bean.pointDX, screenWidth * bean.pointDY * 9 / 16))
            } else {
                add(PointF(screenHorWidth * bean.pointAX, screenHorlength * bean.pointAY))
                add(PointF(screenHorWidth * bean.pointBX, screenHorlength * bean.pointBY))
                add(PointF(screenHorWidth * bean.pointCX, screenHorlength * bean.pointCY))
                add(PointF(screenHorWidth * bean.pointDX, screenHorlength * bean.pointDY))
            }
        }
    }

    fun getCloudContourEdgePoints(bean: DeviceArea): MutableList<PointF> {
        return mutableListOf<PointF>().apply {
            GsonUtils.fromJson<MutableList<CloudAlgoArea>>(
                bean.pointInfo,
                object : TypeToken<MutableList<CloudAlgoArea>>() {}.type
            )?.let {
                if (isPortrait) {
                    it.forEach {
                        add(PointF(screenWidth * it.x.toFloat() / 640, screenWidth * it.y.toFloat() / 640))
                    }
                } else {
                    it.forEach {
                        add(PointF(screenWidth * it.x.toFloat() / 640, screenWidth * it.y.toFloat() / 640))
                    }
                }
            }
        }
    }

    fun getContourEdgePoints1(
        isLandScape: Boolean,
        polygons: List<NewDragPointView.Polygon>
    ) {
        polygons.forEach {
            val polygon = it as NewDragPointView.Polygon
            polygon.let {
                val p = it.points
                p.forEach {
                    if (isLandScape) {
                        // Points are rescaled in place from the portrait area (screenWidth by
                        // screenWidth*9/16) to the landscape area (screenHorWidth by
                        // screenHorlength). For example, with screenWidth 1080 and a 2340x1080
                        // landscape screen, x 540 becomes 540*2340/1080 = 1170.
                        it.x = it.x * screenHorWidth / screenWidth
                        // screenWidth * 9 / 16 is integer arithmetic, so 1080 gives 607, not
                        // 607.5.
                        it.y = it.y * screenHorlength / (screenWidth * 9 / 16)
                    } else {
                        it.x = it.x * screenWidth / screenHorWidth
                        it.y = it.y * (screenWidth * 9 / 16) / screenHorlength
                    }
                }
            }
        }
    }
}
