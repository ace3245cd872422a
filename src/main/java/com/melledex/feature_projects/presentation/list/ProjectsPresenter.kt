/*
 * Presenter for the saved-projects list. It loads looks from the shared DataManager, turns them
 * into the row list the view shows, and tracks which row is selected for renaming, sharing or
 * deleting. The list callback is registered in onViewCreated and runs again after every
 * requestListLooks call, including the one made after a delete, so `projects` is always rebuilt in
 * one place. The subscription state comes from the ecosystem repository at start and later from
 * purchaseStatusChanged, and it decides whether ads show and whether the contest opens.
 */
package com.melledex.feature_projects.presentation.list

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import com.brimetor.ecosystem.data.EcosystemRepository
import com.brimetor.ecosystem.data.logEvent
import com.melledex.feature_projects.R
import com.melledex.feature_projects.navigation.ProjectsNavigator
import com.melledex.shared_data.callbacks.RequestListLooksListener
import com.melledex.shared_data.callbacks.SomeCallback
import com.melledex.shared_data.data.DataManager
import com.melledex.shared_domain.entity.Look
import com.melledex.shared_domain.entity.ProjectUi
import java.io.File

class ProjectsPresenter(
    private val view: ProjectsView,
    private val navigator: ProjectsNavigator,
    private val ecosystemRepository: EcosystemRepository?
) {
    /**
     * Index into `projects`, not a look id. It counts the extra viewType 2 rows. It is set by a
     * long press and read by share and delete, and it stays 0 until the first long press.
     */
    private var selectedProjectPosition = 0

    private var  productPurchased = false

    /**
     * Shared, mutable row list. The view gets this same instance on every setListOfProjects call,
     * and the other methods change rows in place before pushing it again.
     */
    private var projects = ArrayList<ProjectUi>()

    fun onViewCreated() {
        view.initView()

        // The listener is set before requestListLooks so that the result of that request, and of
        // later refreshes, comes back through it.
        DataManager.getInstance().setRequestListLooksListener(
            object : RequestListLooksListener {
                override fun onRequestListLooksListener(lookCardUrIs: List<Look>) {
                    view.hideActiveToolbar()
                    projects.clear()
                    // With no looks, the list still gets a single viewType 2 row.
                    if (lookCardUrIs.isEmpty()) {
                        val projectEmpty = ProjectUi().apply {
                            viewType = 2
                        }
                        projects.add(projectEmpty)
                    }
                    val size = lookCardUrIs.size
                    // Each look keeps its index as its id, and a viewType 2 row goes in after the
                    // first look. For example, three looks become [look0, extra, look1, look2], so
                    // positions 0 to 3 hold ids 0, extra, 1 and 2, and position and id differ from
                    // position 2 on.
                    for (i in 0 until size) {
                        val projectUi = ProjectUi().apply {
                            id = i
                            viewType = 0
                            // A null uri or name becomes an empty string.
                            previewUri = lookCardUrIs[i].uri ?: ""
                            name = lookCardUrIs[i].name ?: ""
                        }
                        projects.add(projectUi)
                        if (i == 0) {
                            val projectUiHeader = ProjectUi().apply {
                                viewType = 2
                            }
                            projects.add(projectUiHeader)
                        }
                    }
                    view.removeTextChangeListener()
                    view.setListOfProjects(projects)
                    if (projects.isEmpty())
                        view.showLayoutEmptyContent()
                    else
                        view.hideLayoutEmptyContent()
                }
            }
        )
        DataManager.getInstance().requestListLooks()

        initEcosystem()

        logEvent("go_to_screen")
    }

    private fun initEcosystem()
    {
        // A null repository counts as not subscribed, so ads are shown.
        productPurchased = ecosystemRepository?.subscriptionPurchased ?: false
        toggleAds(productPurchased)
    }

    private fun toggleAds(purchased: Boolean)
    {
        if (purchased) {
            view.hideAds()
        } else {
            view.showAds()
        }
    }

    /**
     * Keeps the contest gate and the ads in step with purchases made while the screen is open.
     */
    fun purchaseStatusChanged(isPurchased: Boolean)
    {
        productPurchased = isPurchased
        toggleAds(productPurchased)
    }

    /**
     * A tap on the selected row (viewType 1) only deselects it and closes the action toolbar. Any
     * other tap opens the editor using the row's id, not its position.
     */
    fun onItemClick(item: Int) {
        if (projects[item].viewType == 1) {
            projects[item].viewType = 0
            view.removeTextChangeListener()
            view.setListOfProjects(projects)
            view.hideActiveToolbar()
            return
        }
        logEvent("click_edit_project")
        navigator.goToEditProjectFromProjects(projects[item].id)
    }

    /**
     * Positions past the end are ignored. The new name is stored on the row and saved through
     * DataManager under the row's id, and the success callback does nothing.
     */
    fun onTextChanged(position: Int, inputName: String) {
        if (position >= projects.size)
            return
        projects[position].name = inputName
        DataManager.getInstance().setNewLooksName(projects[position].id, inputName, object : SomeCallback {
            override fun onSuccess() {
            }
        })
    }

    /**
     * The old viewType is read before every row is reset, so at most one row stays selected. A
     * long press on a normal row selects it and opens the toolbar, and a long press on the
     * selected row clears it. For example, pressing row 3 while row 0 is selected leaves only row
     * 3 selected.
     */
    fun onItemLongClick(position: Int) {
        selectedProjectPosition = position
        val viewType = projects[position].viewType
        for (i in 0 until projects.size) {
            if (projects[i].viewType == 1) {
                projects[i].viewType = 0
            }
        }
        if (viewType == 0) {
            projects[position].viewType = 1
            view.showActiveToolbar()
        } else {
            projects[position].viewType = 0
            view.hideActiveToolbar()
        }
        view.removeTextChangeListener()
        view.setListOfProjects(projects)
    }

    fun onClickCancel() {
        for (i in 0 until projects.size) {
            if (projects[i].viewType == 1) {
                projects[i].viewType = 0
            }
        }
        view.hideActiveToolbar()
        view.removeTextChangeListener()
        view.setListOfProjects(projects)
    }

    fun onClickDelete() {
        logEvent("delete_project")
        view.showDeleteDialog()
    }

    /**
     * Shares the preview of the row last picked by a long press. The stored uri string is reduced
     * to a file path and wrapped by FileProvider under the authority "<package>.provider".
     * FileProvider throws if that file is outside the paths configured for the provider.
     */
    fun onClickShare(context: Context) {
        logEvent("click_share")
        val uriString = projects[selectedProjectPosition].previewUri
        val uri = Uri.parse(uriString)
        val file = File(uri.path ?: "")
        val screenshotUri: Uri = FileProvider.getUriForFile(
            context,
            context.packageName + ".provider",
            file
        )
        val stringText: String = context.getString(R.string.Share_Your_Design)
        view.share(screenshotUri, stringText)
    }

    fun onClickPremium() {
        ecosystemRepository?.setOfferPlace("premium")
        logEvent("PREMIUM")
    }

    // Toggles the stored subscription flag
    fun onClickTitle()
    {
        Log.d("GGG", "onClickTitle()")
        ecosystemRepository?.subscriptionPurchased = !(ecosystemRepository?.subscriptionPurchased ?: false)
    }

    /**
     * Deletes by the selected row's id, then asks for the list again. That request reaches the
     * listener from onViewCreated, which rebuilds `projects` and refreshes the view.
     */
    fun onClickDialogOk() {
        view.removeTextChangeListener()
        view.hideDeleteDialog()
        DataManager.getInstance().deleteProjectByPosition(projects[selectedProjectPosition].id, object : SomeCallback {
            override fun onSuccess() {
                DataManager.getInstance().requestListLooks()
            }
        })
    }

    fun onClickDialogCancel(): Unit? = view.hideDeleteDialog()

    /**
     * Subscribers go to the contest screen. Everyone else only has the offer place set to
     * "contest".
     */
    fun onClickItemContest() {
        if (productPurchased) {
            logEvent("competition.banner", "place", "main")
            navigator.goToContest()
        } else {
            ecosystemRepository?.setOfferPlace("contest")
            logEvent("competition.banner")
        }
    }

    /**
     * Closing the keyboard drops the focus from the name field, and opening it changes nothing.
     */
    fun onKeyboardVisibilityChanged(isOpen: Boolean) {
        if (!isOpen) view.clearFocusEditText()
    }
}
