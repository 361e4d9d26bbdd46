/*
 * Binds the fragment_assist_record layout, rooted in a FrameLayout, to seven required child views
 * of platform and library types. inflate builds the tree and passes its root to bind. bind looks
 * each child up by id and, only if every one exists, hands them all to the private constructor.
 * Callers reach the views through the public final fields and reach the root through getRoot.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;
import com.teldatro.widget.BorderTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Fields are final and set once; a new view tree needs a new binding from inflate or bind.
 */
public final class FragmentAssistRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The element with id btv_time must be a BorderTextView or a subclass, since bind assigns the
   * lookup result to that type; the same holds for btv_type.
   */
  @NonNull
  public final BorderTextView btvTime;

  @NonNull
  public final BorderTextView btvType;

  @NonNull
  public final LinearLayout llDataNull;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RecyclerView rvAssistRecord;

  /**
   * Declared as the SmartRefreshLayout library class, so the smart_refresh_layout element must be
   * that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvDataNull;

  private FragmentAssistRecordBinding(@NonNull FrameLayout rootView,
      @NonNull BorderTextView btvTime, @NonNull BorderTextView btvType,
      @NonNull LinearLayout llDataNull, @NonNull LinearLayout llFilter,
      @NonNull RecyclerView rvAssistRecord, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvDataNull) {
    this.rootView = rootView;
    this.btvTime = btvTime;
    this.btvType = btvType;
    this.llDataNull = llDataNull;
    this.llFilter = llFilter;
    this.rvAssistRecord = rvAssistRecord;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvDataNull = tvDataNull;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentAssistRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssistRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_assist_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssistRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block and is reported.
    int id;
    // The check order is btv_time, btv_type, ll_data_null, ll_filter, rv_assist_record,
    // smart_refresh_layout, tv_data_null. If only ll_filter is absent, three lookups pass, id
    // becomes R.id.ll_filter, and the break sends control to the throw.
    missingId: {
      id = R.id.btv_time;
      BorderTextView btvTime = ViewBindings.findChildViewById(rootView, id);
      if (btvTime == null) {
        break missingId;
      }

      id = R.id.btv_type;
      BorderTextView btvType = ViewBindings.findChildViewById(rootView, id);
      if (btvType == null) {
        break missingId;
      }

      id = R.id.ll_data_null;
      LinearLayout llDataNull = ViewBindings.findChildViewById(rootView, id);
      if (llDataNull == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.rv_assist_record;
      RecyclerView rvAssistRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvAssistRecord == null) {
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

      // The FrameLayout cast is applied only here, once all seven children are found.
      return new FragmentAssistRecordBinding((FrameLayout) rootView, btvTime, btvType, llDataNull,
          llFilter, rvAssistRecord, smartRefreshLayout, tvDataNull);
    }
    // Reached only through a break; getResourceName converts the failed id to its package:id/name
    // form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
