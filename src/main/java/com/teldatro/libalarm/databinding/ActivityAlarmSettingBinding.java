/*
 * Binds the alarm setting layout, R.layout.activity_alarm_setting, to nine typed views: a top
 * RelativeLayout, a search XEditText, a WaveSideBar, a RecyclerView list, two StateViews and three
 * TextViews. inflate produces the view tree and calls bind. bind resolves each id in order and
 * either builds the binding or throws a NullPointerException naming the first missing id, so every
 * instance carries all nine views.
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
import com.teldatro.widget.WaveSideBar;
import com.teldatro.widget.XEditText;

@SuppressWarnings("ALL")
public final class ActivityAlarmSettingBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot as a RelativeLayout; it is the view that was given to
     * bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView alarmSettingCloseNum;

    @NonNull
    public final RecyclerView alarmSettingList;

    @NonNull
    public final TextView alarmSettingOpenAll;

    @NonNull
    public final TextView alarmSettingOpenNum;

    @NonNull
    public final XEditText alarmSettingSearchEdit;

    /**
     * One of two separate StateView fields, each with its own id, so the layout must define both
     * or bind fails.
     */
    @NonNull
    public final StateView alarmSettingSearchStateview;

    @NonNull
    public final WaveSideBar alarmSettingSideBar;

    @NonNull
    public final StateView alarmSettingStateview;

    @NonNull
    public final RelativeLayout alarmSettingTopLayout;

    /**
     * Called only from bind, with views already checked for null. The argument order there must
     * match this list, because the two StateViews and the three TextViews share types and a swap
     * would still compile.
     */
    private ActivityAlarmSettingBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView alarmSettingCloseNum, @NonNull RecyclerView alarmSettingList,
            @NonNull TextView alarmSettingOpenAll, @NonNull TextView alarmSettingOpenNum,
            @NonNull XEditText alarmSettingSearchEdit,
            @NonNull StateView alarmSettingSearchStateview,
            @NonNull WaveSideBar alarmSettingSideBar, @NonNull StateView alarmSettingStateview,
            @NonNull RelativeLayout alarmSettingTopLayout) {
        this.rootView = rootView;
        this.alarmSettingCloseNum = alarmSettingCloseNum;
        this.alarmSettingList = alarmSettingList;
        this.alarmSettingOpenAll = alarmSettingOpenAll;
        this.alarmSettingOpenNum = alarmSettingOpenNum;
        this.alarmSettingSearchEdit = alarmSettingSearchEdit;
        this.alarmSettingSearchStateview = alarmSettingSearchStateview;
        this.alarmSettingSideBar = alarmSettingSideBar;
        this.alarmSettingStateview = alarmSettingStateview;
        this.alarmSettingTopLayout = alarmSettingTopLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is detached, and its root has no layout params taken from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the new root rather than the parent;
        // attaching happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_alarm_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlarmSettingBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing id is reported below.
        int id;
        missingId: {
            // Lookups follow the id names alphabetically, and id is written before each search so
            // that a break reports the right view.
            id = R.id.alarm_setting_close_num;
            TextView alarmSettingCloseNum = ViewBindings.findChildViewById(rootView, id);
            if (alarmSettingCloseNum == null) {
                break missingId;
            }

            id = R.id.alarm_setting_list;
            RecyclerView alarmSettingList = ViewBindings.findChildViewById(rootView, id);
            if (alarmSettingList == null) {
                break missingId;
            }

            id = R.id.alarm_setting_open_all;
            TextView alarmSettingOpenAll = ViewBindings.findChildViewById(rootView, id);
            if (alarmSettingOpenAll == null) {
                break missingId;
            }

            id = R.id.alarm_setting_open_num;
            TextView alarmSettingOpenNum = ViewBindings.findChildViewById(rootView, id);
            if (alarmSettingOpenNum == null) {
                break missingId;
            }

            id = R.id.alarm_setting_search_edit;
            XEditText alarmSettingSearchEdit = ViewBindings.findChildViewById(rootView, id);
            if (alarmSettingSearchEdit == null) {
                break missingId;
            }

            // Example: if alarm_setting_search_stateview is absent but alarm_setting_stateview is
            // present, the break happens here with id on the search one, and
            // alarm_setting_stateview is never searched.
            id = R.id.alarm_setting_search_stateview;
            StateView alarmSettingSearchStateview = ViewBindings.findChildViewById(rootView, id);
            if (alarmSettingSearchStateview == null) {
                break missingId;
            }

            id = R.id.alarm_setting_side_bar;
            WaveSideBar alarmSettingSideBar = ViewBindings.findChildViewById(rootView, id);
            if (alarmSettingSideBar == null) {
                break missingId;
            }

            id = R.id.alarm_setting_stateview;
            StateView alarmSettingStateview = ViewBindings.findChildViewById(rootView, id);
            if (alarmSettingStateview == null) {
                break missingId;
            }

            id = R.id.alarm_setting_top_layout;
            RelativeLayout alarmSettingTopLayout = ViewBindings.findChildViewById(rootView, id);
            if (alarmSettingTopLayout == null) {
                break missingId;
            }

            // Built only when all nine children exist; the cast throws ClassCastException unless
            // the root view is a RelativeLayout.
            return new ActivityAlarmSettingBinding((RelativeLayout) rootView, alarmSettingCloseNum,
                    alarmSettingList, alarmSettingOpenAll, alarmSettingOpenNum, alarmSettingSearchEdit,
                    alarmSettingSearchStateview, alarmSettingSideBar, alarmSettingStateview,
                    alarmSettingTopLayout);
        }
        // The message is the fixed prefix joined to the full resource name of id, for example
        // ending in id/alarm_setting_side_bar when that view is the first one absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
