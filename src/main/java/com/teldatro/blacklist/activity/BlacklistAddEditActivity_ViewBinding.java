/*
 * Binds the add/edit form's views into BlacklistAddEditActivity: two lists, the event and name
 * inputs, a warning label and a commit button. Only references are assigned, and no click
 * listeners are set in this binding. unbind nulls all six fields and can run only once.
 */
package com.teldatro.blacklist.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.blacklist.R;

public class BlacklistAddEditActivity_ViewBinding implements Unbinder {
    private BlacklistAddEditActivity target;

    @UiThread
    public BlacklistAddEditActivity_ViewBinding(BlacklistAddEditActivity target) {
        // The one-argument form searches the activity's decor view, while the two-argument form
        // accepts any root that contains these ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BlacklistAddEditActivity_ViewBinding(BlacklistAddEditActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, if the id is missing or the view is not
        // the expected type, so a layout mismatch surfaces at bind time.
        target.blacklistAddEditPhotoRv = Utils.findRequiredViewAsType(source, R.id.blacklist_add_edit_photo_rv, "field 'blacklistAddEditPhotoRv'", RecyclerView.class);
        target.teamNatureLayoutRv = Utils.findRequiredViewAsType(source, R.id.blacklist_add_edit_team_nature_layout_rv, "field 'teamNatureLayoutRv'", RecyclerView.class);
        target.eventTv = Utils.findRequiredViewAsType(source, R.id.blacklist_add_edit_event_tv, "field 'eventTv'", EditText.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.blacklist_add_edit_name_tv, "field 'nameTv'", EditText.class);
        target.warningTv = Utils.findRequiredViewAsType(source, R.id.blacklist_add_edit_event_warning_tv, "field 'warningTv'", TextView.class);
        target.blacklistAddDetailCommitTv = Utils.findRequiredViewAsType(source, R.id.blacklist_add_detail_commit_tv, "field 'blacklistAddDetailCommitTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlacklistAddEditActivity target = this.target;
        // Throws on a repeated call, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.blacklistAddEditPhotoRv = null;
        target.teamNatureLayoutRv = null;
        target.eventTv = null;
        target.nameTv = null;
        target.warningTv = null;
        target.blacklistAddDetailCommitTv = null;
    }
}
