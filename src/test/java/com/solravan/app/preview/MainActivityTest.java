/*
 * Uses Robolectric to check that the manifest, themes and resources fit what MainActivity expects.
 * The launcher intent must resolve to MainActivity under the splash theme, and AppTheme must be in
 * place once setup has run. The splash theme must name the expected colour and logo, and each
 * pinned R id must map back to its type and entry name. All three tests read the same application
 * context.
 */
package com.solravan.app.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.AdaptiveIconDrawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void launchesUnderSplashThemeThenAppTheme() throws Exception {
    PackageManager pm = context.getPackageManager();
    // If no launcher activity is declared, launch is null and the next line fails with a
    // NullPointerException.
    Intent launch = pm.getLaunchIntentForPackage(context.getPackageName());
    assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
    // This is the theme declared in the manifest, which applies before onCreate runs.
    assertEquals(R.style.Theme_App_SplashScreen,
        pm.getActivityInfo(launch.getComponent(), 0).getThemeResource());
    assertEquals(R.mipmap.ic_launcher, context.getApplicationInfo().icon);

    Activity activity = Robolectric.buildActivity(
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
        .setup().get();
    assertEquals("Solravan", activity.getTitle().toString());
    assertEquals(R.style.AppTheme, activity.getThemeResId());
  }

  @Test
  public void splashThemeCarriesItsColourAndLogo() {
    Resources.Theme theme = context.getResources().newTheme();
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    // The order of this array sets the indices 0 to 2 read below.
    TypedArray a = theme.obtainStyledAttributes(new int[] {
        android.R.attr.colorPrimary,
        android.R.attr.windowSplashScreenAnimatedIcon,
        android.R.attr.windowSplashScreenBackground});
    // getResourceId returns the default 0 when the attribute is unset, so a missing attribute
    // fails this comparison.
    assertEquals(R.color.colorPrimary, a.getResourceId(0, 0));
    assertEquals(R.drawable.splashscreen_logo, a.getResourceId(1, 0));
    assertEquals(R.color.splashscreen_background, a.getResourceId(2, 0));
    a.recycle();
    assertTrue(context.getDrawable(R.mipmap.ic_launcher_round) instanceof AdaptiveIconDrawable);
  }

  @Test
  public void eachResourceResolvesByItsRId() {
    Resources res = context.getResources();
    // Each row pairs an id with "type/entry". Entry names keep their dots, as in
    // Theme.App.SplashScreen, while the R field uses underscores.
    Object[][] pinned = {
        {R.string.app_name, "string/app_name"},
        {R.color.colorPrimary, "color/colorPrimary"},
        {R.color.splashscreen_background, "color/splashscreen_background"},
        {R.color.iconBackground, "color/iconBackground"},
        {R.style.AppTheme, "style/AppTheme"},
        {R.style.Theme_App_SplashScreen, "style/Theme.App.SplashScreen"},
        {R.mipmap.ic_launcher, "mipmap/ic_launcher"},
        {R.mipmap.ic_launcher_round, "mipmap/ic_launcher_round"},
        {R.mipmap.ic_launcher_foreground, "mipmap/ic_launcher_foreground"},
        {R.mipmap.ic_launcher_monochrome, "mipmap/ic_launcher_monochrome"},
        {R.drawable.splashscreen_logo, "drawable/splashscreen_logo"},
    };
    for (Object[] p : pinned) {
      int id = (Integer) p[0];
      assertEquals(p[1], res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
    }
  }
}
