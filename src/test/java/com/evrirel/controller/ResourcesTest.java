/*
 * Robolectric tests that the app's resources load with the expected values. They cover literal
 * strings and the dev-server port, and check that splash-theme attributes resolve to the app's own
 * colors and drawables. They also check that every drawable, mipmap and raw entry opens, and that
 * the splash style keeps its qualified name. Theme lookups go through resolve, which fails the
 * test when an attribute is missing rather than returning an empty value.
 */
package com.evrirel.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Resources res = RuntimeEnvironment.getApplication().getResources();

  @Test
  public void stringsAndIntegerGiveTheirValues() {
    assertEquals("Controller", res.getString(R.string.app_name));
    assertEquals("contain", res.getString(R.string.expo_splash_screen_resize_mode));
    assertEquals("false", res.getString(R.string.expo_splash_screen_status_bar_translucent));
    assertEquals("automatic", res.getString(R.string.expo_system_ui_user_interface_style));
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
  }

  @Test
  public void stylesResolveToTheColorsAndDrawables() {
    Resources.Theme theme = res.newTheme();
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    assertEquals(res.getColor(R.color.colorPrimary, null), resolve(theme, android.R.attr.colorPrimary).data);
    // Drawable attributes are compared by resourceId, while color attributes are compared by data,
    // the resolved ARGB integer.
    assertEquals(R.drawable.rn_edit_text_material, resolve(theme, android.R.attr.editTextBackground).resourceId);
    assertEquals(res.getColor(R.color.splashscreen_background, null),
        resolve(theme, android.R.attr.windowSplashScreenBackground).data);
    assertEquals(R.drawable.splashscreen_logo, resolve(theme, android.R.attr.windowSplashScreenAnimatedIcon).resourceId);
  }

  @Test
  public void everyDrawableLoadsAndEveryRawOpens() throws Exception {
    for (Class<?> type : new Class<?>[] {R.drawable.class, R.mipmap.class}) {
      // Reflection reads every static int field of the generated class, so resources added later
      // are checked without editing this test.
      for (Field f : type.getFields()) {
        assertNotNull(res.getDrawable(f.getInt(null), null));
      }
    }
    for (Field f : R.raw.class.getFields()) {
      // Closing the stream at once only proves that the raw resource exists and can be opened.
      res.openRawResource(f.getInt(null)).close();
    }
  }

  @Test
  public void idIsTheOneRNames() {
    // The generated id must map back to the dotted style name under the app's package.
    assertEquals("com.evrirel.controller:style/Theme.App.SplashScreen",
        res.getResourceName(R.style.Theme_App_SplashScreen));
  }

  private static TypedValue resolve(Resources.Theme theme, int attr) {
    TypedValue value = new TypedValue();
    assertTrue(theme.resolveAttribute(attr, value, true));
    return value;
  }
}
