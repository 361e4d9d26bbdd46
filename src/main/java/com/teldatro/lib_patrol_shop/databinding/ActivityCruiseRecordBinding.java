/*
 * Holds typed references to the views of the activity_cruise_record layout, whose root is a
 * DrawerLayout. The views are text views, linear layouts, three check boxes, a RecyclerView, a
 * SmartRefreshLayout and a StateView. An instance comes from inflate, which inflates the layout
 * and passes the root to bind, or from bind called on an existing view. bind looks the views up
 * one at a time in a fixed order, stops at the first one that is absent and throws with that
 * view's resource name, so a constructed binding never holds a null field. Every field is final
 * and is set once in the private constructor.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Each public field is a view found inside the root, except cruiseRecordDrawerLayout, which is the
 * root itself.
 */
public final class ActivityCruiseRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as cruiseRecordDrawerLayout, because bind fills
   * both from one cast of its argument.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView cruiseRecordContact;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View cruiseRecordCover;

  @NonNull
  public final LinearLayout cruiseRecordCruiserLayout;

  /**
   * Refers to the same DrawerLayout as rootView, so opening or closing the drawer through either
   * reference acts on one view.
   */
  @NonNull
  public final DrawerLayout cruiseRecordDrawerLayout;

  @NonNull
  public final TextView cruiseRecordEndTime;

  @NonNull
  public final LinearLayout cruiseRecordFilterLayout;

  @NonNull
  public final LinearLayout cruiseRecordListLayout;

  @NonNull
  public final LinearLayout cruiseRecordMethodLayout;

  @NonNull
  public final TextView cruiseRecordMethodText;

  @NonNull
  public final TextView cruiseRecordOrg;

  @NonNull
  public final TextView cruiseRecordSortReset;

  @NonNull
  public final TextView cruiseRecordSortSubmit;

  @NonNull
  public final TextView cruiseRecordStartTime;

  @NonNull
  public final LinearLayout cruiseRecordStatusLayout;

  @NonNull
  public final TextView cruiseRecordStatusText;

  @NonNull
  public final TextView cruiseTemplate;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llDataSource;

  @NonNull
  public final LinearLayout llOrg;

  @NonNull
  public final LinearLayout llTemplate;

  /**
   * Each of these three CheckBox fields keeps its own checked state; nothing in this class makes
   * them mutually exclusive.
   */
  @NonNull
  public final CheckBox rbCruise;

  @NonNull
  public final CheckBox rbCruiseTask;

  @NonNull
  public final CheckBox rbInspectionPlan;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvCruiseRecordCruiser;

  /**
   * Private, so instances come only from bind once every lookup has succeeded. The parameter order
   * must match both the field assignments and the call in bind. Many parameters share a type, so
   * swapping two of them would still compile but would wire the wrong views.
   */
  private ActivityCruiseRecordBinding(@NonNull DrawerLayout rootView,
      @NonNull TextView cruiseRecordContact, @NonNull View cruiseRecordCover,
      @NonNull LinearLayout cruiseRecordCruiserLayout,
      @NonNull DrawerLayout cruiseRecordDrawerLayout, @NonNull TextView cruiseRecordEndTime,
      @NonNull LinearLayout cruiseRecordFilterLayout, @NonNull LinearLayout cruiseRecordListLayout,
      @NonNull LinearLayout cruiseRecordMethodLayout, @NonNull TextView cruiseRecordMethodText,
      @NonNull TextView cruiseRecordOrg, @NonNull TextView cruiseRecordSortReset,
      @NonNull TextView cruiseRecordSortSubmit, @NonNull TextView cruiseRecordStartTime,
      @NonNull LinearLayout cruiseRecordStatusLayout, @NonNull TextView cruiseRecordStatusText,
      @NonNull TextView cruiseTemplate, @NonNull LinearLayout llContact,
      @NonNull LinearLayout llDataSource, @NonNull LinearLayout llOrg,
      @NonNull LinearLayout llTemplate, @NonNull CheckBox rbCruise, @NonNull CheckBox rbCruiseTask,
      @NonNull CheckBox rbInspectionPlan, @NonNull RecyclerView recycleview,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull TextView tvCruiseRecordCruiser) {
    this.rootView = rootView;
    this.cruiseRecordContact = cruiseRecordContact;
    this.cruiseRecordCover = cruiseRecordCover;
    this.cruiseRecordCruiserLayout = cruiseRecordCruiserLayout;
    this.cruiseRecordDrawerLayout = cruiseRecordDrawerLayout;
    this.cruiseRecordEndTime = cruiseRecordEndTime;
    this.cruiseRecordFilterLayout = cruiseRecordFilterLayout;
    this.cruiseRecordListLayout = cruiseRecordListLayout;
    this.cruiseRecordMethodLayout = cruiseRecordMethodLayout;
    this.cruiseRecordMethodText = cruiseRecordMethodText;
    this.cruiseRecordOrg = cruiseRecordOrg;
    this.cruiseRecordSortReset = cruiseRecordSortReset;
    this.cruiseRecordSortSubmit = cruiseRecordSortSubmit;
    this.cruiseRecordStartTime = cruiseRecordStartTime;
    this.cruiseRecordStatusLayout = cruiseRecordStatusLayout;
    this.cruiseRecordStatusText = cruiseRecordStatusText;
    this.cruiseTemplate = cruiseTemplate;
    this.llContact = llContact;
    this.llDataSource = llDataSource;
    this.llOrg = llOrg;
    this.llTemplate = llTemplate;
    this.rbCruise = rbCruise;
    this.rbCruiseTask = rbCruiseTask;
    this.rbInspectionPlan = rbInspectionPlan;
    this.recycleview = recycleview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvCruiseRecordCruiser = tvCruiseRecordCruiser;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the DrawerLayout that bind was given, typed more narrowly than the View declared by
    // ViewBinding.
    return rootView;
  }

  @NonNull
  public static ActivityCruiseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCruiseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout params. Passing false here and attaching below makes
    // the returned view the layout root, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.activity_cruise_record, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCruiseRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching. A break out of this labeled block therefore
    // leaves id naming exactly the view that was absent, and views later in the order are never
    // looked up.
    missingId: {
      id = R.id.cruise_record_contact;
      // Returns null rather than throwing when no descendant carries the ID. The result is cast to
      // the type of the variable it is assigned to, so a view of another class with this ID fails
      // here with a ClassCastException.
      TextView cruiseRecordContact = ViewBindings.findChildViewById(rootView, id);
      if (cruiseRecordContact == null) {
        break missingId;
      }

      id = R.id.cruise_record_cover;
      // Because the variable is a plain View, a widget of any type with this ID passes the lookup.
      View cruiseRecordCover = ViewBindings.findChildViewById(rootView, id);
      if (cruiseRecordCover == null) {
        break missingId;
      }

      id = R.id.cruise_record_cruiser_layout;
      LinearLayout cruiseRecordCruiserLayout = ViewBindings.findChildViewById(rootView, id);
      if (cruiseRecordCruiserLayout == null) {
        break missingId;
      }

      // The drawer layout is the root view itself, so it is taken by casting instead of being
      // searched for, and it needs no null check. If the root is not a DrawerLayout, this cast
      // throws a ClassCastException before any later lookup runs.
      DrawerLayout cruiseRecordDrawerLayout = (DrawerLayout) rootView;

      id = R.id.cruise_record_end_time;
      TextView cruiseRecordEndTime = ViewBindings.findChildViewById(rootView, id);
      if (cruiseRecordEndTime == null) {
        break missingId;
      }

      id = R.id.cruise_record_filter_layout;
      LinearLayout cruiseRecordFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (cruiseRecordFilterLayout == null) {
        break missingId;
      }

      id = R.id.cruise_record_list_layout;
      LinearLayout cruiseRecordListLayout = ViewBindings.findChildViewById(rootView, id);
      if (cruiseRecordListLayout == null) {
        break missingId;
      }

      id = R.id.cruise_record_method_layout;
      LinearLayout cruiseRecordMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (cruiseRecordMethodLayout == null) {
        break missingId;
      }

      id = R.id.cruise_record_method_text;
      TextView cruiseRecordMethodText = ViewBindings.findChildViewById(rootView, id);
      if (cruiseRecordMethodText == null) {
        break missingId;
      }

      id = R.id.cruise_record_org;
      TextView cruiseRecordOrg = ViewBindings.findChildViewById(rootView, id);
      if (cruiseRecordOrg == null) {
        break missingId;
      }

      id = R.id.cruise_record_sort_reset;
      TextView cruiseRecordSortReset = ViewBindings.findChildViewById(rootView, id);
      if (cruiseRecordSortReset == null) {
        break missingId;
      }

      id = R.id.cruise_record_sort_submit;
      TextView cruiseRecordSortSubmit = ViewBindings.findChildViewById(rootView, id);
      if (cruiseRecordSortSubmit == null) {
        break missingId;
      }

      id = R.id.cruise_record_start_time;
      TextView cruiseRecordStartTime = ViewBindings.findChildViewById(rootView, id);
      if (cruiseRecordStartTime == null) {
        break missingId;
      }

      id = R.id.cruise_record_status_layout;
      LinearLayout cruiseRecordStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (cruiseRecordStatusLayout == null) {
        break missingId;
      }

      id = R.id.cruise_record_status_text;
      TextView cruiseRecordStatusText = ViewBindings.findChildViewById(rootView, id);
      if (cruiseRecordStatusText == null) {
        break missingId;
      }

      id = R.id.cruise_template;
      TextView cruiseTemplate = ViewBindings.findChildViewById(rootView, id);
      if (cruiseTemplate == null) {
        break missingId;
      }

      id = R.id.ll_contact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.ll_data_source;
      LinearLayout llDataSource = ViewBindings.findChildViewById(rootView, id);
      if (llDataSource == null) {
        break missingId;
      }

      id = R.id.ll_org;
      LinearLayout llOrg = ViewBindings.findChildViewById(rootView, id);
      if (llOrg == null) {
        break missingId;
      }

      id = R.id.ll_template;
      LinearLayout llTemplate = ViewBindings.findChildViewById(rootView, id);
      if (llTemplate == null) {
        break missingId;
      }

      id = R.id.rb_cruise;
      CheckBox rbCruise = ViewBindings.findChildViewById(rootView, id);
      if (rbCruise == null) {
        break missingId;
      }

      id = R.id.rb_cruise_task;
      CheckBox rbCruiseTask = ViewBindings.findChildViewById(rootView, id);
      if (rbCruiseTask == null) {
        break missingId;
      }

      id = R.id.rb_inspection_plan;
      CheckBox rbInspectionPlan = ViewBindings.findChildViewById(rootView, id);
      if (rbInspectionPlan == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      // The lookup matches only by ID, so this library widget is found the same way as the
      // platform views.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_cruise_record_cruiser;
      // This is the last lookup; reaching the return below means every view in the order was
      // found.
      TextView tvCruiseRecordCruiser = ViewBindings.findChildViewById(rootView, id);
      if (tvCruiseRecordCruiser == null) {
        break missingId;
      }

      // rootView is cast to DrawerLayout again here for the root field. It cannot fail here,
      // because the same cast already succeeded above, so rootView and cruiseRecordDrawerLayout
      // end up holding one object.
      return new ActivityCruiseRecordBinding((DrawerLayout) rootView, cruiseRecordContact,
          cruiseRecordCover, cruiseRecordCruiserLayout, cruiseRecordDrawerLayout,
          cruiseRecordEndTime, cruiseRecordFilterLayout, cruiseRecordListLayout,
          cruiseRecordMethodLayout, cruiseRecordMethodText, cruiseRecordOrg, cruiseRecordSortReset,
          cruiseRecordSortSubmit, cruiseRecordStartTime, cruiseRecordStatusLayout,
          cruiseRecordStatusText, cruiseTemplate, llContact, llDataSource, llOrg, llTemplate,
          rbCruise, rbCruiseTask, rbInspectionPlan, recycleview, smartRefreshLayout, stateview,
          tvCruiseRecordCruiser);
    }
    // getResourceName turns the numeric ID left in id into a package:type/entry name. For example,
    // if the very first lookup fails, id is R.id.cruise_record_contact and the message ends in
    // ":id/cruise_record_contact".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
