/*
 * Gson type token for reading a nullable list of nullable CloudAlgoArea entries.
 */
package com.dallalix.lib_video.fragment

import com.google.gson.reflect.TypeToken
import com.teldatro.model.ai.event.CloudAlgoArea

class CloudContourEdgePointsListType : TypeToken<List<CloudAlgoArea?>?>() // CloudAlgoArea 列表的 Gson 类型
