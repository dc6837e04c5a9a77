/* Stand-in for the androidx data-binding runtime (not served here; README) */
package androidx.databinding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Binds layout "a_b" with <layout's package>.databinding.ABBinding(View root). */
public final class DataBindingUtil {
    private DataBindingUtil() {}

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // Here only the parent's last child becomes the root; the library binds every child the
        // layout added when it adds more than one.
        View root = attachToParent && parent != null ? parent.getChildAt(parent.getChildCount() - 1) : view;
        Resources res = inflater.getContext().getResources();
        StringBuilder name = new StringBuilder(res.getResourcePackageName(layoutId)).append(".databinding.");
        for (String part : res.getResourceEntryName(layoutId).split("_"))
            if (!part.isEmpty()) name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        name.append("Binding");
        Class<?> cls;
        try {
            cls = Class.forName(name.toString(), true, DataBindingUtil.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("no class " + name + " for layout " + res.getResourceName(layoutId), e);
        }
        try {
            return (T) cls.getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + cls.getName(), e);
        }
    }
}
