package todaynews.iseeyou.com.commonlib.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the page (layout id) that its launcher put under "Container_Key".
 */
public class ContainerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launcher must put a layout id under "Container_Key"; the default 0 names no layout.
        setContentView(getIntent().getIntExtra("Container_Key", 0));
    }
}
