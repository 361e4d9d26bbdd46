package com.teldatro.lib_sale_order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.teldatro.lib_sale_order.adapter.MySpinnerPopListArrayAdapter;
import com.teldatro.lib_sale_order.listener.OnSpinnerClickListener;
import com.teldatro.lib_sale_order.listener.OnSpinnerItemClickListener;
import com.teldatro.lib_sale_order.utils.PopWindowUtil;
import com.teldatro.model.saleorder.SpinnearBean;

import java.util.ArrayList;

/**
 * A drop-down of order states: shows the name of the chosen option. A tap opens the option list
 * below it, or, after setHandedPopup(true), only tells the OnSpinnerClickListener, which opens it
 * with PopupListDialog. Picking an option tells the OnSpinnerItemClickListener its position; the
 * shown choice changes only through setSelectedIndexAndText.
 */
public class SpinnerViewPop extends AppCompatTextView {

    private ArrayList<SpinnearBean> data = new ArrayList<>();
    private int selectedIndex = -1;
    private boolean handedPopup;
    private OnSpinnerClickListener onSpinnerClickListener;
    private OnSpinnerItemClickListener onSpinnerItemClickListener;

    public SpinnerViewPop(Context context) {
        this(context, null);
    }

    public SpinnerViewPop(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SpinnerViewPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!handedPopup) {
                    PopupListDialog();
                } else if (onSpinnerClickListener != null) {
                    onSpinnerClickListener.OnFinished();
                }
            }
        });
    }

    /** true: a tap only calls the OnSpinnerClickListener, which opens the list itself. */
    public void setHandedPopup(boolean handedPopup) {
        this.handedPopup = handedPopup;
    }

    public void setData(ArrayList<SpinnearBean> data) {
        this.data = data;
    }

    /** Marks the option at index as chosen and shows its name. */
    public void setSelectedIndexAndText(int index) {
        selectedIndex = index;
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelectedState(i == index);
        }
        setText(data.get(index).getParaName());
    }

    public void setOnSpinnerClickListener(OnSpinnerClickListener listener) {
        this.onSpinnerClickListener = listener;
    }

    public void setOnSpinnerItemClickListener(OnSpinnerItemClickListener listener) {
        this.onSpinnerItemClickListener = listener;
    }

    /** Opens the option list below this view; a pick closes it and reports the position. */
    public void PopupListDialog() {
        if (data == null || data.isEmpty()) {
            return;
        }
        PopWindowUtil.showPopupWindows(getContext(), this, data, new MySpinnerPopListArrayAdapter.OnMyItemClickListener() {
            @Override
            public void OnMyItemClick(int position) {
                // -1 is a dismissal without a pick.
                if (position < 0) {
                    return;
                }
                PopWindowUtil.closePopupWindows();
                if (onSpinnerItemClickListener != null) {
                    onSpinnerItemClickListener.OnFinished(position);
                }
            }
        }, Math.max(selectedIndex, 0));
    }
}
