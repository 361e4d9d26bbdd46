/*
 * Fills the file main screen's fields from its layout. A pager and a tab layout hold the page
 * content. The head bar has select-all, count and cancel texts, and the bottom bar has download,
 * share and more texts. All ten views are required, so a layout lacking any of these ids fails in
 * the constructor. unbind clears the same ten fields, once only.
 */
package com.teldatro.libfilemanage.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.framework.widgets.NoneScrollPager;
import com.teldatro.libfilemanage.R;

public class FileMainActivity_ViewBinding implements Unbinder {
    private FileMainActivity target;

    public FileMainActivity_ViewBinding(FileMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FileMainActivity_ViewBinding(FileMainActivity target, View source) {
        this.target = target;

        // The pager must be a NoneScrollPager, and a view of another class under this id makes the
        // lookup throw.
        target.fileMainVp =
                Utils.findRequiredViewAsType(source, R.id.vp_file_main, "field 'fileMainVp'", NoneScrollPager.class);
        // This CommonTabLayout is a different class from the Material TabLayout bound in
        // StartEndDateView.
        target.fileMainTab =
                Utils.findRequiredViewAsType(source, R.id.tab_file_main, "field 'fileMainTab'", CommonTabLayout.class);
        target.headRl =
                Utils.findRequiredViewAsType(source, R.id.rl_filemanage_head, "field 'headRl'", RelativeLayout.class);
        target.bottomRl =
                Utils.findRequiredViewAsType(source, R.id.fl_filemanage_bottom, "field 'bottomRl'", RelativeLayout.class);
        target.selectAllTv =
                Utils.findRequiredViewAsType(source, R.id.tv_filemanage_selectall, "field 'selectAllTv'", TextView.class);
        target.selectNumTv =
                Utils.findRequiredViewAsType(source, R.id.tv_filemanage_selectednum, "field 'selectNumTv'", TextView.class);
        target.selectCancelTv =
                Utils.findRequiredViewAsType(source, R.id.tv_filemanage_selectcancel, "field 'selectCancelTv'", TextView.class);
        // The bottom bar's action texts are only stored here and get no listeners.
        target.downloadTv =
                Utils.findRequiredViewAsType(source, R.id.tv_filemanage_download, "field 'downloadTv'", TextView.class);
        target.shareTv =
                Utils.findRequiredViewAsType(source, R.id.tv_filemanage_share, "field 'shareTv'", TextView.class);
        target.moreTv =
                Utils.findRequiredViewAsType(source, R.id.tv_filemanage_more, "field 'moreTv'", TextView.class);
    }

    @Override
    public void unbind() {
        FileMainActivity target = this.target;
        // Throws if called a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the views be collected even while the activity object lives on.
        target.fileMainVp = null;
        target.fileMainTab = null;
        target.headRl = null;
        target.bottomRl = null;
        target.selectAllTv = null;
        target.selectNumTv = null;
        target.selectCancelTv = null;
        target.downloadTv = null;
        target.shareTv = null;
        target.moreTv = null;
    }
}
