package com.bellatro.hd.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: from it Glide's annotation processor generates GlideApp (and
 * GlideRequests, GlideRequest, GlideOptions) in this package.
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
}
