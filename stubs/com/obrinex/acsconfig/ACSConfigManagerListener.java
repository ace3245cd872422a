// Stand-in for the SDK maker's ACS (remote config) module (not served by any registry): what a fetch reports.
package com.obrinex.acsconfig;

import java.util.List;

public interface ACSConfigManagerListener {
    void didFetchConfigForProviders(AcsConfig acsConfig, List<ACSProvider> providers);

    void didFailToFetchConfigWithErrorForProviders(String error, List<ACSProvider> providers);

    void didUpdateConfigForProviders(AcsConfig acsConfig, List<String> providerKeys);
}
