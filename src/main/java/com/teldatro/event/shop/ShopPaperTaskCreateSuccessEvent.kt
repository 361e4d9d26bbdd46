package com.teldatro.event.shop

/**
 * Posted when a spread task has been created for a shop paper; paperId names the paper.
 */
class ShopPaperTaskCreateSuccessEvent(val paperId: String)
