/*
 * Builds a new default Paint on each invoke; ArcHeaderView passes the shared INSTANCE to
 * LazyKt.lazy, so its paint is made on first access.
 */
package com.norrotix.wlkd.widget.view;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PaintFactory extends Lambda<Paint> implements Function0<Paint> {
    public static final PaintFactory INSTANCE = new PaintFactory();

    @Override
    public final Paint invoke() {
        return new Paint();
    }

    public PaintFactory() {
        super(0);
    }
}
