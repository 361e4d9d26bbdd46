/*
 * Group chat and user profile calls for an IProfileSettingView: loading group members and user
 * info, and creating, renaming, joining, leaving and removing groups. Each method picks one of two
 * fixed hosts from DataManager's isFormServer flag, builds parameters or a JSON body with source
 * set to 2, and sends the call through OkHttpRequest. The reply is handled in a
 * StringHttpRequestCallback. The view is called only when the reply is non-blank and parses, and
 * isError is false or absent. All parse exceptions are caught and printed, so on failure the view
 * simply hears nothing. No method keeps state between calls, so they can be called in any order.
 */
package com.teldatro.im.presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.im.iview.IProfileSettingView
import com.teldatro.model.im.GroupUser
import com.teldatro.model.im.IMMessage
import com.teldatro.model.im.ImUser
import com.teldatro.model.im.KickUser
import com.teldatro.model.im.UserInfoBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.StringUtils
import org.json.JSONObject

class ProfileSettingPresenter : BaseMvpPresenter<IProfileSettingView>() {
    override fun initialize() {

    }


    /**
     * Loads the members of a group for the given user. userId, groupId and source go in as
     * parameters of a GET request.
     */
    fun getGroupUser(userId: Int, groupId: Int) {
        val dataManager = DataManager.getInstance()
        // isFormServer == true selects the first host. A null DataManager, or a false flag,
        // selects the second.
        val baseUrl = if (dataManager?.isFormServer == true) "http://203.0.113.10:18081/" else "http://203.0.113.20:18081/"
        val okHttpRequestParams = OkHttpRequestParams()
        okHttpRequestParams.addBodyParameter("userId", userId)
        okHttpRequestParams.addBodyParameter("groupId", groupId)
        okHttpRequestParams.addBodyParameter("source", 2)
        val utl = baseUrl + "customer-server/groups/users"
        OkHttpRequest.get(utl, okHttpRequestParams, object : StringHttpRequestCallback() {
            override fun onSuccess(responseString: String?) {
                super.onSuccess(responseString)

                if (!StringUtils.isBlank(responseString)) {
                    try {
                        val jsonObject = JSONObject(responseString)
                        // optBoolean gives false for a missing key, so a reply with no isError
                        // field is treated as success.
                        val isError = jsonObject.optBoolean("isError")
                        if (!isError) {
                            // The reply is parsed a second time here just to read data. optString
                            // gives an empty string when data is missing, which the blank check
                            // below then skips.
                            val data = org.json.JSONObject(responseString).optString("data")
                            if (!StringUtils.isBlank(data)) {
                                // The member list is parsed with fastjson's parseArray, while the
                                // other methods here use GsonUtils for single objects.
                                val groupUserList = JSON.parseArray(data, GroupUser::class.java)

                                view?.getGroupUserResult(groupUserList)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Creates a group chat from the chosen users and a portrait string. On success the view
     * receives true plus the IMMessage parsed from the reply's data.
     */
    fun createGroupChat(imUserList: List<ImUser>, portrait: String) {
        val dataManager = DataManager.getInstance()
        val baseUrl = if (dataManager?.isFormServer == true) "http://203.0.113.10:18081/" else "http://203.0.113.20:18081/"
        val okHttpRequestParams = OkHttpRequestParams()
        val jsonObject = com.alibaba.fastjson.JSONObject()
        // fastjson serializes the ImUser list when the body is written, so the list should not be
        // changed before the request is sent.
        jsonObject["users"] = imUserList
        jsonObject["portrait"] = portrait
        jsonObject["source"] = 2
        // applicationJson makes the call send this object as a JSON request body, unlike the
        // parameter style used by getGroupUser.
        okHttpRequestParams.applicationJson(jsonObject)
        val utl = baseUrl + "customer-server/groups/create"
        OkHttpRequest.post(utl, okHttpRequestParams, object : StringHttpRequestCallback() {
            override fun onSuccess(responseString: String?) {
                super.onSuccess(responseString)
                if (!StringUtils.isBlank(responseString)) {
                    try {
                        val jsonObject = JSONObject(responseString)
                        val isError = jsonObject.optBoolean("isError")
                        if (!isError) {
                            val data = JSONObject(responseString).optString("data")
                            if (!StringUtils.isBlank(data)) {
                                val imMessage = GsonUtils.fromJson(data, IMMessage::class.java)

                                view?.getGroupResult(true, imMessage)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        })
    }

    /**
     * 更新群名称
     *
     * @param groupInfo
     */
    fun setGroupInfo(groupInfo: com.alibaba.fastjson.JSONObject, userId: Int?, content: String?, type: Int) {
        // Forwards groupInfo, content and type to the three-argument overload below.
        setGroupInfo(groupInfo, content, type)
    }

    /**
     * 更新群名称
     *
     * @param groupInfo
     */
    fun setGroupInfo(groupInfo: com.alibaba.fastjson.JSONObject, content: String?, type: Int) {
        // Posts the caller's groupInfo object as the body unchanged. Unlike the other methods,
        // this one adds no source field, so the caller must supply every field the update needs.
        val dataManager = DataManager.getInstance()
        val baseUrl =
            if (dataManager?.isFormServer == true) "http://203.0.113.10:18081/" else "http://203.0.113.20:18081/"
        val okHttpRequestParams = OkHttpRequestParams()
        okHttpRequestParams.applicationJson(groupInfo)
        val utl = baseUrl + "customer-server/groups/update"
        OkHttpRequest.post(utl, okHttpRequestParams, object : StringHttpRequestCallback() {
            override fun onSuccess(responseString: String?) {
                super.onSuccess(responseString)

                if (!StringUtils.isBlank(responseString)) {
                    try {
                        val jsonObject = JSONObject(responseString)
                        val isError = jsonObject.optBoolean("isError")
                        // The IMMessage is parsed before isError is checked. If that parse throws,
                        // the catch block swallows it and the view is not called, even on a
                        // successful reply.
                        val imMessage = GsonUtils.fromJson(JSONObject(responseString).optString("data"), IMMessage::class.java)
                        if (!isError) {
                            // content and type are the caller's own values passed back, so the
                            // view can tell which setting was changed.
                            view?.getSuccess(content, type, imMessage)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * 添加群成员
     *
     * @param imUserList
     * @param groupId
     */
    fun addGroupMember(imUserList: List<ImUser>, groupId: Int, content: String?, type: Int, portrait: String) {
        val dataManager = DataManager.getInstance()
        val baseUrl =
            if (dataManager?.isFormServer == true) "http://203.0.113.10:18081/" else "http://203.0.113.20:18081/"
        val okHttpRequestParams = OkHttpRequestParams()
        val jsonObject = com.alibaba.fastjson.JSONObject()
        // Members go under groupUsers here, while createGroupChat uses users for the same kind of
        // ImUser list.
        jsonObject["groupUsers"] = imUserList
        jsonObject["groupId"] = groupId
        jsonObject["source"] = 2
        jsonObject["portrait"] = portrait
        okHttpRequestParams.applicationJson(jsonObject)
        val utl = baseUrl + "customer-server/groups/user/add"
        OkHttpRequest.post(utl, okHttpRequestParams, object : StringHttpRequestCallback() {
            override fun onSuccess(responseString: String?) {
                super.onSuccess(responseString)

                if (!StringUtils.isBlank(responseString)) {
                    try {
                        val jsonObject = JSONObject(responseString)
                        val isError = jsonObject.optBoolean("isError")
                        // As in setGroupInfo, data is parsed before isError is checked. A parse
                        // exception therefore stops addGroupMembers from being called.
                        val imMessage = GsonUtils.fromJson(JSONObject(responseString).optString("data"), IMMessage::class.java)
                        if (!isError) {
                            view?.addGroupMembers(content, type, imMessage)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * 修改退群状态
     */
    fun quitGroup(groupId: Int, status: Int, type: Int) {
        // Posts a new status for the user in the group. No user id is sent, so the server must
        // identify the user from the session.
        val dataManager = DataManager.getInstance()
        val baseUrl =
            if (dataManager?.isFormServer == true) "http://203.0.113.10:18081/" else "http://203.0.113.20:18081/"
        val okHttpRequestParams = OkHttpRequestParams()
        val jsonObject = com.alibaba.fastjson.JSONObject()
        jsonObject["groupId"] = groupId
        jsonObject["status"] = status
        jsonObject["source"] = 2
        okHttpRequestParams.applicationJson(jsonObject)
        val utl = baseUrl + "customer-server/groups/user/update"
        OkHttpRequest.post(utl, okHttpRequestParams, object : StringHttpRequestCallback() {
            override fun onSuccess(responseString: String?) {
                super.onSuccess(responseString)

                if (!StringUtils.isBlank(responseString)) {
                    try {
                        val jsonObject = JSONObject(responseString)
                        val isError = jsonObject.optBoolean("isError")
                        if (!isError) {
                            // No message is parsed for this call. The view gets null content and
                            // the caller's type.
                            view?.getSuccess(null, type)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * 从群里面踢人
     *
     * @param imUserList
     * @param groupId
     */
    fun kickGroupMember(imUserList: List<KickUser>, groupId: Int, content: String?, type: Int, portrait: String) {
        // Uses the same endpoint as KickGroupPresenter but builds the body with fastjson through
        // OkHttpRequest, and returns the parsed IMMessage instead of the user list.
        val dataManager = DataManager.getInstance()
        val baseUrl =
            if (dataManager?.isFormServer == true) "http://203.0.113.10:18081/" else "http://203.0.113.20:18081/"
        val okHttpRequestParams = OkHttpRequestParams()
        val jsonObject = com.alibaba.fastjson.JSONObject()
        jsonObject["groupUsers"] = imUserList
        jsonObject["groupId"] = groupId
        jsonObject["source"] = 2
        jsonObject["portrait"] = portrait
        okHttpRequestParams.applicationJson(jsonObject)
        val utl = baseUrl + "customer-server/groups/user/remove"
        OkHttpRequest.post(utl, okHttpRequestParams, object : StringHttpRequestCallback() {
            override fun onSuccess(responseString: String?) {
                super.onSuccess(responseString)

                if (!StringUtils.isBlank(responseString)) {
                    try {
                        val jsonObject = JSONObject(responseString)
                        val isError = jsonObject.optBoolean("isError")
                        // data is parsed before isError is checked. If parsing throws,
                        // kickGroupMember on the view is skipped.
                        val imMessage = GsonUtils.fromJson(JSONObject(responseString).optString("data"), IMMessage::class.java)
                        if (!isError) {
                            view?.kickGroupMember(content, type, imMessage)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * 退出群聊接口
     */
    fun removeGroup(groupId: Int, type: Int) {
        // Removes the whole group. The group id is sent under the key id, not groupId as in the
        // other group calls.
        val dataManager = DataManager.getInstance()
        val baseUrl =
            if (dataManager?.isFormServer == true) "http://203.0.113.10:18081/" else "http://203.0.113.20:18081/"
        val okHttpRequestParams = OkHttpRequestParams()
        val jsonObject = com.alibaba.fastjson.JSONObject()
        jsonObject["id"] = groupId
        jsonObject["source"] = 2
        okHttpRequestParams.applicationJson(jsonObject)
        val utl = baseUrl + "customer-server/groups/remove"
        OkHttpRequest.post(utl, okHttpRequestParams, object : StringHttpRequestCallback() {
            override fun onSuccess(responseString: String?) {
                super.onSuccess(responseString)
                if (!StringUtils.isBlank(responseString)) {
                    try {
                        val jsonObject = JSONObject(responseString)
                        val isError = jsonObject.optBoolean("isError")
                        if (!isError) {
                            // This uses the same view callback as quitGroup, so the view tells the
                            // two results apart only by type.
                            view?.getSuccess(null, type)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(userId: Int) {
        // Fetches one user's profile, sending userId and source as parameters of a GET request.
        val dataManager = DataManager.getInstance()
        val baseUrl =
            if (dataManager?.isFormServer == true) "http://203.0.113.10:18081/" else "http://203.0.113.20:18081/"
        val okHttpRequestParams = OkHttpRequestParams()
        okHttpRequestParams.addBodyParameter("userId", userId)
        okHttpRequestParams.addBodyParameter("source", 2)
        val utl = baseUrl + "customer-server/users/info"
        OkHttpRequest.get(utl, okHttpRequestParams, object : StringHttpRequestCallback() {
            override fun onSuccess(responseString: String?) {
                super.onSuccess(responseString)

                if (!StringUtils.isBlank(responseString)) {
                    try {
                        val jsonObject = JSONObject(responseString)
                        val isError = jsonObject.optBoolean("isError")
                        if (!isError) {
                            val data = org.json.JSONObject(responseString).optString("data")
                            if (!StringUtils.isBlank(data)) {
                                // The view is called only when data is non-blank; an empty or
                                // missing data field produces no callback.
                                val userInfoBean = GsonUtils.fromJson(data, UserInfoBean::class.java)
                                view?.getUserInfoSuccess(userInfoBean)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }
}
