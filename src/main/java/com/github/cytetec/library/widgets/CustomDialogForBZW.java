/*
 * Shows a modal dialog with a content text, an optional second text, three mutually exclusive
 * price options and OK/cancel areas, and records which option the user picked. The constructors
 * only store strings and listeners. onCreate inflates the layout, wires the views and then calls
 * isOrNoSelected, which clears the options and attaches their click handlers. The chosen value
 * lives in priceForPublic and is read back through getPrice. setPadding only has an effect if
 * called before onCreate runs, because the flag is read nowhere else.
 */
package com.github.cytetec.library.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.cytetec.library.R;
import com.github.cytetec.library.utils.DensityUtils;

public class CustomDialogForBZW extends Dialog {
	private View.OnClickListener onClickOk;
	private View.OnClickListener onClickCancel;
	private String content;
	private String nagetive;
	private String positive;
	private Context context;
	private View view;
	/**
	 * These public colours are applied by the option handlers: orange marks the selected option's
	 * two labels and gray marks the other four.
	 */
	public int textGray = Color.argb(255, 138, 138, 138);
	public int textOrange = Color.argb(255, 254, 98, 70);
	/**
	 * 0 means no option is chosen. The option handlers set it to 3, 5 or 10, and both the close
	 * icon and isOrNoSelected reset it to 0.
	 */
	private int priceForPublic=0;//选择的价格   默认0
	private boolean isPadding;
	private String tvContent;

