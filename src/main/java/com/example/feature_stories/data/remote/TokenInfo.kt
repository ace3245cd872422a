package com.example.feature_stories.data.remote

/**
 * Body of the login answer; the token is sent back as "Token <token>" on every later call.
 */
data class TokenInfo(
    val token: String?
)
