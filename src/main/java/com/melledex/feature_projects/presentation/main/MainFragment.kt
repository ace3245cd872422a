/*
 * Host fragment for the projects and settings tabs. It builds MainPresenter in onViewCreated, and
 * the presenter then calls initView here to wire the tab buttons and hand the banner container to
 * the ecosystem repository. The presenter changes tabs through the nested NavController it was
 * given, and this fragment only dims or brightens the tab icons and labels. Purchase changes from
 * the presenter are passed on to whichever child tab fragment is showing.
 */
package com.melledex.feature_projects.presentation.main

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.melledex.feature_projects.R
import com.melledex.feature_projects.di.ProjectsDependencyFactory
import com.melledex.feature_projects.presentation.list.ProjectsFragment
import com.melledex.feature_projects.presentation.settings.SettingsFragment
import com.melledex.shared_utils.toggleVisibilityBanner

class MainFragment : MainView, Fragment(R.layout.fragment_main) {
    /**
     * Created in onViewCreated before any click can happen. The click lambdas read it only when a
     * button is tapped.
     */
    private lateinit var presenter: MainPresenter
    private var imageProjects: ImageView? = null
    private var textProjects: TextView? = null
    private var imageSettings: ImageView? = null
    private var textSettings: TextView? = null
    private var containerForBanner: LinearLayout? = null

    /**
     * Picks the first child of the primary navigation fragment. first() throws on an empty
     * fragment list, so callers wrap it in try blocks.
     */
    private fun getCurrentNavigationFragment(fragmentManager: FragmentManager): Fragment? =
        fragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.first()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // presenter.onViewCreated calls initView, so the views must already be inflated at this
        // point. Fragment(R.layout.fragment_main) has done that before this callback runs.
        presenter = ProjectsDependencyFactory().provideMainPresenter(this, requireActivity())
        presenter.onViewCreated()
    }

    override fun initView() {
        view?.findViewById<ImageView>(R.id.create_project)?.setOnClickListener { presenter.onClickStartProject() }
        view?.findViewById<ImageButton>(R.id.touchable_area_projects)?.setOnClickListener { presenter.onClickProjects() }
        view?.findViewById<ImageButton>(R.id.touchable_area_settings)?.setOnClickListener { presenter.onClickSettings() }
        imageProjects = view?.findViewById(R.id.icon_projects)
        textProjects = view?.findViewById(R.id.title_projects)
        imageSettings = view?.findViewById(R.id.icon_settings)
        textSettings = view?.findViewById(R.id.title_settings)
        containerForBanner = view?.findViewById(R.id.constraint_layout)

        // Needs to run after the container lookup above. The presenter passes the view, or null if
        // it was not found, to the ecosystem repository.
        presenter.containerForBannerReady(containerForBanner)
    }

    override fun makeProjectsActive() {
        imageProjects?.alpha = 1.0f
        textProjects?.alpha = 1.0f
    }

    /**
     * Inactive tabs are drawn at 30% alpha, and active tabs at full alpha.
     */
    override fun makeProjectsInactive() {
        imageProjects?.alpha = 0.3f
        textProjects?.alpha = 0.3f
    }

    override fun makeSettingsActive() {
        imageSettings?.alpha = 1.0f
        textSettings?.alpha = 1.0f
    }

    override fun makeSettingsInactive() {
        imageSettings?.alpha = 0.3f
        textSettings?.alpha = 0.3f
    }

    override fun toggleVisibilityBannerContainer(isVisible: Boolean): Unit? =
        containerForBanner?.let { toggleVisibilityBanner(it, isVisible, resources) }

    /**
     * Both casts are tried in turn, so only the one matching the visible tab succeeds. The other
     * one throws and is ignored.
     */
    override fun sendToChildFragment(isPurchased: Boolean) {
        try{
            (getCurrentNavigationFragment(childFragmentManager) as ProjectsFragment)?.purchaseStatusChanged(isPurchased)
        }
        catch (e: Exception)
        {
            // Just ignoring this, cuz it's possible that in the childFragmentManager there is no ProjectsFragment
        }

        try{
            (getCurrentNavigationFragment(childFragmentManager) as SettingsFragment)?.purchaseStatusChanged(isPurchased)
        }
        catch (e: Exception)
        {
            // Just ignoring this, cuz it's possible that in the childFragmentManager there is no SettingsFragment
        }
    }
}
