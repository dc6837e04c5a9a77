/*
 * Shows the registration field rows for profile editing by wrapping a RegisterFieldsAdaptor, which
 * supplies the view types, rows, count and base binding. Each bound row then gets the user's
 * stored answers laid over it. The postcode row hands its holder, field and input to HomeActivity,
 * which looks up the location.
 */
package com.obvotec.agylia.agylia.LoginFlow.Register

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.obvotec.agylia.agylia.HomeActivity.HomeActivity
import com.obvotec.agylia.agylia.R

/** The profile's rows: the registration rows, showing the user's answers. */
class EditProfileAdaptor(val context: Context, private val fragment: RegisterFragment, private val fields: Field, private val values: HashMap<String, Any>) :
    RecyclerView.Adapter<EditProfileAdaptor.ViewHolder>() {

    /**
     * Built from the same fields and values, so its positions line up with fields.fields here.
     */
    private val rows = RegisterFieldsAdaptor(context, fragment, fields, values)

    /**
     * Reuses the inner row's itemView, so RecyclerView lays out the very view the inner adaptor
     * built.
     */
    class ViewHolder(val row: RegisterFieldsAdaptor.ViewHolder) : RecyclerView.ViewHolder(row.itemView) {
        fun showMap(field: ProfileField, postcodeInputField: TextInputEditText) {
            row.showMap(field, postcodeInputField)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return rows.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(rows.onCreateViewHolder(parent, viewType))
    }

    override fun getItemCount(): Int {
        return rows.itemCount
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = fields.fields[position]
        holder.row.bind(field)
        if (field.type == "Choice") {
            // The user's answer, or the choice made since, is the selection, so saving keeps it.
            val spinner = holder.itemView.findViewById<Spinner>(R.id.choices_lst)
            val answer = fragment.registerValues[field.label] ?: values[field.label]
            // indexOf gives -1 for a missing or null answer, and coerceAtLeast turns that into the
            // first choice; e.g. choices [A, B] with answer C selects A. The false skips the
            // selection animation.
            spinner.setSelection(field.supportedValues.indexOf(answer).coerceAtLeast(0), false)
        }
        val answers = values[field.label]
        if (field.type == "MultiChoice" && answers is List<*> && answers.isNotEmpty()) {
            // The user's answers show until the dialog changes them.
            val text = holder.itemView.findViewById<TextView>(R.id.selected_values)
            text.text = answers.joinToString(", ")
            text.setTextColor(Color.BLACK)
        }
        // Compared in lower case, so Postcode and POSTCODE both get the listener.
        if (field.name.lowercase() == "postcode") {
            val input = holder.itemView.findViewById<TextInputEditText>(R.id.fieldEditText)
            input.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // The context must be a HomeActivity, or this cast throws ClassCastException.
                    val activity = context as HomeActivity
                    activity.setEditViewHolder(holder)
                    activity.setField(field)
                    activity.setItemView(input)
                    activity.getUserLocation()
                    // Dropping focus lets a later tap focus the field again and repeat the lookup.
                    input.clearFocus()
                }
            }
        }
    }
}
