package todaynews.iseeyou.com.retrofitlib.base;

/**
 * Reply of the calls that answer only a status code and a message.
 */
public class HttpResult {

    /**
     * The code is kept as a string; callers compare it with "200".
     */
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
