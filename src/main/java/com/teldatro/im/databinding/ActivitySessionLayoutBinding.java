package com.teldatro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teldatro.im.R;
import com.teldatro.im.view.CustomerRecyclerViewWithContextMenu;
import com.teldatro.im.widgets.TemplateTitle;
import com.teldatro.widget.im.ChatInput;

/**
 * Holds the views of R.layout.activity_session_layout. Every field is looked up once in bind and is never
 * reassigned.
 */
public final class ActivitySessionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TemplateTitle chatTitle;

  @NonNull
  public final SmartRefreshLayout customerRefreshLayout;

  @NonNull
  public final ChatInput inputPanel;

  @NonNull
  public final CustomerRecyclerViewWithContextMenu recyclerview;

  private ActivitySessionLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TemplateTitle chatTitle, @NonNull SmartRefreshLayout customerRefreshLayout, @NonNull ChatInput inputPanel, @NonNull CustomerRecyclerViewWithContextMenu recyclerview) {
    this.rootView = rootView;
    this.chatTitle = chatTitle;
    this.customerRefreshLayout = customerRefreshLayout;
    this.inputPanel = inputPanel;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySessionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_session_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySessionLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chat_title;
      TemplateTitle chatTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatTitle == null) {
        break missingId;
      }

      id = R.id.customer_refresh_layout;
      SmartRefreshLayout customerRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerRefreshLayout == null) {
        break missingId;
      }

      id = R.id.input_panel;
      ChatInput inputPanel = ViewBindings.findChildViewById(rootView, id);
      if (inputPanel == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      CustomerRecyclerViewWithContextMenu recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new ActivitySessionLayoutBinding((RelativeLayout) rootView, chatTitle, customerRefreshLayout, inputPanel, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
