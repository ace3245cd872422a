/*
 * Naming pieces for FileGenerator: a time pattern, file extensions, a prefix, a provider-authority
 * suffix and an external subfolder.
 */
package com.renbetra.shared_utils

const val DATE_PATTERN =  "hh-mm-ss"
const val FILE_PROVIDER_AUTHORITY = ".provider"
const val EXPAND_JPG = ".jpg"
const val PREFIX_IMG = "IMG-"
const val EXPAND_PNG = ".png"
const val EXTERNAL_FILE_DIR_NAME = "img"
const val IMG_IN_CACHE_FILE_NAME = "IMG_IN_CACHE.png"
