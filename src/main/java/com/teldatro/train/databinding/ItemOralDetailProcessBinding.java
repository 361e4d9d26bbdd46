/*
 * Binds the item_oral_detail_process layout to six children under a LinearLayoutCompat root: two
 * plain Views, an ImageView, a LinearLayout and two TextViews. Callers get an instance only
 * through inflate or bind. inflate builds the tree and passes its root to bind, which resolves
 * each ID in a fixed order and throws on the first one it cannot find.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemOralDetailProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Held as a plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View dvLineBottom;

  @NonNull
  public final View dvLineTop;

  @NonNull
  public final ImageView ivRecordTag;

  @NonNull
  public final LinearLayout llHeadLineIco;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is its only caller and supplies only non-null views.
   */
  private ItemOralDetailProcessBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View dvLineBottom, @NonNull View dvLineTop, @NonNull ImageView ivRecordTag,
      @NonNull LinearLayout llHeadLineIco, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dvLineBottom = dvLineBottom;
    this.dvLineTop = dvLineTop;
    this.ivRecordTag = ivRecordTag;
    this.llHeadLineIco = llHeadLineIco;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOralDetailProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOralDetailProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; passing parent only informs the root's layout params. If attachToParent
    // is true the parent must not be null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_oral_detail_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOralDetailProcessBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a shared exit: every failed lookup breaks out to the single throw
    // below, and id tells it which lookup failed. For example, if dv_line_bottom and dv_line_top
    // are found but iv_record_tag is absent, id is R.id.iv_record_tag at the throw.
    missingId: {
      id = R.id.dv_line_bottom;
      View dvLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (dvLineBottom == null) {
        break missingId;
      }

      id = R.id.dv_line_top;
      View dvLineTop = ViewBindings.findChildViewById(rootView, id);
      if (dvLineTop == null) {
        break missingId;
      }

      id = R.id.iv_record_tag;
      ImageView ivRecordTag = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordTag == null) {
        break missingId;
      }

      id = R.id.ll_head_line_ico;
      LinearLayout llHeadLineIco = ViewBindings.findChildViewById(rootView, id);
      if (llHeadLineIco == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a LinearLayoutCompat.
      return new ItemOralDetailProcessBinding((LinearLayoutCompat) rootView, dvLineBottom,
          dvLineTop, ivRecordTag, llHeadLineIco, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
