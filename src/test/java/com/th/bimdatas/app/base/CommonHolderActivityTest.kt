/*
 * Checks that CommonHolderActivity hosts a FragmentPresenter built from the class and arguments
 * given to of, and that startFragment and popBackStack move between screens in its container. It
 * also checks that startActivity with a presenter class yields an intent from which another holder
 * opens that screen. The shown screen is read from the fragment manager at contextViewId after
 * idling the main looper.
 */
package com.th.bimdatas.app.base

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.th.bimdatas.app.login.ui.LoginDelegate
import com.th.bimdatas.themvp.presenter.FragmentPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonHolderActivityTest {

    /**
     * Two distinct presenter classes that reuse LoginDelegate's layout, so each screen can be told
     * apart by its type.
     */
    class FirstScreen : FragmentPresenter<LoginDelegate>() {
        override fun getDelegateClass() = LoginDelegate::class.java
    }

    class NextScreen : FragmentPresenter<LoginDelegate>() {
        override fun getDelegateClass() = LoginDelegate::class.java
    }

    private fun launch(intent: android.content.Intent): CommonHolderActivity =
        Robolectric.buildActivity(CommonHolderActivity::class.java, intent).setup().get()

    private fun CommonHolderActivity.shown(): Fragment? {
        // Runs posted fragment transactions before the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.findFragmentById(contextViewId)
    }

    @Test
    fun startFragmentShowsNextScreenAndPopBackStackReturns() {
        val args = Bundle().apply { putString("prjId", "p1") }
        val activity = launch(CommonHolderActivity.of(ApplicationProvider.getApplicationContext(), FirstScreen::class.java, args))
        val first = activity.shown() as FirstScreen
        assertEquals("p1", first.requireArguments().getString("prjId"))
        // The delegate inflated its layout and bound it.
        assertSame(first.view, first.viewDelegate.mBinding.root)

        val next = NextScreen()
        first.startFragment(next)
        assertSame(next, activity.shown())
        assertTrue(next.isResumed)

        next.popBackStack()
        assertSame(first, activity.shown())
        assertTrue(first.isResumed)

        // Popping the last screen finishes the holder rather than leaving it empty.
        first.popBackStack()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun startActivityOpensAFragmentClassInANewHolder() {
        val activity = launch(CommonHolderActivity.of(ApplicationProvider.getApplicationContext(), FirstScreen::class.java))
        activity.startActivity(NextScreen::class.java) { putExtra("addBackItem", "{}") }

        val started = shadowOf(activity).nextStartedActivity
        assertEquals("{}", started.getStringExtra("addBackItem"))
        // The extra set in the lambda travels on the intent, and that intent alone rebuilds
        // NextScreen in a fresh holder.
        assertTrue(launch(started).shown() is NextScreen)
    }
}
