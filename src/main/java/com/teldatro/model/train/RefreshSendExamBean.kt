package com.teldatro.model.train

/**
 * EventBus event sent by the web page when an exam of a course chapter is handed in: the paper
 * and the score reached, to be saved for the chapter.
 */
class RefreshSendExamBean(val paperId: String?, val score: Int)
