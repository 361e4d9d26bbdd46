/*
 * Serializable pair of an int code and a list of strings. The list is stored and returned as the
 * same reference, and is null until setList is called.
 */
package com.lorreno.opensdk.data;

import java.io.Serializable;
import java.util.List;

/**
 * 字符串列表类
 */
public class StringListInfo implements Serializable, Cloneable
{
    private int code;
    private List<String> list;

    public int getCode()
    {
        return code;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public List<String> getList()
    {
        return list;
    }

    public void setList(List<String> list)
    {
        this.list = list;
    }
}
