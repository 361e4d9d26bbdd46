/*
 * Subclassing TypeToken lets Gson read OperationIdModel as the runtime target type.
 */
package com.teldatro.utils

import com.google.gson.reflect.TypeToken
import com.teldatro.model.train.OperationIdModel

class OperationIdTypeTokenTwo : TypeToken<OperationIdModel>()
