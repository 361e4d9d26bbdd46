package com.teldatro.speech_recognition.utils

import org.json.JSONObject
import org.json.JSONTokener

/**
 * Reads the text out of a dictation (iat) result of the speech recognizer: the result is
 * {"ws":[{"cw":[{"w":"word"}, ...]}, ...]}; the first candidate word of each segment is joined.
 */
object JsonParser {

    @JvmStatic
    fun parseIatResult(json: String?): String {
        val ret = StringBuilder()
        if (json.isNullOrEmpty()) {
            return ret.toString()
        }
        try {
            val joResult = JSONObject(JSONTokener(json))
            val words = joResult.optJSONArray("ws") ?: return ret.toString()
            for (i in 0 until words.length()) {
                // The first candidate is the best one.
                val items = words.getJSONObject(i).optJSONArray("cw") ?: continue
                if (items.length() > 0) {
                    ret.append(items.getJSONObject(0).optString("w"))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ret.toString()
    }
}
