/*
 * Binds the dialog_cruise_union_invite layout, a LinearLayout root holding buttons, cards, text
 * views, a scroll view and a list, to twenty-two typed final fields. The inflate overloads create
 * the tree and delegate to bind. bind finds each id under the root in the order the fields are
 * declared and constructs the binding only when every lookup succeeds. Otherwise it throws with
 * the resource name of the first id that was absent. Because the constructor is private, a binding
 * from this class never holds a null view reference.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.CircleImageView;

public final class DialogCruiseUnionInviteBinding implements ViewBinding {
  /**
   * The layout root, cast to LinearLayout in bind and returned by getRoot; it is not one of the
   * looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ImageView cancelIv;

  @NonNull
  public final Button commitBtn;

  @NonNull
  public final LinearLayout containerLl;

  @NonNull
  public final LinearLayout containerMy;

  @NonNull
  public final Button exitBtn;

  /**
   * Declared as CircleImageView, so head_iv in the layout must be that widget; another class under
   * this id fails at the lookup's assignment with ClassCastException.
   */
  @NonNull
  public final CircleImageView headIv;

  @NonNull
  public final CardView inviteCardView;

  @NonNull
  public final TextView leftTitleTv;

  @NonNull
  public final LinearLayout materialButtonLayout;

  @NonNull
  public final CardView meCardView;

  @NonNull
  public final CardView midCardView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout operateLl;

  @NonNull
  public final TextView operateTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView thankTv;

  @NonNull
  public final TextView titleDescTv;

  @NonNull
  public final TextView titleTv;

  private DialogCruiseUnionInviteBinding(@NonNull LinearLayout rootView, @NonNull Button backBtn,
      @NonNull Button cancelBtn, @NonNull ImageView cancelIv, @NonNull Button commitBtn,
      @NonNull LinearLayout containerLl, @NonNull LinearLayout containerMy, @NonNull Button exitBtn,
      @NonNull CircleImageView headIv, @NonNull CardView inviteCardView,
      @NonNull TextView leftTitleTv, @NonNull LinearLayout materialButtonLayout,
      @NonNull CardView meCardView, @NonNull CardView midCardView, @NonNull TextView nameTv,
      @NonNull LinearLayout operateLl, @NonNull TextView operateTv,
      @NonNull RecyclerView recyclerView, @NonNull ScrollView scrollView,
      @NonNull TextView stateTv, @NonNull TextView thankTv, @NonNull TextView titleDescTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cancelBtn = cancelBtn;
    this.cancelIv = cancelIv;
    this.commitBtn = commitBtn;
    this.containerLl = containerLl;
    this.containerMy = containerMy;
    this.exitBtn = exitBtn;
    this.headIv = headIv;
    this.inviteCardView = inviteCardView;
    this.leftTitleTv = leftTitleTv;
    this.materialButtonLayout = materialButtonLayout;
    this.meCardView = meCardView;
    this.midCardView = midCardView;
    this.nameTv = nameTv;
    this.operateLl = operateLl;
    this.operateTv = operateTv;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.stateTv = stateTv;
    this.thankTv = thankTv;
    this.titleDescTv = titleDescTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object that bind received, narrowed to LinearLayout for callers that need its layout
    // type.
    return rootView;
  }

  @NonNull
  public static DialogCruiseUnionInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container supplies layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCruiseUnionInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when a parent is given, so root is always the layout's own
    // top view, which bind and the LinearLayout cast both depend on.
    View root = inflater.inflate(R.layout.dialog_cruise_union_invite, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a layout missing a required id has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static DialogCruiseUnionInviteBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The lookups form one chain: each one is attempted only if every earlier one succeeded.
    missingId: {
      // Example: if back_btn, cancel_btn and cancel_iv are found but commit_btn is not, the block
      // exits with id equal to R.id.commit_btn, and the later lookups never run.
      id = R.id.back_btn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cancel_iv;
      ImageView cancelIv = ViewBindings.findChildViewById(rootView, id);
      if (cancelIv == null) {
        break missingId;
      }

      id = R.id.commit_btn;
      Button commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.container_ll;
      LinearLayout containerLl = ViewBindings.findChildViewById(rootView, id);
      if (containerLl == null) {
        break missingId;
      }

      id = R.id.container_my;
      LinearLayout containerMy = ViewBindings.findChildViewById(rootView, id);
      if (containerMy == null) {
        break missingId;
      }

      id = R.id.exit_btn;
      Button exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.head_iv;
      CircleImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.invite_card_view;
      CardView inviteCardView = ViewBindings.findChildViewById(rootView, id);
      if (inviteCardView == null) {
        break missingId;
      }

      id = R.id.left_title_tv;
      TextView leftTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTitleTv == null) {
        break missingId;
      }

      // The field name is derived from this id, material_buttonLayout, as it stands; renaming the
      // id in the layout changes both this lookup and the field.
      id = R.id.material_buttonLayout;
      LinearLayout materialButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (materialButtonLayout == null) {
        break missingId;
      }

      id = R.id.me_card_view;
      CardView meCardView = ViewBindings.findChildViewById(rootView, id);
      if (meCardView == null) {
        break missingId;
      }

      id = R.id.mid_card_view;
      CardView midCardView = ViewBindings.findChildViewById(rootView, id);
      if (midCardView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.operate_ll;
      LinearLayout operateLl = ViewBindings.findChildViewById(rootView, id);
      if (operateLl == null) {
        break missingId;
      }

      id = R.id.operate_tv;
      TextView operateTv = ViewBindings.findChildViewById(rootView, id);
      if (operateTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The lookup searches the whole subtree under the root, so views nested inside this
      // ScrollView or the cards are found just as direct children are.
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.thank_tv;
      TextView thankTv = ViewBindings.findChildViewById(rootView, id);
      if (thankTv == null) {
        break missingId;
      }

      id = R.id.title_desc_tv;
      TextView titleDescTv = ViewBindings.findChildViewById(rootView, id);
      if (titleDescTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly; several neighbours
      // share a type (Button, TextView, LinearLayout, CardView), so swapping two of them compiles
      // but binds the wrong views.
      return new DialogCruiseUnionInviteBinding((LinearLayout) rootView, backBtn, cancelBtn,
          cancelIv, commitBtn, containerLl, containerMy, exitBtn, headIv, inviteCardView,
          leftTitleTv, materialButtonLayout, meCardView, midCardView, nameTv, operateLl, operateTv,
          recyclerView, scrollView, stateTv, thankTv, titleDescTv, titleTv);
    }
    // id here is the value set just before the failing lookup, converted to its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException carrying the resource name rather than as a
    // null field later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
