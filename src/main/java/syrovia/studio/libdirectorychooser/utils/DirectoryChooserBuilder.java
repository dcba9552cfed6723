/*
 * Builds an explicit Intent to MainActivity from either an Activity or a support Fragment, then
 * launches it through that same host. The intent is fixed once, in the constructor, and
 * openDirectoryChooser only starts it.
 */
package syrovia.studio.libdirectorychooser.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import syrovia.studio.libdirectorychooser.view.activity.MainActivity;

public class DirectoryChooserBuilder {

    private Fragment fragment;
    private Activity activity;

     /**
      * Set by init from whichever host was given; it stays null if that host was null.
      */
     Intent intent;

    public DirectoryChooserBuilder(Activity activity) {
        this.activity = activity;
        init();
    }

    private void init() {
        // Each constructor sets only one host field, so only one branch runs per builder.
        if (this.fragment != null) {
            // The fragment's context is read here, at construction time, not when the chooser is
            // opened.
            intent = new Intent(this.fragment.getContext(), MainActivity.class);


        }else if(this.activity != null){
            intent = new Intent(this.activity,MainActivity.class);
        }
    }

    public DirectoryChooserBuilder(Fragment fragment) {
        this.fragment = fragment;
        init();
    }

    public static DirectoryChooserBuilder create(Activity activity) {
        return new DirectoryChooserBuilder(activity);
    }

    public static DirectoryChooserBuilder create(Fragment fragment) {
        return new DirectoryChooserBuilder(fragment);
    }

    /**
     * Does nothing if neither host was set.
     */
    public void openDirectoryChooser() {
        if (fragment != null) {
            fragment.startActivity(intent);
        } else if (activity != null) {
            activity.startActivity(intent);
        }

    }




}
