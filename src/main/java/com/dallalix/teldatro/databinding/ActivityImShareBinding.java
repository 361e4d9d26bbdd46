/*
 * Binds the IM share screen's RelativeLayout root to typed references for its search field,
 * header, two RecyclerViews, four RelativeLayout sections and a StateView. Either inflate overload
 * ends in bind, which walks the nine required ids one after another and keeps the current one in
 * id. If every lookup finds a view, the private constructor stores them in final fields. Otherwise
 * bind throws before any instance exists, so a caller never holds a half-filled binding.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;

public final class ActivityImShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etImShareSearch;

  @NonNull
  public final LinearLayout llImShareHead;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlImShareSearch;

  @NonNull
  public final RelativeLayout rlImShareSearchContent;

  @NonNull
  public final RelativeLayout rlImShareSelectGroup;

  @NonNull
  public final RelativeLayout rlImShareSelectUser;

  @NonNull
  public final RecyclerView searchRecyclerview;

  @NonNull
  public final StateView stateview;

  private ActivityImShareBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etImShareSearch, @NonNull LinearLayout llImShareHead,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout rlImShareSearch,
      @NonNull RelativeLayout rlImShareSearchContent,
      @NonNull RelativeLayout rlImShareSelectGroup,
      @NonNull RelativeLayout rlImShareSelectUser, @NonNull RecyclerView searchRecyclerview,
      @NonNull StateView stateview) {
    this.rootView = rootView;
    this.etImShareSearch = etImShareSearch;
    this.llImShareHead = llImShareHead;
    this.recyclerview = recyclerview;
    this.rlImShareSearch = rlImShareSearch;
    this.rlImShareSearchContent = rlImShareSearchContent;
    this.rlImShareSelectGroup = rlImShareSelectGroup;
    this.rlImShareSelectUser = rlImShareSelectUser;
    this.searchRecyclerview = searchRecyclerview;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return this layout's own root instead of parent,
    // which bind needs. Parent, when given, only supplies layout params before addView attaches
    // the root, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_im_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImShareBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labelled block lets any failed lookup skip straight past the return to the throw below,
    // with no flags or nested ifs.
    missingId: {
      id = R.id.et_im_share_search;
      // findChildViewById is generic, so the assignment casts; a view with this id but of another
      // class would throw ClassCastException rather than take the missing-id path.
      EditText etImShareSearch = ViewBindings.findChildViewById(rootView, id);
      if (etImShareSearch == null) {
        break missingId;
      }

      id = R.id.ll_im_share_head;
      LinearLayout llImShareHead = ViewBindings.findChildViewById(rootView, id);
      if (llImShareHead == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_im_share_search;
      RelativeLayout rlImShareSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlImShareSearch == null) {
        break missingId;
      }

      id = R.id.rl_im_share_search_content;
      RelativeLayout rlImShareSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (rlImShareSearchContent == null) {
        break missingId;
      }

      id = R.id.rl_im_share_select_group;
      RelativeLayout rlImShareSelectGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlImShareSelectGroup == null) {
        break missingId;
      }

      id = R.id.rl_im_share_select_user;
      RelativeLayout rlImShareSelectUser = ViewBindings.findChildViewById(rootView, id);
      if (rlImShareSelectUser == null) {
        break missingId;
      }

      id = R.id.search_recyclerview;
      RecyclerView searchRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerview == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; bind on any other root type throws
      // ClassCastException after all lookups pass.
      return new ActivityImShareBinding((RelativeLayout) rootView, etImShareSearch, llImShareHead,
          recyclerview, rlImShareSearch, rlImShareSearchContent, rlImShareSelectGroup,
          rlImShareSelectUser, searchRecyclerview, stateview);
    }
    // Only reached via break, with id holding the first of the nine ids not found; for example, if
    // search_recyclerview is absent, the seven earlier views were found and the message names
    // search_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
