/*
 * Image loading helpers built on Glide, each taking a context, an address and a target view.
 * `load` shows the picture as it comes. `loadp` shows a light grey colour until the picture
 * arrives, then crops it to fill the view. `loadRound` decodes the picture as a bitmap and turns
 * it into a circular drawable before it is set.
 */
package todaynews.iseeyou.com.commonlib.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class GlideUtils {

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * For product pictures in list rows: grey until loaded, cropped to fill the view.
     */
    public static void loadp(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(new ColorDrawable(Color.LTGRAY)).centerCrop().into(imageView);
    }

    /**
     * For avatars: the picture cropped to a circle.
     */
    public static void loadRound(Context context, String url, final ImageView imageView) {
        // `asBitmap` makes the target receive a decoded `Bitmap` rather than a drawable, which
        // `RoundedBitmapDrawableFactory` needs.
        Glide.with(context).load(url).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                // The view's own resources are used so that the drawable's density matches the
                // screen that shows it.
                RoundedBitmapDrawable round = RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
                // `setCircular` clips to a circle whose diameter is the shorter side of the
                // bitmap.
                round.setCircular(true);
                imageView.setImageDrawable(round);
            }
        });
    }
}
