/*
 * Dagger module that holds one screen and hands out that screen's own objects whenever an injected
 * field asks for them.
 */
package com.mivitra.taxi.client.core.app;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import dagger.Module;
import dagger.Provides;

/** What a screen's @Inject fields take: its action bar and the notification manager. */
@Module
public class ActivityModule {
    /**
     * Set once in the constructor; both provide methods read from it at injection time.
     */
    private final AppCompatActivity activity;

    public ActivityModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Provides
    ActionBar provideActionBar() {
        // Null when the screen's theme gives it no action bar.
        return activity.getSupportActionBar();
    }

    @Provides
    NotificationManager provideNotificationManager() {
        // The cast is needed because getSystemService returns Object.
        return (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
