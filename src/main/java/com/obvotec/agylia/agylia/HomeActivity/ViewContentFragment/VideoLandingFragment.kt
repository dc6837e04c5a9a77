/*
 * Shows a landing page for one catalogue item and plays its video with ExoPlayer. The video is
 * either streamed from a URL fetched through CloudContentService or read from the downloaded file.
 * onCreateView loads the item and its stored play time, onViewCreated binds the views and wires
 * the open button through enrollmentState, and onStart attaches a Realm listener and a local
 * broadcast receiver that onStop removes again. Tapping open reaches initializePlayer, either
 * directly for a local file or through loadOnline and the foundItemDownloadUrl callback. The
 * player seeks to the stored position, and a one-second Handler loop marks the item complete near
 * the end. enrol and stopenrol swap each other in as the open button's action on success, and
 * access checks come back through updateAccessUi.
 */
package com.obvotec.agylia.agylia.HomeActivity.ViewContentFragment

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.obvotec.agylia.agylia.AgyliaApplication
import com.obvotec.agylia.agylia.BaseActivity
import com.obvotec.agylia.agylia.CustomUi.AttachmentBottomSheet
import com.obvotec.agylia.agylia.CustomUi.UiUpdateCallback
import com.obvotec.agylia.agylia.Data.Attachment
import com.obvotec.agylia.agylia.Data.Catalogue.CatalogueItem
import com.obvotec.agylia.agylia.HomeActivity.HomeActivity
import com.obvotec.agylia.agylia.R
import com.obvotec.agylia.agylia.Service.CloudContent.CloudContentCallback
import com.obvotec.agylia.agylia.Service.CloudContent.CloudContentService
import com.obvotec.agylia.agylia.Service.CloudContent.ContentRequestResponse
import com.obvotec.agylia.agylia.Service.PAPIEndpoint.PAPIEndpoint
import com.obvotec.agylia.agylia.Util.DeleteFileTask
import com.obvotec.agylia.agylia.Util.DownloadManager
import com.obvotec.agylia.agylia.Util.DownloadState
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlaybackControlView
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSourceFactory

import io.realm.RealmChangeListener
import io.realm.RealmResults

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.noties.markwon.Markwon

/**
 * Open so subclasses can replace initializePlayer, enrollmentState, lookForAttachment and enrol.
 * It implements CloudContentCallback to receive the launch URL and UiUpdateCallback to receive the
 * result of the licence check.
 */
open class VideoLandingFragment : Fragment(), CloudContentCallback, UiUpdateCallback{

    /**
     * Set in onCreateView and unwrapped with !! almost everywhere after that, so it must be loaded
     * before onViewCreated runs.
     */
    protected var item: CatalogueItem? = null
    /**
     * Null means no playback is active: initializePlayer only builds a player while this is null,
     * and releasePlayer sets it back to null.
     */
    protected var player: SimpleExoPlayer? = null
    private var playerView: PlayerView? = null
    /**
     * Built by initFullscreenDialog from initializePlayer, and the fullscreen button is wired at
     * the same moment, so open and close cannot run before it exists.
     */
    internal lateinit var mFullScreenDialog: Dialog
    /**
     * True while playerView is parented by the fullscreen dialog rather than by player_holder; the
     * fullscreen button and the dialog's back handling both read it.
     */
    private var mExoPlayerFullscreen = false
    private var downloadIcon: ImageView? = null
    private var downloadBar: ProgressBar? = null
    private var status: TextView? = null
    /**
     * A new receiver is created in every onStart and unregistered in onStop, so each start/stop
     * pair owns its own instance.
     */
    internal lateinit var progressUpdateReceiver: BroadcastReceiver
    var attachmentBottomSheet: AttachmentBottomSheet? = null
    /**
     * Read by updateAccessUi to decide whether granting access also shows the attachment button
     * again.
     */
    var hasAttachments: Boolean = false
    /**
     * Live single-row query held from onStart to onStop so the change listener can be removed in
     * onStop.
     */
    private var catalogueItemQuery: RealmResults<CatalogueItem>? = null
    protected var openBtn: TextView? = null
    /**
     * Position in whole seconds. onStop divides milliseconds by 1000 and initializePlayer
     * multiplies by 1000, so 95,400 ms is stored as 95 and resumed at 95,000 ms.
     */
    var currentTime: Int = 0
    /**
     * Handler and runnable form the completion loop; onStop removes the pending runnable so it
     * stops touching the released player.
     */
    private var handler: Handler? = null
    /**
     * Player size saved by openFullscreenDialog and restored by closeFullscreenDialog.
     */
    private var oldWidth: Int = 0
    private var oldHeight: Int = 0
    private var runnable: Runnable? = null
    /**
     * Root view kept from onViewCreated so closeFullscreenDialog can find player_holder while
     * playerView is inside the dialog.
     */
    private var myView: View? = null
    private var path: String? = null
    /**
     * Cleared by enrollmentState for approval-based enrolment; updateDownloadState then only hides
     * the download icon.
     */
    var btnCanShow:Boolean = true

