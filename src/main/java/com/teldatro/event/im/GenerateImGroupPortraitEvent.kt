/*
 * Empty class with no fields, so only its type carries any meaning.
 */
package com.teldatro.event.im

class GenerateImGroupPortraitEvent
