// Stand-in for PdfViewPager (es.voghdev; not on Maven Central): pages of a PDF rendered by Apache PDFBox (Android's PdfRenderer has no native side on the JVM host) into ImageViews; a relative path is taken in the cache directory.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

/**
 * Renders the requested page again on every instantiateItem call and keeps no page bitmaps between
 * calls, unlike the library's adapter, which draws PdfRenderer pages into a reused bitmap pool.
 */
public class PDFPagerAdapter extends PagerAdapter {
    private final Context context;
    private final float scale;
    private PDDocument document;
    private PDFRenderer renderer;

    PDFPagerAdapter(Context context, String pdfPath, float scale) {
        this.context = context;
        this.scale = scale;
        File file = new File(pdfPath);
        if (!file.isAbsolute()) file = new File(context.getCacheDir(), pdfPath);
        try {
            document = Loader.loadPDF(file);
            renderer = new PDFRenderer(document);
        } catch (IOException e) {
            close();
        }
    }

    @Override
    public int getCount() {
        return renderer == null ? 0 : document.getNumberOfPages();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView view = new ImageView(context);
        view.setAdjustViewBounds(true);
        try {
            // A page point is one dp at scale 1, as PdfRenderer sizes it.
            BufferedImage page = renderer.renderImage(position, scale * context.getResources().getDisplayMetrics().density);
            int width = page.getWidth();
            int height = page.getHeight();
            int[] pixels = page.getRGB(0, 0, width, height, null, 0, width);
            view.setImageBitmap(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888));
        } catch (IOException e) {
            // An unreadable page stays blank.
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public void close() {
        renderer = null;
        try {
            if (document != null) document.close();
        } catch (IOException ignored) {
        }
        document = null;
    }

    public static class Builder {
        private final Context context;
        private String pdfPath = "";
        private float scale = 1f;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPdfPath(String pdfPath) {
            this.pdfPath = pdfPath;
            return this;
        }

        public Builder setScale(float scale) {
            this.scale = scale;
            return this;
        }

        public PDFPagerAdapter create() {
            return new PDFPagerAdapter(context, pdfPath, scale);
        }
    }
}
