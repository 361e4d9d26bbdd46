/*
 * Shows a bottom sheet where the user picks a product's specification and quantity, then orders it
 * at once or adds it to the cart. When the view is bound, the sheet starts a SKU-list request and
 * a cart-count request, and both action buttons start disabled. A valid SKU list leads to a
 * spec-group request. That request either shows the spec picker or fills the product info from the
 * first SKU, and in both cases it builds the adapter. Each adapter selection is matched against
 * the SKUs, and a match sets stockNum and orderConfirmDetail.productSku and turns the buttons on
 * or off. Dismissing cancels the pending requests, reports the chosen spec through CallBack and
 * clears ProductTypeSelHelper.
 */
package com.teldatro.lib_shopping_mall.fragment.main

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.edit.utils.ListUtil
import com.teldatro.lib_shopping_mall.R
import com.teldatro.lib_shopping_mall.activity.OrderConfirmActivity
import com.teldatro.lib_shopping_mall.activity.main.MallMainActivity
import com.teldatro.lib_shopping_mall.adapter.ProductSpecificationeAdapter
import com.teldatro.lib_shopping_mall.beans.OrderConfirmDetailBean
import com.teldatro.lib_shopping_mall.beans.ProductSkuBean
import com.teldatro.lib_shopping_mall.beans.ProductSpecificationsBean
import com.teldatro.lib_shopping_mall.event.MallHomePageChangeEvent
import com.teldatro.lib_shopping_mall.event.UpdateChartNumEvent
import com.teldatro.lib_shopping_mall.utils.HelpUtil
import com.teldatro.lib_shopping_mall.utils.ProductTypeSelHelper
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.NewAddressUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CircleTextView
import com.teldatro.widget.dialog.TeldaTroBottomSheetDialogFragment
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * The store and goods ids go into every request, goodsName goes into the order, and callBack, if
 * set, receives the chosen spec each time the adapter is rebuilt.
 */
