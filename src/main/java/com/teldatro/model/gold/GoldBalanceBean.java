package com.teldatro.model.gold;

import java.io.Serializable;

/**
 * The signed-in user's gold coin balance (goldBalance).
 */
public class GoldBalanceBean implements Serializable {
    private int goldBalance;

    public int getGoldBalance() {
        return goldBalance;
    }

    public void setGoldBalance(int goldBalance) {
        this.goldBalance = goldBalance;
    }
}
