package ru.galnoto.informer

import com.bumptech.glide.annotation.GlideModule

/**
 * This annotation lets Glide's annotation processor find the module at build time.
 */
@GlideModule
class AppGlide : h3.a_2()
