package com.teldatro.model.detective

data class TaskTemplateParent (
        var data:MutableList<TaskTemplateCheck>
)
