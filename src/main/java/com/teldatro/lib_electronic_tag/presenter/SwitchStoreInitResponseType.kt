/*
 * Gson type token preserving TagCommonResponse<InitResponseData> at runtime for
 * SwitchStorePresenter's SDK init reply.
 */
package com.teldatro.lib_electronic_tag.presenter

import com.google.gson.reflect.TypeToken
import com.teldatro.model.electronictag.InitResponseData
import com.teldatro.model.electronictag.TagCommonResponse

internal class SwitchStoreInitResponseType: TypeToken<TagCommonResponse<InitResponseData>>()
