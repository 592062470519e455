package app.util;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.HashMap;

/**
 * Small shared snippets of string appends, inflating and logging, each doing what the inline code
 * would do.
 */
public class LogHelper {

    public static StringBuilder builder(String text) {
        return new StringBuilder().append(text);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * Like concat, but the builder is returned for more appends.
     */
    public static StringBuilder joinWith(String first, String second) {
        return builder(first).append(second);
    }

    /**
     * Appends value and suffix to the builder and returns its text. Numbers print as
     * String.valueOf does.
     */
    public static String appendAll(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /**
     * value itself, or fallback when value is null.
     */
    public static String orDefault(String value, String fallback) {
        return value != null ? value : fallback;
    }

    public static void setText(StringBuilder builder, String value, TextView view) {
        view.setText(builder.append(value).toString());
    }

    /**
     * Loads the image at the builder's url prefix followed by path.
     */
    public static RequestCreator buildImageRequest(StringBuilder builder, String path, Picasso picasso) {
        return picasso.load(builder.append(path).toString());
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /**
     * The delete_apprentice parameters: the apprentice's user id under "userID".
     */
    public static HashMap<String, String> buildParams(int userId, String suffix) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userID", userId + suffix);
        return params;
    }

    /**
     * Logs the builder's text followed by value, at info level under tag.
     */
    public static void logWithTag(StringBuilder builder, String value, String tag) {
        Log.i(tag, builder.append(value).toString());
    }
}
