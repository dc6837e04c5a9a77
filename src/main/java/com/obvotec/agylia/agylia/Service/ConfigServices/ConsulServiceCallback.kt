/*
 * Receives ConsulService results on the main thread: theme, scope, services, the task service and
 * config. Each method runs only after a successful fetch.
 */
package com.obvotec.agylia.agylia.Service.ConfigServices

import com.obvotec.agylia.agylia.Data.Application.ApplicationConfig
import com.obvotec.agylia.agylia.Data.Application.ApplicationScope
import com.obvotec.agylia.agylia.Data.Application.ApplicationService
import com.obvotec.agylia.agylia.Data.Application.ApplicationTheme
import com.obvotec.agylia.agylia.Data.TaskService

interface ConsulServiceCallback {
    fun fetchedTheme(theme: ApplicationTheme)
    fun fetchedScope(scope: ApplicationScope)
    fun fetchedService(services: List<ApplicationService>)
    fun fetchedTaskService(service: TaskService)
    fun fetchedConfig(config: ApplicationConfig)
}
