package com.teldatro.model.membership;

/**
 * A shop's customer conversion figures of the member statement: out (passers-by), inRate (entry
 * rate), ticketNum (orders) and successRate (deal rate), all as display text.
 */
public class MemberShipFormDepConversionModel {

    private String out;
    private String inRate;
    private String ticketNum;
    private String successRate;

    public String getOut() {
        return out;
    }

    public void setOut(String out) {
        this.out = out;
    }

    public String getInRate() {
        return inRate;
    }

    public void setInRate(String inRate) {
        this.inRate = inRate;
    }

    public String getTicketNum() {
        return ticketNum;
    }

    public void setTicketNum(String ticketNum) {
        this.ticketNum = ticketNum;
    }

    public String getSuccessRate() {
        return successRate;
    }

    public void setSuccessRate(String successRate) {
        this.successRate = successRate;
    }
}
