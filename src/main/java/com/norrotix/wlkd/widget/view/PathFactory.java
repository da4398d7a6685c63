/*
 * Builds a new empty Path on each invoke; ArcHeaderView's lazy path delegate calls the shared
 * INSTANCE once, on first access.
 */
package com.norrotix.wlkd.widget.view;

import android.graphics.Path;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PathFactory extends Lambda<Path> implements Function0<Path> {
    public static final PathFactory INSTANCE = new PathFactory();

    @Override
    public final Path invoke() {
        return new Path();
    }

    public PathFactory() {
        super(0);
    }
}
