package com.lorreno.lc_common.rest.client;

/**
 * A stream entry server to send the URL requests to, instead of the default host: its host, port
 * and protocol (0 HTTP, 1 HTTPS), an IP to connect to first, the keep-alive mode of its
 * connections, and the MQTT address of the IoT link.
 */
public class ProxySeverParameter {

    private String host;
    private int port;
    private int protocol;
    private String ip;
    private int keepAlive;
    private String mqttHost;
    private int mqttPort;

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

    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getKeepAlive() {
        return keepAlive;
    }

    public void setKeepAlive(int keepAlive) {
        this.keepAlive = keepAlive;
    }

    public String getMqttHost() {
        return mqttHost;
    }

    public void setMqttHost(String mqttHost) {
        this.mqttHost = mqttHost;
    }

    public int getMqttPort() {
        return mqttPort;
    }

    public void setMqttPort(int mqttPort) {
        this.mqttPort = mqttPort;
    }

    @Override
    public String toString() {
        return "ProxySeverParameter{host='" + host + "', port=" + port + ", protocol=" + protocol + ", ip='" + ip
                + "', keepAlive=" + keepAlive + ", mqttHost='" + mqttHost + "', mqttPort=" + mqttPort + '}';
    }
}
