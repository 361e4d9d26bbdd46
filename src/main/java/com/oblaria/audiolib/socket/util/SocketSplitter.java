/*
 * Holds the CR LF delimiter as one string and as its two separate chars.
 */
package com.oblaria.audiolib.socket.util;

public class SocketSplitter {

    public static final String  Splitter        = "\r\n";
    public static final char    SplitterFirst   = '\r';
    public static final char    SplitterLast    = '\n';
    final SocketSplitter self = this;
}
