/*
 * Entry point whose builder ends in a new ActivityComponent.
 */
package com.welririo.cx.di.component;

import android.app.Application;

import module.ActivityModule;

/**
 * Hand-written entry point of the dependency graph (no Dagger code generation).
 */
public final class AppComponent {

    /**
     * Private, so the class is reached only through builder().
     */
    private AppComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The injections need nothing from the module or the application; they are taken for the
     * callers' sake.
     */
    public static final class Builder {
        public Builder activityModule(ActivityModule activityModule) {
            return this;
        }

        public Builder application(Application application) {
            return this;
        }

        /**
         * Each build returns a fresh ActivityComponent; the module and application passed earlier
         * are not stored.
         */
        public ActivityComponent build() {
            return new ActivityComponent();
        }
    }
}
