/*
 * Shows a full-width popup at the bottom of an activity, holding a grid of five share targets,
 * each an icon over a label, and tells a listener which one was tapped. Every constructor reaches
 * init, which inflates the layout, sets the window behaviour and binds the grid adapter. The
 * caller registers a listener with setItemCallBack and then calls showAtBottom. A tap on an icon
 * passes that item's label text, such as "QQ", to the listener, so the listener tells targets
 * apart by their label.
 */
package todaynews.iseeyou.com.commonlib.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.base.BaseViewHolder;
import com.base.MYBaseAdapter;
import com.github.cytetec.library.utils.CommonUtils;

import todaynews.iseeyou.com.commonlib.R;

public class SharePopUpwindow extends PopupWindow {

    private Context mContext;

    private View mRootView;
    private ShareIconAdapter mAdapter;
    private GridView mGridView;
    /**
     * Read when a tap happens, not when a cell is built, so a listener set after the grid is
     * filled still receives clicks; while it is null, taps do nothing.
     */
    private OnShareBroadItemLisener itemCallBack;//接口回调

    /**
     * Index i pairs with mStrings[i], so both arrays must keep the same length and order; getCount
     * takes its count from this array.
     */
    private int[] demoList = {
            R.mipmap.share_qq,
            R.mipmap.share_wx,
            R.mipmap.share_friends,
            R.mipmap.share_sina,
            R.mipmap.share_copy,
    };

    /**
     * These labels are what the listener receives on a tap, so renaming one changes the value the
     * caller matches on.
     */
    private String[] mStrings = {"QQ", "微信","朋友圈", "微博", "复制链接"};

    public void setItemCallBack(OnShareBroadItemLisener itemCallBack) {
        this.itemCallBack = itemCallBack;
    }

    public SharePopUpwindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    public SharePopUpwindow(Context context) {
        this(context, null, 0);
        this.mContext = context;

    }

    public SharePopUpwindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.mContext = context;
    }

    private void init() {
        // The view is inflated with no parent, so the popup's size comes from the setWidth and
        // setHeight calls below.
        mRootView = View.inflate(mContext, R.layout.pop_share, null);
        setContentView(mRootView);
        ButterKnife.bind(mRootView);

        mGridView = (GridView) mRootView.findViewById(R.id.gridView);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.GiftPopupAnimation);
        setBackgroundDrawable(null);
        setTouchable(true);
        setFocusable(false);
        setOutsideTouchable(true);
        // A fully transparent drawable gives the window a non-null background while leaving it
        // see-through, which older platform releases need before a touch outside can dismiss the
        // popup.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

        // Must run after mGridView has been looked up above, because setAdapter hands the adapter
        // to it.
        setAdapter();
    }

    private void setAdapter() {
        mAdapter = new ShareIconAdapter(mContext, demoList, mStrings);
        mGridView.setAdapter(mAdapter);
    }

    public void showAtBottom(Activity activity) {
        // Anchors to the activity's content view with Gravity.BOTTOM and zero offsets, so the
        // popup sits against the bottom edge of the screen.
        showAtLocation(activity.getWindow().getDecorView().<View>findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);

    }


    /**
     * adapter
     */
    private class ShareIconAdapter extends MYBaseAdapter {

        private Context mContext;
        private int[] mInts;
        private String[] mStrings;

        public ShareIconAdapter(Context context, int[] ints, String[] strs) {
            super(context);
            mContext = context;
            mInts = ints;
            mStrings = strs;
        }

        public ShareIconAdapter(Context context) {
            super(context);

        }

        @Override
        public int getCount() {
            // Follows the icon array, which gives five cells here.
            return mInts.length;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null){
                convertView = View.inflate(mContext, R.layout.item_pop_share_icon_iv,null);
            }
            ImageView imageView = BaseViewHolder.get(convertView,R.id.iv_icon);
            TextView tvShare = BaseViewHolder.get(convertView,R.id.tv_share);
            final int imgiD = mInts[position];
            imageView.setImageDrawable(mContext.getResources().getDrawable(imgiD));
            final String str = mStrings[position];
            if (!CommonUtils.isEmpty(str)) {
                tvShare.setText(str);
            }
            // The listener is set again on every bind, so a recycled cell reports the label of its
            // current position and not the one it held before.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemCallBack != null) {
                        itemCallBack.itemShareItemBroadClick(str);
                    }
                }
            });
            return convertView;
        }

    }

    /**
     * 分享回调
     */
    public interface OnShareBroadItemLisener {
        /**
         * 点击监听
         */
        void itemShareItemBroadClick(String msg);
    }
}
