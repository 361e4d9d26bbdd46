/*
 * Builds and signs JSON POST requests for the civil API. buildCivilApi wraps the caller's data in
 * an envelope of client identity fields read from HsviewClientEnvironment_inside. It then sets the
 * POST method, a URI made of the configured prefix plus the method name, the body and the JSON
 * content type. Both sign variants feed the request method, path, optional Base64 client UA JSON,
 * API version, MD5 of this request's body, username, a 32-character nonce and a date into
 * HttpHsSignature_inside, sign with the password and emit the x-hs-* headers. Build must run
 * before signing, because the content MD5 is taken from getBody().
 */
package com.lorreno.lc_common.rest.client;

import android.util.Log;

import com.lorreno.lc_common.rest.signature.HttpHsSignature_inside;
import com.lorreno.lc_common.rest.utils.Base64_inside;
import com.lorreno.lc_common.rest.utils.Utils_inside;

import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CivilApiRequest_inside extends HsviewRequest_inside{
	public CivilApiRequest_inside()
	{

	}


	/**
	 * A null data object is replaced by an empty one, so the envelope still carries "data": {};
	 * the object is serialized here and parsed again by the String overload.
	 */
	public boolean buildCivilApi(String method, JSONObject jObjData)
	{
		if(jObjData == null)
			jObjData = new JSONObject();
		return buildCivilApi(method, jObjData.toString());
	}


	public boolean buildCivilApi(String method, String strData)
	{
		// The envelope is assembled completely before any request setter runs, so a JSONException
		// returns false and leaves the method, URI and body from any earlier build untouched.
		JSONObject jObjBody = new JSONObject();
		try {
			jObjBody.put("clientType", HsviewClientEnvironment_inside.getClientType());
			jObjBody.put("clientMac", HsviewClientEnvironment_inside.getClientMac());
			jObjBody.put("clientPushId", HsviewClientEnvironment_inside.getClientPushId());
			jObjBody.put("clientVersion", HsviewClientEnvironment_inside.getClientVersion());
			// clientTimezone defaults to null in the environment, so this key is left out of the
			// envelope until setClientTimezone supplies a value.
			if( null != HsviewClientEnvironment_inside.getClientTimezone() ){
				jObjBody.put("clientTimezone", HsviewClientEnvironment_inside.getClientTimezone());
			}
			jObjBody.put("project", HsviewClientEnvironment_inside.getProject());
			jObjBody.put("method", method);

			// strData must be the text of a JSON object; an array, a plain value or malformed text
			// throws JSONException and the method returns false.
			jObjBody.put("data", new JSONObject(strData));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}

		setMethod(Method.POST);
		// With the default prefix "/civil/api/" and method "device.list" the URI becomes
		// "/civil/api/device.list"; the method name is appended with no separator of its own.
		setUri(HsviewClientEnvironment_inside.getPrefixUri() + method);
		setBody(jObjBody.toString());
		setContentType("application/json");
		return true;
	}


	/**
	 * Signs an already configured connection: its request method and URL must be set beforehand,
	 * since both are read here and become part of the signature. Returns false if the URL cannot
	 * be turned into a URI or if signing throws.
	 */
	public boolean sign(HttpURLConnection connect, String strUsername, String strPassword, String strForceDateHeader, String sessionId, String requestId){
		HttpHsSignature_inside hsHs_Signature = new HttpHsSignature_inside();

		/** method
		 */
		hsHs_Signature.setMethod(connect.getRequestMethod());

		/** uri.path and uri.query
		 */
		try {
			// Raw path and query keep their percent-encoding as written in the URL instead of
			// being decoded; the query is null when the URL has none.
			hsHs_Signature.setUriPath(connect.getURL().toURI().getRawPath());
			hsHs_Signature.setUriQuery(connect.getURL().toURI().getRawQuery());
		} catch (URISyntaxException e1) {
			e1.printStackTrace();
			return false;
		}

		/** ClientUaInfo
		 */
		if (HsviewClientEnvironment_inside.getClientUaClientType() != ""
				||HsviewClientEnvironment_inside.getClientUaClientVersion() != ""
				||HsviewClientEnvironment_inside.getClientUaClientOV() != ""
				||HsviewClientEnvironment_inside.getClientUaTerminalModel() != ""
				||HsviewClientEnvironment_inside.getClientUaTerminalId() != ""){

			// The five UA fields are always written, while terminalBrand and ttid are added only
			// when set, since both default to null in the environment. The JSON text is
			// Base64-encoded before it is handed to the signer.
			JSONObject jObjUa = new JSONObject();
			try {
				jObjUa.put("clientType", HsviewClientEnvironment_inside.getClientUaClientType());
				jObjUa.put("clientVersion", HsviewClientEnvironment_inside.getClientUaClientVersion());
				jObjUa.put("clientOV", HsviewClientEnvironment_inside.getClientUaClientOV());
				jObjUa.put("terminalModel", HsviewClientEnvironment_inside.getClientUaTerminalModel());
				jObjUa.put("terminalId", HsviewClientEnvironment_inside.getClientUaTerminalId());
				Log.e("99887766", "CivilApi-1 terminalId:"+HsviewClientEnvironment_inside.getClientUaTerminalId());
				if( null != HsviewClientEnvironment_inside.getClientUaTerminalBrand() ){
					jObjUa.put("terminalBrand", HsviewClientEnvironment_inside.getClientUaTerminalBrand());
				}
				if( null != HsviewClientEnvironment_inside.getClientUaTTid() ){
					jObjUa.put("ttid", HsviewClientEnvironment_inside.getClientUaTTid());
				}
			} catch (JSONException e) {
				e.printStackTrace();
				return false;
			}

			hsHs_Signature.setClientUaInfo(Base64_inside.encode(jObjUa.toString().getBytes()));
		}

		/** apiversion
		 */
		hsHs_Signature.setVersion(HsviewClientEnvironment_inside.getApiVersion());

		/** ContentMd5
		 */
		hsHs_Signature.setContentMd5(Utils_inside.md5hex(getBody()));

		/** username
		 */
		hsHs_Signature.setUsername(strUsername);

		/** nonce
		 */
		hsHs_Signature.setNonceCode(Utils_inside.randomString(32));

		/** date
		 */
		String strDate;
		// The same date string is both signed and sent as x-hs-date: a forced header is used
		// verbatim, otherwise the signer formats the current time and that formatted text is
		// reused.
		if (strForceDateHeader == null) {
			hsHs_Signature.setDate(new Date());
			strDate = hsHs_Signature.getDateString();
		} else {
			hsHs_Signature.setDateString(strForceDateHeader);
			strDate = strForceDateHeader;
		}


		/** Signature
		 */
		String strSignature;
		try {
			strSignature = hsHs_Signature.sign(strPassword);

			// addRequestProperty appends instead of replacing, so signing the same connection
			// twice leaves two values for each x-hs header.
			connect.addRequestProperty("x-hs-apiver", hsHs_Signature.getVersion());

			// The client-ua header is sent only when UA info was built above.
			if (hsHs_Signature.getClientUaInfo().length() > 0) {
				connect.addRequestProperty("x-hs-client-ua", hsHs_Signature.getClientUaInfo());
			}

			connect.addRequestProperty("x-hs-username", hsHs_Signature.getUsername());
			connect.addRequestProperty("x-hs-signature", strSignature);
			connect.addRequestProperty("x-hs-contentmd5", hsHs_Signature.getContentMd5());
			connect.addRequestProperty("x-hs-nonce", hsHs_Signature.getNonceCode());
			connect.addRequestProperty("x-hs-date", strDate);

			return true;
		} catch (Exception e1) {
			e1.printStackTrace();
			return false;
		}
	}


	/**
	 * Produces the same signature headers as text, for a caller that sends them itself. Only
	 * strPath is signed, with the query set to null, and the MD5 still comes from this request's
	 * body. Returns an empty string on any failure.
	 */
	public String sign(String strPath, String strMethod, String strUsername, String strPassword, String strForceDateHeader, String sessionId, String requestId)
	{
		HttpHsSignature_inside hsHs_Signature = new HttpHsSignature_inside();

		/** method
		 */
		hsHs_Signature.setMethod(strMethod);

		/** uri.path and uri.query
		 */
		hsHs_Signature.setUriPath(strPath);
		hsHs_Signature.setUriQuery(null);

		/** ClientUaInfo
		 */
		if (HsviewClientEnvironment_inside.getClientUaClientType() != ""
				||HsviewClientEnvironment_inside.getClientUaClientVersion() != ""
				||HsviewClientEnvironment_inside.getClientUaClientOV() != ""
				||HsviewClientEnvironment_inside.getClientUaTerminalModel() != ""
				||HsviewClientEnvironment_inside.getClientUaTerminalId() != "") {

			JSONObject jObjUa = new JSONObject();
			try {
				jObjUa.put("clientType", HsviewClientEnvironment_inside.getClientUaClientType());
				jObjUa.put("clientVersion", HsviewClientEnvironment_inside.getClientUaClientVersion());
				jObjUa.put("clientOV", HsviewClientEnvironment_inside.getClientUaClientOV());
				jObjUa.put("terminalModel", HsviewClientEnvironment_inside.getClientUaTerminalModel());
				jObjUa.put("terminalId", HsviewClientEnvironment_inside.getClientUaTerminalId());
				Log.e("99887766", " CivilApi-2 TerminalId:" + HsviewClientEnvironment_inside.getClientUaTerminalId());
				if (null != HsviewClientEnvironment_inside.getClientUaTerminalBrand()) {
					jObjUa.put("terminalBrand", HsviewClientEnvironment_inside.getClientUaTerminalBrand());
				}
				if (null != HsviewClientEnvironment_inside.getClientUaTTid()) {
					jObjUa.put("ttid", HsviewClientEnvironment_inside.getClientUaTTid());
				}
			} catch (JSONException e) {
				e.printStackTrace();
				return "";
			}

			hsHs_Signature.setClientUaInfo(Base64_inside.encode(jObjUa.toString().getBytes()));
		}

		/** apiversion
		 */
		hsHs_Signature.setVersion(HsviewClientEnvironment_inside.getApiVersion());

		/** ContentMd5
		 */
		hsHs_Signature.setContentMd5(Utils_inside.md5hex(getBody()));

		/** username
		 */
		hsHs_Signature.setUsername(strUsername);

		/** nonce
		 */
		hsHs_Signature.setNonceCode(Utils_inside.randomString(32));

		/** date
		 */
		String strDate;
		if (strForceDateHeader == null) {
			hsHs_Signature.setDate(new Date());
			strDate = hsHs_Signature.getDateString();
		} else {
			hsHs_Signature.setDateString(strForceDateHeader);
			strDate = strForceDateHeader;
		}


		/** Signature
		 */
		String strSignature;
		try {
			strSignature = hsHs_Signature.sign(strPassword);

			// Headers are joined with CRLF and the last one, x-hs-date, has no trailing CRLF, so
			// the caller adds its own line ending when splicing the block into a request.
			String sHttpHeader = "";
			sHttpHeader += "x-hs-apiver: " + hsHs_Signature.getVersion();
			sHttpHeader += "\r\n";
			if (hsHs_Signature.getClientUaInfo().length() > 0) {
				sHttpHeader += "x-hs-client-ua: ";
				sHttpHeader += hsHs_Signature.getClientUaInfo();
				sHttpHeader += "\r\n";
			}
			sHttpHeader += "x-hs-username: ";
			sHttpHeader += hsHs_Signature.getUsername();
			sHttpHeader += "\r\n";
			sHttpHeader += "x-hs-signature: ";
			sHttpHeader += strSignature;
			sHttpHeader += "\r\n";
			sHttpHeader += "x-hs-contentmd5: ";
			sHttpHeader += hsHs_Signature.getContentMd5();
			sHttpHeader += "\r\n";
			sHttpHeader += "x-hs-nonce: ";
			sHttpHeader += hsHs_Signature.getNonceCode();
			sHttpHeader += "\r\n";
			sHttpHeader += "x-hs-date: ";
			sHttpHeader += strDate;

			return sHttpHeader;
		} catch (Exception e1) {
			e1.printStackTrace();
			return "";
		}
	}


	protected  boolean signForThird(HttpURLConnection connect, String strUsername, String strPassword, String appKey, String appSecret, String strForceDateHeader, String accessToken) {
		return false;
	}


}
