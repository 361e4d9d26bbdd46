/*
 * Signs a parameter map: keys are sorted, each key is followed by its value, and the MD5 hex
 * digest of the joined string is upper-cased.
 */
package com.pelrinex.livescenes.net;

import com.pelrinex.thirdpart.blankj.utilcode.util.EncryptUtils;

import java.util.Arrays;
import java.util.Map;

public class PLVEncryptManager {

    public static String createSign(Map<String, String> signTargetMap) {
        String[] params = signTargetMap.keySet().toArray(new String[0]);
        Arrays.sort(params);
        StringBuilder sb = new StringBuilder();
        for (String param : params) {
            // For {b=2, a=1} this joins "a1b2"; a null value appends the text "null".
            sb.append(param).append(signTargetMap.get(param));
        }
        String key = EncryptUtils.encryptMD5ToString(sb.toString()).toUpperCase();
        return key;
    }

}
