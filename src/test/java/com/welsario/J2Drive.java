package com.welsario;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.time.Duration;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class J2Drive {
    static String tree(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder b = new StringBuilder(indent + v.getClass().getSimpleName());
        if (v.getId() > 0) try { b.append(" #" + v.getResources().getResourceEntryName(v.getId())); } catch (Exception e) { b.append(" #" + v.getId()); }
        if (v instanceof TextView) b.append(" \"" + ((TextView) v).getText() + "\"");
        if (v.hasOnClickListeners()) b.append(" [click]");
        b.append(" " + v.getWidth() + "x" + v.getHeight());
        b.append("\n");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(tree(((ViewGroup) v).getChildAt(i), indent + " "));
        return b.toString();
    }

    static View clickable(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { View c = clickable(((ViewGroup) v).getChildAt(i)); if (c != null) return c; }
        return null;
    }

    @Test
    public void drive() throws Exception {
        Assume.assumeTrue(System.getProperty("j2drive") != null);
        BackendServer server = AppStart.backend(AppStart.seed());
        Activity a = AppStart.launch(30);
        File cmd = new File("/tmp/j2/cmd");
        int n = 0;
        Files.write(new File("/tmp/j2/ready").toPath(), AppStart.screen(a).getBytes());
        while (true) {
            if (!cmd.exists()) { try { AppStart.run(Duration.ofMillis(200)); } catch (Throwable t) { t.printStackTrace(); } continue; }
            String c = new String(Files.readAllBytes(cmd.toPath())).trim();
            cmd.delete();
            StringWriter sw = new StringWriter();
            PrintWriter out = new PrintWriter(sw);
            try {
                for (String line : c.split("\n")) {
                    String[] p = line.split(" ", 2);
                    View root = a.getWindow().getDecorView();
                    switch (p[0]) {
                        case "quit": server.stop(); return;
                        case "screen": out.println(AppStart.screen(a)); break;
                        case "tree": out.println(tree(root, "")); break;
                        case "click": AppStart.click(a, p[1]); break;
                        case "clickid": { View v = root.findViewById(a.getResources().getIdentifier(p[1], "id", a.getPackageName())); out.println("clicked " + v + " " + v.performClick()); AppStart.run(Duration.ofSeconds(1)); break; }
                        case "type": { String[] q = p[1].split(" ", 2); ((EditText) root.findViewById(a.getResources().getIdentifier(q[0], "id", a.getPackageName()))).setText(q[1]); AppStart.run(Duration.ofSeconds(1)); break; }
                        case "tap": { View v = AppStart.find(root, p[1]); int[] l = new int[2]; v.getLocationInWindow(l); float x = l[0] + v.getWidth() / 2f, y = l[1] + v.getHeight() / 2f; long t = android.os.SystemClock.uptimeMillis();
                            out.println("tap at " + x + "," + y + " " + root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, 0, x, y, 0)) + root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, 1, x, y, 0))); AppStart.run(Duration.ofSeconds(1)); break; }
                        case "row": { View v = AppStart.find(root, p[1]); while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent(); View k = clickable(v); out.println("row click " + k + " " + k.performClick()); AppStart.run(Duration.ofSeconds(1)); break; }
                        case "run": AppStart.run(Duration.ofMillis((long) (Double.parseDouble(p[1]) * 1000))); break;
                        case "back": a.onBackPressed(); AppStart.run(Duration.ofSeconds(1)); break;
                        default: out.println("?? " + line);
                    }
                }
            } catch (Throwable t) { t.printStackTrace(out); }
            out.flush();
            Files.write(new File("/tmp/j2/out." + (++n)).toPath(), sw.toString().getBytes());
            Files.write(new File("/tmp/j2/last").toPath(), sw.toString().getBytes());
        }
    }
}
