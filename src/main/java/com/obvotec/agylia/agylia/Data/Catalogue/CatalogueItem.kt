package com.obvotec.agylia.agylia.Data.Catalogue

import android.content.Context
import com.obvotec.agylia.agylia.AgyliaApplication
import com.obvotec.agylia.agylia.BaseActivity
import com.obvotec.agylia.agylia.CustomUi.UiUpdateCallback
import com.obvotec.agylia.agylia.Service.ecomsService.EcomEndpoint
import com.obvotec.agylia.agylia.Tincan.StatementCacheService
import com.obvotec.agylia.agylia.Util.DownloadState
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import java.io.File

open class CatalogueItem : RealmObject() {
    companion object {
        const val ENROLMENT_PENDING_ADMIN = "PendingAdminApproval"
        const val ENROLMENT_MODE_NO_SELF_ENROLMENT = "RequiredWithoutSelfEnrolment"
        const val ENROLMENT_NOT_ENROLLED = "NotEnrolled"
        const val ENROLMENT_ENROLLED = "Enrolled"
        const val TYPE_LINK = "Link"
    }

    @PrimaryKey
    var primaryKey: String = ""
    var id: String = ""
    var type: String? = null
    var friendlyType: String? = null
    var name: String? = null
    var thumbnailUrl: String? = null
    var description: String? = null
    /** Everything the search matches against. */
    var xAll: String? = null
    /** Ids of the categories the item belongs to. */
    var categories: RealmList<String> = RealmList()
    var sessions: RealmList<Session>? = null
    var entries: RealmList<Entire> = RealmList()
    var enrolmentStatus: String? = null
    var enrolmentMode: String? = null
    var completionState: String? = null
    var completion: String? = null
    var originalFilename: String? = null
    var downloadState: String? = DownloadState.DEFAULT.toString()

    /** Set by the curriculum screen for its entries; not stored. */
    @Ignore
    var locked: Boolean = false

    val downloadStateEnum: DownloadState?
        get() = DownloadState.valueOf(downloadState ?: DownloadState.DEFAULT.toString())

    /** Folder the item's files are unpacked into; ends with a separator. */
    fun getDownloadFolder(context: Context): String {
        return context.filesDir.absolutePath + "/downloads/" + id + "/"
    }

    /** The file a downloaded copy opens from. */
    fun getDownloadLocation(context: Context): File {
        return File(getDownloadFolder(context), originalFilename ?: "video.mp4")
    }

    fun isDownloaded(context: Context): Boolean {
        return getDownloadLocation(context).exists()
    }

    /** Resume point in seconds. */
    fun getPlayTime(context: Context): Int {
        return context.getSharedPreferences("playtime", Context.MODE_PRIVATE).getInt(id, 0)
    }

    fun storePlayTime(context: Context, seconds: Int) {
        context.getSharedPreferences("playtime", Context.MODE_PRIVATE).edit().putInt(id, seconds).apply()
    }

    /** Records in the xAPI caches that the learner started the item. */
    fun itemStart(app: AgyliaApplication) {
        app.statementCacheService.cacheStatement(StatementCacheService.VERB_ATTEMPTED, this)
        app.stateCacheService.storeState(this, "started")
    }

    /** Records in the xAPI caches that the learner completed the item. */
    fun itemComplete(app: AgyliaApplication) {
        app.statementCacheService.cacheStatement(StatementCacheService.VERB_COMPLETED, this)
        app.stateCacheService.storeState(this, "completed")
    }

    /** Asks the e-commerce service whether the user holds a licence; answers through updateAccessUi. */
    fun userHasAccess(activity: BaseActivity, callback: UiUpdateCallback) {
        val app = activity.agyliaApplication
        EcomEndpoint(app).hasLicence(app.userProfileService.userUID, id) { callback.updateAccessUi(it) }
    }
}
