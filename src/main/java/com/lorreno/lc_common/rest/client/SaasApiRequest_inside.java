/*
 * Abstract base for SaaS API requests that builds the POST body and signs it. `buildSaasApi` wraps
 * the caller's JSON under a "data" key, sets method, URI, body and JSON content type, and stores
 * the API revision in mSvnRev. The signing methods each fill an HttpHsSignature_inside with
 * method, path, a Base64 client-UA JSON, body MD5, a random nonce, date, session id, request id,
 * revision and content type, then call `signSaas`. The connection variant writes x-pcs-* headers
 * directly; the string variants return the same headers as CRLF-joined text. `signForThird` uses a
 * separate x-hs-* scheme. mSvnRev is shared state, so `buildSaasApi` must run before either
 * instance sign method for the apiver header to carry the revision.
 */
package com.lorreno.lc_common.rest.client;

import android.util.Log;

import com.lorreno.common.log.LCLogger;
import com.lorreno.lc_common.rest.signature.HttpHsSignature_inside;
import com.lorreno.lc_common.rest.utils.Base64_inside;
import com.lorreno.lc_common.rest.utils.Utils_inside;

import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SaasApiRequest_inside extends HsviewRequest_inside {
	/**
	 * Stays "" until buildSaasApi runs; both instance sign methods copy it into the signature as
	 * the apiver value.
	 */
	private String mSvnRev = "";

	public boolean buildSaasApi(String apiName, JSONObject data, String svnRev) {
		JSONObject dataObj = data;
		// A null payload becomes an empty object, so the final body is {"data":{}}.
		if (data == null) {
			dataObj = new JSONObject();
		}
		mSvnRev = svnRev;
		String dataStr = dataObj.toString();
		return buildSaasApi(apiName, dataStr, mSvnRev);
	}

	public boolean buildSaasApi(String apiName, String data, String svnRev) {
		JSONObject body = new JSONObject();
		try {
			// The string must parse as a JSON object; malformed text or a JSON array returns false
			// here, before any method, URI or body has been set.
			body.put("data", new JSONObject(data));
		}catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		setMethod(Method.POST);
		// URI is prefix + apiName. Only the lorreNo user type gets the SaaS prefix.
		if (HsviewClientEnvironment_inside.getClient_ua_user() == HsviewClientEnvironment_inside.User.lorreNo) {
			setUri(HsviewClientEnvironment_inside.getSaasPrefixUri() + apiName);
		} else {
			setUri(HsviewClientEnvironment_inside.getPrefixUri() + apiName);
		}
		// For apiName "user.info" and data {"id":1}, the body becomes {"data":{"id":1}} and the
		// URI is the chosen prefix followed by "user.info".
		setBody(body.toString());
		setContentType("application/json");

		mSvnRev = svnRev;

		return true;
	}

	@Override
	public boolean sign(HttpURLConnection req, String username, String password, String date, String sessionId, String requestId) {
		HttpHsSignature_inside httpHsSignature = new HttpHsSignature_inside();
		httpHsSignature.setMethod(req.getRequestMethod());
		try {
			// Raw path and query keep their percent-encoding as sent. A URISyntaxException returns
			// false before any header is added.
			httpHsSignature.setUriPath(req.getURL().toURI().getRawPath());
			httpHsSignature.setUriQuery(req.getURL().toURI().getRawQuery());
		}
        catch (URISyntaxException e) {
			e.printStackTrace();
			return false;
		}

		JSONObject clientUaInfo = new JSONObject();
		try {
			clientUaInfo.put("clientType", HsviewClientEnvironment_inside.getClientUaClientType());
			clientUaInfo.put("clientVersion", HsviewClientEnvironment_inside.getClientUaClientVersion());
			clientUaInfo.put("clientOV", HsviewClientEnvironment_inside.getClientUaClientOV());
			clientUaInfo.put("clientOS", HsviewClientEnvironment_inside.getClientUaClientOS());
			clientUaInfo.put("terminalModel", HsviewClientEnvironment_inside.getClientUaTerminalModel());
			clientUaInfo.put("terminalId", HsviewClientEnvironment_inside.getClientUaTerminalId());
			Log.e("99887766", "Saas-2 terminalId:" + HsviewClientEnvironment_inside.getClientUaTerminalId());
			clientUaInfo.put("appid", HsviewClientEnvironment_inside.getClientUaAppid());
			clientUaInfo.put("project", HsviewClientEnvironment_inside.getClientUaProject());
			clientUaInfo.put("language", HsviewClientEnvironment_inside.getClientLanguage());
			clientUaInfo.put("clientProtocolVersion", HsviewClientEnvironment_inside.getClientProtocolVersion());
			if (HsviewClientEnvironment_inside.getClientUaTerminalBrand() != null) {
				clientUaInfo.put("terminalBrand", HsviewClientEnvironment_inside.getClientUaTerminalBrand());
			}
			if (HsviewClientEnvironment_inside.getClientUaTTid() != null) {
				clientUaInfo.put("ttid", HsviewClientEnvironment_inside.getClientUaTTid());
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		// The client-UA JSON is Base64-encoded using the platform default charset of getBytes();
		// the same encoded value is sent in x-pcs-client-ua.
		httpHsSignature.setClientUaInfo(Base64_inside.encode(clientUaInfo.toString().getBytes()));
		
		httpHsSignature.setVersion(HsviewClientEnvironment_inside.getApiVersion());
		// The MD5 is taken over the body set by buildSaasApi and is Base64-encoded, then sent as
		// Content-MD5.
		httpHsSignature.setContentMd5(Utils_inside.base64Md5(getBody()));
		httpHsSignature.setUsername(username);
		// A fresh 32-character random nonce is drawn on every call, so signing the same request
		// twice gives different signatures.
		httpHsSignature.setNonceCode(Utils_inside.randomString(32));
		// With no date, the current time is signed. Otherwise the caller's string is signed
		// verbatim, letting the caller choose the exact date text.
		if (date == null) {
			httpHsSignature.setDate(new Date());
			httpHsSignature.getDateString();
		} else {
			httpHsSignature.setDateString(date);
		}
		if (sessionId != null) {
			httpHsSignature.setSessionId(sessionId);
		}
		if(requestId != null){
			httpHsSignature.setRequestId(requestId);
		}
		httpHsSignature.setSvnRev(mSvnRev);
		httpHsSignature.setContentType(getContentType());
		String signForSaas = null;
		try {
			signForSaas = httpHsSignature.signSaas(password);
			// Headers are added only after signSaas succeeds. req must not be connected yet, since
			// addRequestProperty then throws IllegalStateException, which is caught below as
			// false, possibly after some headers were already added.
			req.addRequestProperty("Content-MD5", httpHsSignature.getContentMd5());
			req.addRequestProperty("x-pcs-username", httpHsSignature.getUsername());
			req.addRequestProperty("x-pcs-apiver", httpHsSignature.getSvnRev());
			req.addRequestProperty("x-pcs-nonce", httpHsSignature.getNonceCode());
			req.addRequestProperty("x-pcs-date", httpHsSignature.getDateString());
			if (httpHsSignature.getSessionId() != null) {
				req.addRequestProperty("x-pcs-session-id", httpHsSignature.getSessionId());
			}
			req.addRequestProperty("x-pcs-signature", signForSaas);
			req.addRequestProperty("x-pcs-client-ua", httpHsSignature.getClientUaInfo());
			req.addRequestProperty("x-pcs-request-id", httpHsSignature.getRequestId());

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}

	@Override
	public String sign(String url, String method, String username, String password, String date, String sessionId, String requestId) {
        HttpHsSignature_inside httpHsSignature = new HttpHsSignature_inside();
		httpHsSignature.setMethod(method);
		httpHsSignature.setUriPath(url);
		// The url argument is signed as the whole path, with no query part.
		httpHsSignature.setUriQuery(null);

		JSONObject clientUaInfo = new JSONObject();
		try {
			clientUaInfo.put("clientType", HsviewClientEnvironment_inside.getClientUaClientType());
			clientUaInfo.put("clientVersion", HsviewClientEnvironment_inside.getClientUaClientVersion());
			clientUaInfo.put("clientOV", HsviewClientEnvironment_inside.getClientUaClientOV());
			clientUaInfo.put("clientOS", HsviewClientEnvironment_inside.getClientUaClientOS());
			clientUaInfo.put("terminalModel", HsviewClientEnvironment_inside.getClientUaTerminalModel());
			clientUaInfo.put("terminalId", HsviewClientEnvironment_inside.getClientUaTerminalId());
			Log.e("99887766", "Saas-1 terminalId:" + HsviewClientEnvironment_inside.getClientUaTerminalId());
			clientUaInfo.put("appid", HsviewClientEnvironment_inside.getClientUaAppid());
			clientUaInfo.put("project", HsviewClientEnvironment_inside.getClientUaProject());
			clientUaInfo.put("language", HsviewClientEnvironment_inside.getClientLanguage());
			clientUaInfo.put("clientProtocolVersion", HsviewClientEnvironment_inside.getClientProtocolVersion());
			if (HsviewClientEnvironment_inside.getClientUaTerminalBrand() != null) {
				clientUaInfo.put("terminalBrand", HsviewClientEnvironment_inside.getClientUaTerminalBrand());
			}
			if (HsviewClientEnvironment_inside.getClientUaTTid() != null) {
				clientUaInfo.put("ttid", HsviewClientEnvironment_inside.getClientUaTTid());
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return "";
		}

		httpHsSignature.setClientUaInfo(Base64_inside.encode(clientUaInfo.toString().getBytes()));
		httpHsSignature.setVersion(HsviewClientEnvironment_inside.getApiVersion());
		httpHsSignature.setContentMd5(Utils_inside.base64Md5(getBody()));
		httpHsSignature.setUsername(username);
		httpHsSignature.setNonceCode(Utils_inside.randomString(32));

		if (date == null) {
			httpHsSignature.setDate(new Date());
			httpHsSignature.getDateString();
		} else {
			httpHsSignature.setDateString(date);
		}

		if (sessionId != null) {
			httpHsSignature.setSessionId(sessionId);
		}

		if(requestId != null){
			// An empty request id is treated like null, so it is never set on the signature.
			if (!requestId.equals("")) {
				httpHsSignature.setRequestId(requestId);
			}
		}

		httpHsSignature.setSvnRev(mSvnRev);
		httpHsSignature.setContentType(getContentType());

		String signForSaas;
		try {
			signForSaas = httpHsSignature.signSaas(password);

			// Each header is "Name: value" joined by CRLF, with no CRLF after the last line, for
			// example "Content-MD5: …\r\nx-pcs-username: …".
			String body = "Content-MD5: " + httpHsSignature.getContentMd5() + "\r\n";
			body += "x-pcs-username: " + httpHsSignature.getUsername() + "\r\n";
			body += "x-pcs-apiver: " + httpHsSignature.getSvnRev() + "\r\n";
			body += "x-pcs-nonce: " + httpHsSignature.getNonceCode() + "\r\n";
			body += "x-pcs-date: " + httpHsSignature.getDateString() + "\r\n";
			if (httpHsSignature.getSessionId() != null) {
				body += "x-pcs-session-id: " + httpHsSignature.getSessionId()+ "\r\n" ;
			}
			body += "x-pcs-signature: " + signForSaas + "\r\n";
			body += "x-pcs-client-ua: " + httpHsSignature.getClientUaInfo();
			LCLogger.d("lcsdk"," getClientUaInfo :"+httpHsSignature.getClientUaInfo());

			// The request-id line is added only when non-empty, and it starts with its own CRLF,
			// so the text never ends in a line break.
			if (!httpHsSignature.getRequestId().equals("")) {
				body += "\r\n";
				body += "x-pcs-request-id: " + httpHsSignature.getRequestId();
			}
			return  body;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return  "";
	}

	@Override
	protected boolean signForThird(HttpURLConnection req, String username, String password, String appKey, String appSecret, String date, String resource) {
        HttpHsSignature_inside httpHsSignature = new HttpHsSignature_inside();

		httpHsSignature.setMethod(req.getRequestMethod());
		try {
			httpHsSignature.setUriPath(req.getURL().toURI().getRawPath());
			httpHsSignature.setUriQuery(req.getURL().toURI().getRawQuery());
		}
		catch (URISyntaxException e) {
			e.printStackTrace();
			return false;
		}

		JSONObject clientUaInfo = new JSONObject();
		try {
			clientUaInfo.put("clientVersion", HsviewClientEnvironment_inside.getClientVersion());
			clientUaInfo.put("clientType", HsviewClientEnvironment_inside.getClientType());
			clientUaInfo.put("clientMac", HsviewClientEnvironment_inside.getClientMac());
			clientUaInfo.put("clientPushId", HsviewClientEnvironment_inside.getClientPushId());
			clientUaInfo.put("project", HsviewClientEnvironment_inside.getProject());
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		httpHsSignature.setClientUaInfo(Base64_inside.encode(clientUaInfo.toString().getBytes()));

		httpHsSignature.setVersion("1.0");
		httpHsSignature.setContentMd5(Utils_inside.md5hex(getBody()));
		if (date == null) {
			httpHsSignature.setDate(new Date());
			// The date is captured into the local here because the same string must feed both auth
			// and the x-hs-date header.
			date = httpHsSignature.getDateString();
		} else {
			httpHsSignature.setDateString(date);
		}
		try {
			// Order matters: the app signature is computed over the auth value, so auth must exist
			// first; both are sent as headers.
			String auth = httpHsSignature.auth(username, password, date, resource);
			String appSign = httpHsSignature.sign(appKey, appSecret, auth);

			req.addRequestProperty("x-hs-date", date);
			req.addRequestProperty("x-hs-apiver", httpHsSignature.getVersion());
			req.addRequestProperty("x-hs-contentmd5", httpHsSignature.getContentMd5());
			req.addRequestProperty("x-hs-appkey", appSign);
			req.addRequestProperty("x-hs-auth", auth);
			req.addRequestProperty("x-hs-client-ua", httpHsSignature.getClientUaInfo());
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * Static, so it reads no request state: body and content type come from the arguments, and the
	 * revision is fixed to "0" instead of mSvnRev.
	 */
	public static  String  signHeader(String url,String method,String body,String contentType, String username, String password, String date, String sessionId, String requestId) {
		HttpHsSignature_inside httpHsSignature = new HttpHsSignature_inside();
		httpHsSignature.setMethod(method);
		httpHsSignature.setUriPath(url);
		httpHsSignature.setUriQuery(null);

		JSONObject clientUaInfo = new JSONObject();
		try {
			clientUaInfo.put("clientType", HsviewClientEnvironment_inside.getClientUaClientType());
			clientUaInfo.put("clientVersion", HsviewClientEnvironment_inside.getClientUaClientVersion());
			clientUaInfo.put("clientOV", HsviewClientEnvironment_inside.getClientUaClientOV());
			clientUaInfo.put("clientOS", HsviewClientEnvironment_inside.getClientUaClientOS());
			clientUaInfo.put("terminalModel", HsviewClientEnvironment_inside.getClientUaTerminalModel());
			clientUaInfo.put("terminalId", HsviewClientEnvironment_inside.getClientUaTerminalId());
			Log.e("99887766", "Saas-3 terminalId:" + HsviewClientEnvironment_inside.getClientUaTerminalId());
			clientUaInfo.put("appid", HsviewClientEnvironment_inside.getClientUaAppid());
			clientUaInfo.put("project", HsviewClientEnvironment_inside.getClientUaProject());
			clientUaInfo.put("language", HsviewClientEnvironment_inside.getClientLanguage());
			clientUaInfo.put("clientProtocolVersion", HsviewClientEnvironment_inside.getClientProtocolVersion());
			if (HsviewClientEnvironment_inside.getClientUaTerminalBrand() != null) {
				clientUaInfo.put("terminalBrand", HsviewClientEnvironment_inside.getClientUaTerminalBrand());
			}
			if (HsviewClientEnvironment_inside.getClientUaTTid() != null) {
				clientUaInfo.put("ttid", HsviewClientEnvironment_inside.getClientUaTTid());
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return "";
		}

		httpHsSignature.setClientUaInfo(Base64_inside.encode(clientUaInfo.toString().getBytes()));
		httpHsSignature.setVersion(HsviewClientEnvironment_inside.getApiVersion());
		// The MD5 is taken over the body argument, not over any request body; otherwise the output
		// format matches the instance string sign method.
		httpHsSignature.setContentMd5(Utils_inside.base64Md5(body));
		httpHsSignature.setUsername(username);
		httpHsSignature.setNonceCode(Utils_inside.randomString(32));

		if (date == null) {
			httpHsSignature.setDate(new Date());
			httpHsSignature.getDateString();
		} else {
			httpHsSignature.setDateString(date);
		}

		if (sessionId != null) {
			httpHsSignature.setSessionId(sessionId);
		}

		if(requestId != null){
			if (!requestId.equals("")) {
				httpHsSignature.setRequestId(requestId);
			}
		}

		httpHsSignature.setSvnRev("0");
		httpHsSignature.setContentType(contentType);

		String signForSaas;
		try {
			signForSaas = httpHsSignature.signSaas(password);

			String str_result = "Content-MD5: " + httpHsSignature.getContentMd5() + "\r\n";
			str_result += "x-pcs-username: " + httpHsSignature.getUsername() + "\r\n";
			str_result += "x-pcs-apiver: " + httpHsSignature.getSvnRev() + "\r\n";
			str_result += "x-pcs-nonce: " + httpHsSignature.getNonceCode() + "\r\n";
			str_result += "x-pcs-date: " + httpHsSignature.getDateString() + "\r\n";
			if (httpHsSignature.getSessionId() != null) {
				str_result += "x-pcs-session-id: " + httpHsSignature.getSessionId()+ "\r\n" ;
			}
			str_result += "x-pcs-signature: " + signForSaas + "\r\n";
			str_result += "x-pcs-client-ua: " + httpHsSignature.getClientUaInfo();
			LCLogger.d("lcsdk"," getClientUaInfo :"+httpHsSignature.getClientUaInfo());

			if (!httpHsSignature.getRequestId().equals("")) {
				str_result += "\r\n";
				str_result += "x-pcs-request-id: " + httpHsSignature.getRequestId();
			}
			return str_result;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "";
	}

}
