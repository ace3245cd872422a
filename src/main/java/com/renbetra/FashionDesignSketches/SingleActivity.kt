/*
 * Sets up the app's single screen. On creation it shows the splash screen, draws edge to edge and
 * pads the root content view by the system bar insets. It then attaches the rate-us controller and
 * starts story loading with the device's Android ID. The ID is read inside lifecycleScope, so
 * loading starts only after that read finishes, and the coroutine is cancelled if the activity is
 * destroyed first.
 */
package com.renbetra.FashionDesignSketches

import android.os.Bundle
import android.provider.Settings
import android.view.View

import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope

import com.example.feature_stories.stories.StoriesViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class SingleActivity : Hilt_SingleActivity() {

    @Inject
    lateinit var rateUsController: RateUsController

    private val storiesViewModel: StoriesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {

        // The splash screen is installed before super.onCreate so it can take over the launch
        // theme in time.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.activity_single)

        val content = findViewById<View>(android.R.id.content)!!
        ViewCompat.setOnApplyWindowInsetsListener(content) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            // Only the top and bottom padding take the insets; left and right keep the layout's
            // own padding.
            view.setPadding(
                view.paddingLeft,
                insets.top,
                view.paddingRight,
                insets.bottom
            )
            // Returning the insets unconsumed lets child views still receive them.
            windowInsets
        }

        // The flag is true only on a fresh launch and false when the activity is recreated from
        // saved state.
        rateUsController.attach(savedInstanceState == null)

        // Android ID читаем с IO, чтобы не блокировать main thread.
        lifecycleScope.launch {
            val deviceId = withContext(Dispatchers.IO) {
                Settings.Secure.getString(contentResolver, "android_id")
            }
            storiesViewModel.startLoadingAfterAuth(deviceId!!)
        }
    }
}
