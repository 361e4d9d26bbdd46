/*
 * Binds the dialog_store_city_flutter_bottom_sheet layout, whose FrameLayout root holds a
 * FragmentContainerView. inflate creates the tree and passes its root to bind. bind requires the
 * container id and exposes the root twice, through getRoot and as storeCityFlutterSheetRoot.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class DialogStoreCityFlutterBottomSheetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView storeCityFlutterContainer;

    /**
     * Same object as rootView: bind assigns it from a cast of the root rather than from an id
     * lookup.
     */
    @NonNull
    public final FrameLayout storeCityFlutterSheetRoot;

    private DialogStoreCityFlutterBottomSheetBinding(@NonNull FrameLayout rootView,
            @NonNull FragmentContainerView storeCityFlutterContainer,
            @NonNull FrameLayout storeCityFlutterSheetRoot) {
        this.rootView = rootView;
        this.storeCityFlutterContainer = storeCityFlutterContainer;
        this.storeCityFlutterSheetRoot = storeCityFlutterSheetRoot;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStoreCityFlutterBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStoreCityFlutterBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then attached by hand, so bind always receives the layout's own root
        // and not the parent.
        View root = inflater.inflate(R.layout.dialog_store_city_flutter_bottom_sheet, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStoreCityFlutterBottomSheetBinding bind(@NonNull View rootView) {
        // Only the container is looked up by id, and a missing one aborts with its resource name
        // before anything is built. If a view with that id exists but is not a
        // FragmentContainerView, the cast throws ClassCastException.
        @NonNull
        FragmentContainerView storeCityFlutterContainer = (FragmentContainerView)
                ViewBindings.findChildViewById(rootView, R.id.store_city_flutter_container);
        if (storeCityFlutterContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.store_city_flutter_container));
        }

        // This local and the constructor's first argument both cast the same rootView, so a root
        // that is not a FrameLayout fails here.
        @NonNull
        FrameLayout storeCityFlutterSheetRoot = (FrameLayout) rootView;

        return new DialogStoreCityFlutterBottomSheetBinding((FrameLayout) rootView,
                storeCityFlutterContainer, storeCityFlutterSheetRoot);
    }
}
