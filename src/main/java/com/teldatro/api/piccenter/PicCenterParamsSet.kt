/*
 * Builds the request parameters for the picture center: paged image and video lists, album
 * management, and deletion of pictures and videos. Each builder method replaces the inherited
 * params field with getBaseParams for the given context, adds body fields, and returns that same
 * object, so the next call on this singleton overwrites it. getPicListByPage turns filter results,
 * keyed by id, into body fields. Its source-type step depends on the sourceIds sum that an earlier
 * id 2 entry leaves in the field. getSourceNum and getResultNum reduce a filter's checked options
 * to a sum or to the first checked id.
 */
package com.teldatro.api.piccenter

import android.text.TextUtils
import com.alibaba.fastjson.JSONArray
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils

/**
 * The filter fields below are shared state on this object and outlive a call. sourceIds is
 * reset at the start of each image list request.
 */
object PicCenterParamsSet : BaseHttpParamsSet() {

    /**
     * 已选来源之和
     */
    var sourceIds = 0


    /**
     * 拼接后的来源类型
     */
    var sourceTypes = ""


    /**
     * 封装取得巡店账号下图片列表接口请求所需参数params
     */

    fun getPicListByPage(
        httpCycleContext: HttpCycleContext?,
        allList: List<ProblemFilterResult>?,
        isVideo: Boolean,
        pageNumber: Int,
        pageSize: Int,
        deptId: String? = null,
    ): OkHttpRequestParams {
        // Resetting sourceIds means a list without an id 2 entry leaves it at 0. The source-type
        // branch treats 0 the same as 7, so every source's codes are added.
        params = getBaseParams(httpCycleContext)
        sourceIds = 0
        //企业ID
        if (!StringUtils.isEmpty(LoginUtils.getCachedUser()!!.groupId)) {
            params.addBodyParameter("enterpriseId", LoginUtils.getCachedUser()!!.groupId)
        }
        // Image lists send nodeIds with the S_ prefix and video lists send depIds without it. For
        // example, "123" becomes nodeIds "S_123" or depIds "123", and "S_123" becomes nodeIds
        // "S_123" or depIds "123".
        if(!deptId.isNullOrEmpty()){
            if(deptId.startsWith("S_")){
                if(!isVideo){
                    params.addBodyParameter("nodeIds",deptId)
                }
                else{
                    params.addBodyParameter("depIds",deptId.replace("S_",""))
                }

            }else{
                if(!isVideo){
                    params.addBodyParameter("nodeIds","S_$deptId")
                }
                else{
                    params.addBodyParameter("depIds",deptId)
                }
            }
        }

        if (!ListUtils.isEmpty(allList)) {
            for (result in allList!!) {
                // The id of each filter result picks which body fields it produces. Results with
                // an unknown id add nothing.
                when (result.id) {
                    0 -> params.addBodyParameter("presetNameId", result.shop?.id)
                    1 -> {
                        params.addBodyParameter("startTime", result.startTime)
                        params.addBodyParameter("endTime", result.endTime)
                    }
                    // Adds up the ids of the checked source options. For example, checking options
                    // 1 and 2 gives 3, which the id 3 branch reads later in this loop.
                    2 -> sourceIds = getSourceNum(result.list)
                    3 -> {
                        //按已选来源组合拼接来源类型
                        val builder = StringBuilder()
                        for (filterData in result.list) {
                            if (filterData.isChecked) {
                                // Option id 0 is never turned into a code here.
                                if (filterData.id != 0) {
                                    // The sourceIds sum decides which codes each checked type
                                    // option adds. With a sum of 5, option 9 adds "9,13,". With 1,
                                    // it adds only "13," and not 9 itself. With 4, only the option
                                    // id is added.
                                    when (sourceIds){
                                        1 -> when (filterData.id) {
                                            9 -> builder.append("13,")
                                            8 -> builder.append("14,")
                                            12 -> builder.append("17,")
                                        }
                                        2 -> when (filterData.id) {
                                            8 -> builder.append("15,")
                                            9 -> builder.append("21,")
                                        }

                                        0,7 -> when (filterData.id) {
                                            9 -> builder.append(filterData.id).append(",13,21,")
                                            8 -> builder.append(filterData.id).append(",14,15,")
                                            12 -> builder.append(filterData.id).append(",17,")
                                            else -> builder.append(filterData.id).append(",")
                                        }
                                        3 -> when (filterData.id) {
                                            9 -> builder.append("13,21,")
                                            8 -> builder.append("14,15,")
                                            12 -> builder.append("17,")
                                        }
                                        4 -> builder.append(filterData.id).append(",")
                                        5 -> when (filterData.id) {
                                            9 -> builder.append(filterData.id).append(",13,")
                                            8 -> builder.append(filterData.id).append(",14,")
                                            12 -> builder.append(filterData.id).append(",17,")
                                            else -> builder.append(filterData.id).append(",")
                                        }
                                        6 -> when (filterData.id) {
                                            8 -> builder.append(filterData.id).append(",15,")
                                            9 -> builder.append(filterData.id).append(",21,")
                                            else -> builder.append(filterData.id).append(",")
                                        }
                                    }

                                }
                            }
                        }
                        // Drops the trailing comma, so "9,13,8,14," becomes "9,13,8,14".
                        sourceTypes = builder.toString()
                        if (!TextUtils.isEmpty(sourceTypes)) {
                            sourceTypes = sourceTypes.substring(0, sourceTypes.length - 1)

                        } else {
                            // Runs when no code was appended. If the option at index 1 is checked,
                            // the full code list for the sourceIds sum is used, and otherwise "-1"
                            // is used. With a sum of 0 nothing matches, so sourceTypes stays empty
                            // and is not sent.
                            if (result.list.getOrNull(1)?.isChecked==true) {

                            when(sourceIds){
                                1 ->sourceTypes = "13,14,17"
                                2 ->sourceTypes = "15,21"
                                3 ->sourceTypes = "13,14,15,21,17"
                                4 ->sourceTypes="1,2,3,4,7,8,9,10,12,31,32,33"
                                5 ->sourceTypes="1,2,3,4,7,8,9,10,12,13,14,17,31,32,33"
                                6 ->sourceTypes="1,2,3,4,7,8,9,10,12,15,21,31,32,33"
                                7 ->sourceTypes="1,2,3,4,7,8,9,10,12,13,14,15,17,21,31,32,33"

                            }


                            } else {
                                sourceTypes = "-1"
                            }
                        }
                        // Guards the empty case that the fallback can leave behind.
                        if (!TextUtils.isEmpty(sourceTypes)) {
                            params.addBodyParameter("sourceTypes", sourceTypes)
                        }
                    }
                    4 -> params.addBodyParameter("templateIds", result.tempate?.id)
                    5 -> params.addBodyParameter("inspectionItemIds", result.checkItem?.id)
                    6 -> params.addBodyParameter("checkerIds", result.contact?.id)
                    7 -> {val num = getResultNum(result.list)
                        // getResultNum returns -1 when nothing is checked, and the else branch
                        // sends that as checkStatus -1. So both "none checked" and option 3 send
                        // -1. Option 0 sends nothing, option 2 sends 0, and any other id is sent
                        // unchanged.
                        when (num) {
                            0 -> {}
                            2 -> params.addBodyParameter("checkStatus", 0)
                            3 -> params.addBodyParameter("checkStatus", -1)
                            else -> params.addBodyParameter("checkStatus", num)
                        }}
                    8 -> {val num = getResultNum(result.list)
                          // Shifts the first checked id down by one, so option 2 sends modes 1.
                          // Having no option checked (-1) or option 0 sends nothing.
                          if (num > 0) params.addBodyParameter("modes", num - 1)}
                    9 -> if (!TextUtils.isEmpty(result.contact?.id)) params.addBodyParameter("planIds", result.contact?.id)
                    10 -> if (!TextUtils.isEmpty(result.contact?.id)) {
                                // Expects the contact id to hold "relateId,taskType". For example,
                                // "45,2" gives relateId 45 and taskType 2. A value with no comma
                                // makes get(1) throw.
                                val ids = result.contact?.id?.split(",")
                                params.addBodyParameter("relateId", ids?.get(0))
                                params.addBodyParameter("taskType", ids?.get(1))}
                    11 ->  {val num = getResultNum(result.list)
                        // Same offset as modes: the first checked id minus one, sent only when
                        // that id is positive.
                        if (num > 0) params.addBodyParameter("issuLightType", num - 1)}
                }
            }}
        //分页信息
        params.addBodyParameter("pageNumber", pageNumber)
        // Paging fields are added after all the filters, whether or not any filter was given.
        params.addBodyParameter("pageSize", pageSize)
        return params
    }

