/*
 * Scene filter entry whose id and name start as empty strings rather than null.
 */
package com.teldatro.model.ungroup;

/**
 * 顶部场景筛选的bean
 */
public class SceneBean {
    public String id = "";
    public String name = "";
}
