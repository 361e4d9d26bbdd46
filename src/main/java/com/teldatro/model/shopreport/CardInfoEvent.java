/*
 * Carries a CardInfoAndStyleBean as an event; the bean can be replaced after construction through
 * its setter.
 */
package com.teldatro.model.shopreport;

/**
 * 保存名片用的事件类
 */

public class CardInfoEvent {

    private CardInfoAndStyleBean bean;

    public CardInfoEvent(CardInfoAndStyleBean bean) {
        this.bean = bean;
    }

    public CardInfoAndStyleBean getBean() {
        return bean;
    }

    public void setBean(CardInfoAndStyleBean bean) {
        this.bean = bean;
    }
}
