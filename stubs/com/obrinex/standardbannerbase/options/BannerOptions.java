// Stand-in for the SDK maker's standard banner options (standardbannerbase module, not served by any registry): a standard banner has none.
package com.obrinex.standardbannerbase.options;

import com.obrinex.adfactory.options.AdOptionsCluster;

public class BannerOptions implements AdOptionsCluster {
}
