/*
 * Declares a store of SimpleAreaBean entries keyed by home id and area id, with single and list
 * puts, removal, plain lookup, and lookups for the top area, parent area and lower-level areas of
 * a given area.
 */
package com.tuya.smart.lighting.sdk.api;

import com.tuya.smart.home.sdk.bean.SimpleAreaBean;

import java.util.List;

public interface IAreaReleationManager {

    SimpleAreaBean get(long homeId, long area);

    void put(long homeId, long area, SimpleAreaBean home);

    void put(long homeId, long area, List<SimpleAreaBean> areaBeans);

    boolean remove(long homeId, long area);

    SimpleAreaBean getTopArea(long homeId, long area);

    SimpleAreaBean getParentArea(long homeId, long area);

    List<SimpleAreaBean> getUnderLevelAreaList(long homeId, long area);
}
