/*
 * Searches an enterprise's goods by keyword as the user types and shows the results in a list with
 * paged loading. Each text change resets the page to 1 and sends a search; the load-more gesture
 * increments the page and searches the same keyword again. Every response is checked against the
 * current keyword and page, so replies to older searches are dropped. From a result the user can
 * open the product detail screen or add the item to the cart. Items with SKU details go through
 * the ProductTypeFragment spec picker first, and the others are posted straight to the cart
 * endpoint.
 */
package com.teldatro.lib_shopping_mall.activity

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_shopping_mall.R
import com.teldatro.lib_shopping_mall.adapter.GoodsSearchAdapter
import com.teldatro.lib_shopping_mall.beans.GoodsSearchBean
import com.teldatro.lib_shopping_mall.databinding.GoodsSearchLayoutBinding
import com.teldatro.lib_shopping_mall.fragment.main.ProductTypeFragment
import com.teldatro.lib_utils.ListUtils
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.NewAddressUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.XEditText
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.json.JSONException
import org.json.JSONObject

class GoodsSearchActivity : ToolbarActivity() {
    private var content: String? = null

    /**
     * Both ids come from the STORE_ID and ENTERPRISE_ID extras, defaulting to 0; storeId is used
     * for the cart and detail screens and enterpriseId for the search.
     */
    private var storeId = 0
    private var enterpriseId = 0
    private var goodsListAdapter: GoodsSearchAdapter? = null
    /**
     * Despite the name, this is the page size sent with each search and the threshold for turning
     * load-more on.
     */
    private val pageNum = 20
    /**
     * Current 1-based page; the search callbacks compare it with the page they were sent for.
     */
    private var index = 1

    private var productTypeFragment : ProductTypeFragment ? = null

    private lateinit var mBinding: GoodsSearchLayoutBinding

    override fun addContentView() {
        mBinding = GoodsSearchLayoutBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    protected override fun initViews() {
        storeId = intent.getIntExtra("STORE_ID", 0)
        enterpriseId = intent.getIntExtra("ENTERPRISE_ID", 0)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        mBinding.goodsSearchList.layoutManager = linearLayoutManager
        // Refresh stays off, and load-more stays off until a search returns a full page.
        mBinding.smartRefreshLayout.setEnableRefresh(false)
        mBinding.smartRefreshLayout.setEnableLoadMore(false)
        mBinding.smartRefreshLayout.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            index++
            searchGoods(content!!)
        }
        goodsListAdapter = GoodsSearchAdapter(this, object :GoodsSearchAdapter.CallBack{
            override fun onAddCart(goods: GoodsSearchBean) {
                // No SKU details means the item can be added straight away with quantity 1.
                if (ListUtils.isEmpty(goods.sku_detail)){
                    addCart(goods.id,
                        goods.skuId,
                        storeId,goods.isSku);
                }else{
                    if (productTypeFragment != null){
                        // 清楚上一次的数据
                        productTypeFragment = null;
                    }
                    // Each tap builds a new picker for this item with the store id, goods id and
                    // name.
                    productTypeFragment = ProductTypeFragment(this@GoodsSearchActivity,storeId,goods.id,goods.name,object : ProductTypeFragment.CallBack{
                        override fun returnSpec(chooseGoods: String, skuId: Int?, stockNum: Int?) {
                        }

                    })
                    productTypeFragment!!.show(supportFragmentManager,"productTypeFragment")
                }
            }

            override fun onGoodsDetail(goods: GoodsSearchBean) {
                val bundle = Bundle()
                bundle.putInt("GOODS_ID", goods.id)
                bundle.putInt("STORE_ID", storeId)
                // The detail screen gets the goods id and the store id of this search.
                IntentUtils.readyGo(this@GoodsSearchActivity, ProductDetailActivity::class.java, bundle)
            }
        });
        mBinding.goodsSearchList.adapter = goodsListAdapter
        mBinding.goodsSearchCancel.setOnClickListener {
            if (mBinding.goodsSearchEdit != null) {
                // Hides the keyboard before leaving, so it does not stay open over the previous
                // screen.
                CommonUtils.hideInputMethod(this, mBinding.goodsSearchEdit.xEditText)
            }
            finish()
        }
        // Gives the search box focus as soon as the screen opens.
        mBinding.goodsSearchEdit.xEditText.requestFocus()
        textChange()
    }

