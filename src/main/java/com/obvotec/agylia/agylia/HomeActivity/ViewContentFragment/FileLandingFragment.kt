/*
 * Shows a landing screen for one catalogue item, found by a key stored in the fragment arguments,
 * with its title, thumbnail, Markdown description, completion status, open button, download icon
 * and attachments button. onCreateView loads the item from Realm, and onViewCreated wires every
 * control from it. onStart attaches a live Realm query and a local broadcast receiver for download
 * progress, and onStop removes both, so the two calls must stay paired. The item's enrolment mode
 * and status decide what the open button does and whether the download icon shows. Retrofit
 * callbacks for enrol, unenrol, attachments and the access check change those controls after the
 * server answers.
 */
package com.obvotec.agylia.agylia.HomeActivity.ViewContentFragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.obvotec.agylia.agylia.Data.Catalogue.CatalogueItem
import com.obvotec.agylia.agylia.HomeActivity.HomeActivity
import com.obvotec.agylia.agylia.R
import com.obvotec.agylia.agylia.Service.PAPIEndpoint.PAPIEndpoint
import com.obvotec.agylia.agylia.Util.DeleteFileTask
import com.obvotec.agylia.agylia.Util.DownloadManager
import com.obvotec.agylia.agylia.Util.DownloadState
import com.squareup.picasso.Picasso

import io.realm.RealmChangeListener
import io.realm.RealmResults

import java.io.File

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.noties.markwon.Markwon

/**
 * Build it through newInstance so the arguments bundle holds the key that onCreateView and onStart
 * read with !!.
 */
class FileLandingFragment : Fragment(), UiUpdateCallback  {
    /**
     * Loaded in onCreateView; most methods here dereference it with !!, so they can only run after
     * onCreateView.
     */
    private var item: CatalogueItem? = null

    private var downloadBar: ProgressBar? = null
    private var downloadIcon: ImageView? = null
    private var type: TextView? = null
    private var status: TextView? = null
    var attachmentBottomSheet: AttachmentBottomSheet? = null
    var openBtn: TextView? = null
    private var attachmentBtn: View? = null
    /**
     * Live result set for the same key, kept so onStop can detach the listener that onStart adds.
     */
    private var catalogueItemQuery: RealmResults<CatalogueItem>? = null
    /**
     * Set once lookForAttachment finds a non-empty list; updateAccessUi reveals the attachment
     * button only when this is true.
     */
    var hasAttachments: Boolean = false
    /**
     * enrollmentState clears this for a learner whose status is NotEnrolled in a mode that needs
     * enrolment. Once it is false, updateDownloadState keeps the download icon hidden.
     */
    var btnCanShow: Boolean = true

    /**
     * A new receiver is created on every onStart and unregistered in onStop, so it only exists
     * between those two calls.
     */
    internal lateinit var progressUpdateReceiver: BroadcastReceiver

    override fun onStart() {
        super.onStart()
        // The cast fails unless the arguments were built by newInstance.
        val key = arguments!!.getSerializable(CATALOGUE_ITEM_KEY) as String

        // limit(1) keeps at most one match. Because the result set is live, Realm calls
        // catalogueItemChangeListener whenever the stored item changes.
        catalogueItemQuery = (activity as BaseActivity).realmDB!!.realm.where(CatalogueItem::class.java).equalTo("primaryKey",key).limit(1).findAll()
        catalogueItemQuery!!.addChangeListener(catalogueItemChangeListener)

        //Live update of progress bar
        progressUpdateReceiver = object : BroadcastReceiver(){
            override fun onReceive(context: Context, intent: Intent) {
                Log.i(TAG, "onReceive: Received content update notification")

                val id = intent.getStringExtra("id")
                // Broadcasts cover every download, so only those whose id matches this item,
                // ignoring case, move the bar. A missing id extra gives null, and the comparison
                // then returns false.
                if(id.equals(item!!.id!!,true)){
                    // A missing progress extra counts as 0.
                    val progress = intent.getIntExtra("progress", 0)
                    updateDownloadState(progress)
                }
            }
        }

        val filter = IntentFilter()
        filter.addAction(DownloadManager.itemStatusIntentAction)
        // The local broadcast manager only delivers intents sent inside this app with the download
        // manager's status action.
        LocalBroadcastManager.getInstance(this.context!!).registerReceiver(progressUpdateReceiver, filter)

    }
    override fun onStop() {
        super.onStop()
        // This clears every listener on the result set, not only catalogueItemChangeListener.
        catalogueItemQuery!!.removeAllChangeListeners()

        //unregister receiver
        LocalBroadcastManager.getInstance(this.context!!).unregisterReceiver(progressUpdateReceiver)
    }


