/* Stand-in for the androidx data-binding runtime (not served here; README) */
package androidx.databinding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import java.util.LinkedHashSet;
import java.util.Set;

/** Binds layout "a_b" with <package>.databinding.ABBinding(View root); package: the context's, else the layout's. */
public final class DataBindingUtil {
    private DataBindingUtil() {}

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        View root = attachToParent && parent != null ? parent.getChildAt(parent.getChildCount() - 1) : view;
        Resources res = inflater.getContext().getResources();
        StringBuilder name = new StringBuilder();
        for (String part : res.getResourceEntryName(layoutId).split("_"))
            if (!part.isEmpty()) name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        name.append("Binding");
        Set<String> packages = new LinkedHashSet<>();
        packages.add(inflater.getContext().getPackageName());
        packages.add(res.getResourcePackageName(layoutId));
        for (String pkg : packages) {
            Class<?> cls;
            try {
                cls = Class.forName(pkg + ".databinding." + name, true, DataBindingUtil.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                return (T) cls.getConstructor(View.class).newInstance(root);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make " + cls.getName(), e);
            }
        }
        throw new IllegalArgumentException("no class " + name + " for layout " + res.getResourceName(layoutId) + " in " + packages);
    }
}