    /**
     * Updates the status text when the queried catalogue item changes
     */
    internal var catalogueItemChangeListener = RealmChangeListener<RealmResults<CatalogueItem>> { results ->
        if (results.size > 0) {
            // The query in onStart is limited to one row by primary key, so the first result is
            // this fragment's item.
            val catItem = results.first()

            status!!.text = catItem!!.completionState
            (activity as BaseActivity).translateView(status!!)
        }

    }
    /**
     * Attached to the player in initializePlayer and detached in releasePlayer before the player
     * is released.
     */
    private var playerNotificationManager : PlayerNotificationManager? = null

    /**
     * Requires the item id string under CATALOGUE_ITEM_KEY in the arguments and a matching item in
     * Realm, since both are unwrapped with !!. The notification manager is created here with
     * notification id 1 and a description adapter for this item.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val realmDB = (activity as BaseActivity).realmDB
        val layoutView: View = inflater.inflate(R.layout.media_content_fragment, container, false)
        item = realmDB!!.getBaseCatalogueItemViaKey(this.arguments!!.getSerializable(CATALOGUE_ITEM_KEY) as String)
        playerNotificationManager =  PlayerNotificationManager( activity!!,AgyliaApplication.EXOPLAYER_NOTIFICATION_CHANNEL, 1, MediaDescriptionAdapter(item!!))
        currentTime = item?.getPlayTime(activity!!)!!
        // Created early so lookForAttachment can fill it and the attachment button can show it.
        attachmentBottomSheet = AttachmentBottomSheet()

        return layoutView
    }

    /**
     * Finds the fullscreen icon inside the ExoPlayer controller layout; a single listener toggles
     * between the two modes using mExoPlayerFullscreen.
     */
    private fun initFullscreenButton() {
        val controlView = playerView!!.findViewById<PlaybackControlView>(R.id.exo_controller)
        val fullscreenButton = controlView.findViewById<ImageView>(R.id.exo_fullscreen_icon)
        fullscreenButton.setOnClickListener {
            if (!mExoPlayerFullscreen)
                openFullscreenDialog()
            else
                closeFullscreenDialog()
        }
    }


    /**
     * Builds a full-screen black dialog to host the player. Back while in fullscreen first moves
     * the player back to its holder through closeFullscreenDialog.
     */
    private fun initFullscreenDialog() {
        mFullScreenDialog = object : Dialog(activity!!, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
            override fun onBackPressed() {
                if (mExoPlayerFullscreen)
                    closeFullscreenDialog()
                super.onBackPressed()
            }
        }
        mFullScreenDialog.setCanceledOnTouchOutside(true)
        // Called after setCanceledOnTouchOutside(true), which also makes the dialog cancelable, so
        // this call must stay last to keep the dialog non-cancelable.
        mFullScreenDialog.setCancelable(false)
    }

