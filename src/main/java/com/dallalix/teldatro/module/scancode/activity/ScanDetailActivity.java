/*
 * Shows stock or sales figures for a scanned barcode, with the mode chosen by the integer
 * "checkId" extra. initViews reads the extras, sets the title and header label for the mode, then
 * chains two requests. The first resolves a ShopIdBean from the intent's shopId. That bean's shop
 * id and the barcode feed a GET whose ShopInfoBean fills the product fields and six value/label
 * pairs. The shared stateView shows loading while requests run, content on success, or a message
 * naming which step failed.
 */
package com.dallalix.teldatro.module.scancode.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.oblaria.okhttplib.okhttp.OkHttpRequest;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.dallalix.teldatro.R;
import com.teldatro.api.scancode.ScanCodeApi;
import com.teldatro.api.scancode.ScanCodeParamSet;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.model.ungroup.ShopIdBean;
import com.teldatro.model.ungroup.ShopInfoBean;
import com.teldatro.ui.base.ToolbarActivity;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.glide.GlideUtils;
import com.teldatro.widget.StateView;

public class ScanDetailActivity  extends ToolbarActivity {

    /**
     * Each view field is assigned by ScanDetailActivity_ViewBinding from the ids in these
     * annotations, so every id must exist in activity_scan_detail.
     */
    @BindView(R.id.tv_scancode_shopid)
    TextView shopIdTv;

    @BindView(R.id.tv_scancode_pid)
    TextView pidTv;

    @BindView(R.id.tv_scancode_brand)
    TextView brandTv;

    @BindView(R.id.tv_scancode_good_price)
    TextView priceTv;

    @BindView(R.id.tv_scancode_year)
    TextView yearTv;

    @BindView(R.id.tv_scancode_good_day)
    TextView goodDayTv;

    @BindView(R.id.tv_scancode_season)
    TextView seasonTv;

    @BindView(R.id.iv_scan_image_info)
    ImageView imageInfoIv;

    /**
     * num1Tv to num6Tv hold values and info1Tv to info6Tv their labels, paired by index; both sets
     * are rewritten only in the second request's success callback.
     */
    @BindView(R.id.tv_scan_num1)
    TextView num1Tv;

    @BindView(R.id.tv_scan_num2)
    TextView num2Tv;

    @BindView(R.id.tv_scan_num3)
    TextView num3Tv;

    @BindView(R.id.tv_scan_num4)
    TextView num4Tv;

    @BindView(R.id.tv_scan_num5)
    TextView num5Tv;

    @BindView(R.id.tv_scan_num6)
    TextView num6Tv;

    @BindView(R.id.tv_scan_info1)
    TextView info1Tv;

    @BindView(R.id.tv_scan_info2)
    TextView info2Tv;

    @BindView(R.id.tv_scan_info3)
    TextView info3Tv;

    @BindView(R.id.tv_scan_info4)
    TextView info4Tv;

    @BindView(R.id.tv_scan_info5)
    TextView info5Tv;

    @BindView(R.id.tv_scan_info6)
    TextView info6Tv;

    @BindView(R.id.tv_scan_sale_stock_info)
    TextView saleOrStockInfo;

    @BindView(R.id.stateview)
    StateView stateView;

    /**
     * Used only as the parameter of the department lookup; the shop id shown on screen comes from
     * the second response.
     */
    private String shopId;

    /**
     * 0 means stock, 1 sales, 2 shows a message with no request. A missing extra defaults to 0, so
     * stock mode. Any other value sets no title or label but still runs both requests, leaving the
     * six pairs with their layout text.
     */
    private int checkId;

