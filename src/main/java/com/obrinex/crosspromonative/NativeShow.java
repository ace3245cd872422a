/*
 * Attaches a native banner layout to a container view and closes it when a matching event arrives.
 * The constructor checks that the container belongs to the given activity and closes banners
 * already in the container. It then adds the new layout, reports it shown and starts its cross
 * timer before registering a stopper. The stopper merges dismiss and failure event streams, takes
 * the first match, and on the main thread detaches the layout and reports it closed. Stoppers live
 * in a static weak map keyed by layout, so clearing or replacing a layout disposes its old
 * subscription.
 */
package com.obrinex.crosspromonative;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.obrinex.rxbase.Rx;
import com.obrinex.rxbase.Wrapper;
import com.obrinex.utils.Logger;
import com.obrinex.utils.Views;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.WeakHashMap;

public class NativeShow {
    private static final String TAG = "eco-native-presenter";
    /**
     * Weak keys let a layout that is no longer referenced elsewhere drop out of the map together
     * with its subscription entry.
     */
    private static final Map<SubstrateLayout, Disposable> STOPPERS = new WeakHashMap<>();

    public NativeShow(String banner_id, String instance_id, Activity activity, SubstrateLayout view, ViewGroup parentViewController) {


        // On a mismatch the constructor logs and returns before any view is touched.
        if (!activity.equals(parentViewController.getContext())) {
            Logger.e(TAG, "View Controller context is not a context of the current activity");
            return;
        }

        if (!(view instanceof SubstrateLayout)) {
            Logger.e(TAG, "Content View is not valid");
            return;
        }
        // Close banners already shown in this container
        closeChildrenOfViewController(parentViewController,instance_id);
        // A view that still has a parent cannot be added to another ViewGroup, so it is detached
        // first.
        Views.removeFromParent(view);

        parentViewController.addView(view);

        (view).getBanner().setBackgroundColor(Color.TRANSPARENT);

        view.itemShown(TAG,instance_id);

        view.getOptions();
        view.getAnalyticData();

        view.getCross().setOnClickListener(v -> view.itemCrossClicked(TAG, instance_id));

                        view.startCrossTimer();


// Close the banner on the first matching dismiss or failure event
                        stopper(view, instance_id, banner_id);


                    }


    private void stopper(SubstrateLayout view, String instance_id, String banner_id) {

        // The first stream matches dismisses naming this instance, the second matches dismisses
        // with no event_name at all, and the third matches failures for this banner_id.
        Disposable stopper = Observable.mergeArray(

                Rx.subscribe("item_dismiss")
                        .filter(data -> data.get("type").equals("native"))
                        .filter(data -> data.containsKey("event_name"))
                        .filter(data -> data.get("event_name").equals(instance_id))
                        .doOnNext(data -> Logger.d(TAG, "item closed by event")),


                Rx.subscribe("item_dismiss")
                        .filter(data -> data.get("type").equals("native"))
                        .filter(data -> !data.containsKey("event_name"))
                        .doOnNext(data -> Logger.d(TAG, "item closed by event")),


                Rx.subscribe("item_failed")
                        .filter(data -> data.get("type").equals("native"))
                        .filter(data -> data.get("banner_id").equals(banner_id))
                        .doOnNext(data -> Logger.d(TAG, "item closed by error"))

        )
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(data -> closeBanner(view, instance_id))
                .subscribe(
                        data -> {
                            // Thanks to take(1), this runs at most once per stopper.
                            Logger.d(TAG, "stopper task has been completed");

                        },

                        error -> Wrapper.ecoErrorSend(TAG, error)
                );
        // A second stopper for the same layout disposes the first, so only the newest subscription
        // stays live for it.
        Disposable previous = STOPPERS.put(view, stopper);
        if (previous != null) {
            previous.dispose();
        }
    }


    private void closeChildrenOfViewController(ViewGroup viewController, String instance_id) {
        for (int x = 0; x < viewController.getChildCount(); x++) {
            if (viewController.getChildAt(x) instanceof SubstrateLayout) {
                // The stopper is disposed before closing, so a later event cannot report this
                // layout closed a second time.
                Disposable old = STOPPERS.remove(viewController.getChildAt(x));
                if (old != null) {
                    old.dispose();
                }
                closeBanner((SubstrateLayout) viewController.getChildAt(x), instance_id);
            }
        }
    }

    /**
     * instanceId here is the caller's instance, which for cleared children is the new banner's id
     * rather than their own.
     */
    private void closeBanner(SubstrateLayout layout, String instanceId) {

        Views.removeFromParent(layout);
        layout.itemClosed(TAG,instanceId);


    }


}
