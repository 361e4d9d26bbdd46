/*
 * Holds page arguments in memory, keyed by an owner id, with each owner getting its own map from
 * fixed string keys to values. Setters create the owner's map on the first write. Getters never
 * create one; they return a fixed default when the owner, the key, or a value of the expected type
 * is missing. remove drops an owner's values all at once, so later reads return defaults again.
 */
package com.teldatro.train.player.shared

object MaterialPageArgsStore {
    private const val KEY_MATERIAL_INFO_ID = "materialInfoId"
    private const val KEY_TYPES = "types"
    private const val KEY_TASK_ID = "taskId"
    private const val KEY_LEARN_TYPE = "learnType"
    private const val KEY_PROGRESS_MODE = "progressMode"
    private const val KEY_STUDY_TURNS = "studyTurns"
    private const val KEY_CHEAT_MODE_TIME = "cheatModeTime"
    private const val KEY_SOURCE_TYPE = "sourceType"
    private const val KEY_SOURCE_PROJECT_ID = "sourceProjectId"
    private const val KEY_SOURCE_SHIFT_ID = "sourceShiftId"
    private const val KEY_OFFLINE_CACHE_ENTRY = "offlineCacheEntry"
    private const val KEY_OFFLINE_CACHE_KEY = "offlineCacheKey"
    private const val KEY_RELATION_ID = "relationId"

    /**
     * This outer map is shared by every caller of the object for the life of the process, and only
     * remove takes entries out.
     */
    private val data = mutableMapOf<Int, MutableMap<String, Any>>()

    /**
     * getOrPut inserts an empty map on the first call for an owner, so later setters all write
     * into that same map.
     */
    private fun entry(ownerId: Int): MutableMap<String, Any> = data.getOrPut(ownerId) { mutableMapOf() }

    /**
     * Only creates the empty entry; every getter still returns its default until a value is set.
     */
    fun ensure(ownerId: Int) {
        entry(ownerId)
    }

    fun setMaterialInfoId(ownerId: Int, value: Int) {
        entry(ownerId)[KEY_MATERIAL_INFO_ID] = value
    }

    /**
     * Returns -1 when unset: getMaterialInfoId(5) gives -1 before setMaterialInfoId(5, 42) and 42
     * after it. The as? cast also turns a value of another type into the default instead of
     * throwing.
     */
    fun getMaterialInfoId(ownerId: Int): Int = data[ownerId]?.get(KEY_MATERIAL_INFO_ID) as? Int ?: -1

    fun setTypes(ownerId: Int, value: Int) {
        entry(ownerId)[KEY_TYPES] = value
    }

    /**
     * This getter, like those for progress mode, study turns and source type, defaults to 1 rather
     * than 0.
     */
    fun getTypes(ownerId: Int): Int = data[ownerId]?.get(KEY_TYPES) as? Int ?: 1

    fun setTaskId(ownerId: Int, value: Int) {
        entry(ownerId)[KEY_TASK_ID] = value
    }

    fun getTaskId(ownerId: Int): Int = data[ownerId]?.get(KEY_TASK_ID) as? Int ?: 0

    fun setLearnType(ownerId: Int, value: Int) {
        entry(ownerId)[KEY_LEARN_TYPE] = value
    }

    fun getLearnType(ownerId: Int): Int = data[ownerId]?.get(KEY_LEARN_TYPE) as? Int ?: 0

    fun setProgressMode(ownerId: Int, value: Int) {
        entry(ownerId)[KEY_PROGRESS_MODE] = value
    }

    fun getProgressMode(ownerId: Int): Int = data[ownerId]?.get(KEY_PROGRESS_MODE) as? Int ?: 1

    fun setStudyTurns(ownerId: Int, value: Int) {
        entry(ownerId)[KEY_STUDY_TURNS] = value
    }

    fun getStudyTurns(ownerId: Int): Int = data[ownerId]?.get(KEY_STUDY_TURNS) as? Int ?: 1

    fun setCheatModeTime(ownerId: Int, value: Int) {
        entry(ownerId)[KEY_CHEAT_MODE_TIME] = value
    }

    fun getCheatModeTime(ownerId: Int): Int = data[ownerId]?.get(KEY_CHEAT_MODE_TIME) as? Int ?: 0

    fun setSourceType(ownerId: Int, value: Int) {
        entry(ownerId)[KEY_SOURCE_TYPE] = value
    }

    fun getSourceType(ownerId: Int): Int = data[ownerId]?.get(KEY_SOURCE_TYPE) as? Int ?: 1

    fun setSourceProjectId(ownerId: Int, value: Int) {
        entry(ownerId)[KEY_SOURCE_PROJECT_ID] = value
    }

    fun getSourceProjectId(ownerId: Int): Int = data[ownerId]?.get(KEY_SOURCE_PROJECT_ID) as? Int ?: -1

    fun setSourceShiftId(ownerId: Int, value: Int) {
        entry(ownerId)[KEY_SOURCE_SHIFT_ID] = value
    }

    fun getSourceShiftId(ownerId: Int): Int = data[ownerId]?.get(KEY_SOURCE_SHIFT_ID) as? Int ?: 0

    fun setOfflineCacheEntry(ownerId: Int, value: Boolean) {
        entry(ownerId)[KEY_OFFLINE_CACHE_ENTRY] = value
    }

    fun getOfflineCacheEntry(ownerId: Int): Boolean = data[ownerId]?.get(KEY_OFFLINE_CACHE_ENTRY) as? Boolean ?: false

    fun setOfflineCacheKey(ownerId: Int, value: String) {
        entry(ownerId)[KEY_OFFLINE_CACHE_KEY] = value
    }

    fun getOfflineCacheKey(ownerId: Int): String = data[ownerId]?.get(KEY_OFFLINE_CACHE_KEY) as? String ?: ""

    fun setRelationId(ownerId: Int, value: Int) {
        entry(ownerId)[KEY_RELATION_ID] = value
    }

    fun getRelationId(ownerId: Int): Int = data[ownerId]?.get(KEY_RELATION_ID) as? Int ?: -1

    /**
     * Afterwards every getter for this ownerId returns its default until a setter runs again.
     */
    fun remove(ownerId: Int) {
        data.remove(ownerId)
    }
}
