package com.teldatro.model.membership;

/** A frequently bought goods of a member (getCostStatisticsByVipId): goodsName and num (pieces or times, as text). */
public class CostStatisticsVo {

    private String goodsName;
    private String num;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
