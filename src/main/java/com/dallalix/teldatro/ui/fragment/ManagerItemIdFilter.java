/*
 * RxJava predicate that appends every item it tests to the fragment's dataList, then passes only
 * items whose id equals 23.
 */
package com.dallalix.teldatro.ui.fragment;

import com.teldatro.result.ManagerItem;

import io.reactivex.functions.Predicate;

class ManagerItemIdFilter implements Predicate<ManagerItem> {
    final OtherManagerFragment fragment;

    ManagerItemIdFilter(OtherManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean test(ManagerItem s) throws Exception {
        fragment.dataList.add(s);
        return s.getId() == 23;
    }
}
