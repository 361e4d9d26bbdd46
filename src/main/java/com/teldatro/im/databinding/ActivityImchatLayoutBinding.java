/*
 * Inflates the activity_imchat_layout layout, or wraps a given root, and keeps typed references to
 * twelve of its views. These include a TemplateTitle, a CustomerRecyclerViewWithContextMenu, a
 * SmartRefreshLayout and a ChatInput. The root is a RelativeLayout, so getRoot and the cast in
 * bind use that type. Both inflate overloads end in bind, which checks each ID in a fixed order
 * and calls the private constructor only once all twelve are present; otherwise it throws
 * NullPointerException with the first missing resource name.
 */
package com.teldatro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.im.R;
import com.teldatro.im.view.CustomerRecyclerViewWithContextMenu;
import com.teldatro.im.widgets.TemplateTitle;
import com.teldatro.widget.im.ChatInput;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityImchatLayoutBinding implements ViewBinding {
    /**
     * bind casts the root to this type, so a layout whose root is any other class fails with
     * ClassCastException before construction.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TemplateTitle chatTitle;

    @NonNull
    public final CustomerRecyclerViewWithContextMenu imRecyclerview;

    @NonNull
    public final SmartRefreshLayout imRefreshLayout;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ChatInput inputPanel;

    @NonNull
    public final LinearLayout linearTop;

    @NonNull
    public final LinearLayout llIpcSetting;

    @NonNull
    public final TextView topContent;

    @NonNull
    public final ImageView topCover;

    @NonNull
    public final FrameLayout topFrame;

    @NonNull
    public final ImageView topPlay;

    @NonNull
    public final TextView topTitle;

    /**
     * Private and reached only from bind after all twelve arguments were checked for null, so
     * every public field of an instance is non-null.
     */
    private ActivityImchatLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TemplateTitle chatTitle,
            @NonNull CustomerRecyclerViewWithContextMenu imRecyclerview, @NonNull SmartRefreshLayout imRefreshLayout,
            @NonNull ImageView imgClose, @NonNull ChatInput inputPanel, @NonNull LinearLayout linearTop,
            @NonNull LinearLayout llIpcSetting, @NonNull TextView topContent, @NonNull ImageView topCover,
            @NonNull FrameLayout topFrame, @NonNull ImageView topPlay, @NonNull TextView topTitle) {
        this.rootView = rootView;
        this.chatTitle = chatTitle;
        this.imRecyclerview = imRecyclerview;
        this.imRefreshLayout = imRefreshLayout;
        this.imgClose = imgClose;
        this.inputPanel = inputPanel;
        this.linearTop = linearTop;
        this.llIpcSetting = llIpcSetting;
        this.topContent = topContent;
        this.topCover = topCover;
        this.topFrame = topFrame;
        this.topPlay = topPlay;
        this.topTitle = topTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImchatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the parent must be non-null, since parent.addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityImchatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching even when a parent exists; the parent only supplies the
        // root's layout parameters. The explicit addView below does the attaching, so a later bind
        // failure leaves the root already in parent.
        View root = inflater.inflate(R.layout.activity_imchat_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a root from any source; views are found with ViewBindings.findChildViewById under
     * rootView, and the search stops at the first absent ID.
     */
    @NonNull
    public static ActivityImchatLayoutBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its ID, which is then reported.
        int id;
        missingId: {
            id = R.id.chat_title;
            TemplateTitle chatTitle = ViewBindings.findChildViewById(rootView, id);
            if (chatTitle == null) {
                break missingId;
            }

            id = R.id.im_recyclerview;
            // Lookups follow field-declaration order, so if both im_recyclerview and top_title are
            // absent, only im_recyclerview is named in the exception.
            CustomerRecyclerViewWithContextMenu imRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (imRecyclerview == null) {
                break missingId;
            }

            id = R.id.im_refresh_layout;
            SmartRefreshLayout imRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (imRefreshLayout == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.input_panel;
            // The declared type on the left fixes the class that the found view is taken as. A
            // view of another class under this ID fails with ClassCastException at this
            // assignment.
            ChatInput inputPanel = ViewBindings.findChildViewById(rootView, id);
            if (inputPanel == null) {
                break missingId;
            }

            id = R.id.linear_top;
            LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
            if (linearTop == null) {
                break missingId;
            }

            id = R.id.ll_ipc_setting;
            LinearLayout llIpcSetting = ViewBindings.findChildViewById(rootView, id);
            if (llIpcSetting == null) {
                break missingId;
            }

            id = R.id.top_content;
            TextView topContent = ViewBindings.findChildViewById(rootView, id);
            if (topContent == null) {
                break missingId;
            }

            id = R.id.top_cover;
            ImageView topCover = ViewBindings.findChildViewById(rootView, id);
            if (topCover == null) {
                break missingId;
            }

            id = R.id.top_frame;
            FrameLayout topFrame = ViewBindings.findChildViewById(rootView, id);
            if (topFrame == null) {
                break missingId;
            }

            id = R.id.top_play;
            ImageView topPlay = ViewBindings.findChildViewById(rootView, id);
            if (topPlay == null) {
                break missingId;
            }

            id = R.id.top_title;
            TextView topTitle = ViewBindings.findChildViewById(rootView, id);
            if (topTitle == null) {
                break missingId;
            }

            // Reached only when all twelve views were found.
            return new ActivityImchatLayoutBinding((RelativeLayout) rootView, chatTitle, imRecyclerview, imRefreshLayout,
                    imgClose, inputPanel, linearTop, llIpcSetting, topContent, topCover, topFrame, topPlay, topTitle);
        }
        // id still holds the ID that failed, and getResourceName turns it into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
