// Stand-in for the casting SDK (not served; what it talks to are devices): only what LeCast uses, its answers computed from the receivers on the network (devices.CastReceiver) and their state.
package com.hpplay.sdk.source.browse.api;

/** An ad; the stand-in's ad service loads none. */
public class AdInfo {
}
