/*
 * Builds a bottom-sheet dialog for one detected shelf item. It fills labels from a SkuGoodInfo and
 * a RawResult, draws the merged detection boxes over the shelf photo, and, once the photo loads,
 * zooms the zoomable frame toward a point inside the item's box. builder must run before show or
 * dismiss, because it creates the lateinit binding and dialog that both use. Some labels appear,
 * and the item name replaces a generic label, only when a stored algorithm setting contains a
 * fixed code string.
 */
package com.teldatro.lib_robot.wiget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.view.View
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.DialogShelfGoodsDetailBinding
import com.teldatro.model.problem.LocationBean
import com.teldatro.model.problem.ResultsBean
import com.teldatro.model.robot.RawResult
import com.teldatro.model.robot.SkuGoodInfo
import com.teldatro.utils.EasyDataStore
import com.teldatro.widget.dialog.BottomShowDialog

class ShelfGoodsDetailDialog(private var context: Context, private val title: String) {

    private lateinit var dialog: BottomShowDialog
    private lateinit var binding: DialogShelfGoodsDetailBinding
    /**
     * Holds the stored "ROBOT_DEP_SPECIFIC_ALGO" value, which is empty when nothing is stored; the
     * label branches below test it for a fixed substring.
     */
    private var isOversea: String = ""
    private var clickFocusForAnimation: VirtualShelfView.ClickFocus? = null

    // 动画参数
    private val TARGET_SCALE = 3.0f
    private val ANIMATION_DELAY = 250L
    private val ANIMATION_DURATION = 700L

    fun builder(
        rawResult: RawResult,
        data: SkuGoodInfo,
        clickFocus: VirtualShelfView.ClickFocus?
    ): ShelfGoodsDetailDialog {
        this.clickFocusForAnimation = clickFocus
        // oversea data init
        isOversea =
            EasyDataStore.getData(context, "ROBOT_DEP_SPECIFIC_ALGO", "")
        binding =
            DialogShelfGoodsDetailBinding.inflate((context as Activity).layoutInflater)

        // Joins the obstacle and plane names with "-", and adds a second "-" plus the child shelf
        // name only when that name is non-empty. For example, "A", "P1" and null give "A-P1".
        binding.tvFullTagDesc.text =
            (data.obstacleName ?: "") + "-" + (data.planeName ?: "") + (if (data.childShelfName.isNullOrEmpty()) "" else "-") + (data.childShelfName ?: "")

        binding.imCloseDialog.setOnClickListener { dismiss() }

        try {
            binding.tagImageView.setRectColor(Color.RED)
            binding.tagImageView.setRectStrokeWidth(5f)

            // status 为 1 表示该区域与目标商品框相交
            binding.tagImageView.setLocations(data.mergeResult?.map { it ->
                ResultsBean().apply {
                    this.location = LocationBean().apply {
                        left = it.left?.toInt() ?: 0
                        top = it.top?.toInt() ?: 0
                        // Each coordinate is truncated to Int before subtracting, so top 10.7 and
                        // bottom 20.2 give a height of 20 − 10 = 10.
                        height = (it.bottom?.toInt() ?: 0) - (it.top?.toInt() ?: 0)
                        width = (it.right?.toInt() ?: 0) - (it.left?.toInt() ?: 0)
                    }
                    val it1 = RectF(
                        it.left?.toFloat() ?: 0F,
                        it.top?.toFloat() ?: 0F,
                        it.right?.toFloat() ?: 0F,
                        it.bottom?.toFloat() ?: 0F
                    )
                    // A box gets status 1 when it overlaps the target item's obj_box; when that
                    // box is missing, an empty RectF is used for the comparison.
                    val obj = rawResult.obj_box?.rect ?: RectF()
                    status = if (RectF.intersects(obj, it1)) {
                        1
                    } else {
                        0
                    }
                }
            }?.toMutableList() ?: mutableListOf())

            // 监听图片加载完成事件
            binding.tagImageView.setOnImageLoadedListener { success, bitmap ->
                if (success && clickFocus != null) {
                    // 确保视图已经完成布局，才能获取正确的宽高
                    if (binding.tagImageView.isLaidOut) {
                        // 延迟一段时间执行动画，确保视图绘制稳定
                        binding.root.postDelayed({
                            // The zoom runs only if the image view was already laid out when the
                            // load callback fired. Otherwise no zoom happens for this load.
                            animateZoomToTarget(rawResult, clickFocus)
                        }, ANIMATION_DELAY)
                    }
                }
            }

            binding.tagImageView.setImageUrl(data.imageUrl ?: "")
            binding.draggableZoomableFrameLayout.visibility = View.VISIBLE
        } catch (e: Exception) {
        }


        // The item's own name appears only when the setting contains the code; otherwise the
        // generic shelf-space string is shown.
        binding.tvGoodsName.text = if (isOversea.isNotBlank() && isOversea.contains("080000013300000000000")) {
            rawResult.obj_name
        } else context.getString(R.string.shelf_space)

        binding.tvGoodsLocation.text = data.childShelfName

        binding.tvGoodsPos.text = context.getString(
            R.string.robot_shelf_position_shelf_number,
            rawResult.obj_layer,
            rawResult.obj_location
        )

        binding.tvGoodsCheckTime.text = data.executeTime

        // The count and its description label share the same condition, so they are shown or
        // hidden together.
        binding.tvGoodsOutOfDeskCountDesc.visibility =
            if (isOversea.isNotBlank() && isOversea.contains("080000013300000000000")) View.VISIBLE else View.GONE

        binding.tvGoodsOutOfDeskCount.visibility =
            if (isOversea.isNotBlank() && isOversea.contains("080000013300000000000")) View.VISIBLE else View.GONE

        // Counts missing-goods entries whose barcode and layer both match the item; three matches
        // give "3" followed by the piece string, and a null list gives 0.
        binding.tvGoodsOutOfDeskCount.text =
            (data.missingGoodsInfo?.filter { it.barcode == rawResult.obj_id && it.objLayer == rawResult.obj_layer }
                ?.size ?: 0).toString() + context.getString(R.string.piece)

        binding.tvGoodsOutOfDeskDay.text =
            rawResult.lackTimes.toString() + context.getString(R.string.time)

        dialog = BottomShowDialog(context, R.style.BottomSheetDialogBg)
        dialog.setContentView(binding.root)

        return this
    }

