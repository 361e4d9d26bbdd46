/*
 * Pairs a name with a nullable list of task project models.
 */
package com.teldatro.lib_new_product.bean

data class TaskDetailModel(

    var name: String,

    var openShopTaskProjects: List<TaskProjectModel>?

)
