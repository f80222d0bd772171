// Stand-in for seamless (Cling's utilities, not served): jUPnP's MimeType.
package org.seamless.util;

public class MimeType extends org.jupnp.util.MimeType {

    public MimeType(String type, String subtype) {
        super(type, subtype);
    }
}
