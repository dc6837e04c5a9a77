/*
 * Drives the registration screen inside the home activity and checks it field by field: validation
 * and the submit button's enabling, a full registration followed by sign-in and a profile
 * read-back, the multi-choice dialog, a recycled row bound to another field, and the postcode
 * search dialog. Each test starts from setUp, which launches home through TestSupport, opens the
 * account tab and taps the register button. It then runs the looper before looking up the field
 * list and the shown fragment. Rows are addressed by adapter position, and the fragment's
 * fieldValues and registerValues maps are read to check what each row stored.
 */
package com.obvotec.agylia.agylia

import android.Manifest
import android.app.AlertDialog
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvotec.agylia.agylia.CustomUi.TranslatedTextInputLayout
import com.obvotec.agylia.agylia.HomeActivity.HomeActivity
import com.obvotec.agylia.agylia.LoginFlow.AuthLoginDialogFragment
import com.obvotec.agylia.agylia.LoginFlow.Register.RegisterFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** The registration screen, from the signed-out account tab; rows: Email, Name, Postcode, Department, Interests. */
class RegisterTest : AppTest() {

    private lateinit var home: HomeActivity
    private lateinit var fields: RecyclerView
    private lateinit var register: RegisterFragment

    @Before
    fun setUp() {
        home = TestSupport.launchHome().get()
        home.go(R.id.account_nav)
        home.tap(R.id.register_btn)
        // waitUntil with a condition that never holds returns false after running the main looper
        // for the whole time. Here that is 20 steps of 100 ms, so two seconds of app time pass
        // before the field list is looked up.
        TestSupport.waitUntil(2) { false }
        fields = home.findViewById(R.id.register_fields_list)
        register = home.shown() as RegisterFragment
    }

    private fun input(row: Int): EditText = fields.row(row).findViewById(R.id.fieldEditText)

    @Test
    fun aBadValueShowsItsErrorAndSubmittingRegistersTheUser() {
        // System.nanoTime makes the address differ from run to run, so repeated runs do not
        // register the same email twice.
        val email = "new" + System.nanoTime() + "@example.com"
        val emailLayout = fields.row(0).findViewById<TranslatedTextInputLayout>(R.id.fieldLayout)
        input(0).setText("not-an-email")
        assertEquals("Email address not valid", emailLayout.error)
        input(0).setText(email)
        assertNull(emailLayout.error)
        input(1).setText("Nia New")
        // With email and name filled the button stays disabled, and typing the password is what
        // enables it.
        assertFalse(home.findViewById<Button>(R.id.submit_btn).isEnabled)
        home.type(R.id.password_txt, "Welcome1!")
        assertTrue(home.findViewById<Button>(R.id.submit_btn).isEnabled)
        // Spinner position 1 is expected to be stored as Sales. One second of looper time lets the
        // selection reach the fragment before submitting.
        fields.row(3).findViewById<Spinner>(R.id.choices_lst).setSelection(1, false)
        TestSupport.waitUntil(1) { false }

        home.tap(R.id.submit_btn)
        // With its default of 20 seconds, the wait ends as soon as the login dialog is the shown
        // screen, so a successful registration ends on sign-in.
        assertTrue(TestSupport.waitUntil { home.shown() is AuthLoginDialogFragment })
        TestSupport.signIn(email, "Welcome1!")
        // The profile is read after signing in with the new address, so the assertions check what
        // the server stored for that user.
        val values = answer<Map<String, Any>> { TestSupport.app.userProfileService.fetchProfileValues(it) }
        assertEquals("Nia New", values["Name"])
        assertEquals("Sales", values["Department"])
    }

