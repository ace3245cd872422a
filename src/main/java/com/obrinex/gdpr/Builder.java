/*
 * Builds one GDPR facade from a JSON config and an activity stream. build pushes the activity
 * stream and config into the static init subject, and a static subscription takes only the first
 * pair and runs createObjects. createObjects zips storage, parameters, presenter and requester
 * into a GDPRHandler, passes it to GDPRHandler.init, maps it through GDPRFacade.getInstance and
 * publishes the result on the handler subject that build blocks on.
 */
package com.obrinex.gdpr;

import android.app.Activity;
import android.util.Pair;

import com.obrinex.gdpr.preference.GDPRPreferenceApi;
import com.obrinex.gdpr.preference.GDPRPreferenceStorage;
import com.obrinex.gdpr.request.GDPRRequest;
import com.obrinex.gdpr.request.RequestData;
import com.obrinex.gdpr.request.ServerGDPRRequester;
import com.obrinex.gdpr.support.SupportParameters;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import org.json.JSONObject;

final class Builder {
  private static final String TAG = "eco-gdpr-buildHandler";
  /**
   * Behavior subject, so every build call, including later ones, receives the facade produced from
   * the first call's inputs.
   */
  private static BehaviorSubject<GDPRFacade> handler = BehaviorSubject.create();
  private static BehaviorSubject<Pair<BehaviorSubject<Activity>, JSONObject>> init =
      BehaviorSubject.create();

  static {
    // take(1) means only the first pair pushed by build is used; the config and activity stream
    // from any later call are ignored.
    init.take(1L).doOnNext(p -> createObjects(p.first, p.second)).subscribe();
  }

  private static void createObjects(BehaviorSubject<Activity> activity, JSONObject config) {
    PublishSubject<GDPRPreferenceApi> storage = PublishSubject.create();
    PublishSubject<SupportParameters> parameters = PublishSubject.create();
    PublishSubject<Presenter> presenter = PublishSubject.create();
    PublishSubject<GDPRRequest> request = PublishSubject.create();
    // The handler is built once all four parts have been emitted
    Observable.zip(storage, parameters, presenter, request, Builder::createGDPRStatic)
        .take(1)
        .doOnNext(GDPRHandler::init)
        .map(GDPRFacade::getInstance)
        .subscribe(o -> handler.onNext(o));

    // The zip subscription is made before any onNext here; PublishSubject does not replay, so
    // emitting first would drop values and zip would never fire.
    presenter.onNext(createPresenter(activity));
    parameters.onNext(createSupportParameters(config));
    // Storage and requester need a real Activity, so they wait for the first one the stream emits;
    // until then zip lacks two inputs and build stays blocked.
    activity.take(1)
        .doOnNext(a -> storage.onNext(createGDPRPreferenceStorage(a)))
        .doOnNext(a -> request.onNext(createGDPRRequestHandler(a, config)))
        .subscribe(activity1 -> Logger.v("", ""));
  }

  private static GDPRPreferenceApi createGDPRPreferenceStorage(Activity activity) {
    return new GDPRPreferenceStorage(activity);
  }

  private static GDPRRequest createGDPRRequestHandler(Activity activity, JSONObject config) {
    RequestData data = new RequestData(config, getLanguage(activity));
    return new ServerGDPRRequester(data);
  }

  private static Presenter createPresenter(BehaviorSubject<Activity> activity) {
    return new Presenter(activity);
  }

  private static SupportParameters createSupportParameters(JSONObject supportParams) {
    return new SupportParameters(supportParams);
  }

  synchronized GDPRFacade build(JSONObject option, BehaviorSubject<Activity> activity) {
    init.onNext(Pair.create(activity, option));
    // Blocks the caller until the facade exists, which needs the activity subject to have emitted;
    // synchronized so concurrent callers wait in turn.
    return handler.blockingFirst();
  }

  private static GDPRHandler createGDPRStatic(GDPRPreferenceApi storageApi,
      SupportParameters parameters, Presenter presenter, GDPRRequest requester) {
    return new GDPRHandler(storageApi, parameters, presenter, requester);
  }

  /**
   * For a locale string such as "en_US" this returns "EN".
   */
  private static String getLanguage(Activity activity) {
    return activity.getResources()
        .getConfiguration().locale.toString()
        .substring(0, 2).toUpperCase();
  }
}
