/*
 * Abstract base for SaaS API responses that parses the JSON envelope with code, desc and data
 * fields, stores code and desc, and hands the data object to the subclass's `parseData`. Any parse
 * failure is logged and leaves fields unset or partly set.
 */
package com.lorreno.lc_common.rest.client;

import com.lorreno.common.log.LCLogger;
import com.lorreno.lc_common.rest.utils.BaseLogger_inside;

import org.json.JSONObject;

abstract public class SaasApiResponse_inside extends HsviewResponse_inside {
	private BaseLogger_inside logger = HsviewClientEnvironment_inside.getLogger();

	public abstract void parseData(JSONObject data);

	@Override
	public void parse() {
		try {
			JSONObject body = new JSONObject(getBody());
			// getJSONObject throws when "data" is absent or not an object, so such bodies reach
			// the catch after code and desc have already been stored.
			apiRetCode = body.getInt("code");
			apiRetDesc = body.getString("desc");
			JSONObject data = body.getJSONObject("data");
			if (null != data ) {
				parseData(data);
			}

		} catch (Exception e) {
			e.printStackTrace();
			LCLogger.d("SaasApiResponse_inside", "body = " + getBody());
			logger.e("SaasApiResponse_inside parse fail.");
		}
	}

	@Override
	public String getDateHeader() {
		// Names the response header that carries the date for this scheme, matching the x-pcs-date
		// header the request side sends.
		return "x-pcs-date";
	}

}
