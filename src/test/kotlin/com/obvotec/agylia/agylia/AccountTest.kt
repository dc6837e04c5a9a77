/*
 * Exercises the account screens of a launched HomeActivity: signing in and out, the certificates
 * list with the PDF it opens, and the profile form. Each test finds views by id with the
 * AccountSupport helpers and waits on TestSupport.waitUntil for asynchronous replies. It then
 * checks both what the screen shows and what the user service has stored. Tests that start from
 * Landings.home begin signed in; the profile test signs in a second user whose answers fill the
 * form. The certificates test changes the process-wide default time zone and restores it in a
 * finally block.
 */
package com.obvotec.agylia.agylia

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.databinding.adapter.CertificateDataAdapter
import com.obvotec.agylia.agylia.LoginFlow.AccountDialogFragment
import com.obvotec.agylia.agylia.LoginFlow.AuthLoginDialogFragment
import com.obvotec.agylia.agylia.LoginFlow.Register.ProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.TimeZone

class AccountTest : AppTest() {

    /**
     * A getter, so each access reads the service from the current TestSupport.app rather than one
     * captured when the test object was built.
     */
    private val users
        get() = TestSupport.app.userProfileService

    @Test
    fun signInStoresTheUserAndAWrongPasswordDoesNot() {
        // launchHome is called without signIn, so the user starts signed out and the account
        // destination shows the sign-in form.
        val home = TestSupport.launchHome().get()
        home.go(R.id.account_nav)
        home.type(R.id.username_txt, "learner@example.com")
        home.type(R.id.password_txt, "wrong")
        home.tap(R.id.sign_in_btn)
        // The rejection arrives asynchronously, so the test waits for a non-empty message rather
        // than reading the field straight after the tap.
        TestSupport.waitUntil { home.text(R.id.message_txt).isNotEmpty() }
        assertEquals("Invalid username or password", home.text(R.id.message_txt))
        assertFalse(users.isSignedIn())

        // The username typed earlier is still in its field, so only the password changes for the
        // second attempt.
        home.type(R.id.password_txt, "Passw0rd!")
        home.tap(R.id.sign_in_btn)
        // A successful sign-in replaces the sign-in dialog with AccountDialogFragment, and the
        // name check below reads that fragment's view.
        assertTrue(TestSupport.waitUntil { home.shown() is AccountDialogFragment })
        assertEquals("u-1", users.userUID)
        assertEquals("Lee Learner", home.text(R.id.user_name_txt))
    }

    @Test
    fun logoutClearsTheUser() {
        val home = Landings.home()
        home.go(R.id.account_nav)
        // Landings.home signs in before launching, so the account destination opens directly on
        // the account dialog.
        assertTrue(TestSupport.waitUntil(5) { home.shown() is AccountDialogFragment })
        // The config list holds the lines of user-info/order.txt.
        assertEquals(3, home.findViewById<RecyclerView>(R.id.config_list).adapter!!.itemCount)
        home.tap(R.id.logout_btn)
        // A condition that never holds, used as a fixed pause so logout's work finishes before the
        // stored state is read.
        TestSupport.waitUntil(2) { false }
        assertFalse(users.isSignedIn())
        // Logging out also removes the stored profile, not only the signed-in flag.
        assertNull(users.getUserProfileFromRealm())
        assertTrue(home.shown() is AuthLoginDialogFragment)
    }

