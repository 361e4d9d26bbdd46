/*
 * Holds direct, typed references to the views of the item_screen_view layout so callers can reach
 * them without repeated lookups. Both inflate overloads build the view tree from that layout and
 * pass its root to bind. bind finds twelve child views by id in a fixed order and only then calls
 * the private constructor. If any child is absent, bind stops at the first one and throws rather
 * than returning a partly filled binding, so every public field is non-null once an instance
 * exists.
 */
package com.teldatro.lib_display_comparison.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_display_comparison.R;

public final class ItemScreenViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnCommit;

    @NonNull
    public final Button btnReset;

    @NonNull
    public final ConstraintLayout clTime;

    @NonNull
    public final RadioGroup popFilterRgObj;

    @NonNull
    public final TextView popFilterTv2;

    @NonNull
    public final RadioButton rgAll;

    @NonNull
    public final RadioButton rgMyAttend;

    @NonNull
    public final RadioButton rgMyCreate;

    @NonNull
    public final TextView tvAboutMe;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvLine;

    @NonNull
    public final TextView tvStartTime;

    /**
     * Private so that instances come only from bind, which has already checked each argument
     * against null; the references are stored without further checks.
     */
    private ItemScreenViewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCommit,
            @NonNull Button btnReset, @NonNull ConstraintLayout clTime,
            @NonNull RadioGroup popFilterRgObj, @NonNull TextView popFilterTv2,
            @NonNull RadioButton rgAll, @NonNull RadioButton rgMyAttend,
            @NonNull RadioButton rgMyCreate, @NonNull TextView tvAboutMe,
            @NonNull TextView tvEndTime, @NonNull TextView tvLine, @NonNull TextView tvStartTime) {
        this.rootView = rootView;
        this.btnCommit = btnCommit;
        this.btnReset = btnReset;
        this.clTime = clTime;
        this.popFilterRgObj = popFilterRgObj;
        this.popFilterTv2 = popFilterTv2;
        this.rgAll = rgAll;
        this.rgMyAttend = rgMyAttend;
        this.rgMyCreate = rgMyCreate;
        this.tvAboutMe = tvAboutMe;
        this.tvEndTime = tvEndTime;
        this.tvLine = tvLine;
        this.tvStartTime = tvStartTime;
    }

    /**
     * Narrows the ViewBinding return type from View to RelativeLayout and returns the same
     * instance that bind cast and stored.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach, so the root gets no layout parameters from a container
     * and is not added to any view.
     */
    @NonNull
    public static ItemScreenViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScreenViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, even when the caller wants it. The parent is
        // passed only so the inflater can build matching layout parameters for the root. The
        // attach is done by hand below so that bind always receives the layout's own root and not
        // the parent.
        View root = inflater.inflate(R.layout.item_screen_view, parent, false);
        // When attachToParent is true, parent must be non-null, or addView fails with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScreenViewBinding bind(@NonNull View rootView) {
        // Set before each lookup and left unchanged by a break, so after the block it still holds
        // the id that was not found.
        int id;
        // Any null lookup breaks out of this labelled block and falls through to the error path
        // below it; only a run where every lookup succeeds reaches the return.
        missingId: {
            // The lookups run in this order, so the exception reports the first missing id in this
            // sequence. For example, if btn_commit is present but btn_reset is absent, id holds
            // R.id.btn_reset when the break happens.
            id = R.id.btn_commit;
            Button btnCommit = ViewBindings.findChildViewById(rootView, id);
            if (btnCommit == null) {
                break missingId;
            }

            id = R.id.btn_reset;
            Button btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.cl_time;
            ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
            if (clTime == null) {
                break missingId;
            }

            id = R.id.pop_filter_rg_obj;
            RadioGroup popFilterRgObj = ViewBindings.findChildViewById(rootView, id);
            if (popFilterRgObj == null) {
                break missingId;
            }

            id = R.id.pop_filter_tv2;
            TextView popFilterTv2 = ViewBindings.findChildViewById(rootView, id);
            if (popFilterTv2 == null) {
                break missingId;
            }

            id = R.id.rg_all;
            RadioButton rgAll = ViewBindings.findChildViewById(rootView, id);
            if (rgAll == null) {
                break missingId;
            }

            id = R.id.rg_my_attend;
            RadioButton rgMyAttend = ViewBindings.findChildViewById(rootView, id);
            if (rgMyAttend == null) {
                break missingId;
            }

            id = R.id.rg_my_create;
            RadioButton rgMyCreate = ViewBindings.findChildViewById(rootView, id);
            if (rgMyCreate == null) {
                break missingId;
            }

            id = R.id.tv_about_me;
            TextView tvAboutMe = ViewBindings.findChildViewById(rootView, id);
            if (tvAboutMe == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_line;
            TextView tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            // The cast runs only after all twelve children are found; a root that is not a
            // RelativeLayout fails here with ClassCastException instead of the missing-id error.
            return new ItemScreenViewBinding((RelativeLayout) rootView, btnCommit, btnReset, clTime,
                    popFilterRgObj, popFilterTv2, rgAll, rgMyAttend, rgMyCreate, tvAboutMe,
                    tvEndTime, tvLine, tvStartTime);
        }
        // getResourceName turns the numeric id into its full package:type/entry name so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
