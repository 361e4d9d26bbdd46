/*
 * Holds typed references to the views of the fragment_staff_info layout, whose root is a
 * LinearLayout. The two inflate overloads build the view tree and pass it to bind, and bind can
 * also be called on a tree inflated elsewhere. bind looks up eleven child views by id in a fixed
 * order and calls the private constructor only after every lookup has returned a view, so a
 * binding is never built with an empty field. The object keeps no other state, and getRoot returns
 * the top of the tree.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class FragmentStaffInfoBinding implements ViewBinding {
  /**
   * Top view of the tree, kept private and exposed only through getRoot, unlike the child views,
   * which are public.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and is set once in the constructor from a view that bind has
   * already checked for null, so callers need no null checks.
   */
  @NonNull
  public final ConstraintLayout clManager;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final LinearLayout llAddStaffEmpty;

  @NonNull
  public final LinearLayout llCertificateInfo;

  @NonNull
  public final LinearLayout llDataNull;

  @NonNull
  public final RecyclerView rvStoreMore;

  @NonNull
  public final TextView tvAbnormalInfo;

  @NonNull
  public final TextView tvDataNull;

  @NonNull
  public final TextView tvManagerDuties;

  @NonNull
  public final TextView tvManagerName;

  /**
   * Private, so instances come only from bind, which guarantees that every argument was found
   * under rootView.
   */
  private FragmentStaffInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clManager, @NonNull ImageView ivAvatar, @NonNull ImageView ivCall,
      @NonNull LinearLayout llAddStaffEmpty, @NonNull LinearLayout llCertificateInfo,
      @NonNull LinearLayout llDataNull, @NonNull RecyclerView rvStoreMore,
      @NonNull TextView tvAbnormalInfo, @NonNull TextView tvDataNull,
      @NonNull TextView tvManagerDuties, @NonNull TextView tvManagerName) {
    this.rootView = rootView;
    this.clManager = clManager;
    this.ivAvatar = ivAvatar;
    this.ivCall = ivCall;
    this.llAddStaffEmpty = llAddStaffEmpty;
    this.llCertificateInfo = llCertificateInfo;
    this.llDataNull = llDataNull;
    this.rvStoreMore = rvStoreMore;
    this.tvAbnormalInfo = tvAbnormalInfo;
    this.tvDataNull = tvDataNull;
    this.tvManagerDuties = tvManagerDuties;
    this.tvManagerName = tvManagerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root's layout_ attributes into LayoutParams, so
   * whoever adds the root to a container has to supply them.
   */
  @NonNull
  public static FragmentStaffInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStaffInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams that match that container, but attaching
    // is always left to the next step, so both cases reach bind the same way.
    View root = inflater.inflate(R.layout.fragment_staff_info, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree inflated from this layout, but the root must be a LinearLayout because it is
   * cast just before construction.
   */
  @NonNull
  public static FragmentStaffInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path, with
    // id still holding the id that was not found.
    missingId: {
      // Lookups run in field order, so the exception names the first missing view. For example, if
      // cl_manager resolves but iv_avatar does not, id equals R.id.iv_avatar when the block is
      // left.
      id = R.id.cl_manager;
      ConstraintLayout clManager = ViewBindings.findChildViewById(rootView, id);
      if (clManager == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ll_add_staff_empty;
      LinearLayout llAddStaffEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llAddStaffEmpty == null) {
        break missingId;
      }

      id = R.id.ll_certificate_info;
      LinearLayout llCertificateInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCertificateInfo == null) {
        break missingId;
      }

      id = R.id.ll_data_null;
      LinearLayout llDataNull = ViewBindings.findChildViewById(rootView, id);
      if (llDataNull == null) {
        break missingId;
      }

      id = R.id.rv_store_more;
      RecyclerView rvStoreMore = ViewBindings.findChildViewById(rootView, id);
      if (rvStoreMore == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_info;
      TextView tvAbnormalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalInfo == null) {
        break missingId;
      }

      id = R.id.tv_data_null;
      TextView tvDataNull = ViewBindings.findChildViewById(rootView, id);
      if (tvDataNull == null) {
        break missingId;
      }

      id = R.id.tv_manager_duties;
      TextView tvManagerDuties = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerDuties == null) {
        break missingId;
      }

      id = R.id.tv_manager_name;
      TextView tvManagerName = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentStaffInfoBinding((LinearLayout) rootView, clManager, ivAvatar, ivCall,
          llAddStaffEmpty, llCertificateInfo, llDataNull, rvStoreMore, tvAbnormalInfo, tvDataNull,
          tvManagerDuties, tvManagerName);
    }
    // Converts the numeric id into its package:type/entry resource name, so the message names the
    // view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
