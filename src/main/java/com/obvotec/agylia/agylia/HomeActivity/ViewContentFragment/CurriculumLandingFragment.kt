/*
 * Shows the landing page for one curriculum and lets the learner open it, enrol in it or cancel
 * enrolment. The catalogue item key comes from the fragment arguments. onViewCreated loads the
 * item and its entries from the activity's Realm database, works out a locked flag for each child
 * item, and hands the ordered children to CurriculumItemAdaptor. Between onStart and onStop, a
 * Realm listener keeps the status text current and a local broadcast receiver redraws single rows.
 * enrollmentState, enrol and stopenrol rely on item, openBtn and the adaptor, which onViewCreated
 * sets first.
 */
package com.obvotec.agylia.agylia.HomeActivity.ViewContentFragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obvotec.agylia.agylia.BaseActivity
import com.obvotec.agylia.agylia.CustomUi.UiUpdateCallback
import com.obvotec.agylia.agylia.Data.Catalogue.CatalogueItem
import com.obvotec.agylia.agylia.Data.Catalogue.Entire
import com.obvotec.agylia.agylia.HomeActivity.HomeActivity
import com.obvotec.agylia.agylia.R
import com.obvotec.agylia.agylia.Service.PAPIEndpoint.PAPIEndpoint
import com.obvotec.agylia.agylia.Util.DownloadManager
import com.squareup.picasso.Picasso

import io.realm.RealmChangeListener
import io.realm.RealmResults

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.noties.markwon.Markwon

class CurriculumLandingFragment : Fragment(), UiUpdateCallback {

    companion object {
        private const val TAG = "CurriculumFragment"
        /**
         * Both onStart and onViewCreated read this argument and cast it to String, so it must be
         * stored as a String.
         */
        private const val CATALOGUE_ITEM_KEY = "catalogueItemId"
    }

