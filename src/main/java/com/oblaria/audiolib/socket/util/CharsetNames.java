/*
 * Shares the UTF-8 charset name as a string constant.
 */
package com.oblaria.audiolib.socket.util;

public class CharsetNames {

    public static final String  UTF_8   = "UTF-8";
    final CharsetNames self = this;

}
