// Stand-in for Cling (not served), in its plainest form: only what TouPing and DeviceDisplay use, handing on to jUPnP.
package org.fourthline.cling.support.model;

/** A DIDL-Lite object: jUPnP's, seen through Cling's names. */
public abstract class DIDLObject {

    private final org.jupnp.support.model.DIDLObject object;

    protected DIDLObject(org.jupnp.support.model.DIDLObject object) {
        this.object = object;
    }

    public String getId() {
        return object.getId();
    }

    public String getParentID() {
        return object.getParentID();
    }

    public boolean isRestricted() {
        return object.isRestricted();
    }

    public String getTitle() {
        return object.getTitle();
    }

    public String getCreator() {
        return object.getCreator();
    }

    /**
     * Gives jUPnP's Class, not Cling's nested DIDLObject.Class.
     */
    public org.jupnp.support.model.DIDLObject.Class getClazz() {
        return object.getClazz();
    }

    public Res getFirstResource() {
        return (Res) object.getFirstResource();
    }
}
