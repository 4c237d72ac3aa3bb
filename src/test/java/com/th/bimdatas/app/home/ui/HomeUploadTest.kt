/*
 * Checks the home screen's upload entry and how uploads react to network changes, under
 * Robolectric. The first test seeds upload tasks and follows the queue fragment from the button to
 * a record on the map. The second runs an upload through UploadManager, first against a socket
 * that never answers and then against a local BackendServer. It drives connectivity with
 * ShadowConnectivityManager broadcasts to pause and resume the upload. Server addresses are
 * switched by setting URL.customIP, and each change must be followed by
 * RetrofitManager.reloadService.
 */
package com.th.bimdatas.app.home.ui

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.th.bimdatas.R
import com.th.bimdatas.app.forms.ui.idleUntil
import com.th.bimdatas.app.forms.ui.signIn
import com.th.bimdatas.app.upload.db.UploadStatus
import com.th.bimdatas.app.upload.db.UploadTask
import com.th.bimdatas.app.upload.db.UploadTaskDao
import com.th.bimdatas.app.upload.queue.UploadManager
import com.th.bimdatas.app.upload.ui.UploadPageAdapter
import com.th.bimdatas.app.upload.ui.UploadPresenter
import com.th.bimdatas.db.wcdb.app.dao.FormDataDao
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.network.api.RetrofitManager
import com.th.bimdatas.network.api.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import server.BackendServer
import java.io.File
import java.net.ServerSocket
import java.time.Duration

/** The home screen's upload button and its network receiver. */
@RunWith(RobolectricTestRunner::class)
class HomeUploadTest {
    @Test
    fun uploadButtonOpensTheProjectsTransferQueueAndATaskLeadsToItsRecord() {
        val (_, home) = openHome("""{"id":"pu","prjRealName":"测试项目","tplId":"t1"}""")
        val data = FormData(typeId = "0101", tplId = "t1", prjId = "pu", createBy = "u-1",
            graphics = "POINT (114.3 30.5)").also { it.save() }
        // Two paused tasks, only one of them in project pu, so the queue must list just the opened
        // project's task.
        UploadTask(dataId = data.udid, prjId = "pu", status = UploadStatus.Paused).save()
        UploadTask(dataId = "other", prjId = "p2", status = UploadStatus.Paused).save()

        // QMUI's onClick drops taps within 200 ms of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        home.viewDelegate.mBinding.hmUpload.performClick()
        // The upload fragment is added by a transaction; running the pending ones makes it
        // findable at once.
        home.childFragmentManager.executePendingTransactions()
        val upload = home.childFragmentManager.fragments.filterIsInstance<UploadPresenter>().single()
        assertEquals(R.id.fragment_content, upload.id)
        // While the queue is showing, the home controls are hidden.
        assertEquals(View.GONE, home.viewDelegate.mBinding.hmHomeAll.visibility)
        val pending = upload.uploadingPage.findViewById<RecyclerView>(R.id.recycler_view)
        // The adapter fills asynchronously, so the test waits for its first item.
        idleUntil { pending.adapter!!.itemCount > 0 }
        assertEquals(listOf(data.udid), (pending.adapter as UploadPageAdapter).data.map { it.dataId })

        // A tapped task leaves the queue for the map at its record.
        pending.measure(0, 0); pending.layout(0, 0, 480, 800)
        // Rows exist only after measure and layout; the cell view inside the holder takes the
        // click.
        pending.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cell).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(home.childFragmentManager.fragments.none { it is UploadPresenter })
        // The record's POINT text gives the expected centre.
        assertEquals(114.3, home.viewDelegate.mapboxMap.cameraState.center.longitude(), 1e-6)
        assertEquals(30.5, home.viewDelegate.mapboxMap.cameraState.center.latitude(), 1e-6)
        assertEquals(View.GONE, home.viewDelegate.mBinding.fragmentContent.visibility)
        assertEquals(View.VISIBLE, home.viewDelegate.mBinding.hmHomeAll.visibility)
    }

    @Test
    fun lostConnectionPausesThePendingUploadAndARegainedOneSendsIt() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Port 0 lets the system pick free ports for both the stub server and the silent socket.
        val server = BackendServer.start(0, File("stubs/server/data.json"))
        // A server that takes the upload and never answers keeps it running.
        val silent = ServerSocket(0)
        val (_, home) = openHome("""{"id":"prj1","prjRealName":"G1沿江高速","tplId":"tpl-road"}""")
        // Signs in against the stub server before the address is pointed at the silent socket.
        signIn(server, "admin", "admin123")
        val data = FormData(typeId = "0101", tplId = "tpl-road", prjId = "prj1", createBy = "u-1",
            graphics = "POINT (114.3 30.5)").also { it.save() }
        URL.customIP = "http://127.0.0.1:${silent.localPort}"
        RetrofitManager.reloadService()
        val task = UploadTask(dataId = data.udid, prjId = "prj1")
        UploadManager.manager.upload(task)
        // Run means the request is in flight, held by the silent socket.
        idleUntil { task.status == UploadStatus.Run }

        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // No active network followed by CONNECTIVITY_ACTION is how a lost connection is presented
        // to the home receiver.
        connectivity.setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(UploadStatus.Paused, task.status)
        // The paused task no longer counts as running for the project.
        assertTrue(UploadManager.manager.getAllRunningTasks(home.prjItem).isEmpty())

        // The address points back at the stub server before reconnecting, so the resumed upload
        // can finish.
        URL.customIP = "http://127.0.0.1:${server.port()}"
        RetrofitManager.reloadService()
        // The active network's info and its capabilities both report Wi-Fi.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        connectivity.setNetworkCapabilities(app.getSystemService(ConnectivityManager::class.java).activeNetwork, wifi)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idleUntil { UploadTaskDao.dao()!!.getUploadTasks(data.udid, UploadStatus.Finish.value)!!.isNotEmpty() }
        // The single finished row has the task's id, so the paused task was resumed rather than
        // replaced by a new one.
        assertEquals(task.id, UploadTaskDao.dao()!!.getUploadTasks(data.udid, UploadStatus.Finish.value)!!.single().id)
        // The stored record has a sid once the upload completes.
        assertNotNull(FormDataDao.dao()!!.getItem(data.udid)!!.sid)
        // The silent socket and the server are closed only on success; an earlier failed assertion
        // leaves them open.
        silent.close()
        server.stop()
    }
}
