package app.callbacks2;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DrawableTargetCallback extends com.bumptech.glide.request.target.SimpleTarget {
    public f.b.b.a.g_2 callback;
    public Context context;

    public DrawableTargetCallback(Context context, f.b.b.a.g_2 callback) {
        this.callback = callback;
        // Keeps the application context so this object holds no Activity.
        this.context = context.getApplicationContext();

    }

    @Override
    public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        // resource must be a Drawable and callback an f.b.b.a.u, or the casts throw.
        Drawable drawable = (Drawable) resource;
        ((f.b.b.a.u) callback).a(context, drawable);
    }
}
