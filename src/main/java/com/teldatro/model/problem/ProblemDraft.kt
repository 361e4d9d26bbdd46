/*
 * Holds draft content plus attachment strings, each of which may be null.
 */
package com.teldatro.model.problem

data class ProblemDraft(val content: String?, val videoAndImgAttachStr: String?, val attachment: String?)
