// Stands in for ir.ma7.peach2.view.widget.MRecyclerViewAdapter (the app's framework, not served): a data-binding
// RecyclerView adapter over a list of items.
package ir.ma7.peach2.view.widget;

import android.content.Context;
import android.databinding.ViewDataBinding;

import java.util.List;

public abstract class MRecyclerViewAdapter<T, B extends ViewDataBinding> extends MBaseRecyclerViewAdapter<B> {

    private final List<T> list;

    public MRecyclerViewAdapter(Context context, List<T> list) {
        super(context);
        this.list = list;
    }

    public List<T> getList() {
        return list;
    }

    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
