package com.teldatro.lib_patrol_shop.configs

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.oblaria.okhttplib.utils.ListUtils
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseShopSimpleBinding
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.model.cruise.CruiseOperateType
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DensityUtils
import com.socks.library.KLog
import kotlin.math.min

class CruiseDetailNewConfig : CruiseRightConfig() {

    private fun showItemPopupWindow(
        anchor: View,
        position: Int,
        data: CruiseShopDBviewListObj,
        event: MotionEvent
    ) {
        val contentView = View.inflate(mContext, R.layout.popup_cruise_shop_item, null)
        if (null == itemPopupMenu) {
            itemPopupMenu = PopupWindow(
                contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            ).apply {
                isOutsideTouchable = true   //触摸popupwindow外部，popupwindow消失
            }
            itemPopupMenu?.isFocusable = true
            itemPopupMenu?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            itemPopupMenu?.animationStyle = R.style.PopupAnimation
            // Clearing the field makes the next call build a fresh popup. The false here pairs
            // with the true sent before showing.
            itemPopupMenu?.setOnDismissListener {
                callback?.onChildLongPressAction(0, data, false)
                itemPopupMenu = null
            }
            // rectBgView is only looked up when a new popup is built.
            rectBgView = contentView.findViewById<View>(R.id.rect_bg_view)
        }
        val unfitTv = contentView.findViewById<TextView>(R.id.unfit_rb)
        if (data.isShowNotApplicable == 0) {
            unfitTv.visibility = View.GONE
        }else{
            unfitTv.visibility = View.VISIBLE
        }

        val negativeTv = contentView.findViewById<TextView>(R.id.negative_rb)
        negativeTv.visibility = if (checkType == 2) View.GONE else View.VISIBLE

        val loc = IntArray(2)
        anchor.getLocationInWindow(loc)
        val pressX = mPressPointEvent?.x ?: 0f
        val pressY = mPressPointEvent?.y ?: 0f
        // rectBgView must already be set. A null value fails this non-null cast.
        val params = rectBgView?.layoutParams as ConstraintLayout.LayoutParams
        // Starts the highlight at the first level, matching the 合格 position used in flipMove.
        params.leftToLeft = R.id.radio_group
        params.topToTop = R.id.radio_group
        params.bottomToBottom = R.id.radio_group
        params.rightToRight = ConstraintLayout.LayoutParams.UNSET
        rectBgView?.layoutParams = params
        // The popup x is the smaller of the anchor's window x and the press x, unless the anchor
        // sits at x 0. With the anchor at 40 and the press at 120, x is 40.
        var xloc = pressX.toInt()
        if (loc[0] > 0.1f) {
            xloc = min(loc[0], xloc)
        }
        KLog.i(TAG, "当前xloc = ${xloc}")

        callback?.onChildLongPressAction(0, data, true)

        // The offset is in raw pixels, not dp. A press at y 500 shows the popup at 270.
        itemPopupMenu?.showAtLocation(contentView, Gravity.NO_GRAVITY, xloc, (pressY - 230).toInt())
    }

    private val TAG = ""
    private var itemPopupMenu: PopupWindow? = null //item级别的操作
    private var rectBgView: View? = null

    private var mPreviousX = 0f
    private var mPressPointEvent: MotionEvent? = null
    private var currentData: CruiseShopDBviewListObj? = null
    private var cacheData: CruiseShopDBviewListObj? = null
    private var lastErrorClickPos = -1
    private var errorClickCount = 0

    //将要移动至的档位:-1 不适应 0 不合格 1 合格
    private var flipDestStatus = -1

