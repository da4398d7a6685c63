package com.norrotix.wlkd.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import i.w.c.a;
import i.w.d.m_2;

/**
 * Supplies the LayoutInflater for the stored context, and each invoke call asks
 * LayoutInflater.from again.
 */
public final class InflaterProvider extends m_2<LayoutInflater> implements a<LayoutInflater> {

    public final Context context;

    @Override // i.w.c.a
    public final LayoutInflater invoke() {
        return LayoutInflater.from(context);
    }

    public InflaterProvider(final Context context) {
        super(0);
        this.context = context;
    }
}
