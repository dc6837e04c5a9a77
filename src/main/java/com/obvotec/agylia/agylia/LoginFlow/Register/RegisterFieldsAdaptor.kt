/*
 * Turns a list of profile field definitions into registration form rows in a RecyclerView,
 * choosing each row's layout from the field's type and binding free text, single choice and
 * multiple choice input. Each view holder writes what the user enters into the values map shared
 * by the adapter and every holder, and reports it to the RegisterFragment through
 * updateRegisterFields and checkFields; text rows also read back earlier entries from the
 * fragment's registerValues. A postcode text row hands focus to the hosting HomeActivity, and
 * showMap opens a full-screen map dialog where a postcode is found from the device position or a
 * typed search through PostcodeService, filling the postcode plus the geoLocation,
 * geoAdmin_district and geoCcg entries. The context must be a HomeActivity for postcode rows and
 * the map, and a BaseActivity for multiple choice rows.
 */
package com.obvotec.agylia.agylia.LoginFlow.Register

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.obvotec.agylia.agylia.BaseActivity
import com.obvotec.agylia.agylia.CustomUi.TranslatedTextInputLayout
import com.obvotec.agylia.agylia.HomeActivity.HomeActivity
import com.obvotec.agylia.agylia.R
import com.obvotec.agylia.agylia.Service.PostcodeService.LatLonResult
import com.obvotec.agylia.agylia.Service.PostcodeService.PostcodeResult
import com.obvotec.agylia.agylia.Service.PostcodeService.PostcodeService
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.textfield.TextInputEditText

import java.util.regex.Pattern

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each position of fields.fields becomes one row; the values map passed in is the same instance
 * handed to every holder, so all rows write into one map that the caller also holds.
 */
