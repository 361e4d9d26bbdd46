/*
 * Shows one product's detail page. It reads the goods, store and default SKU values from the
 * launching intent and asks the presenter for the product detail, the SKU list and the cart count.
 * The presenter's callbacks then fill the price, text, banner and detail-image views. Stock state
 * goes through selledOut and haveProduct, which switch the order and add-to-cart buttons; the
 * detail callback, the SKU-list callback and the spec picker callback each can call them, so
 * whichever runs last decides. The picker writes the chosen SKU into productDetail.skuId, which
 * add-to-cart sends. The ProductTypeSelHelper singleton is seeded from the default SKU name and
 * released in onDestroy.
 */
package com.teldatro.lib_shopping_mall.activity

import android.graphics.Paint
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper

import com.teldatro.lib_shopping_mall.R
import com.teldatro.lib_shopping_mall.adapter.ProductBannerAdapter
import com.teldatro.lib_shopping_mall.adapter.ProductDetailAdapter
import com.teldatro.lib_shopping_mall.beans.ProductDetailBean
import com.teldatro.lib_shopping_mall.beans.ProductSkuBean
import com.teldatro.lib_shopping_mall.beans.ProductSpecificationsBean
import com.teldatro.lib_shopping_mall.databinding.ActivityProductDetailBinding
import com.teldatro.lib_shopping_mall.event.MallHomePageChangeEvent
import com.teldatro.lib_shopping_mall.event.UpdateChartNumEvent
import com.teldatro.lib_shopping_mall.fragment.main.ProductTypeFragment
import com.teldatro.lib_shopping_mall.iview.IProductDetailView
import com.teldatro.lib_shopping_mall.presenter.ProductDetailPresenter
import com.teldatro.lib_shopping_mall.utils.HelpUtil
import com.teldatro.lib_shopping_mall.utils.ProductTypeSelHelper
import com.teldatro.lib_utils.ListUtils
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

class ProductDetailActivity : BaseMvpBindingActivity<IProductDetailView, ProductDetailPresenter, ActivityProductDetailBinding>(), IProductDetailView {

    /**
     * Intent extra keys; initViews reads GOODS_ID, STORE_ID, SKU_ID and SKU_NAME from them.
     */
    companion object {
        const val GOODS_ID = "GOODS_ID"
        const val STORE_ID = "STORE_ID"
        const val IS_SKU = "IS_SKU"
        const val GOODS_NAME = "GOODS_NAME"
        const val SKU_ID = "SKU_ID"
        const val SKU_NAME = "SKU_NAME"
    }

    /**
     * Stays 0 when the launching intent has no GOODS_ID extra, as do storeId and defaultSkuId for
     * their extras.
     */
    private var goodsId: Int = 0
    private var defaultSkuId: Int = 0
    private var storeId: Int = 0
    private var pagerSnapHelper: PagerSnapHelper = PagerSnapHelper()
    private var productBannerLinearLayoutManager: LinearLayoutManager? = null
    private var productBannerAdapter: ProductBannerAdapter? = null
    private var productDetailLinearLayoutManager: LinearLayoutManager? = null
    private var productDetailAdapter: ProductDetailAdapter? = null
    private var productTypeFragment: ProductTypeFragment? = null
    private var carouselsList: ArrayList<String> = ArrayList()
    private var productDetailList: ArrayList<String> = ArrayList()
    /**
     * Replaced as a whole by getProductDetailSuccess; the picker callback then only overwrites its
     * skuId, and add-to-cart reads skuId and isSku from it.
     */
    private var productDetail: ProductDetailBean = ProductDetailBean()
    /**
     * Still empty when the picker fragment is built in initViews; the real name reaches the
     * fragment later through setGoodName.
     */
    var goodsName: String = ""
    /**
     * Null when the SKU_NAME extra is absent; getSkuListSuccess checks it with StringUtils.isBlank
     * before use.
     */
    private var defaultSkuName: String? = ""

