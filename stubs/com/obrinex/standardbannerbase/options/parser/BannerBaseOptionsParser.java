// Stand-in for the SDK maker's standard banner options parser (standardbannerbase module, not served by any registry).
package com.obrinex.standardbannerbase.options.parser;

import android.app.Activity;

import com.obrinex.adfactory.options.AdOptionsCluster;
import com.obrinex.adfactory.options.parser.AdOptionsParser;

import io.reactivex.Observable;

import java.util.Map;

/** A standard banner has no options to read. */
public class BannerBaseOptionsParser extends AdOptionsParser {
    public BannerBaseOptionsParser(Activity activity) {
        super(activity);
    }

    @Override
    protected void parse(AdOptionsCluster adOptionsCluster, Observable<Map<String, Object>> optionsObs) {
    }
}
