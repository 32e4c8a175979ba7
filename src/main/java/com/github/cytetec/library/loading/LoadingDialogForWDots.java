/*
 * A title-less dialog whose only content is three dots in a 24sp text view. It is not registered
 * with LoadDialog, so LoadDialog.show and dismiss do not reach it.
 */
package com.github.cytetec.library.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

/**
 * Loading indicator drawn as a row of dots.
 */
public class LoadingDialogForWDots extends Dialog {

    public LoadingDialogForWDots(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView dots = new TextView(context);
        dots.setText("● ● ●");
        dots.setTextSize(24);
        setContentView(dots);
    }
}
