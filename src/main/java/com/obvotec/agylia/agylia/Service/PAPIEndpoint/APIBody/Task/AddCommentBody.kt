/*
 * Request body adding a commenter's comment to a task.
 */
package com.obvotec.agylia.agylia.Service.PAPIEndpoint.APIBody.Task

class AddCommentBody(val taskId: String, val commenterId: String, val comment: String)
