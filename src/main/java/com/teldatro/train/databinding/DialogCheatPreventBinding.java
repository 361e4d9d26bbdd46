/*
 * Binds the five identified views of the dialog_cheat_prevent layout: one Button, one ImageView,
 * one RelativeLayout below the root and two TextViews. An inflate method builds the tree and hands
 * its root to bind. bind finds each ID in turn and creates the object only when all five exist;
 * otherwise it throws with the missing ID's name. getRoot returns the RelativeLayout at the top of
 * the tree.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class DialogCheatPreventBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the given root to that type; a tree with any other
   * root type throws ClassCastException once the lookups pass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPhonecollegeStartexam;

  @NonNull
  public final ImageView iconLogo;

  /**
   * A separate RelativeLayout found under the root, never the root itself, since findChildViewById
   * searches only the views below rootView.
   */
  @NonNull
  public final RelativeLayout rlPhonecollegeBg;

  @NonNull
  public final TextView tvPhonecollegeContent;

  @NonNull
  public final TextView tvPhonecollegeTitle;

  private DialogCheatPreventBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPhonecollegeStartexam, @NonNull ImageView iconLogo,
      @NonNull RelativeLayout rlPhonecollegeBg, @NonNull TextView tvPhonecollegeContent,
      @NonNull TextView tvPhonecollegeTitle) {
    this.rootView = rootView;
    this.btnPhonecollegeStartexam = btnPhonecollegeStartexam;
    this.iconLogo = iconLogo;
    this.rlPhonecollegeBg = rlPhonecollegeBg;
    this.tvPhonecollegeContent = tvPhonecollegeContent;
    this.tvPhonecollegeTitle = tvPhonecollegeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheatPreventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheatPreventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets matching layout params; false keeps the returned view
    // the layout's own root, which bind requires, and attaching happens on the next lines only
    // when asked.
    View root = inflater.inflate(R.layout.dialog_cheat_prevent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheatPreventBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view ID that was not found.
    int id;
    missingId: {
      // The button is checked first; if it is missing, none of the other four IDs are searched and
      // the message names btn_phonecollege_startexam.
      id = R.id.btn_phonecollege_startexam;
      Button btnPhonecollegeStartexam = ViewBindings.findChildViewById(rootView, id);
      if (btnPhonecollegeStartexam == null) {
        break missingId;
      }

      id = R.id.icon_logo;
      ImageView iconLogo = ViewBindings.findChildViewById(rootView, id);
      if (iconLogo == null) {
        break missingId;
      }

      id = R.id.rl_phonecollege_bg;
      RelativeLayout rlPhonecollegeBg = ViewBindings.findChildViewById(rootView, id);
      if (rlPhonecollegeBg == null) {
        break missingId;
      }

      id = R.id.tv_phonecollege_content;
      TextView tvPhonecollegeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonecollegeContent == null) {
        break missingId;
      }

      id = R.id.tv_phonecollege_title;
      TextView tvPhonecollegeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonecollegeTitle == null) {
        break missingId;
      }

      // Only reached when all five views were found, so the binding never holds a null field.
      return new DialogCheatPreventBinding((RelativeLayout) rootView, btnPhonecollegeStartexam,
          iconLogo, rlPhonecollegeBg, tvPhonecollegeContent, tvPhonecollegeTitle);
    }
    // Converts the failed numeric ID into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
