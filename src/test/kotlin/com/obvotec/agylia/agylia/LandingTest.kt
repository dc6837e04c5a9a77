/*
 * Tests the item landings reached from the home screen: a file landing's status, attachments and
 * links, enrolment on a coaching item, licence locks under ecommerce, curriculum prerequisites,
 * and replies that arrive after the user has left. Landings.open makes the same viewContent call a
 * tap makes. opened() reads the URL of the activity Robolectric recorded instead of starting it.
 * The licence test adds a user to StubServer's paid set and removes it in finally.
 */
package com.obvotec.agylia.agylia

import com.obvotec.agylia.agylia.HomeActivity.HomeActivity
import com.obvotec.agylia.agylia.HomeActivity.ViewContentFragment.FileLandingFragment
import com.obvotec.agylia.agylia.HomeActivity.ViewContentFragment.VideoLandingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.Shadows.shadowOf
import server.StubServer

class LandingTest : AppTest() {

    private fun opened(home: HomeActivity): String {
        // Peeking does not consume the recorded intent; nextStartedActivity then removes it, so
        // the next call sees the following start.
        assertTrue(TestSupport.waitUntil(5) { shadowOf(home).peekNextStartedActivity() != null })
        return shadowOf(home).nextStartedActivity.dataString!!
    }

    @Test
    fun enrolledFileShowsStatusAttachmentsAndOpens() {
        // Signed out (null user), yet the stored item still shows Completed.
        val home = Landings.home(null)
        val landing = Landings.open(home, "item-guide") as FileLandingFragment
        assertEquals("Completed", Landings.text(landing, R.id.status_txt))
        // The attachment count arrives asynchronously, so the button text is polled.
        assertTrue(TestSupport.waitUntil(5) { Landings.text(landing, R.id.attachment_btn) == "2 attachments" })

        Landings.view(landing, R.id.open_btn).performClick()
        // Only the prefix is checked; the token after access_token= is not asserted.
        assertTrue(opened(home).startsWith("https://cdn.service.example/app-content/item-guide/guide.pdf?access_token="))

        Landings.view(landing, R.id.attachment_btn).performClick()
        TestSupport.waitUntil(1) { false }
        // The attachments list lives in its own bottom sheet fragment, so rows are found through
        // it; row 1 is the second attachment.
        Landings.row(landing.attachmentBottomSheet!!, R.id.attachment_list, 1).performClick()
        assertTrue(opened(home).startsWith("https://cdn.service.example/app-attachments/item-guide/glossary.txt?access_token="))
    }

    @Test
    fun enrolAndCancelChangeTheButtonAndTheServer() {
        val home = Landings.home()
        val landing = Landings.open(home, "item-coaching")
        // Reads the stored item on each call, so the value follows what the catalogue sync writes.
        fun status() = home.realmDB!!.getCatalogItemViaIdOrNull("item-coaching")!!.enrolmentStatus
        assertEquals("Enrol", Landings.text(landing, R.id.open_btn))

        Landings.view(landing, R.id.open_btn).performClick()
        // The button text changes before the stored status, so each is waited for separately.
        assertTrue(TestSupport.waitUntil(5) { Landings.text(landing, R.id.open_btn) == "Cancel" })
        // The catalogue sync brings the server's new status back.
        assertTrue(TestSupport.waitUntil(5) { status() == "PendingAdminApproval" })

        Landings.view(landing, R.id.open_btn).performClick()
        assertTrue(TestSupport.waitUntil(5) { Landings.text(landing, R.id.open_btn) == "Enrol" })
        assertTrue(TestSupport.waitUntil(5) { status() == "NotEnrolled" })
    }

    @Test
    fun answersThatComeAfterTheUserLeftALandingChangeNothing() {
        val home = Landings.home()
        // The nav host is the first fragment, and its child manager holds the landings, so
        // executing its transactions applies navigation at once.
        val screens = (home.supportFragmentManager.fragments[0] as NavHostFragment).childFragmentManager
        // A file's attachments and the curriculum's enrolment are asked for as the landing opens.
        for (id in listOf("item-guide", "item-curriculum")) {
            home.controller.viewContent(home.realmDB!!.getCatalogItemViaIdOrNull(id)!!, false)
            screens.executePendingTransactions()
            val landing = home.shown()!!
            home.onBackPressed()
            screens.executePendingTransactions()
            TestSupport.waitUntil(2) { false }
            // The landing must be detached so the replies for attachments and enrolment find no
            // landing to change.
            assertFalse(landing.isAdded)
        }
    }

    @Test
    fun licenceLocksUnpaidAndUnlocksPaid() {
        val home = Landings.home()
        // ecommerce is switched on after launch, so it applies to the landings opened below.
        TestSupport.app.getApplicationScope()!!.ecommerce = true
        fun openEnabled(id: String): Boolean {
            val landing = Landings.open(home, id)
            TestSupport.waitUntil(2) { false }
            // also presses back after reading, so each call returns home before the next item is
            // opened.
            return Landings.view(landing, R.id.open_btn).isEnabled.also { home.onBackPressed() }
        }
        assertFalse(openEnabled("item-guide"))
        assertFalse(openEnabled("item-video"))
        StubServer.state().paidUsers.add("u-1")
        try {
            assertTrue(openEnabled("item-guide"))
            assertTrue(openEnabled("item-video"))
        } finally {
            StubServer.state().paidUsers.remove("u-1")
        }
    }

    @Test
    fun curriculumLocksEntriesUntilAPrerequisiteIsComplete() {
        // Signed out: the enrolment that the curriculum's mode starts at once is skipped.
        val home = Landings.home(null)
        val landing = Landings.open(home, "item-curriculum")
        fun entry(i: Int) = Landings.row(landing, R.id.curriculumItemList, i)
        // Each entry's texts are joined with " | ": the item name, then its type or Locked.
        assertEquals("Workplace Safety Guide | Document", Landings.texts(entry(0)))
        // The video needs the guide, which is complete; the course needs the video, which is not.
        assertEquals("Manual Handling Video | Video", Landings.texts(entry(1)))
        assertEquals("Induction Course | Locked", Landings.texts(entry(2)))

        entry(2).performClick()
        TestSupport.waitUntil(1) { false }
        // Same instance, so tapping a locked entry leaves the curriculum landing showing and opens
        // nothing.
        assertTrue(home.shown() === landing)
        entry(1).performClick()
        // The unlocked video entry navigates to its own landing.
        assertTrue(TestSupport.waitUntil(5) { home.shown() is VideoLandingFragment })
    }
}
