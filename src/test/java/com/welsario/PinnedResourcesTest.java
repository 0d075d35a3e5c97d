/*
 * Checks that numeric resource ids written into the code still point to the resources they name.
 * One test inflates a layout by its literal id and compares the root's tag with that layout's
 * name. The other reads every pin from src/main/res/values/public.xml and asks the app's Resources
 * to resolve each id back to its type and name.
 */
package com.welsario;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinnedResourcesTest {

    @Test
    public void layoutInflatesUnderItsPinnedNumber() {
        // The layout is inflated by a literal number, not an R field, so the tag check fails if
        // that number no longer resolves to this layout.
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(2131493002, null);
        assertEquals("layout/include_transparent_progress_bar_0", root.getTag());
    }

    @Test
    public void everyPinnedNumberNamesItsResource() throws Exception {
        String publicXml = new String(Files.readAllBytes(Paths.get("src/main/res/values/public.xml")), "UTF-8");
        // Only entries whose attributes appear in exactly this order (type, name, id), each
        // separated by one space, are matched; an entry written any other way is skipped rather
        // than checked.
        Matcher pin = Pattern.compile("type=\"(\\w+)\" name=\"(\\w+)\" id=\"0x(\\w+)\"").matcher(publicXml);
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        while (pin.find()) {
            // Parsed as a long, then cast, so ids above the int range keep their bits: "80000000"
            // gives 2147483648 as a long and -2147483648 as an int, where Integer.parseInt would
            // throw.
            int id = (int) Long.parseLong(pin.group(3), 16);
            assertEquals(pin.group(1) + "/" + pin.group(2),
                    resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id));
        }
    }
}
