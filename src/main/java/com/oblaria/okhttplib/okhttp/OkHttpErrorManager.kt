package com.oblaria.okhttplib.okhttp

import java.io.Serializable

/**
 * ErrorManager
 */
interface OkHttpErrorManager : Serializable {
    /**
     *  When Http start, frontend display message
     * @param url RequestUrl
     */
    fun showOnStart(url: String?)

    /**
     * When Http request failed, frontend display message
     * @param errorCode errorCode
     * @param msg   errorMessage
     */
    fun showOnFailure(errorCode: Int, msg: String?)

    /**
     * Get error message for errorCode
     * @param errorCode  errorCode
     */
    fun getErrorMessage(errorCode: Int): String?

    /**
     * ResultMessage is not successful, get message response for frontend
     * @param resultCode  resultCode from backend
     */
    fun onResultMessage(resultCode: String?): String
}
