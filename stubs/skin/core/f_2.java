// Stand-in for the skin engine (not served): the registry of drawable applicators by class.
package skin.core;

import android.graphics.drawable.Drawable;
import androidx.core.util.Consumer;
import java.util.HashMap;

public final class f_2 {

    /** Recolours one kind of drawable from a skin; callback takes a replacement drawable. */
    public abstract static class a<T extends Drawable> {
        public abstract boolean a(c0 context, T drawable, Skin skin, Consumer<Drawable> callback);
    }

    private static final f_2 INSTANCE = new f_2();

    private final HashMap<Class<?>, a<?>> applicators = new HashMap<>();

    public static f_2 a() {
        return INSTANCE;
    }

    public <T extends Drawable> void a(Class<T> drawableClass, a<T> applicator) {
        applicators.put(drawableClass, applicator);
    }

    @SuppressWarnings("unchecked")
    boolean apply(c0 context, Drawable drawable, Skin skin, Consumer<Drawable> callback) {
        a<Drawable> applicator = (a<Drawable>) applicators.get(drawable.getClass());
        if (applicator == null) return false;
        boolean applied = applicator.a(context, drawable, skin, callback);
        drawable.invalidateSelf();
        return applied;
    }
}
