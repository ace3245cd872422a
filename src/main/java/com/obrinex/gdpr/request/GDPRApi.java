/*
 * A Retrofit interface whose single GET uses the given domain as the full request URL and adds
 * lang and api_key as query parameters.
 */
package com.obrinex.gdpr.request;

import com.ssd.rest.Response;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The policy server's one call: the policy parameters for a language, at the given domain.
 */
interface GDPRApi {
    @GET
    Response getData(@Url String privacyDomain, @Query("lang") String language, @Query("api_key") String publicApiKey);
}
