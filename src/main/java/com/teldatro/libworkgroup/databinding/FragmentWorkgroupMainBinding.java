/*
 * Binds the fragment_workgroup_main layout, whose root is a DrawerLayout, to typed final fields so
 * callers reach each view without their own lookups. Callers either go through inflate, which
 * inflates the layout and hands the root to bind, or call bind directly on a root they already
 * have. bind looks up each required child by id, casts the root to DrawerLayout and passes
 * everything to the private constructor, so a binding exists only when every lookup succeeded. A
 * missing view stops construction with a NullPointerException naming that view's resource, and an
 * instance holds nothing beyond these view references.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teldatro.libworkgroup.R;
import com.teldatro.widget.CircleTextView;
import com.teldatro.widget.GridSelectLayout;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, since the constructor is private, so each field below is non-null
 * once a binding is returned; the fields are final, so a binding keeps pointing at the views of
 * one inflation and must be rebuilt if the layout is inflated again.
 */
public final class FragmentWorkgroupMainBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot; bind stores this same object here and in llRootview.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final CheckBox handoverAtMeCheckbox;

  @NonNull
  public final RelativeLayout handoverAtmeLayout;

  @NonNull
  public final CircleTextView handoverAtmeNotification;

  @NonNull
  public final CheckBox handoverIsMeCheckbox;

  @NonNull
  public final RelativeLayout handoverIsMeLayout;

  @NonNull
  public final StateView handoverListStateview;

  @NonNull
  public final RecyclerView handoverRecyclerview;

  @NonNull
  public final LinearLayout handoverSortCreatorLayout;

  @NonNull
  public final LinearLayout handoverSortDepartmentLayout;

  @NonNull
  public final LinearLayout handoverSortDrawerLayout;

  @NonNull
  public final RelativeLayout handoverSortLayout;

  @NonNull
  public final LinearLayout handoverSortMouduleLayout;

  @NonNull
  public final TextView handoverSortReset;

  @NonNull
  public final GridSelectLayout handoverSortSelectLayout;

  @NonNull
  public final TextView handoverSortSelectedCreator;

  @NonNull
  public final TextView handoverSortSelectedDepartment;

  @NonNull
  public final TextView handoverSortSelectedModule;

  @NonNull
  public final TextView handoverSortSubmit;

  @NonNull
  public final TextView handoverTextSort;

  @NonNull
  public final LottieAnimationView lavGood;

  @NonNull
  public final LinearLayout llAllRead;

  @NonNull
  public final LinearLayout llHandoverSortSelectTimeEnd;

  @NonNull
  public final LinearLayout llHandoverSortSelectTimeStart;

  @NonNull
  public final LinearLayout llLav;

  /**
   * Holds the same DrawerLayout object as rootView, taken by casting the root rather than by an id
   * lookup, so calls through either reference act on one view.
   */
  @NonNull
  public final DrawerLayout llRootview;

  @NonNull
  public final SmartRefreshLayout newRefreshLayout;

  @NonNull
  public final RelativeLayout rlHandoverReportForm;

  @NonNull
  public final TextView tvAllRead;

  @NonNull
  public final TextView tvHandoverSortSelectTimeEnd;

  @NonNull
  public final TextView tvHandoverSortSelectTimeStart;

  @NonNull
  public final TextView tvUnreadCount;

  @NonNull
  public final TextView workcircleItemNum;

  /**
   * Only assigns references and does no checks of its own, relying on bind to have rejected every
   * null first; adding a view means adding a parameter, an assignment here and a lookup in bind.
   */
  private FragmentWorkgroupMainBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout flBg,
      @NonNull CheckBox handoverAtMeCheckbox, @NonNull RelativeLayout handoverAtmeLayout,
      @NonNull CircleTextView handoverAtmeNotification, @NonNull CheckBox handoverIsMeCheckbox,
      @NonNull RelativeLayout handoverIsMeLayout, @NonNull StateView handoverListStateview,
      @NonNull RecyclerView handoverRecyclerview,
      @NonNull LinearLayout handoverSortCreatorLayout,
      @NonNull LinearLayout handoverSortDepartmentLayout,
      @NonNull
      LinearLayout handoverSortDrawerLayout,
      @NonNull RelativeLayout handoverSortLayout, @NonNull LinearLayout handoverSortMouduleLayout,
      @NonNull TextView handoverSortReset, @NonNull GridSelectLayout handoverSortSelectLayout,
      @NonNull TextView handoverSortSelectedCreator,
      @NonNull TextView handoverSortSelectedDepartment,
      @NonNull TextView handoverSortSelectedModule, @NonNull TextView handoverSortSubmit,
      @NonNull TextView handoverTextSort, @NonNull LottieAnimationView lavGood,
      @NonNull LinearLayout llAllRead, @NonNull LinearLayout llHandoverSortSelectTimeEnd,
      @NonNull LinearLayout llHandoverSortSelectTimeStart, @NonNull LinearLayout llLav,
      @NonNull DrawerLayout llRootview, @NonNull SmartRefreshLayout newRefreshLayout,
      @NonNull RelativeLayout rlHandoverReportForm, @NonNull TextView tvAllRead,
      @NonNull TextView tvHandoverSortSelectTimeEnd,
      @NonNull TextView tvHandoverSortSelectTimeStart, @NonNull TextView tvUnreadCount,
      @NonNull TextView workcircleItemNum) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.handoverAtMeCheckbox = handoverAtMeCheckbox;
    this.handoverAtmeLayout = handoverAtmeLayout;
    this.handoverAtmeNotification = handoverAtmeNotification;
    this.handoverIsMeCheckbox = handoverIsMeCheckbox;
    this.handoverIsMeLayout = handoverIsMeLayout;
    this.handoverListStateview = handoverListStateview;
    this.handoverRecyclerview = handoverRecyclerview;
    this.handoverSortCreatorLayout = handoverSortCreatorLayout;
    this.handoverSortDepartmentLayout = handoverSortDepartmentLayout;
    this.handoverSortDrawerLayout = handoverSortDrawerLayout;
    this.handoverSortLayout = handoverSortLayout;
    this.handoverSortMouduleLayout = handoverSortMouduleLayout;
    this.handoverSortReset = handoverSortReset;
    this.handoverSortSelectLayout = handoverSortSelectLayout;
    this.handoverSortSelectedCreator = handoverSortSelectedCreator;
    this.handoverSortSelectedDepartment = handoverSortSelectedDepartment;
    this.handoverSortSelectedModule = handoverSortSelectedModule;
    this.handoverSortSubmit = handoverSortSubmit;
    this.handoverTextSort = handoverTextSort;
    this.lavGood = lavGood;
    this.llAllRead = llAllRead;
    this.llHandoverSortSelectTimeEnd = llHandoverSortSelectTimeEnd;
    this.llHandoverSortSelectTimeStart = llHandoverSortSelectTimeStart;
    this.llLav = llLav;
    this.llRootview = llRootview;
    this.newRefreshLayout = newRefreshLayout;
    this.rlHandoverReportForm = rlHandoverReportForm;
    this.tvAllRead = tvAllRead;
    this.tvHandoverSortSelectTimeEnd = tvHandoverSortSelectTimeEnd;
    this.tvHandoverSortSelectTimeStart = tvHandoverSortSelectTimeStart;
    this.tvUnreadCount = tvUnreadCount;
    this.workcircleItemNum = workcircleItemNum;
  }

  /**
   * Returns the root typed as DrawerLayout, narrowing the View return type of the ViewBinding
   * interface, so callers can use drawer methods without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere; the caller places getRoot() itself.
   */
  @NonNull
  public static FragmentWorkgroupMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the root is added
   * with parent.addView.
   */
  @NonNull
  public static FragmentWorkgroupMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when a parent is given: the parent only supplies layout
    // params for the root, and attaching is done separately below, so this call always returns the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_workgroup_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Works on a root from any source, such as a view inflated elsewhere; the root must be a
   * DrawerLayout, or the cast further down throws ClassCastException.
   */
  @NonNull
  public static FragmentWorkgroupMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block is left either by the return at its end or by a break, and only the break
    // path reaches the throw below, with id still holding the last id tried.
    missingId: {
      // id is assigned before each lookup so that on a break it names the view that failed; for
      // example, if fl_bg is found but handover_at_me_checkbox is not, id ends as
      // R.id.handover_at_me_checkbox and none of the later lookups run.
      id = R.id.fl_bg;
      // findChildViewById returns a generic type that is cast on assignment, so a view that has
      // this id but is not a FrameLayout fails here with ClassCastException instead of the
      // missing-view message.
      FrameLayout flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.handover_at_me_checkbox;
      CheckBox handoverAtMeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (handoverAtMeCheckbox == null) {
        break missingId;
      }

      id = R.id.handover_atme_layout;
      RelativeLayout handoverAtmeLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverAtmeLayout == null) {
        break missingId;
      }

      id = R.id.handover_atme_notification;
      CircleTextView handoverAtmeNotification = ViewBindings.findChildViewById(rootView, id);
      if (handoverAtmeNotification == null) {
        break missingId;
      }

      id = R.id.handover_is_me_checkbox;
      CheckBox handoverIsMeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (handoverIsMeCheckbox == null) {
        break missingId;
      }

      id = R.id.handover_is_me_layout;
      RelativeLayout handoverIsMeLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverIsMeLayout == null) {
        break missingId;
      }

      id = R.id.handover_list_stateview;
      StateView handoverListStateview = ViewBindings.findChildViewById(rootView, id);
      if (handoverListStateview == null) {
        break missingId;
      }

      id = R.id.handover_recyclerview;
      RecyclerView handoverRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (handoverRecyclerview == null) {
        break missingId;
      }

      id = R.id.handover_sort_creator_layout;
      LinearLayout handoverSortCreatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverSortCreatorLayout == null) {
        break missingId;
      }

      id = R.id.handover_sort_department_layout;
      LinearLayout handoverSortDepartmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverSortDepartmentLayout == null) {
        break missingId;
      }

      id = R.id.handover_sort_drawer_layout;
      LinearLayout handoverSortDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverSortDrawerLayout == null) {
        break missingId;
      }

      id = R.id.handover_sort_layout;
      RelativeLayout handoverSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverSortLayout == null) {
        break missingId;
      }

      id = R.id.handover_sort_moudule_layout;
      LinearLayout handoverSortMouduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverSortMouduleLayout == null) {
        break missingId;
      }

      id = R.id.handover_sort_reset;
      TextView handoverSortReset = ViewBindings.findChildViewById(rootView, id);
      if (handoverSortReset == null) {
        break missingId;
      }

      id = R.id.handover_sort_select_layout;
      GridSelectLayout handoverSortSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverSortSelectLayout == null) {
        break missingId;
      }

      id = R.id.handover_sort_selected_creator;
      TextView handoverSortSelectedCreator = ViewBindings.findChildViewById(rootView, id);
      if (handoverSortSelectedCreator == null) {
        break missingId;
      }

      id = R.id.handover_sort_selected_department;
      TextView handoverSortSelectedDepartment = ViewBindings.findChildViewById(rootView, id);
      if (handoverSortSelectedDepartment == null) {
        break missingId;
      }

      id = R.id.handover_sort_selected_module;
      TextView handoverSortSelectedModule = ViewBindings.findChildViewById(rootView, id);
      if (handoverSortSelectedModule == null) {
        break missingId;
      }

      id = R.id.handover_sort_submit;
      TextView handoverSortSubmit = ViewBindings.findChildViewById(rootView, id);
      if (handoverSortSubmit == null) {
        break missingId;
      }

      id = R.id.handover_text_sort;
      TextView handoverTextSort = ViewBindings.findChildViewById(rootView, id);
      if (handoverTextSort == null) {
        break missingId;
      }

      id = R.id.lav_good;
      LottieAnimationView lavGood = ViewBindings.findChildViewById(rootView, id);
      if (lavGood == null) {
        break missingId;
      }

      id = R.id.ll_all_read;
      LinearLayout llAllRead = ViewBindings.findChildViewById(rootView, id);
      if (llAllRead == null) {
        break missingId;
      }

      id = R.id.ll_handover_sort_select_time_end;
      LinearLayout llHandoverSortSelectTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (llHandoverSortSelectTimeEnd == null) {
        break missingId;
      }

      id = R.id.ll_handover_sort_select_time_start;
      LinearLayout llHandoverSortSelectTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (llHandoverSortSelectTimeStart == null) {
        break missingId;
      }

      id = R.id.ll_lav;
      LinearLayout llLav = ViewBindings.findChildViewById(rootView, id);
      if (llLav == null) {
        break missingId;
      }

      // The root itself fills llRootview by a cast, not a lookup, so it cannot be missing; if the
      // root is not a DrawerLayout this throws ClassCastException even though all the earlier
      // lookups succeeded.
      DrawerLayout llRootview = (DrawerLayout) rootView;

      id = R.id.new_refresh_layout;
      SmartRefreshLayout newRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (newRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_handover_report_form;
      RelativeLayout rlHandoverReportForm = ViewBindings.findChildViewById(rootView, id);
      if (rlHandoverReportForm == null) {
        break missingId;
      }

      id = R.id.tv_all_read;
      TextView tvAllRead = ViewBindings.findChildViewById(rootView, id);
      if (tvAllRead == null) {
        break missingId;
      }

      id = R.id.tv_handover_sort_select_time_end;
      TextView tvHandoverSortSelectTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoverSortSelectTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_handover_sort_select_time_start;
      TextView tvHandoverSortSelectTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoverSortSelectTimeStart == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.workcircle_item_num;
      TextView workcircleItemNum = ViewBindings.findChildViewById(rootView, id);
      if (workcircleItemNum == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the root is cast again for the rootView
      // parameter, so rootView and llRootview end up as one object.
      return new FragmentWorkgroupMainBinding((DrawerLayout) rootView, flBg, handoverAtMeCheckbox,
          handoverAtmeLayout, handoverAtmeNotification, handoverIsMeCheckbox, handoverIsMeLayout,
          handoverListStateview, handoverRecyclerview, handoverSortCreatorLayout,
          handoverSortDepartmentLayout, handoverSortDrawerLayout, handoverSortLayout,
          handoverSortMouduleLayout, handoverSortReset, handoverSortSelectLayout,
          handoverSortSelectedCreator, handoverSortSelectedDepartment, handoverSortSelectedModule,
          handoverSortSubmit, handoverTextSort, lavGood, llAllRead, llHandoverSortSelectTimeEnd,
          llHandoverSortSelectTimeStart, llLav, llRootview, newRefreshLayout, rlHandoverReportForm,
          tvAllRead, tvHandoverSortSelectTimeEnd, tvHandoverSortSelectTimeStart, tvUnreadCount,
          workcircleItemNum);
    }
    // getResourceName turns the numeric id into its resource name, so the error names the view,
    // such as handover_sort_submit, instead of a bare integer; it throws
    // Resources.NotFoundException if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, so callers of inflate or bind get
    // no compile-time warning, and a layout lacking any required id fails only at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
