package com.teldatro.model.membership;

import java.io.Serializable;

/**
 * A shop's passer-by conversion: people passing (out), entering (in), tickets (ticketNum) and the entry and deal rates (inRate, successRate), all as the text shown.
 */
public class MemberShipFormDepConversionModel implements Serializable {
    private String out;
    private String in;
    private String ticketNum;
    private String inRate;
    private String successRate;

    public String getOut() {
        return out;
    }

    public void setOut(String out) {
        this.out = out;
    }

    public String getIn() {
        return in;
    }

    public void setIn(String in) {
        this.in = in;
    }

    public String getTicketNum() {
        return ticketNum;
    }

    public void setTicketNum(String ticketNum) {
        this.ticketNum = ticketNum;
    }

    public String getInRate() {
        return inRate;
    }

    public void setInRate(String inRate) {
        this.inRate = inRate;
    }

    public String getSuccessRate() {
        return successRate;
    }

    public void setSuccessRate(String successRate) {
        this.successRate = successRate;
    }
}
