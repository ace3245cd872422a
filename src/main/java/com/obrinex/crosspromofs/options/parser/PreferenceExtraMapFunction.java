/*
 * A stateless Function mapping one String-keyed map to another, with the result produced wholly by
 * a static method on CPFSOptionsParser; create returns a single shared instance.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Function;

import java.util.Map;

final class PreferenceExtraMapFunction
    implements Function<Map<String, Object>, Map<String, Object>>
{
    private static final PreferenceExtraMapFunction instance =
        new PreferenceExtraMapFunction();

    public static Function<Map<String, Object>, Map<String, Object>> create()
    {
        return instance;
    }

    @Override
    public Map<String, Object> apply(
        final Map<String, Object> map
    )
        throws Exception
    {
        return CPFSOptionsParser._lambda$preferenceExtra$1(map);
    }

    private PreferenceExtraMapFunction()
    {
        // no-op
    }
}
