/*
 * Declares an empty class, so only its type carries meaning.
 */
package com.teldatro.lib_problem_audit.event

class RefreshAuditListEvent
