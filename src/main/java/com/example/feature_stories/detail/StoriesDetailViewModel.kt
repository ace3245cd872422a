/*
 * Runs a timed story viewer. The list of stories is loaded once from the repository and then kept
 * as immutable copies in LiveData, each change emitted as a new list. A repeating tick adds
 * progress to the first unfinished work of the current story and moves to the next story once
 * every work is full. Taps, page swipes and preview-loading callbacks move the two position
 * cursors and the pause flag that the tick reads. Viewed and like changes are applied locally
 * first, then sent to the repository in the background.
 */
package com.example.feature_stories.detail

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.feature_stories.domain.Stories
import com.example.feature_stories.domain.StoriesRepository
import com.example.feature_stories.domain.StoriesWork
import com.example.feature_stories.utils.delay
import com.example.shared_utils.SingleLiveEvent
import com.brimetor.bridge.store.StoreInteractor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
internal class StoriesDetailViewModel @Inject constructor(
    private val repository: StoriesRepository,
    private val storeInteractor: StoreInteractor,
) : ViewModel() {

    /**
     * Index into the story list; the tick, like handling and navigation all read it, so it must
     * stay inside the list's bounds.
     */
    private var currentStoryPosition = 0
    /**
     * Index of the work in the current story; the tick resets it to the first work with progress
     * under 5000.
     */
    private var currentWorkPosition = 0

    private var isStarted = false
    private var isStoryLoaded = false
    /**
     * The tick skips while this is true; navigation sets it, and startStoryWithDelay clears it 400
     * ms later.
     */
    private var isStoryOnPause = false

    /**
     * Holds the loaded list until _listOfStories gets its first value, so early reads have data.
     */
    private var _listOfStoriesStorage = listOf<Stories>()
    /**
     * Kept so loadPosition can wait for the first load before searching by id.
     */
    private var readJob: Job? = null

    private val _listOfStories = MutableLiveData<List<Stories>>()
    val listOfStories: LiveData<List<Stories>> = _listOfStories

    private val _showStoriesByPosition = SingleLiveEvent<Int>()
    val showStoriesByPosition: LiveData<Int> = _showStoriesByPosition

    private val _goToBack = SingleLiveEvent<Boolean>()
    val goToBack: LiveData<Boolean> = _goToBack

    private val _isProductPurchased = MutableLiveData(false)
    val isProductPurchased: LiveData<Boolean> = _isProductPurchased

    fun onViewStarted() {
        viewModelScope.launch(Dispatchers.Main) {
            _isProductPurchased.value = storeInteractor.isPurchased()
        }
    }

    fun init(id: String) {
        // The view is created again over the same view model on return; one tick loop is enough.
        if (isStarted) return
        isStarted = true
        // The load runs on IO, but onPageSelected writes LiveData values, so it is switched to
        // Main; an unknown id falls back to the first story.
        val jobRead = viewModelScope.launch(Dispatchers.IO) {
            _listOfStoriesStorage = repository.getStories()
            val selectedStoryPosition = getPositionById(id, _listOfStoriesStorage) ?: 0
            Log.d("RR", "selectedStoryPosition = $selectedStoryPosition")
            withContext(Dispatchers.Main) {
                onPageSelected(selectedStoryPosition)
            }
        }
        readJob = jobRead

        // On each tick, advances the progress of the first unfinished work of the current story
        delay(viewModelScope, 50) {
            // Every tick waits for the load, so the list is in place before it is indexed.
            jobRead.join()
            if (isStoryOnPause) return@delay
            if (!isStoryLoaded) return@delay

            val listCopy = (_listOfStories.value ?: _listOfStoriesStorage).toMutableList()
            val works = listCopy[currentStoryPosition].works.toMutableList()

            // Each tick adds 50 of the 5000 needed, so one work fills after 100 ticks, which is
            // about 5 seconds at 50 ms per tick; fully filled works are skipped.
            for (i in works.indices) {
                if (works[i].progress < 5000) {
                    works[i] = works[i].copy(progress = works[i].progress + 50)
                    currentWorkPosition = i
                    break
                } else if (i.isReachedEndOfTheLastWork(works.size)) {
                    goToNextStory()
                    return@delay
                }
            }

            listCopy[currentStoryPosition] = listCopy[currentStoryPosition].copy(
                visibleWork = currentWorkPosition,
                works = works
            )

            _listOfStories.value = listCopy
        }
    }

    private fun goToNextStory() {
        val listCopy = _listOfStories.value ?: return

        if (listCopy.isNotEmpty()) {
            isStoryOnPause = true
            currentWorkPosition = 0
            // Wraps around: with 3 stories, position 2 moves to 0.
            currentStoryPosition = if (thisIsLastStory()) 0 else currentStoryPosition + 1
            // Clears the old story's progress before the view is told the new position.
            showStoryBySelectedPosition(currentStoryPosition)
            _showStoriesByPosition.value = currentStoryPosition
            startStoryWithDelay()
        }
    }

    /**
     * Only called after goToNextStory has checked that the value is not null.
     */
    private fun thisIsLastStory() = (currentStoryPosition + 1) >= _listOfStories.value!!.size

    fun loadPosition(storiesId: String?) {
        delay(viewModelScope, 300, onRepeat = false) {
            readJob?.join()
            // Runs 300 ms later and only after the load; if the id is not found, nothing changes.
            _showStoriesByPosition.value = getPositionById(storiesId, _listOfStories.value) ?: return@delay
            currentStoryPosition = _showStoriesByPosition.value ?: 0
        }
        // Runs at once, without waiting for the delayed search above.
        makeStoryViewed(storiesId ?: "")
    }

    /**
     * Linear search that returns the first index with a matching id, or null for a null or empty
     * list or no match.
     */
    private fun getPositionById(id: String?, list: List<Stories>?): Int? {
        if (list.isNullOrEmpty()) return null

        for (i in list.indices) {
            if (id == list[i].id) return i
        }
        return null
    }

    fun onPageSelected(position: Int) {
        Log.d("TT", "onPageSelected")

        // Pauses the tick until startStoryWithDelay ends, so the new story does not gain progress
        // during the page change.
        isStoryOnPause = true
        currentWorkPosition = 0

        showStoryBySelectedPosition(position)
        currentStoryPosition = position

        startStoryWithDelay()

        makeStoryViewed(
            (_listOfStories.value ?: _listOfStoriesStorage).getOrNull(position)?.id ?: ""
        )
    }

    private fun showStoryBySelectedPosition(position: Int) {
        // Every story flagged as showing has its progress set back to 0 and loses the flag, so a
        // story starts empty when it comes back.
        val listCopy = (_listOfStories.value ?: _listOfStoriesStorage).toMutableList()

        if (listCopy.isEmpty()) return

        for (i in listCopy.indices) {
            if (listCopy[i].isNowShowing) {
                val works = listCopy[i].works.toMutableList()
                for (j in works.indices) {
                    works[j] = works[j].copy(progress = 0)
                }
                listCopy[i] = listCopy[i].copy(
                    isNowShowing = false,
                    works = works
                )
            }
        }
        // An out-of-range position leaves no story flagged as showing.
        listCopy.getOrNull(position)?.let {
            listCopy[position] = it.copy(isNowShowing = true, visibleWork = currentWorkPosition)
        }

        _listOfStories.value = listCopy
    }

    fun onItemLikeClicked(storyId: String) {
        val listCopy = _listOfStories.value?.toMutableList() ?: return

        val currentStories = listCopy[currentStoryPosition]
        if (currentStories.works.isEmpty()) return

        val isLiked = currentStories.works[currentWorkPosition].isLikeActive
        val currentWork = currentStories.works.toMutableList()
        // The count is kept as a string and parsed: "12" when liked becomes "11" and the work is
        // unliked.
        val currentWorkNumberOfLikes =
            if (isLiked) currentWork[currentWorkPosition].numberOfLikes.toInt() - 1
            else currentWork[currentWorkPosition].numberOfLikes.toInt() + 1

        val updatedWork = currentWork[currentWorkPosition].copy(
            isLikeActive = !isLiked,
            numberOfLikes = currentWorkNumberOfLikes.toString()
        )

        currentWork[currentWorkPosition] = updatedWork

        listCopy[currentStoryPosition] = listCopy[currentStoryPosition].copy(works = currentWork)

        _listOfStories.value = listCopy

        // The local change is shown first; a failure on the remote side is only printed and does
        // not undo it.
        changeLikeFromRemoteStorage(updatedWork)
    }

    fun onItemCrossClicked() {
        _goToBack.value = true
    }

    fun onItemStoryPreviousClicked() {
        isStoryOnPause = false
        goToPreviousWork()
    }

    private fun goToPreviousWork() {
        val listCopy = _listOfStories.value?.toMutableList() ?: return

        if (currentWorkPosition == 0) {
            goToPreviousStory()
        } else {
            val works = listCopy[currentStoryPosition].works.toMutableList()

            // Both works are set to 0, so the tick picks the previous one as the first unfinished
            // work and plays it from the start.
            works[currentWorkPosition] = works[currentWorkPosition].copy(progress = 0)
            works[currentWorkPosition-1] = works[currentWorkPosition-1].copy(progress = 0)

            currentWorkPosition--

            listCopy[currentStoryPosition] = listCopy[currentStoryPosition].copy(
                visibleWork = currentWorkPosition,
                works = works
            )
            _listOfStories.value = listCopy
        }
    }

    private fun goToPreviousStory() {
        val listCopy = _listOfStories.value ?: return

        if (listCopy.isNotEmpty()) {
            isStoryOnPause = true
            // Wraps back to the last story from the first one.
            currentStoryPosition = if (currentStoryPosition == 0) listCopy.size - 1 else currentStoryPosition - 1
            _showStoriesByPosition.value = currentStoryPosition
            startStoryWithDelay()
        }
    }

    fun onItemStoryNextClicked() {
        isStoryOnPause = false
        goToNextWork()
    }

    private fun goToNextWork() {
        val listCopy = _listOfStories.value?.toMutableList() ?: return

        val works = listCopy[currentStoryPosition].works.toMutableList()
        if (works.isEmpty()) return

        if (currentWorkPosition == works.lastIndex) {
            goToNextStory()
        } else {
            // Filling the current work makes the tick skip it and go on with the next one.
            works[currentWorkPosition] = works[currentWorkPosition].copy(progress = 5000)
            currentWorkPosition++

            listCopy[currentStoryPosition] = listCopy[currentStoryPosition].copy(
                visibleWork = currentWorkPosition,
                works = works
            )
            _listOfStories.value = listCopy
        }
    }

    fun onItemCenterClicked() {
        // Toggles the tick on and off; it is never undone by itself.
        isStoryOnPause = !isStoryOnPause
    }

    fun onStoryPreviewLoadingStarted() {
        isStoryLoaded = false
        Log.d("TT", "START")
    }

    fun onStoryPreviewLoadingFinished() {
        isStoryLoaded = true
        Log.d("TT", "FINISH")
    }

    private fun startStoryWithDelay() {
        // The 400 ms gap lets the page change finish before progress goes on.
        delay(viewModelScope, 400, onRepeat = false) { isStoryOnPause = false }
    }

    private fun makeStoryViewed(storiesId: String) {
        // The local flag is set on Main, since LiveData values are set there, and then written to
        // the repository on IO; exceptions are printed, not rethrown.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val listCopy = _listOfStories.value
                _listOfStories.value = listCopy?.map {
                    if (it.id == storiesId) it.copy(isViewed = true) else it
                }

                withContext(Dispatchers.IO) {
                    repository.setIsViewed(storiesId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun changeLikeFromRemoteStorage(work: StoriesWork) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.switchLike(work.id)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * True when the index is the last valid one, for example index 3 with 4 works.
     */
    private fun Int.isReachedEndOfTheLastWork(size: Int) = this == size - 1
}
