/*
 * A click listener that holds a dialog, a string and a context given at construction, for use by
 * its native onClick. The static block must run before any click so that method is bound.
 */
package com.talverex.yjmh.ui.Tool;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import npdcc0.DtcLoader;
import npdcc0.hidden.Hidden0;

public final class tool$$ExternalSyntheticLambda0 implements View.OnClickListener {
    public final Dialog f$0;
    public final String f$1;
    public final Context f$2;

    // Binds the native implementation of onClick.
    static {
        DtcLoader.registerNativesForClass(31, tool$$ExternalSyntheticLambda0.class);
        Hidden0.special_clinit_31_20(tool$$ExternalSyntheticLambda0.class);
    }

    /**
     * Stores the arguments unchanged in the three final fields, in the same order as the first
     * three parameters of tool._lambda$ld$0.
     */
    public tool$$ExternalSyntheticLambda0(Dialog dialog, String text, Context context) {
        this.f$0 = dialog;
        this.f$1 = text;
        this.f$2 = context;
    }

    @Override
    public final native void onClick(View view);
}
