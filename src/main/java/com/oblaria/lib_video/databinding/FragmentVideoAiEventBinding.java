/*
 * Binds the fragment_video_ai_event layout to typed fields. inflate builds the tree and passes its
 * root to bind, which looks up nine child views by id and assigns the ConstraintLayout root itself
 * to a tenth field. If any lookup returns null, bind throws a NullPointerException naming the
 * first missing id. Otherwise it returns an instance whose fields are all non-null and fixed. Here
 * stateview_image and stateview_text are two separate plain views, each looked up on its own.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;
import com.teldatro.framework.widgets.NoneScrollGridView;
import com.teldatro.widget.BorderTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentVideoAiEventBinding implements ViewBinding {
    /**
     * The same object as texttureScrollview, since bind passes the root view for both.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final BorderTextView configItemTv;

    @NonNull public final AppCompatTextView deviceSelectTv;

    @NonNull public final LinearLayout emptyLayout;

    @NonNull public final AppCompatTextView layoutVideoDate;

    @NonNull public final NoneScrollGridView presetGrid;

    @NonNull public final RecyclerView recyclerView;

    @NonNull public final SmartRefreshLayout smartRefreshLayout;

    @NonNull public final ImageView stateviewImage;

    @NonNull public final TextView stateviewText;

    /**
     * Not looked up by id: bind assigns it the root view, so it is the same object getRoot returns
     * and needs no null check.
     */
    @NonNull public final ConstraintLayout texttureScrollview;

    private FragmentVideoAiEventBinding(@NonNull ConstraintLayout rootView,
            @NonNull BorderTextView configItemTv, @NonNull AppCompatTextView deviceSelectTv,
            @NonNull LinearLayout emptyLayout, @NonNull AppCompatTextView layoutVideoDate,
            @NonNull NoneScrollGridView presetGrid, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ImageView stateviewImage,
            @NonNull TextView stateviewText, @NonNull ConstraintLayout texttureScrollview) {
        this.rootView = rootView;
        this.configItemTv = configItemTv;
        this.deviceSelectTv = deviceSelectTv;
        this.emptyLayout = emptyLayout;
        this.layoutVideoDate = layoutVideoDate;
        this.presetGrid = presetGrid;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.stateviewImage = stateviewImage;
        this.stateviewText = stateviewText;
        this.texttureScrollview = texttureScrollview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideoAiEventBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root has no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoAiEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Layout params come from parent when one is given. Attaching happens only through addView
        // below, so attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_video_ai_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideoAiEventBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id, which is then reported.
        int id;
        // Each found view is held in a local until all nine lookups succeed. Any null exits the
        // block before the constructor, so a partly filled instance is never built.
        missingId: {
            id = R.id.config_item_tv;
            BorderTextView configItemTv = ViewBindings.findChildViewById(rootView, id);
            if (configItemTv == null) {
                break missingId;
            }

            id = R.id.device_select_tv;
            AppCompatTextView deviceSelectTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceSelectTv == null) {
                break missingId;
            }

            id = R.id.empty_layout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.layout_video_date;
            AppCompatTextView layoutVideoDate = ViewBindings.findChildViewById(rootView, id);
            if (layoutVideoDate == null) {
                break missingId;
            }

            id = R.id.preset_grid;
            NoneScrollGridView presetGrid = ViewBindings.findChildViewById(rootView, id);
            if (presetGrid == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.stateview_image;
            ImageView stateviewImage = ViewBindings.findChildViewById(rootView, id);
            if (stateviewImage == null) {
                break missingId;
            }

            id = R.id.stateview_text;
            TextView stateviewText = ViewBindings.findChildViewById(rootView, id);
            if (stateviewText == null) {
                break missingId;
            }

            // Cast rather than looked up, because this field is the root itself. A root of another
            // type throws ClassCastException here, after all nine lookups have passed.
            ConstraintLayout texttureScrollview = (ConstraintLayout) rootView;

            return new FragmentVideoAiEventBinding((ConstraintLayout) rootView, configItemTv,
                    deviceSelectTv, emptyLayout, layoutVideoDate, presetGrid, recyclerView,
                    smartRefreshLayout, stateviewImage, stateviewText, texttureScrollview);
        }
        // Reached only through a break, so id holds the failing lookup. For example, it is
        // R.id.preset_grid if every earlier view was found but preset_grid was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
