package com.teldatro.model.problem

import java.io.Serializable

/**
 * A choice of the problem appeal / filter dialogs: id, name and whether it is ticked (isCheck).
 * isHaveIcon: the picture centre's filter shows an icon beside the choice.
 * Serializable: the chosen creators are passed to the statistics screen as a list.
 */
class ProblemAppealBean(
    var id: Int,
    var name: String,
    var isCheck: Boolean,
    var isHaveIcon: Boolean = false
) : Serializable
