/*
 * Gives typed, non-null access to the views of the view_task_input_new layout, whose root must be
 * a LinearLayout. Callers either use an inflate overload, which inflates the layout and hands the
 * new tree to bind, or call bind directly on a tree they already have. bind looks up twenty child
 * views by id in a fixed order, and the private constructor stores them with the root in final
 * fields, so a binding never changes once built. No instance is created unless every id resolves;
 * the first unresolved id aborts with an exception that names it.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.widget.UISwitchView;
import com.teldatro.widget.WorkCircleGridView;

public final class ViewTaskInputNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final WorkCircleGridView gvMedia;

  @NonNull
  public final ImageView ivAddFunction;

  @NonNull
  public final ImageView ivAddImg;

  @NonNull
  public final ImageView ivAddOrClearRichText;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSortDown;

  @NonNull
  public final ImageView ivSortUp;

  @NonNull
  public final LinearLayout llPicCount;

  @NonNull
  public final LinearLayout llRemind;

  @NonNull
  public final RelativeLayout llReturnSwitch;

  @NonNull
  public final UISwitchView switchReturn;

  @NonNull
  public final TextView tvInputCount;

  @NonNull
  public final TextView tvNumTitle;

  @NonNull
  public final TextView tvPicCount;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvReturnSwitchTitle;

  @NonNull
  public final View viewLineRemind;

  @NonNull
  public final View viewPicReturnSettingLine;

  @NonNull
  public final WebView webRichText;

  /**
   * Private, so bind is the only way to build an instance and every argument has already been
   * checked for null before it arrives here.
   */
  private ViewTaskInputNewBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull WorkCircleGridView gvMedia, @NonNull ImageView ivAddFunction,
      @NonNull ImageView ivAddImg, @NonNull ImageView ivAddOrClearRichText,
      @NonNull ImageView ivDelete, @NonNull ImageView ivSortDown, @NonNull ImageView ivSortUp,
      @NonNull LinearLayout llPicCount, @NonNull LinearLayout llRemind,
      @NonNull RelativeLayout llReturnSwitch, @NonNull UISwitchView switchReturn,
      @NonNull TextView tvInputCount, @NonNull TextView tvNumTitle, @NonNull TextView tvPicCount,
      @NonNull TextView tvRemind, @NonNull TextView tvReturnSwitchTitle,
      @NonNull View viewLineRemind, @NonNull View viewPicReturnSettingLine,
      @NonNull WebView webRichText) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.gvMedia = gvMedia;
    this.ivAddFunction = ivAddFunction;
    this.ivAddImg = ivAddImg;
    this.ivAddOrClearRichText = ivAddOrClearRichText;
    this.ivDelete = ivDelete;
    this.ivSortDown = ivSortDown;
    this.ivSortUp = ivSortUp;
    this.llPicCount = llPicCount;
    this.llRemind = llRemind;
    this.llReturnSwitch = llReturnSwitch;
    this.switchReturn = switchReturn;
    this.tvInputCount = tvInputCount;
    this.tvNumTitle = tvNumTitle;
    this.tvPicCount = tvPicCount;
    this.tvRemind = tvRemind;
    this.tvReturnSwitchTitle = tvReturnSwitchTitle;
    this.viewLineRemind = viewLineRemind;
    this.viewPicReturnSettingLine = viewPicReturnSettingLine;
    this.webRichText = webRichText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskInputNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskInputNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true: passing parent still lets
    // the inflater build layout parameters for the root, while attaching is left to the explicit
    // addView below, so bind always receives the layout's own root instead of the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.view_task_input_new, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewTaskInputNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block is the single failure exit: each null result breaks out with id still
    // holding the id that failed, and the only normal exit is the return at its end.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.gv_media;
      WorkCircleGridView gvMedia = ViewBindings.findChildViewById(rootView, id);
      if (gvMedia == null) {
        break missingId;
      }

      id = R.id.iv_add_function;
      ImageView ivAddFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFunction == null) {
        break missingId;
      }

      id = R.id.iv_add_img;
      ImageView ivAddImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImg == null) {
        break missingId;
      }

      id = R.id.iv_add_or_clear_rich_text;
      ImageView ivAddOrClearRichText = ViewBindings.findChildViewById(rootView, id);
      if (ivAddOrClearRichText == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_sort_down;
      ImageView ivSortDown = ViewBindings.findChildViewById(rootView, id);
      if (ivSortDown == null) {
        break missingId;
      }

      id = R.id.iv_sort_up;
      ImageView ivSortUp = ViewBindings.findChildViewById(rootView, id);
      if (ivSortUp == null) {
        break missingId;
      }

      id = R.id.ll_pic_count;
      LinearLayout llPicCount = ViewBindings.findChildViewById(rootView, id);
      if (llPicCount == null) {
        break missingId;
      }

      id = R.id.ll_remind;
      LinearLayout llRemind = ViewBindings.findChildViewById(rootView, id);
      if (llRemind == null) {
        break missingId;
      }

      id = R.id.ll_return_switch;
      RelativeLayout llReturnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llReturnSwitch == null) {
        break missingId;
      }

      id = R.id.switch_return;
      UISwitchView switchReturn = ViewBindings.findChildViewById(rootView, id);
      if (switchReturn == null) {
        break missingId;
      }

      id = R.id.tv_input_count;
      TextView tvInputCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCount == null) {
        break missingId;
      }

      id = R.id.tv_num_title;
      TextView tvNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_pic_count;
      TextView tvPicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPicCount == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_return_switch_title;
      TextView tvReturnSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnSwitchTitle == null) {
        break missingId;
      }

      id = R.id.view_line_remind;
      View viewLineRemind = ViewBindings.findChildViewById(rootView, id);
      if (viewLineRemind == null) {
        break missingId;
      }

      id = R.id.view_pic_return_setting_line;
      View viewPicReturnSettingLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPicReturnSettingLine == null) {
        break missingId;
      }

      id = R.id.web_rich_text;
      WebView webRichText = ViewBindings.findChildViewById(rootView, id);
      if (webRichText == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that contains every id but is not
      // a LinearLayout fails here with ClassCastException.
      return new ViewTaskInputNewBinding((LinearLayout) rootView, etContent, gvMedia,
          ivAddFunction, ivAddImg, ivAddOrClearRichText, ivDelete, ivSortDown, ivSortUp, llPicCount,
          llRemind, llReturnSwitch, switchReturn, tvInputCount, tvNumTitle, tvPicCount, tvRemind,
          tvReturnSwitchTitle, viewLineRemind, viewPicReturnSettingLine, webRichText);
    }
    // getResourceName turns the int id into a package:type/entry string. Because lookups stop at
    // the first null, only the earliest missing id in the order above is reported; if iv_delete
    // and web_rich_text are both absent, the message names iv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
