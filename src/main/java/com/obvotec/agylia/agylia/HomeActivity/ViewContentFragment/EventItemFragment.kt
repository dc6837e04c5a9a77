/*
 * Shows one catalogue event read from the local Realm database: its title, heading image, markdown
 * description, a list of sessions and a register-interest button, along with attachments fetched
 * from the server. onViewCreated looks up the item by the id in the fragment arguments and puts a
 * change listener on that query. Each time the listener fires, it replaces `item` and runs
 * bindItem, which redraws every view from `item` and `pendingRequest`. Registering interest and
 * enrolling or cancelling (confirmed through EnrolActionDialogFragment, which calls back
 * onPerformEnrolAction) set pendingRequest, rebind to disable the button and call the endpoint.
 * They then ask the catalogue service to sync, and the listener draws the new state.
 */
package com.obvotec.agylia.agylia.HomeActivity.ViewContentFragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvotec.agylia.agylia.AgyliaApplication
import com.obvotec.agylia.agylia.BaseActivity
import com.obvotec.agylia.agylia.CustomUi.AttachmentBottomSheet
import com.obvotec.agylia.agylia.Data.Attachment
import com.obvotec.agylia.agylia.Data.Catalogue.CatalogueItem
import com.obvotec.agylia.agylia.Data.Catalogue.Session
import com.obvotec.agylia.agylia.HomeActivity.HomeActivity
import com.obvotec.agylia.agylia.R
import com.obvotec.agylia.agylia.Service.PAPIEndpoint.PAPIEndpoint
import com.squareup.picasso.Picasso
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.RealmResults
import io.realm.Sort
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.noties.markwon.Markwon

