/*
 * Robolectric tests of the shared UI base classes. They cover the placeholder row of
 * BaseRecyclerAdapter and how BaseBottomSheetDialog sets up its sheet and window. The last test
 * checks that the system bars are hidden again after BaseActivity hides them and they reappear.
 * The Sheet subclass gives the minimum the abstract dialog requires and records when the ready
 * hook runs.
 */
package com.bramerel.enhancer.colorize.upscale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.enhancer.colorize.upscale.databinding.DialogBottomSheetBinding;
import com.bramerel.enhancer.colorize.upscale.view.base.BaseBottomSheetDialog;
import com.bramerel.enhancer.colorize.upscale.view.base.BaseRecyclerAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import holder.ItemViewHolder;
import androidx.viewbinding.ViewBinding;

@RunWith(RobolectricTestRunner.class)
public class BasePiecesTest {

    @Test
    public void emptyListShowsOnePlaceholderRow() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        List<Object> bound = new ArrayList<>();
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter() {
            @Override
            public ViewBinding inflateBinding(int viewType, LayoutInflater inflater, ViewGroup parent) {
                return DialogBottomSheetBinding.inflate(inflater, parent, false);
            }

            @Override
            public ItemViewHolder createViewHolder(ViewBinding binding) {
                return new ItemViewHolder(binding) {
                    @Override
                    public void bindItem(Object obj) {
                        bound.add(obj);
                    }
                };
            }
        };
        FrameLayout parent = new FrameLayout(activity);
        assertEquals(1, adapter.getItemCount());
        RecyclerView.ViewHolder placeholder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(placeholder, 0);
        assertTrue(placeholder.itemView.hasOnClickListeners());
        adapter.items.add("a");
        adapter.items.add("b");
        assertEquals(2, adapter.getItemCount());
        adapter.onBindViewHolder(adapter.onCreateViewHolder(parent, 0), 1);
        assertEquals(List.of("b"), bound);
    }

    @Test
    public void bottomSheetOpensExpandedTransparentAndWrapped() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        Sheet sheet = new Sheet();
        sheet.show(activity.getSupportFragmentManager(), "sheet");
        // Idling the main looper lets the show transaction and the dialog's show callbacks finish
        // before the sheet is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        View bottomSheet = sheet.getDialog().findViewById(R.id.design_bottom_sheet);
        assertTrue(sheet.ready);
        // The sheet must open in behaviour state 3 with height WRAP_CONTENT, a transparent (color
        // 0) background and window flag bit 512 set.
        assertEquals(3, BottomSheetBehavior.from(bottomSheet).state);
        assertTrue(BottomSheetBehavior.from(bottomSheet).J);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, bottomSheet.getLayoutParams().height);
        assertEquals(0, ((ColorDrawable) bottomSheet.getBackground()).getColor());
        assertEquals(512, sheet.getDialog().getWindow().getAttributes().flags & 512);
    }

    @Test
    public void systemBarsAreHiddenAgainWhenTheyReappear() {
        // HookedActivity from BaseTypesTest serves as the concrete BaseActivity.
        BaseTypesTest.HookedActivity activity = Robolectric.setupActivity(BaseTypesTest.HookedActivity.class);
        activity.hideSystemBars();
        View decor = activity.getWindow().getDecorView();
        // Clearing the flags and dispatching the change makes the activity's visibility listener
        // reapply the full flag set, 5894.
        decor.setSystemUiVisibility(0);
        decor.dispatchSystemUiVisibilityChanged(0);
        assertEquals(5894, decor.getSystemUiVisibility());
    }

    /**
     * ready becomes true only when the base class calls onDialogReady during show.
     */
    public static final class Sheet extends BaseBottomSheetDialog<DialogBottomSheetBinding> {
        boolean ready;

        @Override
        public DialogBottomSheetBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
            return DialogBottomSheetBinding.inflate(inflater, parent, false);
        }

        @Override
        public void onDialogReady() {
            ready = true;
        }
    }
}
