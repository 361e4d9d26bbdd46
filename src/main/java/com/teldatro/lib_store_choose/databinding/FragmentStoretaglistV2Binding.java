/*
 * Holds typed references to the views of the fragment_storetaglist_v2 layout, so callers can reach
 * them without doing their own lookups. Either inflate overload inflates the layout and hands its
 * root to bind, or a caller can pass an existing root to bind directly. bind looks up seven
 * descendants by id in a fixed order and passes them, with the root, to the private constructor.
 * The resulting instance does not change after it is built, and getRoot returns the root view that
 * bind received.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentStoretaglistV2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to RelativeLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout conListTag;

  @NonNull
  public final ImageView imMore;

  @NonNull
  public final ImageView imMoreVideoMode;

  @NonNull
  public final RecyclerView recListStore;

  @NonNull
  public final RecyclerView recListTag;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tvWaterMark;

  private FragmentStoretaglistV2Binding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout conListTag, @NonNull ImageView imMore,
      @NonNull ImageView imMoreVideoMode, @NonNull RecyclerView recListStore,
      @NonNull RecyclerView recListTag, @NonNull SmartRefreshLayout smartLayout,
      @NonNull TextView tvWaterMark) {
    this.rootView = rootView;
    this.conListTag = conListTag;
    this.imMore = imMore;
    this.imMoreVideoMode = imMoreVideoMode;
    this.recListStore = recListStore;
    this.recListTag = recListTag;
    this.smartLayout = smartLayout;
    this.tvWaterMark = tvWaterMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoretaglistV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoretaglistV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than the parent, while a
    // non-null parent still supplies layout parameters. Attaching, when asked for, is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_storetaglist_v2, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoretaglistV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this block skips the constructor and lands on the throw below, with id still
    // holding the lookup that failed. The checks run top to bottom, so if im_more and
    // tv_water_mark are both absent, only im_more is reported.
    missingId: {
      id = R.id.con_list_tag;
      ConstraintLayout conListTag = ViewBindings.findChildViewById(rootView, id);
      if (conListTag == null) {
        break missingId;
      }

      id = R.id.im_more;
      ImageView imMore = ViewBindings.findChildViewById(rootView, id);
      if (imMore == null) {
        break missingId;
      }

      id = R.id.im_more_video_mode;
      ImageView imMoreVideoMode = ViewBindings.findChildViewById(rootView, id);
      if (imMoreVideoMode == null) {
        break missingId;
      }

      id = R.id.rec_list_store;
      RecyclerView recListStore = ViewBindings.findChildViewById(rootView, id);
      if (recListStore == null) {
        break missingId;
      }

      id = R.id.rec_list_tag;
      RecyclerView recListTag = ViewBindings.findChildViewById(rootView, id);
      if (recListTag == null) {
        break missingId;
      }

      id = R.id.smart_layout;
      SmartRefreshLayout smartLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartLayout == null) {
        break missingId;
      }

      id = R.id.tv_water_mark;
      TextView tvWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMark == null) {
        break missingId;
      }

      // The cast raises ClassCastException if the root passed in is not a RelativeLayout, even
      // when all seven children were found.
      return new FragmentStoretaglistV2Binding((RelativeLayout) rootView, conListTag, imMore,
          imMoreVideoMode, recListStore, recListTag, smartLayout, tvWaterMark);
    }
    // getResourceName turns the int id into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
