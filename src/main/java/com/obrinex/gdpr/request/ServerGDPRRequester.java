/*
 * Fetches GDPR parameters from a privacy server and passes the parsed result to
 * arrivalOfParameters. The first call to request starts one fetch from the main privacy domain on
 * an IO thread, and later calls are ignored. Each fetch creates a GDPRApi through HttpRequester,
 * reads the response body as JSON, turns it into a map, then validates it and builds GDPRParams
 * from it. Failures feed new domains into resetPolicyRequest: an HTTP error on the main domain
 * falls back to the reserve domain, and any other error retries the main domain after ten seconds.
 */
package com.obrinex.gdpr.request;

import com.obrinex.rxbase.Rx;
import com.obrinex.rxbase.exceptions.EcoParametersParsingException;
import com.obrinex.utils.DictionaryUtils;
import com.obrinex.utils.Logger;
import com.ssd.rest.HttpException;
import com.ssd.rest.HttpRequester;
import com.ssd.rest.Response;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class ServerGDPRRequester implements GDPRRequest {

    private final static String TAG = "eco-gdpr-request";
    private final RequestData requestData;
    /**
     * Carries the domain for every fetch after the first one; errorHandling pushes domains here to
     * fall back or retry.
     */
    private final PublishSubject<String> resetPolicyRequest = PublishSubject.create();
    private PublishSubject<Object> request = PublishSubject.create();

    public ServerGDPRRequester(RequestData requestData) {
        this.requestData = requestData;

        //Request data from server only one time
        request.take(1)
                .observeOn(Schedulers.io())
                .throttleFirst(10, TimeUnit.SECONDS)
                .doOnNext(object -> resetGDPRParamsObservable(requestData.getMainPrivacyDomain()))
                .subscribe(
                        response -> {
                        },
                        error -> Logger.e(TAG, error)
                );

        // Each emitted domain starts a new fetch, so with non-HTTP errors the retry keeps
        // repeating every ten seconds until a fetch succeeds.
        resetPolicyRequest
                .observeOn(Schedulers.io())
                .doOnNext(event -> Logger.v(TAG, "Reset request to policy with url= " + event))
                .subscribe(event -> resetGDPRParamsObservable(event));
    }

    @Override
    public void request() {
        // Only the emission matters, since take(1) in the constructor drops every emission after
        // the first.
        request.onNext("");
    }

    /**
     * Fetches parameters from the given domain; a success is published to arrivalOfParameters, and
     * a failure goes to errorHandling with the same domain so it can pick the next step.
     */
    private void resetGDPRParamsObservable(String privacyDomain) {
        Single
                .just(new HttpRequester())
                .map(requester -> requester.create(GDPRApi.class))
                .map(request -> request.getData(
                        privacyDomain,
                        requestData.getLanguage(),
                        requestData.getPublicApiKey())
                )
                .flatMap(this::responseToParams)
                .doOnSuccess(params -> arrivalOfParameters.onNext(params))
                .subscribe(
                        params -> {
                        },
                        error -> errorHandling(privacyDomain, error)
                );
    }

    private void errorHandling(String privacyDomain, Throwable error) {
        Logger.e(TAG, "errorHandling", error);
        // An HTTP error on the reserve domain fails the main-domain check and skips the else
        // branch, so fetching stops there.
        if (error instanceof HttpException) {
            //An HTTP error on the main domain falls back once to the reserve domain
            if (privacyDomain.equals(requestData.getMainPrivacyDomain()))  {
                resetPolicyRequest.onNext(requestData.getReservePrivacyDomain());
            }
        }
        else {
            Observable
                    .timer(10, TimeUnit.SECONDS)
                    .subscribe(
                            object -> resetPolicyRequest.onNext(requestData.getMainPrivacyDomain()),
                            err -> Logger.e(TAG, err)
                    );
            Rx.publish("gdpr_error_response", TAG);
        }
    }

    private Single<GDPRParams> responseToParams(Response response) {
        // Reads the whole body into memory and decodes it with the platform default charset; any
        // failure in parsing, validation or building is rethrown as EcoParametersParsingException
        // tagged gdpr_params_response.
        return Single.just(response.body().bytes())
                .map(String::new)
                .doOnSuccess(body -> Logger.v(TAG, "Response with gdpr params : " + body))
                .map(JSONObject::new)
                .map(DictionaryUtils::toMap)
                .map(this::buildParameters)
                .doOnError(exception -> Logger.e(TAG, exception.getMessage()))
                .onErrorResumeNext(throwable ->
                        Single.error(new EcoParametersParsingException(throwable.getMessage(), "gdpr_params_response")));
    }

    private GDPRParams buildParameters(Map<String, Object> map) {
        ParametersBuilder builder = new ParametersBuilder();
        // Validation runs on the same map before build; anything it throws is wrapped by
        // responseToParams.
        builder.validateParameters(map);
        return builder.build(map);
    }
}
