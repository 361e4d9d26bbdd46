/*
 * Holds process-wide client settings in static fields that the request classes read when building
 * and signing: user-agent details, envelope identity fields, API version, URI prefixes, CA
 * settings, proxy settings and the logger. Each setter simply overwrites the stored value, so a
 * change applies to every request built or signed afterwards. Most strings start empty. Terminal
 * brand, ttid, timezone and the proxy values start null, and for brand, ttid and timezone a null
 * value makes the civil request omit that key.
 */
package com.lorreno.lc_common.rest.client;

import com.lorreno.lc_common.rest.utils.BaseLogger_inside;

public abstract class HsviewClientEnvironment_inside {
	/**
	 * The user kind starts as lorreNo and is read and written through getClient_ua_user and
	 * setClient_ua_user.
	 */
	public static enum User{
		lorreNo,
		ThirdPart
	}
	/**
	 * 用户信息
	 */
	private static String client_ua_clientType = "";
	private static String client_ua_clientVersion = "";
	private static String client_ua_clientOV = "";
	private static String client_ua_clientOS = "";
	private static String client_ua_terminalModel = "";
	/**
	 * This field has no empty-string default: while it is null, CivilApiRequest_inside leaves
	 * terminalBrand out of the UA JSON.
	 */
	private static String client_ua_terminalBrand;
	private static String client_ua_terminalId = "";
	private static String client_ua_appid = "";
	private static String client_ua_project = "";
	private static String client_ua_language = "";
	private static String client_ua_protocolVersion = "";
	/**
	 * Also null by default; the ttid key is added to the UA JSON only once setClientUaTTid stores
	 * a value.
	 */
	private static String client_ua_ttid;
	private static User client_ua_user = User.lorreNo;


	private static String clientType = "";
	private static String clientMac = "";
	private static String clientPushId = "";
	private static String clientVersion = "";
	/**
	 * Sent as the x-hs-apiver header on civil requests.
	 */
	private static String apiVersion = "1.0";
	/**
	 * A null value means the envelope has no clientTimezone key.
	 */
	private static String clientTimezone = null;
	private static String project = "";
	/**
	 * Prepended directly to the civil method name, so it should end with a slash.
	 */
	private static String prefixUri = "/civil/api/";
	private static String saasPrefixUri = "/pcs/v1/";
	/**
	 * Starts at 1; stored together with the CA path by setCaInfo.
	 */
	private static int iSwitch = 1;
	private static String sCaPath = "";
	private static String proxyHost = null;
	private static Integer proxyPort = null;
	private static String proxyUser = null;
	private static String proxyPassword = null;
	/**
	 * Shared logger. DmsApiRequest_inside copies the reference in its constructor, so setLogger
	 * affects only requests created afterwards, while setLoglevel changes the object they already
	 * hold.
	 */
	private static BaseLogger_inside logger = new BaseLogger_inside();


    public static BaseLogger_inside getLogger()
    {
    	return logger;
    }
    
    
    public static void setLoglevel(BaseLogger_inside.LOGLEVEL level)
	{
		logger.setLogLevel(level);
	}
    
    
    public static void setLogger(BaseLogger_inside p_logger)
	{
    	logger = p_logger;
	}
    

    /**
     * Sets ten UA values in one call and leaves terminalBrand as it was, unlike the
     * eleven-argument overload.
     */
    public static void setClientUaInfo(String uaClientType, String uaClientVersion, String uaClientOV, String uaClientOS, String uaTerminalModel, String uaTerminalId, String appid, String project, String language, String uaClientProtocolVersion)
    {
    	client_ua_clientType = uaClientType;
    	client_ua_clientVersion = uaClientVersion;
    	client_ua_clientOV = uaClientOV;
    	client_ua_clientOS = uaClientOS;
    	client_ua_terminalModel = uaTerminalModel;
    	client_ua_terminalId = uaTerminalId;
    	client_ua_appid = appid;
    	client_ua_project = project;
    	client_ua_language = language;
    	client_ua_protocolVersion = uaClientProtocolVersion;
    }


	/**
	 * Also replaces terminalBrand; passing null removes terminalBrand from the civil UA JSON.
	 */
	public static void setClientUaInfo(String uaClientType, String uaClientVersion, String uaClientOV, String uaClientOS, String uaTerminalModel, String uaTerminalId, String appid, String project, String language, String uaClientProtocolVersion, String terminalBrand)
	{
		client_ua_clientType = uaClientType;
		client_ua_clientVersion = uaClientVersion;
		client_ua_clientOV = uaClientOV;
		client_ua_clientOS = uaClientOS;
		client_ua_terminalModel = uaTerminalModel;
		client_ua_terminalId = uaTerminalId;
		client_ua_appid = appid;
		client_ua_project = project;
		client_ua_language = language;
		client_ua_protocolVersion = uaClientProtocolVersion;
		client_ua_terminalBrand = terminalBrand;
	}

    public static void setClientUaTTid(String ttid)
   	{
   		client_ua_ttid = ttid;
   	}
    
