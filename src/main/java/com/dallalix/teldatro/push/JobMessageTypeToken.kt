/*
 * Subclassing TypeToken captures JobMessageModel as a runtime type Gson can deserialize into.
 */
package com.dallalix.teldatro.push

import com.google.gson.reflect.TypeToken
import com.teldatro.model.train.JobMessageModel

class JobMessageTypeToken : TypeToken<JobMessageModel>() {
}
