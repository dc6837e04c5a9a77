package com.obvotec.agylia.agylia.HomeActivity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.FileProvider
import com.obvotec.agylia.agylia.Data.Application.HomeTile
import com.obvotec.agylia.agylia.Data.Catalogue.CatalogueItem
import com.obvotec.agylia.agylia.R
import com.obvotec.agylia.agylia.Service.CloudContent.CloudContentService
import com.obvotec.agylia.agylia.Util.Logger

/** What the home screen does for its fragments: the user, the items' landings and content. */
class HomeActivityController(val activity: HomeActivity) {

    /** The configuration's tile that opens in the TinCan web view, if any. */
    val focusedTile: HomeTile?
        get() = activity.getTiles()?.flatMap { it.tiles }?.firstOrNull { it.focused }

    fun getFields() {
        activity.agyliaApplication.userProfileService.fetchRegistrationFields()
    }

    /** Refreshes the signed-in user's profile; the screen takes touches again once it is done. */
    fun checkUserInfo(unit: Unit) {
        val service = activity.agyliaApplication.userProfileService
        if (!service.isSignedIn()) {
            // HomeActivity sets the flag after this call returns: clear it once that has run.
            activity.window.decorView.post { activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) }
            return
        }
        service.fetchUserProfile {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /** Shows the landing of the item's type; [open] also opens its content once it shows. */
    fun viewContent(item: CatalogueItem, open: Boolean) {
        val destination = when (item.type) {
            "Video" -> R.id.videoLandingFragment
            "Curriculum" -> R.id.curriculumLandingFragment
            "Event" -> R.id.eventItemFragment
            "Task" -> R.id.taskLandingFragment
            else -> R.id.fileLandingFragment
        }
        activity.needsToOpen = open
        val arguments = Bundle()
        arguments.putSerializable("catalogueItemId", item.primaryKey)
        activity.navController?.navigate(destination, arguments)
    }

    /** Opens the item's content: online from cloud content, offline from its downloaded copy. */
    fun openContent(item: CatalogueItem, online: Boolean) {
        if (!(online && activity.isNetworkAvailable()) && item.isDownloaded(activity)) {
            val file = FileProvider.getUriForFile(activity, activity.packageName + ".files", item.getDownloadLocation(activity))
            return openWebfile(file.toString(), item.name ?: "")
        }
        CloudContentService(activity.agyliaApplication).fetchItemUrl(item, false) { found ->
            found?.let { openWebfile(it.launchUrl, item.name ?: "") }
        }
    }

    fun openWebfile(url: String, name: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.putExtra(Intent.EXTRA_TITLE, name)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.getInstance().createFlurryLog("HomeActivityController", "Nothing opens $url")
        }
    }
}
