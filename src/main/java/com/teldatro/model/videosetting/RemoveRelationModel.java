/*
 * Fastjson-mapped response to removing device relations: an overall result code plus one result
 * per device channel. The @JSONField names bind the snake_case keys del_result and del_dev_result
 * to camelCase fields.
 */
package com.teldatro.model.videosetting;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RemoveRelationModel {

    /**
     * An int defaults to 0, so a missing del_result reads the same as a returned 0.
     */
    @JSONField(name = "del_result")
    private int delResult;
    /**
     * Null when the key is absent, so callers must check before iterating.
     */
    @JSONField(name = "del_dev_result")
    private List<DelDevResultBean> delDevResult;

    public int getDelResult() {
        return delResult;
    }

    public void setDelResult(int delResult) {
        this.delResult = delResult;
    }

    public List<DelDevResultBean> getDelDevResult() {
        return delDevResult;
    }

    public void setDelDevResult(List<DelDevResultBean> delDevResult) {
        this.delDevResult = delDevResult;
    }

    /**
     * Result for one channel of one device, carrying ipcmac and channelId to show which channel it
     * belongs to. Missing ints likewise read as 0.
     */
    public static class DelDevResultBean {
        @JSONField(name = "ipcmac")
        private String ipcmac;
        @JSONField(name = "channelId")
        private int channelId;
        @JSONField(name = "result")
        private int result;

        public String getIpcmac() {
            return ipcmac;
        }

        public void setIpcmac(String ipcmac) {
            this.ipcmac = ipcmac;
        }

        public int getChannelId() {
            return channelId;
        }

        public void setChannelId(int channelId) {
            this.channelId = channelId;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }
    }
}
