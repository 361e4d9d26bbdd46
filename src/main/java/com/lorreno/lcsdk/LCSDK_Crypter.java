package com.lorreno.lcsdk;

import com.lorreno.common.crypt.Decrypter;
import com.lorreno.common.crypt.Encrypter;
import com.lorreno.common.log.LCLogger;

/**
 * The encrypter and decrypter are static and created lazily, so every caller shares them. Each one
 * takes the crypt rule in force at the moment it is first created.
 */
public class LCSDK_Crypter {

    private static String TAG = "LCSDK_Crypter";
    private static final String tag = "LCSDK_Crypter";

    // decrypt result
    public static int DECRYPT_SUCCESS = 0;          //successful
    public static int DECRYPT_DATA_INCOMPLETE = 1;  //无法解密数据有缺失
    public static int DECRYPT_KEY_ERROR = 2;        //Key错误
    public static int DECRYPT_DATA_NOT_ENCRYPTED = 3;//Not encrypted
    public static int DECRYPT_NOT_SUPPORTED_ENCRYPTION = 4; //Unsupported encryption methods
    public static int DECRYPT_BUFF_NOT_ENOUGH = 5;   //Decrypted buffer size is insufficient
    public static int DECRYPT_DEVICE_KEY_ERROR = 6;
    public static int DECRYPT_PARAM_ERROR = -1;
    public static int DECRYPT_INTERNER_ERROR = 99;  //The internal decryption error

    // encrypt result
    public static int ENCRYPT_SUCCESS = 0;          //successful
    public static int ENCRYPT_DATA_INCOMPLETE = 1;  //Unable to encrypt data missing
    public static int ENCRYPT_ALREADY_ENCRYPTED = 2; //Has been encrypted
    public static int ENCRYPT_BUFF_NOT_ENOUGH = 3;   //Encrypted buffer size is insufficient
    public static int ENCRYPT_INTERNER_ERROR = 99;   //The internal encryption error

    /**
     * The ordinal is what reaches initEncrypter and initDecrypter: RULE_EASY4IP is 0,
     * RULE_LORRENO 1, RULE_DAHUAPASS 2. Reordering or inserting constants changes the rule the
     * native side gets.
     */
    public enum cryptRule {
        RULE_EASY4IP,
        RULE_LORRENO,
        RULE_DAHUAPASS;
    }


    /**
     * The default is RULE_LORRENO, ordinal 1.
     */
    private static cryptRule m_cryptRule = cryptRule.RULE_LORRENO;
    private static Encrypter m_encrypter;
    private static Decrypter m_decrypter;

    /**
     * set the  encrypt and decrypt rule
     * @param cryptRule
     */
    public static void setCryptRule(cryptRule cryptRule) {
        // An encrypter or decrypter that already exists is dropped, so the next use creates a new
        // one with this rule.
        m_cryptRule = cryptRule;
        m_encrypter = null;
        m_decrypter = null;
    }

    /**
     * encrypt data
     * @param srcBufIn
     * @param srcBufInLen
     * @param key
     * @param encryptPos
     * @param encryptLength
     * @param destOutBuf
     * @param destOutBufLen
     * @return
     */
    public static int encryptData(byte [] srcBufIn, int srcBufInLen, String key, int encryptPos,int encryptLength, byte[] destOutBuf, int[] destOutBufLen) {
        // Created on first use with the current rule. A later setCryptRule drops it, so the next
        // call creates one with the new rule.
        if (m_encrypter == null) {
            m_encrypter = new Encrypter();
            m_encrypter.initEncrypter(m_cryptRule.ordinal());
        }

        return m_encrypter.encryptData(srcBufIn, srcBufInLen, key, encryptPos, encryptLength, destOutBuf, destOutBufLen);
    }
    /**
     * verify crypt info
     * @param filePath
     * @param fileName
     * @param verifyBuf  the verify info
     * @param bufLen
     * @return
     */
    public static int verifyCrypt( String filePath, String fileName, byte [] verifyBuf, int[] bufLen ) {
        if (m_encrypter == null) {
            m_encrypter = new Encrypter();
            m_encrypter.initEncrypter(m_cryptRule.ordinal());
        }

        return m_encrypter.verifyCrypt(filePath, fileName, verifyBuf, bufLen);
    }
    /**
     * get secret key
     * @param keySeedMD5 the MD5 of the key seed
     * @param cvtSecretKey the result of the secret key
     * @param keyLength
     * @return true means compute successful
     */
    public static boolean computeSecretKey(String keySeedMD5, byte[] cvtSecretKey, int[] keyLength) {
        if (m_encrypter == null) {
            m_encrypter = new Encrypter();
            m_encrypter.initEncrypter(m_cryptRule.ordinal());
        }

        return m_encrypter.computeSecretKey(keySeedMD5, cvtSecretKey, keyLength);
    }


