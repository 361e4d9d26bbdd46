package com.dallalix.teldatro.event;

/**
 * The event to refresh the function
 */
@SuppressWarnings("ALL")
public class RefreshCommonFunction {

}
