/*
 * Names the standard HTTP Date header as the response date header.
 */
package com.lorreno.lc_common.rest.client;

/**
 *	集成DMS
 */
public abstract class DmsApiResponse_inside extends HsviewResponse_inside{

	public DmsApiResponse_inside()
	{
		super();
	}
	
	
	public String getDateHeader()
	{
		return "Date";
	}
	
}