    override fun onResume() {
        super.onResume()
        // needsToOpen is a one-shot flag on the activity. It is cleared before opening, so a later
        // resume does not open the content again.
        if((activity as HomeActivity).needsToOpen) {
            (activity as HomeActivity).needsToOpen = false
            item!!.itemStart((activity as BaseActivity).agyliaApplication!!)
            (activity as HomeActivity).controller.openContent(item!!, true)
        }

        // status is found in onViewCreated and item is loaded in onCreateView, so this check skips
        // translation until both exist.
        if(status!=null && item!=null)
        translate(status!!)
    }
    override fun onDestroy() {
        super.onDestroy()
        // Cancels any thumbnail request still pending under the tag set in onViewCreated, so
        // Picasso does not load into a view that is gone.
        Picasso.get().cancelTag("LANDING_IMAGE")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only inflation and loading happen here; all view wiring waits for onViewCreated, which
        // uses item straight away.
        val view = inflater.inflate(R.layout.file_content_fragment, container, false)
        val key = arguments!!.getSerializable(CATALOGUE_ITEM_KEY) as String
        item = (activity as BaseActivity).realmDB!!.getBaseCatalogueItemViaKey(key)
        // The sheet is created early so lookForAttachment can fill its adapter before anyone taps
        // to show it.
        attachmentBottomSheet = AttachmentBottomSheet()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.i(TAG, "onViewCreated: creating view for item " + item!!.id + " of type: " + item!!.type)
        (activity as HomeActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        openBtn = view.findViewById(R.id.open_btn)
        attachmentBtn = view.findViewById(R.id.attachment_btn)
        val commentButton: TextView = view.findViewById(R.id.comment_btn)
        downloadIcon = view.findViewById(R.id.download_btn)
        downloadBar = view.findViewById(R.id.download_progressbar)
        status = view.findViewById(R.id.status_txt)
        // A file named after the item's original filename in the app's files directory counts as
        // downloaded. The updateDownloadState(0) call further down may still replace this icon
        // based on the stored state.
        val fileName = activity!!.filesDir.absolutePath + "/" + item!!.originalFilename
        if (File(fileName).exists()) {
            downloadIcon!!.background = resources.getDrawable(R.drawable.ic_cloud_done)
        }
        val descriptionTxt: TextView = view.findViewById(R.id.title_txt)
        descriptionTxt.text = item!!.name
        // The theme's primary colour tints the comment text and the open button background; the !!
        // on the next line throws if no theme is set.
        val controlColour: Int? = (activity as HomeActivity).agyliaApplication!!.appTheme?.primaryColorr
        commentButton.setTextColor(controlColour!!)
        // mutate gives this drawable its own state, so the colour filter does not change other
        // users of the same resource.
        val openButtonStyle = resources.getDrawable(R.drawable.rounded_button).mutate()
        val attachmentButtonStyle = resources.getDrawable(R.drawable.rounded_button).mutate()
        openButtonStyle.setColorFilter(PorterDuffColorFilter(controlColour, PorterDuff.Mode.SRC_IN))
        attachmentButtonStyle.setColorFilter(PorterDuffColorFilter(controlColour, PorterDuff.Mode.SRC_IN))
        openBtn!!.background = openButtonStyle
        // Set before enrollmentState, which may replace it with a pending status.
        status!!.text = item!!.completionState
        // enrollmentState also sets the click listeners, the status text and the icon visibility,
        // so it must run after openBtn, downloadIcon and status are found.
        openBtn!!.setText(enrollmentState(openBtn!!.text.toString()))
        val thumbnailImage: ImageView = view.findViewById(R.id.expandedImage)
        val picasso: Picasso = Picasso.get()
        // The tag lets onDestroy cancel the request. fit and centerCrop scale the image to the
        // ImageView's measured size.
        picasso.load(item!!.thumbnailUrl).purgeable().tag("LANDING_IMAGE").fit().centerCrop().into(thumbnailImage)
        val descriptionText: TextView = view.findViewById(R.id.description_txt)
        val markwon: Markwon = Markwon.create(this.context!!)
        if (item?.description != null) {
            var description: String = item!!.description!!
            description = getTenCharPerLineString(description)
            // Markwon renders the text as Markdown into the TextView.
            markwon.setMarkdown(descriptionText, description)
        }

        // Shows the icon or progress bar for the stored download state. If enrollmentState has
        // already cleared btnCanShow, this hides the icon instead.
        updateDownloadState(0)
        view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { activity!!.onBackPressed() }

        val downloadFolder = item!!.getDownloadFolder(activity!!)
        // Videos show the download icon whatever enrollmentState and updateDownloadState decided
        // above.
        if(item!!.friendlyType == "Video"){
            downloadIcon!!.visibility = View.VISIBLE
        }
        downloadIcon!!.setOnClickListener {
            // The download icon acts only for enrolled learners or for modes that need no
            // approver. A DEFAULT state queues a download, a DOWNLOADED state passes the folder
            // and item to DeleteFileTask, and any other state does nothing.
            if(item!!.enrolmentStatus == "Enrolled" || canDownload()) {
                when {
                    item!!.downloadStateEnum!! == DownloadState.DEFAULT -> {
                        val downloadManager = (activity as BaseActivity).agyliaApplication!!.downloadManager
                        downloadManager!!.addDownloadTask(item!!, false)
                        // Redraws the icon from the item's stored state; later progress arrives
                        // through the broadcast receiver.
                        updateDownloadState(0)
                    }
                    item!!.downloadState!!.equals(DownloadState.DOWNLOADED.toString()) -> {
                        DeleteFileTask(context!!).execute(downloadFolder, item)
                    }
                }
            }
        }
        lookForAttachment()

        // With e-commerce on and a signed-in profile, the controls start locked, and then the
        // access check runs with this fragment as its callback.
        var eCommerce =(activity as HomeActivity).agyliaApplication!!.applicationScope!!.ecommerce
        if((activity as HomeActivity).agyliaApplication!!.userProfileInfo != null && eCommerce) {
            updateAccessUi(false)
            checkHasLicence()
        }
    }

    /**
     * Greys the open button and gives it an empty listener so taps do nothing, then hides the
     * download and attachment buttons.
     */
    fun lockContent(){
        val openBtnBackground = resources.getDrawable(R.drawable.rounded_grey_button).mutate()
        openBtn!!.background = openBtnBackground
        openBtn!!.setOnClickListener {  }
        downloadIcon!!.visibility = View.INVISIBLE
        view!!.findViewById<TextView>(R.id.attachment_btn).visibility = View.INVISIBLE
    }

    /**
     * Restores the themed background and shows the download and attachment buttons. The open
     * button keeps an empty listener, so taps still do nothing until another listener is set.
     */
    fun unlockContent(){
        val controlColour: Int? = (activity as HomeActivity).agyliaApplication!!.appTheme?.primaryColorr
        val openBtnBackground = resources.getDrawable(R.drawable.rounded_button).mutate()
        openBtnBackground.setColorFilter(PorterDuffColorFilter(controlColour!!, PorterDuff.Mode.SRC_IN))
        openBtn!!.background = openBtnBackground
        openBtn!!.setOnClickListener {  }
        downloadIcon!!.visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.attachment_btn).visibility = View.VISIBLE
    }

