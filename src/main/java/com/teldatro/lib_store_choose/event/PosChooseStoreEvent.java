/*
 * Event object carrying one chosen FavorShop, set by the constructor and replaceable later through
 * setFavorShop.
 */
package com.teldatro.lib_store_choose.event;

import com.teldatro.model.ungroup.FavorShop;

public class PosChooseStoreEvent {

    private FavorShop mFavorShop;

    public PosChooseStoreEvent(FavorShop favorShop){
        mFavorShop = favorShop;
    }

    public FavorShop getFavorShop() {
        return mFavorShop;
    }

    public void setFavorShop(FavorShop favorShop) {
        mFavorShop = favorShop;
    }
}