    override fun onStart() {
        super.onStart()
        val id = this.arguments!!.getSerializable(CATALOGUE_ITEM_KEY) as String
        // Queries the item again by the same argument id so later Realm writes, such as completion
        // state, reach the listener.
        catalogueItemQuery = (activity as BaseActivity).realmDB!!.realm.where(CatalogueItem::class.java).equalTo("primaryKey", id).limit(1).findAll()
        catalogueItemQuery!!.addChangeListener(catalogueItemChangeListener)

        progressUpdateReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                Log.i(TAG, "onReceive: Received content update notification")
                // The Kotlin ignoreCase equals on a nullable extra returns false for a broadcast
                // with no id, so only updates for this item refresh the download UI.
                if (intent.getStringExtra("id").equals(item!!.id!!, true)) {
                    updateDownloadState()
                }
            }
        }

        //Setup receiver
        val intentFilter = IntentFilter()
        // Only the download manager's item status action is received.
        intentFilter.addAction(DownloadManager.itemStatusIntentAction)

        //Register
        LocalBroadcastManager.getInstance(context!!).registerReceiver(progressUpdateReceiver, intentFilter)
    }

    override fun onStop() {
            super.onStop()
            if (player != null) {
                // Milliseconds are truncated to seconds, for example 125,900 ms becomes 125,
                // before being stored on the item and kept in currentTime.
                val playbackPosition = (player!!.contentPosition / 1000).toInt()
                item?.storePlayTime(activity!!, playbackPosition)
                // The next start of this view resumes here too.
                currentTime = playbackPosition
            }
            // Released only after the position is read, because releasePlayer nulls player.
            releasePlayer()
            catalogueItemQuery!!.removeAllChangeListeners()
            LocalBroadcastManager.getInstance(context!!).unregisterReceiver(progressUpdateReceiver)
        // Stops the completion loop; left running, it would unwrap the now-null player on its next
        // tick.
        if(handler!=null){
            if (runnable!=null){
                handler?.removeCallbacks(runnable!!)
                handler =null
            }
            }
    }

    /**
     * Allows sensor rotation, saves the current size, and moves playerView into the dialog at full
     * size. It is detached first because a view can only have one parent.
     */
    private fun openFullscreenDialog() {
        (activity as BaseActivity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        oldWidth = playerView!!.layoutParams.width
        oldHeight = playerView!!.layoutParams.height
        (playerView!!.parent as ViewGroup).removeView(playerView)
        mFullScreenDialog.addContentView(playerView!!, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        mExoPlayerFullscreen = true
        mFullScreenDialog.show()

    }

    /**
     * Locks to portrait and detaches playerView from the dialog. It then re-adds the view to
     * player_holder, centred, with the saved width and height.
     */
    private fun closeFullscreenDialog() {
        (activity as BaseActivity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        (playerView!!.parent as ViewGroup).removeView(playerView)
        val playerHolder: FrameLayout = myView!!.findViewById(R.id.player_holder)
        playerHolder.addView(playerView)
        var params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(oldWidth, oldHeight)
        params.gravity= Gravity.CENTER
        playerView!!.layoutParams = params
        mExoPlayerFullscreen = false
        mFullScreenDialog.dismiss()
    }


    /**
     * The notification manager is detached before release so it no longer holds the released
     * player.
     */
    private fun releasePlayer() {
        if (player != null) {
            playerNotificationManager?.setPlayer(null)
            player?.release()
            player = null
        }
    }

    /**
     * Local files use a file data source with the default extractors. Remote URLs use an HTTP data
     * source whose user agent is the given string.
     */
    private fun buildMediaSource(uri: Uri, fromLocal: Boolean): MediaSource {
       if(fromLocal){
               val dataSourceFactory = FileDataSourceFactory()
                return ExtractorMediaSource(
                    uri,
                       dataSourceFactory,
                       DefaultExtractorsFactory(),
                    null,
                    null)
       }else{
            val mediaSource: MediaSource = ExtractorMediaSource.Factory(DefaultHttpDataSourceFactory("exoplayer-codelab")).createMediaSource(uri)
            return mediaSource
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        myView= view
        val banner =view.findViewById<ImageView>(R.id.imageView)
        // The banner image is hidden on this page and the video player takes its place.
        banner.visibility = View.INVISIBLE
         openBtn = view.findViewById<TextView>(R.id.open_btn)
        val commentButton = view.findViewById<TextView>(R.id.comment_btn)
        playerView = view.findViewById(R.id.player_view)
        downloadIcon = view.findViewById(R.id.download_btn)
        downloadBar = view.findViewById(R.id.download_progressbar)
        val title= view.findViewById<TextView>(R.id.title_txt)
        title.text =item!!.name
        status =view.findViewById<TextView>(R.id.status_txt)
        status!!.text= item!!.completionState
        (activity as BaseActivity).translateView(status!!)
        // The theme's primary colour tints the comment text and the open button; it is unwrapped
        // with !!, so a theme must be loaded.
        val controlColour = (activity as HomeActivity).agyliaApplication?.appTheme?.primaryColorr
        commentButton.setTextColor(controlColour!!)
        // mutate() gives this button its own drawable state, so the colour filter does not tint
        // other users of rounded_button.
        val openBtnBackground = resources.getDrawable(R.drawable.rounded_button).mutate()
        openBtnBackground.setColorFilter(PorterDuffColorFilter(controlColour, PorterDuff.Mode.SRC_IN))
        openBtn!!.background = openBtnBackground
        val  info = view.findViewById<TextView>(R.id.description_txt)
        val markwon: Markwon = Markwon.create(context!!)
        if(item!!.description != null){
            // The description passes through getTenCharPerLineString before Markwon renders it as
            // markdown into the description view.
            val itemResult: String = getTenCharPerLineString(item!!.description!!)
            markwon.setMarkdown(info, itemResult)
        }
        val displayMetrics = DisplayMetrics()
        (activity as BaseActivity).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics)
        // Converts 250 by 500 density-independent pixels to pixels; at density 2.0 the player
        // starts at 500 px high and 1000 px wide.
        val defaultHeight = (250 * displayMetrics.density).toInt()
        val defaultWidth = (500 * displayMetrics.density).toInt()
        var playerViewParams: FrameLayout.LayoutParams = playerView!!.layoutParams as FrameLayout.LayoutParams
        playerViewParams.width = defaultWidth
        playerViewParams.height = defaultHeight
        playerViewParams.leftMargin = 0
        playerView!!.layoutParams = playerViewParams
        // enrollmentState wires the open button's click action, may clear btnCanShow, and returns
        // the label to show.
        openBtn!!.text = enrollmentState(openBtn!!.text.toString())
        val toolbar = view.findViewById<Toolbar>(com.obvotec.agylia.agylia.R.id.toolbar)
        toolbar.setNavigationOnClickListener {activity!!.onBackPressed()
        }
        // Runs after enrollmentState so a cleared btnCanShow hides the download icon from the
        // start.
        updateDownloadState()
        (activity as BaseActivity).translateView(openBtn!!)
        val ecommerce = (activity as HomeActivity).agyliaApplication.applicationScope!!.ecommerce
        val userProfile = (activity as HomeActivity).agyliaApplication.userProfileInfo
        // With ecommerce on and a signed-in profile, the UI is locked first. checkHasLicence then
        // reports the real access state back through updateAccessUi.
        if (userProfile != null && ecommerce) { updateAccessUi(false); checkHasLicence() }
    }

    /**
     * The grey background and an empty listener replace any earlier open action, so taps do
     * nothing; the download and attachment buttons are hidden.
     */
    fun lockContent(){
        val openBtnBackground = resources.getDrawable(R.drawable.rounded_grey_button).mutate()
        openBtn!!.background = openBtnBackground
        openBtn!!.setOnClickListener() {

        }
        downloadIcon!!.visibility= View.INVISIBLE
        val attachmentBtn = view?.findViewById<TextView>(R.id.attachment_btn)
        attachmentBtn!!.visibility = View.INVISIBLE
    }

    /**
     * Restores the themed button background and shows the download and attachment buttons. It then
     * queries the server for attachments to fill in the attachment label.
     */
    fun unlockContent(){
        val controlColour = (activity as HomeActivity).agyliaApplication?.appTheme?.primaryColorr
        val openBtnBackground = resources.getDrawable(R.drawable.rounded_button).mutate()
        openBtnBackground.setColorFilter(PorterDuffColorFilter(controlColour!!, PorterDuff.Mode.SRC_IN))
        openBtn!!.background = openBtnBackground
        openBtn!!.setOnClickListener() {

        }
        downloadIcon!!.visibility= View.VISIBLE
        val attachmentBtn = view?.findViewById<TextView>(R.id.attachment_btn)
        attachmentBtn!!.visibility = View.VISIBLE
        lookForAttachment()
    }

    fun checkHasLicence(){
        // Passes this fragment as the UiUpdateCallback for the access check.
        item!!.userHasAccess(activity as BaseActivity,this)
    }


    private fun  loadOnline() {

        val service = CloudContentService(
            (activity as BaseActivity).agyliaApplication!!
        )

        // The resolved URL arrives in foundItemDownloadUrl, which starts streaming it.
        service.fetchItemDownloadUrls(item!!, this, false)


    }

    /**
     * Chooses the icon from the item's download state. Courses hide both the icon and the bar;
     * DOWNLOADED, QUEUED and any other state show an icon; PROCESSING and DOWNLOADING show the
     * progress bar in place of the icon. It is re-run by the broadcast receiver whenever this
     * item's status changes.
     */
    fun updateDownloadState() {
        if(btnCanShow) {

        if (item!!.friendlyType == "Course") {
            downloadBar!!.visibility = View.INVISIBLE
            downloadIcon!!.visibility = View.INVISIBLE
        } else {
            if (item!!.downloadStateEnum!! == DownloadState.DOWNLOADED) {
                downloadBar!!.visibility = View.INVISIBLE
                var dlIcon = context!!.resources.getDrawable(R.drawable.ic_cloud_done)
                downloadIcon!!.setBackground(dlIcon)
                downloadIcon!!.visibility = View.VISIBLE
            } else {
                if (item!!.downloadStateEnum!! == DownloadState.QUEUED) {
                    var dlIcon = context!!.resources.getDrawable(R.drawable.ic_cloud_queue_24px)
                    downloadIcon!!.setBackground(dlIcon)
                    downloadBar!!.visibility = View.INVISIBLE
                    downloadIcon!!.visibility = View.VISIBLE
                } else {
                    if (item!!.downloadStateEnum!! == DownloadState.PROCESSING || item!!.downloadStateEnum!! == DownloadState.DOWNLOADING) {
                        var dlIcon = context!!.resources.getDrawable(R.drawable.ic_cloud_circle)
                        downloadIcon!!.background = dlIcon
                        downloadIcon!!.visibility = View.INVISIBLE
                        downloadBar!!.visibility = View.VISIBLE
                    } else {
                        var dlIcon = context!!.getResources().getDrawable(R.drawable.ic_cloud_download)
                        downloadIcon!!.background = dlIcon
                        downloadBar!!.visibility = View.INVISIBLE
                        downloadIcon!!.visibility = View.VISIBLE
                    }
                }
            }


            // Re-set on each refresh. A tap queues a download if the file is absent, or deletes
            // the item's download folder if it is present.
            downloadIcon!!.setOnClickListener {

                if (!item!!.isDownloaded(activity as BaseActivity)) {
                    (activity as BaseActivity)
                        .agyliaApplication
                        .downloadManager
                        .addDownloadTask(item!!, false)
                } else
                    DeleteFileTask(activity!!.applicationContext)
                        .execute(item!!.getDownloadFolder(activity!!.applicationContext), item)

            }
        }

        }else{
            downloadIcon!!.visibility = View.INVISIBLE
        }

    }


    /**
     * Does nothing while a player exists. Otherwise it builds a player, binds it to the view and
     * notification, prepares the source, and seeks to currentTime. It then sets up fullscreen,
     * reports the start to the server, and begins the completion loop.
     */
    open fun initializePlayer(path: String, loadFromLocal: Boolean) {
        Log.i(TAG, "initializePlayer: opening video at " + path)
        if (player == null) {
            this.path = path
            activity?.let {
                activity?.applicationContext?.let {
                    player = ExoPlayerFactory.newSimpleInstance(
                        DefaultRenderersFactory(activity!!),
                        DefaultTrackSelector(),
                        DefaultLoadControl()
                    )

                    playerView!!.player = player
                    playerNotificationManager!!.setPlayer(player)

                    player!!.playWhenReady = true

                    val uri = Uri.parse(path)

                    val mediaSource = buildMediaSource(uri,loadFromLocal)



                    // The two false flags ask ExoPlayer not to reset position or state, and the
                    // seekTo below then sets the resume point.
                    player!!.prepare(mediaSource, false, false)

                    // Seconds to milliseconds, for example 95 becomes 95,000.
                    player!!.seekTo(currentTime.toLong() * 1000)

                    initFullscreenButton()
                    initFullscreenDialog()

                    item!!.itemStart((activity as BaseActivity).agyliaApplication!!)


                    //On play kick off a loop that marks the item complete once the outro is reached
                    handler = Handler()
                    // Each tick compares the position with the duration minus the outro time from
                    // the application scope. For a 600-second video with a 30-second outro,
                    // endTime is 570, and from 570 seconds on each tick reports completion and
                    // sets the status. With no outro time it only reschedules itself.
                    runnable= Runnable {
                        //Get the outro time from the application scope
                        val applicationScope = (activity as BaseActivity).agyliaApplication.getApplicationScope()

                        if (applicationScope!!.outroTime != null) {
                            val outroTime = applicationScope.outroTime!!.toInt()
                            val endTime = ((player!!.duration / 1000).toInt()) - outroTime
                            if ((player!!.contentPosition / 1000) >= endTime) {
                                item!!.itemComplete((activity as BaseActivity).agyliaApplication!!)
                                status!!.text= "Complete"
                                (activity as BaseActivity).translateView(status!!)
                            }
                            Log.d("VideoFrag",endTime.toString())
                        }

                        //Keep looping around
                        handler!!.postDelayed(runnable!!, 1000)
                    }

                    // A zero delay runs the first check on the next pass of the main looper; each
                    // tick then reposts itself one second later.
                    handler!!.postDelayed(runnable!!, 0)
                }
            }
        }
    }

    /**
     * Returns the open button's label and installs its click action. Open enrolment modes and the
     * Enrolled status start playback. Approval-based modes that are not enrolled or pending offer
     * Enrol or Cancel. Any other enrolment status offers cancelling enrolment.
     */
    open fun enrollmentState(current: String): String {

        //We need to handle self enrol depending upon enrolment state
        var text = current
        if (item!!.enrolmentMode == "RequiredWithNoApproval"
            || item!!.enrolmentMode == "RequiredWithoutSelfEnrolment"
            || item!!.enrolmentMode == "NotRequired"
        ) {
            downloadIcon!!.visibility = View.VISIBLE
            //open to start learning
            openBtn!!.setOnClickListener {

                //Check if player is running if so return, exit button taps pass through after player has initialised.
                if (player != null) {
                    // A ready player means playback is already set up, so further taps are ignored
                    // rather than starting another load.
                    if (player!!.playbackState == Player.STATE_READY) {
                        return@setOnClickListener
                    }
                }

                // Streaming is used whenever a network is available. Offline, only a downloaded
                // file can play; otherwise the tap does nothing.
                if ((activity as HomeActivity).isNetworkAvailable()) {
                    status!!.text="In progress"
                    loadOnline()
                } else {
                    if (item!!.isDownloaded(context!!)) {
                        status!!.text="In progress"
                        initializePlayer("file:///" + item!!.getDownloadLocation(context!!).toString(), true)
                    }
                }
            }
        } else if (item!!.enrolmentStatus == "Enrolled") {
            downloadIcon!!.visibility = View.VISIBLE
            //open to start learning
            openBtn!!.setOnClickListener {

                if (player != null) {
                    if (player!!.playbackState == Player.STATE_READY) {
                        return@setOnClickListener
                    }
                }
                if ((activity as HomeActivity).isNetworkAvailable()) {
                    loadOnline()
                } else {
                    if (item!!.isDownloaded(context!!)) {
                        initializePlayer("file:///" + item!!.getDownloadLocation(context!!).toString(), true)
                    }
                }
            }
        } else if (item!!.enrolmentStatus == "NotEnrolled"
            || item!!.enrolmentStatus == "PendingAdminApproval") {
            if(item!!.enrolmentMode=="RequiredWithAdminApprover"
                ||item!!.enrolmentMode=="RequiredWithDesignatedApprover"){
                // Approval-based enrolment hides the download icon and, through btnCanShow, keeps
                // updateDownloadState from showing it again.
                btnCanShow = false
                downloadIcon!!.visibility = View.INVISIBLE
                openBtn!!.visibility = View.VISIBLE
                openBtn!!.setOnClickListener {
                    status!!.text="Pending approval"
                    enrol()
                }
                // A pending request replaces the enrol action just set, so the button cancels the
                // request instead.
                if (item!!.enrolmentStatus == "PendingAdminApproval") {
                    openBtn!!.setOnClickListener {
                        stopenrol()
                    }
                    text = "Cancel"
                } else {
                    text = "Enrol"
                }
            }else{
                // For other modes the incoming label is returned unchanged and only the status
                // text changes.
                status!!.text = "Enrol"
            }
        } else {
            downloadIcon!!.visibility = View.INVISIBLE
            openBtn!!.setOnClickListener {
                stopenrol()
            }
            text= " Cancel enrolment"
        }
        return text
    }



    /**
     * Asks the server for this item's attachments. A failure or an unsuccessful reply hides the
     * button, and an empty list leaves it as it is. Otherwise the button shows the count, so 3
     * reads "3 attachments" and 1 reads "1 attachment". The list is then handed to the bottom
     * sheet, which a tap on the button opens.
     */
    open fun lookForAttachment(){
        val endpoint = PAPIEndpoint((activity as HomeActivity).agyliaApplication!!)

        endpoint.GetAttachments(item!!.id, object : Callback<Any> {
            override fun onFailure(call: Call<Any>, t: Throwable) {
                // view is read null-safely because the reply can arrive after the fragment's view
                // is gone.
                view?.findViewById<TextView>(R.id.attachment_btn)?.visibility =View.INVISIBLE
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                if (response.isSuccessful) {
                    if ((response.body() as List<Any>).isNotEmpty()) {
                        view?.findViewById<TextView>(R.id.attachment_btn)?.visibility = View.VISIBLE
                        if((response.body() as List<Any>).size >1 ){
                            view?.findViewById<TextView>(R.id.attachment_btn)?.text = (response.body() as List<Any>).size.toString() + " attachments"
                        }else{
                            view?.findViewById<TextView>(R.id.attachment_btn)?.text = (response.body() as List<Any>).size.toString() + " attachment"
                        }

                        attachmentBottomSheet!!.populateAdaptor(response.body() as List<Any>, item!!.id)
                        view?.findViewById<TextView>(R.id.attachment_btn)?.setOnClickListener {
                            attachmentBottomSheet!!.show((activity as BaseActivity).supportFragmentManager, "ModalBottomSheet")
                        }

                    }
                }else{
                    view?.findViewById<TextView>(R.id.attachment_btn)?.visibility =View.INVISIBLE
                }
            }
        })



    }


    /**
     * Builds the enrolment key as host, item id and profile ref joined by colons; with host "h",
     * id "42" and ref "r7" it is "h:42:r7". On success the button becomes Cancel wired to
     * stopenrol, and the catalogue refreshes in the background; failures are only logged.
     */
    open fun enrol(){
        val endpoint = PAPIEndpoint((activity as HomeActivity).agyliaApplication!!)
        val host = (activity as HomeActivity).agyliaApplication.applicationScope!!.host
        val ref = (activity as HomeActivity).agyliaApplication.userProfileInfo!!.ref
        val key = host+ ":"+ item!!.id+ ":" + ref
        val username= (activity as HomeActivity).agyliaApplication.userProfileInfo!!.username
        endpoint.enrol(
            username,
            key,
            object : Callback<Void> {
                override fun onFailure(call: Call<Void>, t: Throwable) {
                    Log.e(TAG, "enrol: " + t.message)
                }
                override fun onResponse(call:Call<Void>, response: Response<Void>) {
                    if (response.isSuccessful) {
                        openBtn!!.text ="Cancel"
                        openBtn!!.setOnClickListener(){
                            stopenrol()
                        }
                        (activity as HomeActivity?)?.backgroundCatalogueRefresh(false)
                    }
                }
            }
        )

    }
    /**
     * Mirror of enrol with the same key format: on success the button becomes Enrol wired back to
     * enrol, and the catalogue refreshes.
     */
    fun stopenrol(){
        val endpoint = PAPIEndpoint((activity as HomeActivity).agyliaApplication!!)
        val host = (activity as HomeActivity).agyliaApplication.applicationScope!!.host
        val ref = (activity as HomeActivity).agyliaApplication.userProfileInfo!!.ref
        val key = host+ ":"+ item!!.id+ ":" + ref
        val username= (activity as HomeActivity).agyliaApplication.userProfileInfo!!.username
        endpoint.unenrolLearner(
            username,
            key,
            object : Callback<Void> {
                override fun onFailure(call: Call<Void>, t: Throwable) {
                    Log.e(TAG, "stopenrol: " + t.message)
                }
                override fun onResponse(call:Call<Void>, response: Response<Void>) {
                    if (response.isSuccessful) {
                        openBtn!!.text ="Enrol"
                        openBtn!!.setOnClickListener(){
                            enrol()
                        }
                        (activity as HomeActivity?)?.backgroundCatalogueRefresh(false)
                    }
                }
            }
        )

    }

    /**
     * Cuts the text into 60-character pieces and appends each to the result with nothing between
     * them. A 130-character text gives pieces of 60, 60 and 10 characters that join back into the
     * same text.
     */
    fun getTenCharPerLineString(text:String) : String{
        var str = text
        var result = ""
        while(str.length> 60) {
            result+= str.substring(0,60)
            str= str.substring(60)
        }
        result+= str.substring(0)
        return result
    }

    companion object {
        private const val TAG = "VideoLandingFrag"
        /**
         * Argument key under which the caller supplies the catalogue item's primary key.
         */
        private const val CATALOGUE_ITEM_KEY = "catalogueItemId"
    }

    override fun foundAttachmentDownloadUrl(name: String, url: String, requestResponse: ContentRequestResponse) {
        TODO("Not yet implemented")
    }

    override fun foundTaskEvidenceURL(attachment: Attachment, name: String, url: String, host: String, requestResponse: ContentRequestResponse) {
        TODO("Not yet implemented")
    }

    override fun returnStringValue(value: String) {
       // Shows any string the content service sends back as the status text.
       status!!.text =value
    }

    override fun downloadStopped() {
    }

    override fun publishProgress(progress: Int) {
    }

    override fun foundItemDownloadUrl(item: CatalogueItem, requestResponse: ContentRequestResponse) {
        // Streams from the launch URL in the response. The CatalogueItem passed in is not used,
        // because playback is for this fragment's own item.
        initializePlayer(requestResponse.launchUrl, false)
    }

    //unlock ui or lock ui depending on hasAccess
    override fun updateAccessUi(hasAccess: Boolean) {
        // Without access, the download and attachment buttons are hidden and the open button is
        // greyed and disabled. With access, the open button is re-enabled on the plain
        // rounded_button background, which carries no theme tint. The attachment button returns
        // only when hasAttachments is set.
        if(!hasAccess){
            downloadIcon!!.visibility = View.INVISIBLE
            view?.findViewById<TextView>(R.id.attachment_btn)!!.visibility = View.INVISIBLE
            val openBtnBackground = resources.getDrawable(R.drawable.grey_rounded_button).mutate()
            openBtn!!.background = openBtnBackground
            openBtn!!.isEnabled = false

        }else{
            downloadIcon!!.visibility = View.VISIBLE
            if(hasAttachments) {view?.findViewById<TextView>(R.id.attachment_btn)!!.visibility = View.VISIBLE}
            val openBtnBackground = resources.getDrawable(R.drawable.rounded_button).mutate()
            openBtn!!.background = openBtnBackground
            openBtn!!.isEnabled = true
        }

        }


}
