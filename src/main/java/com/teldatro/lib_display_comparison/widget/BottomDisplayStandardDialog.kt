/*
 * Builds a bottom sheet that presents one shelf's display standard under three tabs: a merged
 * goods list, a per-layer layout and a standard photo. The constructor inflates the binding,
 * creates the sheet and both adapters, then wires the click listeners, so every view exists before
 * any other call. refreshData rebuilds both goods collections from a BottomDisplay, fills the
 * adapters and views, and returns to the first tab. showDialog and dismissDialog act only when the
 * sheet is not already in the wanted state.
 */
package com.teldatro.lib_display_comparison.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_display_comparison.R
import com.teldatro.lib_display_comparison.adapter.CommodityListAdapter
import com.teldatro.lib_display_comparison.adapter.ItemLayerAdapter
import com.teldatro.lib_display_comparison.databinding.DialogBottomDisplayStandardBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.displaytask.BottomDisplay
import com.teldatro.model.displaytask.Good
import com.teldatro.model.displaytask.ProductInfo
import com.teldatro.utils.GridItemDecoration
import com.teldatro.utils.IntentUtils
import java.util.ArrayList
import java.util.HashMap

class BottomDisplayStandardDialog(private val mActivity: Activity) {

    private lateinit var binding: DialogBottomDisplayStandardBinding

    lateinit var adapter: CommodityListAdapter

    lateinit var layerAdapter: ItemLayerAdapter

    private var bsdl: BottomSheetDialog? = null

    /**
     * Keyed by obj_id and filled only when locations are checked, so a good found on several
     * layers becomes one entry with a count.
     */
    private val goodsList: HashMap<String, Good> = HashMap()

    /**
     * The list handed to the goods adapter; cleared and refilled on every refresh.
     */
    private val goodNumList: MutableList<Good> = ArrayList()

    /**
     * Opened full-screen when the photo is tapped; starts empty and is replaced on each refresh,
     * possibly with null.
     */
    var standardPhoto: String? = ""

    /**
     * initDialog must run first because addEvent reads the lateinit binding, which would throw if
     * it were not yet set.
     */
    init {
        initDialog()
        addEvent()
    }

    fun initDialog() {
        binding = DialogBottomDisplayStandardBinding.inflate(LayoutInflater.from(mActivity))
        bsdl = BottomSheetDialog(mActivity, R.style.Translucent_NoTitle).apply {
            setContentView(binding.root)
            setCanceledOnTouchOutside(true)
        }
        adapter = CommodityListAdapter(mActivity)
        layerAdapter = ItemLayerAdapter(mActivity)
        binding.recycle.layoutManager = LinearLayoutManager(mActivity)
        binding.recycle.addItemDecoration(
            GridItemDecoration(
                mActivity,
                1,
            )
        )
        binding.recycle.adapter = adapter
    }

    fun addEvent() {
        binding.ivClose.setOnClickListener {
            dismissDialog()
        }
        // Each tab button maps to a tabSelect index: 0 goods list, 1 display standard, 2 standard
        // photo.
        binding.btvCommodityList.setOnClickListener {
            tabSelect(0)
        }
        binding.btvDisplayStandard.setOnClickListener {
            tabSelect(1)
        }
        binding.btvStandardPhoto.setOnClickListener {
            tabSelect(2)
        }
        binding.ifvStandardPhoto.setOnClickListener {
            IntentUtils.goToViewImage(mActivity, null, standardPhoto, false)
        }
    }

