/*
 * Runs the app's main screen: it picks a layout, a bottom menu and a start destination from the
 * cached application config, the focused tile and sign-in state, then keeps the menu in step with
 * connectivity and unread notifications. onCreate must run its steps in order: the layout before
 * bottomNavSetup, because bottomNavSetup looks up the navigation view and nav host that the layout
 * provides. Catalogue syncs go through the application's CatalogueService with callbacks that stop
 * the refresh spinner or retry a notification's item lookup. Profile map pickers hand their view
 * holder, field and input view to this activity so that location and permission handling can reach
 * them later.
 */
package com.obvotec.agylia.agylia.HomeActivity

import android.Manifest
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.obvotec.agylia.agylia.AgyliaApplication
import com.obvotec.agylia.agylia.AgyliaService.CatalogueService
import com.obvotec.agylia.agylia.BaseActivity
import com.obvotec.agylia.agylia.Data.Application.ApplicationConfig
import com.obvotec.agylia.agylia.Data.Application.HomeTileSet
import com.obvotec.agylia.agylia.Data.StoredNotification
import com.obvotec.agylia.agylia.HomeActivity.SeeAllFragment.SeeAllFragment
import com.obvotec.agylia.agylia.LoginFlow.AuthLoginDialogFragment
import com.obvotec.agylia.agylia.LoginFlow.LoginController
import com.obvotec.agylia.agylia.LoginFlow.Register.EditProfileAdaptor
import com.obvotec.agylia.agylia.LoginFlow.Register.ProfileField
import com.obvotec.agylia.agylia.LoginFlow.Register.RegisterFieldsAdaptor
import com.obvotec.agylia.agylia.R
import com.obvotec.agylia.agylia.Tincan.FocusedTinCanFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability

import io.realm.RealmList
import io.realm.RealmResults

import java.util.Locale

class HomeActivity : BaseActivity() {

    /**
     * Request code matched in onRequestPermissionsResult; any result carrying it reopens the map,
     * whether or not the permission was granted.
     */
    val MY_PERMISSIONS_REQUEST_READ_LOCAL = 99

    /**
     * Set in onCreate from the config's tiles and left null when the config has none; hasTiles
     * depends on it.
     */
    private var tiles: RealmList<HomeTileSet>? = null
    private var applicationConfig: ApplicationConfig? = null
    /**
     * True only with at least one tile and a "Home" entry in the config's tabs. For example, two
     * tiles and tabs ["Home"] give true, while two tiles and tabs ["Search"] give false.
     */
    private var hasTiles = false

    /** Location manager. */
    private var locationManager: LocationManager? = null

    /** Parent ViewHolder for RegisterFIELDS Adaptor. */
    private var registerViewHolder: RegisterFieldsAdaptor.ViewHolder? = null

    /** Parent ViewHolder for EditProfile Adaptor. */
    private var editViewHolder: EditProfileAdaptor.ViewHolder? = null

    /** Profile field whose map is shown. */
    private var field: ProfileField? = null

    /** Input view that receives the map selection. */
    private var itemView: View? = null

    /** Does the application have current catalogue data. */
    private var hasCatalogue = false

    /** Notifications Results */
    lateinit var storedNotifications: RealmResults<StoredNotification>

    /** Updates the menu on connectivity changes and moves to storage when offline. */
    private val networkChangeReceiver = object : BroadcastReceiver() {

        // Registered in onResume and unregistered in onPause, so it only fires while the activity
        // is in the foreground.
        override fun onReceive(context: Context, intent: Intent) {
            Log.d("app", "Network connectivity change")
            updateMenuStates()
            // Going offline always moves to storage management, because the home, search and tile
            // items have just been disabled by updateMenuStates.
            if(!isNetworkAvailable()) {
                navController = Navigation.findNavController(this@HomeActivity, R.id.home_nav_fragment)
                navController?.navigate(R.id.manage_storage_nav)
            }
        }
    }

