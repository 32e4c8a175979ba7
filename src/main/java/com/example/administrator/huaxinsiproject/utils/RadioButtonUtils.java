/*
 * Creates count small radio buttons inside a RadioGroup, hands the new array to an optional
 * listener, checks the first button and installs a checked-change listener on the group. The
 * listener receives the buttons after they have been added but before any of them is checked.
 */
package com.example.administrator.huaxinsiproject.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.administrator.huaxinsiproject.R;

/**
 * Holds the listener in a static field, so each call replaces the listener from the previous
 * call; the buttons stay with their own group.
 */
public class RadioButtonUtils {

    public static onRadioButtonListener mOnRadioButtonListener;

    /**
     * The callback receives the buttons just created, in the order they were added to the group.
     */
    public interface onRadioButtonListener{
        void getRadioButtonSize(RadioButton[] radioButtons);
    }

    /**
     * count must be at least 1, because the array is indexed at 0 after the loop and a count of 0
     * throws ArrayIndexOutOfBoundsException.
     */
    public static void addRadioButton(Context context, int count, final RadioGroup radioGroup,onRadioButtonListener listener){
        mOnRadioButtonListener = listener;

        final RadioButton[] mRadioButtons = new RadioButton[count];

        for (int i = 0; i < count; i++) {
            RadioButton radioButton = new RadioButton(context);
            // Without the default button drawable, the selector background is the only sign of the
            // checked state.
            radioButton.setButtonDrawable(null);
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setBackgroundResource(R.drawable.radiobutton_select);//设置RadioButton的背景图片

            DisplayMetrics dm = context.getResources().getDisplayMetrics();// 获取屏幕宽度
            int screenWidth = dm.widthPixels;
            int itemWidth = screenWidth / count;

            // Sizes and margins are in raw pixels, not dp, so each button is 30x30 pixels with a
            // 10-pixel margin on every side, whatever the screen density.
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(30, 30);
            params.setMargins(10, 10, 10, 10);
            radioButton.setLayoutParams(params);//设置RadioButton的宽高

            radioGroup.addView(radioButton);
            mRadioButtons[i] = radioButton;
        }

        // A null listener is allowed: the buttons are still added and the first one is still
        // checked.
        if (mOnRadioButtonListener != null){
            mOnRadioButtonListener.getRadioButtonSize(mRadioButtons);
        }


        // This runs before the group listener is installed, so the initial check does not reach
        // that listener.
        mRadioButtons[0].setChecked(true);

        // The listener reads this call's array, so it sees the buttons of its own group.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Compares each of this call's buttons with checkedId and marks the matching one
                // as checked.
                for (int i = 0; i < mRadioButtons.length; i++) {
                    if (mRadioButtons[i].getId() == checkedId){
                        mRadioButtons[i].setChecked(true);
                    }
                }
            }
        });
    }

}
