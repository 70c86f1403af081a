package com.facebook.ads.redexgen.X;

/** Told of a video's playback: its end (AAC) and the seconds left (ABj). */
public interface LP {
    void AAC();

    void ABj(float secondsLeft);
}
