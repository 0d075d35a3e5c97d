// Stands in for ir.ma7.peach2.view.controller.MFragmentTransaction (the app's framework, not served): shows fragments in one container.
package ir.ma7.peach2.view.controller;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public interface MFragmentTransaction {

    // ADD keeps the fragments below on screen; REPLACE removes them
    enum DisplayType {
        ADD, REPLACE
    }

    void display(Fragment fragment);

    void display(Fragment fragment, Bundle bundle);

    void display(Fragment fragment, boolean addToBackStack);

    void display(Fragment fragment, Bundle bundle, boolean addToBackStack);

    void display(Fragment fragment, int enterAnimation, int exitAnimation);

    void display(Fragment fragment, Bundle bundle, int enterAnimation, int exitAnimation);

    void display(Fragment fragment, Bundle bundle, DisplayType displayType);

    void display(Fragment fragment, Bundle bundle, DisplayType displayType, boolean addToBackStack);

    void display(Fragment fragment, Bundle bundle, DisplayType displayType, int enterAnimation, int exitAnimation);

    void popFromBackStack();

    FragmentManager getFragmentManager();
}
