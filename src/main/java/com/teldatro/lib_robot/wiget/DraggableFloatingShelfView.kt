package com.teldatro.lib_robot.wiget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.ItemShowShelfLayerBinding
import com.teldatro.lib_robot.databinding.ViewShelfSkuInfoPopBinding
import com.teldatro.model.robot.Obstacle
import kotlin.math.hypot

/**
 * Floating card over the shop map for the shelf tapped on it: how many goods it lacks in all and
 * per layer. The details text hands over to the shelf management screen, the close text hides the
 * card. The card can be dragged by its body.
 */
class DraggableFloatingShelfView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnJumpListener {
        fun jumpShelfManager()
    }

    private val binding = ViewShelfSkuInfoPopBinding.inflate(LayoutInflater.from(context), this, true)

    private var onJumpListener: OnJumpListener? = null

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downRawX = 0f
    private var downRawY = 0f
    private var startTranslationX = 0f
    private var startTranslationY = 0f
    private var isDragging = false

    init {
        binding.tvSavePos.setOnClickListener { onJumpListener?.jumpShelfManager() }
        binding.tvDelPos.setOnClickListener { visibility = View.GONE }
    }

    fun setOnJumpListener(onJumpListener: OnJumpListener) {
        this.onJumpListener = onJumpListener
    }

    fun setData(obstacle: Obstacle) {
        val lackGoods = obstacle.lackGoodsDtos ?: mutableListOf()
        binding.tvTotalNumberOfOutOfStockItems.text = context.getString(
            R.string.robot_shelf_lack_goods_total,
            obstacle.lackGoodsNums ?: lackGoods.size
        )
        binding.linShelfDataOfEachLayer.removeAllViews()
        val layers = lackGoods.groupBy { it.objLayer ?: 0 }.toSortedMap()
        var index = 0
        layers.forEach { (layer, goods) ->
            val item = ItemShowShelfLayerBinding.inflate(
                LayoutInflater.from(context), binding.linShelfDataOfEachLayer, false
            )
            item.itemLayerNameDesc.text = context.getString(R.string.robot_shelf_layer_name, layer)
            item.itemLayerOutOfStockQuantity.text = goods.size.toString()
            // The divider separates rows, so the last row has none.
            item.lin1.visibility = if (index == layers.size - 1) View.GONE else View.VISIBLE
            binding.linShelfDataOfEachLayer.addView(item.root)
            index++
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> startDrag(ev)
            MotionEvent.ACTION_MOVE -> if (!isDragging &&
                hypot(ev.rawX - downRawX, ev.rawY - downRawY) > touchSlop
            ) {
                isDragging = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isDragging = false
        }
        return isDragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> startDrag(event)
            MotionEvent.ACTION_MOVE -> {
                translationX = startTranslationX + event.rawX - downRawX
                translationY = startTranslationY + event.rawY - downRawY
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isDragging = false
        }
        return true
    }

    private fun startDrag(event: MotionEvent) {
        downRawX = event.rawX
        downRawY = event.rawY
        startTranslationX = translationX
        startTranslationY = translationY
        isDragging = false
    }
}
