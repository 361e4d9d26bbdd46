/*
 * Wraps one WheelRollerView filled with ExhibitPickerBean items. setAreaInfo copies the given list
 * element by element into the owned list, then calls onFinishInflate. That method inflates the
 * layout once and, on each call, rebinds the data, the default position and a selection listener.
 * A background color set before the wheel exists is held and applied when the wheel is created.
 * Settled selections are forwarded to callBackListener and also become the new default position.
 */
package com.teldatro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.teldatro.lib_common.R;
import com.teldatro.model.display.ExhibitPickerBean;
import com.teldatro.widget.wheelview.WheelRollerView;

import java.util.ArrayList;
import java.util.List;

public class SinglePickerLayout extends LinearLayout {

    private int mCurrProvinceIndex = -1;

    private WheelRollerView mProvincePicker;

    private int defaultPosition = 0;

    /**
     * Boxed so that null means no color has been set yet.
     */
    private Integer mPickerBackgroundColor;

    private List<ExhibitPickerBean> mProvinceList = new ArrayList<>();

    public SinglePickerLayout(Context context) {
        this(context, null);
    }

    public SinglePickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAreaInfo(List<ExhibitPickerBean> list) {
        // The one-argument form always restarts at index 0 and discards any default remembered
        // from a selection.
        defaultPosition = 0;
        mProvinceList.clear();
        // list must not be null, because size() is called on it.
        for (int i = 0; i < list.size(); i++) {
            mProvinceList.add(list.get(i));
        }
        // The layout is inflated on the first call only; each call rebinds the picker to the copied
        // list.
        onFinishInflate();

    }

    public void setAreaInfo(List<ExhibitPickerBean> list,int defaultPosition) {
        this.defaultPosition = defaultPosition;
        mProvinceList.clear();
        for (int i = 0; i < list.size(); i++) {
            mProvinceList.add(list.get(i));
        }
        onFinishInflate();
    }

    @Override
    public void setBackgroundColor(int color) {
        // The color goes to the wheel instead of this layout's own background. It is also stored
        // for when the wheel is created later.
        mPickerBackgroundColor = color;
        if (mProvincePicker != null) {
            mProvincePicker.setBackgroundColor(color);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Inflation happens even when the list is empty, so the framework's call after XML
        // inflation already creates a wheel with no data.
        if (mProvincePicker == null) {
            LayoutInflater.from(getContext()).inflate(R.layout.layout_single_picker, this);

            mProvincePicker = (WheelRollerView) findViewById(R.id.province_wv);
            if (mPickerBackgroundColor != null) {
                mProvincePicker.setBackgroundColor(mPickerBackgroundColor);
            }
        }
        // Rebinds on every call. The wheel is positioned at defaultPosition, which may be the last
        // selected index.
        mProvincePicker.setData(mProvinceList);
        mProvincePicker.setDefault(defaultPosition);
        mProvincePicker.setOnSelectListener(new WheelRollerView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {
            }

            @Override
            public void endSelect(int id, String text) {
                if (text.equals("") || text == null)
                    return;
                if (mCurrProvinceIndex != id) {
                    // Remembering the selected index means a later rebind without a new default
                    // keeps the user's choice.
                    defaultPosition = id;
                    mCurrProvinceIndex = id;
                    String cityString = "";
                    cityString = mProvincePicker.getSelectedText();
                    // Forwards the settled text only when the index differs from the last one
                    // reported.
                    if(callBackListener != null){
                        callBackListener.onSelect(text);
                    }
                    if (cityString == null || cityString.equals(""))
                        return;
                }
            }
        });

    }

    /**
     * Returns null until the wheel is created.
     */
    public String getProvince() {
        if (mProvincePicker == null) {
            return null;
        }
        return mProvincePicker.getSelectedText();
    }

    /**
     * Returns 0 until the wheel is created, the same value as the first item's index.
     */
    public int getProvincePosition() {
        if (mProvincePicker == null) {
            return 0;
        }
        return mProvincePicker.getSelectedPosition();
    }
    public interface CallBackListener{
        void onSelect(String prov);
    }
    /**
     * Public and possibly null; it is checked before each call.
     */
    public CallBackListener callBackListener;
    public void setOnCallBackListener(CallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }
}
