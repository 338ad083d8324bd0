/*
 * Launch screen without a layout: each onStart opens the game management screen and finishes
 * itself, leaving it off the back stack.
 */
package net.weltanex.belotescore.ui.activity;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementActivity;

/**
 * An activity for splashing.
 */
public final class SplashActivity extends AppCompatActivity {

    @Override
    protected void onStart() {
        super.onStart();
        startActivity(new Intent(this, GameManagementActivity.class));
        supportFinishAfterTransition();
    }
}
