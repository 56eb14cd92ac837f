package api.Glide

/**
 * With no overrides, Glide keeps its default configuration.
 */
@com.bumptech.glide.annotation.GlideModule
class AppGlideModule : com.bumptech.glide.module.AppGlideModule()
