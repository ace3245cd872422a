/*
 * Publishes a consent-closed map on gdprClosed by one of two paths. If a policy closed, accepted
 * or non-EU event arrives before default_ready turns true, it is forwarded at once. Once
 * default_ready arrives, the next resumed activity forwards the latest policy event instead. Each
 * gdprClosed emission resets gdprDefaultReady to false. Both subjects replay their latest value to
 * new subscribers, and getInstance returns a shared instance.
 */
package com.obrinex.adfactory.gdpr;

import com.obrinex.rxbase.ActivityCallback;
import com.obrinex.rxbase.Rx;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Map;

public final class AdFActoryGDPRHandler {

    protected static final String TAG = "eco-ad-factory-gdpr";
    private final BehaviorSubject<Map<String, Object>> gdprClosed = BehaviorSubject.create();

    /**
     * Starts false, so the takeUntil in awaitForNonEuPolicyAccepted stops only on a later true.
     */
    private final BehaviorSubject<Boolean> gdprDefaultReady = BehaviorSubject.createDefault(false);


    private static AdFActoryGDPRHandler instance;

    public BehaviorSubject<Map<String, Object>> getGdprClosed() {
        return gdprClosed;
    }

    public BehaviorSubject<Boolean> getGdprDefaultReady() {
        return gdprDefaultReady;
    }

    public AdFActoryGDPRHandler(){

        awaitForNonEuPolicyAccepted();
        awaitForDefaultReady();
    }

        private void awaitForNonEuPolicyAccepted(){
        getNon_eu_policy_accepted()
                .takeUntil(gdprDefaultReady.filter(aBoolean -> aBoolean))
                .doOnNext(map->Logger.v(TAG, "gdpr showing no need"))
                .doOnNext(map->gdprClosed.onNext(map))
                .subscribe(map->Logger.v(TAG, "gdpr showing no need"));
    }

    private void awaitForDefaultReady(){
        // Every default_ready value, false included, starts a wait for activity resumes.
        // withLatestFrom drops resumes that come before any policy event, and take(1) ends the
        // chain after the first forwarded map.
        Rx.subscribeOnComputation("default_ready",Boolean.class)
                .doOnNext(b -> gdprDefaultReady.onNext(b))
                .doOnNext(b -> Logger.v(TAG, "awaitForPolicy_ready->" + b))
                .flatMap(b -> ActivityCallback.onResumed
                        .doOnNext(activity->Logger.v(TAG,"acrivity onResumed:"+activity.getLocalClassName()))
                        .withLatestFrom(getNon_eu_policy_accepted(),(activity,map)->map))
                .take(1)
                .doOnNext(map->gdprClosed.onNext(map))
                .subscribe(map->Logger.v(TAG, "gdpr closed"));

        gdprClosed.observeOn(Schedulers.computation())
                .doOnNext(map->gdprDefaultReady.onNext(false))
                .subscribe();


    }


    // first of the policy closed / accepted / non-EU accepted events
    private Observable<Map<String, Object>> getNon_eu_policy_accepted(){
        return
                Observable.merge(
                        Rx.subscribeOnComputation("policy_closed"),
                        Rx.subscribeOnComputation("policy_accepted"),
                        Rx.subscribeOnComputation("non_eu_policy_accepted")
                )
                .take(1)
                .doOnNext(map->Logger.v(TAG, "getNon_eu_policy_accepted :"+map.get("id")))
                ;
    }




    /**
     * Synchronized so that concurrent first calls create only one instance. The constructor stays
     * public, so direct construction bypasses this method.
     */
    public static synchronized AdFActoryGDPRHandler getInstance() {
        if (instance == null) {
            instance = new AdFActoryGDPRHandler();
        }
        return instance;
    }


}
