/*
 * Response holder whose data wraps a list of AlarmInfor entries; success is judged by the result
 * string through the base class.
 */
package com.teldatro.result;

import android.content.Context;

import com.teldatro.model.ungroup.AlarmInfor;

import java.io.Serializable;
import java.util.List;

public class AlarmCategroyResult extends Result {
	
	
	private AlarmCategroyObj data;
	private String result;
	public AlarmCategroyObj getData() {
		return data;
	}
	public void setData(AlarmCategroyObj data) {
		this.data = data;
	}
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
	@Override
	public String toString() {
		return "AlarmCategroyResult{data=" + data + ", result='" + result + "'}";
	}
	@Override
	public boolean isSucceed(Context context) {
		// Delegates to the two-argument Result check, so success means result equals "ok" ignoring
		// case; a null result counts as failure.
		return isSucceed(context,result);
	}
	
	
	/**
	 * Non-static inner class, so every instance is tied to an enclosing AlarmCategroyResult
	 * object.
	 */
	public class AlarmCategroyObj implements Serializable
	{
		private List<AlarmInfor> data;

		public List<AlarmInfor> getData() {
			return data;
		}

		public void setData(List<AlarmInfor> data) {
			this.data = data;
		}

		@Override
		public String toString() {
			return "AlarmCategroyObj{data=" + data + "}";
		}	
	}
	
}
