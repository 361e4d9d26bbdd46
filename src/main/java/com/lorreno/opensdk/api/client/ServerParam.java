package com.lorreno.opensdk.api.client;

/**
 * Address of an open-platform server: protocol ("http" or "https"), host and port.
 */
public class ServerParam {

    private String host = "";
    private int port;
    private String protocol = "https";

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    @Override
    public String toString() {
        return protocol + "://" + host + ":" + port;
    }
}
