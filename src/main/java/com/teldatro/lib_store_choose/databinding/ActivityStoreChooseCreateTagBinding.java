/*
 * Gives typed access to fourteen child views of the activity_store_choose_create_tag layout and to
 * its RelativeLayout root. Both inflate overloads build the view tree and pass it to bind. bind
 * looks each view up by id and hands the results to the private constructor; it can also be called
 * on a tree that was inflated elsewhere. A binding never comes back with a field unset, because
 * the first absent id stops the lookup and raises an exception that names it.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.WithGroupWaveSideBar;
import com.teldatro.widget.XEditText;

public final class ActivityStoreChooseCreateTagBinding implements ViewBinding {
  /**
   * Private root of the bound tree, reached only through getRoot; it is the same object that bind
   * cast from its argument.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and is set once from a lookup that bind has already checked for
   * null, so callers can use it without null checks.
   */
  @NonNull
  public final TextView contactLabelAddMembers;

  @NonNull
  public final LinearLayout contactLabelHeaderLayout;

  @NonNull
  public final RecyclerView contactLabelItemList;

  @NonNull
  public final XEditText contactLabelName;

  @NonNull
  public final AppCompatCheckedTextView contactLabelSelectAll;

  @NonNull
  public final WithGroupWaveSideBar contactLabelSideBar;

  @NonNull
  public final StateView contactLabelStateview;

  @NonNull
  public final RecyclerView groupRecyclerview;

  @NonNull
  public final LinearLayout llCreateGroup;

  @NonNull
  public final LinearLayout llCreateGroupParent;

  @NonNull
  public final LinearLayout llInputNonGroupLabel;

  @NonNull
  public final RelativeLayout rlHeight;

  @NonNull
  public final TextView tvGroupShopName;

  @NonNull
  public final TextView tvRemoveTag;

  /**
   * The constructor is private, so bind is the only way to create an instance, and every argument
   * has been found in the tree before it gets here.
   */
  private ActivityStoreChooseCreateTagBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contactLabelAddMembers, @NonNull LinearLayout contactLabelHeaderLayout,
      @NonNull RecyclerView contactLabelItemList, @NonNull XEditText contactLabelName,
      @NonNull AppCompatCheckedTextView contactLabelSelectAll,
      @NonNull WithGroupWaveSideBar contactLabelSideBar, @NonNull StateView contactLabelStateview,
      @NonNull RecyclerView groupRecyclerview, @NonNull LinearLayout llCreateGroup,
      @NonNull LinearLayout llCreateGroupParent, @NonNull LinearLayout llInputNonGroupLabel,
      @NonNull RelativeLayout rlHeight, @NonNull TextView tvGroupShopName,
      @NonNull TextView tvRemoveTag) {
    this.rootView = rootView;
    this.contactLabelAddMembers = contactLabelAddMembers;
    this.contactLabelHeaderLayout = contactLabelHeaderLayout;
    this.contactLabelItemList = contactLabelItemList;
    this.contactLabelName = contactLabelName;
    this.contactLabelSelectAll = contactLabelSelectAll;
    this.contactLabelSideBar = contactLabelSideBar;
    this.contactLabelStateview = contactLabelStateview;
    this.groupRecyclerview = groupRecyclerview;
    this.llCreateGroup = llCreateGroup;
    this.llCreateGroupParent = llCreateGroupParent;
    this.llInputNonGroupLabel = llInputNonGroupLabel;
    this.rlHeight = rlHeight;
    this.tvGroupShopName = tvGroupShopName;
    this.tvRemoveTag = tvRemoveTag;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's own
   * layout attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static ActivityStoreChooseCreateTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreChooseCreateTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, which still lets the inflater build layout params
    // for the root, then attaches with addView only when asked. parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_store_choose_create_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView may be any view whose descendants hold all fourteen ids, but it must itself be a
   * RelativeLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityStoreChooseCreateTagBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in field order, and that order decides which id is reported: if both
      // contact_label_add_members and tv_remove_tag are absent, only contact_label_add_members is
      // named.
      id = R.id.contact_label_add_members;
      TextView contactLabelAddMembers = ViewBindings.findChildViewById(rootView, id);
      if (contactLabelAddMembers == null) {
        break missingId;
      }

      id = R.id.contact_label_header_layout;
      LinearLayout contactLabelHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLabelHeaderLayout == null) {
        break missingId;
      }

      id = R.id.contact_label_item_list;
      RecyclerView contactLabelItemList = ViewBindings.findChildViewById(rootView, id);
      if (contactLabelItemList == null) {
        break missingId;
      }

      id = R.id.contact_label_name;
      XEditText contactLabelName = ViewBindings.findChildViewById(rootView, id);
      if (contactLabelName == null) {
        break missingId;
      }

      id = R.id.contact_label_select_all;
      // findChildViewById is generic, so if a view with this id exists but is of another type, the
      // assignment throws ClassCastException rather than taking the null branch.
      AppCompatCheckedTextView contactLabelSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (contactLabelSelectAll == null) {
        break missingId;
      }

      id = R.id.contact_label_side_bar;
      WithGroupWaveSideBar contactLabelSideBar = ViewBindings.findChildViewById(rootView, id);
      if (contactLabelSideBar == null) {
        break missingId;
      }

      id = R.id.contact_label_stateview;
      StateView contactLabelStateview = ViewBindings.findChildViewById(rootView, id);
      if (contactLabelStateview == null) {
        break missingId;
      }

      id = R.id.group_recyclerview;
      RecyclerView groupRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (groupRecyclerview == null) {
        break missingId;
      }

      id = R.id.ll_create_group;
      LinearLayout llCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (llCreateGroup == null) {
        break missingId;
      }

      id = R.id.ll_create_group_parent;
      LinearLayout llCreateGroupParent = ViewBindings.findChildViewById(rootView, id);
      if (llCreateGroupParent == null) {
        break missingId;
      }

      id = R.id.ll_input_non_group_label;
      LinearLayout llInputNonGroupLabel = ViewBindings.findChildViewById(rootView, id);
      if (llInputNonGroupLabel == null) {
        break missingId;
      }

      id = R.id.rl_height;
      RelativeLayout rlHeight = ViewBindings.findChildViewById(rootView, id);
      if (rlHeight == null) {
        break missingId;
      }

      id = R.id.tv_group_shop_name;
      TextView tvGroupShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupShopName == null) {
        break missingId;
      }

      id = R.id.tv_remove_tag;
      TextView tvRemoveTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveTag == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null.
      return new ActivityStoreChooseCreateTagBinding((RelativeLayout) rootView,
          contactLabelAddMembers, contactLabelHeaderLayout, contactLabelItemList, contactLabelName,
          contactLabelSelectAll, contactLabelSideBar, contactLabelStateview, groupRecyclerview,
          llCreateGroup, llCreateGroupParent, llInputNonGroupLabel, rlHeight, tvGroupShopName,
          tvRemoveTag);
    }
    // getResourceName turns the numeric id of the first missing view into its package:type/entry
    // name, and the exception message is "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
