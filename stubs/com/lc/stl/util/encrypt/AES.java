// Stand-in for com.lc.stl (the LC device cloud's base library), not served by any registry: only the members this project calls.
package com.lc.stl.util.encrypt;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES/CBC/PKCS5 with the key text's bytes as the key. */
public final class AES {

    private AES() {
    }

    /**
     * Decrypts data; answers "" when it cannot be decrypted with this key and IV.
     */
    public static String decrypt(String key, byte[] data, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv));
            return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
