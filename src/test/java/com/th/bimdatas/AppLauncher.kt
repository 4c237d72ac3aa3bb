package com.th.bimdatas

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the app in its host: boots Robolectric, starts the replacement backend on 127.0.0.1
 * (port `-Dserver.port`, default 18080), launches the manifest's launcher activity and runs the
 * actions of `-Dlauncher.actions`, comma-separated:
 * `dump` (view tree with ids and texts), `text:ID=VALUE`, `click:ID`, `wait:MS`, `back`, `shot:FILE` (PNG).
 * `page:ID=N` turns the pager inside view ID to page N; `row:TEXT=ID` clicks view ID in the row showing TEXT.
 * `${port}` in an action stands for the server's port. Run through the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val activities = ArrayList<Activity>()
    private val current get() = activities.lastOrNull()

    @Test
    fun start() {
        val server = BackendServer.start(Integer.getInteger("server.port", 18080), File("stubs/server/data.json"))
        try {
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("no launcher activity in the manifest")
            open(launch)
            for (action in System.getProperty("launcher.actions", "dump").split(',').filter { it.isNotBlank() }) {
                run(action.replace("\${port}", server.port().toString()).trim())
                settle(100)
            }
        } finally {
            server.stop()
        }
    }

    private fun open(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        activities += Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun run(action: String) {
        val name = action.substringBefore(':')
        val arg = action.substringAfter(':', "")
        println("> $action")
        when (name) {
            "dump" -> dump()
            "click" -> find(arg).performClick()
            "tap" -> generateSequence(withText(root(), arg) ?: error("no \"$arg\" on screen")) { it.parent as? View }
                .first { it.isClickable }.performClick()
            "text" -> {
                val view = find(arg.substringBefore('='))
                val edit = view as? EditText ?: firstEdit(view) ?: error("no text field at ${arg.substringBefore('=')}")
                edit.setText(arg.substringAfter('='))
            }
            "page" -> pager(find(arg.substringBefore('=')))!!.currentItem = arg.substringAfter('=').toInt()
            "row" -> generateSequence(withText(root(), arg.substringBefore('=')) ?: error("no \"$arg\" on screen")) { it.parent as? View }
                .firstNotNullOf { it.findViewById<View>(app.resources.getIdentifier(arg.substringAfter('='), "id", app.packageName)) }.performClick()
            "wait" -> settle(arg.toLong())
            "back" -> current?.onBackPressed()
            "shot" -> shot(arg)
            else -> error("unknown action $action")
        }
    }

    /** Lets background work finish and the main looper run, following activities as they start and finish. */
    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idle()
            generateSequence { shadowOf(app).nextStartedActivity }.toList().forEach { open(it) }
            activities.removeAll { it.isFinishing }
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun root(): View {
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) return dialog.window!!.decorView
        return current?.window?.decorView ?: error("no activity on screen")
    }

    private fun find(id: String): View {
        val res = app.resources.getIdentifier(id, "id", app.packageName)
        if (res == 0) error("unknown id $id")
        return root().findViewById(res) ?: current?.window?.decorView?.findViewById(res) ?: error("no view $id on screen")
    }

    private fun withText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { withText(v.getChildAt(it), text) }
        else -> null
    }

    private fun pager(v: View): ViewPager? = v as? ViewPager
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { pager(g.getChildAt(it)) } }

    private fun firstEdit(v: View): EditText? = when (v) {
        is EditText -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { firstEdit(v.getChildAt(it)) }
        else -> null
    }

    private fun dump() {
        println("== ${current?.javaClass?.name}")
        ShadowToast.getTextOfLatestToast()?.let { println("toast: $it") }
        dump(root(), "")
    }

    private fun dump(v: View, indent: String) {
        if (v.visibility != View.VISIBLE) return
        val id = if (v.id > 0) runCatching { "#" + v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
        val text = (v as? TextView)?.let { t -> " \"${t.text}\"" + if (t.text.isNullOrEmpty() && !t.hint.isNullOrEmpty()) " hint=\"${t.hint}\"" else "" } ?: ""
        if (id.isNotEmpty() || text.isNotEmpty() || v is ViewGroup) println("$indent${v.javaClass.simpleName}$id$text")
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$indent  ")
    }

    private fun shot(file: String) {
        val v = root()
        val bitmap = Bitmap.createBitmap(v.width.coerceAtLeast(1), v.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bitmap))
        File(file).absoluteFile.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved $file")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(AppLauncher::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
