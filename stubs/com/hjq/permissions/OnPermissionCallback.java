// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions, not served on Maven Central).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The permissions now granted; allGranted is true when every requested one is. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** The permissions refused; doNotAskAgain is true when the system will not ask again for one of them. */
    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
