/*
 * Binds the fragment_personal_target_list layout, a LinearLayout holding a RecyclerView rcyList
 * and a TextView tvTitle, to a holder with one field for each. Both inflate overloads call bind,
 * which looks up rcy_list and then tv_title. It succeeds only if both exist under the root, and
 * otherwise throws an exception that names the first id it could not find.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

public final class FragmentPersonalTargetListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcyList;

  @NonNull
  public final TextView tvTitle;

  private FragmentPersonalTargetListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcyList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rcyList = rcyList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalTargetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalTargetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at this call so the root is added to parent only by the explicit addView,
    // and only when asked; a true flag with a null parent is not allowed.
    View root = inflater.inflate(R.layout.fragment_personal_target_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalTargetListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.rcy_list;
      RecyclerView rcyList = ViewBindings.findChildViewById(rootView, id);
      if (rcyList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null, which is what lets every field be marked
      // @NonNull.
      return new FragmentPersonalTargetListBinding((LinearLayout) rootView, rcyList, tvTitle);
    }
    // If rcy_list is found but tv_title is not, id was last set to R.id.tv_title, so that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
