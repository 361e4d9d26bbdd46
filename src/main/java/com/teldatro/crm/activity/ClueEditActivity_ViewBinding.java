/*
 * Binds the views of the clue edit screen into fields of ClueEditActivity and later releases them,
 * implementing ButterKnife's Unbinder. The one-argument constructor passes the window's decor view
 * to the two-argument one as the search root. That constructor looks up each id once and stores
 * the typed view on the target. unbind clears the stored target and then sets every bound field
 * back to null. Calls must come in order: construct after the layout is set, and unbind once when
 * the screen is torn down.
 */
package com.teldatro.crm.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.crm.R;
import com.teldatro.widget.DrawableText;

public class ClueEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; held until unbind, which sets it to null and so marks the
   * binding as spent.
   */
  private ClueEditActivity target;

  /**
   * Uses the decor view as root, so setContentView must already have run; otherwise the first
   * required lookup finds nothing and throws.
   */
  @UiThread
  public ClueEditActivity_ViewBinding(ClueEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every id under source. findRequiredViewAsType throws IllegalStateException when an id
   * is absent or the view is not of the requested class, and the message carries the quoted field
   * text. Lookups run in order and stop at the first failure, so earlier fields stay assigned.
   */
  @UiThread
  public ClueEditActivity_ViewBinding(ClueEditActivity target, View source) {
    this.target = target;

    target.etClueSummary = Utils.findRequiredViewAsType(source, R.id.et_clue_summary, "field 'etClueSummary'", EditText.class);
    target.radioBtnDirect = Utils.findRequiredViewAsType(source, R.id.radio_btn_direct, "field 'radioBtnDirect'", RadioButton.class);
    target.radioBtnDistribution = Utils.findRequiredViewAsType(source, R.id.radio_btn_distribution, "field 'radioBtnDistribution'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etBrand = Utils.findRequiredViewAsType(source, R.id.et_brand, "field 'etBrand'", EditText.class);
    // The province and city ids carry an et_ prefix but are bound as TextView; any TextView
    // subclass, EditText included, passes this cast.
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.et_province, "field 'tvProvince'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'tvCity'", TextView.class);
    target.etShopCount = Utils.findRequiredViewAsType(source, R.id.et_shop_count, "field 'etShopCount'", EditText.class);
    target.tvSelectIndustry = Utils.findRequiredViewAsType(source, R.id.tv_select_industry, "field 'tvSelectIndustry'", TextView.class);
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'etContactName'", EditText.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
    target.etContactJob = Utils.findRequiredViewAsType(source, R.id.et_contact_job, "field 'etContactJob'", EditText.class);
    target.llAddContact = Utils.findRequiredViewAsType(source, R.id.ll_add_contact, "field 'llAddContact'", LinearLayout.class);
    target.llCreator = Utils.findRequiredViewAsType(source, R.id.ll_creator, "field 'llCreator'", LinearLayout.class);
    target.tvClueFrom = Utils.findRequiredViewAsType(source, R.id.tv_clue_from, "field 'tvClueFrom'", TextView.class);
    target.tvClueLevel = Utils.findRequiredViewAsType(source, R.id.tv_clue_level, "field 'tvClueLevel'", TextView.class);
    target.tvClueCreator = Utils.findRequiredViewAsType(source, R.id.tv_clue_creator, "field 'tvClueCreator'", TextView.class);
    target.tvClueGuestTime = Utils.findRequiredViewAsType(source, R.id.tv_clue_guest_time, "field 'tvClueGuestTime'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.linearRecycle = Utils.findRequiredViewAsType(source, R.id.linear_recycle, "field 'linearRecycle'", LinearLayout.class);
    target.linearCard = Utils.findRequiredViewAsType(source, R.id.linear_card, "field 'linearCard'", LinearLayout.class);
    // The card views below are required lookups as well, so the layout must contain them at bind
    // time, whatever their visibility.
    target.tvCardContactType = Utils.findRequiredViewAsType(source, R.id.tv_card_contact_type, "field 'tvCardContactType'", TextView.class);
    target.etCardContactName = Utils.findRequiredViewAsType(source, R.id.et_card_contact_name, "field 'etCardContactName'", EditText.class);
    target.etCardContactJob = Utils.findRequiredViewAsType(source, R.id.et_card_contact_job, "field 'etCardContactJob'", EditText.class);
    target.etCardAddress = Utils.findRequiredViewAsType(source, R.id.et_card_address, "field 'etCardAddress'", EditText.class);
    target.etCardMail = Utils.findRequiredViewAsType(source, R.id.et_card_mail, "field 'etCardMail'", EditText.class);
    target.etCardPhone = Utils.findRequiredViewAsType(source, R.id.et_card_phone, "field 'etCardPhone'", EditText.class);
    target.etCardSeatPhone = Utils.findRequiredViewAsType(source, R.id.et_card_seat_phone, "field 'etCardSeatPhone'", EditText.class);
    // Field and id names differ here: linearBottomBtn takes the crm_bottom_btn id.
    target.linearBottomBtn = Utils.findRequiredViewAsType(source, R.id.crm_bottom_btn, "field 'linearBottomBtn'", LinearLayout.class);
    // crmScan and crmSave are DrawableText widgets; the cast succeeds only if the layout declares
    // that class or a subclass.
    target.crmScan = Utils.findRequiredViewAsType(source, R.id.crm_scan, "field 'crmScan'", DrawableText.class);
    target.crmSave = Utils.findRequiredViewAsType(source, R.id.crm_save, "field 'crmSave'", DrawableText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClueEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references into the view tree; any later use of
    // these fields meets null.
    target.etClueSummary = null;
    target.radioBtnDirect = null;
    target.radioBtnDistribution = null;
    target.radioGroup = null;
    target.etCompanyName = null;
    target.etBrand = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.etShopCount = null;
    target.tvSelectIndustry = null;
    target.etContactName = null;
    target.etContactPhone = null;
    target.etContactJob = null;
    target.llAddContact = null;
    target.llCreator = null;
    target.tvClueFrom = null;
    target.tvClueLevel = null;
    target.tvClueCreator = null;
    target.tvClueGuestTime = null;
    target.recyclerview = null;
    target.linearRecycle = null;
    target.linearCard = null;
    target.tvCardContactType = null;
    target.etCardContactName = null;
    target.etCardContactJob = null;
    target.etCardAddress = null;
    target.etCardMail = null;
    target.etCardPhone = null;
    target.etCardSeatPhone = null;
    target.linearBottomBtn = null;
    target.crmScan = null;
    target.crmSave = null;
  }
}
