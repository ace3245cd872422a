// Stand-in for the SDK maker's ad resource manager (resourcemanager module, not served by any registry): a download's answer.
package com.obrinex.resourcemanager;

public interface IResultLoadListener {
    void onResultLoadFile(String path);

    void onErrorLoadFile(String message);
}
