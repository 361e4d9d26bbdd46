/*
 * Binds the layout_alarm_setting_result layout, a ScrollView holding three TextViews for the
 * failed, info and success results of alarm rule setting. inflate produces the root, and bind
 * finds the three texts by ID in order. The binding is built only when all three exist; otherwise
 * bind throws with the first missing ID's name.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

/**
 * 告警规则结果
 */
public final class LayoutAlarmSettingResultBinding implements ViewBinding {
    /**
     * A ScrollView, so getRoot returns that type. bind casts to it only after all children are
     * found.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView alarmSettingFailed;

    @NonNull
    public final TextView alarmSettingInfo;

    @NonNull
    public final TextView alarmSettingSuccess;

    private LayoutAlarmSettingResultBinding(@NonNull ScrollView rootView,
            @NonNull TextView alarmSettingFailed, @NonNull TextView alarmSettingInfo,
            @NonNull TextView alarmSettingSuccess) {
        this.rootView = rootView;
        this.alarmSettingFailed = alarmSettingFailed;
        this.alarmSettingInfo = alarmSettingInfo;
        this.alarmSettingSuccess = alarmSettingSuccess;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAlarmSettingResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAlarmSettingResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so attaching depends solely on attachToParent. Passing true
        // requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_alarm_setting_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAlarmSettingResultBinding bind(@NonNull View rootView) {
        int id;
        // The order is failed, info, success. For example, with info and success both absent, the
        // message names alarm_setting_info only.
        missingId: {
            id = R.id.alarm_setting_failed;
            TextView alarmSettingFailed = ViewBindings.findChildViewById(rootView, id);
            if (alarmSettingFailed == null) {
                break missingId;
            }

            id = R.id.alarm_setting_info;
            TextView alarmSettingInfo = ViewBindings.findChildViewById(rootView, id);
            if (alarmSettingInfo == null) {
                break missingId;
            }

            id = R.id.alarm_setting_success;
            TextView alarmSettingSuccess = ViewBindings.findChildViewById(rootView, id);
            if (alarmSettingSuccess == null) {
                break missingId;
            }

            return new LayoutAlarmSettingResultBinding((ScrollView) rootView, alarmSettingFailed,
                    alarmSettingInfo, alarmSettingSuccess);
        }
        // Only reached via break. The message is the fixed prefix followed by the resource name of
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
