/*
 * Decrypts an encrypted video-info body into a PLVVodVideoJsonVO, picks a playable URL from that
 * object, and adds or strips an underscore suffix on video ids. It also writes a token or the
 * video JSON to local files, and wraps a blocking HTTP fetch in an Observable. The object returned
 * by decryptVideoJson is the type that getVideoUrl and writeVideoJson take. The object keeps no
 * state, and @JvmStatic lets Java callers use the methods as static.
 */
package com.pelrinex.livescenes.playback.vod

import android.util.Base64
import com.google.gson.JsonObject
import com.pelrinex.foundationsdk.net.api.api_common_network_request
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking
import net.torlevo.android.player.business.scene.common.model.api.vo.PLVVodVideoJsonVO
import net.torlevo.android.player.business.scene.common.model.api.vo.PLVVodVideoType
import net.torlevo.android.player.business.scene.common.model.api.vo.getCdnTypeList
import net.torlevo.android.player.business.scene.common.model.api.vo.getVideoType
import net.torlevo.android.player.sdk.foundation.data.decodeBase64
import net.torlevo.android.player.sdk.foundation.data.decryptAES
import net.torlevo.android.player.sdk.foundation.data.md5
import net.torlevo.android.player.sdk.foundation.json.decodeFromJson
import net.torlevo.android.player.sdk.foundation.json.toJson
import net.torlevo.android.player.sdk.foundation.lang.setHttpQueryParameter
import java.io.File
import java.io.IOException

object PLVPlaybackVodVideoAdapter {

    @JvmStatic
    fun decryptVideoJson(encBody: String?, videoId: String): PLVVodVideoJsonVO? {
        return encBody?.let { dynamicBody ->
            // key and iv are the two halves of the video id's md5
            videoId.md5().let {
                // The first 16 characters become the key and the next 16 the IV; substring throws
                // if the md5 string has fewer than 32 characters.
                val keyIv = it.substring(0, 16) to it.substring(16, 32)

                // The decrypted bytes are read as UTF-8 text, which is Base64 that is decoded with
                // flag 0 and then parsed. A null at any step, including a null encBody, makes the
                // whole result null.
                dynamicBody.decryptAES(keyIv.first, keyIv.second)?.toString(Charsets.UTF_8)?.let {
                    it.decodeBase64(0).decodeFromJson<PLVVodVideoJsonVO>()
                }
            }
        }
    }

    @JvmStatic
    fun getVideoUrl(videoJson: PLVVodVideoJsonVO, token: String?): String? {
        return when (videoJson.getVideoType()) {
            PLVVodVideoType.SOURCE -> {
                videoJson.play_source_url
            }

            PLVVodVideoType.MP4 -> {
                videoJson.mp4?.getOrNull(0)
            }

            PLVVodVideoType.UNENCRYPTED_M3U8, PLVVodVideoType.ENCRYPTED_M3U8 -> {
                // Only the first HLS URL and the first CDN route are used, and a missing one
                // returns null. A null token is sent as an empty "token" value.
                val hlsUrl = videoJson.hls?.getOrNull(0) ?: return null
                val route = videoJson.getCdnTypeList().getOrNull(0) ?: return null
                hlsUrl.setHttpQueryParameter(
                    "route" to route,
                    "token" to (token ?: ""),
                )
            }
        }
    }

    @JvmStatic
    fun fixVideoId(srcVideoId: String, withUnderline: Boolean): String {
        // An id that already matches the wanted form comes back unchanged: "abc" with true gives
        // "abc_a", and "abc_a" with false gives "abc". An empty id with true throws on
        // srcVideoId[0].
        return if (srcVideoId.contains("_") == withUnderline) {
            srcVideoId
        } else {
            if (withUnderline) {
                srcVideoId + "_" + srcVideoId[0]
            } else {
                srcVideoId.substringBefore("_")
            }
        }
    }

    @Throws(IOException::class)
    @JvmStatic
    fun writeChecksum(file: File, token: String) {
        // createNewFile does nothing when the file exists, and writeText then overwrites its
        // content.
        file.createNewFile()
        file.writeText(token)
    }

    @JvmStatic
    fun writeVideoJson(file: File, videoJson: PLVVodVideoJsonVO) {
        file.createNewFile()
        file.writeText(videoJson.toJson())
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    @JvmStatic
    fun requestPdxData(url: String): Observable<ByteArray> {
        return Observable.create<ByteArray> {
            try {
                // runBlocking holds the subscribing thread until the request and decoding finish.
                val bytes = runBlocking {
                    val response = api_common_network_request.get(url)
                    // The response must be a JSON object with a string "body" field, and a parse
                    // failure throws into the catch below.
                    val body = response.string().decodeFromJson<JsonObject>()!!["body"].asString
                    Base64.decode(body, Base64.DEFAULT)
                }
                it.onNext(bytes)
                it.onComplete()
            } catch (t: Throwable) {
                // tryOnError drops the error instead of throwing when the subscriber has already
                // disposed.
                it.tryOnError(t)
            }
        }
    }

}
