/*
 * Pairs a business card's data with its chosen style so both travel as one Serializable object;
 * CardInfoEvent wraps it for saving.
 */
package com.teldatro.model.shopreport;

import java.io.Serializable;

public class CardInfoAndStyleBean implements Serializable {

    /**
     * 名片
     */
    private SaveOrUpdateCardBean card;
    /**
     * 名片样式
     */
    private CardStyleBean style;

    /**
     * Returns null until a card is set.
     */
    public SaveOrUpdateCardBean getCard() {
        return card;
    }

    public void setCard(SaveOrUpdateCardBean card) {
        this.card = card;
    }

    public CardStyleBean getStyle() {
        return style;
    }

    public void setStyle(CardStyleBean style) {
        this.style = style;
    }
}
