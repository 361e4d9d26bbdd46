/*
 * Inflates or wraps the dialog_user_change layout and exposes its LinearLayout root and eleven
 * required children, among them a ConstraintLayout, a NestedScrollView, a RecyclerView, a
 * SmartRefreshLayout and five TextViews. Both inflate overloads build the tree and pass it to
 * bind, which checks all eleven ids before calling the private constructor and otherwise throws
 * naming the first id not found. The result holds only references into the view tree and keeps no
 * other state.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogUserChangeBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout to fill this field, so the layout's root must stay a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final ImageView ivFilterArrow;

  @NonNull
  public final LinearLayout llDataNull;

  @NonNull
  public final NestedScrollView nsvUserChange;

  @NonNull
  public final RecyclerView rvUserChange;

  /**
   * Typed as the SmartRefreshLayout library class, so the view with id smart_refresh_layout must
   * be that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvDataNull;

  @NonNull
  public final TextView tvFilterSource;

  @NonNull
  public final TextView tvFilterTerm;

  @NonNull
  public final TextView tvFilterTime;

  @NonNull
  public final TextView tvSort;

  /**
   * Stores the eleven references unchanged; it performs no checks of its own and relies on bind
   * having rejected nulls.
   */
  private DialogUserChangeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clFilter, @NonNull ImageView ivFilterArrow,
      @NonNull LinearLayout llDataNull, @NonNull NestedScrollView nsvUserChange,
      @NonNull RecyclerView rvUserChange, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvDataNull, @NonNull TextView tvFilterSource,
      @NonNull TextView tvFilterTerm, @NonNull TextView tvFilterTime, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.ivFilterArrow = ivFilterArrow;
    this.llDataNull = llDataNull;
    this.nsvUserChange = nsvUserChange;
    this.rvUserChange = rvUserChange;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvDataNull = tvDataNull;
    this.tvFilterSource = tvFilterSource;
    this.tvFilterTerm = tvFilterTerm;
    this.tvFilterTime = tvFilterTime;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater in every case; with true it would hand back parent, and bind
    // would then cast parent instead of this layout's root.
    View root = inflater.inflate(R.layout.dialog_user_change, parent, false);
    // Attach on request; a null parent with attachToParent true throws NullPointerException here
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserChangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records each id just before its lookup, so whichever lookup returns null leaves id
    // pointing at that view; with the first five present but smart_refresh_layout missing, the
    // break comes after six lookups with id equal to R.id.smart_refresh_layout.
    missingId: {
      id = R.id.cl_filter;
      ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.iv_filter_arrow;
      ImageView ivFilterArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterArrow == null) {
        break missingId;
      }

      id = R.id.ll_data_null;
      LinearLayout llDataNull = ViewBindings.findChildViewById(rootView, id);
      if (llDataNull == null) {
        break missingId;
      }

      id = R.id.nsv_user_change;
      NestedScrollView nsvUserChange = ViewBindings.findChildViewById(rootView, id);
      if (nsvUserChange == null) {
        break missingId;
      }

      id = R.id.rv_user_change;
      RecyclerView rvUserChange = ViewBindings.findChildViewById(rootView, id);
      if (rvUserChange == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_data_null;
      TextView tvDataNull = ViewBindings.findChildViewById(rootView, id);
      if (tvDataNull == null) {
        break missingId;
      }

      id = R.id.tv_filter_source;
      TextView tvFilterSource = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterSource == null) {
        break missingId;
      }

      id = R.id.tv_filter_term;
      TextView tvFilterTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTerm == null) {
        break missingId;
      }

      id = R.id.tv_filter_time;
      TextView tvFilterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTime == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      return new DialogUserChangeBinding((LinearLayout) rootView, clFilter, ivFilterArrow,
          llDataNull, nsvUserChange, rvUserChange, smartRefreshLayout, tvDataNull, tvFilterSource,
          tvFilterTerm, tvFilterTime, tvSort);
    }
    // Reached only through a break; getResourceName converts the int id into a readable resource
    // name for the exception text, which is thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