    @Test
    fun theCertificatesListOpensACertificatesPdf() {
        // The first certificate's 10:00 UTC is already the next day at UTC+14.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati"))
        // setDefault changes the zone for the whole process, so it is restored in finally even
        // when an assertion in certificates fails.
        try {
            certificates()
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /**
     * Run only from the test above, after the zone is switched, because the row dates are
     * formatted in the default zone.
     */
    private fun certificates() {
        val home = Landings.home()
        home.go(R.id.account_nav)
        TestSupport.waitUntil(5) { home.shown() is AccountDialogFragment }
        home.tap(R.id.certBtn)
        // The certificates list opens in a dialog, so it is reached through Robolectric's record
        // of the latest dialog, not through the activity's views.
        TestSupport.waitUntil { ShadowDialog.getLatestDialog() != null }
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.certificates_list)
        // row scrolls to the position and waits for layout, so by the time the item count is read
        // the adapter has been filled.
        val first = list.row(0)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("Fire Safety Awareness", first.findViewById<TextView>(R.id.certificate_name_txt).text.toString())
        // Worked through: 10:00 UTC plus 14 hours is 00:00 of the next day, so the row shows Mar 2
        // although the UTC date is Mar 1.
        assertEquals("Mar 2, 2024", first.findViewById<TextView>(R.id.certificate_date_txt).text.toString())

        first.performClick()
        // Robolectric records the started Intent instead of launching it; nextStartedActivity
        // takes it so its extras can be checked.
        val opened = shadowOf(home).nextStartedActivity
        assertEquals("u-1", opened.getStringExtra("UID"))
        assertEquals("cert-1", opened.getStringExtra("CERTID"))
        // The recorded Intent is handed to a real PDFRenderActivity, so its UID and CERTID extras
        // drive the fetch and rendering.
        val pdf = Robolectric.buildActivity(PDFRenderActivity::class.java, opened).setup().get()
        val pages = pdf.findViewById<LinearLayout>(R.id.pages_layout)
        // The wait ends on either a rendered page or an error message; the empty-message assertion
        // that follows tells the two apart.
        assertTrue(TestSupport.waitUntil { pages.childCount > 1 || pdf.text(R.id.pdf_message_txt).isNotEmpty() })
        // the server's certificate has one page; the layout holds the message and the page's image
        assertEquals("", pdf.text(R.id.pdf_message_txt))
        // Index 0 holds the message view, so a count of 2 means exactly one page image was added.
        assertEquals(2, pages.childCount)
        assertTrue(pages.getChildAt(1) is ImageView)

        // Emptied, the list's one row says so, with no date and no certificate to open.
        (list.adapter as CertificateDataAdapter).setCertificates(emptyList())
        // After setCertificates(emptyList()) the adapter still shows one row, the placeholder,
        // which is why position 0 exists.
        val placeholder = list.row(0)
        assertEquals(home.getString(R.string.no_certificates), placeholder.findViewById<TextView>(R.id.certificate_name_txt).text.toString())
        assertEquals("", placeholder.findViewById<TextView>(R.id.certificate_date_txt).text.toString())
        assertFalse(placeholder.hasOnClickListeners())
    }

    @Test
    fun theProfileShowsTheUsersAnswersAndSavesThem() {
        // The second user is signed in because the assertions below expect that user's stored
        // name, department and interests.
        val home = Landings.home("second@example.com" to "Secret123!")
        home.go(R.id.account_nav)
        TestSupport.waitUntil(5) { home.shown() is AccountDialogFragment }
        home.tap(R.id.user_holder)
        // The safe call keeps the wait going while the list is not yet inflated, instead of
        // throwing.
        assertTrue(TestSupport.waitUntil { home.findViewById<RecyclerView>(R.id.register_fields_list)?.adapter != null })
        assertTrue(home.shown() is ProfileFragment)
        val fields = home.findViewById<RecyclerView>(R.id.register_fields_list)
        // Row positions follow the registration fields' order: row 1 is the name text, row 3 the
        // department spinner and row 4 the multi-choice summary.
        val name = fields.row(1).findViewById<TextView>(R.id.fieldEditText)
        assertEquals("Sam Second", name.text.toString())
        assertEquals("Sales", fields.row(3).findViewById<Spinner>(R.id.choices_lst).selectedItem)
        assertEquals("Wellbeing", fields.row(4).findViewById<TextView>(R.id.selected_values).text.toString())

        // Only the name is changed, so the saved Department value checks that a save keeps
        // untouched answers.
        name.text = "Sam Changed"
        home.tap(R.id.submit_btn)
        assertTrue(TestSupport.waitUntil { home.text(R.id.message_txt) == "Profile saved" })
        // answer blocks until fetchProfileValues calls back, so these are the values held after
        // the save, not the form's own text.
        val values = answer<Map<String, Any>> { users.fetchProfileValues(it) }
        assertEquals("Sam Changed", values["Name"])
        assertEquals("Sales", values["Department"])
    }
}
