/*
 * Covers the startup activity from launch until it starts the next activity, using TestSupport to
 * set connectivity and to run the looper until an activity is started. startAndFollow launches,
 * waits for the next intent and pauses the controller, then returns the activity with the class
 * name it started. The tests check the splash, what an online start stores, and the offline choice
 * between OfflineActivity and home. They also check how a language change and the replacement
 * strings file affect translateString.
 */
package com.obvotec.agylia.agylia

import android.content.Context
import com.obvotec.agylia.agylia.Data.Application.ApplicationTheme
import com.obvotec.agylia.agylia.HomeActivity.HomeActivity
import com.obvotec.agylia.agylia.StartUpActivity.SplashFragment
import com.obvotec.agylia.agylia.StartUpActivity.StartUpFragment
import com.obvotec.agylia.agylia.StartUpActivity.StartupActivity
import com.obvotec.agylia.agylia.StartUpActivity.StartupController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.io.File

class StartupTest : AppTest() {

    private val app get() = TestSupport.app

    /** StartupActivity and the class of the activity it starts. */
    private fun startAndFollow(): Pair<StartupActivity, String> {
        val controller = TestSupport.launchStartup()
        // followStartup throws an IllegalStateException if nothing is started within 30 seconds of
        // looper time.
        val next = TestSupport.followStartup(controller.get())
        controller.pause()
        return controller.get() to next.component!!.className
    }

    @Test
    fun launcherShowsTheSplashAndAPauseWithinItsSecondGoesNoFurther() {
        TestSupport.setOnline(true)
        val controller = TestSupport.launchStartup()
        val activity = controller.get()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.your_placeholder) is SplashFragment)

        // Pausing while the splash shows and then running three seconds of looper time must leave
        // the splash in place.
        controller.pause()
        TestSupport.waitUntil(3) { false }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.your_placeholder) is SplashFragment)
    }

    @Test
    fun onlineStartUpStoresTheSettingsAndTranslationsThenOpensHome() {
        TestSupport.setOnline(true)
        val (startup, next) = startAndFollow()

        assertEquals(HomeActivity::class.java.name, next)
        assertTrue(startup.isFinishing)
        // The progress bar is expected to stand at 95 once home has been started.
        assertEquals(95, (startup.supportFragmentManager.fragments[0] as StartUpFragment).progress!!.progress)
        val theme = startup.realmDB!!.realm.where(ApplicationTheme::class.java).findFirst()!!
        // 0xFF1E88E5 is opaque #1E88E5 as an Android ARGB int. The shared preferences hold the
        // same colour in RGBA order, #1E88E5FF, with the alpha last.
        assertEquals(0xFF1E88E5.toInt(), theme.primaryColorr)
        assertTrue(app.getSharedPreferences("theme", Context.MODE_PRIVATE).getString("THEME", "")!!.contains("#1E88E5FF"))
        assertEquals("prod", app.applicationScope!!.name)
        assertNotNull(app.getService("papi"))
        assertNotNull(app.taskService)
        assertEquals(true, startup.realmDB!!.getApplicationConfig()!!.showCerts)
        assertTrue(File(app.filesDir, "agylia-app-resources").isDirectory)
        assertTrue(File(app.filesDir, "replacement.strings").isFile)
        assertEquals("Start", startup.translateString("Home"))
        // A new process reads the stored scope.
        app.applicationScope = null
        assertEquals("prod", app.getApplicationScope()!!.name)
    }

    @Test
    fun offlineStartUpGoesOfflineWithNothingStoredElseHome() {
        TestSupport.setOnline(false)
        // With nothing stored, an offline start goes to OfflineActivity. After one online startUp
        // has stored the settings, the same offline start goes home and still translates from the
        // stored strings.
        assertEquals(OfflineActivity::class.java.name, startAndFollow().second)

        TestSupport.startUp()
        TestSupport.setOnline(false)
        val (startup, next) = startAndFollow()
        assertEquals(HomeActivity::class.java.name, next)
        assertEquals("Start", startup.translateString("Home"))
    }

    @Test
    fun aLanguageChangeDeletesCachedTranslationsAndResources() {
        // Both files exist before create, so their absence afterwards shows that a stored locale
        // of fr makes startup delete them, empty translationMap and store en.
        val resources = File(app.filesDir, "agylia-app-resources/about.txt").apply { parentFile!!.mkdirs(); writeText("x") }
        val strings = File(app.filesDir, "locales.bundle/Localizable.strings").apply { parentFile!!.mkdirs(); writeText("x") }
        app.translationMap["home"] = "Accueil"
        app.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putString("LOCALE", "fr").commit()

        Robolectric.buildActivity(StartupActivity::class.java).create()

        assertFalse(resources.exists())
        assertFalse(strings.exists())
        assertTrue(app.translationMap.isEmpty())
        assertEquals("en", app.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getString("LOCALE", ""))
    }

    @Test
    fun translationsComeFromReplacementStringsElseTheDefaultTexts() {
        val startup = Robolectric.buildActivity(StartupActivity::class.java).create().get()
        val replacement = File(app.filesDir, "replacement.strings")
        // The file is UTF-16 text with lines of "key" = "value". Since "see ALL" finds More, keys
        // match regardless of case.
        replacement.writeText("\"Storage\" = \"Downloads\";\n\"See all\" = \"More\";\n", Charsets.UTF_16)

        StartupController(startup).processTranslationFile()
        assertEquals("More", startup.translateString("see ALL"))

        replacement.delete()
        // After deletion, a key falls back to its built-in text, and Storage no longer gives the
        // earlier Downloads.
        StartupController(startup).processTranslationFile()
        assertEquals("No results found. Please change your query and try again.", startup.translateString("search-empty"))
        assertEquals("Storage", startup.translateString("Storage"))
    }
}
