/*
 * Shows a single-choice or multi-choice list of SpinnearBean items in a Dialog and reports the
 * choice through the adapters' listener callbacks. Both show methods share the static dialog and
 * view fields, so closeDialog can only close the most recently shown dialog. Each dismiss listener
 * clears those fields only while they still point at its own dialog. This way, dismissing an older
 * dialog does not drop a newer one.
 */
package com.teldatro.lib_sale_order.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.teldatro.lib_sale_order.R;
import com.teldatro.lib_sale_order.adapter.MySpinnerPopListArrayAdapter;
import com.teldatro.lib_sale_order.adapter.MySpinnerPopMultListArrayAdapter;
import com.teldatro.model.saleorder.SpinnearBean;

import java.util.ArrayList;

/**
 * 对话框工具类
 *
 */
public class DialogUtil {

    /**
     * Most recently shown dialog, or null once it has been dismissed.
     */
    private static Dialog dialog;

    private static View view;


    public static void showListDialog(Context context, ArrayList<SpinnearBean> items, MySpinnerPopListArrayAdapter.OnMyItemClickListener itemClickListener, int checkedposition) {
        // Overwrites the shared view without closing any dialog that is already showing.
        view = View.inflate(context, R.layout.spinnerview_pop_list_layout, null);
        ListView listView = view.findViewById(R.id.list);
        MySpinnerPopListArrayAdapter mArrayAdapter = new MySpinnerPopListArrayAdapter(context, R.layout.spinnerview_pop_list_item, items,checkedposition);
        listView.setAdapter(mArrayAdapter);
        mArrayAdapter.setOnMyItemClickListener(itemClickListener);
        // Scrolls so the checked position sits at the top of the visible list.
        listView.setSelectionFromTop(checkedposition, 0);
        dialog = new Dialog(context, R.style.dialogutil_list_style);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The identity check keeps a later dialog's references alive when an earlier
                // dialog is dismissed.
                if (DialogUtil.dialog == dialog) {
                    DialogUtil.dialog = null;
                    DialogUtil.view = null;
                }
                if (itemClickListener != null) {
                    // The listener receives -1 on every dismiss, so callers must treat -1 as the
                    // dialog closing.
                    itemClickListener.OnMyItemClick(-1);
                }
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 字符串列表消息，多选框
     * @param context
     * @param items
     * @param itemClickListener
     */
    public static void showListMultDialog(final Context context, ArrayList<SpinnearBean> items,
                                          final MySpinnerPopMultListArrayAdapter.OnMyMultItemClickListener itemClickListener) {
        view = View.inflate(context, R.layout.spinnerview_pop_list_layout_mult, null);
        ListView listView = view.findViewById(R.id.list);
        final MySpinnerPopMultListArrayAdapter mArrayAdapter = new MySpinnerPopMultListArrayAdapter(context, R.layout.spinnerview_pop_list_item_mult, items);
        listView.setAdapter(mArrayAdapter);
        mArrayAdapter.setOnMyItemClickListener(itemClickListener);

        TextView confirm = view.findViewById(R.id.tv_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    ArrayList<Boolean> labelBack = new ArrayList<>();
                    // Confirm passes the adapter's selection list to the listener. It does not
                    // close the dialog itself.
                    ArrayList<Boolean> selecteIndex = mArrayAdapter.getSelecteIndex();
                    itemClickListener.OnMyMultItemClick(selecteIndex);

                }
            }
        });

        TextView cancel = view.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDialog();
            }
        });

        dialog = new Dialog(context, R.style.dialogutil_list_style);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (DialogUtil.dialog == dialog) {
                    DialogUtil.dialog = null;
                    DialogUtil.view = null;
                }
                if (itemClickListener != null) {
                    // Every dismiss reports an empty list, including the cancel path through
                    // closeDialog.
                    itemClickListener.OnMyMultItemClick(new ArrayList<Boolean>());
                }
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    public static void closeDialog(){
        // Does nothing when there is no dialog or it is not showing. dismiss fires the dismiss
        // listener, which has already cleared the fields by the time the assignments below run.
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
            dialog = null;
            view = null;
        }
    }
}
