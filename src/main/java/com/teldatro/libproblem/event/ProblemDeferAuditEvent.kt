package com.teldatro.libproblem.event

/**
 *问题延期审批
 */
class ProblemDeferAuditEvent()
