// Stand-in for Google Mobile Ads' VideoController; no ad video exists here.
package com.google.android.gms.ads;

public abstract class VideoController {
    public abstract void play();

    public abstract void pause();

    public abstract void stop();
}
