/*
 * Binds the popwindow_course_search layout to typed fields. inflate builds the view tree from the
 * layout resource, bind looks up seven child views by ID under the root, and the private
 * constructor stores them together with the root LinearLayout. bind either returns a binding whose
 * public fields are all non-null or throws a NullPointerException naming the first view it could
 * not find. Instances share no state; each binding only holds references into the tree it was
 * built from.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatro.train.R;
import com.teldatro.widget.XEditText;

/**
 * A view binding for the popwindow_course_search layout file that exposes the view and the
 * information about the variables and include layouts the underlying layout provides.
 */
public final class PopwindowCourseSearchBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; callers place this view in a window or parent
   * to show the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  public final TextView popwindowLiveSearchCancel;

  public final XEditText popwindowLiveSearchEdit;

  public final RelativeLayout popwindowLiveSearchLoadingLayout;

  public final TextView popwindowLiveSearchNonetv;

  public final ImageButton popwindowLiveTitleBacks;

  public final RecyclerView recyCourselist;

  public final RecyclerView recySpecialkeyword;

  private PopwindowCourseSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView popwindowLiveSearchCancel, @NonNull XEditText popwindowLiveSearchEdit,
      @NonNull RelativeLayout popwindowLiveSearchLoadingLayout,
      @NonNull TextView popwindowLiveSearchNonetv, @NonNull ImageButton popwindowLiveTitleBacks,
      @NonNull RecyclerView recyCourselist, @NonNull RecyclerView recySpecialkeyword) {
    this.rootView = rootView;
    this.popwindowLiveSearchCancel = popwindowLiveSearchCancel;
    this.popwindowLiveSearchEdit = popwindowLiveSearchEdit;
    this.popwindowLiveSearchLoadingLayout = popwindowLiveSearchLoadingLayout;
    this.popwindowLiveSearchNonetv = popwindowLiveSearchNonetv;
    this.popwindowLiveTitleBacks = popwindowLiveTitleBacks;
    this.recyCourselist = recyCourselist;
    this.recySpecialkeyword = recySpecialkeyword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowCourseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false inflates the root without a parent's layout params and
    // leaves it detached, so the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowCourseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the parent supply layout params for
    // the root while returning the layout's own root. Bind therefore receives the LinearLayout
    // rather than the parent, and attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.popwindow_course_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowCourseSearchBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first so the exception can report the missing view.
    String missingId;
    // The labeled block lets any failed lookup break out past the return to the throw below, with
    // missingId still holding the name of the view that was not found.
    missingId: {
      missingId = "popwindowLiveSearchCancel";
      // findViewById searches rootView and all its descendants, so the layout may nest these views
      // at any depth.
      TextView popwindowLiveSearchCancel = rootView.findViewById(R.id.popwindow_live_search_cancel);
      if (popwindowLiveSearchCancel == null) {
        break missingId;
      }

      missingId = "popwindowLiveSearchEdit";
      XEditText popwindowLiveSearchEdit = rootView.findViewById(R.id.popwindow_live_search_edit);
      if (popwindowLiveSearchEdit == null) {
        break missingId;
      }

      missingId = "popwindowLiveSearchLoadingLayout";
      RelativeLayout popwindowLiveSearchLoadingLayout = rootView.findViewById(R.id.popwindow_live_search_loading_layout);
      if (popwindowLiveSearchLoadingLayout == null) {
        break missingId;
      }

      missingId = "popwindowLiveSearchNonetv";
      TextView popwindowLiveSearchNonetv = rootView.findViewById(R.id.popwindow_live_search_nonetv);
      if (popwindowLiveSearchNonetv == null) {
        break missingId;
      }

      missingId = "popwindowLiveTitleBacks";
      ImageButton popwindowLiveTitleBacks = rootView.findViewById(R.id.popwindow_live_title_backs);
      if (popwindowLiveTitleBacks == null) {
        break missingId;
      }

      missingId = "recyCourselist";
      RecyclerView recyCourselist = rootView.findViewById(R.id.recy_courselist);
      if (recyCourselist == null) {
        break missingId;
      }

      missingId = "recySpecialkeyword";
      RecyclerView recySpecialkeyword = rootView.findViewById(R.id.recy_specialkeyword);
      if (recySpecialkeyword == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; binding any other root view throws
      // ClassCastException even if all seven children are present.
      return new PopwindowCourseSearchBinding((LinearLayout) rootView, popwindowLiveSearchCancel,
          popwindowLiveSearchEdit, popwindowLiveSearchLoadingLayout, popwindowLiveSearchNonetv,
          popwindowLiveTitleBacks, recyCourselist, recySpecialkeyword);
    }
    // For example, if the first five lookups succeed and recyCourselist is absent, the message
    // reads Missing required view with ID: recyCourselist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
