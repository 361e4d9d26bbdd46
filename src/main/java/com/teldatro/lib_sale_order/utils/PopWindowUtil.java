/*
 * Shows a single-choice SpinnearBean list as a dropdown PopupWindow below an anchor view. One
 * popup is kept in a static field: each new call dismisses the one already showing, and
 * closePopupWindows dismisses it from elsewhere. The window's size depends on the item count and
 * on the height of a sample item row.
 */
package com.teldatro.lib_sale_order.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.teldatro.lib_sale_order.R;
import com.teldatro.lib_sale_order.adapter.MySpinnerPopListArrayAdapter;
import com.teldatro.model.saleorder.SpinnearBean;

import java.util.ArrayList;

/**
 * 气泡工具类
 *
 */
public class PopWindowUtil {

    private static PopupWindow popupWindow;

	/**
     * 弹出下拉列表
     * @param context
     * @param anchorView
     * @param spinnearBeans
     * @param itemClickListener
     */
    public static void showPopupWindows(final Context context, final View anchorView, final ArrayList<SpinnearBean> spinnearBeans,
                                        MySpinnerPopListArrayAdapter.OnMyItemClickListener itemClickListener, int checkedPosition){
        // Lists of up to 8 items get a wrap-content height at twice the anchor's width. Longer
        // lists are capped at 8 row heights at the anchor's width, so they scroll. For example, 12
        // items with a 40 px row give a 320 px tall window.
        int MAX_ITEM =8;

        // Dismissing the previous popup runs its dismiss listener, so the earlier caller receives
        // -1.
        if(popupWindow!=null&&popupWindow.isShowing()){
            popupWindow.dismiss();
            popupWindow = null;
        }

        View rootView =  LayoutInflater.from(context).inflate(R.layout.spinnerview_pop_list_layout,null);
        rootView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        // This row is inflated only to measure its natural height for the cap on long lists.
        View dropView  =  LayoutInflater.from(context).inflate(R.layout.spinnerview_pop_list_item,null);
        dropView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        ListView listView = rootView.findViewById(R.id.list);
        MySpinnerPopListArrayAdapter listArrayAdapter = new MySpinnerPopListArrayAdapter(context,R.layout.spinnerview_pop_list_item,spinnearBeans,checkedPosition);
        listView.setAdapter(listArrayAdapter);
        listArrayAdapter.setOnMyItemClickListener(itemClickListener);
        listView.setSelectionFromTop(checkedPosition,0);

        if(spinnearBeans.size()<=MAX_ITEM){
            // Uses the anchor's measured width, which is zero if the anchor has not been measured
            // yet.
            popupWindow=new PopupWindow(rootView, anchorView.getMeasuredWidth()*2, ViewGroup.LayoutParams.WRAP_CONTENT);
        }else{
            popupWindow=new PopupWindow(rootView, anchorView.getMeasuredWidth(), dropView.getMeasuredHeight()*MAX_ITEM);
        }

        popupWindow.setTouchable(true);

        popupWindow.setFocusable(true);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (itemClickListener != null) {
                    // The listener receives -1 on every dismiss, whichever way the popup closes.
                    itemClickListener.OnMyItemClick(-1);
                }
            }
        });

        // 设置外部可点击
        popupWindow.setOutsideTouchable(true);

        // A transparent background drawable is set so that outside touches and the back key can
        // dismiss the focusable popup on all platform versions.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);

        // Places the popup 20 pixels below the anchor's bottom edge.
        popupWindow.showAsDropDown(anchorView,0,20);
    }


    /**
     * 关闭列表
     */

    public static void closePopupWindows(){
        if(popupWindow!=null&&popupWindow.isShowing()){
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

}
