/*
 * Plain class with no fields, so instances compare by identity, not by value.
 */
package com.lc.media.components.base.event

class TalkStartEvent
