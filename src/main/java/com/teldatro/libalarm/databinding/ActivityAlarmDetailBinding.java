/*
 * Wraps the views of the alarm detail layout, R.layout.activity_alarm_detail, in typed fields so
 * callers need no id lookups of their own. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up five required children in a fixed order and either returns a binding
 * holding all of them or throws a NullPointerException naming the first id it cannot find. The
 * root is cast to RelativeLayout, so the layout's top-level element must be one.
 */
package com.teldatro.libalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libalarm.R;
import com.teldatro.widget.wave.WaveViewButton;

@SuppressWarnings("ALL")
public final class ActivityAlarmDetailBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which returns it typed as RelativeLayout; it
     * is the same view that was passed to bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView alarmDetailRecyclerview;

    @NonNull
    public final WaveViewButton alarmInfoCall;

    @NonNull
    public final AppCompatTextView alarmInforBtForwarding;

    @NonNull
    public final AppCompatTextView alarmInforBtSave;

    @NonNull
    public final LinearLayout alarmInforCommitLayout;

    private ActivityAlarmDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView alarmDetailRecyclerview,
            @NonNull WaveViewButton alarmInfoCall,
            @NonNull AppCompatTextView alarmInforBtForwarding,
            @NonNull AppCompatTextView alarmInforBtSave,
            @NonNull LinearLayout alarmInforCommitLayout) {
        this.rootView = rootView;
        this.alarmDetailRecyclerview = alarmDetailRecyclerview;
        this.alarmInfoCall = alarmInfoCall;
        this.alarmInforBtForwarding = alarmInforBtForwarding;
        this.alarmInforBtSave = alarmInforBtSave;
        this.alarmInforCommitLayout = alarmInforCommitLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAlarmDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlarmDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the new root rather than the
        // parent. Passing parent still lets the inflater build layout params for the root, and
        // parent must be non-null whenever attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.activity_alarm_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlarmDetailBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing id is reported below.
        int id;
        missingId: {
            // The id is stored before each lookup so that a break leaves id pointing at the view
            // that was not found.
            id = R.id.alarm_detail_recyclerview;
            RecyclerView alarmDetailRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (alarmDetailRecyclerview == null) {
                break missingId;
            }

            id = R.id.alarm_info_call;
            WaveViewButton alarmInfoCall = ViewBindings.findChildViewById(rootView, id);
            if (alarmInfoCall == null) {
                break missingId;
            }

            id = R.id.alarm_infor_bt_forwarding;
            AppCompatTextView alarmInforBtForwarding = ViewBindings.findChildViewById(rootView, id);
            if (alarmInforBtForwarding == null) {
                break missingId;
            }

            id = R.id.alarm_infor_bt_save;
            AppCompatTextView alarmInforBtSave = ViewBindings.findChildViewById(rootView, id);
            if (alarmInforBtSave == null) {
                break missingId;
            }

            id = R.id.alarm_infor_commit_layout;
            LinearLayout alarmInforCommitLayout = ViewBindings.findChildViewById(rootView, id);
            if (alarmInforCommitLayout == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the cast throws ClassCastException if
            // the root is not a RelativeLayout.
            return new ActivityAlarmDetailBinding((RelativeLayout) rootView, alarmDetailRecyclerview,
                    alarmInfoCall, alarmInforBtForwarding, alarmInforBtSave, alarmInforCommitLayout);
        }
        // Example: if alarm_info_call is absent, id still holds R.id.alarm_info_call, the three
        // later lookups never run, and the message carries that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
