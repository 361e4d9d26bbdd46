/*
 * Binds LoginDetailsActivity's search edit box, two text views and a recycler view to views by id,
 * and nulls them again in unbind. The lookups run in the constructor, so a missing id or a wrong
 * view class shows up there rather than on first use.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.XEditText;

public class LoginDetailsActivity_ViewBinding implements Unbinder {
    private LoginDetailsActivity target;

    public LoginDetailsActivity_ViewBinding(LoginDetailsActivity target) {
        // Resolves views against the window's decor view, which covers the activity's full layout.
        this(target, target.getWindow().getDecorView());
    }

    public LoginDetailsActivity_ViewBinding(LoginDetailsActivity target, View source) {
        this.target = target;

        // The quoted string names the field in the exception thrown if this lookup fails.
        target.xedit = Utils.findRequiredViewAsType(source, R.id.xedit_search, "field 'xedit'", XEditText.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LoginDetailsActivity temp = target;
        // target doubles as the bound flag: null means unbind already ran, so a repeat call
        // throws.
        if (temp == null)
            throw new IllegalStateException("Bindings already cleared.");

        target = null;

        temp.xedit = null;
        temp.tvSearch = null;
        temp.tvRemind = null;
        temp.recycleview = null;
    }
}
