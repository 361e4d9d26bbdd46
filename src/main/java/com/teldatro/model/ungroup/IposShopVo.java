/*
 * Holds a ticket count and a total price; totalPrice is a boxed Double that stays null when no
 * total was supplied, while ticketNum defaults to 0.
 */
package com.teldatro.model.ungroup;

public class IposShopVo {

    private int ticketNum;
    private Double totalPrice;

    public int getTicketNum() {
        return ticketNum;
    }

    public void setTicketNum(int ticketNum) {
        this.ticketNum = ticketNum;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
