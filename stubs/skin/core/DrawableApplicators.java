// Stand-in for the skin engine (not served): the registry of drawable applicators by class.
package skin.core;

import android.graphics.drawable.Drawable;
import androidx.core.util.Consumer;
import java.util.HashMap;

public final class DrawableApplicators {

    /** Recolours one kind of drawable from a skin; callback takes a replacement drawable. */
    public abstract static class Applicator<T extends Drawable> {
        public abstract boolean apply(SkinContext context, T drawable, Skin skin, Consumer<Drawable> callback);
    }

    private static final DrawableApplicators INSTANCE = new DrawableApplicators();

    private final HashMap<Class<?>, Applicator<?>> applicators = new HashMap<>();

    public static DrawableApplicators getInstance() {
        return INSTANCE;
    }

    public <T extends Drawable> void register(Class<T> drawableClass, Applicator<T> applicator) {
        applicators.put(drawableClass, applicator);
    }

    @SuppressWarnings("unchecked")
    boolean apply(SkinContext context, Drawable drawable, Skin skin, Consumer<Drawable> callback) {
        Applicator<Drawable> applicator = (Applicator<Drawable>) applicators.get(drawable.getClass());
        if (applicator == null) return false;
        boolean applied = applicator.apply(context, drawable, skin, callback);
        drawable.invalidateSelf();
        return applied;
    }
}
