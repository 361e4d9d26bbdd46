/*
 * Shows one store's shopping cart as a list with per-item and select-all checkboxes, quantity
 * edits, deletion and order submission. Every resume asks the presenter for the cart, and results
 * come back through the view callbacks getShopCartList, deleteCart and updateQuantity. The
 * adapter's list is the shared state: checkbox actions change CartGoods.isChecked in it, and
 * updateTotalButton rebuilds the select-all icon, total price and selected count from it. storeId
 * stays 0 until setStoreId is called, and it is sent with every presenter request and detail
 * navigation.
 */
package com.teldatro.lib_shopping_mall.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.teldatro.lib_shopping_mall.R
import com.teldatro.lib_shopping_mall.activity.OrderConfirmActivity
import com.teldatro.lib_shopping_mall.activity.ProductDetailActivity
import com.teldatro.lib_shopping_mall.adapter.CartGoodsAdapter
import com.teldatro.lib_shopping_mall.beans.CartBean
import com.teldatro.lib_shopping_mall.beans.CartGoods
import com.teldatro.lib_shopping_mall.beans.DeleteCartBean
import com.teldatro.lib_shopping_mall.databinding.FragmentMallShopcartBinding
import com.teldatro.lib_shopping_mall.event.UpdateChartNumEvent
import com.teldatro.lib_shopping_mall.iview.IShoppingCartView
import com.teldatro.lib_shopping_mall.presenter.ShoppingCartPresenter
import com.teldatro.lib_shopping_mall.utils.HelpUtil
import com.teldatro.lib_shopping_mall.widget.SweetQuantityUpdateDialog
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.header.MaterialHeader
import org.greenrobot.eventbus.EventBus

class ShoppingCartFragment : BaseRefreshMvpFragment<IShoppingCartView, ShoppingCartPresenter>(), IShoppingCartView {

    private lateinit var binding: FragmentMallShopcartBinding
    private lateinit var adapter: CartGoodsAdapter
    /**
     * Stamped onto delete beans, check and quantity updates, the detail bundle and each checked
     * item handed to order confirmation.
     */
    private var storeId = 0

    /**
     * Rebuilt from scratch on each commit click and passed whole as a Serializable extra.
     */
    private val cartGoodsCheckedList = arrayListOf<CartGoods>()
    /**
     * Reset to 1 on refresh and increased on load-more; getShopCartList compares it with 1 to
     * choose between replacing the list and calling setList.
     */
    private var pageNumber: Int = 1
    /**
     * Holds exactly one bean per deletion, because onDeleteCart clears it before adding.
     */
    private var deleteList = mutableListOf<DeleteCartBean>()
    /**
     * Filled by allCheck with one id per cart row and joined with commas for the batch check
     * update.
     */
    var goodsIdList = mutableListOf<String>()
    var enterpriseSkuIdList = mutableListOf<String>()
    private lateinit var quantityUpdateDialog: SweetQuantityUpdateDialog

    override fun createPresenter(): ShoppingCartPresenter {
        return ShoppingCartPresenter()
    }

