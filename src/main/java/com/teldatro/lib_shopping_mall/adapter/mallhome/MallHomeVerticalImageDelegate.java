/*
 * Stacks one full-width image per entry for components whose type is "single-swiper". On each
 * bind, the component's JSON data is parsed into HomeModelDataBean entries, the container is
 * emptied, and a new ImageView is added for each entry in list order. Each image loads its URL
 * through ImageLoader, and once it arrives its height is set so that it keeps its aspect ratio at
 * the screen width minus 20dp. Tapping an image reports the entry's index and the entry itself to
 * the MallHomeActionListener.
 */
package com.teldatro.lib_shopping_mall.adapter.mallhome;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.teldatro.lib_shopping_mall.R;
import com.teldatro.lib_shopping_mall.beans.HomeModelBean;
import com.teldatro.lib_shopping_mall.beans.HomeModelDataBean;
import com.teldatro.lib_shopping_mall.callback.MallHomeActionListener;
import com.teldatro.lib_utils.image.ImageDrawableCallback;
import com.teldatro.lib_utils.image.ImageLoader;
import com.teldatro.lib_utils.image.ImageOptions;
import com.teldatro.utils.DensityUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MallHomeVerticalImageDelegate extends MallHomeBaseDelegate {
    
    private LinearLayout    mContainer;
    private List<HomeModelDataBean> bannerDetails;
    private Activity activity;
    private MallHomeActionListener homeActionListener;
    
    public MallHomeVerticalImageDelegate(Activity activity, MallHomeActionListener homeActionListener) {
        super(activity);
        this.activity = activity;
        this.homeActionListener=homeActionListener;
    }
    
    @Override
    public boolean isForViewType(HomeModelBean.Components item, int position) {
        return item.getType().equals("single-swiper");
    }
    
    @Override
    protected int getContentView() {
        return R.layout.mall_home_vertical_imagae;
    }
    
    @Override
    protected void bindCustomView(ViewHolder holder, HomeModelBean.Components item, int position) {
        try {
            mContainer = holder.getView(R.id.item_image_container);
            // Parsing comes before the null check. A null result skips the clearing below, so the
            // container keeps the images from its previous bind.
            bannerDetails = JSON.parseArray(item.getData(), HomeModelDataBean.class);
            final List<HomeModelDataBean> boundDetails = bannerDetails;
            if (bannerDetails != null) {
                // Clearing first stops a rebound holder from piling new images on top of the old
                // ones.
                mContainer.removeAllViews();
                for (HomeModelDataBean verticalMallHome : bannerDetails) {
                    // The view starts without layout params. Adding it gives it the container's
                    // defaults, and the success callback creates MATCH_PARENT by WRAP_CONTENT
                    // params itself if the image arrives while none exist.
                    ImageView imageView = new ImageView(activity);
                    ImageLoader.load(activity, verticalMallHome.getImgUrl(), imageView, new ImageOptions.Builder().drawableCallback(new ImageDrawableCallback() {
                        @Override
                        public void onStart() {
                        
                        }
    
                        @Override
                        public void onSuccess(Drawable drawable) {
                            if (drawable == null) {
                                return;
                            }
                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                            if (layoutParams == null) {
                                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                imageView.setLayoutParams(layoutParams);
                            }
                            // The target width is the display width minus 20dp. For example, a
                            // 1080px display at density 3 gives 60px of padding and a width of
                            // 1020. A 2040 by 1000 image then scales by 0.5 to a height of 500.
                            int padding = DensityUtils.dp2px(mContext, 20);
                            int screenWidth = DensityUtils.getDisplayWidth(mContext) - padding;
                            float scale = (float) screenWidth / drawable.getIntrinsicWidth();
                            layoutParams.height = Math.round(drawable.getIntrinsicHeight() * scale);
                            imageView.setLayoutParams(layoutParams);
                        }
    
                        @Override
                        public void onError() {
    
                        }
                    }).build());
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (homeActionListener!=null){
                                // The index is looked up in the list of this bind and is the
                                // first entry equal to this one.
                                homeActionListener.onItemClick(boundDetails.indexOf(verticalMallHome),verticalMallHome);
                            }
                        }
                    });
                    // Views are added in list order, so the on-screen order matches the parsed
                    // entries.
                    mContainer.addView(imageView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
