/*
 * Binds the view_edit_shelf_pop layout to typed, non-null references for its LinearLayout root and
 * 27 named child views: eight CardViews, an EditText, a FlowLayout, a plain View, eight TextViews
 * in Content/Desc pairs, two RadioButtons, a RadioGroup and five more TextViews. Callers either
 * inflate the layout through one of the two inflate methods or pass an already inflated root to
 * bind. Both paths end in bind, which looks up every child by ID and only then calls the private
 * constructor. The object holds nothing beyond these final references.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;
import com.teldatro.widget.FlowLayout;

/**
 * Instances exist only through bind, because the constructor is private; each field is set once
 * and never reassigned.
 */
public final class ViewEditShelfPopBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as LinearLayout because bind casts the root to that class, so a
   * layout whose top view is anything else fails with a ClassCastException after all child lookups
   * have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eight CardViews come in Up/Down pairs for H, W, X and Y; bind requires all of them, so a
   * layout lacking one makes binding throw rather than leave a null field.
   */
  @NonNull
  public final CardView cardPsoHDown;

  @NonNull
  public final CardView cardPsoHUp;

  @NonNull
  public final CardView cardPsoWDown;

  @NonNull
  public final CardView cardPsoWUp;

  @NonNull
  public final CardView cardPsoXDown;

  @NonNull
  public final CardView cardPsoXUp;

  @NonNull
  public final CardView cardPsoYDown;

  @NonNull
  public final CardView cardPsoYUp;

  @NonNull
  public final EditText etInputObstacleName;

  @NonNull
  public final FlowLayout flowPlan;

  @NonNull
  public final View line1;

  /**
   * Content/Desc TextView pairs for H, W, X and Y, matching the card pairs above.
   */
  @NonNull
  public final TextView posHContent;

  @NonNull
  public final TextView posHDesc;

  @NonNull
  public final TextView posWContent;

  @NonNull
  public final TextView posWDesc;

  @NonNull
  public final TextView posXContent;

  @NonNull
  public final TextView posXDesc;

  @NonNull
  public final TextView posYContent;

  @NonNull
  public final TextView posYDesc;

  @NonNull
  public final RadioButton rbDetectionRateCustom;

  @NonNull
  public final RadioButton rbRealTime;

  /**
   * Looked up by its own ID, like the two RadioButtons above; the binding does not check that
   * those buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup rgTimeType;

  @NonNull
  public final TextView tvCatShelfPos;

  @NonNull
  public final TextView tvDelPos;

  @NonNull
  public final TextView tvMianName;

  @NonNull
  public final TextView tvSavePos;

  @NonNull
  public final TextView tvShelfPositionDesc;

  private ViewEditShelfPopBinding(@NonNull LinearLayout rootView, @NonNull CardView cardPsoHDown,
      @NonNull CardView cardPsoHUp, @NonNull CardView cardPsoWDown, @NonNull CardView cardPsoWUp,
      @NonNull CardView cardPsoXDown, @NonNull CardView cardPsoXUp, @NonNull CardView cardPsoYDown,
      @NonNull CardView cardPsoYUp, @NonNull EditText etInputObstacleName,
      @NonNull FlowLayout flowPlan, @NonNull View line1, @NonNull TextView posHContent,
      @NonNull TextView posHDesc, @NonNull TextView posWContent, @NonNull TextView posWDesc,
      @NonNull TextView posXContent, @NonNull TextView posXDesc, @NonNull TextView posYContent,
      @NonNull TextView posYDesc, @NonNull RadioButton rbDetectionRateCustom,
      @NonNull RadioButton rbRealTime, @NonNull RadioGroup rgTimeType,
      @NonNull TextView tvCatShelfPos, @NonNull TextView tvDelPos, @NonNull TextView tvMianName,
      @NonNull TextView tvSavePos, @NonNull TextView tvShelfPositionDesc) {
    this.rootView = rootView;
    this.cardPsoHDown = cardPsoHDown;
    this.cardPsoHUp = cardPsoHUp;
    this.cardPsoWDown = cardPsoWDown;
    this.cardPsoWUp = cardPsoWUp;
    this.cardPsoXDown = cardPsoXDown;
    this.cardPsoXUp = cardPsoXUp;
    this.cardPsoYDown = cardPsoYDown;
    this.cardPsoYUp = cardPsoYUp;
    this.etInputObstacleName = etInputObstacleName;
    this.flowPlan = flowPlan;
    this.line1 = line1;
    this.posHContent = posHContent;
    this.posHDesc = posHDesc;
    this.posWContent = posWContent;
    this.posWDesc = posWDesc;
    this.posXContent = posXContent;
    this.posXDesc = posXDesc;
    this.posYContent = posYContent;
    this.posYDesc = posYDesc;
    this.rbDetectionRateCustom = rbDetectionRateCustom;
    this.rbRealTime = rbRealTime;
    this.rgTimeType = rgTimeType;
    this.tvCatShelfPos = tvCatShelfPos;
    this.tvDelPos = tvDelPos;
    this.tvMianName = tvMianName;
    this.tvSavePos = tvSavePos;
    this.tvShelfPositionDesc = tvShelfPositionDesc;
  }

  /**
   * Returns the same LinearLayout passed to bind, which is the inflated layout root when the
   * binding came from inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes get no LayoutParams and nothing is
   * attached; the caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static ViewEditShelfPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and no parent,
   * parent.addView throws a NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static ViewEditShelfPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout's own root rather than parent,
    // while a non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.view_edit_shelf_pop, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout root, which is what bind
    // must receive.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 27 children in a fixed order inside the labeled block; the first lookup that
   * returns null breaks to the error path, so a partial binding is never built.
   * ViewBindings.findChildViewById searches only below rootView, never rootView itself.
   */
  @NonNull
  public static ViewEditShelfPopBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; it is declared outside the block so the error path
    // can name exactly which view was missing.
    int id;
    // The block cannot finish normally: it either returns a binding or breaks, so reaching the
    // code after it always means a missing view.
    missingId: {
      // If rootView is not a ViewGroup, this first lookup already returns null, and the exception
      // names card_pso_h_down even though no other ID was checked.
      id = R.id.card_pso_h_down;
      // The generic result type is taken from the variable, so a view with this ID but of another
      // class raises a ClassCastException here instead of the missing-view error.
      CardView cardPsoHDown = ViewBindings.findChildViewById(rootView, id);
      if (cardPsoHDown == null) {
        break missingId;
      }

      id = R.id.card_pso_h_up;
      CardView cardPsoHUp = ViewBindings.findChildViewById(rootView, id);
      if (cardPsoHUp == null) {
        break missingId;
      }

      id = R.id.card_pso_w_down;
      CardView cardPsoWDown = ViewBindings.findChildViewById(rootView, id);
      if (cardPsoWDown == null) {
        break missingId;
      }

      id = R.id.card_pso_w_up;
      CardView cardPsoWUp = ViewBindings.findChildViewById(rootView, id);
      if (cardPsoWUp == null) {
        break missingId;
      }

      id = R.id.card_pso_x_down;
      CardView cardPsoXDown = ViewBindings.findChildViewById(rootView, id);
      if (cardPsoXDown == null) {
        break missingId;
      }

      id = R.id.card_pso_x_up;
      CardView cardPsoXUp = ViewBindings.findChildViewById(rootView, id);
      if (cardPsoXUp == null) {
        break missingId;
      }

      id = R.id.card_pso_y_down;
      CardView cardPsoYDown = ViewBindings.findChildViewById(rootView, id);
      if (cardPsoYDown == null) {
        break missingId;
      }

      id = R.id.card_pso_y_up;
      CardView cardPsoYUp = ViewBindings.findChildViewById(rootView, id);
      if (cardPsoYUp == null) {
        break missingId;
      }

      id = R.id.et_input_obstacle_name;
      EditText etInputObstacleName = ViewBindings.findChildViewById(rootView, id);
      if (etInputObstacleName == null) {
        break missingId;
      }

      id = R.id.flow_plan;
      FlowLayout flowPlan = ViewBindings.findChildViewById(rootView, id);
      if (flowPlan == null) {
        break missingId;
      }

      id = R.id.line_1;
      // Bound as a plain View, so a view of any class with this ID satisfies the lookup.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.pos_h_content;
      TextView posHContent = ViewBindings.findChildViewById(rootView, id);
      if (posHContent == null) {
        break missingId;
      }

      id = R.id.pos_h_desc;
      TextView posHDesc = ViewBindings.findChildViewById(rootView, id);
      if (posHDesc == null) {
        break missingId;
      }

      id = R.id.pos_w_content;
      TextView posWContent = ViewBindings.findChildViewById(rootView, id);
      if (posWContent == null) {
        break missingId;
      }

      id = R.id.pos_w_desc;
      TextView posWDesc = ViewBindings.findChildViewById(rootView, id);
      if (posWDesc == null) {
        break missingId;
      }

      id = R.id.pos_x_content;
      TextView posXContent = ViewBindings.findChildViewById(rootView, id);
      if (posXContent == null) {
        break missingId;
      }

      id = R.id.pos_x_desc;
      TextView posXDesc = ViewBindings.findChildViewById(rootView, id);
      if (posXDesc == null) {
        break missingId;
      }

      id = R.id.pos_y_content;
      TextView posYContent = ViewBindings.findChildViewById(rootView, id);
      if (posYContent == null) {
        break missingId;
      }

      id = R.id.pos_y_desc;
      TextView posYDesc = ViewBindings.findChildViewById(rootView, id);
      if (posYDesc == null) {
        break missingId;
      }

      id = R.id.rb_detection_rate_custom;
      RadioButton rbDetectionRateCustom = ViewBindings.findChildViewById(rootView, id);
      if (rbDetectionRateCustom == null) {
        break missingId;
      }

      id = R.id.rb_real_time;
      RadioButton rbRealTime = ViewBindings.findChildViewById(rootView, id);
      if (rbRealTime == null) {
        break missingId;
      }

      id = R.id.rg_time_type;
      RadioGroup rgTimeType = ViewBindings.findChildViewById(rootView, id);
      if (rgTimeType == null) {
        break missingId;
      }

      id = R.id.tv_cat_shelf_pos;
      TextView tvCatShelfPos = ViewBindings.findChildViewById(rootView, id);
      if (tvCatShelfPos == null) {
        break missingId;
      }

      id = R.id.tv_del_pos;
      TextView tvDelPos = ViewBindings.findChildViewById(rootView, id);
      if (tvDelPos == null) {
        break missingId;
      }

      id = R.id.tv_mian_name;
      TextView tvMianName = ViewBindings.findChildViewById(rootView, id);
      if (tvMianName == null) {
        break missingId;
      }

      id = R.id.tv_save_pos;
      TextView tvSavePos = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePos == null) {
        break missingId;
      }

      id = R.id.tv_shelf_position_desc;
      TextView tvShelfPositionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShelfPositionDesc == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeed; the LinearLayout cast is the one check still
      // left.
      return new ViewEditShelfPopBinding((LinearLayout) rootView, cardPsoHDown, cardPsoHUp,
          cardPsoWDown, cardPsoWUp, cardPsoXDown, cardPsoXUp, cardPsoYDown, cardPsoYUp,
          etInputObstacleName, flowPlan, line1, posHContent, posHDesc, posWContent, posWDesc,
          posXContent, posXDesc, posYContent, posYDesc, rbDetectionRateCustom, rbRealTime,
          rgTimeType, tvCatShelfPos, tvDelPos, tvMianName, tvSavePos, tvShelfPositionDesc);
    }
    // Example: if card_pso_w_down is absent, id still holds R.id.card_pso_w_down here, and
    // getResourceName turns it into the package:id/card_pso_w_down form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a binding
    // with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
