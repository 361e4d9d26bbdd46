package com.teldatro.widget.settingview.item;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.teldatro.widget.settingview.entity.SettingData;

/**
 * A settings row with a switch in place of the arrow; the switch follows SettingData.isChecked.
 */
public class SwitchItemView extends BasicItemViewH {

    private final Switch switchView;

    public SwitchItemView(Context context) {
        super(context);
        switchView = new Switch(context);
        rowView.addView(switchView);
    }

    @Override
    public void fillData(SettingData data) {
        super.fillData(data);
        hideArrow();
        if (data != null) {
            setChecked(data.isChecked());
        }
    }

    /** The switch itself (callers enable/disable or check it directly). */
    public Switch getmSwitch() {
        return switchView;
    }

    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    public boolean isChecked() {
        return switchView.isChecked();
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        switchView.setOnCheckedChangeListener(listener);
    }
}
