/*
 * Plain mutable holder pairing a count with a Neighborhood; both fields go through simple
 * accessors with no validation.
 */
package com.welsario.model.view;

import com.welsario.data.local.db.to.Neighborhood;

public class SearchInfo {
    private int count;
    private Neighborhood neighbourhood;

   public int getCount() {

        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Neighborhood getNeighbourhood() {
        return neighbourhood;
    }

    public void setNeighbourhood(Neighborhood neighbourhood) {
        this.neighbourhood = neighbourhood;
    }
}
