package com.dallalix.teldatro

import android.content.Context
import android.util.Log
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.Consts
import com.alibaba.android.arouter.utils.PackageUtils

/**
 * Hands ARouter the route files of the build (com.alibaba.android.arouter.routes). ARouter finds
 * them through its register plugin or by scanning the APK's dex files; this build has no plugin,
 * and on the JVM host there is no dex to scan. So, as BaseApplication does for TheRouter's maps:
 * - before ARouter.init, the provider files (and ARouter's own root and providers, which hold its
 *   interceptor service) go into the route-class list ARouter keeps in its preferences and reads
 *   at init while the app version is unchanged;
 * - after init, each route group is added through ARouter.addRouteGroup.
 * A file whose screens or services are not in the build fails to load and is left out, so its
 * paths report "no route" as ARouter does for unknown paths.
 */
object ARouterRoutes {
    private const val TAG = "ARouterRoutes"
    private const val ROUTES = Consts.ROUTE_ROOT_PAKCAGE + Consts.DOT + Consts.SDK_NAME + Consts.SEPARATOR

    private val PROVIDERS = listOf(
        "lib_abnormal", "lib_attendance_scheduling", "lib_base_webview", "lib_certificates", "lib_check_center",
        "lib_contacts", "lib_create_order", "lib_crm", "lib_crm_work_order", "lib_customer_manager",
        "lib_data_statistics", "lib_display_comparison", "lib_distribute_order", "lib_electronic_control_engineer",
        "lib_electronic_tag", "lib_file_manage", "lib_media_viewer", "lib_order_manage", "lib_patrol_shop",
        "lib_picture_center", "lib_pos", "lib_problem", "lib_problem_audit", "lib_queue_remind",
        "lib_recognition_recorder", "lib_sale_order", "lib_sales_top", "lib_scan", "lib_shop_detective",
        "lib_shop_report", "lib_shop_report_market", "lib_sign", "lib_speech_recognition", "lib_store_choose",
        "lib_store_credit", "lib_store_home", "lib_task", "lib_train", "lib_video", "lib_webx5", "lib_work_order",
        "lib_workgroup", "teldatroApp"
    )

    private val GROUPS = listOf(
        "StoreList",
        "app", "crm", "im", "lib_abnormal", "lib_ai_problem", "lib_base_webview", "lib_certificates", "lib_checkcenter", "lib_contacts",
        "lib_create_order", "lib_crm_work_order", "lib_customer_manager", "lib_data_statistics",
        "lib_display_comparison", "lib_distribute_order", "lib_electronic_control_engineer", "lib_electronic_tag", "lib_franchisee_contract", "lib_home",
        "lib_member_blacklist", "lib_member_manage", "lib_member_reception_desk", "lib_member_reception_list", "lib_member_statement",
        "lib_realproperty",
        "lib_file_manage", "lib_goods_train", "lib_intelligentcontrol", "lib_media_viewer", "lib_new_product", "lib_open_shop", "lib_order_manage", "lib_patrol_shop", "lib_picture_center", "lib_pos",
        "lib_problem_audit", "lib_queue_remind", "lib_quick_start", "lib_recognition_recorder", "lib_reward_punishment", "lib_robot",
        "lib_sale_order", "lib_sales_top", "lib_scan", "lib_shop_detective", "lib_short_video", "lib_sign", "lib_speech_recognition",
        "lib_store_choose", "lib_store_credit", "lib_store_home", "lib_task", "lib_video", "lib_web5x",
        "lib_work_order", "lib_workgroup", "libalarm", "libproblem", "libshopreportmarket", "libshortvideo",
        "scheduling", "shopreport", "train"
    )

    /** Runs before ARouter.init: writes the provider files that load into ARouter's route-class list. */
    fun cacheRouteClasses(context: Context) {
        val names = HashSet<String>()
        names.add(ROUTES + Consts.SUFFIX_ROOT + Consts.SEPARATOR + "arouterapi")
        names.add(ROUTES + Consts.SUFFIX_PROVIDERS + Consts.SEPARATOR + "arouterapi")
        for (module in PROVIDERS) {
            val name = ROUTES + Consts.SUFFIX_PROVIDERS + Consts.SEPARATOR + module
            try {
                // Building the metas loads the provider classes; one missing from the build fails here
                // rather than in ARouter's init.
                (Class.forName(name).getConstructor().newInstance() as IProviderGroup).loadInto(HashMap<String, RouteMeta>())
                names.add(name)
            } catch (e: ReflectiveOperationException) {
                Log.w(TAG, "providers of $module not in the build: $e")
            } catch (e: LinkageError) {
                Log.w(TAG, "providers of $module not in the build: $e")
            }
        }
        // ARouter reads the list only when the app version is the one it saw last.
        if (PackageUtils.isNewVersion(context)) {
            PackageUtils.updateVersion(context)
        }
        context.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
            .putStringSet(Consts.AROUTER_SP_KEY_MAP, names).apply()
    }

    /** Runs after ARouter.init: adds every route group whose screens are in the build. */
    fun addRouteGroups() {
        for (group in GROUPS) {
            val routeGroup = try {
                val g = Class.forName(ROUTES + "Group" + Consts.SEPARATOR + group).getConstructor().newInstance() as IRouteGroup
                g.loadInto(HashMap<String, RouteMeta>())
                g
            } catch (e: ReflectiveOperationException) {
                Log.w(TAG, "route group $group not in the build: $e")
                continue
            } catch (e: LinkageError) {
                Log.w(TAG, "route group $group not in the build: $e")
                continue
            }
            if (!ARouter.getInstance().addRouteGroup(routeGroup)) {
                Log.w(TAG, "route group $group not added")
            }
        }
    }
}
