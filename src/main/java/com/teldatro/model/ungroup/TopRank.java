package com.teldatro.model.ungroup;

/**
 * A shop of the home page's sales ranking: id, name, address, sale (the sales, as text), incount (the
 * visitors per day) and attention (1 the user follows the shop).
 */
public class TopRank {

    private int id;
    private String name;
    private String address;
    private String sale;
    private int incount;
    private int attention;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSale() {
        return sale;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public int getIncount() {
        return incount;
    }

    public void setIncount(int incount) {
        this.incount = incount;
    }

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }
}
