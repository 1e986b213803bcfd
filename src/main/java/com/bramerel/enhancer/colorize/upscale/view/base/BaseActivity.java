/*
 * Fixes one setup order for every screen: a subclass supplies its binding and three setup steps,
 * and onCreate sets the binding's root as content before running them, so getBinding is ready in
 * all three. Both launchers hand their results to PermissionResultCallback, told apart by the
 * value 0 or 1. askPermissions and startForResult are the only ways to start them.
 */
package com.bramerel.enhancer.colorize.upscale.view.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Base of every screen: inflates the screen's binding, then runs initView, viewListener and
 * dataObservable. Holds the permission and activity-result launchers whose results reach
 * onPermissionGranted / onPermissionDenied.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    public boolean isServiceBound;

    private VB binding;

    /**
     * Registered in a field initializer, during construction, because the Activity Result API
     * requires registration before the activity is started.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback(this, 0));

    private final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new PermissionResultCallback(this, 1));

    public VB getBinding() {
        return binding;
    }

    public abstract VB setViewBinding();

    public abstract void initView();

    public abstract void viewListener();

    public abstract void dataObservable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setViewBinding must return non-null, since getRoot is called on the result immediately.
        binding = setViewBinding();
        setContentView(binding.getRoot());
        initView();
        viewListener();
        dataObservable();
    }

    public void showActivity(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    public void askPermissions(String... permissions) {
        permissionLauncher.launch(permissions);
    }

    public void startForResult(Intent intent) {
        resultLauncher.launch(intent);
    }

    /**
     * Empty hooks; subclasses override these to react to the launcher results.
     */
    public void onPermissionGranted() {
    }

    public void onPermissionDenied() {
    }

    /** Hides the system bars; they come back hidden whenever the system shows them. */
    public void hideSystemBars() {
        View decorView = getWindow().getDecorView();
        // IMMERSIVE_STICKY lets a swipe show the bars briefly without clearing these flags. The
        // LAYOUT flags lay content out as if the bars were absent, so it does not shift when they
        // appear.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(decorView));
    }
}
