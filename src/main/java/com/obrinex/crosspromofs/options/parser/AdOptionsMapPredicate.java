/*
 * A stateless Predicate over a String-keyed map whose verdict comes wholly from a static method on
 * CPFSOptionsParser; the one eagerly built instance is shared through create.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class AdOptionsMapPredicate
    implements Predicate<Map<String, Object>>
{
    private static final AdOptionsMapPredicate instance =
        new AdOptionsMapPredicate();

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
        return CPFSOptionsParser._lambda$adOptions$28(response);
    }

    private AdOptionsMapPredicate()
    {
        // no-op
    }
}
