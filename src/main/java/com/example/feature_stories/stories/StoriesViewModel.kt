/*
 * Holds the stories list and navigation events for the stories screen. At construction it copies
 * every emission of the repository's story flow into contentUi. startLoadingAfterAuth runs the
 * repository login and then a server refresh, at most once per ViewModel. A click marks the story
 * viewed in the in-memory list before emitting a Detail navigation event.
 */
package com.example.feature_stories.stories

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.feature_stories.domain.Stories
import com.example.feature_stories.domain.StoriesRepository
import com.example.shared_utils.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class StoriesViewModel @Inject constructor(
    private val storiesRepository: StoriesRepository,
) : ViewModel() {

    private val _contentUi = MutableStateFlow(emptyList<Stories>())
    val contentUi: StateFlow<List<Stories>> = _contentUi
    private val _navigationState = SingleLiveEvent<NavigationState>()
    val navigationState: LiveData<NavigationState> = _navigationState
    /**
     * Never reset, so calls after the first do nothing for the life of the ViewModel.
     */
    private var isLoadingStarted = false

    init {
        viewModelScope.launch(Dispatchers.IO) {
            storiesRepository.storiesAsFlow()
                .onEach { _contentUi.value = it }
                .launchIn(this)
        }
    }

    fun startLoadingAfterAuth(deviceId: String) {
        if (isLoadingStarted) return
        isLoadingStarted = true

        viewModelScope.launch(Dispatchers.IO) {
            // Both calls run one after the other in the same coroutine, so the refresh starts only
            // after login returns.
            storiesRepository.loginAndAuth(deviceId)
            storiesRepository.updateStoriesFromServer()
        }
    }

    fun onStoriesItemClicked(id: String) {
        if (id.isEmpty()) return

        // Only the local copy changes; the next repository emission replaces the whole list,
        // viewed flag included.
        _contentUi.value = _contentUi.value.map {
            if (it.id == id) it.copy(isViewed = true) else it
        }

        _navigationState.value = Detail(id)
    }

}
