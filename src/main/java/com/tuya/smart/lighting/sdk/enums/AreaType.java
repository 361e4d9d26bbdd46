/*
 * Wraps the integer codes for area scope (all devices, devices outside subareas, normal subarea
 * devices), with ERROR standing in for any code that matches none of them.
 */
package com.tuya.smart.lighting.sdk.enums;

/**
 * 区域类型，包括所有设备，非分区内的设备，普通分区的设备
 */
public enum AreaType {
    ALL(0),
    UN_SUBAREA(2),
    NORMAL(1),
    ERROR(Integer.MAX_VALUE);

    int type;

    AreaType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Linear search over the codes; for example 2 gives UN_SUBAREA, while 5 matches nothing and
     * returns ERROR rather than null.
     */
    public static AreaType createByTyoe(int type) {
        AreaType temp = null;
        for (AreaType areaType : AreaType.values()) {
            if (type == areaType.getType()) {
                temp = areaType;
                break;
            }
        }

        return temp == null ? AreaType.ERROR : temp;
    }
}
