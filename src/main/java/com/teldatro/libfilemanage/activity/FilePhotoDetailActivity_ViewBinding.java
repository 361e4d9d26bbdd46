/*
 * Binds the photo detail screen. The activity's layout supplies a HackyViewPager for the photos,
 * top and bottom bars, share, download, delete and close icons, and the current-position text, all
 * stored in its fields. Clicks are not wired here. unbind releases all eight references and can be
 * called only once.
 */
package com.teldatro.libfilemanage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libfilemanage.R;
import com.teldatro.widget.HackyViewPager;

public class FilePhotoDetailActivity_ViewBinding implements Unbinder {
    private FilePhotoDetailActivity target;

    public FilePhotoDetailActivity_ViewBinding(FilePhotoDetailActivity target) {
        // Needs the activity's content view to be set already, since lookups start at the window's
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    public FilePhotoDetailActivity_ViewBinding(FilePhotoDetailActivity target, View source) {
        this.target = target;

        // The pager in the layout must be a HackyViewPager, and a view of another class under this
        // id fails the type check.
        target.viewPager =
                Utils.findRequiredViewAsType(source, R.id.vp_file_photo, "field 'viewPager'", HackyViewPager.class);
        target.top =
                Utils.findRequiredViewAsType(source, R.id.rl_file_photo_top, "field 'top'", RelativeLayout.class);
        target.bottom =
                Utils.findRequiredViewAsType(source, R.id.rl_file_photo_bottom, "field 'bottom'", RelativeLayout.class);
        // The action icons are required ImageViews, and a missing id aborts binding with the field
        // name in the error.
        target.share =
                Utils.findRequiredViewAsType(source, R.id.iv_file_photo_share, "field 'share'", ImageView.class);
        target.download =
                Utils.findRequiredViewAsType(source, R.id.iv_file_photo_download, "field 'download'", ImageView.class);
        target.delete =
                Utils.findRequiredViewAsType(source, R.id.iv_file_photo_delete, "field 'delete'", ImageView.class);
        target.currentTv =
                Utils.findRequiredViewAsType(source, R.id.tv_file_photo_current, "field 'currentTv'", TextView.class);
        target.closeIv =
                Utils.findRequiredViewAsType(source, R.id.iv_file_photo_close, "field 'closeIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        FilePhotoDetailActivity target = this.target;
        // Throws on a repeat call, since target is nulled first and later calls see that.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the activity's references are dropped, and the views themselves are left untouched.
        target.viewPager = null;
        target.top = null;
        target.bottom = null;
        target.share = null;
        target.download = null;
        target.delete = null;
        target.currentTv = null;
        target.closeIv = null;
    }
}
