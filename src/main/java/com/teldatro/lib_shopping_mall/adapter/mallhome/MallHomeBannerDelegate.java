/*
 * Delegate for home components of type "auto-swiper" that fills a Banner view with images parsed
 * from the component's JSON data. Each bind parses the data into HomeModelDataBean entries, sizes
 * the banner from the screen width, collects the image URLs into a reused list and starts the
 * banner with a Glide-based loader. Taps on a slide go to the action listener together with the
 * parsed entry at that index.
 */
package com.teldatro.lib_shopping_mall.adapter.mallhome;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.teldatro.lib_shopping_mall.R;
import com.teldatro.lib_shopping_mall.beans.HomeModelBean;
import com.teldatro.lib_shopping_mall.beans.HomeModelDataBean;
import com.teldatro.lib_shopping_mall.callback.MallHomeActionListener;
import com.teldatro.loader.GlideImageLoader;
import com.teldatro.utils.DensityUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MallHomeBannerDelegate extends MallHomeBaseDelegate {

    private List<HomeModelDataBean> bannerDetails;
    private List<String> bannerImages = new ArrayList<>();
    private Activity activity;
    private MallHomeActionListener homeActionListener;

    private Banner mBanner;

    public MallHomeBannerDelegate(Activity activity, MallHomeActionListener mallHomeActionListener) {
        super(activity);
        this.activity = activity;
        homeActionListener = mallHomeActionListener;
    }

    @Override
    public boolean isForViewType(HomeModelBean.Components item, int position) {
        // The type is compared with equals on the component's value, so a component whose type is
        // null throws here.
        return item.getType().equals("auto-swiper");
    }

    @Override
    protected int getContentView() {
        return R.layout.mall_home_banner;
    }

    @Override
    protected void bindCustomView(ViewHolder holder, HomeModelBean.Components item, int position) {
        try {
            // mBanner and bannerDetails are fields, overwritten by every bind. The click listener
            // keeps its own reference to the list parsed in this bind.
            mBanner = holder.getView(R.id.mall_home_banner);
            bannerDetails = JSON.parseArray(item.getData(), HomeModelDataBean.class);
            // Must follow the assignment of mBanner, since it sets layout params on it; it runs
            // even when parsing returns null, so the banner is resized but gets no new images.
            setBannerHeight();
            if (bannerDetails != null) {
                // The list is reused across binds, so without clearing, URLs from earlier
                // components would stay ahead of the new ones.
                bannerImages.clear();
                for (HomeModelDataBean bean : bannerDetails) {
                    bannerImages.add(bean.getImgUrl());
                }
                mBanner.setImages(bannerImages)
                        .setBannerStyle(1)
                        .setImageLoader(new GlideImageLoader())
                        .start();

                final List<HomeModelDataBean> details = bannerDetails;
                mBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        if (homeActionListener != null) {
                            // The banner's position indexes the same list the URLs were built
                            // from, so slide n maps to entry n.
                            homeActionListener.onItemClick(position, details.get(position));
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setBannerHeight() {
        // The same pixel value is subtracted from the display width and then used as both the left
        // and the right margin.
        final int margin = DensityUtils.dp2px(activity, 20);
        int screenWidth = DensityUtils.getDisplayWidth(activity) - margin;
        int width = screenWidth;
        // Keeps a 750:360 aspect ratio; for example, with a 1080 px display and dp2px returning
        // 60, width is 1020 and height is 1020 * 360 / 750 = 489 after integer division.
        int height = width * 360 / 750;

        //设置广告Banner页面的View大小
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.gravity = Gravity.CENTER;
        params.leftMargin = margin;
        params.rightMargin = margin;
        mBanner.setLayoutParams(params);
    }
}
