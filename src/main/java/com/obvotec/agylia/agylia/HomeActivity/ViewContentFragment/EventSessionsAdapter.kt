/*
 * Renders each Session of an event in a row and sends taps back to the owning EventItemFragment
 * through tapSession, with the session id. It relies on the fragment for string resources and on
 * the fragment's activity, a BaseActivity, to translate the enrolment text.
 */
package com.obvotec.agylia.agylia.HomeActivity.ViewContentFragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvotec.agylia.agylia.BaseActivity
import com.obvotec.agylia.agylia.Data.Catalogue.Session
import com.obvotec.agylia.agylia.R
import java.text.DateFormat

/** A row per session: its start, the seats left and the learner's enrolment; a tap goes to the event. */
class EventSessionsAdapter(val fragment: EventItemFragment, val sessions: List<Session>) : RecyclerView.Adapter<EventSessionsAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val date: TextView = view.findViewById(R.id.session_date_txt)
        val seats: TextView = view.findViewById(R.id.session_seats_txt)
        val enrolment: TextView = view.findViewById(R.id.session_enrolment_txt)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.event_sessions_adapter_row, parent, false))
    }

    override fun getItemCount(): Int = sessions.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val session = sessions[position]
        // Formats the start as a medium date with a short time in the device locale. A session
        // without a startDate sets the text to null, which shows as blank.
        holder.date.text = session.startDate?.let { DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(it) }
        // An unknown seat count is shown as 0 through the seats format string.
        holder.seats.text = fragment.getString(R.string.seats, session.availableSeats ?: 0)
        holder.enrolment.text = session.enrolment
        (fragment.activity as BaseActivity).translateView(holder.enrolment)
        holder.itemView.setOnClickListener { fragment.tapSession(session.id) }
    }
}
