/*
 * Relays GDPR events from the Rx message bus to registered PolicyListener callbacks. The
 * constructor forwards bus topics into static subjects shared by every instance; subscribeEvent
 * merges one stream per event type for a listener and keeps its Disposable so unsubscribeEvent can
 * stop it. Accepted values are routed by being "base" or "register", error and revoked pass their
 * string on, and ready and shown carry no payload.
 */
package com.obrinex.gdpr;

import android.util.Pair;

import com.obrinex.rxbase.Rx;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.ReplaySubject;

import java.util.HashMap;
import java.util.Map;

final class GDPRCallbackHandler {
  private static String TAG = "eco-gdpr-callback";

  /**
   * A replay subject, so a listener subscribed late still receives every accepted value emitted
   * earlier; the behavior subjects below give a new listener only their latest value.
   */
  private static ReplaySubject<String> policyAccepted = ReplaySubject.create();
  private static BehaviorSubject<String> policyError = BehaviorSubject.create();
  private static BehaviorSubject<String> policyRevoked = BehaviorSubject.create();
  private static BehaviorSubject<Boolean> policyReady = BehaviorSubject.create();
  private static BehaviorSubject<Boolean> policyShown = BehaviorSubject.create();
  Map<PolicyListener, Disposable> subscribedListeners;

  GDPRCallbackHandler() {
    subscribedListeners = new HashMap<>();
    // Both accepted topics feed one subject; the filters below pass only "base" or "register", so
    // any other string reaches no callback.
    Observable.merge(Rx.subscribe("policy_accepted", String.class),
        Rx.subscribe("non_eu_policy_accepted", String.class))
        .doOnNext(policyAccepted::onNext)
        .subscribe();
    Rx.subscribe("policy_error", String.class).doOnNext(policyError::onNext).subscribe();
    Rx.subscribe("policy_revoked", String.class).doOnNext(policyRevoked::onNext).subscribe();
    Rx.subscribe("policy_ready").doOnNext(m -> policyReady.onNext(true)).subscribe();
    Rx.subscribe("policy_shown").doOnNext(m -> policyShown.onNext(true)).subscribe();
  }

  void subscribeEvent(PolicyListener listener) {
    // The merged stream runs until disposed; its disposable is stored with the listener as key.
    subscribedListeners.put(listener, Observable.mergeArray(
        basePolicyAccepted(listener),
        registerPolicyAccepted(listener),
        policyError(listener),
        policyRevoked(listener),
        policyReady(listener),
        policyShown(listener))
        .subscribe());
  }

  public void unsubscribeEvent(PolicyListener listener) {
    // The listener must have gone through subscribeEvent first; otherwise get returns null and
    // dispose throws NullPointerException.
    subscribedListeners.get(listener).dispose();
  }

  private Observable<Pair<String, PolicyListener>> basePolicyAccepted(PolicyListener listener) {
    // Observable.just completes after its one item, but combineLatest keeps that item and pairs it
    // with each later subject value, so the callback runs once per matching event.
    return Observable.combineLatest(policyAccepted.filter(s -> s.equals("base")),
        Observable.just(listener),
        (v, g) -> Pair.create(v, g)).doOnNext(p -> p.second.onPolicyAccepted(p.first));
  }

  private Observable<Pair<String, PolicyListener>> registerPolicyAccepted(PolicyListener listener) {
    return Observable.combineLatest(policyAccepted.filter(s -> s.equals("register")),
        Observable.just(listener),
        (v, g) -> Pair.create(v, g)).doOnNext(p -> p.second.onPolicyAccepted(p.first));
  }

  private Observable<Pair<String, PolicyListener>> policyError(PolicyListener listener) {
    return Observable.combineLatest(policyError, Observable.just(listener),
        (v, g) -> Pair.create(v, g)).doOnNext(p -> p.second.onPolicyError(p.first));
  }

  private Observable<Pair<String, PolicyListener>> policyRevoked(PolicyListener listener) {
    return Observable.combineLatest(policyRevoked, Observable.just(listener),
        (v, g) -> Pair.create(v, g)).doOnNext(p -> p.second.onPolicyRevoked(p.first));
  }

  private Observable<PolicyListener> policyReady(PolicyListener listener) {
    // The boolean is dropped; the combiner returns only the listener, whose callback is invoked
    // with no arguments.
    return Observable.combineLatest(policyReady, Observable.just(listener), (r, p) -> p)
        .doOnNext(PolicyListener::onPolicyReady);
  }

  private Observable<PolicyListener> policyShown(PolicyListener listener) {
    return Observable.combineLatest(policyShown, Observable.just(listener), (r, p) -> p)
        .doOnNext(PolicyListener::onPolicyShown);
  }
}
