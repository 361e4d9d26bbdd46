/*
 * Ties the views of the dialog_org_add resource to typed final fields. inflate creates the tree
 * and passes it to bind. bind checks seven ids in a fixed order and throws, naming the first one
 * that is missing. The root must be a LinearLayout, and the object holds nothing beyond the view
 * references set by its private constructor.
 */
package com.teldatro.lib_store_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_manager.R;

public final class DialogOrgAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView here, so a Button under btn_submit also binds, since Button extends TextView.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etDepartmentCode;

  @NonNull
  public final EditText etOrgName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDepartmentManager;

  @NonNull
  public final TextView tvParentOrg;

  @NonNull
  public final TextView tvTitle;

  private DialogOrgAddBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull EditText etDepartmentCode, @NonNull EditText etOrgName, @NonNull ImageView ivClose,
      @NonNull TextView tvDepartmentManager, @NonNull TextView tvParentOrg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etDepartmentCode = etDepartmentCode;
    this.etOrgName = etOrgName;
    this.ivClose = ivClose;
    this.tvDepartmentManager = tvDepartmentManager;
    this.tvParentOrg = tvParentOrg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrgAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attach, so the root's layout params go unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrgAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the inflated root, not parent, is what gets bound; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_org_add, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrgAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    int id;
    // Each lookup sets id first and breaks out on null, so the code after the block knows which id
    // failed.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_department_code;
      EditText etDepartmentCode = ViewBindings.findChildViewById(rootView, id);
      if (etDepartmentCode == null) {
        break missingId;
      }

      id = R.id.et_org_name;
      EditText etOrgName = ViewBindings.findChildViewById(rootView, id);
      if (etOrgName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_department_manager;
      TextView tvDepartmentManager = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmentManager == null) {
        break missingId;
      }

      id = R.id.tv_parent_org;
      TextView tvParentOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvParentOrg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast requires the root to be a
      // LinearLayout.
      return new DialogOrgAddBinding((LinearLayout) rootView, btnSubmit, etDepartmentCode,
          etOrgName, ivClose, tvDepartmentManager, tvParentOrg, tvTitle);
    }
    // Resolves the failing id to its resource name, which the unchecked NullPointerException below
    // carries in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
