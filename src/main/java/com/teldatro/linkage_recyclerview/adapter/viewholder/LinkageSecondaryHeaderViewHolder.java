/*
 * Header row holder that adds nothing; child lookups use the BaseViewHolder cache.
 */
package com.teldatro.linkage_recyclerview.adapter.viewholder;

import android.view.View;

public class LinkageSecondaryHeaderViewHolder extends BaseViewHolder {

    public LinkageSecondaryHeaderViewHolder(View view) {
        super(view);
    }
}
