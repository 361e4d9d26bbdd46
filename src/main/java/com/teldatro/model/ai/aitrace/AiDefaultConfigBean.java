/*
 * Plain holder for two config values kept as strings, the online probe count and a default number
 * limit; readers parse them before any arithmetic.
 */
package com.teldatro.model.ai.aitrace;

public class AiDefaultConfigBean {
    private String machineNum; //探针在线数量
    private String defaultNumberLimit;

    public String getMachineNum() {
        return machineNum;
    }

    public void setMachineNum(String machineNum) {
        this.machineNum = machineNum;
    }

    public String getDefaultNumberLimit() {
        return defaultNumberLimit;
    }

    public void setDefaultNumberLimit(String defaultNumberLimit) {
        this.defaultNumberLimit = defaultNumberLimit;
    }
}
