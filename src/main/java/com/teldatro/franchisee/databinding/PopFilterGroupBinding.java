/*
 * Holds typed references to the views of the pop_filter_group layout: one RecyclerView and three
 * TextViews, under a LinearLayout root. inflate builds that layout and passes its root to bind.
 * bind can also be called on a view tree built elsewhere. bind finds every required child by ID
 * before calling the private constructor, so a returned instance has no null fields; if any child
 * is absent it throws instead.
 */
package com.teldatro.franchisee.databinding;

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

import com.teldatro.franchisee.R;

public final class PopFilterGroupBinding implements ViewBinding {
  /**
   * The same view that getRoot returns; bind casts the passed view to LinearLayout, so the
   * layout's top element must be one or a ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final TextView tvTitleAll;

  @NonNull
  public final TextView tvTitleFollowed;

  @NonNull
  public final TextView tvTitleUnfollowed;

  private PopFilterGroupBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFilter,
      @NonNull TextView tvTitleAll, @NonNull TextView tvTitleFollowed,
      @NonNull TextView tvTitleUnfollowed) {
    this.rootView = rootView;
    this.rvFilter = rvFilter;
    this.tvTitleAll = tvTitleAll;
    this.tvTitleFollowed = tvTitleFollowed;
    this.tvTitleUnfollowed = tvTitleUnfollowed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFilterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFilterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater give the root layout params
    // suited to parent without adding it; the step below adds it only on request, and then parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_filter_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFilterGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first absent
    // view in this order; e.g. rv_filter found but tv_title_all missing ends here with id =
    // R.id.tv_title_all, and the two later views are never looked up.
    missingId: {
      id = R.id.rv_filter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.tv_title_all;
      TextView tvTitleAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAll == null) {
        break missingId;
      }

      id = R.id.tv_title_followed;
      TextView tvTitleFollowed = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFollowed == null) {
        break missingId;
      }

      id = R.id.tv_title_unfollowed;
      TextView tvTitleUnfollowed = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUnfollowed == null) {
        break missingId;
      }

      return new PopFilterGroupBinding((LinearLayout) rootView, rvFilter, tvTitleAll,
          tvTitleFollowed, tvTitleUnfollowed);
    }
    // getResourceName turns the numeric ID into a full name of the form package:id/tv_title_all,
    // so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
