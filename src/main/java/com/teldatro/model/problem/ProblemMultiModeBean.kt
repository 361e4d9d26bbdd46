/*
 * An open, memberless base class, so subclasses supply all of their own state.
 */
package com.teldatro.model.problem

open class ProblemMultiModeBean
