package com.lorreno.lcsdk.login;

/**
 * One server of the cloud's configuration: its type ("p2p", "pss", ...), host and port.
 */
public class ServerInfo {
    public String type = "";
    public String host = "";
    public int port = 0;
}
