/*
 * Empty class with no members, so the type alone is the signal.
 */
package com.teldatro.event.problem

class CheckProblemOperateFinishedEvent
