/*
 * One comment on a task: its text, the commenter's id and a timestamp string.
 */
package com.obvotec.agylia.agylia.Data.Catalogue

class TaskComment {
    var comment: String = ""
    var commenterId: String = ""
    var timestamp: String = ""
}