    private fun textChange() {
        mBinding.goodsSearchEdit.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                content = s.toString()
                // A new keyword always starts again from page 1.
                index =1
                if (!StringUtils.isBlank(content)) {
                    searchGoods(content!!)
                } else {
                    // Clearing the box shows the empty state instead of searching.
                    mBinding.goodsSearchStateview.showEmpty()
                    mBinding.goodsSearchStateview.setVisibility(View.VISIBLE)
                }
            }
        })
    }

    private fun searchGoods(keyWord: String) {
        // Page captured at send time; together with keyWord it lets the callbacks tell whether a
        // newer search or page has started since.
        val page = index
        val okHttpRequestParams = OkHttpRequestParams()
        // Sent as form parameters on a GET request to the search endpoint.
        okHttpRequestParams.addBodyParameter("pageNumber", index)
        okHttpRequestParams.addBodyParameter("pageSize", pageNum)
        okHttpRequestParams.addBodyParameter("keyword", keyWord)
        okHttpRequestParams.addBodyParameter("enterpriseId", enterpriseId)
        okHttpRequestParams.addHeader("Content-Type", "application/x-www-form-urlencoded")
        OkHttpRequest.get(NewAddressUtils.getNewServerUrl(14) + "/dataAnalysis/analysis/searchEnterpriseGoods/keyword", okHttpRequestParams, object : StringHttpRequestCallback() {
            public override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // Example: typing ab then abc sends two searches; if the reply for ab arrives
                // after content is abc, it is ignored here before it touches the list or the
                // load-more state.
                if (keyWord != content || page != index) return
                mBinding.smartRefreshLayout.finishLoadMore()
                try {
                    val jsonObject = JSONObject(data)
                    // Results are used only when isError is false; data holds a JSON string whose
                    // records field is the array of goods.
                    val isError = jsonObject.optBoolean("isError")
                    if (!isError) {
                        val goods = jsonObject.optString("data")
                        val data = JSONObject(goods).optString("records")
                        //把字符串转化成集合
                        val list: List<GoodsSearchBean>? = JSON.parseArray(data, GoodsSearchBean::class.java)
                        // content is read again when the response arrives. A response for a keyword
                        // that is no longer in the box is dropped above.
                        if (ListUtils.isEmpty(list) || com.teldatro.gallery.toolsfinal.StringUtils.isBlank(content)) {
                            // No results on page 1 shows the empty state; no results on a later
                            // page only turns load-more off, and the rows already shown stay.
                            if (index == 1) {
                                mBinding.goodsSearchStateview.showEmpty()
                            } else {
                                mBinding.smartRefreshLayout.setEnableLoadMore(false)
                            }
                        } else {
                            // Example: with pageNum 20, a page of 20 items turns load-more on and
                            // a page of 7 turns it off.
                            if (list!!.size < pageNum) {//加载不了更多数据
                                mBinding.smartRefreshLayout.setEnableLoadMore(false);
                            } else {
                                mBinding.smartRefreshLayout.setEnableLoadMore(true);
                            }
                            mBinding.goodsSearchStateview.setVisibility(View.GONE)

                            // The adapter gets the keyword before the new rows are set.
                            goodsListAdapter?.updateKeyWord(keyWord)

                            // Page 1 replaces the list through refreshList; later pages go through
                            // setList and a full notifyDataSetChanged.
                            if (index != 1) {
                                goodsListAdapter!!.setList(list)
                                goodsListAdapter!!.notifyDataSetChanged()
                            } else {
                                goodsListAdapter?.refreshList(list)
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // A parse failure on page 1 shows the empty state; on a later page index is
                    // stepped back so the next load-more asks for the same page again.
                    if (page == 1) {
                        mBinding.goodsSearchStateview.showEmpty()
                        mBinding.goodsSearchStateview.setVisibility(View.VISIBLE)
                    } else {
                        index--
                    }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                if (keyWord != content || page != index) return
                mBinding.smartRefreshLayout.finishLoadMore()
                // Example: if page 3 fails, index goes back to 2, and the next swipe asks for page
                // 3 again.
                if (page > 1) index--
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if (keyWord != content || page != index) return
                mBinding.smartRefreshLayout.finishLoadMore()
                if (page > 1) index--
            }
        })
    }

    /**
     * 添加商品
     */
    private fun addCart(goodsId: Int, skuId: Int, shopId: Int, isSku: Boolean) {
        // Always adds a quantity of 1; enterpriseSkuId is sent only for SKU goods, and shopId is
        // the store id from the intent.
        val params = OkHttpRequestParams()
        params.addBodyParameter("goodsId",goodsId);
        params.addBodyParameter("quantity",1);
        if (isSku){
            params.addBodyParameter("enterpriseSkuId",skuId);
        }
        params.addBodyParameter("shopId",shopId);
        OkHttpRequest.post(NewAddressUtils.getNewServerUrl(14) + "/mall/ShopCartC/addToShopCart", params, object : StringHttpRequestCallback() {
            public override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    val jsonObject = JSONObject(data)
                    // The success toast is shown only when isError is false; any other reply, a
                    // parse error, a server error or a network failure shows the failure toast.
                    val isError = jsonObject.optBoolean("isError")
                    if (!isError){
                        CommonUtils.showToast(this@GoodsSearchActivity, getString(R.string.add_shopcart_success))
                    }else{
                        CommonUtils.showToast(this@GoodsSearchActivity, getString(R.string.add_shopcart_fail))
                    }
                } catch (e: Exception) {
                    CommonUtils.showToast(this@GoodsSearchActivity, getString(R.string.add_shopcart_fail))
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                CommonUtils.showToast(this@GoodsSearchActivity, getString(R.string.add_shopcart_fail))
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                CommonUtils.showToast(this@GoodsSearchActivity, getString(R.string.add_shopcart_fail))
            }
        })
    }

    override fun onClick(v: View?) {

    }

    override fun addEvents() {

    }
}
