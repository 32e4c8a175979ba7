/*
 * Turns a `TextView` into struck-through or underlined text by OR-ing a paint flag into its
 * current flags. The flags it already had are kept, and a second call changes nothing.
 */
package todaynews.iseeyou.com.commonlib.Utils;

import android.graphics.Paint;
import android.widget.TextView;

public class ViewUtils {

    public static void addTextMiddleLine(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public static void addTextUnderLine(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
