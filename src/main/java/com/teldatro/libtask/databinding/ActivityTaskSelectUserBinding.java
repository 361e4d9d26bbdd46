/*
 * Binds the activity_task_select_user layout. inflate builds the view tree and passes its root to
 * bind, which finds four required children by ID and then creates the binding through the private
 * constructor. The root must be a LinearLayout. A missing child stops binding with a
 * NullPointerException naming its ID.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.widget.XEditText;

public final class ActivityTaskSelectUserBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. It is not looked up by ID; bind takes it from its
   * argument.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcyList;

  @NonNull
  public final XEditText searchEdittext;

  @NonNull
  public final TextView tvAll;

  /**
   * Private, so only bind creates instances, after all four lookups succeeded.
   */
  private ActivityTaskSelectUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rcyList, @NonNull XEditText searchEdittext, @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rcyList = rcyList;
    this.searchEdittext = searchEdittext;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so root is the layout's own root and not the parent. parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_task_select_user, parent, false);
    if (attachToParent) {
      // When attachToParent is true with a null parent, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskSelectUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. The first child not found decides which ID the exception names,
    // and the children after it are not searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcy_list;
      RecyclerView rcyList = ViewBindings.findChildViewById(rootView, id);
      if (rcyList == null) {
        break missingId;
      }

      id = R.id.search_edittext;
      XEditText searchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (searchEdittext == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeded. A missing child is therefore
      // reported before a root of the wrong type could raise a ClassCastException.
      return new ActivityTaskSelectUserBinding((LinearLayout) rootView, ivBack, rcyList,
          searchEdittext, tvAll);
    }
    // id still holds the ID whose lookup broke out of the block. For example, a layout without
    // tv_all yields a name ending in id/tv_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
