/*
 * A stateless Function from one String-keyed map to another, computed entirely by a static method
 * on CPFSOptionsParser; create returns the single instance built at class load.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Function;

import java.util.Map;

final class AdOptionsMapFunction
    implements Function<Map<String, Object>, Map<String, Object>>
{
    private static final AdOptionsMapFunction instance =
        new AdOptionsMapFunction();

    public static Function<Map<String, Object>, Map<String, Object>> create()
    {
        return instance;
    }

    @Override
    public Map<String, Object> apply(
        final Map<String, Object> response
    )
        throws Exception
    {
        return CPFSOptionsParser._lambda$adOptions$29(response);
    }

    private AdOptionsMapFunction()
    {
        // no-op
    }
}