    /**
     * Builds the controller, config, layout, notifications listener and login controller before
     * any network work, because bottomNavSetup and updateMenuStates read the views and realm
     * results created here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Controller initialisation.
        controller = HomeActivityController(this)

        // Application Configuration.
        applicationConfig = (application as AgyliaApplication).getCachedApplicationConfig()!!

        // Application Tiles.
        if (applicationConfig!!.tiles != null) {
            tiles = applicationConfig?.tiles
        }

        // Home Tiles defined and presented in tabs.
        hasTiles = tiles != null && tiles!!.size > 0 && applicationConfig!!.tabs.contains("Home")

        val signedIn = (application as AgyliaApplication).userProfileService.isSignedIn()

        supportActionBar?.setTitle(R.string.app_name)

        // Screen specific layout rendering.
        when {
            // This condition must match the one in bottomNavSetup; the focus layout is paired with
            // the focus menu and the focusedTinCanFragment destination.
            hasTiles && controller.focusedTile != null && signedIn -> setContentView(R.layout.focus_home_activity_layout)
            else -> setContentView(R.layout.home_activity_layout)
        }

        // Notifications.
        storedNotifications = realmDB?.notificationsRealmResult()!!
        // Any change to stored notifications, such as a new one or one marked read, refreshes the
        // unread badge and the menu titles.
        storedNotifications.addChangeListener { _ ->
            updateMenuStates()
        }

        // Set hardware orientation.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Login Controller
        loginController = LoginController(this)

        // Network requirements for operations in Home Activity.
        if (isNetworkAvailable()) {

            // Only on first creation, not when restored.
            if (savedInstanceState == null) {

                // The first creation loads fields and checks user info; a restored activity only
                // reloads the profile reference.
                controller.getFields()
                val application = applicationContext as AgyliaApplication
                // The theme and scope values are read only for their non-null assertions, so a
                // missing value throws here.
                application.appTheme!!
                application.applicationScope!!

                userProfile = application.userProfileInfo
                fetchedUserInfo()

                controller.checkUserInfo(Unit)

            } else {

                val application = applicationContext as AgyliaApplication
                application.appTheme!!
                application.applicationScope!!

                userProfile = application.userProfileInfo
            }

            // Set window flags (FLAG_NOT_TOUCHABLE).
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
        // Runs whether or not the network is up, so menu setup and navigation happen offline too.
        mLangReceiver = setupLangReceiver()
        bottomNavSetup()

        // Notifications screen navigation.
        if(intent.hasExtra("PRIMARY_KEY")) {
            // The notification's primary key is passed to the realm layer; the value is read as
            // given by the launching intent.
            realmDB!!.fetchNotificationViaKey(intent.getStringExtra("PRIMARY_KEY"));
        }

        // Notifications screen navigation.
        if(intent.hasExtra("CONTENT_REF")) {

            val contentRef = intent.getStringExtra("CONTENT_REF")
            // Opens the referenced catalogue item, syncing first if it is not stored locally.
            openItemFromNotification(contentRef)

        }

        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Check for update via Play Store.
        checkForUpdate()

        // Background refresh catalogue data.
        getCatalogue()
    }

    /**
     * The spinner is shown only when online, but the sync is started in either case; the callback
     * clears the spinner on success and on failure.
     */
    fun getCatalogue() {

        // Refresh Control.
        val refreshCatalogue = findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)

        if(isNetworkAvailable()) {
            refreshCatalogue.isRefreshing =true
        }

