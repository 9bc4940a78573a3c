// Stand-in for florent37's ViewAnimator library (not served by Maven): the Stop callback only.
package com.github.florent37.viewanimator;

public interface AnimationListener {

    interface Stop {
        void onStop();
    }
}
