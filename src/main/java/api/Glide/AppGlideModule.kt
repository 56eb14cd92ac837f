package api.Glide

/**
 * With no overrides, Glide keeps its default configuration.
 */
class AppGlideModule : com.bumptech.glide.module.AppGlideModule()
