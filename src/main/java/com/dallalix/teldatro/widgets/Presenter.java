/*
 * Base class for helpers whose onDestory releases their references when the page closes.
 */
package com.dallalix.teldatro.widgets;

/**
 * 逻辑在Presenter的子类里面实现，页面销毁时调用onDestory
 *
 */
public abstract class Presenter {
    public abstract void onDestory();
}
