package com.welsario.view.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welsario.R;
import com.welsario.model.view.Comment;
import com.welsario.model.view.CommentBase;
import com.welsario.model.view.RestaurantTag;

import ir.ma7.peach2.view.typeface.MTypeface;

import java.util.ArrayList;
import java.util.List;

/**
 * The small tags of a comment (a rated food, the delivery and the comment's own rating: a face from sad to happy
 * in the colour of its level) and the joined names of a restaurant's types.
 */
public class CommentViewFactory {

    public static CharSequence formatTags(View view, List<RestaurantTag> tags) {
        if (tags == null) {
            return "";
        }
        List<String> names = new ArrayList<>();
        for (RestaurantTag tag : tags) {
            names.add(tag.getName());
        }
        return TextUtils.join("، ", names);
    }

    public static View createFoodView(Context context, CommentBase.Food food) {
        return createTag(context, food.getQuality(), food.getName());
    }

    public static View createDeliveryView(Context context) {
        TextView view = new TextView(context);
        view.setText(context.getString(R.string.comment_delivery_tag));
        return view;
    }

    public static View createCommentView(Context context, Comment comment) {
        return createTag(context, comment.getVoteNum(), "");
    }

    /** A face for the rating (1 or less sad, 2 normal, 3 or more happy), then the text. */
    private static View createTag(Context context, int rating, String text) {
        int icon;
        int color;
        if (rating <= 1) {
            icon = R.string.icon_emoticon_sad;
            color = R.color.colorCoralPink;
        } else if (rating == 2) {
            icon = R.string.icon_emoticon_normal;
            color = R.color.colorPinkGlow;
        } else {
            icon = R.string.icon_emoticon_happy;
            color = R.color.colorGeckoGreen;
        }
        String glyph = context.getString(icon);
        SpannableString label = new SpannableString(TextUtils.isEmpty(text) ? glyph : glyph + " " + text);
        label.setSpan(new CustomTypefaceSpan(context, MTypeface.getInstance().getTypeFace(context,
                context.getString(R.string.icon_font))), 0, glyph.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView view = new TextView(context);
        view.setText(label);
        view.setTextColor(ContextCompat.getColor(context, color));
        return view;
    }
}
