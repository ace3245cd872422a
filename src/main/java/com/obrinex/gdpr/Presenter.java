/*
 * Opens the base or register policy screen once an Activity is available. The bundle's type picks
 * the screen class, then the first Activity the subject holds or later emits launches that screen
 * on the main thread with the bundle attached as an extra.
 */
package com.obrinex.gdpr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obrinex.gdpr.activity.GDPRBaseActivity;
import com.obrinex.gdpr.activity.GDPRRegisterActivity;
import com.obrinex.utils.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

final class Presenter {

    private static String TAG = "eco-gdpr-presenter";
    BehaviorSubject<Activity> bsActivity = BehaviorSubject.create();

    Presenter(BehaviorSubject<Activity> bsActivity){
        // Replaces the default subject so this presenter follows the caller's activity stream.
        this.bsActivity = bsActivity;
    }

    void showPrivacyContent(Bundle bundle) {
        // Any type other than base opens GDPRRegisterActivity; a bundle without a type string
        // throws NullPointerException here.
        Class c = bundle.getString("type").equals(GDPRManager.BASE_FIELD) ?
                GDPRBaseActivity.class :
                GDPRRegisterActivity.class;
        bsActivity
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(activity -> showContent(bsActivity.getValue(), bundle, c))
                .subscribe(activity -> Logger.v(TAG, "Show privacy content with " + bundle.toString()));
    }

    private void showContent(Activity activity, Bundle bundle, Class c){
        Intent intent = new Intent(activity , c);
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
    }
}
