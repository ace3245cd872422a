package com.obrinex.adfactory.options.parser;

import android.app.Activity;

import com.obrinex.adfactory.options.AdOptionsCluster;
import com.obrinex.rxbase.exceptions.EcoRuntimeException;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Reads an ad kind's options from the config dictionary into its options cluster.
 */
public abstract class AdOptionsParser {
    private final Activity activity;
    private EcoRuntimeException exception;

    protected AdOptionsParser(Activity activity) {
        this.activity = activity;
    }

    protected abstract void parse(AdOptionsCluster adOptionsCluster, Observable<Map<String, Object>> optionsObs);

    protected Activity getActivity() {
        return activity;
    }

    /** Keeps a group's parsing error; the cluster is then refused. */
    protected void setException(EcoRuntimeException exception) {
        this.exception = exception;
    }

    /** Fills the cluster from the options; fails with the last parsing error if a group failed. */
    public Observable<AdOptionsCluster> optionsWithDictionary(Map<String, Object> options, AdOptionsCluster cluster) {
        exception = null;
        parse(cluster, Observable.just(options));
        return exception != null ? Observable.error(exception) : Observable.just(cluster);
    }
}
