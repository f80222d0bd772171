// Stand-in for Cling (not served), in its plainest form: only what TouPing and DeviceDisplay use, handing on to jUPnP.
package org.fourthline.cling.support.model.item;

import org.fourthline.cling.support.model.DIDLObject;
import org.fourthline.cling.support.model.Res;

public class AudioItem extends DIDLObject {

    public AudioItem(String id, String parentID, String title, String creator, Res... resources) {
        super(new org.jupnp.support.model.item.AudioItem(id, parentID, title, creator, resources));
    }
}
