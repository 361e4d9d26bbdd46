package com.lorreno.opensdk.utils;

/**
 * Readable text of the open platform's result codes, for the log.
 */
public class ErrorMessages {

    public static String getErrorMessage(String code) {
        if (code == null) {
            return "no result code";
        }
        switch (code) {
            case "0":
                return "success";
            case "OP1012":
            case "OP1013":
            case "OP1014":
                return "access token rejected (" + code + ")";
            case "-1000":
                return "network error";
            default:
                return "open platform error " + code;
        }
    }
}
