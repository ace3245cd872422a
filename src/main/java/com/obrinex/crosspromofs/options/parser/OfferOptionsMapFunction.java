/*
 * A stateless Function from a String-keyed map to another map, whose result comes entirely from a
 * static method on CPFSOptionsParser; create returns the one eagerly built instance.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Function;

import java.util.Map;

final class OfferOptionsMapFunction
    implements Function<Map<String, Object>, Map<String, Object>>
{
    private static final OfferOptionsMapFunction instance =
        new OfferOptionsMapFunction();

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
        return CPFSOptionsParser._lambda$offerOptions$36(response);
    }

    private OfferOptionsMapFunction()
    {
        // no-op
    }
}
