package com.example.feature_edit_project.feature_ai_generation

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.content.ContentValues
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.example.feature_edit_project.databinding.FragmentAiGenerationBinding
import com.example.feature_edit_project.feature_brushes.utils.addStateCallback
import com.example.shared_resources.R
import com.example.shared_domain.entity.ProjectUi
import com.example.shared_utils.SubscriptionsInteractor
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class AiGenerationFragment : Hilt_AiGenerationFragment() {

    // The view model is shared with the parent fragment
    private val viewModel: AiGenerationViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private var _binding: FragmentAiGenerationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    var bottomSheet: BottomSheetBehavior<*>? = null

    /**
     * The project open in the editor, as MainFragment last handed it in.
     */
    var project: ProjectUi? = null
        private set

    @Inject
    lateinit var subInteractor: SubscriptionsInteractor

    /**
     * Large and extra-large screen layouts both count as tablets.
     */
    private fun isTablet(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAiGenerationBinding.inflate(inflater)

        binding.content.setContent {
            val isTutorialVideoShow = remember { mutableStateOf(false) }
            val animateSize = Modifier.padding(top = 2.dp).animateContentSize()
            val paymentIsOK = viewModel.isPurchased.collectAsStateWithLifecycle(false)
            val count = viewModel.generationsCounts.collectAsStateWithLifecycle()
            val pageNumber = viewModel.currentPage
            val selectedStyle = viewModel.selectedStyle
            val aiGenerationStyles = viewModel.styles
            val generationHistoryItems = viewModel.history.collectAsStateWithLifecycle()
            val latestPaymentIsOK = viewModel.openOffer.value


            AiGenerationScreen(
                modifier = animateSize,
                isPurchased = paymentIsOK,
                generationsCount = count,
                currentPage = pageNumber,
                selectedStyle = selectedStyle,
                styles = aiGenerationStyles,
                onInfo = {
                    isTutorialVideoShow.value = true
                },
                onStyles = {
                    pageNumber.intValue = 1
                },
                history = generationHistoryItems,
                onStyleClicked = {
                    selectedStyle.value = it
                },
                onHistory = {
                    pageNumber.intValue = 2
                },
                onHistoryImageClick = {
                    viewModel.historyImageBig.value = it
                },
                onHistoryMenu = {
                    viewModel.historyImageMenu.value = it
                },
                onGenerate = viewModel::generate,
            )

            GenerationInProgress(viewModel.isProcessing.value)

            GenerationError(viewModel.showGenerationError)
            HistoryImageSelection(viewModel.historyImageBig)
            MenuSheet(
                historyImage = viewModel.historyImageMenu,
                onShare = ::shareImage,
                onSave = ::saveImageToGallery,
                onDelete = viewModel::deleteHistoryImage,
            )

            // Keyed on openOffer as read at composition, so the effect reruns whenever that value
            // changes. The flag is cleared before onPremium, so a true value opens the offer only
            // once.
            LaunchedEffect(latestPaymentIsOK) {
                if (viewModel.openOffer.value) {
                    viewModel.openOffer.value = false
                    subInteractor.onPremium("AI_generation")
                }
            }

            TutorialVideoDialog(
                isShowing = isTutorialVideoShow,
                isTablet = isTablet(requireContext())
            )
        }

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        bottomSheet = BottomSheetBehavior.from(binding.aiGenerationBottomSheet)
        // The sheet starts hidden until isShowing asks for it.
        bottomSheet?.setState(BottomSheetBehavior.STATE_HIDDEN)

        // Resetting isShowing from the sheet's callback keeps the flag in step with the sheet, so
        // a later true can expand it again.
        bottomSheet?.addStateCallback(){
            viewModel.isShowing.value = false
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses while the view is stopped. On restart it re-applies the current
            // isShowing value to the sheet.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isShowing.collect {
                    if (it) bottomSheet?.setState(BottomSheetBehavior.STATE_EXPANDED)
                    else bottomSheet?.setState(BottomSheetBehavior.STATE_HIDDEN)
                }
            }
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Both are released with the view. binding throws if it is used after this.
        bottomSheet = null
        _binding = null
    }

    fun onProjectUi(project: ProjectUi) {
        this.project = project
    }

    private fun saveImageToGallery() {
        val sharedFile = viewModel.historyImageMenu.value

        if (sharedFile == null) return

        // The path is captured first, then historyImageMenu is cleared, so the menu sheet closes
        // while the save runs.
        viewModel.historyImageMenu.value = null

        // The application context is used so the IO work and the toast do not depend on the
        // fragment staying attached.
        val context = requireContext().applicationContext

        // This runs in the view lifecycle scope, so if the view is destroyed mid-save the result
        // is dropped and no toast appears.
        viewLifecycleOwner.lifecycleScope.launch {
            val success = withContext(Dispatchers.IO) {

                runCatching {
                    val bitmap = BitmapFactory.decodeFile(sharedFile, BitmapFactory.Options().apply {
                        inPreferredConfig = Bitmap.Config.ARGB_8888
                    })
                        ?: return@runCatching false
                    val fileName = "${System.currentTimeMillis()}.jpg"

                    // From Q onward the image goes through MediaStore into Pictures. Older
                    // releases write a file straight into the public Pictures directory.
                    val output = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                        val resolver = context.contentResolver
                        val values = ContentValues().apply {
                            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                        }
                        val uri = resolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            values
                        )
                        // If insert returns null there is no stream, and the elvis below turns
                        // that into a failure.
                        uri?.let { resolver.openOutputStream(it) }
                    } else {

                        @Suppress("DEPRECATION")
                        val picturesDir =
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        FileOutputStream(File(picturesDir, fileName))
                    } ?: return@runCatching false

                    // use closes the stream even if compress throws. The Boolean from compress
                    // becomes the result of the save.
                    output.use { stream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    }

                }.getOrElse {
                    it.printStackTrace()
                    false
                }

            }
            // Only success gets feedback. A failed save shows nothing to the user.
            if (success) {

                if (isAdded) Toast.makeText(context, "Saved to gallery", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun shareImage() {
        val sharedFile = viewModel.historyImageMenu.value

        if (sharedFile == null) return

        val file = File(sharedFile)
        // The authority must match a FileProvider declared as "<packageName>.provider".
        // getUriForFile throws if the file lies outside that provider's configured paths.
        val uri = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.provider", file);
        val intent = Intent(Intent.ACTION_SEND)
        // The read grant lets the chosen app open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, uri)

        startActivity(
            Intent.createChooser(
                intent,
                getString(R.string.Share_Your_Design)
            )
        )
    }

}
