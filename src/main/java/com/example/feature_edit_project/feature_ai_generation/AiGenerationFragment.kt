/*
 * Shows the editor's AI generation panel. The fragment inflates a layout that contains a bottom
 * sheet, puts Compose content inside it, and opens or hides the sheet to match the view model's
 * isShowing value. The Compose tree reads state from a view model shared with the parent fragment.
 * User actions such as switching pages, picking a style or tapping history items are written back
 * into that same state. Both sharing and saving take the image path from historyImageMenu. Saving
 * clears that path first, then writes a JPEG to the public Pictures collection off the main
 * thread. TutorialVideoDialog plays a raw video resource picked by screen size.
 */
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
import android.net.Uri
import android.widget.VideoView
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@AndroidEntryPoint
class AiGenerationFragment : Hilt_AiGenerationFragment() {

    // The view model is shared with the parent fragment
    private val viewModel: AiGenerationViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws outside that
     * window, so it must not be read from callbacks that can outlive the view.
     */
    private var _binding: FragmentAiGenerationBinding? = null
    private val binding get() = _binding!!
    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null whenever no view exists.
     */
    var bottomSheet: BottomSheetBehavior<*>? = null

    /**
     * The project open in the editor, as MainFragment last handed it in.
     */
    var project: ProjectUi? = null
        /**
         * Only onProjectUi writes this.
         */
        private set

    /**
     * Used here only to open the premium offer when the view model raises openOffer.
     */
    @Inject
    lateinit var subInteractor: SubscriptionsInteractor

