/*
 * An empty singleton object; it declares no members and holds no state.
 */
package com.th.bimdatas.app.login.utils

object LogoutUtils {
}
