/*
 * Binds the views of the view_area_clue_filter layout to typed fields, so callers reach its
 * buttons, input field and row containers without repeated lookups. Either inflate overload turns
 * the layout resource into a view tree and hands its root to bind. bind looks up each required
 * child by id, stops and throws at the first one that is absent, and otherwise passes every found
 * view to the private constructor. Because the constructor is reachable only through bind, a built
 * instance holds a non-null reference in each field, and getRoot returns the same LinearLayout
 * that bind received.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

/**
 * Silences all warnings for this class only; nothing about its behaviour when the app runs depends
 * on it.
 */
@SuppressWarnings("all")
public final class ViewAreaClueFilterBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to LinearLayout; it is kept private and exposed only through
     * getRoot, and being final it always refers to that one tree.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is final and is set once by the constructor to the view bind found under
     * the id spelled the same way in snake_case, e.g. btnCommit comes from R.id.btn_commit and
     * tvCity from R.id.tv_city.
     */
    @NonNull
    public final Button btnCommit;

    @NonNull
    public final Button btnReset;

    @NonNull
    public final TextView endTime;

    @NonNull
    public final EditText etUserName;

    @NonNull
    public final ImageView imgCloseDrawView;

    @NonNull
    public final LinearLayout llEndTime;

    @NonNull
    public final LinearLayout llSelectCity;

    @NonNull
    public final LinearLayout llSelectClueFrom;

    @NonNull
    public final LinearLayout llSelectClueLevel;

    @NonNull
    public final LinearLayout llSelectClueStage;

    @NonNull
    public final LinearLayout llSelectCommunicationLevel;

    @NonNull
    public final LinearLayout llSelectIndustry;

    @NonNull
    public final LinearLayout llSelectProvince;

    @NonNull
    public final LinearLayout llStartTime;

    @NonNull
    public final LinearLayout llUserName;

    @NonNull
    public final TextView startTime;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvClueFrom;

    @NonNull
    public final TextView tvClueLevel;

    @NonNull
    public final TextView tvClueStage;

    @NonNull
    public final TextView tvCommunicationStatus;

    @NonNull
    public final TextView tvIndustry;

    @NonNull
    public final TextView tvProvince;

    /**
     * These four are typed as plain View, so bind accepts any kind of view under their ids and
     * callers get only View methods unless they cast.
     */
    @NonNull
    public final View vSelectCity;

    @NonNull
    public final View vSelectClueStage;

    @NonNull
    public final View vSelectProvince;

    @NonNull
    public final View viewUserName;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null. The argument list in bind must follow this parameter order exactly; many
     * neighbours share a type, so swapping two of them would still compile but wire the wrong view
     * to a field.
     */
    private ViewAreaClueFilterBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
            @NonNull Button btnReset, @NonNull TextView endTime, @NonNull EditText etUserName,
            @NonNull ImageView imgCloseDrawView, @NonNull LinearLayout llEndTime,
            @NonNull LinearLayout llSelectCity, @NonNull LinearLayout llSelectClueFrom,
            @NonNull LinearLayout llSelectClueLevel, @NonNull LinearLayout llSelectClueStage,
            @NonNull LinearLayout llSelectCommunicationLevel, @NonNull LinearLayout llSelectIndustry,
            @NonNull LinearLayout llSelectProvince, @NonNull LinearLayout llStartTime,
            @NonNull LinearLayout llUserName, @NonNull TextView startTime, @NonNull TextView tvCity,
            @NonNull TextView tvClueFrom, @NonNull TextView tvClueLevel,
            @NonNull TextView tvClueStage, @NonNull TextView tvCommunicationStatus,
            @NonNull TextView tvIndustry, @NonNull TextView tvProvince, @NonNull View vSelectCity,
            @NonNull View vSelectClueStage, @NonNull View vSelectProvince,
            @NonNull View viewUserName) {
        this.rootView = rootView;
        this.btnCommit = btnCommit;
        this.btnReset = btnReset;
        this.endTime = endTime;
        this.etUserName = etUserName;
        this.imgCloseDrawView = imgCloseDrawView;
        this.llEndTime = llEndTime;
        this.llSelectCity = llSelectCity;
        this.llSelectClueFrom = llSelectClueFrom;
        this.llSelectClueLevel = llSelectClueLevel;
        this.llSelectClueStage = llSelectClueStage;
        this.llSelectCommunicationLevel = llSelectCommunicationLevel;
        this.llSelectIndustry = llSelectIndustry;
        this.llSelectProvince = llSelectProvince;
        this.llStartTime = llStartTime;
        this.llUserName = llUserName;
        this.startTime = startTime;
        this.tvCity = tvCity;
        this.tvClueFrom = tvClueFrom;
        this.tvClueLevel = tvClueLevel;
        this.tvClueStage = tvClueStage;
        this.tvCommunicationStatus = tvCommunicationStatus;
        this.tvIndustry = tvIndustry;
        this.tvProvince = tvProvince;
        this.vSelectCity = vSelectCity;
        this.vSelectClueStage = vSelectClueStage;
        this.vSelectProvince = vSelectProvince;
        this.viewUserName = viewUserName;
    }

    /**
     * The binding is not itself a view; add this root to a window or container to display the
     * layout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflater has nothing to build layout params from, so the root's layout_
     * attributes from the resource are not applied and the returned tree is detached until the
     * caller adds getRoot somewhere.
     */
    @NonNull
    public static ViewAreaClueFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAreaClueFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater create layout params suited to the parent, while false
        // keeps it from attaching; with true the inflater would return parent instead of the
        // layout's root, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.view_area_clue_filter, parent, false);
        if (attachToParent) {
            // Attaching happens only after inflation and before binding, and it needs a non-null
            // parent whenever attachToParent is true, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a tree inflated elsewhere, as long as it contains every id looked up below;
     * rootView itself must be a LinearLayout or the cast at construction throws
     * ClassCastException.
     */
    @NonNull
    public static ViewAreaClueFilterBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block and is reported by its resource name.
        int id;
        // id is reassigned before each lookup, so on a break it still holds the one that failed:
        // if btn_commit is found but btn_reset is not, the block exits with id equal to
        // R.id.btn_reset and none of the later lookups run.
        missingId: {
            id = R.id.btn_commit;
            // The found view is cast to the declared local type on assignment, so a view of
            // another class under this id throws ClassCastException here instead of breaking out.
            Button btnCommit = ViewBindings.findChildViewById(rootView, id);
            if (btnCommit == null) {
                break missingId;
            }

            id = R.id.btn_reset;
            Button btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.end_time;
            TextView endTime = ViewBindings.findChildViewById(rootView, id);
            if (endTime == null) {
                break missingId;
            }

            id = R.id.et_user_name;
            EditText etUserName = ViewBindings.findChildViewById(rootView, id);
            if (etUserName == null) {
                break missingId;
            }

            id = R.id.img_close_draw_view;
            ImageView imgCloseDrawView = ViewBindings.findChildViewById(rootView, id);
            if (imgCloseDrawView == null) {
                break missingId;
            }

            id = R.id.ll_end_time;
            LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
            if (llEndTime == null) {
                break missingId;
            }

            id = R.id.ll_select_city;
            LinearLayout llSelectCity = ViewBindings.findChildViewById(rootView, id);
            if (llSelectCity == null) {
                break missingId;
            }

            id = R.id.ll_select_clue_from;
            LinearLayout llSelectClueFrom = ViewBindings.findChildViewById(rootView, id);
            if (llSelectClueFrom == null) {
                break missingId;
            }

            id = R.id.ll_select_clue_level;
            LinearLayout llSelectClueLevel = ViewBindings.findChildViewById(rootView, id);
            if (llSelectClueLevel == null) {
                break missingId;
            }

            id = R.id.ll_select_clue_stage;
            LinearLayout llSelectClueStage = ViewBindings.findChildViewById(rootView, id);
            if (llSelectClueStage == null) {
                break missingId;
            }

            id = R.id.ll_select_communication_level;
            LinearLayout llSelectCommunicationLevel = ViewBindings.findChildViewById(rootView, id);
            if (llSelectCommunicationLevel == null) {
                break missingId;
            }

            id = R.id.ll_select_industry;
            LinearLayout llSelectIndustry = ViewBindings.findChildViewById(rootView, id);
            if (llSelectIndustry == null) {
                break missingId;
            }

            id = R.id.ll_select_province;
            LinearLayout llSelectProvince = ViewBindings.findChildViewById(rootView, id);
            if (llSelectProvince == null) {
                break missingId;
            }

            id = R.id.ll_start_time;
            LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
            if (llStartTime == null) {
                break missingId;
            }

            id = R.id.ll_user_name;
            LinearLayout llUserName = ViewBindings.findChildViewById(rootView, id);
            if (llUserName == null) {
                break missingId;
            }

            id = R.id.start_time;
            TextView startTime = ViewBindings.findChildViewById(rootView, id);
            if (startTime == null) {
                break missingId;
            }

            id = R.id.tv_city;
            TextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_clue_from;
            TextView tvClueFrom = ViewBindings.findChildViewById(rootView, id);
            if (tvClueFrom == null) {
                break missingId;
            }

            id = R.id.tv_clue_level;
            TextView tvClueLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvClueLevel == null) {
                break missingId;
            }

            id = R.id.tv_clue_stage;
            TextView tvClueStage = ViewBindings.findChildViewById(rootView, id);
            if (tvClueStage == null) {
                break missingId;
            }

            id = R.id.tv_communication_status;
            TextView tvCommunicationStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvCommunicationStatus == null) {
                break missingId;
            }

            id = R.id.tv_industry;
            TextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
            if (tvIndustry == null) {
                break missingId;
            }

            id = R.id.tv_province;
            TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
            if (tvProvince == null) {
                break missingId;
            }

            id = R.id.v_select_city;
            View vSelectCity = ViewBindings.findChildViewById(rootView, id);
            if (vSelectCity == null) {
                break missingId;
            }

            id = R.id.v_select_clue_stage;
            View vSelectClueStage = ViewBindings.findChildViewById(rootView, id);
            if (vSelectClueStage == null) {
                break missingId;
            }

            id = R.id.v_select_province;
            View vSelectProvince = ViewBindings.findChildViewById(rootView, id);
            if (vSelectProvince == null) {
                break missingId;
            }

            id = R.id.view_user_name;
            View viewUserName = ViewBindings.findChildViewById(rootView, id);
            if (viewUserName == null) {
                break missingId;
            }

            // Reached only when all 27 lookups returned a view, which is what lets every field be
            // declared NonNull.
            return new ViewAreaClueFilterBinding((LinearLayout) rootView, btnCommit, btnReset,
                    endTime, etUserName, imgCloseDrawView, llEndTime, llSelectCity, llSelectClueFrom,
                    llSelectClueLevel, llSelectClueStage, llSelectCommunicationLevel, llSelectIndustry,
                    llSelectProvince, llStartTime, llUserName, startTime, tvCity, tvClueFrom, tvClueLevel,
                    tvClueStage, tvCommunicationStatus, tvIndustry, tvProvince, vSelectCity, vSelectClueStage,
                    vSelectProvince, viewUserName);
        }
        // getResourceName returns the full package:type/entry form, so a missing btn_reset is
        // reported with a name ending in id/btn_reset, pointing straight at the layout entry to
        // restore.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first absent id is named; if several are missing, restoring this one exposes
        // the next on a later run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
