// Stand-in for florent37's ViewAnimator library (not served by Maven): only the effects the app
// calls, as ObjectAnimators on alpha.
package com.github.florent37.viewanimator;

import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.View;

public class AnimationBuilder {
    private final ViewAnimator viewAnimator;
    private final View[] views;

    AnimationBuilder(ViewAnimator viewAnimator, View[] views) {
        this.viewAnimator = viewAnimator;
        this.views = views;
    }

    public AnimationBuilder fadeIn() {
        return property(View.ALPHA, 0f, 1f);
    }

    public AnimationBuilder fadeOut() {
        return property(View.ALPHA, 1f, 0f);
    }

    private AnimationBuilder property(Property<View, Float> property, float... values) {
        for (View view : views) {
            viewAnimator.add(ObjectAnimator.ofFloat(view, property, values));
        }
        return this;
    }

    public AnimationBuilder duration(long duration) {
        viewAnimator.duration = duration;
        return this;
    }

    public ViewAnimator start() {
        return viewAnimator.start();
    }
}
