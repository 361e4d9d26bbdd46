/*
 * Event wrapping one FavorShop; the setter can replace the shop after construction, so the getter
 * returns whichever shop was set last.
 */
package com.dallalix.teldatro.event;

import com.teldatro.model.ungroup.FavorShop;

/**
 * event to favor shop changes
 */
public class FavorShopEvent {
    private FavorShop favorShop;

    public FavorShopEvent(FavorShop favorShop) {
        this.favorShop = favorShop;
    }

    public FavorShop getFavorShop() {
        return favorShop;
    }

    public void setFavorShop(FavorShop favorShop) {
        this.favorShop = favorShop;
    }
}
