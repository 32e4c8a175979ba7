/*
 * Holds one static constant: a base URL for a plain-HTTP servlet root.
 */
package todaynews.iseeyou.com.retrofitlib.api;

public class Constants {
    public static final String BASE_URL = "http://203.0.113.10:80/app/servlet/";
}
