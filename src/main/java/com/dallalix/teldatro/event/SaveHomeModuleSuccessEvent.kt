/*
 * Field-less marker type; it carries no data beyond its type.
 */
package com.dallalix.teldatro.event

class SaveHomeModuleSuccessEvent
