/*
 * Shows an order-confirmation screen whose goods list comes either from cart items checked
 * elsewhere or from one product, chosen by an int read from the launch bundle. getIntentData has
 * to fill comFromId and the source data before initViews runs, because initViews builds the list
 * and the total from them. The presenter loads addresses, and the default one (or one picked on
 * the address screen) supplies the address id kept in orderConfirmDetail. Tapping the order button
 * turns the list rows into sku ids and counts and sends them through the presenter only when an
 * address id is set; success shows a toast and closes the screen.
 */
package com.teldatro.lib_shopping_mall.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.lib_shopping_mall.R
import com.teldatro.lib_shopping_mall.beans.CartGoods
import com.teldatro.lib_shopping_mall.beans.OrderConfirmDetailBean
import com.teldatro.lib_shopping_mall.beans.PlaceOrderGoodsBean
import com.teldatro.lib_shopping_mall.beans.PlaceOrderGoodsDetailBean
import com.teldatro.lib_shopping_mall.beans.UserAddress
import com.teldatro.lib_shopping_mall.databinding.ActivityOrderConfirmBinding
import com.teldatro.lib_shopping_mall.iview.IOrderConfirmView
import com.teldatro.lib_shopping_mall.presenter.OrderConfirmPresenter
import com.teldatro.lib_shopping_mall.utils.HelpUtil
import com.teldatro.lib_utils.image.ImageDrawableCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil

import kotlin.math.roundToInt

/**
 * Acts as the view for OrderConfirmPresenter; its callbacks update the address area or react to
 * the order result.
 */
