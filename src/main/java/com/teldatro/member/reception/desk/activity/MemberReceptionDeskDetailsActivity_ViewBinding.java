/*
 * Binds the details screen's header image, add-record frame, content container, three shop text
 * fields, list and scroll view into the activity. It also attaches a click handler to the
 * add-record frame. The binding keeps its own reference to that frame so unbind can detach the
 * listener after the activity's fields are nulled. Unbinding is allowed once, and it clears the
 * fields before the listener.
 */
package com.teldatro.member.reception.desk.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.member.reception.desk.R;

public class MemberReceptionDeskDetailsActivity_ViewBinding implements Unbinder {
  private MemberReceptionDeskDetailsActivity target;

  /**
   * Holds the clickable frame separately from target.mAddRecordFl, because that field is nulled
   * before the listener is removed.
   */
  private View mAddRecordFlView;

  @UiThread
  public MemberReceptionDeskDetailsActivity_ViewBinding(MemberReceptionDeskDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberReceptionDeskDetailsActivity_ViewBinding(final MemberReceptionDeskDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.ay_reception_desk_details_head_iv, "field 'mHeadIv'", ImageView.class);
    // Fetched untyped first, so the same View can serve both the field assignment and the
    // listener.
    view = Utils.findRequiredView(source, R.id.ay_reception_desk_details_record_add_fl, "field 'mAddRecordFl' and method 'onViewClicked'");
    // castView throws if the view under this id is not a FrameLayout, which stops the listener
    // from being attached.
    target.mAddRecordFl = Utils.castView(view, R.id.ay_reception_desk_details_record_add_fl, "field 'mAddRecordFl'", FrameLayout.class);
    mAddRecordFlView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // debounced, so onViewClicked is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the target, which is why unbind must clear it from the
        // view.
        target.onViewClicked();
      }
    });
    target.mContentLl = Utils.findRequiredViewAsType(source, R.id.ay_reception_desk_details_content_ll, "field 'mContentLl'", LinearLayout.class);
    target.mShopNumberTv = Utils.findRequiredViewAsType(source, R.id.ay_reception_desk_details_shop_number_tv, "field 'mShopNumberTv'", TextView.class);
    target.ShopNewTv = Utils.findRequiredViewAsType(source, R.id.ay_reception_desk_details_shop_new_tv, "field 'ShopNewTv'", TextView.class);
    target.mShopPreviousTv = Utils.findRequiredViewAsType(source, R.id.ay_reception_desk_details_shop_previous_tv, "field 'mShopPreviousTv'", TextView.class);
    // The list and scroll view use plain layout ids and are required like the rest.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberReceptionDeskDetailsActivity target = this.target;
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    // A second unbind throws here, so the listener removal below runs only once.
    this.target = null;

    target.mHeadIv = null;
    target.mAddRecordFl = null;
    target.mContentLl = null;
    target.mShopNumberTv = null;
    target.ShopNewTv = null;
    target.mShopPreviousTv = null;
    target.recyclerview = null;
    target.nestedScrollView = null;

    // Removing the listener drops the view's reference to the activity through the captured
    // target.
    mAddRecordFlView.setOnClickListener(null);
    mAddRecordFlView = null;
  }
}
