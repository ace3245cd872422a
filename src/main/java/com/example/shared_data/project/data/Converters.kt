/*
 * Room type converters that store string lists, single DrawLayer values and DrawLayer lists as
 * JSON text using Gson, each pair turning a value into JSON and back.
 */
package com.example.shared_data.project.data

import androidx.room.TypeConverter
import com.example.shared_domain.entity.DrawLayer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Converters {
    // ClotsLayerFileNames: List<String>

    @TypeConverter
    fun listOfStringToJson(value: List<String>): String {
        val gson = Gson()
        return gson.toJson(value.toMutableList())
    }

    @TypeConverter
    fun listOfStringFromJson(value: String): List<String> {
        val gson = Gson()
        // The TypeToken keeps the List<String> target type that generic erasure would otherwise
        // hide from Gson.
        val listType = object : TypeToken<List<String>>() {}.type
        return gson.fromJson(value, listType)
    }

    // DrawLayer
    @TypeConverter
    fun drawLayerToJson(value: DrawLayer): String {
        val gson = Gson()
        return gson.toJson(value)
    }

    @TypeConverter
    fun drawLayerFromJson(value: String): DrawLayer {
        val gson = Gson()
        // For a single DrawLayer the token only names its class; Gson fills its fields by
        // reflection.
        val type = object : TypeToken<DrawLayer>() {}.type
        return gson.fromJson(value, type)
    }

    // DrawLayers: List<DrawLayer>
    @TypeConverter
    fun listOfDrawLayersToJson(value: List<DrawLayer>): String {
        val gson = Gson()
        return gson.toJson(value)
    }

    @TypeConverter
    fun listOfDrawLayersFromJson(value: String): MutableList<DrawLayer> {
        val gson = Gson()
        // The JSON array is rebuilt as DrawLayer objects; every converter builds its own Gson,
        // since the class keeps no shared state.
        val type = object : TypeToken<List<DrawLayer>>() {}.type
        return gson.fromJson(value, type)
    }
}
