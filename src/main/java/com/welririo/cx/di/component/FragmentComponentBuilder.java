/*
 * Builder whose build returns a new FragmentComponent every time.
 */
package com.welririo.cx.di.component;

/**
 * Builds a fragment's component on top of its host activity's.
 */
public final class FragmentComponentBuilder {

    private FragmentComponentBuilder() {
    }

    public static FragmentComponentBuilder builder() {
        return new FragmentComponentBuilder();
    }

    /**
     * The activity component is accepted for chaining but not stored, so build does not depend on
     * it.
     */
    public FragmentComponentBuilder activityComponent(ActivityComponent activityComponent) {
        return this;
    }

    public FragmentComponent build() {
        return new FragmentComponent();
    }
}
