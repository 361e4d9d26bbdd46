package com.teldatro.model.im;

/**
 * Invalid is what any IMElem reports when its subclass leaves type unset.
 */
public enum IMElemType {
    Invalid,      //无效消息
    Text,         //文本消息
    Image,        //图片消息
    File,         //文件消息
    Face          //表情消息

}
