/*
 * Exercises the projects view model over a test storage, collecting every action it emits on the
 * main dispatcher into one list. next waits for an action of a given type and clears the list.
 * send idles the looper before clearing, so each step sees only the actions its own event caused.
 * The tests cover the project list, selection, sharing and deletion, and the rule that creating a
 * project needs a purchase from the third project on. They also check how the contest card and the
 * ads follow the purchase.
 */
package com.example.feature_projects

import android.os.Looper
import com.example.feature_projects.presentation.ProjectsViewModel
import com.example.feature_projects.presentation.ProjectsViewModel.Action
import com.example.feature_projects.presentation.ProjectsViewModel.Event
import com.example.test.Storage
import com.example.test.waitUntil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProjectsViewModelTest {

    private val storage = Storage()
    private val scope = CoroutineScope(Dispatchers.Main)
    private val actions = mutableListOf<Action>()

    @After
    fun tearDown() {
        // Cancelling stops the action collectors that viewModel() started in this scope.
        scope.cancel()
        storage.close()
    }

    /**
     * Each view model gets a collector in the shared scope. Actions pile up in the list until next
     * or send clears it.
     */
    private fun viewModel() = ProjectsViewModel(storage.store, storage.repository).also { vm ->
        scope.launch { vm.action.collect { actions += it } }
    }

    /**
     * Returns the first recorded action of type T and clears the whole list, so any other actions
     * already recorded are dropped.
     */
    private inline fun <reified T : Action> next(): T {
        waitUntil { actions.any { it is T } }
        val action = actions.first { it is T }
        actions.clear()
        return action as T
    }

    /** Sends the event once the earlier ones are all handled, so their actions don't mix. */
    private fun send(vm: ProjectsViewModel, event: Event) {
        shadowOf(Looper.getMainLooper()).idle()
        actions.clear()
        vm.onEvent(event)
    }

    @Test
    fun listOpensRenamesSelectsSharesAndDeletesProjects() {
        storage.save("a")
        storage.save("b")
        storage.save("c")
        val vm = viewModel()

        val list = next<Action.SetProjects>().projects
        // The contest card comes first, then the saved projects.
        assertEquals(listOf(2, 0, 0, 0), list.map { it.viewType })
        assertEquals(listOf("a", "b", "c"), list.drop(1).map { it.id })

        // Position 2 is "b": position 0 holds the contest card, so list positions run one ahead of
        // the saved order.
        send(vm, Event.ItemClick(2))
        assertEquals("b", next<Action.NavigateToEditProject>().position)

        // Position 1 is "a". No action is awaited for a rename, so the result is checked in
        // storage.
        vm.onEvent(Event.ItemTitleChange(1, "Coat"))
        waitUntil { storage.name("a") == "Coat" }

        // Long press enters selection mode; a click then toggles instead of opening.
        send(vm, Event.ItemLongClick(1))
        assertTrue(next<Action.ToggleToolbarOptions>().show)
        send(vm, Event.ItemClick(3))
        val selected = next<Action.SetProjects>().projects
        assertEquals(listOf(2, 1, 1, 1), selected.map { it.viewType })
        // Position 3 is "c"; with "a" checked by the long press, the flags read true, false, true.
        assertEquals(listOf(true, false, true), selected.drop(1).map { it.isChecked })
        // Unchecking the last toggled item leaves "a" to share, not the unchecked "c".
        send(vm, Event.ItemClick(3))
        // This list is awaited only so that the actions from the toggle are cleared before
        // sharing.
        next<Action.SetProjects>()
        send(vm, Event.OnShareClick(storage.context))
        val share = next<Action.Share>()
        // The shared URI's authority is the package name plus ".provider", and its path ends in
        // the remaining checked project's png.
        assertEquals("${storage.context.packageName}.provider", share.uri.authority)
        assertTrue(share.uri.path!!.endsWith("/a.png"))

        send(vm, Event.OnDeleteClick)
        // Deletion is finished once a three-item list arrives: the contest card plus the two
        // projects left.
        waitUntil { actions.any { it is Action.SetProjects && it.projects.size == 3 } }
        assertEquals(null, storage.name("a"))
        assertEquals("Dress b", storage.name("b"))
    }

    @Test
    fun newProjectNeedsPaymentFromTheThirdProjectOn() {
        storage.save("a")
        storage.save("b")
        val vm = viewModel()
        next<Action.SetProjects>()

        send(vm, Event.OnCreateProjectClick)
        // With two saved projects, creating one goes straight to the choose screen.
        next<Action.GoToChooseScreen>()

        storage.save("c")
        // loadProjects is called directly so that the view model sees the third project, which was
        // saved outside it.
        vm.loadProjects()
        next<Action.SetProjects>()
        send(vm, Event.OnCreateProjectClick)
        next<Action.OnPremium>()
        // The premium action replaces navigation: no choose-screen action was emitted alongside
        // it.
        assertTrue(actions.none { it is Action.GoToChooseScreen })

        storage.pay()
        // After paying, the same click navigates again, so the purchase is read at click time.
        send(vm, Event.OnCreateProjectClick)
        next<Action.GoToChooseScreen>()
    }

    @Test
    fun contestCardAndAdsFollowThePurchase() {
        // No projects are saved here; only the ads and contest actions are checked.
        val vm = viewModel()
        // Past the contest's free period, an unpaid user is sent to the offer.
        assertTrue(next<Action.ToggleAds>().show)
        send(vm, Event.ItemContestClick)
        next<Action.OnContest>()

        storage.pay()
        // Paying needs no new event: the view model reacts on its own and emits ToggleAds(false).
        waitUntil { actions.any { it == Action.ToggleAds(false) } }
        send(vm, Event.ItemContestClick)
        next<Action.GoToContest>()
    }
}
