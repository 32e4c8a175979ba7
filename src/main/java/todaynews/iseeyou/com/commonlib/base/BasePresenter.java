/*
 * Presenter contract: the base screens call attachView when binding and detchView on destroy.
 */
package todaynews.iseeyou.com.commonlib.base;

public interface BasePresenter<P> {
    /**
     * 绑定view
     */
    void attachView(P view);

    /**
     * 解绑view
     */
    void detchView();

}
