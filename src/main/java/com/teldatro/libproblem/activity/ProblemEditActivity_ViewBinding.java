/*
 * Binds the problem edit screen by looking up sixteen views into fields of the ProblemEditActivity
 * and attaching click listeners to eight views. All eight listeners forward to the activity's
 * single onViewClicked(View), which receives the clicked view so it can tell them apart. Five of
 * the clickable views are also stored in activity fields. The shop, category and operator layouts
 * are kept only in this class's click-view fields, so unbind can later detach their listeners.
 * unbind nulls the activity fields, removes every listener, and may run only once.
 */
package com.teldatro.libproblem.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.libproblem.R;
import com.teldatro.libproblem.widgets.FixedTimebarView;

public class ProblemEditActivity_ViewBinding implements Unbinder {
  private ProblemEditActivity target;

  /**
   * Each field holds a view that the constructor gave a listener; keeping the view here lets
   * unbind clear that listener, which captures the activity.
   */
  private View copyNameLayoutClickView;
  private View addPicClickView;
  private View addPicTwoClickView;
  private View photoRbClickView;
  private View videoRbClickView;
  private View shopNameLayoutClickView;
  private View categoryNameLayoutClickView;
  private View operatePeopleLayoutClickView;

  public ProblemEditActivity_ViewBinding(ProblemEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it and calls onViewClicked on
   * it.
   */
  public ProblemEditActivity_ViewBinding(final ProblemEditActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped, cast into its activity field where one
    // exists, then given its listener.
    View view;
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.problem_create_shop_name, "field 'mShopName'", TextView.class);
    target.mCategoryName = Utils.findRequiredViewAsType(source, R.id.problem_create_category_name, "field 'mCategoryName'", TextView.class);
    target.mOperateName = Utils.findRequiredViewAsType(source, R.id.problem_create_operate_people_name, "field 'mOperateName'", TextView.class);
    // Finding the view untyped and casting it separately lets the same reference receive both the
    // field assignment and the listener; the description string names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.problem_create_copy_people_layout, "field 'mCopyNameLayout' and method 'onViewClicked'");
    // castView throws if the view under this id is not a LinearLayout, so a layout change to
    // another class fails at bind time rather than at first use.
    target.mCopyNameLayout = Utils.castView(view, R.id.problem_create_copy_people_layout, "field 'mCopyNameLayout'", LinearLayout.class);
    copyNameLayoutClickView = view;
    // DebouncingOnClickListener filters rapid repeated clicks and calls doClick for the rest;
    // doClick passes the clicked view on, so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCopyName = Utils.findRequiredViewAsType(source, R.id.problem_create_copy_people_name, "field 'mCopyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.problem_add_pic, "field 'mAddPicIb' and method 'onViewClicked'");
    target.mAddPicIb = Utils.castView(view, R.id.problem_add_pic, "field 'mAddPicIb'", ImageButton.class);
    addPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.problem_add_pic_2, "field 'mAddPicIb2' and method 'onViewClicked'");
    target.mAddPicIb2 = Utils.castView(view, R.id.problem_add_pic_2, "field 'mAddPicIb2'", ImageButton.class);
    addPicTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.problem_viewPager, "field 'mViewPager'", ViewPager.class);
    target.mDotGroup = Utils.findRequiredViewAsType(source, R.id.problem_dot_group, "field 'mDotGroup'", LinearLayout.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.problem_create_text, "field 'mEditText'", EditText.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.problem_create_date, "field 'dateTextView'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.problem_create_sv, "field 'mScrollView'", ScrollView.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.layout_video_time_view, "field 'mTimeView'", FixedTimebarView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_video_group, "field 'mRadioGroup'", RadioGroup.class);
    // The photo and video radio buttons report clicks through the same onViewClicked path,
    // arriving with the button itself as the argument.
    view = Utils.findRequiredView(source, R.id.rb_photo, "field 'mPhotoRb' and method 'onViewClicked'");
    target.mPhotoRb = Utils.castView(view, R.id.rb_photo, "field 'mPhotoRb'", RadioButton.class);
    photoRbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_video, "field 'mVideoRb' and method 'onViewClicked'");
    target.mVideoRb = Utils.castView(view, R.id.rb_video, "field 'mVideoRb'", RadioButton.class);
    videoRbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No activity field is bound to this layout, so the description names only the method; the
    // lookup is still required, so a missing id throws during construction.
    view = Utils.findRequiredView(source, R.id.problem_create_shop_name_layout, "method 'onViewClicked'");
    shopNameLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.problem_create_category_name_layout, "method 'onViewClicked'");
    categoryNameLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.problem_create_operate_people_layout, "method 'onViewClicked'");
    operatePeopleLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProblemEditActivity target = this.target;
    // A second call finds null and throws, so listeners are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields first; the listeners are detached afterwards through this
    // binding's own references.
    target.mShopName = null;
    target.mCategoryName = null;
    target.mOperateName = null;
    target.mCopyNameLayout = null;
    target.mCopyName = null;
    target.mAddPicIb = null;
    target.mAddPicIb2 = null;
    target.mViewPager = null;
    target.mDotGroup = null;
    target.mEditText = null;
    target.dateTextView = null;
    target.mScrollView = null;
    target.mTimeView = null;
    target.mRadioGroup = null;
    target.mPhotoRb = null;
    target.mVideoRb = null;

    // Removing each listener drops the anonymous object that captures the activity. These fields
    // are non-null here because the constructor either set all eight or threw.
    copyNameLayoutClickView.setOnClickListener(null);
    copyNameLayoutClickView = null;
    addPicClickView.setOnClickListener(null);
    addPicClickView = null;
    addPicTwoClickView.setOnClickListener(null);
    addPicTwoClickView = null;
    photoRbClickView.setOnClickListener(null);
    photoRbClickView = null;
    videoRbClickView.setOnClickListener(null);
    videoRbClickView = null;
    shopNameLayoutClickView.setOnClickListener(null);
    shopNameLayoutClickView = null;
    categoryNameLayoutClickView.setOnClickListener(null);
    categoryNameLayoutClickView = null;
    operatePeopleLayoutClickView.setOnClickListener(null);
    operatePeopleLayoutClickView = null;
  }
}
