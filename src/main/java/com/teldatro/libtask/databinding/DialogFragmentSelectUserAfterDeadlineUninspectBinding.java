/*
 * Binds the dialog_fragment_select_user_after_deadline_uninspect layout to typed fields: four
 * ImageView, four LinearLayout and six TextView children under a LinearLayout root. Inflation
 * through either inflate overload ends in bind, and bind is the sole caller of the private
 * constructor. An instance therefore exists only when all fourteen child ids were found. Callers
 * read the public final fields directly and place getRoot() into their container.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class DialogFragmentSelectUserAfterDeadlineUninspectBinding implements ViewBinding {
  /**
   * getRoot returns this as the same object bind was given. The cast in bind is what ties the
   * layout's root element to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectedChecker;

  @NonNull
  public final ImageView ivSelectedCopy;

  @NonNull
  public final ImageView ivSelectedInspectorSuperior;

  @NonNull
  public final ImageView ivSelectedUser;

  @NonNull
  public final LinearLayout llSelectChecker;

  @NonNull
  public final LinearLayout llSelectCopy;

  @NonNull
  public final LinearLayout llSelectSuperior;

  @NonNull
  public final LinearLayout llSelectUser;

  @NonNull
  public final TextView tvChecker;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvInspectorSuperior;

  @NonNull
  public final TextView tvInspectorSuperiorContent;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvUserContent;

  private DialogFragmentSelectUserAfterDeadlineUninspectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectedChecker, @NonNull ImageView ivSelectedCopy,
      @NonNull ImageView ivSelectedInspectorSuperior, @NonNull ImageView ivSelectedUser,
      @NonNull LinearLayout llSelectChecker, @NonNull LinearLayout llSelectCopy,
      @NonNull LinearLayout llSelectSuperior, @NonNull LinearLayout llSelectUser,
      @NonNull TextView tvChecker, @NonNull TextView tvCopy,
      @NonNull TextView tvInspectorSuperior, @NonNull TextView tvInspectorSuperiorContent,
      @NonNull TextView tvUser, @NonNull TextView tvUserContent) {
    this.rootView = rootView;
    this.ivSelectedChecker = ivSelectedChecker;
    this.ivSelectedCopy = ivSelectedCopy;
    this.ivSelectedInspectorSuperior = ivSelectedInspectorSuperior;
    this.ivSelectedUser = ivSelectedUser;
    this.llSelectChecker = llSelectChecker;
    this.llSelectCopy = llSelectCopy;
    this.llSelectSuperior = llSelectSuperior;
    this.llSelectUser = llSelectUser;
    this.tvChecker = tvChecker;
    this.tvCopy = tvCopy;
    this.tvInspectorSuperior = tvInspectorSuperior;
    this.tvInspectorSuperiorContent = tvInspectorSuperiorContent;
    this.tvUser = tvUser;
    this.tvUserContent = tvUserContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSelectUserAfterDeadlineUninspectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container: no layout params come from a parent, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSelectUserAfterDeadlineUninspectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root itself, which is the view
    // bind must search. The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_select_user_after_deadline_uninspect, parent, false);
    // A true flag with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSelectUserAfterDeadlineUninspectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The fourteen lookups run in field order and stop at the first gap. Example: in a layout
    // lacking ll_select_superior, the first six lookups succeed, then id is set to
    // R.id.ll_select_superior and the null check breaks out. The exception names that id, and the
    // remaining seven ids are never searched.
    missingId: {
      id = R.id.iv_selected_checker;
      ImageView ivSelectedChecker = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedChecker == null) {
        break missingId;
      }

      id = R.id.iv_selected_copy;
      ImageView ivSelectedCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedCopy == null) {
        break missingId;
      }

      // This image view, and the superior row and texts further down, are required like every
      // other view, so a layout without them cannot be bound by this class.
      id = R.id.iv_selected_inspector_superior;
      ImageView ivSelectedInspectorSuperior = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedInspectorSuperior == null) {
        break missingId;
      }

      id = R.id.iv_selected_user;
      ImageView ivSelectedUser = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedUser == null) {
        break missingId;
      }

      id = R.id.ll_select_checker;
      LinearLayout llSelectChecker = ViewBindings.findChildViewById(rootView, id);
      if (llSelectChecker == null) {
        break missingId;
      }

      id = R.id.ll_select_copy;
      LinearLayout llSelectCopy = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCopy == null) {
        break missingId;
      }

      id = R.id.ll_select_superior;
      LinearLayout llSelectSuperior = ViewBindings.findChildViewById(rootView, id);
      if (llSelectSuperior == null) {
        break missingId;
      }

      id = R.id.ll_select_user;
      LinearLayout llSelectUser = ViewBindings.findChildViewById(rootView, id);
      if (llSelectUser == null) {
        break missingId;
      }

      id = R.id.tv_checker;
      TextView tvChecker = ViewBindings.findChildViewById(rootView, id);
      if (tvChecker == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_inspector_superior;
      TextView tvInspectorSuperior = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectorSuperior == null) {
        break missingId;
      }

      id = R.id.tv_inspector_superior_content;
      TextView tvInspectorSuperiorContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectorSuperiorContent == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_user_content;
      TextView tvUserContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUserContent == null) {
        break missingId;
      }

      // Reachable only once every lookup has returned a view. A root that is not a LinearLayout
      // fails at this cast with ClassCastException.
      return new DialogFragmentSelectUserAfterDeadlineUninspectBinding((LinearLayout) rootView,
          ivSelectedChecker, ivSelectedCopy, ivSelectedInspectorSuperior, ivSelectedUser,
          llSelectChecker, llSelectCopy, llSelectSuperior, llSelectUser, tvChecker, tvCopy,
          tvInspectorSuperior, tvInspectorSuperiorContent, tvUser, tvUserContent);
    }
    // id still holds the value set just before the failed lookup, so the resource name matches the
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
