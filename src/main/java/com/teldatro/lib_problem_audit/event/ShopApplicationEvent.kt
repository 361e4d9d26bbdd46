/*
 * Event class whose only state is a read-only list of ApplicationNameBean entries.
 */
package com.teldatro.lib_problem_audit.event

import com.teldatro.model.problemaudit.ApplicationNameBean

class ShopApplicationEvent (val list: List<ApplicationNameBean>)
