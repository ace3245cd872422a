/*
 * A stateless Predicate on a String-keyed map whose answer is decided wholly by a static method on
 * CPFSOptionsParser; create hands out one shared instance.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class OfferOptionsMapPredicate
    implements Predicate<Map<String, Object>>
{
    private static final OfferOptionsMapPredicate instance =
        new OfferOptionsMapPredicate();

    public static Predicate<Map<String, Object>> create()
    {
        return instance;
    }

    @Override
    public boolean test(
        final Map<String, Object> response
    )
        throws Exception
    {
        return CPFSOptionsParser._lambda$offerOptions$35(response);
    }

    private OfferOptionsMapPredicate()
    {
        // no-op
    }
}