    /**
     * Masking keeps only the size bits of screenLayout, and LARGE or XLARGE counts as a tablet. A
     * NORMAL size ranks below LARGE, so a typical phone returns false.
     */
    private fun isTablet(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the root is returned at the end of onCreateView.
        _binding = FragmentAiGenerationBinding.inflate(inflater)

        // States collected with collectAsStateWithLifecycle stop collecting while the view
        // lifecycle is below STARTED, so the screen only updates while visible.
        binding.content.setContent {
            val isTutorialVideoShow = remember { mutableStateOf(false) }
            val animateSize = Modifier.padding(top = 2.dp).animateContentSize()
            val paymentIsOK = viewModel.isPurchased.collectAsStateWithLifecycle(false)
            val count = viewModel.generationsCounts.collectAsStateWithLifecycle()
            // currentPage and selectedStyle are state objects owned by the view model. The lambdas
            // below write into them directly, which updates both the screen and the view model.
            // Page 1 shows styles and page 2 shows history.
            val pageNumber = viewModel.currentPage
            val selectedStyle = viewModel.selectedStyle
            val aiGenerationStyles = viewModel.styles
            val generationHistoryItems = viewModel.history.collectAsStateWithLifecycle()
            // openOffer is read during composition, so a change to it recomposes this block and
            // gives the LaunchedEffect below a new key.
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

            // The in-progress overlay follows isProcessing and recomposes whenever it changes.
            GenerationInProgress(viewModel.isProcessing.value)

            GenerationError(viewModel.showGenerationError)
            HistoryImageSelection(viewModel.historyImageBig)
            // onShare and onSave take no argument; both read historyImageMenu themselves, so the
            // path must still be set when they run.
            MenuSheet(
                historyImage = viewModel.historyImageMenu,
                onShare = ::shareImage,
                onSave = ::saveImageToGallery,
                onDelete = viewModel::deleteHistoryImage,
            )

            // When openOffer turns true, the effect restarts under the new key. It resets the flag
            // before calling onPremium, so each raise opens the offer only once. The reset causes
            // another recomposition with key false, and that effect does nothing.
            LaunchedEffect(latestPaymentIsOK) {
                if (viewModel.openOffer.value) {
                    viewModel.openOffer.value = false
                    subInteractor.onPremium("AI_generation")
                }
            }

            // isTablet is evaluated on every recomposition of this content, so a configuration
            // change selects the matching video the next time the dialog opens.
            TutorialVideoDialog(
                isShowing = isTutorialVideoShow,
                isTablet = isTablet(requireContext())
            )
        }

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // The sheet starts hidden; it only opens once isShowing is collected as true.
        bottomSheet = BottomSheetBehavior.from(binding.aiGenerationBottomSheet)
        bottomSheet?.setState(BottomSheetBehavior.STATE_HIDDEN)

        // Whenever the helper invokes this lambda, isShowing goes back to false. The collector
        // below turns that into STATE_HIDDEN, keeping the flag and the sheet in agreement.
        bottomSheet?.addStateCallback(){
            viewModel.isShowing.value = false
        }

        // repeatOnLifecycle cancels the collection when the view stops and starts it again on the
        // next start. The sheet is therefore driven only while the view is visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isShowing.collect {
                    if (it) bottomSheet?.setState(BottomSheetBehavior.STATE_EXPANDED)
                    else bottomSheet?.setState(BottomSheetBehavior.STATE_HIDDEN)
                }
            }
        }

    }


    /**
     * Dropping the sheet behaviour and the binding releases the destroyed view hierarchy. Any
     * binding access after this throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bottomSheet = null
        _binding = null
    }

    /**
     * Stores the project; nothing else in this fragment reads it.
     */
    fun onProjectUi(project: ProjectUi) {
        this.project = project
    }

    private fun saveImageToGallery() {
        val sharedFile = viewModel.historyImageMenu.value

        // There is nothing to save unless a history image is selected in the menu.
        if (sharedFile == null) return

        // The path has already been copied into sharedFile, so clearing the menu state here does
        // not affect the save below.
        viewModel.historyImageMenu.value = null

        // The application context is used on the IO thread and for the toast, so it does not
        // depend on the fragment staying attached.
        val context = requireContext().applicationContext

        viewLifecycleOwner.lifecycleScope.launch {
            // success is false if decoding fails, if no output stream is obtained, or if anything
            // throws; thrown errors are printed before false is returned.
            val success = withContext(Dispatchers.IO) {

                runCatching {
                    // decodeFile returns null for a missing or undecodable file, and that ends the
                    // block with false.
                    val bitmap = BitmapFactory.decodeFile(sharedFile, BitmapFactory.Options().apply {
                        inPreferredConfig = Bitmap.Config.ARGB_8888
                    })
                        ?: return@runCatching false
                    // The name comes from the current time in milliseconds, so two saves in the
                    // same millisecond get the same name.
                    val fileName = "${System.currentTimeMillis()}.jpg"

                    // On Q and newer, the image goes through MediaStore with a relative Pictures
                    // path. On older versions, it is written as a plain file in the public
                    // Pictures directory.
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
                        // insert can return null, which leaves the stream null; the elvis below
                        // then turns that into false.
                        uri?.let { resolver.openOutputStream(it) }
                    } else {

                        @Suppress("DEPRECATION")
                        val picturesDir =
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        FileOutputStream(File(picturesDir, fileName))
                    } ?: return@runCatching false

                    // use closes the stream even if compress throws. The Boolean returned by
                    // compress at quality 100 becomes the block's result.
                    output.use { stream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    }

                }.getOrElse {
                    it.printStackTrace()
                    false
                }

            }
            // Only a successful save shows a toast; failures stay silent. isAdded skips the toast
            // once the fragment has left its host.
            if (success) {

                if (isAdded) Toast.makeText(context, "Saved to gallery", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun shareImage() {
        val sharedFile = viewModel.historyImageMenu.value

        if (sharedFile == null) return

        // getUriForFile needs the authority packageName.provider to be declared, and the file must
        // lie inside that provider's configured paths. Otherwise it throws
        // IllegalArgumentException.
        val file = File(sharedFile)
        val uri = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.provider", file);
        val intent = Intent(Intent.ACTION_SEND)
        // The read grant lets the receiving app open the content URI. Unlike saving, sharing
        // leaves historyImageMenu set.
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

/**
 * Holds no state of its own; everything comes in through parameters. The defaults allow it to
 * render alone with 5 generations on the styles page.
 */
@Composable
fun AiGenerationScreen(
    modifier: Modifier = Modifier,
    isPurchased: State<Boolean> = remember { mutableStateOf(false) },
    generationsCount: State<Int> = remember { mutableIntStateOf(5) },
    currentPage: State<Int> = remember { mutableIntStateOf(1) },
    selectedStyle: State<GenerationStyle?> = remember { mutableStateOf(null) },
    styles: List<GenerationStyle> = emptyList(),
    history: State<List<String>> = remember { mutableStateOf(emptyList()) },
    onInfo: () -> Unit = {},
    onStyles: () -> Unit = {},
    onStyleClicked: (GenerationStyle) -> Unit = {},
    onHistory: () -> Unit = {},
    onHistoryImageClick: (String) -> Unit = {},
    onHistoryMenu: (String) -> Unit = {},
    onGenerate: () -> Unit = {},
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopCenter,
    ) {
        // When purchased, the counter is hidden and the info button is pushed to the end;
        // otherwise the counter and button sit at opposite ends.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = if (isPurchased.value) Arrangement.End else Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            if (!isPurchased.value) {
                Counter(
                    modifier = Modifier.padding(start = 12.dp),
                    current = generationsCount,
                )
            }
            InfoButton(
                modifier = Modifier.padding(12.dp),
                onClick = onInfo,
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 30.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each tab is active only when currentPage equals its number, so any value other than
            // 1 or 2 leaves both tabs inactive.
            PageButtons(
                modifier = Modifier.padding(top = 5.dp),
                styleIsActive = currentPage.value == 1,
                historyIsActive = currentPage.value == 2,
                onStyle = onStyles,
                onHistory = onHistory,
            )

            // Crossfade animates whenever currentPage changes. Any page other than 1 falls into
            // the history branch.
            Crossfade(
                targetState = currentPage.value,
                modifier = Modifier
                    .padding(top = 14.dp)
                    .fillMaxWidth(),
                label = "",
            ) { page ->
                if (page == 1) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        GenerationCategories(
                            modifier = Modifier.align(Alignment.Start),
                            selectedStyle = selectedStyle,
                            styles = styles,
                            onSelection = onStyleClicked,
                        )

                        // The button is centred at 70% of the width and at least 48 dp tall, and
                        // it calls onGenerate directly.
                        Button(
                            onClick = onGenerate,
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .heightIn(min = 48.dp)
                                .fillMaxWidth(0.7f),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Color.Black,
                                contentColor = Color.White,
                            ),
                            elevation = ButtonDefaults.elevatedButtonElevation(defaultElevation = 3.dp),
                        ) {
                            Text("Создать видео", fontSize = 17.sp, modifier = Modifier.padding(vertical = 8.dp))
                        }
                    }
                } else {
                    // History receives the whole state, so it recomposes when the list changes.
                    History(
                        images = history,
                        onImageSelected = onHistoryImageClick,
                        onMenu = onHistoryMenu,
                    )
                }
            }
        }
    }
}

