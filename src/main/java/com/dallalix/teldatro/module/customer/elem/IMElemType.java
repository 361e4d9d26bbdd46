/*
 * The kinds of message part that an IMElem can carry.
 */
package com.dallalix.teldatro.module.customer.elem;

public enum IMElemType {
    Invalid,
    Text,
    Image,
    File,
    Face // 表情消息
}