class ProductTypeFragment(
    var mActivity: Activity,
    var storeId: Int,
    var goodsId: Int,
    var goodsName: String,
    var callBack: CallBack?
) : TeldaTroBottomSheetDialogFragment() {
    override fun getDialogContentResId(): Int {
        return R.layout.fragement_mall_product_type
    }

    /**
     * Both the cancel and confirm hooks only close the sheet; ordering and cart actions go through
     * tvOrderNow and tvAddToCart instead.
     */
    override fun onCancelClick() {
        dismiss()
    }

    override fun onSureClick() {
        dismiss()
    }

    override fun setTitle(): String {
        return ""
    }

    override fun setSubTitle(): String {
        return ""
    }

    override fun setSubTitleBtnVisible(): Boolean {
        return true
    }

    override fun setTitleInVisible(): Boolean {
        return true
    }


    /**
     * 当前商品的图片
     */
    private lateinit var ivProductTypeImage: ImageView
    /**
     * 数量减
     */
    private lateinit var ivProductTypeNumberReduce: ImageView
    /**
     * 数量加
     */
    private lateinit var ivProductTypeNumberAdd: ImageView
    /**
     * 数量
     */
    private lateinit var tvProductTypeNumber: TextView
    /**
     * 规格
     */
    private lateinit var rvProductType: RecyclerView

    /**
     * 挑选的规格
     */
    private var tvChooseSpec: TextView? = null
    /**
     * 请选择规格
     */
    private var tvChooseSpecHint: TextView? = null

    /**
     * 商品价格
     */
    private lateinit var tvProductTypePrice: TextView
    /**
     * 商品原价
     */
    private lateinit var tvProductTypeDiscountPrice: TextView

    /**
     * 折扣价格提示语
     */
    private lateinit var tvProductTypeDiscountPriceHit: TextView

    /**
     * 商品信息
     */
    private lateinit var llProductInfo: LinearLayout

    /**
     * 滑动层
     */
    private lateinit var svProductType: NestedScrollView

    /**
     * 退出
     */
    private lateinit var ivProducTypeExit: ImageView

    /**
     * 立即下单
     */
    private lateinit var tvOrderNow: TextView

    /**
     * 加入购物车
     */
    private lateinit var tvAddToCart: TextView

    /**
     * 去购物车
     */
    private lateinit var ivShoppingNormal: ImageView
    /**
     * 购物车数量
     */
    private lateinit var tvChartNum: CircleTextView

    /**
     * 规格
     */
    private lateinit var lvProductType: LinearLayout

    private lateinit var linearLayoutManager: LinearLayoutManager
    var productSpecificationeAdapter: ProductSpecificationeAdapter? = null

    /**
     * Stock of the SKU resolved last, and the upper bound for goodsNum. It stays 0 until a SKU is
     * resolved, so until then the add button only shows the toast.
     */
    private var stockNum = 0

    /**
     * Carries the resolved SKU in productSku. It is serialized into the order-confirm intent, and
     * its skuId is sent when adding to the cart.
     */
    var orderConfirmDetail: OrderConfirmDetailBean? = OrderConfirmDetailBean()

    /**
     * Quantity picked with the +/- buttons, kept between 1 and stockNum by their checks and
     * mirrored in tvProductTypeNumber.
     */
    private var goodsNum = 0

    /**
     * Rebuilt on each spec selection as the comma-joined "specId":id pairs that are compared
     * against each SKU name.
     */
    var chooseGoods = ""
    var chooseGoodsName = ""
    /**
     * Set from a full match or from the first SKU when there are no spec groups, and reported
     * through CallBack.
     */
    var chooseSkuId: Int? = 0

    /**
     * 规格选择
     */
    var goodspecList = arrayListOf<String>()

    /**
     * 是否含有多规格
     */
    private var isSku = false

    /**
     * 商品sku列表
     */
    var productSpecificationSkuList: ArrayList<ProductSkuBean>? = arrayListOf()

    /**
     * 商品规格
     */
    var productSpecificationsList = arrayListOf<ProductSpecificationsBean>()

    override fun initContentView(contentView: View) {
        ivProductTypeImage = contentView.findViewById(R.id.iv_product_type_image)

        ivProductTypeNumberAdd = contentView.findViewById(R.id.iv_product_type_number_add)

        ivProductTypeNumberReduce = contentView.findViewById(R.id.iv_product_type_number_reduce)

        tvProductTypePrice = contentView.findViewById(R.id.tv_product_type_price)

        tvProductTypeDiscountPrice = contentView.findViewById(R.id.tv_product_type_discount_price)

        tvProductTypeDiscountPriceHit = contentView.findViewById(R.id.tv_product_type_discount_price_hint)

        tvChooseSpec = contentView.findViewById(R.id.tv_choose_spec)

        tvChooseSpecHint = contentView.findViewById(R.id.tv_choose_spec_hint)

        rvProductType = contentView.findViewById(R.id.rv_product_type)

        tvProductTypeNumber = contentView.findViewById(R.id.tv_product_type_number)

        ivProducTypeExit = contentView.findViewById(R.id.iv_product_type_exit)

        lvProductType = contentView.findViewById(R.id.lv_product_type)

        tvOrderNow = contentView.findViewById(R.id.tv_order_now)

        llProductInfo = contentView.findViewById(R.id.ll_product_info)

        svProductType = contentView.findViewById(R.id.sv_product_type)

        tvAddToCart = contentView.findViewById(R.id.tv_add_to_cart)

        tvChartNum = contentView.findViewById(R.id.tv_chart_num)

        // Both requests are asynchronous, so their callbacks may run after the listeners below are
        // attached.
        getSkuList(goodsId, storeId)

        getCartCount()

        ivProducTypeExit.setOnClickListener {
            dismiss()
        }

        ivShoppingNormal = contentView.findViewById(R.id.iv_shopping_normal)

        // Seeds the quantity from the number the layout shows initially.
        goodsNum = Integer.parseInt(tvProductTypeNumber.text.toString())

        ivProductTypeNumberAdd.setOnClickListener {
            // With stockNum 3 and goodsNum 3, the toast shows and the count stays at 3; one more
            // tap at goodsNum 2 would raise it to 3.
            if (goodsNum >= stockNum) {
                ToastUtil.showToast(mActivity, getString(R.string.product_num_is_none))
            } else {
                goodsNum += 1
                tvProductTypeNumber.text = "$goodsNum"
            }
        }


        ivProductTypeNumberReduce.setOnClickListener {
            // The count never goes below 1.
            if (goodsNum <= 1) {
                ToastUtil.showToast(mActivity, getString(R.string.product_num_is_zero))
            } else {
                goodsNum -= 1
                tvProductTypeNumber.text = "$goodsNum"
            }
        }


        ivShoppingNormal.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(1000))
                return@setOnClickListener

            // The page-change event is posted before the sheet closes and the main mall activity
            // starts.
            EventBus.getDefault().post(MallHomePageChangeEvent(2, true))
            dismiss()
            startActivity(Intent(mActivity, MallMainActivity::class.java))
        }

        tvOrderNow.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(1000))
                return@setOnClickListener
            val bundle = Bundle()
            orderConfirmDetail?.storeId = storeId
            // The quantity is read back from the TextView, which the +/- handlers keep equal to
            // goodsNum.
            orderConfirmDetail?.num = Integer.parseInt(tvProductTypeNumber.text.toString())
            orderConfirmDetail?.goodsName = goodsName
            bundle.putSerializable("PRODUCT_TYPE", orderConfirmDetail)
            bundle.putInt("COME_FROM", 1)
            val productDetailIntent = Intent(mActivity, OrderConfirmActivity::class.java)
            productDetailIntent.putExtras(bundle)
            startActivity(productDetailIntent)
            dismiss()
        }

        tvAddToCart.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(1000))
                return@setOnClickListener
            orderConfirmDetail?.storeId = storeId
            // Depends on orderConfirmDetail.productSku having been set by a spec match or by the
            // no-spec path; without it the !! throws.
            addShopCart(goodsId, orderConfirmDetail?.productSku?.skuId!!, orderConfirmDetail?.storeId!!, isSku, Integer.parseInt(tvProductTypeNumber.text.toString()))
        }

        // Both buttons stay disabled until a SKU with positive stock is resolved, or until the
        // spec request returns no groups.
        sellOut()
    }

    override fun dismiss() {
        super.dismiss()
        OkHttpRequest.cancelAll()
    }

    /**
     * 售罄
     */
    fun sellOut() {
        // Greys and disables both actions. It runs at start-up and whenever the resolved stock is
        // 0 or less.
        tvOrderNow.text = getString(R.string.mall_goods_selled_out)
        tvOrderNow.setTextColor(resources.getColor(R.color.mss_gray))
        tvOrderNow.background = resources.getDrawable(R.drawable.bg_radius_6_gray)
        tvOrderNow.isEnabled = false

        tvAddToCart.setTextColor(resources.getColor(R.color.mss_gray))
        tvAddToCart.isEnabled = false
    }

    /**
     * 有货
     */
    fun haveProduct() {
        // Counterpart of sellOut. It re-enables both actions with the active colours.
        tvOrderNow.text = getString(R.string.order_now)
        tvOrderNow.setTextColor(resources.getColor(R.color.white))
        tvOrderNow.background = resources.getDrawable(R.drawable.bg_radius_6_ff9900)
        tvOrderNow.isEnabled = true

        tvAddToCart.setTextColor(resources.getColor(R.color.orange_radio))
        tvAddToCart.isEnabled = true
    }

    /**
     * Shows a resolved SKU's image, price, spec and stock, then enables or disables ordering based
     * on that stock.
     */
    private fun initProductInfo(resultSku: ProductSkuBean) {

        ImageLoader.loadRound(mActivity, resultSku.img, ivProductTypeImage, 35)

        chooseSkuId = resultSku.skuId

        tvProductTypePrice.text = HelpUtil.double2(resultSku.price)

        // An original price such as 59.0 is shown as "¥" plus its HelpUtil.double2 form and
        // reveals the hint, while 0.0 clears the text and hides the hint.
        if (resultSku.originalPrice != 0.0) {
            tvProductTypeDiscountPrice.text = "¥" + HelpUtil.double2(resultSku.originalPrice!!)
            tvProductTypeDiscountPriceHit.visibility = View.VISIBLE
        } else {
            tvProductTypeDiscountPrice.text = ""
            tvProductTypeDiscountPriceHit.visibility = View.GONE
        }
        tvChooseSpec?.text = resultSku.spec
        tvChooseSpec?.visibility = View.VISIBLE
        tvChooseSpecHint?.visibility = View.VISIBLE

        // Replaces the stock bound for the + button. goodsNum is not touched here.
        stockNum = resultSku.stock!!

        if (stockNum <= 0) {
            sellOut()
        } else {
            haveProduct()
        }
    }

    /**
     * Builds a new adapter whose callback resolves selections to a SKU. It runs after the spec
     * request and again from onDismiss.
     */
    fun setSroductSpecificationeAdapter() {
        linearLayoutManager = LinearLayoutManager(mActivity)
        linearLayoutManager.orientation = RecyclerView.VERTICAL

        productSpecificationeAdapter = ProductSpecificationeAdapter(mActivity, object : ProductSpecificationeAdapter.CallBack {
            override fun addSpec(specList: HashMap<Int, ProductSpecificationsBean.Specification>) {
                // Keys in specList are group indexes. For groups {0: specId 3, id 7} and {1:
                // specId 5, id 9}, the loop builds "3":7, and then appends "5":9, giving
                // "3":7,"5":9 with the spec ids quoted. A group with no selection contributes null
                // values.
                chooseGoods = ""
                // 拼接已选规格，格式为 "specId":id，以逗号分隔
                for (i in 0 until productSpecificationsList.size) {
                    if (i == productSpecificationsList.size - 1) {
                        chooseGoods += ("\"" + specList[i]?.specId + "\"" + ":" + specList[i]?.id)
                    } else {
                        chooseGoods += ("\"" + specList[i]?.specId + "\"" + ":" + specList[i]?.id) + ","
                    }
                }

                var selFlag = false
                var resultSku: ProductSkuBean? = null

                val selitems = chooseGoods.split(",")

                productSpecificationSkuList!!.forEach { sku ->
                    var selCount = 0

                    // A sku matches when every selected pair equals one of the comma-separated pairs
                    // in its name. A full selection therefore needs selCount equal to the number of spec groups.
                    selitems.forEach { selid ->
                        if (sku.name!!.trim('{', '}').split(",").map { it.trim() }.contains(selid))
                            selCount++
                    }

                    // For the selection above, a SKU named {"3":7,"5":9} is stripped of its braces
                    // and split into two pairs. Both selected pairs are found, selCount reaches 2,
                    // which equals the 2 groups, and the SKU matches.
                    if (selCount == productSpecificationsList.size) {
                        ProductTypeSelHelper.getInstance()
                            ?.addTypeProduct(sku)
                        // This SKU is what the order button serializes and what the cart button
                        // takes its skuId from.
                        orderConfirmDetail?.productSku = sku
                        chooseGoodsName = sku.spec.toString()
                        selFlag = true
                        resultSku = sku
                    } else if (selitems.isEmpty()) {
                        ProductTypeSelHelper.getInstance()
                            ?.addTypeProduct(sku)
                        orderConfirmDetail?.productSku = sku
                        selFlag = true
                        resultSku = sku
                    }
                }

                // When nothing matches, the displayed product info and button states from the
                // previous resolution stay unchanged.
                if (selFlag && resultSku != null) {
                    initProductInfo(resultSku!!)
                }
            }
        })

        // The listener is informed each time the adapter is rebuilt, not on each selection.
        if (callBack != null) {
            // Values are whatever the last full match or the single no-spec sku left. Before
            // either they are "", 0 and the loaded stock.
            callBack!!.returnSpec(chooseGoodsName, chooseSkuId, stockNum)
        }

        goodspecList.clear()

        rvProductType.layoutManager = linearLayoutManager

        rvProductType.adapter = productSpecificationeAdapter

        // Fills the new adapter with the spec groups currently held, which is the loaded list or
        // the initial empty one.
        productSpecificationeAdapter?.refreshList(productSpecificationsList)
    }

    fun showSelectedType(typeName: String) {
        tvChooseSpec?.text = typeName
        tvChooseSpec?.visibility = View.VISIBLE
        tvChooseSpecHint?.visibility = View.VISIBLE
    }

    /**
     * Handles the cart result. On success it refreshes this sheet's badge and posts
     * UpdateChartNumEvent for other subscribers.
     */
    fun addShopCart(isSuccess: Boolean) {
        if (!isSuccess) {
            ToastUtil.showCenterToast(mActivity, getString(R.string.add_shopping_cart_failed))
        } else {
            ToastUtil.showCenterToast(mActivity, getString(R.string.add_shopping_cart_success))
            getCartCount()
            EventBus.getDefault().post(UpdateChartNumEvent())
        }
    }

    fun setGoodName(goodName: String) {
        goodsName = goodName
    }

    /**
     * Implemented by the host. returnSpec is called from setSroductSpecificationeAdapter, which
     * runs after the specs load and again when the sheet is dismissed.
     */
    interface CallBack {
        fun returnSpec(chooseGoodsName: String, skuId: Int?, stockNum: Int?)
    }

    /**
     * Pending requests are cancelled first, so no late response updates the closed sheet.
     * Rebuilding the adapter then reports the final spec through CallBack before
     * ProductTypeSelHelper's selection is cleared.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        OkHttpRequest.cancelAll()
        setSroductSpecificationeAdapter()
        ProductTypeSelHelper.getInstance()?.productClear()
    }

    /**
     * 获取所有规格
     */
    private fun getProductSpecification(goodsId: Int) {
        // Only called after getSkuList has accepted a non-empty SKU list, so
        // productSpecificationSkuList holds at least one SKU here.
        val okHttpRequestParams = OkHttpRequestParams()
        okHttpRequestParams.addBodyParameter("enterpriseGoodsId",goodsId)
        OkHttpRequest.get("", true, ProductSpecificationsBean::class.java,
            NewAddressUtils.getNewServerUrl(14) + "/mall/goodsC/get", okHttpRequestParams, object : OnResponseCallback<ArrayList<ProductSpecificationsBean>>() {
                override fun onSuccess(resultList: ArrayList<ProductSpecificationsBean>?) {
                    super.onSuccess(resultList)
                    // With no spec groups, the buttons are enabled first. The branch below may
                    // still call sellOut: if the first SKU's stock is 0, the final state is
                    // disabled.
                    if (ListUtil.isEmpty(resultList)) {
                        haveProduct()
                    }
                    // With spec groups present, the picker is shown and product info waits for a
                    // full selection. Both buttons stay disabled until that selection enables them.
                    if (!ListUtil.isEmpty(resultList) && resultList != null) {
                        lvProductType.visibility = View.VISIBLE
                        productSpecificationsList = resultList
                        productSpecificationeAdapter?.refreshList(productSpecificationsList)
                        tvChooseSpec?.visibility = View.VISIBLE
                        tvChooseSpecHint?.visibility = View.VISIBLE
                    } else if (ListUtil.isEmpty(resultList) && productSpecificationSkuList != null) {
                        // Without spec groups, the product is treated as its first SKU, and that
                        // SKU fills the same fields a spec match would.
                        orderConfirmDetail?.productSku = productSpecificationSkuList!![0]
                        chooseSkuId = productSpecificationSkuList!![0].skuId
                        chooseGoodsName = productSpecificationSkuList!![0].spec.toString()
                        lvProductType.visibility = View.GONE
                        ImageLoader.loadRound(ivProductTypeImage.context, productSpecificationSkuList!![0].img, ivProductTypeImage, 35)
                        tvChooseSpec?.text = productSpecificationSkuList!![0].spec.toString()
                        tvProductTypePrice.text = HelpUtil.double2(productSpecificationSkuList!![0].price)
                        if (productSpecificationSkuList!![0].originalPrice != 0.0) {
                            tvProductTypeDiscountPrice.text = "¥" + HelpUtil.double2(productSpecificationSkuList!![0].originalPrice!!)
                            tvProductTypeDiscountPriceHit.visibility = View.VISIBLE
                        } else {
                            tvProductTypeDiscountPrice.text = ""
                            tvProductTypeDiscountPriceHit.visibility = View.GONE
                        }

                        stockNum = productSpecificationSkuList!![0].stock!!

                        if (stockNum <= 0) {
                            sellOut()
                        } else {
                            haveProduct()
                        }
                    }

                    // The adapter is built in both branches, so CallBack receives the values just
                    // set. In the spec-group case these are the defaults.
                    setSroductSpecificationeAdapter()
                }

                // Nothing is updated on failure, so the buttons keep the disabled state set by
                // sellOut.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)

                }
            })
    }

    /**
     * 获取sku列表
     */
    private fun getSkuList(goodsId: Int, storeId: Int) {
        // Loads the SKUs and checks each one. A SKU's name and spec must split into the same
        // number of comma-separated parts; for example, {"3":7,"5":9} with "Red,L" gives 2 and 2.
        // A SKU is rejected if its name is empty, or if its name is "{}" while its spec is
        // non-empty.
        val okHttpRequestParams = OkHttpRequestParams()
        okHttpRequestParams.addBodyParameter("goodsId", goodsId)
        okHttpRequestParams.addBodyParameter("storeId", storeId)
        okHttpRequestParams.addHeader("Content-Type", "application/x-www-form-urlencoded")
        OkHttpRequest.get("", true, ProductSkuBean::class.java,
            NewAddressUtils.getNewServerUrl(14) + "/mall/goodsC/getSkuList", okHttpRequestParams, object : OnResponseCallback<ArrayList<ProductSkuBean>>() {
                override fun onSuccess(resultList: ArrayList<ProductSkuBean>?) {
                    super.onSuccess(resultList)
                    if (!ListUtil.isEmpty(resultList)) {
                        var spec: List<String>
                        var name: List<String>
                        resultList!!.forEach {
                            name = it.name!!.split(",")
                            spec =it.spec!!.split(",")

                            if (name.size != spec.size ||
                                it.name?.length == 0
                                || (it.name == "{}" && it.spec!!.isNotEmpty())) {
                                // Because forEach is inline, this return leaves onSuccess. One bad
                                // SKU closes the sheet and stops the spec request from being made.
                                ToastUtil.showCenterToast(
                                    context as Activity,
                                    "获取规格数据异常"
                                )
                                dismiss()
                                return
                            }
                        }
                        productSpecificationSkuList = resultList
                        // Set to true for any accepted list, which makes addShopCart include
                        // enterpriseSkuId. An empty list leaves everything disabled and makes no
                        // spec request.
                        isSku = true
                        getProductSpecification(goodsId)
                    }
                }

            })
    }

    /**
     * 获取购物车数量
     */
    private fun getCartCount() {
        // A response of {"isError":false,"data":3} shows 3 on the badge, and a missing data field
        // shows 0. An isError flag, unparsable JSON, onSuccessError or onFailure all hide the
        // badge.
        val okHttpRequestParams = OkHttpRequestParams()
        OkHttpRequest.post(NewAddressUtils.getNewServerUrl(14) + "/mall/ShopCartC/getShopCartSkuCount", okHttpRequestParams, object : StringHttpRequestCallback() {
            override fun onSuccess(response: String?) {
                super.onSuccess(response)
                try {
                    val jsonObject = JSONObject(response)
                    if (jsonObject.optBoolean("isError")) {
                        tvChartNum.visibility = View.GONE
                        return
                    }
                    val count = jsonObject.optInt("data")
                    tvChartNum.visibility = View.VISIBLE
                    tvChartNum.text = "" + count
                } catch (exception: Exception) {
                    tvChartNum.visibility = View.GONE
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                tvChartNum.visibility = View.GONE
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                tvChartNum.visibility = View.GONE
            }
        })
    }

    /**
     * 加入购物车
     */
    private fun addShopCart(goodsId: Int, enterpriseSkuId: Int, shopId: Int, sku: Boolean, quantity: Int) {
        // The SKU id is only sent when isSku is set, and storeId is sent as shopId.
        val okHttpRequestParams = OkHttpRequestParams()
        okHttpRequestParams.addBodyParameter("goodsId", goodsId)
        okHttpRequestParams.addBodyParameter("quantity", quantity)
        if (sku) {
            okHttpRequestParams.addBodyParameter("enterpriseSkuId", enterpriseSkuId)
        }
        okHttpRequestParams.addBodyParameter("shopId", shopId)
        OkHttpRequest.post(NewAddressUtils.getNewServerUrl(14) + "/mall/ShopCartC/addToShopCart", okHttpRequestParams, object : StringHttpRequestCallback() {
            override fun onSuccess(response: String?) {
                super.onSuccess(response)
                try {
                    // An isError flag, an unparsable body, onSuccessError and onFailure all end in
                    // the failure toast through addShopCart(false).
                    val jsonObject = JSONObject(response)
                    if (jsonObject.optBoolean("isError")) {
                        addShopCart(false)
                        return
                    } else {
                        addShopCart(true)
                    }
                } catch (exception: Exception) {
                    addShopCart(false)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                addShopCart(false)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                addShopCart(false)
            }
        })
    }

}
