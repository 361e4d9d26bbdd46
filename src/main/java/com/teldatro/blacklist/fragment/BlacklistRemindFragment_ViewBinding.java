/*
 * Binds the remind fragment's all-stores label, list, divider, network-error panel and a card made
 * of text, image, tag-flow and frame views from the inflated layout into the fragment's fields.
 * Four views send their clicks to the fragment's single onViewClicked: the error panel, the
 * all-stores row, and the kind and identity views. The fragment tells them apart by the view it
 * receives. All binding happens once in the constructor on the UI thread, and unbind clears every
 * field and listener and throws if it is called again.
 */
package com.teldatro.blacklist.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.teldatro.blacklist.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BlacklistRemindFragment_ViewBinding implements Unbinder {
  private BlacklistRemindFragment target;

  /**
   * The views that take clicks are kept here so unbind can detach their listeners. Three of them
   * are bound only for clicks and have no field on the fragment.
   */
  private View mNetErrorLlClickView;

  private View mAllStoresClickView;

  private View mKindClickView;

  private View mIdentityClickView;

  @UiThread
  public BlacklistRemindFragment_ViewBinding(final BlacklistRemindFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one call. A missing id or a wrong view type
    // throws, and the message names the field from the quoted text.
    target.mAllStoresTv = Utils.findRequiredViewAsType(source, R.id.ay_black_list_remind_all_stores_tv, "field 'mAllStoresTv'", TextView.class);
    target.mRemindRv = Utils.findRequiredViewAsType(source, R.id.ay_black_list_remind_rv, "field 'mRemindRv'", RecyclerView.class);
    target.mLine = Utils.findRequiredView(source, R.id.ay_black_list_remind_divide_line, "field 'mLine'");
    view = Utils.findRequiredView(source, R.id.blacklist_no_arrive_remind_net_view, "field 'mNetErrorLl' and method 'onViewClicked'");
    // This view is assigned without a cast, unlike the typed fields around it, so the fragment
    // receives it as a plain View.
    target.mNetErrorLl = view;
    mNetErrorLlClickView = view;
    // DebouncingOnClickListener drops any click that arrives before it re-enables itself on a
    // later main-thread pass, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        }
    });
    target.mHeardSdv = Utils.findRequiredViewAsType(source, R.id.ft_black_list_remind_heard_sdv, "field 'mHeardSdv'", SimpleDraweeView.class);
    target.mIdentityTv = Utils.findRequiredViewAsType(source, R.id.ft_black_list_remind_identity_tv, "field 'mIdentityTv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.ft_black_list_remind_received_name_tv, "field 'mNameTv'", TextView.class);
    target.mTagRv = Utils.findRequiredViewAsType(source, R.id.ft_black_list_remind_tag_rv, "field 'mTagRv'", TagFlowLayout.class);
    target.mShopNameTv = Utils.findRequiredViewAsType(source, R.id.ft_black_list_remind_shop_name_tv, "field 'mShopNameTv'", TextView.class);
    target.mDeviceTv = Utils.findRequiredViewAsType(source, R.id.ft_black_list_remind_device_tv, "field 'mDeviceTv'", TextView.class);
    target.mCloseIv = Utils.findRequiredViewAsType(source, R.id.ft_black_list_remind_close_iv, "field 'mCloseIv'", ImageView.class);
    target.mFrameFl = Utils.findRequiredViewAsType(source, R.id.ft_black_list_remind_frame_fl, "field 'mFrameFl'", FrameLayout.class);
    // No fragment field is set for this view. The reference stored next exists only so unbind can
    // reach the view.
    view = Utils.findRequiredView(source, R.id.ay_black_list_remind_all_stores, "method 'onViewClicked'");
    mAllStoresClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        }
    });
    view = Utils.findRequiredView(source, R.id.ay_black_list_remind_kind, "method 'onViewClicked'");
    mKindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        }
    });
    view = Utils.findRequiredView(source, R.id.ay_black_list_remind_identity, "method 'onViewClicked'");
    mIdentityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlacklistRemindFragment target = this.target;
    // A repeated unbind finds target already null and throws before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAllStoresTv = null;
    target.mRemindRv = null;
    target.mLine = null;
    target.mNetErrorLl = null;
    target.mHeardSdv = null;
    target.mIdentityTv = null;
    target.mNameTv = null;
    target.mTagRv = null;
    target.mShopNameTv = null;
    target.mDeviceTv = null;
    target.mCloseIv = null;
    target.mFrameFl = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it alive.
    mNetErrorLlClickView.setOnClickListener(null);
    mNetErrorLlClickView = null;
    mAllStoresClickView.setOnClickListener(null);
    mAllStoresClickView = null;
    mKindClickView.setOnClickListener(null);
    mKindClickView = null;
    mIdentityClickView.setOnClickListener(null);
    mIdentityClickView = null;
  }
}
