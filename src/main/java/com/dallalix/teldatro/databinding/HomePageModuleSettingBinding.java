/*
 * Inflates the home_page_module_setting layout and holds typed references to its RelativeLayout
 * root, a RecyclerView, a StateView and a TextView. Callers either use inflate, which builds the
 * view tree and hands it to bind, or call bind directly on a tree inflated elsewhere. bind looks
 * up each required child by id in a fixed order and builds the binding only when all three are
 * found, so every public field is non-null once an instance exists.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;

public final class HomePageModuleSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView homePageModuleAll;

  @NonNull
  public final StateView homePageModuleStateview;

  @NonNull
  public final TextView tvModuleIntroduce;

  private HomePageModuleSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView homePageModuleAll, @NonNull StateView homePageModuleStateview,
      @NonNull TextView tvModuleIntroduce) {
    this.rootView = rootView;
    this.homePageModuleAll = homePageModuleAll;
    this.homePageModuleStateview = homePageModuleStateview;
    this.tvModuleIntroduce = tvModuleIntroduce;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageModuleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageModuleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent, when given, supply layout params.
    // The tree is then added by hand only on request, so the single-argument overload yields a
    // detached view.
    View root = inflater.inflate(R.layout.home_page_module_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageModuleSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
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

      id = R.id.tv_module_introduce;
      TextView tvModuleIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleIntroduce == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout; any other type
      // ends in a ClassCastException.
      return new HomePageModuleSettingBinding((RelativeLayout) rootView, homePageModuleAll,
          homePageModuleStateview, tvModuleIntroduce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
