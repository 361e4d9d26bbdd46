/*
 * Carries user, optional company, app and conversation ids together with an InputModel and a
 * ParametersModel.
 */
package com.teldatro.model.im

data class GenerateImageModel(
    var userId: String,
    var companyId: String?,
    var appCode: String,
    var conversationId: String,
    var input: InputModel,
    var parameters: ParametersModel,
)
