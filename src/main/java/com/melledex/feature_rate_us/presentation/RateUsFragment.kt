package com.melledex.feature_rate_us.presentation

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.melledex.feature_rate_us.R
import com.melledex.feature_rate_us.di.RateUsDependencyFactory

class RateUsFragment : DialogFragment(), RateUsView {

    private var presenter: RateUsPresenter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_rate_us, container, false)
    }

    /**
     * The presenter is built here rather than in onCreate so that setView and the click wiring run
     * only once the layout exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // dependency
        presenter = RateUsDependencyFactory.providePresenter(requireActivity())
        // present view
        presenter?.setView(this)

        initView()
    }

    private fun initView() {
        view?.findViewById<TextView>(R.id.maybe_later)
            ?.setOnClickListener { presenter?.onClickMaybeLater() }

        view?.findViewById<TextView>(R.id.rate_now)
            ?.setOnClickListener { presenter?.onClickRateNow(requireActivity().applicationContext) }

        // The bar starts at five whole stars, matching the presenter's default of 5, so tapping
        // rate now without touching the bar counts as five.
        view?.findViewById<RatingBar>(R.id.ratingBar_rate_us)?.apply {
            numStars = 5
            rating = 5.0F
            // A step of 1 keeps ratings whole, so the presenter's toInt never drops a half star.
            stepSize = 1.0F

            onRatingBarChangeListener = object : RatingBar.OnRatingBarChangeListener {
                override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
                    Log.d("TAG", "star = $rating")
                    presenter?.onRatingBarChanged(rating)
                }

            }
        }
    }

    /**
     * Uses requireContext, so this must only be called while the fragment is attached.
     */
    override fun showToast(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }
}
