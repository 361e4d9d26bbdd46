/*
 * Reads the ContentView annotation from an Activity's runtime class and passes its layout id to
 * setContentView, so an annotated Activity gets its layout without calling that itself.
 */
package com.teldatro.lib_store_choose.annotation;

import android.app.Activity;

public class AnnotationUtil {
    public static void injectContentView(Activity activity){
        if(activity!=null) {
            try {
                // getClass returns the concrete subclass, and ContentView is not marked Inherited,
                // so each subclass needs its own annotation to be handled.
                Class<? extends Activity> aCls = activity.getClass();
                //查看类上是否使用ContentView注解
                if (aCls.isAnnotationPresent(ContentView.class)) {
                    //获取注解对象实例
                    ContentView contentView = aCls.getAnnotation(ContentView.class);
                    //获取layoutId
                    int layoutId = contentView.value();
                    //设置布局
                    activity.setContentView(layoutId);
                }
            }catch (Exception e){
                // Exceptions are only printed, which leaves the Activity without a content view.
                e.printStackTrace();
            }
        }
    }
}