    /**
     * Type and MAC are always set together, and both go into the civil request envelope.
     */
    public static void setClient(String type, String mac)
    {
    	clientType = type;
    	clientMac = mac;
    }

	/**
	 * Goes into every civil envelope as clientPushId.
	 */
	public static void setClientPushId(String clientPushId) {
		com.lorreno.lc_common.rest.client.HsviewClientEnvironment_inside.clientPushId = clientPushId;
	}

    public static void setProject(String project)
    {
    	com.lorreno.lc_common.rest.client.HsviewClientEnvironment_inside.project = project;
    }
    
    
    public static void setClientTimezone(String timeZone)
    {
    	com.lorreno.lc_common.rest.client.HsviewClientEnvironment_inside.clientTimezone = timeZone;
    }
    
    
    /**
     * Replaces all four proxy values at once; passing null for one of them clears it.
     */
    public static void setProxy(String host, Integer port, String user, String password)
    {
    	proxyHost = host;
    	proxyPort = port;
    	proxyUser = user;
    	proxyPassword = password;
    }



	public static String getClientUaClientType()
	{
		return client_ua_clientType;
	}
	
	
	public static String getClientUaClientVersion()
	{
		return client_ua_clientVersion;
	}
	
	
	public static String getClientUaClientOV()
	{
		return client_ua_clientOV;
	}
	
	public static String getClientUaClientOS()
	{
		return client_ua_clientOS;
	}
	
	
	public static String getClientUaTerminalModel()
	{
		return client_ua_terminalModel;
	}


	public static String getClientUaTerminalBrand()
	{
		return client_ua_terminalBrand;
	}

	
	public static String getClientUaTerminalId()
	{
		return client_ua_terminalId;
	}
	
	public static String getClientUaAppid()
	{
		return client_ua_appid;
	}
	
	
	public static String getClientUaProject()
	{
		return client_ua_project;
	}

	public static String getClientType()
	{
		return clientType;
	}
	
	
	public static String getClientLanguage()
	{
		return client_ua_language;
	}


	public static String getClientProtocolVersion()
	{
		return client_ua_protocolVersion;
	}

	public static User getClient_ua_user() {
		return client_ua_user;
	}

	public static void setClient_ua_user(User client_ua_user) {
		com.lorreno.lc_common.rest.client.HsviewClientEnvironment_inside.client_ua_user = client_ua_user;
	}

	public static String getClientMac()
	{
		return clientMac;
	}
	
	public static String getClientPushId()
	{
		return clientPushId;
	}
	
	
	public static String getProject()
	{
		return project;
	}
	
	
	/**
	 * Read by buildCivilApi to form each request URI.
	 */
	public static String getPrefixUri()
	{
		return prefixUri;
	}


    public static String getSaasPrefixUri()
    {
        return saasPrefixUri;
    }
	
	public static String getClientVersion()
	{
		return clientVersion;
	}
	
	/**
	 * This clientVersion goes into the civil envelope and is separate from the UA clientVersion
	 * stored by setClientUaInfo.
	 */
	public static void setClientVersion(String version)
	{
		clientVersion = version;
	}

    public static void setPrefixUri(String _prefixUri)
    {
    	prefixUri = _prefixUri;
    }


    public static void setSaasPrefixUri(String _prefixUri)
    {
        saasPrefixUri = _prefixUri;
    }
    
	/**
	 * Stores the CA switch and path as a pair, read back through getCaSwitch and getCaPath.
	 */
	public static void setCaInfo(int iSwitch, String sPath)
	{
		com.lorreno.lc_common.rest.client.HsviewClientEnvironment_inside.iSwitch = iSwitch;
		com.lorreno.lc_common.rest.client.HsviewClientEnvironment_inside.sCaPath = sPath;
	}

	public static String getproxyHost() {
		return proxyHost;
	}

	public static void setproxyHost(String proxyHost) {
		com.lorreno.lc_common.rest.client.HsviewClientEnvironment_inside.proxyHost = proxyHost;
	}

	public static Integer getProxyPort() {
		return proxyPort;
	}

	public static void setProxyPort(Integer proxyPort) {
		com.lorreno.lc_common.rest.client.HsviewClientEnvironment_inside.proxyPort = proxyPort;
	}

	public static String getProxyUser() {
		return proxyUser;
	}

	public static void setProxyUser(String proxyUser) {
		com.lorreno.lc_common.rest.client.HsviewClientEnvironment_inside.proxyUser = proxyUser;
	}

	public static String getProxyPassword() {
		return proxyPassword;
	}

	public static String getClientTimezone()
	{
		return clientTimezone;
	}

    public static void setProxyPassword(String proxyPassword) {
        com.lorreno.lc_common.rest.client.HsviewClientEnvironment_inside.proxyPassword = proxyPassword;
    }

	public static void setApiVersion(String v)
	{
		apiVersion = v;
	}


	public static String getApiVersion()
	{
		return apiVersion;
	}
	
	public static int getCaSwitch()
	{
		return iSwitch;
	}
	
	public static String getCaPath()
	{
		return sCaPath;
	}
    public static String getClientUaTTid()
    {
        return client_ua_ttid;
    }
}
