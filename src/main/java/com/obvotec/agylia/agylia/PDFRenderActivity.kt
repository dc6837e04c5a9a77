/*
 * Downloads a certificate PDF and shows each page as an image. onCreate builds the certificatePdf
 * call and starts RenderTask. On a background thread, the task saves the body to a cache file
 * named after the certificate id and renders every page into a bitmap. It hands the pages to
 * showPages on the main thread. Any failure comes back as null, which showPages turns into a
 * translated message.
 */
package com.obvotec.agylia.agylia

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.AsyncTask
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obvotec.agylia.agylia.Util.Logger
import okhttp3.ResponseBody
import retrofit2.Call
import java.io.File

/** Shows the pages of a certificate's PDF (extras UID and CERTID), fetched from the platform into a file. */
class PDFRenderActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pdf_render_activity)
        // Both extras are required, and !! throws if either one is absent.
        val certificationId = intent.getStringExtra("CERTID")!!
        val call = agyliaApplication.userProfileService.certificatePdf(intent.getStringExtra("UID")!!, certificationId)
        RenderTask(this, call, File(cacheDir, "certificate-$certificationId.pdf")).execute()
    }

    fun showPages(pages: List<Bitmap>?) {
        if (pages == null) {
            findViewById<TextView>(R.id.pdf_message_txt).text = translateString("Certificate not available")
            return
        }
        val holder = findViewById<LinearLayout>(R.id.pages_layout)
        for (page in pages) {
            val image = ImageView(this)
            image.adjustViewBounds = true
            image.setImageBitmap(page)
            holder.addView(image)
        }
    }

    /** Writes the PDF into [file] and draws each of its pages. */
    class RenderTask(val activity: PDFRenderActivity, val call: Call<ResponseBody>, val file: File) : AsyncTask<Void, Void, List<Bitmap>?>() {

        override fun doInBackground(vararg params: Void?): List<Bitmap>? {
            return try {
                val response = call.execute()
                if (!response.isSuccessful) {
                    // An unsuccessful answer throws, so the catch below logs the code and returns
                    // null, just as for a network error.
                    throw IllegalStateException("HTTP " + response.code())
                }
                file.outputStream().use { response.body()!!.byteStream().copyTo(it) }
                val renderer = PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
                val pages = (0 until renderer.pageCount).map { index ->
                    val page = renderer.openPage(index)
                    // Bitmaps are twice the page size, e.g. a 595 by 842 page gives 1190 by 1684
                    // pixels. The white fill keeps transparent page backgrounds white.
                    val bitmap = Bitmap.createBitmap(page.width * 2, page.height * 2, Bitmap.Config.ARGB_8888)
                    bitmap.eraseColor(Color.WHITE)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    // PdfRenderer allows one open page at a time, so each page must close before
                    // the next openPage.
                    page.close()
                    bitmap
                }
                renderer.close()
                pages
            } catch (e: Exception) {
                Logger.getInstance().createFlurryLog("PDFRenderActivity", "Certificate not shown: $e")
                null
            }
        }

        override fun onPostExecute(result: List<Bitmap>?) {
            activity.showPages(result)
        }
    }
}
