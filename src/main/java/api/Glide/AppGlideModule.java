/*
 * Marks the app's Glide module, with no overrides, for Glide's annotation processing.
 */
package api.Glide;

@com.bumptech.glide.annotation.GlideModule
public class AppGlideModule extends com.bumptech.glide.module.AppGlideModule {
}
