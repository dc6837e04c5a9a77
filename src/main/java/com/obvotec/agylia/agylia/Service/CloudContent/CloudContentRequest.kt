/*
 * Request body naming a file and the container that holds it.
 */
package com.obvotec.agylia.agylia.Service.CloudContent

class CloudContentRequest(val fileName: String, val container: String)
