/*
 * Carries no data; AttendanceApplicationFragment rereads its cached apply types on receipt.
 */
package com.teldatro.lib_sign.event

class GroupIsApplyEvent
