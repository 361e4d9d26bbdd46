/*
 * Carries an AuditOrgBean together with an integer tier position.
 */
package com.teldatro.lib_problem_audit.event

import com.teldatro.model.problemaudit.AuditOrgBean

class ProblemOrganizationEvent(val auditOrgBean: AuditOrgBean, val tierPosition: Int)
