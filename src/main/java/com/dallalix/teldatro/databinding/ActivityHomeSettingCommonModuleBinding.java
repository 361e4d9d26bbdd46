/*
 * Binds the activity_home_setting_common_module layout. inflate builds a LinearLayout-rooted tree,
 * and bind locates a list, a state view, a back image and two text views by id, storing them in
 * final fields. Each lookup must succeed before the next runs, and only a complete set yields a
 * binding. Otherwise a NullPointerException names the first child not found.
 */
package com.dallalix.teldatro.databinding;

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

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;

public final class ActivityHomeSettingCommonModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView homePageModuleAll;

  @NonNull
  public final StateView homePageModuleStateview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvModuleIntroduce;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after every reference has been checked against
   * null.
   */
  private ActivityHomeSettingCommonModuleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView homePageModuleAll, @NonNull StateView homePageModuleStateview,
      @NonNull ImageView ivBack, @NonNull TextView tvModuleIntroduce, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.homePageModuleAll = homePageModuleAll;
    this.homePageModuleStateview = homePageModuleStateview;
    this.ivBack = ivBack;
    this.tvModuleIntroduce = tvModuleIntroduce;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeSettingCommonModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root has no container layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeSettingCommonModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout params. Attaching happens through
    // addView, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_home_setting_common_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeSettingCommonModuleBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.home_page_module_all;
      RecyclerView homePageModuleAll = ViewBindings.findChildViewById(rootView, id);
      if (homePageModuleAll == null) {
        break missingId;
      }

      id = R.id.home_page_module_stateview;
      StateView homePageModuleStateview = ViewBindings.findChildViewById(rootView, id);
      if (homePageModuleStateview == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_module_introduce;
      TextView tvModuleIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout. Any other root type throws
      // ClassCastException here even when all five children exist.
      return new ActivityHomeSettingCommonModuleBinding((LinearLayout) rootView, homePageModuleAll,
          homePageModuleStateview, ivBack, tvModuleIntroduce, tvTitle);
    }
    // id holds the last id tried, which is the missing one. With no tv_title, for example, the
    // name resolves to <package>:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
