/*
 * Describes one device row: name, type, online record text, an int online flag and a phone.
 */
package com.teldatro.model.ungroup;

public class DeviceStatusListForAppEntity {



    public String deviceName;

    public String deviceType;

    public String onlineRecordStr;

    public int online = 0;

    public String phone;
}
