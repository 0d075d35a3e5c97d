/*
 * Shows food images in a grid or list row by writing two of each food's values into an
 * ImageTitleBinding. The third constructor argument is not stored.
 */
package com.welsario.viewmodel.adapter;

import android.content.Context;

import com.welsario.R;
import com.welsario.binding.ImageTitleBinding;
import com.welsario.model.view.Food;

import ir.ma7.peach2.view.widget.MRecyclerViewAdapter;

import java.util.List;

public class FoodImageAdapter extends MRecyclerViewAdapter<Food,ImageTitleBinding> {

    public FoodImageAdapter(Context context, List<Food> list,String position) {
        super(context, list);
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.list_item_food_image;
    }

    @Override
    public void onBindView(ImageTitleBinding binding, int position) {
       // The title receives the food's image value and the subtitle receives its large image
       // value, both read by position from the backing list.
       binding.setTitle(getList().get(position).getImage());
       binding.setSubtitle(getList().get(position).getLargeImage());
    }
}
