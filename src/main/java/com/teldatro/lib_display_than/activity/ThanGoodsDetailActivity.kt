/*
 * Shows one goods item's details with a horizontal strip of thumbnails and a large preview.
 * initViews reads the "id" extra, wires GoodsMarkAdapter with a selection callback and asks
 * GoodsDetailPresenter for the item, and the presenter answers through getGoodsDetail or
 * msgFailure. getGoodsDetail stores the bean, fills the strip, shows the first image and fills the
 * text fields. Tapping a thumbnail marks it selected, loads its image into the preview and updates
 * the position indicator.
 */
package com.teldatro.lib_display_than.activity

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_display_than.R
import com.teldatro.lib_display_than.adapter.GoodsMarkAdapter
import com.teldatro.lib_display_than.databinding.ActivityThanGoodsDetailBinding
import com.teldatro.lib_display_than.iview.IGoodsDetailView
import com.teldatro.lib_display_than.presenter.GoodsDetailPresenter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.display.GoodsDetailBean
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.StatusBarUtils
import com.teldatro.utils.ToastUtil

class ThanGoodsDetailActivity :
    BaseMvpBindingActivity<IGoodsDetailView, GoodsDetailPresenter, ActivityThanGoodsDetailBinding>(),
    IGoodsDetailView {

    lateinit var adapter: GoodsMarkAdapter

    var goodsDetailBean: GoodsDetailBean? = null

    var goodsId: Int = -1

    override fun dealClickAction(v: View?) {}

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initViews() {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT)

        // The id is -1 when the extra is missing, and it is passed to the presenter unchanged.
        goodsId = intent.getIntExtra("id", -1)

        // The callback receives the tapped position as an Int and reads goodsDetailBean, which
        // getGoodsDetail sets together with the adapter list, so the index matches goodsImgList.
        adapter = GoodsMarkAdapter(this) {

            adapter.setCurrentSelectPosition(it as Int)
            adapter.notifyDataSetChanged()

            ImageLoader.load(
                this,
                goodsDetailBean!!.goodsImgList[it].url,
                binding.ivBigPic
            )

            // The indicator uses a 1-based position: tapping index 2 of 5 images passes 3 and 5.
            binding.tvSelectNum.text = String.format(
                getString(R.string.text_indicate),
                it + 1,
                adapter.mList.size
            )
        }
        binding.recycle.layoutManager = LinearLayoutManager(this).also {
            it.orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.recycle.adapter = adapter
        presenter.getGoodsdetail(this, goodsId)
    }

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun createPresenter(): GoodsDetailPresenter {
        return GoodsDetailPresenter()
    }

    override fun getGoodsDetail(bean: GoodsDetailBean) {
        goodsDetailBean = bean
        adapter.setList(bean.goodsImgList)
        adapter.notifyDataSetChanged()
        // The first image is shown only when goodsImgList holds at least one entry.
        if (bean.goodsImgList.isNotEmpty()) {
            ImageLoader.load(
                this,
                goodsDetailBean!!.goodsImgList[0].url,
                binding.ivBigPic
            )
        }
        // The indicator is reset to position 1 for each new bean, and with an empty list this
        // still passes 1 with a total of 0.
        binding.tvSelectNum.text = String.format(
            getString(R.string.text_indicate),
            1,
            adapter.mList.size
        )

        binding.tvGoodsName.text = bean.goodsName

        binding.btvFirstCateName.text = bean.firstCateName
        binding.btvSecondCateName.text = bean.secondCateName

        binding.tvBrandName.text = bean.brandName
        // The specification is set only when both parts exist, so 500 and ml give "500 ml";
        // otherwise the view keeps its layout text.
        if (bean.skuValue != 0 && !TextUtils.isEmpty(bean.skuUnit)) {
            binding.tvSpecification.text = "${bean.skuValue} ${bean.skuUnit}"
        }
        if (!TextUtils.isEmpty(bean.packingTypeName)) {
            binding.tvPacking.text = bean.packingTypeName
        }

        binding.tvAddTime.text = bean.createTime
        binding.tvExample.text = "${bean.goodsImgList.size}张"
    }

    override fun msgFailure(message: String?) {
        ToastUtil.showToast(this, message)
    }
}
