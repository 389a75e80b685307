package com.bumptech.glide.load.d.f;

import com.bumptech.glide.load.b.H;
import com.bumptech.glide.load.j;

public class d_2 implements e_2<com.bumptech.glide.load.d.e.c_2, byte[]> {
    /**
     * options is not read; each call builds a new result from the input's b() value.
     */
    @Override
    public H<byte[]> a(H<com.bumptech.glide.load.d.e.c_2> toConvert, j options) {
        com.bumptech.glide.load.d.e.c_2 gifData = toConvert.get();
        return new com.bumptech.glide.load.d.b.b_2(d.g.a.h.a_2.a(gifData.b()));
    }
}
