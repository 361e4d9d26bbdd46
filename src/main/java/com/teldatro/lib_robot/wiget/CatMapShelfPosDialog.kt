/*
 * Shows a bottom sheet for one plan: the planes of the plan's first obstacle become tabs, and
 * selecting a tab fetches child-shelf info for that plane through RobotApi. A successful response
 * fills a horizontal strip of child shelves and a vertical list of the first child shelf's goods,
 * one row per layer. Clicking another child shelf moves the highlight and swaps the goods list.
 * The Android lifecycle sets the order: onCreate sets the style, onCreateDialog sizes the sheet,
 * onCreateView inflates the binding, and onViewCreated calls builder. currentChildShelveIndex and
 * the goods adapter, once created, are shared across responses.
 */
package com.teldatro.lib_robot.wiget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.robot.RobotApi
import com.teldatro.api.robot.RobotParamsSet
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.DialogShelfPosInfoBinding
import com.teldatro.lib_robot.databinding.EmptyInfoViewBinding
import com.teldatro.lib_robot.databinding.ItemChildShelfDetailContentBinding
import com.teldatro.lib_robot.databinding.ItemShelfChildPicBinding
import com.teldatro.lib_robot.databinding.ItemShelfPosChildBinding
import com.teldatro.lib_robot.utils.ServerResponseUtil
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.base.TabEntity
import com.teldatro.model.robot.AppUstScanGoodsInfo
import com.teldatro.model.robot.ChildShelfInfo
import com.teldatro.model.robot.ChildShelve
import com.teldatro.model.robot.DepScanGoodsDto
import com.teldatro.model.robot.ObPlanInfo
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.ToastUtil

/**
 * The constructor context is cast to Activity in onCreateView and setChildScrollView, so any other
 * Context throws ClassCastException there. A null obstacleId is sent to the request as -200.
 */