@Composable
fun TutorialVideoDialog(
    isShowing: MutableState<Boolean>,
    isTablet: Boolean
) {
    // Returning early composes nothing while hidden. Dismissing, tapping the close button and the
    // video ending all set isShowing to false.
    if (!isShowing.value) return

    val context = LocalContext.current

    Dialog(
        onDismissRequest = { isShowing.value = false },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = Color.White
        ) {
            Box(Modifier.fillMaxSize()) {
                // factory runs once each time the view is created. It looks up the raw resource by
                // name; getIdentifier returns 0 when the resource is missing, which leaves the
                // VideoView empty with no playback. onRelease stops playback when the dialog
                // leaves composition.
                AndroidView(
                    modifier = Modifier.fillMaxSize().align(Alignment.Center),
                    factory = {
                        VideoView(context).apply {
                            val videoName = if (isTablet) "tablet_tutorial" else "smartphone_tutorial"
                            val resId = context.resources.getIdentifier(videoName, "raw", context.packageName)
                            if (resId != 0) {
                                // An android.resource URI built from the package name and resource
                                // id points the player at the bundled raw file.
                                setVideoURI(Uri.parse("android.resource://${context.packageName}/$resId"))
                                setOnCompletionListener { isShowing.value = false }
                                start()
                            }
                        }
                    },
                    onRelease = { view ->
                        view.stopPlayback()
                        view.setOnCompletionListener(null)
                    }
                )

                // Кнопка закрытия
                IconButton(
                    onClick = { isShowing.value = false },
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(16.dp)
                        .background(Color.Black.copy(alpha = 0.4f), CircleShape)
                ) {
                    // Drawn white over the translucent black circle so it stays visible above the
                    // video.
                    Icon(
                        Icons.Default.Close,
                        contentDescription = "Закрыть",
                        tint = Color.White
                    )
                }
            }
        }
    }
}
