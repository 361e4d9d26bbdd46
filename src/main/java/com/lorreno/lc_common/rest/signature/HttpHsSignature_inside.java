/*
 * Turns request parts set through its setters into newline-joined strings and signs them, so every
 * value must be set before a sign call reads it. sign(password) builds x-hs lines into a Base64
 * HMAC-SHA1, signSaas builds x-pcs lines into a Base64 HMAC-SHA256, and sign(appkey, appscrect,
 * auth) returns an MD5-based key/sign value. auth builds a separate user, nonce and digest string.
 * The URI is normalised as it is set, so its signed query has sorted, percent-encoded pairs.
 */
package com.lorreno.lc_common.rest.signature;

import com.lorreno.lc_common.rest.utils.Base64_inside;
import com.lorreno.lc_common.rest.utils.Utils_inside;

import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Http Hs headers signature maker.
 * Set all parameters and then invoke sign(password) or signSaas(password) to make a signature.
 */
public class HttpHsSignature_inside   {
    private String  mMethod; // GET, POST etc.
    private String  mUri; // url path with GET parameters.
    private Date    mDate; // request time;
    private String  mDateString; // format string of mDate.
    /**
     * Read only by signSaas and sign(password); stored unchanged, so a null nonce is signed as the
     * text null.
     */
    private String  mNonceCode; // nonce code.
    private String  mVersion; // api version.
    private String  mUsername; // user name.
    /**
     * Null until setContentMd5 is called; string concatenation then signs the literal text null
     * instead of failing.
     */
    private String  mContentMd5; // md5 of payload.

    // LCDH headers
    private String mClientUaInfo = "";
    /**
     * A null session id, the default, drops the x-pcs-session-id line from signSaas, while the
     * empty default client UA drops only the x-hs-client-ua line in sign(password).
     */
    private String mSessionId = null;
    private String mSvnRev = "";

    private String mContentType = "";

    private String mRequestId = "";

    /**
     * The two %s slots take the app key and then the MD5 hex, giving text like key="k", sign="d".
     */
    private String appkeyStr = "key=\"%s\", sign=\"%s\"";


