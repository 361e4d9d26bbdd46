/*
 * AreaBean store keyed by long id, with single and bulk put, removal, lookup, clearing and full
 * listing.
 */
package com.tuya.smart.lighting.sdk.api;

import com.tuya.smart.lighting.sdk.bean.AreaBean;

import java.util.List;

public interface ITuyaAreaCache {
    void put(long key, AreaBean unit);

    void put(List<AreaBean> units);

    void remove(long key);

    AreaBean get(long key);

    void clear();

    List<AreaBean> getAll();
}
