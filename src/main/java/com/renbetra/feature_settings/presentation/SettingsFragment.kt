/*
 * Settings screen that inflates its layout, builds a SettingsPresenter with the injected store
 * interactor for each new view, and forwards button clicks to it. It also carries out the
 * presenter's requests through SettingsView. The host activity supplies navigation and
 * subscription handling, so it must implement both SettingsNavigator and SubscriptionsInteractor.
 */
package com.renbetra.feature_settings.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.brimetor.bridge.analytics.Analytics
import com.brimetor.bridge.store.StoreInteractor
import com.renbetra.feature_settings.databinding.FragmentSettingsBinding
import com.renbetra.feature_settings.navigation.SettingsNavigator
import com.renbetra.shared_resources.R
import com.renbetra.shared_utils.SubscriptionsInteractor
import com.renbetra.shared_utils.hideBanner
import com.renbetra.shared_utils.invisible
import com.renbetra.shared_utils.show
import com.renbetra.shared_utils.showBanner

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(), SettingsView {

    /**
     * Hilt injects this before onViewCreated runs, and it is then handed to the presenter.
     */
    @Inject
    lateinit var storeInteractor: StoreInteractor

    /**
     * Recreated for every new view in onViewCreated, and accessed with safe calls elsewhere.
     */
    private var presenter: SettingsPresenter? = null

    private var _binding: FragmentSettingsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each cast throws ClassCastException if the host activity does not implement that
        // interface.
        presenter = SettingsPresenter(storeInteractor).also {
            it.onViewAttached(
                view = this,
                navigator = requireActivity() as SettingsNavigator,
                subInteractor = requireActivity() as SubscriptionsInteractor
            )
        }
        // Listeners are set after the presenter exists, so their calls reach it.
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so ad visibility is checked again when the user returns to the
        // screen, for example after a purchase.
        presenter?.onViewStarted()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the presenter's coroutines before the binding is cleared, so a pending purchase
        // check cannot call hideAds or showAds afterwards.
        presenter?.onViewDetached()
        _binding = null
    }

    private fun initView() {
        binding.also {
            it.premium.setOnClickListener { presenter?.onPremiumClicked() }

            it.rateUs.setOnClickListener {
                Analytics.getInstance().logEvent("show_rate_us", mapOf("place" to "settings"))
                // Opens the store listing for this app's own package through the same guarded
                // method used for the other links.
                openSiteByUri(Uri.parse("market://details?id=" + requireContext().packageName))
            }

            it.site.setOnClickListener {
                Analytics.getInstance().logEvent("go_to_site")
                presenter?.onSiteClicked()
            }

            it.tikTok.setOnClickListener {
                Analytics.getInstance().logEvent("subscribe_tiktok")
                presenter?.onTikTokClicked()
            }

            it.privacyPolicy.setOnClickListener { presenter?.onPrivacyPolicyClicked() }

            it.toolbar.back.setOnClickListener { presenter?.onBackClicked() }
        }
    }

    override fun hideAds() {
        binding.premium.invisible()
        binding.containerForBanner.hideBanner()
    }

    override fun showAds() {
        binding.premium.show()
        showBanner(binding.containerForBanner, resources)
    }

    override fun openSiteByUri(uri: Uri) {
        // Any failure to start the activity, such as no app handling the URI, is only printed, so
        // the click has no visible effect.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch(e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showOpenPrivacyPolicyFail() {
        Toast.makeText(requireActivity().applicationContext, resources.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
    }
}