class CatMapShelfPosDialog(
    private var context: Context,
    private var obPlanInfo: ObPlanInfo?,
    private var obstacleId: Int?
) : BottomSheetDialogFragment(), HttpCycleContext {

    private lateinit var binding: DialogShelfPosInfoBinding
    /**
     * Position of the highlighted child shelf in the strip. Each bind compares it with
     * layoutPosition, and every new response resets it to 0.
     */
    private var currentChildShelveIndex = 0
    lateinit var onResult: (chooseShelf: Int) -> Unit
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet view only exists once the dialog is shown, so its height and state are set in
        // the show listener.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val sheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (sheet != null) {
                val behavior = BottomSheetBehavior.from(sheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Not hideable, with peek height 0. The callback below dismisses the dialog on
                // collapsed, hidden or half-expanded states, so dragging the sheet down closes it
                // instead of leaving it partly open.
                behavior.peekHeight = 0
                // 设置是否允许隐藏
                behavior.isHideable = false
                // 高度为屏幕的三分之二
                val layoutParams = sheet.layoutParams as ViewGroup.LayoutParams
                val height = resources.displayMetrics.heightPixels
                // Multiplies before dividing in integer math, so a 2400 px screen gives 1600 and a
                // 1000 px screen gives 666.
                layoutParams.height = height * 2 / 3
                sheet.layoutParams = layoutParams
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when (newState) {
                            BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                                dismiss()
                            }
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Uses the Activity's inflater rather than the one passed in, and inflates without a
        // parent.
        binding = DialogShelfPosInfoBinding.inflate((context as Activity).layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, or it is not
        // applied.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // builder touches binding, so it can only run after onCreateView has assigned it.
        builder()
    }


    fun builder(): CatMapShelfPosDialog {
        // Only obstacles[0] is read. get(0) throws if the obstacles list is empty, and a null
        // chain passes null tab data.
        binding.ctlTabLayout.setTabData(obPlanInfo?.obstacles?.get(0)?.planes?.map { TabEntity(it.planeName) }
            ?.toCollection(ArrayList<CustomTabEntity>()))
        binding.ctlTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // The position argument is not used: getShelfInfo reads currentTab itself.
                getShelfInfo()
            }

            override fun onTabReselect(position: Int) {}
        })
        getShelfInfo()
        return this
    }

    private fun getShelfInfo() {
        // The safe-call chain makes width nullable, so a missing plane renders as "nullm".
        binding.totalLength.text = obPlanInfo?.obstacles?.get(0)?.planes?.get(binding.ctlTabLayout.currentTab)?.width.toString() + "m"
        // Each request uses the current tab's planeId, falling back to -200 when the plane is
        // missing. The callbacks below feed the result to changeCurrentChildInfo or clear the
        // goods list.
        RobotApi.getInstance()?.getShelfChildInfo(RobotParamsSet.getShelfChildInfo(this@CatMapShelfPosDialog,
            obPlanInfo?.obstacles?.get(0)?.planes?.get(binding.ctlTabLayout.currentTab)?.planeId ?: -200, obstacleId ?: -200), object : OnResponseCallback<ChildShelfInfo>(){
            override fun onSuccess(data: ChildShelfInfo?) {
                super.onSuccess(data)
                changeCurrentChildInfo(data)
            }

            // A server-side error clears the goods list so the previous plane's goods are not left
            // visible. The message is mapped through ServerResponseUtil before it is toasted.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                if (binding.recCurrentPosGoods.adapter != null) {
                    (binding.recCurrentPosGoods.adapter as BaseBindingAdapter<ItemChildShelfDetailContentBinding, AppUstScanGoodsInfo>).setNewInstance(arrayListOf())
                }
                errorMessage?.let { ToastUtil.showToast(context, ServerResponseUtil.getRobotServerMsg(context, it)) }
            }

            // A transport failure is handled the same way: the goods are cleared and the mapped
            // message is shown if present.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if (binding.recCurrentPosGoods.adapter != null) {
                    (binding.recCurrentPosGoods.adapter as BaseBindingAdapter<ItemChildShelfDetailContentBinding, AppUstScanGoodsInfo>).setNewInstance(arrayListOf())
                }
                msg?.let { ToastUtil.showToast(context, ServerResponseUtil.getRobotServerMsg(context, it)) }
            }
        })
    }

    private fun changeCurrentChildInfo(childShelfInfo: ChildShelfInfo?) {
        // A null response or an empty child-shelf list hides and empties the goods list, then
        // returns before the strip adapter is replaced.
        if (childShelfInfo?.childShelves.isNullOrEmpty()) {
            binding.recCurrentPosGoods.visibility = View.GONE
            if (binding.recCurrentPosGoods.adapter != null) {
                (binding.recCurrentPosGoods.adapter as BaseBindingAdapter<ItemChildShelfDetailContentBinding, AppUstScanGoodsInfo>).setNewInstance(ArrayList())
            }
            return
        }
        binding.recShelfPosChild.visibility = View.VISIBLE
        binding.recCurrentPosGoods.visibility = View.VISIBLE
        // Resetting to 0 keeps the highlight in step with the first child shelf, which is loaded
        // at the end of this method.
        currentChildShelveIndex = 0
        // A new strip adapter is built for every response and captures this response's list.
        val childShelfAdapter = object : BaseBindingAdapter<ItemShelfPosChildBinding, ChildShelve>() {
            override fun convert(holder: VBViewHolder<ItemShelfPosChildBinding>, item: ChildShelve) {
                // The selected shelf gets orange text and an orange-stroked background, and the
                // others get the default pair.
                holder.vb.tvSearchKeyWord.setTextColor(
                    if (currentChildShelveIndex == holder.layoutPosition) ContextCompat.getColor(
                        context,
                        R.color.color_ff9900
                    )
                    else ContextCompat.getColor(
                        context,
                        R.color.color_FF33333
                    )
                )
                holder.vb.conBg.setBackgroundResource(
                    if (currentChildShelveIndex == holder.layoutPosition) R.drawable.bg_radius_32_storke_ff9900
                    else R.drawable.bg_radius_32_storke_cccccc
                )
                holder.vb.tvSearchKeyWord.text = "${item.childShelfName} ${item.width}m"
                holder.vb.tvSearchKeyWord.setOnClickListener {
                    // layoutPosition is read at click time. notifyDataSetChanged rebinds every
                    // item so the old highlight clears before the goods list is swapped.
                    currentChildShelveIndex = holder.layoutPosition
                    notifyDataSetChanged()
                    setChildScrollView(item)
                }
            }
        }.apply { setNewInstance(childShelfInfo?.childShelves) }
        binding.recShelfPosChild.adapter = childShelfAdapter
        binding.recShelfPosChild.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The early return above guarantees the list is non-empty, so index 0 exists.
        setChildScrollView(childShelfInfo?.childShelves?.get(0)!!)
    }

    fun setChildScrollView(childShelve: ChildShelve) {
        // The goods adapter is created only on the first call. Later calls reuse it and only
        // replace its data and empty view.
        if (binding.recCurrentPosGoods.adapter == null) {
            binding.recCurrentPosGoods.adapter =
                object : BaseBindingAdapter<ItemChildShelfDetailContentBinding, AppUstScanGoodsInfo>() {
                    override fun convert(
                        holder: VBViewHolder<ItemChildShelfDetailContentBinding>,
                        item: AppUstScanGoodsInfo
                    ) {
                        holder.vb.itemChildInfo.text = context.getString(
                            R.string.str_shelf_map_1,
                            item.layer, item.originalItemCount
                        )
                        // Each bind gets a fresh picture adapter and layout manager for that
                        // layer's goods. A missing image falls back to the no-picture mipmap.
                        holder.vb.recPicGoods.adapter = object : BaseBindingAdapter<ItemShelfChildPicBinding, DepScanGoodsDto>(){
                            override fun convert(
                                holder: VBViewHolder<ItemShelfChildPicBinding>,
                                item: DepScanGoodsDto
                            ) {
                                holder.vb.imItemShelfChildGoods.loadImage(item.objPic) {
                                    error(R.mipmap.shelf_with_out_pic)
                                }
                            }
                        }.apply { setNewInstance(item.listGoods) }
                        holder.vb.recPicGoods.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        // Recycled holders keep their decorations, so the count check stops the 8
                        // dp spacing from stacking on every rebind.
                        if (holder.vb.recPicGoods.itemDecorationCount == 0) {
                            val horizontalSpaceItemDecoration = HorizontalSpaceItemDecoration(DensityUtils.dp2px(8f))
                            holder.vb.recPicGoods.addItemDecoration(horizontalSpaceItemDecoration)
                        }
                    }

                }
        }
        (binding.recCurrentPosGoods.adapter as BaseBindingAdapter<ItemChildShelfDetailContentBinding, AppUstScanGoodsInfo>).setEmptyView(EmptyInfoViewBinding.inflate((this@CatMapShelfPosDialog.context as Activity).layoutInflater).root)
        // The layout manager is reassigned on every call. The adapter's data is then replaced with
        // processAndFillGoodsData's result, and the empty view shows when that list is empty.
        binding.recCurrentPosGoods.layoutManager = LinearLayoutManager(this@CatMapShelfPosDialog.context, LinearLayoutManager.VERTICAL, false)
        (binding.recCurrentPosGoods.adapter as BaseBindingAdapter<ItemChildShelfDetailContentBinding, AppUstScanGoodsInfo>).setNewInstance(childShelve.processAndFillGoodsData())
    }

    /**
     * @description get request RequestTag
     * @description 获取请求RequestTag
     * @return String
     */
    override fun getHttpTaskKey(): String {
        return ""
    }

    /**
     * Adds `space` px to the left of every item except the first. With three items and an 8 dp
     * space, the offsets are 0, 8 dp and 8 dp.
     */
    class HorizontalSpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // getChildAdapterPosition returns NO_POSITION (-1) for views not bound to an adapter
            // position, so they also get no offset.
            if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.left = space
            }
        }
    }
}
