/*
 * Coordinates consent for two privacy policies, a base one and a register one, by linking RxJava
 * subjects to event topics sent and received through Rx. init() must run once; it seeds the auth
 * flag, loads stored accept statuses and URLs, and then subscribes every pipeline. Policy
 * parameters arrive either directly or after an error-response event. Whichever arrives first
 * marks the handler ready, publishes and stores the URLs, and may show content through the
 * presenter. Accept events set and persist the status subjects, while the facade methods publish
 * show or accept events and read the shared static state.
 */
package com.obrinex.gdpr;

import android.app.Activity;
import android.os.Bundle;

import com.obrinex.gdpr.activity.GDPRBaseActivity;
import com.obrinex.gdpr.activity.GDPRRegisterActivity;
import com.obrinex.gdpr.preference.GDPRPreferenceApi;
import com.obrinex.gdpr.request.GDPRParams;
import com.obrinex.gdpr.request.GDPRRequest;
import com.obrinex.gdpr.support.SupportParameters;
import com.obrinex.rxbase.ActivityCallback;
import com.obrinex.rxbase.Rx;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class GDPRHandler implements Facade {
    static final String TAG = "eco-gdpr-manager-static";

    private GDPRPreferenceApi gdprPreferenceStorage;
    private final SupportParameters parameters;
    private final Presenter presenter;
    private final GDPRRequest gdprRequest;

    /**
     * These subjects are static, so every instance and every subscription made by init() shares
     * the same latest values; each replays its last value to new subscribers.
     */
    static BehaviorSubject<GDPRParams> gdprParams;
    static BehaviorSubject<GDPRParams> gdprParamsSuccessAfterError;
    static BehaviorSubject<Boolean> gdprBaseStatus;
    static BehaviorSubject<Boolean> gdprRegisterStatus;
    static BehaviorSubject<Boolean> authGdpr;
    static BehaviorSubject<Boolean> policyReadyStatus;
    static BehaviorSubject<String> registerText;

    /**
     * False until the first parameters are handled in handleReady; show and accept pipelines check
     * it to ignore early events.
     */
    private static BehaviorSubject<Boolean> gdprReady;
    private static BehaviorSubject<Activity> activityBH;
    private static BehaviorSubject<Boolean> isRegisterActive;

    public static final String GDPR_ERROR_RESPONSE = "gdpr_error_response";

    static {
        gdprParams = BehaviorSubject.create();
        gdprParamsSuccessAfterError = BehaviorSubject.create();

        gdprBaseStatus = BehaviorSubject.create();
        gdprRegisterStatus = BehaviorSubject.create();

        authGdpr = BehaviorSubject.create();
        policyReadyStatus = BehaviorSubject.createDefault(false);
        registerText = BehaviorSubject.createDefault("");

        gdprReady = BehaviorSubject.createDefault(false);
        activityBH = BehaviorSubject.create();
        isRegisterActive = BehaviorSubject.createDefault(false);

        // Holds the most recently created or resumed activity; distinctUntilChanged drops a resume
        // of the instance that was just created, so showDefault is not triggered twice for it.
        Observable.merge(ActivityCallback.onCreated, ActivityCallback.onResumed)
            .distinctUntilChanged()
            .subscribe(activity -> activityBH.onNext(activity));

        // True from the register activity's creation until its destruction, matched by comparing
        // local class name with canonical name; showDefault waits for it to be false.
        Observable.merge(
            ActivityCallback.onCreated
                .filter(a -> a.getLocalClassName().equals(GDPRRegisterActivity.class.getCanonicalName()))
                .map(a -> true),
            ActivityCallback.onDestroyed
                .filter(a -> a.getLocalClassName().equals(GDPRRegisterActivity.class.getCanonicalName()))
                .map(a -> false)
        )
            .distinctUntilChanged()
            .subscribe(b -> isRegisterActive.onNext(b));
    }

    GDPRHandler(GDPRPreferenceApi gdprPreferenceStorage, SupportParameters parameters,
        Presenter presenter, GDPRRequest gdprRequest) {

        this.gdprPreferenceStorage = gdprPreferenceStorage;
        this.parameters = parameters;
        this.presenter = presenter;
        this.gdprRequest = gdprRequest;
    }

    /**
     * showDefault seeds both status subjects from preferences before the base and register
     * pipelines subscribe, so their take(1) reads the stored status rather than waiting for a
     * later change.
     */
    void init() {
        setAuth();
        showDefault();
        handleReady();

        gdprBase();
        gdprBaseRequest();
        gdprBaseAccepted();
        gdprBaseShow();

        gdprRegister();
        gdprRegisterRequest();
        gdprRegisterAccepted();
        gdprRegisterShow();
    }

    /**
     * Set once from parameters; later filters read it through getValue().
     */
    private void setAuth() {
        authGdpr.onNext(parameters.isAuthGdpr());
    }

    /**
     * Each of the first two pipelines forwards one parameter set into its own subject and stops
     * once the other subject emits. The direct path fills gdprParams. The error path waits for a
     * GDPR_ERROR_RESPONSE event and then fills gdprParamsSuccessAfterError.
     */
    void handleReady() {
        GDPRRequest.arrivalOfParameters
            .observeOn(Schedulers.io())
            .doOnNext(p -> gdprParams.onNext(p))
            .takeUntil(gdprParamsSuccessAfterError)
            .take(1)
            .subscribe();

        Rx.subscribeOnComputation(GDPR_ERROR_RESPONSE)
            .flatMap(a -> GDPRRequest.arrivalOfParameters)
            .observeOn(Schedulers.io())
            .doOnNext(p -> gdprParamsSuccessAfterError.onNext(p))
            .takeUntil(gdprParams)
            .take(1)
            .subscribe();

        // Only the first value from either subject is handled. It sets readiness, stores the
        // register text, publishes and saves URLs and sends policy_ready. When show_on_start is
        // false, it reports the base policy as accepted for a non-EU user without showing
        // anything. Errors end silently.
        Observable.merge(gdprParamsSuccessAfterError, gdprParams)
            .take(1)
            .observeOn(Schedulers.io())
            .doOnNext(p -> gdprReady.onNext(true))
            .doOnNext(p -> policyReadyStatus.onNext(true))
            .doOnNext(p -> registerText.onNext(p.getRegisterText()))
            .doOnNext(this::saveGdprParams)
            .doOnNext(this::sendReadyStatusToEvent)
            .doOnNext(p -> { if (!p.getShowOnStart()) Rx.publish("non_eu_policy_accepted", TAG, "base"); })
            .subscribe(a -> {}, t -> {});
    }

    /**
     * Takes the first base acceptance that comes after readiness, because withLatestFrom drops
     * events seen before gdprReady is true. Each parameter value then sets the base status, and it
     * is persisted only when show_on_start is true.
     */
    void gdprBase() {
        Rx.subscribe("policy_accepted", String.class)
            .filter(t -> t.equals("base"))
            .withLatestFrom(gdprReady.filter(b -> b), (t, b) -> t)
            .take(1)
            .flatMap(a -> Observable.merge(gdprParams, gdprParamsSuccessAfterError))
            .doOnNext(t -> gdprBaseStatus.onNext(true))
            .doOnNext(t -> saveAcceptedStatusBasePrivacy(t.getShowOnStart()))
            .subscribe(t -> {}, t -> {});
    }

    /**
     * A stored acceptance is announced once at startup so listeners learn of it.
     */
    void gdprBaseAccepted() {
        gdprBaseStatus.take(1)
            .filter(b -> b)
            .doOnNext(b -> Rx.publish("policy_accepted", TAG, "base"))
            .subscribe(b -> {}, t -> {});
    }

    /**
     * If the stored status is false, parameters are requested once; a later acceptance does not
     * trigger another request.
     */
    void gdprBaseRequest() {
        gdprBaseStatus.take(1)
            .filter(b -> b != true)
            .doOnNext(b -> gdprRequest.request())
            .subscribe(b -> {}, t -> {});
    }

    /**
     * Each show event first replays known outcomes: a prior acceptance, or a non-EU acceptance
     * when show_on_start is false. Display then needs gdprParams to hold a value (withLatestFrom),
     * readiness, no acceptance yet and show_on_start true.
     */
    void gdprBaseShow() {
        Rx.subscribe("show_policy_content")
            .doOnNext(m -> {
                // Despite its name, this is true only when parameters exist and show_on_start is
                // false.
                boolean showOnStart = gdprParams.hasValue() ? !gdprParams.getValue().getShowOnStart() : false;
                if (gdprBaseStatus.getValue().equals(true)) Rx.publish("policy_accepted", TAG, "base");
                else if (showOnStart) {
                    Rx.publish("non_eu_policy_accepted", TAG, "base");
                }
            })
            .withLatestFrom(gdprParams, (map, p) -> map)
            .filter(m -> gdprReady.getValue())
            .doOnError(t -> Rx.publish("policy_error", TAG, "base"))
            .filter(m -> !gdprBaseStatus.getValue())
            .flatMap(a -> gdprParams)
            .filter(p -> p.getShowOnStart())
            .doOnNext(p -> showPrivacyContent("base", p))
            .subscribe(t -> {}, t -> Logger.e(TAG, "show base policy content error"));
    }

    /**
     * Unlike the base pipeline, this one is not gated on readiness; the first register acceptance
     * is stored at once.
     */
    void gdprRegister() {
        Rx.subscribe("policy_accepted", String.class)
            .filter(t -> t.equals("register"))
            .take(1)
            .doOnNext(p -> gdprRegisterStatus.onNext(true))
            .doOnNext(p -> gdprPreferenceStorage.setRegisterPolicyAcceptStatus())
            .subscribe(p -> {}, t -> {});
    }

    private void gdprRegisterAccepted() {
        gdprRegisterStatus.take(1)
            .filter(b -> b)
            .doOnNext(b -> Rx.publish("policy_accepted", TAG, "register"))
            .subscribe(b -> {}, t -> {});
    }

    /**
     * zipWith waits until authGdpr emits true, and it is set only in setAuth, so with auth
     * disabled no request is made. A request goes out only when the stored register status is
     * false.
     */
    private void gdprRegisterRequest() {
        gdprRegisterStatus.take(1)
            .zipWith(authGdpr.filter(a -> a), (status, auth) -> status)
            .doOnNext(b ->
                Logger.d(TAG, "registerStatus = " + b + "\t auth = " + authGdpr.getValue())
            )
            .filter(b -> b != true)
            .doOnNext(b -> {
                gdprRequest.request();
            })
            .subscribe(b -> {}, t -> Logger.e(TAG, "request to policy error"));
    }

    /**
     * Replays a stored acceptance, then shows register content only when ready, auth is enabled
     * and the policy is not yet accepted, using parameters from either subject.
     */
    void gdprRegisterShow() {
        Rx.subscribe("show_register_policy_content")
            .doOnNext(m -> {
                if (gdprRegisterStatus.getValue().equals(true)) Rx.publish("policy_accepted", TAG, "register");
            })
            .filter(m -> gdprReady.getValue())
            .doOnError(t -> Rx.publish("policy_error", TAG, "register"))
            .filter(m -> authGdpr.getValue())
            .filter(m -> !gdprRegisterStatus.getValue())
            .flatMap(m -> Observable.merge(gdprParams, gdprParamsSuccessAfterError))
            .doOnNext(p -> showPrivacyContent("register", p))
            .subscribe(p -> {}, t -> Logger.e(TAG, "show register policy content error"));
    }

    /**
     * If put fails, the error is logged and the event is still published with the object as it
     * stands.
     */
    private void sendReadyStatusToEvent(GDPRParams gdprParams) {
        final JSONObject json = new JSONObject();
        try {
            json.put("show_on_start", gdprParams.getShowOnStart());
        }
        catch (JSONException e) {
            e.printStackTrace();
            Logger.e(TAG, "Ошибка при отправке POLICY_READY" + e.getMessage());
        }
        Rx.publish("policy_ready", TAG, json);
    }

    /**
     * Acceptance is persisted only when show_on_start is true; with false, nothing is stored and
     * the accepted state lives only in gdprBaseStatus.
     */
    private void saveAcceptedStatusBasePrivacy(boolean isBaseStart) {
        boolean status = false;
        if (isBaseStart) {
            status = true;
        }

        if (status) {
            gdprPreferenceStorage.setBasePolicyAcceptStatus();
        }
    }

    /**
     * URLs are published and then saved, so the facade getters later return the stored copies.
     */
    private void saveGdprParams(GDPRParams gdprParams) {
        Rx.publish("privacy_url", TAG, gdprParams.getPrivacyUrl());
        Rx.publish("eula_url", TAG, gdprParams.getEulaUrl());
        Rx.publish("tos_url", TAG, gdprParams.getTosUrl());

        gdprPreferenceStorage.savePrivacyUrl(gdprParams.getPrivacyUrl());
        gdprPreferenceStorage.saveEulaUrl(gdprParams.getEulaUrl());
        gdprPreferenceStorage.saveTosUrl(gdprParams.getTosUrl());
    }

    /**
     * Three sources feed the default window: direct parameters, parameters re-emitted whenever an
     * activity other than the two GDPR ones comes up (skip(1) drops the first combined value,
     * which would repeat the direct one), and after-error parameters. switchMap holds each value
     * until the register activity is inactive, and a newer value replaces a pending one. Example:
     * with show_on_start true, mode "default" and no acceptance, the base window shows on arrival
     * and again on each new ordinary activity until the base status turns true.
     */
    void showDefault() {
        Observable.merge(
            gdprParams,
            // Вытаскиваем дефолтный случай, когда показывается стандартное окно
            Observable.combineLatest(
                gdprParams,
                activityBH
                    .filter(a -> !a.getLocalClassName().equals(GDPRBaseActivity.class.getCanonicalName()))
                    .filter(a -> !a.getLocalClassName().equals(GDPRRegisterActivity.class.getCanonicalName())),
                (p, aBH) -> p
            )
            .skip(1),
            gdprParamsSuccessAfterError
        )
        .switchMap(gdprParams ->
            isRegisterActive.filter(b -> b != true).map(a -> gdprParams).take(1)
        )
        .takeUntil(gdprBaseStatus.filter(s -> s))
        .observeOn(Schedulers.computation())
        .subscribeOn(Schedulers.computation())
        .filter(g -> g.getShowOnStart())
        .filter(g -> !gdprBaseStatus.getValue())
        .filter(g -> isDefaultPrivacyShown())
        .doOnNext(g -> Rx.publish("default_ready", TAG, true))
        .doOnNext(g -> showPrivacyContent("base", g))
        .subscribe(g -> Logger.d(TAG, "show default privacy content"));;

        // Runs after the subscription above, so a stored true base status ends the default
        // pipeline through takeUntil at once.
        loadFromPreference();
    }

    private boolean isDefaultPrivacyShown() {
        return "default".equals(parameters.getGdprSupport());
    }

    private void loadFromPreference() {
        gdprBaseStatus.onNext(gdprPreferenceStorage.getBasePolicyAcceptStatus());
        gdprRegisterStatus.onNext(gdprPreferenceStorage.getRegisterPolicyAcceptStatus());

        Rx.publish("privacy_url", TAG, gdprPreferenceStorage.getPrivacyUrl());
        Rx.publish("eula_url", TAG, gdprPreferenceStorage.getEulaUrl());
        Rx.publish("tos_url", TAG, gdprPreferenceStorage.getTosUrl());
    }

    /**
     * Packs the parameter texts and the policy type ("base" or "register") into a Bundle for the
     * presenter.
     */
    void showPrivacyContent(String type, GDPRParams params) {

        final Bundle step = new Bundle();
        step.putString("privacy_url", params.getPrivacyUrl());
        step.putString("start_text", params.getStartText());
        step.putString("key_link", params.getKeyLink());
        step.putString("title", params.getTitle());
        step.putString("type", type);

        step.putString("agree_button", params.getAgreeButton());
        step.putString("disagree_button", params.getDisagreeButton());
        step.putString("ok_button", params.getOkButton());
        step.putString("back_button", params.getBackButton());

        step.putString("button_mode", params.getButtonMode());
        presenter.showPrivacyContent(step);
    }

    /**
     * Only in "custom" mode; in "default" mode showDefault shows the content by itself.
     */
    @Override
    public void showPolicyContent() {
        if (parameters.getGdprSupport().equals("custom")) {
            Rx.publish("show_policy_content", TAG);
        }
    }

    @Override
    public void showRegisterPolicyContent() {
        if (parameters.isAuthGdpr()) {
            Rx.publish("show_register_policy_content", TAG);
        }
    }

    /**
     * Empty until parameters are handled.
     */
    @Override
    public String getRegisterText() {
        return registerText.getValue();
    }

    @Override
    public String getPrivacyUrl() {
        return gdprPreferenceStorage.getPrivacyUrl();
    }

    @Override
    public String getEulaUrl() {
        return gdprPreferenceStorage.getEulaUrl();
    }

    @Override
    public String getTosUrl() {
        return gdprPreferenceStorage.getTosUrl();
    }

    @Override
    public boolean isPolicyReady() {
        return gdprReady.getValue();
    }

    /**
     * Принята ли регистрационная политика
     * @return true - если принята
     * false - если не принята
     */
    @Override
    public boolean isRegisterPolicyAccepted() {
        boolean isAccepted = gdprPreferenceStorage.getRegisterPolicyAcceptStatus();
        return isAccepted;
    }

    /**
     * Принята ли базовая политика
     * @return true - если принята
     * false - если не принята
     */
    @Override
    public boolean isBasePolicyAccepted() {
        boolean isAccepted = gdprPreferenceStorage.getBasePolicyAcceptStatus();
        return isAccepted;
    }

    /**
     * Example: no parameters yet and not accepted gives true; show_on_start false gives false; a
     * stored acceptance always gives false.
     */
    @Override
    public boolean isBasePolicyRequired() {
        boolean isNeedShow = gdprParams.hasValue() ? gdprParams.getValue().getShowOnStart() : true;
        isNeedShow = isBasePolicyAccepted() ? false : isNeedShow;

        return isNeedShow;
    }

    @Override
    public boolean isRegisterPolicyRequired() {
        boolean isNeedShow = isRegisterPolicyAccepted() ? false : parameters.isAuthGdpr();
        return isNeedShow;
    }

    /**
     * Ignored outside "custom" mode, and gdprBase also drops it until readiness.
     */
    @Override
    public void acceptBasePolicy() {
        if (parameters.getGdprSupport().equals("custom")) {
            Rx.publish("policy_accepted", TAG, "base");
        }
    }

    @Override
    public void acceptRegisterPolicy() {
        Rx.publish("policy_accepted", TAG, "register");
    }

    /**
     * Reads only gdprParams, so it returns "" when parameters came through the after-error path.
     */
    @Override
    public String getBaseText() {
        return gdprParams.hasValue() ? gdprParams.getValue().getStartText() : "";
    }
}
