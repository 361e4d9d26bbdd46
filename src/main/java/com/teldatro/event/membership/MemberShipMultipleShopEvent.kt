/*
 * Holds a reassignable reference to an ArrayList of FavorShop entries.
 */
package com.teldatro.event.membership

import com.teldatro.model.ungroup.FavorShop

class MemberShipMultipleShopEvent(var shops: ArrayList<FavorShop>)
