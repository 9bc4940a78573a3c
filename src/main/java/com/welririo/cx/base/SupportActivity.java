package com.welririo.cx.base;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Root of the app's activities: an AppCompat activity with an RxLifecycle provider.
 */
public abstract class SupportActivity extends RxAppCompatActivity {
}
