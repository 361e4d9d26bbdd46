/*
 * Copies the channel detail returned at login into process-wide settings. It reads the raw fields
 * and derives RTC flags from them, then writes those flags to the PLVLinkMicConfig singleton. Next
 * it passes push limits to PLVStreamerInnerDataTransfer. Last it stores per-channel features in
 * PLVChannelFeatureManager under the channel id. The scene string is mapped to a channel type
 * before any setter runs, so if that mapping throws, none of the three stores has been written.
 */
package com.pelrinex.livescenes.feature.login

import com.pelrinex.foundationsdk.component.exts.isLiteralTrue
import com.pelrinex.livescenes.access.PLVChannelFeature
import com.pelrinex.livescenes.access.PLVChannelFeatureManager
import com.pelrinex.livescenes.chatroom.PLVViewerNameMaskMapper
import com.pelrinex.livescenes.config.PLVLiveChannelType
import com.pelrinex.livescenes.linkmic.manager.PLVLinkMicConfig
import com.pelrinex.livescenes.model.PLVLiveClassDetailVO
import com.pelrinex.livescenes.streamer.transfer.PLVStreamerInnerDataTransfer
import com.pelrinex.livescenes.video.subtitle.vo.PLVLiveSubtitleSettingVO

import kotlin.jvm.JvmStatic
import kotlin.Throws

object PLVSceneLoginDataSetup {

