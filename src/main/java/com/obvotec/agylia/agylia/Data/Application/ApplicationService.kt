/*
 * A named platform service endpoint; its port defaults to 443, the HTTPS port.
 */
package com.obvotec.agylia.agylia.Data.Application

import io.realm.RealmObject

open class ApplicationService : RealmObject() {
    var serviceName: String = ""
    var serviceAddress: String = ""
    var servicePort: Int = 443
}
