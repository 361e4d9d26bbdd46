/*
 * Plain class constructed with an integer action argument and no members.
 */
package com.teldatro.model.aicheck.event

class AiEventExitBean(action: Int) {
}
