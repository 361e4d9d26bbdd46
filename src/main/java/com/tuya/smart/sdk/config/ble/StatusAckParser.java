/*
 * Sets valid when the payload has a first byte; a null or empty payload leaves it unchanged.
 */
package com.tuya.smart.sdk.config.ble;

public class StatusAckParser extends ResponseData {
    @Override
    public void parseResponse(byte[] payload) {
        try {
            int status = payload[0];
            valid = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