    override fun initViews() {
        // The loading state stays up until getProductDetailSuccess hides the state view.
        binding.stateView.showLoading()
        goodsId = intent.getIntExtra(GOODS_ID, 0)
        storeId = intent.getIntExtra(STORE_ID, 0)
        defaultSkuName = intent.getStringExtra(SKU_NAME)
        defaultSkuId = intent.getIntExtra(SKU_ID, 0)
        presenter?.getProductDetail(goodsId)
        presenter?.getSkuList(goodsId, storeId)
        // Raises the close button above its sibling views in the parent's drawing order.
        binding.ivMallClose.bringToFront()
        binding.ivMallClose.setOnClickListener { finish() }
        setProductBannerAdapter()
        setProductDetailAdapter()
        // A null stockNum leaves the buttons as they are, and a stockNum of 0 or less disables
        // them. A null or 0 skuId keeps the SKU already stored, so choosing a spec with skuId 0
        // still updates the label but not the SKU sent to the cart.
        productTypeFragment = ProductTypeFragment(this, storeId, goodsId, goodsName, object : ProductTypeFragment.CallBack {
            override fun returnSpec(chooseGoods: String, skuId: Int?, stockNum: Int?) {
                if (stockNum != null) {
                    if (stockNum <= 0) {
                        selledOut()
                    } else {
                        haveProduct()
                    }
                }
                binding.tvProducctType.text = chooseGoods
                if (skuId != null && skuId != 0) {
                    productDetail.skuId = skuId
                }
            }
        })
        // This assignment replaces every other paint flag on the old-price text with
        // strike-through alone.
        binding.tvLastPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvOrderNow.setOnClickListener {
            // Clicks that CommonUtils.isFastRepeatClick reports as repeats are dropped, so the
            // dialog is not shown twice.
            if (!CommonUtils.isFastRepeatClick(1000)) {
                productTypeFragment?.show(supportFragmentManager, "productTypeFragment")
                // Passes the spec text currently on the page so the picker can show the current
                // choice.
                productTypeFragment?.showSelectedType(binding.tvProducctType.text.toString())
            }
        }
        binding.tvAddToCart.setOnClickListener {
            if (!CommonUtils.isFastRepeatClick(1000)) {
                // Adds a quantity of 1 for whatever SKU is stored in productDetail at the time of
                // the tap.
                presenter?.addShopCart(goodsId, productDetail.skuId!!, storeId, productDetail.isSku, 1)
            }
        }
        binding.llProductType.setOnClickListener {
            if (!CommonUtils.isFastRepeatClick(1000)) {
                productTypeFragment?.show(supportFragmentManager, "productTypeFragment")
                productTypeFragment?.showSelectedType(binding.tvProducctType.text.toString())
            }
        }
        binding.ivShoppingNormal.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(1000)) {
                return@setOnClickListener
            }
            // Posts the page-change event for other listeners and then closes this screen.
            EventBus.getDefault().post(MallHomePageChangeEvent(2, true))
            finish()
        }
        presenter?.getCartCount()
    }

    /**
     * Disables both buttons; add-to-cart only changes text colour and keeps its background.
     */
    fun selledOut() {
        binding.tvOrderNow.text = getString(R.string.mall_goods_selled_out)
        binding.tvOrderNow.setTextColor(resources.getColor(R.color.mss_gray))
        binding.tvOrderNow.background = ContextCompat.getDrawable(this, R.drawable.bg_radius_6_gray)
        binding.tvOrderNow.isEnabled = false
        binding.tvAddToCart.setTextColor(resources.getColor(R.color.mss_gray))
        binding.tvAddToCart.isEnabled = false
    }

    /**
     * Reverses selledOut. Only the picker callback calls it, so the detail and SKU-list callbacks
     * can disable the buttons but never enable them.
     */
    fun haveProduct() {
        binding.tvOrderNow.text = getString(R.string.order_now)
        binding.tvOrderNow.setTextColor(resources.getColor(R.color.white))
        binding.tvOrderNow.background = ContextCompat.getDrawable(this, R.drawable.bg_radius_6_ff9900)
        binding.tvOrderNow.isEnabled = true
        binding.tvAddToCart.setTextColor(resources.getColor(R.color.orange_radio))
        binding.tvAddToCart.isEnabled = true
    }

    private fun setProductBannerAdapter() {
        productBannerLinearLayoutManager = LinearLayoutManager(this)
        productBannerLinearLayoutManager!!.orientation = LinearLayoutManager.HORIZONTAL
        productBannerAdapter = ProductBannerAdapter(this)
        binding.rvShoppingImage.layoutManager = productBannerLinearLayoutManager
        binding.rvShoppingImage.adapter = productBannerAdapter
        // The snap helper stops the horizontal banner on one whole image at a time.
        pagerSnapHelper.attachToRecyclerView(binding.rvShoppingImage)
    }

    private fun setProductDetailAdapter() {
        productDetailLinearLayoutManager = LinearLayoutManager(this)
        productDetailLinearLayoutManager!!.orientation = LinearLayoutManager.VERTICAL
        productDetailAdapter = ProductDetailAdapter(this)
        binding.rvProductDetail.layoutManager = productDetailLinearLayoutManager
        binding.rvProductDetail.adapter = productDetailAdapter
    }


    override fun dealClickAction(v: View?) {

    }

    override fun addEvents() {

    }

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun createPresenter(): ProductDetailPresenter {
        return ProductDetailPresenter()
    }

    override fun getProductSpecificationSuccess(productSpecificationsBean: ProductSpecificationsBean) {

    }

    override fun getProductSpecificationFailed(msg: String?) {
    }

    override fun getProductDetailSuccess(bean: ProductDetailBean) {
        binding.stateView.visibility = View.GONE
        productDetail = bean
        // Since && binds tighter than ||, this reads as (stock is 0) or (stock is null). A stock
        // of 5 keeps the buttons enabled, and a stock of -1 also skips this check.
        if (bean.stock != null && bean.stock == 0 || productDetail.stock == null) {
            selledOut()
        }
        binding.tvCurrentPrice.text = "¥" + HelpUtil.double2(bean.price!!)
        // A null or 0.0 original price hides both old-price views; for 0.0 the text below is still
        // set while hidden.
        if (bean.originalPrice == null || bean.originalPrice == 0.0) {
            binding.tvLastPrice.visibility = View.GONE
            binding.tvLastPriceHint.visibility = View.GONE
        }
        if (bean.originalPrice != null) {
            binding.tvLastPrice.text = HelpUtil.double2(bean.originalPrice!!)
        }
        binding.tvProductName.text = bean.name
        binding.tvProducctIntroduce.text = bean.description
        binding.tvProducctSaled.text = String.format(getString(R.string.product_detail_selled), bean.soldStock)
        // carouselsList and productDetailList are appended to and never cleared, so each success
        // call adds its images after those of earlier calls.
        if (bean.carousels != null && !ListUtils.isEmpty(bean.carousels!!)) {
            for (i in 0 until bean.carousels!!.size) {
                carouselsList.add(bean.carousels!![i].img!!)
            }
            productBannerAdapter?.refreshList(carouselsList)
        }
        if (bean.goodsDetails != null && !ListUtils.isEmpty(bean.goodsDetails!!)) {
            for (i in 0 until bean.goodsDetails!!.size) {
                productDetailList.add(bean.goodsDetails!![i]?.img!!)
            }
            productDetailAdapter?.refreshList(productDetailList)
        }

        // Gives the picker the real product name, since it was built with an empty goodsName.
        productTypeFragment?.setGoodName(bean.name.toString())
    }

    override fun getProductDetailFailed(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    override fun getSkuListSuccess(productSkuList: ArrayList<ProductSkuBean>) {
        // A default SKU name from the intent seeds the selection helper. For example, "Red,XL" is
        // split into "Red" at index 0 and "XL" at index 1, while a name without a comma goes in
        // whole at index 0.
        if (!StringUtils.isBlank(defaultSkuName)) {
            binding.tvProducctType.text = defaultSkuName

            if (defaultSkuName!!.contains(",")) {
                val array = defaultSkuName!!.split(",")
                for (i in 0 until array.size) {
                    ProductTypeSelHelper.getInstance()?.addType2(i, array[i])
                }
            } else {
                ProductTypeSelHelper.getInstance()
                    ?.addType2(0, defaultSkuName!!)
            }

            // Checks only the SKU whose id equals defaultSkuId; if none matches, the buttons keep
            // their current state.
            for (i in productSkuList) {
                if (i.skuId != null && i.skuId == defaultSkuId) {
                    if (i.stock != null && i.stock!! <= 0) {
                        selledOut()
                    }
                }
            }
        } else {
            // With no default name, the first SKU in the list provides the label and the stock
            // check.
            binding.tvProducctType.text = productSkuList[0].spec.toString()
            if (productSkuList[0].stock != null && productSkuList[0].stock!! <= 0) {
                selledOut()
            }
        }
    }

    override fun getSkuListFailed(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    override fun addShopCart(isSuccess: Boolean) {
        if (!isSuccess) {
            ToastUtil.showCenterToast(this, getString(R.string.add_shopping_cart_failed))
        } else {
            ToastUtil.showCenterToast(this, getString(R.string.add_shopping_cart_success))
            presenter?.getCartCount()
            EventBus.getDefault().post(UpdateChartNumEvent())
        }
    }

    override fun getCartCountNumber(count: Int) {
        binding.ctvNotify.setBackgroundColor(resources.getColor(R.color.message_red_h))
        // A count of 0 or less hides the badge instead of showing zero.
        if (count > 0) {
            binding.ctvNotify.visibility = View.VISIBLE
            binding.ctvNotify.setNotifiText(count)
        } else {
            binding.ctvNotify.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // Releases the shared selection helper before the activity is torn down.
        ProductTypeSelHelper.getInstance()?.onDestroy()
        super.onDestroy()
    }
}
