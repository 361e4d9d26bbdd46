/*
 * Two linked wheel pickers for a two-level list such as provinces and cities. setAreaInfo turns
 * the GoodsCateBean list into display beans: the top-level entries go to the first wheel and the
 * first entry's sub-list to the second. It then builds the wheels or refreshes them. When a scroll
 * of the first wheel ends, its listener rebuilds the second wheel from the chosen entry's
 * sub-list. The getters read each wheel's current selection and return null or 0 before the wheels
 * exist.
 */
package com.teldatro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.teldatro.lib_common.R;
import com.teldatro.model.display.ExhibitPickerBean;
import com.teldatro.model.display.GoodsCateBean;
import com.teldatro.widget.wheelview.WheelRollerView;

import java.util.ArrayList;
import java.util.List;

public class CityPickerLayout extends LinearLayout {
    private WheelRollerView mProvincePicker;//省份滚轮
    private WheelRollerView mCityPicker;//城市滚轮

    private int mCurrProvinceIndex = -1;//current selected province position
    /**
     * Starts at -1, so the first end-select on the city wheel is never skipped by the
     * same-position check.
     */
    private int mCurrCityIndex = -1;//current selected city position

    private List<ExhibitPickerBean> mProvinceList = new ArrayList<>();//省份列表
    private List<ExhibitPickerBean> mCityList = new ArrayList<>();//城市列表
    /**
     * Kept so the province listener can find the sub-list for a selected position; setAreaInfo
     * replaces the reference rather than copying the list.
     */
    private List<GoodsCateBean> goodsCateBeans = new ArrayList<>();//省市数据


    public CityPickerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CityPickerLayout(Context context) {
        this(context, null);
    }

    public void setAreaInfo(List<GoodsCateBean> data) {

        mProvinceList.clear();
        mCityList.clear();
        this.goodsCateBeans = data;

        for (int i = 0; i < data.size(); i++) {
            mProvinceList.add(new ExhibitPickerBean(data.get(i).getCode(), data.get(i).getName()));
        }

        // The second wheel starts with the first entry's children; an empty data list throws
        // IndexOutOfBoundsException here from get(0).
        for (int i = 0; i < data.get(0).getSubCateList().size(); i++) {
            mCityList.add(new ExhibitPickerBean(data.get(0).getSubCateList().get(i).getCode(), data.get(0).getSubCateList().get(i).getName()));
        }

        // Builds the wheels through onFinishInflate, which inflates the layout and hands the
        // lists over, when they do not exist yet; otherwise refreshes the existing wheels.
        if (mProvincePicker == null) {
            onFinishInflate();
        } else {
            mProvincePicker.refreshData(mProvinceList);
            mProvincePicker.setDefault(0);
            mCityPicker.refreshData(mCityList);
            mCityPicker.setDefault(0);
        }
    }



    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflates the picker layout into this view, so the two wheel ids below must exist in
        // layout_city_picker. When this view comes from XML, the framework runs this with empty
        // lists, and a later setAreaInfo refreshes the wheels.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_city_picker, this);

        mProvincePicker = (WheelRollerView) findViewById(R.id.province_wv);
        mCityPicker = (WheelRollerView) findViewById(R.id.city_wv);
        mProvincePicker.setData(mProvinceList);
        mProvincePicker.setDefault(0);
        mCityPicker.setData(mCityList);
        mCityPicker.setDefault(0);

        mProvincePicker.setOnSelectListener(new WheelRollerView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {
            }

            @Override
            public void endSelect(int position, String text) {

                if (text == null || text.equals("")) {
                    return;
                }

                // Recorded before the name check, so the index updates even if the selected text
                // then turns out empty.
                mCurrProvinceIndex = position;

                String provinceName = mProvincePicker.getSelectedText();
                if (provinceName == null || provinceName.equals("")) {
                    return;
                }

                // position indexes goodsCateBeans directly, so the wheel's order must match the
                // order setAreaInfo received.
                mCityList.clear();
                //assembly city data
                for (int i = 0; i < goodsCateBeans.get(position).getSubCateList().size(); i++) {
                    mCityList.add(new ExhibitPickerBean(goodsCateBeans.get(position).getSubCateList().get(i).getCode(),
                            goodsCateBeans.get(position).getSubCateList().get(i).getName()));
                }

                // An entry with no children leaves the city wheel as it was.
                if (mCityList.size() == 0) {
                    return;
                }
                mCityPicker.refreshData(mCityList);
                if (mCityList.size() > 1) {
                    mCityPicker.setDefault(0);
                } else {
                    mCityPicker.setDefault(0);
                }

            }
        });

        mCityPicker.setOnSelectListener(new WheelRollerView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {
            }

            @Override
            public void endSelect(int position, String text) {
                if (text == null || text.equals("") || mCurrCityIndex == position) {
                    return;
                }

                mCurrCityIndex = position;
                String cityName = mCityPicker.getSelectedText();
                if (cityName == null || cityName.equals("")) {
                    return;
                }

                int size = Integer.valueOf(mCityPicker.getListSize());
                // Clamps to the last item when the reported position lies past the list size.
                if (position > size) {
                    mCityPicker.setDefault(size - 1);
                }
            }
        });

    }

    public String getProvince() {
        // Null until onFinishInflate has created the wheels.
        if (mProvincePicker == null) {
            return null;
        }
        return mProvincePicker.getSelectedText();
    }

    public String getCity() {
        if (mCityPicker == null) {
            return null;
        }
        return mCityPicker.getSelectedText();
    }


    public int getProvincePosition() {
        if (mProvincePicker == null) {
            return 0;
        }
        return mProvincePicker.getSelectedPosition();
    }

    public int getCityPosition() {
        if (mCityPicker == null) {
            return 0;
        }
        return mCityPicker.getSelectedPosition();
    }

}
