package welvodex.mindster.screeeenshot.view.activity;

import android.os.Bundle;

import welvodex.mindster.screeeenshot.view.fragment.Help1Fragment;

/**
 * Shows the tutorial of how to pick two screenshots.
 */
public class HelpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new Help1Fragment())
                    .commit();
        }
    }
}
