/*
 * Realm record of one scheduled event session: its dates, deadlines, free seats and enrolment. The
 * companion holds attendance state strings as constants.
 */
package com.obvotec.agylia.agylia.Data.Catalogue

import io.realm.RealmObject
import java.util.Date

open class Session : RealmObject() {
    companion object {
        const val SESSIONSTATE_ATTENDED = "Attended"
        const val SESSIONSTATE_ATTENDING = "Attending"
        const val SESSIONSTATE_NOT_ATTENDED = "NotAttended"
    }

    var id: String = ""
    var status: String? = null
    var availableSeats: Int? = null
    var startDate: Date? = null
    /**
     * Only endDate is non-null; it defaults to the moment the object is created.
     */
    var endDate: Date = Date()
    var enrolmentDeadline: Date? = null
    var cancellationDeadline: Date? = null
    var enrolment: String? = null
}
