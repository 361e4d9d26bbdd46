/*
 * A plain public-field holder with no methods; the strings start null and the integers start at
 * zero.
 */
package com.teldatro.model.ungroup;

public class Approver4ApplyRequestEntity{
    public int applyState;
    public String applyTime;
    public String more;
    public int nodeType;
    public String shortName;
    public String showName;
    public String url;
    public int userId;
    public String waitTime;
}
