/*
 * Immutable event wrapping one FavorShop, read back through getShop rather than getFavorShop.
 */
package com.dallalix.teldatro.event;

import com.teldatro.model.ungroup.FavorShop;

/**
 * event to problem shop changed
 */
public class ProblemShopChangedEvent {

    private FavorShop favorShop;

    public ProblemShopChangedEvent(FavorShop favorShop) {
        this.favorShop = favorShop;
    }

    public FavorShop getShop() {
        return favorShop;
    }
}
