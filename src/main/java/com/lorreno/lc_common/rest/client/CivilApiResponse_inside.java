/*
 * Parses a JSON body of the form {code, desc, data} into the inherited return code and
 * description, hands the data object to the subclass's parseData, and names x-hs-date as the date
 * header.
 */
package com.lorreno.lc_common.rest.client;

import com.lorreno.common.log.LCLogger;

import org.json.JSONObject;

public abstract class CivilApiResponse_inside extends HsviewResponse_inside{

	public CivilApiResponse_inside()
	{
		super();
	}


	public void parse()
	{
		try {
			JSONObject jObjBody = new JSONObject(getBody());
			apiRetCode = jObjBody.getInt("code");
			apiRetDesc = jObjBody.getString("desc");

			JSONObject jObjData = jObjBody.getJSONObject("data");
			if (jObjData != null) {
				parseData(jObjData);
			}
		} catch (Exception e) {
			e.printStackTrace();
			LCLogger.e("LCSDK", "CivilApiResponse parse fail.");
		}
	}


	public String getDateHeader()
	{
		return "x-hs-date";
	}


	public abstract void parseData(JSONObject jObjData);
}
