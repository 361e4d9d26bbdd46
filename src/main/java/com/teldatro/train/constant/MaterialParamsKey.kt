/*
 * String keys for material-list parameters, covering identity, offline caching, study progress,
 * binding and paper source. Each value equals its constant's name, so the keys stay distinct as
 * long as the names do.
 */
package com.teldatro.train.constant

/**
 * 资料列表参数KEY
 */
object MaterialParamsKey {

    /**
     * 资料PID
     */
    const val MATERIAL_ID = "MATERIAL_ID"

    /**
     * 资料缓存Key
     */
    const val MATERIAL_OFFLINE_CACHE_KEY = "MATERIAL_OFFLINE_CACHE_KEY"

    /**
     * 离线模式标识
     */
    const val MATERIAL_OFFLINE_MODE = "MATERIAL_OFFLINE_MODE"

    /**
     * 作弊时长
     */
    const val MATERIAL_CHEAT_TIME = "MATERIAL_CHEAT_TIME"

    /**
     * 学习次数
     */
    const val MATERIAL_STUDY_TURNS = "MATERIAL_STUDY_TURNS"

    /**
     * 总进度
     */
    const val MATERIAL_PROGRESS = "MATERIAL_PROGRESS"

    /**
     * 任务ID
     */
    const val MATERIAL_TASK_ID = "MATERIAL_TASK_ID"

    /**
     * 资料关联ID
     */
    const val MATERIAL_RELATION_ID = "MATERIAL_RELATION_ID"

    /**
     * 绑定类型(资料/课程)
     */
    const val MATERIAL_BIND_TYPE = "MATERIAL_BIND_TYPE"


    const val MATERIAL_LEARN_TYPE = "MATERIAL_LEARN_TYPE"


    /**
     * Paper source is described by three keys: a type, a project id and a shift id.
     */
    const val MATERIAL_PAPER_SOURCE_TYPE = "MATERIAL_PAPER_SOURCE_TYPE"

    const val MATERIAL_PAPER_SOURCE_PROJECT_ID = "MATERIAL_PAPER_SOURCE_PROJECT_ID"

    const val MATERIAL_PAPER_SOURCE_SHIFT_ID = "MATERIAL_PAPER_SOURCE_SHIFT_ID"
}
