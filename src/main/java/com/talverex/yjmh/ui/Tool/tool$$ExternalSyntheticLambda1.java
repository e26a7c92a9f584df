/*
 * A click listener that keeps a single dialog for its native onClick. Its static block binds that
 * method when the class initializes.
 */
package com.talverex.yjmh.ui.Tool;

import android.app.Dialog;
import android.view.View;

import npdcc0.DtcLoader;
import npdcc0.hidden.Hidden0;

public final class tool$$ExternalSyntheticLambda1 implements View.OnClickListener {
    public final Dialog f$0;

    // Binds the native implementation of onClick.
    static {
        DtcLoader.registerNativesForClass(32, tool$$ExternalSyntheticLambda1.class);
        Hidden0.special_clinit_32_20(tool$$ExternalSyntheticLambda1.class);
    }

    /**
     * The dialog matches the first parameter of tool._lambda$ld$1.
     */
    public tool$$ExternalSyntheticLambda1(Dialog dialog) {
        this.f$0 = dialog;
    }

    @Override
    public final native void onClick(View view);
}
