package com.th.bimdatas.app.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.qmuiteam.qmui.arch.QMUIFragment
import com.qmuiteam.qmui.arch.QMUIFragmentActivity

/**
 * 承载所有页面 Fragment 的 Activity, 首个 Fragment 由 [of] 生成的 Intent 指定
 */
class CommonHolderActivity : BaseFragmentActivity() {

    private var resultKey = 0

    /**
     * A screen fragment class opens in a new CommonHolderActivity, any other class is started as
     * an activity; [extras] fills the intent.
     */
    fun startActivity(cls: Class<*>, extras: Intent.() -> Unit) {
        startActivity(intentOf(cls).apply(extras))
    }

    /**
     * As [startActivity], and hands the started screen's result code and data to [result].
     */
    fun startActivityForResult(cls: Class<*>, extras: Intent.() -> Unit, result: (Int, Intent?) -> Unit) {
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = activityResultRegistry.register(
            "CommonHolderActivity_result_${resultKey++}",
            ActivityResultContracts.StartActivityForResult()
        ) {
            launcher?.unregister()
            result(it.resultCode, it.data)
        }
        launcher.launch(intentOf(cls).apply(extras))
    }

    @Suppress("UNCHECKED_CAST")
    private fun intentOf(cls: Class<*>): Intent {
        return if (QMUIFragment::class.java.isAssignableFrom(cls)) {
            of(this, cls as Class<out QMUIFragment>)
        } else {
            Intent(this, cls)
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun of(context: Context, fragment: Class<out QMUIFragment>, args: Bundle? = null): Intent {
            return QMUIFragmentActivity.intentOf(context, CommonHolderActivity::class.java, fragment, args)
        }
    }
}
