/*
 * Carries no fields, so only its type tells receivers what happened.
 */
package com.teldatro.lib_checkcenter.event

class CheckOperateResultEvent