    /**
     * Takes filters that are already joined into strings, so it does not touch the sourceIds or
     * sourceTypes fields. The sourceTypes parameter shadows the field of the same name. orgIds is
     * sent as nodeIds as it stands.
     */
    fun getVideoListByPage(httpCycleContext: HttpCycleContext?,  orgIds: String?,
                           sceneIds: String?, startTime: String?, endTime: String?, sourceTypes: String?,
                           pageNumber: Int, pageSize: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        if (!StringUtils.isEmpty(orgIds))
            params.addBodyParameter("nodeIds", orgIds)
        if (!StringUtils.isEmpty(sceneIds))
            params.addBodyParameter("presetNameId", sceneIds)
        if (!StringUtils.isEmpty(startTime))
            params.addBodyParameter("startTime", startTime)
        if (!StringUtils.isEmpty(endTime))
            params.addBodyParameter("endTime", endTime)
        // Uses isBlank, so a whitespace-only source list is skipped, while the other fields are
        // skipped only when empty.
        if (!StringUtils.isBlank(sourceTypes))
            params.addBodyParameter("sourceTypes", sourceTypes)


        // 分页信息
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        return params
    }

    /**
     * 封装获取 企业下有权限的所有相册
     *
     * @param enterpriseId
     * 企业ID
     */
    fun getAllAlbum(
        httpCycleContext: HttpCycleContext?,
        enterpriseId: String?,
    ): OkHttpRequestParams {
        // Sends the enterprise id even when it is null or empty, with no check.
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("enterpriseId", enterpriseId)
        return params
    }

