/*
 * Keeps one field per view of the fragment_contract_base_info_new layout, so callers can fill and
 * read those views without repeated id lookups. Both inflate overloads end in bind, and bind is
 * the only caller of the private constructor, so every instance holds the root plus one found view
 * for each public field. bind resolves the ids in a fixed order. At the first one it cannot find,
 * it throws a NullPointerException carrying that id's resource name, so it never returns a partly
 * bound object. The layout's top element must be a LinearLayout, because bind casts the root to
 * one.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;
import com.teldatro.libmediaviewer.widget.MultiFilesSelectView;

public final class FragmentContractBaseInfoNewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; only getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAttachLayout;

  @NonNull
  public final LinearLayout llDetailTop;

  @NonNull
  public final LinearLayout llTemplate;

  @NonNull
  public final MultiFilesSelectView multiFileShow;

  @NonNull
  public final RecyclerView rcyCheckList;

  @NonNull
  public final TextView tvBrandTop;

  @NonNull
  public final TextView tvContractEffectMonth;

  @NonNull
  public final TextView tvContractInvoicePrice;

  @NonNull
  public final TextView tvContractPrice;

  @NonNull
  public final TextView tvContractReturnPrice;

  @NonNull
  public final TextView tvContractSource;

  @NonNull
  public final TextView tvContractTemplate;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvCustomerAccount;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvCustomerBank;

  @NonNull
  public final TextView tvCustomerRepresentativeSigned;

  @NonNull
  public final TextView tvCustomerSign;

  @NonNull
  public final TextView tvCustomerTaxpayer;

  @NonNull
  public final TextView tvCustomerTelephone;

  @NonNull
  public final TextView tvEffectiveDate;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvSaleRemark;

  @NonNull
  public final TextView tvSellerAccount;

  @NonNull
  public final TextView tvSellerAddress;

  @NonNull
  public final TextView tvSellerBank;

  @NonNull
  public final TextView tvSellerRepresentativeSigned;

  @NonNull
  public final TextView tvSellerSign;

  @NonNull
  public final TextView tvSellerTaxpayer;

  @NonNull
  public final TextView tvSellerTelephone;

  @NonNull
  public final TextView tvShopCount;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvSignedSubject;

  @NonNull
  public final TextView tvWarranty;

  /**
   * Held only as a plain View, so a view of any class under view_line_template satisfies the
   * lookup.
   */
  @NonNull
  public final View viewLineTemplate;

  /**
   * Private, so instances come only from bind; it stores the references without checking them and
   * relies on bind's null checks.
   */
  private FragmentContractBaseInfoNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAttachLayout, @NonNull LinearLayout llDetailTop,
      @NonNull LinearLayout llTemplate, @NonNull MultiFilesSelectView multiFileShow,
      @NonNull RecyclerView rcyCheckList, @NonNull TextView tvBrandTop,
      @NonNull TextView tvContractEffectMonth, @NonNull TextView tvContractInvoicePrice,
      @NonNull TextView tvContractPrice, @NonNull TextView tvContractReturnPrice,
      @NonNull TextView tvContractSource, @NonNull TextView tvContractTemplate,
      @NonNull TextView tvCreateDate, @NonNull TextView tvCreator,
      @NonNull TextView tvCustomerAccount, @NonNull TextView tvCustomerAddress,
      @NonNull TextView tvCustomerBank, @NonNull TextView tvCustomerRepresentativeSigned,
      @NonNull TextView tvCustomerSign, @NonNull TextView tvCustomerTaxpayer,
      @NonNull TextView tvCustomerTelephone, @NonNull TextView tvEffectiveDate,
      @NonNull TextView tvPayType, @NonNull TextView tvSaleRemark,
      @NonNull TextView tvSellerAccount, @NonNull TextView tvSellerAddress,
      @NonNull TextView tvSellerBank, @NonNull TextView tvSellerRepresentativeSigned,
      @NonNull TextView tvSellerSign, @NonNull TextView tvSellerTaxpayer,
      @NonNull TextView tvSellerTelephone, @NonNull TextView tvShopCount,
      @NonNull TextView tvShopName, @NonNull TextView tvSignedSubject, @NonNull TextView tvWarranty,
      @NonNull View viewLineTemplate) {
    // Plain reference stores in parameter order, so each field points at the same view object as
    // the inflated tree and changes made through a field show on screen.
    this.rootView = rootView;
    this.llAttachLayout = llAttachLayout;
    this.llDetailTop = llDetailTop;
    this.llTemplate = llTemplate;
    this.multiFileShow = multiFileShow;
    this.rcyCheckList = rcyCheckList;
    this.tvBrandTop = tvBrandTop;
    this.tvContractEffectMonth = tvContractEffectMonth;
    this.tvContractInvoicePrice = tvContractInvoicePrice;
    this.tvContractPrice = tvContractPrice;
    this.tvContractReturnPrice = tvContractReturnPrice;
    this.tvContractSource = tvContractSource;
    this.tvContractTemplate = tvContractTemplate;
    this.tvCreateDate = tvCreateDate;
    this.tvCreator = tvCreator;
    this.tvCustomerAccount = tvCustomerAccount;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerBank = tvCustomerBank;
    this.tvCustomerRepresentativeSigned = tvCustomerRepresentativeSigned;
    this.tvCustomerSign = tvCustomerSign;
    this.tvCustomerTaxpayer = tvCustomerTaxpayer;
    this.tvCustomerTelephone = tvCustomerTelephone;
    this.tvEffectiveDate = tvEffectiveDate;
    this.tvPayType = tvPayType;
    this.tvSaleRemark = tvSaleRemark;
    this.tvSellerAccount = tvSellerAccount;
    this.tvSellerAddress = tvSellerAddress;
    this.tvSellerBank = tvSellerBank;
    this.tvSellerRepresentativeSigned = tvSellerRepresentativeSigned;
    this.tvSellerSign = tvSellerSign;
    this.tvSellerTaxpayer = tvSellerTaxpayer;
    this.tvSellerTelephone = tvSellerTelephone;
    this.tvShopCount = tvShopCount;
    this.tvShopName = tvShopName;
    this.tvSignedSubject = tvSignedSubject;
    this.tvWarranty = tvWarranty;
    this.viewLineTemplate = viewLineTemplate;
  }

  /**
   * Meets the ViewBinding contract with the narrower LinearLayout return type, so callers get the
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the inflated root gets no layout parameters from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentContractBaseInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is passed to the inflater only so the root's layout attributes are
   * resolved against it; attaching is done separately below. If attachToParent is true, parent
   * must not be null, since addView is called on it.
   */
  @NonNull
  public static FragmentContractBaseInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root; with true,
    // LayoutInflater would return the parent instead and bind would be handed the wrong view.
    View root = inflater.inflate(R.layout.fragment_contract_base_info_new, parent, false);
    // Adding by hand after inflating keeps the returned view the layout's root while still placing
    // it inside parent when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so if a view is missing the root is already inside parent
    // when the exception leaves.
    return bind(root);
  }

  /**
   * Works on any inflated view whose tree holds this layout's ids. rootView itself must be a
   * LinearLayout, or the final cast throws ClassCastException. Lookups run in field declaration
   * order, so when several views are absent the error names the earliest of them.
   */
  @NonNull
  public static FragmentContractBaseInfoNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Any break lands at the code after this block, which turns id into a name and throws; the
    // block itself can only finish by returning.
    missingId: {
      id = R.id.ll_attach_layout;
      // findChildViewById is generic in its return type, so its result is cast to the declared
      // variable type here; a view of another class under this id fails with ClassCastException
      // rather than reaching the null check.
      LinearLayout llAttachLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAttachLayout == null) {
        break missingId;
      }

      // Each step repeats the same pattern: record the id, look it up, break on null. A view added
      // to this binding must follow it and also be threaded through the field list, the
      // constructor and the constructor call below.
      id = R.id.ll_detail_top;
      LinearLayout llDetailTop = ViewBindings.findChildViewById(rootView, id);
      if (llDetailTop == null) {
        break missingId;
      }

      id = R.id.ll_template;
      LinearLayout llTemplate = ViewBindings.findChildViewById(rootView, id);
      if (llTemplate == null) {
        break missingId;
      }

      id = R.id.multi_file_show;
      MultiFilesSelectView multiFileShow = ViewBindings.findChildViewById(rootView, id);
      if (multiFileShow == null) {
        break missingId;
      }

      id = R.id.rcy_check_list;
      RecyclerView rcyCheckList = ViewBindings.findChildViewById(rootView, id);
      if (rcyCheckList == null) {
        break missingId;
      }

      id = R.id.tv_brand_top;
      TextView tvBrandTop = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandTop == null) {
        break missingId;
      }

      id = R.id.tv_contract_effect_month;
      TextView tvContractEffectMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvContractEffectMonth == null) {
        break missingId;
      }

      id = R.id.tv_contract_invoice_price;
      TextView tvContractInvoicePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvContractInvoicePrice == null) {
        break missingId;
      }

      id = R.id.tv_contract_price;
      TextView tvContractPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvContractPrice == null) {
        break missingId;
      }

      id = R.id.tv_contract_return_price;
      TextView tvContractReturnPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvContractReturnPrice == null) {
        break missingId;
      }

      id = R.id.tv_contract_source;
      TextView tvContractSource = ViewBindings.findChildViewById(rootView, id);
      if (tvContractSource == null) {
        break missingId;
      }

      id = R.id.tv_contract_template;
      TextView tvContractTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvContractTemplate == null) {
        break missingId;
      }

      id = R.id.tv_create_date;
      TextView tvCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tv_creator;
      TextView tvCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tv_customer_account;
      TextView tvCustomerAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAccount == null) {
        break missingId;
      }

      id = R.id.tv_customer_address;
      TextView tvCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tv_customer_bank;
      TextView tvCustomerBank = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerBank == null) {
        break missingId;
      }

      id = R.id.tv_customer_representative_signed;
      TextView tvCustomerRepresentativeSigned = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerRepresentativeSigned == null) {
        break missingId;
      }

      id = R.id.tv_customer_sign;
      TextView tvCustomerSign = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerSign == null) {
        break missingId;
      }

      id = R.id.tv_customer_taxpayer;
      TextView tvCustomerTaxpayer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerTaxpayer == null) {
        break missingId;
      }

      id = R.id.tv_customer_telephone;
      TextView tvCustomerTelephone = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerTelephone == null) {
        break missingId;
      }

      id = R.id.tv_effective_date;
      TextView tvEffectiveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveDate == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_sale_remark;
      TextView tvSaleRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleRemark == null) {
        break missingId;
      }

      id = R.id.tv_seller_account;
      TextView tvSellerAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerAccount == null) {
        break missingId;
      }

      id = R.id.tv_seller_address;
      TextView tvSellerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerAddress == null) {
        break missingId;
      }

      id = R.id.tv_seller_bank;
      TextView tvSellerBank = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerBank == null) {
        break missingId;
      }

      id = R.id.tv_seller_representative_signed;
      TextView tvSellerRepresentativeSigned = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerRepresentativeSigned == null) {
        break missingId;
      }

      id = R.id.tv_seller_sign;
      TextView tvSellerSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerSign == null) {
        break missingId;
      }

      id = R.id.tv_seller_taxpayer;
      TextView tvSellerTaxpayer = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerTaxpayer == null) {
        break missingId;
      }

      id = R.id.tv_seller_telephone;
      TextView tvSellerTelephone = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerTelephone == null) {
        break missingId;
      }

      id = R.id.tv_shop_count;
      TextView tvShopCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCount == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_signed_subject;
      TextView tvSignedSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSignedSubject == null) {
        break missingId;
      }

      id = R.id.tv_warranty;
      TextView tvWarranty = ViewBindings.findChildViewById(rootView, id);
      if (tvWarranty == null) {
        break missingId;
      }

      // The last lookup; once it succeeds every local holds a non-null view, so the constructor
      // below never receives a null.
      id = R.id.view_line_template;
      View viewLineTemplate = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTemplate == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches field order; most share
      // the TextView type, so swapping two of them would still compile and silently bind the wrong
      // views.
      return new FragmentContractBaseInfoNewBinding((LinearLayout) rootView, llAttachLayout,
          llDetailTop, llTemplate, multiFileShow, rcyCheckList, tvBrandTop, tvContractEffectMonth,
          tvContractInvoicePrice, tvContractPrice, tvContractReturnPrice, tvContractSource,
          tvContractTemplate, tvCreateDate, tvCreator, tvCustomerAccount, tvCustomerAddress,
          tvCustomerBank, tvCustomerRepresentativeSigned, tvCustomerSign, tvCustomerTaxpayer,
          tvCustomerTelephone, tvEffectiveDate, tvPayType, tvSaleRemark, tvSellerAccount,
          tvSellerAddress, tvSellerBank, tvSellerRepresentativeSigned, tvSellerSign,
          tvSellerTaxpayer, tvSellerTelephone, tvShopCount, tvShopName, tvSignedSubject, tvWarranty,
          viewLineTemplate);
    }
    // Reached only through a break. getResourceName yields the full package:type/entry form; a
    // missing tv_creator, for example, gives a name ending in :id/tv_creator.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by that name, so the failure
    // surfaces at bind time and names the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
