/*
 * Runs the login screen. In onCreate it binds four input fields from the delegate's binding, and
 * the login button hands them to a Saripaar Validator that checks them in Order 1 to 4. On success
 * it either reuses the stored session or calls LoginService against a base URL built from the
 * optional IP and port. A successful reply is saved through the Preference-backed properties and
 * BaseService.userInfoCache before going to the project list. A ConnectException falls back to an
 * offline login checked against that in-memory cache. A global layout listener records the soft
 * keyboard height in AppConfiguration.
 */
package com.th.bimdatas.app.login.ui

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.Toast

import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator
import com.mobsandgeeks.saripaar.annotation.NotEmpty
import com.mobsandgeeks.saripaar.annotation.Order
import com.mobsandgeeks.saripaar.annotation.Password
import com.mobsandgeeks.saripaar.annotation.Pattern
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.th.bimdatas.R
import com.th.bimdatas.THApplication
import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.app.base.CommonHolderActivity
import com.th.bimdatas.app.home.model.AppConfiguration
import com.th.bimdatas.app.home.ui.HomeFragmentPresenter
import com.th.bimdatas.app.home.ui.PrjListFragment
import com.th.bimdatas.app.login.service.LoginService
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.bimdatas.network.api.RetrofitManager
import com.th.bimdatas.network.api.URL
import com.th.bimdatas.network.model.UserInfo
import com.th.bimdatas.network.utils.Preference
import com.th.bimdatas.rx.extension.disposed
import com.th.bimdatas.themvp.presenter.ActivityPresenter
import com.th.bimdatas.utils.DeviceUtils
import com.th.bimdatas.utils.PackageUtils
import com.th.bimdatas.utils.QMUITipUtils
import com.th.bimdatas.utils.ScreenInfoUtils

import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.net.ConnectException

/**
 * 登录
 *
 */
