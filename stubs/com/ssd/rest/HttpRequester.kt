// Stand-in for the SDK maker's REST client module com.ssd.rest (not served by any registry), on Retrofit and OkHttp.
package com.ssd.rest

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Builds an API from a Retrofit-annotated interface whose methods return [Response]; each call runs
 * at once on the calling thread and throws [HttpException] for a non-2xx answer.
 */
class HttpRequester {
    private val retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .addCallAdapterFactory(object : CallAdapter.Factory() {
            override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? =
                if (getRawType(returnType) != Response::class.java) null
                else object : CallAdapter<ResponseBody, Response> {
                    override fun responseType(): Type = ResponseBody::class.java
                    override fun adapt(call: Call<ResponseBody>): Response {
                        val answer = call.execute()
                        if (!answer.isSuccessful) throw HttpException(answer.code(), answer.message())
                        return Response(answer.code(), answer.body()!!)
                    }
                }
        })
        .build()

    fun <T> create(api: Class<T>): T = retrofit.create(api)
}

class Response(val code: Int, private val body: ResponseBody) {
    fun body(): Body = Body(body)

    /** The answer's body; reading it fails with an unchecked I/O error. */
    class Body(private val body: ResponseBody) {
        fun bytes(): ByteArray = body.use { it.bytes() }
    }
}

class HttpException(val code: Int, message: String?) : RuntimeException("HTTP $code $message")
