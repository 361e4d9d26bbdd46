/*
 * Applies permission rules to annotated view fields through reflection. The three bind entry
 * points differ only in the root view and whether that root is itself the target. bindFields scans
 * a class's ViewIdentity fields and calls applyIdentity for each. The field values are never read,
 * because the view is located by the annotation's tag. applyIdentity queues the request while the
 * permission cache is not ready. Otherwise, when the user lacks the key, it disables or hides the
 * view as IdentityActionMapper dictates.
 */
package com.tuya.sdk.lighting_sdk;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.lighting.sdk.identity.IdentityActionType;

import java.lang.reflect.Field;

/**
 * 绑定View和点位标识,默认权限为全可见全可用;
 * 遍历类中标注了ViewIdentity注解的字段，按点位权限处理对应的View;
 * 权限点位白名单：未设置的一律放行；
 */
public class IdentityViewBinder {

    public static final String TAG = "Ooooo00";

    public static void bindActivity(Class<?> clazz, Activity activity) {//绑定注解
        boolean selected = false;//是否直接以传入的View为目标
        Window window = activity.getWindow();
        // The window's decor view is the root, so the tag is searched across the activity's whole
        // view hierarchy.
        View view = window.getDecorView();
        bindFields(clazz, view, selected);
    }

    public static void bindRootView(Class<?> viewClass, View rootView) {
        boolean selected = true;//是否直接以传入的View为目标
        bindFields(viewClass, rootView, selected);
    }


    public static void bindView(Class<?> activityOrView, View viewParent) {
        boolean selected = false;//是否直接以传入的View为目标
        bindFields(activityOrView, viewParent, selected);
    }

    /**
     * 反射设置各个字段，遍历Class中的属性，找到加了Identity注解的View
     *
     * @param clazz    Activity或者View的Class对象
     * @param viewRoot 根View(Activity的decorView或者View本身)
     * @param selected 是否直接以viewRoot为目标View
     */
    public static void bindFields(Class<?> clazz, View viewRoot, boolean selected) {
        // getDeclaredFields excludes inherited fields, so annotations declared in a superclass are
        // not processed.
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            ViewIdentity identity = field.getAnnotation(ViewIdentity.class); //判断是否有这个注解
            if (identity == null)
                continue;
            String key = identity.key();//Identity注解的字段的id和标识
            String title = identity.tag();
            String action = identity.action();
            applyIdentity(viewRoot, title, key, action, selected);
        }
    }


    /**
     * 判断当前用户当前操作是否有点位权限(若cache未就绪，先加入等待列表)
     */
    public static void applyIdentity(View viewRoot, String title, String key, String action, boolean selected) {
        try {
            IdentityActionType identityType = IdentityActionMapper.getInstance().resolveActionType(key);
            // A queued item keeps only the raw arguments; the action type is resolved again when
            // the item is replayed.
            if (!IdentityPermissionManager.getInstance().isCacheReady()) {
                PanelItem panelItem = new PanelItem(viewRoot, title, key, action, selected);
                IdentityPermissionManager.getInstance().addPendingBinding(panelItem);
                //等待回调设置
                return;
            }
            /*selected为true时，viewRoot就是目标View*/
            View view = selected ? viewRoot : viewRoot.findViewWithTag(title);
            // With selected false, findViewWithTag searches the root and its descendants, and no
            // match leaves view null, which applyActionType ignores. Holding the key means full
            // access; only a missing key applies the mapped restriction.
            if (!IdentityPermissionManager.getInstance().hasIdentity(key)) {
                applyActionType(view, identityType, action);
            } else {
                L.w(TAG, "do nothing: you have All identity");
            }
        } catch (NullPointerException e) {
            // A null view root or other null on this path is logged and swallowed rather than
            // propagated to the caller.
            L.e(TAG, "error message : this id cant instantiation by this view");
            e.printStackTrace();
        }
    }

    /**
     * VIEW keeps the view visible but disabled, HIDE removes it from layout with GONE, and TIP and
     * ALL leave it unchanged. Example: a control keyed GROUP_SUB_DEL is hidden for a user lacking
     * that key.
     */
    public static void applyActionType(View view, IdentityActionType identityType, String title) {
        switch (identityType) {
            case VIEW:
                if (view != null) {
                    view.setEnabled(false);
                }
                break;
            case HIDE:
                if (view != null)
                    view.setVisibility(View.GONE);
                break;
            case ALL:
            default:
                break;
            case TIP:
                break;
        }
    }


}