    @Test
    fun multiChoiceOkKeepsTheChoiceAndCancelKeepsThePrevious() {
        val interests = fields.row(4)
        // choose clicks the Interests row to open its dialog, clicks the given row of the latest
        // dialog's list and closes it with the given button. It then runs one second of looper
        // time so the row text and registerValues can update.
        fun choose(row: Int, button: Int) {
            interests.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<RecyclerView>(R.id.values_list).row(row).performClick()
            dialog.findViewById<Button>(button).performClick()
            TestSupport.waitUntil(1) { false }
        }
        choose(0, R.id.okay_btn)
        assertEquals("Safety", interests.findViewById<TextView>(R.id.selected_values).text.toString())
        assertEquals(listOf("Safety"), register.registerValues["Interests"])
        // Picking the second value and then cancelling must leave both the row text and
        // registerValues at the earlier Safety choice.
        choose(1, R.id.cancel_btn)
        assertEquals("Safety", interests.findViewById<TextView>(R.id.selected_values).text.toString())
        assertEquals(listOf("Safety"), register.registerValues["Interests"])
    }

    @Test
    fun aReboundRowKeepsToItsNewFieldAndAChoiceMadeStays() {
        // Recycling binds the postcode row's holder to the Name field, as scrolling does.
        fields.row(2)
        // Binding position 1 into the holder that showed position 2 makes one holder carry the
        // Name field. The checks below show that input then goes only to the new field.
        val holder = fields.findViewHolderForAdapterPosition(2)!!
        fields.adapter!!.bindViewHolder(holder, 1)
        val name = holder.itemView.findViewById<EditText>(R.id.fieldEditText)
        name.requestFocus()
        TestSupport.waitUntil(1) { false }
        // Focusing the postcode row opens the map dialog, as the postcode test shows. Since no
        // dialog appears, the holder no longer acts as the postcode row.
        assertNull(ShadowDialog.getLatestDialog())
        name.setText("Nia New")
        assertEquals("Nia New", register.fieldValues["Name"])
        // Postcode must stay empty while Name takes the text, so the earlier binding no longer
        // writes to its old field.
        assertEquals("", register.fieldValues["Postcode"])

        fields.row(3).findViewById<Spinner>(R.id.choices_lst).setSelection(2, false)
        TestSupport.waitUntil(1) { false }
        // notifyItemChanged rebinds the Department row, and the Support choice made at spinner
        // position 2 must survive that rebind in registerValues.
        fields.adapter!!.notifyItemChanged(3)
        TestSupport.waitUntil(1) { false }
        assertEquals("Support", register.registerValues["Department"])
    }

    @Test
    fun thePostcodeSearchFillsTheFieldAndAnUnknownPostcodeAlerts() {
        // The device is where no postcode is near: the map opens and the field stays empty.
        shadowOf(TestSupport.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The last known GPS location is a Location with no coordinates set. Together with the
        // granted permissions, this lets focusing the postcode field run a location lookup before
        // the map dialog shows.
        shadowOf(home.getSystemService(LocationManager::class.java))
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER))
        val postcode = input(2)
        postcode.requestFocus()
        TestSupport.waitUntil(1) { false }
        val map = ShadowDialog.getLatestDialog()
        assertEquals("", postcode.text.toString())
        // The lowercase, unspaced entry comes back as SW1A 2AA in both the field and fieldValues,
        // so the search result fills the field, not the typed text.
        map.findViewById<EditText>(R.id.postcode_txt).setText("sw1a2aa")
        map.findViewById<View>(R.id.search_btn).performClick()
        assertTrue(TestSupport.waitUntil { postcode.text.toString() == "SW1A 2AA" })
        assertEquals("SW1A 2AA", register.fieldValues["Postcode"])

        map.findViewById<EditText>(R.id.postcode_txt).setText("ZZ9 9ZZ")
        map.findViewById<View>(R.id.search_btn).performClick()
        // An unknown postcode raises an alert with the asserted title and leaves the earlier
        // result in the field.
        assertTrue(TestSupport.waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null })
        assertEquals("Requested postcode not found", shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).title.toString())
        assertEquals("SW1A 2AA", postcode.text.toString())
    }
}
