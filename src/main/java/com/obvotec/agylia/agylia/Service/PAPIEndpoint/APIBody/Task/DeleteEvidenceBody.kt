/*
 * Request body naming the item, user reference and launch path of the evidence to delete.
 */
package com.obvotec.agylia.agylia.Service.PAPIEndpoint.APIBody.Task

class DeleteEvidenceBody(val itemId: String, val userRef: String, val launchPath: String)
