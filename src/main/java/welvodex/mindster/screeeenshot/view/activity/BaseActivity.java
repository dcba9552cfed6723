package welvodex.mindster.screeeenshot.view.activity;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import butterknife.ButterKnife;

/**
 * Base of the app's screens. Subclasses set their layout, then call init(), which runs the hooks
 * below in a fixed order; each hook may be overridden.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Views are bound first, so every later hook may use the bound fields.
     */
    public void init() {
        initUi();
        initActionBar();
        grantPermission();
        setData();
        setAdapter();
        registerUiEvents();
    }

    public void initUi() {
        ButterKnife.bind(this);
    }

    public void initActionBar() {

    }

    public void grantPermission() {

    }

    /**
     * Asks for the permission with request code 10 when it is not granted yet. The answer arrives
     * in onRequestPermissionsResult.
     */
    public void grantPermission(String permission) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, 10);
        }
    }

    public void setData() {

    }

    public void setAdapter() {

    }

    public void registerUiEvents() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow that the screens enable closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
