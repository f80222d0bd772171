// Stand-in for the casting SDK (not served; what it talks to are devices): only what LeCast uses, its answers computed from the receivers on the network (devices.CastReceiver) and their state.
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.AdInfo;

public interface InteractiveAdListener {
    void onAdLoaded(AdInfo info);
}
