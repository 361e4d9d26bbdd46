/*
 * Wraps the FrameLayout root of the create-study-plan bottom sheet layout and holds a typed
 * reference to its FragmentContainerView. Both inflate overloads funnel into bind, which looks the
 * container up under the root and throws if it is absent, so a binding object exists only when
 * every field is non-null. The sheet-root field and getRoot return the same FrameLayout instance.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class DialogCreateStudyPlanBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView createStudyPlanFlutterContainer;

  @NonNull
  public final FrameLayout createStudyPlanSheetRoot;

  private DialogCreateStudyPlanBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView createStudyPlanFlutterContainer,
      @NonNull FrameLayout createStudyPlanSheetRoot) {
    this.rootView = rootView;
    this.createStudyPlanFlutterContainer = createStudyPlanFlutterContainer;
    this.createStudyPlanSheetRoot = createStudyPlanSheetRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateStudyPlanBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateStudyPlanBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets the root pick up the parent's layout params, while passing
    // false makes inflate return the layout root rather than the parent, which bind needs;
    // attaching happens below instead. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_create_study_plan_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateStudyPlanBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.create_study_plan_flutter_container;
      FragmentContainerView createStudyPlanFlutterContainer = ViewBindings.findChildViewById(rootView, id);
      if (createStudyPlanFlutterContainer == null) {
        break missingId;
      }

      // The sheet-root field is the root view itself, not a descendant, so it needs no lookup; the
      // cast throws ClassCastException if bind receives a view that is not a FrameLayout.
      FrameLayout createStudyPlanSheetRoot = (FrameLayout) rootView;

      return new DialogCreateStudyPlanBottomSheetBinding((FrameLayout) rootView, createStudyPlanFlutterContainer,
          createStudyPlanSheetRoot);
    }
    // id still holds the one whose lookup failed, so the message names that view; getResourceName
    // gives its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
