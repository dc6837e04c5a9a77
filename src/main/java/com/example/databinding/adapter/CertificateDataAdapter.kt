/*
 * Binds a list of Certification records into RecyclerView rows, each showing a name and a date
 * that is read from an ISO-8601 UTC timestamp and shown in the device's medium date format. When
 * the list is null or empty, the adapter reports a single row that holds a "no certificates"
 * message instead. setCertificates replaces the list and redraws every row. addContext must be
 * called before an empty list is bound or a row is tapped, because the message string, the user
 * UID and the activity launch all go through that activity. Tapping a row opens PDFRenderActivity
 * with the user UID and certificate id.
 */
package com.example.databinding.adapter

import android.content.Intent
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.obvotec.agylia.agylia.AgyliaApplication
import com.obvotec.agylia.agylia.BaseActivity
import com.obvotec.agylia.agylia.CustomUi.SafeClickListener
import com.obvotec.agylia.agylia.Data.Certification.Certification
import com.obvotec.agylia.agylia.PDFRenderActivity
import com.obvotec.agylia.agylia.R
import com.obvotec.agylia.agylia.databinding.CertificateItemLayoutBinding
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class CertificateDataAdapter : RecyclerView.Adapter<CertificateDataAdapter.CertificateViewHolder>() {

    /**
     * Stays null until setCertificates is called; a null list and an empty list both give the
     * placeholder row.
     */
    private var certificates: List<Certification>? = null
    private var homeActivity: BaseActivity? = null
    /**
     * Holds the elapsedRealtime of the last accepted tap. It is shared by all rows, so a tap on
     * one row also blocks taps on every other row for one second.
     */
    private var lastClickTime: Long = 0

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CertificateViewHolder {
        val binding = DataBindingUtil.inflate<CertificateItemLayoutBinding>(
            LayoutInflater.from(viewGroup.context),
            R.layout.certificate_item_layout,
            viewGroup,
            false)
        return CertificateViewHolder(binding)
    }

    override fun onBindViewHolder(certificateViewHolder: CertificateViewHolder, position: Int) {
        // With 3 certificates, positions 0 to 2 index the list. With none, getItemCount returns 1
        // and position 0 takes the else branch.
        if (certificates != null && certificates!!.isNotEmpty()) {
            val certification = certificates!![position]

            // The quoted 'Z' is matched literally and the timestamp is read as UTC. parse throws
            // ParseException on any other format.
            val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
            isoFormat.timeZone = TimeZone.getTimeZone("UTC")

            val date = isoFormat.parse(certification.timestamp)

            // Uses the device's locale and date settings, so the same timestamp can read
            // differently from device to device.
            val mediumDateFormat: DateFormat = android.text.format.DateFormat.getMediumDateFormat(certificateViewHolder.itemView.context)

            certificateViewHolder.binding.setName(certification.name)
            if (certificates != null && certificates!!.isNotEmpty()) {
                certificateViewHolder.binding.setDate(mediumDateFormat.format(date))

                // goToCertificate applies its own one-second gate in addition to whatever the
                // SafeClickListener wrapper does.
                certificateViewHolder.itemView.setSafeOnClickListener {
                    goToCertificate(certification)
                }
            }
        } else {
            // Throws if addContext has not supplied an activity yet.
            certificateViewHolder.binding.setName(homeActivity!!.resources.getString(R.string.no_certificates))
            // A reused row drops the date and the tap of the certificate it showed.
            certificateViewHolder.binding.setDate("")
            certificateViewHolder.itemView.setOnClickListener(null)
        }
    }

    fun addContext(baseActivity: BaseActivity) {
        homeActivity = baseActivity
    }

    /**
     * This extension is declared inside the adapter, so it can only be used within this class.
     */
    fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
        val safeClickListener = SafeClickListener {
            onSafeClick(it)
        }
        setOnClickListener(safeClickListener)
    }

    override fun getItemCount(): Int {
        return if (certificates != null && certificates!!.isNotEmpty()) {
            certificates!!.size
        } else {
            // The one row is the placeholder that shows the "no certificates" message.
            1
        }
    }

    fun setCertificates(certificates: List<Certification>) {
        this.certificates = certificates
        // Rebinds every row with no diffing, so each row's date is parsed again.
        notifyDataSetChanged()
    }

    inner class CertificateViewHolder(val binding: CertificateItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    fun goToCertificate(cert: Certification){
        /**
         * A tap at 5000 ms after one accepted at 4400 ms gives 600 < 1000 and is dropped; a tap at
         * 5400 ms passes and becomes the new lastClickTime. elapsedRealtime counts from boot, so
         * wall-clock changes do not affect the gate.
         */
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        /**
         * Fails if addContext has not been called or if the application is not an
         * AgyliaApplication.
         */
        val uid = (homeActivity?.application as AgyliaApplication).userProfileService.userUID

        val intent = Intent(homeActivity, PDFRenderActivity::class.java)
        /**
         * The extras are keyed by the plain strings "UID" and "CERTID", so the receiving activity
         * must read them under the same names.
         */
        intent.putExtra("UID", uid)
        intent.putExtra("CERTID", cert.certificationId)
        homeActivity?.startActivity(intent)

    }

}
