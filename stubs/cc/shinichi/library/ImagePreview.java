/*
 * Stand-in for the image preview library (cc.shinichi.library), which no registry here serves:
 * G sets the image's address and J shows it full screen, loaded with Glide. H and I take two
 * switches of the original's; they are kept and left unused.
 */
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImagePreview {

    private static final ImagePreview INSTANCE = new ImagePreview();
    private Context context;
    private String imageUrl;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview G(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public ImagePreview H(boolean enabled) {
        return this;
    }

    public ImagePreview I(boolean enabled) {
        return this;
    }

    public void J() {
        context.startActivity(new Intent(context, PreviewActivity.class).putExtra("url", imageUrl));
    }

    public static class PreviewActivity extends Activity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ImageView image = new ImageView(this);
            image.setBackgroundColor(Color.BLACK);
            image.setOnClickListener(v -> finish());
            setContentView(image);
            Glide.with(this).load(getIntent().getStringExtra("url")).into(image);
        }
    }
}
