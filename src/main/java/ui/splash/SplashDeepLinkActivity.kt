/*
 * Splash entry point that reuses SplashActivity's launch routing unchanged.
 */
package ui.splash

class SplashDeepLinkActivity : SplashActivity()
