package com.teldatro.lib_robot.wiget

import android.app.Activity
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.PopSkuGoodPopWindowBinding
import com.teldatro.model.robot.RawResult
import com.teldatro.model.robot.RobotCameraItemInfo

//sku信息小弹窗
class RobotSkuInfoPopWindow(
    val activity: Activity,
    val callback: (RobotCameraItemInfo) -> Unit = {},
    val curTab: Int? = 0,
    val title: String = "",
    var lackTimes: Int? = 0
) : PopupWindow(activity) {
    private lateinit var popDeviceFuncWindowBinding: PopSkuGoodPopWindowBinding

    init {
        initView()
    }


    private fun initView() {
        isOutsideTouchable = true
        isFocusable = true
        animationStyle = R.style.AnimUp
        // The transparent drawable lets the layout's own background show. PopupWindow on older
        // Android versions also needs a background for outside touches to dismiss it.
        setBackgroundDrawable(ColorDrawable(0x00000000))
        popDeviceFuncWindowBinding = PopSkuGoodPopWindowBinding.inflate(LayoutInflater.from(activity))
        contentView = popDeviceFuncWindowBinding.root
        //curTab非0时显示为缺货
        val outOfStock = (curTab == null || curTab!=0)
        if (outOfStock) {
            popDeviceFuncWindowBinding.tvSkuInfoTitle.run {
                // lackTimes fills the format argument of the out-of-stock string.
                text=activity.getString(R.string.str_out_of_stock_goods,lackTimes)
                setTextColor(ContextCompat.getColor(activity,R.color.color_FF1111))
                setBackgroundResource(R.drawable.bg_ff1111_6_radius_4)
            }
            popDeviceFuncWindowBinding.tvSkuGoodsName.run {
                text = title
            }
        } else {
            popDeviceFuncWindowBinding.tvSkuInfoTitle.run {
                text=activity.getString(R.string.goods_name)
                setTextColor(ContextCompat.getColor(activity,R.color.color_FF6236FF))
                setBackgroundResource(R.drawable.bg_radius_4_6236ff)
            }
            popDeviceFuncWindowBinding.tvSkuGoodsName.run {
                text = title
            }
        }
        popDeviceFuncWindowBinding.root.setOnClickListener {
            dismiss()
        }
        height = WindowManager.LayoutParams.WRAP_CONTENT
        width = WindowManager.LayoutParams.WRAP_CONTENT
    }

    fun show(view: View, point: Point) {
        // The view is not laid out yet, so measuring with UNSPECIFIED specs yields its natural
        // size for the offset math.
        popDeviceFuncWindowBinding.root.measure(
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            ),
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
        )
        val measuredWidth = popDeviceFuncWindowBinding.root.measuredWidth
        val measuredHeight = popDeviceFuncWindowBinding.root.measuredHeight
        // For a point of (500, 800) and a measured size of 200 by 60, the popup's top-left is
        // (400, 720), which centers it on x. These coordinates are taken in the window that holds
        // the given view.
        showAtLocation(
            view,
            Gravity.NO_GRAVITY,
            point.x - measuredWidth / 2,
            //向上偏移20像素
            point.y - measuredHeight - 20
        )
    }

    fun setSkuInfo(rawResult: RawResult) {
    }
}