    @JvmStatic
    @Throws(PLVLiveChannelType.UnknownChannelTypeException::class)
    fun handleLoginLiveData(classDetail: PLVLiveClassDetailVO) {
        // The numeric channel id is turned into a string, which becomes the key for every feature
        // written below.
        val channelId = classDetail.data.channelId.toString()

        // 设置PLVLinkMicConfig的数据
        val liveChannelType = PLVLiveChannelType.mapFromServerString(classDetail.data.scene)
        val rtcType = classDetail.data.rtcType
        val showViewerAudioParam = classDetail.data.rtcAudioSubEnabled
        val pureRtcAvailState = classDetail.data.pureRtcAvailState
        val pureRtcEnabled = classDetail.data.pureRtcEnabled
        val quickLiveEnabled = classDetail.data.isQuickLiveEnabled
        val restrictChatEnabled = classDetail.data.isRestrictChatEnabled
        val chatRobotEnabled = classDetail.data.isChatRobotEnabled
        // A missing max viewer count becomes -1, the same value stored when chat restriction does
        // not apply. The restriction feature uses maxViewer only when restricted chat is on and
        // the chat robot is off. For example, restriction on with the robot on stores -1.
        val maxViewer = classDetail.data.maxViewer ?: -1L
        // Pure RTC watching needs rtcType "urtc" or "volc" and both state fields equal to "Y".
        // With "trtc" and both "Y", the result is still false.
        val urtcOrTrtcPureRtcEnabled = rtcType in listOf(
            "urtc",
            "volc",
        ) && "Y" == pureRtcAvailState && "Y" == pureRtcEnabled
        // Small-class pure RTC watching depends only on newScene equal to "smallclass", regardless
        // of rtcType.
        val smallClass = classDetail.data.newScene == "smallclass"
        // Quick live needs rtcType "trtc", pureRtcAvailState "Y" and the quick-live flag together.
        val trtcQuickLiveEnabled =
            rtcType == "trtc" && "Y" == pureRtcAvailState && quickLiveEnabled
        // The comparison is against the literal "Y", so null or any other value gives false.
        val pureRtcOnlySubscribeVideo = "Y" == showViewerAudioParam

        // The setters are chained on one shared instance, so each login overwrites the previous
        // channel's RTC settings.
        PLVLinkMicConfig.getInstance()
            .setRtcType(rtcType)
            .setLiveChannelType(liveChannelType)
            .setQuickLiveEnable(trtcQuickLiveEnabled)
            .setPureRtcWatchEnabled(urtcOrTrtcPureRtcEnabled)
            .setPureRtcOnlySubscribeMainScreenVideo(pureRtcOnlySubscribeVideo)
            .setSmallClassPureRtcWatchEnabled(smallClass)

        // The supported max bitrate is taken from the pixel-based push stream parameter.
        PLVStreamerInnerDataTransfer.getInstance()
            .setSupportedMaxBitrate(classDetail.data.appPushStreamParamsAsPixels)

        // 设置PLVChannelFeatureManager的数据
        PLVChannelFeatureManager.onChannel(channelId).apply {
            set(PLVChannelFeature.LIVE_CHATROOM_RESTRICT_MAX_VIEWER, if (restrictChatEnabled && !chatRobotEnabled) maxViewer else -1L)
            set(PLVChannelFeature.LIVE_CHATROOM_VIEWER_QUOTE_REPLY, classDetail.data.isQuoteReplyEnabled)
            set(PLVChannelFeature.LIVE_LINK_MIC_SHOW_REQUEST_ORDER, classDetail.data.isShowJoinQueueNumberEnabled) // 连麦是否开启显示排队顺序号
            set(PLVChannelFeature.LIVE_PROMOTION_DATA_BEAN, classDetail.data.promotionInfo)
            set(PLVChannelFeature.LIVE_LINK_MIC_FIRST_SCREEN_PUSH_BITRATE, classDetail.data.appPushStreamParamsAsBitrateType)
            set(PLVChannelFeature.LIVE_PPT_ENABLE_TURN_PAGE, classDetail.data.viewerPptTurningEnabled.isLiteralTrue())
            set(PLVChannelFeature.STREAMER_ALONE_PUSH_RESOLUTION_1080, classDetail.data.isAppPushStreamParamsRequireSupportSuperHigh)

            // 设置新麦位相关信息
            set(PLVChannelFeature.LIVE_NEW_LINKMIC_STRATEGY, classDetail.data.isNewMicEnabled)
            set(PLVChannelFeature.LIVE_NEW_LINKMIC_DEFAULT_TYPE, classDetail.data.defaultOpenMicLinkEnabled)

            set(PLVChannelFeature.LIVE_SHOW_VIEWER_LIST, classDetail.data.isShowOnlineViewerList) // 观众列表是否显示
            set(PLVChannelFeature.LIVE_CHAT_VIEWER_GROUP_ENABLE, classDetail.data.isChatViewerGroupEnabled) // 是否开启用户分组

            // The notice feature is a map keyed by the locale tags "zh_CN" and "en", holding the
            // Chinese and English chat introductions.
            val coverImage = classDetail.data.coverImageFinal
            set(PLVChannelFeature.LIVE_COVER_IMAGE_FINAL, coverImage)

            // 是否为测试环境
            val isDebug = classDetail.data.isDebug.isLiteralTrue()
            set(PLVChannelFeature.LIVE_IS_TEST_MODE, isDebug)

            // 聊天室公告
            val notices = mapOf(
                "zh_CN" to classDetail.data.chatCustomIntroduction,
                "en" to classDetail.data.chatCustomIntroductionEn
            )
            set(PLVChannelFeature.LIVE_CHATROOM_NOTICE, notices)

            set(PLVChannelFeature.LIVE_PRODUCT_EXPLAIN_ENABLED, classDetail.data.isProductExplainEnabled) // 带货讲解
            set(PLVChannelFeature.LIVE_PRODUCT_OUT_LINK_ENABLED, classDetail.data.isOutLinkProductRedirectEnabled) // 外部连接产品跳转是否开启

            set(PLVChannelFeature.LIVE_VIEWER_NAME_MASK_TYPE, if (classDetail.data.hideViewerNicknameEnabled.isLiteralTrue()) {
                // Nicknames are masked down to their first character only when the hide flag
                // passes isLiteralTrue.
                PLVViewerNameMaskMapper.KEEP_FIRST_CHAR
            } else {
                // In every other case, including a missing flag, names are shown unchanged.
                PLVViewerNameMaskMapper.KEEP_SOURCE
            })

            set(PLVChannelFeature.LIVE_LINKMIC_VIDEO_RENDER_MODE, classDetail.data.mixStreamRenderModeParsed)

            // 实时字字幕信息
            val subtitleSettingVO = PLVLiveSubtitleSettingVO.fromLiveDetail(classDetail)
            set(PLVChannelFeature.LIVE_SUBTITLE_SETTING, subtitleSettingVO)
        }
    }
}
