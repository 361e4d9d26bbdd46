package com.teldatro.ui.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Functions:<br/>
 * 1.显示图片的适配器<br/>
 * 2.主要起到模板生产图片View使用的View，和通过对应容器加载图片到视图上的功能。<br/>
 */
public abstract class NineGridImageViewAdapter<T> {
    /**
     * Loads t into a view previously produced by generateItemView.
     */
    public abstract void onDisplayImage(Context context, View imageView, T t);

    /**
     * 获取用于显示图片的View
     * @param context   上下文
     * @param index     图片在所有显示图片序列中的位置
     * @return view 填充视图对象
     */
    public abstract View generateItemView(Context context ,List<T> images , int index);
}
