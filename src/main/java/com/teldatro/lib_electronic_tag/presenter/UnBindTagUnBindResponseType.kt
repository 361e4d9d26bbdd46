/*
 * Gson type token for unbind replies, with the payload left as a wildcard.
 */
package com.teldatro.lib_electronic_tag.presenter

import com.google.gson.reflect.TypeToken
import com.teldatro.model.electronictag.TagCommonResponse

internal class UnBindTagUnBindResponseType: TypeToken<TagCommonResponse<*>>()
