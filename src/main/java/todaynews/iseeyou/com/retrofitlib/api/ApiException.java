/*
 * Checked exception that carries only an error message, with no code or cause.
 */
package todaynews.iseeyou.com.retrofitlib.api;

/**
 * 错误的自定义异常类
 */
public class ApiException extends Exception {
    public ApiException(String errorMsg) {
        super(errorMsg);
    }
}
