/*
 * Settings screen that connects its privacy-policy and premium views to a SettingsPresenter and
 * carries out the presenter's callbacks. onViewCreated builds the presenter through
 * ProjectsDependencyFactory. The presenter then calls back initView to look up the views and
 * attach click listeners, and after that shows or hides the premium views by subscription state.
 * Purchase changes from outside arrive through purchaseStatusChanged and take the same
 * show-or-hide path.
 */
package com.melledex.feature_projects.presentation.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.melledex.feature_projects.R
import com.melledex.feature_projects.di.ProjectsDependencyFactory
import com.melledex.shared_utils.invisible
import com.melledex.shared_utils.show

class SettingsFragment : Fragment(R.layout.fragment_settings), SettingsView {

    private lateinit var presenter: SettingsPresenter
    private var premiumText: TextView? = null
    private var premiumImage: ImageView? = null
    private var premiumDivider: View? = null

    override fun hideAds() {
        hideAdsViews()
    }

    override fun showAds() {
        showAdsViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // presenter is lateinit, so calling purchaseStatusChanged before this line throws
        // UninitializedPropertyAccessException.
        presenter = ProjectsDependencyFactory().provideSettingPresenter(this, requireActivity())
        presenter.onViewCreated()
    }

    fun purchaseStatusChanged(purchased: Boolean) {
        presenter.purchaseStatusChanged(purchased)
    }

    /**
     * Runs before the first hideAds or showAds, so the premium fields are already set; while they
     * are null, those calls do nothing.
     */
    override fun initView() {
        view?.findViewById<TextView>(R.id.privacy_policy_text)?.setOnClickListener {
            presenter.onClickPrivacyPolicy(resources)
        }

        premiumText = view?.findViewById(R.id.premium_text)
        premiumText?.setOnClickListener {
            presenter.onClickPremium()
        }
        premiumImage = view?.findViewById(R.id.premium_image)
        premiumDivider = view?.findViewById(R.id.premium_divider)
    }

    override fun openSiteByUri(uri: Uri) {
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    override fun showText(text: String) {
        Toast.makeText(requireActivity().applicationContext, text, Toast.LENGTH_SHORT).show()
    }

    fun showAdsViews() {
        premiumImage?.show()
        premiumDivider?.show()
        premiumText?.show()
    }

    fun hideAdsViews() {
        premiumImage?.invisible()
        premiumDivider?.invisible()
        premiumText?.invisible()
    }
}
