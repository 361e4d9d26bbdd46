package com.lorreno.opensdk.media;

/**
 * An alarm server a device reports its alarms to.
 */
public class AlarmServerConfig {
    public String host = "";
    public int port;
    public String type = "";
}
