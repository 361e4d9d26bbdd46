/*
 * Decides whether every attachment in a list is done: type "1" entries need an http URL or a
 * download request, and type "0" entries need an http URL.
 */
package com.teldatro.oss.event

import com.teldatro.result.listobj.CruiseShopParentListPic
import com.socks.library.KLog

/**
 * 枚举操作任务, 如果都存在以及状态成功 则OSS任务闭环
 */

object OssManagerEventUtil {

    private const val TAG = "OssManagerEventUtil"

    fun isAllOSSFinish(picList:List<CruiseShopParentListPic?>?):Boolean{

        // A null or empty list counts as unfinished.
        if(picList == null || picList.isEmpty()) return false

        for (pic in picList) {

            KLog.i(TAG, "pic name~~~downloadReq:${pic?.downloadReq},url:${pic?.url},attachType:${pic?.attachType}")

            //父任务
            if (pic?.attachType == "1") {
                pic?.apply {
                    // A null url makes startsWith yield null, so != true fails it as well.
                    if (url?.startsWith("http") != true && downloadReq.isNullOrEmpty()){
                        //中断流程 待OSS完成更新视频数据
                        return false
                    }
                }
            }
            //父任务视频
            if (pic?.attachType == "0") {
                pic?.apply {
                    if (url?.startsWith("http") != true){
                        //中断流程 待OSS完成更新视频数据
                        return false
                    }
                }
            }

        }

        // Null entries and other attach types never block the result.
        return true
    }

}
