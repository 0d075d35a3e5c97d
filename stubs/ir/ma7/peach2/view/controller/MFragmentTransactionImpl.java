// Stands in for ir.ma7.peach2.view.controller.MFragmentTransactionImpl (the app's framework, not served): adds or replaces
// fragments in one container of a FragmentManager; each fragment's tag and back-stack entry is its simple class name.
// A fragment added over another pauses and hides the one below (the app resumes the new top itself when the back stack
// changes; popping the back stack shows the one below again). Displays and pops run in turn on the main thread after
// the transactions asked for before them, so the one below is the screen on top once those have run.
package ir.ma7.peach2.view.controller;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class MFragmentTransactionImpl implements MFragmentTransaction {

    private final int containerId;
    private final FragmentManager fragmentManager;
    private final Handler main = new Handler(Looper.getMainLooper());

    public MFragmentTransactionImpl(int containerId, FragmentManager fragmentManager) {
        this.containerId = containerId;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void display(Fragment fragment) {
        display(fragment, null, DisplayType.ADD, true, 0, 0);
    }

    @Override
    public void display(Fragment fragment, Bundle bundle) {
        display(fragment, bundle, DisplayType.ADD, true, 0, 0);
    }

    @Override
    public void display(Fragment fragment, boolean addToBackStack) {
        display(fragment, null, DisplayType.ADD, addToBackStack, 0, 0);
    }

    @Override
    public void display(Fragment fragment, Bundle bundle, boolean addToBackStack) {
        display(fragment, bundle, DisplayType.ADD, addToBackStack, 0, 0);
    }

    @Override
    public void display(Fragment fragment, int enterAnimation, int exitAnimation) {
        display(fragment, null, DisplayType.ADD, true, enterAnimation, exitAnimation);
    }

    @Override
    public void display(Fragment fragment, Bundle bundle, int enterAnimation, int exitAnimation) {
        display(fragment, bundle, DisplayType.ADD, true, enterAnimation, exitAnimation);
    }

    @Override
    public void display(Fragment fragment, Bundle bundle, DisplayType displayType) {
        display(fragment, bundle, displayType, true, 0, 0);
    }

    @Override
    public void display(Fragment fragment, Bundle bundle, DisplayType displayType, boolean addToBackStack) {
        display(fragment, bundle, displayType, addToBackStack, 0, 0);
    }

    @Override
    public void display(Fragment fragment, Bundle bundle, DisplayType displayType, int enterAnimation, int exitAnimation) {
        display(fragment, bundle, displayType, true, enterAnimation, exitAnimation);
    }

    private void display(Fragment fragment, Bundle bundle, DisplayType displayType, boolean addToBackStack,
                         int enterAnimation, int exitAnimation) {
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        main.post(() -> {
            fragmentManager.executePendingTransactions();
            commit(fragment, displayType, addToBackStack, enterAnimation, exitAnimation);
        });
    }

    private void commit(Fragment fragment, DisplayType displayType, boolean addToBackStack, int enterAnimation,
                        int exitAnimation) {
        String tag = fragment.getClass().getSimpleName();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (enterAnimation != 0 || exitAnimation != 0) {
            transaction.setCustomAnimations(enterAnimation, exitAnimation);
        }
        if (displayType == DisplayType.REPLACE) {
            transaction.replace(containerId, fragment, tag);
        } else {
            Fragment below = fragmentManager.findFragmentById(containerId);
            if (below != null && below.isResumed()) {
                below.onPause();
            }
            if (below != null) {
                transaction.hide(below);
            }
            transaction.add(containerId, fragment, tag);
        }
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    @Override
    public void popFromBackStack() {
        main.post(fragmentManager::popBackStack);
    }

    @Override
    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    // removes the fragment of this class shown in the container
    public void removeByTag(Class<?> fragmentClass) {
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentClass.getSimpleName());
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commit();
        }
    }
}
