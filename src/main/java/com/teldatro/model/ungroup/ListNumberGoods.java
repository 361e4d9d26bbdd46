package com.teldatro.model.ungroup;

import java.io.Serializable;

/**
 * One goods line of a sales list (ListNumberGoodsEx.goods). Only goodsNum (quantity as text,
 * summed as a double by TicketModel.getTotalCount) is read so far; widget.ticket.TicketItemView,
 * which shows a line, is still missing and will need its other fields.
 */
public class ListNumberGoods implements Serializable {

    private String goodsNum;

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }
}
