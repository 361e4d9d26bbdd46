/*
 * Wraps the chat_input layout. Either inflate overload builds the view tree from
 * R.layout.chat_input and then calls bind. bind finds twenty-two required child views under the
 * root by id and passes them, with the root, to the private constructor. The constructor stores
 * them as final fields, so the binding keeps no state beyond references fixed at construction.
 * bind either returns a complete binding or throws, so callers never hold an instance with an
 * absent view.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.im.AudioTextView;
import com.teldatro.widget.im.HrEmojiView;
import com.shuyu.textutillib.RichEditText;

public final class ChatInputBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the view it is given to LinearLayout
   * only after every lookup succeeds, so a tree whose top element is another type fails with
   * ClassCastException at that late point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final ImageButton btnEmoticon;

  @NonNull
  public final LinearLayout btnFile;

  @NonNull
  public final LinearLayout btnImage;

  @NonNull
  public final ImageButton btnKeyboard;

  @NonNull
  public final ImageButton btnOrder;

  @NonNull
  public final LinearLayout btnPhoto;

  @NonNull
  public final ImageButton btnVoice;

  @NonNull
  public final HrEmojiView emoticonPanel;

  @NonNull
  public final RichEditText input;

  @NonNull
  public final ImageView ivOrderLeft;

  @NonNull
  public final ImageView ivOrderRight;

  @NonNull
  public final LinearLayout llOrderLeftBtn;

  @NonNull
  public final LinearLayout llOrderRightBtn;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final LinearLayout morePanel;

  @NonNull
  public final LinearLayout orderPanel;

  @NonNull
  public final LinearLayout textPanel;

  @NonNull
  public final TextView tvOrderLeft;

  @NonNull
  public final TextView tvOrderRight;

  @NonNull
  public final AudioTextView voicePanel1;

  private ChatInputBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnAdd,
      @NonNull ImageButton btnEmoticon, @NonNull LinearLayout btnFile,
      @NonNull LinearLayout btnImage, @NonNull ImageButton btnKeyboard,
      @NonNull ImageButton btnOrder, @NonNull LinearLayout btnPhoto,
      @NonNull ImageButton btnVoice, @NonNull HrEmojiView emoticonPanel,
      @NonNull RichEditText input, @NonNull ImageView ivOrderLeft, @NonNull ImageView ivOrderRight,
      @NonNull LinearLayout llOrderLeftBtn, @NonNull LinearLayout llOrderRightBtn,
      @NonNull LinearLayout llSend, @NonNull LinearLayout llVideo, @NonNull LinearLayout morePanel,
      @NonNull LinearLayout orderPanel, @NonNull LinearLayout textPanel,
      @NonNull TextView tvOrderLeft, @NonNull TextView tvOrderRight,
      @NonNull AudioTextView voicePanel1) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnEmoticon = btnEmoticon;
    this.btnFile = btnFile;
    this.btnImage = btnImage;
    this.btnKeyboard = btnKeyboard;
    this.btnOrder = btnOrder;
    this.btnPhoto = btnPhoto;
    this.btnVoice = btnVoice;
    this.emoticonPanel = emoticonPanel;
    this.input = input;
    this.ivOrderLeft = ivOrderLeft;
    this.ivOrderRight = ivOrderRight;
    this.llOrderLeftBtn = llOrderLeftBtn;
    this.llOrderRightBtn = llOrderRightBtn;
    this.llSend = llSend;
    this.llVideo = llVideo;
    this.morePanel = morePanel;
    this.orderPanel = orderPanel;
    this.textPanel = textPanel;
    this.tvOrderLeft = tvOrderLeft;
    this.tvOrderRight = tvOrderRight;
    this.voicePanel1 = voicePanel1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout object that bind received. After the single-argument inflate
    // it has no parent until the caller adds it somewhere.
    return rootView;
  }

  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the XML are not matched to any
    // container and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params for the root
    // that suit the parent's type, while the branch below does the attaching.
    View root = inflater.inflate(R.layout.chat_input, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true requires a non-null parent, because addView is called on
      // it directly.
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same checks as a view supplied by a caller.
    return bind(root);
  }

  @NonNull
  public static ChatInputBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each lookup stores its id in id before searching, so when one returns null the break leaves
    // id holding exactly that view's id. Lookups run in alphabetical order of field name. If both
    // btn_add and input are absent, the exception names btn_add only.
    missingId: {
      id = R.id.btn_add;
      // findChildViewById searches the views below rootView, not rootView itself. Its result is
      // assigned to the declared type without a check, so an element with this id of another class
      // fails with ClassCastException here.
      ImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnEmoticon;
      ImageButton btnEmoticon = ViewBindings.findChildViewById(rootView, id);
      if (btnEmoticon == null) {
        break missingId;
      }

      id = R.id.btn_file;
      LinearLayout btnFile = ViewBindings.findChildViewById(rootView, id);
      if (btnFile == null) {
        break missingId;
      }

      id = R.id.btn_image;
      LinearLayout btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.btn_keyboard;
      ImageButton btnKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyboard == null) {
        break missingId;
      }

      id = R.id.btn_order;
      ImageButton btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.btn_photo;
      LinearLayout btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      ImageButton btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.emoticonPanel;
      HrEmojiView emoticonPanel = ViewBindings.findChildViewById(rootView, id);
      if (emoticonPanel == null) {
        break missingId;
      }

      id = R.id.input;
      RichEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.iv_order_left;
      ImageView ivOrderLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderLeft == null) {
        break missingId;
      }

      id = R.id.iv_order_right;
      ImageView ivOrderRight = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderRight == null) {
        break missingId;
      }

      id = R.id.ll_order_left_btn;
      LinearLayout llOrderLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (llOrderLeftBtn == null) {
        break missingId;
      }

      id = R.id.ll_order_right_btn;
      LinearLayout llOrderRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (llOrderRightBtn == null) {
        break missingId;
      }

      id = R.id.ll_send;
      LinearLayout llSend = ViewBindings.findChildViewById(rootView, id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.morePanel;
      LinearLayout morePanel = ViewBindings.findChildViewById(rootView, id);
      if (morePanel == null) {
        break missingId;
      }

      id = R.id.order_panel;
      LinearLayout orderPanel = ViewBindings.findChildViewById(rootView, id);
      if (orderPanel == null) {
        break missingId;
      }

      id = R.id.text_panel;
      LinearLayout textPanel = ViewBindings.findChildViewById(rootView, id);
      if (textPanel == null) {
        break missingId;
      }

      id = R.id.tv_order_left;
      TextView tvOrderLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLeft == null) {
        break missingId;
      }

      id = R.id.tv_order_right;
      TextView tvOrderRight = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRight == null) {
        break missingId;
      }

      id = R.id.voice_panel1;
      AudioTextView voicePanel1 = ViewBindings.findChildViewById(rootView, id);
      if (voicePanel1 == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups found a view. The cast here is where a root that
      // is not a LinearLayout fails.
      return new ChatInputBinding((LinearLayout) rootView, btnAdd, btnEmoticon, btnFile, btnImage,
          btnKeyboard, btnOrder, btnPhoto, btnVoice, emoticonPanel, input, ivOrderLeft,
          ivOrderRight, llOrderLeftBtn, llOrderRightBtn, llSend, llVideo, morePanel, orderPanel,
          textPanel, tvOrderLeft, tvOrderRight, voicePanel1);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message is readable. It runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with NullPointerException means no caller ever receives a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
