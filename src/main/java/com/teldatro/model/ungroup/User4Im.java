/*
 * Bundles a user, a score string and a handover book record.
 */
package com.teldatro.model.ungroup;

import com.teldatro.model.handover.HandoverBookBo;

public class User4Im {
    public User user = null;
    public String score;
    public HandoverBookBo handoverBookBo;
}
