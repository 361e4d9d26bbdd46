/*
 * Base class for the mall home delegates: every subclass shares the mall_home_item_base layout.
 * convert fills the content container with the subclass layout from getContentView, then hands
 * over to bindCustomView. For "topic-activity" components it also shows the header, sets its title
 * from the parsed data and posts a MallHomeDelegateClickEvent on the default EventBus when the
 * header is tapped. The view and data fields belong to the delegate, not to a row, and each bind
 * overwrites them.
 */
package com.teldatro.lib_shopping_mall.adapter.mallhome;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.teldatro.lib_shopping_mall.R;
import com.teldatro.lib_shopping_mall.beans.HomeModelBean;
import com.teldatro.lib_shopping_mall.beans.HomeModelDataBean;
import com.teldatro.lib_shopping_mall.event.MallHomeDelegateClickEvent;
import com.teldatro.widget.SwipeItemLayout;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 派发基类
 */
public abstract class MallHomeBaseDelegate implements ItemViewDelegate<HomeModelBean.Components> {

    // 子组件容器
    protected List<SwipeItemLayout> ItemList = new ArrayList<>();

    // 模块头部标题容器
    protected LinearLayout llHeader;
    // 模块标题
    protected TextView itemTagTv;
    // 模块数据
    protected HomeModelDataBean homeModelDataBean;
    // 模块头部右箭头
    protected ImageView arrowRightIv;
    // 模块内容
    protected LinearLayout llContent;

    protected Context mContext;

    public MallHomeBaseDelegate(Context context) {
        mContext = context;
    }

    @Override
    public boolean isForViewType(HomeModelBean.Components item, int position) {
        // Returning false means no row picks a subclass unless that subclass overrides this
        // method.
        return false;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.mall_home_item_base;
    }

    @Override
    public void convert(ViewHolder holder, HomeModelBean.Components item, int position) {
        try {
            // 根据子类实现的getContentView() 方法动态添加子部件
            llContent = holder.getView(R.id.home_item_base_content);

            // Inflation happens only while the container holds exactly one child: the first bind
            // adds the subclass view and raises the count to 2, so rebinding a recycled holder
            // adds no second copy; a getContentView of 0 adds nothing.
            if (llContent != null && getContentView() != 0 && llContent.getChildCount() == 1) {
                // Inflated without a parent and then added, so the container supplies default
                // layout params for the subclass view.
                View subView = View.inflate(mContext, getContentView(), null);
                llContent.addView(subView);
            }
            if (item.getType().equals("topic-activity")) {
                itemTagTv = holder.getView(R.id.home_item_title);
                llHeader = holder.getView(R.id.home_item_head);
                if (llHeader != null) {
                    llHeader.setVisibility(View.VISIBLE);
                }
                if (itemTagTv != null) {
                    // Parses the component's JSON data as a single object, and the header title
                    // comes from its name.
                    homeModelDataBean = JSON.parseObject(item.getData(), HomeModelDataBean.class);
                    itemTagTv.setText(homeModelDataBean.getName());
                }
                final HomeModelDataBean boundData = homeModelDataBean;
                llHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The data is captured at bind time, so the event carries the data of the
                        // component bound to this header.
                        EventBus.getDefault().post(new MallHomeDelegateClickEvent(boundData));
                    }
                });
            }

            // Runs for every component type after the base steps, so subclasses find the content
            // view already in place.
            bindCustomView(holder, item, position);
        } catch (Exception e) {
            // Any exception from the base steps or from bindCustomView is logged under the tag
            // MallHomeDelegate and printed, and the row keeps whatever was set before the failure.
            Log.e("MallHomeDelegate", e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 暴露给子类的抽象方法，子类必须实现
     */
    protected abstract int getContentView();

    /**
     * 右箭头是否可见，默认为true
     */
    protected boolean isRightArrowShow(HomeModelBean.Components data) {
        return true;
    }

    /**
     * Called once per bind from convert, inside its try block, after the subclass content view has
     * been added.
     */
    protected abstract void bindCustomView(ViewHolder holder, HomeModelBean.Components item, int position);

}