    fun refreshData(bean: BottomDisplay) {
        // Clearing first keeps repeated refreshes from adding to the previous bean's goods.
        goodsList.clear()
        goodNumList.clear()
        tabSelect(0)
        standardPhoto = bean.standardPicUrl

        // With no location check, goods come from the productInfo JSON string and the layer tab is
        // hidden. The tip and the adapter's show state both follow isGoodsNumRule being 1.
        if (bean.isCheckGoodsLocation == 0) {
            if (bean.isGoodsNumRule == 1) {
                binding.tvStandardTip.visibility = View.VISIBLE
            } else {
                binding.tvStandardTip.visibility = View.GONE
            }
            // Each ProductInfo becomes a Good with only name, sku, category and obj_num filled;
            // the other fields are blank or zero.
            JSON.parseArray(bean.productInfo, ProductInfo::class.java).forEach {
                goodNumList.add(
                    Good(
                        "",
                        "",
                        "",
                        0,
                        0,
                        it.productName,
                        "",
                        it.sku,
                        it.category,
                        it.obj_num,
                        "",
                    )
                )
            }
            adapter.changeShowState(bean.isGoodsNumRule == 1)
            binding.btvDisplayStandard.visibility = View.GONE
        } else {
            // With location checks, the layer tab, the tip and the adapter's show state are always
            // on.
            binding.btvDisplayStandard.visibility = View.VISIBLE
            binding.tvStandardTip.visibility = View.VISIBLE
            adapter.changeShowState(true)
            // Merge goods across layers by obj_id, counting how often each one occurs
            bean.productInfoList?.forEach {
                it.goods?.forEach { good ->
                    if (goodsList.containsKey(good.obj_id)) {
                        goodsList[good.obj_id]?.apply {
                            total_num = (goodsList[good.obj_id]?.total_num)!! + 1
                        }
                    } else {
                        good.total_num = 1
                        good.obj_id?.let { objId -> goodsList.put(objId, good) }
                    }
                }
            }

            // HashMap iteration order is not the order goods appear in the layers, so the list
            // order can differ from the shelf.
            for ((_, value) in goodsList) {
                goodNumList.add(value)
            }
        }
        adapter.refreshList(goodNumList)

        binding.tvStandardName.text = bean.shelfName
        ImageLoader.load(mActivity, bean.standardPicUrl, binding.ifvStandardPhoto)
        // The layer list is rebound on every refresh and fed productInfoList in both branches,
        // even when its tab is hidden.
        binding.displayStandardRecycle.layoutManager = LinearLayoutManager(mActivity)
        binding.displayStandardRecycle.adapter = layerAdapter
        layerAdapter.refreshList(bean.productInfoList)
    }

    /**
     * The chosen button gets a white fill and dark text, the other two grey fill and grey text,
     * and exactly one of photo, layer view and goods card is shown. Values outside 0 to 2 change
     * nothing.
     */
    fun tabSelect(position: Int) {
        when (position) {
            0 -> {
                binding.btvCommodityList.setContentColor(ContextCompat.getColor(mActivity, R.color.white))
                binding.btvCommodityList.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF333333))
                binding.btvDisplayStandard.setContentColor(ContextCompat.getColor(mActivity, R.color.color_FFE5E5E5))
                binding.btvDisplayStandard.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF7F7F7F))
                binding.btvStandardPhoto.setContentColor(ContextCompat.getColor(mActivity, R.color.color_FFE5E5E5))
                binding.btvStandardPhoto.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF7F7F7F))
                binding.ifvStandardPhoto.visibility = View.GONE
                binding.hsvDisplayStandard.visibility = View.GONE
                binding.cardviewGoods.visibility = View.VISIBLE
            }
            1 -> {
                binding.btvDisplayStandard.setContentColor(ContextCompat.getColor(mActivity, R.color.white))
                binding.btvDisplayStandard.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF333333))
                binding.btvStandardPhoto.setContentColor(ContextCompat.getColor(mActivity, R.color.color_FFE5E5E5))
                binding.btvStandardPhoto.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF7F7F7F))
                binding.btvCommodityList.setContentColor(ContextCompat.getColor(mActivity, R.color.color_FFE5E5E5))
                binding.btvCommodityList.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF7F7F7F))
                binding.ifvStandardPhoto.visibility = View.GONE
                binding.hsvDisplayStandard.visibility = View.VISIBLE
                binding.cardviewGoods.visibility = View.GONE
            }
            2 -> {
                binding.btvStandardPhoto.setContentColor(ContextCompat.getColor(mActivity, R.color.white))
                binding.btvStandardPhoto.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF333333))
                binding.btvDisplayStandard.setContentColor(ContextCompat.getColor(mActivity, R.color.color_FFE5E5E5))
                binding.btvDisplayStandard.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF7F7F7F))
                binding.btvCommodityList.setContentColor(ContextCompat.getColor(mActivity, R.color.color_FFE5E5E5))
                binding.btvCommodityList.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF7F7F7F))
                binding.ifvStandardPhoto.visibility = View.VISIBLE
                binding.hsvDisplayStandard.visibility = View.GONE
                binding.cardviewGoods.visibility = View.GONE
            }
        }
    }

    /**
     * bsdl is set during construction, so the null check only guards the type; the isShowing test
     * avoids showing twice.
     */
    fun showDialog() {
        bsdl?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    fun dismissDialog() {
        bsdl?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }
}
