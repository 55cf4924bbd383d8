/*
 * Shader factory that, on every resize, asks t for a shader built from the stored string and the
 * new height, ignoring width.
 */
package com.appbrain.a;

import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

final class w extends ShapeDrawable.ShaderFactory {
  final t b;
  final String a;

  w(t owner, String name) {
    this.b = owner;
    this.a = name;
  }

  @Override
  public final Shader resize(int width, int height) {
    return t.access$600(a, height);
  }
}
