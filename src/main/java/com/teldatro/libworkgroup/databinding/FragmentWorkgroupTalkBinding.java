/*
 * Binds the fragment_workgroup_talk layout, whose root is a LinearLayout, to typed final fields.
 * inflate inflates the layout, optionally adds it to a parent, and passes the root to bind. bind
 * looks up each required child by id and builds the binding only when all are found; otherwise it
 * throws a NullPointerException that names the first missing view.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.NoScrollViewPager;

/**
 * Created only through bind, so every public field is non-null on a returned instance and stays
 * tied to the views of one inflation.
 */
public final class FragmentWorkgroupTalkBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind obtains it by casting the view it was given, so a root
   * of another class throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAll;

  @NonNull
  public final Button btnAttend;

  @NonNull
  public final Button btnMessage;

  @NonNull
  public final Button btnPublish;

  @NonNull
  public final RadioButton btnTopicAll;

  @NonNull
  public final RadioButton btnTopicAttend;

  @NonNull
  public final RadioButton btnTopicPublish;

  @NonNull
  public final RadioGroup groupTopicSelect;

  @NonNull
  public final RadioButton tipBtnMessage;

  @NonNull
  public final NoScrollViewPager vpTopicFragment;

  private FragmentWorkgroupTalkBinding(@NonNull LinearLayout rootView, @NonNull Button btnAll,
      @NonNull Button btnAttend, @NonNull Button btnMessage, @NonNull Button btnPublish,
      @NonNull RadioButton btnTopicAll, @NonNull RadioButton btnTopicAttend,
      @NonNull RadioButton btnTopicPublish, @NonNull RadioGroup groupTopicSelect,
      @NonNull RadioButton tipBtnMessage, @NonNull NoScrollViewPager vpTopicFragment) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnAttend = btnAttend;
    this.btnMessage = btnMessage;
    this.btnPublish = btnPublish;
    this.btnTopicAll = btnTopicAll;
    this.btnTopicAttend = btnTopicAttend;
    this.btnTopicPublish = btnTopicPublish;
    this.groupTopicSelect = groupTopicSelect;
    this.tipBtnMessage = tipBtnMessage;
    this.vpTopicFragment = vpTopicFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkgroupTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkgroupTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachToParent true with a null
    // parent fails at addView below.
    View root = inflater.inflate(R.layout.fragment_workgroup_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after any addView, so a failing bind leaves the root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWorkgroupTalkBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A break skips the constructor and falls through to the throw with id set to the failed
    // lookup; for example, if only vp_topic_fragment is absent, the nine earlier lookups succeed
    // and id ends as R.id.vp_topic_fragment.
    missingId: {
      id = R.id.btn_all;
      Button btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_attend;
      Button btnAttend = ViewBindings.findChildViewById(rootView, id);
      if (btnAttend == null) {
        break missingId;
      }

      id = R.id.btn_message;
      Button btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.btn_publish;
      Button btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.btn_topic_all;
      // A view with this id that is not a RadioButton throws ClassCastException here, because the
      // generic result is cast on assignment.
      RadioButton btnTopicAll = ViewBindings.findChildViewById(rootView, id);
      if (btnTopicAll == null) {
        break missingId;
      }

      id = R.id.btn_topic_attend;
      RadioButton btnTopicAttend = ViewBindings.findChildViewById(rootView, id);
      if (btnTopicAttend == null) {
        break missingId;
      }

      id = R.id.btn_topic_publish;
      RadioButton btnTopicPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnTopicPublish == null) {
        break missingId;
      }

      id = R.id.group_topic_select;
      RadioGroup groupTopicSelect = ViewBindings.findChildViewById(rootView, id);
      if (groupTopicSelect == null) {
        break missingId;
      }

      id = R.id.tip_btn_message;
      RadioButton tipBtnMessage = ViewBindings.findChildViewById(rootView, id);
      if (tipBtnMessage == null) {
        break missingId;
      }

      id = R.id.vp_topic_fragment;
      NoScrollViewPager vpTopicFragment = ViewBindings.findChildViewById(rootView, id);
      if (vpTopicFragment == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after every child lookup has
      // succeeded.
      return new FragmentWorkgroupTalkBinding((LinearLayout) rootView, btnAll, btnAttend,
          btnMessage, btnPublish, btnTopicAll, btnTopicAttend, btnTopicPublish, groupTopicSelect,
          tipBtnMessage, vpTopicFragment);
    }
    // The numeric id is converted to its resource name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
