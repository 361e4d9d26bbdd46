/*
 * Carries a list of T plus two int values, workTime and num, as public fields.
 */
package com.teldatro.api.gson;

import java.util.List;

public class NetListData4Schedule<T> {

    public List<T>data;
    public int workTime;
    public int num;


}
