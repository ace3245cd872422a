package com.obrinex.adfactory.options.parser;

import android.app.Activity;

import com.obrinex.adfactory.options.AdOptionsCluster;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Reads an ad kind's options from the config dictionary into its options cluster.
 */
public abstract class AdOptionsParser {
    protected final Activity activity;

    protected AdOptionsParser(Activity activity) {
        this.activity = activity;
    }

    protected abstract void parse(AdOptionsCluster adOptionsCluster, Observable<Map<String, Object>> optionsObs);

    public Observable<AdOptionsCluster> optionsWithDictionary(Map<String, Object> options, AdOptionsCluster cluster) {
        parse(cluster, Observable.just(options));
        return Observable.just(cluster);
    }
}
