/*
 * Carries the consumption type, time and area ids for the area-filtered getPowerList call in
 * EnergyPowerBusiness.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.lighting.sdk.bean.EnergyConsumptionType;

public class EnergyQuery {
        public EnergyConsumptionType consumptionType;
        public long time;
        /**
         * Iterated by getPowerList, so it must be non-null; an empty array sends an empty areaIds
         * value.
         */
        public long[] areaIds;


        public long[] getAreaIds() {
            return areaIds;
        }

        public EnergyConsumptionType getConsumptionType() {
            return consumptionType;
        }

        public long getTime() {
            return time;
        }

        public void setAreaIds(long[] areaIds) {
            this.areaIds = areaIds;
        }

        public void setConsumptionType(EnergyConsumptionType consumptionType) {
            this.consumptionType = consumptionType;
        }

        public void setTime(long time) {
            this.time = time;
        }

}
