// Stand-in for com.lc.lib (the LC device cloud's HTTP library), not served by any registry: only the members this project calls.
package com.lc.lib.http.bean;

/** One IoT service call to a device (over the cloud's MQTT link): device, channel, service and input. */
public class IOTServiceParam<T> {

    private final String deviceId;
    private final String productId;
    private final String channelId;
    private final String service;
    private final String mqttHost;
    private final T inputData;

    private IOTServiceParam(String deviceId, String productId, String channelId, String service, String mqttHost, T inputData) {
        this.deviceId = deviceId;
        this.productId = productId;
        this.channelId = channelId;
        this.service = service;
        this.mqttHost = mqttHost;
        this.inputData = inputData;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getProductId() {
        return productId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getService() {
        return service;
    }

    public String getMqttHost() {
        return mqttHost;
    }

    public T getInputData() {
        return inputData;
    }

    @Override
    public String toString() {
        return "IOTServiceParam{deviceId='" + deviceId + "', productId='" + productId + "', channelId='" + channelId
                + "', service='" + service + "', mqttHost='" + mqttHost + "', inputData=" + inputData + '}';
    }

    public static class Builder {
        private final String deviceId;
        private final String productId;
        private String channelId = "0";
        private String service = "";
        private String mqttHost;
        private Object inputData;

        public Builder(String deviceId, String productId) {
            this.deviceId = deviceId;
            this.productId = productId;
        }

        public Builder channelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder inputData(Object inputData) {
            this.inputData = inputData;
            return this;
        }

        public Builder service(String service) {
            this.service = service;
            return this;
        }

        public Builder mqttHost(String mqttHost) {
            this.mqttHost = mqttHost;
            return this;
        }

        public IOTServiceParam<Object> builder() {
            return new IOTServiceParam<>(deviceId, productId, channelId, service, mqttHost, inputData);
        }
    }
}
