/*
 * RxJava consumer that ignores the item it receives and instead reloads the fragment's whole
 * dataList into its adapter. It skips the refresh while the adapter is still null.
 */
package com.dallalix.teldatro.ui.fragment;

import com.teldatro.result.ManagerItem;

import io.reactivex.functions.Consumer;

class ManagerListRefreshConsumer implements Consumer<ManagerItem> {
    final OtherManagerFragment fragment;

    ManagerListRefreshConsumer(OtherManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(ManagerItem s) throws Exception {
        if (fragment.adapter != null) {
            fragment.adapter.setList(fragment.dataList);
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
