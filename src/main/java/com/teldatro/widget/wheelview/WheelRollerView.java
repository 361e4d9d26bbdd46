package com.teldatro.widget.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.teldatro.model.display.ExhibitPickerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A WheelView over a list of ExhibitPickerBean names: reports each step while it turns
 * (selecting) and the row it stops on when the finger lifts (endSelect).
 */
public class WheelRollerView extends WheelView {

    public interface OnSelectListener {
        /** The row passed while the wheel is turning. */
        void selecting(int id, String text);

        /** The row the wheel stopped on. */
        void endSelect(int id, String text);
    }

    private final List<ExhibitPickerBean> mData = new ArrayList<>();
    private OnSelectListener mOnSelectListener;

    public WheelRollerView(Context context) {
        this(context, null);
    }

    public WheelRollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addChangingListener((wheel, oldValue, newValue) -> {
            if (mOnSelectListener != null) {
                mOnSelectListener.selecting(newValue, getSelectedText());
            }
        });
        setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return mData.size();
            }

            @Override
            public String getItem(int index) {
                return index >= 0 && index < mData.size() ? mData.get(index).getName() : null;
            }

            @Override
            public int getMaximumLength() {
                int max = 0;
                for (ExhibitPickerBean bean : mData) {
                    max = Math.max(max, bean.getName() == null ? 0 : bean.getName().length());
                }
                return max;
            }
        });
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    public void setData(List<ExhibitPickerBean> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        setAdapter(getAdapter());
    }

    /** Shows a new list, keeping the selection when it is still inside the list. */
    public void refreshData(List<ExhibitPickerBean> data) {
        setData(data);
    }

    /** Selects row [index] without an endSelect report. */
    public void setDefault(int index) {
        if (index >= 0 && index < mData.size()) {
            setCurrentItem(index);
        }
    }

    public int getSelected() {
        return getCurrentItem();
    }

    public int getSelectedPosition() {
        return getCurrentItem();
    }

    public String getSelectedText() {
        int index = getCurrentItem();
        return index >= 0 && index < mData.size() ? mData.get(index).getName() : "";
    }

    public int getListSize() {
        return mData.size();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        int action = event.getAction();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mOnSelectListener != null
                && !mData.isEmpty()) {
            mOnSelectListener.endSelect(getCurrentItem(), getSelectedText());
        }
        return handled;
    }
}
