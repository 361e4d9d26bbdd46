package com.teldatro.widget.guide.lifecycle;

/**
 * Empty defaults, so subclasses override only the callbacks they use.
 */
public abstract class FragmentLifecycleAdapter implements FragmentLifecycle {
    @Override
    public void onStart() {
        // default empty impl
    }

    @Override
    public void onStop() {
        // default empty impl
    }

    @Override
    public void onDestroyView() {
        // default empty impl
    }

    @Override
    public void onDestroy() {
        // default empty impl
    }
}
