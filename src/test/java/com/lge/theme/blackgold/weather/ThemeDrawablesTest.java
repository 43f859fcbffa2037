/*
 * Robolectric tests check that the theme package reports its own name and icon, and that every
 * drawable in each selected family resolves by name to its R id and loads. Each test passes a name
 * predicate to resolveByName, which reflects over R.drawable's public fields and returns the match
 * count that the test compares with the family's size.
 */
package com.lge.theme.blackgold.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import java.lang.reflect.Field;
import java.util.function.Predicate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Loads the built theme APK as the host does: the package by name, its drawables by name. */
@RunWith(RobolectricTestRunner.class)
public class ThemeDrawablesTest {
    private static final String PACKAGE = "com.lge.theme.blackgold.weather";
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void packageShowsItselfWithItsIcon() throws IllegalAccessException {
        assertEquals(PACKAGE, context.getPackageName());
        assertEquals(R.drawable.icon, context.getApplicationInfo().icon);
        assertEquals(1, resolveByName(n -> n.equals("icon")));
    }

    @Test
    public void mainScreenConditionIcons() throws IllegalAccessException {
        assertEquals(17, resolveByName(n -> n.startsWith("ic_weather_app_main_")));
    }

    @Test
    public void widgetConditionIcons() throws IllegalAccessException {
        // Excluding easyhome keeps the easy-home widget icons, counted by their own test, out of
        // these 17.
        assertEquals(17, resolveByName(n -> n.startsWith("ic_weather_widget_") && !n.contains("easyhome")));
    }

    @Test
    public void easyHomeIconsArrowAndBackgrounds() throws IllegalAccessException {
        assertEquals(20, resolveByName(n -> n.contains("_easyhome_")));
    }

    /** Asserts that each drawable of R in the family resolves by name to its id; returns how many. */
    private int resolveByName(Predicate<String> family) throws IllegalAccessException {
        int count = 0;
        for (Field field : R.drawable.class.getFields()) {
            String name = field.getName();
            if (family.test(name)) {
                // R's fields are static, so null is passed as the instance.
                int id = field.getInt(null);
                // Fails when lookup by name gives 0 or another id.
                assertEquals(name, id, context.getResources().getIdentifier(name, "drawable", PACKAGE));
                assertNotNull(name, context.getDrawable(id));
                count++;
            }
        }
        return count;
    }
}
