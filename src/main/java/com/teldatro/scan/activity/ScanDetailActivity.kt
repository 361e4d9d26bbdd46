/*
 * Shows stock or sales figures for a scanned barcode at one shop. addEvents binds every view.
 * initViews then reads the shopId, checkId and barCode extras and picks a mode from checkId.
 * Unless the mode is 2, it chains two requests: the first turns the department id into a
 * ShopIdBean, and only a non-blank shopId from it starts the second. The second request sends that
 * shopId with the barcode, and the returned ShopInfoBean fills the views. Every failing branch
 * ends in an empty-state message on stateView, so the loading indicator never stays up after a
 * callback.
 */
package com.teldatro.scan.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.scancode.ScanCodeApi
import com.teldatro.api.scancode.ScanCodeParamSet
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ungroup.ShopIdBean
import com.teldatro.model.ungroup.ShopInfoBean
import com.teldatro.scan.R
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.StringUtils
import com.teldatro.widget.StateView

class ScanDetailActivity : ToolbarActivity() {
    /**
     * Selects the mode: 0 shows stock, 1 shows sales, and 2 shows a message without any request.
     * Any other value sets no title and no section label, yet still runs both requests and fills
     * only the shared product fields.
     */
    var checkId: Int = 0
    /**
     * Sent to getDepartmentById as the department identifier; the shopId used by the second
     * request comes from that response instead.
     */
    private var shopId: String? = null
    private var barCode: String? = null

    /**
     * Switches between the loading, content and empty-with-message states for the whole result
     * area.
     */
    lateinit var stateView: StateView
    private lateinit var saleOrStockInfo: TextView
    lateinit var imageInfoIv:ImageView
    lateinit var shopIdTv:TextView
    lateinit var pidTv:TextView
    lateinit var brandTv:TextView
    lateinit var priceTv:TextView
    lateinit var yearTv:TextView
    lateinit var goodDayTv:TextView
    lateinit var seasonTv:TextView
    /**
     * The six num fields hold the numeric values, and the info fields below hold their labels;
     * both sets are filled only on success, by mode.
     */
    lateinit var num1Tv: TextView
    lateinit var num2Tv: TextView
    lateinit var num3Tv: TextView
    lateinit var num4Tv: TextView
    lateinit var num5Tv: TextView
    lateinit var num6Tv: TextView
    lateinit var info1Tv: TextView
    lateinit var info2Tv:TextView
    lateinit var info3Tv:TextView
    lateinit var info4Tv:TextView
    lateinit var info5Tv:TextView
    lateinit var info6Tv: TextView
    override fun provideContentViewId(): Int = R.layout.activity_scan_detail

    /**
     * Only binds views. initViews uses saleOrStockInfo and stateView, so these lateinit fields
     * must be assigned before it runs.
     */
    override fun addEvents() {
        imageInfoIv = findViewById(R.id.iv_scan_image_info)
        shopIdTv = findViewById(R.id.tv_scancode_shopid)
        pidTv = findViewById(R.id.tv_scancode_pid)
        brandTv = findViewById(R.id.tv_scancode_brand)
        priceTv = findViewById(R.id.tv_scancode_good_price)
        yearTv = findViewById(R.id.tv_scancode_year)
        goodDayTv = findViewById(R.id.tv_scancode_good_day)
        seasonTv =  findViewById(R.id.tv_scancode_season)
        num1Tv = findViewById(R.id.tv_scan_num1)
        num2Tv = findViewById(R.id.tv_scan_num2)
        num3Tv = findViewById(R.id.tv_scan_num3)
        num4Tv = findViewById(R.id.tv_scan_num4)
        num5Tv = findViewById(R.id.tv_scan_num5)
        num6Tv = findViewById(R.id.tv_scan_num6)
        info1Tv = findViewById(R.id.tv_scan_info1)
        info2Tv = findViewById(R.id.tv_scan_info2)
        info3Tv = findViewById(R.id.tv_scan_info3)
        info4Tv = findViewById(R.id.tv_scan_info4)
        info5Tv = findViewById(R.id.tv_scan_info5)
        info6Tv = findViewById(R.id.tv_scan_info6)
        saleOrStockInfo = findViewById(R.id.tv_scan_sale_stock_info)
        stateView = findViewById(R.id.stateview)

    }