    /**
     * 封装 添加一个相册
     *
     * @param enterpriseId
     * 企业ID
     * @param albumId
     * 相册ID
     * @param albumName
     * 相册名
     */
    fun addAlbum(
        httpCycleContext: HttpCycleContext?,
        enterpriseId: String?, albumId: Int,
        albumName: String?,
    ): OkHttpRequestParams {
        // Sends all three fields without any emptiness checks.
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("enterpriseId", enterpriseId)
        params.addBodyParameter("albumId", albumId)
        params.addBodyParameter("albumName", albumName)
        return params
    }

    /**
     * 封装 删除相册
     *
     * @param albumId
     * 要删除的相册ID
     */
    fun deleteAlbum(
        httpCycleContext: HttpCycleContext?,
        albumId: Int,
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("albumId", albumId)
        return params
    }

    /**
     * 封装 取得相册内图片列表
     *
     * @param albumId
     * 相册ID
     * @param pageNumber
     * 当前页码
     * @param pageSize
     * 每页的大小
     */
    fun getPicListByAlbumid(
        httpCycleContext: HttpCycleContext?,
        albumId: Int, pageNumber: Int,
        pageSize: Int,
    ): OkHttpRequestParams {
        // Paging comes first here, but field order has no effect on which fields are present.
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        params.addBodyParameter("albumId", albumId)
        return params
    }

    /**
     * 添加图片到相册（加入一个集合）
     *
     * @param albumId
     * 目标相册ID
     * @param idList
     * 加入的图片列表
     */
    fun addPic2Album(
        httpCycleContext: HttpCycleContext?,
        albumId: Int,
        idList: String?,
    ): OkHttpRequestParams {
        // idList is passed as one pre-joined string field, not split into separate values.
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("albumId", albumId)
        params.addBodyParameter("idList", idList)
        return params
    }

    /**
     * 从相册中删除图片（从一个集合里删除）
     *
     * @param albumId
     * 该相册ID
     * @param idList
     * 要删除的集合
     */
    fun deletePicsInAlbum(
        httpCycleContext: HttpCycleContext?,
        albumId: Int,
        idList: String?,
    ): OkHttpRequestParams {
        // Same field shape as addPic2Album; only the endpoint that uses these params differs.
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("albumId", albumId)
        params.addBodyParameter("idList", idList)
        return params
    }

    fun getMyAlbum(
        httpCycleContext: HttpCycleContext?,
        checkerIds: String?, pageNumber: Int,
        pageSize: Int,deptId: String? = null,
    ): OkHttpRequestParams {
        // Only checkerIds and paging are added to the body.
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("checkerIds", checkerIds)
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        return params
    }



    /**
     * 删除图片（从一个集合里删除）
     */
    fun deletePic(
        httpCycleContext: HttpCycleContext?,
        picIds: String?,
    ): OkHttpRequestParams {
        // Sends the ids as a single form field, unlike deleteVideos, which sends a JSON body.
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("picIds", picIds)
        return params
    }
    fun deleteVideos(
        httpCycleContext: HttpCycleContext?,
        ids: String?,
    ): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // Wraps the comma-joined ids in brackets and parses them, so "3,5" becomes the array
        // [3,5]. An empty or null ids value gives no valid list of numbers.
        val videoJsonArray = JSONArray.parseArray("[$ids]")
        //以JSON数组作为请求体
        params.applicationJsonArray(videoJsonArray)
        return params
    }

    /**
     * Sums the ids of every checked option. For example, checking ids 1 and 4 gives 5, and an
     * empty list or one with nothing checked gives 0. getPicListByPage reads each sum from 1 to 7
     * as a set of selected sources.
     */
    fun getSourceNum(list: List<ProblemFilterData>): Int {
        var sum = 0
        for (k in list.indices) {
            if (list[k].isChecked) {
                sum += list[k].id
            }
        }
        return sum
    }

    /**
     * Returns the id of the first checked option in list order, so any later checked options are
     * ignored. Returns -1 when none is checked; callers treat that as "no selection", except the
     * checkStatus branch, which sends it.
     */
    fun getResultNum(list: List<ProblemFilterData>): Int {
        for (filterData in list) {
            if (filterData.isChecked) {
                return filterData.id
            }
        }
        return -1
    }


}
