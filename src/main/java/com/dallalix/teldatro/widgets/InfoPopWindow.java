/*
 * Shows a list of ShopCategory entries in a focusable PopupWindow that is one third of the screen
 * wide and anchored below a given view. The constructor inflates the layout, creates the window
 * and calls init. init binds an InfoListViewAdapter with the first row selected and routes item
 * clicks and dismissal to the listener. show sizes the window to the list content, capped at half
 * the screen height, before displaying it, and refresh swaps in a new list while the window stays
 * open. Item clicks do nothing until setListener has supplied a listener.
 */
package com.dallalix.teldatro.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.ui.adapter.InfoListViewAdapter;
import com.teldatro.model.ungroup.ShopCategory;
import com.teldatro.utils.CommonUtils;

import java.util.List;

/**
 * 分类列表popwindow
 */
public class InfoPopWindow {
    private List<ShopCategory> list;
    private ListView mListView = null;
    private Activity activity = null;

    private InfoListViewAdapter adapter = null;
    private IPopWindowActionListener listener;

    private PopupWindow popupWindow;

    /**
     *
     * @param activity
     * @param list     list 代表要显示的Menu列表
     */
    public InfoPopWindow(Activity activity, List<ShopCategory> list) {
        this.activity = activity;
        this.list = list;
        LayoutInflater layoutInflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.pop_window_shop, null);
        // The width is one third of the screen, for example 360 px on a display 1080 px wide.
        int mWidth = activity.getResources().getDisplayMetrics().widthPixels / 3;
        popupWindow = new PopupWindow(layout, mWidth, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable()); // 设置这个属性是back键消失窗口；
        init(layout);
    }


    public void setListener(IPopWindowActionListener listener) {
        this.listener = listener;
    }

    private void init(View view) {
        mListView = (ListView) view.findViewById(R.id.shop_enterprise_category_list_view);
        adapter = new InfoListViewAdapter(activity);
        adapter.setList(list);
        // The first row starts selected when the window is built.
        adapter.setSelection(0);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position,
                                    long id) {
                if (listener != null) {
                    // The selection is updated and redrawn before the listener runs. The tag name
                    // is read from the current list field, so it matches the data last passed to
                    // refresh.
                    adapter.setSelection(position);
                    adapter.notifyDataSetChanged();

                    listener.onGetInfoItem(list.get(position).getTagName(), position);
                    // Dismissing here also fires the dismiss listener set below, so one click
                    // delivers onGetInfoItem and then onDismiss.
                    InfoPopWindow.this.dismiss();
                }
            }

        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
    }


    /**
     * 隐藏pop菜单
     */
    public void dismiss() {
        // Checks isShowing, so calling this while the window is hidden does nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 是否正在显示
     */
    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /**
     * 刷新显示内容
     */
    public void refresh(List<ShopCategory> list) {
        this.list = list;
        adapter.clearList();
        adapter.setList(list);
        adapter.notifyDataSetChanged();

    }

    /**
     * 显示pop菜单
     *
     * @param btn 作为锚点的控件
     */
    public void show(View btn) {
        // The height is the list's total content height capped at half the screen; for example,
        // 1500 px of content on a screen 1920 px tall gives 960 px.
        int h = CommonUtils.getTotalHeightofListView(mListView);
        h = Math.min(h, activity.getResources().getDisplayMetrics().heightPixels / 2);
        popupWindow.setHeight(h);

        // 计算x的偏移量
        int x = (activity.getResources().getDisplayMetrics().widthPixels * 2 / 3)
                - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.dp10), activity.getResources().getDisplayMetrics());

        // The x offset above is two thirds of the screen width minus dp10 in pixels, because
        // COMPLEX_UNIT_PX returns getDimension's pixel value unchanged. On a screen 1080 px wide
        // with dp10 at 30 px, the offset is 690 px, so a window 360 px wide ends at 1050 px when
        // the anchor starts at the left edge.
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.update();
        popupWindow.showAsDropDown(btn, x, 0);
    }

    /**
     * 选中条目及弹出框关闭时事件响应回调
     */
    public interface IPopWindowActionListener {
        /**
         * text is the tag name of the clicked category and num is its position in the list.
         */
        void onGetInfoItem(String text, int num);

        void onDismiss();
    }

}