    /**
     *  format uri
     */
    private void formatUri(){
        // uri格式化，key按升序排序，
        int pos = mUri.indexOf("?");

        // Only a URI containing "?" is rewritten; text before the first "?" is kept as the path.
        // For example "/a?b=2&a=1 x" becomes "/a?a=1%20x&b=2".
        if(pos >= 0){
            String UriTmpPath = mUri.substring(0, pos);
            String UriTmpParam = mUri.substring(pos + 1);
            List<String> list = new ArrayList<String>();
            Map<String, String> map = new HashMap<String, String>();
            String keyPair[];
            String key;
            String value;
            String keyPairs[] = UriTmpParam.split("&");
            for(int i = 0; i < keyPairs.length; i++){
                // The limit of 2 keeps any later "=" inside the value; a pair with no "=" has no
                // keyPair[1], throws inside the try and is dropped from the URI.
                keyPair = keyPairs[i].split("=", 2);
                try {
                    // URLEncoder writes spaces as "+", which the replace turns into %20, while a
                    // literal "+" is already %2B and untouched; an existing "%" becomes %25, so
                    // pre-encoded input is encoded twice.
                    key = URLEncoder.encode(keyPair[0],"UTF-8").replace("+", "%20");
                    value = URLEncoder.encode(keyPair[1],"UTF-8").replace("+", "%20");
                    list.add(key);
                    // With a repeated key the list holds it twice but the map keeps only the last
                    // value, so every copy is written with that value.
                    map.put(key, value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Natural String order compares char codes, so uppercase keys sort before lowercase
            // ones.
            Collections.sort(list);
            mUri = UriTmpPath;
            // If every pair was dropped, the list is empty and mUri ends as the bare path with no
            // "?".
            for(int i = 0; i < list.size(); i++){
                if(0 == i) {
                    mUri += "?";
                }
                else{
                    mUri += "&";
                }
                key = list.get(i);
                value = map.get(key);
                mUri += key + "=" + value;
            }
        }
    }

    /**
     *  md5 sign with app key and app secret
     */
    public String sign(String appkey, String appscrect, String auth) throws Exception {
        String token = "";
        // Returns an empty string when either credential is empty; a null argument throws
        // NullPointerException from length().
        if( appscrect.length()==0|| appkey.length() == 0) return token ;

        // Each line, including the final secret line, ends in "\n", so order and exact text must
        // match on the verifying side.
        String strToSign = "";
        strToSign += mMethod + "\n";
        strToSign += mUri +"\n";
        strToSign += "x-hs-apiver:" + mVersion +  "\n";
        strToSign += "x-hs-contentmd5:" + mContentMd5 +  "\n";
        strToSign += "x-hs-date:" + mDateString +  "\n";
        strToSign += "x-hs-auth:" + auth + "\n";
        strToSign += appscrect +  "\n";

        // The secret is part of the hashed text rather than a key, and the hex digest goes into
        // appkeyStr beside the app key.
        String md5StrSign = Utils_inside.md5hex(strToSign);
        token = String.format(appkeyStr, appkey,md5StrSign);
        return token;

    }




    public String getMethod() {
        return mMethod;
    }

    public void setMethod(String method) {
        this.mMethod = method;
    }

    public String getUri() {
        return mUri;
    }

    /**
     * Normalises at once, so getUri() differs from the argument whenever a query is present.
     */
    public void setUri(String uri) {
        this.mUri = uri;
        formatUri();
    }

    /**
     * Stores the path unchanged; call it before setUriQuery, which appends to mUri and would
     * otherwise produce the text "null?...".
     */
    public void setUriPath(String uriPath) {
        this.mUri = uriPath;
    }
    public void setUriQuery(String query) {
        // A null or empty query leaves mUri as is; otherwise the query is appended after "?" and
        // the whole URI is normalised.
        if(query!=null && query.length() > 0 ) {
            mUri +="?"+query;
            formatUri();
        }
    }

    public Date getDate() {
        return mDate;
    }

    /**
     * Renders GMT text such as 1970-01-01T00:00:00Z for new Date(0); a new SimpleDateFormat per
     * call means no formatter is shared between threads.
     */
    public void setDate(Date mDate) {
        this.mDate = mDate;
        //Format like : 2012-01-01T08:09:23Z
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        //要求GMT时间
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        this.mDateString = format.format(this.mDate);
    }

    public String getDateString() {
        return mDateString;
    }

    /**
     * The given text is kept for signing even when parsing fails; only mDate shows whether it
     * parsed.
     */
    public void setDateString(String dateString) {
        this.mDateString = dateString;
        //Format like : 2012-01-01T08:09:23Z
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        //要求GMT时间
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            this.mDate = format.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            // A malformed string leaves getDate() returning null while getDateString() still
            // returns the original text.
            this.mDate = null;
        }
    }


    public String getNonceCode() {
        return mNonceCode;
    }

    public void setNonceCode(String mNonceCode) {
        this.mNonceCode = mNonceCode;
    }

    public String getVersion() {
        return mVersion;
    }

    public void setVersion(String version) {
        this.mVersion = version;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String username) {
        this.mUsername = username;
    }

    public String getContentMd5() {
        return mContentMd5;
    }

    public void setContentMd5(String contentMd5) {
        mContentMd5 = contentMd5;
    }

    /**
     *  for lcdh apis
     */
    public void setClientUaInfo(String clientUaInfo) {
        mClientUaInfo = clientUaInfo;
    }
    public String getClientUaInfo() {
        return mClientUaInfo;
    }

    // for lcdh apis
    public void setSessionId(String session) {
        mSessionId =  session;
    }
    public String getSessionId() {
        return mSessionId;
    }

    public void setSvnRev(String svnRev) {
        mSvnRev = svnRev;
    }
    public String getSvnRev() {
        return mSvnRev;
    }

    public void setContentType(String contentType) {
        mContentType = contentType;
    }
    public String getContentType() {
        return mContentType;
    }

    public String auth(String user, String password,String timeone,String accessToken ) throws Exception {
        String auth_str= "user=\"%s\", nonce=\"%s\", digest=\"%s\",accessToken=\"%s\"";
        // An empty user or password yields ""; null arguments throw from length().
        if(user.length()==0||password.length()==0) return "";
        // The same nonce feeds the digest and appears in the returned text.
        String nonce = Utils_inside.getNonce(10);
        // The hashed input is nonce, then timeone, then password: with "n", "t" and "p" it is
        // "ntp".
        String psd_md5 = Utils_inside.md5hex(nonce+timeone+password);
        // accessToken is inserted as given, so a null token appears as the text null.
        return String.format(auth_str,user,nonce,psd_md5,accessToken);
    }

    /**
     *  hmacSHA256 sign
     */
    public String signSaas(String password) throws Exception {
        // The empty check returns "" before SecretKeySpec, which rejects an empty key.
        if( password.length() == 0) return "";
        String strToSign = "";
        strToSign += mMethod + "\n";
        strToSign += mUri +"\n";

        // Content MD5 and content type go in as bare values with no header name; the empty default
        // content type still adds an empty line.
        strToSign += mContentMd5 + "\n";
        strToSign += mContentType + "\n";

        // The apiver line here uses mSvnRev; mVersion is read only by the x-hs signatures.
        strToSign += "x-pcs-apiver:" + mSvnRev +  "\n";
        strToSign += "x-pcs-client-ua:" + mClientUaInfo +  "\n";
        strToSign += "x-pcs-date:" + mDateString +  "\n";
        strToSign += "x-pcs-nonce:" + mNonceCode +  "\n";
        // An empty, non-null session id still adds "x-pcs-session-id:" with no value.
        if(mSessionId != null) {
            strToSign += "x-pcs-session-id:" + mSessionId +  "\n";
        }
        strToSign += "x-pcs-username:" + mUsername +  "\n";

        return  hmacSHA256Base64(strToSign, password);
    }



    /**
     *  hmacSHA1 sign
     */
    public String sign(String password) throws Exception {
        if( password.length() == 0) return "";

        String strToSign = "";
        strToSign += mMethod + "\n";
        strToSign += mUri +"\n";
        strToSign += "x-hs-apiver:" + mVersion +  "\n";

        // The client UA line appears only once a non-empty value is set; setting it to null makes
        // this length() call throw.
        if(mClientUaInfo.length()> 0) {
            strToSign += "x-hs-client-ua:" + mClientUaInfo + "\n";
        }
        strToSign += "x-hs-contentmd5:" + mContentMd5 +  "\n";
        strToSign += "x-hs-date:" + mDateString +  "\n";
        strToSign += "x-hs-nonce:" + mNonceCode +  "\n";
        strToSign += "x-hs-username:" + mUsername +  "\n";

        return  hmacSHA1Base64(strToSign, password);
    }

    /**
     * getBytes() uses the platform default charset, so non-ASCII keys or text give
     * charset-dependent bytes; the raw MAC is Base64-encoded by Base64_inside.
     */
    private static String hmacSHA1Base64( String strToSign, String password) throws Exception{
        final String Algorithm = "HmacSHA1";
        SecretKeySpec key = new SecretKeySpec(password.getBytes(), Algorithm);
        Mac mac = Mac.getInstance(Algorithm);
        mac.init(key);
        byte[] rawHmac = mac.doFinal(strToSign.getBytes());
        return new String(Base64_inside.encode(rawHmac));
    }

    /**
     * Same steps as hmacSHA1Base64 with HmacSHA256, giving a 32-byte MAC before Base64 encoding.
     */
    private static String hmacSHA256Base64( String strToSign, String password) throws Exception{
        final String Algorithm = "HmacSHA256";
        SecretKeySpec key = new SecretKeySpec(password.getBytes(), Algorithm);
        Mac mac = Mac.getInstance(Algorithm);
        mac.init(key);
        byte[] rawHmac = mac.doFinal(strToSign.getBytes());
        return new String(Base64_inside.encode(rawHmac));
    }

    public void setRequestId(String requestId) {
        mRequestId = requestId;
    }
    public String getRequestId() {
        return mRequestId;
    }

}
