/*
 * Presenter contract for a view of type P: attachView binds a view and detchView undoes it.
 */
package todaynews.iseeyou.com.retrofitlib.base;

public interface BasePresenter<P> {
    void attachView(P view);
    void detchView();
}
