/*
 * Static holders for two shared states. One is a BehaviorSubject of the allowed ad kinds, which
 * starts at AllElemets and replays the latest value to each new subscriber. The other is an online
 * check. init must run with the activity subject before the check can ask the system, and
 * setAdStatus is package-private, so only this package changes the status.
 */
package com.obrinex.sadmanager;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obrinex.sadmanager.support.SAdManagerStatus;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * Which ad kinds the app allows (all until it says otherwise), and whether the device is online.
 */
public final class AdStatusHandler {
    private static final BehaviorSubject<SAdManagerStatus> adStatus = BehaviorSubject.createDefault(SAdManagerStatus.AllElemets);
    private static final InternetState internetState = new InternetState();

    private AdStatusHandler() {
    }

    static void init(BehaviorSubject<Activity> activity) {
        internetState.activity = activity;
    }

    public static BehaviorSubject<SAdManagerStatus> getAdStatus() {
        return adStatus;
    }

    static void setAdStatus(SAdManagerStatus status) {
        adStatus.onNext(status);
    }

    public static InternetState getInternetState() {
        return internetState;
    }

    /** Online or not, asked of the system each time; internetStateChanged ticks when it is asked to recheck. */
    public static final class InternetState {
        /**
         * Nothing in this class emits on this subject; it only hands the subject out.
         */
        public final PublishSubject<Integer> internetStateChanged = PublishSubject.create();
        private BehaviorSubject<Activity> activity;

        @SuppressWarnings("deprecation")
        public boolean getState() {
            // Without init, or with no current activity, the device counts as online.
            Activity current = activity == null ? null : activity.getValue();
            if (current == null) return true;
            ConnectivityManager connectivity = (ConnectivityManager) current.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
            // No active network, or an active one that is not connected, gives false.
            return network != null && network.isConnected();
        }
    }
}
