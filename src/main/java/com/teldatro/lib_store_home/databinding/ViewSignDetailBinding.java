/*
 * Binds the view_sign_detail layout, exposing its LinearLayout root and three TextViews that are
 * looked up once by id and kept in final public fields. inflate builds the tree and defers to
 * bind. bind either returns a fully populated binding or throws an exception naming the first id
 * it could not find.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class ViewSignDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView signDetailPeople;

  @NonNull
  public final TextView signDetailTime;

  @NonNull
  public final TextView signDetailTitle;

  private ViewSignDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView signDetailPeople, @NonNull TextView signDetailTime,
      @NonNull TextView signDetailTitle) {
    this.rootView = rootView;
    this.signDetailPeople = signDetailPeople;
    this.signDetailTime = signDetailTime;
    this.signDetailTitle = signDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the layout parameters match it. Adding happens separately below,
    // which is why the inflater's attach flag is fixed at false here.
    View root = inflater.inflate(R.layout.view_sign_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if sign_detail_time is absent, the second check breaks out with id equal to
    // R.id.sign_detail_time. The exception text is then the prefix followed by that id's full
    // resource name.
    missingId: {
      id = R.id.sign_detail_people;
      TextView signDetailPeople = ViewBindings.findChildViewById(rootView, id);
      if (signDetailPeople == null) {
        break missingId;
      }

      id = R.id.sign_detail_time;
      TextView signDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (signDetailTime == null) {
        break missingId;
      }

      id = R.id.sign_detail_title;
      TextView signDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (signDetailTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type makes bind fail
      // with a ClassCastException after all three lookups succeed.
      return new ViewSignDetailBinding((LinearLayout) rootView, signDetailPeople, signDetailTime,
          signDetailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
