/*
 * Attaches the list view and the empty-server container from a root view onto the activity's
 * fields, and clears both again on unbind.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class ChangeServerHistoryActivity_ViewBinding implements Unbinder
{
    private ChangeServerHistoryActivity target;

    /**
     * Uses the window's decor view as the root for the view lookups.
     */
    public ChangeServerHistoryActivity_ViewBinding(ChangeServerHistoryActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public ChangeServerHistoryActivity_ViewBinding(ChangeServerHistoryActivity target, View source)
    {
        this.target = target;

        // Each lookup fails at construction if the id is missing or has another view type.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.change_server_select_list_view, "field 'mListView'", ListView.class);
        target.mNoneServer = Utils.findRequiredViewAsType(source, R.id.none_server_container, "field 'mNoneServer'", LinearLayout.class);
    }

    @Override
    public void unbind()
    {
        ChangeServerHistoryActivity target = this.target;
        // Unbinding is allowed only once: target is cleared below, so a second call throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mNoneServer = null;
    }
}
