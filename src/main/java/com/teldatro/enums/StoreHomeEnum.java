package com.teldatro.enums;

import com.teldatro.lib_common.R;

/**
 * @description: 门店首页常用功能模块：模块名与图标
 */
public enum StoreHomeEnum {
    PHOTO("PHOTO", R.drawable.function_icon_tpzx), //图片中心
    POS_INPUT("POS_INPUT", R.drawable.function_icon_posll), //POS录入
    SHOP_MANAGE_ID_MANAGE("SHOP_MANAGE_ID_MANAGE", R.drawable.function_icon_mdzj), //门店证件管理
    SHOP_MANAGE_DOCUMENT_MANAGE("SHOP_MANAGE_DOCUMENT_MANAGE", R.drawable.function_icon_wj_dd), //门店文档管理
    SHOP_INSPECTION("SHOP_INSPECTION", R.drawable.function_icon_xcxd), //门店巡检
    SHOP_INSPECTION_RECORDS("SHOP_INSPECTION_RECORDS", R.drawable.function_icon_xdjl), //门店巡检记录
    DEVICE_MANAGEMENT("DEVICE_MANAGEMENT", R.drawable.function_icon_sbxx), //视频回放
    PHOTO_PATTING("PHOTO_PATTING", R.drawable.function_icon_jhxd), //拍照巡店
    HANDOVER_BOOK_DETAILS_TAB("HANDOVER_BOOK_DETAILS_TAB", R.drawable.function_icon_gzq), //工作交接班日志
    PROJECT_APP("PROJECT_APP", R.drawable.function_icon_xtxx), //项目APP
    NEW_STORE_OPENING_PROCESS_APP_DOCUMENT("NEW_STORE_OPENING_PROCESS_APP_DOCUMENT", R.drawable.function_icon_yjkd), //门店开业文件
    HOTSPOT("HOTSPOT", R.drawable.function_icon_rdfx); //热点分析

    private final String moduleName;
    private final int drawableId;

    StoreHomeEnum(String moduleName, int drawableId) {
        this.moduleName = moduleName;
        this.drawableId = drawableId;
    }

    /**
     * An unknown module name falls back to the picture centre's icon.
     */
    public static int getDrawable(String moduleName) {
        for (StoreHomeEnum item : StoreHomeEnum.values()) {
            if (item.moduleName.equals(moduleName)) {
                return item.drawableId;
            }
        }
        return PHOTO.drawableId;
    }
}
