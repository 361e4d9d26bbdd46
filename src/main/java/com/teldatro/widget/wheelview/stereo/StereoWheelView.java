package com.teldatro.widget.wheelview.stereo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.teldatro.widget.wheelview.ArrayWheelAdapter;
import com.teldatro.widget.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of strings (numbers written as "01".."59", "00", or names) that reports the item the
 * user turns it to through OnSelectListener.
 */
public class StereoWheelView extends WheelView {

    public interface OnSelectListener {
        void onSelect(View view, String data);
    }

    private final List<String> mData = new ArrayList<>();
    private OnSelectListener mOnSelectListener;
    private boolean mSettingDefault;

    public StereoWheelView(Context context) {
        this(context, null);
    }

    public StereoWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new ArrayWheelAdapter<>(mData));
        addChangingListener((wheel, oldValue, newValue) -> {
            if (!mSettingDefault && mOnSelectListener != null && newValue >= 0 && newValue < mData.size()) {
                mOnSelectListener.onSelect(this, mData.get(newValue));
            }
        });
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    public List<String> getData() {
        return mData;
    }

    public void setData(List<String> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        refreshData();
    }

    /**
     * Selects the item equal to [value] without reporting it: numbers match by value ("7" selects
     * "07"), and "00" stands for 0 and for [removeNum] (the 24th hour, the 60th minute). [type]
     * names the wheel's unit (year, month, day, hour_24, minute, second).
     */
    public void setDefaultValue(String value, String type, String removeNum) {
        int index = indexOf(value, removeNum);
        if (index < 0) {
            return;
        }
        mSettingDefault = true;
        try {
            setCurrentItem(index);
        } finally {
            mSettingDefault = false;
        }
    }

    private int indexOf(String value, String removeNum) {
        Integer target = parse(value);
        for (int i = 0; i < mData.size(); i++) {
            String item = mData.get(i);
            if (item.equals(value)) {
                return i;
            }
            Integer itemValue = parse(item);
            if (target != null && itemValue != null) {
                if (itemValue.equals(target)) {
                    return i;
                }
                if ("00".equals(item) && String.valueOf(target).equals(removeNum)) {
                    return i;
                }
            }
        }
        return -1;
    }

    private static Integer parse(String text) {
        try {
            return text == null ? null : Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
