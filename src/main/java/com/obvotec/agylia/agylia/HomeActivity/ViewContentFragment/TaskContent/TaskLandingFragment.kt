/*
 * Looks up the catalogue item named by the catalogueItemId argument, titles the toolbar with it,
 * then requests the task from PAPIEndpoint through a callback. On a successful response it fills
 * the evidence list with an EvidenceAdaptor and puts a CommentsFragment and a page fragment into
 * the two child containers. Failures, empty bodies and responses that arrive once the view is gone
 * are only logged.
 */
package com.obvotec.agylia.agylia.HomeActivity.ViewContentFragment.TaskContent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvotec.agylia.agylia.BaseActivity
import com.obvotec.agylia.agylia.Data.Catalogue.TaskItem
import com.obvotec.agylia.agylia.R
import com.obvotec.agylia.agylia.Service.PAPIEndpoint.PAPIEndpoint
import com.obvotec.agylia.agylia.Util.Logger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** A task item's landing: its evidence, its comments and its first page, from the task service. */
class TaskLandingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.task_landing_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = activity as BaseActivity
        // The argument must name an item present in the local store; otherwise the !! throws.
        val item = activity.realmDB!!.getBaseCatalogueItemViaKey(arguments!!.getSerializable(CATALOGUE_ITEM_KEY) as String)!!
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = item.name
        toolbar.setNavigationOnClickListener { activity.onBackPressed() }
        // The layout manager is set now so that the list is ready when the adapter arrives later.
        view.findViewById<RecyclerView>(R.id.evidence_list).layoutManager = LinearLayoutManager(context)

        PAPIEndpoint(activity.agyliaApplication).getTask(item.id, object : Callback<TaskItem> {
            override fun onResponse(call: Call<TaskItem>, response: Response<TaskItem>) {
                val taskItem = response.body()
                // getView() is checked because the response can arrive after the view has been
                // destroyed.
                if (!response.isSuccessful || taskItem == null || getView() == null) {
                    Logger.getInstance().createFlurryLog(TAG, "No task for " + item.id + ": " + response.code())
                    return
                }
                getView()!!.findViewById<RecyclerView>(R.id.evidence_list).adapter =
                    EvidenceAdaptor(item.id, taskItem.evidence, activity)
                val page = DemoObjectFragment()
                page.arguments = Bundle().apply { putInt("object", 1) }
                // Both children are placed in one transaction on the child fragment manager, so
                // their lifecycle is tied to this fragment's.
                childFragmentManager.beginTransaction()
                    .replace(R.id.task_comments, CommentsFragment(taskItem))
                    .replace(R.id.task_object, page)
                    .commit()
            }

            override fun onFailure(call: Call<TaskItem>, t: Throwable) {
                // A network failure is only logged; the screen keeps its toolbar and an empty
                // list.
                Logger.getInstance().createFlurryLog(TAG, "No task for " + item.id + ": " + t.message)
            }
        })
    }

    companion object {
        private const val TAG = "TaskLandingFragment"
        private const val CATALOGUE_ITEM_KEY = "catalogueItemId"
    }
}
