/*
 * Login screen view delegate: it supplies the layout and binds it after the base widget setup has
 * run.
 */
package com.th.bimdatas.app.login.ui

import com.th.bimdatas.R
import com.th.bimdatas.databinding.ActivityLoginBinding
import com.th.bimdatas.themvp.view.AppDelegate

class LoginDelegate : AppDelegate() {

    lateinit var mBinding: ActivityLoginBinding
    override fun getRootLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun initWidget() {
        super.initWidget()

        // Binding happens after super.initWidget(), which is where rootView is expected to be
        // ready; reading mBinding before this call throws.
        mBinding = ActivityLoginBinding.bind(rootView)


    }
}
