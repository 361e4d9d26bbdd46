/*
 * Subclassing TypeToken captures OperationIdModel as a runtime type Gson can deserialize into.
 */
package com.dallalix.teldatro.push

import com.google.gson.reflect.TypeToken
import com.teldatro.model.train.OperationIdModel

class OperationIdTypeToken1 : TypeToken<OperationIdModel>() {
}
