package syrovia.studio.libdirectorychooser.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Folder chooser. Lists the folders inside the current one, starting at the external storage
 * root; ".." goes up and a tap on a folder enters it. Choose finishes with RESULT_OK and the
 * current folder's plain path as the result's data string; back finishes with RESULT_CANCELED.
 */
public class MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private File directory;
    private final List<File> folders = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        setContentView(listView);
        open(Environment.getExternalStorageDirectory());
    }

    private void open(File dir) {
        directory = dir;
        setTitle(dir.getPath());
        folders.clear();
        adapter.clear();
        if (dir.getParentFile() != null) {
            folders.add(dir.getParentFile());
            adapter.add("..");
        }
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.isDirectory()) {
                    folders.add(file);
                    adapter.add(file.getName());
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        open(folders.get(position));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("Choose").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        setResult(RESULT_OK, new Intent().setData(Uri.parse(directory.getPath())));
        finish();
        return true;
    }
}
