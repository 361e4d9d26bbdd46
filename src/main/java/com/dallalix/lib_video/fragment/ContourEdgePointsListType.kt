/*
 * Gson type token describing a nullable list of nullable CloudAlgoArea values.
 */
package com.dallalix.lib_video.fragment

import com.google.gson.reflect.TypeToken
import com.teldatro.model.ai.event.CloudAlgoArea

class ContourEdgePointsListType : TypeToken<List<CloudAlgoArea?>?>() // CloudAlgoArea 列表的 Gson 类型
