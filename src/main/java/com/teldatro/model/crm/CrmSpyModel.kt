/*
 * Pairs a last-time string, which may be null, with a required SpyPageModel page.
 */
package com.teldatro.model.crm

data class CrmSpyModel(var lastTime: String?,
                       var page: SpyPageModel)
