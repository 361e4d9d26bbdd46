/*
 * Carries no data; an instance signals only through its type.
 */
package com.teldatro.lib_data_board.event

class EnterSecondFloorEvent {
}
