/*
 * Builds a dialog that cannot be cancelled by the user, with a scrollable main text, an optional
 * second text line, and OK and Cancel areas whose labels and click listeners the caller supplies.
 * The constructors chain from the label-taking one down to the theme-taking one, which stores the
 * listeners and texts. onCreate then inflates the layout and applies them. The padding flag is
 * read only in onCreate, so it must be set before the dialog is first created.
 */
package com.example.administrator.huaxinsiproject.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.huaxinsiproject.R;
import com.github.cytetec.library.utils.DensityUtils;

/**
 * 用于显示知识问答形式的dialog
 */
public class CustomDialogForJRSJ extends Dialog {

    /**
     * Attached to the OK area as given; nothing here dismisses the dialog on OK, so the caller's
     * listener must call dismiss if the dialog should close.
     */
    private View.OnClickListener onClickOk;
    private View.OnClickListener onClickCancel;
    /**
     * Main text for the tv_dialog_content view; when empty or null the layout's own text stays.
     */
    private String content;
    /**
     * Secondary text for the tv_content view; inside onCreate a local variable with the same name
     * holds the view that shows content instead.
     */
    private String tvContent;
    /**
     * Read once in onCreate, so changing it after the views are built does not change their
     * padding.
     */
    private boolean isPadding;
    private View view;
    private Context context;
    /**
     * Label overrides for the OK and Cancel texts; empty or null keeps the labels from the layout.
     */
    private String positive;
    private String nagetive;

    public CustomDialogForJRSJ(Context context, int theme, String content, String tvContent, View.OnClickListener onClickOk, View.OnClickListener onClickCancel) {
        super(context, theme);
        this.onClickOk = onClickOk;
        // A null cancel listener is replaced with one that only dismisses, because
        // setCancelable(false) removes the back key as a way to close the dialog.
        if (onClickCancel == null) {
            this.onClickCancel = new View.OnClickListener() {

                @Override

                public void onClick(View v) {
                    dismiss();
                }

            };
        } else {
            this.onClickCancel = onClickCancel;
        }
        this.content = content;
        this.tvContent = tvContent;
        this.context = context;
    }

    public CustomDialogForJRSJ(Context context, String content, String tvContent, View.OnClickListener onClickOk, View.OnClickListener onClickCancel) {
        // Passes empty strings for both labels, so the layout's default OK and Cancel texts stay.
        this(context, content, tvContent, "", onClickOk, "", onClickCancel);
        this.context = context;
        this.tvContent = tvContent;
    }

    public CustomDialogForJRSJ(Context context, String content, String tvContent, String positiveText, View.OnClickListener onClickOk, String negativeText, View.OnClickListener onClickCancel) {
        // Uses the CustomDialog2 theme; setting the labels after the chained call returns works
        // because they are read only in onCreate.
        this(context, R.style.CustomDialog2, content, tvContent, onClickOk, onClickCancel);
        this.positive = positiveText;
        this.nagetive = negativeText;
        this.tvContent = tvContent;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.quesiton_dialog_custom_dialog);
        TextView tvContent = (TextView) findViewById(R.id.tv_dialog_content);
        TextView textViewContent = (TextView) findViewById(R.id.tv_content);
        if (!TextUtils.isEmpty(content))
            tvContent.setText(content);

        if (isPadding) {
            tvContent.setPadding(DensityUtils.dip2px(context, 10), DensityUtils.dip2px(context, 10), DensityUtils.dip2px(context, 10), DensityUtils.dip2px(context, 10));
        }
        // Lets the main text scroll inside its view when it is longer than the space the layout
        // gives it.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // GONE rather than INVISIBLE, so an absent second text takes no space in the layout.
        if (!TextUtils.isEmpty(this.tvContent)) {
            textViewContent.setVisibility(View.VISIBLE);
            textViewContent.setText(this.tvContent);
        } else {
            textViewContent.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(positive))
            ((TextView)findViewById(R.id.tv_ok)).setText(positive);

        if (!TextUtils.isEmpty(nagetive))
            ((TextView)findViewById(R.id.tv_cancle)).setText(nagetive);

        // Listeners go on the layout containers rather than the label TextViews, so the whole area
        // responds to a tap.
        findViewById(R.id.layout_dialog_ok).setOnClickListener(onClickOk);
        findViewById(R.id.layout_dialog_cancel).setOnClickListener(onClickCancel);
        //点击外面不取消弹窗
        setCanceledOnTouchOutside(false);
        // Also stops the back key from cancelling, so the dialog closes only when a listener or
        // other code calls dismiss.
        setCancelable(false);

    }

    /**
     * Call before the dialog is first shown; with true, onCreate pads all four sides of the main
     * text by DensityUtils.dip2px(context, 10).
     */
    public void setPadding(boolean padding) {
        isPadding = padding;
    }
}
