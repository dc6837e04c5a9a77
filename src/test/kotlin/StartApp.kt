import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.obvotec.agylia.agylia.AgyliaApplication
import com.obvotec.agylia.agylia.HomeActivity.HomeActivity
import com.obvotec.agylia.agylia.TestSupport
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The app's start (README): runs the app in Robolectric as a phone would, from the launcher intent,
 * against the stand-in server, and prints each screen it reaches. It asserts nothing.
 *
 * -Dstart.offline=true   start without a network
 * -Dstart.intent=KEY=VALUE[,...]   extras of the intent that starts HomeActivity (e.g. CONTENT_REF=i-1)
 * -Dstart.do="step;step"   then act on the screens: nav:<destination id>  tap:<view id>
 *     text:<view id>=<text>  query:<text> (the search box)  row:<list id>=<index>
 *     pick:<view id>=<index> (a spinner's item)  show:<view id> (prints a text, or a list's rows)
 *     wait:<seconds>  back (closes the dialog shown last, else goes to the activity)  focus:<view id>
 *     net:on|off  signin:<username>=<password>  relaunch (backs out of every activity, then starts
 *     from the launcher again in the same process)   (views are looked up in the dialog shown last,
 *     then on the screen, android ids too; <view id>#<n> is the n-th view of that id;
 *     <list id>#<row>><id> is that view in a row of a list)
 * Activities live as on Android: the one that starts another is paused and stopped (destroyed if
 * finishing); a current one that finishes is destroyed and the one below resumed.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    private val context = TestSupport.app
    private val activities = mutableListOf<ActivityController<out Activity>>()
    private val activity: Activity get() = activities.last().get()
    private var lastScreen = ""

    @Test
    fun start() {
        TestSupport.reset()
        val offline = System.getProperty("start.offline") == "true"
        TestSupport.setOnline(!offline)

        activities += TestSupport.launchStartup()
        println("START launcher intent -> StartupActivity" + if (offline) " (offline)" else "")
        run(20)
        for (step in (System.getProperty("start.do") ?: "").split(";").map { it.trim() }.filter { it.isNotEmpty() }) {
            println("DO $step")
            act(step)
            run(if (step.startsWith("wait:")) step.removePrefix("wait:").toInt() else 6)
        }
        println("END on " + lastScreen)
    }

    /** Runs the main looper for [seconds] of app time, following started activities. */
    private fun run(seconds: Int) {
        TestSupport.waitUntil(seconds) { follow(); report(); false }
    }

    /**
     * The app's own activity that one started becomes the current one (others are printed); a current one
     * that finishes is destroyed and the one below comes back (the last one stays).
     */
    private fun follow() {
        val next = shadowOf(activity).nextStartedActivity
        val cls = next?.component?.className
        if (cls != null && cls.startsWith(context.packageName)) {
            if (cls == HomeActivity::class.java.name) {
                System.getProperty("start.intent")?.split(",")?.forEach {
                    next.putExtra(it.substringBefore("="), it.substringAfter("="))
                }
            }
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(cls) as Class<Activity>
            val below = activities.last().pause()
            activities += Robolectric.buildActivity(type, next).setup()
            below.stop()
            if (below.get().isFinishing) activities.remove(below.destroy())
        } else if (next != null) {
            println("INTENT " + next.action + " " + next.data)
        }
        if (activities.size > 1 && activity.isFinishing) {
            activities.removeLast().close()
            activities.last().restart().resume()
        }
    }

    private fun report() {
        val current = activity
        var screen = current.javaClass.simpleName
        if (current is FragmentActivity) {
            val fragments = current.supportFragmentManager.fragments
            val shown: Fragment? = fragments.lastOrNull { it.isVisible }
            if (shown is NavHostFragment) {
                screen += " > " + (shown.childFragmentManager.primaryNavigationFragment?.javaClass?.simpleName ?: "")
            } else if (shown != null) {
                screen += " > " + shown.javaClass.simpleName
            }
            fragments.filter { it !is NavHostFragment && it.isVisible && it != shown }.forEach { screen += " + " + it.javaClass.simpleName }
        }
        if (screen != lastScreen) {
            println("SCREEN $screen")
            lastScreen = screen
        }
    }

    private fun act(step: String) {
        val current = activity
        val name = step.substringAfter(":").substringBefore("=")
        val value = step.substringAfter("=", "")
        fun id(name: String) = current.resources.getIdentifier(name, "id", current.packageName).takeIf { it != 0 }
            ?: current.resources.getIdentifier(name, "id", "android")
        // Views in the dialog shown last, then on the screen: "<id>#<n>" is the n-th view of that id (0 the
        // first), "<list id>#<row>><id>" that view in a row of a list.
        fun view(): View {
            val roots = dialogs().map { it.window!!.decorView } + current.window.decorView
            val found = roots.flatMap { withId(it, id(name.substringBefore("#"))) }
            if (">" !in name) return found[name.substringAfter("#", "0").toInt()]
            return row(found.first() as RecyclerView, name.substringAfter("#").substringBefore(">").toInt())
                .findViewById(id(name.substringAfter(">")))
        }
        when (step.substringBefore(":")) {
            "nav" -> (current as HomeActivity).navController!!.navigate(id(name))
            "tap" -> view().performClick()
            "focus" -> view().requestFocus()
            "text" -> (view() as EditText).setText(value)
            "query" -> current.window.decorView.findViewById<SearchView>(id("search_txt")).setQuery(name, false)
            "row" -> row(view() as RecyclerView, value.toInt()).performClick()
            // Selects and lays out the item, as a tap in the spinner's list does (Robolectric's
            // setSelection(index) tells the listener of no view).
            "pick" -> (view() as Spinner).setSelection(value.toInt(), false)
            "show" -> println("SHOW $name: " + describe(view()))
            "back" -> dialogs().firstOrNull()?.onBackPressed() ?: current.onBackPressed()
            "net" -> TestSupport.setOnline(name == "on")
            "signin" -> (current.application as AgyliaApplication).userProfileService.signIn(name, value) { println("SIGNIN " + (it ?: "ok " + name)) }
            "relaunch" -> {
                while (activities.isNotEmpty()) activities.removeLast().apply { get().finish() }.close()
                activities += TestSupport.launchStartup()
            }
        }
    }

    /** The current activity's dialogs that show, the one shown last first. */
    private fun dialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing && owner(it.context) == activity }.reversed()

    private fun owner(context: Context): Context = if (context is ContextWrapper && context !is Activity) owner(context.baseContext) else context

    /** The row at [index] of a list, scrolled to and laid out. */
    private fun row(list: RecyclerView, index: Int): View {
        list.scrollToPosition(index)
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    private fun withId(view: View, id: Int): List<View> = listOfNotNull(view.takeIf { it.id == id }) +
        if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { withId(view.getChildAt(it), id) } else emptyList()

    private fun describe(view: View): String = when (view) {
        is TextView -> "\"" + view.text + "\"" + if (view.isEnabled) "" else " (disabled)"
        is RecyclerView -> "" + (view.adapter?.itemCount ?: 0) + " rows " + (0 until view.childCount).map { i ->
            texts(view.getChildAt(i)).joinToString(" | ") }
        else -> view.javaClass.simpleName + if (view.visibility == View.VISIBLE) " visible" else " hidden"
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
