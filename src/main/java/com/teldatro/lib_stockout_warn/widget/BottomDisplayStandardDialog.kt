/*
 * Shows a bottom-sheet dialog for one shelf's display standard, with a name, a standard photo and
 * a list parsed from JSON into a layer adapter. The constructor inflates the binding, builds the
 * sheet and attaches the click handlers. Callers should call refreshData to fill the views and
 * then showDialog. The close icon or a touch outside the sheet dismisses it. Two tab buttons
 * switch which of two views is visible and which button looks selected.
 */
package com.teldatro.lib_stockout_warn.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_stockout_warn.R
import com.teldatro.lib_stockout_warn.adapter.ItemLayerAdapter
import com.teldatro.lib_stockout_warn.databinding.DialogBottomShelfStandardBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.displaytask.Good
import com.teldatro.model.displaytask.ProductInfoList
import com.teldatro.utils.IntentUtils

class BottomDisplayStandardDialog (
    private val mActivity: Activity,
) {
    /**
     * Assigned in initDialog during construction, so the null checks in showDialog and
     * dismissDialog only satisfy the nullable type.
     */
    private var bsdl: BottomSheetDialog? = null
    private lateinit var binding: DialogBottomShelfStandardBinding
    private val goodsList = HashMap<String, Good>()
    lateinit var layerAdapter : ItemLayerAdapter
    /**
     * Holds the URL from the latest refreshData, so tapping the photo opens the same image that
     * was loaded.
     */
    var standardPhoto: String? = ""

    /**
     * initDialog must run before addEvent, because addEvent reads the lateinit binding and would
     * throw if it were unset.
     */
    init {
        initDialog()
        addEvent()
    }

    fun initDialog() {
        binding = DialogBottomShelfStandardBinding.inflate(LayoutInflater.from(mActivity))
        bsdl = BottomSheetDialog(mActivity, R.style.Translucent_NoTitle).apply {
            setContentView(binding.root)
            setCanceledOnTouchOutside(true)
        }
        layerAdapter = ItemLayerAdapter(mActivity)
    }

    fun addEvent() {
        binding.ivClose.setOnClickListener {
            dismissDialog()
        }
        binding.btvCommodityList.setOnClickListener {
            tabSelect(0)
        }
        binding.btvDisplayStandard.setOnClickListener {
            tabSelect(1)
        }

        binding.ifvStandardPhoto.setOnClickListener {
            //查看大图
            IntentUtils.goToViewImage(mActivity, null,standardPhoto, false)
        }
    }

    /**
     * Resets to tab 0 on every call, so a reused dialog always reopens on the photo view.
     */
    fun refreshData(shelfName: String?,standardPicUrl: String?, standardInfo: String?) {
        goodsList.clear()
        tabSelect(0)
        //商品数据
        standardPhoto = standardPicUrl
        // standardInfo must be a JSON array whose elements map to ProductInfoList. The parsed list
        // goes straight to the adapter.
        val list = JSON.parseArray(standardInfo, ProductInfoList::class.java)
        binding.tvStandardName.text = shelfName
        ImageLoader.load(mActivity, standardPicUrl, binding.ifvStandardPhoto)
        binding.displayStandardRecycle.layoutManager = LinearLayoutManager(mActivity)
        binding.displayStandardRecycle.adapter = layerAdapter
        layerAdapter.refreshList(list)
    }

    /**
     * Position 0 makes the commodity-list button white with dark text and shows the photo.
     * Position 1 reverses the colors and shows hsvDisplayStandard instead. Any other value changes
     * nothing.
     */
    fun tabSelect(position: Int) {
        if (position == 0) {
            binding.btvDisplayStandard.setContentColor(ContextCompat.getColor(mActivity, R.color.color_FFE5E5E5))
            binding.btvDisplayStandard.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF7F7F7F))
            binding.btvCommodityList.setContentColor(ContextCompat.getColor(mActivity, R.color.white))
            binding.btvCommodityList.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF333333))

            binding.ifvStandardPhoto.visibility = View.VISIBLE
            binding.hsvDisplayStandard.visibility = View.GONE

        }else if(position == 1){
            binding.btvDisplayStandard.setContentColor(ContextCompat.getColor(mActivity, R.color.white))
            binding.btvDisplayStandard.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF333333))
            binding.btvCommodityList.setContentColor(ContextCompat.getColor(mActivity, R.color.color_FFE5E5E5))
            binding.btvCommodityList.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF7F7F7F))

            binding.ifvStandardPhoto.visibility = View.GONE
            binding.hsvDisplayStandard.visibility = View.VISIBLE
        }
    }

    /**
     * Checks isShowing first, so repeated calls do not show the dialog again. dismissDialog
     * mirrors this.
     */
    fun showDialog() {
        if (bsdl != null) {
            if (!bsdl!!.isShowing) {
                bsdl!!.show()
            }
        }
    }

    fun dismissDialog() {
        if (bsdl != null) {
            if (bsdl!!.isShowing) {
                bsdl!!.dismiss()
            }
        }
    }
}
