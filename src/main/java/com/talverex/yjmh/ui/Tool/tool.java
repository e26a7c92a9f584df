/*
 * Static methods whose bodies are all native, bound by the static block during class
 * initialization, so none can run before it. Two of them take the fields of the click listeners
 * plus the clicked View.
 */
package com.talverex.yjmh.ui.Tool;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import npdcc0.DtcLoader;
import npdcc0.hidden.Hidden0;

public class tool {
    /**
     * One Context held for the whole class, separate from the context parameters the methods
     * receive.
     */
    private static Context context;

    // Binds the native implementations of this class's methods.
    static {
        DtcLoader.registerNativesForClass(33, tool.class);
        Hidden0.special_clinit_33_100(tool.class);
    }

    public static native void downloadVideo(String videoUrl);

    public static native void clipboardCopy(Context context, String text);

    public static native Dialog ld(Context context, String link, int pd, String cmd, String isVideo);

    public static native String getMString(String name, String string);

    public static native void st(String name, int value);

    public static native void ob(Context context, String str);

    /**
     * Callers must catch or propagate PackageManager.NameNotFoundException.
     */
    public static native void checkupdate(Context context) throws PackageManager.NameNotFoundException;

    static native void _lambda$ld$1(Dialog dialog, View view);

    /**
     * The parameters follow the field order of the three-field listener, then the View.
     */
    static native void _lambda$ld$0(Dialog dialog, String text, Context context, View view);
}
