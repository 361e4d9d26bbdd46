/*
 * Gives typed access to the 49 required child views of the fragment_detection_config layout, whose
 * root is a NestedScrollView. Both inflate overloads create the tree and hand it to bind. bind
 * looks up each child by id, in order of id name, and stops at the first one that is absent. Only
 * when all are present does it call the private constructor, which stores every reference in a
 * final field. getRoot returns the scroll view. The binding only holds references and sets no
 * listeners, adapters or values on any view.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.UISwitchView;

/**
 * Holds references only. It does not keep views in sync with data, so all state lives in the views
 * themselves.
 */
public final class FragmentDetectionConfigBinding implements ViewBinding {
  /**
   * The scroll view that bind received. It is exposed only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The view with this id must be an AppCompatCheckedTextView or a subclass. A view of another
   * class fails at the assignment in bind with a ClassCastException, not with the missing-view
   * exception.
   */
  @NonNull
  public final AppCompatCheckedTextView atvContinuous;

  @NonNull
  public final AppCompatCheckedTextView atvTiming;

  @NonNull
  public final BorderTextView btvCheckIn;

  @NonNull
  public final BorderTextView btvEntry;

  /**
   * A CardView from androidx, so the layout must use that class for this id.
   */
  @NonNull
  public final CardView cavWarn;

  @NonNull
  public final ConstraintLayout cslDetectionTime;

  @NonNull
  public final FrameLayout flMark;

  @NonNull
  public final FrameLayout flNoPassenger;

  @NonNull
  public final FrameLayout flPassenger;

  /**
   * An ImageFilterView from the constraintlayout utils package. The layout has to declare this
   * class or a subclass, or the cast at lookup fails.
   */
  @NonNull
  public final ImageFilterView ifvPic;

  @NonNull
  public final ImageView ivTimeAdd;

  /**
   * Typed as plain View, so whatever view class carries this id passes the lookup without a cast
   * failure. The same holds for the other line fields.
   */
  @NonNull
  public final View lineDetectionTime;

  @NonNull
  public final View linePeriod;

  @NonNull
  public final View lineThreshold;

  @NonNull
  public final View lineWarn;

  @NonNull
  public final LinearLayout llAiDetection;

  @NonNull
  public final LinearLayout llCheck;

  /**
   * ll_content is also looked up by the other binding under the same id constant. Each lookup is
   * scoped to its own root, so the two do not collide.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llDigit;

  @NonNull
  public final LinearLayout llDuration;

  @NonNull
  public final LinearLayout llExist;

  @NonNull
  public final LinearLayout llIndicate;

  @NonNull
  public final LinearLayout llMark;

  @NonNull
  public final LinearLayout llPeriod;

  @NonNull
  public final LinearLayout llThreshold;

  @NonNull
  public final LinearLayout llWarn;

  @NonNull
  public final LinearLayout llWarnMembers;

  /**
   * bind sets no adapter or layout manager on this or the other two RecyclerViews.
   */
  @NonNull
  public final RecyclerView rvContinuous;

  @NonNull
  public final RecyclerView rvLegend;

  @NonNull
  public final RecyclerView rvTiming;

  /**
   * bind neither reads nor sets the SeekBar's progress or range.
   */
  @NonNull
  public final SeekBar sbNormal;

  /**
   * Declared as AppCompatCheckBox, so the view with this id must be that class. The same applies
   * to tvDigitDetection and tvExceedDetection.
   */
  @NonNull
  public final AppCompatCheckBox tvContinuousDetection;

  @NonNull
  public final TextView tvDetectionTime;

  @NonNull
  public final TextView tvDigit;

  @NonNull
  public final AppCompatCheckBox tvDigitDetection;

  @NonNull
  public final TextView tvDigitFrequency;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationEnd;

  @NonNull
  public final AppCompatCheckBox tvExceedDetection;

  @NonNull
  public final TextView tvExist;

  @NonNull
  public final TextView tvExistEnd;

  @NonNull
  public final TextView tvExistFrequency;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvThreshold;

  @NonNull
  public final TextView tvWarn;

  @NonNull
  public final TextView tvWarnMembers;

  /**
   * A UISwitchView from the widget library. It is the last id checked in bind.
   */
  @NonNull
  public final UISwitchView usvItem;

