package com.teldatro.widget.settingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.teldatro.widget.settingview.entity.SettingData;
import com.teldatro.widget.settingview.entity.SettingViewItemData;
import com.teldatro.widget.settingview.item.BasicItemViewH;
import com.teldatro.widget.settingview.item.SwitchItemView;

/**
 * A single settings row used as a button: setAdapter gives it one SettingViewItemData, whose
 * itemView (a BasicItemViewH or SwitchItemView) becomes this view's last child. A tap on the row
 * goes to the click listener; toggling a switch row stores the state in its SettingData and goes
 * to the switch listener. setItemEnable(false) greys the row out and ignores taps.
 */
public class SettingButton extends LinearLayout {

    /** The row was tapped. */
    public interface onSettingButtonClickListener {
        void onClick();
    }

    /** The switch of a switch row was toggled to isChecked. */
    public interface onSettingButtonSwitchListener {
        void onSwitchChanged(boolean isChecked);
    }

    private SettingViewItemData item;
    private boolean itemEnable = true;
    private onSettingButtonClickListener clickListener;
    private onSettingButtonSwitchListener switchListener;

    public SettingButton(Context context) {
        this(context, null);
    }

    public SettingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnSettingButtonClickListener(onSettingButtonClickListener listener) {
        clickListener = listener;
    }

    public void setOnSettingButtonSwitchListener(onSettingButtonSwitchListener listener) {
        switchListener = listener;
    }

    public SettingViewItemData getAdapter() {
        return item;
    }

    public void setAdapter(SettingViewItemData itemData) {
        setAdapter(itemData, true);
    }

    /** Shows itemData's row; showDivider is accepted for symmetry with SettingView (one row). */
    public void setAdapter(SettingViewItemData itemData, boolean showDivider) {
        item = itemData;
        removeAllViews();
        if (itemData == null) {
            return;
        }
        FrameLayout view = itemData.getItemView();
        if (view == null) {
            view = new BasicItemViewH(getContext());
            itemData.setItemView(view);
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        final SettingData data = itemData.getData();
        if (view instanceof SwitchItemView) {
            ((SwitchItemView) view).setOnCheckedChangeListener(null);
        }
        if (view instanceof BasicItemViewH) {
            ((BasicItemViewH) view).fillData(data);
        }
        view.setOnClickListener(v -> {
            if (itemEnable && clickListener != null) {
                clickListener.onClick();
            }
        });
        if (view instanceof SwitchItemView) {
            ((SwitchItemView) view).setOnCheckedChangeListener((button, isChecked) -> {
                if (data != null) {
                    data.setChecked(isChecked);
                }
                if (switchListener != null) {
                    switchListener.onSwitchChanged(isChecked);
                }
            });
        }
        applyEnable();
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The row view given with setAdapter, or null before it. */
    public FrameLayout getItemView() {
        return item == null ? null : item.getItemView();
    }

    /** The sub title shown, "" when there is none. */
    public String getSubTitle() {
        BasicItemViewH row = row();
        return row == null ? "" : row.getSubTitle();
    }

    public void modifyTitle(String title) {
        if (item != null && item.getData() != null) {
            item.getData().setTitle(title);
        }
        BasicItemViewH row = row();
        if (row != null) {
            row.setTitle(title);
        }
    }

    public void modifyTitleColor(@ColorRes int colorRes) {
        int color = ContextCompat.getColor(getContext(), colorRes);
        if (item != null && item.getData() != null) {
            item.getData().setTitleColor(color);
        }
        BasicItemViewH row = row();
        if (row != null) {
            row.setTitleColor(color);
        }
    }

    public void modifySubTitle(String subTitle) {
        if (item != null && item.getData() != null) {
            item.getData().setSubTitle(subTitle);
        }
        BasicItemViewH row = row();
        if (row != null) {
            row.setSubTitle(subTitle);
        }
    }

    public void modifySubTitleColor(@ColorRes int colorRes) {
        int color = ContextCompat.getColor(getContext(), colorRes);
        if (item != null && item.getData() != null) {
            item.getData().setSubTitleColor(color);
        }
        BasicItemViewH row = row();
        if (row != null) {
            row.setSubTitleColor(color);
        }
    }

    /** Turns the switch on or off; reports to the switch listener when the state changes. */
    public void modifySwitchNoTopBottomDivider(boolean checked) {
        if (item != null && item.getData() != null) {
            item.getData().setChecked(checked);
        }
        if (getItemView() instanceof SwitchItemView) {
            ((SwitchItemView) getItemView()).setChecked(checked);
        }
    }

    public void setArrowVisible(boolean visible) {
        if (item != null && item.getData() != null) {
            item.getData().setArrowVisible(visible);
        }
        BasicItemViewH row = row();
        if (row != null && !(row instanceof SwitchItemView)) {
            row.setArrowVisible(visible);
        }
    }

    /** Enables or disables the row: a disabled row is dimmed and ignores taps and toggles. */
    public void setItemEnable(boolean enable) {
        itemEnable = enable;
        applyEnable();
    }

    private void applyEnable() {
        FrameLayout view = getItemView();
        if (view == null) {
            return;
        }
        view.setAlpha(itemEnable ? 1f : 0.5f);
        if (view instanceof SwitchItemView) {
            ((SwitchItemView) view).getmSwitch().setEnabled(itemEnable);
        }
    }

    private BasicItemViewH row() {
        FrameLayout view = getItemView();
        return view instanceof BasicItemViewH ? (BasicItemViewH) view : null;
    }
}
