/*
 * Declares an empty class with no fields or behaviour.
 */
package com.teldatro.model.ai.event

class AiEventBean {
}