class RegisterFieldsAdaptor(val context: Context, private val fragment: RegisterFragment, private val fields: Field,private val values: HashMap<String,Any>) : androidx.recyclerview.widget.RecyclerView.Adapter<RegisterFieldsAdaptor.ViewHolder>()
{
   /**
    * Besides the text watcher, a holder keeps no per-field state of its own; each bind reads and
    * writes the shared values map and the fragment, so a recycled holder takes on whatever field
    * it is bound to next.
    */
   class ViewHolder(view: View, val values: HashMap<String, Any>, private val fragment: RegisterFragment, val context: Context) : androidx.recyclerview.widget.RecyclerView.ViewHolder(
        view
    ) {
       // The watcher of the field this row was last bound to; a rebind replaces it.
       private var textWatcher: TextWatcher? = null

       fun bind(field: ProfileField) {
            // Field types other than these three bind nothing; getItemViewType gives them the
            // empty list layout.
            when (field.type) {
                "Text" -> {populateTextField(field,itemView)}
                "MultiChoice" -> {populateMultiSelect(context,field)}
                "Choice" -> {populateDropDown(context,field)
                }
            }
        }


        /**
         * Opens a full-screen map dialog for choosing a postcode. The map is filled
         * asynchronously, so the camera, marker and lookups only start once getMapAsync calls
         * back, which may be after dialog.show(). The captured marker is shared by all three
         * lookups, so only the latest result stays on the map.
         */
        fun showMap(field: ProfileField,postcodeInputField:TextInputEditText)
        {
            // Requires the context to be a HomeActivity, or the cast throws. A null position skips
            // the reverse lookup, the camera move and the location button wiring below, leaving
            // only the typed search.
            val position = (context as HomeActivity).getLastKnownLocation()
            var postcodeApi = PostcodeService()
            var marker: Marker? = null
            val dialog = Dialog(context, R.style.AppTheme)
            dialog.window?.attributes!!.windowAnimations = R.style.PauseDialogAnimation
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.setContentView(R.layout.dialogmap)
            val edittext = dialog.findViewById<TextInputEditText>(R.id.postcode_txt)
            var mapView = dialog.findViewById<MapView>(R.id.mapView)
            MapsInitializer.initialize(context)
            var toolbar = dialog.findViewById<Toolbar>(R.id.toolbar2)
            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setTitle(field.label)
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
            toolbar.setNavigationOnClickListener(View.OnClickListener { dialog.dismiss() })
            // MapView does not follow the dialog's lifecycle by itself, so pause and destroy are
            // forwarded here to match the onCreate and onResume calls below.
            dialog.setOnDismissListener {
                mapView.onPause()
                mapView.onDestroy()
            }

            // The MapView is created with the dialog's saved-state bundle and resumed at once,
            // since the dialog has no lifecycle callbacks of its own to drive it.
            mapView.onCreate(dialog.onSaveInstanceState());
            mapView.onResume()

            var myLocation = dialog.findViewById<AppCompatImageButton>(R.id.location_btn)
            var searchBtn = dialog.findViewById<AppCompatImageButton>(R.id.search_btn)
            mapView.getMapAsync { map ->
                if(position!=null)
                {

                       var latLong = LatLng(position.latitude, position.longitude)

                        // Passes longitude before latitude, both as strings. This lookup fires as
                        // soon as the map is ready, so just opening the dialog fills the fields
                        // from the device position when a postcode is found.
                        postcodeApi.getPostcodeFromLatLong(position.longitude.toString(),position.latitude.toString(),object : Callback<LatLonResult> {
                            override fun onResponse(call: Call<LatLonResult>, response: Response<LatLonResult>) {
                                if(response.isSuccessful)
                                {
                                    // The old marker is removed before the empty-result check
                                    // below, so a reply with no postcode clears the marker without
                                    // placing a new one.
                                    if(marker!=null)
                                    {
                                        marker!!.remove()
                                    }
                                    // The first result is taken, but the marker goes at the device
                                    // position, not at the returned coordinates.
                                    // No postcode near the device's position leaves the field as it is.
                                    val postcodeInfo = response.body()?.result?.firstOrNull() ?: return
                                    values[field.label] = postcodeInfo.postcode
                                    // Coordinates are joined as text, e.g. latitude 51.5 and
                                    // longitude -0.12 give "51.5,-0.12".
                                    values["geoLocation"] =  postcodeInfo.latitude+","+postcodeInfo.longitude
                                    values["geoAdmin_district"] = postcodeInfo.admin_district
                                    values["geoCcg"] = postcodeInfo.ccg
                                    marker = map.addMarker(MarkerOptions().position(latLong).title(postcodeInfo.postcode))
                                    edittext.setText(postcodeInfo.postcode)
                                    // Both the dialog's own field and the form's postcode field
                                    // are set, so the result stays on the form after the dialog
                                    // closes.
                                    postcodeInputField.setText(postcodeInfo.postcode)
                                }
                            }
                            // Network failures change nothing: values, marker and fields stay as
                            // they were.
                            override fun onFailure(call: Call<LatLonResult>, t: Throwable) {
                            }
                        })


                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLong, 15.0f))
                    // The location button repeats the same lookup for the position read when the
                    // dialog opened; it does not fetch a new location. It also recentres the
                    // camera before the empty-result check.
                    myLocation.setOnClickListener {

                        postcodeApi.getPostcodeFromLatLong(position.longitude.toString(),position.latitude.toString(),object : Callback<LatLonResult> {
                            override fun onResponse(call: Call<LatLonResult>, response: Response<LatLonResult>) {
                                if(response.isSuccessful)
                                {
                                    if(marker!=null)
                                    {
                                        marker!!.remove()
                                    }
                                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLong, 15.0f))
                                    val postcodeInfo = response.body()?.result?.firstOrNull() ?: return
                                    values[field.label] = postcodeInfo.postcode
                                    values["geoLocation"] =  postcodeInfo.latitude+","+postcodeInfo.longitude
                                    values["geoAdmin_district"] = postcodeInfo.admin_district
                                    values["geoCcg"] = postcodeInfo.ccg
                                    marker = map.addMarker(MarkerOptions().position(latLong).title(postcodeInfo.postcode))
                                    edittext.setText(postcodeInfo.postcode)
                                    postcodeInputField.setText(postcodeInfo.postcode)
                                }
                            }
                            override fun onFailure(call: Call<LatLonResult>, t: Throwable) {
                            }
                        })
                    }
                }
                // Search is wired whether or not a position exists and uses whatever postcode text
                // the dialog field holds when tapped.
                searchBtn.setOnClickListener {
                    val postCode = edittext.text.toString()
                    postcodeApi.getPostcodeInfo(postCode,object : Callback<PostcodeResult> {
                        override fun onResponse(
                            call: Call<PostcodeResult>,
                            response: Response<PostcodeResult>
                        ) {
                            Log.i("POSTCODE","Serach API")
                            var postcodeInfo = response.body()
                            if (response.isSuccessful) {
                                var latLong = LatLng(postcodeInfo!!.results!!.latitude.toDoubleOrNull()!!,postcodeInfo!!.results!!.longitude.toDoubleOrNull()!!)
                                if(marker!=null)
                                {
                                    marker!!.remove()
                                }
                                values[field.label] = postcodeInfo.results.postcode
                                values["geoLocation"] =  postcodeInfo.results.latitude+","+postcodeInfo.results.longitude
                                values["geoAdmin_district"] = postcodeInfo.results.admin_district
                                values["geoCcg"] = postcodeInfo.results.ccg
                                // Unlike the reverse lookups, the marker here goes at the
                                // coordinates returned for the typed postcode, and only the form
                                // field is set, as the dialog field already holds the typed text.
                                marker =  map.addMarker(MarkerOptions().position(latLong).title(response.body()!!.results.postcode))
                                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLong, 15.0f))
                                postcodeInputField.setText(response.body()!!.results.postcode)
                            }
                            else
                            {
                                // Any non-success HTTP status, not only an unknown postcode, shows
                                // this alert; the values map and the marker are left untouched.
                                val builder = AlertDialog.Builder(context)
                                builder.setTitle("Requested postcode not found")
                                builder.setPositiveButton(android.R.string.ok) { _, _ ->

                                }
                                builder.show()
                            }
                        }

                        override fun onFailure(call: Call<PostcodeResult>, t: Throwable) {
                        }
                    })

                }
            }




            dialog.show()

        }

        /**
         * Binds a free-text row: restores earlier text, records it in the shared map, sets up
         * postcode focus handling, and installs a watcher that keeps the map and the fragment
         * current on each change.
         */
        fun populateTextField(field: ProfileField,itemView:View)
        {
            // The old watcher must go first: it is tied to the previously bound field's label, so
            // leaving it attached would let the setText calls below write this row's text under
            // that old label and call checkFields.
            itemView.findViewById<TextInputEditText>(R.id.fieldEditText).removeTextChangedListener(textWatcher)
            // Without a fieldLayout the hint and restored text are skipped, but the rest of the
            // binding still runs.
            if(itemView.findViewById<TranslatedTextInputLayout>(R.id.fieldLayout)!=null)
            {
                itemView.findViewById<TranslatedTextInputLayout>(R.id.fieldLayout).hint = field.label
                if(values.containsKey(field.label))
                {
                    itemView.findViewById<TextInputEditText>(R.id.fieldEditText).setText(values.get(field.label).toString())
                }
                // registerValues is checked after the shared map, so the fragment's copy wins when
                // both hold the label.
                if(fragment.registerValues.containsKey(field.label))
                {
                        itemView.findViewById<TextInputEditText>(R.id.fieldEditText).setText(fragment.registerValues.get(field.label).toString())

                }
            }



            // Records the text shown after restoring, so each bound text field has an entry in the
            // map before the user types; the new watcher is not attached yet, so this does not
            // call checkFields.
            values.put(field.label,itemView.findViewById<TextInputEditText>(R.id.fieldEditText).text.toString())

            // Matches on name rather than label and ignores case, so "Postcode" and "POSTCODE"
            // both qualify.
            if(field.name.lowercase() == "postcode")
            {
                var fieldLayout = itemView.findViewById<TranslatedTextInputLayout>(R.id.fieldLayout)
                var holder = this

                // Focusing the postcode field hands over to the activity to look up the user's location
                itemView.findViewById<TextInputEditText>(R.id.fieldEditText).setOnFocusChangeListener { v, hasFocus ->
                    if(hasFocus)
                    {
                        (holder.context as HomeActivity).setRegisterViewHolder(holder)
                        (holder.context as HomeActivity).setField(field)
                        (holder.context as HomeActivity).setItemView(itemView.findViewById<TextInputEditText>(R.id.fieldEditText))
                        (holder.context as HomeActivity).getUserLocation()
                        // Clearing focus straight away means the field never stays focused, so
                        // each later tap fires this listener again.
                        itemView.findViewById<TextInputEditText>(R.id.fieldEditText).clearFocus()
                    }
                }

            }
            else
            {
                // Clears compound drawables on non-postcode rows so a recycled view shows none.
                itemView.findViewById<TextInputEditText>(R.id.fieldEditText).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                // A row that showed the postcode no longer opens the map.
                itemView.findViewById<TextInputEditText>(R.id.fieldEditText).onFocusChangeListener = null
            }
                textWatcher = object: TextWatcher {
                    override fun afterTextChanged(s: Editable) {

                        val enteredText: String =
                            s.toString().trim()

                        // Pattern.matches needs the whole trimmed text to match, e.g. an
                        // expression of [0-9]+ rejects "12a". Empty text goes to the else branch
                        // and clears the error, so a blank field is not flagged here.
                        if (field.validationExpression != null) {
                            if (enteredText.isNotEmpty() &&
                                !Pattern.matches(
                                    field.validationExpression,
                                    enteredText
                                )
                            ) {
                                itemView.findViewById<TranslatedTextInputLayout>(R.id.fieldLayout).setError("Email address not valid");
                            }
                            else
                                itemView.findViewById<TranslatedTextInputLayout>(R.id.fieldLayout).setError(null);
                        }

                    }

                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // Stores the full untrimmed text, unlike the trimmed copy validated above,
                        // and calls checkFields on every change, so once per keystroke.
                        values[field.label] = itemView.findViewById<TextInputEditText>(R.id.fieldEditText).text.toString()
                        fragment.checkFields()
                    }
                }
                itemView.findViewById<TextInputEditText>(R.id.fieldEditText).addTextChangedListener(textWatcher)

        }


        /**
         * Binds a single-choice row: a spinner over supportedValues, preselected from
         * registerValues, that reports each selection to the fragment.
         */
        fun populateDropDown(context: Context,field: ProfileField)
        {
            // Shows the shared map's entry for this label, converted with toString.
            itemView.findViewById<TextView>(R.id.choice_item_txt).text = values.get(field.label).toString()

            val vals = field.supportedValues
            val key = field.label

                var adapter = ArrayAdapter<CharSequence>(context,R.layout.support_simple_spinner_dropdown_item,field.supportedValues)
                itemView.tag = field.label
                adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
                itemView.findViewById<Spinner>(R.id.choices_lst).adapter = adapter
                // A rebound row shows the user's choice again, which the spinner then reports.
                itemView.findViewById<Spinner>(R.id.choices_lst).setSelection(vals.indexOf(fragment.registerValues[key]).coerceAtLeast(0), false)
                itemView.findViewById<Spinner>(R.id.choices_lst).setOnItemSelectedListener(object :
                    AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parentView: AdapterView<*>?,
                        selectedItemView: View,
                        position: Int,
                        id: Long
                    ) {
                        // The position indexes supportedValues, the same list the ArrayAdapter
                        // shows, so the two stay aligned. A Spinner also reports its initial
                        // selection once the adapter is set, so the first value, or the choice
                        // already made, reaches the fragment without user action.
                        fragment
                            .updateRegisterFields(key,vals.get(position))
                    }

                    override fun onNothingSelected(parentView: AdapterView<*>?) {
                    }
                })

        }

        /**
         * Binds a multiple-choice row that opens a list dialog on tap. The chosen indices live in
         * locals captured by the click listener, so they last only as long as this binding; a
         * rebind starts from an empty selection with the label shown.
         */
        fun populateMultiSelect(context: Context,field: ProfileField)
        {
            var selected = ArrayList<Int>()
            var selectedInAdaptor = linkedMapOf<String,Int>()
            var selectedText = ""
            // This local list shadows the holder's values map inside this method; it collects the
            // chosen strings, not form entries.
            var values = ArrayList<String>()
            var alertDialog: AlertDialog? = null
            itemView.findViewById<TextView>(R.id.selected_values).text = field.label
            var holder = this
            itemView.setOnClickListener{
                val  builder = AlertDialog.Builder(context,R.style.AppTheme);
                val searchLayoutView = (context as BaseActivity).layoutInflater.inflate(R.layout.fragment_multi_select_dialog_layout, null);

                builder.setView(searchLayoutView);
                var layoutManager = LinearLayoutManager(context)
                var toolbar = searchLayoutView.findViewById<Toolbar>(R.id.toolbar2)
                toolbar.setTitleTextColor(Color.BLACK)
                toolbar.setTitle(field.label)
                toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                toolbar.setNavigationOnClickListener(View.OnClickListener {
                    // alertDialog is assigned by create below before the dialog can be shown, so
                    // this !! and the ones in the buttons always find it set.
                    alertDialog!!.dismiss()
                })
                alertDialog = builder.create();
                // Seeds the map given to the list adaptor with the confirmed choices, keyed by
                // value text with the index as value.
                for(pos in selected)
                {
                    selectedInAdaptor.put(field.supportedValues.get(pos),pos)
                }
                var myAdaptor = MultiSelectAdaptor(selectedInAdaptor,field.supportedValues.toTypedArray())
                var recyclerView = searchLayoutView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.values_list)
                // Okay replaces the confirmed indices with those in the adaptor's map, in its
                // iteration order; the dismiss listener then builds the result from them.
                searchLayoutView.findViewById<Button>(R.id.okay_btn).setOnClickListener {
                    selected.clear()
                    values.clear()
                    for(f in myAdaptor.selectedMap)
                    {
                        selected.add(f.value)
                    }
                    myAdaptor.selectedMap.clear()
                    alertDialog!!.dismiss()
                }
                // Cancel leaves the confirmed indices unchanged, so the dismiss listener reapplies
                // the previous choice; the toolbar back button behaves the same.
                searchLayoutView.findViewById<Button>(R.id.cancel_btn).setOnClickListener {
                    myAdaptor.selectedMap.clear()
                    alertDialog!!.dismiss()
                }
                recyclerView.adapter = myAdaptor
                recyclerView.layoutManager = layoutManager
                recyclerView.addItemDecoration(
                    DividerItemDecoration(
                        context,
                        layoutManager.getOrientation()
                    )
                );

                // Runs on every close, whether by Okay, Cancel or the toolbar. E.g.
                // supportedValues ["A","B","C"] with selected [2,0] gives values ["C","A"] and the
                // text "C, A".
                alertDialog!!.setOnDismissListener {
                    selectedText = ""
                    values.clear()
                    if(selected.size>0)
                    {
                        for(i in selected.indices)
                        {
                            values.add(field.supportedValues.get(selected[i]))
                            selectedText+=field.supportedValues.get(selected[i])
                            if(i+1!=selected.size)
                                selectedText+=", "
                        }
                    }
                    // A non-empty choice is sent as the list of strings and followed by
                    // checkFields; an empty one is sent as "" and checkFields is not called in
                    // that branch.
                    if(values.size>0)
                    {
                        holder.itemView.findViewById<TextView>(R.id.selected_values).text = selectedText
                        holder.fragment.updateRegisterFields(field.label,values)
                        holder.fragment.checkFields()
                        holder.itemView.findViewById<TextView>(R.id.selected_values).setTextColor(Color.BLACK)
                    }
                    else
                    {
                        holder.fragment.updateRegisterFields(field.label,"")
                        holder.itemView.findViewById<TextView>(R.id.selected_values).text = field.label
                        holder.itemView.findViewById<TextView>(R.id.selected_values).setTextColor(ContextCompat.getColor(context,R.color.materialGrey500))
                    }
                }
                alertDialog!!.show()

            }
        }


    }

    /**
     * viewType is the layout resource id chosen by getItemViewType, so it is inflated directly;
     * every holder gets the same shared values map.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(viewType, parent, false)
        return ViewHolder(view,values,fragment, context)

    }

    /**
     * Types outside the three known ones get the empty list layout, and bind does nothing for
     * them.
     */
    override fun getItemViewType(position: Int): Int {
        return when(fields.fields.get(position).type)
        {
            "Text" -> R.layout.register_field_layout
            "Choice" -> R.layout.register_choice_layout
            "MultiChoice" -> R.layout.register_multi_layout
            else -> R.layout.empty_list_view
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var field = fields.fields.get(position)
        holder.bind(field)
    }

    override fun getItemCount(): Int {
        return fields.fields.size
    }
}
