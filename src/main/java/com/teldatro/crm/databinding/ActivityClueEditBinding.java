/*
 * Connects the clue-edit screen layout to typed view references. inflate builds the view tree from
 * R.layout.activity_clue_edit, adds it to a parent only if asked, and hands it to bind. bind looks
 * up each required child by id in a fixed order and stops at the first one not found, turning that
 * id into a resource name for a NullPointerException message. Only when all thirty-three children
 * resolve does it call the private constructor, so every public field of a returned instance holds
 * a non-null view. The instance holds no other state, and its fields are final and set once.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;
import com.teldatro.widget.CrmItemView;
import com.teldatro.widget.DrawableText;

public final class ActivityClueEditBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same View object passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout crmBottomBtn;

  @NonNull
  public final DrawableText crmSave;

  @NonNull
  public final DrawableText crmScan;

  @NonNull
  public final CrmItemView itemBrand;

  /**
   * The itemCard* views and the item* views with similar names, such as itemCardContactName and
   * itemContactName, come from separate ids, so each field refers to its own row.
   */
  @NonNull
  public final CrmItemView itemCardAddress;

  @NonNull
  public final CrmItemView itemCardContactJob;

  @NonNull
  public final CrmItemView itemCardContactName;

  @NonNull
  public final CrmItemView itemCardContactPhone;

  @NonNull
  public final CrmItemView itemCardContactType;

  @NonNull
  public final CrmItemView itemCardMail;

  @NonNull
  public final CrmItemView itemCardSeatPhone;

  @NonNull
  public final CrmItemView itemCity;

  @NonNull
  public final CrmItemView itemClueCreator;

  @NonNull
  public final CrmItemView itemClueFrom;

  @NonNull
  public final CrmItemView itemClueGuestTime;

  @NonNull
  public final CrmItemView itemClueLevel;

  @NonNull
  public final CrmItemView itemClueRemark;

  @NonNull
  public final CrmItemView itemClueSummary;

  @NonNull
  public final CrmItemView itemClueType;

  @NonNull
  public final CrmItemView itemCompanyName;

  @NonNull
  public final CrmItemView itemContactJob;

  @NonNull
  public final CrmItemView itemContactName;

  @NonNull
  public final CrmItemView itemContactPhone;

  @NonNull
  public final CrmItemView itemContactType;

  @NonNull
  public final CrmItemView itemIndustry;

  @NonNull
  public final CrmItemView itemProvince;

  @NonNull
  public final CrmItemView itemShopCount;

  @NonNull
  public final CrmItemView itemTaxpayer;

  @NonNull
  public final LinearLayout linearCard;

  @NonNull
  public final LinearLayout linearRecycle;

  @NonNull
  public final LinearLayout llAddContact;

  @NonNull
  public final LinearLayout llContact;

  /**
   * Resolved by the id R.id.recyclerview; the lookup in bind searches below this binding's root,
   * so the same id name in another layout does not collide.
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Private so that no caller can pass a null view; bind calls it only after every lookup
   * succeeded, in the same order as the parameters.
   */
  private ActivityClueEditBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout crmBottomBtn, @NonNull DrawableText crmSave,
      @NonNull DrawableText crmScan, @NonNull CrmItemView itemBrand,
      @NonNull CrmItemView itemCardAddress, @NonNull CrmItemView itemCardContactJob,
      @NonNull CrmItemView itemCardContactName, @NonNull CrmItemView itemCardContactPhone,
      @NonNull CrmItemView itemCardContactType, @NonNull CrmItemView itemCardMail,
      @NonNull CrmItemView itemCardSeatPhone, @NonNull CrmItemView itemCity,
      @NonNull CrmItemView itemClueCreator, @NonNull CrmItemView itemClueFrom,
      @NonNull CrmItemView itemClueGuestTime, @NonNull CrmItemView itemClueLevel,
      @NonNull CrmItemView itemClueRemark, @NonNull CrmItemView itemClueSummary,
      @NonNull CrmItemView itemClueType, @NonNull CrmItemView itemCompanyName,
      @NonNull CrmItemView itemContactJob, @NonNull CrmItemView itemContactName,
      @NonNull CrmItemView itemContactPhone, @NonNull CrmItemView itemContactType,
      @NonNull CrmItemView itemIndustry, @NonNull CrmItemView itemProvince,
      @NonNull CrmItemView itemShopCount, @NonNull CrmItemView itemTaxpayer,
      @NonNull LinearLayout linearCard, @NonNull LinearLayout linearRecycle,
      @NonNull LinearLayout llAddContact, @NonNull LinearLayout llContact,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.crmBottomBtn = crmBottomBtn;
    this.crmSave = crmSave;
    this.crmScan = crmScan;
    this.itemBrand = itemBrand;
    this.itemCardAddress = itemCardAddress;
    this.itemCardContactJob = itemCardContactJob;
    this.itemCardContactName = itemCardContactName;
    this.itemCardContactPhone = itemCardContactPhone;
    this.itemCardContactType = itemCardContactType;
    this.itemCardMail = itemCardMail;
    this.itemCardSeatPhone = itemCardSeatPhone;
    this.itemCity = itemCity;
    this.itemClueCreator = itemClueCreator;
    this.itemClueFrom = itemClueFrom;
    this.itemClueGuestTime = itemClueGuestTime;
    this.itemClueLevel = itemClueLevel;
    this.itemClueRemark = itemClueRemark;
    this.itemClueSummary = itemClueSummary;
    this.itemClueType = itemClueType;
    this.itemCompanyName = itemCompanyName;
    this.itemContactJob = itemContactJob;
    this.itemContactName = itemContactName;
    this.itemContactPhone = itemContactPhone;
    this.itemContactType = itemContactType;
    this.itemIndustry = itemIndustry;
    this.itemProvince = itemProvince;
    this.itemShopCount = itemShopCount;
    this.itemTaxpayer = itemTaxpayer;
    this.linearCard = linearCard;
    this.linearRecycle = linearRecycle;
    this.llAddContact = llAddContact;
    this.llContact = llContact;
    this.recyclerview = recyclerview;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no parent to build LayoutParams from, so the layout's
   * own layout_* attributes on its root are dropped until the view is added somewhere.
   */
  @NonNull
  public static ActivityClueEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClueEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would then
    // return the parent rather than the new root, and bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.activity_clue_edit, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a missing child is reported even though the
    // view may already sit in the parent.
    return bind(root);
  }

  /**
   * Accepts an already-inflated view tree, for example one set by setContentView, and fails fast
   * with a named id instead of handing out null fields.
   */
  @NonNull
  public static ActivityClueEditBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // Every failed lookup leaves this labeled block by break, and the block's only other exit is
    // the return at its end, so reaching the code after it always means some view was not found.
    missingId: {
      // Lookups run in this order, and id is overwritten before each one; if both crm_save and
      // item_city are missing, the loop stops at crm_save, so that is the only id named.
      id = R.id.crm_bottom_btn;
      LinearLayout crmBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (crmBottomBtn == null) {
        break missingId;
      }

      id = R.id.crm_save;
      DrawableText crmSave = ViewBindings.findChildViewById(rootView, id);
      if (crmSave == null) {
        break missingId;
      }

      id = R.id.crm_scan;
      DrawableText crmScan = ViewBindings.findChildViewById(rootView, id);
      if (crmScan == null) {
        break missingId;
      }

      id = R.id.item_brand;
      CrmItemView itemBrand = ViewBindings.findChildViewById(rootView, id);
      if (itemBrand == null) {
        break missingId;
      }

      id = R.id.item_card_address;
      CrmItemView itemCardAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemCardAddress == null) {
        break missingId;
      }

      id = R.id.item_card_contact_job;
      CrmItemView itemCardContactJob = ViewBindings.findChildViewById(rootView, id);
      if (itemCardContactJob == null) {
        break missingId;
      }

      id = R.id.item_card_contact_name;
      CrmItemView itemCardContactName = ViewBindings.findChildViewById(rootView, id);
      if (itemCardContactName == null) {
        break missingId;
      }

      id = R.id.item_card_contact_phone;
      CrmItemView itemCardContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemCardContactPhone == null) {
        break missingId;
      }

      id = R.id.item_card_contact_type;
      CrmItemView itemCardContactType = ViewBindings.findChildViewById(rootView, id);
      if (itemCardContactType == null) {
        break missingId;
      }

      id = R.id.item_card_mail;
      CrmItemView itemCardMail = ViewBindings.findChildViewById(rootView, id);
      if (itemCardMail == null) {
        break missingId;
      }

      id = R.id.item_card_seat_phone;
      CrmItemView itemCardSeatPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemCardSeatPhone == null) {
        break missingId;
      }

      id = R.id.item_city;
      CrmItemView itemCity = ViewBindings.findChildViewById(rootView, id);
      if (itemCity == null) {
        break missingId;
      }

      id = R.id.item_clue_creator;
      CrmItemView itemClueCreator = ViewBindings.findChildViewById(rootView, id);
      if (itemClueCreator == null) {
        break missingId;
      }

      id = R.id.item_clue_from;
      CrmItemView itemClueFrom = ViewBindings.findChildViewById(rootView, id);
      if (itemClueFrom == null) {
        break missingId;
      }

      id = R.id.item_clue_guest_time;
      CrmItemView itemClueGuestTime = ViewBindings.findChildViewById(rootView, id);
      if (itemClueGuestTime == null) {
        break missingId;
      }

      id = R.id.item_clue_level;
      CrmItemView itemClueLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemClueLevel == null) {
        break missingId;
      }

      id = R.id.item_clue_remark;
      CrmItemView itemClueRemark = ViewBindings.findChildViewById(rootView, id);
      if (itemClueRemark == null) {
        break missingId;
      }

      id = R.id.item_clue_summary;
      CrmItemView itemClueSummary = ViewBindings.findChildViewById(rootView, id);
      if (itemClueSummary == null) {
        break missingId;
      }

      id = R.id.item_clue_type;
      CrmItemView itemClueType = ViewBindings.findChildViewById(rootView, id);
      if (itemClueType == null) {
        break missingId;
      }

      id = R.id.item_company_name;
      CrmItemView itemCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (itemCompanyName == null) {
        break missingId;
      }

      id = R.id.item_contact_job;
      CrmItemView itemContactJob = ViewBindings.findChildViewById(rootView, id);
      if (itemContactJob == null) {
        break missingId;
      }

      id = R.id.item_contact_name;
      CrmItemView itemContactName = ViewBindings.findChildViewById(rootView, id);
      if (itemContactName == null) {
        break missingId;
      }

      id = R.id.item_contact_phone;
      CrmItemView itemContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemContactPhone == null) {
        break missingId;
      }

      id = R.id.item_contact_type;
      CrmItemView itemContactType = ViewBindings.findChildViewById(rootView, id);
      if (itemContactType == null) {
        break missingId;
      }

      id = R.id.item_industry;
      CrmItemView itemIndustry = ViewBindings.findChildViewById(rootView, id);
      if (itemIndustry == null) {
        break missingId;
      }

      id = R.id.item_province;
      CrmItemView itemProvince = ViewBindings.findChildViewById(rootView, id);
      if (itemProvince == null) {
        break missingId;
      }

      id = R.id.item_shop_count;
      CrmItemView itemShopCount = ViewBindings.findChildViewById(rootView, id);
      if (itemShopCount == null) {
        break missingId;
      }

      id = R.id.item_taxpayer;
      CrmItemView itemTaxpayer = ViewBindings.findChildViewById(rootView, id);
      if (itemTaxpayer == null) {
        break missingId;
      }

      id = R.id.linear_card;
      LinearLayout linearCard = ViewBindings.findChildViewById(rootView, id);
      if (linearCard == null) {
        break missingId;
      }

      id = R.id.linear_recycle;
      LinearLayout linearRecycle = ViewBindings.findChildViewById(rootView, id);
      if (linearRecycle == null) {
        break missingId;
      }

      id = R.id.ll_add_contact;
      LinearLayout llAddContact = ViewBindings.findChildViewById(rootView, id);
      if (llAddContact == null) {
        break missingId;
      }

      id = R.id.ll_contact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The cast requires the given root to be a RelativeLayout; any other view type throws
      // ClassCastException here, after all child lookups have already passed.
      return new ActivityClueEditBinding((RelativeLayout) rootView, crmBottomBtn, crmSave, crmScan,
          itemBrand, itemCardAddress, itemCardContactJob, itemCardContactName, itemCardContactPhone,
          itemCardContactType, itemCardMail, itemCardSeatPhone, itemCity, itemClueCreator,
          itemClueFrom, itemClueGuestTime, itemClueLevel, itemClueRemark, itemClueSummary,
          itemClueType, itemCompanyName, itemContactJob, itemContactName, itemContactPhone,
          itemContactType, itemIndustry, itemProvince, itemShopCount, itemTaxpayer, linearCard,
          linearRecycle, llAddContact, llContact, recyclerview);
    }
    // getResourceName turns the numeric id into a "package:type/entry" string, e.g. an id entry of
    // crm_scan reads as ...:id/crm_scan, which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The concatenated message names the single first missing view; a layout missing several views
    // needs fixing and rebinding once per view to see them all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