    override fun initViews() {

        // A missing checkId extra falls back to 0, so the screen defaults to stock mode.
        shopId = intent.getStringExtra("shopId")
        checkId = intent.getIntExtra("checkId", 0)
        barCode = intent.getStringExtra("barCode");
        // The checks are separate ifs rather than else-if; the values are exclusive, so at most
        // one branch runs.
        if (checkId == 0) {
            setTitle(getString(R.string.scancode_check_stock))
            saleOrStockInfo.text = getString(R.string.scancode_stock_info)
        }
        if (checkId == 1) {
            setTitle(getString(R.string.scancode_check_sales))
            saleOrStockInfo.text = getString(R.string.scancode_sale_info)
        }

        if (checkId == 2) {
            setTitle(getString(R.string.scancode_check))
            // Returns early, so no loading state is shown and no request is made in this mode.
            stateView.showEmptyWithMsg(R.string.scancode_jqqd)
            return
        }

        // Stays visible until one of the nested callbacks replaces it with content or a message.
        stateView.showLoading()

        val api = ScanCodeApi.getInstance()
        // First request: it resolves the department to a shop id, and everything below runs from
        // its callback.
        api.getDepartmentById(ScanCodeParamSet.getDepartmentById
        (this, shopId), object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                // Null data yields a null bean, which takes the same path as a blank shopId.
                val shopIdBean: ShopIdBean? = data?.let { JSONObject.parseObject(it, ShopIdBean::class.java) }
                // The null and blank cases both show the missing-shop-id message and return. After
                // this block shopIdBean is known to be non-null, which the next call relies on.
                if (shopIdBean != null) {
                    if (StringUtils.isBlank(shopIdBean.shopId)) {
                        stateView.showEmptyWithMsg(getString(R.string.scancode_not_has_shopid))
                        return
                    }
                } else {
                    stateView.showEmptyWithMsg(getString(R.string.scancode_not_has_shopid))
                    return
                }

                // Nested inside the first success so that it only starts once a usable shopId
                // exists; barCode is passed through unchanged.
                OkHttpRequest.get("http://203.0.113.10:3000/ProSalInv/Example", ScanCodeParamSet.getInfo(shopIdBean.shopId, barCode),
                        object : StringHttpRequestCallback() {
                            override fun onSuccess(data: String?) {
                                super.onSuccess(data)
                                // Content is shown before parsing; if the bean turns out to be
                                // null, the else branch immediately replaces it with the
                                // no-product message.
                                stateView.showContent()
                                val shopInfoBean: ShopInfoBean? = data?.let { JSONObject.parseObject(it, ShopInfoBean::class.java) }
                                if (shopInfoBean != null) {
                                    ImageLoader.load(mContext, shopInfoBean.image, imageInfoIv)
                                    shopIdTv.text = shopInfoBean.shopId
                                    pidTv.text = shopInfoBean.getpId()
                                    brandTv.text = shopInfoBean.brand
                                    // price is converted with toString, so its text follows the
                                    // numeric type's default formatting.
                                    priceTv.text = shopInfoBean.price.toString()
                                    yearTv.text = shopInfoBean.year
                                    goodDayTv.text = shopInfoBean.pday
                                    seasonTv.text = shopInfoBean.season
                                    // Example: with checkId 0, num1 to num3 show the shop, area
                                    // and country stock counts, and num4 to num6 the matching
                                    // stock money. Each value is paired with the label in the info
                                    // view of the same index.
                                    if (checkId == 0) {
                                        num1Tv.text = shopInfoBean.shopStockNum.toString()
                                        num2Tv.text = shopInfoBean.areaStockNum.toString()
                                        num3Tv.text = shopInfoBean.countryStockNum.toString()
                                        num4Tv.text = shopInfoBean.shopStockMoney.toString()
                                        num5Tv.text = shopInfoBean.areaStockMoney.toString()
                                        num6Tv.text = shopInfoBean.countryStockMoney.toString()
                                        info1Tv.text = getString(R.string.scancode_shop_stock_num)
                                        info2Tv.text = getString(R.string.scancode_area_stock_num)
                                        info3Tv.text = getString(R.string.scancode_country_stock_num)
                                        info4Tv.text = getString(R.string.scancode_shop_stock_price)
                                        info5Tv.text = getString(R.string.scancode_area_stock_price)
                                        info6Tv.text = getString(R.string.scancode_country_stock_price)
                                    }
                                    // Same layout as the stock block, using the sale counts and
                                    // sale money in the same shop, area and country order.
                                    if (checkId == 1) {
                                        num1Tv.text = shopInfoBean.shopSaleNum.toString()
                                        num2Tv.text = shopInfoBean.areaSaleNum.toString()
                                        num3Tv.text = shopInfoBean.countrySaleNum.toString()
                                        num4Tv.text = shopInfoBean.shopSaleMoney.toString()
                                        num5Tv.text = shopInfoBean.areaSaleMoney.toString()
                                        num6Tv.text = shopInfoBean.countrySaleMoney.toString()
                                        info1Tv.text = getString(R.string.scancode_shop_sale_num)
                                        info2Tv.text = getString(R.string.scancode_area_sale_num)
                                        info3Tv.text = getString(R.string.scancode_country_sale_num)
                                        info4Tv.text = getString(R.string.scancode_shop_sale_price)
                                        info5Tv.text = getString(R.string.scancode_area_sale_price)
                                        info6Tv.text = getString(R.string.scancode_country_sale_price)
                                    }
                                } else {
                                    stateView.showEmptyWithMsg(getString(R.string.scancode_not_has_good))
                                }
                            }

                            // Errors in the second request all show the no-product message,
                            // whether the server rejected the call or the transport failed.
                            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                super.onSuccessError(resultCode, errorMessage)
                                stateView.showEmptyWithMsg(getString(R.string.scancode_not_has_good))
                            }

                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                                stateView.showEmptyWithMsg(getString(R.string.scancode_not_has_good))
                            }
                        })
            }

            // Errors in the first request show the missing-shop-id message instead, so the message
            // tells which of the two steps failed.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                stateView.showEmptyWithMsg(getString(R.string.scancode_not_has_shopid))
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                stateView.showEmptyWithMsg(getString(R.string.scancode_not_has_shopid))
            }

        })
    }

    override fun onClick(v: View) {
    }

    override fun onNetConnected(type: NetUtils.NetType?) {}

    override fun onNetDisconnected() {}
}
