/*
 * Builds a bottom-sheet dialog that loads shortage pictures for a list of inspection ids and shows
 * them in one RecyclerView. The RecyclerView switches between a three-column grid of thumbnails
 * and a detailed vertical list. Both adapters wrap the same listPicInfo, so the network callback
 * refills that one list and refreshes whichever adapter is attached, chosen by mode. Tapping a
 * grid cell opens the list at the same position, and the close button goes back from the list to
 * the grid, or dismisses when the grid is showing. builder must run before show or dismiss,
 * because it sets up the lateinit binding and dialog.
 */
package com.teldatro.lib_robot.wiget

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.robot.RobotApi
import com.teldatro.api.robot.RobotParamsSet
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.DialogOutOfDeskPicBinding
import com.teldatro.lib_robot.databinding.ItemGridOutOfDeskPicBinding
import com.teldatro.lib_robot.databinding.ItemListOutOfDeskPicBinding
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.robot.OutOfDeskPicItemInfo
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.BottomShowDialog

class ShowOutOfDeskPicDialog(private var context: Context, private val taskKey: String = "") : HttpCycleContext {
    /**
     * The instance passes itself to RobotParamsSet.posShortageDetails as the HttpCycleContext, so
     * the request carries the key given to the constructor.
     */
    override fun getHttpTaskKey(): String? = taskKey

    private lateinit var binding: DialogOutOfDeskPicBinding
    private lateinit var dialog: BottomShowDialog
    private lateinit var gridPicAdapter: BaseBindingAdapter<ItemGridOutOfDeskPicBinding, OutOfDeskPicItemInfo>
    private lateinit var listPicAdapter: BaseBindingAdapter<ItemListOutOfDeskPicBinding, OutOfDeskPicItemInfo>
    private val listPicInfo = arrayListOf<OutOfDeskPicItemInfo>()//详细缺货列表
    private var mode = 0// 0 展示grid 1 展示 detail

    fun builder(list: List<Int>): ShowOutOfDeskPicDialog {
        // The context must be an Activity, or this cast throws.
        binding = DialogOutOfDeskPicBinding.inflate((context as Activity).layoutInflater)
        dialog = BottomShowDialog(context, R.style.BottomSheetDialogBg)
        dialog.setContentView(binding.root)
        // Both adapters must exist before the request starts, since its success callback calls
        // notifyDataSetChanged on them.
        addEvents()
        initRecView()
        getOutOfDeskPicList(list)
        return this
    }

    private fun addEvents() {
        binding.imCloseDialog.setOnClickListener {
            // This test runs before the branch below sets mode back to 0, so a tap while the list
            // is showing only returns to the grid and does not also dismiss.
            if (mode == 0) {
                dialog.dismiss()
            }
            if (mode == 1) {
                mode = 0
                binding.tvDialogTitle.text = context.getString(R.string.robot_out_of_stock_analysis_tips_5, listPicInfo.size.toString())
                binding.recPicInfo.layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
                binding.recPicInfo.adapter = (gridPicAdapter)
            }
        }
    }

