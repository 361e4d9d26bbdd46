package com.teldatro.model.membership;

/** A member's purchase totals (getTicketRecords): ticketNum (the number of tickets) and totalPrice. */
public class MemberShipTicketPricesModel {

    private int ticketNum;
    private double totalPrice;

    public int getTicketNum() {
        return ticketNum;
    }

    public void setTicketNum(int ticketNum) {
        this.ticketNum = ticketNum;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
