package com.teldatro.model.ungroup;

/**
 * The reply of GoldCoinApi.updateGold; nothing calls that request, so no field of it is read.
 */
public class GoldGetBean {
}
