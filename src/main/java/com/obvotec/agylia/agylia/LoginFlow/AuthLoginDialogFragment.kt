package com.obvotec.agylia.agylia.LoginFlow

import androidx.fragment.app.Fragment

class AuthLoginDialogFragment : Fragment()
