package com.teldatro.train.widgets.wheelview;

import android.content.Context;
import android.util.AttributeSet;

import com.teldatro.widget.wheelview.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A picker wheel of text entries (years, months, days) on the shared wheel: the entries are set as
 * an array, the selected one is read and set by index, and every change of the selected index is
 * reported to the OnWheelChangedListener. A change caused by new entries that no longer hold the
 * selected index is reported with isReset true.
 */
public class WheelView extends com.teldatro.widget.wheelview.WheelView {

    private final List<CharSequence> entries = new ArrayList<>();
    private com.teldatro.train.widgets.wheelview.OnWheelChangedListener onWheelChangedListener;
    private boolean resetting;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAdapter(new ArrayWheelAdapter<>(entries));
        addChangingListener((wheel, oldValue, newValue) -> {
            if (onWheelChangedListener != null) {
                onWheelChangedListener.onChanged(this, oldValue, newValue, resetting);
            }
        });
    }

    public void setEntries(CharSequence[] items) {
        int index = getCurrentItem();
        entries.clear();
        if (items != null) {
            entries.addAll(Arrays.asList(items));
        }
        if (!entries.isEmpty() && index >= entries.size()) {
            resetting = true;
            setCurrentItem(entries.size() - 1);
            resetting = false;
        }
        refreshData();
    }

    public CharSequence getItem(int index) {
        if (index < 0 || index >= entries.size()) {
            return null;
        }
        return entries.get(index);
    }

    public int getCurrentIndex() {
        return getCurrentItem();
    }

    public void setCurrentIndex(int index) {
        setCurrentItem(index);
    }

    public void setOnWheelChangedListener(com.teldatro.train.widgets.wheelview.OnWheelChangedListener listener) {
        this.onWheelChangedListener = listener;
    }
}
