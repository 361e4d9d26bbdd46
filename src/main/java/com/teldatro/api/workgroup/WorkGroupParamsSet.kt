/*
 * Builds the request parameters for work-circle, article, topic, reply and grade calls on top of
 * BaseHttpParamsSet. Every builder first stores the result of getBaseParams into the inherited
 * params through setParams, then adds its own fields and returns params. Fields go in either as
 * form body parameters through addBodyParameter or as a JSON body through applicationJson, and a
 * builder that adds nothing, such as getCircleList, sends only the base parameters. Page sizes are
 * fixed inside the builders, so callers choose only the page number.
 */
package com.teldatro.api.workgroup

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.model.workgroup.CircleReply
import com.teldatro.model.workgroup.CircleReplyBean
import com.teldatro.model.workgroup.TopicBean
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.StringUtils

/**
 * As a Kotlin object this has a single instance, so every builder writes into the same inherited
 * params slot, and what params holds after a call reflects only the most recent builder.
 */
object WorkGroupParamsSet : BaseHttpParamsSet() {

    fun getCircleList(httpCycleContext: HttpCycleContext?): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        return params
    }

    fun quitCircle(httpCycleContext: HttpCycleContext?, circleId: Int): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        params.addBodyParameter("circleId", circleId)
        return params
    }

    fun joinCircle(httpCycleContext: HttpCycleContext?, circleId: Int): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        params.addBodyParameter("circleId", circleId)
        return params
    }

    /**
     * A null circleId leaves the field out of the request entirely, and pageSize is fixed at 1000
     * whatever page is asked for.
     */
    fun getUserList(httpCycleContext: HttpCycleContext?, circleId: Int?, pageNumber: Int): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        if (circleId != null)
            params.addBodyParameter("circleId", circleId)
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", 1000)
        return params
    }

    /**
     * Blank or null id, circleId and title are each left out, while num is always 10 and
     * deleteFlag is always 0.
     */
    fun getWorkWorldCircleArticlePageList(
            httpCycleContext: HttpCycleContext?,
            circleId: String?,
            id: String?,
            title: String?
    ): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        if (!StringUtils.isBlank(id))
            params.addBodyParameter("id", id)

        if (!StringUtils.isBlank(circleId)) {
            params.addBodyParameter("circleId", circleId)
        }

        params.addBodyParameter("num", 10)
        params.addBodyParameter("deleteFlag", 0)
        if (!StringUtils.isBlank(title))
            params.addBodyParameter("title", title)

        return params
    }

    fun likeList(httpCycleContext: HttpCycleContext?, type: String?, id: String?): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        params.addBodyParameter("type", type)
        params.addBodyParameter("id", id)
        return params
    }

    fun deleteComment(httpCycleContext: HttpCycleContext?, id: Int): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        params.addBodyParameter("id", id)
        return params
    }

    /**
     * The JSON body names the reply "replyId" even though the argument is called id, so the key
     * must match what the endpoint expects.
     */
    fun replaySetTop(httpCycleContext: HttpCycleContext?, isTop: Int, id: Int): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        var obj = JSONObject()
        obj["isTop"] = isTop
        obj["replyId"] = id

        params.applicationJson(obj)

        return params
    }

    /**
     * Serializing the bean to a string and parsing it back with fastjson turns its fields into the
     * JSONObject that applicationJson takes.
     */
    fun replyComment(httpCycleContext: HttpCycleContext?, bean: CircleReplyBean): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        params.applicationJson(JSON.parseObject(JSON.toJSONString(bean)))
        return params
    }

    fun getWorkWorldCircleListDetail(httpCycleContext: HttpCycleContext?, id: String?): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        params.addBodyParameter("id", id)
        return params
    }

    fun createTopic(httpCycleContext: HttpCycleContext?, topics: TopicBean): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        params.applicationJson(JSON.parseObject(JSON.toJSONString(topics)))
        return params
    }

    /**
     * The type field is added only for 1 or 2, so any other value, for example 0, sends name,
     * pageNum and pageSize with no type.
     */
    fun getTopicPageList(httpCycleContext: HttpCycleContext?, name: String, type: Int, pageNum: Int): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        params.addBodyParameter("name", name)
        params.addBodyParameter("pageNum", pageNum)
        params.addBodyParameter("pageSize", 10)

        when (type) {
            1 -> params.addBodyParameter("type", 1)
            2 -> params.addBodyParameter("type", 2)
        }
        return params
    }

    fun getSimpleList(httpCycleContext: HttpCycleContext?): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        return params
    }


    /**
     * The bean is serialized with GsonUtils and the string is then parsed by fastjson, so the JSON
     * keys follow Gson's naming of the fields rather than fastjson's.
     */
    fun addTopicReply(httpCycleContext: HttpCycleContext?, topicReplyBean: CircleReply): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        params.applicationJson(JSON.parseObject(GsonUtils.toJson(topicReplyBean)))
        return params
    }

    fun getTopicDetail(httpCycleContext: HttpCycleContext?, id: Int): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        params.addBodyParameter("id", id)
        return params
    }

    /**
     * A value of -1 means leave that filter out, so userId 5 with topicId -1 sends type, userId,
     * pageNum and pageSize but no topicId.
     */
    fun getTopicBody(httpCycleContext: HttpCycleContext?, type: Int, userId: Int, topicId: Int, pageNum: Int): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        params.addBodyParameter("type", type)
        if (userId != -1) {
            params.addBodyParameter("userId", userId)
        }
        if (topicId != -1) {
            params.addBodyParameter("topicId", topicId)
        }
        params.addBodyParameter("pageNum", pageNum)
        params.addBodyParameter("pageSize", 10)
        return params
    }

    fun grade(httpCycleContext: HttpCycleContext?, type: String?, id: String?): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        val json = JSONObject()
        json["type"] = type
        json["id"] = id
        params.applicationJson(json)

        return params
    }

    fun getGradeMeList(httpCycleContext: HttpCycleContext?, pageNum: Int): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        params.addBodyParameter("pageNum", pageNum)
        params.addBodyParameter("pageSize", 10)
        return params
    }

    fun getIndexCount(httpCycleContext: HttpCycleContext?): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        return params
    }

    fun getForceRemindMsg(httpCycleContext: HttpCycleContext?, index: Int, num: Int): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        params.addBodyParameter("index", index)
        params.addBodyParameter("num", num)
        return params
    }


    fun getReplyMeList(httpCycleContext: HttpCycleContext?, pageNum: Int?): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        // The non-null assertion throws NullPointerException when pageNum is null, even though the
        // parameter type allows null.
        params.addBodyParameter("pageNum", pageNum!!)
        params.addBodyParameter("pageSize", 10)
        return params
    }


    /**
     * Both pageNum and topicId are asserted non-null below, and this list uses a page size of 15
     * instead of the 10 used elsewhere.
     */
    fun getJoinUserList(httpCycleContext: HttpCycleContext?, pageNum: Int?, topicId: Int?): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        params.addBodyParameter("pageNum", pageNum!!)
        params.addBodyParameter("pageSize", 15)
        params.addBodyParameter("topicId", topicId!!)
        return params
    }


    fun closeTopic(httpCycleContext: HttpCycleContext?, id: Int): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        // String concatenation quotes the number, so id 7 becomes {"id":"7"} and the id reaches
        // the server as a JSON string, while deleteTopic sends the same kind of id as a form
        // parameter.
        val json = "{\"id\":\"" + id + "\"}"
        params.applicationJson(JSON.parseObject(json))
        return params
    }

    fun deleteTopic(httpCycleContext: HttpCycleContext?, id: Int): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        params.addBodyParameter("id", id)
        return params
    }

    /**
     * 获取用户名片
     */
    fun getUserCardInfo(httpCycleContext: HttpCycleContext?, userId: Int, groupId: Int): OkHttpRequestParams {
        setParams(getBaseParams(httpCycleContext))
        params.addBodyParameter("userId", userId)
        params.addBodyParameter("groupId", groupId)
        return params
    }

    /**
     * 根据链接获取发票信息
     */
    fun getInvoiceInfo(url: String): OkHttpRequestParams {
        // Unlike the other builders, this one calls getBaseParams without a HttpCycleContext.
        setParams(getBaseParams())
        params.addBodyParameter("url", url)
        return params
    }

}
