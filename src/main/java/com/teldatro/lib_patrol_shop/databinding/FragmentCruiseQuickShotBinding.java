/*
 * Holds typed references to the views of the fragment_cruise_quick_shot layout, so callers reach
 * each view without repeated id lookups. Callers get an instance from an inflate overload, which
 * inflates the layout and hands its root to bind, or by calling bind on a view tree they already
 * have. bind looks up every required child by id in a fixed order. It either builds the binding or
 * throws, naming the first id it could not find. The root LinearLayout is kept both privately for
 * getRoot and publicly as fragmentCruiseQuickLayout.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.UISwitchView;

public final class FragmentCruiseQuickShotBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind fills it by casting the view it was given, not by searching
   * for an id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton captureIv;

  @NonNull
  public final TextView copyUserTag;

  @NonNull
  public final TextView copyUserTv;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerModify;

  @NonNull
  public final View dividerModifyUser;

  @NonNull
  public final View dividerValidate;

  @NonNull
  public final TextView fragmentCruiseQuickCancel;

  @NonNull
  public final TextView fragmentCruiseQuickCommit;

  @NonNull
  public final EditText fragmentCruiseQuickEt;

  /**
   * Not looked up by id: bind stores the root itself here, so this field and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout fragmentCruiseQuickLayout;

  /**
   * A ConstraintLayout helper that refers to other views rather than containing them; bind only
   * requires that a view with this id exists somewhere below the root.
   */
  @NonNull
  public final Group groupCopy;

  @NonNull
  public final TextView limitCharacterTv;

  @NonNull
  public final LinearLayout llScoreRule;

  @NonNull
  public final UISwitchView modifyBtn;

  @NonNull
  public final ConstraintLayout modifyNowLayout;

  @NonNull
  public final TextView modifyTv;

  @NonNull
  public final TextView modifyUserTag;

  @NonNull
  public final TextView modifyUserTv;

  @NonNull
  public final ImageButton quickAdd;

  @NonNull
  public final ImageButton quickAddVideo;

  @NonNull
  public final ImageView quickIv;

  @NonNull
  public final LinearLayout quickLin;

  @NonNull
  public final TextView quickTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvScoreRule;

  @NonNull
  public final TextView validateDateTv;

  @NonNull
  public final TextView validateTag;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor itself only stores references.
   */
  private FragmentCruiseQuickShotBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton captureIv, @NonNull TextView copyUserTag,
      @NonNull TextView copyUserTv, @NonNull View divider, @NonNull View dividerModify,
      @NonNull View dividerModifyUser, @NonNull View dividerValidate,
      @NonNull TextView fragmentCruiseQuickCancel, @NonNull TextView fragmentCruiseQuickCommit,
      @NonNull EditText fragmentCruiseQuickEt, @NonNull LinearLayout fragmentCruiseQuickLayout,
      @NonNull Group groupCopy, @NonNull TextView limitCharacterTv,
      @NonNull LinearLayout llScoreRule, @NonNull UISwitchView modifyBtn,
      @NonNull ConstraintLayout modifyNowLayout, @NonNull TextView modifyTv,
      @NonNull TextView modifyUserTag, @NonNull TextView modifyUserTv,
      @NonNull ImageButton quickAdd, @NonNull ImageButton quickAddVideo, @NonNull ImageView quickIv,
      @NonNull LinearLayout quickLin, @NonNull TextView quickTv, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvScoreRule, @NonNull TextView validateDateTv,
      @NonNull TextView validateTag) {
    // Every field is final and set once here, so a binding keeps pointing at the views bind found,
    // even if the view tree changes later.
    this.rootView = rootView;
    this.captureIv = captureIv;
    this.copyUserTag = copyUserTag;
    this.copyUserTv = copyUserTv;
    this.divider = divider;
    this.dividerModify = dividerModify;
    this.dividerModifyUser = dividerModifyUser;
    this.dividerValidate = dividerValidate;
    this.fragmentCruiseQuickCancel = fragmentCruiseQuickCancel;
    this.fragmentCruiseQuickCommit = fragmentCruiseQuickCommit;
    this.fragmentCruiseQuickEt = fragmentCruiseQuickEt;
    this.fragmentCruiseQuickLayout = fragmentCruiseQuickLayout;
    this.groupCopy = groupCopy;
    this.limitCharacterTv = limitCharacterTv;
    this.llScoreRule = llScoreRule;
    this.modifyBtn = modifyBtn;
    this.modifyNowLayout = modifyNowLayout;
    this.modifyTv = modifyTv;
    this.modifyUserTag = modifyUserTag;
    this.modifyUserTv = modifyUserTv;
    this.quickAdd = quickAdd;
    this.quickAddVideo = quickAddVideo;
    this.quickIv = quickIv;
    this.quickLin = quickLin;
    this.quickTv = quickTv;
    this.recyclerView = recyclerView;
    this.rvScoreRule = rvScoreRule;
    this.validateDateTv = validateDateTv;
    this.validateTag = validateTag;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers can use the root as one
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout parameters are not built
   * for any container; use the three-argument overload when the parent is known.
   */
  @NonNull
  public static FragmentCruiseQuickShotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCruiseQuickShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root itself rather than the parent;
    // the parent is still passed so the root's layout params are created for that parent's type.
    View root = inflater.inflate(R.layout.fragment_cruise_quick_shot, parent, false);
    // Attaching is done by hand; when attachToParent is true, parent must be non-null, or addView
    // is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind only searches below root, so it behaves the same whether or not root was just added to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be this layout's root: it is cast to LinearLayout and all children are searched
   * below it. Example: a tree that lacks quick_tv passes the first twenty-two lookups, then the
   * error message names quick_tv, and recycler_view through validate_tag are never checked.
   */
  @NonNull
  public static FragmentCruiseQuickShotBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below, carrying its id.
    int id;
    // id is updated before each lookup, so after a break it still holds the id that failed; the
    // label only serves to jump past the successful return to the throw.
    missingId: {
      id = R.id.capture_iv;
      // findChildViewById searches only the descendants of rootView, never rootView itself, and
      // yields null when no view has that id.
      ImageButton captureIv = ViewBindings.findChildViewById(rootView, id);
      if (captureIv == null) {
        break missingId;
      }

      id = R.id.copy_user_tag;
      TextView copyUserTag = ViewBindings.findChildViewById(rootView, id);
      if (copyUserTag == null) {
        break missingId;
      }

      id = R.id.copy_user_tv;
      TextView copyUserTv = ViewBindings.findChildViewById(rootView, id);
      if (copyUserTv == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_modify;
      View dividerModify = ViewBindings.findChildViewById(rootView, id);
      if (dividerModify == null) {
        break missingId;
      }

      id = R.id.divider_modify_user;
      View dividerModifyUser = ViewBindings.findChildViewById(rootView, id);
      if (dividerModifyUser == null) {
        break missingId;
      }

      id = R.id.divider_validate;
      View dividerValidate = ViewBindings.findChildViewById(rootView, id);
      if (dividerValidate == null) {
        break missingId;
      }

      id = R.id.fragment_cruise_quick_cancel;
      TextView fragmentCruiseQuickCancel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCruiseQuickCancel == null) {
        break missingId;
      }

      id = R.id.fragment_cruise_quick_commit;
      TextView fragmentCruiseQuickCommit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCruiseQuickCommit == null) {
        break missingId;
      }

      id = R.id.fragment_cruise_quick_et;
      EditText fragmentCruiseQuickEt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCruiseQuickEt == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the child search skips rootView; id is
      // not changed here, so a root of another type fails with ClassCastException instead of the
      // missing-view message.
      LinearLayout fragmentCruiseQuickLayout = (LinearLayout) rootView;

      id = R.id.group_copy;
      Group groupCopy = ViewBindings.findChildViewById(rootView, id);
      if (groupCopy == null) {
        break missingId;
      }

      id = R.id.limit_character_tv;
      TextView limitCharacterTv = ViewBindings.findChildViewById(rootView, id);
      if (limitCharacterTv == null) {
        break missingId;
      }

      id = R.id.ll_score_rule;
      LinearLayout llScoreRule = ViewBindings.findChildViewById(rootView, id);
      if (llScoreRule == null) {
        break missingId;
      }

      id = R.id.modify_btn;
      UISwitchView modifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (modifyBtn == null) {
        break missingId;
      }

      id = R.id.modify_now_layout;
      ConstraintLayout modifyNowLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyNowLayout == null) {
        break missingId;
      }

      id = R.id.modify_tv;
      TextView modifyTv = ViewBindings.findChildViewById(rootView, id);
      if (modifyTv == null) {
        break missingId;
      }

      id = R.id.modify_user_tag;
      TextView modifyUserTag = ViewBindings.findChildViewById(rootView, id);
      if (modifyUserTag == null) {
        break missingId;
      }

      id = R.id.modify_user_tv;
      TextView modifyUserTv = ViewBindings.findChildViewById(rootView, id);
      if (modifyUserTv == null) {
        break missingId;
      }

      id = R.id.quick_add;
      ImageButton quickAdd = ViewBindings.findChildViewById(rootView, id);
      if (quickAdd == null) {
        break missingId;
      }

      id = R.id.quick_add_video;
      ImageButton quickAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (quickAddVideo == null) {
        break missingId;
      }

      id = R.id.quick_iv;
      ImageView quickIv = ViewBindings.findChildViewById(rootView, id);
      if (quickIv == null) {
        break missingId;
      }

      id = R.id.quick_lin;
      LinearLayout quickLin = ViewBindings.findChildViewById(rootView, id);
      if (quickLin == null) {
        break missingId;
      }

      id = R.id.quick_tv;
      TextView quickTv = ViewBindings.findChildViewById(rootView, id);
      if (quickTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_score_rule;
      RecyclerView rvScoreRule = ViewBindings.findChildViewById(rootView, id);
      if (rvScoreRule == null) {
        break missingId;
      }

      id = R.id.validate_date_tv;
      TextView validateDateTv = ViewBindings.findChildViewById(rootView, id);
      if (validateDateTv == null) {
        break missingId;
      }

      id = R.id.validate_tag;
      TextView validateTag = ViewBindings.findChildViewById(rootView, id);
      if (validateTag == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field.
      return new FragmentCruiseQuickShotBinding((LinearLayout) rootView, captureIv, copyUserTag,
          copyUserTv, divider, dividerModify, dividerModifyUser, dividerValidate,
          fragmentCruiseQuickCancel, fragmentCruiseQuickCommit, fragmentCruiseQuickEt,
          fragmentCruiseQuickLayout, groupCopy, limitCharacterTv, llScoreRule, modifyBtn,
          modifyNowLayout, modifyTv, modifyUserTag, modifyUserTv, quickAdd, quickAddVideo, quickIv,
          quickLin, quickTv, recyclerView, rvScoreRule, validateDateTv, validateTag);
    }
    // Turns the id left by the failed lookup back into its full resource name for the message; for
    // example, if the very first lookup fails, this is the name of capture_iv.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as a NullPointerException that carries only the first missing id in
    // lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
