/*
 * Builds XML requests from a "METHOD uri" string and signs them with a WSSE UsernameToken.
 * PasswordDigest is Base64(SHA-1(nonce + created + password)) and is sent in an X-WSSE header
 * alongside an Authorization header naming the profile. The sign variants either set these headers
 * on a connection or return them as text.
 */
package com.lorreno.lc_common.rest.client;

import com.lorreno.common.log.LCLogger;
import com.lorreno.lc_common.rest.utils.Base64_inside;
import com.lorreno.lc_common.rest.utils.BaseLogger_inside;
import com.lorreno.lc_common.rest.utils.Utils_inside;

import java.net.HttpURLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 *	集成DMS
 */
public abstract class DmsApiRequest_inside extends HsviewRequest_inside {
	private BaseLogger_inside logger;
	
	
	public DmsApiRequest_inside()
	{
		logger = HsviewClientEnvironment_inside.getLogger();
	}
	

	/**
	 * A null uri is rejected before any setter runs, leaving earlier request state as it was.
	 */
	private boolean buildDmsApi(Method method, String uri, String body)
	{
		if (uri == null) {
			LCLogger.e("LCSDK", "DmsApiRequest build uri null");
			return false;
		}
		
		setMethod(method);
	    setUri(uri);
		setBody(body);
		setContentType("application/xml");
		return true;
	}
	
	
	/**
	 * The prefix test is case-sensitive and needs exactly one space, so "GET /devices" yields uri
	 * "/devices", while "get /devices" or "PUT /x" is rejected. GET requests always carry a null
	 * body and ignore strData.
	 */
	public boolean buildDmsApi(String methodAndUri, String strData)
	{
		if (methodAndUri.startsWith("GET ")) {
			return buildDmsApiGet(methodAndUri.substring(4));
		} else if (methodAndUri.startsWith("POST ")) {
			return buildDmsApiPost(methodAndUri.substring(5), strData);
		} else {
			LCLogger.e("LCSDK", "DmsApiRequest build methodAndUri malformat");
			return false;
		}
	}
	
	
	public boolean buildDmsApiGet(String uri)
	{
		return buildDmsApi(Method.GET, uri, null);
	}
	
	
	public boolean buildDmsApiPost(String uri, String body)
	{
		return buildDmsApi(Method.POST, uri ,body);
	}

	
	/**
	 * strUsername must be non-null; an empty name returns false before any header is set.
	 * setRequestProperty replaces earlier values, so signing again overwrites the previous token.
	 */
	public boolean sign(HttpURLConnection connect, String strUsername, String strPassword, String strForceDateHeader, String sessionId, String requestId){
		if (strUsername.isEmpty()) {
			return false;
		}
		
		String strDate;
		if (strForceDateHeader == null) {
			// The created time is UTC in the form yyyy-MM-ddTHH:mm:ssZ with a literal Z; Locale.US
			// keeps the digits ASCII.
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
			df.setTimeZone(TimeZone.getTimeZone("GMT"));
			strDate = df.format(new Date());
		} else {
			strDate = strForceDateHeader;
		}
		
		String strNonce = Utils_inside.randomString(32);
		// The digest covers the same nonce and created values that go into the header,
		// concatenated with the password in that order.
		String strPasswordDigest = base64sha1(strNonce + strDate + strPassword);
		
		connect.setRequestProperty("Authorization", "WSSE profile=\"UsernameToken\"");
		connect.setRequestProperty("X-WSSE", "UsernameToken Username=\"" + strUsername + "\", PasswordDigest=\"" + strPasswordDigest + "\", Nonce=\"" + strNonce + "\", Created=\"" + strDate + "\"");
		
		return true;
	}

	/**
	 * 对输入字符串做 SHA-1 摘要并以 Base64 编码返回
	 */
	private String base64sha1(String str)
	{
		try {
			MessageDigest digest = java.security.MessageDigest.getInstance("SHA-1");
			byte[] byteDigest = digest.digest(str.getBytes());
			return Base64_inside.encode(byteDigest);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return null;
		}
		
	}


	/**
	 * Text form of the same two headers, separated by CRLF with no trailing line ending; an empty
	 * username yields an empty string.
	 */
	public String sign(String strPath, String strMethod, String strUsername, String strPassword, String strForceDateHeader, String sessionId, String requestId)
	{
		if (strUsername.isEmpty()) {
			return "";
		}
		
		String strDate;
		if (strForceDateHeader == null) {
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
			df.setTimeZone(TimeZone.getTimeZone("GMT"));
			strDate = df.format(new Date());
		} else {
			strDate = strForceDateHeader;
		}
		
		
		String strNonce = Utils_inside.randomString(32);
		String strPasswordDigest = base64sha1(strNonce + strDate + strPassword);
		
		String strSignature = "";
		strSignature += "Authorization: WSSE profile=\"UsernameToken\"\r\n";
		
		strSignature += "X-WSSE: ";
		strSignature += "UsernameToken Username=\"" + strUsername + "\", PasswordDigest=\"" + strPasswordDigest + "\", Nonce=\"" + strNonce + "\", Created=\"" + strDate + "\"";
		return strSignature;
	}


	protected  boolean signForThird(HttpURLConnection connect, String strUsername, String strPassword, String appKey, String appSecret, String strForceDateHeader, String accessToken) {
		return false;
	}

	
}