class LoginActivity : ActivityPresenter<LoginDelegate>()
    , Validator.ValidationListener //输入校验
    , View.OnClickListener {
    // With trim = true, input made only of whitespace fails the NotEmpty rule.
    @NotEmpty(trim = true, message = "账户不能为空")
    @Order(value = 1)
    private lateinit var  username: EditText

    // The Password rule rejects fewer than 6 characters and runs after NotEmpty, so an empty field
    // reports the NotEmpty message first.
    @NotEmpty(message = "密码不能为空")
    //关联校验
    @Password(min = 6, message = "密码最少为6位")
    @Order(value = 2)
    private lateinit var password: EditText

    // Has only an Order and no rule, so any text passes; when it is empty the default request URL
    // is used.
    @Order(value = 3)
    private lateinit var ip: EditText

    // The pattern also matches an empty string, so an empty port passes and is then left out of
    // the URL.
    @Pattern(regex = "^[0-9]*$", message = "端口号只能为数字")
    @Order(value = 4)
    private lateinit var port: EditText

    // It is assigned in onCreate, and onClick depends on that; validate() reports back through
    // onValidationSucceeded or onValidationFailed.
    private lateinit var validator: Validator;
    // Holds the login subscription that the disposed extension adds to it.
    private  var compositeDisposable=CompositeDisposable()
    // Whether this stored item is present decides whether isLogged opens the home screen or the
    // project list.
    private var prjItemShare: PrjListItem? by Preference("KEY_PRJ_ITEM", null, PrjListItem::class.java)
    // Reading and writing go through the Preference delegate under the given key, so a stored
    // value outlives the activity.
    private var userInfoShare: UserInfo? by Preference("LOGIN_USER_INFO_KEY", null, UserInfo::class.java)
    private var tokenShare:String? by Preference("LOGIN_TOKEN_KEY", "", String::class.java)


    // The layout listener is registered only while softKeyboardHeight is not positive.
    private val appConfig = AppConfiguration()

    override fun getDelegateClass(): Class<LoginDelegate>? {
        return LoginDelegate::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs before the fields are bound. finish() does not return early, so the rest of
        // onCreate still runs after a redirect.
        isLogged()
        username = viewDelegate.mBinding.loginAccount.editText!!
        password = viewDelegate.mBinding.loginPassword.editText!!
        ip=viewDelegate.mBinding.loginIp.editText!!
        port = viewDelegate.mBinding.loginPort.editText!!
        validator = Validator(this)
        validator.setValidationListener(this)

        // 获取软键盘高度
        if (appConfig.softKeyboardHeight <= 0) {
            window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(
                mGlobalLayoutListener
            )
        }

    }

    @SuppressLint("NonConstantResourceId")
    override fun bindEvenListener() {
        super.bindEvenListener();
        // Clicks on the login button reach onClick, which starts validation.
        viewDelegate.setOnClickListener(this, R.id.login_button)
        //注册
        viewDelegate.mBinding.registerButton.setOnClickListener {
            // Opens the Flutter "register" page and passes the current request URL so that it
            // talks to the same server.
            val options = FlutterBoostRouteOptions.Builder().pageName("register")
                .arguments(
                    mapOf(
                        "url" to URL.requestUrl()
                    )
                )
                .build()
            FlutterBoost.instance().open(options)
        }

        //忘记密码
        viewDelegate.mBinding.forgetPasswordButton.onClick {
            // Uses the same Flutter page, and the extra "type" argument switches it to password
            // recovery.
            val options = FlutterBoostRouteOptions.Builder().pageName("register")
                .arguments(
                    mapOf(
                        "url" to URL.requestUrl(),
                        "type" to "forgetPassword"
                    )
                )
                .build()
            FlutterBoost.instance().open(options)
        }
        // The label is built as "版本：v" + packageName, or "1.0.0" when that is null, + "." +
        // packageCode.
        viewDelegate.mBinding.versionNumber.text ="版本：v${ PackageUtils.packageName(
            THApplication.context)?:"1.0.0"}.${ PackageUtils.packageCode(THApplication.context)}"
    }



    override fun onDestroy() {
        viewDelegate.mBinding.container.viewTreeObserver.removeOnGlobalLayoutListener(mGlobalLayoutListener)
        super.onDestroy()
    }

    override fun onValidationSucceeded() {
        // If the typed username matches the stored user, the session is reused through isLogged
        // and no network request is made.
        if (userInfoShare!=null&&userInfoShare?.username==username.text.toString().trim()) {
            isLogged()
            return
        }
        val userIP=if (!ip.text.isNullOrEmpty()){
            if (!port.text.isNullOrEmpty())   "http://${ip.text}:${port.text}" else  "http://${ip.text}"
        }else{
            null
        }
        val url=if(userIP.isNullOrEmpty()) URL.requestUrl()  else  userIP
        // The services are rebuilt before the request is sent.
        RetrofitManager.reloadService()
        QMUITipUtils.showLoadingTip(this, "登陆中...")
        // The call is subscribed only when login returns a non-null value.
        LoginService.login(
            username.text.toString().trim(),
            password.text.toString(),url
        )?.let {
            it.subscribe({
                QMUITipUtils.dismiss()
                // URL.customIP changes only after a successful login, so a failed attempt against
                // a typed server leaves the saved server as it was.
                if (!userIP.isNullOrEmpty()) URL.customIP = userIP!!
                userInfoShare = it
                // The offline path reads this in-memory cache later, so it has to be filled on
                // every successful online login.
                BaseService.userInfoCache=it
                tokenShare=it.accessToken
                jumpToMainActivity()
            }, { ex ->
                QMUITipUtils.dismiss()
                // Only a ConnectException leads to offline login. Other errors show their message,
                // and an error with a null message shows nothing.
                if (ex is ConnectException) {
                    // 网络连接失败，尝试离线登录
                    handleOfflineLogin(userIP)
                } else {
                    ex.message?.let { makeToast(it) }
                }
            })
                ?.disposed(compositeDisposable)
        }
    }

    // Does nothing when no user is stored. Otherwise it chooses the destination and closes this
    // activity.
    private fun isLogged() {
        userInfoShare?.let {
            if (prjItemShare!=null){
                startActivity(CommonHolderActivity.of(THApplication.context,HomeFragmentPresenter::class.java))
                finish()
            }else{
                jumpToMainActivity()
            }
        }
    }
    private fun jumpToMainActivity(){
        startActivity(CommonHolderActivity.of(THApplication.context,PrjListFragment::class.java))
        finish()
    }
    // Each pass adds one message and shows a toast with everything gathered so far. With two
    // errors, the second toast shows both messages.
    override fun onValidationFailed(errors: List<ValidationError>) {
        var message = StringBuilder()
        for (error in errors) {
            message.append(error.getCollatedErrorMessage(this)).appendLine()
            makeToast(message.trim().toString())
        }

    }

    /**
     * 显示提示.
     */
    private fun makeToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onClick(v: View?) {
        // An IllegalStateException thrown by validate() is caught here and only printed.
        if (v?.id == R.id.login_button) {
            try {
                validator.validate()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 处理离线登录
     * 直接使用缓存信息登录
     */
    private fun handleOfflineLogin(customIP:String?=null) {
        // The checks run in order: no cache, wrong username, empty password, then token. The first
        // one that fails shows an error dialog and the rest are skipped.
        val cachedUser = BaseService.userInfoCache
        val inputUsername = username.text.toString().trim()
        val inputPassword = password.text.toString()

        if (cachedUser == null) {
            // 没有缓存的用户信息
            showOfflineLoginDialog(
                title = "离线登录失败",
                message = "暂无离线登录信息\n\n" +
                        "请在网络正常时先登录一次，系统会保存登录信息供离线使用",
                isError = true
            )
        } else if (cachedUser.username != inputUsername) {
            // 输入的用户名与缓存不匹配
            showOfflineLoginDialog(
                title = "离线登录失败",
                message = "用户名与缓存不匹配\n\n" +
                        "当前输入：${inputUsername}\n" +
                        "上次登录：${cachedUser.username}\n\n" +
                        "请输入正确的用户名或连接网络重新登录",
                isError = true
            )
        } else if (inputPassword.isEmpty()) {
            // 密码为空（简化验证）
            showOfflineLoginDialog(
                title = "离线登录失败",
                message = "网络连接失败，需要验证身份\n\n" +
                        "请输入密码以使用离线登录功能",
                isError = true
            )
        } else if (!isTokenValid(cachedUser.accessToken)) {
            // Token 已过期
            showOfflineLoginDialog(
                title = "离线登录失败",
                message = "离线登录凭证已过期\n\n" +
                        "请连接网络重新登录以更新凭证",
                isError = true
            )
        } else {
            // 离线登录成功
            if (!customIP.isNullOrEmpty()) URL.customIP = customIP

            // 使用缓存的用户信息登录
            userInfoShare = cachedUser
            // This writes the same persisted user and token as the online path. Navigation waits
            // until the dialog is confirmed.
            tokenShare = cachedUser.accessToken

            showOfflineLoginDialog(
                title = "离线登录成功",
                message = "网络不可用，已使用离线模式登录\n\n" +
                        "用户：${cachedUser.name}\n" +
                        "机构：${cachedUser.orgName ?: "未知"}",
                isError = false,
                onConfirm = {
                    jumpToMainActivity()
                }
            )
        }
    }

    /**
     * 显示离线登录对话框
     * @param title 对话框标题
     * @param message 对话框消息
     * @param isError 是否为错误状态
     * @param onConfirm 确认按钮回调
     */
    private fun showOfflineLoginDialog(
        title: String,
        message: String,
        isError: Boolean,
        onConfirm: (() -> Unit)? = null
    ) {
        // The single action closes the dialog and then runs onConfirm, if one was given.
        val dialog = QMUIDialog.MessageDialogBuilder(this)
            .setTitle(title)
            .setMessage(message)
            .addAction("确定") { dialog, _ ->
                dialog.dismiss()
                onConfirm?.invoke()
            }
        dialog.show()
    }

    /**
     * 检查 token 是否有效
     * 简化的 token 验证逻辑
     */
    private fun isTokenValid(token: String?): Boolean {
        // For example, a 9-character token returns false and a 10-character one returns true.
        return !token.isNullOrEmpty() && token.length >= 10 // 简单长度检查
    }

    private val mGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            // After a height over 200 is stored, later layouts return at once. A stored value from
            // 1 to 200 is measured again on every layout.
            if (appConfig.softKeyboardHeight > 200) {
                return@OnGlobalLayoutListener
            }
            // Keyboard height is the screen height minus the visible frame height, minus the
            // navigation bar when it is virtual. For example, 2400 − 1500 − 120 = 780.
            val displayHeight = DeviceUtils.getFullScreenHeight(this)
            val rect = Rect()
            window?.decorView?.getWindowVisibleDisplayFrame(rect)
            val height = if (ScreenInfoUtils.hasVirtualNavigationBar(
                    THApplication.context
                )
            ) {
                displayHeight - rect.height() - ScreenInfoUtils.getNavigationBarHeight(
                    THApplication.context
                )
            } else {
                displayHeight - rect.height()
            }
            appConfig.softKeyboardHeight = height
        }
}
