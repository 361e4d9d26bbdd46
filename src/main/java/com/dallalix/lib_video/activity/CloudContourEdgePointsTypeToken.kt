/*
 * A Gson type token that lets Gson read a JSON array as a List of CloudAlgoArea.
 */
package com.dallalix.lib_video.activity

import com.google.gson.reflect.TypeToken
import com.teldatro.model.ai.event.CloudAlgoArea

class CloudContourEdgePointsTypeToken : TypeToken<List<CloudAlgoArea>>()
