package com.dallalix.lib_video.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ActivityVideoBinding
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.dallalix.lib_video.widget.NewDragPointView
import com.dallalix.lib_video.widget.UnifiedDetectionView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ai.event.AiTaskAlgo
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.widget.CommonPopupWindow
import com.socks.library.KLog

class VideoActivity :ToolbarActivity(), CommonPopupWindow.ViewInterface {

    val TAG:String = VideoActivity::class.java.simpleName
    /*** 设备信息 */
    var mDeviceData: Device? = null

    /*** 更多的弹窗 */
    var mFavorTv: TextView? = null                      //收藏弹窗item

    var mIvFavor: ImageView? = null                    //收藏图标

    private var mFavor: LinearLayout? = null            //收藏弹窗item

    private var mSetting: LinearLayout? = null          //设置

    private var mShareKitchenTv: TextView? = null       //放心厨房item

    private var kitchenIv: ImageView? = null             //放心厨房图片

    private var mWhichFrom: String? = null                    //哪个入口

    private var binding: ActivityVideoBinding? = null


    private var platShareFlag = 0         //厨房的分享状态标志

    private var unifiedDetectionView: UnifiedDetectionView? = null

    private var mRectHorLength = 0f

    private var mRectVerLength = 0f

    private var screenWidth = 0

    var mVideoModel: VideoViewModel? = null


    private var screenHorlength: Int = 0

    private var screenHorWidth: Int = 0

    var isPortrait = false

