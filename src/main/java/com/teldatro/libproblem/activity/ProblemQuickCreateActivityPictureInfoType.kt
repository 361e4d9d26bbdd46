/*
 * Gson type token for PictureInfo, used to parse JSON into that class.
 */
package com.teldatro.libproblem.activity

import com.google.gson.reflect.TypeToken
import com.teldatro.model.ungroup.PictureInfo

internal class ProblemQuickCreateActivityPictureInfoType : TypeToken<PictureInfo>() {

}
