// Stands in for ir.ma7.peach2.view.typeface.MTypeface (the app's framework, not served): the app's fonts, loaded once from assets.
package ir.ma7.peach2.view.typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.ma7.peach2.R;

import java.util.HashMap;
import java.util.Map;

public final class MTypeface {

    private static final MTypeface INSTANCE = new MTypeface();

    private final Map<String, Typeface> typefaces = new HashMap<>();

    private MTypeface() {
    }

    public static MTypeface getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        getTypeFace(context);
    }

    // the normal font
    public Typeface getTypeFace(Context context) {
        return getTypeFace(context, context.getString(R.string.normal_font));
    }

    // the font at this assets path; a missing font file gives the default typeface
    public synchronized Typeface getTypeFace(Context context, String path) {
        Typeface typeface = typefaces.get(path);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), path);
            } catch (RuntimeException e) {
                typeface = Typeface.DEFAULT;
            }
            typefaces.put(path, typeface);
        }
        return typeface;
    }

    // sets the typeface on every text view in this view's tree
    public void setFont(View view, Typeface typeface) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setFont(group.getChildAt(i), typeface);
            }
        }
    }
}