    /**
     * Builds the "more" popup each time it is inflated, so every row reflects platShareFlag,
     * privileges and mDeviceData at that moment.
     */
    override fun getChildView(view: View?, layoutResId: Int) {
        KLog.i(TAG,  "更多菜单init view :getChildView()~")
        mFavor = view?.findViewById(R.id.ll_favor)
        mSetting = view?.findViewById(R.id.ll_setting)
        mIvFavor = view?.findViewById(R.id.iv_favor)
        mFavorTv = view?.findViewById(R.id.favor_tv)
        mShareKitchenTv = view?.findViewById(R.id.share_to_kitchen_tv)
        kitchenIv = view?.findViewById(R.id.iv_kitchen)
        mShareKitchenTv?.setText(if (platShareFlag == 1) R.string.delete_from_kitchen else R.string.add_to_kitchen)
        kitchenIv?.setImageResource(if (platShareFlag == 1) R.drawable.ico_delete_kitchen_48 else R.drawable.ico_kitchen_48)

        val llShareToPlatform = view?.findViewById<LinearLayout>(R.id.ll_share_to_platform)
        //判断平台管理员 放心厨房
        val userLoginBean = cachedUser
        if (userLoginBean != null && userLoginBean.isSuper && LoginUtils.isPrivileges("SAFE_KITCHEN")) {
            KLog.i(TAG,  "管理员&有放心厨房权限模块#权限：SAFE_KITCHEN---------------------->显示放心厨房操作按钮》")
            // Passing the current visibility back in leaves the row as the layout defines it, so
            // it is only forced to GONE in the else branch.
            llShareToPlatform?.setVisibility(llShareToPlatform.getVisibility())
        } else {
            llShareToPlatform?.setVisibility(View.GONE)
        }
        val isPrivileges = LoginUtils.isPrivileges("VIDEO_CONFIG")
        // Setting shows only with VIDEO_CONFIG, an entry from mine or home store video, and
        // settingEnable == 1.
        if (isPrivileges && ("INTENT_FROM_MINE".equals(mWhichFrom, ignoreCase = true) || "INTENT_FROM_HOME_STORE_VIDEO".equals(mWhichFrom, ignoreCase = true))) {
            mSetting?.setVisibility(if (mDeviceData != null && mDeviceData!!.settingEnable == 1) View.VISIBLE else View.GONE)
        } else {
            mSetting?.setVisibility(View.GONE)
        }
        mIvFavor?.apply {
            setImageResource(if (mDeviceData != null && mDeviceData?.isFavor() == 1) R.drawable.ico_collect else R.drawable.ico_uncollect)
        }
        mFavorTv?.apply {
            text = getString(if (mDeviceData != null && mDeviceData?.isFavor() == 1) R.string.homepage_toprank_favor else R.string.tab_favor)
        }
        llShareToPlatform?.setOnClickListener {
            // All three menu rows pass the same TAG key with a 600 ms window.
            if (CommonUtils.isFastRepeatClick(600, TAG)) {
                return@setOnClickListener
            }
            // The flag and menu row flip before the request is sent, so the row shows the new
            // state even if the request fails.
            platShareFlag = if (platShareFlag == 1) {
                0
            } else {
                1
            }
            mShareKitchenTv?.apply {
                setText(if (platShareFlag == 1) R.string.delete_from_kitchen else R.string.add_to_kitchen)
            }
            kitchenIv?.apply {
                setImageResource(if (platShareFlag == 1) R.drawable.ico_delete_kitchen_48 else R.drawable.ico_kitchen_48)
            }

            setDeviceKitchenShare(mDeviceData?.id, platShareFlag)
        }
        mSetting?.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600, TAG)) {
                return@setOnClickListener
            }
            // A false result from onNavigationClick cancels the navigation.
            if (!onNavigationClick()) return@setOnClickListener
            KLog.i(TAG, "click action setting !mDeviceData：${mDeviceData}")

            if (mDeviceData!= null) {
                // Falls back to "2" when the view model or its value is null. toInt() throws if
                // the access type is not numeric.
                val accessType = mVideoModel?.mVideoRvc?.value?.accessType ?: "2"
                KLog.i(TAG, "tranlate access type:${accessType}")
                mDeviceData?.setAccessType(accessType.toInt())
                val bundle = Bundle()
                bundle.putSerializable("data", mDeviceData)
                OvoRouter.build("/app/DeviceSettingActivity").with(bundle).navigation()
            }
        }
        mFavor?.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600, TAG)) {
                return@setOnClickListener
            }
            // With no device data, setFavor is skipped, the icon stays uncollected and
            // favorDevice(false) is still called.
            if (mDeviceData != null && mDeviceData?.isFavor() == 1) {
                mDeviceData?.setFavor(0)
            } else {
                mDeviceData?.setFavor(1)
            }
            mIvFavor?.apply {
                setImageResource(if (mDeviceData != null && mDeviceData?.isFavor() == 1) R.drawable.ico_collect else R.drawable.ico_uncollect)
            }
            mFavorTv?.apply {
                text = getString(if (mDeviceData != null && mDeviceData?.isFavor() == 1) R.string.homepage_toprank_favor else R.string.tab_favor)
            }
            favorDevice(mDeviceData != null && mDeviceData?.isFavor() == 1)
        }
    }



    /**
     * 添加圆角正方形（使用统一检测视图）
     */
    fun addRoundedSquareView() {
        val context: Context = this
        val view = UnifiedDetectionView(context)

        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        // 设置正方形在矩形中央的位置
        var zoomViewLeft = 0f
        var zoomViewTop = 0f
        if (isPortrait) {
            zoomViewLeft = (screenWidth - mRectHorLength) / 2
            // Portrait height is the 16:9 video area using integer division, e.g. screenWidth 1080
            // gives 1080*9/16 = 607, so a 400-wide box gets left (1080-400)/2 = 340.
            zoomViewTop = (screenWidth * 9 / 16 - mRectVerLength) / 2
        } else {
            zoomViewLeft = (screenHorWidth - mRectHorLength) / 2
            zoomViewTop = (screenHorlength - mRectVerLength) / 2
        }
        view.setExpandedState(zoomViewLeft, zoomViewTop, mRectHorLength, mRectVerLength);
        val fixedMargin = DensityUtils.dp2px(context, 8).toFloat()
        val iconWidth = DensityUtils.dp2px(context, 56).toFloat()
        // Collapsed icon sits at the top-right with an 8dp margin, e.g. 1080px wide at density 3
        // gives 1080-168-24 = 888. Landscape subtracts only 70% of the icon width.
        val fixedLeftMargin = if (isPortrait) screenWidth.toFloat() - iconWidth - fixedMargin else (screenHorWidth.toFloat() - iconWidth * 0.7F - fixedMargin)
        KLog.i(TAG, "unifiedView.setCollapsedPosition($fixedLeftMargin, $fixedMargin),screenWidth:${screenWidth}")
        view.setCollapsedPosition(fixedLeftMargin, fixedMargin)

        // 添加点击监听器，点击展开检测项弹窗
        view.setOnViewClickListener(object : UnifiedDetectionView.OnViewClickListener {
            override fun onViewClick() {
                KLog.i(TAG, "统一检测视图被点击，展开检测项弹窗")
                // Without algorithms the check dialog is not opened.
                if (ListUtils.isEmpty(allAlgo)) {
                    KLog.w(TAG, "allAlgo 为空，无法展开检测项弹窗")
                    return
                }
                aiTaskCheckBottomDialog
                    .updateList(allAlgo, null, isPortrait)
            }
        })

        view.setLayoutParams(layoutParams)
        // With no binding the view is not attached, yet the reference below is still kept.
        binding?.flMark?.addView(view)

        // 保存引用
        unifiedDetectionView = view

        KLog.i(TAG, "统一检测视图已添加，方框位置: ($zoomViewLeft, $zoomViewTop), 收起位置: ($fixedLeftMargin, $fixedMargin)")
    }


    /********************************* 放大拖动记录区 ***************************************/

    fun addZoomView1(labelBean: AiTaskAlgo, visible: Boolean = true) {
        // The float divisor keeps the fraction here, e.g. 1080*9/16f = 607.5, unlike the integer
        // 607 used for the portrait box position.
        val wh = floatArrayOf(screenWidth.toFloat(), screenWidth * 9 / 16f)
        // Local detect areas take priority. Device areas are used only when there are none, and
        // with neither, a single point with no area is added.
        if (labelBean.detectAreaInfo != null && !labelBean.detectAreaInfo!!.isEmpty()) {
            for (nvrArea in labelBean.detectAreaInfo!!) {
                //多个拖拽框区域需要设置圆圈点不可循环平移
                val childCount = binding?.flMark?.childCount
                // Views of type NewDragPointView already in flMark lose circular movement before
                // the next point is added, so once several boxes exist, only the newest keeps its
                // default.
                if (childCount != null && childCount > 0) {
                    for (i in 0 until childCount) {
                        val child = binding?.flMark?.getChildAt(i)
                        if (child is NewDragPointView) {
                            child.setEnableCircular(false)
                        }
                    }
                }
                addDragPoint(wh, labelBean, visible, nvrArea, null)
            }
        } else if (labelBean.deviceAreaList == null || labelBean.deviceAreaList!!.isEmpty()) {
            //多个拖拽框区域需要设置圆圈点不可循环平移
            val childCount = binding?.flMark?.childCount
            if (childCount != null && childCount > 0) {
                for (i in 0 until childCount) {
                    val child = binding?.flMark?.getChildAt(i)
                    if (child is NewDragPointView) {
                        child.setEnableCircular(false)
                    }
                }
            }
            addDragPoint(wh, labelBean, visible, null, null)
            return
        } else {
            for (cloudArea in labelBean.deviceAreaList!!) {
                //多个拖拽框区域需要设置圆圈点不可循环平移
                val childCount = binding?.flMark?.childCount
                if (childCount != null && childCount > 0) {
                    for (i in 0 until childCount) {
                        val child = binding?.flMark?.getChildAt(i)
                        if (child is NewDragPointView) {
                            child.setEnableCircular(false)
                        }
                    }
                }
                addDragPoint(wh, labelBean, visible, null, cloudArea)
            }
        }
    }

}
