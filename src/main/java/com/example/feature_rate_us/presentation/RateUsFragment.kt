package com.example.feature_rate_us.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.brimetor.bridge.analytics.Analytics
import com.example.feature_rate_us.databinding.FragmentRateUsBinding
import com.example.shared_resources.R as SharedR

/**
 * The star-rating screen: four or five stars open the store page, fewer thank the user with a
 * toast; both buttons close it.
 */
class RateUsFragment : DialogFragment() {

    private var rateUsStarNumber = 5

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentRateUsBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(FragmentRateUsBinding.bind(view))
    }

    private fun initView(binding: FragmentRateUsBinding) {
        binding.maybeLater.setOnClickListener { dismiss() }

        binding.rateNow.setOnClickListener { onClickRateNow() }

        // The bar starts at five whole stars, matching the default of 5, so tapping rate now
        // without touching the bar counts as five.
        binding.ratingBarRateUs.apply {
            numStars = 5
            rating = 5.0F
            // A step of 1 keeps ratings whole, so toInt never drops a half star.
            stepSize = 1.0F

            onRatingBarChangeListener = object : RatingBar.OnRatingBarChangeListener {
                override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
                    Log.d("TAG", "star = $rating")
                    // Float stars are truncated; the step of 1 keeps them whole.
                    rateUsStarNumber = rating.toInt()
                }

            }
        }
    }

    private fun onClickRateNow() {
        val context = requireActivity().applicationContext
        Analytics.instance.logEvent("Tap_stars", mapOf("number" to rateUsStarNumber.toString()))
        if (rateUsStarNumber >= 4) {
            try {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            showToast(context.getString(SharedR.string.rate_us_low_rate))
        }
        dismiss()
    }

    /**
     * Uses requireContext, so this must only be called while the fragment is attached.
     */
    private fun showToast(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }
}
