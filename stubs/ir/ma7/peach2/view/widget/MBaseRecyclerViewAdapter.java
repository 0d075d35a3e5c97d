// Stands in for ir.ma7.peach2.view.widget.MBaseRecyclerViewAdapter (the app's framework, not served): a RecyclerView
// adapter whose rows are data-binding layouts.
package ir.ma7.peach2.view.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import ir.ma7.peach2.view.MViewHelper;

public abstract class MBaseRecyclerViewAdapter<B extends ViewDataBinding> extends RecyclerView.Adapter<MBaseRecyclerViewAdapter.ViewHolder<B>> {

    private final Context context;

    public MBaseRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract int getLayoutId(int viewType);

    public abstract void onBindView(B binding, int position);

    public B onCreateView(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(MViewHelper.getLayoutInflater(getContext()), getLayoutId(viewType), parent, false);
    }

    @Override
    public ViewHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(onCreateView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder<B> holder, int position) {
        onBindView(holder.binding, position);
        holder.binding.executePendingBindings();
    }

    public static class ViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

        private final B binding;

        public ViewHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