    /**
     * Passed unchanged to the second request alongside the resolved shop id.
     */
    private String barCode;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_scan_detail;
    }

    @Override
    protected void initViews() {
        shopId = getIntent().getStringExtra("shopId");
        checkId = getIntent().getIntExtra("checkId", 0);
        barCode = getIntent().getStringExtra("barCode");

        if (checkId == 0){
            setTitle(getString(R.string.scancode_check_stock));
            saleOrStockInfo.setText(getString(R.string.scancode_stock_info));
        }

        if (checkId == 1){
            setTitle(getString(R.string.scancode_check_sales));
            saleOrStockInfo.setText(getString(R.string.scancode_sale_info));
        }

        // The return keeps mode 2 from reaching showLoading and the network calls, so its empty
        // message stays on screen.
        if (checkId == 2){
            setTitle(getString(R.string.scancode_check));
            stateView.showEmptyWithMsg(R.string.scancode_jqqd);
            return;
        }

        // The loading state stays until a callback below replaces it with content or an empty
        // message.
        stateView.showLoading();
        ScanCodeApi.getInstance().getDepartmentById(ScanCodeParamSet.getDepartmentById(ScanDetailActivity.this, shopId), new StringHttpRequestCallback() {
            @Override
            protected void onSuccess(String response) {
                // A null parse result and a blank shop id both end here with the same
                // not_has_shopid message and no second request.
                ShopIdBean bean = JSONObject.parseObject(response, ShopIdBean.class);
                if (bean != null) {

                    if (!StringUtils.isBlank(bean.getShopId())) {

                        // Uses the shop id from the lookup response rather than the intent's
                        // shopId field.
                        OkHttpRequest.get("https://203.0.113.1:3000/ProSalInv/Teldatro", ScanCodeParamSet.getInfo(bean.getShopId(), barCode), new StringHttpRequestCallback() {
                            @Override
                            protected void onSuccess(String response) {
                                super.onSuccess(response);
                                // Content is shown before the null check; a null bean then
                                // switches straight to the empty message.
                                stateView.showContent();
                                ShopInfoBean bean = JSONObject.parseObject(response, ShopInfoBean.class);
                                if (bean != null) {

                                    GlideUtils.create(ScanDetailActivity.this, bean.getImage(),imageInfoIv);
                                    shopIdTv.setText(bean.getShopId());
                                    pidTv.setText(bean.getpId());
                                    brandTv.setText(bean.getBrand());
                                    // Concatenating with "" turns the value into text whatever its
                                    // type, which keeps an int from reaching setText(int), where
                                    // it would be read as a string resource id.
                                    priceTv.setText("" + bean.getPrice());
                                    yearTv.setText(bean.getYear());
                                    goodDayTv.setText(bean.getPday());
                                    seasonTv.setText(bean.getSeason());

                                    // checkId is read from the field when the response arrives;
                                    // initViews sets it before either request starts. Both
                                    // branches fill values and labels in the same order: shop,
                                    // area, country counts, then the same three money amounts.
                                    if (checkId == 0){
                                        num1Tv.setText("" + bean.getShopStockNum());
                                        num2Tv.setText("" + bean.getAreaStockNum());
                                        num3Tv.setText("" + bean.getCountryStockNum());
                                        num4Tv.setText("" + bean.getShopStockMoney());
                                        num5Tv.setText("" + bean.getAreaStockMoney());
                                        num6Tv.setText("" + bean.getCountryStockMoney());
                                        info1Tv.setText(getString(R.string.scancode_shop_stock_num));
                                        info2Tv.setText(getString(R.string.scancode_area_stock_num));
                                        info3Tv.setText(getString(R.string.scancode_country_stock_num));
                                        info4Tv.setText(getString(R.string.scancode_shop_stock_price));
                                        info5Tv.setText(getString(R.string.scancode_area_stock_price));
                                        info6Tv.setText(getString(R.string.scancode_country_stock_price));
                                    }

                                    if (checkId == 1){
                                        num1Tv.setText("" + bean.getShopSaleNum());
                                        num2Tv.setText("" + bean.getAreaSaleNum());
                                        num3Tv.setText("" + bean.getCountrySaleNum());
                                        num4Tv.setText("" + bean.getShopSaleMoney());
                                        num5Tv.setText("" + bean.getAreaSaleMoney());
                                        num6Tv.setText("" + bean.getCountrySaleMoney());

                                        info1Tv.setText(getString(R.string.scancode_shop_sale_num));
                                        info2Tv.setText(getString(R.string.scancode_area_sale_num));
                                        info3Tv.setText(getString(R.string.scancode_country_sale_num));
                                        info4Tv.setText(getString(R.string.scancode_shop_sale_price));
                                        info5Tv.setText(getString(R.string.scancode_area_sale_price));
                                        info6Tv.setText(getString(R.string.scancode_country_sale_price));
                                    }


                                } else {
                                    stateView.showEmptyWithMsg(getString(R.string.scancode_not_has_good));
                                }
                            }

                            // Error replies and transport failures both show not_has_good, so on
                            // screen they look the same as an empty result.
                            @Override
                            protected void onSuccessError(String code, String message) {
                                super.onSuccessError(code, message);
                                stateView.showEmptyWithMsg(getString(R.string.scancode_not_has_good));
                            }

                            @Override
                            public void onFailure(int code, String message) {
                                super.onFailure(code, message);
                                stateView.showEmptyWithMsg(getString(R.string.scancode_not_has_good));
                            }
                        });
                    }else {
                        stateView.showEmptyWithMsg(getString(R.string.scancode_not_has_shopid));
                    }
                }else {
                    stateView.showEmptyWithMsg(getString(R.string.scancode_not_has_shopid));
                }
            }

            // Any failure of the first request maps to not_has_shopid, matching the null and blank
            // cases above.
            @Override
            protected void onSuccessError(String code, String message) {
                super.onSuccessError(code, message);
                stateView.showEmptyWithMsg(getString(R.string.scancode_not_has_shopid));
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                stateView.showEmptyWithMsg(getString(R.string.scancode_not_has_shopid));
            }
        });
    }

    /**
     * Empty: clicks and network changes have no effect on this screen.
     */
    @Override
    protected void addEvents() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onNetConnected(NetUtils.NetType type) {

    }

    @Override
    public void onNetDisconnected() {

    }

}
