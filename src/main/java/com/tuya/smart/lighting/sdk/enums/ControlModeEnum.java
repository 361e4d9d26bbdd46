/*
 * Names three control modes by string and finds a mode from its string.
 */
package com.tuya.smart.lighting.sdk.enums;

public enum ControlModeEnum {

    SMART("smart"),
    LOCAL("local"),
    REMOTE("remote");
    public String type;

    ControlModeEnum(String type) {
        this.type = type;
    }

    /**
     * Package-private lookup that returns null, not a default, when no mode's string equals the
     * input, null input included; because setType can change a constant's string, it compares
     * against the current value.
     */
    static ControlModeEnum to(String type) {
        for (ControlModeEnum mode : values()) {
            if (mode.type.equals(type)) {
                return mode;
            }
        }
        return null;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
