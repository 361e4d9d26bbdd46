/*
 * Abstract base for response objects whose status comes back as a result string. Subclasses
 * implement the one-argument isSucceed, usually by calling the two-argument form with their own
 * result field.
 */
package com.teldatro.result;

import android.content.Context;

import com.teldatro.utils.CommonUtils;

import java.io.Serializable;

/***
 * get请求回来的都是这个结构
 * 
 * 
 * */
public abstract class Result implements Serializable{
	
	public static final String SUCCEED = "ok";
	
	public boolean isSucceed(Context context,String result)
	{
		// equalsIgnoreCase is called on the constant, so a null result simply gives false and "OK"
		// counts as success.
		if(SUCCEED.equalsIgnoreCase(result))
		{
			return true;
		}else
		{
			return false;
		}
	}
	
	public boolean isSucceed(Context context,String result,boolean showtoast)
	{
		if(SUCCEED.equalsIgnoreCase(result))
		{
			return true;
		}else
		{
			// On failure the raw result text itself becomes the toast message; with showtoast
			// false nothing is shown.
			if(showtoast)
			{
				CommonUtils.showToast(context, result);
			}
			return false;
		}
	}
	
	public abstract boolean isSucceed(Context context);
}
