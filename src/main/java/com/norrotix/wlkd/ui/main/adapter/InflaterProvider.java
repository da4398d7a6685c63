/*
 * Supplies a lambda that builds a LayoutInflater from the stored context when invoked;
 * NewUserHBAdapter wraps it in a lazy so the inflater is made on first use.
 */
package com.norrotix.wlkd.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InflaterProvider extends Lambda<LayoutInflater> implements Function0<LayoutInflater> {

    public final Context context;

    @Override // kotlin.jvm.functions.Function0
    public final LayoutInflater invoke() {
        return LayoutInflater.from(context);
    }

    public InflaterProvider(final Context context) {
        super(0);
        this.context = context;
    }
}