    private fun initRecView() {
        gridPicAdapter = object : BaseBindingAdapter<ItemGridOutOfDeskPicBinding, OutOfDeskPicItemInfo>(listPicInfo) {
            override fun convert(holder: VBViewHolder<ItemGridOutOfDeskPicBinding>, item: OutOfDeskPicItemInfo) {
                holder.vb.ivPic.loadImage(item.picUrl)
                holder.vb.root.setOnClickListener {
                    mode = 1
                    // The position is read when the cell is tapped, not when it is bound, so it
                    // matches the row's current place in listPicInfo.
                    val position = holder.layoutPosition
                    binding.tvDialogTitle.text = this@ShowOutOfDeskPicDialog.context.getString(R.string.robot_out_of_stock_detail)
                    binding.recPicInfo.layoutManager = LinearLayoutManager(context)
                    binding.recPicInfo.adapter = (listPicAdapter)
                    // The scroll is queued 30 ms after the layout manager and adapter are swapped,
                    // so it acts on the new list layout.
                    binding.recPicInfo.postDelayed({
                        ShortLetterUtils.moveToPosition(binding.recPicInfo, (binding.recPicInfo.layoutManager as LinearLayoutManager), position)
                    }, 30)
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<ItemGridOutOfDeskPicBinding> {
                val holder: VBViewHolder<ItemGridOutOfDeskPicBinding> =super.onCreateViewHolder(parent, viewType)
                val ivPic = holder.vb.ivPic
                val params = holder.vb.ivPic.layoutParams
                // Integer division gives square cells, e.g. a 1080 px screen with 40 dp = 120 px
                // gives (1080 - 120) / 3 = 320 px.
                params.width = (ScreenUtils.getScreenWidth(context) - DensityUtils.dip2px(context, 40f)) / 3
                params.height = params.width
                ivPic.layoutParams = params
                return holder
            }
        }
        binding.recPicInfo.layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        binding.recPicInfo.adapter = (gridPicAdapter)
        listPicAdapter = object : BaseBindingAdapter<ItemListOutOfDeskPicBinding, OutOfDeskPicItemInfo>(listPicInfo) {
            override fun convert(holder: VBViewHolder<ItemListOutOfDeskPicBinding>, item: OutOfDeskPicItemInfo) {
                val ivPic = holder.vb.ivPic
                // Rows are recycled, so the URL is kept in the tag for the download callback to
                // check.
                ivPic.tag = item.picUrl
                ImageLoader.download(context, item.picUrl, object : ImageDownloadCallback {
                    override fun onSuccess(bitmap: Bitmap?) {
                        // With no bitmap, or once the row shows another item, it keeps its current size and image.
                        if(bitmap == null || ivPic.tag != item.picUrl){
                            return
                        }
                        val layoutParams = ivPic.layoutParams
                        // Landscape images fill the screen width at 16:9, e.g. 1080 px wide gives
                        // 607 px high. Square or portrait images take half of width minus 40 dp at
                        // 9:16, e.g. 480 × 853 px.
                        if (bitmap.width > bitmap.height) {
                            layoutParams.width = ScreenUtils.getScreenWidth(context)
                            layoutParams.height = (layoutParams.width * 9f / 16f).toInt()
                        } else {
                            layoutParams.width = (ScreenUtils.getScreenWidth(context) - DensityUtils.dip2px(this@ShowOutOfDeskPicDialog.context, 40f)) / 2
                            layoutParams.height = (layoutParams.width * 16f / 9f).toInt()
                        }
                        ivPic.layoutParams = layoutParams
                        ivPic.setImageBitmap(bitmap)
                    }
                })
                // A null hasShortage hides the label, the same as false.
                holder.vb.tvOutOfDeskItemAttitude.visibility = if (item.hasShortage == true) View.VISIBLE else View.GONE
                holder.vb.tvDeskName.text = item.name
                holder.vb.tvDeskTaskType.text = item.taskName
                holder.vb.tvDeskTaskTime.text = item.executeTime
            }
        }
    }

    private fun getOutOfDeskPicList(connectInspectionIds: List<Int>) {
        // If getInstance returns null, no request is sent and both views stay empty.
        RobotApi.getInstance()?.posShortageDetails(
            RobotParamsSet.posShortageDetails(this, connectInspectionIds),
            object : OnResponseCallback<MutableList<OutOfDeskPicItemInfo>>() {
                override fun onSuccess(data: MutableList<OutOfDeskPicItemInfo>?) {
                    super.onSuccess(data)
                    listPicInfo.clear()
                    // A null response empties the list, so the title then reports 0.
                    listPicInfo.addAll(data?.toMutableList() ?: arrayListOf())
                    binding.tvDialogTitle.text = context.getString(R.string.robot_out_of_stock_analysis_tips_5, listPicInfo.size.toString())
                    // Only the attached adapter is notified. The other one rebinds from the shared
                    // list when a mode switch attaches it again.
                    if (mode == 0) {
                        gridPicAdapter.notifyDataSetChanged()
                    }
                    if (mode == 1) {
                        listPicAdapter.notifyDataSetChanged()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    // A null message is replaced before showing the toast.
                    ToastUtil.showToast(context, msg ?: "")
                }

            })
    }

    /**
     * This needs builder to have run first, or the lateinit dialog throws.
     */
    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
