/*
 * Serializable data class for a checking scene and its task with finished and unfinished counts;
 * isComplete defaults to 0 and dep to null.
 */
package com.teldatro.model.ungroup

import java.io.Serializable

data class CheckingScenery(var sceneId: Int?, var sceneName: String, var finishCount: Int?, var unfinishCount: Int?,
                           var taskId: String?, var taskName: String?, var executionNames: List<String>?, var times: String?, var isComplete: Int = 0,
                           var dep: FavorShop? = null
                           ,var haveImage: Boolean) : Serializable
