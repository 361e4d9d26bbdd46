package com.dallalix.teldatro.listener;

/**
 * 标题栏右侧箭头点击事件
 */
public interface ActionBarClickListener {
    /**
     * 右侧箭头点击
     */
    void onRightClick();
}