    /**
     * Maps a rightward drag from mPreviousX onto a target status and moves the highlight to match.
     * It returns false and hides the highlight when the drag is 5dp or less, which includes any
     * leftward drag.
     */
    private fun flipMove(event: MotionEvent, binding: ItemCruiseShopSimpleBinding): Boolean {
        KLog.i(TAG, "flipMove#!~x:${event.x}, mPreviousX:${mPreviousX}")
        val deltaX = event.x - mPreviousX
        if (deltaX > DensityUtils.dip2px(binding.root.context, 6f - 1)) {
            rectBgView?.visibility = View.VISIBLE
            val firstLevel = DensityUtils.dip2px(binding.root.context, 30f)
            val secondLevel = DensityUtils.dip2px(binding.root.context, 56f)

            val width = itemPopupMenu?.contentView?.width?.toFloat() ?: 0f
            val maxWidth = DensityUtils.dip2px(binding.root.context, 80f + 1)
            KLog.i(
                TAG,
                "width:${width} , maxWidth 80dp:${maxWidth}，deltaX:${deltaX},rectBgView:${rectBgView?.width}"
            )

            // The drag is capped at 81dp. At density 2, a 200px drag becomes 162px, which is past
            // the 56dp (112px) second level, so it lands in the third level.
            val deltaXInner = if (deltaX > maxWidth) maxWidth.toFloat() else deltaX

            if (rectBgView != null) {
                val params = rectBgView?.layoutParams as ConstraintLayout.LayoutParams
                //1-滑动至合格 0-不合格 -1 不适应
                if (0.0f <= deltaXInner && deltaXInner <= firstLevel) {
                    KLog.i(TAG, "第一档~deltaX:${deltaXInner},firstLevel->${firstLevel}")
                    flipDestStatus = 1
                    params.leftToLeft = R.id.radio_group
                    params.topToTop = R.id.radio_group
                    params.bottomToBottom = R.id.radio_group
                    params.rightToRight = ConstraintLayout.LayoutParams.UNSET
                } else if (firstLevel <= deltaXInner && deltaXInner <= secondLevel) {
                    KLog.i(
                        TAG,
                        "第二档~deltaX:${deltaXInner},secondLevel->${secondLevel} ，isShowNotApplicable: ${
                            (null != cacheData && cacheData?.isShowNotApplicable == 0)
                        }"
                    )
                    // For checkType 2 the popup hides 不合格, so the second level goes to 不适应 when it
                    // is shown and to 合格 otherwise.
                    if (checkType == 2){
                        if (currentData?.isShowNotApplicable == 1){
                            KLog.i(TAG, "MDZJ第二档->不适应")
                            flipDestStatus = -1
                            params.leftToLeft = ConstraintLayout.LayoutParams.UNSET
                            params.rightToRight = R.id.radio_group
                            params.topToTop = R.id.radio_group
                            params.bottomToBottom = R.id.radio_group
                        }else{
                            flipDestStatus = 1
                            params.leftToLeft = R.id.radio_group
                            params.topToTop = R.id.radio_group
                            params.bottomToBottom = R.id.radio_group
                            params.rightToRight = ConstraintLayout.LayoutParams.UNSET
                        }
                    }else{
                        val secondDistance = DensityUtils.dip2px(binding.root.context, 22f * 2 )
                        flipDestStatus = 0
                        // Without 不适应, 不合格 is the last button, so the highlight is right-aligned.
                        // Otherwise constraining both sides centres it on the middle button.
                        if (currentData?.isShowNotApplicable == 0) {
                            KLog.i(TAG, "没有不适应，第二档靠右显示!")
                            //第二档靠右显示
                            params.leftToLeft = ConstraintLayout.LayoutParams.UNSET
                            params.rightToRight = R.id.radio_group
                            params.topToTop = R.id.radio_group
                            params.bottomToBottom = R.id.radio_group
                        } else {
                            KLog.i(TAG, "有不适应，第二档居中显示!")
                            //第二档居中显示
                            params.leftToLeft = R.id.radio_group
                            params.topToTop = R.id.radio_group
                            params.bottomToBottom = R.id.radio_group
                            params.rightToRight = R.id.radio_group
                        }
                    }
                } else {
                    // When 不适应 is not shown, flipDestStatus and the highlight keep their values
                    // from the previous move.
                    if (currentData?.isShowNotApplicable == 1) {
                        KLog.i(TAG, "第三档~deltaX:${deltaXInner},>->${secondLevel},maxWidth:${maxWidth}")
                        flipDestStatus = -1
                        params.leftToLeft = ConstraintLayout.LayoutParams.UNSET
                        params.rightToRight = R.id.radio_group
                        params.topToTop = R.id.radio_group
                        params.bottomToBottom = R.id.radio_group
                    }
                }
                rectBgView?.layoutParams = params
            }
        } else {
            rectBgView?.visibility = View.GONE
            return false
        }
        return true
    }

    companion object {
        /**
         * adapter must be non-null whenever obj is. Its list is copied into a new ArrayList.
         */
        private fun onAddEventsItemClick(obj : CruiseShopDBviewListObj?, config: CruiseDetailNewConfig, position: Int, adapter: BaseRecyclerViewAdapter<*>?, view: View) {
            obj?.let {
                config.quickPhotoAction(it, position, -1, it.description
                        ?: "", it.viewShopStatus, ArrayList(adapter!!.list), false, false, false, CruiseOperateType.TYPE_CHOOSE_PHOTO_TEMP)
            }
            // checkType 0 records the tour-task event, any other value records the remote event.
            // Neither is recorded without mContext.
            if (config.checkType == 0) {
                config.mContext?.let { appContext ->
                    WDZBuriedPointManager.getInstance().addPoint(appContext,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_TEMP_PHOTO.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_TEMP_PHOTO.pageName,
                            BuriedPointEventType.Click)
                }
            } else {
                config.mContext?.let { appContext ->
                    WDZBuriedPointManager.getInstance().addPoint(appContext,
                        EventTrackRemoteCruise.BP_REMOTE_TEMP_PHOTO_UPLOAD.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_TEMP_PHOTO_UPLOAD.pageName,
                        BuriedPointEventType.Click)
                }
            }
        }
    }

    private fun flipUp(position: Int, data: CruiseShopDBviewListObj, binding: ItemCruiseShopSimpleBinding) {
        KLog.i(TAG, "flipUp~ pos->${position}, data.viewShopName:${data?.viewShopName}, viewStatus : ${data?.viewShopStatus}")
        // Dismissing fires the dismiss listener, which reports false and clears itemPopupMenu.
        mPressPointEvent = null

        if (itemPopupMenu?.isShowing == true) {
            itemPopupMenu?.dismiss()
        }
        // flipDestStatus is never reset here, so the next release acts on the last target set by
        // flipMove.
        when (flipDestStatus) {
            -1 -> {
                clickUnfit(data, binding, position)
            }
            0 -> {
                // checkType 2 offers no 不合格, so a 0 target is ignored.
                if(checkType != 2){
                    clickError(data, binding, position)
                }
            }
            1 -> {
                clickOK(data, binding, position)
            }
            else -> {
                KLog.i(TAG, "未选择~")
            }
        }
    }

    private fun clickError(data: CruiseShopDBviewListObj, binding: ItemCruiseShopSimpleBinding?, position: Int) {
        KLog.i(TAG, "clickError~ viewStatus : ${data?.viewShopStatus}")
        // Counts consecutive 不合格 actions on the same position. Any other position restarts the
        // count at 1.
        if (lastErrorClickPos != position) {
            errorClickCount = 1
            lastErrorClickPos = position
        } else {
            errorClickCount++
        }
        // An item that is already 0 skips the state change but still adds to the count.
        if (data.viewShopStatus != 0) {
            // The radio group is reset to the item's current status before changeItemState runs.
            // Status 2 clears the selection.
            when (data?.viewShopStatus) {
                1 -> {
                    binding?.radioGroup?.check(R.id.positive_rb)
                }
                2 -> {
                    binding?.radioGroup?.check(-1)
                }
            }
            // The rotate animation only plays when no jump to 说一说 is required.
            if (!CruiseModelUtils.needJumpSayNew(data, 0, checkType, configSnap)) {
                CruiseModelUtils.startRotateAnimation(binding?.negativeRb, binding)
            }

            changeItemState(false, position, R.id.negative_rb, data)
        }
        KLog.i(TAG, "clickError~ errorClickCount:${errorClickCount} , 是否需要跳转说一说 : ${CruiseModelUtils.needJumpSayNew(data, 0, checkType, configSnap)}")
        // The second consecutive action on one item opens the photo page, but only when no jump is
        // already required. Both counters are then cleared.
        if (!CruiseModelUtils.needJumpSayNew(data, 0, checkType, configSnap) && errorClickCount >= 2) {
            KLog.i(TAG, "双击不合格弹出说一说页面.")
            errorClickCount = 0
            lastErrorClickPos = -1
            data?.let {
                // A null or empty pictureList gives an empty list.
                val stateData = arrayListOf<CruiseShopParentListPic>()
                if (!ListUtils.isEmpty(data.pictureList)) {
                    data.pictureList?.let {
                        for (gItem in it) {
                            stateData.add(gItem)
                        }
                    }
                }
                gotoPhotoAction(it, position, -1, it.description
                        ?: "", data.viewShopStatus, stateData, false, true)
            }
        }
    }

    private fun clickOK(data: CruiseShopDBviewListObj, binding: ItemCruiseShopSimpleBinding?, position: Int) {
        KLog.i(TAG, "clickOK~ pos:${position} -> ${data?.viewShopName}, viewStatus : ${data?.viewShopStatus}")
        // This does nothing when the item is already 1.
        if (data.viewShopStatus != 1) {
            when (data?.viewShopStatus) {
                2 -> {
                    binding?.radioGroup?.check(-1)
                }
                0 -> {
                    binding?.radioGroup?.check(R.id.negative_rb)
                }
            }
            if (!CruiseModelUtils.needJumpSayNew(data, 1, checkType, configSnap)) {
                CruiseModelUtils.startRotateAnimation(binding?.positiveRb, binding)
            }

            changeItemState(false, position, R.id.positive_rb, data)
        }
    }

    private fun clickUnfit(data: CruiseShopDBviewListObj, binding: ItemCruiseShopSimpleBinding?, position: Int) {
        // This does nothing when the item is already -1.
        if (data.viewShopStatus != -1) {
            KLog.i(TAG, " viewStatus : ${data?.viewShopStatus}")
            when (data?.viewShopStatus) {
                -1 -> {
                    binding?.radioGroup?.check(R.id.unfit_rb)
                }
                1 -> {
                    binding?.radioGroup?.check(R.id.positive_rb)
                }
                0 -> {
                    binding?.radioGroup?.check(R.id.negative_rb)
                }
                2 -> {
                    binding?.radioGroup?.check(-1)
                }
            }
            if (!CruiseModelUtils.needJumpSayNew(data, -1, checkType, configSnap)) {
                CruiseModelUtils.startRotateAnimation(binding?.unfitRb, binding)
            }
            changeItemState(false, position, R.id.unfit_rb, data)
        }
    }
}
