/*
 * Contract for validating a fetched config under a name key with its providers. Results arrive on
 * separate streams, either as an error string or as an applied config.
 */
package com.obrinex.sadmanager.config;

import com.obrinex.acsconfig.ACSProvider;
import com.obrinex.acsconfig.AcsConfig;

import io.reactivex.Observable;

import java.util.List;

/**
 * Takes the smartads configs from the ACS module: validates a fetched one, then reports each
 * update or failure.
 */
interface IConfigManager {
    void requestValidation(String nameKey, AcsConfig acsConfig, List<ACSProvider> providers);

    Observable<String> errorUpdateConfig();

    Observable<IUpdateConfig> successUpdateConfig();
}
