/*
 * Binds the popup_city_list layout, a picker made of a province list, a city list, a state view
 * and a title bar with cancel, confirm and title text views. Each inflate call produces the root
 * view and passes it to bind. bind resolves each required child by id in a fixed order and builds
 * an immutable holder. If the layout lacks any of them, bind throws instead of returning a partial
 * binding.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.certificate.MaxHeightLinearLayout;

public final class PopupCityListBinding implements ViewBinding {
  @NonNull
  private final MaxHeightLinearLayout rootView;

  @NonNull
  public final RecyclerView cityListCity;

  @NonNull
  public final StateView cityListLayoutStateView;

  @NonNull
  public final RecyclerView cityListProvince;

  @NonNull
  public final FrameLayout llBody;

  @NonNull
  public final MaxHeightLinearLayout llContent;

  @NonNull
  public final LinearLayoutCompat llTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private PopupCityListBinding(@NonNull MaxHeightLinearLayout rootView,
      @NonNull RecyclerView cityListCity, @NonNull StateView cityListLayoutStateView,
      @NonNull RecyclerView cityListProvince, @NonNull FrameLayout llBody,
      @NonNull MaxHeightLinearLayout llContent, @NonNull LinearLayoutCompat llTitle,
      @NonNull TextView tvCancel, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cityListCity = cityListCity;
    this.cityListLayoutStateView = cityListLayoutStateView;
    this.cityListProvince = cityListProvince;
    this.llBody = llBody;
    this.llContent = llContent;
    this.llTitle = llTitle;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaxHeightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCityListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_* attributes get no container to become layout
    // params. Use the three-argument form when the popup's parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by an explicit addView after inflation, so inflate always returns
    // the popup root. parent may be null only when attachToParent is false, since addView on a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.popup_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCityListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its id and breaks out of this block, so only the first missing
    // view in this order is reported. For example, if both ll_body and tv_title are absent, the
    // message names ll_body.
    missingId: {
      RecyclerView cityListCity = ViewBindings.findChildViewById(rootView, R.id.city_list_city);
      if (cityListCity == null) {
        id = R.id.city_list_city;
        break missingId;
      }

      StateView cityListLayoutStateView = ViewBindings.findChildViewById(rootView, R.id.city_list_layout_stateView);
      if (cityListLayoutStateView == null) {
        id = R.id.city_list_layout_stateView;
        break missingId;
      }

      RecyclerView cityListProvince = ViewBindings.findChildViewById(rootView, R.id.city_list_province);
      if (cityListProvince == null) {
        id = R.id.city_list_province;
        break missingId;
      }

      FrameLayout llBody = ViewBindings.findChildViewById(rootView, R.id.ll_body);
      if (llBody == null) {
        id = R.id.ll_body;
        break missingId;
      }

      // llContent is not looked up because it is the root itself, so it needs no null check and
      // always equals getRoot().
      MaxHeightLinearLayout llContent = (MaxHeightLinearLayout) rootView;

      LinearLayoutCompat llTitle = ViewBindings.findChildViewById(rootView, R.id.ll_title);
      if (llTitle == null) {
        id = R.id.ll_title;
        break missingId;
      }

      TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (tvCancel == null) {
        id = R.id.tv_cancel;
        break missingId;
      }

      TextView tvSure = ViewBindings.findChildViewById(rootView, R.id.tv_sure);
      if (tvSure == null) {
        id = R.id.tv_sure;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // The cast throws ClassCastException when bind receives a root that is not a
      // MaxHeightLinearLayout.
      return new PopupCityListBinding((MaxHeightLinearLayout) rootView, cityListCity,
          cityListLayoutStateView, cityListProvince, llBody, llContent, llTitle, tvCancel, tvSure,
          tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
