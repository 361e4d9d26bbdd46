/*
 * Object type codes for tracking, held as int constants in a source-only annotation type.
 */
package com.lc.media.components.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LCTrackType {

    int TRACK_OBJ_TYPE_ANYTHING = 0x00;    /* 任意类型 */
    int TRACK_OBJ_TYPE_HUMAN    = 0x01;    /* 人体类型 */
    int TRACK_OBJ_TYPE_VEHICLE  = 0x02;    /* 车辆类型 */
    int TRACK_OBJ_TYPE_FIRE     = 0x03;    /* 火 */
    int TRACK_OBJ_TYPE_SMOKE    = 0x04;    /* 烟 */
    /**
     * Declared before PLATE but valued 6, so declaration order here does not follow numeric order.
     */
    int TRACK_OBJ_TYPE_HUMAN_FACE     = 0x06;    /* 人脸检测 */
    /**
     * Value 5 falls between SMOKE (4) and HUMAN_FACE (6).
     */
    int TRACK_OBJ_TYPE_PLATE    = 0x05;
    int TRACK_OBJ_TYPE_CONTAINER = 0x07; //集装箱
    int TRACK_OBJ_TYPE_ANIMAL    = 0x08; //异常动物
    int TRACK_OBJ_TYPE_TRAFFIC_LIGHT = 0x09; //红绿灯
    int TRACK_OBJ_TYPE_PASTE_PAPER   = 0x0a; //小广告
    int TRACK_OBJ_TYPE_HUMAN_HEAD = 0x0b; //大头
    int TRACK_OBJ_TYPE_TRAFFIC_LINE = 0x0c; //车道线
    int TRACK_OBJ_TYPE_NORMAL_OBJECT = 0x0d; //普通物体
    int TRACK_OBJ_TYPE_BULLET_HOLE = 0x0e; //弹孔
    int TRACK_OBJ_TYPE_FACEPRIVATEDATA = 0x0f; //人脸 私有数据协议
    int TRACK_OBJ_TYPE_SIMPLE_VEHICLE = 0x10; //简单车辆检测
    int TRACK_OBJ_TYPE_NONMOTOR = 0x11; //人骑车
    /**
     * Codes jump from 0x11 to 0x16 here; 0x12 through 0x15 are not defined in this set.
     */
    int TRACK_OBJ_TYPE_SHOPPRESENCE = 0x16; //店员在岗
    int TRACK_OBJ_TYPE_FLOWBUSINESS = 0x17; //商业大数据
    /**
     * 0x3f is 63 in decimal, well past the other codes.
     */
    int TRACK_OBJ_TYPE_BAG = 0x3f;    /* 包 */

}