    /**
     * Set in onStart and read in onStop to detach listeners, so onStop depends on onStart having
     * run.
     */
    private var catalogueItemQuery: RealmResults<CatalogueItem>? = null
    private var item: CatalogueItem? = null
    private var entries: ArrayList<Entire>? = null
    /**
     * Filled in onViewCreated in the same order as the adaptor rows, so an index here is also a
     * row position for the broadcast receiver.
     */
    internal lateinit var catalogueItems: ArrayList<CatalogueItem>
    private var itemList: RecyclerView? = null
    private var curriculumItemAdaptor: CurriculumItemAdaptor? = null
    private var status: TextView? = null
    var openBtn: TextView? = null
    /**
     * Only the first result is read, because the query is limited to one row; empty results leave
     * the status text as it was.
     */
    internal var catalogueItemChangeListener: RealmChangeListener<RealmResults<CatalogueItem>> = RealmChangeListener { catalogueItems ->
        if (catalogueItems.size > 0) {
            val catalogueItem = catalogueItems.first()
            status!!.text = catalogueItem.completionState
            (activity as BaseActivity).translateView(status!!)

        }
    }
    /**
     * A new instance is built in each onStart, and onStop unregisters that same instance.
     */
    internal lateinit var progressUpdateReceiver: BroadcastReceiver


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.curriculum_content_fragment, container, false)

    }


    override fun onStart() {
        super.onStart()

        progressUpdateReceiver = object : BroadcastReceiver(){
            override fun onReceive(context: Context, intent: Intent) {
                Log.i(TAG, "onReceive: Received content update notification")
                // The id is compared without regard to case; a missing extra matches no item, so
                // position becomes -1.
                val itemID = intent.getStringExtra("id")

                val position = catalogueItems.indexOfFirst {
                    it.id.equals(itemID, true)
                }

                // An item outside this curriculum has no row.
                if (position >= 0) itemList!!.adapter!!.notifyItemChanged(position)
            }
        }

        val intentFilter = IntentFilter()
        intentFilter.addAction(DownloadManager.itemStatusIntentAction)


        val itemKey = arguments!!.getSerializable(CATALOGUE_ITEM_KEY) as String
        val realmDB = (activity as BaseActivity).realmDB
        // The item is looked up by its primaryKey, and limit(1) keeps the result set to at most
        // one row.
        catalogueItemQuery = realmDB!!.realm.where(CatalogueItem::class.java).equalTo("primaryKey", itemKey).limit(1).findAll()
        catalogueItemQuery!!.addChangeListener(catalogueItemChangeListener)

        // Registered on the application context so that onStop can unregister against the same
        // LocalBroadcastManager instance.
        LocalBroadcastManager.getInstance(activity!!.applicationContext).registerReceiver(progressUpdateReceiver, intentFilter)

    }

    override fun onStop() {
        super.onStop()

        //Remove the change listener
        catalogueItemQuery!!.removeAllChangeListeners()


        LocalBroadcastManager.getInstance(activity!!.applicationContext).unregisterReceiver(progressUpdateReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val realmDB = (activity as BaseActivity).realmDB
        val parentContentItemId = arguments!!.getSerializable(CATALOGUE_ITEM_KEY) as String

        openBtn = view.findViewById(R.id.open_btn);

        item = realmDB!!.getBaseCatalogueItemViaKey(parentContentItemId)
        entries = ArrayList()
        entries!!.addAll(item!!.entries)
        // Entries are sorted by ascending index with a subtraction comparator, so indices 3, 1, 2
        // become 1, 2, 3.
        entries!!.sortWith { e1, e2 -> e1.index - e2.index }
        catalogueItems = ArrayList()

        // catalogueItems is built in the same order as entries, so position i in each list refers
        // to the same entry.
        for (entry in entries!!) {
            val catalogueItem = realmDB.getBaseCatalogueItemViaKey(entry.itemId)
            // An entry with prerequisites stays locked until one of them is complete
            var locked = false
            // The loop does not break and any single match unlocks the entry; for example,
            // prerequisites A "InProgress" and B "Passed" leave locked false.
            if (entry.prerequisiteIDs.size > 0) {
                locked = true
                for (id in entry.prerequisiteIDs) {
                    val prereqItem = realmDB.getBaseCatalogueItemViaKey(id)
                    if (prereqItem!!.completionState == "Completed" ||
                            prereqItem.completion == "Completed" ||
                            prereqItem.completion == "Passed")
                        locked = false
                }
            }
            // The flag is written onto the item object that the adaptor receives.
            catalogueItem!!.locked = locked
            catalogueItems.add(catalogueItem)
        }

        itemList = view.findViewById(R.id.curriculumItemList)

        val titleTxt = view.findViewById<TextView>(R.id.title_txt)
        titleTxt.text = item!!.name

        status = view.findViewById(R.id.status_txt)
        status!!.text = item!!.completionState
        (activity as BaseActivity).translateView(status!!)

        val expandedImage = view.findViewById<ImageView>(R.id.expandedImage)
        Picasso.get().load(item!!.thumbnailUrl).fit().centerCrop().into(expandedImage)

        val description = view.findViewById<TextView>(R.id.description_txt)
        val markwon = Markwon.create(context!!)

        item?.description?.let {
            // The description is chunked by getTenCharPerLineString before Markwon renders it as
            // markdown.
            markwon.setMarkdown(description, getTenCharPerLineString(it))
        }

        val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        itemList!!.layoutManager = linearLayoutManager
        curriculumItemAdaptor = CurriculumItemAdaptor(catalogueItems, entries!!, activity as BaseActivity)
        itemList!!.adapter = curriculumItemAdaptor

        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)

        toolbar.setNavigationOnClickListener { activity!!.onBackPressed() }

        var buttonDrawable : Drawable= resources.getDrawable(R.drawable.rounded_button)

        // mutate gives this drawable its own state, so the colour filter does not tint other users
        // of the same resource.
        buttonDrawable = buttonDrawable.mutate()
        // SRC_IN paints the theme's primaryColorr over the button shape.
        buttonDrawable.setColorFilter(PorterDuffColorFilter(
            (activity as HomeActivity).agyliaApplication!!.appTheme?.primaryColorr!!, PorterDuff.Mode.SRC_IN))

        openBtn!!.background = buttonDrawable;
        // This runs after the adaptor is assigned because enrollmentState may call lockContent on
        // it.
        openBtn!!.text=enrollmentState(openBtn!!.text.toString());

    }

    /**
     * Ten-character chunks are appended with nothing between them, so "abcdefghijkl" becomes
     * "abcdefghij" plus "kl", giving "abcdefghijkl".
     */
    fun getTenCharPerLineString(text:String):String {

        var text = text
        var sb = ""

        while(text.length>10)
        {

            sb += text.substring(0,10);
            text = text.substring(10);
        }

        sb += text;

        return sb

    }

    /**
     * The status text is set as given, without the translateView call that the Realm listener
     * makes.
     */
    override fun returnStringValue(value: String) {
        status!!.text =  value
    }

    override fun updateAccessUi(hasAccess: Boolean) {
        TODO("Not yet implemented")
    }

    /**
     * This installs a default click action, lets the enrolment mode and status override it, and
     * returns the button label. For example, status "NotEnrolled" under an unlisted mode locks the
     * rows, returns "Enrol" and makes the click enrol.
     */
    fun enrollmentState(current:String):String{
        var enrolmentMode = item!!.enrolmentMode;
        var current=current;

        var enrolmentStatus = item!!.enrolmentStatus;


        // This default action opens the content; some branches below replace it.
        openBtn!!.setOnClickListener {

            val controller = (activity as HomeActivity).controller

            controller.openContent(item!!, true)
        }


        when(enrolmentMode){

            "RequiredWithNoApproval"->{

                openBtn!!.visibility = View.GONE;

                enrol();
            }

            "RequiredWithoutSelfEnrolment"->{
                openBtn!!.visibility = View.GONE;
                enrol();
            }

            "NotRequired"->{
                // No enrolment is needed, so the button is simply hidden.
                openBtn!!.visibility = View.GONE;
            }

            else-> {
                if (enrolmentStatus.equals("Enrolled")) {
                    // INVISIBLE keeps the button's layout space, unlike the GONE used in the
                    // branches above.
                    openBtn!!.visibility = View.INVISIBLE;
                }
                else
                if (enrolmentStatus.equals("NotEnrolled")) {

                    curriculumItemAdaptor!!.lockContent();

                    current = "Enrol";
                    openBtn!!.setOnClickListener {
                        enrol();
                    }
                }
                else{

                    // Any other status locks the rows and offers cancellation; the label keeps its
                    // leading space.
                    curriculumItemAdaptor!!.lockContent();

                    current = " Cancel enrolment";
                    openBtn!!.setOnClickListener {
                        stopenrol();
                    }
                }
            }
        }

        return current;

    }

    fun enrol() {
        // Returns without a request when no user is signed in.
        if (!(activity as HomeActivity).agyliaApplication.userProfileService.isSignedIn()) return
        val endpoint = PAPIEndpoint(((activity as HomeActivity).agyliaApplication!!))
        // The enrolment id joins host, item id and profile ref with colons, so host "h", id "42"
        // and ref "r" give "h:42:r".
        var itemId=((activity as HomeActivity).agyliaApplication!!.applicationScope!!.host+":"+item!!.id+":"+ ((activity as HomeActivity).agyliaApplication!!.userProfileInfo)!!.ref)

        endpoint.enrol(((activity as HomeActivity).agyliaApplication!!.userProfileInfo)!!.username,itemId ,object : Callback<Void> {


            override fun onResponse(call: Call<Void>, response: Response<Void>) {

                // On success the button switches to "Cancel" and its click to stopenrol;
                // unsuccessful responses change nothing.
                if(response.isSuccessful){
                    openBtn!!.setText("Cancel");
                    openBtn!!.setOnClickListener{
                        stopenrol()
                    }
                    (activity as HomeActivity?)?.backgroundCatalogueRefresh(false);

                }

            }

            // Network failures are only logged, and the button keeps its previous label and
            // action.
            override fun onFailure(call: Call<Void>, t: Throwable) {
                Log.e(TAG, "enrolment: " + t.message)
            }

        })

    }

    /**
     * Mirrors enrol with the same id format but makes no sign-in check before sending the unenrol
     * request.
     */
    fun stopenrol() {

        val endpoint = PAPIEndpoint(((activity as HomeActivity).agyliaApplication!!))
        var itemId=((activity as HomeActivity).agyliaApplication!!.applicationScope!!.host+":"+item!!.id+":"+ ((activity as HomeActivity).agyliaApplication!!.userProfileInfo)!!.ref)

        endpoint.unenrolLearner(((activity as HomeActivity).agyliaApplication!!.userProfileInfo)!!.username,itemId ,object : Callback<Void> {


            override fun onResponse(call: Call<Void>, response: Response<Void>) {

                if(response.isSuccessful){
                    // On success the button goes back to "Enrol" with enrol as its click action.
                    openBtn!!.setText("Enrol");
                    openBtn!!.setOnClickListener{
                        enrol();
                    }
                    (activity as HomeActivity?)?.backgroundCatalogueRefresh(false);
                }

            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                Log.e(TAG, "enrolment: " + t.message)
            }

        })
    }
}
