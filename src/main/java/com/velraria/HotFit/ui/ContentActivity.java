/*
 * Generic single-fragment screen. startContentActivity puts the fragment's class name in the
 * intent, and onCreate asks the fragment factory to build that class and places it in cl_content.
 * Any fragment the factory can instantiate can be shown this way without an activity of its own.
 */
package com.velraria.HotFit.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.velraria.HotFit.R;
import com.velraria.HotFit.databinding.ActivityContentBinding;

/**
 * Hosts one fragment, named by its class name in the starting intent, in cl_content.
 */
public class ContentActivity extends AppCompatActivity {
    private static final String KEY_FRAGMENT_CANONICAL_NAME = "fragment_canonical_name";

    /**
     * The name must be one the class loader can find, because instantiate loads the class by it.
     * An unknown class fails in the new activity's onCreate, not here.
     */
    public static void startContentActivity(Context context, String fragmentCanonicalName) {
        Intent intent = new Intent(context, ContentActivity.class);
        intent.putExtra(KEY_FRAGMENT_CANONICAL_NAME, fragmentCanonicalName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityContentBinding.inflate(getLayoutInflater()).getRoot());
        // After a restart the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra(KEY_FRAGMENT_CANONICAL_NAME));
            getSupportFragmentManager().beginTransaction().replace(R.id.cl_content, fragment).commit();
        }
    }
}
