/*
 * Carries promotion settings read from JSON. The static factory passes a JsonElement to
 * PLVGsonUtil.fromJson to build an instance. Both flags are kept as the raw strings received. Only
 * the watch-duration tracking flag also has a boolean reading.
 */
package com.pelrinex.livescenes.model.promotion;

import com.google.gson.JsonElement;
import com.pelrinex.foundationsdk.utils.PLVGsonUtil;

import java.io.Serializable;

public class PLVPromotionDataBean implements Serializable {

    public static PLVPromotionDataBean toPromotionDataBean(JsonElement jsonElement) {
        return PLVGsonUtil.fromJson(PLVPromotionDataBean.class, jsonElement);
    }

    /**
     * 是否允许进行观看时长的统计，开启时为“Y”
     */
    private String watchEventTrackEnabled;
    /**
     * 是否开启提示，true：打开商品链接前，提示跳转并且提供离开观看页面按钮和继续观看按钮
     * false：直接跳转链接，没有提示
     */
    private String productLinkJumpTipEnabled;

    /**
     * Only the exact, case-sensitive "Y" counts as enabled, so null, "y" or "N" all give false; a
     * null field cannot throw because equals is called on the literal.
     */
    public boolean isWatchEventTrackEnabled() {
        return "Y".equals(watchEventTrackEnabled);
    }

    public String getWatchEventTrackEnabled() {
        return watchEventTrackEnabled;
    }

    public void setWatchEventTrackEnabled(String watchEventTrackEnabled) {
        this.watchEventTrackEnabled = watchEventTrackEnabled;
    }

    public String getProductLinkJumpTipEnabled() {
        return productLinkJumpTipEnabled;
    }

    public void setProductLinkJumpTipEnabled(String productLinkJumpTipEnabled) {
        this.productLinkJumpTipEnabled = productLinkJumpTipEnabled;
    }

    @Override
    public String toString() {
        return "PLVPromotionDataBean{" +
                "watchEventTrackEnabled='" + watchEventTrackEnabled + '\'' +
                ", productLinkJumpTipEnabled='" + productLinkJumpTipEnabled + '\'' +
                '}';
    }
}
