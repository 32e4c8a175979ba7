/*
 * Shows a full-width share popup at the bottom of an activity, holding six share targets, an
 * advertising image and a cancel row. Construction runs init, which looks up the views, makes the
 * cancel row dismiss the popup, sends image taps to the OnItemInsideClick listener, sets the
 * window behaviour and binds the grid adapter. Callers set both listeners, may load the image with
 * showAdvImg, and then call showAtBottom. A tap on an item's row or on its icon passes that item's
 * label, such as "QQ空间", to the share listener.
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
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.base.BaseViewHolder;
import com.base.MYBaseAdapter;
import com.github.cytetec.library.utils.CommonUtils;

import todaynews.iseeyou.com.commonlib.R;
import todaynews.iseeyou.com.commonlib.Utils.GlideUtils;
import todaynews.iseeyou.com.commonlib.base.OnItemInsideClick;

public class SharePopUpwindowForToday extends PopupWindow implements AdapterView.OnItemClickListener {

    private Context mContext;

    private View mRootView;
    private ShareIconAdapter mAdapter;
    private GridView mGridView;
    private ImageView ivAdv;
    private LinearLayout ll_cancel;
    /**
     * Typed with SharePopUpwindow's listener interface, so one implementation can serve both
     * popups; while it is null, share taps are ignored.
     */
    private SharePopUpwindow.OnShareBroadItemLisener itemCallBack;//接口回调
    /**
     * Receives the tapped advertising ImageView itself as its argument; while it is null, taps on
     * the image do nothing.
     */
    private OnItemInsideClick onItemInsideClick;

    public void setOnItemInsideClick(OnItemInsideClick onItemInsideClick) {
        this.onItemInsideClick = onItemInsideClick;
    }

    /**
     * Six icons; index i pairs with mStrings[i], so both arrays must keep the same length and
     * order.
     */
    private int[] demoList = {
            R.mipmap.share_wx,
            R.mipmap.share_qq,
            R.mipmap.share_friends,
            R.mipmap.share_sina,
            R.mipmap.share_qzone,
            R.mipmap.share_copy,
    };

    /**
     * The listener receives these label strings, not positions, so any change here changes what
     * callers must match on.
     */
    private String[] mStrings = {"微信好友", "QQ好友", "微信朋友圈", "新浪微博", "QQ空间", "复制链接"};

    public void setItemCallBack(SharePopUpwindow.OnShareBroadItemLisener itemCallBack) {
        this.itemCallBack = itemCallBack;
    }

    public SharePopUpwindowForToday(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    public SharePopUpwindowForToday(Context context) {
        this(context, null, 0);
        this.mContext = context;

    }

    public SharePopUpwindowForToday(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.mContext = context;
    }

    private void init() {
        mRootView = View.inflate(mContext, R.layout.pop_share_for_today, null);
        setContentView(mRootView);
        ButterKnife.bind(mRootView);

        mGridView = (GridView) mRootView.findViewById(R.id.gridView);
        // Tapping the cancel row only dismisses the popup and fires no callback.
        ll_cancel = (LinearLayout) mRootView.findViewById(R.id.ll_cancel);
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The image starts with whatever the layout gives it until showAdvImg loads a picture into
        // it.
        ivAdv = (ImageView) mRootView.findViewById(R.id.iv_advertising);
        ivAdv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemInsideClick != null) {
                    onItemInsideClick.onItemInsideClick(view);
                }
            }
        });


        //显示靠底部，宽度为充满
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.GiftPopupAnimation);
        setBackgroundDrawable(null);
        //设置弹出窗体可点击
        setTouchable(true);
        //设置弹出窗体可失去焦点
        setFocusable(false);
        setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

        // Must follow the gridView lookup above, because setAdapter uses mGridView.
        setAdapter();
    }

    private void setAdapter() {
        mAdapter = new ShareIconAdapter(mContext, demoList, mStrings);
        mGridView.setAdapter(mAdapter);

    }

    public void showAtBottom(Activity activity) {
        // Anchors to the activity's content view with Gravity.BOTTOM and no offset, so the popup
        // is pinned to the bottom edge.
        showAtLocation(activity.getWindow().getDecorView().<View>findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    public void showAdvImg(String imgPath) {
        // ivAdv is assigned in init, so this can be called at any time after construction, even
        // before the popup is shown; it hands the popup's context, the path and the view to
        // GlideUtils.
        GlideUtils.load(mContext, imgPath, ivAdv);
    }

    /**
     * Taps on grid items arrive through the click listeners set on each cell in getView, so this
     * method has no body.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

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
            // Follows the icon array, which gives six cells here.
            return mInts.length;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Uses a different item layout from SharePopUpwindow, one that also contains the
                // ll_share row looked up below.
                convertView = View.inflate(mContext, R.layout.item_pop_share_icon_iv_today, null);
            }
            ImageView imageView = BaseViewHolder.get(convertView, R.id.iv_icon);
            TextView tvShare = BaseViewHolder.get(convertView, R.id.tv_share);
            LinearLayout llShare = BaseViewHolder.get(convertView, R.id.ll_share);
            final int imgiD = mInts[position];
            imageView.setImageDrawable(mContext.getResources().getDrawable(imgiD));
            final String str = mStrings[position];
            if (!CommonUtils.isEmpty(str)) {
                tvShare.setText(str);
            }
            // Both the row and the icon report the same label, so a tap on either part of a cell
            // sends that item's label to the listener.
            llShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemCallBack != null) {
                        itemCallBack.itemShareItemBroadClick(str);
                    }
                }
            });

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
