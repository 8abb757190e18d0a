// Stand-in for the phone's Nokia UI API, which no registry serves. The buzzer is a device: this
// keeps the tone it is given and plays nothing.
package com.nokia.mid.sound;

public class Sound {
    public static final int FORMAT_TONE = 1;

    byte[] data;
    int type;

    public Sound(byte[] data, int type) {
        this.data = data;
        this.type = type;
    }

    public void play(int loops) {
    }

    public void stop() {
    }
}
