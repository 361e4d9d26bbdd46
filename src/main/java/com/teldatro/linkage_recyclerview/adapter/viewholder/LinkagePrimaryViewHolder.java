package com.teldatro.linkage_recyclerview.adapter.viewholder;

import android.view.View;

import com.teldatro.linkage_recyclerview.contract.ILinkagePrimaryAdapterConfig;

/** A row of the primary (left) list: its root and group-title views, found by the config's ids. */
public class LinkagePrimaryViewHolder extends BaseViewHolder {

    private final ILinkagePrimaryAdapterConfig mConfig;

    public LinkagePrimaryViewHolder(View view, ILinkagePrimaryAdapterConfig config) {
        super(view);
        mConfig = config;
    }

    /** The row's root view (getRootViewId), whose selected state marks the chosen group. */
    public View getLayout() {
        return getView(mConfig.getRootViewId());
    }

    /** The view showing the group title (getGroupTitleViewId). */
    public View getGroupTitle() {
        return getView(mConfig.getGroupTitleViewId());
    }
}
