package com.teldatro.lib_patrol_shop.model

/**
 * Cruise task state (value object)
 *
 * Encapsulates all state information related to cruise tasks
 */
data class CruiseTaskState(
    /**
     * Shop ID
     */
    var shopId: String? = null,

    /**
     * Check type (0: On-site check, 1: Remote check)
     */
    var checkType: Int = 0,

    /**
     * Task ID (-1 indicates new task)
     */
    var taskId: String = "-1",

    /**
     * Template ID
     */
    var templateId: String? = null,

    /**
     * Template ID cache
     */
    var templateIdCache: String? = null,

    /**
     * Template name
     */
    var templateName: String? = null,

    /**
     * Whether it's a history task
     */
    var isHistory: Boolean = false,

    /**
     * Whether using template (1: Using template, 0: Not using template)
     */
    var isTemplate: Int = 0,

    /**
     * Previous value of isTemplate
     */
    var oldIsTemplate: Int = 0,

    /**
     * Whether to execute task creation
     */
    var isCreate: Boolean = false,

    /**
     * Whether including create task
     */
    var isCreateTask: Boolean = false,

    /**
     * Whether coming back after pause
     */
    var isFromSuspend: Boolean = false,

    /**
     * Whether coming from back operation
     */
    var isFromBack: Boolean = false,

    /**
     * Whether creating is necessary
     */
    var isNeedCreate: Boolean = true,

    /**
     * Sign out is necessary (0: unnecessary, 1: necessary)
     */
    var signOutNecessary: Int = 0,

    /**
     * Task creation time start
     */
    var createTimeStart: String = "",

    /**
     * Sign in pictures
     */
    var signinPics: String? = "",

    /**
     * Whether the task was created from a photo
     */
    var fromTakePhoto: Boolean = false

) {
    /**
     * Check if sign in pictures exist
     */
    fun hasSigninPics(): Boolean = !signinPics.isNullOrBlank()

    /**
     * Check if it's a valid task (not new and has a shop ID)
     */
    fun isValidTask(): Boolean = taskId != "-1" && !shopId.isNullOrBlank()

    /**
     * Check if it's a new task
     */
    fun isNewTask(): Boolean = taskId == "-1"

    /**
     * Check if it's on-site check
     */
    fun isOnSiteCheck(): Boolean = checkType == 0

    /**
     * Check if it's remote check
     */
    fun isRemoteCheck(): Boolean = checkType == 1

    /**
     * Check if using template
     */
    fun isUsingTemplate(): Boolean = isTemplate == 1

    /**
     * Check if sign out is necessary
     */
    fun needSignOut(): Boolean = signOutNecessary == 1

    /**
     * Update task ID
     */
    fun withTaskId(newTaskId: String): CruiseTaskState = copy(taskId = newTaskId)

    /**
     * Update template ID
     */
    fun withTemplateId(newTemplateId: String): CruiseTaskState = copy(templateId = newTemplateId)

    /**
     * Mark as created
     */
    fun markAsCreated(): CruiseTaskState = copy(isCreate = true, isHistory = true)
}
