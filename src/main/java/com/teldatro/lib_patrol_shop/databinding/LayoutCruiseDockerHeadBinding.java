/*
 * Binds the cruise docker head layout, giving typed access to twenty-six named descendants of its
 * ConstraintLayout root, among them a CruiseProgressPointChartView. Data flows one way: inflate
 * builds the view tree, optionally adds it to a parent, and passes it to bind. bind resolves each
 * id in a fixed order and then builds the binding through the private constructor. The first
 * absent id aborts with a NullPointerException naming that id. The binding holds references to the
 * views rather than copies, so changes made through a field show on screen.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.lib_patrol_shop.widgets.CruiseProgressPointChartView;

public final class LayoutCruiseDockerHeadBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, cast to ConstraintLayout; getRoot is its only accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four con*Layout fields are typed ConstraintLayout, so the views found for those ids must
   * be ConstraintLayouts or subclasses, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout conQualifiedLayout;

  @NonNull
  public final ConstraintLayout conUndoLayout;

  @NonNull
  public final ConstraintLayout conUnfitLayout;

  @NonNull
  public final ConstraintLayout conUnqualifiedLayout;

  @NonNull
  public final LinearLayout linProgress;

  /**
   * The lookup for this id is assigned straight to this custom widget type, so the layout must use
   * CruiseProgressPointChartView or a subclass there; any other view class fails the implicit cast
   * in bind.
   */
  @NonNull
  public final CruiseProgressPointChartView progressChartView;

  /**
   * Typed AppCompatTextView rather than TextView, so a plain TextView under this id would make
   * bind throw a ClassCastException instead of returning.
   */
  @NonNull
  public final AppCompatTextView qualifiedTv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final RelativeLayout rlProgressContent;

  @NonNull
  public final RelativeLayout rlTemplate;

  @NonNull
  public final AppCompatTextView tagQualifyTv;

  @NonNull
  public final AppCompatTextView tagUndoTv;

  @NonNull
  public final AppCompatTextView tagUnfitTv;

  @NonNull
  public final AppCompatTextView tagUnqualifyTv;

  @NonNull
  public final TextView tvCategoriesDesc;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationDesc;

  @NonNull
  public final TextView tvProgressDesc;

  @NonNull
  public final TextView tvSingleCardSubmit;

  @NonNull
  public final TextView tvTemplateDesc;

  @NonNull
  public final TextView tvTemplateName;

  @NonNull
  public final TextView tvTotalScore;

  @NonNull
  public final TextView tvTotalScoreDesc;

  @NonNull
  public final AppCompatTextView undoTv;

  @NonNull
  public final AppCompatTextView unfitTv;

  @NonNull
  public final AppCompatTextView unqualifiedTv;

  /**
   * Only bind calls this, after every argument has passed its null check; the constructor just
   * copies the references into the final fields in parameter order.
   */
  private LayoutCruiseDockerHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conQualifiedLayout, @NonNull ConstraintLayout conUndoLayout,
      @NonNull ConstraintLayout conUnfitLayout, @NonNull ConstraintLayout conUnqualifiedLayout,
      @NonNull LinearLayout linProgress, @NonNull CruiseProgressPointChartView progressChartView,
      @NonNull AppCompatTextView qualifiedTv, @NonNull ImageView rightIv,
      @NonNull RelativeLayout rlProgressContent, @NonNull RelativeLayout rlTemplate,
      @NonNull AppCompatTextView tagQualifyTv, @NonNull AppCompatTextView tagUndoTv,
      @NonNull AppCompatTextView tagUnfitTv, @NonNull AppCompatTextView tagUnqualifyTv,
      @NonNull TextView tvCategoriesDesc, @NonNull TextView tvDuration,
      @NonNull TextView tvDurationDesc, @NonNull TextView tvProgressDesc,
      @NonNull TextView tvSingleCardSubmit, @NonNull TextView tvTemplateDesc,
      @NonNull TextView tvTemplateName, @NonNull TextView tvTotalScore,
      @NonNull TextView tvTotalScoreDesc, @NonNull AppCompatTextView undoTv,
      @NonNull AppCompatTextView unfitTv, @NonNull AppCompatTextView unqualifiedTv) {
    this.rootView = rootView;
    this.conQualifiedLayout = conQualifiedLayout;
    this.conUndoLayout = conUndoLayout;
    this.conUnfitLayout = conUnfitLayout;
    this.conUnqualifiedLayout = conUnqualifiedLayout;
    this.linProgress = linProgress;
    this.progressChartView = progressChartView;
    this.qualifiedTv = qualifiedTv;
    this.rightIv = rightIv;
    this.rlProgressContent = rlProgressContent;
    this.rlTemplate = rlTemplate;
    this.tagQualifyTv = tagQualifyTv;
    this.tagUndoTv = tagUndoTv;
    this.tagUnfitTv = tagUnfitTv;
    this.tagUnqualifyTv = tagUnqualifyTv;
    this.tvCategoriesDesc = tvCategoriesDesc;
    this.tvDuration = tvDuration;
    this.tvDurationDesc = tvDurationDesc;
    this.tvProgressDesc = tvProgressDesc;
    this.tvSingleCardSubmit = tvSingleCardSubmit;
    this.tvTemplateDesc = tvTemplateDesc;
    this.tvTemplateName = tvTemplateName;
    this.tvTotalScore = tvTotalScore;
    this.tvTotalScoreDesc = tvTotalScoreDesc;
    this.undoTv = undoTv;
    this.unfitTv = unfitTv;
    this.unqualifiedTv = unqualifiedTv;
  }

  /**
   * Returns the root captured in bind, with whatever parent it has at the time of the call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the returned root is detached and carries no
   * parent-generated layout params.
   */
  @NonNull
  public static LayoutCruiseDockerHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent dereferences parent, so it must then be non-null; with false the parent
   * only supplies layout params.
   */
  @NonNull
  public static LayoutCruiseDockerHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because with true the inflater returns
    // the parent, and bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.layout_cruise_docker_head, parent, false);
    // Attaching here rather than in the inflater keeps root pointing at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any addView, so a failed bind can leave the root already inside the parent.
    return bind(root);
  }

  /**
   * Walks the ids from con_qualified_layout to unqualified_tv in the order shown. The first id
   * whose lookup returns null ends the walk. Example: if lin_progress and tv_duration are both
   * absent, id holds lin_progress at the break, so the exception names it and the later ids are
   * never searched.
   */
  @NonNull
  public static LayoutCruiseDockerHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block to the throw after it; the only normal exit is
    // the return inside.
    missingId: {
      id = R.id.con_qualified_layout;
      ConstraintLayout conQualifiedLayout = ViewBindings.findChildViewById(rootView, id);
      if (conQualifiedLayout == null) {
        break missingId;
      }

      id = R.id.con_undo_layout;
      ConstraintLayout conUndoLayout = ViewBindings.findChildViewById(rootView, id);
      if (conUndoLayout == null) {
        break missingId;
      }

      id = R.id.con_unfit_layout;
      ConstraintLayout conUnfitLayout = ViewBindings.findChildViewById(rootView, id);
      if (conUnfitLayout == null) {
        break missingId;
      }

      id = R.id.con_unqualified_layout;
      ConstraintLayout conUnqualifiedLayout = ViewBindings.findChildViewById(rootView, id);
      if (conUnqualifiedLayout == null) {
        break missingId;
      }

      id = R.id.lin_progress;
      LinearLayout linProgress = ViewBindings.findChildViewById(rootView, id);
      if (linProgress == null) {
        break missingId;
      }

      id = R.id.progress_chart_view;
      CruiseProgressPointChartView progressChartView = ViewBindings.findChildViewById(rootView, id);
      if (progressChartView == null) {
        break missingId;
      }

      // The same id names, such as qualified_tv, unfit_tv, unqualified_tv and right_iv, appear in
      // other layouts, but each lookup searches only under rootView, so views elsewhere are not
      // matched unless they sit in this tree.
      id = R.id.qualified_tv;
      AppCompatTextView qualifiedTv = ViewBindings.findChildViewById(rootView, id);
      if (qualifiedTv == null) {
        break missingId;
      }

      id = R.id.right_iv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.rl_progress_content;
      RelativeLayout rlProgressContent = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressContent == null) {
        break missingId;
      }

      id = R.id.rl_template;
      RelativeLayout rlTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rlTemplate == null) {
        break missingId;
      }

      id = R.id.tag_qualify_tv;
      AppCompatTextView tagQualifyTv = ViewBindings.findChildViewById(rootView, id);
      if (tagQualifyTv == null) {
        break missingId;
      }

      id = R.id.tag_undo_tv;
      AppCompatTextView tagUndoTv = ViewBindings.findChildViewById(rootView, id);
      if (tagUndoTv == null) {
        break missingId;
      }

      id = R.id.tag_unfit_tv;
      AppCompatTextView tagUnfitTv = ViewBindings.findChildViewById(rootView, id);
      if (tagUnfitTv == null) {
        break missingId;
      }

      id = R.id.tag_unqualify_tv;
      AppCompatTextView tagUnqualifyTv = ViewBindings.findChildViewById(rootView, id);
      if (tagUnqualifyTv == null) {
        break missingId;
      }

      id = R.id.tv_categories_desc;
      TextView tvCategoriesDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoriesDesc == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration_desc;
      TextView tvDurationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationDesc == null) {
        break missingId;
      }

      id = R.id.tv_progress_desc;
      TextView tvProgressDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDesc == null) {
        break missingId;
      }

      id = R.id.tv_single_card_submit;
      TextView tvSingleCardSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleCardSubmit == null) {
        break missingId;
      }

      id = R.id.tv_template_desc;
      TextView tvTemplateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateDesc == null) {
        break missingId;
      }

      id = R.id.tv_template_name;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      TextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = R.id.tv_total_score_desc;
      TextView tvTotalScoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScoreDesc == null) {
        break missingId;
      }

      id = R.id.undo_tv;
      AppCompatTextView undoTv = ViewBindings.findChildViewById(rootView, id);
      if (undoTv == null) {
        break missingId;
      }

      id = R.id.unfit_tv;
      AppCompatTextView unfitTv = ViewBindings.findChildViewById(rootView, id);
      if (unfitTv == null) {
        break missingId;
      }

      id = R.id.unqualified_tv;
      AppCompatTextView unqualifiedTv = ViewBindings.findChildViewById(rootView, id);
      if (unqualifiedTv == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded; the root cast is the last check, and a
      // non-ConstraintLayout root fails here with a ClassCastException.
      return new LayoutCruiseDockerHeadBinding((ConstraintLayout) rootView, conQualifiedLayout,
          conUndoLayout, conUnfitLayout, conUnqualifiedLayout, linProgress, progressChartView,
          qualifiedTv, rightIv, rlProgressContent, rlTemplate, tagQualifyTv, tagUndoTv, tagUnfitTv,
          tagUnqualifyTv, tvCategoriesDesc, tvDuration, tvDurationDesc, tvProgressDesc,
          tvSingleCardSubmit, tvTemplateDesc, tvTemplateName, tvTotalScore, tvTotalScoreDesc, undoTv,
          unfitTv, unqualifiedTv);
    }
    // id still holds the id whose lookup failed; getResourceName converts it to its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not a resource exception, so callers
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
