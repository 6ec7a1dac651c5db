/*
 * Loads drawables by resource id. It tries AppCompatResources first and falls back to
 * ResourcesCompat or ContextCompat depending on which error occurs. One flag shared by all threads
 * records whether AppCompat is usable.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class ResourceDrawableHelper {

    private ResourceDrawableHelper() {
    }

    /**
     * Once set to false, this stays false for the process, so every later lookup skips AppCompat.
     */
    private static volatile boolean useAppCompat = true;

    /**
     * Resolves against resourceContext with no explicit theme. context serves only for the package
     * comparison on IllegalStateException.
     */
    public static Drawable getDrawable(Context context, Context resourceContext, @DrawableRes int id) {
        return resolveDrawable(context, resourceContext, id, null /* theme */);
    }

    /**
     * Single-context form: the same context both supplies resources and is used for the package
     * comparison.
     */
    public static Drawable getDrawable(Context context, @DrawableRes int id,
                                       @Nullable Resources.Theme theme) {
        return resolveDrawable(context, context, id, theme);
    }

    private static Drawable resolveDrawable(Context context, Context resourceContext,
                                            @DrawableRes int id, @Nullable Resources.Theme theme) {
        try {
            if (useAppCompat) {
                return getAppCompatDrawable(resourceContext, id, theme);
            }
        } catch (NoClassDefFoundError e) {
            useAppCompat = false;
        } catch (IllegalStateException e) {
            // Within the app's own package the error is rethrown. For a different package,
            // ContextCompat is used without any theme.
            if (context.getPackageName().equals(resourceContext.getPackageName())) {
                throw e;
            }
            return ContextCompat.getDrawable(resourceContext, id);
        } catch (Resources.NotFoundException e) { // NOPMD
        }


        // Without a caller theme, the theme of resourceContext is used.
        theme = theme != null ? theme : resourceContext.getTheme();
        return getResourcesDrawable(resourceContext, id, theme);
    }

    private static Drawable getAppCompatDrawable(Context context, @DrawableRes int id,
                                                 @Nullable Resources.Theme theme) {
        // A theme is applied by wrapping the context, because AppCompatResources.getDrawable
        // accepts only a context.
        context = theme != null ? new ContextThemeWrapper(context, theme) : context;
        return AppCompatResources.getDrawable(context, id);
    }

    private static Drawable getResourcesDrawable(Context context, @DrawableRes int id,
                                                 @Nullable Resources.Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), id, theme);
    }
}
