/*
 * Binds the activity_cruise_template layout to typed fields on a ConstraintLayout root, covering
 * two BorderTextView controls, a nested bottom ConstraintLayout, a list, a state view, a count
 * label and a search field. The inflate overloads create the tree and pass it to bind. bind looks
 * up each child by id in a fixed order, returns a binding when all are present, and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;

public final class ActivityCruiseTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderTextView btvConfirm;

  @NonNull
  public final BorderTextView btvModule;

  @NonNull
  public final ConstraintLayout cslBottom;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final StateView templateStateview;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final XEditText xtSearch;

  /**
   * Private, so instances exist only after bind has found every view, which is why each field can
   * be marked non-null.
   */
  private ActivityCruiseTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTextView btvConfirm, @NonNull BorderTextView btvModule,
      @NonNull ConstraintLayout cslBottom, @NonNull RecyclerView recycle,
      @NonNull StateView templateStateview, @NonNull TextView tvSelectNum,
      @NonNull XEditText xtSearch) {
    this.rootView = rootView;
    this.btvConfirm = btvConfirm;
    this.btvModule = btvModule;
    this.cslBottom = cslBottom;
    this.recycle = recycle;
    this.templateStateview = templateStateview;
    this.tvSelectNum = tvSelectNum;
    this.xtSearch = xtSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCruiseTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCruiseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached, with parent used only for its layout params, and is
    // attached afterwards by addView; that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cruise_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCruiseTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Views are checked in field order, so if btv_module and xt_search are both missing, the error
    // names btv_module.
    missingId: {
      id = R.id.btv_confirm;
      BorderTextView btvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btvConfirm == null) {
        break missingId;
      }

      id = R.id.btv_module;
      BorderTextView btvModule = ViewBindings.findChildViewById(rootView, id);
      if (btvModule == null) {
        break missingId;
      }

      id = R.id.csl_bottom;
      // This ConstraintLayout is a child found by id inside the tree; it is separate from the
      // root, whose own type is checked by the cast below.
      ConstraintLayout cslBottom = ViewBindings.findChildViewById(rootView, id);
      if (cslBottom == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.template_stateview;
      StateView templateStateview = ViewBindings.findChildViewById(rootView, id);
      if (templateStateview == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.xt_search;
      XEditText xtSearch = ViewBindings.findChildViewById(rootView, id);
      if (xtSearch == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; otherwise this cast throws ClassCastException
      // even though all children were found.
      return new ActivityCruiseTemplateBinding((ConstraintLayout) rootView, btvConfirm, btvModule,
          cslBottom, recycle, templateStateview, tvSelectNum, xtSearch);
    }
    // id still holds the value that triggered the break, and getResourceName turns it into
    // package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
