package com.ixtenia.push.data.config

import java.time.Instant
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

class S3SignerTest {

    /**
     * The request of the GET Object example in the AWS Signature Version 4 documentation for S3
     * (examplebucket, test.txt, the documentation's keys, 2013-05-24 00:00:00 UTC), signed with the
     * three headers this signer sends; the documentation's example also signs a Range header.
     */
    @Test
    fun signsAKnownRequest() {
        val settings = S3Settings(
            endpoint = "https://examplebucket.s3.amazonaws.com",
            directory = "",
            accessKey = "AKIAIOSFODNN7EXAMPLE",
            secretKey = "wJalrXUtnFEMI/K7MDENG/bPxRfiCYEXAMPLEKEY",
            fileName = "test.txt",
            region = "us-east-1",
        )
        val headers = S3Signer.headers(settings, Date.from(Instant.parse("2013-05-24T00:00:00Z")))
        assertEquals(
            mapOf(
                "x-amz-date" to "20130524T000000Z",
                "x-amz-content-sha256" to "e3b0c44298fc1c149afbf4c8996fb92427ae41e4649b934ca495991b7852b855",
                "Authorization" to "AWS4-HMAC-SHA256 Credential=AKIAIOSFODNN7EXAMPLE/20130524/us-east-1/s3/aws4_request, " +
                    "SignedHeaders=host;x-amz-content-sha256;x-amz-date, " +
                    "Signature=df548e2ce037944d03f3e68682813b093763996d597cf890ca3d9037fd231eb4",
            ),
            headers,
        )
    }

    /**
     * A path-style endpoint on a port of its own: the signed path keeps the bucket and the signed
     * host keeps the port, as the client sends them (the request GET
     * http://storage.example.com:9000/examplebucket/test.txt).
     */
    @Test
    fun signsThePathAndHostTheClientSends() {
        val settings = S3Settings("http://storage.example.com:9000/examplebucket", "", "AKIAIOSFODNN7EXAMPLE",
            "wJalrXUtnFEMI/K7MDENG/bPxRfiCYEXAMPLEKEY", "test.txt")
        val authorization = S3Signer.headers(settings, Date.from(Instant.parse("2013-05-24T00:00:00Z")))["Authorization"]
        assertEquals("39d0ad495d86ca6034534c5920f72fea5a5b09ac8c3ac0bea7f638d7af844907", authorization?.substringAfter("Signature="))
    }
}