    /**
     * The root view is inflated only once and then reused, so binding keeps pointing at the first
     * inflated layout when the view is recreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (null == rootView) {
            binding = FragmentMallShopcartBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView!!
    }


    override fun initView() {
        binding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))
        binding.tvMallClose.setOnClickListener { mActivity.finish() }
        val callBack: CartGoodsAdapter.CallBack = object : CartGoodsAdapter.CallBack {
            override fun onDeleteCart(goods: CartGoods) {
                deleteList.clear()
                deleteList.add(
                    DeleteCartBean(
                        goods.enterpriseSkuId,
                        goods.goodsId,
                        goods.enterpriseGoodsId,
                        storeId
                    )
                )
                // The bean list is serialized to a JSON string and parsed back, giving the
                // presenter a fastjson JSONArray rather than typed beans.
                presenter.deleteCartGood(this@ShoppingCartFragment, JSONArray.parseArray(JSON.toJSONString(deleteList)))
            }

            override fun onGoodsDetail(goods: CartGoods) {
                val bundle = Bundle()
                bundle.putInt("GOODS_ID", goods.enterpriseGoodsId)
                bundle.putInt("STORE_ID", storeId)
                bundle.putString("SKU_NAME", goods.productSpecs)
                bundle.putInt("SKU_ID", goods.skuId)
                IntentUtils.readyGo(mActivity, ProductDetailActivity::class.java, bundle)
            }

            override fun addToPay(goods: CartGoods) {
                // Totals are recomputed from the adapter list before the server call, and
                // goods.isChecked is sent as the item's state; this call passes 0 as the last
                // argument where allCheck passes 1.
                updateTotalButton()
                presenter.updateCheck(
                    this@ShoppingCartFragment, goods.isChecked,
                    goods.goodsId.toString(), goods.enterpriseSkuId.toString(), storeId, 0
                )
            }

            override fun updateGoodsQuantity(goods: CartGoods, position: Int) {
                // quantityUpdateDialog is assigned later in initView, but this callback only runs
                // on user taps, after initView has finished.
                quantityUpdateDialog.setStock(goods, position)
                quantityUpdateDialog.show()
            }
        }
        adapter = CartGoodsAdapter(mActivity, callBack)
        binding.rvCategoryGoodsList.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        binding.rvCategoryGoodsList.adapter = adapter


        // Any unchecked row selects everything; when every row is checked, or the list is empty,
        // everything is unchecked.
        binding.ivCartSelectAll.setOnClickListener {
            //全选反选
            allCheck(isNotAllSelect)
        }

        val onQuantityChange: SweetQuantityUpdateDialog.OnQuantityChange = object : SweetQuantityUpdateDialog.OnQuantityChange {
            // position travels through the presenter and back into updateQuantity so the matching
            // row can be changed locally.
            override fun onChange(count: Int, goods: CartGoods, position: Int) {
                presenter.updateQuantity(
                    this@ShoppingCartFragment,
                    goods.goodsId,
                    count,
                    goods.enterpriseSkuId,
                    storeId,
                    position
                )
            }
        }
        quantityUpdateDialog = SweetQuantityUpdateDialog(mActivity, onQuantityChange)
        //订单提交
        binding.btnCommitOrder.setOnClickListener {
            // For example, three rows with two checked give a list of two items, each tagged with
            // the current storeId.
            cartGoodsCheckedList.clear()
            for (goods in adapter.list) {
                if (1 == goods.isChecked) {
                    goods.storeId = storeId
                    cartGoodsCheckedList.add(goods)
                }
            }
            // With nothing checked, a toast is shown and no navigation happens.
            if (cartGoodsCheckedList.size == 0) {
                if (null != activity) {
                    ToastUtil.showCenterToast(activity!!, "请至少选择一个商品下单")
                }
                return@setOnClickListener
            }
            val bundle = Bundle()
            bundle.putSerializable("CART_GOODS_CHECKER", cartGoodsCheckedList)
            bundle.putInt("COME_FROM", 0)
            IntentUtils.readyGo(mActivity, OrderConfirmActivity::class.java, bundle)
        }
    }

    override fun dealClickAction(view: View) {}

    override fun onRetry() {
        initRefresh()
    }

    override fun fetchData() {}

    override fun onResume() {
        super.onResume()
        requestDataRefresh()
    }

    public override fun requestDataRefresh() {
        pageNumber = 1
        // Requesting Int.MAX_VALUE items per page asks for the whole cart in a single page.
        presenter.getShopCart(this, pageNumber, Int.MAX_VALUE)
    }

    override fun loadMoreData() {
        pageNumber += 1
        presenter.getShopCart(this, pageNumber, Int.MAX_VALUE)
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    /**
     * True as soon as one row has isChecked 0; a null or empty list yields false, so it counts as
     * fully selected.
     */
    private val isNotAllSelect: Boolean
        get() {
            if (adapter.list != null) {
                for (goods in adapter.list) {
                    if (0 == goods.isChecked) {
                        return true
                    }
                }
            }
            return false
        }

    /**
     * Every row gets the same flag, then one update carries all goods and SKU ids as comma-joined
     * strings.
     */
    private fun allCheck(isAll: Boolean) {
        goodsIdList.clear()
        enterpriseSkuIdList.clear()
        if (adapter.list != null) {
            for (goods in adapter.list) {
                goods.isChecked = if (isAll) 1 else 0
                goodsIdList.add(goods.goodsId.toString())
                enterpriseSkuIdList.add(goods.enterpriseSkuId.toString())
            }
        }
        adapter.notifyDataSetChanged()
        presenter.updateCheck(
            this,
            if (isAll) 1 else 0,
            HelpUtil.listToString(goodsIdList, ","),
            HelpUtil.listToString(enterpriseSkuIdList, ","),
            storeId,
            1
        )
        // Called after the flags change so the select-all icon and label match the new state.
        updateTotalButton()
    }

