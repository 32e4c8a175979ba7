/*
 * Wraps AlertDialog.Builder so callers get a titled two-button dialog, shown at once, and handle
 * both answers through one listener.
 */
package com.example.administrator.huaxinsiproject.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtils {

    /**
     * Both methods must be implemented even when only one is needed; the dialog closes itself
     * after either button.
     */
    public interface OnClickListener {
        void onPositive();

        void onNegative();
    }

    /**
     * A two-button confirm dialog: 确定 calls onPositive, 取消 calls onNegative.
     */
    public static void showDialog(Context context, String title, String message, final OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A listener is required, because it is called here without a null check.
                        listener.onPositive();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onNegative();
                    }
                })
                .show();
    }
}
