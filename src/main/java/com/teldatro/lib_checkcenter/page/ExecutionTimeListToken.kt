/*
 * A Gson type token that carries the generic type List<ExecutionTime>, so JSON can be deserialized
 * into that list.
 */
package com.teldatro.lib_checkcenter.page

import com.google.gson.reflect.TypeToken
import com.teldatro.model.CheckCenter.ExecutionTime

class ExecutionTimeListToken : TypeToken<List<ExecutionTime>>()
