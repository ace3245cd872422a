/*
 * Navigation actions for opening a story's detail by id or leaving stories.
 */
package com.example.feature_stories.stories.navigator

interface StoriesNavigator {
    fun goToStoriesDetailById(id: String)

    fun goToBackFromStories()
}
