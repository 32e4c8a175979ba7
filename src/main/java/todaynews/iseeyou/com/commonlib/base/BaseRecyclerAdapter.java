/*
 * Abstract RecyclerView adapter over ViewHolder that stores an item click listener and a Context.
 * Both are given once through the constructor for subclasses to use.
 */
package todaynews.iseeyou.com.commonlib.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;

public  abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<ViewHolder> {
    protected OnItemClickListeners mOnItemClickListeners;
    protected Context mContext;


    public BaseRecyclerAdapter(OnItemClickListeners mOnItemClickListeners, Context mContext) {
        this.mOnItemClickListeners = mOnItemClickListeners;
        this.mContext = mContext;
    }



}
