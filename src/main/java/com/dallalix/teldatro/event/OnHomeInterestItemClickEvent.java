package com.dallalix.teldatro.event;

import com.teldatro.model.ungroup.UserShopTagModel;

/**
 * event to on home interest tag clicked
 */
@SuppressWarnings({"DefaultFileTemplate", "unused"})
public class OnHomeInterestItemClickEvent {
    /**
     * we may use the id
     */
    private UserShopTagModel userShopTagModel;
    /**
     * do we need go to cancel interest
     */
    private boolean needCancelInterest = false;

    // needCancelInterest keeps its false default with this constructor.
    public OnHomeInterestItemClickEvent(UserShopTagModel userShopTagModel) {
        this.userShopTagModel = userShopTagModel;
    }

    /**
     * just tell we has cancel order
     *
     * @param needCancelInterest whether we need cancel interest
     */
    public OnHomeInterestItemClickEvent(boolean needCancelInterest) {
        // This form leaves userShopTagModel null and only carries the cancel flag.
        this.needCancelInterest = needCancelInterest;
    }

    public OnHomeInterestItemClickEvent(UserShopTagModel userShopTagModel, boolean needCancelInterest) {
        this.userShopTagModel = userShopTagModel;
        this.needCancelInterest = needCancelInterest;
    }

    public boolean isNeedCancelInterest() {
        return needCancelInterest;
    }

    public void setNeedCancelInterest(boolean needCancelInterest) {
        this.needCancelInterest = needCancelInterest;
    }

    // Returns null when the event was built with the boolean-only constructor, so check before
    // use.
    public UserShopTagModel getUserShopTagModel() {
        return userShopTagModel;
    }
}
