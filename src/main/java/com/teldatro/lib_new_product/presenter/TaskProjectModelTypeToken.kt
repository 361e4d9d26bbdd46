/*
 * Captures TaskProjectModel as a runtime Type for Gson object parsing.
 */
package com.teldatro.lib_new_product.presenter

import com.google.gson.reflect.TypeToken
import com.teldatro.lib_new_product.bean.TaskProjectModel

class TaskProjectModelTypeToken : TypeToken<TaskProjectModel>()
