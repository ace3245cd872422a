/*
 * Keeps the project list for a projects screen and turns user events into one-shot actions for the
 * view. The view sends Event values through onEvent. Each handler runs in viewModelScope, changes
 * the in-memory list or calls the repository and store interactor, then sends Action values into
 * an unbounded channel that is exposed as the action flow. listOfProjects and
 * selectedProjectPosition are shared by all handlers, and items are mutated in place, so the item
 * view type carries the mode: 0 for a normal item, 1 while any item is checked, and 2 for the one
 * extra item that loadProjects inserts. Handlers that redraw the list send
 * RemoveTextChangeListener and then SetProjects with the whole list.
 */
package com.renbetra.feature_projects.presentation

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimetor.bridge.analytics.logEvent
import com.brimetor.bridge.store.StoreInteractor
import com.renbetra.shared_domain.IProjectRepository
import com.renbetra.shared_domain.entity.ProjectPreviewUi
import com.renbetra.shared_resources.R
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProjectsViewModel @Inject constructor(
    private val storeInteractor: StoreInteractor,
    private val projectRepository: IProjectRepository
) : ViewModel() {

    /**
     * Replaced by a fresh list on every loadProjects. Handlers index it by adapter position, so
     * positions also count the extra view type 2 item.
     */
    private var listOfProjects = arrayListOf<ProjectPreviewUi>()

    /**
     * Set by each long click, including taps and option clicks routed to it, and read by
     * onShareClick to pick which preview to share.
     */
    private var selectedProjectPosition = 0

    /**
     * UNLIMITED capacity means send never suspends, so actions queue until the view collects them;
     * receiveAsFlow hands each action to a single collector.
     */
    private val _action = Channel<Action>(Channel.UNLIMITED)
    val action: Flow<Action> = _action.receiveAsFlow()

    /**
     * Loads the projects and starts watching the purchase state; ads are shown only while the
     * store reports no purchase.
     */
    init {
        loadProjects()

        viewModelScope.launch {
            storeInteractor.isPurchased().collect {
                _action.send(Action.ToggleAds(!it))
            }
        }
        logEvent("go_to_screen")
        logEvent("Go_to_the_screen", "name", "projects")
    }

    /**
     * Re-reads the purchase state on demand and sends the same ToggleAds action as the init
     * collector.
     */
    fun checkForPremium() {
        viewModelScope.launch {
            val isPremium = storeInteractor.isPurchased()
            _action.send(Action.ToggleAds(!isPremium))
        }
    }

    /**
     * Fetches all projects, resets the toolbar and stories to their non-selection state, inserts
     * the extra item and pushes the list. Example: with projects A and B the list becomes A,
     * extra, B; with no projects it holds only the extra item.
     */
    fun loadProjects() {
        viewModelScope.launch {
            val projects = projectRepository.getAllProjects()
            listOfProjects = ArrayList(projects)

            _action.send(Action.ToggleToolbarOptions(false))
            _action.send(Action.ToggleStories(true))

            // Extra item with view type 2, placed first when there are no projects, otherwise second
            val item = ProjectPreviewUi()
            item.viewType = 2

            if (projects.isEmpty()) {
                listOfProjects.add(item)
            } else {
                listOfProjects.add(1, item)
            }
            _action.send(Action.RemoveTextChangeListener)
            _action.send(Action.SetProjects(listOfProjects))
        }
    }

    /**
     * Single entry point from the view; each Event subtype maps to one private handler.
     */
    fun onEvent(event:Event) {
        when(event) {
            is Event.ItemClick -> onItemClick(event)
            is Event.ItemLongClick -> onItemLongClick(event)
            is Event.ItemTitleChange -> onItemTitleChange(event)
            is Event.ItemContestClick -> onItemContestClick()
            is Event.ItemOptionsClick -> onItemOptionsClick(event)
            is Event.ItemsOutsideClick -> onItemsOutsideClick(event)
            is Event.OnCreateProjectClick -> onCreateProjectClicked(event)
            is Event.OnCancelClick -> onCancelClicked()
            is Event.OnDeleteClick -> onDeleteClick(event)
            is Event.OnShareClick -> onShareClick(event)
        }
    }

    private fun onItemClick(event:Event.ItemClick) {
        viewModelScope.launch {
            // In selection mode (view type 1), a tap toggles the check the same way a long click
            // does instead of opening the project.
            if (listOfProjects[event.position].viewType == 1) {
                onItemLongClick(Event.ItemLongClick(event.position))
            } else {
                val projectId = listOfProjects[event.position].id
                // The action field is named position but carries the project id.
                _action.send(Action.NavigateToEditProject(projectId))
            }
        }
    }

    /**
     * Toggles the tapped item's check, then moves the whole list into or out of selection mode
     * based on how many items are checked. Example: checking one item gives a count of 1, so type
     * 0 items become 1 and toolbar options show; unchecking it gives 0, so type 1 items return to
     * 0 and stories are enabled again. Type 2 is left alone in both branches.
     */
    private fun onItemLongClick(event: Event.ItemLongClick) {
        viewModelScope.launch {
            selectedProjectPosition = event.position
            val project: ProjectPreviewUi = listOfProjects[event.position]
            project.isChecked = !project.isChecked
            val checkedProjects = listOfProjects.count { it.isChecked }

            if (checkedProjects == 0) {
                _action.send(Action.ToggleToolbarOptions(false))
                _action.send(Action.ToggleStories(true))

                // Leave selection mode: view type 1 goes back to 0
                for (listOfProject in listOfProjects) {
                    listOfProject.isChecked = false
                    if (listOfProject.viewType == 1) {
                        listOfProject.viewType = 0
                    }
                }
            } else {
                _action.send(Action.ToggleToolbarOptions(true))
                _action.send(Action.ToggleStories(false))
                // Enter selection mode: view type 0 becomes 1
                for (listOfProject in listOfProjects) {
                    if (listOfProject.viewType == 0) {
                        listOfProject.viewType = 1
                    }
                }
            }
            _action.send(Action.RemoveTextChangeListener)
            _action.send(Action.SetProjects(listOfProjects))
        }
    }

    private fun onItemTitleChange(event: Event.ItemTitleChange) {
        viewModelScope.launch {
            if (event.position >= listOfProjects.size) {
                return@launch
            }
            // The name is updated in memory first and then saved on the IO dispatcher; no
            // SetProjects is sent, so the list is not redrawn for a title edit.
            listOfProjects[event.position].name = event.newTitle

            withContext(Dispatchers.IO) {
                projectRepository.updateProjectNameBy(
                    listOfProjects[event.position].id,
                    listOfProjects[event.position].name
                )
            }
        }
    }

    /**
     * Purchased users go straight to the contest; other users get OnContest, which is logged as a
     * contest event.
     */
    private fun onItemContestClick() {
        viewModelScope.launch {
            if (storeInteractor.isPurchased()) {
                _action.send(Action.GoToContest)
            }
            else{
                logEvent("CONTEST")
                _action.send(Action.OnContest)
            }
        }
    }

    /**
     * The options button behaves exactly like a long click on the same position.
     */
    private fun onItemOptionsClick(event: Event.ItemOptionsClick) {
        onItemLongClick(Event.ItemLongClick(event.position))
    }

    private fun onItemsOutsideClick(event: Event.ItemsOutsideClick) {
        viewModelScope.launch {
            onCancelClicked()
        }
    }

    /**
     * Clears every check and leaves selection mode, hiding the delete dialog and the toolbar
     * options. Unlike onItemLongClick, it toggles no item first.
     */
    private fun onCancelClicked() {
        viewModelScope.launch {
            for (listOfProject in listOfProjects) {
                listOfProject.isChecked = false
                if (listOfProject.viewType == 1) {
                    listOfProject.viewType = 0
                }
            }
            _action.send(Action.ToggleDeleteDialog(false))
            _action.send(Action.ToggleToolbarOptions(false))
            _action.send(Action.ToggleStories(true))
            _action.send(Action.RemoveTextChangeListener)
            _action.send(Action.SetProjects(listOfProjects))
        }
    }

    private fun onCreateProjectClicked(event: Event.OnCreateProjectClick) {
        viewModelScope.launch {
            // The size includes the extra view type 2 item. With two saved projects the list
            // already holds three entries, so a user without a purchase gets OnPremium.
            if (listOfProjects.size >= NUMBER_OF_FREE_PROJECTS && !storeInteractor.isPurchased()) {
                logEvent("PREMIUM_internal_offer")
                _action.send(Action.OnPremium)
                return@launch
            }
            _action.send(Action.GoToChooseScreen)
        }
    }

    /**
     * Collects the ids of all checked items, deletes them on the IO dispatcher, then reloads. The
     * reload rebuilds the list from the repository and returns the toolbar and stories to their
     * non-selection state. With nothing checked, the id list is empty.
     */
    private fun onDeleteClick(event: Event.OnDeleteClick) {
        viewModelScope.launch {
            _action.send(Action.RemoveTextChangeListener)
            _action.send(Action.ToggleDeleteDialog(false))

            val listOfId = ArrayList<String>()
            for (listOfProject in listOfProjects) {
                if (listOfProject.isChecked) {
                    listOfId.add(listOfProject.id)
                }
            }

            withContext(Dispatchers.IO) {
                projectRepository.deleteProjectsBy(listOfId)
            }

            loadProjects()
        }
    }

    /**
     * Shares the preview of the item at selectedProjectPosition. The stored URI string is parsed
     * to a file path, which is empty if the URI has none. The file is wrapped as a content URI
     * through FileProvider with the authority packageName + ".provider" and sent with a localized
     * message.
     */
    private fun onShareClick(event: Event.OnShareClick) {
        viewModelScope.launch {
            val previewUriString = listOfProjects[selectedProjectPosition].previewUri
            val outputFile = File(Uri.parse(previewUriString).path.orEmpty())
            val uri = FileProvider.getUriForFile(event.context, event.context.packageName + ".provider", outputFile)

            val message = event.context.getString(R.string.Share_Your_Design)
            _action.send(Action.Share(uri, message))
        }
    }

    /**
     * Inputs from the view; position fields are indexes into listOfProjects.
     */
    sealed interface Event{
        data class ItemClick(val position: Int) : Event
        data class ItemLongClick(val position: Int) : Event
        data class ItemTitleChange(val position: Int, val newTitle: String) : Event
        object ItemContestClick: Event
        data class ItemOptionsClick(val position: Int) : Event
        object ItemsOutsideClick: Event

        object OnCreateProjectClick: Event
        object OnCancelClick: Event
        object OnDeleteClick: Event
        data class OnShareClick(val context: Context) : Event
    }

    /**
     * One-shot commands for the view, delivered through the action channel.
     */
    interface Action {
        data class ToggleAds(val show: Boolean): Action
        data class ToggleToolbarOptions(val show: Boolean): Action
        data class ToggleDeleteDialog(val show: Boolean): Action
        data class ToggleStories(val isEnabled: Boolean): Action
        object GoToContest: Action
        object OnContest: Action
        object GoToChooseScreen: Action
        object RemoveTextChangeListener: Action
        data class SetProjects(val projects: List<ProjectPreviewUi>): Action
        data class Share(val uri: Uri, val name: String): Action
        object OnPremium: Action
        data class NavigateToEditProject(val position: String): Action
    }

    companion object {
        /**
         * Compared with listOfProjects.size in onCreateProjectClicked.
         */
        private const val NUMBER_OF_FREE_PROJECTS = 3
    }

}
