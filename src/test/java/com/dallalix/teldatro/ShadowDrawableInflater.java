package com.dallalix.teldatro;

import android.content.res.Resources;
import android.graphics.drawable.DrawableInflater;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Host glue: AliasContextWrapper's resources are built with Resources' public constructor, which
 * gives them the system class loader (on a device, the framework's own). In Robolectric that loader
 * holds the framework classes outside the sandbox, so drawables named by class (a ProgressBar's
 * spinner) fail with "Class is not a Drawable". The sandbox's loader is used in its place.
 */
@Implements(DrawableInflater.class)
public class ShadowDrawableInflater {
  @RealObject private DrawableInflater realInflater;

  @Implementation
  protected void __constructor__(Resources res, ClassLoader classLoader) {
    ClassLoader loader = classLoader == ClassLoader.getSystemClassLoader() ? DrawableInflater.class.getClassLoader() : classLoader;
    Shadow.invokeConstructor(DrawableInflater.class, realInflater,
        ClassParameter.from(Resources.class, res), ClassParameter.from(ClassLoader.class, loader));
  }
}
