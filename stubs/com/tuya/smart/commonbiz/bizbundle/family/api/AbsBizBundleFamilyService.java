package com.tuya.smart.commonbiz.bizbundle.family.api;

/*
 * Stand-in for AbsBizBundleFamilyService of the smart-lighting device SDK, which no registry serves.
 * The family (home) service that a business bundle reads its current home from.
 */
public abstract class AbsBizBundleFamilyService {
    public abstract void setCurrentHomeId(long homeId);

    public abstract long getCurrentHomeId();

    public abstract void shiftCurrentFamily(long homeId, String name);
}
