/*
 * Empty Serializable base type whose serialVersionUID is fixed at 1.
 */
package todaynews.iseeyou.com.commonlib.base;

import java.io.Serializable;

public class SBean implements Serializable {

	private static final long serialVersionUID = 1L;

}
