package com.welsario.jobs;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.welsario.AppStart;
import com.welsario.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Explore3 {

    @Test
    public void explore() throws Exception {
        AppStart.backend(AppStart.seed());
        Activity a = AppStart.launch(30);
        Explore.tap(a, "Restaurants");
        System.out.println(AppStart.screen(a));
        EditText search = (EditText) a.findViewById(R.id.searchInput);
        search.setText("Shan");
        AppStart.run(Duration.ofSeconds(2));
        System.out.println(AppStart.screen(a));
        search.setText("Kebab");
        AppStart.run(Duration.ofSeconds(2));
        System.out.println(AppStart.screen(a));
        Explore.dump(a.getWindow().getDecorView(), "");
        Explore.tap(a, "Joojeh kebab");
        System.out.println(AppStart.screen(a));
        a.onBackPressed();
        AppStart.run(Duration.ofSeconds(1));
        search.setText("");
        AppStart.run(Duration.ofSeconds(2));
        System.out.println(AppStart.screen(a));
        Explore.tap(a, "Shandiz Vanak");
        System.out.println(AppStart.screen(a));
    }
}
