/*
 * Adds an int signState, 0 until set, to the list data inherited from BaseNetListData.
 */
package com.teldatro.api.gson;

public class NetListData4SignStatus<T> extends BaseNetListData<T> {

    public int signState = 0;
}
