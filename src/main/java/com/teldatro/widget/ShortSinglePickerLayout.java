/*
 * Single-column wheel picker built on demand from a list of ExhibitPickerBean items. setAreaInfo
 * stores the list and the default index, then calls onFinishInflate itself. The first time the
 * list is non-empty, onFinishInflate inflates the wheel layout. Each time the list is non-empty it
 * rebinds the data and default and installs a listener that sends each newly settled selection
 * text to callBackListener. The getters read the wheel directly and return null or 0 until it
 * exists.
 */
package com.teldatro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.teldatro.edit.utils.ListUtil;
import com.teldatro.lib_common.R;
import com.teldatro.model.display.ExhibitPickerBean;
import com.teldatro.widget.wheelview.WheelRollerView;

import java.util.ArrayList;
import java.util.List;

public class ShortSinglePickerLayout extends LinearLayout{

    /**
     * Starts at -1, so an initial selection at index 0 still counts as a change.
     */
    private int mCurrProvinceIndex = -1;

    private WheelRollerView mProvincePicker;

    private int defaultPosition = 0;

    private List<ExhibitPickerBean> mProvinceList = new ArrayList<>();

    public ShortSinglePickerLayout(Context context) {
        this(context, null);
    }

    public ShortSinglePickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAreaInfo(List<ExhibitPickerBean> list,int defaultPosition) {
        this.defaultPosition = defaultPosition;
        mProvinceList.clear();

        // Keeps a copy of the caller's list. The clear() above therefore only empties the copy
        // taken on the previous call.
        mProvinceList = list == null ? new ArrayList<ExhibitPickerBean>() : new ArrayList<>(list);
        // Called by hand to build the wheel. The layout is inflated once; later calls reuse the wheel.
        onFinishInflate();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With an empty list nothing is inflated or rebound. The framework's own call after XML
        // inflation arrives with the empty starting list and does nothing.
        if(!ListUtil.isEmpty(mProvinceList)){
            if (mProvincePicker == null) {
                LayoutInflater.from(getContext()).inflate(R.layout.layout_single_picker_short, this);
                mProvincePicker = (WheelRollerView) findViewById(R.id.province_wv);
            }
            mProvincePicker.setData(mProvinceList);
            mProvincePicker.setDefault(defaultPosition);
            // A new listener replaces the previous one on every rebind.
            mProvincePicker.setOnSelectListener(new WheelRollerView.OnSelectListener() {
                @Override
                public void selecting(int id, String text) {
                }

                @Override
                public void endSelect(int id, String text) {
                    if (text.equals("") || text == null)
                        return;
                    // Only a change of index is reported, so settling on the same index again is
                    // ignored. This index is not reset when new data arrives.
                    if (mCurrProvinceIndex != id) {
                        mCurrProvinceIndex = id;
                        String cityString = "";
                        cityString = mProvincePicker.getSelectedText();
                        if(callBackListener != null){
                            callBackListener.onSelect(text);
                        }
                        if (cityString == null || cityString.equals(""))
                            return;
                    }
                }
            });
        }
    }

    /**
     * Returns null until a non-empty list has created the wheel.
     */
    public String getProvince() {
        if (mProvincePicker == null) {
            return null;
        }
        return mProvincePicker.getSelectedText();
    }

    /**
     * Returns 0 until the wheel exists, which matches the first item's index.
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
