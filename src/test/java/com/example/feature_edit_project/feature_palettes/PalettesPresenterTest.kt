/*
 * Drives PalettesPresenter with a view that records its calls and a SubscriptionsInteractor proxy
 * that logs every onPremium argument. onViewStarted loads a model's palettes from assets. The
 * tests check checked and lock flags for an unpaid user. A locked palette must request the offer
 * labelled "palette", while a free one sends its colours plus white and black with its position
 * and closes the screen. A presenter that is detached and reattached must still load.
 */
package com.example.feature_edit_project.feature_palettes

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brimetor.bridge.store.bridgestore_impl.BridgeStoreImpl
import com.example.feature_edit_project.feature_palettes.data.PalettesDataSource
import com.example.feature_edit_project.feature_palettes.data.PalettesRepository
import com.example.feature_edit_project.feature_palettes.domain.PaletteUi
import com.example.feature_edit_project.feature_palettes.presentation.PalettesPresenter
import com.example.feature_edit_project.feature_palettes.presentation.PalettesView
import com.example.shared_utils.SubscriptionsInteractor
import com.ixtenia.bridgestore.BridgeStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PalettesPresenterTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var presenter: PalettesPresenter

    /** The screen as the presenter sees it. */
    private val view = object : PalettesView {
        // Hold the last values the presenter handed to the view, so tests can read them after
        // polling.
        var palettes: List<PaletteUi> = emptyList()
        var sent: Pair<List<String>, Int>? = null
        var closed = false
        override fun setListOfPalettes(listOfPalettes: List<PaletteUi>) { palettes = listOfPalettes }
        override fun sendSelectedColors(listOfColors: List<String>, position: Int) { sent = listOfColors to position }
        override fun closeCurrentScreen() { closed = true }
    }
    private val offers = mutableListOf<String>()
    private lateinit var subscriptions: SubscriptionsInteractor

    @Before
    fun setUp() {
        BridgeStore.init(context as Application)
        presenter = PalettesPresenter(PalettesRepository(PalettesDataSource()), BridgeStoreImpl())
        // A dynamic proxy implements the interface without writing each method. onPremium records
        // its first argument, and every call returns null, so only methods with object or Unit
        // results may be called through it.
        subscriptions = java.lang.reflect.Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(SubscriptionsInteractor::class.java)
        ) { _, method, args ->
            if (method.name == "onPremium") offers += args[0] as String
            null
        } as SubscriptionsInteractor
        presenter.onViewAttached(view, subscriptions)
    }

    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Idling the main looper runs posted tasks, so results delivered on the main thread
            // reach the view while the test polls.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun currentPaletteCheckedAndPaidOnesLockedForAnUnpaidUser() {
        presenter.onViewStarted(context.assets, modelPosition = 0, palettePosition = 1)
        awaitUntil { view.palettes.isNotEmpty() }

        // palettePosition 1 checks the second of model 0's four palettes, and only the last
        // palette is locked.
        assertEquals(listOf(false, true, false, false), view.palettes.map { it.isChecked })
        assertEquals(listOf(false, false, false, true), view.palettes.map { it.isLockVisible })
    }

    @Test
    fun freePaletteSendsItsColoursWithWhiteAndBlackAndLockedOneOpensTheOffer() {
        presenter.onViewStarted(context.assets, modelPosition = 0, palettePosition = 0)
        awaitUntil { view.palettes.isNotEmpty() }

        // Palette 3 is the locked one, so it must trigger the offer and leave the screen open.
        presenter.onItemClicked(3, view.palettes[3])
        awaitUntil { offers.isNotEmpty() }
        assertEquals(listOf("palette"), offers)
        assertFalse(view.closed)

        presenter.onItemClicked(0, view.palettes[0])
        awaitUntil { view.sent != null }
        // The expected pair is the palette's colours with "#FFFFFF" and "#000000" appended, and
        // position 0.
        assertEquals(view.palettes[0].colors + listOf("#FFFFFF", "#000000") to 0, view.sent)
        assertTrue(view.closed)
    }

    @Test
    fun reattachedViewLoadsAgain() {
        // After a detach and reattach, loading for model 3 must still reach the view.
        presenter.onViewDetached()
        presenter.onViewAttached(view, subscriptions)

        presenter.onViewStarted(context.assets, modelPosition = 3, palettePosition = 0)

        awaitUntil { view.palettes.isNotEmpty() }
    }
}
