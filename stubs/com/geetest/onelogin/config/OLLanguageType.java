// Stand-in for com.geetest.onelogin (Geetest OneLogin carrier sign-in SDK), not served by any registry: only the members this project calls.
package com.geetest.onelogin.config;

public enum OLLanguageType { SIMPLIFIED_CHINESE, TRADITIONAL_CHINESE, ENGLISH }
