/*
 * Tests an event item's landing: enrolling in a session and cancelling it through the enrol
 * dialog, a full session that opens no dialog, and the register-interest button. Each session is
 * read as its row's texts joined with " | ", so the checks match on endings such as " seats |
 * Enrolled". tapSession returns the dialog found under its fragment tag, or null when the tap
 * opened none.
 */
package com.obvotec.agylia.agylia

import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class EventTest : AppTest() {

    /** Latest start first: 0 sess-full (no seats), 1 sess-open, 2 sess-past (attended). */
    private fun tapSession(landing: Fragment, position: Int): AlertDialog? {
        Landings.row(landing, R.id.sessions_list, position).performClick()
        TestSupport.waitUntil(1) { false }
        // Null when no EnrolActionDialogFragment was added, which is how a session with no seats
        // is told apart.
        return (landing.parentFragmentManager.findFragmentByTag("EnrolActionDialogFragment") as DialogFragment?)?.dialog as AlertDialog?
    }

    private fun session(landing: Fragment, position: Int) = Landings.texts(Landings.row(landing, R.id.sessions_list, position))

    @Test
    fun enrolAndCancelASessionThroughTheDialog() {
        val landing = Landings.open(Landings.home(), "item-event")
        assertTrue(session(landing, 1).endsWith(" seats | NotEnrolled"))
        // For a row reading "Name | 4 seats | NotEnrolled", the text after the first " | " and
        // before " seats" gives 4, so after enrolling the row should read 3 seats.
        val seats = session(landing, 1).substringAfter(" | ").substringBefore(" seats").toInt()

        tapSession(landing, 1)!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(TestSupport.waitUntil(5) { session(landing, 1).endsWith(" | ${seats - 1} seats | Enrolled") })

        // The same positive button now offers cancellation, since the session is enrolled.
        val cancel = tapSession(landing, 1)!!.getButton(AlertDialog.BUTTON_POSITIVE)
        assertEquals("Cancel enrolment", cancel.text.toString())
        cancel.performClick()
        assertTrue(TestSupport.waitUntil(5) { session(landing, 1).endsWith(" | $seats seats | NotEnrolled") })
    }

    @Test
    fun aFullSessionOpensNoDialog() {
        val landing = Landings.open(Landings.home(), "item-event")
        assertTrue(session(landing, 0).contains(" | 0 seats | "))
        assertNull(tapSession(landing, 0))
    }

    @Test
    fun aFailedInterestAnsweredAfterLeavingChangesNothing() {
        val home = Landings.home("second@example.com" to "Secret123!")
        val landing = Landings.open(home, "item-event")
        // The platform API cannot be reached.
        home.realmDB!!.realm.executeTransaction { home.agyliaApplication.getService("papi")!!.servicePort = 1 }
        Landings.view(landing, R.id.button_event_register_interest).performClick()
        home.onBackPressed()
        (home.supportFragmentManager.fragments[0] as NavHostFragment).childFragmentManager.executePendingTransactions()
        TestSupport.waitUntil(2) { false }
        assertFalse(landing.isAdded)
    }

    @Test
    fun registeringInterestDisablesTheButton() {
        val landing = Landings.open(Landings.home("second@example.com" to "Secret123!"), "item-event")
        val button = Landings.view(landing, R.id.button_event_register_interest) as Button
        assertTrue(button.isEnabled)
        button.performClick()
        // The button is disabled on click, before the server answers, and stays disabled once the
        // new label arrives.
        assertFalse(button.isEnabled)
        assertTrue(TestSupport.waitUntil(5) { button.text.toString() == "Interest registered" })
        assertFalse(button.isEnabled)
    }
}
