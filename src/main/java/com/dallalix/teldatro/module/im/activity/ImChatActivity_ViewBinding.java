/*
 * Wires five ImChatActivity fields to views looked up by id under a root view, and nulls them
 * again on unbind. These are the title bar, the chat input panel, the refresh layout, the message
 * list and the llIpcSetting LinearLayout. Each lookup is required, so the activity's layout must
 * already hold every id when a binding is built. unbind clears the stored target before nulling
 * the fields, so a repeat call fails instead of running twice.
 */
package com.dallalix.teldatro.module.im.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.module.im.view.CustomerRecyclerViewWithContextMenu;
import com.dallalix.teldatro.widgets.ChatInput;
import com.dallalix.teldatro.widgets.TemplateTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ImChatActivity_ViewBinding implements Unbinder {
    private ImChatActivity target;

    @UiThread
    public ImChatActivity_ViewBinding(ImChatActivity target) {
        // The search root defaults to the window's decor view, so every bound id must exist in the
        // activity's view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImChatActivity_ViewBinding(ImChatActivity target, View source) {
        this.target = target;

        target.chatTitle = Utils.findRequiredViewAsType(source, R.id.chat_title, "field 'chatTitle'", TemplateTitle.class);
        target.input = Utils.findRequiredViewAsType(source, R.id.input_panel, "field 'input'", ChatInput.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.customer_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // The view under recyclerview must be a CustomerRecyclerViewWithContextMenu, not a plain
        // list view, or the typed lookup fails here.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", CustomerRecyclerViewWithContextMenu.class);
        target.llIpcSetting = Utils.findRequiredViewAsType(source, R.id.ll_ipc_setting, "field 'llIpcSetting'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImChatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chatTitle = null;
        target.input = null;
        target.smartRefreshLayout = null;
        target.mRecyclerView = null;
        target.llIpcSetting = null;
    }
}
