/*
 * Holds a template's name and id, both nullable, in a plain class without data-class equality.
 */
package com.teldatro.lib_patrol_shop.event

class TemplateChangeEvent(
    var templateName: String?,
    var templateId: String?
)
