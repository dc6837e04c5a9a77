/*
 * A task with its comment thread and evidence attachments; of the task itself only its id is
 * modelled.
 */
package com.obvotec.agylia.agylia.Data.Catalogue

import com.obvotec.agylia.agylia.Data.Attachment

class TaskItem {
    var task: Task? = null
    var comments: MutableList<TaskComment> = ArrayList()
    var evidence: List<Attachment> = ArrayList()

    class Task {
        var id: String? = null
    }
}
