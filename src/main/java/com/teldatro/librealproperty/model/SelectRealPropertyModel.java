package com.teldatro.librealproperty.model;

/**
 * 选择楼盘
 **/
public class SelectRealPropertyModel {
}
