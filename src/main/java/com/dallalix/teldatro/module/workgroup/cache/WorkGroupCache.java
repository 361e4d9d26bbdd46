/*
 * Keeps one shared instance that holds CircleDetailBean objects keyed by integer. Callers read and
 * write its map directly, and clearData empties that same map.
 */
package com.dallalix.teldatro.module.workgroup.cache;

import com.teldatro.model.workgroup.CircleDetailBean;

import java.util.HashMap;
import java.util.Map;

public class WorkGroupCache {

    private static volatile WorkGroupCache workGroupCache;
    private Map<Integer, CircleDetailBean> circleDetailBeanMap = new HashMap<>();

    private WorkGroupCache() {

    }

    /**
     * Takes the class lock on every call, not only the first, so at most one instance is created
     * even when several threads race on first use.
     */
    public static WorkGroupCache getInstance() {
        synchronized (WorkGroupCache.class) {
            if (workGroupCache == null) {
                workGroupCache = new WorkGroupCache();
            }
        }
        return workGroupCache;
    }

    public void clearData() {
        circleDetailBeanMap.clear();
    }


    /**
     * Returns the live HashMap, not a copy, so each caller's changes are visible to all others.
     */
    public Map<Integer, CircleDetailBean> getCircleDetailBeanMap() {
        return circleDetailBeanMap;
    }
}
