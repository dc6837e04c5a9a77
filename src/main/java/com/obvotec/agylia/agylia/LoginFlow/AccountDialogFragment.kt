/*
 * Shows the signed-in user's name, email and avatar, with buttons to log out, close, manage
 * storage, show certificates and open the profile. onCreate loads the config list labels from a
 * file, and onCreateView binds the views and sends each button to the LoginController of the
 * hosting BaseActivity. onViewCreated then translates every TextView under the parent container
 * and, if the arguments ask for it, moves on to the profile screen once. onResume puts the loaded
 * labels into the config list. The host activity must be a BaseActivity, or the casts throw.
 */
package com.obvotec.agylia.agylia.LoginFlow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvotec.agylia.agylia.AgyliaApplication
import com.obvotec.agylia.agylia.BaseActivity
import com.obvotec.agylia.agylia.R
import com.obvotec.agylia.agylia.Service.UserService.AvatarService
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

class AccountDialogFragment : Fragment() {

    internal lateinit var doneButton : TextView
    internal lateinit var logout: View
    internal lateinit var storageButton: View
    internal lateinit var userName : TextView
    internal lateinit var userEmail : TextView
    internal lateinit var imageView: ImageView
    internal lateinit var userHolder: View
    internal lateinit var configList : RecyclerView

    internal lateinit var loginController: LoginController
    /**
     * Starts empty, so if the file cannot be read the config list shows no rows.
     */
    internal var buttons : ArrayList<String>  = ArrayList<String>()

    /**
     * Key of the arguments entry that sends the user straight to the profile screen.
     */
    val goToEdit = "go_to_edit"

    @Throws(IOException::class)
    private fun getArrayOfStrings(): ArrayList<String> {
        // Reads user-info/order.txt under the activity's files directory.
        val path = (if (activity != null) activity!!.filesDir?.absolutePath else null) + "/user-info/order.txt"


        val fr = FileReader(path)
        val br = BufferedReader(fr)

        val validFiles = ArrayList<String>()
        var sCurrentLine = br.readLine()
        // Each line becomes one entry in file order, blank lines included, so a three-line file
        // gives three rows.
        while(sCurrentLine != null){
            validFiles.add(sCurrentLine)
            sCurrentLine = br.readLine()
        }
        br.close()
        return validFiles
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or unreadable file, for example on first run, is only logged and leaves
        // buttons empty.
        try {
            buttons = getArrayOfStrings()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.logout_dialog_layout, container, false)

        // Replaces any controller set earlier through setLoginController.
        loginController = (activity as BaseActivity).loginController

        logout = view.findViewById(R.id.logout_btn)
        doneButton = view.findViewById(R.id.done_btn)
        storageButton = view.findViewById(R.id.manage_storate_btn)
        userName = view.findViewById(R.id.user_name_txt)
        userEmail = view.findViewById(R.id.user_email_txt)
        userHolder = view.findViewById(R.id.user_holder)
        userHolder.setOnClickListener {
            //open the profile page
            this.findNavController().navigate(R.id.action_logoutDialogFragment_to_profileFragment2) }

        logout.setOnClickListener { loginController.logout() }
        doneButton.setOnClickListener { activity?.onBackPressed() }
        storageButton.setOnClickListener { loginController.startManageStoreActivity() }
        val agyliaApplication = activity?.application as AgyliaApplication
        val certificationBtn = view.findViewById<RelativeLayout>(R.id.certBtn)

        val config = agyliaApplication.applicationConfig
        // A null config counts as false, so the certificate button is hidden unless showCerts is
        // explicitly true.
        if(config?.showCerts==true){
            certificationBtn?.setOnClickListener { loginController.showCerts() }
        }else{
            certificationBtn?.visibility = View.GONE
        }



        imageView = view.findViewById(R.id.avatar_img)

        configList = view.findViewById(R.id.config_list)
        // Must run after imageView and the two text fields are assigned, because checkUserInfo
        // writes into them.
        checkUserInfo()


        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Walks the parent container rather than this view, so the text of sibling views is
        // translated too.
        recursiveLoopChildren(view.parent as ViewGroup)
        val bundle = arguments
        if(bundle!=null){
            if (bundle.containsKey(goToEdit)) {
                //send to profile page

                val b = Bundle()
                b.putBoolean(goToEdit, bundle.get(goToEdit) as Boolean)
                // Removing the key means the redirect happens only once, and a later view
                // recreation that reuses these arguments stays on this screen.
                bundle.remove(goToEdit)
                this.findNavController().navigate(R.id.action_logoutDialogFragment_to_profileFragment2, b)


            }
        }

    }

    fun checkUserInfo(){
        val userProfile = (activity as BaseActivity).getUserProfileFromRealm()
        // Throws if no profile is stored.
        val userEmail = userProfile!!.email
        val userName = userProfile.name

        val avatarService = AvatarService(userProfile.email)
        avatarService.getProfileImageURL(imageView)
        this.userName.text = userName
        this.userEmail.text = userEmail
    }

    override fun onResume() {
        super.onResume()
        //setup recycle view of config options
        configList.adapter = ConfigAdaptor(loginController, buttons)
        val layoutManager = LinearLayoutManager(this.context)

        configList.layoutManager = layoutManager
    }

    fun setLoginController(controller: LoginController) {
        this.loginController = controller
    }

    fun recursiveLoopChildren(parent : ViewGroup){
        val count = parent.childCount
        if(count > 0){
            for (i in 0 until count) {
                val child : View? = parent.getChildAt(i)
                // Groups are searched depth first and only leaf TextViews are changed, including
                // buttons, since they extend TextView.
                if (child is ViewGroup) {
                    recursiveLoopChildren(child)
                } else {
                    // translate the text of every text view
                    if(child is TextView) {

                        // The current text is the lookup key, so a TextView holding "Logout" gets
                        // whatever translateString returns for "Logout".
                        val stringByKey = (activity as BaseActivity).translateString(child?.text.toString())
                        child.text = stringByKey;
                    }
                }

            }
        }

    }

    companion object {
        private val TAG = "AccountDialogFragment"
    }
}
