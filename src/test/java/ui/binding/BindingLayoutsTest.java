package ui.binding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.Method;

import net.weltanex.belotescore.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every binding of ui/binding inflates its layout with the app's theme and finds its views. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // the custom views look up their activity: inflate in one, with the app's theme
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        String[] classes = new File("target/classes/ui/binding").list((dir, name) -> name.endsWith("Binding.class") || name.matches(".*Binding\\d\\.class"));
        assertTrue(classes.length > 50);
        for (String file : classes) {
            Class<?> type = Class.forName("ui.binding." + file.replace(".class", ""));
            ViewGroup parent = new FrameLayout(inflater.getContext());
            for (Method inflate : type.getMethods()) {
                // the bindings of included layouts have bind() only: their includers inflate them
                if (inflate.getName().equals("inflate") && inflate.getParameterCount() > 1) {
                    Object binding = inflate.getParameterCount() == 3
                            ? inflate.invoke(null, inflater, parent, false)
                            : inflate.invoke(null, inflater, parent);
                    assertNotNull(file, ((ViewBinding) binding).getRoot());
                }
            }
        }
    }
}
