package com.teldatro.model.ungroup;

import java.io.Serializable;

/**
 * One goods line of a sales list (ListNumberGoodsEx.goods), shown by widget.ticket.TicketItemView.
 * goodsNum is the quantity as text, summed as a double by TicketModel.getTotalCount.
 */
public class ListNumberGoods implements Serializable {

    private String goodsId;
    private String goodsName;
    private String goodsNum;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }
}
