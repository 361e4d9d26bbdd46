/*
 * Logs a user into a live channel by running a login-token check and a channel-detail request at
 * the same time, then applying their results to shared singletons and emitting one login result.
 * loginLive wraps a blocking coroutine in an RxJava Observable. verify and requestLiveDetail turn
 * callback and Observable APIs into Result values through subscribeAsResult. After both succeed,
 * ensureLiveChannelAllowLogin may reject the channel, and only then are credentials, the channel
 * id and the detail data written to the SDK. A failure at any step reaches the subscriber as
 * onError.
 */
package com.pelrinex.livescenes.feature.login

import com.easefun.polyv.livescenes.config.PolyvLiveSDKClient
import com.pelrinex.business.service.PLVLoginManager
import com.pelrinex.foundationsdk.component.coroutine.subscribeAsResult
import com.pelrinex.foundationsdk.log.elog.PLVELogsService
import com.pelrinex.foundationsdk.manager.PLVChatDomainManager
import com.pelrinex.foundationsdk.model.domain.PLVChatDomain
import com.pelrinex.foundationsdk.net.PLVResponseBean
import com.pelrinex.foundationsdk.net.PLVrResponseCallback
import com.pelrinex.foundationsdk.net.security.RequestSignatureHandler
import com.pelrinex.foundationsdk.sign.PLVSignCreator
import com.pelrinex.livescenes.chatroom.PLVChatApiRequestHelper
import com.pelrinex.livescenes.config.PLVLiveChannelType
import com.pelrinex.livescenes.log.PLVELogRequestManager
import com.pelrinex.livescenes.model.PLVLiveClassDetailVO
import com.pelrinex.livescenes.model.PLVSmallClassLoginCheckVO
import com.pelrinex.livescenes.net.PLVApiManager
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object PLVSceneLoginManagerKt {

    private suspend fun verify(
        userId: String,
        appSecret: String,
        channelId: String,
        vid: String,
        appId: String
    ): Result<PLVChatDomain> {
        // Adapts the callback API to an Observable: onFinish completes the emitter, and tryOnError
        // does not throw if the stream has already ended.
        return Observable.create<PLVChatDomain> { emitter ->
            PLVLoginManager.checkLoginToken(userId, appSecret, appId, channelId, vid,
                object : PLVrResponseCallback<PLVChatDomain>() {
                    override fun onSuccess(bean: PLVChatDomain?) {
                        emitter.onNext(bean!!)
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        emitter.tryOnError(e!!)
                    }

                    override fun onFailure(responseBean: PLVResponseBean<PLVChatDomain>?) {
                        super.onFailure(responseBean)
                        // A failed response becomes a Throwable whose message is the response's
                        // text, or no message when the response is null.
                        emitter.tryOnError(Throwable(responseBean?.toString()))
                    }

                    override fun onFinish() {
                        emitter.onComplete()
                    }
                })
        }.subscribeAsResult()
    }

    private suspend fun requestLiveDetail(
        channelId: String,
        appId: String,
        appSecret: String
    ): Result<PLVLiveClassDetailVO> {
        return PLVChatApiRequestHelper.getInstance().requestLiveClassDetailApi(
            channelId,
            appId,
            appSecret
        ).subscribeAsResult().onSuccess {
            // Caches the detail only on success; on failure the channel manager keeps its previous
            // value.
            PLVChannelManager.getInstance().setLiveClassDetail(it)
        }
    }

    @Throws(PLVSceneLoginManager.ChannelNotAllowLoginException::class)
    internal suspend fun ensureLiveChannelAllowLogin(
        appId: String,
        appSecret: String,
        channelId: String,
        liveClassDetail: PLVLiveClassDetailVO?
    ) {
        // Missing detail or missing data skips every check, so login is allowed.
        if (null == liveClassDetail || null == liveClassDetail.data) {
            return
        }
        // A "transmit" channel with transmitType "double" is refused before the small-class check
        // runs.
        if ("transmit" == liveClassDetail.data.channelType
            && "double" == liveClassDetail.data.transmitType) {
            throw PLVSceneLoginManager.ChannelNotAllowLoginException("该房间已经开启双师功能，大房间学生限制登录")
        }
        // Only channels whose newScene is "smallclass" need the server-side check below.
        if ("smallclass" != liveClassDetail.data.newScene) {
            return
        }
        // A failed request is rethrown by getOrThrow as its own error, not as
        // ChannelNotAllowLoginException.
        val vo: PLVSmallClassLoginCheckVO = withContext(Dispatchers.IO) {
            PLVApiManager.getPlvLiveStatusApi().loginCheckSmallClass(
                RequestSignatureHandler.appSecret(appSecret),
                appId, channelId,
                System.currentTimeMillis()
            ).subscribeAsResult().getOrThrow()
        }
        // Both null and false data reject the login.
        if (vo.data == null || !vo.data) {
            throw PLVSceneLoginManager.ChannelNotAllowLoginException("观看人数已满，无法进入直播")
        }
    }

    @JvmStatic
    fun loginLive(
        appId: String,
        appSecret: String,
        userId: String,
        channelId: String
    ): Observable<PLVLiveLoginResult> {
        // Each subscription runs the whole login again, and runBlocking holds the subscribing
        // thread until every step finishes.
        return Observable.create<PLVLiveLoginResult> {
            try {
                val result = runBlocking {
                    // Both requests start together on IO, and verify gets an empty vid. If verify
                    // fails, getOrThrow throws, runBlocking fails, and the sibling request is
                    // cancelled.
                    val verifyDefer = async(Dispatchers.IO) { verify(userId, appSecret, channelId, "", appId) }
                    val requestLiveDetailDefer = async(Dispatchers.IO) { requestLiveDetail(channelId, appId, appSecret) }

                    val verifyResult = verifyDefer.await().getOrThrow()
                    val requestLiveDetailResult = requestLiveDetailDefer.await().getOrThrow()

                    // These run before the permission check, so a rejected channel has still
                    // updated the chat domain and the safety flag.
                    PLVChatDomainManager.getInstance().setChatDomain(verifyResult)
                    PLVSignCreator.setSdkSafetyEnabled(verifyResult.isSdkSafetyEnabled)
                    ensureLiveChannelAllowLogin(appId, appSecret, channelId, requestLiveDetailResult)

                    // 设置登录用户数据
                    PolyvLiveSDKClient.getInstance().setAppIdSecret(userId, appId, appSecret)

                    PolyvLiveSDKClient.getInstance().channelId = channelId

                    // The channel type comes from the detail's scene string, and the login result
                    // is built from the same detail.
                    val channelType = PLVLiveChannelType.mapFromServerString(requestLiveDetailResult.data.scene)
                    val watchLangType = requestLiveDetailResult.data.watchLangType
                    val projectionScreenEnabled = requestLiveDetailResult.data.isProjectionScreenEnabled

                    // Runs only after the permission check passes, so rejected channels never
                    // reach this setup.
                    PLVSceneLoginDataSetup.handleLoginLiveData(requestLiveDetailResult)

                    PLVELogsService.getInstance().setELogSender(PLVELogRequestManager.getInstance())

                    PLVLiveLoginResult(channelType, watchLangType).also {
                        it.projectionScreenEnabled = projectionScreenEnabled
                        it.normalWatchLayout = requestLiveDetailResult.data.isNormalWatchLayout
                    }
                }
                // Emits exactly one result and then completes. Any Throwable, including a login
                // refusal, goes to tryOnError instead.
                it.onNext(result)
                it.onComplete()
            } catch (e: Throwable) {
                it.tryOnError(e)
            }
        }
    }
}