    private fun updateTotalButton() {
        // isNotAllSelect is a getter, so each use here walks the whole list again.
        binding.ivCartSelectAll.background =
            if (!isNotAllSelect) ContextCompat.getDrawable(mActivity, R.drawable.ico_selected_cart)
            else ContextCompat.getDrawable(mActivity, R.drawable.ico_unselect_cart)
        binding.tvAllSelect.text = if (!isNotAllSelect) getString(R.string.all_not_select) else getString(R.string.storeorg_allcheck_submit)
        // For example, checked rows priced 12.5 × 2 and 3.0 × 1 give total 28.0 and selectedNum 2,
        // shown through HelpUtil.double2. With a null list the labels keep their old text.
        var total = 0.0
        var selectedNum = 0
        if (adapter.list != null) {
            for (goods in adapter.list) {
                if (1 == goods.isChecked) {
                    selectedNum++
                    total += goods.price * goods.quantity
                }
            }
            binding.tvAllPrice.text = "¥" + HelpUtil.double2(total)
            binding.btnCommitOrder.text = String.format(mActivity.getString(R.string.mall_make_order), selectedNum)
        }
    }


    /**
     * Must be set before requests for them to target the right store; otherwise 0 is sent.
     */
    fun setStoreId(shopId: Int) {
        storeId = shopId
    }

    /**
     * Only the first CartBean's goodsInfo is displayed; any further CartBean entries are ignored.
     */
    override fun getShopCartList(cartGoodsList: List<CartBean>) {
        setRefresh(false)
        // Page 1 replaces the rows, or clears them when the response is empty; later pages go
        // through setList, and an empty later page changes nothing.
        if (pageNumber == 1) {
            if (cartGoodsList != null) {
                if (cartGoodsList.isNotEmpty()) {
                    adapter.refreshList(cartGoodsList[0].goodsInfo)
                } else {
                    adapter.clearList()
                    adapter.notifyDataSetChanged()
                }
            }

            // An empty cart shows the empty layout and hides the bottom price bar; otherwise the
            // content and bar are shown.
            if (adapter.itemCount == 0) {
                mStateView.setEmptyResource(R.layout.empty_my_shopcart)
                mStateView.showEmpty()
                enableRefresh(true, false)
                binding.rlCalculate.visibility = View.GONE
            } else {
                mStateView.showContent()
                enableRefresh(true, false)
                binding.rlCalculate.visibility = View.VISIBLE
            }
        } else {
            cartGoodsList?.let {
                if (it.isNotEmpty()) {
                    adapter.setList(it[0].goodsInfo)
                    adapter.notifyDataSetChanged()
                }
            }

        }
        updateTotalButton()
        // Posted after every load so listeners can refresh their cart count.
        EventBus.getDefault().post(UpdateChartNumEvent())
    }

    override fun deleteCart(isSuccess: Boolean) {
        if (isSuccess) {
            // A successful delete reloads the whole cart from page 1 rather than removing the row
            // locally.
            requestDataRefresh()
            ToastUtil.showToast(mActivity, mActivity.getString(R.string.remove_shopcart_success))
            EventBus.getDefault().post(UpdateChartNumEvent())
        } else {
            ToastUtil.showToast(mActivity, mActivity.getString(R.string.remove_shopcart_fail))
        }
    }

    /**
     * On success only the affected row is updated in place and totals are recomputed; the dialog
     * stays open on failure, so the user can try again.
     */
    override fun updateQuantity(isSuccess: Boolean, position: Int, quantity: Int) {
        if (isSuccess) {
            adapter.list[position].quantity = quantity
            adapter.notifyItemChanged(position)
            quantityUpdateDialog.dismiss()
            updateTotalButton()
            ToastUtil.showToast(mActivity, mActivity.getString(R.string.update_quantity_success))
        } else {
            ToastUtil.showToast(mActivity, mActivity.getString(R.string.update_quantity_fail))
        }
    }
}
