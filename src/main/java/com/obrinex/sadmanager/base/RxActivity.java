/*
 * Base activity that republishes its create, start, resume and destroy callbacks on public
 * subjects, passing itself as the value.
 */
package com.obrinex.sadmanager.base;

import android.app.Activity;
import android.os.Bundle;

import io.reactivex.subjects.PublishSubject;

/**
 * An activity whose lifecycle steps are streams, for the ad screens' subscriptions to follow.
 */
public abstract class RxActivity extends Activity {
    /**
     * A PublishSubject does not replay, so a subscriber only sees steps emitted after it
     * subscribes. The subjects exist from construction, before onCreate runs.
     */
    public final PublishSubject<Activity> onCreated = PublishSubject.create();
    public final PublishSubject<Activity> onStarted = PublishSubject.create();
    public final PublishSubject<Activity> onResumed = PublishSubject.create();
    public final PublishSubject<Activity> onDestroyed = PublishSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The super call runs first, so subscribers get an activity that has already finished its
        // platform step.
        super.onCreate(savedInstanceState);
        onCreated.onNext(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        onStarted.onNext(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumed.onNext(this);
    }

    @Override
    protected void onDestroy() {
        // The subjects are never completed here, so subscribers must dispose themselves after
        // onDestroyed.
        super.onDestroy();
        onDestroyed.onNext(this);
    }
}
