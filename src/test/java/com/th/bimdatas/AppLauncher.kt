/*
 * Runs the whole app inside a Robolectric test so that a command line can script it. start brings
 * up the backend, opens the launcher activity and passes each action to run, settling the main
 * looper after each one. activities is a stack of started intents with their controllers: open
 * pushes onto it, close pops from it, and current is always the top entry's activity. settle is
 * the heartbeat: it advances time in slices, and between slices it opens the activities the
 * current one asked for and closes finished ones. Lookups search windows top first, and touches go
 * through the root view as real MotionEvents.
 */
package com.th.bimdatas

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.view.ViewConfiguration
import android.widget.AbsListView
import android.widget.Checkable
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.ScrollingView
import androidx.viewpager.widget.ViewPager
import androidx.test.core.app.ApplicationProvider
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowView
import org.robolectric.util.ReflectionHelpers
import server.BackendServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Starts the app in its host: boots Robolectric, starts the replacement backend on 127.0.0.1
 * (port `-Dserver.port`, default 18080), launches the manifest's launcher activity and runs the
 * actions of `-Dlauncher.actions`, comma-separated:
 * `dump` (toasts since the last dump, then the windows on screen, top first, as view trees with ids and
 * texts), `text:ID=VALUE`, `click:ID`, `tap:TEXT` (touches what shows that text), `wait:MS` (the main
 * looper's clock moves on by MS), `back`, `shot:FILE` (PNG). Intents that no activity of the app takes
 * are printed; a permission request is allowed. `${port}` in an action stands for the server's port.
 * `page:ID=N` turns the pager inside view ID to page N; `row:TEXT=ID` clicks view ID in the row showing TEXT.
 * `map:LNG/LAT/ZOOM` moves the shown map's camera there, as a user's pan and zoom do.
 * A TEXT may end in `#N`, the N-th shown view with that text; `text:TEXT>ID=VALUE` types into field ID of the
 * row showing TEXT, and `row:TEXT=CLASS` reaches a view by its class's simple name where it has no id. Before they
 * touch a view outside its list's shown part, `tap:`, `row:` and `text:` swipe it into view.
 * The screen is a common phone's (411×891 dp, xxhdpi).
 * Run through the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppLauncher {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Bottom first; each controller keeps the intent that started it, so close can route a result
     * back by its request code.
     */
    private val activities = ArrayList<Pair<IntentForResult, ActivityController<out Activity>>>()
    /**
     * Read on each access, so it follows every push and pop; it is null once the stack is empty.
     */
    private val current get() = activities.lastOrNull()?.second?.get()
    /**
     * The number of the application's shown toasts that dump has already printed; only later ones
     * are printed next time.
     */
    private var toastsSeen = 0

    @Test
    fun start() {
        // The port comes from the system property, or 18080 when it is unset; the stubs path is
        // relative to the working directory.
        val server = BackendServer.start(Integer.getInteger("server.port", 18080), File("stubs/server/data.json"))
        ShadowView.setUseRealDrawTraversals(true) // windows draw, so scrolls and drawers move
        try {
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("no launcher activity in the manifest")
            // Request code -1 marks the launch as not started for a result, so close never hands a
            // result below it.
            open(IntentForResult(launch, -1))
            // The actions default to a single dump; blank entries left by stray or trailing commas
            // are skipped.
            for (action in System.getProperty("launcher.actions", "dump").split(',').filter { it.isNotBlank() }) {
                // The port placeholder is replaced before trimming. The 100 ms settle lets starts,
                // finishes and posted work land before the next action.
                run(action.replace("\${port}", server.port().toString()).trim())
                settle(100)
            }
        } finally {
            // Runs even when an action throws.
            server.stop()
        }
    }

    /** Starts an activity of the app over the current one; other intents are printed, a permission request is allowed. */
    private fun open(started: IntentForResult) {
        val intent = started.intent
        // Only an explicit component in this app's package names an activity to build; implicit
        // and foreign intents fall to the branch below.
        val name = intent.component?.takeIf { it.packageName == app.packageName }?.className
        if (name == null) {
            val asked = current?.let { shadowOf(it).lastRequestedPermission }
            // Anything but a permission request with a request recorded on the current activity is
            // only printed.
            if (intent.action != PackageManager.ACTION_REQUEST_PERMISSIONS || asked == null) println("intent: $intent")
            else {
                println("allowed: ${asked.requestedPermissions.joinToString()}")
                // Grants every requested permission, then answers the activity with
                // PERMISSION_GRANTED for each one, as the system dialog does when the user allows.
                shadowOf(app).grantPermissions(*asked.requestedPermissions)
                current!!.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
            }
            return
        }
        // The previous top is paused and stopped but kept on the stack, so close can bring it back
        // later.
        activities.lastOrNull()?.second?.pause()?.stop()
        // setup takes the new activity through create, start and resume before it becomes the top.
        activities += started to Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup()
    }

    /** Ends finished activities; when the top one ends, its result goes back and the one below resumes. */
    private fun close() {
        // Any activity on the stack may be finishing, not only the top one.
        val finished = activities.filter { it.second.get().isFinishing }
        if (finished.isEmpty()) return
        // Read before removal, so the ended top's request and result stay reachable below.
        val (started, top) = activities.last()
        // Only the top was resumed, so only it is paused and stopped before destroy; open already
        // stopped the lower ones.
        finished.forEach { (_, controller) -> (if (controller == top) controller.pause().stop() else controller).destroy() }
        activities.removeAll(finished)
        val below = activities.lastOrNull()?.second
        // Stops here when the stack is empty, or when only lower activities ended and the top
        // still shows.
        if (below == null || !top.get().isFinishing) return
        val ended = shadowOf(top.get())
        // Only a start for a result, with a request code of 0 or more, passes the result code and
        // data to the activity now on top.
        if (started.requestCode >= 0) shadowOf(below.get()).receiveResult(started.intent, ended.resultCode, ended.resultIntent)
        // restart then resume brings the stopped activity back to the foreground.
        below.restart().resume()
    }

    private fun run(action: String) {
        val name = action.substringBefore(':')
        // The name is what comes before the first colon, and the argument is everything after it.
        // With no colon the argument is empty; "text:a=b=c" types "b=c" into field a.
        val arg = action.substringAfter(':', "")
        println("> $action")
        when (name) {
            "dump" -> dump()
            "click" -> find(arg).performClick()
            "tap" -> tap(shown(arg))
            "text" -> {
                val field = arg.substringBefore('=')
                val view = if ('>' in field) inRow(field.substringBefore('>'), field.substringAfter('>')) else find(field)
                // The id may name a container; the first EditText in its subtree, the view itself
                // included, takes the text.
                val edit = first(view) { it is EditText } as EditText? ?: error("no text field at $field")
                scrollTo(edit)
                edit.requestFocus() // as a finger's tap on the field does
                edit.setText(arg.substringAfter('='))
            }
            "page" -> (first(find(arg.substringBefore('='))) { it is ViewPager } as ViewPager).currentItem = arg.substringAfter('=').toInt()
            "row" -> inRow(arg.substringBefore('='), arg.substringAfter('=')).also { scrollTo(it) }.performClick()
            "map" -> arg.split('/').map { it.toDouble() }.let { (lng, lat, zoom) ->
                (onScreen { it is MapView } as MapView? ?: error("no map on screen")).mapboxMap
                    .setCamera(CameraOptions.Builder().center(Point.fromLngLat(lng, lat)).zoom(zoom).build())
            }
            "wait" -> settle(arg.toLong())
            "back" -> current?.onBackPressed()
            "shot" -> shot(arg)
            "push" -> app.sendBroadcast(Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").setPackage(app.packageName).putExtra("cn.jpush.android.MESSAGE", File(arg).readText()))
            // The device camera's or gallery's answer to the picker the app opened: files joined by +, none to cancel.
            "pick" -> SelectorProviders.getInstance().selectorConfig.onResultCallListener.let { picker ->
                // The picker's own screen closes first, as it does before the app hears back.
                if (current?.javaClass?.name?.startsWith("com.luck.") == true) current!!.finish().also { settle(0) }
                // An empty argument cancels. Otherwise each path joined by + becomes a LocalMedia,
                // typed video/mp4 when it ends in .mp4 and image/jpeg otherwise.
                if (arg.isEmpty()) picker.onCancel()
                else picker.onResult(ArrayList(arg.split('+').map { File(it).absoluteFile }.map { f ->
                    LocalMedia().apply { path = f.path; realPath = f.path; fileName = f.name; mimeType = if (f.name.endsWith(".mp4")) "video/mp4" else "image/jpeg" }
                }))
            }
            else -> error("unknown action $action")
        }
    }

    /**
     * Lets background work run for MS and the main looper's clock move on by as much, following activities
     * as they start and finish.
     */
    private fun settle(ms: Long) {
        // With do-while, a wait of 0 still runs one zero-length slice, so tasks already due and
        // pending starts are handled.
        var left = ms
        do {
            // Slices are at most 20 ms: 50 ms runs as 20, 20 and 10. Background threads get real
            // time while the looper's clock moves by the same amount.
            val step = minOf(left, 20L)
            Thread.sleep(step)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            // Consumes every start the current activity recorded. The shadow hands back the most
            // recent first, so reversing opens them oldest first and leaves the latest on top.
            current?.let { a -> generateSequence { shadowOf(a).nextStartedActivityForResult }.toList().asReversed().forEach { open(it) } }
            // Activities that finished during this slice are torn down now, and any result goes
            // back before the next slice.
            close()
            left -= step
        } while (left > 0)
    }

    /** The windows on screen, top first: those shown over the current activity (dialogs, popups), then its own. */
    private fun windows(): List<View> {
        val decor = current?.window?.decorView ?: error("no activity on screen")
        val wm = WindowManagerGlobal.getInstance()
        // The window manager's root views, in the order they were added.
        val roots = wm.viewRootNames.mapNotNull { wm.getRootView(it) }
        // Roots added after the activity's decor and still shown count as drawn over it, and
        // reversing puts the newest first. If the decor is not among the roots, indexOf gives -1,
        // so every shown root counts.
        return (listOf(decor) + roots.drop(roots.indexOf(decor) + 1).filter { it.isShown }).reversed()
    }

    private fun find(id: String): View {
        // getIdentifier returns 0 for a name with no id resource, which is reported at once.
        val res = app.resources.getIdentifier(id, "id", app.packageName)
        if (res == 0) error("unknown id $id")
        // A shown match comes first; findViewById over the windows is the fallback, and it can
        // also return a hidden view.
        return onScreen { it.id == res } ?: windows().firstNotNullOfOrNull { it.findViewById(res) } ?: error("no view $id on screen")
    }

    /** The shown view with that text, top window first; `TEXT#N` is the N-th of them. */
    private fun shown(text: String): View {
        // Only a whole number after the last # selects. "OK#2" picks the second shown OK, while
        // "a#b" is looked up as the whole text.
        val n = text.substringAfterLast('#', "").toIntOrNull()
        val wanted = if (n == null) text else text.substringBeforeLast('#')
        var left = n ?: 1
        // Because of &&, left counts down only on a text match, so the test passes exactly at the
        // N-th match. Windows are searched top first and each tree depth first.
        return onScreen { textOf(it)?.toString() == wanted && --left == 0 } ?: error("no \"$text\" on screen")
    }

    /** View ID (or the first of class simple name ID) in the nearest row around the shown TEXT that holds one. */
    private fun inRow(text: String, id: String): View {
        // A name that is not an id resource gives 0, and then class simple names are matched
        // instead.
        val res = app.resources.getIdentifier(id, "id", app.packageName)
        // Walks from the shown text view up through its parents. The first ancestor whose subtree
        // holds a match supplies it, so the closest row wins.
        return generateSequence(shown(text)) { it.parent as? View }
            .firstNotNullOfOrNull { first(it) { v -> if (res != 0) v.id == res else v.javaClass.simpleName == id } }
            ?: error("no $id in the row of \"$text\"")
    }

    /**
     * Swipes the view's nearest scrolling parent (else its nearest parent that shows), as a finger does, until the
     * view shows whole in the parent's shown part. The finger starts at the shown part's far edge and travels the
     * touch slop, which the list takes before it scrolls, and the distance, within the window; it rests before it
     * lifts, unless that moved nothing, and then it flicks (a bottom sheet dragged up by hand settles back unless flung).
     */
    private fun scrollTo(v: View) {
        val parents = generateSequence(v.parent as? View) { it.parent as? View }
        // Without a scrolling parent, the nearest shown parent is swiped; with neither, nothing
        // happens.
        val list = parents.firstOrNull { it is ScrollingView || it is ScrollView || it is AbsListView } ?: parents.firstOrNull { it.getGlobalVisibleRect(Rect()) } ?: return
        // The view's top after the previous swipe, so a swipe that moved nothing can be detected.
        var last = -1
        var flick = false
        repeat(10) {
            val shown = Rect().also { list.getGlobalVisibleRect(it) }
            val top = IntArray(2).also { v.getLocationInWindow(it) }[1]
            // A positive above means the view's top is cut off above the shown part; a positive
            // below means its bottom is cut off beneath it.
            val above = shown.top - top
            val below = top + v.height - shown.bottom
            // Returns when neither side alone is cut, whether the view shows whole or overflows
            // both ways. Upward moves are capped by the free space above. Example: shown 100..500
            // and a view at 450 with height 100 give above -350 and below 50, so dy is -50.
            val dy = if (above > 0 && below < 0) above else if (below > 0 && above < 0) -minOf(below, -above) else return
            // An unmoved view gets one flick; a second unmoved try gives up.
            if (top == last) { if (flick) return; flick = true }
            last = top
            // The finger starts 1 px inside the edge it moves away from.
            val from = if (dy < 0) shown.bottom - 1 else shown.top + 1
            // Adds the touch slop in the direction of travel and keeps the end inside the root
            // view. From 499 with dy -50, the finger ends at 449 minus the slop.
            val to = (from + dy + Integer.signum(dy) * ViewConfiguration.get(app).scaledTouchSlop).coerceIn(0, v.rootView.height - 1)
            // Moves come every 10 ms for 100 ms. A rest holds still until 300 ms; a flick lifts at
            // 100 ms while still moving, so it carries velocity.
            val end = if (flick) 100 else 300
            val time = SystemClock.uptimeMillis()
            val events = listOf(MotionEvent.ACTION_DOWN to 0) + (1..10).map { MotionEvent.ACTION_MOVE to it * 10 } +
                listOf(MotionEvent.ACTION_MOVE to end, MotionEvent.ACTION_UP to end)
            for ((action, at) in events)
                // The position moves linearly with time until 100 ms and then holds, with x at the
                // centre of the shown part.
                v.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + at, action, shown.exactCenterX(), from + (to - from) * minOf(at, 100) / 100f, 0))
            // Each swipe gets 500 ms for scrolling or settling to finish, and at most 10 swipes
            // are tried.
            settle(500)
        }
    }

    /** Touches the middle of the view through its window, as a finger would, once it is scrolled into view. */
    private fun tap(v: View) {
        scrollTo(v)
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // DOWN and UP come at the same instant at the view's centre in window coordinates,
            // dispatched from the root so they travel the normal touch path.
            v.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0))
    }

    /** What the view shows: a text view's text, else what it tells accessibility (a tab's title). */
    private fun textOf(v: View): CharSequence? =
        (v as? TextView)?.text ?: v.createAccessibilityNodeInfo().contentDescription

    /** The first shown view that passes the test, top window first. */
    private fun onScreen(test: (View) -> Boolean) = windows().firstNotNullOfOrNull { first(it) { v -> v.isShown && test(v) } }

    /**
     * Searches depth first: the view itself, then its children in index order. A null start or no
     * match gives null.
     */
    private fun first(v: View?, test: (View) -> Boolean): View? = when {
        v != null && test(v) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { first(v.getChildAt(it), test) }
        else -> null
    }

    private fun dump() {
        println("== ${current?.javaClass?.name}")
        val toasts = shadowOf(app).shownToasts
        // shownToasts keeps every toast since the start. A custom toast prints the text of its
        // first TextView, and a plain one prints the shadow's text field.
        toasts.drop(toastsSeen).forEach { toast ->
            println("toast: " + ((first(toast.view) { it is TextView } as TextView?)?.text ?: ReflectionHelpers.getField(shadowOf(toast), "text")))
        }
        toastsSeen = toasts.size
        windows().forEach { dump(it, "") }
    }

    private fun dump(v: View, indent: String) {
        // Views that are not VISIBLE are skipped together with their subtrees.
        if (v.visibility != View.VISIBLE) return
        // Only ids above 0xffffff get a name lookup, which leaves out the ids View.generateViewId
        // hands out; a lookup that fails prints no id.
        val id = if (v.id > 0xffffff) runCatching { "#" + v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
        // A text view shows its text, plus its hint when the text is empty; other views show their
        // accessibility description, if they have one.
        val text = (v as? TextView)?.let { t -> " \"${t.text}\"" + if (t.text.isNullOrEmpty() && !t.hint.isNullOrEmpty()) " hint=\"${t.hint}\"" else "" }
            ?: textOf(v)?.let { " \"$it\"" } ?: ""
        val checked = if ((v as? Checkable)?.isChecked == true) " checked" else ""
        // Leaves with neither id nor text are not printed, but every group is, which keeps the
        // tree's shape; children are walked either way.
        if (id.isNotEmpty() || text.isNotEmpty() || v is ViewGroup) println("$indent${v.javaClass.simpleName}$id$text$checked")
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$indent  ")
    }

    private fun shot(file: String) {
        // Captures only the topmost window, so a dialog is saved without the activity beneath it.
        val v = windows().first()
        // A zero-sized window still gets a 1×1 bitmap, since createBitmap rejects sizes of zero.
        val bitmap = Bitmap.createBitmap(v.width.coerceAtLeast(1), v.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bitmap))
        File(file).absoluteFile.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved $file")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // The exit code is 0 only when the run passed, and the trace of each failure is
            // printed first.
            val result = JUnitCore.runClasses(AppLauncher::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
