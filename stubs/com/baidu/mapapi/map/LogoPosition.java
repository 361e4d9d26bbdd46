// Stand-in for com.baidu.mapapi (Baidu Map SDK), not served by any registry: only the members this project calls.
package com.baidu.mapapi.map;

public enum LogoPosition { logoPostionleftBottom, logoPostionRightBottom }
