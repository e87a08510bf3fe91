// Stands in for ReLinker's loader (com.getkeepsafe.relinker, not on the class path): loads a native
// library, handing on to the platform's System.loadLibrary.
package com.getkeepsafe.relinker;

import android.content.Context;

public class ReLinkerInstance {
    /** Loads library; version is not used by the platform loader. */
    public void loadLibrary(Context context, String library, String version) {
        System.loadLibrary(library);
    }
}
