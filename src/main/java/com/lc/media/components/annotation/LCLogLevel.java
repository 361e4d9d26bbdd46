package com.lc.media.components.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *  *   < ul >
 *  *   < li > { @code Off - 1} : 不打印日志</li >
 *  *   < li > { @code Fatal 0} :最严重的问题(程序奔溃)</li >
 *  *   < li > { @code Error 1} :错误</li >
 *  *   < li > { @code WARN  2} : 警告</li >
 *  *   < li > { @code INFO  3} :信息</li >
 *  *   < li > { @code DEBUG 4} :调试</li >
 *  *   < li > { @code SecurityAll 5} :出现安全相关事件</li >
 *  *   < li > { @code Verbose 6} :显示所有类型打印日志</li >
 *  *   < / ul >
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LCLogLevel {

    /**
     * Values rise from Off at -1 to Verbose at 6. A threshold check such as level >= WARN depends
     * on this order, so do not renumber them.
     */
    int Off = -1; //不打印日志
    int Fatal = 0; //最严重的问题(程序奔溃)
    int ERROR = 1; // ERROR usually displays messages output to System.err
    int WARN = 2;  // WARN usually displays messages output to System.err
    int INFO = 3;  //INFO usually displays messages output to System.out
    int DEBUG = 4; //DEBUG usually displays messages output to System.out
    int SecurityAll = 5; //出现安全相关事件
    int Verbose = 6; //显示所有类型打印日志，包括调试信息，详细信息等

}
