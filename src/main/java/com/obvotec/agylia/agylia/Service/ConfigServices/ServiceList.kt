/*
 * Decoded service list of one environment, with an optional task service.
 */
package com.obvotec.agylia.agylia.Service.ConfigServices

import com.obvotec.agylia.agylia.Data.Application.ApplicationService
import com.obvotec.agylia.agylia.Data.TaskService

class ServiceList {
    var services: List<ApplicationService> = ArrayList()
    var taskService: TaskService? = null
}
