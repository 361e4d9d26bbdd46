/*
 * Shows one customer-service entry as an inflated item: a title plus either text, a picture with a
 * detail label, or a picture with a play icon, chosen by the bean's description code. setData
 * stores the bean and calls initialize. initialize looks up the views, hides every optional part,
 * reveals the parts for that code, loads the picture when a URL is present and installs a click
 * handler. A click passes the bean's content to a web view for code 1, or plays it as a local
 * video for code 2.
 */
package com.dallalix.teldatro.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.teldatro.lib_utils.image.ImageLoader;
import com.teldatro.lib_utils.image.ImageOptions;
import com.teldatro.model.ungroup.CustomerServiceEntity;
import com.teldatro.ui.base.BaseCustomView;
import com.teldatro.utils.CommonIntentUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.webview.WebViewIntentUtils;

public class CustomerServiceItemView extends BaseCustomView {

    private ImageView mPlayIv, mPicIv;
    private TextView mTitleTV, mContentTV, mDetailTv;
    private FrameLayout mPicFl;
    private CustomerServiceEntity.ContentBean contentBean;
    private RelativeLayout mRootRl;

    public CustomerServiceItemView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    public void setData(CustomerServiceEntity.ContentBean contentBean){
        // initialize reads contentBean, so the bean is stored before initialize runs; each call
        // binds the views again and replaces the click listener.
        this.contentBean = contentBean;
        initialize();
    }

    @Override
    protected void initialize() {
        mTitleTV = getRoot().findViewById(R.id.tv_title);
        mContentTV = getRoot().findViewById(R.id.tv_text);
        mPicFl = getRoot().findViewById(R.id.fl_pic);
        mPicIv = getRoot().findViewById(R.id.iv_pic);
        mPlayIv = getRoot().findViewById(R.id.textture_mb_play);
        mDetailTv = getRoot().findViewById(R.id.tv_deatail);
        mRootRl = getRoot().findViewById(R.id.rl_root);
        // Every optional part is hidden first, so an item filled again does not keep parts shown
        // for an earlier bean.
        mPlayIv.setVisibility(View.GONE);
        mDetailTv.setVisibility(View.GONE);
        mContentTV.setVisibility(View.GONE);
        mPicFl.setVisibility(View.GONE);

        mTitleTV.setText(contentBean.title);
        // Codes other than 0, 1 and 2 leave only the title visible.
        switch (contentBean.description){
            case 0:
                mContentTV.setVisibility(View.VISIBLE);
                mContentTV.setText(contentBean.content);
                break;
            case 1:
                mPicFl.setVisibility(View.VISIBLE);
                mDetailTv.setVisibility(View.VISIBLE);
                break;
            case 2:
                mPicFl.setVisibility(View.VISIBLE);
                mPlayIv.setVisibility(View.VISIBLE);
                mDetailTv.setVisibility(View.VISIBLE);
                break;
        }

        // A blank objectUrl skips loading and leaves mPicIv as it was; if loading fails, the
        // customer_service_photo drawable is shown instead.
        if (!StringUtils.isBlank(contentBean.objectUrl)){
            ImageOptions options = new ImageOptions.Builder().error(R.drawable.customer_service_photo).build();
            ImageLoader.load(BaseApplication.getContext(), contentBean.objectUrl, mPicIv, options);
        }

        mRootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads the contentBean field at click time, so it acts on the bean
                // from the latest setData; code 0 and any other code do nothing.
                switch (contentBean.description){
                    case 1:
                        WebViewIntentUtils.startWebView(mContext, 0,
                                -1,
                                -1,
                                contentBean.content, null);
                        break;
                    case 2:
                        CommonIntentUtils.goToPlayLocalVideo(contentBean.content);
                        break;
                    default:
                        break;
                }
            }
        });



    }

    @Override
    protected void dealClickAction(View v) {

    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.item_customer_service;
    }

    @Override
    public void onDestory() {
    }

    @Override
    protected Object getThisChildObject() {
        return this;
    }
}
