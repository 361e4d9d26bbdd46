/*
 * Holds a nested, mutable record: a status code and an optional codename around an optional list
 * of entries, each grouping titled text conversations and titled text-to-image exchanges. Only the
 * top-level codename and data and each entry's createTime may be null; every list and every inner
 * string is non-null.
 */
package com.teldatro.model.im

data class GptModel(
    var code: Int,
    var codename: String?,
    var data: Data?
) {
    data class Data(
        var res: List<Re>
    ) {
        data class Re(
            var createTime: String?,
            var titleMessages: List<TitleMessage>,
            var text2imgMessages: List<Text2ImgMessages>
        ) {

            data class Text2ImgMessages(
                var messages: List<Messages>,
                var title: String
            ) {
                /**
                 * Pairs a request's prompt with the produced output and its size; each half
                 * carries its own conversationId.
                 */
                data class Messages(
                    var responseMessage1: ResponseMessage1,
                    var responseMessage2: ResponseMessage2
                ) {
                    data class ResponseMessage1(
                        var prompt: String,
                        var conversationId: String
                    )

                    data class ResponseMessage2(
                        var `output`: String,
                        var size: String,
                        var conversationId: String
                    )
                }
            }


            data class TitleMessage(
                var messages: List<Message>,
                var title: String
            ) {
                data class Message(
                    var content: String,
                    var conversationId: String,
                    var role: String
                )
            }
        }
    }
}
