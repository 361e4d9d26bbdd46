/*
 * Binds the image carousel card for home-list items of tag type 122. It feeds the carousel the
 * advertisement image URLs from a BannerDetails model and forwards taps, with the advertisement's
 * link, to a HomeActionListener. It overrides convert itself, leaves bindCustomView empty and
 * takes its layout from getItemViewLayoutId. A caller can hide the carousel through isShow, which
 * takes effect on the next bind.
 */
package com.dallalix.teldatro.ui.adapter.homeadapterv2;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.ui.callback.HomeActionListener;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.loader.GlideImageLoader;
import com.teldatro.model.ungroup.BannerDetails;
import com.teldatro.model.ungroup.UserShopTagModel;
import com.teldatro.utils.DensityUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BannerDelegate extends HomeCommonDelegate {
	
	private HomeActionListener homeActionListener;
	
	private boolean isShow = true;
	
	private Activity activity;
	
	/**
	 * bannerDetails and mBanner are overwritten on each bind, and the click listener reads
	 * bannerDetails at tap time, so a tap resolves against the most recently bound details.
	 */
	private BannerDetails bannerDetails;
	
	private Banner mBanner;
	
	public BannerDelegate(Activity mContext, HomeActionListener homeActionListener) {
		super(mContext);
		this.activity = mContext;
		this.homeActionListener = homeActionListener;
	}
	
	@Override
	public boolean isForViewType(UserShopTagModel model, int position) {
		return model.getTagType() == 122;
	}
	
	@Override
	public void convert(ViewHolder holder, UserShopTagModel model, int position) {
		try {
			mBanner = holder.getView(R.id.item_banner_recyclerview);
			bannerDetails = (BannerDetails) model.getHomeBaseModel();
			if (isShow) {
				mBanner.setVisibility(View.VISIBLE);
			} else {
				mBanner.setVisibility(View.GONE);
			}
			
			//获取banner数据
			if (bannerDetails != null && !ListUtils.isEmpty(bannerDetails.getAdvertisementsArrayList())) {
				List<String> paths = new ArrayList<>();
				bannerDetails.getAdvertisementsArrayList().forEach(advertisements -> {
					paths.add(advertisements.getShowUrl());
				});
				//设置banner显示数据
				//设置图片加载器
				mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
				mBanner.setImageLoader(new GlideImageLoader(DensityUtils.dp2px(16)));
				mBanner.setImages(paths);
				mBanner.setBannerAnimation(Transformer.ZoomOutSlide);
				mBanner.isAutoPlay(true);
				
				mBanner.setOnBannerListener(new OnBannerListener() {
					@Override
					public void OnBannerClick(int position) {
						// The tap is forwarded only when a listener exists and the tapped
						// advertisement has a link. Position indexes the same list that supplied
						// the image URLs.
						if (homeActionListener != null && bannerDetails.getAdvertisementsArrayList().get(position).getLinkUrl() != null) {
							homeActionListener.onBannerClick(position, bannerDetails.getAdvertisementsArrayList().get(position).getLinkUrl());
						}
					}
				});
				mBanner.start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void bindCustomView(ViewHolder holder, UserShopTagModel model, int position) {
	}
	
	private void setBannerHeight() {
		int topMargin = DensityUtils.dp2px(activity, 36);
		int width = DensityUtils.getDisplayWidth(activity) - topMargin;
		// The carousel keeps a 750:360 ratio across the screen width minus 36dp. On a 1080-pixel
		// screen where 36dp is 108 pixels, width is 972 and height is 972*360/750 = 466 after
		// integer division.
		int height = width * 360 / 750;
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
		layoutParams.gravity = Gravity.CENTER;
		layoutParams.leftMargin = topMargin;
		layoutParams.rightMargin = topMargin;
		mBanner.setLayoutParams(layoutParams);
	}
	
	@Override
	protected int getContentView() {
		return 0;
	}
	
	@Override
	public int getItemViewLayoutId() {
		return R.layout.item_banner;
	}
	
	public void isShow(boolean isShow) {
		this.isShow = isShow;
	}
	
	public void startAutoScroll() {
	}
	
	public void stopAutoScroll() {
	}
	
	public void onDestroy() {
	}
	
	public void onResume() {
	}
	
	public void onPause() {
	}
}
