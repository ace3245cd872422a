/*
 * Wires the stories feature's data layer for Hilt at application scope. The device id and the
 * preferences wrapper feed an interceptor that stamps headers on outgoing requests. That
 * interceptor and a header logger go into an OkHttp client, which backs Retrofit and the generated
 * StoriesService. Unscoped providers build a fresh object at each injection, while the Room
 * database and its DAO are shared singletons.
 */
package com.example.feature_stories.di

import android.content.Context
import android.provider.Settings
import androidx.room.Room
import com.example.feature_stories.data.dao.StoriesDao
import com.example.feature_stories.data.database.StoriesRoomDatabase
import com.example.feature_stories.data.local.StoriesPreferences
import com.example.feature_stories.data.remote.StoriesService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class DataHiltModule {
    /**
     * Reads the platform ANDROID_ID and is qualified by name so it does not clash with other
     * String bindings.
     */
    @Provides
    @Named("deviceId")
    fun provideDeviceId(@ApplicationContext context: Context): String {
        return Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    /**
     * Mode 0 is private mode, so only this app can read the file, and the wrapper supplies the
     * token the interceptor sends.
     */
    @Provides
    fun provideSharedPrefs(@ApplicationContext context: Context) = StoriesPreferences(
        context.getSharedPreferences(
            "Local stories preferences",
            0
        )
    )

    /**
     * HEADERS logs request and response lines with their headers, never bodies.
     */
    @Provides
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS)
    }

    @Provides
    fun provideLoginInterceptor(
        prefs: StoriesPreferences,
        @Named("deviceId") deviceId: String
    ): Interceptor? {
        return try {
            // The token is read inside the lambda, so each request sends the value stored at that
            // moment, and a token saved after login applies without rebuilding the client.
            Interceptor { chain ->
                val newRequest =
                    chain.request().newBuilder()
                        .addHeader("authorization", "Token ${prefs.getToken()}")
                        .addHeader("deviceID", deviceId)
                        .addHeader("application", APPLICATION)
                        .addHeader("version", "1.0.0")
                        .build()
                // Any exception from the rest of the chain, such as a network failure, becomes a
                // 499 response, so Retrofit callers get an unsuccessful response instead of a
                // thrown exception.
                try {
                    chain.proceed(newRequest)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    customResponse(
                        exception,
                        newRequest
                    )
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }


    /**
     * Logging is added first, so logged request headers omit those the login interceptor adds,
     * while its responses, synthetic 499s included, are logged. Both timeouts are ten minutes.
     */
    @Provides
    fun providesOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        loginInterceptor: Interceptor?
    ): OkHttpClient {
        return if (loginInterceptor == null) OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor)
            .connectTimeout(600L, TimeUnit.SECONDS)
            .readTimeout(600L, TimeUnit.SECONDS)
            .build() else OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(loginInterceptor)
            .connectTimeout(600L, TimeUnit.SECONDS)
            .readTimeout(600L, TimeUnit.SECONDS)
            .build()
    }

    @Provides
    fun provideRetrofit(client: OkHttpClient): Retrofit {
        // Retrofit requires the base URL to end with "/" so that relative endpoint paths resolve
        // under v2. The STORIES_URL_SETTING system property, when set, replaces the release server.
        return Retrofit.Builder()
            .baseUrl(System.getProperty(STORIES_URL_SETTING) ?: RELEASE_STORIES_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }

    @Provides
    fun provideRemoteDataSource(retrofit: Retrofit): StoriesService {
        return retrofit.create(StoriesService::class.java)
    }


    /**
     * When the stored schema has no migration path, Room deletes and recreates the database, so
     * cached stories are lost instead of the app crashing.
     */
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): StoriesRoomDatabase =
        Room.databaseBuilder(
            context,
            StoriesRoomDatabase::class.java,
            "stories_db"
        )
            .fallbackToDestructiveMigration(true)
            .build()

    @Provides
    @Singleton
    fun provideStoriesDao(db: StoriesRoomDatabase): StoriesDao =
        db.storiesDao()


    companion object {
        // Turns a failed call into a synthetic 499 response instead of rethrowing
        private fun customResponse(exception: Exception, mainRequest: Request): Response {
            exception.printStackTrace()
            // Example: an exception with message "timeout" yields code 499, message "timeout" and
            // body "timeout". An exception with no message yields an empty message and its class
            // name as the body.
            return Response.Builder()
                .message(exception.message ?: exception.localizedMessage ?: "")
                .request(mainRequest)
                .protocol(Protocol.HTTP_1_1)
                .body(
                    exception.message?.toResponseBody("application/json".toMediaTypeOrNull())
                        ?: exception.javaClass.simpleName.toResponseBody("application/json".toMediaTypeOrNull())
                )
                .code(499)
                .build()
        }

        private const val RELEASE_STORIES_URL = "https://stories.example/server/v2/"
        // Public so other code can set the system property that provideRetrofit reads.
        const val STORIES_URL_SETTING = "stories.url"
        private const val APPLICATION = "fashion_design"
    }
}
