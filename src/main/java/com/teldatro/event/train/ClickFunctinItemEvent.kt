package com.teldatro.event.train

/**
 * A course type tapped in the training home's type grid: position carries the type's id (-1 is the
 * favourites entry), name its label.
 */
class ClickFunctinItemEvent(val position: Int, val name: String?)
