/*
 * Fieldless plain class, so distinct instances are unequal because equals uses identity.
 */
package com.lc.media.components.base.event

class TalkStopEvent
