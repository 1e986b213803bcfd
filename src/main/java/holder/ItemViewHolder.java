/*
 * An abstract holder that only passes its view binding to BaseViewHolder, giving list rows a
 * common holder type.
 */
package holder;

import com.bramerel.enhancer.colorize.upscale.view.base.BaseViewHolder;
import androidx.viewbinding.ViewBinding;

/** A list row holder that binds one item to its binding. */
public abstract class ItemViewHolder extends BaseViewHolder {

    public ItemViewHolder(ViewBinding binding) {
        super(binding);
    }
}
