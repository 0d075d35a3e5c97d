/*
 * Read-only base for comments: text, date, vote count, replies and rated foods. Both lists start
 * empty, so getReplies and getFoods return an empty list rather than null when nothing fills them.
 */
package com.welsario.model.view;

import java.util.ArrayList;
import java.util.List;

public class CommentBase {

    private String text;

    private String date;

    private int voteNum;

    private List<CommentReply> replies = new ArrayList<>();

    private List<Food> foods = new ArrayList<>();

    public String getText() {
        return text;
    }

    public String getDate() {
        return date;
    }

    public int getVoteNum() {
        return voteNum;
    }

    public List<CommentReply> getReplies() {
        return replies;
    }

    public List<Food> getFoods() {
        return foods;
    }

    /**
     * a rated food of the order
     */
    public static class Food {
        /**
         * The id has no getter; only name and quality are readable through this class.
         */
        private int id;
        private String name;
        private int quality;

        public Food(int id, String name, int quality) {
            this.id = id;
            this.name = name;
            this.quality = quality;
        }

        public String getName() {
            return name;
        }

        public int getQuality() {
            return quality;
        }
    }
}
