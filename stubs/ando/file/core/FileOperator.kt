// Stand-in for ando.file's FileOperator (ando.file.core, not served on Maven Central). The app uses
// none of the library's file helpers that need the context given here, so init has nothing to set up.
package ando.file.core

import android.app.Application

object FileOperator {
    fun init(application: Application, isDebug: Boolean) {}
}
