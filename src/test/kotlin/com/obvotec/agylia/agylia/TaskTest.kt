/*
 * Checks the task item's landing screen: posting a comment, keeping the comments across activity
 * recreation, and opening and removing evidence. openTask opens the landing for item-task and
 * waits up to five seconds of looper time for the comments list to exist. Every test therefore
 * starts once the task has loaded.
 */
package com.obvotec.agylia.agylia

import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.obvotec.agylia.agylia.HomeActivity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class TaskTest : AppTest() {

    /** The task's landing once the task has come from the task service. */
    private fun openTask(home: HomeActivity): Fragment {
        val landing = Landings.open(home, "item-task")
        assertTrue(TestSupport.waitUntil(5) { landing.view?.findViewById<android.view.View>(R.id.comments_lst) != null })
        return landing
    }

    @Test
    fun postedCommentIsAppendedAndKeptByTheServer() {
        val home = Landings.home()
        val landing = openTask(home)
        val count = Landings.count(landing, R.id.comments_lst)
        // nanoTime makes the text unique to this run, so a match on the appended row cannot come
        // from an earlier post.
        val text = "Checked the fire exits " + System.nanoTime()
        val box = Landings.view(landing, R.id.edittxt) as EditText
        box.setText(text)
        Landings.view(landing, R.id.send_btn).performClick()
        // Typing on before the answer comes changes nothing of the posted comment.
        box.setText("Next")
        assertTrue(TestSupport.waitUntil(5) { Landings.count(landing, R.id.comments_lst) == count + 1 })
        // The new row sits at index count, right after the rows present before posting. The box
        // ends empty even though Next was typed after sending, so it is cleared after the send.
        assertTrue(Landings.texts(Landings.row(landing, R.id.comments_lst, count)).startsWith("$text | ref-1 | "))
        assertEquals("", Landings.text(landing, R.id.edittxt))

        home.onBackPressed()
        // The landing is reopened after back and loads its comments again. The posted text is
        // still at the same position, so the server kept it.
        assertTrue(Landings.texts(Landings.row(openTask(home), R.id.comments_lst, count)).startsWith("$text | "))
    }

    @Test
    fun theTaskScreenIsKeptWithItsCommentsWhenTheActivityIsRecreated() {
        val intent = TestSupport.startUp()
        TestSupport.signIn()
        val controller = TestSupport.launchHome(intent)
        val count = Landings.count(openTask(controller.get()), R.id.comments_lst)

        controller.recreate()
        val home = controller.get()
        // The signed-in learner's first screen opens on top again; the task is a step back.
        home.navController!!.popBackStack()
        assertTrue(TestSupport.waitUntil(5) { home.shown()?.view?.findViewById<RecyclerView>(R.id.comments_lst)?.adapter?.itemCount == count })
    }

    @Test
    fun evidenceOpensAndRemoveAllDeletesItOnTheServer() {
        val home = Landings.home()
        val landing = openTask(home)
        assertEquals(3, Landings.count(landing, R.id.evidence_list))

        Landings.row(landing, R.id.evidence_list, 0).performClick()
        assertTrue(TestSupport.waitUntil(5) { shadowOf(home).peekNextStartedActivity() != null })
        val url = shadowOf(home).nextStartedActivity.dataString!!
        // Opening the first evidence starts an activity whose data is the file URL with an access
        // token and bypass_rewrite=true.
        assertTrue(url.matches(Regex("https://cdn\\.service\\.example/item-task/evidence/u-1/site-visit\\.txt\\?access_token=[^&]+&bypass_rewrite=true")))

        // The third row acts as remove all: after reopening, only that row remains of the three,
        // so the other two were deleted on the server.
        Landings.row(landing, R.id.evidence_list, 2).performClick()
        TestSupport.waitUntil(2) { false }
        home.onBackPressed()
        val again = openTask(home)
        assertEquals(1, Landings.count(again, R.id.evidence_list))
        assertEquals("Remove all", Landings.texts(Landings.row(again, R.id.evidence_list, 0)))
    }
}
