/*
 * Carries a single visibility flag that is fixed at construction.
 */
package com.teldatro.model.aicheck.event

class AiKeyboardStateEvent(val isVisible: Boolean) {
}
