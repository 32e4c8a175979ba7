/*
 * Single-method callback that receives the clicked child view.
 */
package todaynews.iseeyou.com.commonlib.base;

import android.view.View;

public interface OnItemInsideClick {
        /**
         * RecyclerView内部元素点击事件
         */
        void onItemInsideClick(View view);
}
