// Stand-in for com.lc.stl (the LC device cloud's base library), not served by any registry: only the members this project calls.
package com.lc.stl.util.encrypt;

/** Base64 decoding that skips line breaks and other white space. */
public final class Base64 {

    private Base64() {
    }

    public static byte[] decode(String text) {
        return java.util.Base64.getMimeDecoder().decode(text);
    }
}
