/*
 * Binds ZxbTestActivity's two buttons and its banner list from a root view, and sends clicks on
 * both buttons to onViewClicked. unbind clears those fields and detaches both listeners.
 */
package com.dallalix.teldatro.zxbtest;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.recyclerviewbanner.BannerRecyclerView;

public class ZxbTestActivity_ViewBinding implements Unbinder {
    private ZxbTestActivity target;

    private View btn1ClickView;

    private View btn2ClickView;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * for the lookups to find their ids.
     */
    public ZxbTestActivity_ViewBinding(ZxbTestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ZxbTestActivity_ViewBinding(final ZxbTestActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
        target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", Button.class);
        btn1ClickView = view;
        // The debouncing listener drops rapid repeat clicks. Both buttons share onViewClicked,
        // which tells them apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onViewClicked'");
        target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", Button.class);
        btn2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_banner_recyclerview, "field 'mRecyclerView'", BannerRecyclerView.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw. Removing the listeners stops the
        // buttons from keeping the activity reachable through the listeners' captured target.
        ZxbTestActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn1 = null;
        target.btn2 = null;
        target.mRecyclerView = null;

        btn1ClickView.setOnClickListener(null);
        btn1ClickView = null;
        btn2ClickView.setOnClickListener(null);
        btn2ClickView = null;
    }
}
