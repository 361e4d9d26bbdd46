/*
 * A Gson type token for reading a JSON array as a List of CloudAlgoArea.
 */
package com.dallalix.lib_video.activity

import com.google.gson.reflect.TypeToken
import com.teldatro.model.ai.event.CloudAlgoArea

class ContourEdgePointsTypeToken : TypeToken<List<CloudAlgoArea>>()
