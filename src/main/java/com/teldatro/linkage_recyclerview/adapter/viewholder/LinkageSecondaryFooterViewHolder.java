/*
 * Footer row holder with no state of its own; child lookups use the BaseViewHolder cache.
 */
package com.teldatro.linkage_recyclerview.adapter.viewholder;

import android.view.View;

/**
 * 带footer
 */

public class LinkageSecondaryFooterViewHolder extends BaseViewHolder {
    public LinkageSecondaryFooterViewHolder(View view) {
        super(view);
    }
}
