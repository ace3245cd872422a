/*
 * Shows the settings screen and passes its taps to a SettingsPresenter, serving as that
 * presenter's SettingsView. A new presenter is built in onViewCreated with the injected store
 * interactor. It is then given this view, the navigator and the subscriptions interactor. onStart
 * asks it to choose the ad state, and onDestroyView detaches it before the binding is cleared. The
 * presenter calls back into openSiteByUri, showAds and hideAds, and the last two read the binding,
 * so they work only while the view exists.
 */
package com.example.feature_settings.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.example.feature_settings.databinding.FragmentSettingsBinding
import com.example.feature_settings.navigation.SettingsNavigator
import com.example.shared_resources.R
import com.example.shared_utils.SubscriptionsInteractor
import com.example.shared_utils.hideBanner
import com.example.shared_utils.invisible
import com.example.shared_utils.show
import com.example.shared_utils.showBanner
import com.brimetor.bridge.analytics.Analytics
import com.brimetor.bridge.store.StoreInteractor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(), SettingsView {

    private var _binding: FragmentSettingsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every binding use must fall
     * inside the view's lifetime.
     */
    private val binding get() = _binding!!

    private var presenter: SettingsPresenter? = null

    @Inject
    lateinit var navigator: SettingsNavigator

    @Inject
    lateinit var subInteractor: SubscriptionsInteractor

    @Inject
    lateinit var storeInteractor: StoreInteractor

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new presenter is needed for each view because onViewDetached cancels the presenter's
        // job for good. A reused presenter could no longer launch its ad check.
        presenter = SettingsPresenter(storeInteractor).also {
            it.onViewAttached(this, navigator, subInteractor)
        }
        initView()
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so the ad state is checked again each time the screen comes back to
        // the foreground.
        presenter?.onViewStarted()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaching first clears the presenter's view reference, so a store check that finishes
        // later cannot reach the binding cleared below.
        presenter?.onViewDetached()

        _binding = null
    }

    private fun initView() {
        binding.premium.setOnClickListener { presenter?.onPremiumClicked() }
        binding.rateUs.setOnClickListener {
            Analytics.instance.logEvent("show_rate_us", mapOf("place" to "settings"))
            val appLink =
                Uri.parse("market://details?id=${requireContext().packageName}")
            openSiteByUri(appLink)
        }
        binding.tikTok.setOnClickListener {
            Analytics.instance.logEvent("subscribe_tiktok")
            presenter?.onTikTokClicked()
        }
        binding.privacyPolicy.setOnClickListener { presenter?.onPrivacyPolicyClicked() }
        binding.toolbar.back.setOnClickListener { presenter?.onBackClicked() }
    }

    override fun openSiteByUri(uri: Uri) {
        // If no app can handle the URI, startActivity throws. The error is only printed and the
        // user sees nothing.
        try {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showOpenPrivacyPolicyFail() {
        Toast.makeText(
            requireActivity().applicationContext,
            resources.getString(R.string.no_internet_connection),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun showAds() {
        // The premium offer is shown together with the banner, and hideAds hides both.
        binding.premium.show()
        binding.containerForBanner.showBanner(resources)
    }

    override fun hideAds() {
        binding.premium.invisible()
        binding.containerForBanner.hideBanner()
    }
}
