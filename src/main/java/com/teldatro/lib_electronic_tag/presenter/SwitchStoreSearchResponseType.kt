/*
 * Gson type token preserving TagCommonResponse<GetStoreListResponse> at runtime for
 * SwitchStorePresenter's store search reply.
 */
package com.teldatro.lib_electronic_tag.presenter

import com.google.gson.reflect.TypeToken
import com.teldatro.model.electronictag.GetStoreListResponse
import com.teldatro.model.electronictag.TagCommonResponse

internal class SwitchStoreSearchResponseType: TypeToken<TagCommonResponse<GetStoreListResponse>>()
