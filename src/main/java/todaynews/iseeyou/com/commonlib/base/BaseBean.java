/*
 * Holds one public response string, which toString returns unchanged.
 */
package todaynews.iseeyou.com.commonlib.base;

public class BaseBean {
    public String res;

    @Override
    public String toString() {
        return res;
    }
}
