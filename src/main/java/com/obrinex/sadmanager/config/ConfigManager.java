/*
 * Connects the smart-ads module to the ACS remote-config service and publishes ready-to-use ad
 * configurations. The constructor registers a listener and requests the configured providers. A
 * fetch result is narrowed to the "smartads" and "smartads_behaviour" providers and validated: a
 * new ad loader is built and given time to preload before the waiting config is applied. A later
 * update event turns the behaviour JSON into a SmartAdsBehavior and emits it through
 * successUpdateConfig, and failures reach errorUpdateConfig. The smartAds, loader and available
 * fields are shared between validation and updates.
 */
package com.obrinex.sadmanager.config;

import android.util.Pair;

import com.obrinex.acsconfig.ACSConfigManager;
import com.obrinex.acsconfig.ACSConfigManagerListener;
import com.obrinex.acsconfig.ACSProvider;
import com.obrinex.acsconfig.ACSProviderConfig;
import com.obrinex.acsconfig.AcsConfig;
import com.obrinex.sadmanager.ContentAvailableHandler;
import com.obrinex.sadmanager.loading.SmartAdLoader;
import com.obrinex.sadmanager.smartads.SmartAds;
import com.obrinex.sadmanager.smartadsbehavior.SmartAdsBehavior;
import com.obrinex.sadmanager.smartadsbehavior.bannerSpace.BannerSpace;
import com.obrinex.sadmanager.smartadsbehavior.flow.Flow;
import com.obrinex.sadmanager.smartadsbehavior.settings.content.ContentSettings;
import com.obrinex.sadmanager.smartadsbehavior.settings.global.ContentGlobalSettings;
import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.DictionaryUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.SingleSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigManager implements IConfigManager {
	static String TAG = "eco-sad-config-manager";
	/**
	 * Holds pairs of error message and affected providers; as a BehaviorSubject it replays the
	 * latest pair to each new subscriber.
	 */
	BehaviorSubject<Pair<String,List<ACSProvider>>> errorUpdateConfig = BehaviorSubject.create();
	/**
	 * A BehaviorSubject, so a late subscriber to successUpdateConfig still receives the most
	 * recent configuration.
	 */
	private BehaviorSubject<IUpdateConfig> updateConfig = BehaviorSubject.create();
	/**
	 * Replaced by every validation call; requestValidation completes whichever instance is current
	 * when it starts.
	 */
	private SingleSubject<List<ACSProvider>> responseValidation = SingleSubject.create();
	/**
	 * These three are set when validation's preload finishes, and by updateConfig only while
	 * smartAds is still null; otherwise updates reuse them.
	 */
	private SmartAds smartAds;
	private SmartAdLoader loader;
	private ContentAvailableHandler available;


	private ACSConfigManagerListener acsConfigManagerListener = new ACSConfigManagerListener(){
		@Override
		public void didFetchConfigForProviders(AcsConfig acsConfig, List<ACSProvider> list) {
			Logger.v(TAG, "didFetchConfigForProviders");
			// applyWaitingConfigForProviders runs only after the validation Single succeeds, so a
			// validation that never completes leaves the waiting config unapplied.
			Observable.fromIterable(list)
				.observeOn(Schedulers.io())
				.filter(acsProvider -> acsProvider.getKeyProvider().equals("smartads_behaviour") || acsProvider.getKeyProvider().equals("smartads"))
				.toList()
				.flatMap(providers -> validation(acsConfig,providers))
				.map(ACSConfigManager::applyWaitingConfigForProviders)
				.subscribe(b -> Logger.d(TAG,"applyWaitingConfigForProviders " + b), e -> Logger.e(TAG, e.getMessage()));
		}

		@Override
		public void didFailToFetchConfigWithErrorForProviders(String s, List<ACSProvider> list) {
			Logger.v(TAG, "didFailToFetchConfigWithErrorForProviders:" + list);
            // Forwarded unfiltered; errorUpdateConfig() later drops pairs that name no smart-ads
            // provider.
            errorUpdateConfig.onNext(Pair.create(s,list));
		}

		@Override
		public void didUpdateConfigForProviders(AcsConfig acsConfig, List<String> list) {
			Logger.v(TAG, "didUpdateConfigForProviders");
			// The returned Single is lazy, so this subscription is what runs the parsing and
			// publishing; a missing provider or section is only logged.
			updateConfig(acsConfig, list).subscribe(b -> {}, e -> Logger.e(TAG, e));
		}
	};

	public ConfigManager(JSONObject config) {

		// Without an "acs" object that has "options", no listener is added and nothing is fetched.
		if(config.has("acs")){
			try {
				JSONObject acs = config.getJSONObject("acs");
				if(acs.has("options")){
					// The listener is added before the fetch, so callbacks arising from that fetch
					// reach this instance.
					ACSConfigManager.addListener(this.acsConfigManagerListener);
					ACSConfigManager.fetchConfigForProviders(getSmartAdsProviderFromOptions(acs.optJSONArray("options")));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns a fresh responseValidation subject for this call, which completes with the provider
	 * list once this validation passes.
	 */
	final Single<List<ACSProvider>> validation(AcsConfig acsConfig, List<ACSProvider> providers) {
		// The subject must be replaced before requestValidation runs, because that method captures
		// the field's current value.
		responseValidation = SingleSubject.create();
		requestValidation("smartads_behaviour",acsConfig,providers);
		return responseValidation;
	}

	final Single<List<String>> updateConfig(AcsConfig acsConfig, List<String> providers) {

		// A key counts as present if it is among the updated keys or already exists in acsConfig;
		// both are required, else the Single fails.
		boolean isContainSmartads = providers.contains("smartads") ||
			acsConfig.getConfigForProvidersKeys("smartads") != null;
		boolean isContainSmartadsBehavior = providers.contains("smartads_behaviour") ||
			acsConfig.getConfigForProvidersKeys("smartads_behaviour") != null;

		if(isContainSmartads && isContainSmartadsBehavior){
			String version = (String) acsConfig.getConfigForProvidersKeys("smartads_behaviour").getContentValue("version");
			// If any of the four sections is missing, the filter emits nothing and singleOrError
			// fails, so nothing is published.
			return Observable
				.just((JSONObject) acsConfig.getConfigForProvidersKeys("smartads_behaviour").getContentValue("config"))
				.observeOn(Schedulers.computation())
				.filter(jsonObject -> jsonObject.has("flow") && jsonObject.has("content_global_settings") && jsonObject.has("banner_space") && jsonObject.has("content_settings"))
				.singleOrError()
				.doOnSuccess(jsonObject -> {

				JSONObject flowJson 		 = jsonObject.optJSONObject("flow");
				JSONObject bannerSpaceJson   = jsonObject.optJSONObject("banner_space");
				JSONObject globalSettingJson = jsonObject.optJSONObject("content_global_settings");
				JSONObject contentSettingJson = jsonObject.optJSONObject("content_settings");

				Flow flow 			 			 = new Flow(DictionaryUtils.toMap(flowJson));
				BannerSpace bannerSpace  	     = new BannerSpace(DictionaryUtils.toMap(bannerSpaceJson));
				ContentSettings contentSettings  = new ContentSettings(DictionaryUtils.toMap(contentSettingJson));
				ContentGlobalSettings globalSett = new ContentGlobalSettings(DictionaryUtils.toMap(globalSettingJson));

				SmartAdsBehavior behavior = new SmartAdsBehavior(version,flow,bannerSpace,contentSettings, globalSett);

				// Built here only when no validation has run yet; the handler is created with true
				// here, whereas validation passes false.
				if(smartAds==null){
					JSONArray items   = (JSONArray) acsConfig.getConfigForProvidersKeys("smartads").getContentValue("items");
					this.smartAds  = new SmartAds(DictionaryUtils.toList(items));
					this.loader    = new SmartAdLoader(smartAds);
					this.available = new ContentAvailableHandler(SmartAdLoader.loaded(), true);


				}
				UpdateConfig updateConfig = new UpdateConfig(this.smartAds, behavior, this.loader, this.available);
				Logger.v(TAG, "successUpdateConfig ->" + updateConfig);
				this.updateConfig.onNext(updateConfig);

			}).map(jsonObject -> providers);
		}

		return Single.error(new RuntimeException("No smartads or smartads_behavior in config"));
	}

	@Override
	public void requestValidation(String nameKey, AcsConfig acsConfig, List<ACSProvider> providers) {
		Logger.v(TAG, "requestValidation(" + nameKey + "," + acsConfig + "," + providers + ")");
		// Kept in a local, so a later validation() replacing the field does not redirect this
		// call's result.
		SingleSubject<List<ACSProvider>> response = responseValidation;
		ACSProviderConfig currentConfig = ACSConfigManager.currentConfig().getConfigForProvidersKeys(nameKey);
		ACSProviderConfig waitingConfig = ACSConfigManager.waitingConfig().getConfigForProvidersKeys(nameKey);



		JSONObject behavior = new JSONObject();
		// When the versions differ, the behaviour comes from the incoming acsConfig's "config"
		// value; otherwise it comes from the current config's own config.
		if(!currentConfig.getVersion().equals(waitingConfig.getVersion())){//need to update
			behavior = (JSONObject) acsConfig.getConfigForProvidersKeys(nameKey).getContentValue("config");
		}else{
			behavior = (JSONObject) ACSConfigManager.currentConfig().getConfigForProvidersKeys(nameKey).getConfig();
		}

		// The ad list is always rebuilt from the incoming "smartads" items, whichever behaviour
		// source was chosen.
		JSONArray items  = (JSONArray) acsConfig.getConfigForProvidersKeys("smartads").getContentValue("items");
		try{
			SmartAds smartads  = new SmartAds(DictionaryUtils.toList(items));

		SmartAdLoader 		 loader 	= new SmartAdLoader(smartads);
		ContentAvailableHandler availableHandler= new ContentAvailableHandler(SmartAdLoader.loaded(), false);

		// Ads named by the flow's opening entries are queued to load first.
		loader.makePriorityLoadingQueue(getFirstAdTypeOrId(behavior));

		// combineLatest emits only once both the 2-second timer and priorityLoad have emitted, so
		// the swap happens after at least 2 seconds. For example, a preload finishing at 0.5 s
		// still waits until 2 s. Each further priorityLoad emission repeats the assignments.
		Observable.combineLatest(Observable.timer(2, TimeUnit.SECONDS), SmartAdLoader.priorityLoad(), (aLong, aBoolean) -> aBoolean)
			.doOnNext(b -> this.smartAds = smartads)
			.doOnNext(b -> this.loader = loader)
			.doOnNext(b -> this.available = availableHandler)
			.doOnNext(b -> response.onSuccess(providers))
			.doOnError(b -> errorUpdateConfig.onNext(Pair.create("no need to update provider["+nameKey+"] because exception error", providers)))
			.subscribe(aBoolean -> Logger.v(TAG, "validation passed for providers:" + providers),
					   error -> Logger.e(TAG, "validation error", error));
		}catch (JSONException e){
			// A malformed items array is reported as an error for these providers instead of
			// completing the validation.
			errorUpdateConfig.onNext(Pair.create("no need to update provider["+nameKey+"] because exception error", providers));
		}
	}


	/**
	 * Builds the priority loading order from behavior.flow.items[].content.items[], flattened in
	 * flow order. Leading "launch_screen" and "delay" entries are skipped, and collection stops at
	 * the next "delay". Each entry contributes its "type" if present, otherwise its "id". For
	 * example, [launch_screen, delay, banner, id:x, delay, video] gives [banner, x]. The list may
	 * be empty. It blocks the calling thread.
	 */
	private List<String> getFirstAdTypeOrId(JSONObject behavior){
		return Observable.just(behavior).filter(b -> b.has("flow"))
			.map(b -> b.optJSONObject("flow"))
			.filter(f -> f.has("items"))
			.map(f -> f.optJSONArray("items"))
				.flatMap(RxUtils::fromJsonArray)
				.filter(j -> j.has("content"))
				.map(j -> j.optJSONObject("content"))
				.filter(c -> c.has("items"))
				.map(c -> c.optJSONArray("items"))
				.flatMap(RxUtils::fromJsonArray)
				.skipWhile(c -> c.optString("type").equals("launch_screen")|| c.optString("type").equals("delay"))
				.takeWhile((JSONObject c) -> !c.optString("type").equals("delay"))
				.map(c -> c.optString((c.has("type"))?"type":"id"))
				.toList()
				// takeWhile does not emit the terminating item, so no entry is dropped
				.toObservable()
				.map(s -> s)
				.singleOrError()
				.blockingGet();
	}
	@Override
	public Observable<String> errorUpdateConfig() {
		// For example, a failure listing only an "analytics" provider is dropped, while one that
		// includes "smartads" emits its message.
		return errorUpdateConfig.filter(p -> {
            for (ACSProvider provider : p.second) {
                if(provider.getKeyProvider().equals("smartads") || provider.getKeyProvider().equals("smartads_behaviour")){
                    return true;
                }
            }
            return false;
        }).map(p -> p.first);
	}

	@Override
	public Observable<IUpdateConfig> successUpdateConfig() {
		// Exposes the subject directly, so subscribers get the last configuration and then each
		// new one.
		return updateConfig;
	}

	private List<ACSProvider> getSmartAdsProviderFromOptions(JSONArray jsonArray){
		// Each options element becomes a provider keyed by its "provider" string, carrying the
		// whole element; an empty array gives an empty list.
		return Observable.range(0, jsonArray.length())
				.map(jsonArray::getJSONObject)
				.filter(ConfigManager::checkSmartAdsProvider)
				.map(jsonObject -> new ACSProvider(jsonObject.optString("provider"),jsonObject))
				.toList()
				.blockingGet();
	}
	/**
	 * Returns true for every entry, so the filter in getSmartAdsProviderFromOptions keeps all
	 * options.
	 */
	private static boolean checkSmartAdsProvider(JSONObject jsonObject){
		return true;
	}


}
