/*
 * A stateless Function that builds CPFSPreferenceExtras from a String-keyed map by handing the map
 * to a static method on CPFSOptionsParser.
 */
package com.obrinex.crosspromofs.options.parser;

import com.obrinex.crosspromofs.options.CPFSPreferenceExtras;

import io.reactivex.functions.Function;

import java.util.Map;

final class PreferenceExtraParseFunction
    implements Function<Map<String, Object>, CPFSPreferenceExtras>
{
    /**
     * Eagerly created single instance; because the class has no fields, sharing it carries nothing
     * from one call to the next.
     */
    private static final PreferenceExtraParseFunction instance =
        new PreferenceExtraParseFunction();

    public static Function<Map<String, Object>, CPFSPreferenceExtras> create()
    {
        return instance;
    }

    @Override
    public CPFSPreferenceExtras apply(
        final Map<String, Object> map
    )
        throws Exception
    {
        return CPFSOptionsParser._lambda$preferenceExtra$2(map);
    }

    private PreferenceExtraParseFunction()
    {
        // no-op
    }
}
