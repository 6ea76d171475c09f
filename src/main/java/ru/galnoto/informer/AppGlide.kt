/*
 * Marks the app's Glide module for annotation processing and overrides no Glide options.
 */
package ru.galnoto.informer

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class AppGlide : AppGlideModule()
