/*
 * Declares a callback that receives a request code and result Intent.
 */
package com.dorrobex.avm.runtime;

import android.content.Intent;

public interface ActivityResultListener {

    void onActivityResult(int requestCode, Intent result);
}
