/*
 * Builds a dialog with a spinner over a line of text. It keeps, for each Context, a weak handle to
 * the first such dialog, so the static show and dismiss calls can reach it from anywhere that
 * holds the same context.
 */
package com.github.cytetec.library.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loading indicator: a spinner over a line of text. The first dialog made for a context is the one
 * that show(context) and dismiss(context) act on, so a screen and its fragments share one.
 */
public class LoadDialog extends Dialog {

    /**
     * WeakHashMap drops an entry once its context is collected. The dialog is held weakly too,
     * because it holds its own context, and a strong value would keep that key reachable so the
     * entry would never clear.
     */
    private static final Map<Context, WeakReference<LoadDialog>> DIALOGS = new WeakHashMap<>();

    public LoadDialog(Context context, boolean canNotCancel, String tipMsg) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With canNotCancel true, back cannot close the dialog; a touch outside never closes it.
        setCancelable(!canNotCancel);
        setCanceledOnTouchOutside(false);
        // Sets 24dp of padding, which is 48 pixels at density 2.0.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(tipMsg);
        layout.addView(text);
        setContentView(layout);
        // Later dialogs for the same context are not registered, so show and dismiss keep acting
        // on the first one.
        if (find(context) == null) {
            DIALOGS.put(context, new WeakReference<>(this));
        }
    }

    public static LoadDialog find(Context context) {
        WeakReference<LoadDialog> ref = DIALOGS.get(context);
        return ref == null ? null : ref.get();
    }

    public static void show(Context context) {
        LoadDialog dialog = find(context);
        // Does nothing when no dialog is registered, when it is already showing, or when its
        // activity is finishing.
        if (dialog != null && !dialog.isShowing()
                && !(context instanceof Activity && ((Activity) context).isFinishing())) {
            dialog.show();
        }
    }

    public static void dismiss(Context context) {
        LoadDialog dialog = find(context);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
