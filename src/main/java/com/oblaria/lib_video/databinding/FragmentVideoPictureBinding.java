/*
 * Binds the views of the fragment_video_picture layout to typed, final fields, so callers can
 * reach them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated root to bind. Both routes end in bind, which looks
 * up every required child by resource id in a fixed order and hands the results to the private
 * constructor. The first id that yields no view aborts binding with a NullPointerException naming
 * that id, so a returned binding has every field set. The root must be a ScrollView, because bind
 * casts it to one.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;
import com.teldatro.framework.widgets.NoneScrollGridView;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.ExpandIconView;

/**
 * Holds one reference per required view plus the root. Instances come only from bind, because the
 * constructor is private, and the fields never change after construction.
 */
public final class FragmentVideoPictureBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. It is the same object stored in
   * texttureScrollview.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BorderTextView btvAi;

  @NonNull
  public final BorderTextView btvDetection;

  @NonNull
  public final BorderTextView btvFlow;

  @NonNull
  public final BorderTextView btvPos;

  @NonNull
  public final ConstraintLayout cslAi;

  @NonNull
  public final ConstraintLayout cslDetection;

  @NonNull
  public final ConstraintLayout cslFlow;

  @NonNull
  public final ConstraintLayout cslPos;

  @NonNull
  public final ExpandIconView eivMorePreset;

  @NonNull
  public final ExpandIconView eivTextturePreset;

  @NonNull
  public final TextView eventTv;

  @NonNull
  public final ImageFilterView ifvAi;

  @NonNull
  public final ImageFilterView ifvDetection;

  @NonNull
  public final ImageFilterView ifvFlow;

  @NonNull
  public final ImageFilterView ifvPos;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout llEvent;

  @NonNull
  public final LinearLayout llMorePreset;

  @NonNull
  public final LinearLayout llTextturePreset;

  @NonNull
  public final NoneScrollGridView morePresetGrid;

  @NonNull
  public final TextView morePresetTv;

  @NonNull
  public final RelativeLayout picListRl;

  @NonNull
  public final AppCompatTextView picVideoTagTv;

  @NonNull
  public final RelativeLayout rlPicturesTop;

  @NonNull
  public final NoneScrollGridView textturePicturesGrid;

  @NonNull
  public final TextView textturePicturesNone;

  /**
   * Filled from the constructor parameter texturePreset, which bind looks up under
   * R.id.textture_preset.
   */
  @NonNull
  public final LinearLayout textturePreset;

  @NonNull
  public final NoneScrollGridView textturePresetGrid;

  /**
   * Not a child lookup: bind stores the root itself here, so this field and getRoot return the
   * same ScrollView.
   */
  @NonNull
  public final ScrollView texttureScrollview;

  @NonNull
  public final TextView texttureTvPreset;

  @NonNull
  public final TextView tvAiCount;

  @NonNull
  public final TextView tvAiTime;

  @NonNull
  public final TextView tvDetectionCount;

  @NonNull
  public final TextView tvDetectionTime;

  @NonNull
  public final TextView tvFlowCount;

  @NonNull
  public final TextView tvFlowTime;

  @NonNull
  public final TextView tvMoreEvent;

  @NonNull
  public final TextView tvMorePresetState;

  @NonNull
  public final TextView tvPosCount;

  @NonNull
  public final TextView tvPosTime;

  @NonNull
  public final TextView tvState;

  /**
   * Only bind calls this, after checking each view for null, so the non-null annotation holds for
   * every field. Arguments are positional, and many neighbouring parameters share a type, so a
   * swap would still compile. Adding or reordering a view means keeping this parameter list, the
   * assignments and the call in bind in the same order.
   */
  private FragmentVideoPictureBinding(@NonNull ScrollView rootView, @NonNull BorderTextView btvAi,
      @NonNull BorderTextView btvDetection, @NonNull BorderTextView btvFlow,
      @NonNull BorderTextView btvPos, @NonNull ConstraintLayout cslAi,
      @NonNull ConstraintLayout cslDetection, @NonNull ConstraintLayout cslFlow,
      @NonNull ConstraintLayout cslPos, @NonNull ExpandIconView eivMorePreset,
      @NonNull ExpandIconView eivTextturePreset, @NonNull TextView eventTv,
      @NonNull ImageFilterView ifvAi, @NonNull ImageFilterView ifvDetection,
      @NonNull ImageFilterView ifvFlow, @NonNull ImageFilterView ifvPos,
      @NonNull ImageView imgRight, @NonNull LinearLayout llEvent,
      @NonNull LinearLayout llMorePreset, @NonNull LinearLayout llTextturePreset,
      @NonNull NoneScrollGridView morePresetGrid, @NonNull TextView morePresetTv,
      @NonNull RelativeLayout picListRl, @NonNull AppCompatTextView picVideoTagTv,
      @NonNull RelativeLayout rlPicturesTop, @NonNull NoneScrollGridView textturePicturesGrid,
      @NonNull TextView textturePicturesNone, @NonNull LinearLayout texturePreset,
      @NonNull NoneScrollGridView textturePresetGrid, @NonNull ScrollView textureScrollview,
      @NonNull TextView texttureTvPreset, @NonNull TextView tvAiCount, @NonNull TextView tvAiTime,
      @NonNull TextView tvDetectionCount, @NonNull TextView tvDetectionTime,
      @NonNull TextView tvFlowCount, @NonNull TextView tvFlowTime, @NonNull TextView tvMoreEvent,
      @NonNull TextView tvMorePresetState, @NonNull TextView tvPosCount,
      @NonNull TextView tvPosTime, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.btvAi = btvAi;
    this.btvDetection = btvDetection;
    this.btvFlow = btvFlow;
    this.btvPos = btvPos;
    this.cslAi = cslAi;
    this.cslDetection = cslDetection;
    this.cslFlow = cslFlow;
    this.cslPos = cslPos;
    this.eivMorePreset = eivMorePreset;
    this.eivTextturePreset = eivTextturePreset;
    this.eventTv = eventTv;
    this.ifvAi = ifvAi;
    this.ifvDetection = ifvDetection;
    this.ifvFlow = ifvFlow;
    this.ifvPos = ifvPos;
    this.imgRight = imgRight;
    this.llEvent = llEvent;
    this.llMorePreset = llMorePreset;
    this.llTextturePreset = llTextturePreset;
    this.morePresetGrid = morePresetGrid;
    this.morePresetTv = morePresetTv;
    this.picListRl = picListRl;
    this.picVideoTagTv = picVideoTagTv;
    this.rlPicturesTop = rlPicturesTop;
    this.textturePicturesGrid = textturePicturesGrid;
    this.textturePicturesNone = textturePicturesNone;
    this.textturePreset = texturePreset;
    this.textturePresetGrid = textturePresetGrid;
    this.texttureScrollview = textureScrollview;
    this.texttureTvPreset = texttureTvPreset;
    this.tvAiCount = tvAiCount;
    this.tvAiTime = tvAiTime;
    this.tvDetectionCount = tvDetectionCount;
    this.tvDetectionTime = tvDetectionTime;
    this.tvFlowCount = tvFlowCount;
    this.tvFlowTime = tvFlowTime;
    this.tvMoreEvent = tvMoreEvent;
    this.tvMorePresetState = tvMorePresetState;
    this.tvPosCount = tvPosCount;
    this.tvPosTime = tvPosTime;
    this.tvState = tvState;
  }

  /**
   * Satisfies ViewBinding and narrows the return type to ScrollView, since bind casts the layout
   * root to one.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and is not
   * attached anywhere. The caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentVideoPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly. Passing null together with false is allowed.
   */
  @NonNull
  public static FragmentVideoPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, because LayoutInflater
    // would otherwise return the parent rather than the layout root, and bind needs the root.
    // Passing parent still lets the root's layout params be generated for that parent's type.
    View root = inflater.inflate(R.layout.fragment_video_picture, parent, false);
    // Attaches the root explicitly after inflation, so the returned binding's root is already
    // inside parent's hierarchy.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, such as a fragment's view, and performs all id lookups. It
   * is the single place where missing views are detected.
   */
  @NonNull
  public static FragmentVideoPictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // A labelled block replaces a throw after each lookup. Every failed lookup breaks out to the
    // shared exception code below, and only a run with all lookups successful reaches the return
    // inside the block.
    missingId: {
      // Example: if btv_ai and btv_detection are found but btv_flow is not, the block exits with
      // id equal to R.id.btv_flow, and the exception message names that resource.
      id = R.id.btv_ai;
      // findChildViewById returns a generic type, so the result is cast to the declared variable
      // type on assignment. A view with this id but of an incompatible class therefore fails with
      // ClassCastException rather than taking the missing-view path.
      BorderTextView btvAi = ViewBindings.findChildViewById(rootView, id);
      if (btvAi == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name. When several views are missing, only the
      // alphabetically first is reported, and the rest are never searched.
      id = R.id.btv_detection;
      BorderTextView btvDetection = ViewBindings.findChildViewById(rootView, id);
      if (btvDetection == null) {
        break missingId;
      }

      id = R.id.btv_flow;
      BorderTextView btvFlow = ViewBindings.findChildViewById(rootView, id);
      if (btvFlow == null) {
        break missingId;
      }

      id = R.id.btv_pos;
      BorderTextView btvPos = ViewBindings.findChildViewById(rootView, id);
      if (btvPos == null) {
        break missingId;
      }

      id = R.id.csl_ai;
      ConstraintLayout cslAi = ViewBindings.findChildViewById(rootView, id);
      if (cslAi == null) {
        break missingId;
      }

      id = R.id.csl_detection;
      ConstraintLayout cslDetection = ViewBindings.findChildViewById(rootView, id);
      if (cslDetection == null) {
        break missingId;
      }

      id = R.id.csl_flow;
      ConstraintLayout cslFlow = ViewBindings.findChildViewById(rootView, id);
      if (cslFlow == null) {
        break missingId;
      }

      id = R.id.csl_pos;
      ConstraintLayout cslPos = ViewBindings.findChildViewById(rootView, id);
      if (cslPos == null) {
        break missingId;
      }

      id = R.id.eiv_more_preset;
      ExpandIconView eivMorePreset = ViewBindings.findChildViewById(rootView, id);
      if (eivMorePreset == null) {
        break missingId;
      }

      id = R.id.eiv_textture_preset;
      ExpandIconView eivTextturePreset = ViewBindings.findChildViewById(rootView, id);
      if (eivTextturePreset == null) {
        break missingId;
      }

      id = R.id.event_tv;
      TextView eventTv = ViewBindings.findChildViewById(rootView, id);
      if (eventTv == null) {
        break missingId;
      }

      id = R.id.ifv_ai;
      ImageFilterView ifvAi = ViewBindings.findChildViewById(rootView, id);
      if (ifvAi == null) {
        break missingId;
      }

      id = R.id.ifv_detection;
      ImageFilterView ifvDetection = ViewBindings.findChildViewById(rootView, id);
      if (ifvDetection == null) {
        break missingId;
      }

      id = R.id.ifv_flow;
      ImageFilterView ifvFlow = ViewBindings.findChildViewById(rootView, id);
      if (ifvFlow == null) {
        break missingId;
      }

      id = R.id.ifv_pos;
      ImageFilterView ifvPos = ViewBindings.findChildViewById(rootView, id);
      if (ifvPos == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.ll_event;
      LinearLayout llEvent = ViewBindings.findChildViewById(rootView, id);
      if (llEvent == null) {
        break missingId;
      }

      id = R.id.ll_more_preset;
      LinearLayout llMorePreset = ViewBindings.findChildViewById(rootView, id);
      if (llMorePreset == null) {
        break missingId;
      }

      id = R.id.ll_textture_preset;
      LinearLayout llTextturePreset = ViewBindings.findChildViewById(rootView, id);
      if (llTextturePreset == null) {
        break missingId;
      }

      id = R.id.more_preset_grid;
      NoneScrollGridView morePresetGrid = ViewBindings.findChildViewById(rootView, id);
      if (morePresetGrid == null) {
        break missingId;
      }

      id = R.id.more_preset_tv;
      TextView morePresetTv = ViewBindings.findChildViewById(rootView, id);
      if (morePresetTv == null) {
        break missingId;
      }

      id = R.id.pic_list_rl;
      RelativeLayout picListRl = ViewBindings.findChildViewById(rootView, id);
      if (picListRl == null) {
        break missingId;
      }

      id = R.id.pic_video_tag_tv;
      // This field is declared as AppCompatTextView, stricter than the plain TextView used for the
      // other text fields. The view under this id must therefore be an AppCompatTextView or a
      // subclass of it.
      AppCompatTextView picVideoTagTv = ViewBindings.findChildViewById(rootView, id);
      if (picVideoTagTv == null) {
        break missingId;
      }

      id = R.id.rl_pictures_top;
      RelativeLayout rlPicturesTop = ViewBindings.findChildViewById(rootView, id);
      if (rlPicturesTop == null) {
        break missingId;
      }

      id = R.id.textture_pictures_grid;
      NoneScrollGridView textturePicturesGrid = ViewBindings.findChildViewById(rootView, id);
      if (textturePicturesGrid == null) {
        break missingId;
      }

      id = R.id.textture_pictures_none;
      TextView textturePicturesNone = ViewBindings.findChildViewById(rootView, id);
      if (textturePicturesNone == null) {
        break missingId;
      }

      id = R.id.textture_preset;
      LinearLayout texturePreset = ViewBindings.findChildViewById(rootView, id);
      if (texturePreset == null) {
        break missingId;
      }

      id = R.id.textture_preset_grid;
      NoneScrollGridView textturePresetGrid = ViewBindings.findChildViewById(rootView, id);
      if (textturePresetGrid == null) {
        break missingId;
      }

      // The scroll view is the root itself, cast rather than searched for, so it has no null check
      // or missing-id path. A root that is not a ScrollView fails here with ClassCastException
      // before the later lookups run.
      ScrollView textureScrollview = (ScrollView) rootView;

      id = R.id.textture_tv_preset;
      TextView texttureTvPreset = ViewBindings.findChildViewById(rootView, id);
      if (texttureTvPreset == null) {
        break missingId;
      }

      id = R.id.tv_ai_count;
      TextView tvAiCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAiCount == null) {
        break missingId;
      }

      id = R.id.tv_ai_time;
      TextView tvAiTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTime == null) {
        break missingId;
      }

      id = R.id.tv_detection_count;
      TextView tvDetectionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionCount == null) {
        break missingId;
      }

      id = R.id.tv_detection_time;
      TextView tvDetectionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionTime == null) {
        break missingId;
      }

      id = R.id.tv_flow_count;
      TextView tvFlowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowCount == null) {
        break missingId;
      }

      id = R.id.tv_flow_time;
      TextView tvFlowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowTime == null) {
        break missingId;
      }

      id = R.id.tv_more_event;
      TextView tvMoreEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreEvent == null) {
        break missingId;
      }

      id = R.id.tv_more_preset_state;
      TextView tvMorePresetState = ViewBindings.findChildViewById(rootView, id);
      if (tvMorePresetState == null) {
        break missingId;
      }

      id = R.id.tv_pos_count;
      TextView tvPosCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPosCount == null) {
        break missingId;
      }

      id = R.id.tv_pos_time;
      TextView tvPosTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPosTime == null) {
        break missingId;
      }

      // Last required lookup. After it every local is non-null, which lets the constructor call
      // below rely on the non-null annotations.
      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The root is cast again and also passed as textureScrollview, so rootView and
      // texttureScrollview refer to one object.
      return new FragmentVideoPictureBinding((ScrollView) rootView, btvAi, btvDetection, btvFlow,
          btvPos, cslAi, cslDetection, cslFlow, cslPos, eivMorePreset, eivTextturePreset, eventTv,
          ifvAi, ifvDetection, ifvFlow, ifvPos, imgRight, llEvent, llMorePreset, llTextturePreset,
          morePresetGrid, morePresetTv, picListRl, picVideoTagTv, rlPicturesTop,
          textturePicturesGrid, textturePicturesNone, texturePreset, textturePresetGrid,
          textureScrollview, texttureTvPreset, tvAiCount, tvAiTime, tvDetectionCount,
          tvDetectionTime, tvFlowCount, tvFlowTime, tvMoreEvent, tvMorePresetState, tvPosCount,
          tvPosTime, tvState);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message shows which layout id was absent instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null matches the non-null return annotation, so callers never
    // receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