    /**
     * Passes this fragment as the UiUpdateCallback so the item's access check can answer through
     * updateAccessUi or returnStringValue.
     */
    fun checkHasLicence() {
        item!!.userHasAccess(activity as BaseActivity, this)
    }

    /**
     * Returns true for the three listed modes. Any other mode, including null, returns false.
     */
    fun canDownload(): Boolean {
        when(item!!.enrolmentMode){
            "NotRequired", "RequiredWithoutSelfEnrolment", "RequiredWithNoApproval" -> {
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Wires the open button and download icon for the item's enrolment mode and status, and
     * returns the label the open button should show. The default listener enrols first in the two
     * modes that allow it, then opens the content. Modes needing no approver show the icon. In
     * other modes, Enrolled shows the icon, NotEnrolled hides it and clears btnCanShow, and any
     * other status offers cancelling. For example, mode RequiredWithAdminApprover with status
     * NotEnrolled hides the open button and returns current unchanged.
     */
    fun enrollmentState(current: String):String{
        var openBtnText = current
        val enrolmentMode = item!!.enrolmentMode
        val enrolmentStatus = item!!.enrolmentStatus
        openBtn!!.setOnClickListener {

            if (enrolmentMode == "RequiredWithoutSelfEnrolment" || enrolmentMode == "RequiredWithNoApproval") {
                // enrol only starts a server call, so openContent runs without waiting for the
                // answer.
                enrol()
            }
            (activity as HomeActivity).controller.openContent(item!!, true)

        }
        // Hidden first so each branch below only has to turn it on.
        downloadIcon!!.visibility = View.INVISIBLE

        when(enrolmentMode){
            "NotRequired", "RequiredWithoutSelfEnrolment", "RequiredWithNoApproval" -> {
               downloadIcon!!.visibility = View.VISIBLE

            }
            else ->{
                if(enrolmentStatus == "Enrolled"){
                    downloadIcon!!.visibility = View.VISIBLE

                }else if (enrolmentStatus == "NotEnrolled") {
                    if (enrolmentMode == "RequiredWithAdminApprover") {
                        downloadIcon!!.visibility = View.INVISIBLE
                        openBtn!!.visibility = View.INVISIBLE
                        btnCanShow = false
                    } else {
                        downloadIcon!!.visibility = View.INVISIBLE
                        btnCanShow = false
                        status!!.text = "Pending approval"
                        openBtn!!.setOnClickListener {
                            enrol()

                        }
                        // In this case the button enrols instead of opening the content.
                        openBtnText = "Enrol"

                    }
                }
                else{
                    // Any status other than Enrolled or NotEnrolled, including null, shows the
                    // icon and turns the button into cancelling the enrolment.
                    downloadIcon!!.visibility = View.VISIBLE
                    openBtn!!.setOnClickListener {
                        stopenrol()

                    }
                    openBtnText = " Cancel enrolment"

                }

            }

        }
        return  openBtnText
    }

    /**
     * Does nothing unless the user is signed in. The course id joins the scope host, item id and
     * profile ref with colons, so host h, item 42 and ref r give h:42:r. On success the button
     * turns into a cancel button; a failure is only logged.
     */
    fun enrol(){
        if((activity as HomeActivity).agyliaApplication!!.userProfileService.isSignedIn() == true) {
            PAPIEndpoint(agyliaApplication = (activity as HomeActivity).agyliaApplication!!).enrol(
                learnerUid = (activity as HomeActivity).agyliaApplication!!.userProfileInfo!!.username,
                courseUid = (activity as HomeActivity).agyliaApplication!!.applicationScope!!.host+":"+item!!.id+":"+(activity as HomeActivity).agyliaApplication!!.userProfileInfo!!.ref,
                callback = object: Callback<Void> {
                    override fun onResponse(
                        call: Call<Void>,
                        response: Response<Void>
                    ) {
                        if (response.isSuccessful) {
                            openBtn!!.setText("Cancel")
                            openBtn!!.setOnClickListener {
                                stopenrol()
                            }
                            (activity as HomeActivity?)?.backgroundCatalogueRefresh(false)
                        }
                    }
                    override fun onFailure(call: Call<Void>, t: Throwable) {
                        Log.e(TAG, "enrol: " + t.message)
                    }
                }
            )
        }
    }

    /**
     * Builds the course id the same way as enrol but does not check sign-in first. On success the
     * button goes back to Enrol with an enrol listener.
     */
    fun stopenrol() {
        PAPIEndpoint(agyliaApplication = (activity as HomeActivity).agyliaApplication!!).unenrolLearner(
            learnerUid = (activity as HomeActivity).agyliaApplication!!.userProfileInfo!!.username,
            courseUid = (activity as HomeActivity).agyliaApplication!!.applicationScope!!.host+":"+item!!.id+":"+(activity as HomeActivity).agyliaApplication!!.userProfileInfo!!.ref,
            callback = object: Callback<Void> {
                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    if (response.isSuccessful) {
                        openBtn!!.setText("Enrol")
                        openBtn!!.setOnClickListener {
                            enrol()
                        }
                        (activity as HomeActivity?)?.backgroundCatalogueRefresh(false)
                    }
                }
                override fun onFailure(call: Call<Void>, t: Throwable) {
                    Log.e(TAG, "stopenrol: " + t.message)
                }
            }
        )
    }

    /**
     * Asks the server for the item's attachments. A non-empty list shows the button with a count,
     * fills the bottom sheet and opens the sheet on tap. An empty successful list leaves the
     * button unchanged, while an error response or a failed call hides it.
     */
    fun lookForAttachment() {
        PAPIEndpoint(agyliaApplication = (activity as HomeActivity).agyliaApplication!!).GetAttachments(item!!.id, object : Callback<List<*>> {
            override fun onResponse(call: Call<List<*>>, response: Response<List<*>>) {
                // The user may have left the screen before the answer came.
                if (view == null) return
                if (response.isSuccessful) {
                    if (!response.body()!!.isEmpty()) {
                        view!!.findViewById<TextView>(R.id.attachment_btn).visibility = View.VISIBLE
                        hasAttachments = true
                        // The label follows the count: 1 gives "1 attachment" and 3 gives "3
                        // attachments".
                        if (response.body()!!.size > 1) {
                            view!!.findViewById<TextView>(R.id.attachment_btn).text =
                                response.body()!!.size.toString() + " attachments"
                        } else {
                            view!!.findViewById<TextView>(R.id.attachment_btn).text =
                                response.body()!!.size.toString() + " attachment"
                        }
                        // The sheet receives the list before any tap, so show already has data to
                        // display.
                        attachmentBottomSheet!!.populateAdaptor(response.body()!!, item!!.id)
                        view!!.findViewById<TextView>(R.id.attachment_btn).setOnClickListener {
                            attachmentBottomSheet!!.show(
                                (activity as BaseActivity).supportFragmentManager,
                                "ModalBottomSheet"
                            )
                        }

                    }
                } else {
                    view!!.findViewById<TextView>(R.id.attachment_btn).visibility = View.INVISIBLE
                }
            }
            override fun onFailure(call: Call<List<*>>, t: Throwable) {
                if (view == null) return
                view!!.findViewById<TextView>(R.id.attachment_btn).visibility = View.INVISIBLE
                hasAttachments = false
            }

        })
    }

    /**
     * Sets the state on the item held by this fragment back to DEFAULT, so updateDownloadState
     * draws the download icon again.
     */
    fun handleItemDeleted() {

        item!!.downloadState = DownloadState.DEFAULT.toString()
        updateDownloadState(0)
    }


    /**
     * Draws the download icon or progress bar from the item's stored download state;
     * downloadProgress only matters while processing or downloading. For example, a DOWNLOADING
     * item with progress 40 hides the icon and shows the bar at 40 of 100.
     */
    fun updateDownloadState(downloadProgress: Int) {

        // When btnCanShow is false, the download state is ignored and the icon stays hidden.
        if(btnCanShow) {
            // Links skip the state check and keep whatever icon background they already had.
            if (item!!.type!!.equals(CatalogueItem.TYPE_LINK, true)) {
                downloadIcon!!.visibility = View.VISIBLE
            } else {
                when {
                    item!!.downloadStateEnum!!.equals(DownloadState.DOWNLOADED) -> {
                        downloadBar!!.visibility = View.INVISIBLE
                        downloadIcon!!.background = context!!.resources.getDrawable(R.drawable.ic_cloud_done)
                        downloadIcon!!.visibility = View.VISIBLE
                    }
                    item!!.downloadStateEnum!!.equals(DownloadState.QUEUED) -> {
                        downloadIcon!!.background = context!!.resources.getDrawable(R.drawable.ic_cloud_queue_24px)
                        downloadBar!!.visibility = View.INVISIBLE
                        downloadIcon!!.visibility = View.VISIBLE
                    }
                    item!!.downloadStateEnum!!.equals(DownloadState.PROCESSING) || item!!.downloadStateEnum!!.equals(DownloadState.DOWNLOADING) -> {
                        downloadIcon!!.background = context!!.resources.getDrawable(R.drawable.ic_cloud_circle)
                        downloadIcon!!.visibility = View.INVISIBLE
                        downloadBar!!.visibility = View.VISIBLE
                        downloadBar!!.setProgress(downloadProgress)
                        downloadBar!!.max = 100

                    }
                    else -> {

                        //case where the file doesn't exist
                        downloadIcon!!.background = context!!.resources.getDrawable(R.drawable.ic_cloud_download)
                        downloadBar!!.visibility = View.INVISIBLE
                        downloadIcon!!.visibility = View.VISIBLE
                    }
                }
            }
        }else{
            downloadIcon!!.visibility = View.INVISIBLE
        }
    }


    // Rebuilds the text from consecutive 60-character chunks
    fun getTenCharPerLineString(text: String):String{
        // For a 130-character text, the loop appends characters 0–59 and then 60–119, leaving 10
        // characters, which are appended last. The result is the same 130 characters in the same
        // order.
        val returnString: StringBuilder = StringBuilder()
        var currentString: String = text
        while(currentString.length>60){
            returnString.append(currentString.substring(0,60))
            currentString = currentString.substring(60)
        }
        returnString.append(currentString)

        return returnString.toString()
    }


    companion object {
        private const val TAG = "FileLandingFragment"

        /**
         * The item's primary key is stored under this key by newInstance and read back in
         * onCreateView and onStart.
         */
        private val CATALOGUE_ITEM_KEY = "catalogueItemId"

        fun newInstance(itemKey: String): FileLandingFragment {
            val args = Bundle()
            args.putSerializable(CATALOGUE_ITEM_KEY, itemKey)
            val fragment = FileLandingFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Runs when the live query from onStart changes. The first result's completion state replaces
     * the status, and the activity translates it. An empty result leaves the status as it was.
     */
    internal var catalogueItemChangeListener: RealmChangeListener<RealmResults<CatalogueItem>> = RealmChangeListener { catalogueItems ->
        if (catalogueItems.size > 0) {
            val item = catalogueItems.first()
            status!!.text = item!!.completionState
            (activity as BaseActivity).translateView(status!!)


        }
    }

    /**
     * Lets the access check put its message straight into the status line.
     */
    override fun returnStringValue(value: String) {
        status!!.text = value
    }

    /**
     * Skipped when the fragment has no context, since a callback can arrive after detach. Without
     * access, the download and attachment buttons hide and the open button is greyed and disabled.
     * With access, the themed button returns, and attachments reappear only if lookForAttachment
     * found some.
     */
    override fun updateAccessUi(hasAccess: Boolean) {
        if(this.context != null) {
            if (!hasAccess) {
                downloadIcon!!.visibility = View.INVISIBLE
                attachmentBtn!!.visibility = View.INVISIBLE
                val openBtnGreyBackground = resources.getDrawable(R.drawable.grey_rounded_button).mutate()
                openBtn!!.background = openBtnGreyBackground
                openBtn!!.isEnabled = false
            } else {
                downloadIcon!!.visibility = View.VISIBLE
                if (hasAttachments) {
                    attachmentBtn!!.visibility = View.VISIBLE
                }
                val openBtnBackground = resources.getDrawable(R.drawable.rounded_button).mutate()
                val controlColour = (activity as HomeActivity).agyliaApplication.appTheme?.primaryColorr
                openBtnBackground.setColorFilter(PorterDuffColorFilter(controlColour!!, PorterDuff.Mode.SRC_IN))
                openBtn!!.background = openBtnBackground
                openBtn!!.isEnabled = true
            }
        }
    }

    /**
     * Looks up the view's text, lowercased, in the application's translation map and replaces it
     * when a match exists; for example, "Done" is looked up as "done". Misses are logged at
     * verbose level with the original text.
     */
    fun translate(view: TextView){
        val translationMap = (context!!.applicationContext as AgyliaApplication).translationMap
        if(translationMap.containsKey(view.text.toString().toLowerCase())){
            view.setText(translationMap.getValue(view.text.toString().toLowerCase()))
        }else{
            Log.v("TRANSLATION_MISSING", view.text.toString())
        }
    }



}
