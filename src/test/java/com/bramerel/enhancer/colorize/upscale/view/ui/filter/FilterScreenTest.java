/*
 * Robolectric tests of the filter screen, FilterSuccessActivity, driven through its view binding.
 * The static open helper starts the activity with an image path under the RESULT_IMAGE_URL extra,
 * waits until the filter list holds eight entries, and lays the list out so its rows exist as
 * children. The pick helper then taps a row by filter name, and TabScreenTest reuses both helpers.
 * The tests check the container's bindings, EXIF rotation of the loaded image, the before/after
 * toggle, the Grey and Invert filters, and what the save button hands to SaveActivity.
 */
package com.bramerel.enhancer.colorize.upscale.view.ui.filter;

import static com.bramerel.enhancer.colorize.upscale.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.enhancer.colorize.upscale.databinding.ActivityFiltersBinding;
import com.bramerel.enhancer.colorize.upscale.model.FilterImageModel;
import com.bramerel.enhancer.colorize.upscale.view.ui.save.SaveActivity;

import app.filter.ui.FilterViewModelProvider;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.jvm.internal.Reflection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilterScreenTest {
    /**
     * The Robolectric application; the container test expects this very instance to be served for
     * both Context and Application.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opens the filter screen on the image and waits until its filters are listed. */
    public static FilterSuccessActivity open(String image) throws Exception {
        // setup() drives the activity through create, start and resume, so loading the image has
        // begun before the wait below.
        FilterSuccessActivity activity = Robolectric.buildActivity(FilterSuccessActivity.class,
                new Intent().putExtra("RESULT_IMAGE_URL", image)).setup().get();
        RecyclerView list = activity.getBinding().rvFilter;
        // The list fills after setup returns; eight is the number of filters the screen must list,
        // and pick would find missing rows before then.
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        // Laying the list out by hand creates its child rows; pick walks only attached children,
        // so a row outside the 2000 by 200 box could not be tapped.
        list.measure(0, 0);
        list.layout(0, 0, 2000, 200);
        return activity;
    }

    /** Taps the filter row of this name. */
    public static void pick(FilterSuccessActivity activity, String name) {
        RecyclerView list = activity.getBinding().rvFilter;
        // Each attached child is mapped back to its item through its adapter position, so the
        // lookup does not depend on the children's order.
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder row = list.getChildViewHolder(list.getChildAt(i));
            // The adapter is cast to BaseRecyclerAdapter to read its items list; each item is a
            // FilterImageModel.ImageFilter, and its name must match exactly, case included.
            if (((FilterImageModel.ImageFilter) ((com.bramerel.enhancer.colorize.upscale.view.base.BaseRecyclerAdapter)
                    list.getAdapter()).items.get(row.getAdapterPosition())).name.equals(name)) {
                row.itemView.performClick();
                return;
            }
        }
        // No attached row carried that name; the name becomes the failure message.
        throw new AssertionError(name);
    }

    @Test
    public void containerServesContextAndOneModelPerStore() throws Exception {
        qi.b_2 scope = ra.b_2.h(this);
        // Both the Context key and the Application key must give back the very application object.
        assertSame(context, scope.get(Reflection.getOrCreateKotlinClass(Context.class)));
        assertSame(context, scope.get(Reflection.getOrCreateKotlinClass(android.app.Application.class)));
        // FilterImageModel's definition must already be in the registry map before any screen
        // opens, keyed by its class name followed by ::_root_.
        assertTrue(((gb.n0_2) ra.b_2.a.d).b.containsKey(FilterImageModel.class.getName() + "::_root_"));

        File photo = com.bramerel.enhancer.colorize.upscale.Jobs.photo(context.getFilesDir(), 16, 8);
        // Two separate activities open the same photo, each with its own view model store.
        FilterSuccessActivity first = open(photo.getPath());
        FilterSuccessActivity second = open(photo.getPath());
        // A provider built on the first activity must return that activity's own view model, and
        // the same one on every call. A provider built on the second activity must return a
        // different instance, so there is one model per store.
        FilterViewModelProvider provider = new FilterViewModelProvider(first, 1);
        assertSame(first.viewModel.getValue(), provider.invoke());
        assertSame(provider.invoke(), provider.invoke());
        assertNotSame(provider.invoke(), new FilterViewModelProvider(second, 2).invoke());
    }

    @Test
    public void rotatedResultIsFilteredToGrey() throws Exception {
        // The source is a 40 by 20 solid red-heavy bitmap saved as JPEG. It is then tagged with
        // EXIF orientation 6, which means it must be turned 90 degrees clockwise for display.
        Bitmap source = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.rgb(200, 40, 40));
        File jpeg = new File(context.getFilesDir(), "result.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            source.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ExifInterface exif = new ExifInterface(jpeg.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();

        FilterSuccessActivity activity = open(jpeg.getPath());
        ActivityFiltersBinding binding = activity.getBinding();
        // The screen must honour the tag: the loaded original is 20 wide and 40 high, with width
        // and height swapped.
        assertEquals(20, activity.originBitmap.getWidth());
        assertEquals(40, activity.originBitmap.getHeight());
        // Once open returns, the progress bar is hidden and the result view is shown.
        assertEquals(View.GONE, binding.previewProgressBar.getVisibility());
        assertEquals(View.VISIBLE, binding.imageViewSuccess.getVisibility());
        pick(activity, "Grey");
        // (10, 20) lies inside the rotated 20 by 40 image. In the unrotated 40 by 20 image, rows
        // end at 19, so getPixel would throw there.
        int pixel = activity.filteredBitmap.getValue().getPixel(10, 20);
        assertTrue(activity.isFiltered);
        // Grey means equal red, green and blue; the source's strong red fails this unless the
        // filter was applied.
        assertEquals(Color.red(pixel), Color.green(pixel));
        assertEquals(Color.green(pixel), Color.blue(pixel));
    }

    @Test
    public void compareThenSaveOpensSaveScreenWithFilteredImage() throws Exception {
        FilterSuccessActivity activity = open(com.bramerel.enhancer.colorize.upscale.Jobs.photo(
                context.getFilesDir(), 30, 20).getPath());
        ActivityFiltersBinding binding = activity.getBinding();
        // ivBeforeAfter2 enters compare mode: the result view hides, and the before image and its
        // toggle appear; ivBeforeAfter leaves compare mode again.
        binding.ivBeforeAfter2.performClick();
        assertEquals(View.GONE, binding.imageViewSuccess.getVisibility());
        assertEquals(View.VISIBLE, binding.ivBeforeImage.getVisibility());
        assertEquals(View.VISIBLE, binding.ivBeforeAfter.getVisibility());
        binding.ivBeforeAfter.performClick();
        assertEquals(View.VISIBLE, binding.imageViewSuccess.getVisibility());
        assertEquals(View.GONE, binding.ivBeforeImage.getVisibility());

        pick(activity, "Invert");
        // Even after a filter, the slider's before side must still show the very original bitmap,
        // not a filtered copy.
        assertSame(activity.originBitmap, ((android.graphics.drawable.BitmapDrawable)
                binding.imageViewSuccess.beforeView().getDrawable()).getBitmap());
        // Save must start SaveActivity with a URI string in RESULT_IMAGE_URL that points to a
        // decodable image file.
        binding.tvSave.performClick();
        Intent save = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), save.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(Uri.parse(save.getStringExtra("RESULT_IMAGE_URL")).getPath());
        // Invert maps each channel c to 255 - c. The 200 grey at (0, 0) becomes 55, and the (0,
        // 255, 255) at (15, 10) means that pixel of the test photo is pure red.
        assertEquals(Color.rgb(55, 55, 55), saved.getPixel(0, 0));
        assertEquals(Color.rgb(0, 255, 255), saved.getPixel(15, 10));
        // Starting the save screen also finishes the filter screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unfilteredSaveKeepsOriginalAndBackCloses() throws Exception {
        FilterSuccessActivity activity = open(com.bramerel.enhancer.colorize.upscale.Jobs.photo(
                context.getFilesDir(), 30, 20).getPath());
        // Without a pick, save still writes a file, and it holds the original pixels: 200 grey at
        // (0, 0).
        activity.getBinding().tvSave.performClick();
        Intent save = shadowOf(activity).getNextStartedActivity();
        Bitmap saved = BitmapFactory.decodeFile(Uri.parse(save.getStringExtra("RESULT_IMAGE_URL")).getPath());
        assertEquals(Color.rgb(200, 200, 200), saved.getPixel(0, 0));

        FilterSuccessActivity other = open(com.bramerel.enhancer.colorize.upscale.Jobs.photo(
                context.getFilesDir(), 30, 20).getPath());
        // The back button alone finishes the screen.
        other.getBinding().ivBack.performClick();
        assertTrue(other.isFinishing());
    }
}
