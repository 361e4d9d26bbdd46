/*
 * Fieldless non-data class, so equality and hashing fall back to identity.
 */
package com.lc.media.components.base.event

class TalkSuccessEvent
