/*
 * Lets the user type a barcode or pick a gallery photo instead of scanning with the camera, then
 * opens ScanDetailActivity with the result. The checkId and shopId read from the launching intent
 * in initViews go unchanged into every bundle this screen builds. That covers both the detail
 * screen and the switch back to ScanCodeActivity, so the selected option survives moving between
 * the two entry screens.
 */
package com.dallalix.teldatro.module.scancode.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.oblaria.gallery.GalleryManager;
import cn.oblaria.gallery.model.PhotoInfo;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.module.scancode.util.Utils;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.ui.base.BaseActivity;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.ToastUtil;
import com.teldatro.utils.glide.GalleryUtils;

import java.util.List;

/**

 * @描述:手输编号

 */
public class InputCodeActivity extends BaseActivity {
    /**
     * Index of the selected scan option, 0 when the intent has no checkId extra; ScanCodeActivity
     * maps 0, 1 and 2 to its three radio buttons.
     */
    private int checkId;
    /**
     * May be null when the intent lacks a shopId extra; it is passed on as is.
     */
    private String shopId;

    @BindView(R.id.tv_scan_change)
    TextView changeTv;
    @BindView(R.id.tv_scan_confirm)
    TextView confirmTv;
    @BindView(R.id.et_input_scan)
    EditText inputEt;
    @BindView(R.id.iv_scan_back)
    ImageView backIv;
    @BindView(R.id.iv_scan_pic)
    ImageView picIv;

    @Override
    protected void initToolBar() {
        super.initToolBar();
        setContentView(R.layout.activity_input_code);
    }

    @Override
    protected void addEvents() {
        changeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putInt("checkId",checkId);
                bundle.putString("shopId",shopId);
                // Uses the same keys that ScanCodeActivity reads in initViews, so the option and
                // shop carry over to the camera screen.
                readyGoThenKill(ScanCodeActivity.class,bundle);
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The blank check and the value sent both use the raw text, so input that has
                // content is passed on untrimmed.
                if(StringUtils.isBlank(inputEt.getText().toString())){
                    // 如果输入条形码为空
                    ToastUtil.showToast(InputCodeActivity.this,getString(R.string.scancode_input));
                }else{
                    goToDetail(shopId,checkId,inputEt.getText().toString());
                }
            }
        });
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        picIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GalleryUtils.showGallerySingle(new GalleryManager.OnHandlerResultCallback() {
                    @Override
                    public void onHandlerSuccess(int requestCode, boolean isCamera, List<PhotoInfo> resultList) {
                        // Only the first picked photo is decoded. A blank decode result and an
                        // empty pick both still open the detail screen, with barCode set to an
                        // empty string.
                        if(!ListUtils.isEmpty(resultList)){
                            String text=Utils.scanningImage(resultList.get(0).getPhotoPath());
                            if(!StringUtils.isBlank(text)){
                                goToDetail(shopId,checkId,text);
                            }else{
                                goToDetail(shopId,checkId,"");
                            }
                        }else{
                            goToDetail(shopId,checkId,"");
                        }
                    }

                    // Gallery failures are ignored, leaving the user on this screen.
                    @Override
                    public void onHandlerFailure(int requestCode, String errorMsg) {

                    }
                });
            }
        });
    }

    @Override
    protected void initViews() {
        checkId=getIntent().getIntExtra("checkId",0);
        shopId=getIntent().getStringExtra("shopId");
    }

    @Override
    protected void handlerMessage(Message msg) {

    }

    @Override
    public void onNetConnected(NetUtils.NetType netType) {

    }

    @Override
    public void onNetDisconnected() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Packs shopId, checkId and barCode into a bundle and opens ScanDetailActivity. It uses the
     * same keys as the method of the same name in ScanCodeActivity, so the detail screen gets
     * identical data from either entry screen.
     */
    private void goToDetail(String shopId, int checkId, final String barCode){
        // 跳转详情页
        Bundle bundle=new Bundle();
        bundle.putString("shopId",shopId);
        bundle.putInt("checkId",checkId);
        bundle.putString("barCode",barCode);
        readyGo(ScanDetailActivity.class,bundle);
    }

}