class EventItemFragment : Fragment(),
    EnrolActionDialogFragment.EnrolActionDialogListener {

    private lateinit var itemsRecyclerView: RecyclerView
    private lateinit var headingImageView: ImageView
    private lateinit var descriptionTextView: TextView
    private lateinit var titleTextView: TextView
    /**
     * Replaced on every query change; it becomes null if the query result turns empty, and
     * bindItem then draws nothing.
     */
    private var item: CatalogueItem? = null
    /**
     * Kept as a field so its change listener can be removed in onDestroyView.
     */
    private lateinit var itemQuery: RealmResults<CatalogueItem>
    private lateinit var registerInterestButton: Button
    /**
     * True while a register-interest or enrolment request is in flight; bindItem then keeps the
     * button disabled.
     */
    private var pendingRequest = false

    /**
     * Rebuilt with a fresh session list on every bindItem call.
     */
    private lateinit var sessionsAdapter : EventSessionsAdapter

    companion object {
        /**
         * Argument key holding the catalogue item id, read back as a serializable String in
         * onViewCreated.
         */
        private const val CATALOGUE_ITEM_KEY = "catalogueItemId"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_event_item, container, false)
    }

    /**
     * Created in onViewCreated; the attachments response fills it and wires the button that shows
     * it.
     */
    var attachmentBottomSheet: AttachmentBottomSheet? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachmentBottomSheet = AttachmentBottomSheet()

        titleTextView = view.findViewById(R.id.title_txt)
        headingImageView = view.findViewById(R.id.expandedImage)
        descriptionTextView = view.findViewById(R.id.description_txt)
        registerInterestButton = view.findViewById(R.id.button_event_register_interest)
        itemsRecyclerView = view.findViewById(R.id.sessions_list)

        itemsRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        itemsRecyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        val toolbar: Toolbar = view.findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener { activity!!.onBackPressed() }

        val realmDB = (activity as BaseActivity).realmDB
        // The id argument must be present, otherwise the !! throws.
        val catalogueItemId = arguments!!.getSerializable(CATALOGUE_ITEM_KEY) as String

        itemQuery = realmDB!!.getCatalogueItemQuery(catalogueItemId)
        item = realmDB.getCatalogueItemQuery(catalogueItemId).get(0)
        // Fires whenever the query's results change, for example after syncStatements stores new
        // data; it takes the first result or null.
        itemQuery.addChangeListener(OrderedRealmCollectionChangeListener { results, _ ->
            item = results.firstOrNull()
            bindItem()
        })
        // First bind by hand, since the listener only reports later changes.
        bindItem()
        // Runs after `item` is set, because the request reads the item's id.
        lookForAttachment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, the listener would keep calling bindItem after this fragment's views were
        // destroyed.
        itemQuery.removeAllChangeListeners()
    }

    private fun bindItem() {
        // An answer that arrives after the fragment left its activity binds nothing.
        if (!isAdded) return
        // A null item, such as after the query emptied, leaves the views as they were.
        val item = this.item ?: return
        titleTextView.setText(item.name)
        Picasso.get().load(item.thumbnailUrl).fit().centerCrop().into(headingImageView)
        // When the description is null, the text view keeps whatever it showed before.
        val markwon = Markwon.create(context!!)
        val descriptionMarkdown = item.description
        if (descriptionMarkdown != null) {
            markwon.setMarkdown(descriptionTextView, descriptionMarkdown)
        }
        // Keeps sessions ending now or later, plus attended or attending ones whatever their
        // dates, newest start first. For example, a session that ended yesterday stays listed if
        // attended and is dropped otherwise.
        val querySessions = item.sessions
            ?.where()
            ?.greaterThanOrEqualTo("endDate", Date())
            ?.or()
            ?.equalTo("status", Session.SESSIONSTATE_ATTENDED)
            ?.or()
            ?.equalTo("status", Session.SESSIONSTATE_ATTENDING)
            ?.sort("startDate", Sort.DESCENDING)
            ?.findAll()
            ?.toList()

        // An item without sessions gets an empty list instead of null.
        sessionsAdapter = EventSessionsAdapter(this, querySessions ?: arrayListOf<Session>())
        itemsRecyclerView.adapter = sessionsAdapter

        // Pending admin approval: the button is shown grey and disabled as already registered, and
        // its click handler is removed.
        if (item.enrolmentStatus.equals(CatalogueItem.ENROLMENT_PENDING_ADMIN)) {
            registerInterestButton.isEnabled = false
            registerInterestButton.setText(R.string.interest_registered)
            registerInterestButton.setBackgroundColor(resources.getColor(R.color.materialGrey300))
            registerInterestButton.setTextColor(Color.BLACK)
            registerInterestButton.setOnClickListener(null)
        } else {
            val application = activity?.application as AgyliaApplication
            // Otherwise the button is enabled only for a signed-in user.
            registerInterestButton.isEnabled = application.userProfileService.isSignedIn()
            registerInterestButton.setText(R.string.register_interest)
            registerInterestButton.setOnClickListener({ registerInterest() })
        }
        val baseActivity = (activity as BaseActivity)
        // A request in flight overrides both branches: a signed-in user with pendingRequest true
        // still sees a disabled button.
        registerInterestButton.isEnabled = registerInterestButton.isEnabled && (!pendingRequest)
        baseActivity.translateView(registerInterestButton)
    }

    private fun registerInterest() {
        // Set before the request so the rebind disables the button and a second tap can't send a
        // duplicate.
        pendingRequest = true
        bindItem()
        val application = (activity as BaseActivity).agyliaApplication
        val endpoint = PAPIEndpoint(application)
        val userUID = application.userProfileService.userUID
        // Requires the item to be loaded and to have an id.
        endpoint.RegisterInterest(userUID, item!!.id!!, object : retrofit2.Callback<Void> {
            override fun onFailure(call: Call<Void>, t: Throwable) {
                // On a network failure the flag is cleared and the rebind enables the button
                // again.
                pendingRequest = false
                bindItem()
            }

            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                pendingRequest = false
                // Retrofit calls onResponse for any HTTP reply, error codes included. An error
                // rebinds so the button can be used again; on success the item query's change
                // listener rebinds once the sync brings the new state.
                if (!response.isSuccessful) bindItem()
                // Sync runs after any reply, so the local item picks up the server's enrolment
                // status.
                application.catalogueService.syncStatements(null)
            }

        })
    }

    /**
     * Opens the enrol or cancel dialog for one of this item's sessions; each failed precondition
     * below returns silently, with no message.
     */
    fun tapSession(sessionId: String) {
        // An id that isn't among the item's sessions does nothing.
        val session = item?.sessions?.where()?.equalTo("id", sessionId)?.findFirst() ?: return

        // check preconditions for enrol action
        val application = activity?.application as AgyliaApplication
        if (!application.userProfileService.isSignedIn()) {
            return
        }
        if (item?.enrolmentMode == CatalogueItem.ENROLMENT_MODE_NO_SELF_ENROLMENT) {
            return
        }
        if (session.status == Session.SESSIONSTATE_ATTENDED) {
            return
        }
        if (session.status == Session.SESSIONSTATE_NOT_ATTENDED) {
            return
        }
        // This runs before the action is chosen, so a full session can't be opened here for
        // cancelling either.
        if (session.availableSeats == 0) {
            return
        }
        // Sessions that have already started can't be changed.
        if (session.startDate!!.before(Date())) {
            return
        }
        if (session.enrolmentDeadline!!.before(Date())) {
            return
        }
        // An attending user can only cancel before the cancellation deadline.
        if (session.status == Session.SESSIONSTATE_ATTENDING && session.cancellationDeadline!!.before(
                Date()
            )
        ) {
            return
        }

        // A not-enrolled session offers enrolment; any other enrolment value offers cancellation.
        val actionKey =
            if (session.enrolment == CatalogueItem.ENROLMENT_NOT_ENROLLED) CatalogueItem.ENROLMENT_ENROLLED else CatalogueItem.ENROLMENT_NOT_ENROLLED
        val dialog = EnrolActionDialogFragment()
        val argumentsBundle = Bundle()
        argumentsBundle.putString("sessionId", sessionId)
        argumentsBundle.putString("actionKey", actionKey)
        // The dialog text and positive button label follow the chosen action.
        if (actionKey == CatalogueItem.ENROLMENT_ENROLLED) {
            argumentsBundle.putString("message", context?.getString(R.string.enrol_message))
            argumentsBundle.putString("positiveAction", context?.getString(R.string.enrol))
        } else {
            argumentsBundle.putString(
                "message",
                context?.getString(R.string.cancel_enrolment_message)
            )
            argumentsBundle.putString("positiveAction", context?.getString(R.string.cancel_enrolment))
        }
        dialog.arguments = argumentsBundle
        // this fragment is the dialog's target, which receives onPerformEnrolAction
        dialog.setTargetFragment(this, 0)
        dialog.show(this.fragmentManager!!, "EnrolActionDialogFragment")
    }

    /**
     * The session lookup only checks that the id still belongs to this item; if not, no request is
     * sent.
     */
    override fun onPerformEnrolAction(sessionId: String, action: String) {
        val session =
            item?.sessions?.where()?.equalTo("id", sessionId)?.findFirst() ?: return
        // Same in-flight pattern as registerInterest: disable, send, then clear on reply.
        pendingRequest = true
        bindItem()
        val application = (activity as BaseActivity).agyliaApplication
        val endpoint = PAPIEndpoint(application)
        val userId = application.userProfileService.userUID
        endpoint.UpdateUserSessionEnrolment(
            userId,
            sessionId,
            action,
            object : retrofit2.Callback<Void> {

                override fun onFailure(call: Call<Void>, t: Throwable) {
                    pendingRequest = false
                    bindItem()
                }

                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    pendingRequest = false
                    // An error reply rebinds at once; on success the sync below brings the change
                    // to the listener.
                    if (!response.isSuccessful) bindItem()
                    application.catalogueService.syncStatements(null)
                }
            })
    }

    /**
     * Asks the server for the item's attachments and shows, labels and wires attachment_btn.
     */
    fun lookForAttachment(){
        val endpoint = PAPIEndpoint((activity as HomeActivity).agyliaApplication)
        endpoint.GetAttachments(item!!.id,
            object : Callback<List<Attachment?>?> {

                override fun onResponse(
                    call: Call<List<Attachment?>?>,
                    response: Response<List<Attachment?>?>
                ) {
                    // An error reply hides the button, keeping its space in the layout.
                    if (!response.isSuccessful()) {
                        view?.findViewById<TextView>(R.id.attachment_btn)?.visibility = View.INVISIBLE
                        return
                    }
                    val attachments = response.body()!!
                    // An empty list leaves the button as the layout defines it.
                    if(attachments.isNotEmpty()){
                        view?.findViewById<TextView>(R.id.attachment_btn)?.visibility = View.VISIBLE

                        // The label counts attachments: 1 gives "1 attachment", 3 gives "3
                        // attachments".
                        if(attachments.size > 1){
                            view?.findViewById<TextView>(R.id.attachment_btn)?.text = "${attachments.size} attachments"
                        }
                        else{
                            view?.findViewById<TextView>(R.id.attachment_btn)?.text = "${attachments.size} attachment"
                        }
                        (attachmentBottomSheet!!).populateAdaptor(attachments, item!!.id)
                        // Tapping shows the prepared bottom sheet through the activity's fragment
                        // manager.
                        view?.findViewById<TextView>(R.id.attachment_btn)?.setOnClickListener(View.OnClickListener {
                            (attachmentBottomSheet!!).show((activity as BaseActivity).supportFragmentManager, "ModalBottomSheet");

                        })
                    }
                }

                // A network failure hides the button, the same way an error reply does.
                override fun onFailure(call: Call<List<Attachment?>?>, t: Throwable) {
                    view?.findViewById<TextView>(R.id.attachment_btn)?.visibility = View.INVISIBLE
                }
            })
    }
}
