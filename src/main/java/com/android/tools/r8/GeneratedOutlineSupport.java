package com.android.tools.r8;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.util.LogHelper;

/**
 * The outlines R8 made of repeated snippets, still called under their short names; each one is
 * the LogHelper snippet it stands for.
 */
public final class GeneratedOutlineSupport {

    /**
     * LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot).
     */
    public static View a(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LogHelper.inflate(parent, layout, root, attachToRoot);
    }

    /**
     * new StringBuilder().append(text).
     */
    public static StringBuilder a(String text) {
        return LogHelper.builder(text);
    }

    public static String a(String first, String second) {
        return LogHelper.concat(first, second);
    }

    /**
     * text + number, e.g. "0" + 5.
     */
    public static String a(String text, int number) {
        return LogHelper.concat(text, String.valueOf(number));
    }

    /**
     * number + text, e.g. id + "".
     */
    public static String a(int number, String text) {
        return LogHelper.concat(String.valueOf(number), text);
    }

    public static void a(StringBuilder builder, String value, TextView view) {
        LogHelper.setText(builder, value, view);
    }

    public static RequestCreator a(StringBuilder builder, String path, Picasso picasso) {
        return LogHelper.buildImageRequest(builder, path, picasso);
    }

    /**
     * Log.i(tag, builder + value).
     */
    public static void b(StringBuilder builder, String value, String tag) {
        LogHelper.logWithTag(builder, value, tag);
    }
}