  /**
   * Only bind calls this constructor. Many parameters share a type, such as the LinearLayouts and
   * the TextViews. Swapping two arguments in the call from bind would still compile but would
   * store views in the wrong fields, so the argument order there must match this list exactly.
   */
  private FragmentDetectionConfigBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatCheckedTextView atvContinuous, @NonNull AppCompatCheckedTextView atvTiming,
      @NonNull BorderTextView btvCheckIn, @NonNull BorderTextView btvEntry,
      @NonNull CardView cavWarn, @NonNull ConstraintLayout cslDetectionTime,
      @NonNull FrameLayout flMark, @NonNull FrameLayout flNoPassenger,
      @NonNull FrameLayout flPassenger, @NonNull ImageFilterView ifvPic, @NonNull ImageView ivTimeAdd,
      @NonNull View lineDetectionTime, @NonNull View linePeriod, @NonNull View lineThreshold,
      @NonNull View lineWarn, @NonNull LinearLayout llAiDetection, @NonNull LinearLayout llCheck,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llDelete, @NonNull LinearLayout llDigit,
      @NonNull LinearLayout llDuration, @NonNull LinearLayout llExist,
      @NonNull LinearLayout llIndicate, @NonNull LinearLayout llMark, @NonNull LinearLayout llPeriod,
      @NonNull LinearLayout llThreshold, @NonNull LinearLayout llWarn,
      @NonNull LinearLayout llWarnMembers, @NonNull RecyclerView rvContinuous,
      @NonNull RecyclerView rvLegend, @NonNull RecyclerView rvTiming, @NonNull SeekBar sbNormal,
      @NonNull AppCompatCheckBox tvContinuousDetection, @NonNull TextView tvDetectionTime,
      @NonNull TextView tvDigit, @NonNull AppCompatCheckBox tvDigitDetection,
      @NonNull TextView tvDigitFrequency, @NonNull TextView tvDuration,
      @NonNull TextView tvDurationEnd, @NonNull AppCompatCheckBox tvExceedDetection,
      @NonNull TextView tvExist, @NonNull TextView tvExistEnd, @NonNull TextView tvExistFrequency,
      @NonNull TextView tvPeriod, @NonNull TextView tvRule, @NonNull TextView tvThreshold,
      @NonNull TextView tvWarn, @NonNull TextView tvWarnMembers, @NonNull UISwitchView usvItem) {
    this.rootView = rootView;
    this.atvContinuous = atvContinuous;
    this.atvTiming = atvTiming;
    this.btvCheckIn = btvCheckIn;
    this.btvEntry = btvEntry;
    this.cavWarn = cavWarn;
    this.cslDetectionTime = cslDetectionTime;
    this.flMark = flMark;
    this.flNoPassenger = flNoPassenger;
    this.flPassenger = flPassenger;
    this.ifvPic = ifvPic;
    this.ivTimeAdd = ivTimeAdd;
    this.lineDetectionTime = lineDetectionTime;
    this.linePeriod = linePeriod;
    this.lineThreshold = lineThreshold;
    this.lineWarn = lineWarn;
    this.llAiDetection = llAiDetection;
    this.llCheck = llCheck;
    this.llContent = llContent;
    this.llDelete = llDelete;
    this.llDigit = llDigit;
    this.llDuration = llDuration;
    this.llExist = llExist;
    this.llIndicate = llIndicate;
    this.llMark = llMark;
    this.llPeriod = llPeriod;
    this.llThreshold = llThreshold;
    this.llWarn = llWarn;
    this.llWarnMembers = llWarnMembers;
    this.rvContinuous = rvContinuous;
    this.rvLegend = rvLegend;
    this.rvTiming = rvTiming;
    this.sbNormal = sbNormal;
    this.tvContinuousDetection = tvContinuousDetection;
    this.tvDetectionTime = tvDetectionTime;
    this.tvDigit = tvDigit;
    this.tvDigitDetection = tvDigitDetection;
    this.tvDigitFrequency = tvDigitFrequency;
    this.tvDuration = tvDuration;
    this.tvDurationEnd = tvDurationEnd;
    this.tvExceedDetection = tvExceedDetection;
    this.tvExist = tvExist;
    this.tvExistEnd = tvExistEnd;
    this.tvExistFrequency = tvExistFrequency;
    this.tvPeriod = tvPeriod;
    this.tvRule = tvRule;
    this.tvThreshold = tvThreshold;
    this.tvWarn = tvWarn;
    this.tvWarnMembers = tvWarnMembers;
    this.usvItem = usvItem;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView instance on every call. It is not re-inflated.
    return rootView;
  }

  @NonNull
  public static FragmentDetectionConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetectionConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root and not the parent. The
    // parent only contributes layout params, and addView below performs the optional attach.
    View root = inflater.inflate(R.layout.fragment_detection_config, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    // bind runs after any attach, so the views are resolved whether or not the root has been added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDetectionConfigBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved, so after a break it still names the view that was not found.
    int id;
    // All lookups sit inside this labeled block. The first null lookup breaks to the error path
    // after it, so only the first missing id is reported even if several are absent.
    missingId: {
      // The first lookup in the order of id names. If atv_continuous is missing, no other id is
      // checked.
      id = R.id.atv_continuous;
      AppCompatCheckedTextView atvContinuous = ViewBindings.findChildViewById(rootView, id);
      if (atvContinuous == null) {
        break missingId;
      }

      id = R.id.atv_timing;
      AppCompatCheckedTextView atvTiming = ViewBindings.findChildViewById(rootView, id);
      if (atvTiming == null) {
        break missingId;
      }

      id = R.id.btv_check_in;
      BorderTextView btvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btvCheckIn == null) {
        break missingId;
      }

      id = R.id.btv_entry;
      BorderTextView btvEntry = ViewBindings.findChildViewById(rootView, id);
      if (btvEntry == null) {
        break missingId;
      }

      id = R.id.cav_warn;
      CardView cavWarn = ViewBindings.findChildViewById(rootView, id);
      if (cavWarn == null) {
        break missingId;
      }

      id = R.id.csl_detection_time;
      ConstraintLayout cslDetectionTime = ViewBindings.findChildViewById(rootView, id);
      if (cslDetectionTime == null) {
        break missingId;
      }

      id = R.id.fl_mark;
      FrameLayout flMark = ViewBindings.findChildViewById(rootView, id);
      if (flMark == null) {
        break missingId;
      }

      id = R.id.fl_no_passenger;
      FrameLayout flNoPassenger = ViewBindings.findChildViewById(rootView, id);
      if (flNoPassenger == null) {
        break missingId;
      }

      id = R.id.fl_passenger;
      FrameLayout flPassenger = ViewBindings.findChildViewById(rootView, id);
      if (flPassenger == null) {
        break missingId;
      }

      // If ifv_pic is absent, id holds R.id.ifv_pic at the break. The ten views checked before it
      // were found.
      id = R.id.ifv_pic;
      ImageFilterView ifvPic = ViewBindings.findChildViewById(rootView, id);
      if (ifvPic == null) {
        break missingId;
      }

      id = R.id.iv_time_add;
      ImageView ivTimeAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeAdd == null) {
        break missingId;
      }

      // These plain View lookups fail only when the id is absent, never on class.
      id = R.id.line_detection_time;
      View lineDetectionTime = ViewBindings.findChildViewById(rootView, id);
      if (lineDetectionTime == null) {
        break missingId;
      }

      id = R.id.line_period;
      View linePeriod = ViewBindings.findChildViewById(rootView, id);
      if (linePeriod == null) {
        break missingId;
      }

      id = R.id.line_threshold;
      View lineThreshold = ViewBindings.findChildViewById(rootView, id);
      if (lineThreshold == null) {
        break missingId;
      }

      id = R.id.line_warn;
      View lineWarn = ViewBindings.findChildViewById(rootView, id);
      if (lineWarn == null) {
        break missingId;
      }

      id = R.id.ll_ai_detection;
      LinearLayout llAiDetection = ViewBindings.findChildViewById(rootView, id);
      if (llAiDetection == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      // The search runs only beneath this binding's root, so a view with the same id elsewhere in
      // the activity is not picked up.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_digit;
      LinearLayout llDigit = ViewBindings.findChildViewById(rootView, id);
      if (llDigit == null) {
        break missingId;
      }

      id = R.id.ll_duration;
      LinearLayout llDuration = ViewBindings.findChildViewById(rootView, id);
      if (llDuration == null) {
        break missingId;
      }

      id = R.id.ll_exist;
      LinearLayout llExist = ViewBindings.findChildViewById(rootView, id);
      if (llExist == null) {
        break missingId;
      }

      id = R.id.ll_indicate;
      LinearLayout llIndicate = ViewBindings.findChildViewById(rootView, id);
      if (llIndicate == null) {
        break missingId;
      }

      id = R.id.ll_mark;
      LinearLayout llMark = ViewBindings.findChildViewById(rootView, id);
      if (llMark == null) {
        break missingId;
      }

      id = R.id.ll_period;
      LinearLayout llPeriod = ViewBindings.findChildViewById(rootView, id);
      if (llPeriod == null) {
        break missingId;
      }

      id = R.id.ll_threshold;
      LinearLayout llThreshold = ViewBindings.findChildViewById(rootView, id);
      if (llThreshold == null) {
        break missingId;
      }

      id = R.id.ll_warn;
      LinearLayout llWarn = ViewBindings.findChildViewById(rootView, id);
      if (llWarn == null) {
        break missingId;
      }

      id = R.id.ll_warn_members;
      LinearLayout llWarnMembers = ViewBindings.findChildViewById(rootView, id);
      if (llWarnMembers == null) {
        break missingId;
      }

      // The three RecyclerView ids are checked back to back. Any one missing ends bind before the
      // SeekBar is checked.
      id = R.id.rv_continuous;
      RecyclerView rvContinuous = ViewBindings.findChildViewById(rootView, id);
      if (rvContinuous == null) {
        break missingId;
      }

      id = R.id.rv_legend;
      RecyclerView rvLegend = ViewBindings.findChildViewById(rootView, id);
      if (rvLegend == null) {
        break missingId;
      }

      id = R.id.rv_timing;
      RecyclerView rvTiming = ViewBindings.findChildViewById(rootView, id);
      if (rvTiming == null) {
        break missingId;
      }

      // The found view must be a SeekBar or a subclass, otherwise the assignment throws
      // ClassCastException.
      id = R.id.sb_normal;
      SeekBar sbNormal = ViewBindings.findChildViewById(rootView, id);
      if (sbNormal == null) {
        break missingId;
      }

      // If the layout declares a plain CheckBox here instead of the AppCompat class, the
      // assignment fails with ClassCastException. With the usual AppCompat view inflation a
      // CheckBox is created as AppCompatCheckBox, so this typically matches.
      id = R.id.tv_continuous_detection;
      AppCompatCheckBox tvContinuousDetection = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuousDetection == null) {
        break missingId;
      }

      id = R.id.tv_detection_time;
      TextView tvDetectionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionTime == null) {
        break missingId;
      }

      id = R.id.tv_digit;
      TextView tvDigit = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit == null) {
        break missingId;
      }

      id = R.id.tv_digit_detection;
      AppCompatCheckBox tvDigitDetection = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitDetection == null) {
        break missingId;
      }

      id = R.id.tv_digit_frequency;
      TextView tvDigitFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitFrequency == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration_end;
      TextView tvDurationEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationEnd == null) {
        break missingId;
      }

      id = R.id.tv_exceed_detection;
      AppCompatCheckBox tvExceedDetection = ViewBindings.findChildViewById(rootView, id);
      if (tvExceedDetection == null) {
        break missingId;
      }

      id = R.id.tv_exist;
      TextView tvExist = ViewBindings.findChildViewById(rootView, id);
      if (tvExist == null) {
        break missingId;
      }

      id = R.id.tv_exist_end;
      TextView tvExistEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvExistEnd == null) {
        break missingId;
      }

      id = R.id.tv_exist_frequency;
      TextView tvExistFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvExistFrequency == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      // If tv_rule is the first missing view, id is R.id.tv_rule at the break and the message
      // reports tv_rule.
      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_threshold;
      TextView tvThreshold = ViewBindings.findChildViewById(rootView, id);
      if (tvThreshold == null) {
        break missingId;
      }

      id = R.id.tv_warn;
      TextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      id = R.id.tv_warn_members;
      TextView tvWarnMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnMembers == null) {
        break missingId;
      }

      // The last check. Getting past it means all 49 children were found.
      id = R.id.usv_item;
      UISwitchView usvItem = ViewBindings.findChildViewById(rootView, id);
      if (usvItem == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when bind is given a view that is not a
      // NestedScrollView. This happens only after every child lookup has already succeeded.
      return new FragmentDetectionConfigBinding((NestedScrollView) rootView, atvContinuous,
          atvTiming, btvCheckIn, btvEntry, cavWarn, cslDetectionTime, flMark, flNoPassenger,
          flPassenger, ifvPic, ivTimeAdd, lineDetectionTime, linePeriod, lineThreshold, lineWarn,
          llAiDetection, llCheck, llContent, llDelete, llDigit, llDuration, llExist, llIndicate,
          llMark, llPeriod, llThreshold, llWarn, llWarnMembers, rvContinuous, rvLegend, rvTiming,
          sbNormal, tvContinuousDetection, tvDetectionTime, tvDigit, tvDigitDetection,
          tvDigitFrequency, tvDuration, tvDurationEnd, tvExceedDetection, tvExist, tvExistEnd,
          tvExistFrequency, tvPeriod, tvRule, tvThreshold, tvWarn, tvWarnMembers, usvItem);
    }
    // getResourceName returns the id's full name in package:type/entry form for the message. It is
    // reached only through a break, so id always holds the failing lookup's value.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