    // 缩放并平移到目标商品位置的动画
    private fun animateZoomToTarget(targetGood: RawResult, clickFocus: VirtualShelfView.ClickFocus) {
        val imageView = binding.tagImageView
        val layout = binding.draggableZoomableFrameLayout

        val box = targetGood.obj_box
        val rect = box?.rect
        // Returns early when there is no box or the box has zero size, because no target point can
        // be derived.
        if (rect == null || rect.width() <= 0 || rect.height() <= 0) {
            return // 无法计算，提前退出
        }

        // 1. 将位图坐标映射为视图坐标
        val targetCenterVp = imageView.mapBitmapPointToViewPoint(
            rect.left + rect.width() * clickFocus.xProportion,
            rect.top + rect.height() * clickFocus.yProportion
        ) ?: return

        // 2. 计算出需要施加的平移量
        val layoutCenterX = layout.width / 2f
        val layoutCenterY = layout.height / 2f
        // The translation is the offset from the layout centre multiplied by the scale, so centre
        // x 540 and target x 400 give (540 − 400) × 3 = 420.
        val translateX = (layoutCenterX - targetCenterVp.x) * TARGET_SCALE
        val translateY = (layoutCenterY - targetCenterVp.y) * TARGET_SCALE

        // 3. 调用带参数的动画方法
        layout.animateZoomAndTranslate(
            targetScale = TARGET_SCALE,
            targetTranslationX = translateX,
            targetTranslationY = translateY,
            duration = ANIMATION_DURATION
        )
    }

    /**
     * Requires builder to have run first; before that, the dialog field is uninitialised.
     */
    fun show() {
        dialog.show()
    }

    fun dismiss() {
        // Stops any zoom animation in progress before the dialog closes.
        binding.draggableZoomableFrameLayout.cancelCurrentAnimation()
        dialog.dismiss()
    }
}