class OrderConfirmActivity :
    BaseMvpBindingActivity<IOrderConfirmView, OrderConfirmPresenter, ActivityOrderConfirmBinding>(),
    IOrderConfirmView {

    /**
     * In product mode this is the single row shown; in both modes it carries the storeId and the
     * selected userAddressId used when the order is sent.
     */
    var orderConfirmDetail = OrderConfirmDetailBean()

    /**
     * Rows shown in the list; it is also the source of the sku list and of the total price.
     */
    var orderGoodsInforList = ArrayList<OrderConfirmDetailBean>()

    /**
     * Filled only when comFromId is 0.
     */
    var cartGoodsCheckedList = ArrayList<CartGoods>()

    /**
     * Reused for every tap of the order button, so its skuList is cleared before it is refilled.
     */
    var placeOrderGoods = PlaceOrderGoodsBean()

    /**
     * Summed once in initViews from the rows.
     */
    var sumPrice = 0.0

    var placeOrderSku: PlaceOrderGoodsBean.Sku? = PlaceOrderGoodsBean.Sku()
    private lateinit var tvAcceptGoodsName: TextView
    private lateinit var tvAcceptGoodsNoAddress: TextView
    private lateinit var tvAcceptGoodsPhone: TextView
    private lateinit var tvAcceptGoodsAddress: TextView
    private lateinit var tvAcceptGoodsAddressDetail: TextView

    /**
     * 0 selects cart mode and any other value selects single-product mode; the value is also sent
     * as placeOrderType.
     */
    var comFromId = 0
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var orderGoodsInforAdapter: OrderGoodsInforAdapter
    override fun addEvents() {}
    public override fun createPresenter(): OrderConfirmPresenter = OrderConfirmPresenter()
    /**
     * In cart mode the list is read under CART_GOODS_CHECKER, otherwise one product under
     * PRODUCT_TYPE; a missing or wrongly typed value makes the cast throw.
     */
    override fun getIntentData(bundle: Bundle?) {
        if (bundle != null) {
            comFromId = bundle.getInt(
                COME_FROM
            )
        }
        // 0: opened from the cart with the checked goods
        if (comFromId == 0) {
            cartGoodsCheckedList =
                bundle?.getSerializable(CART_GOODS_CHECKER) as ArrayList<CartGoods>
        } else {
            orderConfirmDetail =
                bundle?.getSerializable(PRODUCT_TYPE) as OrderConfirmDetailBean
        }
    }

    override fun initViews() {
        // Requests page 1 with up to 100 addresses; the answer arrives in getAddressSuccess or
        // getAddressFailed.
        presenter.getAddressList(1, 100)
        tvAcceptGoodsName = binding.tvAcceptGoodsName
        tvAcceptGoodsNoAddress = binding.tvAcceptGoodsNoAddress
        tvAcceptGoodsPhone = binding.tvAcceptGoodsPhone
        tvAcceptGoodsAddress = binding.tvAcceptGoodsAddress
        tvAcceptGoodsAddressDetail = binding.tvAcceptGoodsAddressDetail
        binding.ivMallClose.setOnClickListener { finish() }
        // Opens the address screen for a result; onActivityResult accepts the reply only for
        // ADDRESS_MANAGE_REQ with ADDRESS_MANAGE_RSP.
        binding.rvAcceptGoodsAddressHint.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("FROM_WHERE", true)
            readyGoForResult(
                AddressManageActivity::class.java,
                ADDRESS_MANAGE_REQ,
                bundle
            )
        }
        // Must run before the price loop below, because it fills orderGoodsInforList.
        setRvOrderGoodsInfor()
        binding.tvOrderNow.setOnClickListener {
            // Without this clear, a second tap after a failed order would send every sku twice.
            placeOrderGoods.skuList?.clear()
            placeOrderGoods.storeId = orderConfirmDetail.storeId
            placeOrderGoods.remark =
                binding.etOrderGoodsRemark.text.toString()
            placeOrderGoods.userAddressId = orderConfirmDetail.userAddressId
            for (goods in orderGoodsInforList) {
                val sku = PlaceOrderGoodsBean.Sku()
                // Throws if a row has no skuId.
                sku.skuId = goods.productSku.skuId!!
                sku.num = goods.num
                placeOrderGoods.skuList?.add(sku)
            }
            // For example, cart mode sends "0".
            placeOrderGoods.placeOrderType = comFromId.toString()
            // Both a null id and 0 mean no address is chosen, so a toast is shown instead of a
            // request.
            if (placeOrderGoods.userAddressId != null && placeOrderGoods.userAddressId != 0) {
                presenter.placeOrder(placeOrderGoods)
            } else {
                ToastUtil.showToast(this, getString(R.string.order_address_empty))
            }
        }
        // Example: rows priced 12.5 x2 and 3.0 x1 give 28.0, shown as "¥" followed by
        // HelpUtil.double2 of that value.
        for (orderGoods in orderGoodsInforList) {
            sumPrice += orderGoods.productSku.price * orderGoods.num
        }
        binding.tvGoodsSumPrice.text = "¥" + HelpUtil.double2(sumPrice)
        // Uses the number of rows, not the sum of quantities, so 3 of one item counts as 1.
        binding.tvGoodsSumNum.text =
            String.format(getString(R.string.order_confirm_num), orderGoodsInforList.size)
    }

    /**
     * Rebuilds the rows from the current mode and attaches a fresh vertical adapter; in cart mode
     * the store is taken from the first item, so an empty cart list throws here.
     */
    fun setRvOrderGoodsInfor() {
        orderGoodsInforList.clear()
        if (comFromId == 0) {
            // Only the first cart item's store is used for the whole order.
            orderConfirmDetail.storeId = cartGoodsCheckedList[0].storeId
            for (bean in cartGoodsCheckedList) {
                val orderGoods = OrderConfirmDetailBean()
                orderGoods.goodsName = bean.goodsName
                orderGoods.productSku.price = bean.price
                orderGoods.productSku.img = bean.picUrl
                orderGoods.num = bean.quantity
                orderGoods.storeId = bean.storeId
                orderGoods.productSku.skuId = bean.skuId
                orderGoods.productSku.spec = bean.productSpecs
                orderGoodsInforList.add(orderGoods)
            }
        } else {
            orderGoodsInforList.add(orderConfirmDetail)
        }
        linearLayoutManager = LinearLayoutManager(baseContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        orderGoodsInforAdapter = OrderGoodsInforAdapter(this)
        binding.rvOrderGoodsInfor.layoutManager = linearLayoutManager
        orderGoodsInforAdapter.addAll(orderGoodsInforList)
        binding.rvOrderGoodsInfor.adapter = orderGoodsInforAdapter
    }

    /**
     * Shows the no-address text and hides the four address fields, the reverse of setAddress.
     */
    fun dismissAddress() {
        tvAcceptGoodsNoAddress.visibility = View.VISIBLE
        tvAcceptGoodsName.visibility = View.GONE
        tvAcceptGoodsPhone.visibility = View.GONE
        tvAcceptGoodsAddress.visibility = View.GONE
        tvAcceptGoodsAddressDetail.visibility = View.GONE
    }

    /**
     * Switches the header to the filled-in state and copies the address fields into it.
     */
    fun setAddress(userAddress: UserAddress) {
        tvAcceptGoodsName.visibility = View.VISIBLE
        tvAcceptGoodsNoAddress.visibility = View.GONE
        tvAcceptGoodsPhone.visibility = View.VISIBLE
        tvAcceptGoodsAddress.visibility = View.VISIBLE
        tvAcceptGoodsAddressDetail.visibility = View.VISIBLE
        tvAcceptGoodsName.text = userAddress.name
        tvAcceptGoodsPhone.text = userAddress.phone
        tvAcceptGoodsAddress.text = userAddress.addressTitle
        tvAcceptGoodsAddressDetail.text = userAddress.addressDetail
    }

    /**
     * The first address marked default wins: its id is stored and the loop returns; if none is
     * default the no-address state is shown, while a null list leaves the header unchanged and a
     * null entry throws.
     */
    override fun getAddressSuccess(currentRecords: List<UserAddress?>?) {
        if (currentRecords != null) {
            for (userAddress in currentRecords) {
                if (userAddress!!.isDefault) {
                    orderConfirmDetail.userAddressId = userAddress.id
                    setAddress(userAddress)
                    return
                }
            }
            dismissAddress()
        }
    }

    override fun getAddressFailed(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    override fun placeOrderSuccess(placeOrderGoodsDetailBean: PlaceOrderGoodsDetailBean?) {
        ToastUtil.showToast(this, getString(R.string.mall_make_order_success))
        finish()
    }

    override fun placeOrderFailed(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    override fun dealClickAction(v: View) {}
    /**
     * Any other request or result code is ignored; for a matching reply, missing data or a wrongly
     * typed extra throws.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ADDRESS_MANAGE_REQ && resultCode == ADDRESS_MANAGE_RSP) {
            val address = data!!.getSerializableExtra(
                ADDRESS_RETURN
            ) as UserAddress
            // Updating this id is what makes the next order tap pass the address check.
            orderConfirmDetail.userAddressId = address.id
            setAddress(address)
        }
    }

    /**
     * Has one delegate that accepts every item, so all rows use item_mall_order_goods.
     */
    class OrderGoodsInforAdapter(context: Context) :
        KingRecyclerViewAdapter<OrderConfirmDetailBean>(context) {
        init {
            addItemViewDelegate(object : ItemViewDelegate<OrderConfirmDetailBean> {
                override fun getItemViewLayoutId(): Int {
                    return R.layout.item_mall_order_goods
                }

                override fun isForViewType(item: OrderConfirmDetailBean?, position: Int): Boolean {
                    return true
                }

                override fun convert(
                    holder: BaseRecyclerViewHolder,
                    orderConfirmDetailBean: OrderConfirmDetailBean,
                    position: Int
                ) {
                    val imageView = holder.getView(R.id.siv_order_goods_avatar) as ImageView
                    ImageLoader.load(
                        context,
                        orderConfirmDetailBean.productSku.img,
                        imageView,
                        ImageOptions.Builder()
                            .placeholder(R.drawable.nopicture)
                            .error(R.drawable.nopicture)
                            .round(45, ImageOptions.CornerType.TOP)
                            .drawableCallback(object : ImageDrawableCallback {
                                // Keeps the image's aspect ratio at the view's set width: width
                                // 300 with a 600x400 image gives ratio 0.5 and height 200.
                                override fun onSuccess(resource: Drawable?) {
                                    if (imageView != null && resource != null) {
                                        val layoutParams = imageView.layoutParams
                                        val ratio =
                                            layoutParams.width.toFloat() / resource.intrinsicWidth.toFloat()
                                        val heightfloat = ratio * resource.intrinsicHeight
                                        layoutParams.height = heightfloat.roundToInt()
                                        imageView.layoutParams = layoutParams
                                    }
                                }
                            })
                            .build()
                    )
                    holder.setText(
                        R.id.tv_order_goods_name,
                        orderConfirmDetailBean.goodsName
                    )
                    // Shows the unit price, not price times quantity.
                    holder.setText(
                        R.id.tv_order_goods_price,
                        "¥" + HelpUtil.double2(orderConfirmDetailBean.productSku.price)
                    )
                    // For example, a quantity of 3 shows as "x3".
                    holder.setText(R.id.tv_order_goods_count, "x" + orderConfirmDetailBean.num)
                    holder.setText(R.id.tv_sku_text, orderConfirmDetailBean.productSku.spec)
                }
            })
        }
    }

    /**
     * Bundle keys shared with the screens that start this one or return to it; 17 is the request
     * code for the address screen and 1 is the result code it must send back.
     */
    companion object {
        const val PRODUCT_TYPE = "PRODUCT_TYPE"
        const val CART_GOODS_CHECKER = "CART_GOODS_CHECKER"
        const val COME_FROM = "COME_FROM"
        const val ADDRESS_RETURN = "ADDRESS_RETURN"
        const val ADDRESS_MANAGE_REQ = 17
        const val ADDRESS_MANAGE_RSP = 1
    }
}