    /**
     * the decryptDataWithHead parameter description:
     *  @param srcBufIn the data which need to decrypted
     *  @param srcBufInLen the length of srcBufIn
     *  @param sMD5Key the secret key
     *  @param sDevId the device id
     *  @param sDevPwd the device password
     *  @param destOutBuf the result of duney data
     *  @return result code of the decrypter
     */
    public static int decryptDataWithHead(byte [] srcBufIn, int srcBufInLen, String sMD5Key, String sDevId, String sDevPwd, byte [] destOutBuf, int[] destOutBufLen ) {
        // The decrypter is separate from the encrypter and is initialized on its own first use.
        if (m_decrypter == null) {
            m_decrypter = new Decrypter();
            m_decrypter.initDecrypter(m_cryptRule.ordinal());
        }
        return m_decrypter.decryptDataWithHead(srcBufIn, srcBufInLen, sMD5Key, sDevId, sDevPwd, destOutBuf, destOutBufLen);
    }
    /**
     * the decryptDataWithoutHead parameter description:
     *  @param srcBufIn the data which need to decrypted
     *  @param srcBufInLen the length of srcBufIn
     *  @param sMD5Key the secret key
     *  @param sDevId the device id
     *  @param sDevPwd the device password
     *  @param destOutBuf the result of duney data
     *  @return result code of the decrypter
     */
    public static int decryptDataWithoutHead(byte [] srcBufIn, int srcBufInLen, String sMD5Key, String sDevId, String sDevPwd, byte [] destOutBuf, int[] destOutBufLen ) {
        LCLogger.d(TAG,"sDevId : " + sDevId);
        if (m_decrypter == null) {
            m_decrypter = new Decrypter();
            m_decrypter.initDecrypter(m_cryptRule.ordinal());
        }

        return m_decrypter.decryptDataWithoutHead(srcBufIn, srcBufInLen, sMD5Key, sDevId, sDevPwd, destOutBuf, destOutBufLen);
    }
    /**
     * the decryptDataWithoutHeadEx parameter description:
     *  @param srcBufIn the data which need to decrypted
     *  @param srcBufInLen the length of srcBufIn
     *  @param sMD5Key the secret key
     *  @param sDevId the device id
     *  @param sDevPwd the device password
     *  @param destOutBuf the result of duney data
     *  @return result code of the decrypter
     */
    public static int decryptDataWithoutHeadEx(byte [] srcBufIn, int srcBufInLen, String sMD5Key, String sDevId, String sDevPwd, byte [] destOutBuf,  int[] destOutBufLen) {
        LCLogger.d(TAG,"sDevId : " + sDevId);
        if (m_decrypter == null) {
            m_decrypter = new Decrypter();
            m_decrypter.initDecrypter(m_cryptRule.ordinal());
        }
        return m_decrypter.decryptDataWithoutHeadEx(srcBufIn, srcBufInLen, sMD5Key, sDevId, sDevPwd, destOutBuf, destOutBufLen);
    }
    /**
     * the decryptRawDataRestrict parameter description:
     *  @param srcBufIn the data which need to be decrypted
     *  @param srcBufInLen the length of srcBufIn
     *  @param key the secret key
     *  @param keyLen the length of key
     *  @param iv the initialize vector
     *  @param destOutBuf the result of duney data
     *  @return result code of the decrypter
     */
    public static int decryptRawDataRestrict(byte[] srcBufIn, int srcBufInLen, byte[] key, int keyLen, byte[] iv, byte [] destOutBuf, int[] destOutBufLen) {
        if (m_decrypter == null) {
            m_decrypter = new Decrypter();
            m_decrypter.initDecrypter(m_cryptRule.ordinal());
        }
        // This delegates to the decrypter's decryptRawDataRestrict256, with the key length given
        // separately from the key array.
        return m_decrypter.decryptRawDataRestrict256(srcBufIn, srcBufInLen, key, keyLen, iv, destOutBuf, destOutBufLen);

    }

    /**
     * This method provides the user with the verification method of encrypted device information
     * @param devId  the device id
     * @param macAddress  the key factor
     * @param strEncryptInfo the encrypt info to verify
     * @return true means is valide
     */
    public static boolean verifyEncryptInfo(String devId, String macAddress, String strEncryptInfo ) {
        // A static call on Decrypter: it needs no instance and ignores m_cryptRule. Only a return
        // of 1 counts as valid; any other value gives false.
        int ret = Decrypter.verifyEncryptInfo(devId, macAddress, strEncryptInfo);

        if( ret == 1) {
            return true;
        }

        return false;
    }

    /**
     * Get the validator for the user to generate the encrypted information
     * @param devId  the device id
     * @param macAddress  the key factor
     * @param verifier
     * @param bufLen  the length of verifier
     * @return true means is successful
     */
    public static boolean getVerfier(String devId, String macAddress, byte[] verifier, int[] bufLen )
    {
        // As with verifyEncryptInfo, only a return of 1 means success. The verifier is written
        // into the caller's array.
        int ret = Decrypter.getVerfier(devId, macAddress, verifier, bufLen);

        if( ret == 1) {
            return true;
        }

        return false;
    }


}