	public CustomDialogForBZW(Context context, int theme, String content,
			String tvContent, View.OnClickListener onClickOk,
			View.OnClickListener onClickCancel) {
		super(context, theme);
		this.onClickOk = onClickOk;
		// A null cancel listener is replaced by one that only dismisses the dialog, so the cancel
		// area still closes it.
		if (onClickCancel == null) {
			this.onClickCancel = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CustomDialogForBZW.this.dismiss();
				}
			};
		} else {
			this.onClickCancel = onClickCancel;
		}
		this.content = content;
		this.tvContent = tvContent;
		this.context = context;
	}

	public CustomDialogForBZW(Context context, String content,
			String tvContent, View.OnClickListener onClickOk,
			View.OnClickListener onClickCancel) {
		// Empty button labels keep the layout's own texts, because onCreate only overrides a label
		// when its string is non-empty.
		this(context, content, tvContent, "", onClickOk, "", onClickCancel);
		this.context = context;
		this.tvContent = tvContent;
	}

	public CustomDialogForBZW(Context context, String content,
			String tvContent, String positiveText,
			View.OnClickListener onClickOk, String nagetiveText,
			View.OnClickListener onClickCancel) {
		// Uses the library's CustomDialog style as the theme. The chained constructor already
		// stores content, tvContent, the listeners and context, so the assignments below repeat
		// those values.
		this(context, R.style.CustomDialog, content, tvContent, onClickOk,
				onClickCancel);

		this.positive = positiveText;
		this.nagetive = nagetiveText;
		this.tvContent=tvContent;
		this.context = context;

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_custom_for_bzw_dialog);
		
		// This local shadows the tvContent field. This view shows content, while the field's text
		// is read below as this.tvContent and goes into textViewContent.
		TextView tvContent = ((TextView) this.findViewById(R.id.tv_dialog_content));
		TextView textViewContent = ((TextView) this.findViewById(R.id.tv_content));
		
		TextView tv3 = ((TextView) this.findViewById(R.id.tv_3));
		TextView tv3p = ((TextView) this.findViewById(R.id.tv_3p));
		TextView tv5= ((TextView) this.findViewById(R.id.tv_5));
		TextView tv5p = ((TextView) this.findViewById(R.id.tv_5p));
		TextView tv10= ((TextView) this.findViewById(R.id.tv_10));
		TextView tv10p = ((TextView) this.findViewById(R.id.tv_10p));
		
		// The back arrow only dismisses and leaves the current choice as it is, while the close
		// icon also resets the choice to 0.
		ImageView iv_top_back=((ImageView) this.findViewById(R.id.iv_top_back));
		ImageView iv_top_xx=((ImageView) this.findViewById(R.id.iv_top_xx));
		iv_top_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CustomDialogForBZW.this.dismiss();
			}
		});
		iv_top_xx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				priceForPublic=0;
				CustomDialogForBZW.this.dismiss();
			}
		});
		

		final LinearLayout llThree=(LinearLayout) this.findViewById(R.id.ll_three);
		final LinearLayout llFive=(LinearLayout) this.findViewById(R.id.ll_five);
		final LinearLayout llTen=(LinearLayout) this.findViewById(R.id.ll_ten);
		
		// Runs before any text is set: it resets all three options to unselected and installs
		// their handlers.
		isOrNoSelected(tv3, tv3p, tv5, tv5p, tv10, tv10p, llThree, llFive, llTen);
		
		if (!TextUtils.isEmpty(content))
			tvContent.setText(content);
		
		// Adds 10 dp on every side, converted to pixels for the current screen density.
		if(isPadding)
			tvContent.setPadding(DensityUtils.dip2px(context, 10), DensityUtils.dip2px(context, 10), DensityUtils.dip2px(context, 10), DensityUtils.dip2px(context, 10));
		
		// Lets long content scroll inside its TextView.
		tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
		if (!TextUtils.isEmpty(this.tvContent)) {
			textViewContent.setVisibility(View.VISIBLE);
			textViewContent.setText(this.tvContent);
		} else {
			textViewContent.setVisibility(View.GONE);
		}
		
		if(!TextUtils.isEmpty(positive))
			((TextView) this.findViewById(R.id.tv_ok)).setText(positive);
		if(!TextUtils.isEmpty(nagetive))
			((TextView) this.findViewById(R.id.tv_cancle)).setText(nagetive);
		// The OK listener is attached as given, so a null one leaves the OK area with no handler;
		// whether OK closes the dialog is up to that listener.
		this.findViewById(R.id.layout_dialog_ok).setOnClickListener(onClickOk);
		this.findViewById(R.id.layout_dialog_cancel).setOnClickListener(
				onClickCancel);
		// With both settings off, neither the back key nor an outside tap closes the dialog; only
		// the back arrow, the close icon or the listeners can.
		this.setCanceledOnTouchOutside(false);
		this.setCancelable(false);
	}

	/**
	 * Takes the label pair and container of each option. Each handler selects its own container
	 * and labels, deselects the other six views, recolours all six labels and stores 3, 5 or 10.
	 * For example, tapping llFive after llThree turns the 3 labels gray, turns the 5 labels orange
	 * and sets the price to 5.
	 */
	public void isOrNoSelected( final TextView tv3, final TextView tv3p,
			 final TextView tv5, final TextView tv5p,
			 final TextView tv10, final TextView tv10p,
			 
			 final LinearLayout llThree,
			 final LinearLayout llFive,
			 final LinearLayout llTen
			 ){
		// Calling this again clears any earlier choice, but only the selected state is reset here,
		// not the text colours.
		priceForPublic=0;
		llThree.setSelected(false);
		llFive.setSelected(false);
		llTen.setSelected(false);
	
		
		tv3.setSelected(false);
		tv3p.setSelected(false);

		tv5.setSelected(false);
		tv5p.setSelected(false);
	
		tv10.setSelected(false);
		tv10p.setSelected(false);
		

		llThree.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				llThree.setSelected(true);
				tv3.setSelected(true);
				tv3p.setSelected(true);
       
				
			    llFive.setSelected(false);
				tv5.setSelected(false);
				tv5p.setSelected(false);
			
			    llTen.setSelected(false);
				tv10.setSelected(false);
				tv10p.setSelected(false);
				//改变文字颜色
				tv3.setTextColor(textOrange);
				tv3p.setTextColor(textOrange);
				tv5.setTextColor(textGray);
				tv5p.setTextColor(textGray);
				tv10.setTextColor(textGray);
				tv10p.setTextColor(textGray);
				priceForPublic=3;
			}
		});
		llFive.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				llThree.setSelected(false);
				tv3.setSelected(false);
				tv3p.setSelected(false);


				llFive.setSelected(true);
				tv5.setSelected(true);
				tv5p.setSelected(true);
			
				llTen.setSelected(false);
				tv10.setSelected(false);
				tv10p.setSelected(false);
				//改变文字颜色
				tv3.setTextColor(textGray);
				tv3p.setTextColor(textGray);
				tv5.setTextColor(textOrange);
				tv5p.setTextColor(textOrange);
				tv10.setTextColor(textGray);
				tv10p.setTextColor(textGray);
				priceForPublic=5;
			}
		});
		llTen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				llThree.setSelected(false);
				tv3.setSelected(false);
				tv3p.setSelected(false);


				llFive.setSelected(false);
				tv5.setSelected(false);
				tv5p.setSelected(false);
			
				llTen.setSelected(true);
				tv10.setSelected(true);
				tv10p.setSelected(true);
				//改变文字颜色
				tv3.setTextColor(textGray);
				tv3p.setTextColor(textGray);
				tv5.setTextColor(textGray);
				tv5p.setTextColor(textGray);
				tv10.setTextColor(textOrange);
				tv10p.setTextColor(textOrange);
				priceForPublic=10;
			}
		});
		getPrice();
	}
	/**
	 * 获取选择的价格
	 */
	public int getPrice(){
		// Returns 0 until one of the three options is tapped, and again after the close icon
		// resets it.
		return priceForPublic;
	}

	/**
	 * Takes effect only if called before the dialog is created, since onCreate is the only reader
	 * of the flag.
	 */
	public void setPadding(boolean isPadding) {
		this.isPadding=isPadding;
	}
}
