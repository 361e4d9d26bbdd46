package com.dallalix.teldatro.module.im.elem;

public enum IMElemType {
    /**
     * Default kind every IMElem starts with until a subclass sets its own.
     */
    Invalid,    //无效
    Text,       //文本
    Image,      //图片
    File,       //文件
    Face,       //表情
}
