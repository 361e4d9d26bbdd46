/*
 * Gson type token keeping TagCommonResponse<PriceTagListResponse> generics at runtime for
 * PriceTagPushPresenter's list parse.
 */
package com.teldatro.lib_electronic_tag.presenter

import com.google.gson.reflect.TypeToken
import com.teldatro.model.electronictag.PriceTagListResponse
import com.teldatro.model.electronictag.TagCommonResponse

internal class PriceTagPushListResponseType: TypeToken<TagCommonResponse<PriceTagListResponse>>()
