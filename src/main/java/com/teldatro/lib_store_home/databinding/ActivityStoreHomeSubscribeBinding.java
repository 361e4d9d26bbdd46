/*
 * Binds the activity_store_home_subscribe layout, whose root must be a LinearLayout, to three
 * typed child fields. inflate builds the view tree and passes its root to bind. bind checks
 * ll_subscribe_head, sb_subscribe and store_home_module_recyclerview in that order and either
 * returns a full holder or throws, naming the first id it could not find.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;
import com.teldatro.widget.SwitchButton;

public final class ActivityStoreHomeSubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSubscribeHead;

  @NonNull
  public final SwitchButton sbSubscribe;

  @NonNull
  public final RecyclerView storeHomeModuleRecyclerview;

  private ActivityStoreHomeSubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSubscribeHead, @NonNull SwitchButton sbSubscribe,
      @NonNull RecyclerView storeHomeModuleRecyclerview) {
    this.rootView = rootView;
    this.llSubscribeHead = llSubscribeHead;
    this.sbSubscribe = sbSubscribe;
    this.storeHomeModuleRecyclerview = storeHomeModuleRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreHomeSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreHomeSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, a given parent only supplies layout params; the addView below does
    // the attaching, so bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_store_home_subscribe, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreHomeSubscribeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.ll_subscribe_head;
      LinearLayout llSubscribeHead = ViewBindings.findChildViewById(rootView, id);
      if (llSubscribeHead == null) {
        break missingId;
      }

      id = R.id.sb_subscribe;
      SwitchButton sbSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (sbSubscribe == null) {
        break missingId;
      }

      id = R.id.store_home_module_recyclerview;
      RecyclerView storeHomeModuleRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeModuleRecyclerview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException even when all three children were found.
      return new ActivityStoreHomeSubscribeBinding((LinearLayout) rootView, llSubscribeHead,
          sbSubscribe, storeHomeModuleRecyclerview);
    }
    // id keeps the failing lookup's value; with sb_subscribe absent, for example, the message
    // names id/sb_subscribe and store_home_module_recyclerview is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
