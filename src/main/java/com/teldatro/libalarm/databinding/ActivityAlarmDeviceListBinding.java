/*
 * Gives typed access to the three required views of the alarm device list layout,
 * R.layout.activity_alarm_device_list. inflate builds the tree, attaches it to a parent if asked,
 * and hands the root to bind. bind looks up the alarm_device_list_quick_setting TextView, the
 * RecyclerView and the StateView in that order, and either returns a binding holding them or
 * throws a NullPointerException naming the first one missing.
 */
package com.teldatro.libalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libalarm.R;
import com.teldatro.widget.StateView;

@SuppressWarnings("ALL")
public final class ActivityAlarmDeviceListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView alarmDeviceListQuickSetting;

    @NonNull
    public final RecyclerView alarmDeviceListRecyclerview;

    @NonNull
    public final StateView alarmDeviceListStateview;

    /**
     * Only bind calls this, after its null checks, so the public fields are never null and never
     * change afterward.
     */
    private ActivityAlarmDeviceListBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView alarmDeviceListQuickSetting,
            @NonNull RecyclerView alarmDeviceListRecyclerview,
            @NonNull StateView alarmDeviceListStateview) {
        this.rootView = rootView;
        this.alarmDeviceListQuickSetting = alarmDeviceListQuickSetting;
        this.alarmDeviceListRecyclerview = alarmDeviceListRecyclerview;
        this.alarmDeviceListStateview = alarmDeviceListStateview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAlarmDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root with no layout params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlarmDeviceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that the root itself comes back; attaching is done
        // by addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_alarm_device_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlarmDeviceListBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing id is reported below.
        int id;
        missingId: {
            // Each id is assigned before its lookup, so after a break id names exactly the view
            // that failed, and later ids are never checked.
            id = R.id.alarm_device_list_quick_setting;
            TextView alarmDeviceListQuickSetting = ViewBindings.findChildViewById(rootView, id);
            if (alarmDeviceListQuickSetting == null) {
                break missingId;
            }

            id = R.id.alarm_device_list_recyclerview;
            RecyclerView alarmDeviceListRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (alarmDeviceListRecyclerview == null) {
                break missingId;
            }

            id = R.id.alarm_device_list_stateview;
            StateView alarmDeviceListStateview = ViewBindings.findChildViewById(rootView, id);
            if (alarmDeviceListStateview == null) {
                break missingId;
            }

            // The root must itself be a RelativeLayout, or this cast throws ClassCastException
            // even though all three children were found.
            return new ActivityAlarmDeviceListBinding((RelativeLayout) rootView,
                    alarmDeviceListQuickSetting, alarmDeviceListRecyclerview, alarmDeviceListStateview);
        }
        // Example: a layout lacking alarm_device_list_stateview passes the first two checks and
        // breaks on the third, and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
