/*
 * Shows a task's comments in a vertical list scrolled to the newest entry, and posts new comments
 * typed into the text box. On tap of the send button, the typed text, the task id and the
 * signed-in user's ref go to the comment endpoint. Only a successful response changes the screen:
 * a local comment with a UTC timestamp is appended to taskItem.comments, the list is refreshed,
 * the box is cleared and the list scrolls down. Failures are only logged.
 */
package com.obvotec.agylia.agylia.HomeActivity.ViewContentFragment.TaskContent

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obvotec.agylia.agylia.AgyliaApplication
import com.obvotec.agylia.agylia.BaseActivity
import com.obvotec.agylia.agylia.Data.Catalogue.TaskComment
import com.obvotec.agylia.agylia.Data.Catalogue.TaskItem
import com.obvotec.agylia.agylia.HomeActivity.HomeActivity
import com.obvotec.agylia.agylia.HomeActivity.Search.CommentAdaptor
import com.obvotec.agylia.agylia.R
import com.obvotec.agylia.agylia.Service.PAPIEndpoint.APIBody.Task.AddCommentBody
import com.obvotec.agylia.agylia.Service.PAPIEndpoint.PAPIEndpoint
import com.google.android.material.appbar.CollapsingToolbarLayout

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The task's comments list is both what the list shows and where a newly posted comment is
 * appended. The default empty task lets the framework recreate the fragment; the task landing then
 * replaces it with the fetched task's comments.
 */
class CommentsFragment (var taskItem: TaskItem = TaskItem()) : Fragment() {

    /**
     * Both are looked up in the hosting activity by scrollMyListViewToBottom and stay null until
     * that posted block runs.
     */
    var nestedScrollView: NestedScrollView? = null
    var collapsingToolbarLayout: CollapsingToolbarLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.task_comments_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(context)

        val bodyContent = view.findViewById<RecyclerView>(R.id.comments_lst)
        bodyContent.layoutManager = layoutManager

        // The adapter is built once from the comments present when the view is created, so a task
        // swapped in later is not shown until the view is recreated.
        val adaptor = CommentAdaptor(taskItem.comments, context!!)
        bodyContent.adapter = adaptor
        bodyContent.scrollToPosition(1000);


        scrollMyListViewToBottom(bodyContent, adaptor);

        // The profile is read once and captured by the click handler below. Its ref names the
        // commenter both in the request and in the locally added comment.
        val realmUserProfile = (activity as BaseActivity).getUserProfileFromRealm()

        getView()?.findViewById<Button>(R.id.send_btn)!!.setOnClickListener {
            // The body is built at click time from the current box text. A task without an id or a
            // missing profile throws here, before any request is sent.
            val body = AddCommentBody(taskItem.task!!.id!!, realmUserProfile!!.ref, getView()?.findViewById<EditText>(R.id.edittxt)!!.text.toString())
            // A new endpoint is created on every tap.
            val endpoint = PAPIEndpoint(activity!!.application as AgyliaApplication)
            (activity as HomeActivity).closeKeyboard()
            endpoint.addTaskComment(body, object :
                Callback<Void> {
                // Nothing is cleared on failure, so the text stays in the box and can be sent
                // again.
                override fun onFailure(call: Call<Void>, t: Throwable) {
                    Log.e("Task API", "Error submitting")
                }

                // A response that reaches the server but is not successful, such as a 4xx, falls
                // through and changes nothing.
                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    if (response.isSuccessful) {
                        Log.e("Task API", "Submitting successful")
                        val comment = TaskComment()
                        // The text that was posted, whatever the box holds now.
                        comment.comment = body.comment
                        comment.commenterId = realmUserProfile!!.ref
                        // The 'Z' is a literal character and the time fields are in UTC, giving a
                        // string shaped like 2000-01-02T14:05:09Z.
                        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
                        sdf.timeZone = TimeZone.getTimeZone("UTC")
                        val currentDate = sdf.format(Date())
                        comment.timestamp = currentDate
                        taskItem.comments.add(comment)
                        // A full refresh shows the row appended to taskItem.comments.
                        bodyContent.adapter!!.notifyDataSetChanged()

                        // Clearing happens only after success, so a failed post leaves the draft
                        // intact.
                        getView()?.findViewById<EditText>(R.id.edittxt)?.text?.clear()

                        bodyContent.smoothScrollBy(0, 1000);
                    }
                }

            })
        }

    }


    /**
     * Posting defers the work until after the current layout pass, so the scroll acts on rows that
     * have been measured. It then scrolls the activity's nested scroll view, which holds this
     * list, to its bottom.
     */
    private fun scrollMyListViewToBottom(bodyContent: RecyclerView, adaptor: CommentAdaptor) {
        bodyContent.post {
            // Scroll far enough that the last row comes into view...
            bodyContent.smoothScrollBy(0, 2000909009);

            // Both views are found in the activity, not in this fragment's view. The context must
            // be an AppCompatActivity, or the cast throws.
            collapsingToolbarLayout = (context as AppCompatActivity).findViewById(R.id.collapsing_toolbar);
            nestedScrollView = (context as AppCompatActivity).findViewById(R.id.nest_scrollview);
            // If the activity has no view with this id, the non-null assertion throws inside the
            // posted block.
            nestedScrollView!!.fullScroll(View.FOCUS_DOWN);

        }
    }


    /**
     * Only delegates to the base class. Results get no handling of their own here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }




}
