package com.pelrinex.livescenes.net.api

import com.pelrinex.livescenes.model.PLVLiveViewerListVO
import com.pelrinex.livescenes.video.subtitle.vo.PLVLiveSubtitleResponse
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface PLVApichatApiKt {

    /**
     * Path segments go size before page. The raw ResponseBody is returned unparsed, so the caller
     * must decode the history itself.
     */
    @GET("/front/channel/playback-history-list/playback/{roomId}/{sessionId}/{size}/{page}")
    suspend fun getChatHistoryBySessionId(
        @retrofit2.http.Path("roomId") roomId: String,
        @retrofit2.http.Path("sessionId") sessionId: String,
        @retrofit2.http.Path("size") size: Int,
        @retrofit2.http.Path("page") page: Int
    ): Result<ResponseBody>

    /**
     * 聊天历史记录
     *
     * @param authorization 鉴权码
     * @param roomId 房间号 appid
     * @param userId 用户id userid
     * @param token 直播间用于鉴权的token key
     * @param order 排序：1-降序，2-正序
     * @param timestamp 上次的最后一条消息时间戳，以秒为单位，当order为1时，取不到timestamp 则默认为最新时间
     * @param index 上次的最后一条消息索引
     * @param size 返回条数
     */
    @GET("/front/channel/chat-history-by-timestamp/get")
    suspend fun getChatHistoryByTimestamp(
        @Header("Authorization") authorization: String,
        @Query("roomId") roomId: String,
        @Query("userId") userId: String,
        @Query("token") token: String,
        @Query("order") order: String,
        @Query("timestamp") timestamp: Long?,
        @Query("index") index: Long?,
        @Query("size") size: Long?
    ): Result<ResponseBody>

    /**
     * 获取直播观众列表
     * @param roomId 房间号 appid
     * @param groupId 自定义分群的分群id
     */
    @GET("/front/viewer/user-list/{roomId}/{groupId}")
    suspend fun getLiveViewerListWithGroup(
        @retrofit2.http.Path("roomId") roomId: String,
        @retrofit2.http.Path("groupId") groupId: String
    ): Result<PLVLiveViewerListVO>

    /**
     * 获取直播观众列表
     * @param roomId 房间号 appid
     */
    @GET("/front/viewer/user-list/{roomId}")
    suspend fun getLiveViewerList(
        @Path("roomId") roomId: String
    ): Result<PLVLiveViewerListVO>

    /**
     * 字幕信息
     * @param roomId 房间号 room_id
     * @param token 直播间token 向普通的token一样，如果加密需要客户端同意加密方式 token
     * @param order 排序，1-降序，默认降序，2-升序
     * @param index 上次字幕最后一条索引
     * @param size 返回记录的条数
     */
    @GET("/front/channel/subtitles/get")
    suspend fun getSubtitlesList(
        @Header("Authorization") authorization: String,
        @Query("roomId") roomId: String,
        @Query("index") index: Int?,
        @Query("size") size: Int?,
        @Query("order") order: Int?,
        @Query("token") token: String
    ): Result<PLVLiveSubtitleResponse>

}