        // Refresh catalogue.
        (application as AgyliaApplication).catalogueService.syncStatements(
                object : CatalogueService.UpdateCatalogueCallback {
                    override fun onStatementSyncComplete(success: Boolean) {
                        refreshCatalogue.isRefreshing = false
                    }
                })
    }

    /**
     * The Play Core check runs asynchronously; only an UPDATE_AVAILABLE result shows the dialog,
     * and failures are not listened for.
     */
    private fun checkForUpdate() {

        // Application update check on entry.
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->

            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {

                // Show available update and present dialog.
                showUpdateDialog()
            }
        }
    }

    /**
     * Notifications. View item.
     *
     * Open an item from a notification.
     */
     fun openItemFromNotification(itemRef: String) {

         // Find item ref

         val catalogueItem = realmDB!!.getCatalogItemViaIdOrNull(itemRef)
         // A locally stored item opens at once, without a sync.
         if (catalogueItem != null) {

            // View Content.
            controller.viewContent(catalogueItem, true)

        } else {

            (application as AgyliaApplication).catalogueService.syncStatements(object : CatalogueService.UpdateCatalogueCallback {
                override fun onStatementSyncComplete(success: Boolean) {
                    // After a successful sync the lookup is retried once; when it is still
                    // missing, nothing happens.
                    if (success) {

                        // If the sync fails or the item is still missing, nothing opens.
                        val catalogueItem = realmDB!!.getCatalogItemViaIdOrNull(itemRef)
                        if (catalogueItem != null) {
                            // View Content.
                            controller.viewContent(catalogueItem, true)
                        }
                    }
                }
            })

        }
    }

    /**
     * Last known GPS location, or null without location permissions.
     */
    fun getLastKnownLocation(): Location? {

        // Both fine and coarse permission are needed; with either one missing the result is null
        // without asking for permission.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
            == PackageManager.PERMISSION_GRANTED) {

            // Only the GPS provider is read, so this can still be null with permissions granted
            // when there is no cached fix.
            return locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)

        }

        return null
    }


    /**
     * Shows the map for the current profile field.
     */
    fun getUserLocation() {

        // In every permission state, each holder that is set gets showMap with the stored field
        // and input view. field must be non-null and itemView a TextInputEditText, or the call
        // throws.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {

                registerViewHolder?.showMap(field!!, itemView as TextInputEditText)
                editViewHolder?.showMap(field!!, itemView as TextInputEditText)

            } else {

                registerViewHolder?.showMap(field!!, itemView as TextInputEditText)
                editViewHolder?.showMap(field!!, itemView as TextInputEditText)
            }

        } else {

            registerViewHolder?.showMap(field!!, itemView as TextInputEditText)
            editViewHolder?.showMap(field!!, itemView as TextInputEditText)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {

        // Other request codes are ignored here and are not passed to the superclass.
        when (requestCode) {

            MY_PERMISSIONS_REQUEST_READ_LOCAL -> {

                registerViewHolder?.showMap(field!!, itemView as TextInputEditText)
                editViewHolder?.showMap(field!!, itemView as TextInputEditText)

            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Register broadcast receiver for Connectivity changes.
        val filter = IntentFilter()
        // Listens for the broadcast action string, which drives networkChangeReceiver.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        this.registerReceiver(networkChangeReceiver, filter)
    }

    override fun onPause() {
        super.onPause()
        // Unregister broadcast receiver for Connectivity changes.
        this.unregisterReceiver(networkChangeReceiver)

    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A fixed entry is put in before the superclass saves state, so the saved Bundle always
        // holds at least this key.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE")
        super.onSaveInstanceState(outState)
    }

    /**
     * It must run after setContentView, because it finds the navigation view and the
     * home_nav_fragment host from the chosen layout.
     */
    fun bottomNavSetup() {

        // Bottom Navigation setup on HOME
        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.navigation)

        val signedIn = (application as AgyliaApplication).userProfileService.isSignedIn()

        // There are three menus: the focus menu for tiles with a focused tile and a signed-in
        // user, the tile menu for other tile setups, and the plain navigation menu without tiles.
        if (hasTiles) {
            when {
                controller.focusedTile != null && signedIn -> bottomNavigationView.inflateMenu(R.menu.focus_menu)
                else -> bottomNavigationView.inflateMenu(R.menu.tile_navigation)
            }
        } else {
            bottomNavigationView.inflateMenu(R.menu.navigation)
        }

        // This is called before the menu is linked to the nav controller, so the items already
        // exist and get their enabled state and translated titles.
        updateMenuStates()

        // Navigation controller
        navController = Navigation.findNavController(this@HomeActivity, R.id.home_nav_fragment)
        navController?.addOnDestinationChangedListener { _, destination, _ ->
            hideSoftKeyboard(bottomNavigationView)
            // The action bar shows only on the destination labelled "TileFragment"; on every other
            // destination it is hidden.
            if (destination.label == "TileFragment") { showActionBar(true) } else showActionBar(false)
        }

        NavigationUI.setupWithNavController(bottomNavigationView, navController!!)

        // The start destination follows the same three cases as the inflated menu, so the selected
        // item matches the screen shown.
        when {

            hasTiles -> {

                when {

                    controller.focusedTile != null && signedIn -> {
                        navController?.navigate(R.id.focusedTinCanFragment)
                    }

                    else -> {
                        navController?.navigate(R.id.tile_fragment_nav)
                    }
                }
            }

            else -> { navController?.navigate(R.id.home_fragment_nav) }
        }
    }

    /**
     * Translates a menu title via the application's translation map.
     *
     * @param title
     */
    fun translateMenuTitle(title: String) : String {

        // The lookup key is the title lowercased in the default locale. For example, "Home" looks
        // up "home"; if the map holds "home" -> "Inicio", the result is "Inicio", otherwise "Home"
        // comes back unchanged.
        var result: String = title
        val translations = agyliaApplication.translationMap

        if (translations.containsKey(title.toLowerCase(Locale.getDefault()))) {
            result = translations[title.toLowerCase(Locale.getDefault())]!!
        }

        return result
    }

    /**
     * Enables menu items by connectivity, translates titles and updates the unread badge.
     */
    fun updateMenuStates() {

        // This runs on every connectivity change and notification change, so each title is passed
        // through translateMenuTitle again. An already translated title is only replaced if its
        // lowercase form is itself a key.
        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.navigation)
        val menu = bottomNavigationView.menu

        // findItem gives null for items that the inflated menu lacks, for example
        // tile_fragment_nav in the plain menu; hence the safe calls.
        val home = menu.findItem(R.id.home_fragment_nav)
        val search = menu.findItem(R.id.search_fragment_nav)
        val tiles = menu.findItem(R.id.tile_fragment_nav)
        val storage = menu.findItem(R.id.manage_storage_nav)
        val notifications = menu.findItem(R.id.notification_fragment_nav)

        if (isNetworkAvailable()) {
            home?.isEnabled = true
            search?.isEnabled = true
            tiles?.isEnabled = true
        } else {
            home?.isEnabled = false
            search?.isEnabled = false
            tiles?.isEnabled = false
        }

        home?.title = translateMenuTitle(home?.title.toString())
        search?.title = translateMenuTitle(search?.title.toString())
        tiles?.title = translateMenuTitle(tiles?.title.toString())
        storage?.title = translateMenuTitle(storage?.title.toString())
        notifications.title=translateMenuTitle(notifications.title.toString())

        // An unread count of 3 shows a badge with 3; a count of 0 removes the badge from the
        // notifications item.
        if (realmDB!!.getUnreadCount() > 0) {

            val badge = bottomNavigationView.getOrCreateBadge(notifications.itemId)
            badge.number = realmDB!!.getUnreadCount()

        }
        else if(notifications != null){
                bottomNavigationView.removeBadge(notifications.itemId)
        }
    }

    fun showActionBar(toShow: Boolean) {
        if (toShow) {
            supportActionBar!!.show()
        } else {
            supportActionBar!!.hide()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            // The action-bar Up arrow goes through the same onBackPressed handling as the hardware
            // back key.
            android.R.id.home -> {

                // Up button in action bar clicked; go back
                onBackPressed()
                return true

            }
            else -> {

                return super.onOptionsItemSelected(item)

            }

        }
    }

    /**
     * Opens the see-all screen for a home row.
     *
     * @param homeRowIndex
     */
    fun seeAll(homeRowIndex: Int) {

        navController = Navigation.findNavController(this@HomeActivity, R.id.home_nav_fragment)

        val fBundle = Bundle()
        // The mode flag tells SeeAllFragment to show a home row, and the row index is sent as a
        // string, so row 2 becomes "2".
        fBundle.putInt(SeeAllFragment.ISSEARCH_ARG, SeeAllFragment.HOME_ROW_VIEW)
        fBundle.putString(SeeAllFragment.ITEMS_ARG, homeRowIndex.toString())

        navController?.navigate(R.id.see_all_fragment_nav, fBundle)
    }

    override fun onBackPressed() {

        // A tagged download fragment is removed first, so back both closes it and goes on to the
        // normal handling.
        var fragment = supportFragmentManager.findFragmentByTag("download_item")
        if (fragment != null) {
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }

        // The first fragment is assumed to be the NavHostFragment, and the first child of its
        // manager is taken as the current destination.
        fragment = supportFragmentManager.fragments[0] as NavHostFragment
        hideSoftKeyboard(fragment.view)

        fragment = fragment.childFragmentManager.fragments[0]

        // On the login dialog destination, back selects the first bottom menu item instead of
        // leaving the screen.
        if (fragment is AuthLoginDialogFragment) {
            val bottomNavigationView = findViewById<BottomNavigationView>(R.id.navigation)
            val menu = bottomNavigationView.menu
            menu.performIdentifierAction(menu.getItem(0).itemId, 0)
            return
        } else if (fragment is FocusedTinCanFragment) {
            // On the focused TinCan screen, back moves through web history and is always consumed,
            // so it never reaches super.onBackPressed from there.
            if (fragment.webView.canGoBack()) {
                fragment.webView.goBack()
            }
            return
        }

        super.onBackPressed()
    }

    /**
     * Hides the soft keyboard for the given view's window.
     *
     * @param view
     */
    fun hideSoftKeyboard(view: View?) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // view must be non-null; a null view throws before the keyboard is hidden.
        imm.hideSoftInputFromWindow(view!!.windowToken, 0)
    }

    /**
     * Syncs the catalogue in the background unless ignored.
     *
     * @param ignore
     */
    fun backgroundCatalogueRefresh(ignore: Boolean) {
        // Passing true skips the sync; the callback ignores the result, so no spinner or UI is
        // touched.
        if (!ignore) {
            (application as AgyliaApplication).catalogueService.syncStatements(
                    object : CatalogueService.UpdateCatalogueCallback {
                        override fun onStatementSyncComplete(success: Boolean) {
                        }
                    })
        }
    }

    /**
     * Offers to open the store page for the available update.
     */
    fun showUpdateDialog() {

        val alert = AlertDialog.Builder(this)
        alert.setTitle("New version available ")
            ?.setMessage("An update for this application is available")?.setPositiveButton("Update now") { _, _ ->

            try {

                // The store's market scheme is tried first; if no app handles it,
                // ActivityNotFoundException falls back to the web page for the same package name.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))

            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
            }

        }?.setNeutralButton("Update later") {_, _ -> }

        alert.create()?.show()

    }

    fun closeKeyboard() {
        try {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // With nothing focused, currentFocus!! throws and the catch swallows it, so calling
            // this is harmless when no field has focus.
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        } catch (_: Exception) {
        }
    }

    private fun fetchedUserInfo() {
    }

    /**
     * These accessors only read or write the fields. For example, setHasTiles after onCreate does
     * not re-inflate the menu, change the layout or renavigate.
     */
    fun getTiles(): RealmList<HomeTileSet>? {
        return tiles
    }

    fun setTiles(tiles: RealmList<HomeTileSet>?) {
        this.tiles = tiles
    }

    fun getApplicationConfig(): ApplicationConfig? {
        return applicationConfig
    }

    fun setApplicationConfig(applicationConfig: ApplicationConfig?) {
        this.applicationConfig = applicationConfig
    }

    fun getHasTiles(): Boolean {
        return hasTiles
    }

    fun setHasTiles(hasTiles: Boolean) {
        this.hasTiles = hasTiles
    }

    fun getLocationManager(): LocationManager? {
        return locationManager
    }

    fun setLocationManager(locationManager: LocationManager?) {
        this.locationManager = locationManager
    }

    fun getRegisterViewHolder(): RegisterFieldsAdaptor.ViewHolder? {
        return registerViewHolder
    }

    fun setRegisterViewHolder(registerViewHolder: RegisterFieldsAdaptor.ViewHolder?) {
        this.registerViewHolder = registerViewHolder
    }

    fun getEditViewHolder(): EditProfileAdaptor.ViewHolder? {
        return editViewHolder
    }

    fun setEditViewHolder(editViewHolder: EditProfileAdaptor.ViewHolder?) {
        this.editViewHolder = editViewHolder
    }

    fun getField(): ProfileField? {
        return field
    }

    fun setField(field: ProfileField?) {
        this.field = field
    }

    fun getItemView(): View? {
        return itemView
    }

    /**
     * Must be a TextInputEditText when the map is shown, because getUserLocation and
     * onRequestPermissionsResult cast it to that type.
     */
    fun setItemView(itemView: View?) {
        this.itemView = itemView
    }

    fun getHasCatalogue(): Boolean {
        return hasCatalogue
    }

    fun setHasCatalogue(hasCatalogue: Boolean) {
        this.hasCatalogue = hasCatalogue
    }
}
