package com.bumptech.glide.load.d.f;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.util.ByteBufferUtil;

public class d_2 implements ResourceTranscoder<GifDrawable, byte[]> {
    /**
     * options is not read; each call builds a new result from the input's getBuffer() value.
     */
    @Override
    public Resource<byte[]> transcode(Resource<GifDrawable> toConvert, Options options) {
        GifDrawable gifData = toConvert.get();
        return new BytesResource(ByteBufferUtil.toBytes(gifData.getBuffer()));
    }
}
