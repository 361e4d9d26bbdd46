/*
 * Shows one sold-out detection record for a shelf. It loads the detail by the id from the intent,
 * fills the text fields and the goods list, and builds the shelf photo with merge tags drawn on
 * it. The photo goes through several asynchronous steps: download to a file, decode, draw the
 * tags, save, load into the view, then resize the view to the image's aspect ratio. When opened
 * with type 0, it also posts RefreshStockListEvent once the detail arrives. The bottom dialog gets
 * the display-standard data at the end of getStockoutDetail and opens when the display-standard
 * row is tapped.
 */
package com.teldatro.lib_stockout_warn.activity

import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.teldatro.lib_stockout_warn.R
import com.teldatro.lib_stockout_warn.adapter.GoodAdapter
import com.teldatro.lib_stockout_warn.databinding.ActivityShelfDetailBinding
import com.teldatro.lib_stockout_warn.event.RefreshStockListEvent
import com.teldatro.lib_stockout_warn.iview.IStockoutDetailsView
import com.teldatro.lib_stockout_warn.presenter.StockoutDetailsPresenter
import com.teldatro.lib_stockout_warn.utils.StockoutImageUtil
import com.teldatro.lib_stockout_warn.widget.BottomDisplayStandardDialog
import com.teldatro.lib_utils.image.ImageDrawableCallback
import com.teldatro.lib_utils.image.ImageFileDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.displaytask.MergeResult
import com.teldatro.model.stockout.RawResult
import com.teldatro.model.stockout.StockoutDetail
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.ToastUtil
import org.greenrobot.eventbus.EventBus
import java.io.File
import kotlin.math.roundToInt

/**
 * 售罄详情
 */
class StockoutDetailsActivity : BaseMvpBindingActivity<IStockoutDetailsView,StockoutDetailsPresenter,ActivityShelfDetailBinding>(), IStockoutDetailsView {
    /**
     * Record id from the "id" extra, 0 when absent, sent to the presenter.
     */
    var id = 0
    /**
     * Read from the "type" extra with a default of 1; only 0 triggers the list refresh event.
     */
    var isView = 1
    lateinit var adapter: GoodAdapter
    /**
     * Collects the goods entries of every layer in appTotalLayerGoodsMap; items are appended and
     * never cleared.
     */
    var goodsResult: MutableList<RawResult> = mutableListOf()
    lateinit var bottomDialog: BottomDisplayStandardDialog

    override fun getIntentData(bundle: Bundle?) {}

    override fun addEvents() {

        binding.llDisplayStandard.setOnClickListener { bottomDialog?.showDialog() }
    }

    override fun dealClickAction(v: View?) {

    }

    override fun initViews() {

        setTitle(getString(R.string.shelves_details))

        id = intent.getIntExtra("id", 0)
        isView = intent.getIntExtra("type", 1)

        // Created before the data arrives, so both the click handler in addEvents and
        // getStockoutDetail can use it.
        bottomDialog = BottomDisplayStandardDialog(this)

        adapter = GoodAdapter(this) { position -> }

        // Vertical scrolling of the goods list is turned off in its layout manager.
        binding.recycle.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.recycle.adapter = adapter

        presenter!!.getStockoutDetail(this, id)
    }

    override fun createPresenter(): StockoutDetailsPresenter {
        return StockoutDetailsPresenter()
    }

    override fun getStockoutDetail(stockoutDetail: StockoutDetail) {

        if (isView == 0) {
            //标记列表刷新
            EventBus.getDefault().post(RefreshStockListEvent())
        }

        //根据 isDevice 控制状态标签显示
        binding.btvBdState.visibility = if (1 == stockoutDetail.isDevice) View.VISIBLE else View.GONE
        //检测频率
        binding.btvFrequency.text = getString(R.string.detection_primary_frequency, DateChangeUtils.getMisInMin(this,stockoutDetail.warningConf))
        //合并商品
        val mergeList = JSON.parseArray(stockoutDetail.mergeResult, MergeResult::class.java)

        // Flattens each layer's goods into goodsResult; a null vo or a null map adds nothing.
        stockoutDetail.locationStatusAndNumVo?.appTotalLayerGoodsMap?.forEach { entry ->
            goodsResult.addAll(entry.value)
        }

        // The adapter shows sortTotalList, not goodsResult.
        adapter.refreshList(stockoutDetail.locationStatusAndNumVo?.sortTotalList)

        // If the file or its decoded bitmap is null, the let blocks skip the rest and the image
        // view is left unchanged.
        ImageLoader.downloadToFile(this, stockoutDetail.imageUrl, object : ImageFileDownloadCallback {
            override fun onSuccess(file: File?) {
                file?.let {
                    val bitmap = BitmapFactory.decodeFile(it.absolutePath)
                    bitmap?.let {
                        // When mergeResult does not parse to a list, an empty list is used.
                        val localUrl = BitmapUtils.saveBitmap(StockoutImageUtil.createMergeShelfTagView(this@StockoutDetailsActivity, it, mergeList ?: mutableListOf(), stockoutDetail.vertices))
                        // The tagged image is loaded into the view on the UI thread.
                        runOnUiThread {
                            binding.img.loadImage(localUrl) {
                                // Corners are rounded by 12 dp converted to pixels.
                                round(DeviceUtils.dp2px(this@StockoutDetailsActivity, 12), ImageOptions.CornerType.ALL)
                                drawableCallback(object : ImageDrawableCallback {
                                    override fun onSuccess(drawable: Drawable?) {
                                        drawable ?: return
                                        // Posting waits for a layout pass so the view's width is
                                        // known; while the width is 0, the height is left as it
                                        // is. Example: a width of 1080 and a 1200x900 drawable
                                        // give a scale of 0.9 and a height of 810.
                                        binding.img.post {
                                            val layoutParams = binding.img.layoutParams
                                            val width = binding.img.width
                                            if (width > 0) {
                                                val widthScale = width / drawable.intrinsicWidth.toFloat()
                                                layoutParams.height = (drawable.intrinsicHeight * widthScale).roundToInt()
                                                binding.img.layoutParams = layoutParams
                                            }
                                        }
                                    }
                                })
                            }
                        }
                    }
                }
            }
        })

        binding.tvStoreName.text = stockoutDetail.depName
        binding.tvShelfName.text = stockoutDetail.shelfName
        // missingRate is shown with a percent sign appended, so 35 becomes "35%".
        binding.tvVacancyRate.text = getString(R.string.shelf_missing_rate, stockoutDetail.missingRate.toString() + "%")
        binding.tvTime.text = DateChangeUtils.StringToString(stockoutDetail.createTime, DateChangeUtils.DateStyle.MM_DD_HH_MM_SS_EN)
        // The missing-variety count is the number of keys in missCategoryMap.
        binding.tvLackVariety.text = getString(R.string.shelf_missing_specie, stockoutDetail.locationStatusAndNumVo?.missCategoryMap?.size)

        // The dialog gets its shelf name, standard picture and info only here.
        bottomDialog.refreshData(stockoutDetail.shelfName, stockoutDetail.standardPicUrl,stockoutDetail.standardInfo)
    }

    override fun getFailure(msg: String?) {
        ToastUtil.showToast(this, msg)
    }
}
