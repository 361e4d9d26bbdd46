/*
 * ButterKnife binding for LiveListFragment. The constructor looks up seven views by id in the
 * given source view and assigns them to the fragment's fields. unbind drops the fragment reference
 * and sets those same seven fields to null. The fragment has to call unbind itself when its views
 * go away.
 */
package com.teldatro.train.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.train.R;
import com.teldatro.widget.StateView;

public class LiveListFragment_ViewBinding implements Unbinder {
    private LiveListFragment target;

    /**
     * Every lookup is a required one, so source must be the fragment's inflated layout holding all
     * seven ids. mPopView and titleView are kept as plain Views, while the other five are cast to
     * RecyclerView, ImageButton, StateView, RelativeLayout and TextView.
     */
    public LiveListFragment_ViewBinding(LiveListFragment target, View source) {
        this.target = target;

        target.mPopView = Utils.findRequiredView(source, R.id.liveliset_serach_live, "field 'mPopView'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.fragment_livilist_title_backs, "field 'mBackIv'", ImageButton.class);
        target.mListStateview = Utils.findRequiredViewAsType(source, R.id.stateview, "field 'mListStateview'", StateView.class);
        target.trainTitleRl = Utils.findRequiredViewAsType(source, R.id.rl_train_title, "field 'trainTitleRl'", RelativeLayout.class);
        target.titleView = Utils.findRequiredView(source, R.id.view_train_title, "field 'titleView'");
        target.searchTv = Utils.findRequiredViewAsType(source, R.id.tv_train_search, "field 'searchTv'", TextView.class);
    }

    /**
     * The target is nulled first, so calling unbind a second time throws IllegalStateException
     * instead of repeating the work.
     */
    @Override
    public void unbind() {
        LiveListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPopView = null;
        target.mRecyclerView = null;
        target.mBackIv = null;
        target.mListStateview = null;
        target.trainTitleRl = null;
        target.titleView = null;
        target.searchTv = null;
    }
}
