/*
 * Response holder pairing a result status string with a GetMessageObj payload. It uses the shared
 * base-class success check.
 */
package com.teldatro.result;

import android.content.Context;

import com.teldatro.result.obj.GetMessageObj;

public class GetMessageResult extends Result {
	
	private String result;
	private GetMessageObj data;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
	

	public GetMessageObj getData() {
		return data;
	}

	public void setData(GetMessageObj data) {
		this.data = data;
	}
	
	@Override
	public String toString() {
		return "GetMessageResult{data=" + data + ", result='" + result + "'}";
	}

	@Override
	public boolean isSucceed(Context context) 
	{
		// Success means result equals "ok" ignoring case; context is passed along but not used by
		// that check.
		return isSucceed(context,result);
	}


	
	
	
	

}
