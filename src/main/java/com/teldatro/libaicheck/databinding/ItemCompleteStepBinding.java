/*
 * Binds the item_complete_step layout, a LinearLayout whose children cover one step: title, index
 * circle, badges, substep and precaution text, a precaution card, two RecyclerViews for photos and
 * reference photos, a corner-mark image and a separator. inflate creates the tree and delegates to
 * bind. bind fetches all twelve children by id in declaration order and hands them to the private
 * constructor, so code that fills a step row can rely on every field being set. The two
 * RecyclerViews come back bare, since this class sets no adapter or layout manager on them.
 */
package com.teldatro.libaicheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libaicheck.R;

public final class ItemCompleteStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStepHeaderMarkCorner;

  /**
   * Typed as LinearLayout, so its children can be reached or added through ViewGroup methods. The
   * precaution text view is bound on its own by id rather than reached through this card.
   */
  @NonNull
  public final LinearLayout layoutStepPrecautionCard;

  @NonNull
  public final RecyclerView rvStepPhotos;

  @NonNull
  public final RecyclerView rvStepRefPhotos;

  @NonNull
  public final TextView tvStepCircleIndex;

  @NonNull
  public final TextView tvStepImportantBadge;

  @NonNull
  public final TextView tvStepMarkBadge;

  @NonNull
  public final TextView tvStepPrecautionText;

  @NonNull
  public final TextView tvStepStatusBadge;

  @NonNull
  public final TextView tvStepSubsteps;

  @NonNull
  public final TextView tvStepTitle;

  @NonNull
  public final View viewSeparator;

  private ItemCompleteStepBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStepHeaderMarkCorner, @NonNull LinearLayout layoutStepPrecautionCard,
      @NonNull RecyclerView rvStepPhotos, @NonNull RecyclerView rvStepRefPhotos,
      @NonNull TextView tvStepCircleIndex, @NonNull TextView tvStepImportantBadge,
      @NonNull TextView tvStepMarkBadge, @NonNull TextView tvStepPrecautionText,
      @NonNull TextView tvStepStatusBadge, @NonNull TextView tvStepSubsteps,
      @NonNull TextView tvStepTitle, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.ivStepHeaderMarkCorner = ivStepHeaderMarkCorner;
    this.layoutStepPrecautionCard = layoutStepPrecautionCard;
    this.rvStepPhotos = rvStepPhotos;
    this.rvStepRefPhotos = rvStepRefPhotos;
    this.tvStepCircleIndex = tvStepCircleIndex;
    this.tvStepImportantBadge = tvStepImportantBadge;
    this.tvStepMarkBadge = tvStepMarkBadge;
    this.tvStepPrecautionText = tvStepPrecautionText;
    this.tvStepStatusBadge = tvStepStatusBadge;
    this.tvStepSubsteps = tvStepSubsteps;
    this.tvStepTitle = tvStepTitle;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompleteStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompleteStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params from its XML width
    // and height, while keeping bind's argument the root itself. With attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_complete_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompleteStepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twelve lookups in a fixed order share the single id variable. Each assigns id first, so
    // leaving the block at a null lookup reports that exact view. For example, absence of
    // tv_step_mark_badge gives a message naming it and skips the five lookups after it.
    missingId: {
      id = R.id.iv_step_header_mark_corner;
      ImageView ivStepHeaderMarkCorner = ViewBindings.findChildViewById(rootView, id);
      if (ivStepHeaderMarkCorner == null) {
        break missingId;
      }

      id = R.id.layout_step_precaution_card;
      LinearLayout layoutStepPrecautionCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepPrecautionCard == null) {
        break missingId;
      }

      id = R.id.rv_step_photos;
      RecyclerView rvStepPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvStepPhotos == null) {
        break missingId;
      }

      id = R.id.rv_step_ref_photos;
      RecyclerView rvStepRefPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvStepRefPhotos == null) {
        break missingId;
      }

      id = R.id.tv_step_circle_index;
      TextView tvStepCircleIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvStepCircleIndex == null) {
        break missingId;
      }

      id = R.id.tv_step_important_badge;
      TextView tvStepImportantBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvStepImportantBadge == null) {
        break missingId;
      }

      id = R.id.tv_step_mark_badge;
      TextView tvStepMarkBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvStepMarkBadge == null) {
        break missingId;
      }

      id = R.id.tv_step_precaution_text;
      TextView tvStepPrecautionText = ViewBindings.findChildViewById(rootView, id);
      if (tvStepPrecautionText == null) {
        break missingId;
      }

      id = R.id.tv_step_status_badge;
      TextView tvStepStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvStepStatusBadge == null) {
        break missingId;
      }

      id = R.id.tv_step_substeps;
      TextView tvStepSubsteps = ViewBindings.findChildViewById(rootView, id);
      if (tvStepSubsteps == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      // Looked up as a plain View, so no cast is made and any view class under this id satisfies
      // the check.
      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root cast to LinearLayout is checked only here, after all children were found. A wrong
      // root type therefore surfaces as ClassCastException rather than the missing-view message.
      return new ItemCompleteStepBinding((LinearLayout) rootView, ivStepHeaderMarkCorner,
          layoutStepPrecautionCard, rvStepPhotos, rvStepRefPhotos, tvStepCircleIndex,
          tvStepImportantBadge, tvStepMarkBadge, tvStepPrecautionText, tvStepStatusBadge,
          tvStepSubsteps, tvStepTitle, viewSeparator);
    }
    // Resolving the name is deferred to this failure path, so a successful bind does no
    // resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
