/*
 * Wraps the pop_filter_task_summarize layout in typed references to its RelativeLayout root and
 * twenty child views. The root is also exposed a second time as popFilterTaskRlRoot. The inflate
 * overloads build the view tree, add it to a parent if asked, and pass the root to bind. bind
 * looks up each child by id in a fixed order and builds the binding only when every lookup
 * succeeds, so a binding never holds a null view. The first id that is not found is turned into
 * its resource name and thrown in a NullPointerException.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.widget.RoundStokeTextView;

public final class PopFilterTaskSummarizeBinding implements ViewBinding {
  /**
   * Holds the root that was passed to bind, cast to RelativeLayout. getRoot returns it, and
   * popFilterTaskRlRoot refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RoundStokeTextView, so bind assigns the generic result of findChildViewById to that
   * class. A view of another class under this id would fail with ClassCastException at that
   * assignment.
   */
  @NonNull
  public final RoundStokeTextView btnReset;

  @NonNull
  public final RoundStokeTextView btnSubmit;

  @NonNull
  public final ConstraintLayout clCreateTime;

  @NonNull
  public final ConstraintLayout clTaskTime;

  @NonNull
  public final LinearLayout llSelectCreator;

  @NonNull
  public final LinearLayout llSelectExecuteLayout;

  @NonNull
  public final LinearLayout llSelectExecutor;

  @NonNull
  public final LinearLayout llSelectStore;

  @NonNull
  public final LinearLayout llSelectStoreLayout;

  @NonNull
  public final LinearLayout popFilterTaskContent;

  /**
   * Not a child lookup: bind fills this field with the root view itself, so it is the same object
   * as getRoot().
   */
  @NonNull
  public final RelativeLayout popFilterTaskRlRoot;

  @NonNull
  public final TextView popFilterTv1;

  @NonNull
  public final TextView tvCreateEndTime;

  @NonNull
  public final TextView tvCreateStartTime;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvExecutor;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvLineCreate;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStore;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   * The argument order must match the call in bind. Many neighbouring parameters share a type, so
   * a swap would still compile and silently bind the wrong views.
   */
  private PopFilterTaskSummarizeBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundStokeTextView btnReset, @NonNull RoundStokeTextView btnSubmit,
      @NonNull ConstraintLayout clCreateTime, @NonNull ConstraintLayout clTaskTime,
      @NonNull LinearLayout llSelectCreator, @NonNull LinearLayout llSelectExecuteLayout,
      @NonNull LinearLayout llSelectExecutor, @NonNull LinearLayout llSelectStore,
      @NonNull LinearLayout llSelectStoreLayout, @NonNull LinearLayout popFilterTaskContent,
      @NonNull RelativeLayout popFilterTaskRlRoot, @NonNull TextView popFilterTv1,
      @NonNull TextView tvCreateEndTime, @NonNull TextView tvCreateStartTime,
      @NonNull TextView tvCreator, @NonNull TextView tvEndTime, @NonNull TextView tvExecutor,
      @NonNull TextView tvLine, @NonNull TextView tvLineCreate, @NonNull TextView tvStartTime,
      @NonNull TextView tvStore) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.clCreateTime = clCreateTime;
    this.clTaskTime = clTaskTime;
    this.llSelectCreator = llSelectCreator;
    this.llSelectExecuteLayout = llSelectExecuteLayout;
    this.llSelectExecutor = llSelectExecutor;
    this.llSelectStore = llSelectStore;
    this.llSelectStoreLayout = llSelectStoreLayout;
    this.popFilterTaskContent = popFilterTaskContent;
    this.popFilterTaskRlRoot = popFilterTaskRlRoot;
    this.popFilterTv1 = popFilterTv1;
    this.tvCreateEndTime = tvCreateEndTime;
    this.tvCreateStartTime = tvCreateStartTime;
    this.tvCreator = tvCreator;
    this.tvEndTime = tvEndTime;
    this.tvExecutor = tvExecutor;
    this.tvLine = tvLine;
    this.tvLineCreate = tvLineCreate;
    this.tvStartTime = tvStartTime;
    this.tvStore = tvStore;
  }

  /**
   * For the one-argument inflate, this root is left detached until the caller adds it somewhere.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root's layout_ attributes are not turned into LayoutParams
   * and the view stays detached.
   */
  @NonNull
  public static PopFilterTaskSummarizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it directly.
   * When attachToParent is false, parent may be null.
   */
  @NonNull
  public static PopFilterTaskSummarizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still
    // supplies LayoutParams generated from the XML. Attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.pop_filter_task_summarize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // root already attached to parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout inflated from this layout, because it is cast below.
   * Children are searched with ViewBindings.findChildViewById, which looks only at the root's
   * descendants.
   */
  @NonNull
  public static PopFilterTaskSummarizeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its id is reported below.
    int id;
    // id is reassigned before each lookup, so on a break it holds exactly the id that failed.
    // Lookups stop at the first miss. For example, if cl_task_time and tv_store are both absent,
    // only cl_task_time is reported, since it is checked fourth and tv_store last.
    missingId: {
      id = R.id.btn_reset;
      RoundStokeTextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      RoundStokeTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_create_time;
      ConstraintLayout clCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (clCreateTime == null) {
        break missingId;
      }

      id = R.id.cl_task_time;
      ConstraintLayout clTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (clTaskTime == null) {
        break missingId;
      }

      id = R.id.ll_select_creator;
      LinearLayout llSelectCreator = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCreator == null) {
        break missingId;
      }

      id = R.id.ll_select_execute_layout;
      LinearLayout llSelectExecuteLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSelectExecuteLayout == null) {
        break missingId;
      }

      id = R.id.ll_select_executor;
      LinearLayout llSelectExecutor = ViewBindings.findChildViewById(rootView, id);
      if (llSelectExecutor == null) {
        break missingId;
      }

      id = R.id.ll_select_store;
      LinearLayout llSelectStore = ViewBindings.findChildViewById(rootView, id);
      if (llSelectStore == null) {
        break missingId;
      }

      id = R.id.ll_select_store_layout;
      LinearLayout llSelectStoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSelectStoreLayout == null) {
        break missingId;
      }

      id = R.id.pop_filter_task_content;
      LinearLayout popFilterTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (popFilterTaskContent == null) {
        break missingId;
      }

      // Filled from the root instead of a lookup, since findChildViewById would not return the
      // root itself. A root of another class throws ClassCastException here, before the remaining
      // ten lookups run.
      RelativeLayout popFilterTaskRlRoot = (RelativeLayout) rootView;

      id = R.id.pop_filter_tv1;
      TextView popFilterTv1 = ViewBindings.findChildViewById(rootView, id);
      if (popFilterTv1 == null) {
        break missingId;
      }

      id = R.id.tv_create_end_time;
      TextView tvCreateEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateEndTime == null) {
        break missingId;
      }

      id = R.id.tv_create_start_time;
      TextView tvCreateStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateStartTime == null) {
        break missingId;
      }

      id = R.id.tv_creator;
      TextView tvCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_executor;
      TextView tvExecutor = ViewBindings.findChildViewById(rootView, id);
      if (tvExecutor == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_line_create;
      TextView tvLineCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvLineCreate == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The root is cast again for the
      // private rootView field.
      return new PopFilterTaskSummarizeBinding((RelativeLayout) rootView, btnReset, btnSubmit,
          clCreateTime, clTaskTime, llSelectCreator, llSelectExecuteLayout, llSelectExecutor,
          llSelectStore, llSelectStoreLayout, popFilterTaskContent, popFilterTaskRlRoot,
          popFilterTv1, tvCreateEndTime, tvCreateStartTime, tvCreator, tvEndTime, tvExecutor,
          tvLine, tvLineCreate, tvStartTime, tvStore);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message. It throws Resources.NotFoundException instead if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it reaches callers of inflate or bind without any
    // throws declaration.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
