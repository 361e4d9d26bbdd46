/*
 * Serializable holder for the random bytes of a Bluetooth login. The setter stores the caller's
 * array and the getter returns that same array, not a copy. toString shows the bytes through
 * ByteUtils.
 */
package com.lorreno.opensdk.data;

import com.lorreno.opensdk.utils.ByteUtils;

import java.io.Serializable;

/**
 * 蓝牙登录信息
 */
public class BleLoginInfo implements Serializable, Cloneable
{
    private byte[] random;

    public BleLoginInfo()
    {
    }

    public byte[] getRandom() {
        return random;
    }

    public void setRandom(byte[] randomBytes) {
        this.random = randomBytes;
    }

    @Override
    public String toString()
    {
        return "BleLoginInfo{" +
                "random: " + ByteUtils.bytesToString(random) +
                '}';
    }
}
