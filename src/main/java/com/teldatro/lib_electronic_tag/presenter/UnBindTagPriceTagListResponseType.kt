/*
 * Gson type token preserving TagCommonResponse<PriceTagListResponse> at runtime for
 * UnBindTagPresenter's list reply.
 */
package com.teldatro.lib_electronic_tag.presenter

import com.google.gson.reflect.TypeToken
import com.teldatro.model.electronictag.PriceTagListResponse
import com.teldatro.model.electronictag.TagCommonResponse

internal class UnBindTagPriceTagListResponseType: TypeToken<TagCommonResponse<PriceTagListResponse>>()
