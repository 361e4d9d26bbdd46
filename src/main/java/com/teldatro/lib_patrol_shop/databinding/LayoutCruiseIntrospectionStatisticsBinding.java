/*
 * Wraps the statistics card layout (layout_cruise_introspection_statistics), whose root is a
 * FrameLayout, exposing its text views, two LinearLayout containers and an arrow ImageView as
 * typed fields. Callers obtain a binding through either inflate overload, which inflates the
 * layout and passes its root to bind; bind can also be used on a root that was inflated elsewhere.
 * bind resolves the nine child views in a fixed order and either constructs the binding or throws
 * naming the first ID it could not find. One field, introspectionStatistics, is not looked up at
 * all but is the root view itself.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class LayoutCruiseIntrospectionStatisticsBinding implements ViewBinding {
  /**
   * Returned by getRoot; refers to the same object as introspectionStatistics.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView atvRequreTime;

  @NonNull
  public final AppCompatTextView atvTimeName;

  @NonNull
  public final TextView introsepectionScore;

  @NonNull
  public final TextView introsepectionTemplateName;

  /**
   * Holds the root FrameLayout itself rather than a child; both it and rootView come from the one
   * view passed to bind.
   */
  @NonNull
  public final FrameLayout introspectionStatistics;

  @NonNull
  public final AppCompatTextView layoutCruiseStatisticsProgress;

  @NonNull
  public final AppCompatTextView layoutCruiseStatisticsTime;

  @NonNull
  public final LinearLayout layoutCruiseStatisticsTimeLayout;

  @NonNull
  public final LinearLayout llTemplate;

  @NonNull
  public final ImageView righarrow;

  /**
   * Reachable only through bind, which supplies every argument non-null after its lookups succeed.
   */
  private LayoutCruiseIntrospectionStatisticsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView atvRequreTime, @NonNull AppCompatTextView atvTimeName,
      @NonNull TextView introsepectionScore, @NonNull TextView introsepectionTemplateName,
      @NonNull FrameLayout introspectionStatistics,
      @NonNull AppCompatTextView layoutCruiseStatisticsProgress,
      @NonNull AppCompatTextView layoutCruiseStatisticsTime,
      @NonNull LinearLayout layoutCruiseStatisticsTimeLayout, @NonNull LinearLayout llTemplate,
      @NonNull ImageView righarrow) {
    this.rootView = rootView;
    this.atvRequreTime = atvRequreTime;
    this.atvTimeName = atvTimeName;
    this.introsepectionScore = introsepectionScore;
    this.introsepectionTemplateName = introsepectionTemplateName;
    this.introspectionStatistics = introspectionStatistics;
    this.layoutCruiseStatisticsProgress = layoutCruiseStatisticsProgress;
    this.layoutCruiseStatisticsTime = layoutCruiseStatisticsTime;
    this.layoutCruiseStatisticsTimeLayout = layoutCruiseStatisticsTimeLayout;
    this.llTemplate = llTemplate;
    this.righarrow = righarrow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCruiseIntrospectionStatisticsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout_* attributes are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCruiseIntrospectionStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case and adds the view to parent separately, so
    // bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_cruise_introspection_statistics, parent, false);
    // When attachToParent is true, parent must be non-null for addView to be called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCruiseIntrospectionStatisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path; since id is
    // assigned before each search, after a break it holds the ID that came back null, e.g.
    // R.id.introsepection_score if the two AppCompatTextView lookups succeeded and that one
    // failed.
    missingId: {
      id = R.id.atv_requre_time;
      AppCompatTextView atvRequreTime = ViewBindings.findChildViewById(rootView, id);
      if (atvRequreTime == null) {
        break missingId;
      }

      id = R.id.atv_time_name;
      AppCompatTextView atvTimeName = ViewBindings.findChildViewById(rootView, id);
      if (atvTimeName == null) {
        break missingId;
      }

      id = R.id.introsepection_score;
      TextView introsepectionScore = ViewBindings.findChildViewById(rootView, id);
      if (introsepectionScore == null) {
        break missingId;
      }

      id = R.id.introsepection_template_name;
      TextView introsepectionTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (introsepectionTemplateName == null) {
        break missingId;
      }

      // The root carries this ID, so it is taken by casting rootView instead of a child lookup;
      // the step leaves id unchanged, so a later miss still reports the right view.
      FrameLayout introspectionStatistics = (FrameLayout) rootView;

      id = R.id.layout_cruise_statistics_progress;
      AppCompatTextView layoutCruiseStatisticsProgress = ViewBindings.findChildViewById(rootView,
          id);
      if (layoutCruiseStatisticsProgress == null) {
        break missingId;
      }

      id = R.id.layout_cruise_statistics_time;
      AppCompatTextView layoutCruiseStatisticsTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutCruiseStatisticsTime == null) {
        break missingId;
      }

      id = R.id.layout_cruise_statistics_time_layout;
      LinearLayout layoutCruiseStatisticsTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutCruiseStatisticsTimeLayout == null) {
        break missingId;
      }

      id = R.id.ll_template;
      LinearLayout llTemplate = ViewBindings.findChildViewById(rootView, id);
      if (llTemplate == null) {
        break missingId;
      }

      id = R.id.righarrow;
      ImageView righarrow = ViewBindings.findChildViewById(rootView, id);
      if (righarrow == null) {
        break missingId;
      }

      // rootView is cast a second time here; a root that is not a FrameLayout fails with
      // ClassCastException at the earlier cast, before any later lookup runs.
      return new LayoutCruiseIntrospectionStatisticsBinding((FrameLayout) rootView, atvRequreTime,
          atvTimeName, introsepectionScore, introsepectionTemplateName, introspectionStatistics,
          layoutCruiseStatisticsProgress, layoutCruiseStatisticsTime,
          layoutCruiseStatisticsTimeLayout, llTemplate, righarrow);
    }
    // getResourceName turns the stored integer ID into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
