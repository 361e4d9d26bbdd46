/*
 * Maps an integer service code to a base URL for the app's backend services. Each call to
 * getNewServerUrl reads the JSON stored under "SERVER_NEW_ADDR_KEY" through EasyDataStore. It
 * parses that JSON into a ServerUrlModel and returns the field that matches the code. Nothing is
 * cached, so a newly stored address set is used by the next call. Unknown codes, null fields and
 * any exception during reading or parsing all give an empty string rather than an error.
 */
package com.teldatro.utils

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.data.DataManager
import com.teldatro.model.ungroup.ServerUrlModel

object NewAddressUtils {

    // WebSocket服务
    const val SERVER_WEBSOCKET: Int = 0

    // Boss服务
    const val SERVER_BOSS: Int = 1

    // shopServguard总后台服务
    const val SERVER_SUPPORT: Int = 2

    // 人脸识别服务ip地址
    const val SERVER_FACEPULSIP: Int = 3

    // 新连衣王商户服务地址 通用接口
    const val SERVER_ZUUL_SERVICE_URL: Int = 4

    //连衣王商户服务地址 工作交
    const val SERVER_WORK_GROUP_URL: Int = 5

    // 连衣王商户服务地址 商铺
    const val SERVER_SHOP_WEB_URL: Int = 6

    // 连衣王商户服务地址 二维码
    const val SERVER_QR_CODE_URL: Int = 7

    // 连衣王商户服务地址 千姬服务
    const val SERVER_WANJI_SERVER: Int = 8

    //商业服务域名（聚合服务）
    const val SERVER_POS_SERVER: Int = 9

    // 工作圈服务
    const val SERVER_WORK_CIRCLE_SERVER: Int = 10

    // 商户信贷服务
    const val SERVER_SHOP_CREDIT_SERVER: Int = 11

    // CRM 天梯服务
    const val SERVER_CRM_TIANTI_SERVER: Int = 12

    // CRM 天梯服务 H5
    const val SERVER_CRM_TIANTI_H5_SERVER: Int = 13

    // 万集服务 C端 v1
    const val SERVER_WANJI_MALL_C_SERVER: Int = 14

    // 文件上传地址 SERVER_FILE_UPLOAD_URL = 15
    const val SERVER_FILE_UPLOAD_URL: Int = 15

    // 文件存储类型 SERVER_FILE_UPLOAD_TYPE = 16
    const val SERVER_FILE_UPLOAD_TYPE: Int = 16

    // 支付宝下载域名 17
    const val SERVER_ALI_PAY_HEAD: Int = 17

    // 微信下载域名
    const val SERVER_WX_PAY_HEAD: Int = 18

    // 聊天类型 AI CHAT
    const val SERVER_CHAT_SERVER: Int = 19

    // 签名
    const val SERVER_SIGN: Int = 20

    //SERVER_CARD_SERVER 会员卡服务
    const val SERVER_CRM_CARD_URL: Int = 21

    //客服域名
    const val SERVER_CUSTOMER_SERVICE_URL: Int = 22


    /**
     * Parses the stored JSON with fastjson on every call, and the default is an empty string when
     * nothing is stored. Any failure here surfaces in getNewServerUrl's catch block.
     */
    private fun getResult(context: Context): ServerUrlModel {
        return JSONObject.parseObject<ServerUrlModel>(EasyDataStore.getData(context, "SERVER_NEW_ADDR_KEY", "") as String?, ServerUrlModel::class.java)
    }

    /**
     * 新服务地址
     *
     * @param serverType 服务类型
     * @return 服务地址
     */
    @JvmStatic
    fun getNewServerUrl(serverType: Int): String {
        // Kept nullable because model fields may be null. The elvis on return turns a missing
        // field into "", so callers always get a non-null String.
        var url: String? = ""
        try {
            val result = getResult(AppDataAttach.getApplicationContext())
            if (result != null) {
                // Only codes 0 to 22 match a branch, so any other value, such as -1 or 23, falls
                // to else and returns "".
                url = when (serverType) {
                    // Codes 0 and 2 read through the nested ssl object, so a missing ssl block
                    // throws here and ends in the catch.
                    SERVER_WEBSOCKET -> result.ssl.websocketServerUrl
                    SERVER_BOSS -> result.bossServerUrl
                    SERVER_SUPPORT -> result.ssl.supportServerUrl
                    SERVER_FACEPULSIP -> result.facePulsPlusIp
                    SERVER_ZUUL_SERVICE_URL -> result.zuulServerUrl
                    // Built from DataManager's base URL, not the stored JSON, and the path is
                    // appended with no separator, e.g. "base/" gives
                    // "base/teldatro-handoverbook-server/".
                    SERVER_WORK_GROUP_URL -> DataManager.getInstance()?.baseUrl + "teldatro-handoverbook-server/"
                    SERVER_SHOP_WEB_URL -> result.shopwebUrl
                    SERVER_QR_CODE_URL -> result.qrCodeServerUrl
                    SERVER_WANJI_SERVER -> result.wanjiServerUrl
                    SERVER_POS_SERVER -> result.businessServer
                    SERVER_WORK_CIRCLE_SERVER -> result.workcircleServerUrl
                    SERVER_SHOP_CREDIT_SERVER -> result.loanUrl
                    SERVER_CRM_TIANTI_SERVER -> result.crmTiantiServerUrl
                    SERVER_CRM_TIANTI_H5_SERVER -> result.crmTiantiH5ServerUrl
                    SERVER_WANJI_MALL_C_SERVER -> result.wjcServerUrl
                    SERVER_FILE_UPLOAD_URL -> result.fileUploadAddress
                    SERVER_FILE_UPLOAD_TYPE -> result.fileStorageType
                    SERVER_ALI_PAY_HEAD -> result.appAlBillUrl
                    SERVER_WX_PAY_HEAD -> result.appWxBillUrl
                    SERVER_CHAT_SERVER -> result.aiChatServer
                    SERVER_SIGN -> result.signServer
                    SERVER_CRM_CARD_URL -> result.cardServerUrl
                    SERVER_CUSTOMER_SERVICE_URL -> result.customerServiceUrl
                    else -> ""
                }
            }
        } catch (e: Exception) {
            // Swallows every exception after logging it, so a corrupt or absent stored address set
            // gives "" and never crashes the caller.
            e.printStackTrace()
            url = ""
        }
        return url ?: ""
    }
}
