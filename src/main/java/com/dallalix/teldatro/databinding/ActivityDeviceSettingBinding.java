/*
 * Gives typed references to the views of the activity_device_setting layout, so callers need not
 * call findViewById themselves. Either inflate overload creates the layout and hands its root to
 * bind, or a caller that already has an inflated root calls bind directly. bind looks up 48 child
 * IDs in a fixed order and stops at the first one not found, throwing with that ID's resource
 * name. Only when every lookup succeeds does it call the private constructor, which stores each
 * view in a public final field. The binding keeps no other state.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

/**
 * Instances exist only through bind, because the constructor is private. Each field therefore
 * refers to a view found under the same root, and none is null after construction.
 */
public final class ActivityDeviceSettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is private so callers reach it through
   * the ViewBinding contract, while the children are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields below follow the same order as the constructor parameters and the bind
   * lookups. Adding a view means changing all three places together, or arguments land in the
   * wrong fields, silently when two neighbours share a type.
   */
  @NonNull
  public final RelativeLayout audioRl;

  @NonNull
  public final TextView audioStatusTv;

  @NonNull
  public final RelativeLayout defeatFlashRl;

  @NonNull
  public final TextView defeatFlashTv;

  @NonNull
  public final RelativeLayout deviceInfoRl;

  @NonNull
  public final TextView deviceInfoTag;

  @NonNull
  public final TextView deviceInfoTv;

  /**
   * Declared as CardView, so the element with this ID in the layout must be a CardView or a
   * subclass. findChildViewById returns a generic type, and the assignment in bind casts it,
   * failing with ClassCastException otherwise.
   */
  @NonNull
  public final CardView memoryCard;

  @NonNull
  public final RelativeLayout presetRl;

  @NonNull
  public final RelativeLayout recordTimeRl;

  @NonNull
  public final TextView recordTimeTv;

  @NonNull
  public final RelativeLayout relDisconnectionRestart;

  @NonNull
  public final RelativeLayout relStorageInfo;

  @NonNull
  public final CardView relevancyNvrCard;

  @NonNull
  public final RelativeLayout relevancyNvrRl;

  @NonNull
  public final RelativeLayout rlDeleteDevice;

  @NonNull
  public final RelativeLayout rlId;

  @NonNull
  public final RelativeLayout rlIp;

  @NonNull
  public final RelativeLayout rlMemory;

  @NonNull
  public final RelativeLayout rlNvrDevicetype;

  @NonNull
  public final RelativeLayout rlNvrMac;

  @NonNull
  public final RelativeLayout rlRelevance;

  @NonNull
  public final RelativeLayout transferPageRl;

  @NonNull
  public final TextView transferPageTv;

  @NonNull
  public final TextView tvDeleteDevice;

  @NonNull
  public final TextView tvDisconnectionRestart;

  @NonNull
  public final TextView tvIdContent;

  @NonNull
  public final TextView tvIdTittle;

  @NonNull
  public final TextView tvIpContent;

  @NonNull
  public final TextView tvIpTittle;

  @NonNull
  public final TextView tvMemory;

  @NonNull
  public final TextView tvNvrDevicetypeContent;

  @NonNull
  public final TextView tvNvrDevicetypeTittle;

  @NonNull
  public final TextView tvNvrMacContent;

  @NonNull
  public final TextView tvNvrMacTittle;

  @NonNull
  public final TextView tvNvrName;

  @NonNull
  public final TextView tvNvrTitle;

  @NonNull
  public final TextView tvRelevance;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final TextView tvStorageInfo;

  @NonNull
  public final RelativeLayout videoRl;

  /**
   * Typed as plain View, so any element type in the layout satisfies this field; bind checks only
   * that it is present.
   */
  @NonNull
  public final View viewDeleteDevice;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider3;

  @NonNull
  public final View viewDivider4;

  @NonNull
  public final View viewMemory;

  @NonNull
  public final View viewRelevance;

  /**
   * Receives the root and all 48 children in a positional order that bind must match exactly. It
   * does no checking of its own and relies on bind having rejected every null.
   */
  private ActivityDeviceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout audioRl, @NonNull TextView audioStatusTv,
      @NonNull RelativeLayout defeatFlashRl, @NonNull TextView defeatFlashTv,
      @NonNull RelativeLayout deviceInfoRl, @NonNull TextView deviceInfoTag,
      @NonNull TextView deviceInfoTv, @NonNull CardView memoryCard,
      @NonNull RelativeLayout presetRl, @NonNull RelativeLayout recordTimeRl,
      @NonNull TextView recordTimeTv, @NonNull RelativeLayout relDisconnectionRestart,
      @NonNull RelativeLayout relStorageInfo, @NonNull CardView relevancyNvrCard,
      @NonNull RelativeLayout relevancyNvrRl, @NonNull RelativeLayout rlDeleteDevice,
      @NonNull RelativeLayout rlId, @NonNull RelativeLayout rlIp, @NonNull RelativeLayout rlMemory,
      @NonNull RelativeLayout rlNvrDevicetype, @NonNull RelativeLayout rlNvrMac,
      @NonNull RelativeLayout rlRelevance, @NonNull RelativeLayout transferPageRl,
      @NonNull TextView transferPageTv, @NonNull TextView tvDeleteDevice,
      @NonNull TextView tvDisconnectionRestart, @NonNull TextView tvIdContent,
      @NonNull TextView tvIdTittle, @NonNull TextView tvIpContent, @NonNull TextView tvIpTittle,
      @NonNull TextView tvMemory, @NonNull TextView tvNvrDevicetypeContent,
      @NonNull TextView tvNvrDevicetypeTittle, @NonNull TextView tvNvrMacContent,
      @NonNull TextView tvNvrMacTittle, @NonNull TextView tvNvrName, @NonNull TextView tvNvrTitle,
      @NonNull TextView tvRelevance, @NonNull TextView tvRestart, @NonNull TextView tvStorageInfo,
      @NonNull RelativeLayout videoRl, @NonNull View viewDeleteDevice, @NonNull View viewDivider1,
      @NonNull View viewDivider2, @NonNull View viewDivider3, @NonNull View viewDivider4,
      @NonNull View viewMemory, @NonNull View viewRelevance) {
    // Plain assignments in parameter order; since every field is final, this constructor is the
    // only place any of them can be set.
    this.rootView = rootView;
    this.audioRl = audioRl;
    this.audioStatusTv = audioStatusTv;
    this.defeatFlashRl = defeatFlashRl;
    this.defeatFlashTv = defeatFlashTv;
    this.deviceInfoRl = deviceInfoRl;
    this.deviceInfoTag = deviceInfoTag;
    this.deviceInfoTv = deviceInfoTv;
    this.memoryCard = memoryCard;
    this.presetRl = presetRl;
    this.recordTimeRl = recordTimeRl;
    this.recordTimeTv = recordTimeTv;
    this.relDisconnectionRestart = relDisconnectionRestart;
    this.relStorageInfo = relStorageInfo;
    this.relevancyNvrCard = relevancyNvrCard;
    this.relevancyNvrRl = relevancyNvrRl;
    this.rlDeleteDevice = rlDeleteDevice;
    this.rlId = rlId;
    this.rlIp = rlIp;
    this.rlMemory = rlMemory;
    this.rlNvrDevicetype = rlNvrDevicetype;
    this.rlNvrMac = rlNvrMac;
    this.rlRelevance = rlRelevance;
    this.transferPageRl = transferPageRl;
    this.transferPageTv = transferPageTv;
    this.tvDeleteDevice = tvDeleteDevice;
    this.tvDisconnectionRestart = tvDisconnectionRestart;
    this.tvIdContent = tvIdContent;
    this.tvIdTittle = tvIdTittle;
    this.tvIpContent = tvIpContent;
    this.tvIpTittle = tvIpTittle;
    this.tvMemory = tvMemory;
    this.tvNvrDevicetypeContent = tvNvrDevicetypeContent;
    this.tvNvrDevicetypeTittle = tvNvrDevicetypeTittle;
    this.tvNvrMacContent = tvNvrMacContent;
    this.tvNvrMacTittle = tvNvrMacTittle;
    this.tvNvrName = tvNvrName;
    this.tvNvrTitle = tvNvrTitle;
    this.tvRelevance = tvRelevance;
    this.tvRestart = tvRestart;
    this.tvStorageInfo = tvStorageInfo;
    this.videoRl = videoRl;
    this.viewDeleteDevice = viewDeleteDevice;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewDivider3 = viewDivider3;
    this.viewDivider4 = viewDivider4;
    this.viewMemory = viewMemory;
    this.viewRelevance = viewRelevance;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower LinearLayout return type, which Java allows as
   * a covariant return.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when there is no parent: the layout is inflated without parent layout
   * params and is not attached anywhere.
   */
  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachment is requested. With true,
    // LayoutInflater returns the parent instead of the inflated view, and bind needs the layout's
    // own root. A given parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_device_setting, parent, false);
    if (attachToParent) {
      // Attaching by hand afterwards matches inflating with attachToRoot true, but keeps the root
      // reference; the root becomes the last child of parent.
      parent.addView(root);
    }
    // Binding runs after any attach, so an exception from bind leaves the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any root that holds the required IDs, including one inflated elsewhere. The root must
   * be a LinearLayout because of the cast at the end. findChildViewById searches only the root's
   * descendants, not the root itself.
   */
  @NonNull
  public static ActivityDeviceSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts binding.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID just tried,
    // skipping the return. Control cannot fall off the end of the block, so the code after it runs
    // only on failure.
    missingId: {
      // id is assigned before each lookup rather than after, which lets the error path report the
      // exact missing view. Swapping each pair of lines would make it name the previous ID
      // instead.
      id = R.id.audio_rl;
      RelativeLayout audioRl = ViewBindings.findChildViewById(rootView, id);
      if (audioRl == null) {
         break missingId;
      }

      id = R.id.audio_status_tv;
      TextView audioStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (audioStatusTv == null) {
         break missingId;
      }

      id = R.id.defeat_flash_rl;
      RelativeLayout defeatFlashRl = ViewBindings.findChildViewById(rootView, id);
      if (defeatFlashRl == null) {
         break missingId;
      }

      id = R.id.defeat_flash_tv;
      TextView defeatFlashTv = ViewBindings.findChildViewById(rootView, id);
      if (defeatFlashTv == null) {
         break missingId;
      }

      id = R.id.device_info_rl;
      RelativeLayout deviceInfoRl = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoRl == null) {
         break missingId;
      }

      id = R.id.device_info_tag;
      TextView deviceInfoTag = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoTag == null) {
         break missingId;
      }

      id = R.id.device_info_tv;
      TextView deviceInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoTv == null) {
         break missingId;
      }

      id = R.id.memory_card;
      CardView memoryCard = ViewBindings.findChildViewById(rootView, id);
      if (memoryCard == null) {
         break missingId;
      }

      id = R.id.preset_rl;
      RelativeLayout presetRl = ViewBindings.findChildViewById(rootView, id);
      if (presetRl == null) {
         break missingId;
      }

      id = R.id.record_time_rl;
      RelativeLayout recordTimeRl = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeRl == null) {
         break missingId;
      }

      id = R.id.record_time_tv;
      TextView recordTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeTv == null) {
         break missingId;
      }

      id = R.id.rel_disconnection_restart;
      RelativeLayout relDisconnectionRestart = ViewBindings.findChildViewById(rootView, id);
      if (relDisconnectionRestart == null) {
         break missingId;
      }

      id = R.id.rel_storage_info;
      RelativeLayout relStorageInfo = ViewBindings.findChildViewById(rootView, id);
      if (relStorageInfo == null) {
         break missingId;
      }

      id = R.id.relevancy_nvr_card;
      CardView relevancyNvrCard = ViewBindings.findChildViewById(rootView, id);
      if (relevancyNvrCard == null) {
         break missingId;
      }

      id = R.id.relevancy_nvr_rl;
      RelativeLayout relevancyNvrRl = ViewBindings.findChildViewById(rootView, id);
      if (relevancyNvrRl == null) {
         break missingId;
      }

      id = R.id.rl_delete_device;
      RelativeLayout rlDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteDevice == null) {
         break missingId;
      }

      id = R.id.rl_id;
      RelativeLayout rlId = ViewBindings.findChildViewById(rootView, id);
      if (rlId == null) {
         break missingId;
      }

      id = R.id.rl_ip;
      RelativeLayout rlIp = ViewBindings.findChildViewById(rootView, id);
      if (rlIp == null) {
         break missingId;
      }

      id = R.id.rl_memory;
      RelativeLayout rlMemory = ViewBindings.findChildViewById(rootView, id);
      if (rlMemory == null) {
         break missingId;
      }

      id = R.id.rl_nvr_devicetype;
      RelativeLayout rlNvrDevicetype = ViewBindings.findChildViewById(rootView, id);
      if (rlNvrDevicetype == null) {
         break missingId;
      }

      id = R.id.rl_nvr_mac;
      RelativeLayout rlNvrMac = ViewBindings.findChildViewById(rootView, id);
      if (rlNvrMac == null) {
         break missingId;
      }

      id = R.id.rl_relevance;
      RelativeLayout rlRelevance = ViewBindings.findChildViewById(rootView, id);
      if (rlRelevance == null) {
         break missingId;
      }

      id = R.id.transfer_page_rl;
      RelativeLayout transferPageRl = ViewBindings.findChildViewById(rootView, id);
      if (transferPageRl == null) {
         break missingId;
      }

      id = R.id.transfer_page_tv;
      TextView transferPageTv = ViewBindings.findChildViewById(rootView, id);
      if (transferPageTv == null) {
         break missingId;
      }

      id = R.id.tv_delete_device;
      TextView tvDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteDevice == null) {
         break missingId;
      }

      id = R.id.tv_disconnection_restart;
      TextView tvDisconnectionRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnectionRestart == null) {
         break missingId;
      }

      id = R.id.tv_id_content;
      TextView tvIdContent = ViewBindings.findChildViewById(rootView, id);
      if (tvIdContent == null) {
         break missingId;
      }

      id = R.id.tv_id_tittle;
      TextView tvIdTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdTittle == null) {
         break missingId;
      }

      id = R.id.tv_ip_content;
      TextView tvIpContent = ViewBindings.findChildViewById(rootView, id);
      if (tvIpContent == null) {
         break missingId;
      }

      id = R.id.tv_ip_tittle;
      TextView tvIpTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvIpTittle == null) {
         break missingId;
      }

      id = R.id.tv_memory;
      TextView tvMemory = ViewBindings.findChildViewById(rootView, id);
      if (tvMemory == null) {
         break missingId;
      }

      id = R.id.tv_nvr_devicetype_content;
      TextView tvNvrDevicetypeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNvrDevicetypeContent == null) {
         break missingId;
      }

      id = R.id.tv_nvr_devicetype_tittle;
      TextView tvNvrDevicetypeTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvNvrDevicetypeTittle == null) {
         break missingId;
      }

      id = R.id.tv_nvr_mac_content;
      TextView tvNvrMacContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNvrMacContent == null) {
         break missingId;
      }

      id = R.id.tv_nvr_mac_tittle;
      TextView tvNvrMacTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvNvrMacTittle == null) {
         break missingId;
      }

      id = R.id.tv_nvr_name;
      TextView tvNvrName = ViewBindings.findChildViewById(rootView, id);
      if (tvNvrName == null) {
         break missingId;
      }

      id = R.id.tv_nvr_title;
      TextView tvNvrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNvrTitle == null) {
         break missingId;
      }

      id = R.id.tv_relevance;
      TextView tvRelevance = ViewBindings.findChildViewById(rootView, id);
      if (tvRelevance == null) {
         break missingId;
      }

      id = R.id.tv_restart;
      TextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
         break missingId;
      }

      id = R.id.tv_storage_info;
      TextView tvStorageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageInfo == null) {
         break missingId;
      }

      id = R.id.video_rl;
      RelativeLayout videoRl = ViewBindings.findChildViewById(rootView, id);
      if (videoRl == null) {
         break missingId;
      }

      id = R.id.view_delete_device;
      View viewDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (viewDeleteDevice == null) {
         break missingId;
      }

      // The divider IDs are spelled with a capital D, view_Divider1 to view_Divider4, and must
      // match the layout exactly, while the field names are camel case.
      id = R.id.view_Divider1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
         break missingId;
      }

      id = R.id.view_Divider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
         break missingId;
      }

      id = R.id.view_Divider3;
      View viewDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider3 == null) {
         break missingId;
      }

      id = R.id.view_Divider4;
      View viewDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider4 == null) {
         break missingId;
      }

      id = R.id.view_memory;
      View viewMemory = ViewBindings.findChildViewById(rootView, id);
      if (viewMemory == null) {
         break missingId;
      }

      // Last lookup; once it passes, all 48 views are known to be non-null.
      id = R.id.view_relevance;
      View viewRelevance = ViewBindings.findChildViewById(rootView, id);
      if (viewRelevance == null) {
         break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Any other root type fails
      // here with ClassCastException, even after all lookups passed. Argument order must follow
      // the constructor's parameter list exactly.
      return new ActivityDeviceSettingBinding((LinearLayout) rootView, audioRl, audioStatusTv,
          defeatFlashRl, defeatFlashTv, deviceInfoRl, deviceInfoTag, deviceInfoTv, memoryCard,
          presetRl, recordTimeRl, recordTimeTv, relDisconnectionRestart, relStorageInfo,
          relevancyNvrCard, relevancyNvrRl, rlDeleteDevice, rlId, rlIp, rlMemory, rlNvrDevicetype,
          rlNvrMac, rlRelevance, transferPageRl, transferPageTv, tvDeleteDevice,
          tvDisconnectionRestart, tvIdContent, tvIdTittle, tvIpContent, tvIpTittle, tvMemory,
          tvNvrDevicetypeContent, tvNvrDevicetypeTittle, tvNvrMacContent, tvNvrMacTittle, tvNvrName,
          tvNvrTitle, tvRelevance, tvRestart, tvStorageInfo, videoRl, viewDeleteDevice, viewDivider1,
          viewDivider2, viewDivider3, viewDivider4, viewMemory, viewRelevance);
    }
    // Reached only through a break, so id is the first ID that was not found. getResourceName
    // turns it into a package:type/entry string. For example, if tv_memory, the 31st lookup, fails
    // after 30 successes, id equals R.id.tv_memory and the message ends with id/tv_memory.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so the inflate overloads need no throws clause. The
    // message lets a crash log point at the layout element to add or rename.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
