/*
 * RxJava mapping function that turns each Integer into a new ManagerItem built from that value. It
 * keeps a reference to the OtherManagerFragment it was created for.
 */
package com.dallalix.teldatro.ui.fragment;

import com.teldatro.result.ManagerItem;

import io.reactivex.functions.Function;

class IntegerToManagerItemFunction implements Function<Integer, ManagerItem> {
    final OtherManagerFragment fragment;

    IntegerToManagerItemFunction(OtherManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ManagerItem apply(Integer s) throws Exception {
        return new ManagerItem(s);
    }
}
