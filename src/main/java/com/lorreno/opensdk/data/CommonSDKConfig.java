/*
 * Serializable holder for configuration flags shared across the SDK: the link mode, the URL
 * interface choice, a custom play id list and the cloud play connection type. The int flags
 * default to 0 and the id list defaults to "". Each value is only stored and returned.
 */
package com.lorreno.opensdk.data;

import java.io.Serializable;

/**
 * 公用的配置参数
 *
 */
public class CommonSDKConfig implements Serializable, Cloneable {

    private int linkMts2p2p;        //是否使用链路方案mts2p2p
    private int useUrlV6;           //是否使用urlv6接口
    private String customPlayPids = "";//自定义方案列表
    private int cloudplayConntype;  //云播参数conntype

    @Override
    public String toString() {
        // The text uses the keys link_mts2p2p and cloudplay_conntype rather than the field names,
        // and prints the id list between quotes.
        return "CommonSDKConfig{" +
                "link_mts2p2p=" + linkMts2p2p +
                ", useUrlV6=" + useUrlV6 +
                ", customPlayPids='" + customPlayPids + '\'' +
                ", cloudplay_conntype=" + cloudplayConntype +
                '}';
    }

    public int getLinkMts2p2p() {
        return linkMts2p2p;
    }

    public void setLinkMts2p2p(int linkMts2p2p) {
        this.linkMts2p2p = linkMts2p2p;
    }

    public int getUseUrlV6() {
        return useUrlV6;
    }

    public void setUseUrlV6(int useUrlV6) {
        this.useUrlV6 = useUrlV6;
    }

    public String getCustomPlayPids() {
        return customPlayPids;
    }

    public void setCustomPlayPids(String customPlayPids) {
        // The value is stored as given, so a null here replaces the "" default and toString then
        // prints null.
        this.customPlayPids = customPlayPids;
    }

    public int getCloudplayConntype() {
        return cloudplayConntype;
    }

    public void setCloudplayConntype(int cloudplayConntype) {
        this.cloudplayConntype = cloudplayConntype;
    }
}
