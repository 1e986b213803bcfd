package holder;

import com.bramerel.enhancer.colorize.upscale.view.base.BaseViewHolder;

/** A list row holder that binds one item to its binding. */
public abstract class ItemViewHolder extends BaseViewHolder {

    public ItemViewHolder(h2.a_2 binding) {
        super(binding);
    }
}
