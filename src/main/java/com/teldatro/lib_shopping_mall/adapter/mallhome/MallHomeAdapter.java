/*
 * Home-page list adapter that draws HomeModelBean.Components rows through item view delegates from
 * the MultiItemTypeAdapter library. The constructor registers five delegates, all sharing the
 * activity and the action listener: banner, full-width banner, icons, topic activity and goods
 * tabs. The tab delegate also receives the tab-change listener. Each delegate's isForViewType on
 * the component decides which one draws a row. onDestroy drops this adapter's references to the
 * delegates.
 */
package com.teldatro.lib_shopping_mall.adapter.mallhome;

import android.app.Activity;
import android.content.Context;

import com.teldatro.lib_shopping_mall.beans.HomeModelBean;
import com.teldatro.lib_shopping_mall.callback.MallHomeActionListener;
import com.teldatro.lib_shopping_mall.callback.MallHomeTabChangedListener;
import com.teldatro.widget.SwipeItemLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class MallHomeAdapter extends MultiItemTypeAdapter<HomeModelBean.Components> {

    // 记录所有子部件
    private List<SwipeItemLayout> ItemList = new ArrayList<>();

    // Banner
    private MallHomeBannerDelegate bannerDelegate;
    // 通栏Banner
    private MallHomeVerticalImageDelegate singleBannerDelegate;
    // 工具图标
    private MallHomeIconDelegate iconDelegate;
    // 专题活动
    private MallHomeTopicDelegate topicDelegate;
    // 商品Tab
    private MallHomeTabDelegate tabDelegate;

    public MallHomeAdapter(Activity activity, Context context, List<HomeModelBean.Components> datas,
                           MallHomeActionListener mallHomeActionListener, MallHomeTabChangedListener tabChangedListener) {
        super(context, datas);
        // Delegates are created and registered one at a time, so if a constructor throws, the
        // delegates after it are not registered and the adapter is still built with the ones
        // before.
        try {
            // 添加子部件
            bannerDelegate = new MallHomeBannerDelegate(activity, mallHomeActionListener);
            addItemViewDelegate(bannerDelegate);

            singleBannerDelegate = new MallHomeVerticalImageDelegate(activity, mallHomeActionListener);
            addItemViewDelegate(singleBannerDelegate);

            iconDelegate = new MallHomeIconDelegate(activity, mallHomeActionListener);
            addItemViewDelegate(iconDelegate);

            topicDelegate = new MallHomeTopicDelegate(activity, mallHomeActionListener);
            addItemViewDelegate(topicDelegate);

            tabDelegate = new MallHomeTabDelegate(activity, mallHomeActionListener, tabChangedListener);
            addItemViewDelegate(tabDelegate);
        } catch (Exception e) {
        }
    }

    /**
     * Clears only these fields; nothing here unregisters the delegates added with
     * addItemViewDelegate.
     */
    public void onDestroy() {
        if (bannerDelegate != null) {
            bannerDelegate = null;
        }
        if (singleBannerDelegate != null) {
            singleBannerDelegate = null;
        }
        if (iconDelegate != null) {
            iconDelegate = null;
        }
        if (topicDelegate != null) {
            topicDelegate = null;
        }
        if (tabDelegate != null) {
            tabDelegate = null;
        }
    }
}
